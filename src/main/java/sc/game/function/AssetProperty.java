/*
 * Loads the asset once, in the constructor, and afterwards answers every lookup from the in-memory
 * Properties table without touching the asset again.
 */
package sc.game.function;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Key/value settings (java.util.Properties format) read from an asset. A missing or unreadable
 * asset leaves it empty, so every lookup gives its default.
 */
public class AssetProperty {
	private final Properties properties = new Properties();

	public AssetProperty(Context context, String assetName) {
		try {
			InputStream is = context.getAssets().open(assetName);
			try {
				properties.load(is);
			} finally {
				// Closed in finally, so the stream is released even when load throws, before the
				// catch below logs it.
				is.close();
			}
		} catch (Exception e) {
			// Exception is caught broadly, so a malformed escape in the file also lands here,
			// leaving only the keys read before it.
			Log.w("AssetProperty", "cannot read asset " + assetName + ": " + e);
		}
	}

	public String getConfig(String key, String defaultValue) {
		// A key that is absent gives defaultValue; a key present with an empty value gives that
		// empty value.
		return properties.getProperty(key, defaultValue);
	}
}
