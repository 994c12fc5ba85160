/*
 * Shows either the emoji list or the headimg list from the feed, chosen by the IMAGE_ATLAS_TYPE
 * int extra.
 */
package com.lorvovio.wallpaperthree.ui.activity.emoji_headimg;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.*;

import java.util.*;

public class EmojiOrHeadImgListActivity extends WallpaperListActivity {
	public static final String IMAGE_ATLAS_TYPE = "image_atlas_type";

	protected List<ImageAtlasModel> select(WallpaperLoader result) {
		// A missing extra defaults to 1 (emoji); every other value gives headimg.
		return result.list(getIntent().getIntExtra(IMAGE_ATLAS_TYPE, 1) == 1 ? "emoji" : "headimg");
	}
}
