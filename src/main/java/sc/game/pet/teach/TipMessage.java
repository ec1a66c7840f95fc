/*
 * Wraps another texture as a tip banner: the wrapper's own x and y are tweened, and painting draws
 * the wrapped texture at that position offset by the wrapped texture's own x and y. MoveIn methods
 * first place the banner just past the y=0 or x=0 edge and tween it in, while MoveOut methods
 * tween it away and clear visible when the tween ends. The wrapper owns its texture and disposes
 * it when it is replaced or when the wrapper is disposed.
 */
package sc.game.pet.teach;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;
import sc.lib.base.HlgeTexture;
import sc.lib.base.HlgeTween;

/**
 * 提示信息类 ：一般显示在屏幕顶部的图片，一段时间内提示信息消失
 */
public class TipMessage extends HlgeTexture{

	public HlgeTexture texture;
	
	/**
	 * Visibility and size are copied once here, so later size changes of the wrapped texture are
	 * not followed unless setTexture is called.
	 */
	public TipMessage(HlgeTexture texture) {
		this.texture = texture;
		this.visible = texture.visible;
		this.width = texture.width;
		this.height = texture.height;
	}
	
	public void setTexture(HlgeTexture texture) {
		if(this.texture!=null)
		{
			this.texture.dispose();
		}
		this.texture = texture;
		this.width = texture.width;
		this.height = texture.height;
	}
	
	/**
	 * 移动
	 */
	public void Move(float x,float y,float times)
	{
		Move(x, y, times , null ,false);
	}

	/**
	 * When hide is true, the tween's completion callback clears visible, which is what lets
	 * simpleTeach.paintTipMessage dispose the message on the next frame.
	 */
	private void Move(float x, float y, float times, HlgeTexture hlgeTexture, boolean hide) {
		HlgeTween.Translate(this, x, y, times).setCallback(hide?new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				visible=false;
			}
		}:null);
	}
	
	
	/**
	 * 进入屏幕顶部
	 * @param times 
	 */
	public void MoveInTop(float targetY,float times)
	{
		// The banner starts fully past the edge and ends with its middle on targetY. For example,
		// height 100 and targetY 200 give a start of y = -101 and an end of y = 150.
		y=-height-1;
		this.Move(x, targetY-height/2, times);
	}
	
	/**
	 * 从屏幕左边移入
	 * @param times 
	 */
	public void MoveInLeft(float targetX,float times)
	{
		x=-width-1;
		this.Move(targetX, y, times);
	}
	
	/**
	 * 离开屏幕顶部
	 * @param times 
	 */
	public void MoveOutTop(float times)
	{
		this.Move(x, -height-1, times, this, true);
		new TweenCallback() {
			
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				visible=false;
			}
		};
	}
	
	/**
	 * 离开屏幕右边
	 * @param times
	 */
	public void MoveOutRight(float times)
	{
		float endx = HlgeConfig.CONF_SCREEN_WIDTH; 
		this.Move(x, endx+1, times, this, true);
	}
	
	//=============================================================== paint
	
	public void paint(SpriteBatch batch) {
		paint(batch,x, y);
	}
	
	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		// After dispose the texture is null, so nothing is drawn.
		if(!visible||texture==null)return;
		
		copyTweenInfoTo(texture);
		
		HlgeTexture tex = texture;
		
		tex.paint(batch , x+tex.x , y+tex.y);
	}

	@Override
	public void dispose() {
		// The field is nulled after disposing, so repeated calls do nothing.
		if(texture!=null)
		{
			texture.dispose();
			texture=null;
		}
	}

	@Override
	public void clone(HlgeTexture res) {
		
	}

	@Override
	public Object getValue(byte flag) {
		return null;
	}

	@Override
	public void setValue(byte flag, Object... value) {
		
	}
	
}
