/*
 * Builds one broadcast Intent carrying the shortcut's name, its target Intent and, when present,
 * the app icon, and sends it.
 */
package sc.lib.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sc.lib.HlgeConfig;

/**
 * Home-screen shortcut named HlgeConfig.SHORTCUT_NAME that opens HlgeConfig.SHORTCUT_URL, asked
 * of the launcher with its install-shortcut broadcast (the manifest needs the
 * com.android.launcher.permission.INSTALL_SHORTCUT permission).
 */
public class ShortCutManager {
	public static void createShortCut(Context context) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, HlgeConfig.SHORTCUT_NAME);
		// Asks the launcher not to add a second shortcut with the same name.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
				new Intent(Intent.ACTION_VIEW, Uri.parse(HlgeConfig.SHORTCUT_URL)));
		int icon = context.getApplicationInfo().icon;
		// An icon of 0 means the application declares none, so no icon resource is sent.
		if (icon != 0)
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(context, icon));
		context.sendBroadcast(shortcut);
	}
}
