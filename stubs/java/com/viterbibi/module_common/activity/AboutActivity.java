// Stand-in for the maker's common module: a screen of text, here the app's name and version.
package com.viterbibi.module_common.activity;

import android.os.*;
import android.view.*;
import android.widget.*;

import com.viterbibi.module_common.*;

public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(48, 48, 48, 48);
		text.setText(text());
		setContentView(text);
	}

	protected String text() {
		try {
			return getApplicationInfo().loadLabel(getPackageManager()) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			return e.toString();
		}
	}

	@Override
	public void initView(View rootView) { setActionBar(); }
}
