package com.h.a.z.u.f;

/**
 * A payment backend plugged into Facade. None is plugged in this build and no member is called.
 */
public interface IPaymentAdaptor {
}
