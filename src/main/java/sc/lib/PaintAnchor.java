/*
 * Alignment bit flags, with HT_ANC_ combinations of one horizontal and one vertical flag that
 * MyFont's boxed drawString switches on. Each base flag is a distinct power of two, so every
 * combination is a unique value, e.g. HT_ANC_HV = 2|1 = 3 and HT_ANC_HT = 16|1 = 17.
 */
package sc.lib;

public class PaintAnchor {
	/**
	 * 无
	 */
	public static final int NONE = 0;
	/**
	 * 横向水平居中
	 */
	public static final int HCENTER = 1 ;
	/**
	 * 纵向水平居中
	 */
	public static final int VCENTER = 2 ;
	/**
	 * 横向对齐到左
	 */
	public static final int LEFT = 4 ;
	/**
	 * 纵向对齐到顶部
	 */
	public static final int TOP = 16 ;
	/**
	 * 横向对齐到右
	 */
	public static final int RIGHT = 8 ;
	/**
	 * 纵向对齐到底部
	 */
	public static final int BOTTOM = 32 ;
	/**
	 * 竖向居中，横向居左
	 */
	public static final int HT_ANC_LV = LEFT | VCENTER ;
	/**
	 * 居中
	 */
	public static final int HT_ANC_HV = VCENTER | HCENTER ;
	/**
	 * 居左
	 */
	public static final int HT_ANC_LT = LEFT | TOP ;
	/**
	 * 居中
	 */
	public static final int HT_ANC_HT = TOP | HCENTER ;
	/**
	 * 居右
	 */
	public static final int HT_ANC_RT = RIGHT | TOP ;
	/**
	 * 居左
	 */
	public static final int HT_ANC_LB = LEFT | BOTTOM ;
	/**
	 * 居中
	 */
	public static final int HT_ANC_HB = BOTTOM | HCENTER ;
	/**
	 * 居右
	 */
	public static final int HT_ANC_RB = RIGHT | BOTTOM ;
	/**
	 * 居右
	 */
	public static final int HT_ANC_RV = RIGHT | VCENTER ;
}
