/*
 * Drives engine helpers inside a Robolectric-hosted game started by GameHost.start() and checks
 * only their visible effects: loaded atlases, sprite positions, started intents, shown dialogs,
 * vibrator state, written files and queued toasts. Assets that ExtraResource reads are written
 * through TestData and served with TestData.serve(). The two update tests start a JDK HttpServer
 * on a loopback port the system picks, and always stop it in finally. Downloads run off the main
 * thread and post their results back to it, so the update tests wait with until(), which keeps
 * idling the main looper while it polls.
 */
package sc.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.os.Vibrator;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import sc.game.pet.GameHost;
import sc.lib.tool.ExtraResource;
import sc.lib.tool.HlgeUpdate;
import sc.lib.tool.Tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the game does not call: HlgeAssetManager, ExtraResource, HlgeUpdate (against a server on
 * 127.0.0.1 that the test starts), Tools.loadUrl/shakePhone/captureScreen/saveImage,
 * HlgeActivity.setMessage and the progress dialog messages.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/**
	 * Load, query and unload must all pass this same asset type, or they look in a different
	 * table.
	 */
	static final int SPINE = HlgeAssetManager.ASSET_LOAD_SPINE;

	/**
	 * The empty put creates the parent folders under TestData.dir and returns the file, and
	 * writePNG then overwrites it with a w by h RGBA image. The pixmap holds native memory, so it
	 * is disposed once written.
	 */
	static void png(String path, int w, int h) throws Exception {
		Pixmap p = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(new FileHandle(TestData.put(path, new byte[0])), p);
		p.dispose();
	}

	/** Lets the main looper and the worker threads run until the condition holds (10 s at most). */
	static void until(java.util.function.BooleanSupplier c) throws InterruptedException {
		// At most 1000 rounds 10 ms apart, about 10 s in all. The loop stops as soon as the
		// condition holds and never fails by itself: on a timeout the caller's asserts are what
		// fail.
		for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		// One last idle runs whatever was posted after the final check, such as a dialog dismissal
		// that follows the condition turning true.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void assetManagerLoadsAndUnloadsASpineAtlas() throws Exception {
		GameHost.start();
		HlgeAssetManager.load(new String[] {"28"}, SPINE);
		// The name counts as held straight after load, before any update, while the atlas itself
		// only appears once updates have run.
		assertTrue(HlgeAssetManager.assetManagerConain("28", SPINE));
		TextureAtlas atlas = null;
		// Polls up to 300 updates spaced 5 ms apart, about 1.5 s, until the asynchronous load
		// yields the atlas.
		for (int i = 0; i < 300 && (atlas = HlgeAssetManager.getManagerConain("28", SPINE)) == null; i++) {
			HlgeAssetManager.update();
			Thread.sleep(5);
		}
		assertNotNull(atlas);
		assertTrue(atlas.getRegions().size > 0);
		HlgeAssetManager.unload(new String[] {"28"}, SPINE);
		assertFalse(HlgeAssetManager.assetManagerConain("28", SPINE));
		assertNull(HlgeAssetManager.getManagerConain("28", SPINE));
	}

	@Test
	public void extraResourceLoadsAndDrawsItsSpritesAndFonts() throws Exception {
		GameHost.start();
		png("img/star.png", 32, 16);
		png("font/f.png", 64, 64);
		// One glyph, character 48 ('0'), 10 wide with xadvance 12. The test expects "00" to
		// measure 12 + 10 = 22: the first glyph's advance plus the last glyph's width.
		TestData.put("font/f.fnt", "info face=\"f\" size=20 padding=0,0,0,0 spacing=0,0\n"
				+ "common lineHeight=20 base=16 scaleW=64 scaleH=64 pages=1\npage id=0 file=\"f.png\"\nchars count=1\n"
				+ "char id=48 x=0 y=0 width=10 height=16 xoffset=0 yoffset=0 xadvance=12 page=0 chnl=0\n");
		TestData.serve();
		// The image is 32x16, but the test expects the sprite to take the 16 by 8 given after the
		// name.
		ExtraResource.loadTextName(new String[] {"star.png", "16", "8"});
		ExtraResource.loadFontName("f");
		ExtraResource.loadExtraResource();
		Sprite star = ExtraResource.objSprite.get("star.png");
		assertEquals(16, star.getWidth(), 0);
		assertEquals(12 + 10, ExtraResource.myFontMap.get("f").getFontWidth("00"));
		HlgeHelper.batch.begin();
		ExtraResource.drawSprite("star.png", 10, 20, 1, 1, 0, false, false);
		ExtraResource.drawFont(HlgeHelper.batch, "f", "00", 10, 40);
		HlgeHelper.batch.end();
		// A y of 20 measured down from the top of the 1280-high screen, with a height of 8, puts
		// the sprite's bottom at 1280 - 20 - 8 = 1252 in y-up coordinates.
		assertEquals("y down from the top", 1280 - 20 - 8, star.getY(), 0);
	}

	@Test
	public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
		GameHost.start();
		assertEquals(1, HlgeUpdate.getVersionCode());
		assertEquals("1.0", HlgeUpdate.getVersionName());
		byte[] apk = "an apk".getBytes("UTF-8");
		// Port 0 lets the system choose a free port, which is read back with
		// getAddress().getPort() to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pet.apk", x -> {
			x.sendResponseHeaders(200, apk.length);
			x.getResponseBody().write(apk);
			x.close();
		});
		server.start();
		try {
			// The empty dl/x only creates the dl folder, and the apk is named by getApkfileName(2)
			// inside it.
			File file = new File(TestData.put("dl/x", new byte[0]).getParentFile(), HlgeUpdate.getApkfileName(2));
			assertEquals("sc.game.pet.v2.apk", file.getName());
			HlgeUpdate.downloadApkfile("http://127.0.0.1:" + server.getAddress().getPort() + "/pet.apk", file);
			// The progress dialog is already showing when downloadApkfile returns, before any byte
			// has arrived.
			Dialog d = ShadowDialog.getLatestDialog();
			assertTrue(d instanceof ProgressDialog && d.isShowing());
			// Waits for both the install intent and the progress dialog's dismissal, since each
			// arrives through a separate post.
			until(() -> shadowOf(GameHost.activity).peekNextStartedActivity() != null && !d.isShowing());
			Intent install = shadowOf(GameHost.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(Uri.fromFile(file), install.getData());
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			assertFalse("the progress dialog closes", d.isShowing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aFailedDownloadShowsAMessageAndLeavesNoFile() throws Exception {
		GameHost.start();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// No context is registered, so the server answers every path with 404.
		server.start(); // it holds no file: 404
		try {
			// A file already sits at the target before the download; after the failure the test
			// expects it to be gone.
			File file = TestData.put("dl/old.apk", new byte[] {1});
			HlgeUpdate.downloadApkfile("http://127.0.0.1:" + server.getAddress().getPort() + "/pet.apk", file);
			// The download ends once an alert has replaced the progress dialog as the latest
			// dialog.
			until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
			assertEquals("Version Update", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
			assertFalse(file.exists());
			assertNull(shadowOf(GameHost.activity).getNextStartedActivity());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void loadUrlOpensTheBrowserAndShakePhoneVibrates() {
		GameHost.start();
		Tools.loadUrl("http://127.0.0.1/page");
		Intent i = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://127.0.0.1/page", i.getDataString());
		Tools.shakePhone((short) 300);
		Vibrator v = (Vibrator) GameHost.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(v).isVibrating());
		assertEquals(300, shadowOf(v).getMilliseconds());
	}

	@Test
	public void aScreenCaptureIsSavedAsPngOnTheStorage() throws Exception {
		GameHost.start();
		// Storage has to read as mounted for saveImage to write the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// One frame is rendered first so there is a frame to read back.
		GameHost.frames(1);
		Bitmap shot = Tools.captureScreen(0, 0, 8, 4, true);
		assertEquals(8, shot.getWidth());
		assertEquals(4, shot.getHeight());
		// The folder is an absolute temp path, and saveImage puts it under the external storage
		// directory, so the file lands at storage dir + folder + "/a.png".
		String folder = TestData.put("shots/x", new byte[0]).getParent(); // an absolute path
		Tools.saveImage(shot, folder, "a.png");
		byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory() + folder, "a.png").toPath());
		// Bytes 1 to 3 of a PNG signature spell "PNG".
		assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
	}

	@Test
	public void setMessageToastsAndDropsARepeatForTwoSeconds() {
		GameHost.start();
		GameHost.toMainMenu();
		// newToasts returns the queued toasts and clears them, so this first call drops any toasts
		// left over from start-up.
		GameHost.newToasts();
		HlgeActivity.setMessage("one", true);
		// Comes within two seconds of "one", so only "one" is expected to show.
		HlgeActivity.setMessage("two", true);
		GameHost.frames(1);
		assertEquals("[one]", GameHost.newToasts().toString());
		// The test counts on 130 frames taking longer than the two-second window, so "three" is
		// shown.
		GameHost.frames(130);
		HlgeActivity.setMessage("three", true);
		GameHost.frames(1);
		assertEquals("[three]", GameHost.newToasts().toString());
	}

	@Test
	public void progressMessagesShowAndDismissTheProgressDialog() {
		GameHost.start();
		Message m = new Message();
		m.what = HlgeActivity.MSG_SHOW_PROGRESS;
		m.obj = new String[] {"Title", "Loading"};
		// obj carries the title and the message, in that order.
		HlgeActivity.$this.sendMessage(m);
		ShadowLooper.idleMainLooper();
		ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("Title", shadowOf(d).getTitle());
		HlgeActivity.$this.sendEmptyMessage(HlgeActivity.MSG_DISMISS_PROGRESS);
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
	}
}
