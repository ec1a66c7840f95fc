/*
 * makeFPS counts frames and, once at least a second of nanoTime has passed, turns the count into a
 * rate and restarts the window; drawFps only displays the last rate computed, which stays 0 until
 * the first full window ends.
 */
package sc.game.pet;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;

/**
 * Frame counter: makeFPS once a frame, drawFps shows the frames of the last full second at the
 * top left.
 */
public class CFPSMaker {
	private static final long SECOND = 1000000000L;

	private long startTime;
	private int frames;
	private int fps;
	private BitmapFont font;

	/** Starts counting from this System.nanoTime(). */
	public void setNowFPS(long nanoTime) {
		startTime = nanoTime;
		frames = 0;
	}

	public void makeFPS() {
		frames++;
		long now = System.nanoTime();
		if (now - startTime >= SECOND) {
			// Dividing by the real elapsed time corrects for windows longer than a second: 90
			// frames over 1.5 s gives 90 * 1e9 / 1.5e9 = 60.
			fps = (int) (frames * SECOND / (now - startTime));
			startTime = now;
			frames = 0;
		}
	}

	/** The first two arguments are not used (the caller passes null). */
	public void drawFps(Object unused1, Object unused2, SpriteBatch batch) {
		if (font == null)
			font = new BitmapFont();
		font.draw(batch, "FPS " + fps, 10, HlgeConfig.CONF_SCREEN_HEIGHT - 10);
	}
}
