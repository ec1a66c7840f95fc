/*
 * Makes a component "breathe" by chaining ScaleSkill tweens: it shrinks to 0.95, grows to 1.05,
 * 0.8 per leg, and restarts from the second callback. stop and dispose only clear the flag, so the
 * current cycle still completes and the component is left at 1.05.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import sc.lib.base.Component;
import sc.lib.skill.ScaleSkill;

public class BreathAni{
	private Component comp;
	boolean ani;
	public BreathAni(Component comp){
		this.comp = comp;
		initani();
	}
	public void stop(){
		this.ani = false;
	}
	public void initani(){
		this.ani = true;
		ScaleSkill.addListener(this.comp, 0.95f, 0.95f, 0.8f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
            	ScaleSkill.addListener(comp, 1.05f, 1.05f, 0.8f).setCallback(new TweenCallback() {
    	            @Override
    	            public void onEvent(int type, BaseTween<?> source) {
    	            	if(ani)initani();
    	            }
    	        });
            }
        });
	}
	public void dispose(){
		this.ani = false;
	}
}
