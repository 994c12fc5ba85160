package com.lorvovio.wallpaperthree.ui.activity.preview;

import android.content.*;
import android.net.*;
import android.os.*;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;
import com.viterbibi.module_common.widget.*;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

public class WallpaperPreviewActivityPresenter implements WallpaperPreviewActivityContract.Presenter {
	/** Maps each collected wallpaper's url to its classes. */
	public static final String COLLECTION = "collection";
	private final Context context;
	private final SharedPreferences collection;
	private WallpaperPreviewActivityContract.View view;

	public WallpaperPreviewActivityPresenter(Context context) {
		this.context = context;
		collection = context.getSharedPreferences(COLLECTION, 0);
	}

	@Override
	public void takeView(WallpaperPreviewActivityContract.View view, Bundle extras) {
		this.view = view;
		ImageAtlasModel model = extras == null ? null : (ImageAtlasModel) extras.get(WallpaperPreviewActivity.COMMON_WALLPAPER);
		view.showShouCangStatus(model != null && collection.contains(model.url));
	}

	@Override
	public void showCangWallpaper(ImageAtlasModel model) {
		boolean collected = !collection.contains(model.url);
		if (collected) collection.edit().putString(model.url, model.classes).apply();
		else collection.edit().remove(model.url).apply();
		view.showShouCangStatus(collected);
		view.showMessage(collected ? "已收藏" : "已取消收藏");
	}

	@Override
	public void saveWallpaperInfo(ImageAtlasModel model) {
		shareFileToOtherAPP(null, model);
	}

	@Override
	public void shareFileToOtherAPP(SharePopupWindow.ShareType type, ImageAtlasModel model) {
		new Thread(() -> {
			File file;
			try (InputStream in = new URL(model.url).openStream()) {
				file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Uri.parse(model.url).getLastPathSegment());
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (Exception e) {
				file = null;
			}
			File saved = file;
			WallpaperLoader.MAIN.post(() -> {
				if (saved == null || type == null) {
					view.showMessage(saved == null ? "保存失败" : "已保存到" + saved);
					return;
				}
				Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saved)).setPackage(type.packageName);
				context.startActivity(send.resolveActivity(context.getPackageManager()) != null ? send : Intent.createChooser(send.setPackage(null), type.label));
			});
		}).start();
	}
}
