/*
 * Extends the animation player with a key, a touch box offset from its position, and the id of a
 * saved line.
 */
package com.cl.cg;

/**
 * Operate button (class id 10): an animation that holds the timeline until it is touched.
 */
class _CGOperate extends _CGaniPlayer {
	short operateKey;
	short left, top, width, height; // touch area relative to the position
	int saveLineTimeId; // the line it was met on
}
