/*
 * Wraps a pooled particle animation as a texture and draws it shifted to the centre of the parent
 * component. The constructors take the particle from ParticleManagerPool, paint moves and draws it
 * each frame, and dispose hands it back to the pool.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.particle.ParticleAni;
import sc.lib.particle.ParticleManagerPool;

public class ParticleTexture extends HlgeTexture{
	/**
	 * Null when the no-argument constructor was used; paint, dispose and isPlayOver need a
	 * particle from one of the other constructors.
	 */
	private ParticleAni particleani;
	
	public ParticleTexture(){}
	
	public ParticleTexture(String pa, float x, float y, boolean loop){
		particleani = ParticleManagerPool.getParticle(pa, x, y, loop, false);
	}
	public ParticleTexture(String pa, float x, float y, boolean loop, boolean glyph){
		particleani = ParticleManagerPool.getParticle(pa, x, y, loop, glyph);
	}

	@Override
	public void clone(HlgeTexture copy) {
		
	}

	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		batch.setColor(color);
		// The particle is drawn at the parent's centre plus the given offset: a 100x40 parent with
		// x=0, y=0 draws at (50, 20).
		if(parent != null){
			x+=parent.width/2;
			y+=parent.height/2;
		}
		particleani.setXY(x, y);
		particleani.Paint(batch);
	}

	@Override
	public void dispose() {
		ParticleManagerPool.removeParticle(particleani);
	}
	public boolean isPlayOver(){
		return particleani.isPlayOver();
	}

	@Override
	public void setValue(byte type, Object... value) {
		
	}

	@Override
	public Object getValue(byte type) {
		return null;
	}

}
