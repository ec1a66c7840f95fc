/*
 * Plain counts of images, music tracks and animation resources.
 */
package com.cl.cg;

/**
 * Resource counts read from cg.binglobal.
 */
class _CGResList {
	short imageResCount;
	short MusicCount;
	short aniResCount;
}
