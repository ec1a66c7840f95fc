// Stand-in for Google's ad SDK (Google Mobile Ads, com.google.android.gms.ads): only the members
// sc.google.admob.AdmobSdk calls. It shows no real ad and touches no network.
package com.google.android.gms.ads;

/** Size of a banner, in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
