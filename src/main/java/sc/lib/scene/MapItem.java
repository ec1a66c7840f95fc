/*
 * Ground tileset read from a ".mitem" resource by EditorLoader and then loaded as textures. Unlike
 * BuildItem, each call to mapItem(String) reads a fresh copy. Item data is a flat byte array
 * holding two entries per item.
 */
package sc.lib.scene;

import java.io.InputStream;

import sc.lib.animation.__TextureObject;
import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;

public class MapItem extends __TextureObject {

	public static final byte MAPITEM_INDEX_MODULE_ID = 0;
	public static final byte MAPITEM_INDEX_FLIP = 1;
	public static final byte MAPITEM_INDEX_COUNTS = 2;

	public short mapItemCount;
	public byte[] mapItemDatas;
	public ModuleData[] moduleDatas;

	/**
	 * Example: item 3 with flip index 1 reads mapItemDatas[7].
	 */
	public final byte mapItem(int index, byte nTypeIndex) {
		return mapItemDatas[index * MAPITEM_INDEX_COUNTS + nTypeIndex];

	}

	public static final MapItem mapItem(String path) {

		return new MapItem(path);
	}

	private MapItem(String path) {
		InputStream inputStream = Tools.read(path + ".mitem", (byte) 3).read();
		ReadBinStream binReader = new ReadBinStream(inputStream);

		try {
			EditorLoader.readMapItem(this, binReader);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		load();
	}

}
