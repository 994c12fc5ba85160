// Stand-in for the StatusBarCompat library.
package qiu.niorgai;

import android.app.*;

public class StatusBarCompat {
	public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
		// Only sets the color, unlike the library, which also lays content beneath the status bar.
		activity.getWindow().setStatusBarColor(hideStatusBarBackground ? 0 : 0x40000000);
	}
}
