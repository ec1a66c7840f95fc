/*
 * CheckUpdate first loads the ad switches saved by the previous fetch, so readers get values at
 * once. It then starts an asynchronous request whose reply replaces and saves them, and may prompt
 * for an update on the UI thread. The LocalDB here is com.h.a.z.u.u's, not sc.lib.tool's.
 */
package sc.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.h.a.z.u.u.HttpUtils;
import com.h.a.z.u.u.LocalDB;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import sc.lib.tool.HlgeUpdate;

/**
 * Update check and remote ad switches. update.txt is a java.util.Properties text:
 *   version=yyyymmdd      build stamp of the newest build
 *   url=...               what OK on the update prompt opens (the apk or its page)
 *   interAdId=...         interstitial unit id ("" = AdmobSdk's own)
 *   bannerAdId=...        banner unit id ("" = AdmobSdk's own)
 *   isTestAd=true|false   use the test units
 * AdmobSdk.Init reads the ad switches as soon as CheckUpdate returns, before the fetch ends, so the
 * fetched ones are kept (LocalDB) and start from what the last fetch said.
 */
public class AppUpdate {
	private static final String TAG = "AppUpdate";

	public static String interAdId = "";
	public static String bannerAdId = "";
	public static boolean isTestAd = false;

	/**
	 * Returns at once; the fetch runs on its own thread and gives up quietly when offline or on
	 * any error.
	 */
	public static void CheckUpdate(final Activity activity, String url, final String version) {
		// The setting update.url (a system property) points the check at another server.
		url = System.getProperty("update.url", url);
		LocalDB.Init(activity);
		interAdId = LocalDB.get("update.interAdId", "");
		bannerAdId = LocalDB.get("update.bannerAdId", "");
		isTestAd = LocalDB.get("update.isTestAd", false);
		// Offline, the saved switches stay in force and no prompt appears.
		if (!HttpUtils.isNetworkAvailable(activity))
			return;
		HttpUtils.makeRequest(false, url, new HttpUtils.IReceiveListener() {
			@Override
			public void onSuccess(byte[] data) throws Exception {
				Properties p = new Properties();
				p.load(new ByteArrayInputStream(data));
				// Missing keys become empty or false and replace the saved values, so a reply
				// without them clears them.
				interAdId = p.getProperty("interAdId", "").trim();
				bannerAdId = p.getProperty("bannerAdId", "").trim();
				isTestAd = Boolean.parseBoolean(p.getProperty("isTestAd", "false").trim());
				LocalDB.set("update.interAdId", interAdId);
				LocalDB.set("update.bannerAdId", bannerAdId);
				LocalDB.set("update.isTestAd", isTestAd);
				LocalDB.save();
				final String apkUrl = p.getProperty("url", "").trim();
				// Both stamps parse as numbers; only a strictly larger remote version prompts, and
				// a missing url never does.
				if (apkUrl.length() > 0
						&& Long.parseLong(p.getProperty("version", "0").trim()) > Long.parseLong(version)) {
					// The reply is handled on the fetch's own thread, and the dialog has to be
					// built on the UI thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							askUpdate(activity, apkUrl);
						}
					});
				}
			}

			@Override
			public void onFailure(String value) {
				Log.i(TAG, "no update check: " + value);
			}
		});
	}

	private static void askUpdate(Activity activity, final String apkUrl) {
		// The activity may have closed during the fetch; no dialog is shown for a finishing
		// activity.
		if (activity.isFinishing())
			return;
		new AlertDialog.Builder(activity).setTitle("Update")
				.setMessage("A new version is available. Update now?\n(发现新版本，是否更新？)")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK hands the url from update.txt to HlgeUpdate.loadUrl; Cancel only
						// closes the dialog.
						HlgeUpdate.loadUrl(apkUrl);
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
