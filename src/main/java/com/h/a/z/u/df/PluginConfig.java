/*
 * Holds process-wide settings in mutable static fields that start with built-in defaults. load
 * overwrites them from the asset raw/cf, which it passes through decrypt and then parses as JSON.
 * Other code reads the fields directly, reads single-digit feature switches from CONF_SETTING
 * through getSetting, and changes one switch with setSetting. The fields reflect the asset only
 * after load has run, and getConfObject returns null until the asset parses.
 */
package com.h.a.z.u.df;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Plugin configuration, loaded from the encrypted asset raw/cf
 */
public final class PluginConfig {
    public static String GOOGLE_MARKET = "market://";
    public static String GOOGLE_MARKET_HTTPS = "https://play.google.com/store/apps/";

    public static final String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?s=";
    public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";

    public static final String GOOGLE_SCHEME = "market://details?id=";
    public static final String AMAZON_SCHEME = "amzn://aps/android?p=";

    public static final String AMAZON_PACKAGE_NAME = "com.amazon.venezia";
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
    public static String GOOGLE_PLAY_STORE_PACKAGE = GOOGLE_PLAY_PACKAGE_NAME;
    public static int LOAD_TIME_OUT = 30 * 1000;

    public static  String CONF_PUSH_URL = "http://games.example/mobile/push.php";

    public static  String CONF_MORE_URL = "http://games.example/mobile/more";
    public static boolean SHOW_MORE_IN_VEBVIEW = true;

    /**
     * By their own arithmetic both values count seconds: 86400 is one day, and 10*24*60*60 below
     * is 864000, ten days. load may replace either.
     */
    public static  int PUSH_SLEEP_TIME = 86400 ; //1 * 24 * 3600
    public static  int REASK_PUSH_TIME = 10 * 24 * 60 * 60;

    public static  String FETCH_GAME_ERROR_URL = "http://games.example/mobile/more";

    public static  String RANK_URL = "http://games.example/mobile/rank.php";
    /**
     * Empty by default, which leaves HAS_RANK false unless the asset supplies an address beginning
     * with http.
     */
    public static  String RANK_API_URL = "";

    public static  String INACTIVE = "http://games.example/mobile/inactive.php";

    public static  String HLAD_URL = "http://games.example/mobile/hlad.php";

    public static boolean HAS_GOOGLE_SERVICE = false;
    public static boolean HAS_PAYMENT=false;
    public static boolean HAS_RANK=false;

    /*
     * Index of a digit in CONF_SETTING
     */
    public enum SETTING_IDX {
        /**
         * Each idx is a character position in CONF_SETTING; the default string has 11 characters,
         * covering indexes 0 to 9 plus one trailing digit.
         */
        PUSH(0), BANNER(1), START_AD(2), PAUSE_AD(3), PASSLEVEL_AD(4), CUSTOM_AD(5), FREECOIN(6), AD_CLICK_EVENT(7), PUSH_CLICK_EVENT(8), BANNER_TYPE(9);
        private int idx;
        private SETTING_IDX(int i) {
            idx = i;
        }
        public int getIdx() {
            return idx;
        }
    }
    public static  int CONF_APPID = 0;

    public static  String CONF_SETTING = "20111111110";
    public static  String CONF_PLATFORM = "android";

    /**
     * Reads the byte at the index and subtracts the character '0'. With the default "20111111110",
     * PUSH (index 0) gives 2 and BANNER_TYPE (index 9) gives 1. An index past the end of a shorter
     * string falls back to position 0, and a non-digit character yields a value outside 0 to 9.
     */
    public static int getSetting(SETTING_IDX idx) {
        byte[] b = CONF_SETTING.getBytes();
        int idx_1 = idx.getIdx();
        idx_1 = (idx_1 >= b.length) ? 0 : idx_1;
        int a = b[idx_1] - '0';
        return a;
    }

    /**
     * Writes the mode code as one ASCII digit, which fits because modes run from 0 to 6. For
     * example, setSetting(START_AD, ADMOB) turns "20111111110" into "20311111110". The same
     * fallback to index 0 applies, so an out-of-range index overwrites the PUSH digit.
     */
    public static void setSetting(SETTING_IDX idx, INTERSTITIAL_MODE val) {
        byte[] b = CONF_SETTING.getBytes();
        int idx_1 = idx.getIdx();
        idx_1 = (idx_1 >= b.length) ? 0 : idx_1;
        b[idx_1] = (byte)('0'+val.getMode());

        CONF_SETTING = new String(b);
    }

