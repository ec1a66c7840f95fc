/*
 * Plays the level extras on the game's own forms, from the map or a briefing to each result. These
 * are the lose-and-relive offers, energy, strengthening, actor unlocks, the treasure box and the
 * money tree. toMap and toBriefing set save data and crystals before anything is touched.
 * loseLevel forces a loss either by running out of moves or by setting GameManager's end result.
 * The tests take form id 18 as the purchase dialog opened when crystals run short. print logs the
 * player's values at each step to the run's output.
 */
package sc.game.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import static sc.game.pet.GameHost.until;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.Treasure_box_form;
import sc.lib.tool.LocalDB;
import sc.lib.ui.UIManager;

/** The level extras, each job from the map or a level to its result (forms, values, LocalDB). */
@RunWith(RobolectricTestRunner.class)
public class LevelExtrasTest {

	/** A fresh start on the level map with the tutorials done (they hold every map button). */
	public static void toMap(int crystals) throws Exception {
		GameHost.startAtMenu();
		// All tutorials are marked done, VIP is cleared and crystals are set before the map opens,
		// so each test starts from the same wallet.
		Arrays.fill(SaveData.teach, true);
		PersonalData.person_VIP = 0;
		PersonalData.personCrytalNum = crystals;
		open("level");
		GameHost.frames(60);
	}

	/** Level 1's briefing (its node is at the bottom left of the map). */
	public static void toBriefing(int crystals) throws Exception {
		toMap(crystals);
		// Screen position of level 1's node; the briefing form must then come up.
		GameHost.touch(275, 1185);
		until("gamestart");
	}

	/**
	 * Level 1 lost: out of moves (style 0) through the game's own end check, or, for the other styles,
	 * the end check's result set on GameManager (lost, style); its end sequence opens the offer.
	 */
	public static void loseLevel(int style) {
		// Starts the level only if no gameplay exists yet, so a second loss in the same level
		// reuses the running one.
		if (ScriptLib.gameplay == null) {
			GameHost.tap("start");
			until("gameplay");
		}
		// No moves left, which the game's own end check turns into a loss.
		if (style == 0)
			ScriptLib.gameplay.curStep = 0;
		else {
			sc.game.pet.manager.GameManager m = ScriptLib.gameplay.gamemanager;
			// Sets the loss and both end flags together with the style, as the end check would.
			m.fial = m.gameend = m.dogameend = true;
			m.gameEndStyle = style;
		}
		until("gamelevelrelive");
	}

	/**
	 * The 60 frames let the next form finish opening before the caller checks it.
	 */
	public static void open(String button) {
		GameHost.tap(button);
		GameHost.frames(60);
	}

	public static void print(String what) {
		System.out.println(GameHost.report(what) + "crystals " + PersonalData.personCrytalNum + ", coins "
				+ ScriptLib.myplayer.getCoinsNum() + ", energy " + ScriptLib.myplayer.energy + "\n");
	}


	@Test
	public void reliveForCoinsThenGiveUp() throws Exception {
		toBriefing(0);
		// 100 coins pays exactly one relive: afterwards the balance is 0 and curStep is back at
		// 10.
		ScriptLib.myplayer.ModifyCoinsNumProcess(100);
		loseLevel(0);
		print("out of moves");
		open("levelrelive");
		print("relived for 100 coins");
		assertEquals("gameplay", GameHost.topName());
		assertEquals(10, ScriptLib.gameplay.curStep);
		assertEquals(0, ScriptLib.myplayer.getCoinsNum());
		// A second loss; giving up leads to gamelevelover, and reliveTime counts the one relive
		// taken.
		ScriptLib.gameplay.curStep = 0;
		until("gamelevelrelive");
		open("reliveexit");
		print("gave up");
		assertEquals("gamelevelover", GameHost.topName());
		assertEquals(1, ScriptLib.reliveTime);
	}

