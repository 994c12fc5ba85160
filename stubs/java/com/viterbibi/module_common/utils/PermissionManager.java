// Stand-in for the maker's common module.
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

	public static void onRequestPermissionsResult(Activity activity, String[] permissions) {
		pending.requestResult(checkPermissions(activity, permissions));
	}
}
