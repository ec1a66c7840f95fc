/*
 * Provides static helpers for random numbers, rectangle hit, overlap and containment tests, asset
 * lookup by type code, device vibration and a y-axis flip. Most behave like the same-named helpers
 * in Tools. random(int, int) here reduces a full-range draw by modulo and does not swap reversed
 * bounds. isContain adapts corner arrays to contains, and these two are the class's containment
 * tests.
 */
package sc.lib.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import sc.lib.HlgeConfig;

public class _Utils {
	public static int random(int min, int max) {
		// Takes the absolute value of a full int draw modulo the range size, with both ends
		// inclusive: random(3, 5) gives 3, 4 or 5.
		return Math.abs(random.nextInt()) % (max - min + 1) + min;
	}

	/**
	 * Shared generator for both random helpers here, separate from the one in Tools.
	 */
	public static final Random random = new Random();
	public static int getRandomInt(int randomSeed) {
		return random.nextInt(randomSeed);
	}

	/**
	 * 判断点是否在矩形内
	 * @param x
	 * @param y
	 * @param rect [0]:sx; [1]:sy; [2]:w; [3]:h;
	 * @return 点是否在矩形内,如果rect[] < 0即矩形无宽和高，return false
	 */
	public static boolean isPointInRect(int x, int y, short[] rect) {
		// rect is {x, y, width, height}. Negative sizes give false, and the test includes the left
		// and top edges but excludes the right and bottom.
		short w = rect[2];
		short h = rect[3];
		if ((w | h) < 0) {
			return false;
		}
		short sx = rect[0];
		short sy = rect[1];
		if (x < sx || y < sy) {
			return false;
		}
		int right = w + sx;
		int bottom = h + sy;
		return (right < sx || right > x) && (bottom < sy || bottom > y);
	}
	public static boolean isRectIntersect(int[] rect1, int[] rect2) {
		// Arrays hold {left, top, right, bottom} corners; touching edges count as intersecting,
		// and null gives false.
		return rect1 != null && rect2 != null &&
			rect1[0] <= rect2[2] && rect2[0] <= rect1[2] &&
			rect1[1] <= rect2[3] && rect2[1] <= rect1[3];
	}

	public static boolean isRectIntersect(short[] rect1, short[] rect2) {
		return rect1 != null && rect2 != null &&
			rect1[0] <= rect2[2] && rect2[0] <= rect1[2] &&
			rect1[1] <= rect2[3] && rect2[1] <= rect1[3];
	}

	/**
	 * 判断矩形A,B重叠时，A能否完全重叠B
	 * @param rectA  [0]:sx; [1]:sy; [2]:ex; [3]:ey;
	 * @param rectB
	 * @return boolean
	 */
	public static boolean isContain(short[] rectA, short[] rectB) {
		// Converts corners to sizes, so {10, 10, 50, 50} becomes x 10, y 10, width 40 and height
		// 40.
		return contains(rectA[0], rectA[1], rectA[2] - rectA[0], rectA[3] - rectA[1], rectB[0], rectB[1], rectB[2] - rectB[0], rectB[3] - rectB[1]);
	}

	/**
	 * 使设备震动
	 * @param milliseconds 持续时间（毫秒）
	 */
	public static void shakePhone(short milliseconds) {
		Gdx.input.vibrate(milliseconds);
	}


