/*
 * Base list screen: a three-column grid filled from the feed, where tapping an item opens the
 * preview with the model as an extra. Subclasses change what is shown by overriding select, which
 * picks the feed key and filter. They can also override load to use another source, as the
 * collection screen does.
 */
package com.lorvovio.wallpaperthree.ui.activity.wallpaper;

import android.content.*;
import android.os.*;
import android.view.*;

import androidx.recyclerview.widget.*;

import butterknife.*;

import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.bean.*;
import com.lorvovio.wallpaperthree.net.*;
import com.lorvovio.wallpaperthree.ui.activity.adapter.*;
import com.lorvovio.wallpaperthree.ui.activity.preview.*;
import com.viterbibi.module_common.*;

import java.util.*;

public class WallpaperListActivity extends BaseActivity {
	@BindView(R.id.rv_list)
	RecyclerView rv_list;
	protected WallpaperCommonAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_list);
		setActionBar();
	}

	public void initView(View rootView) {
		adapter = new WallpaperCommonAdapter(this, model ->
				startActivity(new Intent(this, WallpaperPreviewActivity.class).putExtra(WallpaperPreviewActivity.COMMON_WALLPAPER, model)));
		rv_list.setLayoutManager(new GridLayoutManager(this, 3));
		rv_list.setAdapter(adapter);
		// Must come after adapter is created, because the callback writes into it; the data
		// arrives later on the main thread.
		load();
	}

	protected void load() {
		// select runs inside the main-thread callback, so overrides can read getIntent() safely.
		WallpaperLoader.load(this, result -> adapter.setData(select(result)));
	}

	protected List<ImageAtlasModel> select(WallpaperLoader result) {
		// Default: every entry under the wallpaper key.
		return result.list("wallpaper");
	}
}
