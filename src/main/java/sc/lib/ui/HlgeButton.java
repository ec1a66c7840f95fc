/*
 * A Component button whose pivot is centered on initialize and whose tint darkens while it is
 * active.
 */
package sc.lib.ui;

import sc.lib.HlgeLauncher;
import sc.lib.base.Component;

/**
 * 按扭，支持按下放开变色
 * @see Component 父类
 */
public class HlgeButton extends Component {
	float curx = 0;
	float cury = 0;
	
	public HlgeButton(Component parent) {
		super(parent);		
	}

	@Override
	public void initialize() {
		setCenterPoint(width()>>1, height()>>1);//添加按钮效果
	}
	
	@Override
	public void setActive(boolean active) {		
		super.setActive(active);
		// The color stays unchanged until HlgeLauncher.isStarGameRun is true, but the active state
		// still updates.
		if(!HlgeLauncher.isStarGameRun) return;
		if (active) 	setColor(0xffaaaaaa);//按下时变暗
		else setColor(0xffffffff);
	}
}
