/*
 * Animates one score sprite along a short arc. Each _Paint call runs logic once, which moves the
 * sprite by its velocity and counts frames. The tween starts at frame 70, and _Paint returns false
 * once the count passes 130.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.Tools;

class Score {
	public int score_num;
	private Component score;
	private boolean ani;
	private int showtime;
	private float ax;/*显示位置*/
	private float ay;/*显示位置*/
	private float speed;/*初速度*/
	private float angle;/*角度*/
	private boolean drop;/*自由落体*/
	private float speedx;//水平速度
	private float speedy;//垂直速度
	private float aspeed = 0.08f;

	public Score(int score_num, float ax, float ay) {
		this.score_num = score_num;
		score = new Component(null);
		score.setTexture(new AnimationTexture("level", 16));
		ani = true;
		showtime = 0;
		this.ax = ax;
		this.ay = ay;
		speed = Tools.random(-2, 2) + 6;
		// Tools.random(225, 315) is subtracted from 90 and converted to radians. For example, 270
		// gives -180 degrees, so speedx is about 0 and speedy is -6.
		angle = (float) (((90 - Tools.random(225, 315))) * Math.PI / 180);
		drop = false;

		speedx = (float) (Math.sin(angle) * 2);
		speedy = (float) (Math.cos(angle) * 6.0);
	}

	/**
	 * 绘制分数动画
	 * @param batch 批处理精灵
	 *
	 * */
	public boolean _Paint(SpriteBatch batch) {
		logic();
		score.paint(batch, ax, ay);
		return ani;
	}

	public void logic() {
		if (drop == false) {
			// speedy grows by 0.1 per frame. On the step where it crosses zero it is set to 0 and
			// drop flips, and after that it keeps growing.
			speedy = speedy + 0.1f;
			if (speedy > 0) {
				speedy = 0;
				drop = true;
			}
		}
		else {
			speedy = speedy + 0.1f;
		}
		ax = ax + speedx;
		ay = ay + speedy;
		score.setPosition(ax, ay);

		// ani turns false on the 132nd call, after showtime has reached 131.
		if (showtime > 130) {
			ani = false;
		}
		else {
			showtime++;
			if (showtime == 70)
				Tween.to(score, 3, 0.8f).ease(Linear.INOUT).target(0).start(HlgeHelper.tweenManager);
		}
	}

	/**
	 * 释放资源
	 * 
	 */
	public void dispose() {
		score.dispose();
		score = null;
	}

}
