/*
 * Feeds reward codes straight to SeiverData and checks the player, SaveData and the toasts.
 * addUserItem applies one type_id_amount code, getReward applies a list of codes each ended by a
 * comma, and giveUserReward applies the data list of a JSON answer only when its status is "1".
 * @Before restarts at the menu, so each test counts from its own baseline.
 */
package sc.game.pet;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Player;
import sc.game.pet.script.ScriptLib;
import sc.lib.tool.LocalDB;

/** Rewards from a code (SeiverData's local calls): type_id_amount, a comma list, a server answer. */
@RunWith(RobolectricTestRunner.class)
public class RewardCodeTest {
	/**
	 * Set in start after the restart, so it always holds the player of the current run.
	 */
	Player p;

	@Before
	public void start() {
		GameHost.startAtMenu();
		p = ScriptLib.myplayer;
	}

	/** One code, then a frame for its toast (AppActivity.setMessage goes through the activity's handler). */
	static void code(String c) {
		SeiverData.addUserItem(c);
		GameHost.frames(1);
	}

	@Test
	public void eachKindOfCode() {
		int crystals = PersonalData.personCrytalNum, balloons = p.propList[1][1];
		assertEquals(0, p.getPlayerPro(1, 1)); // pet 1 locked at the start
		code("1_1_10"); // crystals
		code("1_7_2"); // prop 7: balloons
		code("1_4_1"); // pet 1 unlocked, at level 1
		code("1_3_1"); // pet 0 is unlocked already
		code("2_4_2"); // pet 1 two levels up
		code("2_4_9"); // capped at 5
		code("2_4_1");
		// Opening levels up to 10 sets openLevelIndex to 8, since the highest open level is
		// openLevelIndex + 2.
		code("3_1_10"); // levels open up to 10
		code("3_0_20"); // level 20 opened
		assertEquals(Arrays.asList("您已获得钻石10个！", "您已获得气球2个！", "您获得库拉卡！", "您已解锁多多！", "库拉卡升到3级！", "库拉卡升到5级！",
				"库拉卡已满级！", "已开启到第10关", "已开启第20关"), GameHost.newToasts());
		assertEquals(crystals + 10, PersonalData.personCrytalNum);
		assertEquals(crystals + 10, LocalDB.getInt("personCrytalNum"));
		assertEquals(balloons + 2, p.propList[1][1]);
		assertEquals(1, p.getPlayerPro(1, 1));
		assertEquals(5, p.getPlayerPro(1, 2));
		assertEquals(8, SaveData.openLevelIndex);
		// Level 20 is opened through its own lock entry, index 19, without moving openLevelIndex.
		assertEquals(1, SaveData.levelLock[19]);
	}

	@Test
	public void aListAndAServerAnswer() {
		int crystals = PersonalData.personCrytalNum;
		SeiverData.getReward("1_1_5,1_6_1,");
		SeiverData.getReward("1_1_100"); // no comma: ignored
		SeiverData.giveUserReward("{\"status\":\"1\",\"data\":[\"1_1_3\"]}");
		SeiverData.giveUserReward("{\"status\":\"0\",\"data\":[\"1_1_50\"]}"); // refused
		GameHost.frames(1);
		// The 5 from the list and the 3 from the accepted answer make 8; the 100 and the 50 are
		// not added.
		assertEquals(crystals + 8, PersonalData.personCrytalNum);
		assertEquals(Arrays.asList("您已获得钻石5个！", "您已获得炸弹1个！", "您已获得钻石3个！"), GameHost.newToasts());
	}
}
