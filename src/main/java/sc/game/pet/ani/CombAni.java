/*
 * Plays one-shot Spine animations for combo rewards, each with a sound chosen by level. Type 0
 * adds skeleton "5", action 4+level, at (360, 600) to combManager. Any other type adds skeleton
 * "28", action level, at (360, 400) to combCoinsManager. _paint draws both lists and frees each
 * animation once its Spine playback is over.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.LauncherListener;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.SoundManager;

public class CombAni {
	
	private ArrayList<Component> combManager = new ArrayList<Component>();
	private ArrayList<Component> combCoinsManager = new ArrayList<Component>();
	
	public CombAni(){
	}	 
	
	public void addComb(int type, int level) {
		Component comb = new Component(null);
		if(type == 0) {
			comb.setTexture(new SpineTexture("5"));
			((SpineTexture)comb.texture).setAction(4+level, false);
			combManager.add(comb);
			comb.setPosition(360f, 600f);
		} else {
			comb.setTexture(new SpineTexture("28"));
			((SpineTexture)comb.texture).setAction(level, false);
			combCoinsManager.add(comb);
			comb.setPosition(360f, 400f);
		}
		// Level 0 and level 1 each have their own sound effect; every higher level shares a third
		// one.
		if(level==0)
			SoundManager.playSound(LauncherListener.EFF_COOL, false);
		else if(level==1) SoundManager.playSound(LauncherListener.EFF_JDLE, false);
		else SoundManager.playSound(LauncherListener.EFF_WA_O, false);
	}
	
	public void _paint(SpriteBatch batch) {
		// The loops run in reverse so remove(i) does not skip the next element.
		for(int i=combManager.size()-1;i>=0;i--) {
			Component comb = combManager.get(i);
			if(comb!=null) {
				comb.paint(batch);
				if(((SpineTexture)comb.texture).isPlayOver()) {
					comb.dispose();
					combManager.remove(i);
				}
			}
		}
		for(int i=combCoinsManager.size()-1;i>=0;i--) {
			Component comb = combCoinsManager.get(i);
			if(comb!=null) {
				comb.paint(batch);
				if(((SpineTexture)comb.texture).isPlayOver()) {
					comb.dispose();
					combCoinsManager.remove(i);
				}
			}
		}
	}
	
	public boolean isClear() {
		// Looks only at combManager; animations still in combCoinsManager do not affect the
		// result.
		return combManager.size()>0?false:true;
	}
	
	public void dispose() {
		for(int i=combManager.size()-1;i>=0;i--) {
			Component comb = combManager.get(i);
			comb.dispose();
			combManager.remove(comb);
		}
		combManager = null;
		
		for(int i=combCoinsManager.size()-1;i>=0;i--) {
			Component comb = combCoinsManager.get(i);
			comb.dispose();
			combCoinsManager.remove(comb);
		}
		combCoinsManager = null;
	}
}
