/*
 * Plain holder: streak start and end points plus per-axis velocity.
 */
package com.cl.cg;

/**
 * One rain drop or snow flake: its streak ends and its speed.
 */
class _CGRainData {
	int rainBegin_x, rainBegin_y;
	int rainEnd_x, rainEnd_y;
	int rain_Vx, rain_Vy;
}
