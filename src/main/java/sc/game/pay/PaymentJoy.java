/*
 * A stateless singleton: the static lifecycle and query methods pass straight through to
 * Facade.Instance(), while the instance methods start charges through AdmobSdk and send the menu
 * and exit hooks to Facade. Apart from the lazily created instance, it keeps no state of its own,
 * so every answer comes fresh from Facade or AdmobSdk.
 */
package sc.game.pay;

import android.app.Activity;

import com.h.a.z.u.Facade;

import sc.google.admob.AdmobSdk;

/**
 * The game's payment glue. Lifecycle, music, more games and exit go to the SDK front (Facade);
 * a charge is paid by watching an ad (AdmobSdk.Pay), whose result comes back through
 * AppActivity.PaymentResult to PaymentLib.paymentBack.
 */
public class PaymentJoy {
	private static PaymentJoy instance;

	private PaymentJoy() {
	}

	/**
	 * The activity argument is not used; the first call creates the one instance and later calls
	 * return it.
	 */
	public static PaymentJoy getInstance(Activity activity) {
		if (instance == null)
			instance = new PaymentJoy();
		return instance;
	}

	public static void onCreate(Activity activity) {
		Facade.Instance().onCreate(activity);
	}

	public static void onStart() {
		Facade.Instance().onStart();
	}

	public static void onStop() {
		Facade.Instance().onStop();
	}

	public static void onDestroy() {
		Facade.Instance().onDestroy();
	}

	public static boolean isMusicon() {
		return Facade.Instance().isMusicOn();
	}

	/**
	 * Whether charges go through China Telecom's billing (PaymentLib.PAYMENT_SMS_DIANXIN). No
	 * carrier billing exists in this build: every charge is the watch-an-ad payment, and Facade's
	 * payment type is 0 (no carrier), so this is always false.
	 */
	public static boolean isCT() {
		return false;
	}

	/** The SDK's part of the about page: how charges are paid. */
	public static String getaboutstr() {
		return "Props are paid for by watching an advertisement for 60 seconds.\n(看广告60秒，得道具)";
	}

	/** The point number is the product id that comes back in PaymentResult's params[0]. */
	public void startCharge(PaymentParam param) {
		// Only the point number leaves here, as text: point 3 is sent as the string "3".
		AdmobSdk.Pay(String.valueOf(param.getPoint()));
	}

	public boolean isHasMoreGame() {
		return Facade.Instance().isHasMoreGame();
	}

	/**
	 * Shows Facade's more-games page; the activity argument is not used.
	 */
	public void preEntryMenu(Activity activity) {
		Facade.Instance().showMoreGame();
	}

	/**
	 * Hands quitting to Facade.onQuit; the activity argument is not used.
	 */
	public void preExitGame(Activity activity) {
		Facade.Instance().onQuit();
	}
}
