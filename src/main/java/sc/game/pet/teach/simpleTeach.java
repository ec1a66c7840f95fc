/*
 * Keeps a single, static tutorial overlay. paint draws, in order, an optional shadow, a looping
 * click hint and a sliding tip message. The click hint is created once and then only moved. The
 * tip message is reused with a new texture, and paintTipMessage disposes it once it turns
 * invisible at the end of MoveOutTop.
 */
package sc.game.pet.teach;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import sc.lib.base.HlgeTexture;
import sc.lib.base.MultiTexture;
import sc.lib.base.SpineTexture;
import sc.lib.tool.Tools;

public final class simpleTeach {

	
	public static MultiTexture click;
	
	public static TipMessage message;
	
	
	public static void paint(SpriteBatch batch) {
		paintShadow();
		paintClickTip(batch);
		paintTipMessage(batch);
	}
	
	public static Rectangle Rect;
	public static boolean paintShadow=false;
	/**
	 * With a Rect set, only that area is shadowed at 0.7. Otherwise the whole screen is shadowed
	 * at 0.6.
	 */
	public static void paintShadow() {
		if(paintShadow)
		{
			if(Rect!=null)
			{
				Tools.drawShadow(Rect.x, Rect.y, Rect.width, Rect.height,0.7f);
			}else {
				Tools.drawShadow(0.6f);
			}
		}
	}
	
	/**
	 * 开启全屏一层阴影
	 */
	public static void shadowOn()
	{
		Rect=null;
		paintShadow=true;
	}
	/**
	 * 在一个区域显示阴影
	 */
	public static void shadowOn(Rectangle rect)
	{
		Rect=rect;
		paintShadow=true;
	}
	
	public static void shadowOff()
	{
		paintShadow=false;
	}
	
	
	//------------------------------------------ 点击提示
	public static void paintClickTip(SpriteBatch batch) {
		if(click!=null)
		{
			click.paint(batch);
		}
	}
	
	/**
	 * Only the first call creates the hint, and later calls just reposition it.
	 */
	public static void ClickTip(float x, float y) {
		if(click == null)
		{
			click =ClickTipTex();
		}
		click.setPostion(x, y);
	}
	
	public static void endClickTip() {
		if(click!=null)
		{
			click.dispose();
		}
		click=null;
	}
	
	public static MultiTexture ClickTipTex() {
		MultiTexture multiTexture=new MultiTexture();
		multiTexture.add(new SpineTexture("22" , 0 , true));
		multiTexture.add(new SpineTexture("22" , 1 , true));
		return multiTexture;
	}
	
	//------------------------------------------ 顶部提示信息
	public static void paintTipMessage(SpriteBatch batch) {
		if(message!=null)
		{
			message.paint(batch);
		}
		// This check runs after painting, so a message hidden by its exit tween is drawn no more
		// and is disposed, and the next TipMessage call creates a new one.
		if(message!=null)
		{
			if(!message.visible)
			{
				message.dispose();
				message=null;
			}
		}
	}
	
	/**
	 * An existing message keeps its position state, and setTexture disposes the old texture before
	 * the 0.5 s slide in.
	 */
	public static void TipMessage(HlgeTexture tex,float targetY) {
		if(message == null)
		{
			message=new TipMessage(tex);
		}else {
			message.setTexture(tex);
		}
		message.MoveInTop(targetY, 0.5f);
	}
	
	public static void endTipMessage() {
		if(message!=null)
		{
			message.MoveOutTop(0.3f);
		}
	}
	
}
