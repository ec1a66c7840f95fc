/*
 * Holds a rectangle's border colour, fill colour and screen box.
 */
package com.cl.cg;

/**
 * Rectangle line (class id 5); colours are RGB565.
 */
class _CGRECT extends _CGobj {
	int boderColor;
	int backColor;
	_rect CGrectangle = new _rect();
}