    public enum  INTERSTITIAL_MODE
    {
        DISABLE(0), RANDOM(1), MY(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5), MYAD_FULL(6);
        private int type;
        private INTERSTITIAL_MODE(int t) {
            type = t;
        }
        public int getMode() {
            return type;
        }
        @Override
        public String toString() {
            // Code 1 has no case of its own, so it reaches the final RANDOM return, as does any
            // unknown code.
            switch (type) {
                case 0:
                    return "DISABLE";
                case 2:
                    return "MY";
                case 3:
                    return "ADMOB";
                case 4:
                    return "CHARTBOOST";
                case 5:
                    return "WEBVIEW";
                case 6:
                    return "MYAD_FULL";
            }

            return "RANDOM";
        }
        public static INTERSTITIAL_MODE valueOf(int m) {
            // valueOf(1) and unknown codes such as 9 both return RANDOM.
            switch(m) {
                case 0:
                    return DISABLE;
                case 2:
                    return MY;
                case 3:
                    return ADMOB;
                case 4:
                    return CHARTBOOST;
                case 5:
                    return WEBVIEW;
                case 6:
                    return MYAD_FULL;
            }

            return RANDOM;
        }
    }
    private static JSONObject confObj = null;
    private static String confData = null;
    private static boolean hasInit = false;
    public static void load(Context context) {
        // Once confObj holds a parsed object, later calls return at once. If parsing fails,
        // confObj stays null and the next call tries again.
        if (confObj != null) return;
        try {
            confData = PluginConfig.decrypt(context.getApplicationContext().getAssets().open("raw/cf"));
            confObj = new JSONObject(confData);
            // Each opt call passes the current field value as its fallback, so keys missing from
            // the JSON keep the built-in defaults.
            FETCH_GAME_ERROR_URL = confObj.optString("error_url", FETCH_GAME_ERROR_URL);
            GOOGLE_MARKET = confObj.optString("market", GOOGLE_MARKET);
            GOOGLE_MARKET_HTTPS = confObj.optString("mk_http", GOOGLE_MARKET_HTTPS);
            GOOGLE_PLAY_STORE_PACKAGE = confObj.optString("ps_pkg_name", GOOGLE_PLAY_STORE_PACKAGE);
            // Unlike its neighbours, this falls back to 60000 rather than the current 30000, so a
            // load whose JSON lacks timeout doubles LOAD_TIME_OUT.
            LOAD_TIME_OUT = confObj.optInt("timeout", 60 * 1000);
            HAS_GOOGLE_SERVICE = confObj.optInt("has_gs", 0) == 1;
            CONF_PUSH_URL = confObj.optString("hp_url", CONF_PUSH_URL);

            CONF_PLATFORM = confObj.optString("platform", CONF_PLATFORM);
            CONF_APPID = confObj.optInt("appid", PluginConfig.CONF_APPID);
            INACTIVE = confObj.optString("inactive", INACTIVE);
            RANK_URL = confObj.optString("rank_url", RANK_URL);
            HLAD_URL = confObj.optString("hlad_url", HLAD_URL);

            RANK_API_URL = confObj.optString("rank_api_url", RANK_API_URL);
            // Lowercasing first means an address starting with HTTP or https counts the same.
            HAS_RANK = RANK_API_URL.toLowerCase().startsWith("http");

            CONF_MORE_URL = confObj.optString("moreurl", CONF_MORE_URL);
            SHOW_MORE_IN_VEBVIEW = (confObj.optInt("more_in", 1) == 1)?true:false;//是不是webview中运行
            // payment is read with getInt, so a present but non-numeric value throws, and the
            // catch then skips the sleep and reask assignments.
            HAS_PAYMENT = confObj.has("payment") ? confObj.getInt("payment") != 0 : HAS_PAYMENT;

            PUSH_SLEEP_TIME = confObj.optInt("sleep", PUSH_SLEEP_TIME);
            REASK_PUSH_TIME = confObj.optInt("reask", REASK_PUSH_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects one key byte, then a four-byte big-endian length, then that many payload bytes. Each
     * payload byte is reduced by the key with byte wraparound, and the result is decoded with the
     * platform default charset. Any exception is printed and null is returned.
     */
    public static String decrypt(InputStream is) {
        try {
            DataInputStream in = new DataInputStream(is);
            int pfsign = in.read();
            int len = in.readInt();
            byte [] b = new byte[len];
            in.read(b);
            len = b.length;
            for(int i = 0; i < len; i ++) {
                // Both branches perform the same subtraction narrowed to a byte, so the result
                // does not depend on which branch runs.
                if (b[i] + pfsign <= 255 && b[i] >= 128 ) {
                    b[i] = (byte)(b[i] - pfsign) ;
                }else{
                    b[i] -= pfsign;
                }
            }
            in.close();
            String s= new String(b);
            return s;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static void InitializeComplete() {

    }

    public static JSONObject getConfObject() {
        return confObj;
    }

    public static String getConfData() {
        return confData;
    }
}
