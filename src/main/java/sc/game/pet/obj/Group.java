/*
 * Splits a board into groups of orthogonally connected matching cells, using a shared static
 * TempInt grid. A matchGroup variant builds the grid from a Box board and a matchAllGroup variant
 * from a window of XBox rows starting at row_offset. For each unassigned cell the grouping method
 * flood-fills its matches, tagging them TEMPGROUP, and then stamps the final id and a running
 * index on them. The counters, the grid and notice are all static and reset by init, so a full
 * match pass is not reentrant.
 */
package sc.game.pet.obj;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class Group {


	public static final int TEMP_ACTOR = 3000;
	public static final int TEMP_PROP = 2000;
	// Marker for cells collected into the group currently being built
	public final static int TEMPGROUP = 1000;
	/**
	 * Working grid; a null entry means an empty board cell, and group 0 means not yet assigned.
	 */
	public static TempInt[][] intArray = (TempInt[][]) Array.newInstance(TempInt.class, 10, 10);
	/**
	 * Positive group ids recorded by the latest matchGroup or matchAllGroup call, in row-major
	 * order of each group's first cell.
	 */
	public static ArrayList<Integer> notice = new ArrayList<Integer>();
	/**
	 * groupCount counts up for multi-cell groups, _groupCount counts down for single cells, and
	 * count tallies cells marked by the current flood fill.
	 */
	public static int groupCount = 0;
	public static int _groupCount = 0;
	public static int count = 1;
	/**
	 * Number of non-null grid cells visited by the latest scan.
	 */
	public static int lastCount =0;

	/**
	 * Scans the 10x10 grid in row-major order and groups every unassigned cell, so each non-null
	 * cell ends with a nonzero group id.
	 */
	public static void matchGroup(Box[][] boxs) {
		init(boxs);
		notice.clear();
		lastCount =0;
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				if (intArray[y][x] != null && intArray[y][x].group == 0) {
					grouping(y, x);
					if (intArray[y][x].group >= 1) {
						notice.add(Integer.valueOf(intArray[y][x].group));
					}
				}
				if (intArray[y][x] != null) {
					lastCount++;
				}
			}
		}
	}

	
	/**
	 * Same scan, but it stops at the first group of two or more cells, so lastCount only covers
	 * cells up to that point.
	 */
	public static void _matchGroup(Box[][] boxs) {
		init(boxs);
		notice.clear();
		lastCount =0;
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				if (intArray[y][x] != null) {
					lastCount++;
				}
				if (intArray[y][x] != null && intArray[y][x].group == 0) {
					grouping(y, x);
					if (intArray[y][x].group >= 1) {
						return;
					}
				}
			}
		}
	}
	
	public static int[][] getStarGroup(){
		return null;
	}

	/**
	 * Expects a board of at most 10x10, because the grid is always allocated at that size and
	 * larger boards would index past it.
	 */
	public static void init(Box[][] boxs) {
		intArray = (TempInt[][]) Array.newInstance(TempInt.class, 10, 10);
		for (int y = 0; y < boxs.length; y++) {
			for (int x = 0; x < boxs[y].length; x++) {
				if (boxs[y][x] != null) {
					intArray[y][x] = new TempInt(boxs[y][x].actionId, 0);
				}  else {
					intArray[y][x] = null;
				}
			}
		}
		groupCount = 0;
		 _groupCount = 0;
		 count = 1;
	}

	// Groups of two or more get positive ids, single cells get negative ids
	public static void grouping(int row, int col) {
		count = 1;
		matchUp(row, col);
		// The start cell is marked only after the flood fill, so later scans see it as claimed.
		// count reaches 2 or more only when at least one neighbour matched.
		intArray[row][col].group = TEMPGROUP;
		if (count >= 2) {
			groupCount++;
			groupingUnit(groupCount);
		} else {
			_groupCount--;
			groupingUnit(_groupCount);
		}
	}

	/**
	 * Numbers the marked cells 1, 2, 3… in column-major order (x outer loop) and gives them the
	 * final id.
	 */
	public static void groupingUnit(int group) {
		int index = 1;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (intArray[y][x] != null && intArray[y][x].group == TEMPGROUP) {
					intArray[y][x].group = group;
					intArray[y][x].index = index;
					index++;
				}
			}
		}
	}

	/**
	 * Cells with actionId 10 or higher never join a group, and neighbours match when their
	 * actionId values agree modulo 5. For example, 2 and 7 match, but 2 and 3 do not.
	 */
	public static void matchUp(int row, int col) {
		if (intArray[row][col] == null || intArray[row][col].actionId >= 10) {
			return;
		}
		// Each neighbour is tagged before recursing, so the recursion never re-enters a tagged
		// cell and ends once no untagged match remains.
		if (col > 0) {
			if (intArray[row][col - 1] != null
					&& intArray[row][col - 1].group != TEMPGROUP
					&& intArray[row][col - 1].actionId < 10
					&& intArray[row][col - 1].actionId % 5 == intArray[row][col].actionId % 5) {
				intArray[row][col - 1].group = TEMPGROUP;
				count += 1;
				matchUp(row, col - 1);
			}
		}
		if (col < 10 - 1) {
			if (intArray[row][col + 1] != null
					&& intArray[row][col + 1].group != TEMPGROUP
					&& intArray[row][col + 1].actionId < 10 && intArray[row][col + 1].actionId % 5 == intArray[row][col].actionId % 5) {
				intArray[row][col + 1].group = TEMPGROUP;
				count += 1;
				matchUp(row, col + 1);
			}
		}

		if (row > 0) {
			if (intArray[row - 1][col] != null
					&& intArray[row - 1][col].group != TEMPGROUP&& intArray[row - 1][col].actionId < 10&&intArray[row - 1][col].actionId%5==intArray[row][col].actionId%5) {
				intArray[row - 1][col].group = TEMPGROUP;
				count += 1;
				matchUp(row - 1, col);
			}
		}
		if (row < 10 - 1) {
			if (intArray[row + 1][col] != null
					&& intArray[row + 1][col].group != TEMPGROUP && intArray[row + 1][col].actionId < 10&&intArray[row + 1][col].actionId%5==intArray[row][col].actionId%5) {
				intArray[row + 1][col].group = TEMPGROUP;
				count += 1;
				matchUp(row + 1, col);
			}
		}

	}

	/**
	 * Counts the grid cells carrying the given group id by checking every cell of the fixed 10x10
	 * area.
	 */
	public static int countNum(int group) {
		int num = 0;
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (intArray[y][x] != null && intArray[y][x].group == group) {
					num++;
				}
			}
		}
		return num;
	}
	
	/**
	 * Only allocates an empty grid sized prev.length by boxs[0].length; it neither fills cells nor
	 * resets the counters.
	 */
	public static void init(int[][] prev, XBox[][] boxs) {
		intArray = (TempInt[][]) Array.newInstance(TempInt.class, prev.length, boxs[0].length);
	}

	/**
	 * Copies board rows row_offset onward into grid rows 0 onward. For example, with row_offset 2,
	 * board row 5 becomes grid row 3.
	 */
	public static void init(int row_offset,int[][] prev, XBox[][] boxs) {
		intArray = (TempInt[][]) Array.newInstance(TempInt.class, prev.length, boxs[0].length);
			for (int y = 0; y < prev.length; y++) {
				int y2 = y + row_offset;
				// Window rows that fall past the board bottom stay null and are treated as empty.
				if(y2>=boxs.length) {
					continue;
				}
				for (int x = 0; x < boxs[y2].length; x++) {
					if (boxs[y2][x] != null) {
						intArray[y][x] = new TempInt(boxs[y2][x].actionId, 0);
					}  else {
						intArray[y][x] = null;
					}
				}
			}
			groupCount = 0;
			 _groupCount = 0;
			 count = 1;
	}

	/**
	 * Returns true in every case, but skips the flood fill for an unlocked type_type 2 box.
	 */
	public static boolean matchUpInRect(int row, int col,XBox[][] boxs,int row_offset) {
		
		if (boxs[row][col].getType_Type() == 2&&boxs[row][col].getLock_Type()==0) {
			return true;
		}
			matchUpIndex(row, col, boxs,row_offset);
		return true;
	}
	
	// row is a board row; intArray rows are shifted by row_offset
	public static void matchUpIndex(int row, int col,XBox[][] boxs,int row_offset) {
		// Later checks index intArray with the grid row and boxs with the board row, and each
		// recursive call passes the board row back.
		row = row-row_offset;
		if (col > 0) {
			// A neighbour joins only if its box passes isDestroy and has the same getType as the
			// current box.
			if (intArray[row][col - 1] != null
					&& intArray[row][col - 1].group != TEMPGROUP 
					&& isDestroy(boxs[row+row_offset][col-1])
					&& boxs[row+row_offset][col - 1].getType() == boxs[row+row_offset][col].getType()) {
				intArray[row][col - 1].group = TEMPGROUP;
				count += 1;
				matchUpIndex(row+row_offset, col - 1,boxs,row_offset);
			}
		}
		
		if (col < intArray[row].length- 1) {
			if (intArray[row][col + 1] != null
					&& intArray[row][col + 1].group != TEMPGROUP 
					&& isDestroy(boxs[row+row_offset][col+1])
					&& boxs[row+row_offset][col + 1].getType() == boxs[row+row_offset][col].getType()) {
				intArray[row][col + 1].group = TEMPGROUP;
				count += 1;
				matchUpIndex(row+row_offset, col + 1,boxs ,row_offset);
			}
		}

		if (row > 0) {
			if (intArray[row - 1][col] != null
					&& intArray[row - 1][col].group != TEMPGROUP 
					&& isDestroy(boxs[row+row_offset-1][col])
					&&boxs[row+row_offset-1][col].getType()==boxs[row+row_offset][col].getType()) {
				intArray[row - 1][col].group = TEMPGROUP;
				count += 1;
				matchUpIndex(row+row_offset - 1, col,boxs,row_offset);
			}
		}
		if (row < intArray.length - 1) {
			if (intArray[row + 1][col] != null
					&& intArray[row + 1][col].group != TEMPGROUP 
					&& isDestroy(boxs[row+1+row_offset][col])
					&&boxs[row+1+row_offset][col].getType()==boxs[row+row_offset][col].getType()) {
				intArray[row + 1][col].group = TEMPGROUP;
				count += 1;
				matchUpIndex(row+row_offset + 1, col,boxs,row_offset);
			}
		}
		
	}

	/**
	 * Accepts a box that is not moving, unlocked and of type_type 0, 9 or 10, or any locked
	 * type_type 2 box.
	 */
	public static boolean isDestroy(XBox box) {
		if((
				!box.ismove
				&&box.getLock_Type()==0
				&&(box.getType_Type()==0
				||box.getType_Type()==10
				||box.getType_Type()==9))||(box.getType_Type()==2&&box.getLock_Type()!=0)) {
			return true;
		}
		return false;
	}


	/**
	 * Like matchGroup over the offset window, but only boxes passing isDestroy start a group.
	 * Other cells keep group 0, since matchUpIndex also requires isDestroy from neighbours.
	 */
	public static void matchAllGroup(int row_offset,int[][] prev,XBox[][] boxs) {
		
		init(row_offset, prev, boxs);
		notice.clear();
		lastCount =0;
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				if (intArray[y][x] != null && intArray[y][x].group == 0) {
					if(isDestroy(boxs[y+row_offset][x])) {
						groupingRect(y+row_offset, x,boxs,row_offset);
						if (intArray[y][x].group >= 1) {
							notice.add(Integer.valueOf(intArray[y][x].group));
						}
					}	
				}
				if (intArray[y][x] != null) {
					lastCount++;
				}
			}
		}
		
	}

	/**
	 * Takes a board row, while the start cell is tagged at its grid row.
	 */
	public static void groupingRect(int row, int col,XBox[][] boxs,int row_offset) {
		count = 1;
		matchUpIndex(row, col,boxs,row_offset);
		intArray[row-row_offset][col].group = TEMPGROUP;
		if (count >= 2) {
			groupCount++;
			groupingUnitRect(groupCount);
		} else {
			_groupCount--;
			groupingUnitRect(_groupCount);
		}
		
	}

	/**
	 * Unlike groupingUnit, this numbers cells in row-major order and follows the grid's actual
	 * size.
	 */
	public static void groupingUnitRect(int group) {
		int index = 1;
		for (int y = 0; y < intArray.length; y++) {
		for (int x = 0; x < intArray[y].length; x++) {
				if (intArray[y][x] != null && intArray[y][x].group == TEMPGROUP) {
					intArray[y][x].group = group;
					intArray[y][x].index = index;
					index++;
				}
			}
		}
		
	}
	
	
	/**
	 * Reports whether any group of two or more cells exists in the window. It stops at the first
	 * one and leaves notice and lastCount untouched.
	 */
	public static boolean checkMatchGroupRect(int row_offset,int[][] prev,XBox[][] boxs) {
		init(row_offset, prev, boxs);
		for (int y = 0; y < intArray.length; y++) {
			for (int x = 0; x < intArray[0].length; x++) {
				if (intArray[y][x] != null && intArray[y][x].group == 0) {
					if(isDestroy(boxs[y+row_offset][x])) {
						groupingRect(y+row_offset, x,boxs,row_offset);
						if (intArray[y][x].group >= 1&&count >= 2){
							return true;
						}
					}	
				}
			}
		}
		return false;
	}

	
}
