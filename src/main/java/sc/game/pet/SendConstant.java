/*
 * Defines integer ids shared across the game: form ids, consume types and item ids. Item ids 1,
 * 3–5 and 6–9 are the same numbers addUserItem in SeiverData matches for diamonds, actors (id
 * minus 3) and props (id minus 6).
 */
package sc.game.pet;

public class SendConstant {
    /**
     * Form ids run from 1 to 24 without gaps, so a new form would take 25 to keep them unique.
     */
    public static final int FORM_ID_LEVEL_MAP = 1,
                            FORM_ID_LEVEL_READY = 2,
                            FORM_ID_LEVEL_GAME_RUN = 3,
                            FORM_ID_CLASSIC_RUN = 4,
                            FORM_ID_GAME_FIGHT = 5,
                            FORM_ID_FIGHT_PK = 6,
                            FORM_ID_FIGHT_PK_RUN = 7,
                            FORM_ID_FIGHT_RANK = 8,
                            FORM_ID_FIGHT_RANK_RUN = 9,
                            FORM_ID_CLASSIC_RELIVE = 10,
                            FORM_ID_LEVEL_RELIVE = 11,
                            FORM_ID_SHOP = 12,
                            FORM_ID_VIP = 13,
                            FORM_ID_TREASURE_BOX = 14,
                            FORM_ID_GAME_CENTER = 15,
                            FORM_ID_LUCKY = 16,
                            FORM_ID_EVERY_DAY = 17,
                            FORM_ID_STRENG = 18,
                            FORM_ID_REWARD_3STAR = 19,
                            FORM_ID_ACTOR_LOCK = 20,
                            FORM_ID_ACTOR_STRENG = 21,
                            FORM_ID_BUY_PROP = 22,
                            FORM_ID_PERSON_INFORMATION = 23,
                            FORM_ID_SETTLE_UPGRADE = 24;


    /**
     * Consume types count down from 5 to 1 and overlap item id values, so a number alone does not
     * say which list it belongs to. Shop ids derive from ITEM_ID_YOUHUI (21), giving 22 to 26, and
     * ITEM_ID_PLAYER_GRADE_UP becomes 27.
     */
    public static final int CONSUME_UPGRADE_PLAYER = 5,
                            CONSUME_UPGRADE_ACTOR = 4,
                            CONSUME_UPGRADE_VIP = 3,
                            CONSUME_LOCK_ACTOR = 2,
                            CONSUME_BUY_GOODS = 1,
                            ITEM_ID_CRYTAL = 1,
                            ITEM_ID_PROP1 = 6,
                            ITEM_ID_PROP2 = 7,
                            ITEM_ID_PROP3 = 8,
                            ITEM_ID_PROP4 = 9,
                            ITEM_ID_ENERGY = 10,
                            ITEM_ID_LUCKY = 11,
                            ITEM_ID_CLASSIC_RELIVE = 12,
                            ITEM_ID_LEVEL_RELIVE_STEP = 13,
                            ITEM_ID_LEVEL_RELIVE_TIME = 14,
                            ITEM_ID_VIP1 = 15,
                            ITEM_ID_VIP2 = 16,
                            ITEM_ID_VIP3 = 17,
                            ITEM_ID_FIGHT_PK_STAR = 18,
                            ITEM_ID_FIGHT_PK_REFUSH = 19,
                            ITEM_ID_FIGHT_RANK_STAR = 20,
                            ITEM_ID_YOUHUI = 21,
                            ITEM_ID_ACTOR1 = 3,
                            ITEM_ID_ACTOR2 = 4,
                            ITEM_ID_ACTOR3 = 5,
                            ITEM_ID_SHOP1 = (ITEM_ID_YOUHUI + 1),
                            ITEM_ID_SHOP2 = (ITEM_ID_YOUHUI + 2),
                            ITEM_ID_SHOP3 = (ITEM_ID_YOUHUI + 3),
                            ITEM_ID_SHOP4 = (ITEM_ID_YOUHUI + 4),
                            ITEM_ID_SHOP5 = (ITEM_ID_YOUHUI + 5),
                            ITEM_ID_PLAYER_GRADE_UP = (ITEM_ID_SHOP5 + 1);
}
