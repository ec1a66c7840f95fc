/*
 * Pools ParticleEffects per effect name, and pools Components per particle style index. Effects
 * are preloaded in steps by either addInit variant. Both read the shared particleNum counts, which
 * line up by index with ParticleManager.getIds(), so ParticleManager.init must run first.
 * GetHlgeParticle hands out a pooled effect or loads a new one, and dispose puts it back into the
 * list for its name. The Component half works the same way, keyed by the decimal string of the
 * index.
 */
package sc.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.ArrayList;

import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;

public class ParticleCache {



    /**
     * Keyed by effect name from ParticleManager. It stays null until an addInit call, which
     * switches GetHlgeParticle from plain loading to pooling.
     */
    private static ObjectMap<String, ArrayList<ParticleEffect>> mapId2PEArray;
    private static int CACHE_NUM = 10;


	private static int particleIndex;

	//number of effects to preload for each entry of ParticleManager.getIds()
	public static int[] particleNum= {
            15, 15, 15, 15, 15,
            2,  2,  2,  2,  2,
            2,  0,  1,  1,  1,
            1,  1,  1,  1
    };

	static public ParticleEffect GetHlgeParticle(int id) {

		String path = ParticleManager.getNameById(id);
		if (path == null) {
			Gdx.app.error("ParticleManager", "particle " + id + " is not exist!");
			return null;
		} else {
            // Before addInit has created the map, this loads a new effect without using the cache.
            if (mapId2PEArray == null) {
                try {
                    ParticleEffect pe = new ParticleEffect();
                    pe.load(Gdx.files.internal("particle/" + path + ".p"), Gdx.files.internal("particle/"));
                    return pe;
                } catch (Exception e) {

                }
                return null;
            }
            ParticleEffect pe;
            if (mapId2PEArray.containsKey(path)) {
                ArrayList<ParticleEffect> peArray = mapId2PEArray.get(path);
                if (peArray == null) return null;
                // Taking index 0 and removing it keeps the effect out of the pool until dispose
                // returns it. An empty list falls back to loading a fresh copy.
                if (peArray.size() > 0) {
                    pe = peArray.get(0);
                    peArray.remove(pe);
                } else {
                    pe = new ParticleEffect();
                    pe.load(Gdx.files.internal("particle/" + path + ".p"), Gdx.files.internal("particle/"));
                }
            } else {
                pe = new ParticleEffect();
                pe.load(Gdx.files.internal("particle/" + path + ".p"), Gdx.files.internal("particle/"));
            }
            return pe;
        }
	}

	public static void dispose(ParticleEffect pe, int id) {

        String path = ParticleManager.getNameById(id);
        if (path == null) {
            Gdx.app.error("ParticleManager", "particle " + id + " is not exist!");
        } else {
            // Effects whose names never got a preload list are dropped rather than pooled.
            if (mapId2PEArray != null && mapId2PEArray.containsKey(path)) {
                ArrayList<ParticleEffect> array = mapId2PEArray.get(path);
                array.add(pe);
            }
        }
	}

    /**
     * Loads one effect for every index whose count is still nonzero and decrements that count,
     * returning true only on a call that finds all counts at zero. With counts 15 and 2, calls one
     * to fifteen return false and the sixteenth returns true. Because it consumes particleNum,
     * running it before the no-argument addInit leaves fewer effects to load there.
     */
    public static boolean addInit(int cacheNum) {
        if (mapId2PEArray == null) {
            mapId2PEArray = new ObjectMap<String, ArrayList<ParticleEffect>>();
        }

        ArrayList<String[]> names = ParticleManager.getIds();
        boolean isFinish = true;
        for (int i = 0; i < particleNum.length; i++) {
            if(particleNum[i]!=0) {
                isFinish = false;
                particleNum[i]--;
            }else
                continue;
            String[] info = names.get(i);
            String path = ParticleManager.getNameById(Integer.parseInt(info[1]));
            if (path == null) {
                Gdx.app.error("ParticleManager", "particle " + info + " is not exist!");
            } else {
                ParticleEffect pe = new ParticleEffect();
                pe.load(Gdx.files.internal("particle/" + path + ".p"), Gdx.files.internal("particle/"));
                ArrayList<ParticleEffect> peArray = null;
                if (mapId2PEArray.containsKey(path)) {
                    peArray = mapId2PEArray.get(path);
                } else {
                    peArray = new ArrayList<ParticleEffect>();
                    mapId2PEArray.put(path, peArray);
                }
                peArray.add(pe);
            }
        }
        return isFinish;
    }

