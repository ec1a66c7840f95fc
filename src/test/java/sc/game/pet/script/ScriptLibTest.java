/*
 * Checks ScriptLib's shared rules as the forms use them. A click code goes to the handler of the
 * form it was made on. customComponent builds a form by name and stores it in a static field. The
 * tests also cover text and colour tags, the random range, prop-use tallies, actor and VIP prices,
 * the daily reset, values saved across a restart, and the rename dialog's answers.
 */
package sc.game.pet.script;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sc.game.pet.GameHost;
import sc.game.pet.PersonalData;
import sc.game.pet.SendConstant;
import sc.game.pet.manager.SaveData;
import sc.lib.HlgeActivity;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;

/** ScriptLib: click routing, the form factory, and the rules of the shared methods the forms call. */
@RunWith(RobolectricTestRunner.class)
public class ScriptLibTest {
	/**
	 * Returns the latest dialog only while it is showing, so a dialog that was already dismissed
	 * counts as none.
	 */
	static AlertDialog shownDialog() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	@Test
	public void aClickCodeReachesTheHandlerOfTheFormItWasMadeOn() {
		GameHost.startAtMenu();
		GameHost.tap("main_move");
		// The frames let the menu's move finish before helpBtn is tapped.
		GameHost.frames(90);
		GameHost.tap("helpBtn");
		GameHost.frames(30);
		assertEquals("gamehelp", GameHost.topName());
		GameHost.tap("help_cancle"); // code 1: GameHelp closes itself (on Main 1 is exit, in the engine OPENFORM)
		GameHost.frames(30);
		assertEquals("main", GameHost.topName());
		assertNull(shownDialog()); // Main's exit question stays away
		GameHost.tap("play");
		// 300 frames give the game form time to load and take taps.
		GameHost.frames(300);
		GameHost.tap("pause"); // GameForm's handler is spelled PointEvent
		assertEquals("pause", GameHost.topName());
	}

