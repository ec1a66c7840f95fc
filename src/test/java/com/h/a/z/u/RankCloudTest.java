/*
 * Checks the rank and cloud-game calls of Facade and GoogleService by the toasts each call shows
 * and by the rows passed to the rank listener. Rank answers arrive on the calling thread, so they
 * can be counted right after the calls. getMyselfRank is expected to send nothing. GoogleService
 * is created and initialised directly, then used through ICloudService, separately from the
 * Facade's calls.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;

import com.h.a.z.u.google.GoogleService;
import com.h.a.z.u.rank.RankUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;

/** Ranks (Facade, RankUtil) and the cloud games calls (Facade, GoogleService): the first commit's own mock answers. */
@RunWith(RobolectricTestRunner.class)
public class RankCloudTest {
	/**
	 * Each listener call adds one row array, so the list's size counts the answered queries.
	 */
	final List<HashMap<String, String>[]> answers = new ArrayList<>();
	final RankUtil.IRankResultListener listener = ranks -> answers.add(ranks);

	@Before
	public void start() {
		GameHost.start();
		// Drains the toasts shown while starting, so each test's expected list begins empty.
		GameHost.newToasts();
	}

	@Test
	public void ranksTakeScoresAndAnswerRows() {
		Facade f = Facade.Instance();
		f.setRank("weekly", "Bo", 1200);
		f.setLevelRank("levels", "Bo", 7, 300);
		f.showRanklist();
		assertEquals(Arrays.asList("Set Acme Rank : weekly , Bo , 1200", "Set Acme Level Rank : levels , Bo , 7 , 300",
				"Show Kestrel Rank in webview"), GameHost.newToasts());
		f.getRank("weekly", 0, 10, true, listener); // answered at once, on this thread
		f.getLevelRank("levels", 7, 0, 10, false, listener);
		f.getMyselfRank("weekly", "Bo", true, listener); // never answered
		// Two of the three queries answer, each with 20 rows. Fixed cells (country of row 0, name
		// of row 6) and a last value in [0, 100) are checked in each.
		assertEquals(2, answers.size());
		for (HashMap<String, String>[] rows : answers) {
			assertEquals(20, rows.length);
			assertEquals("CN", rows[0].get("country"));
			assertEquals("lisi", rows[6].get("name"));
			double v = Double.parseDouble(rows[19].get("value"));
			assertTrue(v >= 0 && v < 100);
		}
		// No tags are set; weekly gets the title unknown and a left time of 100000.
		assertTrue(f.getRankTags().isEmpty());
		assertEquals("unknown", f.getRankTagTitle("weekly"));
		assertEquals(100000, f.getWeeklyRankLeftTime("weekly"));
	}

	@Test
	public void achievementsLeaderboardsSignInAndCloudSave() {
		Facade f = Facade.Instance();
		// hasAuthorised is false through the Facade, yet its toast is the first one expected;
		// every call below adds one toast in call order.
		assertFalse(f.hasAuthorised());
		f.signIn();
		f.unlockAchievement("a1");
		f.incrementAchievement("a2", 3);
		f.revealAchievement("a3");
		f.showAchievements();
		f.loadAchievements(null);
		f.submitScore("lb1", 99L);
		f.showLeaderBoards("lb1");
		f.showAllLeaderBoards();
		f.saveToCloud(1, "lv=7");
		f.loadFromCloud(1);
		f.signOut();
		assertEquals(Arrays.asList("Google Service Has Authorised", "Sign in ", "Unlock Achievement : a1",
				"Increment Achievement : a2 by steps : 3", "Reveal Achievement : a3", "Show All Achievements", "Load Achievements ",
				"Submit Score : 99 to : lb1", "Show LeaderBoard : lb1", "Show All LeaderBoards", "Save to cloud : 1 :: lv=7",
				"Load from cloud : 1", "Sign out "), GameHost.newToasts());
		assertNull(f.getHualeService()); // the Facade hands out no cloud service: GoogleService is made by its user
		ICloudService g = new GoogleService();
		// init on the activity returns true and the service then reports itself authorised. Each
		// call after that shows exactly one toast.
		assertTrue(g.init(GameHost.activity));
		assertTrue(g.hasAuthorised());
		g.signIn();
		g.unlockAchievement("a1");
		g.submitScore("lb1", 99L);
		g.showLeaderBoards("lb1");
		g.showAllLeaderBoards();
		g.saveToCloud(2, "lv=8");
		g.loadFromCloud(2);
		g.signOut();
		assertEquals(Arrays.asList("Initialize Google Service", "SignIn Google account", "Unlock Google LeaderBoards : a1",
				"Submit Google Score : 99", "Show Google LeaderBoards : lb1", "Show Google All LeaderBoards", "Save to Google cloud : lv=8",
				"Load from Google cloud : 2", "SignOut Google account"), GameHost.newToasts());
	}
}
