/*
 * Two callbacks that bracket the time an ad is on screen.
 */
package com.h.a.z.u.ad;

/**
 * Told when an ad shown through IAd.showAd comes up and when it goes away.
 */
public interface IAdListener {
	void onAdShow();

	void onAdHide();
}
