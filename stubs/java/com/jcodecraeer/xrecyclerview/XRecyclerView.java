// Stand-in for the XRecyclerView library: a list that grows to show all its items under its header views, in a scrolling parent.
package com.jcodecraeer.xrecyclerview;

import android.content.*;
import android.util.*;
import android.view.*;

import androidx.recyclerview.widget.*;

public class XRecyclerView extends RecyclerView {
	private LoadingListener loadingListener;
	private int refreshProgressStyle, loadingMoreProgressStyle;

	public interface LoadingListener {
		void onRefresh();
		void onLoadMore();
	}

	public XRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNestedScrollingEnabled(false);
	}

	public void setRefreshProgressStyle(int style) { refreshProgressStyle = style; }

	public void setLoadingMoreProgressStyle(int style) { loadingMoreProgressStyle = style; }

	public void setLoadingListener(LoadingListener listener) { loadingListener = listener; }

	public void refreshComplete() {}

	/** Each header goes above the list and the headers added before it. */
	public void addHeaderView(View view) {
		ViewGroup parent = (ViewGroup) getParent();
		parent.addView(view, parent.indexOfChild(this));
	}
}
