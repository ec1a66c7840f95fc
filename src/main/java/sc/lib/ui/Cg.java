/*
 * Wraps a player object built from HlgeHelper.cgClass in a Form that UIManager shows with id -1.
 * Each paint runs the player's logic and drawing under a lock on the player, touches are forwarded
 * to it, and its exit callback closes the id -1 form from a new thread.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.module.ICg;

public class Cg extends Form implements ICg.ICGCallback{
	ICg cg;
	
	private Cg(int nCgId){
		super(null);		
		// The id -1 must match what stopCg passes to UIManager.closeForm.
		setId(-1);		
		try {
			cg = HlgeHelper.cgClass.newInstance();
			cg.load(nCgId);
			cg.setCallback(this);			
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 启动Cg
	 * @param nCgId Cg id号
	 */
	public static void startCg(int nCgId){
		UIManager.addForm(new Cg(nCgId));
	}
	
	/**
	 * 停止Cg
	 */
	public static void stopCg(){
		new Thread(){
			@Override
			public void run() {
				UIManager.closeForm(-1);
			}
		}.start();
	}	
	
	public void setCallback(ICg.ICGCallback callback) {
		cg.setCallback(callback);
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		// dispose takes the same lock, so the player cannot be disposed in the middle of a frame.
		synchronized (cg) {
			cg.logic();
			cg.paint();
		}
	}

	@Override
	public void dispose() {
		synchronized (cg) {
			cg.dispose();
		}
		
		cg = null;
		super.dispose();
	}

	@Override
	public Component onTouchDown(float x, float y) {
		cg.onTouchDown(x, y);
		// Returning this makes Form store the Cg as the focus component, so move and up events for
		// the pointer reach it.
		return this;
	}

	@Override
	public boolean onTouchMove(float x, float y) {
		cg.onTouchMove(x, y);
		return true;
	}

	@Override
	public boolean onTouchUp(float x, float y) {
		cg.onTouchUp(x, y);
		return true;
	}	

	@Override
	public void exit() {
		Cg.stopCg();		
	}	
}
