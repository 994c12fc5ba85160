/*
 * Downloads wallpaper.json on a new thread and hands the loader holding the parsed object back on
 * the main thread. Callers then call list with a top-level key to get models whose urls are
 * resolved against the json address. Any failure leaves the empty object in place, so the callback
 * still runs and every list comes back empty.
 */
package com.lorvovio.wallpaperthree.net;

import android.content.*;
import android.os.*;

import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.bean.*;

import org.json.*;

import java.net.*;
import java.util.*;

/** Fetches wallpaper.json off the main thread. */
public class WallpaperLoader {
	/**
	 * Main-thread handler shared with the preview presenter, which also uses it to return from its
	 * download thread.
	 */
	public static final Handler MAIN = new Handler(Looper.getMainLooper());
	private URI base;
	private JSONObject json = new JSONObject();

	public interface Callback {
		void onLoaded(WallpaperLoader result);
	}

	public static void load(Context context, Callback callback) {
		WallpaperLoader result = new WallpaperLoader();
		result.base = URI.create(context.getString(R.string.server_url) + "wallpaper.json");
		new Thread(() -> {
			try (Scanner in = new Scanner(result.base.toURL().openStream(), "UTF-8")) {
				// The \A delimiter matches only the start of input, so next() returns the whole
				// stream as one string.
				result.json = new JSONObject(in.useDelimiter("\\A").next());
			} catch (Exception e) {
				// the lists stay empty
			}
			// Posted on failure as well, so each load gives exactly one callback, always on the
			// main thread.
			MAIN.post(() -> callback.onLoaded(result));
		}).start();
	}

	public List<ImageAtlasModel> list(String name) {
		List<ImageAtlasModel> list = new ArrayList<>();
		JSONArray items = json.optJSONArray(name);
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			list.add(new ImageAtlasModel(base.resolve(item.optString("url")).toString(), item.optString("classes")));
		}
		return list;
	}
}
