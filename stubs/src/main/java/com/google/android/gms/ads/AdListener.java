// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

/** Ad events; override the ones wanted. Reported on the main thread. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
