package com.cl.cg;

/**
 * Line line (class id 7); the end points are fixed point with 8 fractional bits.
 */
class _CGline extends _CGobj {
	short lineColor;
	int linebx, lineby, lineex, lineey;
	short linewidth;
}
