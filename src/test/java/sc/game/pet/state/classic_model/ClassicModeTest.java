/*
 * Runs each classic-mode job from the menu's play button to its result. The helpers can put a
 * saved run (score, stage and board) into LocalDB so that play opens Resume first. They advance
 * frames until a form or condition holds, and they tap board cells by pixel position. The tests
 * cover the first pop and props, pause and quit, resume, give-up settlement and ranking,
 * experience and grade upgrades, and the ranking tabs.
 */
package sc.game.pet.state.classic_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;
import sc.game.pet.PersonalData;
import sc.game.pet._Constant;
import sc.game.pet.obj.Group;
import sc.game.pet.script.ScriptLib;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

/** The classic-mode jobs, each from the main menu's play button (code 50) to its result. */
@RunWith(RobolectricTestRunner.class)
public class ClassicModeTest {

	/** A board with no two same-coloured neighbours: every tap is refused and the run is stuck. */
	static int[][] stuckBoard() {
		// (i + 2j) % 5 differs by 2 from the right neighbour and by 1 from the one below, modulo
		// 5, so no two neighbours ever share a colour.
		int[][] b = new int[10][10];
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				b[i][j] = (i + 2 * j) % 5;
		return b;
	}

	static void until(String what, BooleanSupplier c) {
		// Runs up to 1500 frames and stops early once the condition holds; the assertion checks
		// again and adds a report on failure.
		for (int i = 0; i < 1500 && !c.getAsBoolean(); i++)
			GameHost.frames(1);
		assertTrue(what + "\n" + GameHost.report(what), c.getAsBoolean());
	}

	static String top() {
		return GameHost.topName();
	}

	static GameForm game() {
		return ScriptLib.gameForm;
	}

	static void tapCell(int row, int col) {
		// Cells are 68 px from the board's offset, and +34 hits the centre: row 0, column 5 gives
		// x = BOX_DIS_WIDTH + 374.
		GameHost.touch(_Constant.BOX_DIS_WIDTH + 68 * col + 34, _Constant.BOX_DIS_HEIGHT + 68 * row + 34);
	}

	/** Main menu; with a saved run (score, stage, board) when board is not null. */
	static void menu(int score, int stage, int[][] board) {
		GameHost.startAtMenu();
		if (board != null) {
			// The saved score is a JSON string read back when the run resumes.
			LocalDB.setString("savedScore", "{\"score\":" + score + ",\"stage\":" + stage + ",\"isPass\":false,\"fail\":false}");
			LocalDB.set("savedArray", board);
			LocalDB.setBoolean("stagemove", false);
		}
	}

	/** Play (or continue the saved run) until the board takes taps or the run is over. */
	static void play(boolean resume) {
		GameHost.tap("play");
		if (resume) {
			// A saved run makes play open Resume first.
			until("Resume opens", () -> "resume".equals(top()));
			GameHost.frames(40);
			GameHost.tap("resume_continue");
		}
		ready();
	}

	static void ready() {
		// A board counts as ready once it takes taps or the run is already over, which a stuck
		// board can reach at once.
		until("board ready", () -> game() != null && (game().gamerun.dogame || game().gamerun.gameover));
	}

	@Test
	public void playPopsGroupsAndOffersProps() {
		menu(0, 0, null);
		SoundManager.musicOn = false;  // as PaymentJoy.isMusicon() leaves it with music off
		ScriptLib.isShowMusic = false;
		GameHost.tap("play");
		// With music off and the prompt not yet shown, play asks about music first.
		until("Music prompt", () -> "music".equals(top()));
		GameHost.frames(40);
		GameHost.tap("music_on");
		ready();
		assertTrue(SoundManager.musicOn);
		GameRun run = game().gamerun;
		int row = -1, col = -1;
		// Finds the first horizontal pair of the same colour; j stops at 8 so that j + 1 stays on
		// the board.
		for (int i = 0; i < 10 && row < 0; i++)
			for (int j = 0; j < 9 && row < 0; j++)
				if (run.boxArray[i][j].actionId == run.boxArray[i][j + 1].actionId) {
					row = i;
					col = j;
				}
		// n is Group.count less one. The expected score is 5·n², so a pair (n = 2) gives 20.
		Group.init(run.boxArray);
		Group.matchUp(row, col);
		int n = Group.count - 1;
		tapCell(row, col);
		GameHost.frames(60);
		System.out.println(GameHost.report("pop of " + n + " at " + row + "," + col + ": score " + game().score
				+ ", stage " + game().stage + ", target " + game().targetscore));
		assertEquals(5 * n * n, game().score);
		// Stage 1's target is 1000.
		assertEquals(1000, game().targetscore);

		PersonalData.personCrytalNum = 0;
		GameHost.tap("prop1");
		System.out.println(GameHost.report("prop 1 with no hammer and no crystals"));
		assertEquals(18, UIManager.currentForm().id);
		// Closing form 18 directly lets pause take the next tap.
		UIManager.closeForm(18);
		GameHost.frames(2);
		GameHost.tap("pause");
		assertEquals("pause", top());
	}

	@Test
	public void pauseTogglesMusicContinuesAndQuitsSavingTheRun() {
		menu(0, 0, null);
		play(false);
		GameHost.tap("pause");
		GameHost.frames(60);
		boolean music = SoundManager.musicOn;
		// Two taps toggle the music and then restore it.
		GameHost.tap("music");
		assertEquals(!music, SoundManager.musicOn);
		GameHost.tap("music");
		GameHost.tap("pause_continue");
		until("back to the game", () -> "gameform".equals(top()));
		GameHost.tap("pause");
		GameHost.frames(60);
		GameHost.tap("pause_quit");
		GameHost.toMainMenu();
		assertEquals("main", top());
		System.out.println(GameHost.report("pause, quit: savedScore " + LocalDB.getString("savedScore")));
		// Quitting saves stage 1 and the 10-row board.
		assertEquals(1, SaveGameRun.getGameScore().optInt("stage"));
		assertEquals(10, ((int[][]) LocalDB.get("savedArray")).length);
	}

