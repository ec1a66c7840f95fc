/*
 * Scene object dragged by touch. Touch down records the point. Each move shifts the object by the
 * change since the last point, moves the shared camera by the same amount, and then stores the new
 * point.
 */
package sc.lib.scene;

import sc.lib.base.Component;

public class Hero extends SceneObject {
	private short speedx;
	private short speedy;
	private int lastx;
	private int lasty;
	
	@Override
	public Component onTouchDown(float x, float y) {
		lastx = (int)x;
		lasty = (int)y;
		return this;
	}
	
	@Override
	public boolean onTouchUp(float x, float y) {
		
		return true;
	}
	
	@Override
	public boolean onTouchMove(float touchX, float touchY) {
		int __x = (int)touchX;
		int __y = (int)touchY;
		_updatePosition(__x, __y);
		// Updating after the move keeps the next delta relative to this point rather than to the
		// touch-down point.
		lastx = __x;
		lasty = __y;
		return true;
	}
	
	/**
	 * 按触摸点相对上次位置的位移移动，并同步移动摄像机
	 * @param x
	 * @param y
	 */
	protected void _updatePosition(int x, int y) {
		// Example: last x 100 and touch x 112 give speedx 12; the short cast wraps deltas beyond
		// the short range.
		speedx = (short)(x - lastx);
		speedy = (short)(y - lasty);
		this.x += speedx;
		this.y += speedy;
		System.out.println("speedx "+speedx+" speed y "+speedy);
		HlgeCamera.Instance().updatePosition(speedx, speedy);
	}
}
