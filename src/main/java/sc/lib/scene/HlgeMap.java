/*
 * Tile map read from a ".map" resource, with ground, build and physical layers stored as rows of
 * bytes. The constructor fills the fields through EditorLoader, loads a MapItem tileset for ground
 * tiles and the cached BuildItem for buildings, and takes the shared camera. paint draws only the
 * ground cells the camera covers. buildings turns each build cell into a Building placed at that
 * cell's pixel origin, and passable tests bits in the physical layer.
 */
package sc.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.io.InputStream;
import java.util.ArrayList;

import sc.lib.HlgeHelper;
import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;

public class HlgeMap {

	public String mapItemName;
	public String buildItemName;

	private MapItem mi;
	private BuildItem bi;
	private HlgeCamera camera;

	public byte[][] buildLayerData;
	public byte[][] physicalLayerData;
	public byte[][] groundLayerData;
	public short width;
	public short height;

	public byte[] buildItemIds;

	public byte cellWidth;
	public byte cellHeight;

	public static final HlgeMap map(String fileName) {
		return new HlgeMap(fileName);
	}

	/**
	 * Disposing the build tileset also clears BuildItem's cache when this map holds the cached
	 * instance.
	 */
	public void dispose() {
		bi.dispose();
		mi = null;
		bi = null;
	};

	private  HlgeMap(String fileName) {

		InputStream inputStream = Tools.read(fileName + ".map", (byte) 3).read();
		ReadBinStream binReader = new ReadBinStream(inputStream);
		// A failure in any step is only printed, so mi, bi and camera may stay null.
		try {
			EditorLoader.readMap(this, binReader);
			mi = MapItem.mapItem(mapItemName);
			bi = BuildItem.build(buildItemName);
			camera = HlgeCamera.Instance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * True when none of the flag bits are set on the cell; indexes the first dimension by row here.
	 */
	public final boolean passable(double px, double py, int flag) {

		// Truncation rounds down, so px 0 to 31 with 32 wide cells gives cell 0.
		return (physicalLayerData[(int) (py / (double) cellHeight)][(int) (px
				/ (double) cellWidth)] & flag) == 0;

	}

	public void paint(SpriteBatch batch) {

		// The first visible row and column come from the camera origin, and the end indices round
		// up so a partly shown cell is still drawn. Example: camera.y 40, height 320 and 32-pixel
		// cells give rows 1 to 11.
		short traceY = (short) (camera.y / cellHeight);
		short traceX = (short) (camera.x / cellWidth);

		short endY = (short) Math.ceil((camera.y + camera.height)
				/ (double) cellHeight);
		short endX = (short) Math.ceil((camera.x + camera.width)
				/ (double) cellWidth);

		ModuleData md;
		// Java's % keeps the dividend's sign, so camera.x 40 with 32-wide cells gives -8, and
		// column 1 is drawn at -8.
		short __x = (short) (-camera.x % cellWidth);
        short __y = (short) (-camera.y % cellHeight);

		for (; traceY < endY; traceY++, __y += cellHeight) {
			for (int _x = traceX, startx = __x; _x < endX; _x++, startx += cellWidth) {
				// A negative ground byte means an empty cell, so it is skipped.
				if ((groundLayerData[traceY][_x]) >= 0) {
					// The cell byte selects a pair in mapItemDatas: the module id picks the source
					// rectangle and the flip value is passed to the draw.
					md = mi.moduleDatas[mi.mapItem(groundLayerData[traceY][_x],
							(byte) MapItem.MAPITEM_INDEX_MODULE_ID)];
					MapItem.paint(
							batch,
							HlgeHelper.textures.get(mi._texture_file_names[md.imageId]),
							startx, Tools.coordinateTrans(__y, md.h), 0, 0,
							md.x, // Start X
							md.y, // Start Y
							md.w, md.h, mi.mapItem(groundLayerData[traceY][_x],
									(byte) MapItem.MAPITEM_INDEX_FLIP), 1, 1, 0f);

				}
			}
		}

	}

	/**
	 * Reports a collision for every point.
	 */
	public boolean isCollision(int x,int y){
		return true;
	}
	
	public ArrayList<SceneObject> buildings() {
		ArrayList<SceneObject> buildings = new ArrayList<SceneObject>();
		Building building;
		  Scene scene= SceneManager.currentScene();
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// -1 marks a cell without a building; any other value indexes bi.buildItemDatas.
				if (buildLayerData[i][j] == -1)
					continue;// null
				building = new Building();
				building.data = bi.buildItemDatas[buildLayerData[i][j]];
				// Column j gives x and row i gives y, so the building sits at its cell's pixel
				// origin.
				building.x =(short)(cellWidth * j);
				building.y =(short)(cellHeight * i);
				// Building activation just sets the flag, so Scene.paint draws it at once.
				building.active4paint(scene);
				buildings.add(building);
			}
		}

		return buildings;

	}
}
