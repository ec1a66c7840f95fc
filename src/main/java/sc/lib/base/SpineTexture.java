/*
 * Wraps a Spine skeleton animation, created from a name prefix, as a texture that draws at the
 * centre of its parent component. Action, listener, flip, alpha, scale, rotation and colour calls
 * are passed straight to the Spine object. paint, dispose, setAction and getAction check for a
 * missing spine. The remaining forwarders use it directly, so they need a spine from a constructor
 * or setAnimation, and must not be called after dispose.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;

import sc.lib.animation.Spine;

public class SpineTexture extends HlgeTexture {
	
	/**
	 * Public and replaced by setAnimation, so references to it held elsewhere can point at a
	 * disposed instance.
	 */
	public Spine spine;
	
	public SpineTexture(){}
	
	public SpineTexture(String spingpre){
		spine = new Spine(null, spingpre);
	}
	
	public SpineTexture(String spingpre, int action, boolean isloop){
		spine = new Spine(null, spingpre);
		setAction(action, isloop);
	}
	
	public SpineTexture(String spingpre, String action, boolean isloop){
		spine = new Spine(null, spingpre);
		setAction(action, isloop);
	}
	
	@Override
	public void clone(HlgeTexture copy) {
		
	}

	public void paint(SpriteBatch batch) {
		// Uses the x and y fields inherited from HlgeTexture.
		paint(batch, x, y);
	}
	
	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		if(spine != null){
			batch.setColor(color);
			// The offset is half the parent size: a 200x100 parent with x=10 draws at x=110.
			if(parent != null){
				x+=parent.width/2;
				y+=parent.height/2;
			}
			spine.paint(batch, x, y);
		}
	}

	@Override
	public void dispose() {
		if(null != spine) spine.dispose();
		// Cleared after disposal, so a second dispose call does nothing.
		spine = null;
	}
	
	public void setAction(int actionid, boolean isloop){
		if(null != spine) spine.setAction(actionid, isloop);
	}
	
	public void setAction(String actionstr, boolean isloop){
		if(null != spine) spine.setAction(actionstr, isloop);
	}
	
	public int getAction(){
		if(null != spine) return spine.actionId;
		// -1 means no spine is loaded.
		return -1;
	}
	
	public void setAnimation(String animation){
		// The old skeleton is disposed before the new one replaces it. Clearing the field first
		// means that if construction fails, the field does not keep pointing at a disposed object.
		if(null != spine) {
			spine.dispose();
			spine = null;
		}
		spine = new Spine(null, animation);
	}
	
	public void setAnimation(String animation, int actionid, boolean isloop){
		if(null != spine) {
			spine.dispose();
			spine = null;
		}
		spine = new Spine(null, animation);
		// Unlike setAction, this calls spine directly, since it was just created.
		spine.setAction(actionid, isloop);
	}
	
	@Override
	public void setColor(int value) {
		spine.setColor(value);
	}
	
	public void addSpineListener(AnimationState.AnimationStateListener listener){
		spine.addListener(listener);
	}
	
	public void rmListener(AnimationState.AnimationStateListener listener){
		spine.rmListener(listener);
	}
	
	public void rmListener(){
		spine.rmListener();
	}
	
	public boolean isPlayOver(){
		return spine.isPlayOver();
	}
	
	public void setFlipXY(boolean fx, boolean fy){
		spine.setFlipXY(fx, fy);
	}
	
	@Override
	public void setAlpha(float alpha) {
		spine.setApha(alpha);
	}

	@Override
	public void setScale(float scalex, float scaley) {
		spine.setScaleX(scalex);
		spine.setScaleY(scaley);
	}

	@Override
	public void setRotate(float rotate) {
		spine.setRotate(rotate);
	}

	@Override
	public void setValue(byte type, Object... value) {
		
	}

	@Override
	public Object getValue(byte type) {
		return null;
	}

}