	@Test
	public void reliveOffersTimeAndProps() throws Exception {
		toBriefing(0);
		ScriptLib.myplayer.ModifyCoinsNumProcess(100);
		loseLevel(4);
		// Style 4 offers time: reliving adds 20 seconds to curTimeLimit.
		int time = ScriptLib.gameplay.curTimeLimit;
		open("levelrelive");
		print("relived for 20 seconds");
		assertEquals(time + 20, ScriptLib.gameplay.curTimeLimit);
		ScriptLib.myplayer.propList[2][1] = 0;
		loseLevel(1); // no group left to clear
		// After a style 1 loss the relive button is not among the valid ones, leaving only the
		// prop offers.
		assertFalse(GameHost.validNames(UIManager.currentForm()).contains("levelrelive"));
		open("relive_prop_1"); // no bomb and no crystals: the purchase dialog
		print("a bomb to go on, short of crystals");
		assertEquals(18, UIManager.currentForm().id);
		assertEquals(6, ScriptLib.ChargeBuyItemID);
		// Reports success for the payment the dialog opened; the next tap on the prop can then
		// take the bomb.
		PaymentLib.paymentBack(1, PaymentLib.gamePaymentIndex);
		GameHost.frames(2);
		open("relive_prop_1");
		print("bought crystals, took the bomb");
		assertEquals("gameplay", GameHost.topName());
		assertTrue(ScriptLib.relive);
		assertEquals(2, ScriptLib.gameplay.propIndex);
	}

	@Test
	public void coinsPackThroughPaymentPoint7() throws Exception {
		toBriefing(0);
		loseLevel(0);
		open("levelrelive"); // no coins: the coin pack
		assertEquals("buycoins", GameHost.topName());
		open("btn_ok");
		assertTrue(InterstitialAd.isShowing());
		// The coin pack is payment point 7. Closing the ad without paying leaves coins at 0 and
		// the pack form open.
		assertEquals(7, PaymentLib.paymentStyleID);
		GameHost.closeAd();
		print("coin pack, ad closed early");
		assertEquals("buycoins", GameHost.topName());
		assertEquals(0, ScriptLib.myplayer.getCoinsNum());
		open("btn_ok");
		GameHost.closeAd();
		// Reporting point 7 as paid gives 2000 coins and returns to the relive offer.
		PaymentLib.paymentBack(1, 7);
		GameHost.frames(60);
		print("coin pack paid");
		assertEquals("gamelevelrelive", GameHost.topName());
		assertEquals(2000, ScriptLib.myplayer.getCoinsNum());
	}

	@Test
	public void energyRefillOrThePurchaseDialog() throws Exception {
		toMap(100);
		// At 2 energy, refilling 3 points costs 15 crystals (100 - 15 = 85). At 0, refilling 5
		// would cost 25, more than the 24 held, so the purchase dialog opens and energy stays 0.
		ScriptLib.myplayer.energy = 2;
		open("energy");
		GameHost.tap("btn_ok");
		GameHost.frames(60);
		print("refilled 3 energy");
		assertEquals(5, ScriptLib.myplayer.energy);
		assertEquals(85, PersonalData.personCrytalNum);
		assertEquals("gameselect", GameHost.topName());
		ScriptLib.myplayer.energy = 0;
		PersonalData.personCrytalNum = 24;
		open("energy");
		open("btn_ok");
		print("refill of 5 energy, 24 crystals");
		assertEquals(18, UIManager.currentForm().id);
		assertEquals(10, ScriptLib.ChargeBuyItemID);
		assertEquals(0, ScriptLib.myplayer.energy);
	}

