/*
 * Counts a number down once every 1100 ms on a text component, stopping at endcount and setting
 * isOver. initani must be called first, and ticks advance only while the form passed in is
 * UIManager's current form.
 */
package sc.game.pet.ani;

import android.util.Log;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Expo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class CountDownAni {
	private Component comp;
	private int initcount,endcount;
	private boolean ani;
	private boolean overani;
	private double starttime;
	/**
	 * Expects comp.texture to already be a TextTexture and shows initcount on it at once.
	 */
	public CountDownAni(Component comp,int initcount,int endcount,Form form) {
		this.initcount=initcount;
		this.endcount=endcount;
		this.comp=comp;
		this.form=form;
		((TextTexture)comp.texture).setText(""+initcount);
	}
	private Form form;
	/**
	 * Builds its own text component. The count is written on the first logic call after initani.
	 */
	public CountDownAni(String text,float x,float y,int initcount,int endcount,Form form) {
		this.initcount=initcount;
		this.endcount=endcount;
		this.comp=new Component(null);
		comp.setTexture(new TextTexture(text));
		comp.setPosition(x, y);
		this.form=form;
	}
	public void initani() {
		ani=true;
		starttime=System.currentTimeMillis();
	}
	private boolean pauseani;
	public void pauseani() {
		pauseani=true;
	}
	public void logic(){
		if(ani&&!overani&&UIManager.getNowForm()!=null&&UIManager.getNowForm().id==form.id) {
			double nowtime=System.currentTimeMillis();
			if(pauseani) {
				starttime=-nowtime;
				pauseani=false;
			}
			// yu is the number of whole 1100 ms periods elapsed. Only one step is taken per call,
			// however large yu is, and starttime is then reset to now. For example, 3 down to 0
			// shows 2, 1, then 0 about 3.3 s after the start and sets overani.
			int yu=(int) ((nowtime-starttime)/1100);
			if(yu>0) {
				starttime=nowtime;
				initcount--;
				//初始音
				SoundManager.playSound(LauncherListener.EFF_OVER_CONTINUE, false);
				if(scaleani) {
					scale();
				}
				if(initcount<=endcount) {
					overani=true;
					initcount=endcount;
				}
			}
			((TextTexture)comp.texture).setText(""+initcount);
			Log.v("countdown   ====", "countdown   ====  t"+yu);
		}
	}
	public void Paint(SpriteBatch batch, float x, float y){
		
		comp.paint(batch, x, y);
	}
	public boolean isOver(){
		return overani;
	}
	public void dispose(){
	}
	private boolean scaleani;
	private float scaleValue;
	
	/**
	 * After this call, each tick runs a tween of type 1 to (scalevalue, scalevalue) that yoyos
	 * back once over 0.5 s with Expo easing.
	 */
	public void setScaleAni(float scalevalue) {
		scaleani=true;
		scaleValue=scalevalue;
		
	}
	private void scale() {
		Tween.to(comp, 1, 0.5f).target( scaleValue, scaleValue).ease(Expo.INOUT).repeatYoyo(1, 0.0f).start(HlgeHelper.tweenManager);
	}
}
