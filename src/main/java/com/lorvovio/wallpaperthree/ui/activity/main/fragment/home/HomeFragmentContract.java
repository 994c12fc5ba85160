/*
 * Contract between the home screen and its presenter: the presenter pushes four lists from one
 * feed load into the view. The view attaches and detaches itself through takeView and dropView.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.home;

import android.os.*;

import com.lorvovio.wallpaperthree.bean.*;

import java.util.*;

public interface HomeFragmentContract {
	interface View {
		void showTodayTopWall(List<ImageAtlasModel> list);
		void showHotWall(List<ImageAtlasModel> list);
		void showRecommend(List<ImageAtlasModel> list);
		void showBannerImg(List<ImageAtlasModel> banners);
	}

	interface Presenter {
		void takeView(View view, Bundle args);
		void resumeView();
		void dropView();
		/**
		 * Size of the latest recommend list.
		 */
		int getCount();
		void getWallpaperFromServer();
	}
}
