/*
 * A single callback receiving the offer's result as an integer type.
 */
package com.h.a.z.u.free;

/**
 * Told the result of a free-coin offer.
 */
public interface IFreeResultListener {
	void onResult(int type);
}
