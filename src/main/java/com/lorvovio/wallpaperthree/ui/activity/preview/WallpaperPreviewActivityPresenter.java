/*
 * Backs the preview screen. The collection state lives in the collection SharedPreferences, keyed
 * by image url with the classes string as value. Saving and sharing both download the image on a
 * new thread into the public Pictures directory and return to the main thread through
 * WallpaperLoader.MAIN. Saving is sharing with a null type, so both use one download routine.
 */
package com.lorvovio.wallpaperthree.ui.activity.preview;

import android.content.*;
import android.net.*;
import android.os.*;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;
import com.viterbibi.module_common.widget.*;

import java.io.*;
import java.net.URL;

public class WallpaperPreviewActivityPresenter implements WallpaperPreviewActivityContract.Presenter {
	public static final String COLLECTION = "collection";
	private final Context context;
	private final SharedPreferences collection;
	private WallpaperPreviewActivityContract.View view;

	public WallpaperPreviewActivityPresenter(Context context) {
		this.context = context;
		// Mode 0 is MODE_PRIVATE; this is the same file that CollectionActivity reads.
		collection = context.getSharedPreferences(COLLECTION, 0);
	}

	public void takeView(WallpaperPreviewActivityContract.View view, Bundle extras) {
		this.view = view;
		ImageAtlasModel model = extras == null ? null : (ImageAtlasModel) extras.get(WallpaperPreviewActivity.COMMON_WALLPAPER);
		// With no extras or no model, the icon shows as not collected.
		view.showShouCangStatus(model != null && collection.contains(model.url));
	}

	public void showCangWallpaper(ImageAtlasModel model) {
		// A url not yet stored becomes collected and a stored one is removed. apply writes to disk
		// later, but contains sees the change at once.
		boolean collected = !collection.contains(model.url);
		if (collected) collection.edit().putString(model.url, model.classes).apply();
		else collection.edit().remove(model.url).apply();
		view.showShouCangStatus(collected);
		view.showMessage(collected ? "已收藏" : "已取消收藏");
	}

	public void saveWallpaperInfo(ImageAtlasModel model) {
		shareFileToOtherAPP(null, model);
	}

	public void shareFileToOtherAPP(SharePopupWindow.ShareType type, ImageAtlasModel model) {
		new Thread(() -> {
			File file = null;
			try {
				file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Uri.parse(model.url).getLastPathSegment());
				file.getParentFile().mkdirs();
				try (InputStream in = new URL(model.url).openStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					// Copies in 8 KB chunks until read returns -1 at the end of the stream.
					for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
				}
			} catch (Exception e) {
				// Any failure, whether in the url, the storage or the network, sets file to null
				// so the main thread reports failure; a partly written file can remain.
				file = null;
			}
			// Effectively final copy for the lambda, because file is reassigned above.
			File saved = file;
			WallpaperLoader.MAIN.post(() -> {
				// A plain save shows either the saved path or the failure message; a failed share
				// also ends here and opens no chooser.
				if (saved == null || type == null) {
					view.showMessage(saved == null ? "保存失败" : "已保存到" + saved);
					return;
				}
				Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saved));
				// setPackage limits the chooser to the type's package; a null package leaves every
				// app eligible.
				context.startActivity(Intent.createChooser(send.setPackage(type.packageName), type.label));
			});
		}).start();
	}
}
