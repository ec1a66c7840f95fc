/*
 * Holds particle components borrowed from ParticleCache and draws each at its own position every
 * frame. Each one is handed back to the cache and dropped from the list when its event 16 fires.
 * dispose hands back all that remain.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.lib.base.Component;
import sc.lib.base.HlgeEvent;
import sc.lib.particle.ParticleCache;

/**
 * 消除粒子管理者
 */
public class ClearParticleAni{
	public ArrayList<Component> particleManager = new ArrayList<Component>();
	public void _Paint(SpriteBatch sp){
		for(int i=this.particleManager.size()-1;i>=0;i--){
		Component comp = this.particleManager.get(i);
		if(comp!=null)comp.paint(sp,comp.x,comp.y);
		}
	}
	public void addParticle(final int id,float x,float y){
		final Component comp_particle = ParticleCache.getParticleCom(id);
		comp_particle.setPosition(x, y);
		particleManager.add(comp_particle);
		if(comp_particle!=null)comp_particle.addParticleEventListener(16,
				new HlgeEvent.IEventListener() {
				@Override
            	public boolean onRecvEvent(int eventId, HlgeEvent.IEventDispatcher dispatcher, Object... args) {
					// Returns the component under the same id it was borrowed with, so the list
					// holds only running effects.
					ParticleCache.disposeParticleCom(comp_particle, id);
                	particleManager.remove(comp_particle);
                	return false;
            	}
        	});
	}
	public void dispose(){
		for(int i=this.particleManager.size()-1;i>=0;i--){
			Component comp = this.particleManager.get(i);
			// Takes the id from the particle itself, since the id used in addParticle is not
			// stored.
			ParticleCache.disposeParticleCom(comp, comp.particle.getM_Id());
			this.particleManager.remove(comp);
		}
	}
}
