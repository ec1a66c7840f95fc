package sc.game.pet.script;

/**
 * Holds two kinds of identifiers: byte form codes, and string component names. The names are
 * matched against UI resource names, so each value must stay exactly as spelled, including letter
 * case and spellings such as "cancle" and "crytal".
 */
public final class Constant {
    
    /**
     * Form codes run from 1 to 49 with no gaps and no repeats. Each code must stay unique because
     * it is the only thing that tells one form from another. A new form should take the next free
     * number, 50, so that existing codes keep their meaning. Byte allows values up to 127.
     */
    public static final byte FORM_ACTORLOCK = 1;
	public static final byte FORM_ACTORSTRENG = 2;
	public static final byte FORM_BUYCOINS = 3;
	public static final byte FORM_BUYENERGY = 4;
	public static final byte FORM_BUYPROP = 5;
	public static final byte FORM_EXPERIENCEUPGRADE = 6;
	public static final byte FORM_FIGHT_PK_OVER = 7;
	public static final byte FORM_FIGHT_RANK_OVER = 8;
	public static final byte FORM_GAMECENTER = 9;
	public static final byte FORM_GAMEEXIT = 10;
	public static final byte FORM_GAMEFIGHT = 11;
	public static final byte FORM_GAMEFIGHT_PK = 12;
	public static final byte FORM_GAMEFIGHT_RANK = 13;
	public static final byte FORM_GAMEFORM = 14;
	public static final byte FORM_GAMEHELP = 15;
	public static final byte FORM_GAMELEVELOVER = 16;
	public static final byte FORM_GAMELEVELRELIVE = 17;
	public static final byte FORM_GAMEMESSAGE = 18;
	public static final byte FORM_GAMEOVER = 19;
	public static final byte FORM_GAMEPERSON = 20;
	public static final byte FORM_GAMEPLAY = 21;
	public static final byte FORM_GAMESELECT = 22;
	public static final byte FORM_GAMESETTLE = 23;
	public static final byte FORM_GAMESTART = 24;
	public static final byte FORM_GAMESTRENG = 25;
	public static final byte FORM_GETREWARD = 26;
	public static final byte FORM_GRADECHECK = 27;
	public static final byte FORM_INTERTITLE = 28;
	public static final byte FORM_LEVELPAUSE = 29;
	public static final byte FORM_LOADING = 30;
	public static final byte FORM_LUCKY = 31;
	public static final byte FORM_LUCKYDRAW = 32;
	public static final byte FORM_MAIN = 33;
	public static final byte FORM_MONEYTREE = 34;
	public static final byte FORM_MUSIC = 35;
	public static final byte FORM_PAUSE = 36;
	public static final byte FORM_PERSONHEAD = 37;
	public static final byte FORM_PERSONINFORMATION = 38;
	public static final byte FORM_PLAYERRANK = 39;
	public static final byte FORM_RESUME = 40;
	public static final byte FORM_REWARD3STAR = 41;
	public static final byte FORM_SHOP = 42;
	public static final byte FORM_SHOP_COPY = 43;
	public static final byte FORM_SIGNING = 44;
	public static final byte FORM_SPLASH = 45;
	public static final byte FORM_TIPINCHALLENGEMODE = 46;
	public static final byte FORM_TREASURE_BOX_FORM = 47;
	public static final byte FORM_UPGRADE = 48;
	public static final byte FORM_UPRANK = 49;
	
