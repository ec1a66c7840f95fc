/*
 * Second shake step. On completion it moves toplabel to 15 right of its current x over 0.10 with
 * linear easing, then chains TopLabelMoveLeft. outer.outer reaches GamePlay.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import sc.lib.skill.TranslateSkill;

class TopLabelMoveRight implements TweenCallback{
	final TopLabelMoveLeftFirst outer;
    TopLabelMoveRight(TopLabelMoveLeftFirst outer){
    	this.outer = outer;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        TranslateSkill.addListener(outer.outer.toplabel,outer.outer.toplabel.x+15, outer.outer.toplabel.y ,0.10f, Linear.INOUT)
		.setCallback(new TopLabelMoveLeft(this));
    }
    
}
