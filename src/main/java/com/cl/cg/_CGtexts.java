/*
 * Holds a text line's string, font, colours, alignment and output timing; stringIndex counts the
 * characters already shown when wordsOut asks for step-by-step output.
 */
package com.cl.cg;

/**
 * Text line (class id 3).
 */
class _CGtexts extends _CGobj {
	String pText;
	short fontsize;
	short fontDir; // 1 or -1
	short wordAlign;
	short wordsOut; // 0 draws at once, otherwise the step-by-step output type
	short color;
	short isUseEdgesFont;
	short EdgesFontColor;
	short gaptime;
	short stringIndex; // characters shown so far
	short curColor;
	int delaytime;
	_rect DrawRegion = new _rect();
}
