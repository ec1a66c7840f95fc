/*
 * Starts the game to the main menu while capturing standard error, then scans the captured output
 * for printed throwables. It also checks that the top form is Main with its expected buttons and
 * that no log entry carries a throwable. A second test presses back on the menu and expects an
 * exit dialog while the activity keeps running.
 */
package sc.game.pet;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import sc.game.pet.state.Main;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

import static org.robolectric.Shadows.shadowOf;

/** The launcher activity starts the game through splash and loading to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theStartReachesTheMainMenuWithNoExceptionLogged() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes every printed line reach the buffer before it is read.
		System.setErr(new PrintStream(printed, true));
		try {
			GameHost.start();
			GameHost.toMainMenu();
		} finally {
			// Restoring in finally keeps later output out of the buffer even when start-up throws.
			System.setErr(err);
		}
		// A line counts as a throwable head when it begins with a dotted class name ending in
		// Exception or Error. Stack-frame lines begin with whitespace and "at", so they never
		// match.
		for (String line : printed.toString().split("\n")) // the one expected: PluginConfig's missing raw/cf
			assertFalse(line, line.matches("^[\\w.$]+(Exception|Error)\\b.*") && !line.endsWith("FileNotFoundException: raw/cf"));
		Form top = UIManager.currentForm();
		assertTrue(top instanceof Main);
		assertEquals("main", top.name);
		assertEquals(33, top.id);
		// Exactly one form on the stack means the menu is the root and nothing is open above it.
		assertEquals(1, GameHost.stack().length);
		List<String> valid = GameHost.validNames(top);
		for (String b : new String[] { "play", "level", "btn_challenge", "lucky", "main_shop", "main_move", "vipbtn",
				"sign", "btn_code", "btn_activity", "btn_center", "btn_grade", "main_exit" })
			assertTrue(b + " in " + valid, valid.contains(b));
		// Besides printed output, any log entry that carries a throwable also fails the test.
		for (ShadowLog.LogItem l : ShadowLog.getLogs())
			assertNull(l.tag + ": " + l.msg, l.throwable);
	}

	@Test
	public void backOnTheMainMenuAsksWhetherToExit() {
		GameHost.startAtMenu();
		GameHost.back(); // Main.pointEvent(1) -> PaymentJoy.preExitGame -> Facade.onQuit
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d != null && d.isShowing());
		assertEquals("EXIT", shadowOf(d).getTitle());
		// The dialog only asks: the menu stays on top and the activity is not finishing.
		assertEquals("main", GameHost.topName());
		assertFalse(GameHost.activity.isFinishing());
	}
}
