/*
 * A box held as left, top, width and height in ints.
 */
package com.cl.cg;

class ht_Rect {
	int left, top, width, height;
}
