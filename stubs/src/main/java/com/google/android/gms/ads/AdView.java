// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner: an empty view that takes the place the banner would fill. */
public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads at once: there is nothing to fetch. */
	public void loadAd(AdRequest request) {
		// Only logs the size and unit id; the real AdView fetches an ad asynchronously and
		// displays it.
		Log.i("AdView", "stand-in banner " + adSize + " loaded for " + adUnitId);
	}
}