	/**
	 * Loads the full count for one index per call and advances particleIndex, returning true once
	 * past the last index. An unresolved id returns false without advancing, so later calls retry
	 * the same entry.
	 */
	public static boolean addInit() {
		if (mapId2PEArray == null) {
			mapId2PEArray = new ObjectMap<String, ArrayList<ParticleEffect>>();
		}

        ArrayList<String[]> names = ParticleManager.getIds();

        if(particleIndex >= particleNum.length)
            return true;

        String[] info = names.get(particleIndex);
        String path = ParticleManager.getNameById(Integer.parseInt(info[1]));
        if (path == null) {
            Gdx.app.error("ParticleManager", "particle " + info + " is not exist!");
            return false;
        } else {
            for(int i=0;i<particleNum[particleIndex];i++) {

                ParticleEffect pe = new ParticleEffect();
                pe.load(Gdx.files.internal("particle/" + path + ".p"), Gdx.files.internal("particle/"));
                ArrayList<ParticleEffect> peArray = null;
                if (mapId2PEArray.containsKey(path)) {
                    peArray = mapId2PEArray.get(path);
                } else {
                    peArray = new ArrayList<ParticleEffect>();
                    mapId2PEArray.put(path, peArray);
                }
                peArray.add(pe);
            }
            particleIndex++;
            return  false;
        }
    }


    /**
     * Keyed by Integer.toString of a style index; each list holds idle Components for that style.
     */
    public static ObjectMap<String, ArrayList<Component>> parComMap=new ObjectMap<String , ArrayList<Component>>();

    /**
     * Number of styles that parComMap_init seeds, indices 0 to 17 by default.
     */
    public  static int ParticleStyle=18;

    public static void parComMap_init(){

        if(parComMap== null){
            //初始化该map集
            parComMap=new ObjectMap<String, ArrayList<Component>>();
        }
        // Each style gets a list with one ready Component, replacing any list already stored for
        // that key.
        for(int i=0;i<ParticleStyle;i++){
            ArrayList<Component> comList=new ArrayList<Component>();
            Component com= new Component(null);
            com.setTexture(new AnimationTexture("particle", i));
            comList.add(com);
            parComMap.put(Integer.toString(i), comList);
        }
    }

    /**
     * Returns a pooled Component for the index, or a new one textured with
     * AnimationTexture("particle", index). An unknown index also gets an empty list, so later
     * disposals are kept.
     */
    public static Component getParticleCom(int index){
        String  path=Integer.toString(index);
        Component com= new Component(null);
        if(parComMap.containsKey(path)){
            ArrayList<Component> comList = parComMap.get(path);
            if(comList ==null) comList=new ArrayList<Component>();
            if(comList.size()>0){
                com= comList.get(0);
                comList.remove(0);
            }else{
                com.setTexture(new AnimationTexture("particle", index));
            }
        }else{
            ArrayList<Component> comList = new ArrayList<Component>();
            com.setTexture(new AnimationTexture("particle", index));
            parComMap.put(path,comList);
        }
        return com;
    }

    public static void disposeParticleCom(Component com, int id){
        String  path=Integer.toString(id);
        if(parComMap.containsKey(path)){
            ArrayList<Component> comList=parComMap.get(path);
            boolean rep =false;
            // The identity comparison keeps the same Component from being pooled twice. Unknown
            // ids are ignored.
            for(Component temp:comList){
                if(temp==com){
                    rep=true;
                    break;
                }
            }
            if(!rep){
                comList.add(com);
            }
        }
    }


}
