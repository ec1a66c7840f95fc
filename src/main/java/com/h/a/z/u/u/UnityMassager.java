/*
 * Forwards string messages to Unity through reflection, so this class can load even when the Unity
 * player is absent.
 */
package com.h.a.z.u.u;

import android.util.Log;

import java.lang.reflect.Method;

public final class UnityMassager {
	private final static String DEFAULT_UNITY_LISTENER = "FacadeListener";

	static private UnityMassager _instance;

	private Class<?> unityPlayer = null;

	private Method send = null;

	/**
	 * Looks up the static UnitySendMessage(String, String, String) once. If the class or the
	 * method is missing, unityPlayer stays null and every later send is dropped.
	 */
	private UnityMassager() {
		try {
			unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
			if (unityPlayer != null) {
				send = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
			}
		} catch (Exception ex) {
			unityPlayer = null;
			Log.e("[UnityMassager]", ex.getLocalizedMessage());
		}
	}

	private void _send(String gameObject, String functionName, String param) {
		if (null != unityPlayer) {
			try {
				Log.i("[UnityMessage : " + gameObject + "]", functionName + " :: " + param);
				// Method.invoke ignores the receiver for a static method, so the class object only
				// fills that argument.
				send.invoke(unityPlayer, gameObject, functionName, param);
			} catch (Exception ex) {
				Log.i("[UnityMessage : " + gameObject + "]", ex.getLocalizedMessage());
			}
		}
	}

	static private UnityMassager _GetInstance() {
		if (null == _instance) {
			_instance = new UnityMassager();
		}
		return _instance;
	}

	static public void Send(String functionName, String param) {
		Send(DEFAULT_UNITY_LISTENER, functionName, param);
	}

	static public void Send(String gameObject, String functionName, String param) {
		// A null functionName drops the message before the instance is created.
		if (null == functionName) {
			return;
		}

		_GetInstance()._send(gameObject, functionName, param);
	}
}
