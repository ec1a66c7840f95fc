/*
 * Implement onTimesUp to react to a timer; the id tells timers apart.
 */
package com.h.a.z.u.u;

/**
 * Called by TimerManager each time a timer fires: id from addEventListener, the param given there,
 * and the remaining count (countdown mode).
 */
public interface ITimerCallback {
	void onTimesUp(short id, Object param, int count);
}
