/*
 * Hosts the two tabs, replacing the content of layout_content with a new HomeFragment or
 * MineFragment whenever a tab is tapped.
 */
package com.lorvovio.wallpaperthree.ui.activity.main;

import android.os.*;
import android.view.*;

import butterknife.*;

import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.ui.activity.main.fragment.home.*;
import com.lorvovio.wallpaperthree.ui.activity.main.fragment.mine.*;
import com.viterbibi.module_common.*;

public class MainActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void initView(View rootView) {
		// Opens on the home tab by running the same handler as a tap on it.
		onClickTab(findViewById(R.id.tv_home));
	}

	@OnClick({R.id.tv_home, R.id.tv_mine})
	public void onClickTab(View view) {
		// Any id other than tv_home opens MineFragment; every tap builds a fresh fragment, so no
		// state is kept when switching tabs.
		getFragmentManager().beginTransaction().replace(R.id.layout_content, view.getId() == R.id.tv_home ? new HomeFragment() : new MineFragment()).commit();
	}
}
