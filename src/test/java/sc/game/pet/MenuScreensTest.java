/*
 * Walks each main-menu button through to its outcome under Robolectric. It uses GameHost taps,
 * frame runs and dialog answers, then checks the form on top, the toasts shown, PersonalData and
 * the values saved in LocalDB. begin restarts at the menu with VIP reset, open taps a button and
 * lets the new form play its entry, and print drains the toasts so a test can assert on exactly
 * the messages one step produced. Payment points go through an interstitial ad, and closing it
 * early must grant nothing. All state is static, so each test sets the values it depends on after
 * begin.
 */
package sc.game.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.List;

import static sc.game.pet.GameHost.until;
import static sc.game.pet.LevelModeTest.text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.Signing;
import sc.lib.HlgeActivity;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

/** The main menu's screens, each job from its menu button to its result (forms, toasts, LocalDB). */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/** A fresh start to the main menu (the previous method's forms closed), the start-up ad closed. */
	static void begin() throws Exception {
		GameHost.startAtMenu();
		// VIP is reset so the upgrade tests always start from level 0.
		PersonalData.person_VIP = 0;
	}

	/** Taps a button and plays the opened form's entry. */
	static void open(String button) {
		GameHost.tap(button);
		GameHost.frames(60);
	}

	/** Prints the state (the report takes the new toasts: they are returned). */
	static List<String> print(String what) {
		List<String> toasts = GameHost.newToasts();
		System.out.println(GameHost.report(what) + "toasts: " + toasts + "\ncrystals: " + PersonalData.personCrytalNum + "\n");
		return toasts;
	}


	@Test
	public void shopPacksGoThroughTheAdAndPayNothingWhenClosedEarly() throws Exception {
		begin();
		// Zero crystals, so any grant would show in the final check.
		PersonalData.personCrytalNum = 0;
		open("main_shop");
		for (int i = 1; i <= 5; i++) {
			GameHost.tap("btn_shopitem" + i);
			GameHost.frames(10);
			assertTrue(InterstitialAd.isShowing());
			assertEquals(i + 1, PaymentLib.paymentStyleID); // packs 71..75 are points 2..6
			print("pack " + i + ": the ad for point " + (i + 1));
			// Closing the ad before it finishes must yield only the no-reward toast.
			GameHost.closeAd();
			assertEquals(Arrays.asList("watch advertisement 60 second not Attach, no reward !\r\n(看广告60秒未完成，无奖励)"),
					print("pack " + i + ": ad closed early"));
		}
		// Five early closes paid nothing.
		assertEquals(0, PersonalData.personCrytalNum);
	}

	@Test
	public void purchaseDialogBuysThroughTheAdAndCancels() throws Exception {
		begin();
		PersonalData.personCrytalNum = 0;
		open("lucky");
		open("lucky_ok"); // fewer than 5 diamonds
		assertEquals(18, UIManager.currentForm().id);
		// Buying from the dialog starts point 1's ad.
		open("btn_messageok");
		assertTrue(InterstitialAd.isShowing());
		assertEquals(1, PaymentLib.paymentStyleID);
		GameHost.closeAd(); // unpaid: the dialog comes back
		GameHost.frames(60);
		print("dialog bought, ad closed early");
		// The dialog is back on top after the early close.
		assertEquals("gamemessage", GameHost.topName());
		open("btn_messagecancle");
		assertEquals("lucky", GameHost.topName());
		open("lucky_ok");
		PaymentLib.paymentBack(1, PaymentLib.gamePaymentIndex); // the paid outcome closes id 18
		GameHost.frames(2);
		print("dialog paid");
		assertEquals("lucky", GameHost.topName());
		// Point 1 grants 240 crystals, matching MenuRulesTest's table.
		assertEquals(240, PersonalData.personCrytalNum);
	}

	@Test
	public void luckyWheelSpinGrantsTheWeightedReward() throws Exception {
		begin();
		PersonalData.personCrytalNum = 12;
		int[][] props = ScriptLib.myplayer.propList;
		int[] before = { props[2][1], props[3][1], props[4][1] };
		open("lucky");
		// Drains the older logs so the loop below reads only this spin's slot line.
		GameHost.newLogs();
		GameHost.tap("lucky_ok");
		// The spin's 5 crystals are taken at the tap, before the wheel stops: 12 - 5 = 7.
		assertEquals(7, PersonalData.personCrytalNum);
		int slot = -1;
		for (String l : GameHost.newLogs())
			if (l.startsWith("转盘选中位置: "))
				slot = Integer.parseInt(l.split(": ")[1]);
		// slot: crystals won (1, 3, 6) or prop row won (7 bomb, 5 rocket, 2 balloon); 0 and 4 weigh 0
		int[] crystals = { 0, 1, 0, 3, 0, 0, 50, 0 }, row = { -1, -1, 4, -1, -1, 3, -1, 2 };
		// Waits at most 60 s for the slot's prize to land, seen as the crystals leaving 7 or the
		// won prop row's count changing. Slot 5, for example, waits for props[3][1] to move away
		// from before[1].
		for (int i = 0; i < 240 && PersonalData.personCrytalNum == 7 && (row[slot] < 0 || props[row[slot]][1] == before[row[slot] - 2]); i++)
			GameHost.waitSeconds(0.25);
		print("spin stopped at slot " + slot);
		assertEquals(7 + crystals[slot], PersonalData.personCrytalNum);
		// Only the row that was won rises by one; the other prop counts stay as they were.
		for (int r = 2; r <= 4; r++)
			assertEquals(before[r - 2] + (row[slot] == r ? 1 : 0), props[r][1]);
	}

	@Test
	public void signTodayOnceADay() throws Exception {
		begin();
		Arrays.fill(Signing.sign_mark_flag, 0);
		// Day 1 of a cycle, with nothing signed yet.
		Signing.sign_mark = 1;
		int coins = ScriptLib.myplayer.getCoinsNum();
		open("sign");
		GameHost.tap("btn_sign");
		assertEquals(Arrays.asList("获得金币1000"), print("signed today"));
		// Day 1's grant is sign_get[0][1] coins.
		assertEquals(coins + Signing.sign_get[0][1], ScriptLib.myplayer.getCoinsNum());
		// The signing is saved at once as JSON in LocalDB.
		assertTrue(LocalDB.getString("sign").contains("{\"sign_mark_flag1\":1}"));
		((Signing) UIManager.currentForm()).pointEvent(3); // a second tap on the same day
		open("btn_sign_exit");
		open("sign");
		print("signing again the same day");
		// Reopened on the same day, the form leaves out the sign button, and the coins stay at a
		// single grant.
		assertFalse(GameHost.validNames(UIManager.currentForm()).contains("btn_sign"));
		assertEquals(coins + Signing.sign_get[0][1], ScriptLib.myplayer.getCoinsNum());
	}

	@Test
	public void firstRunGiftOnceAndVipUpgrade() throws Exception {
		begin();
		// No centre data sets free_charge, so the first entry opens no GetReward(0).
		assertEquals(0, ScriptLib.showCenterFormIndex);
		// Only the main menu is on the stack, so no start-up form opened.
		assertEquals(1, GameHost.stack().length);
		// Marks the first-run gift as not taken, so the VIP form offers it.
		LocalDB.setBoolean("isRewardGet", false);
		PersonalData.personCrytalNum = 0;
		open("vipbtn");
		GameHost.tap("nomal_reward_get");
		GameHost.tap("nomal_reward_get");
		print("gift taken, tapped twice");
		// Two taps give a single gift of 10 crystals.
		assertEquals(10, PersonalData.personCrytalNum);
		assertTrue(LocalDB.getBoolean("isRewardGet"));
		open("vip_grade_up"); // 10 of the 100 needed: the purchase dialog
		assertEquals(18, UIManager.currentForm().id);
		open("btn_messagecancle");
		PersonalData.personCrytalNum = 100;
		GameHost.tap("vip_grade_up");
		print("VIP 1 for 100 crystals (with its 100-crystal gift)");
		assertEquals(1, PersonalData.person_VIP);
		assertEquals(1, LocalDB.getInt("person_VIP"));
		assertEquals(100, PersonalData.personCrytalNum);
	}

	@Test
	public void helpAndAboutTabs() throws Exception {
		begin();
		// main_move is tapped first, with 70 frames for its motion, before helpBtn or the option
		// buttons are tapped.
		GameHost.tap("main_move");
		GameHost.frames(70);
		open("helpBtn");
		assertTrue(GameHost.validNames(UIManager.currentForm()).contains("prop4_word"));
		GameHost.tap("about_check");
		List<String> names = GameHost.validNames(UIManager.currentForm());
		String about = ((TextTexture) UIManager.currentForm().findByName("about_word").texture).getText();
		print("about tab: " + about);
		// The tabs swap widget sets: the about tab shows about_word and hides the prop list.
		assertTrue(names.contains("about_word") && !names.contains("prop1"));
		assertTrue(about.startsWith("About this game\nTap two"));
		// The about text ends with the payment library's own about string.
		assertTrue(about.endsWith(sc.game.pay.PaymentJoy.getaboutstr()));
		GameHost.tap("help_check");
		assertTrue(GameHost.validNames(UIManager.currentForm()).contains("prop1"));
	}

	@Test
	public void soundToggleAndTheMusicPrompt() throws Exception {
		begin();
		GameHost.tap("main_move");
		GameHost.frames(70);
		GameHost.tap("main_option");
		// Turning the option off clears both flags and saves false for each.
		assertFalse(SoundManager.soundOn || SoundManager.musicOn);
		assertEquals(false, GameHost.db("musicOn"));
		assertEquals(false, GameHost.db("soundOn"));
		ScriptLib.isShowMusic = false; // as when the SDK reports music off at the start
		// With isShowMusic false, the challenge button first opens the music prompt.
		open("btn_challenge");
		assertEquals("music", GameHost.topName());
		open("music_on");
		assertEquals(Arrays.asList("此模式即将开启!"), print("music prompt answered yes before the challenge"));
		assertEquals("main", GameHost.topName());
		// Answering yes turns music and sound back on and returns to the main menu, where the
		// challenge's toast shows.
		assertTrue(SoundManager.musicOn && SoundManager.soundOn);
	}

	@Test
	public void profileHeadAndNameOpenThePlayerCentreAndTheNameIsKept() throws Exception {
		begin();
		// The head choice is reset both in the save and in memory.
		LocalDB.setInt("headAction", 0);
		PersonalData.headAction = 0;
		open("btn_center");
		assertEquals("gameperson", GameHost.topName());
		open("person_changehead");
		GameHost.tap("head_change3");
		open("person_ok");
		print("head 3 chosen");
		assertEquals("gameperson", GameHost.topName());
		// The third head is saved as 2, so the stored value is zero-based.
		assertEquals(2, LocalDB.getInt("headAction"));
		// An empty name is refused with a toast, and gameperson stays on top.
		GameHost.enterName("");
		assertEquals(Arrays.asList("名字不能为空"), print("an empty name"));
		assertEquals("gameperson", GameHost.topName());
		GameHost.frames(240); // the text box opens again after its lock
		GameHost.enterName("Mimiko");
		until("gamecenter");
		// A six-character name is cut to five characters with a toast, and the centre opens.
		assertEquals(Arrays.asList("长度超出限制"), print("a name of 6 characters"));
		assertEquals("Mimik", text("center_person_name"));
		// Clearing the name in memory makes the second start read it from the saved file; with a
		// name present, the centre then opens directly.
		PersonalData.personName = null;
		begin(); // the program starts again over the saved file
		open("btn_center");
		assertEquals("gamecenter", GameHost.topName());
		assertEquals("Mimik", text("center_person_name"));
	}

	@Test
	public void playerCentreRenameVipAndHead() throws Exception {
		begin();
		PersonalData.personCrytalNum = 100;
		open("btn_center");
		// A name is entered first so that the centre opens.
		GameHost.enterName("Mimi");
		until("gamecenter");
		GameHost.tap("center_change_name");
		// Renaming sets the text of HlgeActivity.e_t and confirms with the dialog's first button.
		HlgeActivity.e_t.setText("Neo");
		GameHost.dialog(1);
		GameHost.frames(2);
		assertEquals("Neo", text("center_person_name"));
		GameHost.tap("center_vip_grade_up");
		print("renamed, VIP upgraded");
		assertEquals(1, PersonalData.person_VIP);
		// The VIP upgrade's 100-crystal cost is returned by its gift, leaving 100.
		assertEquals(100, PersonalData.personCrytalNum);
		open("center_person_head");
		assertEquals("personhead", GameHost.topName());
	}

	@Test
	public void gradeUpAndTheGradeTable() throws Exception {
		begin();
		// Grade 0 at experience level 1 with one crystal: the experience level is too low, but the
		// crystals are enough.
		ScriptLib.myplayer.grade = 0;
		ScriptLib.myplayer.exp_level = 1;
		PersonalData.personCrytalNum = 1;
		open("btn_grade");
		GameHost.enterName("Mimi");
		until("personinformation");
		GameHost.tap("player_grade_up");
		assertEquals(Arrays.asList("经验等级未达成"), print("grade up at exp level 1"));
		// Experience level 3 is enough for grade 1.
		ScriptLib.myplayer.exp_level = 3;
		GameHost.tap("player_grade_up");
		print("grade 1 for 1 crystal");
		assertEquals(1, ScriptLib.myplayer.grade);
		assertEquals(0, PersonalData.personCrytalNum);
		GameHost.tap("grade_look");
		until("gradecheck"); // after PersonInformation's out animation
		List<String> names = GameHost.validNames(UIManager.currentForm());
		print("grade table");
		assertEquals("gradecheck", GameHost.topName());
		// The grade table ticks grade 1 only.
		assertTrue(names.contains("label_gou1") && !names.contains("label_gou2"));
		GameHost.tap("continue2");
		until("personinformation");
	}

	@Test
	public void redeemCodeEmptyAndWrong() throws Exception {
		begin();
		GameHost.tap("btn_code");
		// Confirming with no text gives the empty-code toast.
		GameHost.dialog(1);
		GameHost.frames(130); // setMessage's 2-second lock
		GameHost.tap("btn_code");
		// A code the game does not accept gives the wrong-code toast.
		HlgeActivity.e_t.setText("ABC123");
		GameHost.dialog(1);
		assertEquals(Arrays.asList("兑换码不能为空！", "兑换码错误！"), print("empty code, then a wrong one"));
	}

	@Test
	public void moreGamesChallengeAndExit() throws Exception {
		begin();
		GameHost.tap("main_move");
		GameHost.frames(70);
		GameHost.tap("moreGameBtn");
		GameHost.tap("btn_challenge");
		GameHost.tap("main_exit");
		assertEquals(Arrays.asList("Kestrel More Game . useWebView === ", "此模式即将开启!"), print("more games, challenge, exit"));
		// isCP stays false, and main_exit leaves an AlertDialog titled EXIT as the latest dialog.
		assertFalse(sc.game.pet.SeiverData.isCP);
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("EXIT", org.robolectric.Shadows.shadowOf(d).getTitle());
		GameHost.dialog(2); // RATE stays; YES would end the process
		assertFalse(d.isShowing());
	}
}
