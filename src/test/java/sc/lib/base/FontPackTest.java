/*
 * Checks FontPack on the Robolectric host: three blank bitmaps 10, 20 and 30 pixels wide are
 * packed on a worker thread, and the texture appears only after GameHost runs a frame on the
 * thread that drew first. Batch keeps each glyph's drawn position, so the asserts check advances
 * and wraps.
 */
package sc.lib.base;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sc.game.pet.GameHost;

/**
 * FontPack packs glyph bitmaps into one texture (uploaded on the drawing thread) and draws text
 * glyph by glyph, wrapping lines at '\n' and at the width.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPackTest {
	/** Records where each glyph is drawn, as "x,y" pairs. */
	static class Batch extends SpriteBatch {
		final StringBuilder drawn = new StringBuilder();

		@Override
		public void draw(Texture t, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float r,
				int srcX, int srcY, int srcW, int srcH, boolean fx, boolean fy) {
			drawn.append((int) x).append(',').append((int) y).append(' ');
		}

		String take() {
			String s = drawn.toString().trim();
			drawn.setLength(0);
			return s;
		}
	}

	@Test
	public void packsOnAWorkerUploadsOnTheNextFrameAndDrawsWrappedText() throws Exception {
		GameHost.start();
		Batch batch = new Batch();
		final FontPack pack = new FontPack();
		pack.draw(batch, "", "", 0, 0, 0, 0, 1, 1, 0); // this thread draws
		for (int w : new int[] { 10, 20, 30 })
			pack.addImage(Bitmap.createBitmap(w, 12, Bitmap.Config.ARGB_8888));
		Thread worker = new Thread(() -> pack.pack(pack.packImage(new Paint())));
		worker.start();
		worker.join();
		assertNull(pack.texture);
		GameHost.frames(1);
		assertNotNull(pack.texture);

		// The bitmaps give a, b and c widths 10, 20 and 30: c lands at 5, x is skipped with no
		// advance, a at 5+30=35 and b at 35+10=45.
		pack.draw(batch, "cxab", "abc", 5, 50, 0, 0, 1, 1, 0); // x has no glyph
		assertEquals("5,50 35,50 45,50", batch.take());
		// a ends at 15, inside width 25; b would end at 35, so it wraps 15 lower to y 35 at x 5; c
		// wraps again to y 20, and this third line starts at x 100, as the second line does below
		// when 2 is passed.
		pack.drawMultiLine(batch, "abc", "abc", 5, 50, 0, 0, 1, 1, 0, 25, 15, 3, 100);
		assertEquals("5,50 5,35 100,20", batch.take());
		pack.drawMultiLine(batch, "a\nbc", "abc", 5, 50, 0, 0, 1, 1, 0, 60, 15, 2, 100);
		assertEquals("5,50 100,35 120,35", batch.take());
	}
}
