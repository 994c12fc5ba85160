/*
 * End-to-end Robolectric tests that run the app against a local HTTP server on port 8080. The
 * server serves files from stubs/server by request path, or answers with empty 500 responses while
 * down is set. Helpers start screens, tap views and list rows, and poll the main looper so results
 * that background threads post get delivered. Each test then checks item counts, started intents,
 * toasts or files. A load must be awaited with idleUntil before its rows can be counted or tapped.
 */
package com.lorvovio.wallpaperthree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvovio.wallpaperthree.bean.ImageAtlasModel;
import com.lorvovio.wallpaperthree.ui.activity.collection.CollectionActivity;
import com.lorvovio.wallpaperthree.ui.activity.emoji_headimg.EmojiOrHeadImgListActivity;
import com.lorvovio.wallpaperthree.ui.activity.main.MainActivity;
import com.lorvovio.wallpaperthree.ui.activity.preview.WallpaperPreviewActivity;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.WallpaperAlbumActivity;
import com.sun.net.httpserver.HttpServer;
import com.viterbibi.module_common.activity.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Serves stubs/server unless it runs already; while down is set, it fails. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * IMG is the prefix every expected image url starts with; WRITE is the storage permission that
	 * the preview tests grant or deny.
	 */
	static final String IMG = "http://localhost:8080/img/", WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
	/**
	 * volatile because the server's handler thread reads it while the test thread sets it.
	 */
	static volatile boolean down;

	static {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
			server.createContext("/", e -> {
				// The request path maps straight onto a file, so /img/w1.png reads
				// stubs/server/img/w1.png.
				byte[] body = down ? new byte[0] : Files.readAllBytes(Paths.get("stubs/server" + e.getRequestURI()));
				// While down, the status is 500 with no content, which makes openStream throw for
				// both the feed loader and the image download.
				e.sendResponseHeaders(down ? 500 : 200, body.length);
				e.getResponseBody().write(body);
				e.close();
			});
			server.start();
		} catch (IOException e) {
			// the server stand-in runs already
		}
	}

	@After
	public void serverUp() {
		down = false;
		// Runs whatever is still posted to the main looper, so it can't carry over into the next
		// test.
		shadowOf(getMainLooper()).idle();
	}

	static void idleUntil(BooleanSupplier done) {
		// Polls at most 250 times, 20 ms apart, for about five seconds in all; it returns silently
		// on timeout and callers assert afterwards.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			LockSupport.parkNanos(20_000_000);
			// Each round runs the MAIN.post callbacks that background threads queued since the
			// last round.
			shadowOf(getMainLooper()).idle();
		}
	}

	/** Idling lets ButterKnife take the next tap. */
	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static <T extends Activity> T setup(Class<T> screen, Intent intent) {
		// setClass keeps the intent's extras but points it at the given screen; setup drives
		// create, start and resume.
		return Robolectric.buildActivity(screen, intent.setClass(getApplication(), screen)).setup().get();
	}

	static int count(Activity screen, int id) {
		return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
	}

	static Intent tap(Activity screen, int id, int position) {
		((ViewGroup) screen.findViewById(id)).getChildAt(position).performClick();
		return next();
	}

	static String url(Intent preview) {
		// Reads back the model stored under the url extra and returns its address.
		return ((ImageAtlasModel) preview.getSerializableExtra("url")).url;
	}

	static Intent next() {
		// Takes the oldest started intent not yet taken, or null when none is queued.
		return shadowOf(getApplication()).getNextStartedActivity();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static MainActivity start() {
		MainActivity main = setup(MainActivity.class, new Intent());
		// Waits for the three recommend items in the served feed, but stops at once while down is
		// set, since no load can succeed then.
		idleUntil(() -> down || count(main, R.id.rv_tuijian) == 3);
		return main;
	}

	static WallpaperPreviewActivity preview(String image) {
		shadowOf(getApplication()).grantPermissions(WRITE);
		// classes is left empty because the preview only needs the url here.
		return setup(WallpaperPreviewActivity.class, new Intent().putExtra("url", new ImageAtlasModel(IMG + image, "")));
	}

	static <T extends View> T content(Activity screen) {
		// The first child of android.R.id.content is the view passed to setContentView; the cast
		// is unchecked.
		return (T) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void feedLoadsWhenTheNetworkComesBackWhileNothingIsHeld() {
		down = true;
		MainActivity main = start();
		// With no feed loaded, the more entry only shows a message and starts no screen.
		click(main, R.id.tv_more);
		assertEquals("暂无数据", toast());
		assertNull(next());
		down = false;
		// The connectivity broadcast makes the home screen load the feed again, this time from a
		// working server.
		main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		idleUntil(() -> count(main, R.id.rv_tuijian) == 3);
		assertEquals(2, count(main, R.id.rv_banner));
		assertEquals(2, count(main, R.id.rv_hot));
		down = true;
		main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// This condition never becomes true, so the wait runs its full length; the assertion
		// checks that a failed reload leaves the three items in place.
		idleUntil(() -> count(main, R.id.rv_tuijian) != 3);
		assertEquals(3, count(main, R.id.rv_tuijian));
	}

	@Test
	public void homeItemsAndEntriesOpenTheirScreens() {
		MainActivity main = start();
		// Taps in the recommend and top rows start the preview with the tapped model; the intent
		// from the hot tap is used to build the album screen.
		assertEquals(IMG + "r1.png", url(tap(main, R.id.rv_tuijian, 0)));
		assertEquals(IMG + "t2.png", url(tap(main, R.id.rv_top, 1)));
		Activity album = setup(WallpaperAlbumActivity.class, tap(main, R.id.rv_hot, 0));
		click(main, R.id.tv_emoji);
		// The emoji entry passes type 1; the headimg intent is then opened as a real screen.
		assertEquals(1, next().getIntExtra(EmojiOrHeadImgListActivity.IMAGE_ATLAS_TYPE, 0));
		click(main, R.id.tv_headimg);
		Activity heads = setup(EmojiOrHeadImgListActivity.class, next());
		click(main, R.id.tv_more);
		assertTrue(next().getComponent().getClassName().endsWith("TodayTopActivity"));
		// The product is nonzero only once both background loads have filled their lists.
		idleUntil(() -> count(album, R.id.rv_list) * count(heads, R.id.rv_list) > 0);
		assertEquals(2, count(album, R.id.rv_list));
		assertEquals(IMG + "a2.png", url(tap(heads, R.id.rv_list, 1)));
	}

	@Test
	public void previewShowsTheImageOrAMessageWithoutExtra() {
		// no other test loads w3: Robolectric drops the result of a load left running by an earlier test
		ImageView image = preview("w3.png").findViewById(R.id.iv_content);
		// Waits for Glide to put the served image into the view.
		idleUntil(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());
		// Without an extra the preview stays open and only shows a message.
		assertFalse(setup(WallpaperPreviewActivity.class, new Intent()).isFinishing());
		assertEquals("打开壁纸出错", toast());
	}

	@Test
	public void collectTogglesAndTheCollectionFollows() {
		click(preview("w1.png"), R.id.iv_collection);
		// Robolectric starts each test with fresh preferences, so this first tap collects and the
		// collection then holds exactly one entry.
		assertEquals(1, count(setup(CollectionActivity.class, new Intent()), R.id.rv_list));
		WallpaperPreviewActivity preview = preview("w1.png");
		// A second preview of the same url opens as collected, so this tap removes it and the icon
		// returns to the not-collected image.
		click(preview, R.id.iv_collection);
		assertEquals(R.mipmap.aa_conmon_shoucang_nor, shadowOf(((ImageView) preview.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
		assertEquals(0, count(setup(CollectionActivity.class, new Intent()), R.id.rv_list));
	}

	@Test
	public void downloadSavesTheServedImageOnlyWithThePermission() throws IOException {
		click(preview("w1.png"), R.id.iv_download);
		idleUntil(() -> toast() != null);
		// substring(4) strips the message's prefix to leave the saved path; the saved bytes must
		// equal the served file.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/img/w1.png")), Files.readAllBytes(Paths.get(toast().substring(4))));
		WallpaperPreviewActivity preview = preview("w1.png");
		shadowOf(getApplication()).denyPermissions(WRITE);
		click(preview, R.id.iv_download);
		// Robolectric does not deliver the permission result by itself, so it is fed in by hand
		// with request code 1. The PermissionManager in stubs ignores the grant array and checks
		// the permission again, so null is enough here.
		preview.onRequestPermissionsResult(1, new String[] {WRITE}, null);
		assertEquals("请设置存储权限", toast());
	}

	@Test
	public void shareSendsTheSavedImage() {
		// Child 1 of the popup is the second share type, whose null package lets any app receive
		// the chooser.
		click(preview("w1.png"), R.id.iv_share);
		((ViewGroup) shadowOf(getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
		// The download runs on its own thread, so the test waits until the chooser has been
		// started.
		idleUntil(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
		Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertTrue(new File(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring(7)).exists());
	}

	@Test
	public void theMineTabShowsTheCacheSizeAndClearsIt() throws IOException {
		// With down set, start returns without a feed, so only the cache file matters.
		down = true;
		Files.write(new File(getApplication().getCacheDir(), "image").toPath(), new byte[2000000]);
		MainActivity main = start();
		click(main, R.id.tv_mine);
		TextView size = main.findViewById(R.id.tv_cache_size);
		// 2,000,000 bytes format as 2.00 MB, with 1000 bytes counted per kB.
		assertEquals("2.00 MB", size.getText().toString());
		click(main, R.id.layout_cache);
		// Clearing deletes the file and updates the text at once.
		assertEquals("0 B", size.getText().toString());
	}

	@Test
	public void aboutAndPrivacyShowTheirText() {
		MainActivity main = start();
		click(main, R.id.tv_mine);
		click(main, R.id.layout_about);
		// About shows the app label followed by the version name.
		assertEquals("壁纸大全 1.0", ((TextView) content(setup(AboutActivity.class, next()))).getText().toString());
		click(main, R.id.layout_privacy);
		// The privacy text must contain the company name and, after it, the app name that the mine
		// screen passes as extras.
		assertTrue(((TextView) content(setup(UserPrivacyOrAgreementActivity.class, next()))).getText().toString().matches("示例科技公司.*魔秀主题.*"));
	}

	@Test
	public void feedbackRefusesAnEmptyTextAndMailsAText() {
		ViewGroup form = content(setup(FeedbackActivity.class, new Intent()));
		// Child 0 is the text field and child 1 the send button; with an empty field, the button
		// only shows a message.
		form.getChildAt(1).performClick();
		assertEquals("请输入反馈内容", toast());
		((EditText) form.getChildAt(0)).setText("好");
		form.getChildAt(1).performClick();
		// The chooser wraps a SENDTO intent whose data is a bare mailto: uri and which carries the
		// text as an extra.
		assertEquals("mailto:", next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
	}
}
