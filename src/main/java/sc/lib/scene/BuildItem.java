/*
 * Loads a building tileset from a ".bitem" resource through EditorLoader and keeps one cached
 * instance keyed by name. build returns the cached object when the name matches and otherwise
 * reads a new one, replacing the cache. dispose drops the image ids and module data, and clears
 * the cache only when called on the cached object.
 */
package sc.lib.scene;

import java.io.InputStream;

import sc.lib.animation.__TextureObject;
import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;

public class BuildItem extends __TextureObject {
	public byte buildItemType;
	public byte buildItemCount;
	public byte usedImageCount;
	public short moduleCount;

	public byte[] imageIds;

	public RPGBuildItemData[] buildItemDatas;
	public ModuleData[] moduleDatas;

	String name;

	private static BuildItem instance;

	public static BuildItem build(String name) {
		// Only one instance is cached, so asking for a different name replaces it.
		if (instance == null || !name.equals(instance.name))
			instance = new BuildItem(name);
		return instance;
	}

	@Override
	public void dispose() {
		imageIds = null;
		moduleDatas = null;
		if (instance == this)
			instance = null;
	}

	private BuildItem(String name) {
		InputStream inputStream = Tools.read(name + ".bitem", (byte) 3).read();
		ReadBinStream binReader = new ReadBinStream(inputStream);
		try {
			EditorLoader.readBuildItem(this, binReader);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// load() runs even when reading threw, because the catch only prints the trace.
		load();
	}
}
