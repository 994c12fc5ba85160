// Stand-in for the XRecyclerView library: all items shown under the headers; it never loads more.
package com.jcodecraeer.xrecyclerview;

import android.content.*;
import android.util.*;
import android.view.*;

import androidx.recyclerview.widget.*;

public class XRecyclerView extends RecyclerView {
	public interface LoadingListener {
		void onRefresh();
		void onLoadMore();
	}

	public XRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setRefreshProgressStyle(int style) {}

	public void setLoadingMoreProgressStyle(int style) {}

	/**
	 * XRecyclerView calls this listener on pull to refresh; here it is dropped.
	 */
	public void setLoadingListener(LoadingListener listener) {}

	public void refreshComplete() {}

	public void addHeaderView(View view) {
		ViewGroup parent = (ViewGroup) getParent();
		parent.addView(view, parent.indexOfChild(this));
	}
}
