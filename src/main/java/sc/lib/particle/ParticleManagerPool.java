/*
 * Keeps one libGDX ParticleEffectPool per effect name, each filled from a template loaded from
 * particle/<name>.p, plus a list of active ParticleAni objects. initParticleManagerAll must run
 * first because it creates the pool map. addParticle registers the new animation, so Paint draws
 * it and frees its effect when it finishes. getParticle returns one that the caller must draw and
 * pass to removeParticle itself. reset and _dispose free every active effect back to its pool.
 */
package sc.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.ArrayList;

import sc.lib.tool.Tools;

public class ParticleManagerPool {
	private static ObjectMap<String, ParticleEffectPool> particleresource;
	private static ArrayList<ParticleAni> particlemanager = new ArrayList<ParticleAni>();
	private static String[]particle_name;
	private static int[]particle_num;
	private static String[]pre_particle_name;
	private static int[]pre_particle_num;
	static String _name[] = { "red", "green", "purple", "yellow", "blue" };

	public static void initParticleManagerAll(String[] name, int[] num){
		particle_name=name;
		particle_num=num;
		if(particleresource == null){
			particleresource = new ObjectMap<String, ParticleEffectPool>();
		}
		// Each name gets a pool whose initial capacity is the matching num entry and whose maximum
		// is two higher, so num must be at least as long as name.
		for(int i = 0;i< particle_name.length;i++){
			int n = particle_num[i];
			String nam2= particle_name[i];
            ParticleEffect pe = new ParticleEffect();
            pe.load(Gdx.files.internal("particle/" + nam2 + ".p"), Gdx.files.internal("particle/"));
			ParticleEffectPool tem =  new ParticleEffectPool(pe, n, n+2);
			particleresource.put(nam2, tem);
		}
		pre_particle_name=particle_name;
		pre_particle_num=particle_num;
	}

	/**
	 * Builds a key from the colour at index big, 0 to 4. For example, big 0 without small gives
	 * red_big; with small it gives something like red_3small, using Tools.random(1, 5).
	 */
	public static String getName(int big, boolean small) {
		String name = _name[big] + "_";
		if (small) {
			return name + Tools.random(1, 5) + "small";
		}
		return name + "big";
	}

	public static ParticleAni getParticle(String name ,float x, float y, boolean loop , boolean belond) {
		ParticleEffect pe=null;
		if(particleresource.containsKey(name)){
			pe=particleresource.get(name).obtain();
		}else{
			pe = new ParticleEffect();
			pe.load(Gdx.files.internal("particle/" + name + ".p"), Gdx.files.internal("particle/"));
			ParticleEffectPool tem =  new ParticleEffectPool(pe, 1, 2);
			particleresource.put(name, tem);
			 pe=tem.obtain();
		}

		ParticleAni p= new ParticleAni(name,pe,x,y,loop,belond);
		return p;
	}

	public static ParticleAni addParticle(String name ,float x, float y, boolean loop , boolean belond) {
		ParticleEffect pe=null;
		if(particleresource.containsKey(name)){
			pe=particleresource.get(name).obtain();
		}else{
			pe = new ParticleEffect();
			pe.load(Gdx.files.internal("particle/" + name + ".p"), Gdx.files.internal("particle/"));
			ParticleEffectPool tem =  new ParticleEffectPool(pe, 1, 2);
			particleresource.put(name, tem);
			pe=tem.obtain();
		}

		ParticleAni p= new ParticleAni(name,pe,x,y,loop,belond);
		particlemanager.add(p);
		return p;
	}

	public static void removeParticle(ParticleAni p) {
		if(particlemanager.contains(p))
			particlemanager.remove(p);
		ParticleEffect pe=p.getparticle();
		// The effect came from obtain on this name's pool, so the cast to PooledEffect holds.
		if(particleresource.containsKey(p.name))
			particleresource.get(p.name).free((ParticleEffectPool.PooledEffect) pe);
	}

	public static void Paint(SpriteBatch batch) {
		synchronized (particlemanager) {
			// Iterating backward lets finished entries be removed by index without skipping the
			// next one.
			for(int i=particlemanager.size()-1;i>=0;i--){
				ParticleAni p= particlemanager.get(i);

				p.Paint(batch);
				if (p.isPlayOver()) {
					particlemanager.remove(i);
					ParticleEffect pe=p.getparticle();
					if(particleresource.containsKey(p.name))
						particleresource.get(p.name).free((ParticleEffectPool.PooledEffect) pe);
				}
			}
		}
	}

	public static void reset() {
		synchronized (particlemanager) {
			for(int i=particlemanager.size()-1;i>=0;i--){
				ParticleAni p= particlemanager.get(i);
				particlemanager.remove(i);
				ParticleEffect pe=p.getparticle();
				if(particleresource.containsKey(p.name))
					particleresource.get(p.name).free((ParticleEffectPool.PooledEffect) pe);
			}
		}
	}

	/**
	 * Frees every active effect like reset does, but without locking particlemanager.
	 */
	public static void _dispose(String[] str) {
		if(particlemanager != null){
			for(int i=particlemanager.size()-1;i>=0;i--){
				ParticleAni p= particlemanager.get(i);
				particlemanager.remove(i);
				ParticleEffect pe=p.getparticle();
				if(particleresource.containsKey(p.name))
					particleresource.get(p.name).free((ParticleEffectPool.PooledEffect) pe);
			}
		}


	}

	/**
	 * Tests for an exact string match in the array.
	 */
	private static boolean becontain(String m, String[] str) {
		for(int i=0;i<str.length;i++){
			if(m.equals(str[i]))
				return true;
		}
		return false;
	}



}