	@Test
	public void strengthenActorsAndProps() throws Exception {
		// 160 crystals: unlocking the third actor (100) and one upgrade (50) leave 10, too few for
		// the next upgrade.
		toBriefing(160);
		GameHost.tap("Streng");
		until("gamestreng");
		GameHost.tap("actor_grade_up"); // the third actor first
		until("actorstreng");
		GameHost.tap("actor_up");
		GameHost.tap("actor_up");
		print("third actor unlocked (100) and upgraded (50)");
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(2, 1));
		assertEquals(2, ScriptLib.myplayer.getPlayerPro(2, 2));
		assertEquals(10, PersonalData.personCrytalNum);
		open("actor_up");
		print("next upgrade, 10 crystals");
		assertEquals(18, UIManager.currentForm().id);
		assertEquals(2, ScriptLib.myplayer.getPlayerPro(2, 2));
		open("btn_messagecancle");
		GameHost.back();
		until("gamestreng");
		GameHost.tap("buyprop");
		until("buyprop");
		// Two bombs use the last 10 crystals; the third tap opens the purchase dialog instead.
		GameHost.tap("prop1_buy");
		GameHost.tap("prop1_buy");
		open("prop1_buy");
		print("two bombs for 10 crystals, the third refused");
		assertEquals(0, PersonalData.personCrytalNum);
		assertEquals(18, UIManager.currentForm().id);
		open("btn_messagecancle");
		GameHost.back();
		until("gamestreng");
		open("vip_grade_up");
		print("VIP offer");
		assertEquals("getreward", GameHost.topName());
	}

	@Test
	public void actorLockFromTheBriefing() throws Exception {
		toBriefing(0);
		// Kulaka is locked: with no crystals the unlock opens the purchase dialog. With exactly
		// 60, it succeeds, leaves 0 and returns to the briefing.
		GameHost.tap("actorright"); // Kulaka, locked
		GameHost.frames(30);
		open("start");
		assertEquals("actorlock", GameHost.topName());
		open("actor_lock");
		print("unlock Kulaka with no crystals");
		assertEquals(18, UIManager.currentForm().id);
		open("btn_messagecancle");
		PersonalData.personCrytalNum = 60;
		open("actor_lock");
		print("Kulaka unlocked for 60");
		assertEquals("gamestart", GameHost.topName());
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(1, 1));
		assertEquals(0, PersonalData.personCrytalNum);
	}

	@Test
	public void treasureBoxByStarsAndVip() throws Exception {
		toMap(100);
		// Box 1's claim flags and all stars are reset first, so only the rows these stars reach
		// can be claimed.
		Arrays.fill(Treasure_box_form.flag[0], false);
		Arrays.fill(SaveData.levelstars, 0);
		Arrays.fill(SaveData.levelstars, 0, 7, 3); // 21 stars on levels 1-7: the third row's threshold
		open("treasure_box1");
		until("treasure_box_form");
		open("btn2"); // level 6 scored under 5000: refused
		open("btn3");
		print("box 1: the stars row claimed, the score row refused");
		// Claiming the third row adds 5 crystals (100 to 105), sets only that row's flag and saves
		// the claim under boxreward.
		assertEquals(105, PersonalData.personCrytalNum);
		assertEquals(Arrays.toString(new boolean[] {false, false, true}), Arrays.toString(Treasure_box_form.flag[0]));
		assertTrue(LocalDB.isExistString("boxreward"));
		// VIP 1 costs 100 and leaves 5. VIP 2 needs more than 5, so the purchase dialog opens.
		open("btn4");
		print("VIP 1 for 100 crystals");
		assertEquals(1, PersonalData.person_VIP);
		assertEquals(5, PersonalData.personCrytalNum);
		open("btn4");
		print("VIP 2, 5 crystals");
		assertEquals(18, UIManager.currentForm().id);
	}

	@Test
	public void moneyTreeRipenCollectUpgrade() throws Exception {
		toMap(0);
		open("btn_moneytree");
		GameHost.tap("fruit2"); // two hours into twelve
		print("slot 2");
		// Answering button 1 ripens slot 2 at once; the next tap shows it ripe and collecting it
		// gives 2 crystals.
		GameHost.dialog(1);
		GameHost.tap("fruit2");
		print("slot 2 ripened now");
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("果实已成熟！", org.robolectric.Shadows.shadowOf(d).getMessage());
		GameHost.dialog(1);
		print("slot 2 collected");
		assertEquals(2, PersonalData.personCrytalNum);
		GameHost.tap("fruit2");
		// Button 2 upgrades the slot. FruitInitTime is read before leaving and must be unchanged
		// after the tree reopens, so reopening keeps the stored start time.
		GameHost.dialog(2);
		String saved = LocalDB.getString("FruitInitTime");
		GameHost.back();
		GameHost.frames(60);
		open("btn_moneytree");
		GameHost.tap("fruit2");
		print("slot 2 upgraded, the tree reopened");
		assertEquals("果实未成熟！", org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(saved, LocalDB.getString("FruitInitTime"));
	}
}
