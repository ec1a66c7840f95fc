package com.cl.cg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import sc.game.pet.GameHost;
import sc.lib.TestData;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

import static org.junit.Assert.*;

/**
 * Cut-scenes: sc.lib.ui.Cg.startCg runs the CG class the program registers (GameCG) on a CG that
 * the test writes in the format com.cl.cg.Cg reads (cg/stage_0/cg.binglobal and cg.bin).
 */
@RunWith(RobolectricTestRunner.class)
public class CgTest {
	static final int END = 20; // last key time; GameCG moves one time step every third frame

	/** Base row (class id, resource class, values per key, key count, start, end), then the keys. */
	static final short[][][] LINES = {
			{{0, 0, 11, 3, 0, END}, {0, 0, 0, 0, 1, 720, 1280, 0, 0, 0, 0x1F}, {10, 0, 0, 0, 1, 720, 1280, 0, 0, 1, 0x1F}, {END, 0, 0, 0, 1, 720, 1280, 0, 0, 1, 0x1F}}, // screen, stage 1 from 10
			{{2, 0, 9, 2, 0, END}, {0, 10, 10, 1, 1, 0, 0, 0, 90}, {END, 10, 10, 1, 1, 0, 0, 0, 90}}, // image, rotated 90
			{{3, 0, 17, 2, 0, END}, {0, 100, 100, 2, 1, 0, 20, 1, -1, 0, 0, 0, 200, 40, 0, 0, 0}, {END, 100, 100, 2, 1, 0, 20, 1, -1, 0, 0, 0, 200, 40, 0, 0, 0}}, // text 0
			{{7, 0, 11, 2, 0, END}, {0, 0, 0, 3, 1, (short) 0xF800, 130, 2, 150, 60, 2}, {END, 20, 0, 3, 1, (short) 0xF800, 130, 2, 150, 60, 2}}, // line moving right
			{{9, 0, 8, 3, 0, END}, {0, 0, 0, 0, 1, 0, 0, 1}, {10, 0, 0, 0, 1, 0, 0, 0}, {END, 0, 0, 0, 1, 0, 0, 0}}, // sound on, off at 10
			{{8, 0, 13, 5, 0, END}, skip(0, 7), skip(5, 7), skip(10, 7), skip(15, 8), skip(END, 8)}, // skip area 300,600 120x80
	};

	static short[] skip(int t, int animationId) {
		return new short[] {(short) t, 0, 0, 4, 1, (short) animationId, 0, -1, 0, 300, 600, 120, 80};
	}

	static void writeCg() throws IOException {
		TestData.put("cg/stage_0/cg.binglobal", o -> {
			o.writeByte(1);
			o.writeUTF("Hello");
			o.writeByte(1);
			o.writeUTF("pic");
			o.writeByte(1);
			o.writeUTF("music.ogg");
			o.writeByte(2);
			o.writeShort(7); // animation ids 7 and 8 = the animations of stages 0 and 1
			o.writeShort(8);
		});
		TestData.put("cg/stage_0/cg.bin", o -> {
			o.writeShort(1); // one CG
			o.writeInt(0); // its block starts right after the offsets
			o.writeInt(0);
			o.writeByte(2); // two stages, one resource each: the editor animations "loading" and "person"
			o.writeShort(1);
			o.writeShort(1);
			o.writeShort(3);
			o.writeUTF("..\\Graphics\\Animation\\loading.xml");
			o.writeShort(3);
			o.writeUTF("..\\Graphics\\Animation\\person.xml");
			o.writeByte(LINES.length);
			for (short[][] l : LINES) {
				o.writeByte(l[0].length);
				for (short v : l[0])
					o.writeShort(v);
			}
			for (short[][] l : LINES)
				for (int k = 1; k < l.length; k++)
					for (short v : l[k])
						o.writeShort(v);
		});
	}

	static Cg start() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		writeCg();
		TestData.serve();
		sc.lib.ui.Cg.startCg(0);
		Form form = UIManager.currentForm();
		assertEquals(-1, form.id);
		java.lang.reflect.Field f = sc.lib.ui.Cg.class.getDeclaredField("cg");
		f.setAccessible(true);
		return (Cg) f.get(form);
	}

	static _CGobj line(Cg cg, int i) {
		return cg.CGTimeLineObj[i].pCGtimeObj;
	}

	/** Runs frames until the CG form is gone (stopCg closes it on a thread of its own). */
	static int framesUntilClosed(int limit) throws InterruptedException {
		int n = 0;
		while (n < limit && UIManager.currentForm().id == -1) {
			GameHost.frames(1);
			Thread.sleep(2);
			n++;
		}
		return n;
	}

	@Test
	public void playsItsTimelineAndClosesAtItsEnd() throws Exception {
		Cg cg = start();
		GameHost.frames(6); // time 2
		assertEquals(90, ((_CGimage) line(cg, 1)).rotate);
		assertEquals("Hello", ((_CGtexts) line(cg, 2)).pText);
		_CGline l = (_CGline) line(cg, 3);
		assertEquals((short) 0xF800, l.lineColor);
		assertTrue("the line moves with its keys", l.linebx > (130 << 8));
		assertTrue(((_CGSound) line(cg, 4)).isMusicOpen);
		assertNotNull(((_CGSkip) line(cg, 5)).CGplayer);
		GameHost.frames(3 * 10); // time 12
		assertFalse("the sound's key at time 10 closes it", ((_CGSound) line(cg, 4)).isMusicOpen);
		assertEquals("stage 0's animation after stage 1 loads", "loading", ((_CGSkip) line(cg, 5)).CGplayer.anim._name);
		GameHost.frames(3 * (END - 12));
		assertEquals("still open at the last key", -1, UIManager.currentForm().id);
		assertEquals("stage 1's animation", "person", ((_CGSkip) line(cg, 5)).CGplayer.anim._name);
		assertTrue(framesUntilClosed(60) < 60);
		assertEquals("main", GameHost.topName());
		for (int i = 0; i < 200 && cg.CGTimeLineObj != null; i++)
			Thread.sleep(5); // the closing thread disposes the form after taking it off the stack
		assertNull("closing disposed the timeline", cg.CGTimeLineObj);
	}

	@Test
	public void aTapOnTheSkipAreaEndsItEarly() throws Exception {
		Cg cg = start();
		GameHost.frames(3);
		GameHost.touch(360, 640);
		assertTrue(framesUntilClosed(30) < 30);
		assertTrue(cg.CGbaseInfo.CGtimeIndex < END);
		assertEquals("main", GameHost.topName());
	}
}
