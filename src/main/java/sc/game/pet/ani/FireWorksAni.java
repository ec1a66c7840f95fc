/*
 * Spawns random coloured firework particles at a fixed frame interval. starani arms the effect
 * with a delay and a count, and each Paint call advances the timer. A count of 0 stops spawning.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.SoundManager;

public class FireWorksAni {
	private int count=-1;
	private int DELAY_TIME;
	private int delaytime;
	private int particleId=-1;
	private boolean ani;
	String[] particlename={"red","green","purple","yellow","blue"};
	public FireWorksAni() {
		 
	}
	public void starani(int dly,int par,int when){
		ani=true;
		DELAY_TIME=dly;
		this.particleId=par;
		this.count=when;
	}
	
	public void Paint(SpriteBatch batch) {
		if(!ani)
			return;
		logic();
	}

	private void logic() {
		if(count==0){
			return;
		}
		// delaytime starts at 0, so the first firework fires on the first frame after starani.
		if(delaytime>0){
			delaytime--;
			return;
		}
		
		// -1 means unlimited
		if(count!=-1)
		count--;
		// With DELAY_TIME 30, the next 30 calls count delaytime down to 0 and the 31st fires,
		// giving one firework every 31 frames.
		delaytime=DELAY_TIME;
		addFireWork();
	}

	private void addFireWork() {
		int index=ScriptLib.random(0, 4);
		ParticleManagerPool.addParticle(particlename[index],
				ScriptLib.random(0, HlgeConfig.CONF_SCREEN_WIDTH),
				ScriptLib.random(0, HlgeConfig.CONF_SCREEN_HEIGHT / 3), false,false);
		
		// dummy tween used only as a timer for the sound
		Component label = new Component(null);
		// The sound plays from the tween callback rather than at once, so it follows the particle
		// after the tween ends.
		AlphaSkill.addListener(label, 1, 0.01f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				SoundManager.playSound(LauncherListener.EFF_FIRE_LITT, false);
			}
		});
	}

	public void dispose() {
		// Only stops Paint from ticking; count and delay keep their values, and a new starani
		// rearms the effect.
		ani=false;
	}

}