	/**
	 * Each string here is a component name inside a form. The prefix in the constant name shows
	 * the form; the value does not. So a component name only needs to be unique within its own
	 * form.
	 */
	public static final String COM_PLAYERRANK_LABEL_REWARD1_ITEM = "label_reward1_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD2_GET = "label_reward2_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD2_ITEM = "label_reward2_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD3_GET = "label_reward3_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD3_ITEM = "label_reward3_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_GET = "label_reward4_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_ITEM = "label_reward4_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_RANK1 = "label_reward4_rank1";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_RANK2 = "label_reward4_rank2";
	public static final String COM_PLAYERRANK_LABEL_REWARD5_GET = "label_reward5_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD5_ITEM = "label_reward5_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD5_RANK1 = "label_reward5_rank1";
	public static final String COM_PLAYERRANK_LABEL_REWARD5_RANK2 = "label_reward5_rank2";
	public static final String COM_PLAYERRANK_LABEL_REWARDLIST = "label_rewardlist";
	public static final String COM_PLAYERRANK_MY_NAME = "my_name";
	public static final String COM_PLAYERRANK_MY_RANK = "my_rank";
	public static final String COM_PLAYERRANK_MY_SCORE = "my_score";
	public static final String COM_PLAYERRANK_RANK_BACK = "rank_back";
	public static final String COM_PLAYERRANK_RANK_BATTLE = "rank_battle";
	public static final String COM_PLAYERRANK_RANK_BATTLE_NUM = "rank_battle_num";
	public static final String COM_PLAYERRANK_RANK_CANCLE = "rank_cancle";
	public static final String COM_PLAYERRANK_RANK_INFO = "rank_info";
	public static final String COM_PLAYERRANK_RANK_LIST = "rank_list";
	public static final String COM_PLAYERRANK_RANK_NUM = "rank_num";
	public static final String COM_PLAYERRANK_RANK_PERSON_NAME = "rank_person_name";
	public static final String COM_PLAYERRANK_RANK_PERSON_SCORE = "rank_person_score";
	public static final String COM_PLAYERRANK_RANK_TIME_1 = "rank_time_1";
	public static final String COM_PLAYERRANK_REWARD_LIST = "reward_list";
	/**
	 * A constant with no suffix after the form part, such as this one, holds the form's own name.
	 * The constants that follow, sharing its prefix, hold the names of components inside that
	 * form.
	 */
	public static final String COM_RESUME = "resume";
	/**
	 * "label0" also appears in the shop, shop_copy and uprank forms. A search by value alone finds
	 * all of them, so a lookup must also name the form.
	 */
	public static final String COM_RESUME_LABEL0 = "label0";
	public static final String COM_RESUME_LABEL_ACTOR = "label_actor";
	public static final String COM_RESUME_MUSIC_OFF = "music_off";
	public static final String COM_RESUME_MUSIC_ON = "music_on";
	public static final String COM_RESUME_PLAYERRANK = "playerrank";
	public static final String COM_RESUME_RESUME_EXIT = "resume_exit";
	public static final String COM_RESUME_RESUME_WORD = "resume_word";
	public static final String COM_REWARD3STAR = "reward3star";
	/**
	 * "btn1", "btn4", "reward_exit", "tipInfo2" and "vipInfo" also appear in the treasure box
	 * form. Changing one of these constants does not change its twin.
	 */
	public static final String COM_REWARD3STAR_BTN1 = "btn1";
	public static final String COM_REWARD3STAR_BTN4 = "btn4";
	public static final String COM_REWARD3STAR_REWARD_EXIT = "reward_exit";
	public static final String COM_REWARD3STAR_TIPINFO2 = "tipInfo2";
	public static final String COM_REWARD3STAR_VIPINFO = "vipInfo";
	public static final String COM_SHOP = "shop";
	public static final String COM_SHOP_BTN_SHOPCANCLE = "btn_shopcancle";
	public static final String COM_SHOP_BTN_SHOPITEM1 = "btn_shopitem1";
	public static final String COM_SHOP_BTN_SHOPITEM2 = "btn_shopitem2";
	public static final String COM_SHOP_BTN_SHOPITEM3 = "btn_shopitem3";
	public static final String COM_SHOP_BTN_SHOPITEM4 = "btn_shopitem4";
	public static final String COM_SHOP_BTN_SHOPITEM5 = "btn_shopitem5";
	/**
	 * The shop_copy form repeats the button names of the shop form exactly. Renaming a button in
	 * one form's resource needs only that form's constant changed; the other must be left as it
	 * is.
	 */
	public static final String COM_SHOP_COPY = "shop_copy";
	public static final String COM_SHOP_COPY_BTN_SHOPCANCLE = "btn_shopcancle";
	public static final String COM_SHOP_COPY_BTN_SHOPITEM1 = "btn_shopitem1";
	public static final String COM_SHOP_COPY_BTN_SHOPITEM2 = "btn_shopitem2";
	public static final String COM_SHOP_COPY_BTN_SHOPITEM3 = "btn_shopitem3";
	public static final String COM_SHOP_COPY_BTN_SHOPITEM4 = "btn_shopitem4";
	public static final String COM_SHOP_COPY_BTN_SHOPITEM5 = "btn_shopitem5";
	public static final String COM_SHOP_COPY_LABEL0 = "label0";
	public static final String COM_SHOP_COPY_LABEL_BUYCRYTAL = "label_buycrytal";
	public static final String COM_SHOP_COPY_LABEL_BUYPROP = "label_buyprop";
	public static final String COM_SHOP_COPY_LABEL_PROP1 = "label_prop1";
	public static final String COM_SHOP_COPY_LABEL_PROP1_NUM = "label_prop1_num";
	public static final String COM_SHOP_COPY_LABEL_PROP2 = "label_prop2";
	public static final String COM_SHOP_COPY_LABEL_PROP2_NUM = "label_prop2_num";
	public static final String COM_SHOP_COPY_LABEL_PROP3 = "label_prop3";
	public static final String COM_SHOP_COPY_LABEL_PROP3_NUM = "label_prop3_num";
	public static final String COM_SHOP_COPY_LABEL_PROP4 = "label_prop4";
	public static final String COM_SHOP_COPY_LABEL_PROP4_NUM = "label_prop4_num";
	public static final String COM_SHOP_COPY_SHOPCRYTALNUM = "shopcrytalnum";
	/**
	 * From here on, the digits in these names differ from the matching shop form names. They must
	 * be copied verbatim from the resource and not renumbered into a pattern.
	 */
	public static final String COM_SHOP_COPY_SHOP_BUYNUM11 = "shop_buynum11";
	public static final String COM_SHOP_COPY_SHOP_BUYNUM25 = "shop_buynum25";
	public static final String COM_SHOP_COPY_SHOP_BUYNUM39 = "shop_buynum39";
	public static final String COM_SHOP_COPY_SHOP_BUYNUM413 = "shop_buynum413";
	public static final String COM_SHOP_COPY_SHOP_BUYNUM517 = "shop_buynum517";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL10 = "shop_crytal10";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL24 = "shop_crytal24";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL38 = "shop_crytal38";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL40 = "shop_crytal40";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL412 = "shop_crytal412";
	public static final String COM_SHOP_COPY_SHOP_CRYTAL516 = "shop_crytal516";
	public static final String COM_SHOP_COPY_SHOP_ITEMYUAN1 = "shop_itemyuan1";
	public static final String COM_SHOP_COPY_SHOP_ITEMYUAN2 = "shop_itemyuan2";
	public static final String COM_SHOP_COPY_SHOP_ITEMYUAN3 = "shop_itemyuan3";
	public static final String COM_SHOP_COPY_SHOP_ITEMYUAN4 = "shop_itemyuan4";
	public static final String COM_SHOP_COPY_SHOP_ITEMYUAN5 = "shop_itemyuan5";
	public static final String COM_SHOP_COPY_SHOP_SONG12 = "shop_song12";
	public static final String COM_SHOP_COPY_SHOP_SONG26 = "shop_song26";
	public static final String COM_SHOP_COPY_SHOP_SONG310 = "shop_song310";
	public static final String COM_SHOP_COPY_SHOP_SONG414 = "shop_song414";
	public static final String COM_SHOP_COPY_SHOP_SONG518 = "shop_song518";
	public static final String COM_SHOP_COPY_SHOP_SONGNUM13 = "shop_songnum13";
	public static final String COM_SHOP_COPY_SHOP_SONGNUM27 = "shop_songnum27";
	public static final String COM_SHOP_COPY_SHOP_SONGNUM311 = "shop_songnum311";
	public static final String COM_SHOP_COPY_SHOP_SONGNUM415 = "shop_songnum415";
	public static final String COM_SHOP_COPY_SHOP_SONGNUM519 = "shop_songnum519";
	public static final String COM_SHOP_LABEL0 = "label0";
	public static final String COM_SHOP_SHOPCRYTALNUM = "shopcrytalnum";
	public static final String COM_SHOP_SHOP_BUYNUM1 = "shop_buynum1";
	public static final String COM_SHOP_SHOP_BUYNUM2 = "shop_buynum2";
	public static final String COM_SHOP_SHOP_BUYNUM3 = "shop_buynum3";
	public static final String COM_SHOP_SHOP_BUYNUM4 = "shop_buynum4";
	public static final String COM_SHOP_SHOP_BUYNUM5 = "shop_buynum5";
	public static final String COM_SHOP_SHOP_CRYTAL1 = "shop_crytal1";
	public static final String COM_SHOP_SHOP_CRYTAL2 = "shop_crytal2";
	public static final String COM_SHOP_SHOP_CRYTAL3 = "shop_crytal3";
	public static final String COM_SHOP_SHOP_CRYTAL4 = "shop_crytal4";
	/**
	 * "shop_crytal40" is a sixth crytal name in the shop form beside crytal1 to crytal5. The same
	 * value also appears in the shop_copy form.
	 */
	public static final String COM_SHOP_SHOP_CRYTAL40 = "shop_crytal40";
	public static final String COM_SHOP_SHOP_CRYTAL5 = "shop_crytal5";
	public static final String COM_SHOP_SHOP_ITEMYUAN1 = "shop_itemyuan1";
	public static final String COM_SHOP_SHOP_ITEMYUAN2 = "shop_itemyuan2";
	public static final String COM_SHOP_SHOP_ITEMYUAN3 = "shop_itemyuan3";
	public static final String COM_SHOP_SHOP_ITEMYUAN4 = "shop_itemyuan4";
	public static final String COM_SHOP_SHOP_ITEMYUAN5 = "shop_itemyuan5";
	public static final String COM_SHOP_SHOP_SONG1 = "shop_song1";
	public static final String COM_SHOP_SHOP_SONG2 = "shop_song2";
	public static final String COM_SHOP_SHOP_SONG3 = "shop_song3";
	public static final String COM_SHOP_SHOP_SONG4 = "shop_song4";
	public static final String COM_SHOP_SHOP_SONG5 = "shop_song5";
	public static final String COM_SHOP_SHOP_SONGNUM1 = "shop_songnum1";
	public static final String COM_SHOP_SHOP_SONGNUM2 = "shop_songnum2";
	public static final String COM_SHOP_SHOP_SONGNUM3 = "shop_songnum3";
	public static final String COM_SHOP_SHOP_SONGNUM4 = "shop_songnum4";
	public static final String COM_SHOP_SHOP_SONGNUM5 = "shop_songnum5";
	public static final String COM_SIGNING = "signing";
	public static final String COM_SIGNING_BTN_SIGN = "btn_sign";
	public static final String COM_SIGNING_BTN_SIGN1 = "btn_sign1";
	public static final String COM_SIGNING_LABEL_DAY = "label_day";
	/**
	 * These entries are ordered as text, so day 10 comes before day 1. Code that needs the day
	 * order has to pick them by name, not by where they sit in this file.
	 */
	public static final String COM_SIGNING_LABEL_DAY10_ITEM = "label_day10_item";
	public static final String COM_SIGNING_LABEL_DAY11_ITEM = "label_day11_item";
	public static final String COM_SIGNING_LABEL_DAY12_ITEM = "label_day12_item";
	public static final String COM_SIGNING_LABEL_DAY13_ITEM = "label_day13_item";
	public static final String COM_SIGNING_LABEL_DAY14_ITEM = "label_day14_item";
	public static final String COM_SIGNING_LABEL_DAY15_ITEM = "label_day15_item";
	public static final String COM_SIGNING_LABEL_DAY16_ITEM = "label_day16_item";
	public static final String COM_SIGNING_LABEL_DAY17_ITEM = "label_day17_item";
	public static final String COM_SIGNING_LABEL_DAY18_ITEM = "label_day18_item";
	public static final String COM_SIGNING_LABEL_DAY19_ITEM = "label_day19_item";
	public static final String COM_SIGNING_LABEL_DAY1_ITEM = "label_day1_item";
	public static final String COM_SIGNING_LABEL_DAY20_ITEM = "label_day20_item";
	public static final String COM_SIGNING_LABEL_DAY21_ITEM = "label_day21_item";
	public static final String COM_SIGNING_LABEL_DAY22_ITEM = "label_day22_item";
	public static final String COM_SIGNING_LABEL_DAY23_ITEM = "label_day23_item";
	public static final String COM_SIGNING_LABEL_DAY24_ITEM = "label_day24_item";
	public static final String COM_SIGNING_LABEL_DAY25_ITEM = "label_day25_item";
	public static final String COM_SIGNING_LABEL_DAY26_ITEM = "label_day26_item";
	public static final String COM_SIGNING_LABEL_DAY27_ITEM = "label_day27_item";
	public static final String COM_SIGNING_LABEL_DAY28_ITEM = "label_day28_item";
	public static final String COM_SIGNING_LABEL_DAY29_ITEM = "label_day29_item";
	public static final String COM_SIGNING_LABEL_DAY2_ITEM = "label_day2_item";
	public static final String COM_SIGNING_LABEL_DAY30_ITEM = "label_day30_item";
	public static final String COM_SIGNING_LABEL_DAY3_ITEM = "label_day3_item";
	public static final String COM_SIGNING_LABEL_DAY4_ITEM = "label_day4_item";
	public static final String COM_SIGNING_LABEL_DAY5_ITEM = "label_day5_item";
	public static final String COM_SIGNING_LABEL_DAY6_ITEM = "label_day6_item";
	public static final String COM_SIGNING_LABEL_DAY7_ITEM = "label_day7_item";
	public static final String COM_SIGNING_LABEL_DAY8_ITEM = "label_day8_item";
	public static final String COM_SIGNING_LABEL_DAY9_ITEM = "label_day9_item";
	public static final String COM_SIGNING_LABEL_MARK = "label_mark";
	public static final String COM_SIGNING_LABEL_SIGN_CONTENT = "label_sign_content";
	public static final String COM_SIGNING_LABEL_SIGN_GET = "label_sign_get";
	public static final String COM_SIGNING_LABEL_SIGN_GET_NUM = "label_sign_get_num";
	public static final String COM_SIGNING_MAIN_EXIT = "main_exit";
	public static final String COM_SPLASH = "splash";
	/**
	 * The form name and "tipInfo2"/"vipInfo" use mixed case, unlike most values here. A name
	 * lookup that ignores case is not assumed, so the case must match the resource.
	 */
	public static final String COM_TIPINCHALLENGEMODE = "tipInChallengeMode";
	public static final String COM_TIPINCHALLENGEMODE_EXIT = "exit";
	public static final String COM_TIPINCHALLENGEMODE_OK = "ok";
	public static final String COM_TREASURE_BOX_FORM = "treasure_box_form";
	/**
	 * The button and label names in this form are generic, like "btn1" and "label1". They collide
	 * with names in other forms, so they only make sense together with this form's name.
	 */
	public static final String COM_TREASURE_BOX_FORM_BTN1 = "btn1";
	public static final String COM_TREASURE_BOX_FORM_BTN2 = "btn2";
	public static final String COM_TREASURE_BOX_FORM_BTN3 = "btn3";
	public static final String COM_TREASURE_BOX_FORM_BTN4 = "btn4";
	public static final String COM_TREASURE_BOX_FORM_LABEL1 = "label1";
	public static final String COM_TREASURE_BOX_FORM_LABEL11 = "label11";
	public static final String COM_TREASURE_BOX_FORM_LABEL12 = "label12";
	public static final String COM_TREASURE_BOX_FORM_LABEL2 = "label2";
	public static final String COM_TREASURE_BOX_FORM_LABEL3 = "label3";
	public static final String COM_TREASURE_BOX_FORM_LABEL4 = "label4";
	public static final String COM_TREASURE_BOX_FORM_LABEL41 = "label41";
	public static final String COM_TREASURE_BOX_FORM_LABEL42 = "label42";
	public static final String COM_TREASURE_BOX_FORM_LABEL5 = "label5";
	public static final String COM_TREASURE_BOX_FORM_LABEL6 = "label6";
	public static final String COM_TREASURE_BOX_FORM_LABEL7 = "label7";
	public static final String COM_TREASURE_BOX_FORM_LABEL71 = "label71";
	public static final String COM_TREASURE_BOX_FORM_LABEL72 = "label72";
	public static final String COM_TREASURE_BOX_FORM_LABEL8 = "label8";
	public static final String COM_TREASURE_BOX_FORM_LABEL9 = "label9";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA = "labelcha";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA10 = "labelcha10";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA102 = "labelcha102";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA105 = "labelcha105";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA11 = "labelcha11";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA12 = "labelcha12";
	public static final String COM_TREASURE_BOX_FORM_LEVEL = "level";
	public static final String COM_TREASURE_BOX_FORM_LEVEL_NUM1 = "level_num1";
	public static final String COM_TREASURE_BOX_FORM_LEVEL_NUM2 = "level_num2";
	public static final String COM_TREASURE_BOX_FORM_NUM1 = "num1";
	public static final String COM_TREASURE_BOX_FORM_NUM10 = "num10";
	public static final String COM_TREASURE_BOX_FORM_NUM11 = "num11";
	public static final String COM_TREASURE_BOX_FORM_NUM12 = "num12";
	public static final String COM_TREASURE_BOX_FORM_NUM2 = "num2";
	public static final String COM_TREASURE_BOX_FORM_NUM3 = "num3";
	public static final String COM_TREASURE_BOX_FORM_NUM4 = "num4";
	public static final String COM_TREASURE_BOX_FORM_NUM5 = "num5";
	public static final String COM_TREASURE_BOX_FORM_NUM6 = "num6";
	public static final String COM_TREASURE_BOX_FORM_NUM7 = "num7";
	public static final String COM_TREASURE_BOX_FORM_NUM8 = "num8";
	public static final String COM_TREASURE_BOX_FORM_NUM9 = "num9";
	public static final String COM_TREASURE_BOX_FORM_REWARD_EXIT = "reward_exit";
	public static final String COM_TREASURE_BOX_FORM_TIPINFO2 = "tipInfo2";
	public static final String COM_TREASURE_BOX_FORM_VIPINFO = "vipInfo";
	public static final String COM_UPGRADE = "upgrade";
	/**
	 * "btn0" is also the value of COM_UPRANK_BTN0. The two belong to different forms and do not
	 * depend on each other.
	 */
	public static final String COM_UPGRADE_BTN0 = "btn0";
	public static final String COM_UPGRADE_PLAYER_GRADE_CRYTAL = "player_grade_crytal";
	public static final String COM_UPGRADE_PLAYER_GRADE_UP = "player_grade_up";
	public static final String COM_UPRANK = "uprank";
	public static final String COM_UPRANK_BTN0 = "btn0";
	public static final String COM_UPRANK_LABEL0 = "label0";
	public static final String COM_UPRANK_LABEL_HEAD = "label_head";
	public static final String COM_UPRANK_LABEL_NUM = "label_num";
	public static final String COM_UPRANK_LABEL_WORD = "label_word";
}
