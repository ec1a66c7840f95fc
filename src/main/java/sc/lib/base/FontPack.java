/*
 * Glyph bitmaps flow from addImage into packImage, which lays them out and records each one's
 * rectangle in regions. pack then converts the atlas to a Pixmap and holds it as pending until
 * upload turns it into the texture. draw and drawMultiLine find each character's index in the
 * content string and draw its rectangle; they also record the drawing thread that pack compares
 * against. The instance lock guards the shared fields, so packing on a worker cannot race a draw.
 */
package sc.lib.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import java.nio.ByteOrder;

/**
 * The glyph atlas behind a GLFont. Glyph bitmaps are added in the order of the font's content
 * string, packed into one image, and drawn by their index in that string.
 * GL work happens only on the thread that draws: a pack or dispose made on any other thread
 * (a form loaded by a worker) hands its upload or release to Gdx.app.postRunnable, and the text
 * stays undrawn until the upload has run.
 */
public class FontPack {
	private static final int GAP = 1; // empty pixels between glyphs, so linear filtering does not bleed

	private static volatile Thread glThread; // the thread seen drawing

	/**
	 * The atlas; null until packed and uploaded.
	 */
	public Texture texture;

	private final Array<Bitmap> images = new Array<Bitmap>();
	/**
	 * Glyph i, by its index in content, sits at regions[i * 4]; packImage replaces the whole array
	 * at once.
	 */
	private int[] regions = new int[0]; // x, y, width, height of each glyph in the atlas
	private Pixmap pending; // the atlas waiting for its upload
	private final IntArray breaks = new IntArray();

	public synchronized void addImage(Bitmap bitmap) {
		images.add(bitmap);
	}

	/**
	 * Draws the added glyphs into one bitmap, row by row, through the given paint, and recycles
	 * them. The width is a power of two near the square root of the glyphs' area.
	 */
	public synchronized Bitmap packImage(Paint paint) {
		int rowH = 1, maxW = 1;
		long area = 0;
		for (Bitmap b : images) {
			rowH = Math.max(rowH, b.getHeight() + GAP);
			maxW = Math.max(maxW, b.getWidth() + GAP);
			area += b.getWidth() + GAP;
		}
		// Example: 100 glyphs 20 wide and 24 high give rowH 25, maxW 21 and area 2100. The square
		// root of 2100 * 25 is about 229, so the width is 256. Twelve glyphs fit per row, and 9
		// rows make the atlas 256 by 225. With no glyphs the atlas is 1 by 1.
		int width = MathUtils.nextPowerOfTwo(Math.max(maxW, (int) Math.sqrt(area * rowH)));
		int[] r = new int[images.size * 4];
		int x = 0, y = 0;
		for (int i = 0; i < images.size; i++) {
			Bitmap b = images.get(i);
			// Every row has the tallest glyph's height, so a wrap moves y by rowH.
			if (x + b.getWidth() > width) {
				x = 0;
				y += rowH;
			}
			r[i * 4] = x;
			r[i * 4 + 1] = y;
			r[i * 4 + 2] = b.getWidth();
			r[i * 4 + 3] = b.getHeight();
			x += b.getWidth() + GAP;
		}
		Bitmap atlas = Bitmap.createBitmap(width, y + rowH, Bitmap.Config.ARGB_8888);
		atlas.eraseColor(0);
		Canvas canvas = new Canvas(atlas);
		for (int i = 0; i < images.size; i++) {
			canvas.drawBitmap(images.get(i), r[i * 4], r[i * 4 + 1], paint);
			images.get(i).recycle();
		}
		images.clear();
		regions = r;
		return atlas;
	}

