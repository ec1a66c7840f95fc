/*
 * Extends the animation player with a target step and a touch box.
 */
package com.cl.cg;

/**
 * Skip button (class id 8): an animation whose touch area ends the CG.
 */
class _CGSkip extends _CGaniPlayer {
	short stepSkipTo;
	short left, top, width, height; // touch area relative to the position
}
