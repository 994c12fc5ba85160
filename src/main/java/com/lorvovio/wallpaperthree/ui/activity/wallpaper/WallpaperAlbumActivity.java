/*
 * List screen for one class of wallpapers: it keeps the feed's wallpaper entries whose classes
 * equal the CLASSES_TAG string extra.
 */
package com.lorvovio.wallpaperthree.ui.activity.wallpaper;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;

import java.util.*;

public class WallpaperAlbumActivity extends WallpaperListActivity {
	public static final String CLASSES_TAG = "classes";

	protected List<ImageAtlasModel> select(WallpaperLoader result) {
		String classes = getIntent().getStringExtra(CLASSES_TAG);
		List<ImageAtlasModel> list = new ArrayList<>();
		for (ImageAtlasModel model : result.list("wallpaper")) {
			// optString gives an empty string for a missing field, so model.classes is never null;
			// a missing extra (null) matches no entry.
			if (model.classes.equals(classes)) list.add(model);
		}
		return list;
	}
}
