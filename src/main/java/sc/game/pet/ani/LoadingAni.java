/*
 * Fades a full-screen white rectangle in and out. initani sets alpha to 0; each Paint runs logic,
 * which raises alpha to 1 and then lowers it to 0, after which logic is cleared and Paint stops
 * drawing.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;

public class LoadingAni {
	private boolean inani;
	private boolean inaniover;
	private boolean outani;
	private boolean outaniover;
	public boolean paint;
	private boolean logic;
	
	public void init() {
		inani=false;
		inaniover=false;
		outani=false;
		outaniover=false;
		logic=false;
	}
	
	public void initani() {
		inani=true;
		inaniover=false;
		logic=true;
		alpha=0;
		logic=true;
	}
	
	public void outani() {
		outani=true;
		outaniover=false;
	}
	
	public boolean isLogic() {
		return logic;
	}
	
	public boolean inaniover() {
		return inaniover;
	}
	public boolean outaniover() {
		return outaniover;
	}

	private float alpha;
	
	/**
	 * Ends the sprite batch around the ShapeRenderer fill and restarts it afterward, so the two do
	 * not draw at once.
	 */
	public void Paint(SpriteBatch batch) {
		if(!logic)
			return;
		logic();
		
		batch.end();
		HlgeHelper.blendAlpha();
		HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
		HlgeHelper.renderer.setColor(1.0f, 1.0f, 1.0f, alpha);
		HlgeHelper.renderer.rect(0, 0, HlgeConfig.CONF_SCREEN_WIDTH/HlgeHelper.scalex, HlgeConfig.CONF_SCREEN_HEIGHT/HlgeHelper.scaley);
		HlgeHelper.renderer.end();
		batch.begin();
	}
	

	private void logic() {
		if(inani){
			// At 0.02 per frame, full white takes about 50 frames, and the fade out another 50;
			// both ends are clamped.
			alpha+=0.02f;
			if(alpha>=1.0f){
				alpha=1.0f;
				inani=false;
				inaniover=true;
				outani();
			}
		}
		if(outani){
			alpha-=0.02f;
			if(alpha<=0.0f){
				alpha=0.0f;
				outaniover=true;
				outani=false;
				logic=false;
			}
		}
	}

}
