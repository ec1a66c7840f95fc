/*
 * Exercises the rules behind the level extras through their forms. It covers actor prices with one
 * crystal too few and the top level, prop counts on the relive and buy forms, money-tree ripening
 * and saved times, and treasure-box thresholds and single payment. Each test reaches its form
 * through LevelExtrasTest's helpers and then sets crystals, stars or times directly.
 */
package sc.game.pet.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sc.game.pet.LevelExtrasTest.open;
import static sc.game.pet.GameHost.until;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;
import sc.game.pet.LevelExtrasTest;
import sc.game.pet.PersonalData;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.TextTexture;
import sc.lib.ui.UIManager;

/** The rules under the level extras: prices and their refusals, the counts shown, ripening, box thresholds. */
@RunWith(RobolectricTestRunner.class)
public class LevelExtrasRulesTest {

	/**
	 * Reads the text of a named component on the top form; this throws when the component is
	 * missing or has no text texture.
	 */
	static String text(String name) {
		return ((TextTexture) UIManager.currentForm().findByName(name).texture).getText();
	}

	@Test
	public void actorPricesRefuseOneShortAndStopAtLevelFive() throws Exception {
		// 59 crystals is one short of the 60 needed to unlock.
		LevelExtrasTest.toBriefing(59);
		GameHost.tap("Streng");
		until("gamestreng");
		GameHost.tap("actor_grade_up");
		until("actorstreng");
		GameHost.tap("actorleft"); // Kulaka: 60 to unlock
		assertEquals("60", text("needcrytal"));
		// With 59 crystals the tap opens form 18, the purchase offer, and takes nothing.
		open("actor_up");
		assertEquals(18, UIManager.currentForm().id);
		assertEquals(59, PersonalData.personCrytalNum);
		assertEquals(0, ScriptLib.myplayer.getPlayerPro(1, 1));
		open("btn_messagecancle");
		// Exactly 60 is enough.
		PersonalData.personCrytalNum = 60;
		GameHost.tap("actor_up");
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(1, 1));
		assertEquals("40", text("needcrytal")); // its first upgrade
		// Setting the level to 5 directly reaches the top without paying.
		ScriptLib.myplayer.setPlayerPro(0, 2, 5);
		PersonalData.personCrytalNum = 100;
		// Draining earlier toasts leaves only the toasts from the next taps to compare.
		GameHost.newToasts();
		GameHost.tap("actorleft"); // Duoduo at level 5
		GameHost.tap("actor_up");
		assertEquals(Arrays.asList("已满级！"), GameHost.newToasts());
		// At the top level the tap shows only the toast; crystals and level stay as they were.
		assertEquals(100, PersonalData.personCrytalNum);
		assertEquals(5, ScriptLib.myplayer.getPlayerPro(0, 2));
	}

	@Test
	public void propCountsShowTheRowTheirButtonUses() throws Exception {
		LevelExtrasTest.toBriefing(5);
		ScriptLib.myplayer.propList[4][1] = 3; // balloons: the second prop
		// Losing the level opens the relive form.
		LevelExtrasTest.loseLevel(1);
		assertEquals("3", text("prop2_num"));
		// A prop with stock shows its count instead of a crystal price; prop 1 has none, so its
		// price shows.
		assertFalse(GameHost.validNames(UIManager.currentForm()).contains("prop2_crytal"));
		assertTrue(GameHost.validNames(UIManager.currentForm()).contains("prop1_crytal"));
		open("relive_prop_1"); // no bomb, but 5 crystals: allowed
		assertEquals("gameplay", GameHost.topName());
		// Choosing the first relive prop returns to play with propIndex 2.
		assertEquals(2, ScriptLib.gameplay.propIndex);
		LevelExtrasTest.toBriefing(5);
		ScriptLib.myplayer.propList[4][1] = 3;
		GameHost.tap("Streng");
		until("gamestreng");
		GameHost.tap("buyprop");
		until("buyprop");
		GameHost.tap("prop2_buy");
		assertEquals("4", text("prop2_num"));
		assertEquals(4, ScriptLib.myplayer.propList[4][1]);
		// One balloon takes all 5 crystals the briefing left, and the count goes from 3 to 4.
		assertEquals(0, PersonalData.personCrytalNum);
	}

	@Test
	public void fruitRipensAfterTwelveHoursAndKeepsItsTime() throws Exception {
		LevelExtrasTest.toMap(0);
		open("btn_moneytree");
		MoneyTree tree = ScriptLib.moneyTree;
		long now = System.currentTimeMillis() / 1000;
		// Times are in seconds: 5 s short of 12 hours is not ripe, and exactly 12 hours is.
		tree.FruitInitTime[0] = now - 12 * 3600 + 5;
		assertFalse(tree.IsTimeUp(1));
		tree.FruitInitTime[0] = now - 12 * 3600;
		assertTrue(tree.IsTimeUp(1));
		tree.reward(1); // one coin; the slot starts again
		assertEquals(1, ScriptLib.myplayer.getCoinsNum());
		// The reward restarts the slot's time, so it is no longer ripe.
		assertFalse(tree.IsTimeUp(1));
		for (int i = 0; i < 5; i++)
			tree.upgradeFruit(6); // level 5 is the top
		// A clone keeps the comparison from being made against the same array.
		long[] times = tree.FruitInitTime.clone();
		GameHost.back();
		GameHost.frames(60);
		open("btn_moneytree");
		// Reopening the tree keeps both the times and the levels.
		assertEquals(Arrays.toString(times), Arrays.toString(ScriptLib.moneyTree.FruitInitTime));
		assertEquals(5, ScriptLib.moneyTree.FruitLevel[5]);
	}

	@Test
	public void boxRowsOpenAtTheirThresholdAndPayOnce() throws Exception {
		LevelExtrasTest.toMap(0);
		// Clearing row 0's flags makes every box count as unpaid.
		Arrays.fill(Treasure_box_form.flag[0], false);
		Arrays.fill(SaveData.levelstars, 0);
		// Levels 1 to 7 at 3 stars give 21. The existing line drops level 7 to 2 stars for a total
		// of 20, which keeps box 1 closed; 21 opens it with state 1.
		Arrays.fill(SaveData.levelstars, 0, 7, 3);
		SaveData.levelstars[6] = 2; // 20 stars on levels 1-7
		assertEquals(0, Treasure_box_form.getTreasuerBoxState(0, 1));
		SaveData.levelstars[60 - 1] = 3; // stars past the box's levels do not count
		assertEquals(0, Treasure_box_form.getTreasuerBoxState(0, 1));
		SaveData.levelstars[6] = 3;
		assertEquals(1, Treasure_box_form.getTreasuerBoxState(0, 1));
		PersonalData.person_VIP = 2; // rewards times VIP + 1
		GameHost.tap("treasure_box1");
		until("treasure_box_form");
		// Two opens leave 15 crystals: the reward is paid only once, scaled by VIP 2 + 1 = 3.
		open("btn3");
		open("btn3");
		assertEquals(15, PersonalData.personCrytalNum);
		// After the claim, box 1 reads 0 and box 2 reads 1.
		assertEquals(1, Treasure_box_form.getTreasuerBoxState(0, 2));
		assertEquals(0, Treasure_box_form.getTreasuerBoxState(0, 1));
	}
}
