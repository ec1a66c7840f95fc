/*
 * Checks the rules the classic jobs rest on, using ClassicModeTest's helpers and saved boards. It
 * covers pair pops and refused lone taps, hammer and brush prices, reaching a stage target,
 * continue costs with and without crystals, a saved run surviving a reload, starting over, and
 * best-score updates.
 */
package sc.game.pet.state.classic_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sc.game.pet.state.classic_model.ClassicModeTest.game;
import static sc.game.pet.state.classic_model.ClassicModeTest.menu;
import static sc.game.pet.state.classic_model.ClassicModeTest.play;
import static sc.game.pet.state.classic_model.ClassicModeTest.stuckBoard;
import static sc.game.pet.state.classic_model.ClassicModeTest.tapCell;
import static sc.game.pet.state.classic_model.ClassicModeTest.top;
import static sc.game.pet.state.classic_model.ClassicModeTest.until;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.script.ScriptLib;
import sc.lib.tool.LocalDB;
import sc.lib.ui.UIManager;

/** The rules the classic jobs rest on: taps, stage target, props and continue costs, the saved run, best scores. */
@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {

	@Test
	public void aPairPopsALoneBoxIsRefusedAndPropsCostCrystals() {
		int[][] board = stuckBoard();
		// These two 4s are the board's only pair.
		board[9][0] = board[9][1] = 4;
		menu(0, 1, board);
		play(true);
		// (0,5) has no same-coloured neighbour, so the tap is refused and the score stays 0.
		tapCell(0, 5);
		assertEquals(0, game().score);
		tapCell(9, 0);
		// A pair gives 5·2² = 20.
		assertEquals(20, game().score);
		// When the pair clears, the box above falls in: (8,0) was (8 + 0) % 5 = 3.
		until("the pair is gone", () -> game().gamerun.boxArray[9][0] != null && game().gamerun.boxArray[9][0].actionId == 3);

		PersonalData.personCrytalNum = 10;
		// With no stock of either prop, every use costs crystals.
		ScriptLib.myplayer.propList[0][1] = ScriptLib.myplayer.propList[1][1] = 0;
		GameHost.tap("prop1");  // the hammer
		assertTrue(game().useProp);
		tapCell(0, 5);
		// The hammer on a lone box scores 5 and takes 5 crystals, leaving 5, and useProp resets.
		assertEquals(25, game().score);
		assertEquals(5, PersonalData.personCrytalNum);
		assertFalse(game().useProp);

		GameHost.tap("prop2");  // the brush: a box, then a colour of the picker
		tapCell(5, 5);
		GameHost.tap("brushBox_3");
		// Picker index 3 gives colour 2, and the brush takes the last 5 crystals.
		assertEquals(2, game().gamerun.boxArray[5][5].actionId);
		assertEquals(0, PersonalData.personCrytalNum);
	}

	@Test
	public void reachingTheTargetSavesTheStageAndStartsTheNext() {
		int[][] board = new int[10][10];  // one colour: one tap clears the board, 5*100*100 points
		menu(0, 1, board);
		play(true);
		tapCell(5, 5);
		assertEquals(50000, game().score);
		until("stage 2", () -> game().stage == 2 && game().gamerun.dogame);
		assertEquals(52000, SaveGameRun.getLevelScore(1));  // with the 2000 bonus for a cleared board
		assertEquals(2, SaveGameRun.getGameScore().optInt("stage"));
		// Stage 1 gives 34 experience.
		assertEquals(34, ScriptLib.patten_Nomal_exp);
		// Stage 2's target is 3000.
		assertEquals(3000, game().targetscore);
		assertEquals(52000, ScriptLib.bestScore);
	}

	@Test
	public void continueCostsFiveCrystalsOrOpensThePurchase() {
		menu(500, 1, stuckBoard());
		play(true);
		until("GameOver", () -> "gameover".equals(top()));
		GameHost.frames(60);
		// 4 crystals is one short of the 5 a continue costs.
		PersonalData.personCrytalNum = 4;
		GameHost.tap("gameover_continue");
		assertEquals(18, UIManager.currentForm().id);
		assertEquals(4, PersonalData.personCrytalNum);
		PaymentLib.paymentBack(1, PaymentLib.gamePaymentIndex);  // the purchase of pack 1 (240 crystals) went through
		until("back in the game", () -> "gameform".equals(top()) && game().gamerun.dogame);
		// 4 + 240 − 5 = 239: the pack is credited, then the continue is paid.
		assertEquals(4 + 240 - 5, PersonalData.personCrytalNum);
		// reliveTime counts the continues used.
		assertEquals(1, game().gamerun.reliveTime);
		assertEquals(1, game().stage);
		assertEquals(0, game().score);  // the score saved before the stage (none)
	}

	@Test
	public void theSavedRunSurvivesARestartAndStartOverDropsIt() {
		menu(0, 0, null);
		play(false);
		GameHost.tap("pause");
		GameHost.frames(60);
		// The board is copied before quitting so it can be compared after the reload.
		int[][] before = new int[10][10];
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				before[i][j] = game().gamerun.boxArray[i][j].actionId;
		GameHost.tap("pause_quit");
		GameHost.toMainMenu();
		LocalDB.unserialize();  // the store as the next start reads it from its file
		play(true);
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				assertEquals(before[i][j], game().gamerun.boxArray[i][j].actionId);

		GameHost.tap("pause");
		GameHost.frames(60);
		GameHost.tap("pause_quit");
		GameHost.toMainMenu();
		GameHost.tap("play");
		GameHost.frames(40);
		// resume_new drops the saved run and starts at stage 1 with a score of 0.
		GameHost.tap("resume_new");
		until("a new game", () -> "gameform".equals(top()));
		assertEquals(1, game().stage);
		assertEquals(0, game().score);
	}

	@Test
	public void onlyAHigherScoreIsTheBestScore() {
		menu(500, 1, stuckBoard());
		// The earlier best of 600 is above the 500 this run ends with.
		ScriptLib.bestScore_Settle = 600;
		play(true);
		until("GameOver", () -> "gameover".equals(top()));
		GameHost.frames(60);
		GameHost.tap("gameover_giveup");
		until("GameSettle", () -> "gamesettle".equals(top()) && ScriptLib.gamesettle.findByName("settle_ok").isValid());
		assertEquals(600, ScriptLib.bestScore_Settle);
		// A lower score shows no best label and writes nothing under bestScore_Settle.
		assertFalse(ScriptLib.gamesettle.findByName("label_bestscore").isValid());
		assertFalse(LocalDB.isExistInt("bestScore_Settle"));
	}
}
