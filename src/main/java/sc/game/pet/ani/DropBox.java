/*
 * Flings one sprite along the angle given in radians at speed 4, then lets it fall. The sprite is
 * Spine skeleton "29", action 8, at 0.8 scale in mode 2. Otherwise it is a "liti_ui" animation
 * whose frame is 24 in modes 5 and 9 and _frame in all other modes. The owner keeps calling paint
 * until ani is false.
 */
package sc.game.pet.ani;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.Tools;

class DropBox {
	float x, y;
	private Component comp;
	public boolean ani = true;
	private int dirtetion;
	private float angle,_angle;
	boolean drop;
	private float speedx, speedy;
	private float speed;

	public DropBox(float x, float y, int _frame, int _play, float _angle , int mode) {
		this.comp = new Component(null);
		
		if(mode==2) {
			comp.setTexture(new SpineTexture("29"));
			comp.setScale(0.8f, 0.8f);
			((SpineTexture)comp.texture).setAction(8, false);
		} else {
			if(mode==9)
				comp.setTexture(new AnimationTexture("liti_ui", 24));
			else if(mode==5)
				comp.setTexture(new AnimationTexture("liti_ui", 24));
			else
				comp.setTexture(new AnimationTexture("liti_ui", (short)_frame));
			((AnimationTexture) comp.texture).setPlayMode((byte) 4, (short)_play);
		}
		
		if(HlgeLauncher.animationtest)
			Log.e("DropBoxAni", "DropBoxAni   加载"+HlgeLauncher.animationindex++);
		this.x = x;
		this.y = y;
		comp.setPosition(x, y);

		this.angle = _angle;
		
		// Converts the angle to degrees measured as 90 minus it and wraps it into 0 to 360. Angle
		// 0 gives 90, so drop is true; angle PI gives -90, then 270, so drop is false. drop
		// therefore starts true roughly when the initial speedy is not negative.
		this._angle=90-((float) (angle*180/Math.PI));
		if(this._angle<0) {
			this._angle+=360;
		}
		if( this._angle>=0&&this._angle<=180) {
			drop=true;
			
		}else
			drop=false;
		speedx = (float) (Math.sin((angle)) * 4);
		speedy = (float) (Math.cos((angle)) * 4);
	}

	public void paint(SpriteBatch batch) {
		logic();
		comp.paint(batch, comp.x, comp.y);
	}

	public void dispose() {
		if (comp != null) {
			comp.dispose();
			comp = null;
		}
	}

	// 逻辑
	private void logic() {
		// A rising box slows by 0.2 per frame until speedy passes 0; from angle PI (speedy -4)
		// that takes about 20 frames. Falling then speeds up by 1 per frame.
		if(!drop) {
			speedy += 0.2f;
			if(speedy>0) {
				speedy=0;
				drop=true;
			}
		}else
			speedy += 1f;

		x += speedx;
		y += speedy;
		comp.setPosition(x, y);
		// Ends only once falling and outside the 720 by 1280 area, so a box thrown upward
		// off-screen keeps going until it falls.
		if(drop&&!Tools.isPointInRect(x, y, 0, 0, 720, 1280)) {
			ani = false;
		}
	}
}
