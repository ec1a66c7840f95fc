/*
 * First step of a five-step shake of GamePlay's toplabel. When the attached tween completes, it
 * moves the label 20 left of its current x over 0.10 with linear easing, then chains
 * TopLabelMoveRight.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import sc.lib.skill.TranslateSkill;

class TopLabelMoveLeftFirst implements TweenCallback{

    final GamePlay outer;
    TopLabelMoveLeftFirst(GamePlay outer){
    	this.outer = outer;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source) {
		TranslateSkill.addListener(outer.toplabel,outer.toplabel.x-20, outer.toplabel.y ,0.10f, Linear.INOUT)
		.setCallback(new TopLabelMoveRight(this));
    }
    
}
