/*
 * Offers static entry points for native game code, turning plain ints into IAd enums and
 * forwarding each call to the Facade singleton. For billing it first installs one shared
 * IPaymentResult, which maps success, cancel, failure and timeout to codes 0 to 3 and passes them
 * with the serial to the native onPaymentResult.
 */
package com.h.a.z.u;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.f.IPaymentResult;

public class JNIApi {
	/**
	 * These codes go as the result argument of onPaymentResult.
	 */
	static final int PAYMENT_RESULT_SUCCESS = 0;
	static final int PAYMENT_RESULT_CANCEL = 1;
	static final int PAYMENT_RESULT_FAILURE = 2;
	static final int PAYMENT_RESULT_TIMEOUT = 3;

	public static void showAd(int mode, int pos) {
		// The ints go through the enums' int-taking valueOf; with no listener, no show or hide
		// callbacks are made.
		Facade.Instance().showAd(IAd.AD_MODE.valueOf(mode), IAd.AD_POS.valueOf(pos), null);
	}

	public static void hideAd(int mode) {
		Facade.Instance().hideAd(IAd.AD_MODE.valueOf(mode));
	}

	public static void showMoreGame() {
		Facade.Instance().showMoreGame();
	}

	public static void showFreeCoin() {
		Facade.Instance().showFreeCoin();
	}

	public static void closeBanner() {
		Facade.Instance().closeBanner();
	}

	public static boolean isMusicOn() {
		return Facade.Instance().isMusicOn();
	}

	public static void share(String title,String text,boolean isAutoCapture) {
		Facade.Instance().share(title,text,isAutoCapture);
	}
	public static void share(boolean isAutoCapture) {
		Facade.Instance().share(isAutoCapture);
	}

	/**
	 * One instance handles every billing request, and the serial is what tells the native side
	 * which purchase a result belongs to.
	 */
	static IPaymentResult result = new IPaymentResult() {
		@Override
		public void onSuccess(int serial, Object... args) {
			JNIApi.onPaymentResult(JNIApi.PAYMENT_RESULT_SUCCESS, serial);
		}

		@Override
		public void onCancel(int serial, Object... args) {
			JNIApi.onPaymentResult(JNIApi.PAYMENT_RESULT_CANCEL, serial);

		}

		@Override
		public void onFailure(int serial, Object... args) {
			JNIApi.onPaymentResult(JNIApi.PAYMENT_RESULT_FAILURE, serial);
		}

		@Override
		public void onTimesOut(int serial, Object... args) {
			JNIApi.onPaymentResult(JNIApi.PAYMENT_RESULT_TIMEOUT, serial);
		}
	};

	/**
	 * Implemented in native code; from doBilling it runs on the UI thread when a dialog button is
	 * pressed.
	 */
	public static native void onPaymentResult(int result, int serial);

	public static void doBilling(int index) {
		// Set before the dialog so that button presses reach native code; it replaces any callback
		// set elsewhere.
		Facade.Instance().setPaymentCallback(result);
		Facade.Instance().doBilling(index);

	}

	public static void onQuit() {
		Facade.Instance().onQuit();
	}

	public static native void onFreeCoin(int coin);
}
