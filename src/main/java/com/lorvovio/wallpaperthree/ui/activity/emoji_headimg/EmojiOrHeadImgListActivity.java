package com.lorvovio.wallpaperthree.ui.activity.emoji_headimg;

import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.*;

import java.util.*;

public class EmojiOrHeadImgListActivity extends WallpaperListActivity {
	public static final String IMAGE_ATLAS_TYPE = "image_atlas_type";

	@Override
	protected List<ImageAtlasModel> select(WallpaperLoader result) {
		boolean emoji = getIntent().getIntExtra(IMAGE_ATLAS_TYPE, 1) == 1;
		setTitle(emoji ? "表情" : "头像");
		return result.list(emoji ? "emoji" : "headimg");
	}
}
