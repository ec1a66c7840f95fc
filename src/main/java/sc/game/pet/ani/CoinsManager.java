/*
 * Runs two kinds of coin animations and the score pop-ups that follow them. addAni and addCoins
 * each build one group of Coin objects and push its total score onto a parallel list, so groups
 * and scores share an index. Each frame _paint draws every coin, drops those whose _Paint returns
 * false, and turns each emptied group into a CoinsScore pop-up. Type 1 pop-ups also credit the
 * player's coins. isOver reports when nothing is left, and dispose nulls every list, so the
 * manager cannot be used afterwards.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.Tools;

public class CoinsManager {
	/**
	 * Fixed points taken at construction: [0] is the tank centre, [1] is the label centre shifted
	 * 45 left and 5 up, and [2] lies halfway between the tank centre and the label's origin,
	 * raised by 100.
	 */
	float[][] waypoint = new float[3][2];

	private ArrayList<ArrayList<Coin>> coinsManager;
	private ArrayList<Integer> coinsScore;
	public ArrayList<CoinsScore> coinsScoreAni;
	private Component comp_coins_label;
	private Component comp_coins_tank;

	/**
	 * Centre of comp_coins_tank; addCoins recomputes it before each use.
	 */
	float POSITION_X = 0, POSITION_Y = 0;

	public static boolean collectcoin = true;

	public CoinsManager(Component comp_coins_label, Component comp_coins_tank) {
		coinsManager = new ArrayList<ArrayList<Coin>>();
		coinsScore = new ArrayList<Integer>();

		coinsScoreAni = new ArrayList<CoinsScore>();
		this.comp_coins_label = comp_coins_label;
		this.comp_coins_tank = comp_coins_tank;
		POSITION_X = comp_coins_tank.globalx() + comp_coins_tank.width / 2;
		POSITION_Y = comp_coins_tank.globaly() + comp_coins_tank.height / 2;

		waypoint[0][0] = POSITION_X;
		waypoint[0][1] = POSITION_Y;

		waypoint[1][0] = comp_coins_label.globalx() + comp_coins_label.width / 2 - 45;
		waypoint[1][1] = comp_coins_label.globaly() + comp_coins_label.height / 2 - 5;

		waypoint[2][0] = POSITION_X + (comp_coins_label.globalx() - POSITION_X) / 2;
		waypoint[2][1] = POSITION_Y + (comp_coins_label.globaly() - POSITION_Y) / 2 - 100;
	}

	/**
	 * Spawns one coin per ten of score plus one per unit left over, aimed at the tank centre. If
	 * the start point is within 150 horizontally of the tank, coins move sideways at 5, away from
	 * the screen centre side where the tank sits. Otherwise atan2(tx, ty) gives a velocity of
	 * length 10 along (tx, ty); tx=300, ty=400 gives v_x=6, v_y=8.
	 */
	public void addAni(float x, float y, int score, int coinstype) {

		ArrayList<Coin> _list = new ArrayList<Coin>();
		float v_x, v_y;
		float tx = POSITION_X - x, ty = POSITION_Y - y;
		float speed = 10;

		boolean nearframe = false;
		if (Math.abs(tx) < 150) {
			if (POSITION_X > HlgeConfig.CONF_SCREEN_WIDTH / 2)
				v_x = -5;
			else
				v_x = 5;
			v_y = 0;
			nearframe = true;
		} else {
			float angle = ((float) ((float) Math.atan2(tx, ty) * 180 / Math.PI));
			v_x = (float) (Math.sin((float) (angle * Math.PI / 180)) * speed);
			v_y = (float) (Math.cos((float) (angle * Math.PI / 180)) * speed);
		}

		// tens are shown as 10-value coins, the rest as 1-value coins
		int tenscore = score / 10;
		int oncescore = score % 10;
		int deltaintervalframe = 3;
		// Each coin gets a value spaced 3 apart, offset by coinstype. For two tens, near coins get
		// 0 then 3 and far coins get 6 then 3. Its horizontal speed grows with i: v_x=5 over two
		// coins gives 5 and 7.5.
		int flutes = tenscore * deltaintervalframe;
		int frame = flutes;
		int count = 0;
		for (int i = 0; i < tenscore; i++) {

			int f;
			float tsx;
			if (nearframe) {

				f = flutes - frame;
				tsx = v_x + i * v_x / tenscore;
			} else {
				tsx = v_x + i * v_x / tenscore;
				f = frame;
			}
			int _score = 10;

			float _y = Tools.random(-10, 10);

			Coin coin = new Coin(0, _score, x + 0, y + _y, f + coinstype, count, i, tsx, v_y, comp_coins_tank);
			_list.add(coin);
			frame -= deltaintervalframe;
			count++;
		}

		// The counter and spacing restart for the unit coins.
		frame = flutes = oncescore * deltaintervalframe;
		count = 0;
		for (int i = 0; i < oncescore; i++) {

			int f;
			float tsx;
			if (nearframe) {

				f = flutes - frame;
				tsx = v_x + i * v_x / oncescore;
			} else {
				tsx = v_x + i * v_x / oncescore;
				f = frame;
			}
			int _score = 1;

			float _y = Tools.random(-10, 10);

			Coin coin = new Coin(0, _score, x + 0, y + _y, f + coinstype, count, i, tsx, v_y, comp_coins_tank);
			_list.add(coin);
			frame -= deltaintervalframe;
			count++;
		}

		// Both lists are appended together; _paint relies on them staying index-aligned.
		coinsManager.add(_list);
		coinsScore.add(score);
	}

	/**
	 * Bursts up to 15 unit coins from the tank centre toward the label, spread around a circle. A
	 * score of 40 still makes only 15 coins, 24 degrees apart, but records 40 so the full amount
	 * is shown and credited. Zero is ignored.
	 */
	public void addCoins(float x, float y, int score) {
		if (score == 0)
			return;
		POSITION_X = comp_coins_tank.globalx() + comp_coins_tank.width / 2;
		POSITION_Y = comp_coins_tank.globaly() + comp_coins_tank.height / 2;
		ArrayList<Coin> _list = new ArrayList<Coin>();

		int num = 15;
		float angle = 0;
		if (score <= num)
			num = score;
		int count = 0;
		for (int i = 0; i < num; i++) {
			int _score = 1;

			Coin coin = new Coin(1, _score, POSITION_X, POSITION_Y, angle, _list.size() + 1, count, comp_coins_label);
			_list.add(coin);
			angle += 360 / num;
			count++;
		}

		coinsManager.add(_list);
		coinsScore.add(score);
	}

	public boolean isOver() {
		// True only when no coin group and no pop-up remains.
		return coinsManager.size() > 0 || coinsScoreAni.size() > 0 ? false : true;
	}

	public void _paint(SpriteBatch batch) {
		// Walks backwards so removing a finished group or coin never shifts entries still to be
		// visited.
		int index = coinsManager.size() - 1;
		while (index >= 0) {
			ArrayList<Coin> array = coinsManager.get(index);
			int index1 = array.size() - 1;
			int type = 0;
			while (index1 >= 0) {
				Coin coin = array.get(index1);
				// Keeps the state of the last coin visited, which decides the pop-up type if the
				// group empties this frame.
				type = coin.state;
				boolean bb = coin._Paint(batch);
				if (!bb) {
					array.remove(coin);

					// Coins in state 0 report their num to the collect-tank animation as they
					// finish.
					if (type == 0)
						ScriptLib.gameplay.coinscollecttankani.updateCollect(coin.num);
					coin.dispose();
				}
				index1--;
			}
			if (array.size() <= 0) {
				coinsManager.remove(array);

				// The score is removed at the same index as its group, keeping the two lists
				// aligned.
				int _num = coinsScore.get(index);
				coinsScore.remove(index);
				if (type == 0)
					addCoinScore(0, _num);
				else
					addCoinScore(1, _num);
			}

			index--;
		}
		int index1 = coinsScoreAni.size() - 1;
		while (index1 >= 0) {
			CoinsScore coinsScore = coinsScoreAni.get(index1);
			coinsScore.Paint(batch);
			// isPlayerOver turns false once the pop-up's time has run out, so it is freed here.
			if (!coinsScore.isPlayerOver()) {
				coinsScore.dispose();
				coinsScoreAni.remove(index1);
			}
			index1--;
		}

	}

	/**
	 * Type 1 pop-ups also add num to the player's coin total and refresh the on-screen count. Type
	 * 0 only shows the number.
	 */
	public void addCoinScore(int type, int num) {
		CoinsScore coinsscore = new CoinsScore(type, num);
		coinsScoreAni.add(coinsscore);
		if (type == 1) {
			ScriptLib.myplayer.ModifyCoinsNumProcess(num);
			ScriptLib.gameplay.updateCoinsNum();
		}
	}

	public void dispose() {
		int index = coinsManager.size() - 1;
		while (index >= 0) {
			ArrayList<Coin> array = coinsManager.get(index);
			int index1 = array.size() - 1;
			while (index1 >= 0) {
				Coin coin = array.get(index1);
				coin.dispose();
				index1--;
			}
			array.clear();
			index--;
		}
		coinsManager = null;
		index = coinsScore.size() - 1;
		while (index >= 0) {
			coinsScore.remove(index);
			index--;
		}
		coinsScore = null;

		index = coinsScoreAni.size() - 1;
		while (index >= 0) {
			CoinsScore coinsScore = coinsScoreAni.get(index);
			coinsScore.dispose();
			coinsScoreAni.remove(index);
			index--;
		}
		coinsScoreAni = null;
	}

	/**
	 * Floating "+number" pop-up: an icon (jia) with the number drawn 40 right and 20 below it. The
	 * number pulses with a tween to (1.4, 1.4) that yoyos back once.
	 */
	public class CoinsScore {
		private Component score;
		private Component jia;
		private float ax, ay;
		private int num;
		private boolean ani;
		public float speed;
		private int showtime;
		private boolean drop;
		private float angle;
		private float speedx, speedy;
		public float aspeed = 0.04f;

		public CoinsScore(int type, int num) {
			score = new Component(null);
			jia = new Component(null);
			this.num = num;
			if (type == 0) {
				score.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 21, "left")));
				jia.setTexture(new AnimationTexture("level", 20));
			} else {
				score.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 25, "left")));
				jia.setTexture(new AnimationTexture("level", 24));
			}
			((TextTexture) score.texture).setText(num + "");
			ani = true;
			showtime = 0;
			// Type 0 appears 50 left and 150 above the tank centre. Type 1 appears 150 right of
			// the label waypoint.
			if (type == 0) {
				ax = POSITION_X - 50;
				ay = POSITION_Y - 150;
			} else if (type == 1) {
				ax = waypoint[1][0] + 150;
				ay = waypoint[1][1];
			}
			speed = 1.5f;
			Tween.to(score, 1, 0.5f).ease(Linear.INOUT).target(1.4f, 1.4f).repeatYoyo(1, 0.0f).start(HlgeHelper.tweenManager);
		}

		public boolean isPlayerOver() {
			return ani;
		}

		public void Paint(SpriteBatch batch) {
			logic();
			if (jia != null)
				jia.paint(batch, ax, ay);
			if (score != null)
				score.paint(batch, ax + 40, ay + 20);
		}

		/**
		 * speedy starts at 0, so the first call overshoots it to 0.07, resets it to 0 and switches
		 * to the slow 0.02-per-frame drift. showtime counts frames. At 30 a tween of type 2 runs
		 * toward 0 over 0.8 s, and on the 62nd call ani becomes false.
		 */
		private void logic() {
			if (!drop) {
				speedy += 0.07f;
				if (speedy > 0) {
					speedy = 0;
					drop = true;
				}
			} else
				speedy += 0.02f;
			ax += speedx;
			ay += speedy;
			if (showtime > 60) {
				ani = false;
				return;
			}
			showtime++;

			if (showtime == 30) {
				Tween.to(score, 2, 0.8f).ease(Linear.INOUT).target(0.0f).start(HlgeHelper.tweenManager);
			}
		}

		public void dispose() {
			if (jia != null) {
				jia.dispose();
				jia = null;
			}
			if (score != null) {
				score.dispose();
				score = null;
			}
		}
	}
}
