/*
 * Starts the game, which sets up AdmobSdk's banner and interstitial, and checks the banner's
 * placement, reuse and stopping. It also checks that an interstitial closed early, whether shown
 * directly or through Pay, reports failure code 10000 to the pay callback and shows its toasts.
 */
package sc.google.admob;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sc.game.function.CallBack2;
import sc.game.pet.GameHost;

/** AdmobSdk's banner and interstitial through the ad stand-in, as AppActivity.onCreate starts them (AdmobSdk.Init). */
@RunWith(RobolectricTestRunner.class)
public class AdmobSdkTest {
	@Before
	public void start() {
		GameHost.start();
		GameHost.newToasts();
	}

	@Test
	public void bannerShowsAtTheBottomAndStops() {
		FrameLayout banner = AdmobSdk.frameLayout_Banner;
		assertNotNull(banner.getParent()); // added to the activity's content by Init
		AdView ad = (AdView) banner.getChildAt(0);
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ad.getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, p.gravity);
		assertEquals(120, p.height); // 60 dp at xhdpi
		AdmobSdk.ShowBannerAd(GameHost.activity, "unit-twice");
		// Showing again reuses the same frame layout.
		assertSame(banner, AdmobSdk.frameLayout_Banner); // one banner at a time
		AdmobSdk.StopBannerAd(GameHost.activity);
		// Stopping removes the ad view and hides the frame.
		assertEquals(0, banner.getChildCount());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// Margins are given in dp and doubled at xhdpi: 10 becomes 20 on the left and 5 becomes 10
		// on top.
		AdmobSdk.ShowBannerAd(GameHost.activity, "unit-top", Gravity.TOP, 10, 5, 0, 0);
		p = (FrameLayout.LayoutParams) AdmobSdk.frameLayout_Banner.getChildAt(0).getLayoutParams();
		assertEquals(Gravity.TOP, p.gravity);
		assertEquals(20, p.leftMargin);
		assertEquals(10, p.topMargin);
		// The last AdView log line ends with the unit id just passed.
		assertTrue(ShadowLog.getLogsForTag("AdView").get(ShadowLog.getLogsForTag("AdView").size() - 1).msg.endsWith(" unit-top"));
	}

	@Test
	public void interstitialShowsAndClosesUnpaid() {
		List<String> paid = new ArrayList<>();
		// The callback records every outcome together with its first argument.
		AdmobSdk.SetPayCallBack(new CallBack2() {
			public void OnSuccess(Object... o) { paid.add("success " + o[0]); }
			public void Onfail(Object... o) { paid.add("fail " + o[0]); }
		});
		InterstitialAd.closeShown(); // the one Init shows as soon as it loads
		// Clearing here leaves only the results of the shows below.
		paid.clear();
		AdmobSdk.LoadInterstitialAd(GameHost.activity, ""); // the loaded one is kept
		AdmobSdk.ShowInterstitialAd(GameHost.activity, "");
		assertTrue(InterstitialAd.isShowing());
		InterstitialAd.closeShown();
		assertEquals(Arrays.asList("fail 10000"), paid); // closed before AdmobSdk's 60 s: no reward
		// Pay also shows an interstitial, and closing it early reports the same failure.
		AdmobSdk.Pay("4");
		assertTrue(InterstitialAd.isShowing());
		InterstitialAd.closeShown();
		assertEquals(Arrays.asList("fail 10000", "fail 10000"), paid);
		assertEquals(Arrays.asList("watch the advertisement for 60 seconds, get the props !\r\n(看广告60秒，得道具)",
				"watch advertisement 60 second not Attach, no reward !\r\n(看广告60秒未完成，无奖励)"), GameHost.newToasts());
	}
}
