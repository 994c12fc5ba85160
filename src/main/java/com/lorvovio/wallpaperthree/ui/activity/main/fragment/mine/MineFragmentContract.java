/*
 * Contract for the mine tab: the presenter reports a formatted cache size and can clear the cache.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.mine;

import android.os.*;

public interface MineFragmentContract {
	interface View {
		void showCacheFileSize(String sizeStr);
	}

	interface Presenter {
		void takeView(View view, Bundle args);
		void clearCacheFileSize();
	}
}
