/*
 * Fourth shake step. On completion it moves toplabel to 5 right of its current x over 0.10 with
 * linear easing, then chains TopLabelReset. Four outer hops reach GamePlay.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import sc.lib.skill.TranslateSkill;

class TopLabelMoveRightSmall implements TweenCallback{
	final TopLabelMoveLeft outer;
    TopLabelMoveRightSmall(TopLabelMoveLeft outer){
    	this.outer = outer;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        TranslateSkill.addListener(outer.outer.outer.outer.toplabel,outer.outer.outer.outer.toplabel.x+5, outer.outer.outer.outer.toplabel.y ,0.10f, Linear.INOUT)
		.setCallback(new TopLabelReset(this));
    }
}
