/*
 * Final shake step. It puts toplabel back at (0, 0) and clears GamePlay's compshake flag. Starting
 * from x 0, the earlier steps pass through -20, -5, -15 and -10.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class TopLabelReset implements TweenCallback{
	final TopLabelMoveRightSmall outer;
	TopLabelReset(TopLabelMoveRightSmall outer){
		this.outer = outer;
	}
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		outer.outer.outer.outer.outer.toplabel.setPosition(0, 0);
		outer.outer.outer.outer.outer.compshake = false;
	}
    
}
