/*
 * A one-field wrapper; the field may hold any _CGobj subclass.
 */
package com.cl.cg;

/**
 * One timeline line and the object it drives.
 */
class _CGTimeLineObj {
	_CGobj pCGtimeObj;
}
