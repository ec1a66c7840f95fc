/*
 * Draws a number from 0 to 99 as one, two or three frames of a single animated texture, with frame
 * 0 as the "ten" glyph between or after digits. init splits the number into tens and ones and
 * counts the glyphs; Paint then draws them one width apart, centred on x, switching the texture's
 * frame before each draw.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;

public class NumBigAni {

	private float x;
	private float y;

	private int num;
	private int width = 58;
	private int num_shi;
	private int num_ge;
	private int num_index;
	private int num_width;
	/**
	 * One component is reused for every glyph, so its frame must be set right before each paint.
	 */
	private Component comp_num;

	public NumBigAni(int num, float x, float y) {

		this.x = x;
		this.y = y;

		this.num = num;
		comp_num = new Component(null);
		comp_num.setTexture(new AnimationTexture("guanqia_ready", 6));

		init();
	}

	/**
	 * Glyph counts: 7 gives 1, 10 gives 1 (the ten glyph alone), 20 gives 2 (tens and ten), 23
	 * gives 3 (tens, ten, ones).
	 */
	public void init() {
		num_index = 0;
		num_shi = num / 10;
		num_ge = num % 10;

		num_index++;

		if (num_shi == 0) {
			num_width = width;
		} else if (num != 10) {
			num_index++;
			if (num_ge != 0)
				num_index++;
		}

		// Total drawn width; for 23 this is 58 * 3 = 174.
		num_width = width * num_index;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the glyph count, not the number itself.
	 */
	public int getNum() {
		return num_index;
	}

	public void Paint(SpriteBatch b) {
		// With x = 100 and 23: start_x = 187 and glyphs land at 42, 100 and 158, so i = 0 is the
		// rightmost glyph and the row is symmetric about x.
		float start_x = x + num_width / 2;

		// frame 0 is the "ten" glyph, frames 1-9 are the digits
		for (int i = num_index - 1; i >= 0; i--) {
			if (num_index == 1) {
				if (num == 10)
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) 0);
				else
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) num_ge);
			} else if (num_index == 2) {
				if (i == 0)
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) 0);
				else
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) num_shi);
			} else if (num_index == 3) {
				// For three glyphs the leftmost (i = 2) shows the tens, the middle the ten glyph,
				// the rightmost the ones.
				if (i == 0)
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) num_ge);
				else if (i == 2)
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) num_shi);
				else
					((AnimationTexture) comp_num.texture).setPlayMode((byte) 4, (short) 0);
			}

			comp_num.paint(b, start_x - width * i - width / 2, y);
		}
	}
}
