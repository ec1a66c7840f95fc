/*
 * Drives level mode end to end under Robolectric. It taps through GameHost, and before touching a
 * form's widgets it uses until to wait for that named form to reach the top. The game's state is
 * static (SaveData, PersonalData, ScriptLib's forms and player), so every test starts with begin,
 * which restarts at the main menu and sets the tutorial flags. node and cell turn a level number
 * or a board cell into the screen point that GameHost.touch expects. play chains map, briefing and
 * board so a test receives the running GamePlay, and the assertions then read saved progress,
 * result forms and the encrypted LocalDB copies.
 */
package sc.game.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static sc.game.pet.GameHost.until;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.LuckyDraw;
import sc.game.pet.state.level_model.GamePlay;
import sc.game.pet.teach._Teach;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

/** Level mode from the main menu's level button: map, briefing, play, pause, result, gift, chests, tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LevelModeTest {

	/** A fresh start to the main menu; tutorialsDone marks every tutorial flag of SaveData.teach as seen. */
	static void begin(boolean tutorialsDone) throws Exception {
		GameHost.startAtMenu();
		Arrays.fill(SaveData.teach, tutorialsDone);
	}

	/**
	 * Reads a private field by reflection. getDeclaredField looks only at the object's runtime
	 * class itself, so a field declared in a superclass throws NoSuchFieldException.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Taps level n's node on the map, where the map draws it. */
	static void node(int n) throws Exception {
		// levelRect is zero-based, hence n - 1. The rect is in map space, so its centre is shifted
		// by the map's scroll offset and then scaled: centre (100, 200), offset (-20, 0) and scale
		// 1.5 tap at (120, 300).
		Rect r = ((Rect[]) field(ScriptLib.gameselect, "levelRect"))[n - 1];
		Point o = (Point) field(ScriptLib.gameselect, "mapOffset");
		float s = (Float) field(ScriptLib.gameselect, "scale");
		GameHost.touch((r.centerX() + o.x) * s, (r.centerY() + o.y) * s);
	}

	/** Taps the board cell at row r, column c (9 columns of 76 from x 18, rows of 64 from y 432). */
	static void cell(int r, int c) {
		// Aims at the cell's centre, half a cell in from its corner: cell(2, 4) taps x 18 + 304 +
		// 38 = 360 and y 432 + 128 + 32 = 592.
		GameHost.touch(18 + 76 * c + 38, 432 + 64 * r + 32);
	}


	/** From the main menu to level n's board, its start animations played. */
	static GamePlay play(int n) throws Exception {
		// Each tap is followed by until, so the next tap lands on the form that has just opened.
		GameHost.tap("level");
		until("gameselect");
		node(n);
		until("gamestart");
		GameHost.tap("start");
		until("gameplay");
		// The 400 frames let the board's start animations end before a test touches cells. The
		// returned object is the one that later assertions keep reading while the level plays.
		GameHost.frames(400);
		return ScriptLib.gameplay;
	}

	static String text(String name) {
		// Casts the named widget's texture to TextTexture, so this suits text widgets only; any
		// other texture type throws ClassCastException.
		return ((TextTexture) UIManager.currentForm().findByName(name).texture).getText();
	}

	static void print(String what) {
		GamePlay g = ScriptLib.gameplay;
		// Before a level has been played, gameplay is null and the score part is left out. Only
		// levels 1 and 2 of the save arrays are shown.
		System.out.println(GameHost.report(what) + (g == null ? "" : "score " + g.curScore + ", moves " + g.curStep + "\n")
				+ "SaveData: open " + SaveData.openLevelIndex + ", stars " + SaveData.levelstars[0] + "," + SaveData.levelstars[1]
				+ ", scores " + SaveData.levelScore[0] + "," + SaveData.levelScore[1] + "; crystals " + PersonalData.personCrytalNum
				+ ", coins " + ScriptLib.myplayer.getCoinsNum() + ", energy " + ScriptLib.myplayer.energy + "\n");
	}

	@Test
	public void mapShowsEnergyOpensOpenLevelsAndGoesHome() throws Exception {
		begin(true);
		ScriptLib.myplayer.energy = 2;
		ScriptLib.myplayer.starttime = System.currentTimeMillis() - 2500_000L; // two 20-minute periods and 100 s
		GameHost.tap("level");
		until("gameselect");
		print("map");
		assertEquals("4", text("energy_num"));
		// The third period has run 100 of its 1200 s, so the countdown shows 1100 s, that is
		// 18:20. The energy shown is the 2 set above plus the two finished periods.
		assertEquals("18:20", text("minute") + ":" + text("second"));
		node(3); // locked: openLevelIndex -1 opens level 1 only
		// Thirty frames give the locked tap time to open something; the map still on top shows
		// that nothing opened.
		GameHost.frames(30);
		assertEquals("gameselect", GameHost.topName());
		node(1);
		until("gamestart");
		assertEquals(1, ScriptLib.gamestart.levelId);
		GameHost.tap("gs_exit");
		until("gameselect");
		GameHost.back(); // the layout's onBack: the "back to the menu?" prompt
		until("music");
		print("map, Back");
	}

	@Test
	public void briefingShowsTheTargetAndChecksActorAndEnergy() throws Exception {
		begin(true);
		GameHost.tap("level");
		until("gameselect");
		node(1);
		until("gamestart");
		// The briefing pads the level number to two digits and shows level 1's score target.
		assertEquals("01", text("level_num"));
		assertEquals("2000", text("targetstep_scorenum"));
		GameHost.tap("actorright"); // actor 2 is locked (60 crystals)
		GameHost.frames(10);
		GameHost.tap("start");
		until("actorlock");
		print("locked actor");
		// Closes the lock notice directly through UIManager rather than through one of its
		// buttons.
		UIManager.closeForm(UIManager.currentForm().id);
		GameHost.tap("actorleft");
		GameHost.frames(10);
		// Even level 1, whose start costs no energy, is refused at zero energy; the energy shop
		// opens and a toast is shown.
		ScriptLib.myplayer.energy = 0;
		GameHost.tap("start");
		until("buyenergy");
		assertEquals(Arrays.asList("当前没有体力了"), GameHost.newToasts()); // "no energy left"
		print("no energy");
	}

	@Test
	public void levelOneWithItsTutorialPlaysToAThreeStarWinAndUnlocksLevelTwo() throws Exception {
		// The tutorial flags are left unseen, so each screen shows its teaching step.
		begin(false);
		GameHost.tap("level");
		until("gameselect");
		assertTrue(ScriptLib.gameselect.teach.teaching); // the first-visit overlay on level 1
		assertEquals(_Teach.TEACH_INDEX_FIRST, ScriptLib.gameselect.teach.getTeachIndex());
		node(1);
		until("gamestart");
		// Tapping the node marks the first tutorial as seen, and the briefing moves on to the star
		// tutorial.
		assertTrue(SaveData.teach[_Teach.TEACH_INDEX_FIRST]);
		assertEquals(_Teach.TEACH_INDEX_STAR, ScriptLib.gamestart.teach.getTeachIndex());
		GameHost.tap("start");
		until("gameplay");
		GameHost.frames(400);
		GamePlay g = ScriptLib.gameplay;
		assertEquals(_Teach.TEACH_INDEX_DES_BOX, g.teach.getTeachIndex());
		cell(7, 4); // outside the guided rectangle: refused
		// A refused tap costs no move; level 1 starts with 20.
		assertEquals(20, g.curStep);
		cell(2, 4); // the guided 3x3 group under the pet
		GameHost.frames(120);
		print("first pop");
		assertEquals(19, g.curStep);
		assertEquals(810, g.curScore); // 9 cells: 9 * 9 * 10
		assertEquals(_Teach.TEACH_INDEX_COLLECT_FRUIT, g.teach.getTeachIndex());
		cell(5, 4); // the 3x5 group under the pet: the pet falls out, the target is passed
		until("experienceUpgrade");
		print("won");
		// The win saves three stars, the best score and a success flag for level 1 at index 0.
		// openLevelIndex 0 now opens level 2, since the highest open level is openLevelIndex + 2.
		assertEquals(3, SaveData.levelstars[0]);
		assertEquals(g.curScore, SaveData.levelScore[0]);
		assertEquals(1, SaveData.levelSuccess[0]);
		assertEquals(0, SaveData.openLevelIndex);
		// The same progress is also written to LocalDB in encrypted form and reads back through
		// DataEncryption with the same argument, 11.
		assertEquals(0, DataEncryption.getInt(LocalDB.getString("openLevelIndex"), 11));
		assertTrue(DataEncryption.getString(LocalDB.getString("levelstars"), 11).startsWith("3,0,"));
		GameHost.tap("btn_ok");
		GameHost.frames(60);
		// After the result's OK, the level-over form offers the gift, next, replay and exit
		// buttons.
		assertTrue(GameHost.validNames(UIManager.currentForm()).containsAll(Arrays.asList("reward3starBtn", "level_next", "level_resume", "leveloverexit")));
		GameHost.tap("level_next"); // the map shows level 2 unlocking, then its briefing
		until("gamestart");
		print("next");
		assertEquals(2, ScriptLib.gamestart.levelId);
	}

	@Test
	public void resultLevelsUpThenGivesTheThreeStarGiftOnceAndLuckyChestsForAKeyOrACoinFee() throws Exception {
		begin(true);
		ScriptLib.myplayer.max_exp = 500; // experience level 5: grade 1 (level 3, 1 crystal) is offered
		ScriptLib.myplayer.setExpLevel();
		PersonalData.personCrytalNum = 10;
		play(1);
		cell(2, 4);
		GameHost.frames(120);
		cell(5, 4);
		until("experienceUpgrade"); // levels 0..4's rewards
		GameHost.tap("btn_ok");
		until("upgrade");
		// Grade 1 costs one crystal, taken when player_grade_up is tapped on the upgrade form.
		int crystals = PersonalData.personCrytalNum;
		GameHost.tap("player_grade_up");
		until("gamelevelover");
		assertEquals(1, ScriptLib.myplayer.grade);
		assertEquals(crystals - 1, PersonalData.personCrytalNum);
		crystals = PersonalData.personCrytalNum;
		GameHost.tap("reward3starBtn");
		until("reward3star");
		GameHost.tap("btn1");
		GameHost.tap("btn1"); // the gift is taken once
		assertEquals(crystals + 2, PersonalData.personCrytalNum);
		assertEquals(1, SaveData.also3StarReward[0]);
		GameHost.tap("reward_exit");
		until("gamelevelover");
		// ModifyCoinsNum takes a change, not a new value, so subtracting the current count always
		// leaves exactly 150: 320 coins get -170.
		ScriptLib.myplayer.ModifyCoinsNum(150 - ScriptLib.myplayer.getCoinsNum());
		GameHost.tap("btn_lucky");
		until("luckyDraw");
		for (int i = 1; i <= 6; i++)
			GameHost.tap("iteam" + i); // the six keys of a visit
		assertEquals(0, LuckyDraw.getKeysNum());
		int coins = ScriptLib.myplayer.getCoinsNum();
		GameHost.tap("iteam7"); // no key: 100 coins (a coin chest gives 1 to 3 back)
		int paid = coins - ScriptLib.myplayer.getCoinsNum();
		assertTrue(paid >= 97 && paid <= 100);
		coins = ScriptLib.myplayer.getCoinsNum();
		// After paying 97 to 100 of the 150, 50 to 53 coins are left, which is below the 100 a
		// keyless chest needs.
		GameHost.tap("iteam8"); // fewer than 100 coins: refused
		assertEquals(coins, ScriptLib.myplayer.getCoinsNum());
		print("chests");
	}

	@Test
	public void pauseResumesTogglesMusicRestartsAndQuitsToTheMap() throws Exception {
		begin(true);
		// Opens level 2 so that play(2) can reach it.
		SaveData.openLevelIndex = 0;
		GamePlay g = play(2);
		GameHost.tap("pause");
		until("levelpause");
		// Pausing clears the game manager's dogame flag, and resuming sets it again.
		assertFalse(g.gamemanager.dogame);
		// Two taps on music must bring the flag back to where it began, so the test holds for
		// either saved setting.
		boolean music = SoundManager.musicOn;
		GameHost.tap("music");
		assertEquals(!music, SoundManager.musicOn);
		GameHost.tap("music");
		assertEquals(music, SoundManager.musicOn);
		GameHost.tap("lp_resume");
		until("gameplay");
		assertTrue(g.gamemanager.dogame);
		GameHost.tap("pause");
		until("levelpause");
		// Restart goes to level 2's briefing rather than straight back to the board.
		GameHost.tap("lp_restart");
		until("gamestart");
		assertEquals(2, ScriptLib.gamestart.levelId);
		GameHost.tap("gs_exit"); // back to the paused board
		until("gameplay");
		GameHost.tap("pause");
		until("levelpause");
		GameHost.tap("lp_quit");
		until("gameselect");
		print("quit");
	}

	@Test
	public void levelTwoRefusesALoneTilePopsAPairAndIsLostWhenItsMoveIsSpent() throws Exception {
		begin(true);
		SaveData.openLevelIndex = 0;
		GamePlay g = play(2);
		assertEquals(5, ScriptLib.myplayer.energy); // levels 1 to 5 cost no energy
		cell(7, 4); // a checkerboard tile has no neighbour of its colour
		// The refused tap leaves level 2's single move unspent.
		assertEquals(1, g.curStep);
		cell(8, 0); // the pair at the bottom left, with the level's one move
		until("gamelevelrelive"); // below the target: the relive offer
		assertEquals(0, g.curStep);
		GameHost.tap("reliveexit");
		until("gamelevelover");
		print("lost");
		assertEquals(40, g.curScore); // 2 * 2 * 10
		List<String> valid = GameHost.validNames(UIManager.currentForm());
		// A loss offers replay only: there is no next button and no star table.
		assertTrue(valid.contains("level_resume") && !valid.contains("level_next") && !valid.contains("star_table"));
		// No stars are saved and no further level opens.
		assertEquals(0, SaveData.levelstars[1]);
		assertEquals(0, SaveData.openLevelIndex);
		GameHost.tap("level_resume"); // replay: level 2's briefing again
		until("gamestart");
		assertEquals(2, ScriptLib.gamestart.levelId);
	}
}
