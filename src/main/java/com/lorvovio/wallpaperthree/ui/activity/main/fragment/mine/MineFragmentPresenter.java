/*
 * Measures the app cache directory and shows its size as text. Clearing deletes everything below
 * that directory and then measures again with the same recursive walk.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.mine;

import android.content.*;
import android.os.*;
import android.text.format.*;

import java.io.*;

public class MineFragmentPresenter implements MineFragmentContract.Presenter {
	private final Context context;
	private MineFragmentContract.View view;

	public MineFragmentPresenter(Context context) {
		this.context = context;
	}

	public void takeView(MineFragmentContract.View view, Bundle args) {
		this.view = view;
		view.showCacheFileSize(Formatter.formatFileSize(context, size(context.getCacheDir(), false)));
	}

	public void clearCacheFileSize() {
		size(context.getCacheDir(), true);
		// Measuring again shows what is left, which is 0 B when every delete succeeded.
		takeView(view, null);
	}

	private static long size(File file, boolean delete) {
		File[] children = file.listFiles();
		// Anything whose listFiles gives null, such as a plain file, counts its own length; a
		// directory counts only the sum of its children.
		long size = children == null ? file.length() : 0;
		for (int i = 0; children != null && i < children.length; i++) {
			size += size(children[i], delete);
			// Deleted after the recursion, so a subdirectory is already empty when its own delete
			// runs; the delete result is not checked.
			if (delete) children[i].delete();
		}
		return size;
	}
}
