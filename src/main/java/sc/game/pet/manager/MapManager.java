/*
 * Builds a grid of Map tiles from a level's tile map and keeps lists derived from it: the topmost
 * existing tile of each column, the birth tiles, and the fruit tiles on row mintopmapY. init fills
 * the grid only for pet-rescue level data, then derives obsetNum and the fruit list. Both of those
 * read the grid and mintopmapY, so they must come after it. paint_Bottom draws the grid, and exit
 * disposes it.
 */
package sc.game.pet.manager;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.obj.Level;
import sc.game.pet.obj.Map;
import sc.lib.base.Component;

public class MapManager {
	private GameManager gamemanager;
	private Level level;
	private Component label;
	public Map[] birthMapList;
	/**
	 * Indexed [column][row], while level.tileMap is [row][column].
	 */
	public Map[][] mapList;
	public Map[] topMapList;
	public int mintopmapY;
	public Map[] fruitMapList;
	public int obsetNum;

	public MapManager(GameManager gamemanager, Component label, Level level) {
		this.gamemanager = gamemanager;
		this.label = label;
		this.level = level;
		init();
	}

	private void initObsetNum() {
		int head = 0;
		int end = 0;
		for (int i = 0; i < topMapList.length; i++) {
			if (topMapList[i] != null) {
				break;
			}
			head++;
		}
		for (int i = topMapList.length - 1; i >= 0; i--) {
			if (topMapList[i] != null) {
				break;
			}
			end++;
		}
		// Trailing empty columns minus leading ones: with 7 columns where 0, 1 and 6 have no top
		// tile, head is 2, end is 1 and obsetNum is -1; with no tiles at all both equal the column
		// count and it is 0.
		obsetNum = end - head;
	}

	private void initFruitMap() {
		for (int i = 0; i < mapList.length; i++) {
			// Takes each column's tile on row mintopmapY, leaving null where that tile is missing
			// or does not exist.
			Map map = mapList[i][mintopmapY];
			if (map != null && map.exist) {
				fruitMapList[i] = map;
			}
		}
	}

	public void paint_Bottom(SpriteBatch batch, int[][] a_data,
			boolean first_yinshen, int yinhshen, int y) {
		// Two full passes, so every tile's bottom layer lies beneath every tile's main layer.
		for (int i = 0; i < mapList.length; i++) {
			for (int j = 0; j < mapList[i].length; j++) {
				if (mapList[i][j] != null) {
					// Unless first_yinshen is set, rows at or past yinhshen + 1 + a_data.length
					// are skipped; with yinhshen 2 and three data rows, rows 6 and up are hidden.
					if (j - yinhshen - 1 >= a_data.length && !first_yinshen) {
						continue;
					}
					mapList[i][j]._paint_buttom(batch, y);
				}
			}
		}
		for (int i = 0; i < mapList.length; i++) {
			for (int j = 0; j < mapList[i].length; j++) {
				if (mapList[i][j] != null) {
					if (j - yinhshen - 1 >= a_data.length && !first_yinshen) {
						continue;
					}
					mapList[i][j]._paint(batch, y);
				}
			}
		}
	}
	
	private Point[] getNei(Point pos){
		Point[] socketList = new Point[4];
		if(pos.y - 1>= 0){
			socketList[0] = new Point(pos.x,pos.y - 1);
		}else {
			socketList[0] = null ;
		}
		if(pos.x - 1>= 0){
			socketList[1] = new Point(pos.x - 1,pos.y);
		}else {
			socketList[1] = null ;
		}
		if(pos.y + 1< mapList[pos.x].length){
			socketList[2] = new Point(pos.x,pos.y + 1);
		}else {
			socketList[2] = null ;
		}
		if(pos.x + 1< mapList.length){
			socketList[3] = new Point(pos.x + 1,pos.y);
		}else {
			socketList[3] = null ;
		}
		
		return socketList;
		
	}

	public void logic() {

		
	}

	public void exit() {
		// The other lists hold the same Map objects, so only the grid is disposed.
		for (int i = 0; i < mapList.length; i++) {
			for (int j = 0; j < mapList[i].length; j++) {
				if (mapList[i][j] != null) {
					mapList[i][j].dispose();
					mapList[i][j] = null;
				}
			}
		}
	}

	public void init() {
		// Needs a tileMap with at least one row, since row 0 gives the column count.
		mapList = new Map[level.tileMap[0].length][level.tileMap.length];
		topMapList = new Map[level.tileMap[0].length];
		birthMapList = new Map[level.tileMap[0].length];
		// Starts at 9, or at the last row on shorter maps, and only decreases, so it never
		// exceeds 9 even when every top tile lies lower.
		mintopmapY = Math.min(9, level.tileMap.length - 1);
		// The arrays are sized by the column count and indexed by column.
		fruitMapList = new Map[level.tileMap[0].length];
		if (level.isPetRescureData) {
			initMapData();
		}
		initObsetNum();
		initFruitMap();

	}

	public void initMapData() {
		int[][] a_map = level.tileMap;
		// Rows are the outer loop, so the first existing tile a column meets is its topmost one; a
		// column with several birth tiles keeps the last.
		for (int i = 0; i < a_map.length; i++) {
			for (int j = 0; j < a_map[i].length; j++) {
				int data = a_map[i][j];
				Map map = new Map(null);
				map.setMapDataAttr(data);
				map.initPoint(level.tileMap, label, new Point(j, i));
				mapList[j][i] = map;
				if (topMapList[j] == null && map.exist) {
					topMapList[j] = map;
					map.top = true;
					if (i <= mintopmapY) {
						mintopmapY = i;
					}
				}
				if (map.birth) {
					birthMapList[j] = map;
					gamemanager.birthNull = true;
				}

			}
		}

	}
}
