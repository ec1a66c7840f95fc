package sc.lib.animation;

/**
 * A box in animation coordinates; right and bottom are exclusive edges.
 */
public class Rect {
	public short left, top, right, bottom;

	public int width() {
		return right - left;
	}

	public int height() {
		return bottom - top;
	}
}
