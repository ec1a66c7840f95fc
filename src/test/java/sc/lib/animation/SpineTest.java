/*
 * Plays the actions of Spine asset "26", chosen by index and by name, drawing one paint per frame,
 * and checks that isPlayOver turns true only once each action's half second has passed.
 */
package sc.lib.animation;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;
import sc.lib.HlgeHelper;

/** Spine (ported to spine 3.5): an action chosen by index or by name plays once, then reports isPlayOver. */
@RunWith(RobolectricTestRunner.class)
public class SpineTest {
	static void paint(Spine s, int frames) {
		for (int i = 0; i < frames; i++) {
			GameHost.frames(1);
			HlgeHelper.batch.begin();
			s.paint(HlgeHelper.batch, 360, 640);
			HlgeHelper.batch.end();
		}
	}

	@Test
	public void anActionByIndexOrByNamePlaysThenIsOver() {
		GameHost.start();
		Spine s = new Spine(null, "26"); // a0..a63, then named actions; each lasts 0.5 s
		s.setAction(3, false);
		assertEquals("a3", s.getAnimation().getName());
		// 20 frames fall short of the half second, and 35 go past it.
		paint(s, 20);
		assertFalse(s.isPlayOver());
		paint(s, 15);
		assertTrue(s.isPlayOver());
		// Choosing a new action resets isPlayOver.
		s.setAction("chuizi_4_02", false);
		assertEquals("chuizi_4_02", s.getAnimation().getName());
		assertFalse(s.isPlayOver());
		paint(s, 35);
		assertTrue(s.isPlayOver());
	}
}
