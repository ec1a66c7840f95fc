/*
 * Stand-in for the Android platform's EGL (a GPU device), used only when the game runs under
 * Robolectric, which has no GPU. It replaces android-all's native EGLImpl on the test class path:
 * it reports one display and one config, so that libGDX's checkGL20() passes, and creates nothing.
 * The GL thread's work is played by the host (GameHost) with GL proxies.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
	private static final EGLDisplay DISPLAY = new EGLDisplayImpl(1);
	private static final EGLConfig CONFIG = new EGLConfig() { };

	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] num) {
		// Any attribute list matches the one config, and num reads 1 even when no configs array is
		// given, where a device may match none.
		if (configs != null && size > 0) configs[0] = CONFIG;
		if (num != null) num[0] = 1;
		return true;
	}
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return true; }
	public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { return new EGLContextImpl(1); }
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return new EGLSurfaceImpl(1); }
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return new EGLSurfaceImpl(1); }
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return new EGLSurfaceImpl(1); }
	public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
	public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
	public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) {
		// Every attribute reads 8, including depth, stencil and samples.
		value[0] = 8;
		return true;
	}
	public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) { return eglChooseConfig(d, null, configs, size, num); }
	public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
	public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
	public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
	public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
	public int eglGetError() { return EGL_SUCCESS; }
	public boolean eglInitialize(EGLDisplay d, int[] version) {
		if (version != null && version.length >= 2) { version[0] = 1; version[1] = 4; }
		return true;
	}
	public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
	public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return true; }
	/**
	 * Empty for every name, where the platform returns vendor, version or extension text.
	 */
	public String eglQueryString(EGLDisplay d, int name) { return ""; }
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return true; }
	public boolean eglReleaseThread() { return true; }
	public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
	public boolean eglTerminate(EGLDisplay d) { return true; }
	public boolean eglWaitGL() { return true; }
	public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
