/*
 * Queues and looks up libgdx assets by short name and type, but only the spine type does anything:
 * a name such as hero becomes spine/hero.atlas and is loaded as a TextureAtlas. load records each
 * queued path in assetName so repeated requests are skipped. update must be called to advance the
 * AssetManager's asynchronous loading, and getManagerConain returns the atlas only once it has
 * finished. The other three type codes are accepted but do nothing and yield null or false.
 */
package sc.lib;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

public class HlgeAssetManager {

	public static final int ASSET_LOAD_TEXTURE=0;
	public static final int ASSET_LOAD_SPINE=1;
	public static final int ASSET_LOAD_SOUND=2;
	public static final int ASSET_LOAD_MUSIC=3;
	
	/**
	 * Holds spine paths that have been queued; an entry is added when loading is requested, before
	 * it completes, and removed on unload.
	 */
	private static ObjectMap<String,String> assetName=new ObjectMap<String, String>();
	
	static AssetManager assetManager=new AssetManager();
	
	public static void load(String[] names,int assetType){
		for (String str : names) {
			load(str, assetType);
		}
	}
	public static void load(String name,int assetType){
		switch (assetType) {
		case ASSET_LOAD_SPINE:
			name="spine/"+name+".atlas";
			if(!assetName.containsKey(name)){
				assetManager.load(name, TextureAtlas.class);
				assetName.put(name, name);
			}
			break;
		case ASSET_LOAD_TEXTURE:
			break;
		case ASSET_LOAD_SOUND:
			break;
		case ASSET_LOAD_MUSIC:
			break;
		}
	}
	@SuppressWarnings("unchecked")
	public static <T> T getManagerConain(String name,int assetType){
		switch (assetType) {
		case ASSET_LOAD_SPINE:
			name="spine/"+name+".atlas";
			if(assetManager.isLoaded(name))
				return (T) assetManager.get(name, TextureAtlas.class);
			break;
		case ASSET_LOAD_TEXTURE:
			break;
		case ASSET_LOAD_SOUND:
			break;
		case ASSET_LOAD_MUSIC:
			break;
		}
		return null;
	}
	public static boolean assetManagerConain(String name,int assetType){
		switch (assetType) {
		case ASSET_LOAD_SPINE:
			name="spine/"+name+".atlas";
			// True as soon as the path has been queued, even if loading has not finished; use a
			// null check on getManagerConain to test readiness.
			return assetName.containsKey(name);
		case ASSET_LOAD_TEXTURE:
			break;
		case ASSET_LOAD_SOUND:
			break;
		case ASSET_LOAD_MUSIC:
			break;
		}
		return false;
	}
	public static void update(){
		assetManager.update();
	}
	public static void unload(String[] names,int assetType){
		for (String str : names) {
			unload(str, assetType);
		}
	}
	public static void unload(String name,int assetType){
		switch (assetType) {
		case ASSET_LOAD_SPINE:
			name="spine/"+name+".atlas";
			assetName.remove(name);
			assetManager.unload(name);
			break;
		case ASSET_LOAD_TEXTURE:
			break;
		case ASSET_LOAD_SOUND:
			break;
		case ASSET_LOAD_MUSIC:
			break;
		}
	}
}