	public static String getTextFile(String fileName, byte fileType) {
		// Behaves like Tools.getTextFile: one read sized by available(), the default charset, and
		// an empty string on IOException.
		InputStream is = read(fileName, fileType).read();
		try {
			byte[] bs = new byte[is.available()];
			is.read(bs);
			return new String(bs);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Uses the same folder mapping as Tools.read, including the per-language fallback for actors;
	 * unknown codes throw.
	 */
	public static FileHandle read(String fileName, byte fileType) {
		FileHandle fh = null;
		switch (fileType) {
		case FILE_TYPE_ABSOLUTE:
			fh = new FileHandle(new File(fileName));
			break;
		case FILE_TYPE_ACTOR:
			fh = Gdx.files.internal("actor/" + fileName);
			if(!fh.exists()) {
				fh = Gdx.files.internal("actor/" + LangManager.lang() + "/" + fileName);
			}
			break;
		case FILE_TYPE_CG:
			fh = Gdx.files.internal("cg/" + fileName);
			break;
		case FILE_TYPE_FONT:
			fh = Gdx.files.internal("font/" + fileName);
			break;
		case FILE_TYPE_MAP:
			fh = Gdx.files.internal("map/" + fileName);
			break;
		case FILE_TYPE_PIC:
			fh = Gdx.files.internal("texture/" + fileName);
			break;
		case FILE_TYPE_RAW:
			fh = Gdx.files.internal("raw/" + fileName);
			break;
		case FILE_TYPE_SCENE:
			fh = Gdx.files.internal("scene/" + fileName);
			break;
		case FILE_TYPE_QUESTVAR:
			fh = Gdx.files.internal("scene/" + fileName);
			break;
		case FILE_TYPE_SCRIPT:
			fh = Gdx.files.internal("scene/sd/" + fileName);
			break;
		case FILE_TYPE_SOUND:
			fh = Gdx.files.internal("snd/" + fileName);
			break;
		case FILE_TYPE_XML:
			fh = Gdx.files.internal("xml/" + fileName);
			break;
		default:
			throw new RuntimeException("Oh ou, no this file type");
		}

		return fh;
	}

	/**
	 * Codes 1 to 12 match those in Tools, so a code from either class selects the same folder.
	 */
	public static final byte FILE_TYPE_ACTOR = 1;
	public static final byte FILE_TYPE_RAW = 2;
	public static final byte FILE_TYPE_MAP = FILE_TYPE_RAW + 1;
	public static final byte FILE_TYPE_SCENE = FILE_TYPE_MAP + 1;
	public static final byte FILE_TYPE_XML = FILE_TYPE_SCENE + 1;
	public static final byte FILE_TYPE_FONT = FILE_TYPE_XML + 1;
	public static final byte FILE_TYPE_PIC = FILE_TYPE_FONT + 1;
	public static final byte FILE_TYPE_SOUND = FILE_TYPE_PIC + 1;
	public static final byte FILE_TYPE_CG = FILE_TYPE_SOUND + 1;
	public static final byte FILE_TYPE_QUESTVAR = FILE_TYPE_CG + 1;
	public static final byte FILE_TYPE_SCRIPT = FILE_TYPE_QUESTVAR + 1;
	public static final byte FILE_TYPE_ABSOLUTE = FILE_TYPE_SCRIPT + 1;

	/**
	 * 点是否在矩形内
	 * 点(x, y),在矩形(x1, y1, x2, y2)内
	 * PS: 如果[x1,y1,x2,y2]这组数字的正负情况，要么同时为+ 要么全是-
	 * @param x
	 * @param y
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static boolean isPointInRect(float x, float y, float x1, float y1, float x2, float y2) {
		// Corners may be given in either order per axis, and all edges are inclusive.
		if(x1 > x2) {
			if(x > x1 || x < x2) return false;
		} else {
			if(x < x1 || x > x2) return false;
		}

		if(y1 > y2) {
			if(y > y1 || y < y2) return false;
		} else {
			if(y < y1 || y > y2) return false;
		}

		return true;
	}

	/**
	 * 二维坐标转换为一维数组下标，结果小于0时返回0
	 * @param x
	 * @param y
	 * @param w
	 * @return
	 */
	public static int point2indexInArray(int x, int y, int w) {
		// Computes x * w + y, so (2, 3, 10) gives 23; negative results clamp to 0.
		int result = x * w + y;
		if(result < 0)
			result = 0;
		return result;
	}

	/**
	 * 如果A,B均为比较窄的矩形时，一个矩形是否能完全包含另一个
	 * 比如：想知道矩形[10,10,40,40] 是否能完全包含 碰撞矩形 [20,20,5,5]、[20,21,20,35]，此时这两个小矩形相对本函数而言都还是“很窄”的矩形
	 * @param ax 矩形A的x
	 * @param ay 矩形A的y
	 * @param aw 矩形A的宽
	 * @param ah 矩形A的高
	 * @return 如果宽高为负，返回FALSE
	 */
	public static boolean contains(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
		// Checks that B, given as x, y, width and height, lies entirely inside A. A negative size
		// on either rectangle returns false, as does B starting left of or above A.
		if ((aw | ah | bw | bh) < 0) {
			return false;
		}
		if (bx < ax || by < ay) {
			return false;
		}
		// Sizes become far edges here. Example: A (10, 10, 40, 40) ends at 50, 50 and B (20, 20,
		// 5, 5) ends at 25, 25, inside A, so the result is true.
		aw += ax;
		ah += ay;
		bw += bx;
		bh += by;
		// the overflow checks treat a wrapped-around edge as lying beyond the origin
		if (bw <= bx) {
			if ((aw >= ax) || (bw > aw)) {
				return false;
			}
		} else if ((aw >= ax) && (bw > aw)) {
			return false;
		}
		if (bh <= by) {
			if ((ah >= ay) || (bh > ah)) {
				return false;
			}
		} else if ((ah >= ay) && (bh > ah)) {
			return false;
		}
		return true;
	}

	/**
	 * 坐标变化，左下角原点 变 屏幕坐标系
	 * @param yDescar y坐标
	 * @param yScreen y坐标
	 */
	public static float descar2screen(float yDescar, float yScreen) {
		// Uses the same arithmetic as Tools.coordinateTrans: screen height minus both arguments.
		return HlgeConfig.CONF_SCREEN_HEIGHT - yDescar - yScreen;
	}

}
