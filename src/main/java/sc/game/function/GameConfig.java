/*
 * Reads one named setting from the bundled game_config.txt asset, building a new AssetProperty on
 * each call and passing an empty string as the fallback.
 */
package sc.game.function;

import android.content.Context;

public class GameConfig {
    public static String GetConfig(Context context,String ItemName)
    {
        AssetProperty properties = new AssetProperty(context,"game_config.txt");
        return properties.getConfig(ItemName,"");
    }
}
