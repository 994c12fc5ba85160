/*
 * Starts a feed load as soon as a view attaches and fills the banner, top, hot and recommend
 * sections from that one result.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.home;

import android.content.*;
import android.os.*;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;

import java.util.*;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter {
	private final Context context;
	private HomeFragmentContract.View view;
	private int count;

	public HomeFragmentPresenter(Context context) {
		this.context = context;
	}

	public void takeView(HomeFragmentContract.View view, Bundle args) {
		this.view = view;
		// Every takeView call starts a new load.
		getWallpaperFromServer();
	}

	public void resumeView() {
	}

	public void dropView() {
		view = null;
	}

	public int getCount() {
		return count;
	}

	public void getWallpaperFromServer() {
		WallpaperLoader.load(context, result -> {
			// The result arrives later on the main thread; if dropView ran in the meantime it is
			// discarded, and count keeps its old value.
			if (view == null) return;
			List<ImageAtlasModel> recommend = result.list("recommend");
			// Set before any view call, so getCount already gives the new size while the lists are
			// being shown; a failed load sets it to 0.
			count = recommend.size();
			view.showBannerImg(result.list("banner"));
			view.showTodayTopWall(result.list("top"));
			view.showHotWall(result.list("hot"));
			view.showRecommend(recommend);
		});
	}
}
