package com.lorvovio.wallpaperthree.ui.activity.main;

import android.app.*;
import android.os.*;
import android.view.*;

import butterknife.*;

import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.ui.activity.main.fragment.home.*;
import com.lorvovio.wallpaperthree.ui.activity.main.fragment.mine.*;
import com.viterbibi.module_common.*;

public class MainActivity extends BaseActivity {
	private final Fragment homeFragment = new HomeFragment();
	private final Fragment mineFragment = new MineFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initView(View rootView) {
		getFragmentManager().beginTransaction().add(R.id.layout_content, homeFragment).add(R.id.layout_content, mineFragment).hide(mineFragment).commit();
	}

	@OnClick({R.id.tv_home, R.id.tv_mine})
	public void onClickTab(View view) {
		boolean home = view.getId() == R.id.tv_home;
		getFragmentManager().beginTransaction().show(home ? homeFragment : mineFragment).hide(home ? mineFragment : homeFragment).commit();
	}
}
