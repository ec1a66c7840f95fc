// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. loadAd loads at once and reports onAdLoaded on the main looper (posted, so a
 * listener set right after loadAd still hears it). A loaded ad stays loaded and can be shown again.
 * show() keeps the ad on screen until the host program (a person, or a test driver) closes it with
 * closeShown(), which reports onAdClosed. It grants nothing itself.
 */
public class InterstitialAd {
	/** The ad on screen, if any. */
	private static InterstitialAd shown;

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Marks the ad loaded without a request; the real SDK fetches over the network and can
		// report onAdFailedToLoad instead of onAdLoaded.
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	/** True once loaded, while it is not on screen. */
	public boolean isLoaded() {
		return loaded && shown != this;
	}

	public void show() {
		if (!isLoaded())
			return;
		shown = this;
		Log.i("InterstitialAd", "stand-in interstitial shown for " + adUnitId);
	}

	/** Whether an interstitial is on screen. */
	public static boolean isShowing() {
		return shown != null;
	}

	/**
	 * Closes the ad on screen and reports onAdClosed on the calling thread (call it on the main
	 * thread, as a tap would). Returns false when no ad is showing.
	 */
	public static boolean closeShown() {
		InterstitialAd ad = shown;
		if (ad == null)
			return false;
		shown = null;
		if (ad.listener != null)
			ad.listener.onAdClosed();
		return true;
	}
}
