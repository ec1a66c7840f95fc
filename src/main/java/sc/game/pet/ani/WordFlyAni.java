/*
 * Plays a one-shot caption animation: a text texture slides or fades to a target point, holds
 * there for a whole number of seconds, then slides or fades away. initani rebuilds the word and
 * starts the chosen entry tween through init, and that tween's callback sets inani and records
 * starttime. Each Paint call runs logic, which after the hold calls out once to start the exit
 * tween, whose callback sets outani. Drawing stops and isPlayOver turns true once outani is set,
 * so callers poll isPlayOver and then call dispose.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;

public class WordFlyAni {
	private Component word;
	/**
	 * Target point of the entry animation; width and height push the start and end points beyond
	 * the screen edges.
	 */
	private float c_x, c_y, c_width, c_height;
	private int instyle, outstyle;
	/**
	 * in is set by initani, inani means the entry tween finished, out means the exit tween has
	 * started, and outani means it finished.
	 */
	private boolean in, out, inani, outani;
	private float intime, outtime;
	private float initx, inity;
	/**
	 * Milliseconds at which the entry tween finished; the hold is measured from here.
	 */
	private double starttime;
	/**
	 * Hold time in whole seconds between the end of the entry and the start of the exit.
	 */
	private int delaytime;

	public WordFlyAni() {
		word = new Component(null);
	}

	/**
	 * Disposes any previous word first, so one instance can be replayed without keeping the old
	 * texture; all four flags are reset so a finished instance plays again.
	 */
	public void initani(String str, float cx, float cy, float c_width,
			float c_height, int instyle, int outstyle, float intime,
			float outtime, int delaytime) {
		if (word != null) {
			word.dispose();
			word = null;
		}
		word = new Component(null);
		word.setTexture(new TextTexture(str));
		this.c_x = cx;
		this.c_y = cy;
		this.c_width = c_width;
		this.c_height = c_height;
		this.intime = intime;
		this.outtime = outtime;
		// Placed at the target first; movement styles then move it to their own start point, while
		// the fade style starts right here.
		word.setPosition(c_x, c_y);
		this.instyle = instyle;
		this.outstyle = outstyle;
		in = true;
		inani = false;
		out = false;
		outani = false;
		this.delaytime = delaytime;
		init();
	}

	/**
	 * Same as the other overload, but also stores a separate start point in initx and inity.
	 */
	public void initani(String str, float initx, float inity, float cx,
			float cy, float c_width, float c_height, int instyle, int outstyle,
			float intime, float outtime, int delaytime) {
		if (word != null) {
			word.dispose();
			word = null;
		}
		word = new Component(null);
		word.setTexture(new TextTexture(str));
		this.initx = initx;
		this.inity = inity;
		this.c_x = cx;
		this.c_y = cy;
		this.c_width = c_width;
		this.c_height = c_height;
		this.intime = intime;
		this.outtime = outtime;
		word.setPosition(c_x, c_y);
		this.instyle = instyle;
		this.outstyle = outstyle;
		in = true;
		inani = false;
		out = false;
		outani = false;
		this.delaytime = delaytime;
		init();
	}

	public void Paint(SpriteBatch batch) {
		if (in && !outani) {
			logic();
			if (word != null && word.texture != null) {
				word.paint(batch, word.x, word.y);
			}
		}

	}

	private void logic() {
		if (inani && !out) {
			// Seconds are truncated: with delaytime 2, at 1999 ms timevalue is 1 and it keeps
			// waiting; at 2000 ms it is 2 and the exit starts.
			int timevalue = (int) ((System.currentTimeMillis() - starttime) / 1000.0);
			if (delaytime > timevalue) {
				return;
			}
			// out sets out to true, so later frames skip this block and the exit tween is started
			// only once.
			out();
		}
	}

	public boolean isPlayOver() {
		return !in || outani;
	}

	/**
	 * Styles 0 to 5 pick left, right, top, bottom, fade or a start c_height past half the screen
	 * height; any other value starts no tween, so inani never turns true and the word stays drawn
	 * at the target.
	 */
	private void init() {
		in = true;
		if (instyle == 0) {
			inLeft();
		} else if (instyle == 1) {
			inRight();
		} else if (instyle == 2) {
			inTop();
		} else if (instyle == 3) {
			inBottom();
		} else if (instyle == 4) {
			inAlpha();
		} else if (instyle == 5) {
			inBottom2();
		}
	}

	/**
	 * Styles 0 to 4 match the entry ones; any other value sets out but never outani, so the word
	 * keeps being drawn.
	 */
	private void out() {
		out = true;
		if (outstyle == 0) {
			outLeft();
		} else if (outstyle == 1) {
			outRight();
		} else if (outstyle == 2) {
			outTop();
		} else if (outstyle == 3) {
			outBottom();
		} else if (outstyle == 4) {
			outAlpha();
		}
	}

	private void moveposition() {
		word.setPosition(initx, inity);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	/**
	 * Starts one c_width left of x 0, so the word begins just off the left edge.
	 */
	private void inLeft() {
		word.setPosition(-c_width, c_y);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	/**
	 * Target x is c_width minus the screen width; the callback marks the exit done.
	 */
	private void outLeft() {
		TranslateSkill.addListener(word,
				-HlgeConfig.CONF_SCREEN_WIDTH + c_width, c_y, outtime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outani = true;
			}

		});
	}

	private void inRight() {
		word.setPosition(HlgeConfig.CONF_SCREEN_WIDTH + c_width, c_y);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	/**
	 * Moves a full screen width to the right of the target x.
	 */
	private void outRight() {
		TranslateSkill.addListener(word,
				HlgeConfig.CONF_SCREEN_WIDTH + c_x, c_y, outtime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outani = true;
			}

		});
	}

	private void inTop() {
		word.setPosition(c_x, -c_height);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	/**
	 * Ends at the point inTop starts from, reversing the entry.
	 */
	private void outTop() {
		TranslateSkill.addListener(word, c_x, -c_height,
				outtime, Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outani = true;
			}

		});
	}

	private void inBottom() {
		word.setPosition(c_x, HlgeConfig.CONF_SCREEN_HEIGHT + c_height);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	/**
	 * Starts c_height past half the screen height instead of past the full height.
	 */
	private void inBottom2() {
		word.setPosition(c_x, HlgeConfig.CONF_SCREEN_HEIGHT / 2 + c_height);
		TranslateSkill.addListener(word, c_x, c_y, intime,
				Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	private void outBottom() {
		TranslateSkill.addListener(word, c_x,
				HlgeConfig.CONF_SCREEN_HEIGHT + c_height, outtime, Linear.INOUT)
				.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outani = true;
			}

		});
	}

	/**
	 * Keeps the position at the target and raises alpha from 0 to 1.
	 */
	private void inAlpha() {
		word.setAlpha(0);
		AlphaSkill.addListener(word, 1, intime).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inani = true;
				starttime = System.currentTimeMillis();
			}

		});
	}

	private void outAlpha() {
		AlphaSkill.addListener(word, 0, outtime).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outani = true;
			}

		});
	}

	/**
	 * Nulls word after disposing it, so a second call does nothing.
	 */
	public void dispose() {
		if (word != null) {
			word.dispose();
			word = null;
		}
	}

}
