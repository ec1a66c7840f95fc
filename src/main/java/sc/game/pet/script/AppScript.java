/*
 * Opens the vote URL or the more-games URL, formatted with the current language, each only when
 * HlgeHelper.has accepts its flag value, 4 or 8.
 */
package sc.game.pet.script;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.tool.LangManager;
import sc.lib.tool.Tools;

public class AppScript extends ScriptLib {
	public void vote() {
		if (HlgeHelper.has(4)) {
			Tools.loadUrl(String.format(HlgeConfig.URL_VOTE, LangManager.lang()));
		}
	}
	
	public void moreGame() {
		if (HlgeHelper.has(8)) {
			Tools.loadUrl(String.format(HlgeConfig.URL_MORE_GAME, LangManager.lang()));
		}
	}
	
}
