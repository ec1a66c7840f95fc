/*
 * Starts the game to the main menu, clears the captured log, then writes one settle record, one
 * consume record and one charge record through SendLog. It reads back every message under the log
 * tag, parses each one as JSON and checks the fields of each record. Item-cost pairs are expected
 * to come back as joined strings.
 */
package sc.game.pet;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sc.game.pet.script.ScriptLib;

/** SendLog's records: a JSON line each in the log (nothing is sent anywhere). */
@RunWith(RobolectricTestRunner.class)
public class SendLogTest {
	@Test
	public void settleConsumeAndChargeRecords() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		// Clearing after start-up leaves under this tag only the three records written below, so
		// the count of three can be exact.
		ShadowLog.clear();
		SendLog.addSettleLog(1, 500, 2, 1, new int[][] {{6, 2}, {7, 1}}, new int[0][], 3, 2);
		SendLog.addConsumeLog(6, SendLog.getConsumeHeroID(1, 2, 3, 4, 5, 6), 40);
		SendLog.addChargeLog(2, "1_1", 6, 1);
		List<JSONObject> r = new ArrayList<>();
		// A message may carry text before its JSON, so parsing starts at the first '{'.
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("发送日志"))
			r.add(new JSONObject(i.msg.substring(i.msg.indexOf('{'))));
		assertEquals(3, r.size());
		assertEquals(1, r.get(0).getInt("logid"));
		// The expected HeroID joins three values with underscores: the player id plus 3, player
		// property 2, and a trailing 3.
		assertEquals((ScriptLib.myplayer.getId() + 3) + "_" + ScriptLib.myplayer.getPlayerPro(2) + "_3", r.get(0).getString("HeroID"));
		// Each {id, count} pair becomes id_count_0, and the pairs are joined by commas:
		// {{6,2},{7,1}} gives "6_2_0,7_1_0". The empty second array gives "".
		assertEquals("6_2_0,7_1_0", r.get(0).getString("itemCosts"));
		assertEquals("", r.get(0).getString("items"));
		assertEquals(PersonalData.personCrytalNum, r.get(0).getInt("diamondNum"));
		assertEquals(2, r.get(1).getInt("logid"));
		// getConsumeHeroID joins its six arguments with underscores.
		assertEquals("1_2_3_4_5_6", r.get(1).getString("HeroID"));
		assertEquals(40, r.get(1).getInt("diamondNum"));
		assertEquals(3, r.get(2).getInt("logid"));
		assertEquals(6, r.get(2).getInt("money"));
		assertEquals(1, r.get(2).getInt("level"));
	}
}
