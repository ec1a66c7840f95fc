/*
 * All four values are shorts, so each must fit in -32768..32767.
 */
package com.cl.cg;

/**
 * A box in screen pixels: top-left corner, width and height.
 */
class _rect {
	short rect_x0, rect_y0, rect_w, rect_h;
}
