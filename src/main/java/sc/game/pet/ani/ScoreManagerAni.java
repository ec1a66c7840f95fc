/*
 * Keeps a list of flying score numbers. addAni appends one, _paint advances and draws each entry
 * once per frame and disposes those whose animation has ended, and isover reports when the list is
 * empty. The nested Score runs the same arc as the package-level one but draws the number as text
 * and uses shorter timings.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.Tools;

public class ScoreManagerAni {
	public ArrayList<Score> scoreList = new ArrayList<Score>(); //消除通用数字列表

	public ScoreManagerAni() {
	}

	/**
	 * Each call creates a separate entry, so equal numbers added at one spot each animate on their
	 * own.
	 */
	public void addAni(int score_num, float ax, float ay) {
		Score score = new Score(score_num, ax, ay);
		scoreList.add(score);
	}

	public boolean isover() {
		if (scoreList.size() > 0)
			return false;
		else
			return true;
	}

	public void _paint(SpriteBatch batch) {
		// Walks from the end so that removing the current entry does not shift entries still to be
		// visited.
		for (int i = scoreList.size() - 1; i >= 0; i--) {
			Score score = scoreList.get(i);
			if (!score._Paint(batch)) {
				scoreList.remove(score);
				score.dispose();
			}
		}
	}

	public void dispose() {
		for (int i = scoreList.size() - 1; i >= 0; i--) {
			Score score = scoreList.get(i);
			scoreList.remove(i);
			score.dispose();
		}
		// The list is left null, so no method here may be called after dispose.
		scoreList = null;
	}

	public class Score {
		public int score_num;
		private Component score;
		private boolean ani;
		private int showtime;
		private float ax;/*显示位置*/
		private float ay;/*显示位置*/
		public float speed;/*初速度*/
		private float angle;/*角度*/
		private boolean drop;/*自由落体*/
		private float speedx;//水平速度
		private float speedy;//垂直速度
		public float aspeed = 0.04f;

		public Score(int score_num, float ax, float ay) {
			this.score_num = score_num;
			score = new Component(null);
			String score_type = "{i:level:13:center}" + score_num;
			// Unlike the package-level Score, which shows an animation frame, this one renders
			// score_num as text.
			score.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 17, "center")));
			((TextTexture) score.texture).setText(score_num+"");
			ani = true;
			showtime = 0;
			this.ax = ax;
			this.ay = ay;
			speed = 4;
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

			// ani turns false on the 122nd logic call; the tween begins on the 60th.
			if (showtime > 120) {
				ani = false;
			}
			else {
				showtime++;
				if (showtime == 60)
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
}
