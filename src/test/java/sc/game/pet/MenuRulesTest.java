/*
 * Checks the menu's rules through static calls and one form. PaymentLib.paymentBack is called with
 * each result code for every payment point, the lucky wheel's crystal charge is driven by taps on
 * its form, and Signing's day counting is checked through getSignmMark and checkSignTime. Tests
 * that need the running game start through MenuScreensTest.begin. The date checks build their
 * dates from LocalDate, so they agree with the game's own reading of today.
 */
package sc.game.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pay.PaymentResultCode;
import sc.game.pet.script.zhuanpanView2;
import sc.game.pet.state.Lucky;
import sc.game.pet.state.Signing;
import sc.lib.tool.LocalDB;
import sc.lib.ui.UIManager;

/** The rules the menu's jobs rest on: what a payment result grants, the wheel's cost, the sign-in day. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {

	@Test
	public void paymentBackPaysEachPointAndNothingForAFailedResult() throws Exception {
		MenuScreensTest.begin();
		// Parallel tables indexed by point - 1: point 1 grants 240 crystals and adds 15 to
		// All_Price.
		int[] crystals = { 240, 20, 60, 120, 360, 600 }, yuan = { 15, 2, 5, 8, 20, 30 };
		for (int p = 1; p <= 6; p++) {
			int before = PersonalData.personCrytalNum, spent = PersonalData.All_Price;
			// Failed and cancelled results come first and must change nothing.
			PaymentLib.paymentBack(PaymentResultCode.PAYMENT_FAILED, p);
			PaymentLib.paymentBack(PaymentResultCode.PAYMENT_USR_CANCEL, p);
			assertEquals(before, PersonalData.personCrytalNum);
			PaymentLib.paymentBack(PaymentResultCode.PAYMENT_SUCCESS, p);
			assertEquals("point " + p, before + crystals[p - 1], PersonalData.personCrytalNum);
			// The new total is also saved to LocalDB.
			assertEquals(before + crystals[p - 1], LocalDB.getInt("personCrytalNum"));
			assertEquals(spent + yuan[p - 1], PersonalData.All_Price);
		}
	}

	@Test
	public void wheelCostsFiveAndChargesOncePerSpin() throws Exception {
		MenuScreensTest.begin();
		PersonalData.personCrytalNum = 4;
		MenuScreensTest.open("lucky");
		Lucky lucky = (Lucky) UIManager.currentForm();
		MenuScreensTest.open("lucky_ok");
		// Four crystals is one short of a spin.
		assertEquals(18, UIManager.currentForm().id); // refused: the purchase dialog
		assertEquals(4, PersonalData.personCrytalNum);
		MenuScreensTest.open("btn_messagecancle");
		PersonalData.personCrytalNum = 5;
		GameHost.tap("lucky_ok");
		GameHost.tap("lucky_ok"); // while the wheel turns
		assertEquals("lucky", GameHost.topName());
		// There is a single charge of 5 despite the two taps.
		assertEquals(0, PersonalData.personCrytalNum);
		// The wheel view is a private field of the Lucky form, read by reflection so its isRun can
		// be polled.
		Field f = Lucky.class.getDeclaredField("pointer");
		f.setAccessible(true);
		zhuanpanView2 wheel = (zhuanpanView2) f.get(lucky);
		// Up to 240 waits of 0.25 s, which is 60 s of game time, for the wheel to stop.
		for (int i = 0; i < 240 && wheel.isRun; i++)
			GameHost.waitSeconds(0.25);
		assertTrue(!wheel.isRun);
	}

	@Test
	public void signInDayCountsCalendarDaysAndRestartsAfterThirty() {
		// Calendar-day differences across a year end and across February. 2024 is a leap year, so
		// 28 February to 1 March is 2 days; 2100 is a century year not divisible by 400, so it is
		// not a leap year and gives 1.
		assertEquals(3, Signing.getSignmMark(new int[] { 2023, 12, 30 }, new int[] { 2024, 1, 2 }));
		assertEquals(2, Signing.getSignmMark(new int[] { 2024, 2, 28 }, new int[] { 2024, 3, 1 }));
		assertEquals(1, Signing.getSignmMark(new int[] { 2100, 2, 28 }, new int[] { 2100, 3, 1 }));
		// Dates relative to today: the game's service thread checks today's date meanwhile.
		String today = LocalDate.now().toString();
		Arrays.fill(Signing.sign_mark_flag, 0);
		Signing.sign_mark_flag[0] = 1;
		Signing.sign_start_time = today;
		Signing.checkSignTime(today);
		assertEquals(1, Signing.sign_mark); // same day: day 1, already signed
		Signing.sign_start_time = LocalDate.now().minusDays(2).toString();
		Signing.checkSignTime(today);
		// With the start two days back it is day 3, and the day-1 flag is kept within the cycle.
		assertEquals(3, Signing.sign_mark);
		assertEquals(1, Signing.sign_mark_flag[0]);
		Signing.sign_start_time = LocalDate.now().minusDays(30).toString();
		Signing.checkSignTime(today);
		assertEquals(1, Signing.sign_mark); // day 31: a new cycle, nothing signed
		assertEquals(today, Signing.sign_start_time);
		assertEquals(0, Signing.sign_mark_flag[0]);
	}
}
