/*
 * A plain data holder with a single package-private boolean flag.
 */
package com.cl.cg;

class GameInfo {
	boolean CGIsNoExist; // set when the CG data could not be read
}