	@Test
	public void resumeContinuesTheSavedBoard() {
		int[][] board = stuckBoard();
		// The two 4s at the bottom left are the only pair: (8,0) is 3, (8,1) is 0 and (9,2) is 3.
		board[9][0] = board[9][1] = 4;
		menu(120, 2, board);
		play(true);
		System.out.println(GameHost.report("resume: score " + game().score + ", stage " + game().stage));
		assertEquals(120, game().score);
		assertEquals(2, game().stage);
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				assertEquals(board[i][j], game().gamerun.boxArray[i][j].actionId);
	}

	@Test
	public void gameOverGiveUpSettlesAndRanks() {
		menu(500, 1, stuckBoard());
		GameHost.tap("btn_center"); // the player is named first, so the settlement asks for no name
		GameHost.frames(60);
		GameHost.enterName("Mimi");
		GameHost.until("gamecenter");
		GameHost.back();
		GameHost.toMainMenu();
		play(true);
		// The stuck board goes straight to GameOver.
		until("GameOver", () -> "gameover".equals(top()));
		GameHost.frames(60);
		GameHost.tap("gameover_giveup");
		// Waiting for settle_ok to be valid, not just for the form, ensures the settlement has
		// finished before the tap.
		until("GameSettle", () -> "gamesettle".equals(top()) && ScriptLib.gamesettle.findByName("settle_ok").isValid());
		System.out.println(GameHost.report("give up: score " + game().score + ", stage " + game().stage
				+ ", best " + ScriptLib.bestScore_Settle));
		// The saved score of 500 becomes the settlement's best.
		assertEquals(500, ScriptLib.bestScore_Settle);
		GameHost.tap("settle_ok");
		until("PlayerRank, then InterTitle (the local SeiverData gives no list)", () -> "intertitle".equals(top()));
		GameHost.frames(60);
		// Back closes InterTitle and shows PlayerRank beneath it.
		GameHost.back();
		until("PlayerRank", () -> "playerrank".equals(top()));
		GameHost.tap("rank_close");
		GameHost.toMainMenu();
		assertEquals("main", top());
		System.out.println(GameHost.report("ranking closed"));
	}

	@Test
	public void settleWithExperienceOpensExperienceUpgradeThenUpGrade() {
		menu(500, 3, stuckBoard());
		ScriptLib.patten_Nomal_exp = 34 + 42;  // what stages 1 and 2 gave this run
		play(true);
		until("GameOver", () -> "gameover".equals(top()));
		GameHost.frames(60);
		GameHost.tap("gameover_giveup");
		until("ExperienceUpgrade", () -> "experienceUpgrade".equals(top()) && ScriptLib.experienceUpgrade.findByName("btn_ok").isValid());
		System.out.println(GameHost.report("settle with 76 exp: exp level " + ScriptLib.myplayer.exp_level));
		// 76 experience gives experience level 3.
		assertEquals(3, ScriptLib.myplayer.exp_level);
		GameHost.tap("btn_ok");
		until("UpGrade", () -> "upgrade".equals(top()) && ScriptLib.upgrade.findByName("player_grade_up").isValid());
		PersonalData.personCrytalNum = 0;
		GameHost.tap("player_grade_up"); // too few crystals: the charge offer, then UpGrade takes taps again
		until("GameMessage", () -> "gamemessage".equals(top()));
		GameHost.frames(60);
		GameHost.tap("btn_messagecancle");
		until("UpGrade", () -> "upgrade".equals(top()));
		// One crystal is enough: the grade goes from 0 to 1 and the crystals drop to 0.
		PersonalData.personCrytalNum = 1;
		GameHost.tap("player_grade_up");
		until("GameSettle", () -> "gamesettle".equals(top()));
		System.out.println(GameHost.report("grade up: grade " + ScriptLib.myplayer.grade + ", crystals " + PersonalData.personCrytalNum));
		assertEquals(1, ScriptLib.myplayer.grade);
		assertEquals(0, PersonalData.personCrytalNum);
	}

	@Test
	public void rankingFromResumeSwitchesTabsAndReturns() {
		menu(500, 1, stuckBoard());
		GameHost.tap("play");
		GameHost.frames(40);
		// Ranking from Resume asks for a name first, because none is set.
		GameHost.tap("resume_rank");
		until("the name prompt", () -> "gameperson".equals(top()));
		GameHost.frames(60);
		GameHost.enterName("Mimi");
		until("InterTitle over PlayerRank", () -> "intertitle".equals(top()));
		GameHost.frames(60);
		GameHost.back();
		until("PlayerRank", () -> "playerrank".equals(top()));
		// Each tab shows only its own components.
		GameHost.tap("reward_list");
		assertTrue(GameHost.validNames(UIManager.currentForm()).contains("label_reward1_item"));
		GameHost.tap("rank_list");
		assertTrue(GameHost.validNames(UIManager.currentForm()).contains("label_listview"));
		assertFalse(GameHost.validNames(UIManager.currentForm()).contains("label_reward1_item"));
		GameHost.tap("rank_close");
		// Closing the ranking returns to Resume, where it was opened.
		until("Resume", () -> "resume".equals(top()));
		System.out.println(GameHost.report("ranking closed"));
	}
}
