/*
 * Calls the Facade singleton on a host started at the menu and checks the effects Robolectric
 * records. These are the toasts returned by GameHost.newToasts, the latest AlertDialog and the
 * activity's next started Intent. Each test reads newToasts right after its calls, so every toast
 * shown in between must appear in the expected list. Dialogs are answered with GameHost.dialog by
 * button index. Tests that change static state (CONF_SETTING, the default Locale) restore it at
 * the end.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.PluginUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sc.game.pet.GameHost;

/** The SDK front's calls as the game's activity makes them: ads, billing, free coins, more games, exit, share, rate, ids, config. */
@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
	/**
	 * Callback names in arrival order, filled by the ad listener or the payment callback within
	 * one test.
	 */
	final List<String> events = new ArrayList<>();
	Facade f;

	@Before
	public void start() {
		GameHost.startAtMenu();
		f = Facade.Instance();
	}

	/**
	 * Null when no dialog was shown or the latest one is no longer showing, so assertNull(title())
	 * checks that answering closed the dialog.
	 */
	static String title() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getTitle()) : null;
	}

	@Test
	public void adsForEveryModeAndPosition() {
		IAdListener l = new IAdListener() {
			public void onAdShow() { events.add("show"); }
			public void onAdHide() { events.add("hide"); }
		};
		// A banner and an interstitial for every position. GAME_PAUSE and GAME_EXIT open a dialog
		// instead of a toast. The listener goes with every interstitial call, yet only two
		// show/hide pairs are expected in all.
		for (IAd.AD_POS pos : IAd.AD_POS.values()) {
			f.showAd(IAd.AD_MODE.BANNER, pos);
			assertEquals(Arrays.asList("Show Banner Ad at " + pos), GameHost.newToasts());
			f.showAd(IAd.AD_MODE.INTERSTITIAL, pos, l);
			if (pos == IAd.AD_POS.GAME_PAUSE) {
				assertEquals("CONTINUE ADS", title());
				// Button 1 of the pause dialog continues and shows the "continue" toast.
				GameHost.dialog(1);
				assertEquals(Arrays.asList("continue"), GameHost.newToasts());
			} else if (pos == IAd.AD_POS.GAME_EXIT) {
				assertEquals("EXIT", title());
				GameHost.dialog(2); // RATE; YES would end the process
				assertEquals(Arrays.asList("RATE button pressed"), GameHost.newToasts());
			} else
				assertEquals(Arrays.asList("Show Interstitial Ad at " + pos), GameHost.newToasts());
			assertNull(title());
		}
		assertEquals(Arrays.asList("show", "hide", "show", "hide"), events);
		f.hideAd(IAd.AD_MODE.BANNER);
		f.hideAd(IAd.AD_MODE.INTERSTITIAL);
		f.closeBanner();
		assertEquals(Arrays.asList("Hide Banner Ad.", "Hide Interstitial Ad.", "Close Banner Ad."), GameHost.newToasts());
	}

	@Test
	public void billingDialogReportsThroughPaymentResult() {
		// The callback records each answer with its billing id; button 1 means success and button
		// 2 means cancel, and each also shows a toast.
		f.setPaymentCallback(new IPaymentResult() {
			public void onSuccess(int serial, Object... args) { events.add("success " + serial); }
			public void onCancel(int serial, Object... args) { events.add("cancel " + serial); }
			public void onFailure(int serial, Object... args) { events.add("failure " + serial); }
			public void onTimesOut(int serial, Object... args) { events.add("timeout " + serial); }
		});
		f.doBilling(3);
		assertEquals("Do Billing", title());
		assertEquals("Do Billing ID : 3", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		GameHost.dialog(1);
		// The extra arguments do not change the reported id: the cancel comes back as 5.
		f.doBilling(5, 1, "ignored");
		GameHost.dialog(2);
		assertEquals(Arrays.asList("success 3", "cancel 5"), events);
		assertEquals(Arrays.asList("Do billing ID 3 success.", "Do billing ID 5 cancel."), GameHost.newToasts());
	}

	@Test
	public void freeCoinsFollowTheConfigSetting() {
		// PUSH and BANNER are read from the default CONF_SETTING, since no raw/cf config replaces
		// it.
		assertEquals(2, PluginConfig.getSetting(PluginConfig.SETTING_IDX.PUSH));
		assertEquals(0, PluginConfig.getSetting(PluginConfig.SETTING_IDX.BANNER));
		assertNull(f.getConfObj()); // raw/cf is not shipped: the defaults stand
		assertTrue(GameHost.activity.hasFreeCoin());
		f.showFreeCoin();
		f.onResume(null);
		assertEquals(Arrays.asList("Show Free Coin.", "onResume"), GameHost.newToasts());
		String setting = PluginConfig.CONF_SETTING;
		// Setting FREECOIN to DISABLE rewrites one digit of CONF_SETTING, giving 20111101110, and
		// hasFreeCoin then returns false.
		PluginConfig.setSetting(PluginConfig.SETTING_IDX.FREECOIN, PluginConfig.INTERSTITIAL_MODE.DISABLE);
		assertEquals("20111101110", PluginConfig.CONF_SETTING);
		assertFalse(f.hasFreeCoin());
		// Restored so later tests see the default settings.
		PluginConfig.CONF_SETTING = setting;
	}

	@Test
	public void moreGamesAndExitFromTheMainMenu() {
		assertTrue(f.isHasMoreGame());
		// Entering the menu with more games available shows the More Game toast.
		sc.game.pay.PaymentJoy.getInstance(GameHost.activity).preEntryMenu(GameHost.activity);
		assertEquals(Arrays.asList("Kestrel More Game . useWebView === "), GameHost.newToasts());
		// showInWebView starts an ACTION_VIEW intent on the given URL, so the test reads it as the
		// next started activity.
		f.showInWebView("http://127.0.0.1/more");
		Intent i = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://127.0.0.1/more", i.getDataString());
		GameHost.back(); // Main's Back: PaymentJoy.preExitGame -> Facade.onQuit
		assertEquals("EXIT", title());
		// Button 2 (RATE) closes the exit dialog without leaving, so the main form stays on top.
		GameHost.dialog(2);
		assertNull(title());
		assertEquals("main", GameHost.topName());
	}

	@Test
	public void shareSendsTextOrAScreenshot() {
		// A text share wraps a plain-text intent in a chooser; the inner intent is read from
		// EXTRA_INTENT.
		f.share("Pet", "my score", false);
		Intent c = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", s.getType());
		assertEquals("my score", s.getStringExtra(Intent.EXTRA_TEXT));
		// The screenshot share sends image/jpeg with a fixed message and a stream extra for the
		// saved picture.
		f.share(true);
		s = shadowOf(GameHost.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", s.getType());
		assertEquals("Haha! This is a test msg.", s.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(s.getParcelableExtra(Intent.EXTRA_STREAM)); // the screenshot saved to MediaStore
	}

	@Test
	public void rateOpensTheStore() {
		// With no store package installed, rate opens the web URL. After com.android.vending is
		// installed, it uses the market scheme and targets that package.
		PluginUtils.rate(GameHost.activity);
		Intent i = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=sc.game.pet", i.getDataString());
		android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(GameHost.activity.getPackageManager()).installPackage(store);
		PluginUtils.rate(GameHost.activity);
		i = shadowOf(GameHost.activity).getNextStartedActivity();
		assertEquals("market://details?id=sc.game.pet", i.getDataString());
		assertEquals("com.android.vending", i.getPackage());
	}

	@Test
	public void deviceIdAndLanguage() {
		// Fixed subscriber id, device id and ANDROID_ID make getUniqueIdentifier give the same
		// value on every run.
		android.telephony.TelephonyManager tm = GameHost.activity.getSystemService(android.telephony.TelephonyManager.class);
		shadowOf(tm).setSubscriberId("310260000000000");
		shadowOf(tm).setDeviceId("490154203237518");
		android.provider.Settings.Secure.putString(GameHost.activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("8f8e9bcc44e32f668c3c14f6d5914eac", f.getUniqueIdentifier()); // md5 of the three joined
		assertEquals("en", f.getLangCode());
		assertEquals("US", f.getCountryCode());
		assertEquals("en", PluginUtils.lang(GameHost.activity));
		Locale l = Locale.getDefault();
		// Without a context, lang follows the default Locale and adds the country for Taiwan,
		// giving zh-TW; the previous default is put back.
		Locale.setDefault(Locale.TAIWAN);
		assertEquals("zh-TW", PluginUtils.lang());
		Locale.setDefault(l);
	}
}
