/*
 * Draws a cage block from Spine skeleton "31", in which each type owns the four actions that start
 * at 15 + type*4: the base action loops while idle, and the action at offset 3 plays once when the
 * block is destroyed. Movement and destroy logic run on each Paint before anything is drawn.
 */
package sc.game.pet.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class XBox_PetCage extends XBox {

	public XBox_PetCage() {
		super(null);
	}
	
	@Override
	public void init(int y, int x, int type, Component component) {
		super.init(y, x, type, component);
		this.type_type = type;
		setTexture(new SpineTexture("31"));
		((SpineTexture)texture).setAction(15, true);
	}
	
	@Override
	public void Paint(SpriteBatch g, int mapx) {
		logic();
		if(!_Paint(g, mapx)) {return;}
		float x = nowX;
		float y = nowY;
		paint(g, x - 0, y);
		PaintLock(g, x - 0, y);
		PaintRemind(g, x, y);
	}
	
	@Override
	public void setType_Type(int _type, int _type_type) {
		setType(_type);
		type_type = _type_type;
		setTexture(new SpineTexture("31"));
		((SpineTexture)texture).setAction(15 + _type * 4, true);
	}
	
	private void logic() {
		if(ismove) {
			if(moved()) {
				setDownScale();
			}
		}
		logic_destroy();
	}

	private void logic_destroy() {
		if(!destroystart()) { return; }
		// The break action is started only once; destroyover waits until it finishes, and after
		// that addScore is called on every later Paint.
		if(!destroyanistart) {
			destroyanistart = true;
			((SpineTexture)texture).setAction(15 + type * 4 + 3, false);
		}
		if(destroyanistart) {
			if(((SpineTexture)texture).isPlayOver()) {
				destroyover = true;
			}
		}
		if(destroyover) {
			addScore();//添加分数效果
		}
	}
	
	@Override
	public void setDestroy(boolean destroy, int new_Score, boolean shouldmuch, float gravity) {
		super.setDestroy(destroy, new_Score, shouldmuch, gravity);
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