	/**
	 * Copies the atlas pixels into a pixmap and makes the texture from it: at once on the drawing
	 * thread, otherwise on that thread's next frame.
	 */
	public void pack(Bitmap atlas) {
		int w = atlas.getWidth(), h = atlas.getHeight();
		int[] px = new int[w * h];
		atlas.getPixels(px, 0, w, 0, 0, w, h);
		atlas.recycle();
		for (int i = 0; i < px.length; i++) {
			// Rotating left by 8 moves alpha to the low byte: 0x80FF0000 becomes 0xFF000080.
			px[i] = px[i] << 8 | px[i] >>> 24; // ARGB to RGBA
		}
		final Pixmap pm = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		// duplicate leaves the pixmap buffer's own position alone; big-endian ints lay the bytes
		// out as R, G, B, A, the order RGBA8888 expects.
		pm.getPixels().duplicate().order(ByteOrder.BIG_ENDIAN).asIntBuffer().put(px);
		synchronized (this) {
			pending = pm;
		}
		// glThread stays null until the first draw, so a pack made before any draw always goes
		// through postRunnable.
		if (Thread.currentThread() == glThread) {
			upload(pm);
		} else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					upload(pm);
				}
			});
		}
	}

	/**
	 * A pixmap replaced or dropped by dispose before its turn is only freed.
	 */
	private synchronized void upload(Pixmap pm) {
		if (pending == pm) {
			texture = new Texture(pm);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			pending = null;
		}
		pm.dispose();
	}

	public synchronized void draw(SpriteBatch batch, String text, String content, float x, float y, float originX,
								  float originY, float scaleX, float scaleY, float rotation) {
		glThread = Thread.currentThread();
		if (texture != null)
			drawLine(batch, text, 0, text.length(), content, x, y, originX, originY, scaleX, scaleY, rotation);
	}

	/**
	 * Wraps text at '\n' and wherever the next glyph would pass width, and draws line i with its
	 * bottom at y - i * lineHeight. Every line starts at x but the last, which starts at spacing:
	 * the caller's aligned start for the last, partial line. lineCount is the caller's estimate of
	 * the lines (text width over width); the breaks found here decide which line is last.
	 */
	public synchronized void drawMultiLine(SpriteBatch batch, String text, String content, float x, float y,
										   float originX, float originY, float scaleX, float scaleY, float rotation,
										   int width, float lineHeight, int lineCount, float spacing) {
		glThread = Thread.currentThread();
		if (texture == null)
			return;
		breaks.clear();
		float w = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			float cw = c == '\n' ? 0 : glyphWidth(c, content);
			// The w > 0 test puts a glyph wider than width on a line of its own, instead of
			// breaking before every character. Example, width 50 and glyphs 20 wide: "abcd" breaks
			// at index 2, giving "ab" and "cd".
			if (c == '\n' || w + cw > width && w > 0) {
				breaks.add(i);
				w = 0;
			}
			w += cw;
		}
		int start = 0;
		for (int line = 0; line <= breaks.size; line++) {
			int end = line < breaks.size ? breaks.get(line) : text.length();
			// A break at '\n' leaves the newline as the first character of the next line; it is
			// skipped here rather than drawn.
			if (start < end && text.charAt(start) == '\n')
				start++;
			drawLine(batch, text, start, end, content, line < breaks.size ? x : spacing, y - line * lineHeight,
					originX, originY, scaleX, scaleY, rotation);
			start = end;
		}
	}

	private float glyphWidth(char c, String content) {
		int k = content.indexOf(c) * 4;
		return k < 0 || k >= regions.length ? 0 : regions[k + 2];
	}

	/**
	 * Draws text[from, to) from (x, y) rightwards; scale and rotation turn about the absolute
	 * point (originX, originY). Characters without a glyph are skipped.
	 */
	private void drawLine(SpriteBatch batch, String text, int from, int to, String content, float x, float y,
						  float originX, float originY, float scaleX, float scaleY, float rotation) {
		for (int i = from; i < to; i++) {
			int k = content.indexOf(text.charAt(i)) * 4;
			if (k < 0 || k >= regions.length)
				continue;
			int w = regions[k + 2], h = regions[k + 3];
			// The origin is passed relative to each glyph's position, so every glyph turns about
			// the same absolute point. x advances by the unscaled width because scaling is applied
			// about that point.
			batch.draw(texture, x, y, originX - x, originY - y, w, h, scaleX, scaleY, rotation,
					regions[k], regions[k + 1], w, h, false, false);
			x += w;
		}
	}

	/**
	 * Drops unpacked glyphs and any upload still queued. The texture itself is released on the
	 * next frame, after the batch has drawn what it still holds from it.
	 */
	public synchronized void dispose() {
		for (Bitmap b : images)
			b.recycle();
		images.clear();
		pending = null;
		final Texture t = texture;
		texture = null;
		if (t != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					t.dispose();
				}
			});
		}
	}
}
