// Stand-in for the maker's common module: runtime permissions, the answer handed on by BaseActivity.
package com.viterbibi.module_common.utils;

import android.app.*;

public class PermissionManager {
	private static PermissionListener pending;

	public interface PermissionListener {
		void requestResult(boolean result);
	}

	public static boolean checkPermissions(Activity activity, String... permissions) {
		boolean granted = true;
		for (String permission : permissions) granted &= activity.checkSelfPermission(permission) == 0;
		return granted;
	}

	public static void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
		pending = listener;
		activity.requestPermissions(permissions, 1);
	}

	public static void onRequestPermissionsResult(int[] grantResults) {
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) granted &= result == 0;
		pending.requestResult(granted);
	}
}
