/*
 * One abstract hook that advances an object, given its timeline line id.
 */
package com.cl.cg;

/**
 * Logic step of one timeline object; Cg.registerCGObj gives each object one by its class id.
 */
abstract class CGLogic {
	abstract void onLogic(Object obj, int lineTimeId);
}
