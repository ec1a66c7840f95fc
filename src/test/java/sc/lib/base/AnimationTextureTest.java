/*
 * Writes an animation file field by field in EditorLoader's binary layout, loads it into an
 * AnimationTexture and checks both the parsed geometry and the sequence played in each frame.
 * Frame and action tables are given as per-entry byte counts plus offsets into shared sprite and
 * sequence tables. play() records the current sequence before each paint, so the strings show how
 * seq advances once per game frame under each play mode.
 */
package sc.lib.base;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;
import sc.lib.HlgeHelper;
import sc.lib.animation.Animation;
import sc.lib.animation.Rect;

/**
 * An editor animation file, read by EditorLoader through ReadBinStream, played by AnimationTexture:
 * each sequence shows for its delay in frames, in play mode 1 (loop), 2 (n times) or 4 (fixed).
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationTextureTest {
	/**
	 * One module 10x20; frame 0 draws it at (0,0), frame 1 at (-5,4); action 0 plays frames 0,1,0
	 * for 2,1,1 ticks, action 1 plays frame 1; frame 1 has collide box 1 = (1,2,4,6).
	 */
	static byte[] smallAnimation() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bytes);
		o.writeByte(1); // version
		o.writeByte(0); // no texture
		o.writeShort(1); // modules: image, x, y, w, h
		o.writeByte(0); o.writeShort(0); o.writeShort(0); o.writeShort(10); o.writeShort(20);
		o.writeShort(0); o.writeShort(0); // no templates, one offset
		o.writeShort(0); // no template sprites
		o.writeShort(2); // frames: box indexes, sprite counts, sprite offsets
		// Box index pairs: {0,0} for frame 0 and {1,0} for frame 1, which points frame 1 at
		// collide box 1.
		o.write(new byte[] { 0, 0, 1, 0 });
		o.write(new byte[] { 1, 1 });
		// One sprite per frame; offsets 0, 1, 2 give frame 0 sprite 0 and frame 1 sprite 1.
		o.writeShort(0); o.writeShort(1); o.writeShort(2);
		o.writeShort(2); // sprites: flip, module, dx, dy, particle, effect, rotate mapping, skeleton
		for (int[] s : new int[][] { { 0, 0 }, { -5, 4 } }) {
			o.writeByte(0); o.writeShort(0); o.writeShort(s[0]); o.writeShort(s[1]);
			o.writeShort(0); o.writeShort(0); o.writeShort(0); o.writeShort(0);
		}
		o.writeShort(2); // actions: mech indexes, sequence counts, sequence offsets
		o.write(new byte[] { 0, 0 });
		o.write(new byte[] { 3, 1 });
		// Action 0 has 3 sequences and action 1 has 1; offsets 0, 3, 4 give action 0 sequences
		// 0..2 and action 1 sequence 3.
		o.writeShort(0); o.writeShort(3); o.writeShort(4);
		o.writeShort(4); // sequences: 4 shorts, delay byte, frame short
		for (int[] s : new int[][] { { 2, 0 }, { 1, 1 }, { 1, 0 }, { 1, 1 } }) {
			o.writeShort(0); o.writeShort(0); o.writeShort(0); o.writeShort(0); o.writeByte(s[0]); o.writeShort(s[1]);
		}
		o.writeShort(2); o.writeShort(0); // collide and attack boxes
		// Box 0 is all zero and box 1 is (1,2,4,6), so its width is 4 - 1 = 3 and its height is 6
		// - 2 = 4.
		for (int v : new int[] { 0, 0, 0, 0, 1, 2, 4, 6 })
			o.writeShort(v);
		o.writeShort(0); // no mechanisms
		o.writeShort(1); // rotate table: angle, scale x %, scale y %, colour
		o.writeShort(0); o.writeInt(100); o.writeInt(100); o.writeInt(-1);
		return bytes.toByteArray();
	}

	/** The sequence drawn in each of n frames; painting twice in a frame counts once. */
	static String play(AnimationTexture t, int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) {
			GameHost.frames(1);
			// seq is recorded before painting, so each character is the sequence about to be
			// drawn.
			s.append(t.seq);
			HlgeHelper.batch.begin();
			t.paint(HlgeHelper.batch, 100, 100);
			// The second paint in the same frame must not advance seq again.
			t.paint(HlgeHelper.batch, 100, 100);
			HlgeHelper.batch.end();
		}
		return s.toString();
	}

	@Test
	public void readsTheFileAndStepsThroughItsFramesInEachPlayMode() throws Exception {
		GameHost.start();
		File dir = Files.createTempDirectory("anim").toFile();
		File file = new File(dir, "probe");
		Files.write(file.toPath(), smallAnimation());
		AnimationTexture t = new AnimationTexture(file.getPath(), 0);
		// a.complete is checked only after this frame.
		GameHost.frames(1); // the loaded animation completes on the GL thread
		Animation a = t.anim;
		assertTrue(a.complete);
		assertEquals(2, a.actionCount);
		assertEquals(3, a.getSquenceCount(0));
		assertEquals(2, a.getFrameSequeceDalay(0, 0));
		Rect r = a.RE_GetCurFrameRect(1, false);
		assertEquals(-5, r.left);
		// Frame 1 draws the 10x20 module at (-5,4), so left = -5 and bottom = 4 + 20 = 24.
		assertEquals(24, r.bottom);
		assertEquals(10, r.width());
		Rect box = a.getCollideBox(0, 1);
		assertEquals(3, box.width());
		assertEquals(4, box.height());

		// Loop mode with delays 2, 1, 1 gives "0012" and then repeats it.
		assertEquals("00120012", play(t, 8));
		t.setPlayMode((byte) 2, (short) 2);
		// Mode 2 with a count of 2 plays the action twice and then stays on the last sequence, 2.
		assertEquals("0012001222", play(t, 10));
		t.setPlayMode((byte) 4, (short) 1);
		// Mode 4 with 1 stays on sequence 1.
		assertEquals("111", play(t, 3));
		t.setPlayMode((byte) 1);
		t.setAction((short) 1);
		// Action 1 has a single sequence, index 0.
		assertEquals("000", play(t, 3));
	}
}
