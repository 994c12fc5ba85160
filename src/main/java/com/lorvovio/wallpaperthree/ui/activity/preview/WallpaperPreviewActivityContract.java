/*
 * Contract for the preview screen: the presenter toggles the collection, saves and shares one
 * model, and reports back through a collected flag and text messages.
 */
package com.lorvovio.wallpaperthree.ui.activity.preview;

import android.os.*;

import com.lorvovio.wallpaperthree.bean.*;
import com.viterbibi.module_common.widget.*;

public interface WallpaperPreviewActivityContract {
	interface View {
		void showShouCangStatus(boolean isShoucang);
		void showMessage(String message);
	}

	interface Presenter {
		void takeView(View view, Bundle extras);
		void showCangWallpaper(ImageAtlasModel model);
		void saveWallpaperInfo(ImageAtlasModel model);
		/**
		 * A null type means save only, with no sharing.
		 */
		void shareFileToOtherAPP(SharePopupWindow.ShareType type, ImageAtlasModel model);
	}
}