	@Test
	public void customComponentBuildsTheMappedFormAndKeepsItsField() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		// Each entry reads "ClassName fieldName", and "-" marks a form that has no ScriptLib
		// field. "main" and "pause" also appear in lower case, so lookup by the lower-case name is
		// checked too.
		String[] map = { "Main main", "main main", "GameLoad gameload", "GameForm gameForm", "GameSelect gameselect",
				"GameStart gamestart", "GamePlay gameplay", "GameLevelPause gamelevelpause",
				"GameLevelRelive gamelevelrelive", "GameLevelOver gamelevelover", "Reward3star_form reward3star_form",
				"GameStreng gamestreng", "ActorStreng actorstreng", "ActorLock actorlock", "BuyProp form_buyprop",
				"BuyEnergy form_buyenergy", "BuyCoins buycoins", "Treasure_box_form treasure_box_form",
				"MoneyTree moneyTree", "LuckyDraw luckyDraw", "Pause pause", "pause pause", "Resume resumeform",
				"GameOver gameover", "GameSettle gamesettle", "PlayerRank playerrank", "UpRank uprank",
				"GameFight gamefight", "GameFight_PK gamefight_pk", "GameFight_Rank gamefight_rank",
				"Fight_PK_Over fight_pk_over", "Fight_Rank_Over fight_rank_over",
				"TipInChallengeMode tipInChallengeMode", "Shop shop", "Lucky luckyform", "Signing -",
				"GetReward getreward", "GameHelp gamehelp", "Music music", "GameCenter gamecenter",
				"PersonInformation personinformation", "GradeCheck gradecheck", "UpGrade upgrade",
				"ExperienceUpgrade experienceUpgrade", "GamePerson gameperson", "PersonHead personhead",
				"GameMessage gamemessage", "InterTitle -" };
		ScriptLib script = new ScriptLib();
		for (String m : map) {
			String[] p = m.split(" ");
			// getField finds only public fields, so every mapped field must be a public static of
			// ScriptLib.
			java.lang.reflect.Field field = p[1].equals("-") ? null : ScriptLib.class.getField(p[1]);
			// The form the game already holds is kept so it can be put back afterwards.
			Object open = field == null ? null : field.get(null);
			Component form = script.customComponent(null, p[0]);
			// The built class must carry the given name with its first letter upper-cased, so both
			// "pause" and "Pause" yield a class named Pause.
			assertEquals(p[0], Character.toUpperCase(p[0].charAt(0)) + p[0].substring(1), form.getClass().getSimpleName());
			if (field != null) {
				assertSame(p[0], form, field.get(null));
				field.set(null, open); // the game keeps its own forms
			}
		}
		// An unknown name yields null rather than an exception.
		assertNull(script.customComponent(null, "NoSuchForm"));
	}

	@Test
	public void textTagsNumbersAndPropCounts() {
		GameHost.start();
		GameHost.toMainMenu();
		Component label = new Component(null);
		// The last argument is an ARGB colour string. Setting the texture on a component hands
		// that colour to it, so "#ff804000" becomes 0xff804000.
		TextTexture t = new TextTexture(ScriptLib.setString("hi", 0, 30, 1, 0, "left", "#ff804000"));
		label.setTexture(t);
		assertEquals("hi", t.getText());
		assertEquals(0xff804000, label.color);
		// The digit tag gives an animation in place of text, so getText stays "".
		TextTexture digits = new TextTexture(ScriptLib.setTextrueNum("jd_dz", 4, "center"));
		new Component(null).setTexture(digits);
		assertNotNull(digits.anim);
		assertEquals("", digits.getText());

		boolean low = false, high = false;
		// With 300 draws both ends are almost certain to appear, which shows the bounds 3 and 5
		// are both inclusive.
		for (int i = 0; i < 300; i++) {
			int r = ScriptLib.random(3, 5);
			assertTrue(r >= 3 && r <= 5);
			low |= r == 3;
			high |= r == 5;
		}
		assertTrue(low && high);
		assertEquals(75, ScriptLib.getSuccess(3, 1));
		assertEquals(0, ScriptLib.getSuccess(0, 0));
		assertTrue(ScriptLib.targetScore(1) > 0 && ScriptLib.targetScore(2) > ScriptLib.targetScore(1));

		// Uses are tallied per prop: index 0 twice (1 + 2) and index 2 once give {6, 3} and {8,
		// 1}. Each row is the index plus 6 and the summed count, in order of first use.
		ScriptLib.levelLogInit();
		ScriptLib.addPropUse(0, 1);
		ScriptLib.addPropUse(2, 1);
		ScriptLib.addPropUse(0, 2);
		assertArrayEquals(new int[][] { { 6, 3 }, { 8, 1 } }, ScriptLib.propuse);
		// levelLogInit empties the tally.
		ScriptLib.levelLogInit();
		assertEquals(0, ScriptLib.propuse.length);
	}

	@Test
	public void actorsAndVipCostTheirPriceAndShortOfCrystalsOpenThePurchase() {
		GameHost.startAtMenu();
		PersonalData.personCrytalNum = 70;
		assertEquals(0, ScriptLib.myplayer.getPlayerPro(1, 1));
		assertTrue(ScriptLib.lockActor(1, 0, 0)); // 60 crystals
		assertEquals(10, PersonalData.personCrytalNum);
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(1, 1));
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(1, 2));
		assertFalse(ScriptLib.upGradeActor(1, 0, 0)); // level 1 -> 2 costs more than 10
		assertEquals(10, PersonalData.personCrytalNum);
		assertEquals(1, ScriptLib.myplayer.getPlayerPro(1, 2));
		// A refused upgrade records the upgrade as the charge style and opens the message form
		// that offers a purchase.
		assertEquals(SendConstant.CONSUME_UPGRADE_ACTOR, ScriptLib.ChargeStyleID);
		assertEquals("gamemessage", GameHost.topName());
		PersonalData.personCrytalNum = 1000;
		assertTrue(ScriptLib.upGradeActor(1, 0, 0));
		assertEquals(960, PersonalData.personCrytalNum); // level 1 -> 2 costs 40
		assertEquals(2, ScriptLib.myplayer.getPlayerPro(1, 2));

		PersonalData.person_VIP = 1;
		PersonalData.personCrytalNum = 500;
		ScriptLib.upVIPLevel(1, SendConstant.FORM_ID_TREASURE_BOX); // VIP 2: pays 220
		assertEquals(2, PersonalData.person_VIP);
		assertEquals(280, PersonalData.personCrytalNum);
		// The new VIP level is also written to LocalDB.
		assertEquals(2, LocalDB.getInt("person_VIP"));
		// Starting from 280 crystals: 280 − 400 + 200 = 80.
		ScriptLib.upVIPLevel(0, SendConstant.FORM_ID_GAME_CENTER); // VIP 3: pays 400, gets its 200
		assertEquals(80, PersonalData.personCrytalNum);
		ScriptLib.upVIPLevel(0, SendConstant.FORM_ID_GAME_CENTER); // at VIP_MAX: nothing
		assertEquals(3, PersonalData.person_VIP);
		assertEquals(80, PersonalData.personCrytalNum);
	}

	@Test
	public void theDailyResetRunsOncePerDayAndSavedValuesComeBackAtStart() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		// This format matches the loginTime string the game stores.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		assertEquals(today, LocalDB.getString("loginTime"));
		SaveData.showToFightTimes = 3;
		GameHost.waitSeconds(0.3); // the centre poller keeps checking: same day, no reset
		assertEquals(3, SaveData.showToFightTimes);
		// An old date makes the next poll see a new day: it resets the daily count and stores
		// today again.
		LocalDB.setString("loginTime", "2000-01-01");
		GameHost.waitSeconds(0.3);
		assertEquals(0, SaveData.showToFightTimes);
		assertEquals(today, LocalDB.getString("loginTime"));

		LocalDB.setInt("best_score", 1234);
		LocalDB.setInt("vip", 2);
		LocalDB.setBoolean("CollectTankLock", true);
		// serialize writes the store to its file, which the restart then reads back.
		LocalDB.serialize();
		// Clearing these fields first proves the values asserted later came from the file.
		ScriptLib.bestScore = 0;
		PersonalData.person_VIP = 0;
		SaveData.CollectTankLock = false;
		GameHost.start(); // the program starts again over the saved file
		GameHost.toMainMenu();
		assertEquals(1234, ScriptLib.bestScore);
		assertEquals(2, PersonalData.person_VIP);
		assertTrue(SaveData.CollectTankLock);
	}

	@Test
	public void changeNameTextAcceptsWithOneAndCancelsWithZero() {
		GameHost.startAtMenu();
		final List<Integer> answers = new ArrayList<>();
		// Clearing the nickname makes the name taken on acceptance the only source of the value
		// checked.
		ScriptLib.nickname = null;
		ScriptLib.changeNameText((type, source) -> answers.add(type));
		// One frame lets the dialog and its edit text appear before text is entered.
		GameHost.frames(1);
		HlgeActivity.e_t.setText("Kit");
		// Answering with 1 takes the typed name and passes 1 to the callback.
		GameHost.dialog(1);
		assertEquals("Kit", ScriptLib.nickname);
		ScriptLib.changeNameText((type, source) -> answers.add(type));
		GameHost.frames(1);
		HlgeActivity.e_t.setText("Rex");
		// Answering with 2 leaves the nickname as "Kit" and passes 0 to the callback.
		GameHost.dialog(2);
		assertEquals("Kit", ScriptLib.nickname);
		assertEquals(List.of(1, 0), answers);
	}
}
