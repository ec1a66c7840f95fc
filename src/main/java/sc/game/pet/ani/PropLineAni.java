/*
 * Runs a spine line animation with a moving fire effect beside it and fires a caller callback
 * part-way through. initani resets the counters and sets the start point, then each Paint call
 * draws the line, counts frames, moves the fire offset by 10 and draws the fire.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeLauncher;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class PropLineAni {

	private boolean ani;
	private float x, y;
	public boolean event, aniover;
	private boolean doani;
	
	private Component line = new Component(null);
	private Component fire = new Component(null);
	
	private int FIRE_H = 800;
	/**
	 * Offset of the fire from the line, reset to 300 by setDoAni and shifted 10 per painted frame.
	 */
	private float fire_h;
	private int FIRE_DIS_H = 10;
	
	int propIndex;
	
	TweenCallback _event;
	/**
	 * Counts Paint calls since initani and decides when _event fires.
	 */
	int eventtime = 0;
	
	public PropLineAni() {
		line.setTexture(new SpineTexture("1"));
		
		fire.setTexture(new SpineTexture("1"));
	}
	
	public void initani(float _x, float _y, int index, TweenCallback _event) {
		this._event = _event;
		eventtime = 0;
		ani = true;
		doani = false; aniover = false;

		((SpineTexture)fire.texture).setAction(1, true);

		x = _x;
		y = _y;
		
		setDoAni();
		
		propIndex = index;
		// Prop 5 uses a different line action and draws 100 to the left of the given point.
		if (propIndex == 5) {
			((SpineTexture)line.texture).setAction(3, false);
			x -= 100;
		} else {
			((SpineTexture)line.texture).setAction(0, false);
		}
	}
	
	public void setXY(float _x, float _y) {
		x = _x;
		y = _y;
	}
	
	public void setDoAni() {
		doani = true;
		
		fire_h = 300;
	}

	public void Paint(SpriteBatch b) {
		// Nothing is drawn before initani has been called.
		if (!ani) return;
		
		HlgeLauncher.setSpriteBatchBlendFunction(true);
				
		line.paint(b, x, y);
		eventtime++;
		// The callback fires on the tenth painted frame; if the line's animation reports play-over
		// before then, it also fires on each of those earlier frames.
		if (eventtime == 10 && _event != null) {
			_event.onEvent(0, null);
		}
		
		if (((SpineTexture)line.texture).isPlayOver()) {
			aniover = true;
			if (eventtime < 10 && _event != null) {
				_event.onEvent(0, null);
			}
		}
		
		// logic runs before the fire is painted, so the first frame already draws the fire at 310
		// (or 290 for prop 3).
		if (doani) {
			logic();
		}
		
		// Prop 3 moves the fire along y, starting at y + 300 and falling by 10 per frame; other
		// props move it along x, growing by 10 per frame.
		if (propIndex == 3)
			fire.paint(b, x, y + fire_h);
		else 
			fire.paint(b, x + fire_h, y);
		
		// Restores the blend mode set at the start of the frame.
		HlgeLauncher.setSpriteBatchBlendFunction(false);
	}
	
	private void logic() {
		if (propIndex == 3)
			fire_h -= FIRE_DIS_H;
		else 
			fire_h += FIRE_DIS_H;
	}
	
	/**
	 * The null checks make a second dispose call do nothing.
	 */
	public void dispose() {
		if (line != null) {
			line.dispose();
			line = null;
		}
		
		if (fire != null) {
			fire.dispose();
			fire = null;
		}
	}
}
