/*
 * Checks level mode's rules by setting game state directly instead of playing through. It parses
 * the 60 level files with Level, forces the move and time counters to their end, reopens
 * GameLevelOver with chosen scores, and moves Player's energy clock back. It reuses
 * LevelModeTest's begin, play and cell, so it shares that class's static state and restarts at the
 * menu before each part.
 */
package sc.game.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Level;
import sc.game.pet.obj.Player;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.level_model.GamePlay;
import sc.lib.ui.UIManager;

/** The rules level mode rests on: level files, win and loss checks, stars, unlocking, energy. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {

	@Test
	public void everyLevelFileParsesToAPlayableScoreLevel() throws Exception {
		LevelModeTest.begin(true);
		for (int n = 1; n <= 60; n++) {
			Level l = new Level(n, false);
			String at = "level " + n;
			assertTrue(at, l.isPetRescureData);
			assertEquals(at, 9, l.tileMap.length);
			assertEquals(at, 9, l.tileMap[0].length);
			// Every twentieth level (20, 40, 60) is timed mode 6; all the others are move-limited
			// mode 3.
			assertEquals(at, n % 20 == 0 ? 6 : 3, l.gameMode);
			assertEquals(at, l.gameMode == 3, l.beMoveLimit);
			// Only the limit that belongs to the level's mode has to be positive.
			assertTrue(at, (l.gameMode == 3 ? l.moveLimit : l.timeLimit) > 0);
			// There are three strictly rising score targets, one per star.
			assertTrue(at, 0 < l.scoreTargets[0] && l.scoreTargets[0] < l.scoreTargets[1] && l.scoreTargets[1] < l.scoreTargets[2]);
		}
	}

	@Test
	public void movesOrTimeRunningOutBelowTheTargetOffersARelive() throws Exception {
		LevelModeTest.begin(true);
		SaveData.openLevelIndex = 0;
		GamePlay g = LevelModeTest.play(2);
		// One move left, so the pop below is the last move.
		g.curStep = 1;
		LevelModeTest.cell(8, 0); // the last move pops the pair: 40 of 300 points
		GameHost.until("gamelevelrelive");
		assertEquals(0, g.curStep);
		UIManager.closeForm(UIManager.currentForm().id);

		LevelModeTest.begin(true);
		SaveData.openLevelIndex = 18;
		g = LevelModeTest.play(20); // timed: 90 s for 600 points
		assertFalse(g.level.beMoveLimit);
		// With two seconds left and three waited, the counter must stop at 0 and not go below it.
		g.curTimeLimit = 2;
		GameHost.waitSeconds(3);
		GameHost.until("gamelevelrelive");
		assertEquals(0, g.curTimeLimit);
	}

	@Test
	public void starsComeFromTheScoreAndAWinUnlocksTheNextLevelOnce() throws Exception {
		LevelModeTest.begin(true);
		SaveData.openLevelIndex = 0;
		GamePlay g = LevelModeTest.play(2); // targets 300, 600, 900
		// 700 passes 600 but not 900, so it earns two stars; 950 earns three; a later 100 leaves
		// both the stars and the best score at 950's values.
		int[][] runs = { { 700, 2, 700 }, { 950, 3, 950 }, { 100, 3, 950 } }; // score, stars kept, best kept
		for (int[] run : runs) {
			g.curScore = run[0];
			UIManager.openForm("GameLevelOver", "gamelevelover", true); // as GameManager opens it on a win
			GameHost.frames(5);
			assertEquals(run[1], SaveData.levelstars[1]);
			assertEquals(run[2], SaveData.levelScore[1]);
			assertEquals(1, SaveData.openLevelIndex); // level 3 opened by the first win only
			assertEquals(1, SaveData.levelLock[1]);
			UIManager.closeForm(UIManager.currentForm().id);
		}
	}

	@Test
	public void energyComesBackOnePerTwentyMinutesAndLevelsAfterFiveCostOne() throws Exception {
		LevelModeTest.begin(true);
		Player p = ScriptLib.myplayer;
		// calEnergy takes a change, not a new value: 5 - 1 = 4.
		p.calEnergy(-1); // from full: the timer starts
		assertEquals(4, p.energy);
		assertTrue(System.currentTimeMillis() - p.starttime < 5000);
		p.calEnergy(-2);
		p.starttime -= 2500_000L; // 41 min 40 s
		p.updateEnergy();
		assertEquals(4, p.energy);
		// Two full periods add 2, bringing energy back to 4, and being 100 s into the third leaves
		// 1100 s on subtime.
		assertEquals(1100, p.subtime);
		p.starttime -= 2400_000L; // two more periods: one is lost at the cap
		GameHost.frames(2); // each frame's update (AppActivity.LauncherRender)
		assertEquals(5, p.energy);
		assertEquals(0, p.starttime); // full: the timer stops
		// Opens levels up to 7, which is past the five free levels, so its start takes one energy.
		SaveData.openLevelIndex = 5;
		LevelModeTest.play(7);
		assertEquals(4, p.energy);
	}
}
