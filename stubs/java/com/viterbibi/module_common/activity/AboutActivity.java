// Stand-in for the maker's common module: the app's name and version.
package com.viterbibi.module_common.activity;

import android.os.*;
import android.view.*;
import android.widget.*;

import com.viterbibi.module_common.*;

public class AboutActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(content());
	}

	protected View content() {
		TextView text = new TextView(this);
		text.setText(text());
		return text;
	}

	protected String text() {
		try {
			return getApplicationInfo().loadLabel(getPackageManager()) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			return e.toString();
		}
	}

	public void initView(View rootView) { setActionBar(); }
}
