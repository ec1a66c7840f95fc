/*
 * Four outcome callbacks, each given the billing serial and any extra arguments.
 */
package com.h.a.z.u.f;

/**
 * Outcome of Facade.doBilling; serial is the billing id.
 */
public interface IPaymentResult {
	void onSuccess(int serial, Object... args);

	void onCancel(int serial, Object... args);

	void onFailure(int serial, Object... args);

	void onTimesOut(int serial, Object... args);
}
