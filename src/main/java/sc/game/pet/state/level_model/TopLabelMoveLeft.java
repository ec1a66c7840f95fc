/*
 * Third shake step. When the previous tween completes, it moves GamePlay's toplabel to 10 left of
 * its current x over 0.10 with linear easing, then chains TopLabelMoveRightSmall.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import sc.lib.skill.TranslateSkill;

class TopLabelMoveLeft implements TweenCallback{
    /**
     * Previous step. outer.outer.outer reaches the GamePlay that owns toplabel.
     */
    final TopLabelMoveRight outer;
    TopLabelMoveLeft(TopLabelMoveRight outer){
    	this.outer = outer;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        TranslateSkill.addListener(outer.outer.outer.toplabel,outer.outer.outer.toplabel.x-10, outer.outer.outer.toplabel.y ,0.10f, Linear.INOUT)
		.setCallback(new TopLabelMoveRightSmall(this));
    }
    
}
