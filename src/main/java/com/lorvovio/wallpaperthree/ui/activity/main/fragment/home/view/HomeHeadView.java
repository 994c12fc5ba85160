/*
 * Header of the home screen, with three rows (banner, top and hot) and four entry buttons. Each
 * row gets a fresh WallpaperCommonAdapter whose grid has one column per item, so all items sit
 * side by side. Taps go to the HomeHeadViewListener. It must be set before any data arrives,
 * because method references such as listener::showTopWallpaper bind the current listener at the
 * moment they are created.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.home.view;

import android.app.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import butterknife.*;

import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.ui.activity.adapter.*;

import java.util.*;

public class HomeHeadView extends LinearLayout {
	@BindView(R.id.rv_banner)
	RecyclerView rv_banner;
	@BindView(R.id.rv_top)
	RecyclerView rv_top;
	@BindView(R.id.rv_hot)
	RecyclerView rv_hot;
	private HomeHeadViewListener listener;
	/**
	 * Kept only to answer isNotTopData, and stays empty until the first top list arrives.
	 */
	private List<ImageAtlasModel> topList = new ArrayList<>();

	public enum HomeHeadEventType {Wallpaper, HeadImg, Emoji, TopMore}

	public interface HomeHeadViewListener {
		void onItemEventWithType(HomeHeadEventType type);
		void showTopWallpaper(ImageAtlasModel model);
		void showWallpaperClassesInfo(String classes);
	}

	public HomeHeadView(Activity activity) {
		super(activity);
		setOrientation(VERTICAL);
		inflate(activity, R.layout.view_home_head, this);
		// Binds after inflating so that the row fields and the @OnClick buttons exist.
		ButterKnife.bind(this);
	}

	public void setOnItemListener(HomeHeadViewListener listener) {
		this.listener = listener;
	}

	public void setBannerData(List<ImageAtlasModel> list) {
		// Banner and top items both report the whole tapped model.
		show(rv_banner, list, listener::showTopWallpaper);
	}

	public void updateTopWallpaper(List<ImageAtlasModel> list) {
		topList = list;
		show(rv_top, list, listener::showTopWallpaper);
	}

	public void updateHotWallpaper(List<ImageAtlasModel> list) {
		// Hot items report only their classes string, which the home screen uses to open the album
		// of that class.
		show(rv_hot, list, model -> listener.showWallpaperClassesInfo(model.classes));
	}

	public boolean isNotTopData() {
		return topList.isEmpty();
	}

	@OnClick({R.id.tv_wallpaper, R.id.tv_headimg, R.id.tv_emoji, R.id.tv_more})
	public void onClickView(View view) {
		// Each entry button's tag must hold the exact name of a constant, such as Emoji; valueOf
		// throws on any other tag.
		listener.onItemEventWithType(HomeHeadEventType.valueOf((String) view.getTag()));
	}

	private void show(RecyclerView row, List<ImageAtlasModel> list, WallpaperCommonAdapter.ItemClickListener listener) {
		WallpaperCommonAdapter adapter = new WallpaperCommonAdapter(getContext(), listener);
		adapter.setData(list);
		// GridLayoutManager needs at least one span, so 3 items give 3 columns and an empty list
		// gives 1.
		row.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, list.size())));
		row.setAdapter(adapter);
	}
}
