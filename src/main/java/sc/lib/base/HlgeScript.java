/*
 * Script base that defines shared command codes 0 to 11, numbered in sequence, and implements two
 * actions: vote opens a localized voting page and moreGame hands off to the running activity.
 */
package sc.lib.base;

import java.util.Locale;

import sc.lib.HlgeActivity;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.tool.Tools;

public abstract class HlgeScript extends Script {
    public static final int CODE_NULL = 0;
    public static final int CODE_OPENFORM = CODE_NULL + 1;
    public static final int CODE_OPENCUSTOMFORM = CODE_OPENFORM + 1;
    public static final int CODE_CLOSEFORM = CODE_OPENCUSTOMFORM + 1;
    public static final int CODE_PAUSE = CODE_CLOSEFORM + 1;
    public static final int CODE_EXIT = CODE_PAUSE + 1;
    public static final int CODE_LOADFORM = CODE_EXIT + 1;
    public static final int CODE_CLOSETHISFORM = CODE_LOADFORM + 1;
    public static final int CODE_QUIT = CODE_CLOSETHISFORM + 1;
    public static final int CODE_TOGGLE_AUDIO = CODE_QUIT + 1;
    public static final int CODE_MORE_GAME = CODE_TOGGLE_AUDIO + 1;
    public static final int CODE_VOTE = CODE_MORE_GAME + 1;


    @Override
    public void vote() {
        if (HlgeHelper.has(4)) {
            // Runs only when HlgeHelper.has(4) returns true. URL_VOTE is a format string filled
            // with the device language in lower case, such as "en".
            Tools.loadUrl(String.format(HlgeConfig.URL_VOTE, Locale.getDefault().getLanguage().toLowerCase()));
        }
    }

    @Override
    public void moreGame() {
        HlgeActivity.$this.moreGame();
    }
}
