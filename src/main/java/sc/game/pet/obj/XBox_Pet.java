/*
 * Drives a pet tile as a per-frame state machine in which the state number is also the Spine
 * action played on skeleton "29". Each Paint runs logic_state, which moves to the next state when
 * an animation finishes, then movement and destroy checks, and then draws. A nonzero lockType
 * freezes the machine except for state 8. It also cages the pet, either with a frame from the
 * xin_qizi sheet or, when petCage is set, with a Spine cage that plays an intro, swings through
 * setpetCageShake and then breaks. The sound flag and counter are static, so all pets share them,
 * and LightAni draws sparkles over locked pets that have no Spine cage.
 */
package sc.game.pet.obj;

import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class XBox_Pet extends XBox {

	public boolean die;
	public boolean success;
	private int state;
	public boolean needhelp;
	private int standtime = 0;
	public boolean petCage;
	public boolean petCageInani;
	public boolean petCageDestroy;
	public boolean petCageStay;
	/**
	 * Particle names for breaking a cage without a Spine cage, indexed by type; setCageDestroy
	 * clamps any type above 4 to the last entry.
	 */
	String[] cage = new String[]{"bing_red", "bing_green","bing_purple", "bing_yellow",  "bing_blue"};
	public Component petCageShake;
	/**
	 * Static, so every pet shares it: while the flag is set, no other click sound can start until
	 * its timer callback clears it.
	 */
	public static boolean playFruitSound;
	public static int pointFruitSound;
	public XBox_Pet() {
		super(null);
		petCageShake = new Component(null);
	}
	
	@Override
	public void init(int y, int x, int type, Component component) {
		super.init(y, x, type, component);
		this.type_type = type;
		setTexture(new SpineTexture("29"));
		// Set to -1 so that setState(0) is not skipped by its same-state check.
		state = -1;
		setState(0, true);
		// This runs after setState(0) has already drawn 600–800, so the first idle period is the
		// shorter 180–300 frames.
		standtime = Tools.random(180, 300);
		lightani = new LightAni();
	}
	
	public void setState(int _state, boolean flag) {
		// While locked, only the death state 8 gets through; every other request is dropped,
		// including those from logic_state.
		if(lockType != 0 && _state != 8) {
			return;
		}
		if(_state == state) { return; }
		state = _state;
		// Locked pets reach this line only for state 8, and the lock may have put a flag-sheet
		// texture on the pet, so the Spine body is restored before the action is set.
		if(lockType != 0) {
			setTexture(new SpineTexture("29"));
		}
		((SpineTexture)texture).setAction(_state + 0, flag);
	
		if(_state == 0 || _state == 1) {
			standtime = Tools.random(600, 800);
		}
		// Counter trace: calls 1–2 play CLICK, calls 3–5 play CLICK1, call 6 plays CLICK2, and
		// from call 7 on one of the three is picked at random; nothing here resets the counter.
		if((_state == 4 || _state == 5) && !playFruitSound) {
			playFruitSound = true;
			pointFruitSound += 1;
			if(pointFruitSound < 3) {
				SoundManager.playSound(LauncherListener.EFF_PET_CLICK, false);
			} else if(pointFruitSound < 6) {
				SoundManager.playSound(LauncherListener.EFF_PET_CLICK1, false);
			} else if(pointFruitSound == 6) {
				SoundManager.playSound(LauncherListener.EFF_PET_CLICK2, false);
			} else {
				int ran = Tools.random(1, 3);
				if(ran == 1) {
					SoundManager.playSound(LauncherListener.EFF_PET_CLICK, false);
				} else if(ran == 2) {
					SoundManager.playSound(LauncherListener.EFF_PET_CLICK1, false);
				} else {
					SoundManager.playSound(LauncherListener.EFF_PET_CLICK2, false);
				}
			}
			// The alpha tween on a throwaway component serves only as a timer, and its callback
			// reopens the gate for all pets.
			AlphaSkill.addListener(new Component(null), 0, 1)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						playFruitSound = false;
					}
				});
		}
	}
	
	public int getState() {
		return state;
	}
	
	private void logic_state() {
		if(lockType != 0 && state != 8) {
			return;
		}
		switch(state) {
		// When the idle countdown ends, the switch to a random fidget (2 or 3) still waits for the
		// current loop to finish.
		case 0:
			standtime--;
			if(standtime <= 0) {
				if(((SpineTexture)texture).isPlayOver()) {
					setState(2 + Tools.random(0, 1), true);
				}
			}
			break;
		case 1:
			standtime--;
			if(standtime <= 0) {
				if(((SpineTexture)texture).isPlayOver()) {
					setState(2 + Tools.random(0, 1), true);
				}
			}
			break;
		// A fidget returns to a random idle state (0 or 1) once it has played through.
		case 2:
			if(((SpineTexture)texture).isPlayOver()) {
				setState(Tools.random(0, 1), true);
			}
			break;
		case 3:
			if(((SpineTexture)texture).isPlayOver()) {
				setState(Tools.random(0, 1), true);
			}
			break;
		// States 4 and 5 go to the help loop 6 if needhelp is set and to idle 0 otherwise; state 7
		// has no case, so only setState or setNeedHelp can move the pet out of it.
		case 4:
			if(((SpineTexture)texture).isPlayOver()) {
				if(needhelp) {
					setState(6, true);
				} else {
					setState(0, true);
				}
			}
			break;
		case 5:
			if(((SpineTexture)texture).isPlayOver()) {
				if(needhelp) {
					setState(6, true);
				} else {
					setState(0, true);
				}
			}
			break;
		case 6:
			if(((SpineTexture)texture).isPlayOver()) {
				setState(7, true);
			}
			break;
		// State 8 only sets die; logic_destroy turns that into destroyover once destruction has
		// begun.
		case 8:
			if(((SpineTexture)texture).isPlayOver()) {
				die = true;
			}
			break;
		case 9:
			if(((SpineTexture)texture).isPlayOver()) {
				// success is set after this block, so the target flight, the pet count in game
				// mode 0 and the sound gated by showSoundFruit happen once per pet.
				if(!success) {
					addTarget();
					if(ScriptLib.gameplay.level.gameMode == 0) {
						ScriptLib.gameplay.updatePet(1);
					}
					if(!ScriptLib.showSoundFruit) {
						ScriptLib.showSoundFruit = true;
						SoundManager.playSound(LauncherListener.EFF_FURIT_COL, false);
					}
				}
				success = true;
			}
			break;
		}
	}
	private void addTarget() {
		ScriptLib.gameplay.targetmoveAni.addTarget(nowX, nowY);
	}
	
	@Override
	public void Paint(SpriteBatch g, int mapx) {
		logic_state();
		logic();
		if(petCage) {
			// When the cage intro ends, the looping cage action starts along with the swing; for
			// type 2 the actions are intro 15+8+1=24, loop 25 and break 26.
			if(petCageInani && ((SpineTexture)comp_cage.texture).isPlayOver()) {
				petCageInani = false;
				((SpineTexture)comp_cage.texture).setAction(15 + type * 4 + 2, true);
				petCageStay = true;
				setpetCageShake(-10, .2f);
			}
			if(petCageDestroy && ((SpineTexture)comp_cage.texture).isPlayOver()) {
				petCageDestroy = false;
				petCage = false;
			}
		}
		if(!_Paint(g, mapx)) { return; }
		float x = nowX;
		float y = nowY;

		if(!petCage) {
			paint(g, x, y);
			PaintLock(g, x, y);
		} else {
			// While the cage swings, the cage and the pet share the same rotation and offset.
			if(petCageShake != null && petCageStay && shake) {
				comp_cage.setRotate(petCageShake.rotate);
				setRotate(petCageShake.rotate);
				x += petCageShake.x;
				y += petCageShake.y;
			}
			
			// The pet is drawn 5 pixels higher and the cage is drawn over it.
			paint(g, x, y - 5);
			comp_cage.paint(g, x, y);
		}
		if(lockType != 0 && !petCage) {
			lightani.Paint(g, x, y);
		}
	}
	
	@Override
	public void setType_Type(int _type, int _type_type) {
		setType(_type);
		type_type = _type_type;
	}
	
	@Override
	public void setLockType(int lockType) {
		this.lockType = lockType;
		// Clearing the lock leaves the textures as they are, so setCageDestroy restores the Spine
		// body itself.
		if(lockType == 0) {
			return;
		}
		if(comp_cage == null) {
			comp_cage = new Component(null);
		}
		// Without petCage, the cage is a xin_qizi frame chosen by type, and the pet body becomes
		// one of two frames chosen at random.
		if(!petCage) {
			comp_cage.setTexture(new AnimationTexture("xin_qizi", 0));
			((AnimationTexture)comp_cage.texture).setPlayMode((byte) 4, (short)type);
			setTexture(new AnimationTexture("xin_qizi", 1));
			((AnimationTexture)texture).setPlayMode((byte) 4, (short)Tools.random(0, 1));
		} else {
			// The intro plays once, and Paint detects its end through petCageInani.
			petCageInani = true;
			comp_cage.setTexture(new SpineTexture("31"));
			((SpineTexture)comp_cage.texture).setAction(15 + type * 4 + 1, false);
			setTexture(new SpineTexture("29"));
			((SpineTexture)texture).setAction(0, true);
		}
	}
	
	@Override
	public void setCageDestroy() {
		// sound_cage is a flag for the whole manager, so cages that break together play one sound;
		// type_type 2 picks the pet-specific sound.
		if (!ScriptLib.gameplay.gamemanager.sound_cage) {
			ScriptLib.gameplay.gamemanager.sound_cage = true;
			if(type_type == 2) {
				SoundManager.playSound(LauncherListener.EFF_CAGE_DES_PET, false);
			} else {
				SoundManager.playSound(LauncherListener.EFF_CAGE_DES, false);
			}
		}
		// A Spine cage plays its break action and Paint clears petCage when that ends; otherwise a
		// particle burst replaces the cage at once.
		if(petCage) {
			((SpineTexture)comp_cage.texture).setAction(15 + type * 4 + 3, false);
			petCageDestroy = true;
			petCageStay = false;
		} else {
			ParticleManagerPool.addParticle(cage[type > 4 ? 4 : type], nowX, nowY, false, false);
		}
		// The lock is cleared first; setState would ignore state 0 while lockType is still nonzero.
		setLockType(0);
		setTexture(new SpineTexture("29"));
		state = -1;
		setState(0, true);

		if(HlgeLauncher.animationtest) {
			Log.e("宠物笼子破碎", "宠物笼子破碎");
		}
	}
	
	public void setPetInCage(int type, int type_type, boolean in) {
		petCage = true;
		setType(type);
		// lockType becomes type_type + 1, so type_type 0 still locks the pet; petCage is set
		// before this so that setLockType takes the Spine-cage branch.
		setLockType(type_type + 1);
	}
	public boolean getPetInCage() {
		return petCage;
	}

	private void logic() {
		if(ismove) {
			moved();
		}
		logic_destroy();
	}

	private void logic_destroy() {
		if(!destroystart()) { return; }
		// Either die or success finishes the removal, but only success goes on to addScore.
		if(success || die) {
			destroyover  = true;
			if(destroyover && success) {
				addScore();
			}
		}
	}
	
	@Override
	public void setDestroy(boolean _destroy, int _new_Score, boolean legendary, float _gravity) {
		super.setDestroy(_destroy, _new_Score, legendary, _gravity);
		// State 9 plays once so that logic_state can record success when it ends; a locked pet
		// drops this request.
		setState(9, false);
	}
	
	@Override
	public void addScore() {
		super.addScore();
		if(!success) {
			ScriptLib.gameplay.gamemanager.scoreManager.addAni(1000, nowX, nowY);
			ScriptLib.gameplay.addScore(1000, false);
		}
	}
	
	public void setNeedHelp(boolean h) {
		if(needhelp == h) {return;}
		needhelp = h;
		if(needhelp) {
			setState(6, false);
			// A locked pet skips the distress sound, and its setState call above is dropped as
			// well.
			if(lockType == 0)
				SoundManager.playSound(LauncherListener.EFF_PET_DIE, false);
		} else {
			setState(0, true);
		}
	}
	
	/** Swings the cage back and forth with a shrinking angle; at zero it rests, then starts again. */
	private void setpetCageShake(final float _rotate, final float time) {
		if(petCageShake == null) {
			return;
		}
		// A zero angle ends a swing series: everything is reset, the timer tween runs, and
		// swinging restarts at -10 with duration 0.2.
		if(_rotate == 0) {
			shake = false;
			petCageShake.setRotate(0);
			petCageShake.setPosition(0, 0);
			AlphaSkill.addListener(new Component(null), 0, 1)
				.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					setpetCageShake(-10, .2f);
				}
			});
			return;
		}
		shake = true;
		float x, y;
		petCageShake.setWidthHeight(76, 64);
		// The offset lies on a radius of width*|angle|/360; for -10 that is 76*10/360 ≈ 2.11 at
		// 100°, giving x ≈ 0.37 and y ≈ -2.08.
		x = -(float) (petCageShake.width * Math.abs(_rotate / 360) * Math.cos((float) ((90 - _rotate) * Math.PI / 180)));
		y = -(float) (petCageShake.width * Math.abs(_rotate / 360) * Math.sin((float) ((90 - _rotate) * Math.PI / 180)));
		TranslateSkill.addListener(petCageShake, x, y, time);
		final float time2 = time;
		final float angle = _rotate;
		((Tween)Tween.to(petCageShake, 2, time)
			.target(_rotate)
			.start(HlgeHelper.tweenManager))
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					// Each swing is an eighth shorter than the one before (0.2, 0.175, 0.153, …),
					// with a floor of 0.01.
					float time = time2 - time2 / 8;
					if(time < .01f) {
						time = .01f;
					}
					float nextAngle;
					// The angle flips sign and loses 2 degrees on each swing, and becomes 0 when
					// it would cross zero: -10, 8, -6, 4, -2, 0.
					if(angle > 0) {
						nextAngle = -(angle - 2);
						if(nextAngle > 0) {
							nextAngle = 0;
						}
					} else {
						nextAngle = -(angle + 2);
						if(nextAngle < 0) {
							nextAngle = 0;
						}
					}
					setpetCageShake(nextAngle, time);
				}
		});
	}
	
	@Override
	public void dispose() {
		super.dispose();
		if (lightani != null) {
			lightani.dispose();
			lightani = null;
		}
		if (petCageShake != null) {
			petCageShake.dispose();
			petCageShake = null;
		}
	}
	public LightAni lightani;
	/**
	 * LightAni counts down a quiet time and then counts up to 200 frames, starting each light with
	 * a random lifetime at its start frame; Paint draws each light while its lifetime lasts.
	 */
	public class LightAni {
		private Component[] comp_light;
		private boolean showani;
		private float[][] axy = new float[3][2];
		private int showtime_light1, showtime_light2, showtime_light3, showtotaltime;
		private int LIGHT1 = 20,LIGHT2 = 21;
		private int STARTTIME1, STARTTIME2, STARTTIME3;
	
		public LightAni() {
			comp_light = new Component[3];
			for(int i = 0; i < comp_light.length; i++) {
				comp_light[i] = new Component(null);
				comp_light[i].setTexture(new SpineTexture("3"));
			}
			STARTTIME1 = Tools.random(0, 20);
			STARTTIME2 = Tools.random(30, 50);
			STARTTIME3 = Tools.random(80, 110);
			// The first quiet period is 10–110 frames; later cycles use 200–300.
			showtotaltime = Tools.random(10, 110);
		}
	
		public void Paint(SpriteBatch g, float x, float y) {
			logic();
			if(showtime_light2 > 0) {
				showtime_light2--;
				comp_light[1].paint(g, x + axy[1][0], y + axy[1][1]);
			}
			if(showtime_light3 > 0) {
				showtime_light3--;
				comp_light[2].paint(g, x + axy[2][0], y + axy[2][1]);
			}
			if(showtime_light1 > 0) {
				showtime_light1--;
				comp_light[0].paint(g, x, y);
			}
		}
		
		private void logic() {
			if(!showani) {
				showtotaltime--;
				if(showtotaltime <= 0) {
					showani = true;
				}
				return;
			}
			// The quiet phase stopped at 0, so this count gives the frames since the lights were
			// switched on.
			showtotaltime++;
			if(showtotaltime == STARTTIME1) {
				showtime_light2 = Tools.random(50, 80);
				// Random offsets from the tile centre, centred by subtracting 38 and 32.
				axy[1][0] = Tools.random(5, 71) - 38;
				axy[1][1] = Tools.random(5, 59) - 32;
				((SpineTexture)comp_light[1].texture).setAction(LIGHT2, true);
			} else if(showtotaltime == STARTTIME2) {
				showtime_light3 = Tools.random(50, 80);
				axy[2][0] = Tools.random(5, 71) - 38;
				axy[2][1] = Tools.random(5, 59) - 32;
				((SpineTexture)comp_light[2].texture).setAction(LIGHT2, true);
			} else if(showtotaltime == STARTTIME3) {
				showtime_light1 = Tools.random(100, 120);
				((SpineTexture)comp_light[0].texture).setAction(LIGHT1, true);
			} else if(showtotaltime>= 200) {
				showani = false;
				STARTTIME1 = Tools.random(0, 20);
				STARTTIME2 = Tools.random(30, 50);
				STARTTIME3 = Tools.random(80, 110);
				showtotaltime = Tools.random(200, 300);
			}
		}
		public void dispose() {
			if (comp_light != null) {
				for (int i = 0; i < comp_light.length; i++) {
					comp_light[i].dispose();
					comp_light[i] = null;
				}
			}
			comp_light = null;
		}
	}
}
