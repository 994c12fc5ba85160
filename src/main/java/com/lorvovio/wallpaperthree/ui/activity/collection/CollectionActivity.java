/*
 * Lists the collected wallpapers from the collection SharedPreferences, where each key is an image
 * url and each value its classes string.
 */
package com.lorvovio.wallpaperthree.ui.activity.collection;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.ui.activity.preview.*;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.*;

import java.util.*;

public class CollectionActivity extends WallpaperListActivity {
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so entries that were toggled in the preview screen show up on
		// return.
		load();
	}

	protected void load() {
		List<ImageAtlasModel> list = new ArrayList<>();
		for (Map.Entry<String, ?> entry : getSharedPreferences(WallpaperPreviewActivityPresenter.COLLECTION, MODE_PRIVATE).getAll().entrySet()) {
			// getAll gives no fixed order; the cast holds because the preview presenter only
			// stores strings in this file.
			list.add(new ImageAtlasModel(entry.getKey(), (String) entry.getValue()));
		}
		adapter.setData(list);
	}
}
