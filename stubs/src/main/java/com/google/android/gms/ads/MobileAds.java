// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	/** Nothing to set up: the stand-in ads need no account. */
	public static void initialize(Context context, String appId) {
		// Only logs; the real initialize starts the SDK.
		Log.i("MobileAds", "stand-in ads initialised, app id " + appId);
	}
}
