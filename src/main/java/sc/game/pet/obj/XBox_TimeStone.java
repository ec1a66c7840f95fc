/*
 * A Spine-animated piece whose action follows a countdown: the action is 12 plus (3 minus
 * destroyTime), so 3 shows 12, 2 shows 13 and 1 shows 14. Paint advances logic, then draws the
 * piece, its lock and its remind overlay at one position, and destruction adds score as soon as
 * destroystart reports true.
 */
package sc.game.pet.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class XBox_TimeStone extends XBox{
	
	private int destroyTime = 3;
	public XBox_TimeStone() {
		super(null);
	}
	
	public void init(int type,int actionId,int type_type,Component component) 
	{
		super.init(type, actionId, type_type,component);
		this.type_type = type_type;
		setTexture(new SpineTexture("31"));//石头
		((SpineTexture)texture).setAction(12, true);
	}
	
	@Override
	public void Paint(SpriteBatch g,int rotate) {
		logic();
		if (!_Paint(g,rotate)) {
			return;
		}
		float _x=nowX;float _y=nowY;
		paint(g,_x, _y);
		PaintLock(g, _x, _y);
		PaintRemind(g, _x, _y);
	}
	
	/**
	 * 更新当前格子的类型
	 */
	@Override
	public void setType_Type(int type,int type_type)
	{
		setType(type);
		this.type_type=type_type;
		setTexture(new SpineTexture("31"));
		((SpineTexture)texture).setAction(3 - destroyTime + 12, true);
	}
	
	/**
	 * Counts down and clamps at 0; going from 1 to 0 returns before setAction, so action 14 stays
	 * on screen.
	 */
	public void setDestroyTime(){
		destroyTime--;
		if(destroyTime <0) destroyTime = 0;
		if(destroyTime == 0) return ;
		((SpineTexture)texture).setAction(3 - destroyTime + 12, true);
	}
	
	public int getTime(){
		return destroyTime;
	}
	
	private void logic()
	{
		// Because of the &&, moved() is not called at all while the piece is not moving.
		if (ismove && moved()) {
			setDownScale();
		}
		logic_destroy();
	}
	
	private void logic_destroy()
	{
		if (!destroystart()) {
			return;
		}
		destroyover = true;
		if (destroyover) {addScore();}
	}
	
	@Override
	public void setDestroy(boolean isDestroyNomal,int type,boolean isParticle,float angle)
	{
		super.setDestroy(isDestroyNomal, type, isParticle, angle);
	}

	@Override
	public void addScore() {
		super.addScore();
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
