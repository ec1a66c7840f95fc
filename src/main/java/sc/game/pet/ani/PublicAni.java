/*
 * Static helpers that start tween-engine animations on a component: one-shot pops and shakes,
 * endless yoyo loops for breathing, bobbing and swaying, and a sequenced wobble with a completion
 * callback. Chained effects link tweens through completion callbacks or Timeline sequences, and
 * all of them run on HlgeHelper.tweenManager, so they only advance while that manager is updated.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.Tools;

public class PublicAni {
	// 文字抖动
	public static void shakeAni(final Component... _comp_txts) {
		// Each component gets scaleAni with the same 0.2 delay value.
		for (final Component comp : _comp_txts) {
			scaleAni(comp, 0.2f);
		}
	}

	public static void scaleAni(final Component comp, float _delay) {
		// The component starts invisible at scale 0, grows to 1.1 over 0.5 s, then settles to 1
		// over 0.2 s while the shake runs.
		comp.setScale(0, 0);

		ScaleSkill.addListener(comp, 1.1f, 1.1f, 0.5f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ScaleSkill.addListener(comp, 1, 1, 0.2f);
				// With one Component argument Java picks the fixed-arity shakeAni overload, so
				// this starts the damped swing, not another scale pop.
				shakeAni(comp);
			}
		});
	}
	
	public static void shakeAni(final Component comp) {
		// Tween type 2 swings through 15, -15, 10, -8, 5, -3 and 0, each step shorter, for a total
		// of 0.59 s.
		Tween.to(comp, 2, 0.15f).target(15).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				Tween.to(comp, 2, 0.15f).target(-15).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						Tween.to(comp, 2, 0.08f).target(10).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								Tween.to(comp, 2, 0.08f).target(-8).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										Tween.to(comp, 2, 0.05f).target(5).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
											@Override
											public void onEvent(int type, BaseTween<?> source) {
												Tween.to(comp, 2, 0.05f).target(-3).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
													@Override
													public void onEvent(int type, BaseTween<?> source) {
														Tween.to(comp, 2, 0.03f).target(0).start(HlgeHelper.tweenManager);
													}
												});
											}
										});
									}
								});
							}
						});
					}
				});
			}
		});
	}

	public static void breathAni(final Component... _comp_txts) {
		for (final Component comp : _comp_txts) {
			breathAni(comp, 0.2f);
		}
	}

	public static Tween breathAni(final Component comp, float _delay) {
		// A repeat count of -1 makes the yoyo endless; the returned tween lets the caller stop it.
		return Tween.to(comp, 1, 0.8f)
				.target(1.1f, 1.1f)
				.repeatYoyo(-1, 0)
				.start(HlgeHelper.tweenManager);
	}

	public static void updownAni(Component comp) {
		// Example: a height of 200 gives a 10-unit bob between y and y + 10, one second each way,
		// forever.
		float dis = comp.height / 20;
		Tween.to(comp, 0, 1).target(comp.x, comp.y + dis)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);
	}

	public static void dirshakeAni(Component comp) {
		Tween.to(comp, 1, 1).target(1.05f, 1.00f)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);
		
		comp.setRotate(-1);
		Tween.to(comp, 2, 1.5f).target(1.0f)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);
	}

	/**
	 * Scale and height tweens share the 0.8 s period so the squash stays in step with the 3% drop,
	 * for example 3 units for a height of 100.
	 */
	public static void updownTanAni(Component comp) {
		comp.setScale(1.02f, 0.98f);
		Tween.to(comp, 1, 0.8f).target(0.98f, 1.03f)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);

		float dis = comp.height * 0.03f;
		Tween.to(comp, 0, 0.8f).target(comp.x, comp.y - dis)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);
	}

	public static void shakeRemineAni(final Component comp, float _range, final TweenCallback callback) {
		// Offsets are fractions of the size; a width of 200 with range 0.05 gives a 10-unit shake,
		// and the halved steps move 5 units.
		float disX = comp.width * _range;
		float disY = comp.height * _range;

		// Six steps of 0.15, 0.15, 0.10, 0.10, 0.15 and 0.10 s (0.75 s in all) move left, right,
		// half left, half right, up with a stretch, then back to the starting x, y and scale 1;
		// targets use the position read at call time.
		Timeline.createSequence()
				.beginParallel()
				.push(Tween.to(comp, 1, 0.15f).target(0.95f, 1.05f))
				.push(Tween.to(comp, 0, 0.15f).target(comp.x - disX, comp.y))
				.end().beginParallel().push(Tween.to(comp, 0, 0.15f).target(comp.x + disX, comp.y))
				.end().beginParallel().push(Tween.to(comp, 0, 0.10f).target(comp.x - disX / 2, comp.y))
				.end().beginParallel().push(Tween.to(comp, 0, 0.10f).target(comp.x + disX / 2, comp.y))
				.end().beginParallel().push(Tween.to(comp, 1, 0.15f).target(1.05f, 0.95f))
				.push(Tween.to(comp, 0, 0.15f).target(comp.x, comp.y - disY))
				.end().beginParallel().push(Tween.to(comp, 0, 0.10f).target(comp.x, comp.y))
				.push(Tween.to(comp, 1, 0.10f).target(1.0f, 1.0f))
				.end().start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						// The callback must not be null; it runs once the whole timeline
						// completes.
						callback.onEvent(0, null);
					}
				});
	}

	public static void updownAppearAni(Component comp) {
		comp.setRotate(-2);
		Tween.to(comp, 2, 1).target(2)
				.repeatYoyo(-1, 0).start(HlgeHelper.tweenManager);
		
		// Starts almost flat so the following steps appear to pop it into view.
		comp.setScale(0.02f, 0.01f);
		// the first step tweens a throwaway component only to add a random delay
		Timeline.createSequence()
				.beginParallel()
				.push(Tween.to(new Component(null), 1, Tools.random(0, 10) * 0.03f)
						.target(1, 0.8f)).end().beginParallel()
				.push(Tween.to(comp, 1, 0.2f).target(1, 0.8f)).end()
				.beginParallel().push(Tween.to(comp, 1, 0.08f).target(0.8f, 1.15f))
				.end().beginParallel()
				.push(Tween.to(comp, 1, 0.08f).target(1.1f, 0.9f)).end()
				.beginParallel().push(Tween.to(comp, 1, 0.06f).target(0.9f, 1.1f))
				.end().beginParallel()
				.push(Tween.to(comp, 1, 0.06f).target(1.05f, 0.95f)).end()
				.beginParallel().push(Tween.to(comp, 1, 0.03f).target(1.0f, 1.0f))
				.end().start(HlgeHelper.tweenManager);
	}

	public static void tweenBtn(final Component comp, final float _delay) {
		// The texture is checked on every cycle, so the loop ends once the component has no
		// texture.
		if (comp.texture == null)
			return;

		ScaleSkill.addListener(comp, 0.9f, 1.1f, 0.1f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ScaleSkill.addListener(comp, 1.1f, 0.9f, 0.2f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						ScaleSkill.addListener(comp, 0.95f, 1.05f, 0.08f).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								ScaleSkill.addListener(comp, 1.05f, 0.95f, 0.08f).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										ScaleSkill.addListener(comp, 1, 1, 0.08f).setCallback(new TweenCallback() {
											@Override
											public void onEvent(int type, BaseTween<?> source) {
												// A fade on a throwaway component serves only as a
												// _delay-second timer before the next cycle; one
												// cycle of scale steps takes 0.54 s plus that delay.
												AlphaSkill.addListener(new Component(null), 0, _delay).setCallback(new TweenCallback() {
													@Override
													public void onEvent(int type, BaseTween<?> source) {
														tweenBtn(comp, _delay);
													}
												});
											}
										});
									}
								});
							}
						});
					}
				});
			}
		});
	}
}
