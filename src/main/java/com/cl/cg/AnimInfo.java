/*
 * Holds the array of Animation objects for one animation entry.
 */
package com.cl.cg;

import sc.lib.animation.Animation;

public class AnimInfo {
	Animation[] anidatas;
}
