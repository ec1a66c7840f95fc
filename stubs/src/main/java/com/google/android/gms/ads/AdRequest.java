// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in's requests carry no targeting. */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
