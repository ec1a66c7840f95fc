/*
 * Holds a sound command, frequency, music id and open state.
 */
package com.cl.cg;

/**
 * Sound line (class id 9).
 */
class _CGSound extends _CGobj {
	short command; // 0 closes, 1 opens the music
	short frequence;
	short CGMusicId;
	boolean isMusicOpen;
}
