/*
 * Declares the ad-display contract: callers choose an AD_MODE and an AD_POS and pass them to
 * showAd, optionally with a listener, and later call hideAd with the same mode. Each enum carries
 * an int code and converts between code and constant through switch tables, so a code can be
 * stored or passed as a plain number.
 */
package com.h.a.z.u.ad;

public interface IAd {
    /**
     * Codes 1 to 9 name the nine cells of a three-by-three screen grid, read row by row from the
     * top left, while codes 100 to 104 name game moments rather than screen places.
     */
    public enum AD_POS
    {
        LEFT_TOP(1),
        MIDDLE_TOP(2),
        RIGHT_TOP(3),
        LEFT_MIDDLE(4),
        MIDDLE_MIDDLE(5),
        RIGHT_MIDDLE(6),
        LEFT_BOTTOM(7),
        MIDDLE_BOTTOM(8),
        RIGHT_BOTTOM(9),
        GAME_START(100),
        GAME_PAUSE(101),
        GAME_PASSLEVEL(102),
        GAME_CUSTOM(103),
        GAME_EXIT(104);

        /**
         * The initializer 1 never survives, because every constant passes its own code to the
         * constructor.
         */
        private int pos = 1;

        AD_POS(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return this.pos;
        }

        @Override
        public String toString() {
            // Gives the same text as name() for every declared code; the trailing LEFT_TOP return
            // is reached only by a code outside the table, which none of the constants carries.
            switch (pos) {
                case 1:
                    return "LEFT_TOP";
                case 2:
                    return "MIDDLE_TOP";
                case 3:
                    return "RIGHT_TOP";
                case 4:
                    return "LEFT_MIDDLE";
                case 5:
                    return "MIDDLE_MIDDLE";
                case 6:
                    return "RIGHT_MIDDLE";
                case 7:
                    return "LEFT_BOTTOM";
                case 8:
                    return "MIDDLE_BOTTOM";
                case 9:
                    return "RIGHT_BOTTOM";
                case 100:
                    return "GAME_START";
                case 101:
                    return "GAME_PAUSE";
                case 102:
                    return "GAME_PASSLEVEL";
                case 103:
                    return "GAME_CUSTOM";
                case 104:
                    return "GAME_EXIT";
            }
            return "LEFT_TOP";
        }

        /**
         * Overloads the generated valueOf(String) with a lookup by code, so valueOf(5) gives
         * MIDDLE_MIDDLE. An unknown code such as 42 does not throw but yields LEFT_TOP.
         */
        public static AD_POS valueOf(int pos) {
            switch (pos) {
                case 1:
                    return LEFT_TOP;
                case 2:
                    return MIDDLE_TOP;
                case 3:
                    return RIGHT_TOP;
                case 4:
                    return LEFT_MIDDLE;
                case 5:
                    return MIDDLE_MIDDLE;
                case 6:
                    return RIGHT_MIDDLE;
                case 7:
                    return LEFT_BOTTOM;
                case 8:
                    return MIDDLE_BOTTOM;
                case 9:
                    return RIGHT_BOTTOM;
                case 100:
                    return GAME_START;
                case 101:
                    return GAME_PAUSE;
                case 102:
                    return GAME_PASSLEVEL;
                case 103:
                    return GAME_CUSTOM;
                case 104:
                    return GAME_EXIT;
            }
            return LEFT_TOP;
        }
    }
    public enum AD_MODE
    {
        BANNER(1),
        INTERSTITIAL(2);

        private int mode = 1;

        AD_MODE(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return this.mode;
        }

        @Override
        public String toString() {
            switch(mode) {
                case 1:
                    return "BANNER";
                case 2:
                    return "INTERSTITIAL";
            }
            return "INTERSTITIAL";
        }

        /**
         * Unknown codes fall back to INTERSTITIAL, so valueOf(0) and valueOf(3) both return
         * INTERSTITIAL and only 1 maps to BANNER.
         */
        public static AD_MODE valueOf(int mode) {
            switch(mode) {
                case 1:
                    return BANNER;
                case 2:
                    return INTERSTITIAL;
            }
            return INTERSTITIAL;
        }
    }
    public void showAd(AD_MODE mode, AD_POS pos);
    public void showAd(AD_MODE mode, AD_POS pos, IAdListener listener);
    public void hideAd(AD_MODE mode);
}
