/*
 * Holds a particle effect with a position measured from the top of the screen and draws it each
 * frame, flipping y against the screen height. A looping effect restarts when it completes and
 * never reports itself over. Optional blending is switched on only around its own draw.
 */
package sc.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;
import sc.lib.HlgeLauncher;

 public  class  ParticleAni {

	public String name;
	private ParticleEffect particle;
	float x,y;
	boolean loop;
	boolean belond;

	public ParticleAni(String name  ,ParticleEffect particle, float x , float y, boolean loop, boolean belond) {
		this.name=name;
		this.particle=particle;
		this.x=x;
		this.y=y;
		this.loop=loop;
		particle.start();
		particle.reset();
		this.belond=belond;
	}


	public void setXY(float x , float y) {
		this.x=x;
		this.y=y;
	}

	public void  Paint(SpriteBatch batch) {
        particle.setPosition(x, HlgeConfig.CONF_SCREEN_HEIGHT - y);
		if (belond)
			HlgeLauncher.setSpriteBatchBlendFunction(true);
       particle.draw(batch,Gdx.graphics.getDeltaTime() );

		if (particle.isComplete()) {
            if (loop)
                particle.reset();
        }
		if (belond)
			HlgeLauncher.setSpriteBatchBlendFunction(false);
	}

	/**
	 * ParticleManagerPool polls this after Paint to decide when to free the effect.
	 */
	public boolean isPlayOver() {
    	if(loop)
			return false;
		return particle.isComplete();
	}

	public void dispose() {

	}

	public ParticleEffect getparticle() {
		return particle;
	}

}
