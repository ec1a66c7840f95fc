/*
 * Plays the entry and exit animations of one message form and reports, through public flags, when
 * each has finished. initAni records the form's resting position, clears all four flags and starts
 * an entry animation chosen by an index; outAni later starts an exit chosen the same way. Slide
 * animations chain two TranslateSkill tweens, overshooting the rest point and then settling on it;
 * scale and fade animations go through the form's setScreenEff with the float tables below. Each
 * animation's last callback sets inAni or outAni, which the caller polls through inAniOver,
 * outAniOver or isFormInOrOut.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Expo;
import aurelienribon.tweenengine.equations.Linear;

import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;

public class MessageFormAni {

	private Component form;
	/**
	 * Resting position captured by initAni; every slide target, in or out, is an offset from these
	 * values rather than from wherever the form currently is.
	 */
	private float initForm_x, initForm_y;
	
	/**
	 * in and out mark that an entry or exit has been started; inAni and outAni turn true only from
	 * the final tween callback of that animation.
	 */
	public boolean in, inAni;
	public boolean out, outAni;
	
	public MessageFormAni() {

	}
	
	/**
	 * The form must already sit at its resting position, because its current x and y become the
	 * point every later animation returns to or leaves from.
	 */
	public void initAni(Component form, int anitype) {
		this.form = form;
		initForm_x = form.x;
		initForm_y = form.y;
		in = true; 
		inAni = false;
		out = false; 
		outAni = false;
		
		in(anitype);
	}
	
	public boolean isFormInOrOut() {
		// Returns false only when both inAni and outAni are true; in every other state it returns
		// true.
		if (!inAni || !outAni) return true;
		return false;
	}
	
	public boolean inAniOver() {
		if (in && inAni) {
			return true;
		}
		
		return false;
	}
	
	public boolean outAniOver() {
		if (out && outAni) {
			return true;
		}
		
		return false;
	}
	
//	0 从右边 弹入 //1 从左边 弹入  //2 从上边 弹入  //3 从下边 弹入  //4 缩放      //5 淡入淡出
	private void in(int index) {
		// An index outside 0 to 5 starts nothing, so inAni stays false and inAniOver never returns
		// true for this form.
		switch (index) {
		case 0:
			formMoveRightIn();
			break;
		case 1:
			formMoveLeftIn();
			break;
		case 2:
			formMoveTopIn();
			break;
		case 3:
			formMoveBottomIn();
			break;
		case 4:
			formScaleIn();
			break;
		case 5:
			formAlphaIn();
		default:
			break;
		}
	}
	
	public void outAni(int index) {
		// Only the exit flags are reset; in and inAni keep their values from the entry.
		out = true;	outAni = false;
		out(index);
	}
	
	private void out(int index) {
		// As with entries, an unknown index plays nothing and outAni never becomes true.
		switch (index) {
		case 0:
			formMoveRightOut();
			break;
		case 1:
			formMoveLeftOut();
			break;
		case 2:
			formMoveTopOut();
			break;
		case 3:
			formMoveBottomOut();
			break;
		case 4:
			formScaleOut();
			break;
		case 5:
			formAlphaOut();
			break;
		default:
			break;
		}
	}
	
	private void formMoveLeftIn() {
		// Example with a screen width of 480 and initForm_x of 100: the form jumps to -390, eases
		// to 130 over 0.45 s, then moves back to 100 over 0.08 s.
		form.setPosition(form.x - HlgeConfig.CONF_SCREEN_WIDTH - 10, form.y);
		
		TranslateSkill.addListener(form, initForm_x + 30, initForm_y, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, initForm_y, 0.08f, Linear.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						inAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveLeftOut() {
		// Mirrors the entry: a short 0.08 s push 30 past rest, then the long 0.45 s slide to
		// screen width plus 10 away; y stays at the form's current value.
		TranslateSkill.addListener(form, initForm_x + 30, form.y, 0.08f, Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x - HlgeConfig.CONF_SCREEN_WIDTH - 10, form.y, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						outAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveRightIn() {
		// Starts one screen width to the right and overshoots 30 to the left of rest before
		// settling.
		form.setPosition(form.x + HlgeConfig.CONF_SCREEN_WIDTH, form.y);
		
		TranslateSkill.addListener(form, initForm_x - 30, initForm_y, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, initForm_y, 0.08f, Linear.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						inAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveRightOut() {
		TranslateSkill.addListener(form, initForm_x - 30, form.y, 0.08f, Linear.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x + HlgeConfig.CONF_SCREEN_WIDTH, form.y, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						outAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveTopIn() {
		// The start y is minus the form's height, and the overshoot is 25 beyond initForm_y before
		// a 0.1 s settle.
		form.setPosition(form.x, 0 - form.height);
		
		TranslateSkill.addListener(form, initForm_x, initForm_y + 25, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, initForm_y, 0.1f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						inAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveTopOut() {
		TranslateSkill.addListener(form, initForm_x, form.y + 25, 0.1f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, 0 - form.height, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						outAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveBottomIn() {
		// Starts at y equal to the screen height, overshoots 25 below initForm_y, then settles.
		form.setPosition(form.x, HlgeConfig.CONF_SCREEN_HEIGHT);
		
		TranslateSkill.addListener(form, initForm_x, initForm_y - 25, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, initForm_y, 0.1f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						inAni = true;
					}
				});
			}
		});
	}
	
	private void formMoveBottomOut() {
		TranslateSkill.addListener(form, initForm_x, form.y - 25, 0.1f, Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(form, initForm_x, HlgeConfig.CONF_SCREEN_HEIGHT, 0.45f, Expo.INOUT).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						outAni = true;
					}
				});
			}
		});
	}
	
	/**
	 * Rows passed to setScreenEff; each row starts with the same first pair as the previous row's
	 * third and fourth values, so the steps join end to end.
	 */
	final float[][] formscalein= {
			{-2.0f, -2.0f, 1, 1, 8},
			{1, 1, 0.9f, 1.1f, 4},
			{0.9f, 1.1f, 1.05f, 0.95f, 1},
			{1.05f, 0.95f, 0.98f, 1.02f, 2},
			{0.98f, 1.02f, 1, 1, 6},
	};
	
	final float[][] formscaleout= {
			{1, 1, 1.2f, 1.2f, 5},
			{1.2f, 1.2f, -1, -1, 16},
	};
	

	private void formScaleIn() {
		form.setScreenEff(false, formscalein, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inAni = true;
			}
		});
	}
	
	private void formScaleOut() {
		form.setScreenEff(true, formscaleout, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outAni = true;
			}
		});
	}
	
	private void formAlphaIn() {
		form.setAlpha(0);
		// The scale effect runs together with the 0.8 s fade; only the fade's completion sets
		// inAni, and the scale callback does nothing.
		form.setScreenEff(false, formscalein, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
			}
		});
		
		AlphaSkill.addListener(form, 1, 0.8f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				inAni = true;
			}
		});
	}
	
	private void formAlphaOut() {
		// The exit fade likewise ignores the scale effect's end; outAni is set when alpha reaches
		// 0 after 0.8 s.
		form.setScreenEff(true, formscaleout, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
			}
		});
		
		AlphaSkill.addListener(form, 0, 0.8f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				outAni = true;
			}
		});
	}
}
