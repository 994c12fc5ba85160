/*
 * List screen that shows only the feed's top entries, reusing the grid and preview navigation of
 * WallpaperListActivity.
 */
package com.lorvovio.wallpaperthree.ui.activity.wallpaper;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;

import java.util.*;

public class TodayTopActivity extends WallpaperListActivity {
	protected List<ImageAtlasModel> select(WallpaperLoader result) {
		return result.list("top");
	}
}
