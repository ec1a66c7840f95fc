/*
 * Exercises AppUpdate.CheckUpdate against the local HTTP server GameHost starts, whose update.txt
 * each test sets with serveUpdate. The check finishes asynchronously, so awaitCheck runs frames
 * until AppUpdate.interAdId holds the value the reply named, then allows 0.1 s more for a dialog.
 * A newer version than the running build shows an Update dialog whose positive button opens the
 * url; the same version shows nothing; an unreachable server only logs.
 */
package sc.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import sc.game.pet.GameHost;

/** AppUpdate.CheckUpdate against GameHost's update server on 127.0.0.1 (the setting update.url). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
	@Before
	public void start() throws Exception {
		GameHost.start();
		GameHost.waitSeconds(0.3); // the start's own check (the same build) ends first
	}

	static AlertDialog shown() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog still showing counts, since the latest one may already be dismissed.
		return d != null && d.isShowing() ? d : null;
	}

	/** Waits (frames running) until the check has stored the unit id that update.txt names. */
	static void awaitCheck(String interAdId) throws Exception {
		// 300 tries of at least 0.02 s each bound the wait to roughly 6 s before the assert fails.
		for (int i = 0; i < 300 && !interAdId.equals(AppUpdate.interAdId); i++)
			GameHost.waitSeconds(0.02);
		assertEquals(interAdId, AppUpdate.interAdId);
		GameHost.waitSeconds(0.1);
	}

	@Test
	public void aNewerBuildGivesTheUpdatePrompt() throws Exception {
		GameHost.serveUpdate("version=20220101\nurl=http://127.0.0.1/pet.apk\ninterAdId=unit-new\n");
		AppUpdate.CheckUpdate(GameHost.activity, System.getProperty("update.url"), "20210608");
		awaitCheck("unit-new");
		AlertDialog d = shown();
		assertEquals("Update", String.valueOf(shadowOf(d).getTitle()));
		GameHost.dialog(1);
		Intent i = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://127.0.0.1/pet.apk", i.getDataString());
	}

	@Test
	public void theSameBuildGivesNothing() throws Exception {
		GameHost.serveUpdate("version=20210608\nurl=http://127.0.0.1/pet.apk\ninterAdId=unit-same\n");
		AppUpdate.CheckUpdate(GameHost.activity, System.getProperty("update.url"), "20210608");
		awaitCheck("unit-same");
		assertNull(shown());
	}

	@Test
	public void noServerEndsQuietly() throws Exception {
		String url = System.getProperty("update.url");
		int port;
		// Binding port 0 and closing the socket at once yields a local port that nothing is likely
		// to be listening on.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = s.getLocalPort();
		}
		// CheckUpdate below is still given the old url, yet the log must name this port, so the
		// check's address comes from the update.url property.
		System.setProperty("update.url", "http://127.0.0.1:" + port + "/update.txt");
		try {
			AppUpdate.CheckUpdate(GameHost.activity, url, "20210608");
			for (int i = 0; i < 300 && ShadowLog.getLogsForTag("AppUpdate").isEmpty(); i++)
				GameHost.waitSeconds(0.02);
		} finally {
			System.setProperty("update.url", url);
		}
		assertTrue(ShadowLog.getLogsForTag("AppUpdate").get(0).msg.startsWith("no update check: http://127.0.0.1:" + port));
		assertNull(shown());
	}
}
