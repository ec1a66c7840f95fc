/*
 * Tween callback that, when it fires, appends its rain component to the owner's rainani list,
 * where FlyFightAni.Paint draws it until its spine finishes.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import sc.lib.base.Component;

class RainAddCallback implements TweenCallback{
	final FlyFightAni owner;
	final Component rain;
	
	RainAddCallback(FlyFightAni owner,Component rain){
		this.owner=owner;
		this.rain=rain;
	}
	
	@Override
	public void onEvent(int arg0, BaseTween<?> arg1) {
		owner.rainani.add(rain);
	}
}
