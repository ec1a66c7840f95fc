/*
 * Wraps one private SharedPreferences file in static typed get and set overloads. Init must run
 * first; before it, each get returns its default and each set is dropped with a logged error. set
 * only stages changes in one shared editor, and nothing is stored until save commits them.
 */
package com.h.a.z.u.u;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

@SuppressLint("NewApi")
public final class LocalDB {
	private static final String TAG = "LOCALDB";
	private static final String DB_NAME = "MYLOCALDB";
	private static final String E_HASNT_INIT = "You have to init LocalDB first.";

	private static SharedPreferences db = null;
	private static SharedPreferences.Editor ed = null;

	/**
	 * Once the file is bound, later calls change nothing, so the first Activity passed wins; it is
	 * used only to reach the preferences.
	 */
	public static void Init(final Activity activity) {
		if (db == null) {
			db = activity.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
			ed = db.edit();
		}
	}

	private static boolean hasInit() {
		if (ed == null) {
			Log.e(TAG, E_HASNT_INIT);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * commit writes synchronously on the calling thread and stores every change staged since the
	 * last save, from any caller.
	 */
	public static void save() {
		if (hasInit()) {
			ed.commit();
		}
	}

	/**
	 * 
	 * @param key
	 * @return if has key return true
	 */
	public static boolean has(final String key) {
		if (hasInit()) {
			return db.contains(key);
		}
		return false;
	}

	/**
	 * Reading a key stored under another type makes SharedPreferences throw ClassCastException
	 * instead of returning the default.
	 */
	public static boolean get(final String key, final boolean default_value) {
		if (hasInit()) {
			return db.getBoolean(key, default_value);
		}
		return default_value;
	}

	public static void set(final String key, final boolean value) {
		if (hasInit()) {
			ed.putBoolean(key, value);
		}
	}

	public static float get(final String key, final float default_value) {
		if (hasInit()) {
			return db.getFloat(key, default_value);
		}
		return default_value;
	}

	public static void set(final String key, final float value) {
		if (hasInit()) {
			ed.putFloat(key, value);
		}
	}

	public static long get(final String key, final long default_value) {
		if (hasInit()) {
			return db.getLong(key, default_value);
		}
		return default_value;
	}

	public static void set(final String key, final long value) {
		if (hasInit()) {
			ed.putLong(key, value);
		}
	}

	public static int get(final String key, final int default_value) {
		if (hasInit()) {
			return db.getInt(key, default_value);
		}
		return default_value;
	}

	public static void set(final String key, final int value) {
		if (hasInit()) {
			ed.putInt(key, value);
		}
	}

	public static String get(final String key, final String default_value) {
		if (hasInit()) {
			return db.getString(key, default_value);
		}
		return default_value;
	}

	public static void set(final String key, final String value) {
		if (hasInit()) {
			ed.putString(key, value);
		}
	}

	/**
	 * Overloads are chosen by the default's static type, so a plain null default needs a cast to
	 * pick between String and Set.
	 */
	@SuppressLint("NewApi")
	public static Set<String> get(final String key,
			final Set<String> default_value) {
		if (hasInit()) {
			return db.getStringSet(key, default_value);
		}
		return default_value;
	}

	@SuppressLint("NewApi")
	public static void set(final String key, final Set<String> value) {
		if (hasInit()) {
			ed.putStringSet(key, value);
		}
	}
}
