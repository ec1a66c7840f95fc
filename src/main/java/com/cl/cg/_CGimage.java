/*
 * Adds only a rotation value to the common object fields.
 */
package com.cl.cg;

/**
 * Image line (class id 2).
 */
class _CGimage extends _CGobj {
	short rotate;
}
