/*
 * Renders the launched main screen to a PNG file. It starts MainActivity, idles the main looper
 * for the whole polling window so the feed and images can arrive, then draws the decor view into a
 * bitmap the size of the window.
 */
package com.lorvovio.wallpaperthree;

import android.graphics.*;
import android.view.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

/** The start: draws the app to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws IOException {
		View screen = AppTest.start().getWindow().getDecorView();
		// The condition is never true, so idleUntil runs all 250 rounds, about five seconds.
		AppTest.idleUntil(() -> false);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// NATIVE graphics mode is what makes this draw real pixels into the bitmap.
		screen.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
	}
}
