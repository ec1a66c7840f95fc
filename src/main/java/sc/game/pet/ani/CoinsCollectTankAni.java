/*
 * Drives a coin tank gauge that fills as coins are added and later releases them as flying coins.
 * updateCollect adds to the count, sets off a decaying shake and moves the progress action forward
 * in steps of ten. Going past collectMax turns on the particle effect, and coins added after that
 * also go into collect_overflow. Paint runs once per frame and moves two sequences along: the lock
 * sequence, which slides the tank out, plays steps and slides it home, and the collect sequence,
 * which slides out, bursts and spawns coins through coinsAni. Tween callbacks and Paint share the
 * step flags, so each sequence only moves forward when its current action finishes.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.ParticleTexture;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class CoinsCollectTankAni {
	public boolean moveani;
	public boolean enoughani;
	boolean shake;
	public boolean collectParticle;
	public boolean collectParticleend;
	public boolean collectTankLock;
	public boolean collectTankLockaniover;
	public int collectIndex;
	public int COLLECT_ENOUGH_ANI = 14;
	public int COLLECT_MOVE_ANI = 16;
	public int BOOM_ANI = 17;
	private int SPINE_TANK_LOCK = 18;

	public int collectNum;
	public int collect_overflow;
	private boolean collectfinish;
	public Component collect_enough, collect_particle;
	private int curcollectNum;
	public boolean collectCoinsTank;
	private Component btn_collect_coins, collect_back;
	private float initx, inity;
	private int collectMax;
	public boolean boomani;
	public boolean collectTankLockani;
	public boolean boomaniover;
	private int collectTankLockStep = 0;

	public CoinsCollectTankAni(Component gui, Component bg) {

		btn_collect_coins = gui.findByName("collect_coins");
		btn_collect_coins.setValid(false);

		collect_back = gui.findByName("collect_progress");
		collect_back.setTexture(new SpineTexture("27"));
		((SpineTexture) collect_back.texture).setAction(0, true);

		collect_enough = new Component(null);
		collect_enough.setTexture(new SpineTexture("27"));

		// The home position is taken before any tween moves the tank. init and the slide-back
		// tween both return the tank here.
		initx = collect_back.globalx();
		inity = collect_back.globaly();
		collectMax = 100;
		collect_particle = new Component(null);
		collect_particle.setWidthHeight(collect_back.width, collect_back.height);
		collect_particle.setTexture(new ParticleTexture("nuqitishi4",
				collect_back.x + collect_back.width / 2, collect_back.y
						+ collect_back.height / 2, true, false));
		collect_particle.setPosition(collect_back.x, collect_back.y);
		init();
	}

	public void init() {
		collectNum = 0;
		collectfinish = false;
		collectIndex = 0;
		((SpineTexture) collect_back.texture).setAction(0, true);
		btn_collect_coins.setValid(false);
		collect_back.setPosition(initx, inity);

		// The lock flag chooses the looping action: SPINE_TANK_LOCK when false, action 0 when
		// true. setCollectLock applies the same rule.
		if (!collectTankLock) {
			((SpineTexture) collect_back.texture).setAction(SPINE_TANK_LOCK,
					true);
		} else {
			((SpineTexture) collect_back.texture).setAction(0, true);
		}
	}

	public void setCollectLock(boolean bool) {
		this.collectTankLock = bool;
		if (!collectTankLock) {
			((SpineTexture) collect_back.texture).setAction(SPINE_TANK_LOCK,
					true);
		} else {
			((SpineTexture) collect_back.texture).setAction(0, true);
		}
	}

	public void setCollectTankLockAni() {
		collectTankLockani = true;
		collectTankLockStep = 0;
		// Step 1 starts when the slide out finishes. Paint then goes to step 2 and step 3 as each
		// action finishes, and step 3 slides the tank home and sets collectTankLock.
		TranslateSkill.addListener(collect_back, 300, 600, 0.8f).setCallback(
				new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						collectTankLockStep = 1;
						SoundManager.playSound(
								LauncherListener.EFF_COINS_TANK_LOCK, false);
						((SpineTexture) collect_back.texture).setAction(
								SPINE_TANK_LOCK + collectTankLockStep, true);
					}
				});
	}

	public boolean collectLock() {
		return collectTankLock;
	}

	public void updateCollect(float coins) {
		// -1 is the reset value; getAllcoins sends it after spending the coins.
		if (coins == -1) {
			collectNum = 0;
			collectfinish = false;
			collectIndex = 0;
			collect_particle.setValid(false);
			((SpineTexture) collect_back.texture).setAction(0, true);
		} else {
			// The compound assignment casts the sum back to int, so adding 2.7 to 0 leaves 2.
			collectNum += coins;
			// The shake flag stops a second shake from starting until the running one clears it at
			// angle 0.
			if (!shake) {
				shake = true;
				setShake(-10, 0.2f);
			}

			// The call that first goes past the maximum only sets collectfinish. With 95 then 10,
			// the total of 105 finishes the gauge, and a further 5 makes collect_overflow 5.
			if (collectNum > collectMax) {
				if (!collectfinish) {
					collectfinish = true;
				} else {
					collect_overflow += coins;
				}
			}
			// Each call moves the gauge at most one step. Adding 5 then 4 then 4 moves it from 0
			// to 1 at 5 and to 2 at 13. Adding 50 in one call only reaches step 1, but going past
			// the maximum jumps straight to step 10.
			if (collectNum > collectIndex * 10 && collectIndex < 10) {
				collectIndex++;
				if (collectIndex > 10 || collectNum > collectMax) {
					collectIndex = 10;
				}

				((SpineTexture) collect_back.texture).setAction(collectIndex,
						true);
			}

		}

	}

	public void getAllcoins() {
		if (collectNum > 0) {
			// Coins are spawned from the tank's centre, and then the count is reset.
			ScriptLib.gameplay.gamemanager.coinsAni.addCoins(
					collect_back.globalx() + collect_back.width / 2,
					collect_back.globaly() + collect_back.height / 2,
					collectNum);

		}
		updateCollect(-1);
	}

	public void setGetAllCoins() {
		collectCoinsTank = true;
		((SpineTexture) collect_back.texture).setAction(15, true);
		SoundManager.playSound(LauncherListener.EFF_COINS_TANK_MOVE, false);
		// After the slide out, the burst action plays. aa is never painted; its tween's callback
		// spawns the coins and zeroes collectNum, so getAllcoins in Paint does not spawn them a
		// second time.
		TranslateSkill.addListener(collect_back, 300, 600, 0.8f).setCallback(
				new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						boomani = true;
						((SpineTexture) collect_back.texture).setAction(
								BOOM_ANI, false);
						Component aa = new Component(null);
						AlphaSkill.addListener(aa, 1, 1.5f).setCallback(
								new TweenCallback() {

									@Override
									public void onEvent(int arg0,
											BaseTween<?> arg1) {
										if (collectNum > 0) {
											ScriptLib.gameplay.gamemanager.coinsAni
													.addCoins(
															collect_back.globalx() + collect_back.width / 2,
															collect_back.globaly() + collect_back.height / 2,
															collectNum);
											collectNum = 0;
										}
									}
								});
					}
				});
	}

	public boolean becollectAllCoins() {
		return boomaniover;
	}

	private void logic() {
		// The shown count catches up with collectNum by 2 each frame and is then clamped. Going
		// from 0 to 5 gives 2, 4, 5.
		if (curcollectNum < collectNum) {
			curcollectNum = curcollectNum + 2;
		}

		if (curcollectNum > collectNum) {
			curcollectNum = collectNum;
		}

	}

	public void Paint(SpriteBatch batch) {
		logic();
		// The screen is dimmed while either slide-out sequence is running.
		if (collectTankLockani || collectCoinsTank) 
		{
			Tools.drawShadow(0.7f);
		}

		PaintCollect(batch);

		if (collectfinish) {
			if (collect_particle != null)
				collect_particle.paint(batch, collect_back.x,
						collect_back.y);
		}

		if (enoughani) {
			collect_enough.paint(batch, collect_back.globalx() + 50,
					collect_back.globaly() + 80);
			if (((SpineTexture) collect_enough.texture).isPlayOver()) {
				enoughani = false;
			}
		}
		if (collectTankLockani) {
			if (collectTankLockStep == 1
					&& ((SpineTexture) collect_back.texture).isPlayOver()) {
				collectTankLockStep = 2;
				((SpineTexture) collect_back.texture).setAction(
						SPINE_TANK_LOCK + collectTankLockStep, true);
			}
			if (collectTankLockStep == 2
					&& ((SpineTexture) collect_back.texture).isPlayOver()) {
				collectTankLockStep = 3;
				((SpineTexture) collect_back.texture).setAction(
						SPINE_TANK_LOCK + collectTankLockStep, true);
				SoundManager.playSound(
						LauncherListener.EFF_COINS_TANK_MOVE_BACK, false);
				TranslateSkill.addListener(collect_back, initx, inity, 0.8f)
						.setCallback(new TweenCallback() {

							@Override
							public void onEvent(int arg0, BaseTween<?> arg1) {
								collectTankLockStep = 0;
								collectTankLockaniover = true;
								collectTankLock = true;
								((SpineTexture) collect_back.texture)
										.setAction(0, true);
							}
						});
			}

		}
		if (collectCoinsTank) {
			// moveani is set from outside this class. Once its action finishes, the burst action
			// plays.
			if (moveani
					&& ((SpineTexture) collect_back.texture).isPlayOver()
					) {
				moveani = false;
				boomani = true;
				((SpineTexture) collect_back.texture).setAction(BOOM_ANI, false);
				
			}
			// When the burst finishes, the tank is hidden for good, because PaintCollect checks
			// boomaniover, and whatever is still collected is paid out.
			if (boomani && ((SpineTexture) collect_back.texture).isPlayOver())
			{
				boomaniover = true;
				boomani=false;
				collect_back.setValid(false);
				collectCoinsTank=false;
				getAllcoins();
			}

		}
	}

	private void PaintCollect(SpriteBatch batch) {
		if (!boomaniover)
			collect_back.paint(batch);
	}

	// rotates the tank back and forth with a shrinking angle until it rests at 0
	private void setShake(final float angle, final float time) {
		// Each call tweens the tank to the given angle, then calls itself with the opposite sign
		// and 2 degrees less. Starting at -10, the angles are 8, -6, 4, -2, then 0, where the
		// shake stops and the rotation is reset.
		if (angle == 0) {
			shake = false;
			collect_back.setRotate(0);
			return;
		}
		// The position shifts with the angle. For a width of 200, an angle of -10 moves it about
		// 5.6 to the right, and the tank drops in proportion to the size of the angle.
		float dx = -collect_back.width * angle / 360;
		float dy = -(collect_back.height - 50) * Math.abs(angle) / 360;
		TranslateSkill.addListener(collect_back, initx + dx, inity + dy, time);

		((Tween) Tween.to(collect_back, 2, time).target(angle)
				.start(HlgeHelper.tweenManager)).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				// Each swing is an eighth shorter than the last: 0.2, 0.175, about 0.153, never
				// under 0.01.
				float ti = time - time / 8;
				if (ti < 0.01f) {
					ti = 0.01f;
				}
				float a;
				if (angle > 0) {
					a = -(angle - 2);
					if (a > 0) {
						a = 0;
					}
				} else {
					a = -(angle + 2);
					if (a < 0) {
						a = 0;
					}

				}
				setShake(a, ti);
			}
		});
	}

	public void dispose() {
		// The null checks let dispose run more than once.
		if (collect_particle != null) {
			collect_particle.dispose();
			collect_particle = null;
		}

		if (collect_enough != null) {
			collect_enough.dispose();
			collect_enough = null;
		}
	}
}
