/*
 * Draws one action of an Animation each time it is painted and moves through its sequences in
 * step. restart sets the play position (seq, tick, left) from the mode and its parameter; paint
 * draws the current sequence, then calls step to advance tick and seq. clone copies the whole play
 * position, so a copy continues where its source was.
 */
package sc.lib.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;
import sc.lib.animation.Animation;

/**
 * Plays one action of an editor animation (actor/<name>). The animation's origin sits at the
 * centre of the parent component, like the spine and particle textures; without a parent it sits
 * at the painted point. Sequences advance once per rendered frame, each shown for its own delay.
 */
public class AnimationTexture extends HlgeTexture {
	private static final byte MODE_LOOP = 1;  // repeat the action
	private static final byte MODE_TIMES = 2; // play the action args[0] times, then hold its last sequence (com.cl.cg.Cg's animation lines)
	private static final byte MODE_FIXED = 4; // hold sequence args[0]

	public Animation anim;
	short action;
	byte mode = MODE_LOOP;
	short param;
	int seq, tick, left;
	long frame = -1;

	/**
	 * A null or empty name gives a texture without animation, which Component.clone fills.
	 */
	public AnimationTexture(String animName, int action) {
		anim = Animation.Instance(animName);
		this.action = (short) action;
	}

	/**
	 * Switches the action and restarts it in the current play mode.
	 */
	public void setAction(short action) {
		this.action = action;
		restart();
	}

	public void setPlayMode(byte mode, short... args) {
		this.mode = mode;
		param = args.length > 0 ? args[0] : 0;
		restart();
	}

	private void restart() {
		// In MODE_FIXED, a param at or past the action's sequence count makes paint draw nothing,
		// because paint checks seq against that count.
		seq = mode == MODE_FIXED ? param : 0;
		tick = 0;
		// As with HlgeParticle, a count of zero or less plays once.
		left = param <= 0 ? 1 : param;
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		// Textures arrive on the GL thread after loading; nothing is drawn before that.
		if (anim == null || !anim.complete || action < 0 || action >= anim.actionCount
				|| seq >= anim.getSquenceCount(action))
			return;
		// Animation draws in GL space (y up) and its sprites hang below the origin by their dy.
		float gy = HlgeConfig.CONF_SCREEN_HEIGHT - y;
		// With a parent, the origin goes to its centre, and the y offset is subtracted because gy
		// grows upward: with screen height 480, y 100 and parent height 60, gy is 380 and the
		// origin y is 350.
		Component p = parent;
		if (p == null) {
			anim.drawFrameWithNoSuit(g, action, seq, x, gy, x, gy, scalex, scaley, rotate,
					Color.argb8888(color), alpha, 0);
		} else {
			// Scale and rotation turn about the parent's origin, as TextTexture does.
			anim.drawFrameWithNoSuit(g, action, seq, x + p.width / 2, gy - p.height / 2, x + p.originx,
					gy - p.originy, p.scalex, p.scaley, p.rotate, p.color, alpha, 0);
		}
		// step follows a successful draw only, so an animation that is not painted, or not yet
		// loaded, does not advance.
		step();
	}

	/**
	 * Counts one tick per rendered frame, however often the texture is painted in it.
	 */
	private void step() {
		long f = Gdx.graphics.getFrameId();
		if (f == frame || mode == MODE_FIXED || mode == MODE_TIMES && left <= 0)
			return;
		frame = f;
		// With a delay of 3, the sequence shows for 3 counted frames; a delay of 0 or 1 moves on
		// every frame.
		if (++tick < anim.getFrameSequeceDalay(action, seq))
			return;
		tick = 0;
		if (++seq < anim.getSquenceCount(action))
			return;
		// Example, MODE_TIMES with param 2 and 3 sequences: left starts at 2. The first wrap makes
		// it 1 and sets seq to 0. The second makes it 0 and steps seq back from 3 to 2, the last
		// sequence, which the early return on left <= 0 then holds.
		if (mode == MODE_TIMES && --left <= 0)
			seq--;
		else
			seq = 0;
	}

	@Override
	public void clone(HlgeTexture element) {
		if (element instanceof AnimationTexture) {
			AnimationTexture c = (AnimationTexture) element;
			anim = c.anim == null ? null : c.anim.reference();
			action = c.action;
			mode = c.mode;
			param = c.param;
			seq = c.seq;
			tick = c.tick;
			left = c.left;
		}
	}

	@Override
	public void dispose() {
		if (anim != null) {
			anim.dispose();
			anim = null;
		}
	}

	@Override
	public void setValue(byte type, Object... v) {
	}

	@Override
	public Object getValue(byte type) {
		return null;
	}
}
