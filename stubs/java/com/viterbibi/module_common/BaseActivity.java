// Stand-in for the maker's common module.
package com.viterbibi.module_common;

import android.app.*;
import android.view.*;
import android.widget.*;

import butterknife.*;

import com.viterbibi.module_common.utils.*;

public abstract class BaseActivity extends Activity {
	public abstract void initView(View rootView);

	public void setActionBar() { getActionBar().setDisplayHomeAsUpEnabled(true); }

	public void showMessage(String message) { Toast.makeText(this, message, 0).show(); }

	public void onContentChanged() {
		ButterKnife.bind(this);
		initView(getWindow().getDecorView());
	}

	public boolean onNavigateUp() {
		finish();
		return true;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionManager.onRequestPermissionsResult(this, permissions);
	}
}
