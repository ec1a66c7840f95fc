/*
 * Four static maps hold the values in memory. The setters change only the maps, and nothing
 * reaches the file until serialize runs. unserialize replaces all four maps from the file, so it
 * belongs before any reads. serialize and unserialize must write and read the maps in the same
 * order.
 */
package sc.lib.tool;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;

/**
 * Typed local key/value store, kept in the app-private file HlgeConfig.CONF_DATA_FILE through
 * HlgeHelper.file. The file holds the four maps (int, String, boolean, Object) written one after
 * another with Java serialization. Methods are synchronized: the GL thread reads and writes while
 * onPause serializes on the UI thread.
 */
public class LocalDB {
	private static HashMap<String, Integer> ints = new HashMap<String, Integer>();
	private static HashMap<String, String> strings = new HashMap<String, String>();
	private static HashMap<String, Boolean> booleans = new HashMap<String, Boolean>();
	private static HashMap<String, Object> objects = new HashMap<String, Object>();

	public static synchronized boolean isExistInt(String key) {
		return ints.containsKey(key);
	}

	/** 0 when the key is missing. */
	public static synchronized int getInt(String key) {
		Integer v = ints.get(key);
		return v == null ? 0 : v;
	}

	public static synchronized void setInt(String key, int value) {
		ints.put(key, value);
	}

	public static synchronized boolean isExistString(String key) {
		return strings.containsKey(key);
	}

	public static synchronized String getString(String key) {
		// Gives null when the key is missing.
		return strings.get(key);
	}

	public static synchronized void setString(String key, String value) {
		strings.put(key, value);
	}

	public static synchronized boolean isExistBoolean(String key) {
		return booleans.containsKey(key);
	}

	/** false when the key is missing. */
	public static synchronized boolean getBoolean(String key) {
		Boolean v = booleans.get(key);
		// Unboxes only when a value is present, so a missing key gives false rather than an
		// exception.
		return v != null && v;
	}

	public static synchronized void setBoolean(String key, boolean value) {
		booleans.put(key, value);
	}

	/** The object map: values must be Serializable (e.g. int[][], String). */
	public static synchronized boolean isExist(String key) {
		return objects.containsKey(key);
	}

	public static synchronized Object get(String key) {
		return objects.get(key);
	}

	public static synchronized void set(String key, Object value) {
		// The map holds the value itself, so changes made to it after set are written by the next
		// serialize.
		objects.put(key, value);
	}

	public static synchronized void remove(String key) {
		objects.remove(key);
	}

	/**
	 * The maps are encoded in memory first, so a failure leaves the old file untouched. Nothing is
	 * written while HlgeHelper.file is unset (setConfig leaves it so when the Script fails).
	 */
	public static synchronized void serialize() {
		if (HlgeHelper.file == null)
			return;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			// This order is the file format: unserialize reads the int, String, boolean and Object
			// maps in turn.
			out.writeObject(ints);
			out.writeObject(strings);
			out.writeObject(booleans);
			out.writeObject(objects);
			out.close();
			FileOutputStream file = HlgeHelper.file.write(HlgeConfig.CONF_DATA_FILE);
			// A null stream from HlgeHelper.file.write skips the write and keeps the old file.
			if (file == null)
				return;
			try {
				file.write(bytes.toByteArray());
			} finally {
				file.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing or unreadable file gives an empty store.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized void unserialize() {
		// Reset first, so every failure below leaves an empty store instead of the previous
		// contents.
		ints = new HashMap<String, Integer>();
		strings = new HashMap<String, String>();
		booleans = new HashMap<String, Boolean>();
		objects = new HashMap<String, Object>();
		FileInputStream file = HlgeHelper.file == null ? null : HlgeHelper.file.read(HlgeConfig.CONF_DATA_FILE);
		if (file == null)
			return;
		try (ObjectInputStream in = new ObjectInputStream(file)) {
			HashMap<String, Integer> i = (HashMap<String, Integer>) in.readObject();
			HashMap<String, String> s = (HashMap<String, String>) in.readObject();
			HashMap<String, Boolean> b = (HashMap<String, Boolean>) in.readObject();
			HashMap<String, Object> o = (HashMap<String, Object>) in.readObject();
			// Assigned only after all four reads succeed, so a file broken partway never mixes
			// read and empty maps.
			ints = i;
			strings = s;
			booleans = b;
			objects = o;
		} catch (Exception e) {
			e.printStackTrace();
			// If the ObjectInputStream constructor failed, no resource was opened, so the file is
			// closed here; otherwise this second close follows the one try-with-resources made.
			try {
				file.close();
			} catch (Exception ignored) {
			}
		}
	}
}
