/*
 * Declares the single abstract hook a subclass implements to paint an object onto a Graphics.
 */
package com.cl.cg;

import com.cl.lxh.cg.mdl.ani.Graphics;

/**
 * Draw step of one timeline object; Cg.registerCGObj gives each object one by its class id.
 */
abstract class CGDraw {
	abstract void onDraw(Graphics g, Object obj);
}
