/*
 * Stand-in for the Android platform's EGL context (a GPU device) under Robolectric: it replaces
 * android-all's native EGLContextImpl on the test class path and creates no GL implementation.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// Null here, where the platform class returns its GLImpl.
		return null;
	}
}
