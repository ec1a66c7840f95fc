/*
 * Fades a shadow in and then out. initShadow sets the peak alpha and the fade-in length. Each
 * Paint call advances alpha through logic, then draws the shadow from (ax, ay) with the offsets to
 * (_ax, _ay).
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.tool.Tools;

public class ShadowAni {
	boolean shadowani, inshadowani, endshadowani;
	float _ax, _ay, ax, ay, alpha, _alpha;
	int intime, endtime;

	public void initShadow(float x, float y, float _x, float _y, float _a, int intime, int endtime) {
		shadowani = true;
		this.ax = x;
		this._ax = _x;
		this.ay = y;
		this._ay = _y;
		this._alpha = _a;
		this.intime = intime;
		this.endtime = endtime;
		this.inshadowani = true;
		this.endshadowani = false;
	}

	public void endShadow() {
		endshadowani = true;
		inshadowani = false;
	}

	public void Paint(SpriteBatch batch) {
		if (!shadowani)
			return;
		logic();
		Tools.drawShadow(ax, ay, (_ax - ax), (_ay - ay), alpha);
	}

	public void logic() {
		if (inshadowani) {
			// Fade-in adds _alpha/intime per frame; with _alpha 0.6 and intime 6 that is 0.1. The
			// call that reaches the peak also starts the 0.1-per-frame fade-out.
			alpha += (_alpha / intime);
			if (alpha >= _alpha) {
				alpha = _alpha;
				inshadowani = false;
				endshadowani = true;
			}
		}
		if (endshadowani) {
			alpha -= 0.1f;
			if (alpha <= 0) {
				alpha = 0;
				inshadowani = false;
				endshadowani = false;
				shadowani = false;
			}
		}
	}

	public void reset() {
		shadowani = false;
		endshadowani = false;
	}
}
