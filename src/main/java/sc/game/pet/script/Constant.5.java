package sc.game.pet.script;

/**
 * String constants used as UI component and resource identifiers in the game screens.
 */
public final class Constant {

	/**
	 * Constants are grouped by screen. The constant without a suffix names the screen itself, and
	 * the ones after it name components inside that screen.
	 */
	public static final String COM_GAMEPLAY = "gameplay";// 主场景
	/**
	 * Component values repeat across screens ("prop1", "level", "label_back" and others), so a
	 * value is only unique within one screen. Resolve these ids inside the screen they belong to,
	 * not globally.
	 */
	public static final String COM_GAMEPLAY_BTN_PAUSE = "btn_pause";
	public static final String COM_GAMEPLAY_TIME = "time";
	public static final String COM_GAMEPLAY_LABEL0 = "label0";
	public static final String COM_GAMEPLAY_TIME_MINUTE = "time_minute";
	public static final String COM_GAMEPLAY_TIME_MINUTE3 = "time_minute3";
	public static final String COM_GAMEPLAY_TIME_SECOND = "time_second";
	public static final String COM_GAMEPLAY_SCORE = "score";
	public static final String COM_GAMEPLAY_SCORE_NUM = "score_num";
	public static final String COM_GAMEPLAY_STEP = "step";
	public static final String COM_GAMEPLAY_STEP_NUM = "step_num";
	public static final String COM_GAMEPLAY_LEVEL = "level";
	public static final String COM_GAMEPLAY_LEVEL_NUM = "level_num";
	public static final String COM_GAMEPLAY_LEVEL_NUM2 = "level_num2";
	public static final String COM_GAMEPLAY_PLAYER_GRADE = "player_grade";
	public static final String COM_GAMEPLAY_PLAYER_GRADE_NUM = "player_grade_num";
	public static final String COM_GAMEPLAY_TARGETSCORE = "targetscore";
	public static final String COM_GAMEPLAY_TARGETSCORENUM = "targetscorenum";
	public static final String COM_GAMEPLAY_LABEL1_BACK = "label1_back";
	public static final String COM_GAMEPLAY_LABEL_BIG_BIRD = "label_big_bird";
	public static final String COM_GAMEPLAY_STARPROGRESS = "starprogress";
	public static final String COM_GAMEPLAY_LABEL2_BACK = "label2_back";
	public static final String COM_GAMEPLAY_TARGET_LIST = "target_list";
	public static final String COM_GAMEPLAY_LABEL3_BACK = "label3_back";
	/**
	 * Prop slots 1 to 4 each use the same five-part pattern: a base id plus "_need", "_num",
	 * "_need_num" and "_top". Code that builds these names by slot number relies on this pattern
	 * staying uniform.
	 */
	public static final String COM_GAMEPLAY_PROP1 = "prop1";
	public static final String COM_GAMEPLAY_PROP1_NEED = "prop1_need";
	public static final String COM_GAMEPLAY_PROP1_NUM = "prop1_num";
	public static final String COM_GAMEPLAY_PROP1_NEED_NUM = "prop1_need_num";
	public static final String COM_GAMEPLAY_PROP1_TOP = "prop1_top";
	public static final String COM_GAMEPLAY_PROP2 = "prop2";
	public static final String COM_GAMEPLAY_PROP2_NEED = "prop2_need";
	public static final String COM_GAMEPLAY_PROP2_NUM = "prop2_num";
	public static final String COM_GAMEPLAY_PROP2_NEED_NUM = "prop2_need_num";
	public static final String COM_GAMEPLAY_PROP2_TOP = "prop2_top";
	public static final String COM_GAMEPLAY_PROP3 = "prop3";
	public static final String COM_GAMEPLAY_PROP3_NEED = "prop3_need";
	public static final String COM_GAMEPLAY_PROP3_NUM = "prop3_num";
	public static final String COM_GAMEPLAY_PROP3_NEED_NUM = "prop3_need_num";
	public static final String COM_GAMEPLAY_PROP3_TOP = "prop3_top";
	public static final String COM_GAMEPLAY_PROP4 = "prop4";
	public static final String COM_GAMEPLAY_PROP4_NEED = "prop4_need";
	public static final String COM_GAMEPLAY_PROP4_NUM = "prop4_num";
	public static final String COM_GAMEPLAY_PROP4_NEED_NUM = "prop4_need_num";
	public static final String COM_GAMEPLAY_PROP4_TOP = "prop4_top";
	public static final String COM_GAMEPLAY_TARGET = "target";
	public static final String COM_GAMEPLAY_TARGET_LABEL = "target_label";
	public static final String COM_GAMEPLAY_TARGET_ITEM = "target_item";
	/**
	 * The value holds a literal upper-case "N". Keep it as written, since it is compared as an
	 * exact string.
	 */
	public static final String COM_GAMEPLAY_TARGET_ITEM_N = "target_item_N";
	public static final String COM_GAMEPLAY_TARGET_ITEM_NUM = "target_item_num";
	public static final String COM_GAMEPLAY_TARGET_ITEM_XIAN = "target_item_xian";
	public static final String COM_GAMEPLAY_GAME_NOMAL = "game_nomal";
	public static final String COM_GAMEPLAY_DESTROY_ALL = "destroy_all";
	public static final String COM_GAMEPLAY_COLLECT_PROGRESS = "collect_progress";
	public static final String COM_GAMEPLAY_LABEL4_BACK = "label4_back";
	/**
	 * The camel-case "brushBox" is part of the identifier. Lookups are case-sensitive, so
	 * "brushbox" would not match.
	 */
	public static final String COM_GAMEPLAY_LABEL_BRUSHBOX = "label_brushBox";
	public static final String COM_GAMEPLAY_LABEL_COINS = "label_coins";
	public static final String COM_GAMEPLAY_LABEL_COINS_NUM = "label_coins_num";
	public static final String COM_GAMEPLAY_LABEL_TARGET_TREE = "label_target_tree";
	public static final String COM_GAMEPLAY_LABEL_BRUSHBOX_JIAN = "label_brushBox_jian";
	public static final String COM_GAMEPLAY_VIPADD = "vipadd";
	public static final String COM_GAMEPLAY_VIPADD_NUM = "vipadd_num";
	public static final String COM_GAMEPLAY_COLLECT_COINS = "collect_coins";
	/**
	 * These brush box constants are not in numeric order. Map them by name, not by position in
	 * this file.
	 */
	public static final String COM_GAMEPLAY_BRUSHBOX_3 = "brushBox_3";
	public static final String COM_GAMEPLAY_BRUSHBOX_1 = "brushBox_1";
	public static final String COM_GAMEPLAY_BRUSHBOX_5 = "brushBox_5";
	public static final String COM_GAMEPLAY_BRUSHBOX_4 = "brushBox_4";
	public static final String COM_GAMEPLAY_BRUSHBOX_2 = "brushBox_2";
	public static final String COM_GAMEPLAY_BRUSHBOX_CANCLE = "brushBox_cancle";
	public static final String COM_GAMEPLAY_ACTORADD = "actoradd";
	public static final String COM_GAMEPLAY_TARGET_TITLE = "target_title";
	public static final String COM_GAMEPLAY_TARGET_PAI = "target_pai";
	public static final String COM_GAMEPLAY_TITLE_STEP = "title_step";
	public static final String COM_GAMEPLAY_TITLE_STEP_NUM = "title_step_num";
	public static final String COM_GAMEPLAY_TITLE_TIME = "title_time";
	public static final String COM_GAMEPLAY_TITLE_TIME_NUM = "title_time_num";
	public static final String COM_GAMEPLAY_TITLE_TARGETSCORE = "title_targetscore";
	public static final String COM_GAMEPLAY_TITLE_TARGETSCORENUM = "title_targetscorenum";
	public static final String COM_GAMEPLAY_TITLE_TARGET_ITEM = "title_target_item";
	public static final String COM_GAMEPLAY_TITLE_TARGET_ITEM_NUM = "title_target_item_num";
	public static final String COM_GAMEPLAY_TITLE_TARGET_LIST = "title_target_list";
	public static final String COM_GAMEPLAY_LEVEL_TEACH = "level_teach";
	/**
	 * Level-select screen. Several children here ("second", "minute", "exit") are generic words
	 * that may also appear on other screens.
	 */
	public static final String COM_GAMESELECT = "gameselect";// 选关场景
	public static final String COM_GAMESELECT_ENERGY = "energy";
	public static final String COM_GAMESELECT_ENERGY_NUM = "energy_num";
	public static final String COM_GAMESELECT_CHALLENAGE = "challenage";
	public static final String COM_GAMESELECT_LEVELCLOUD1 = "levelcloud1";
	public static final String COM_GAMESELECT_LEVELCLOUD2 = "levelcloud2";
	/**
	 * "levelcloud20" and "levelcloud201" are separate identifiers, not a range or a sequence. Do
	 * not derive them from "levelcloud1" or "levelcloud2".
	 */
	public static final String COM_GAMESELECT_LEVELCLOUD20 = "levelcloud20";
	public static final String COM_GAMESELECT_LEVELCLOUD201 = "levelcloud201";
	public static final String COM_GAMESELECT_LEVEL_LOCK = "level_lock";
	public static final String COM_GAMESELECT_BTN_CRYTAL = "btn_crytal";
	public static final String COM_GAMESELECT_CRYTALNUM = "crytalnum";
	public static final String COM_GAMESELECT_BTN_MONEYTREE = "btn_moneytree";
	/**
	 * Treasure boxes run from 1 to 8 with one constant per box. Adding a box needs both a new
	 * constant and a matching resource.
	 */
	public static final String COM_GAMESELECT_TREASURE_BOX1 = "treasure_box1";
	public static final String COM_GAMESELECT_TREASURE_BOX2 = "treasure_box2";
	public static final String COM_GAMESELECT_TREASURE_BOX3 = "treasure_box3";
	public static final String COM_GAMESELECT_TREASURE_BOX4 = "treasure_box4";
	public static final String COM_GAMESELECT_TREASURE_BOX5 = "treasure_box5";
	public static final String COM_GAMESELECT_TREASURE_BOX6 = "treasure_box6";
	public static final String COM_GAMESELECT_TREASURE_BOX7 = "treasure_box7";
	public static final String COM_GAMESELECT_TREASURE_BOX8 = "treasure_box8";
	public static final String COM_GAMESELECT_SECOND = "second";
	public static final String COM_GAMESELECT_MINUTE = "minute";
	public static final String COM_GAMESELECT_EXIT = "exit";
	public static final String COM_GAMESELECT_ENERGY_TIME = "energy_time";
	public static final String COM_GAMESELECT_SECOND0 = "second0";
	/**
	 * Message screen.
	 */
	public static final String COM_GAMEMESSAGE = "gamemessage";// 短信场景
	public static final String COM_GAMEMESSAGE_MESSAGE_REWARD = "message_reward";
	public static final String COM_GAMEMESSAGE_MESSAGE_WORD = "message_word";
	public static final String COM_GAMEMESSAGE_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_GAMEMESSAGE_BTN_MESSAGEOK = "btn_messageok";
	public static final String COM_GAMEMESSAGE_MESSAGE_ZEN = "message_zen";
	public static final String COM_GAMEMESSAGE_MESSAGE_GET = "message_get";
	/**
	 * Failure screen.
	 */
	public static final String COM_GAMEOVER = "gameover";// 失败场景
	public static final String COM_GAMEOVER_GAMEOVER_CONTINUE = "gameover_continue";
	public static final String COM_GAMEOVER_GAMEOVER_CANCLE = "gameover_cancle";
	public static final String COM_GAMEOVER_OVER_TIME = "over_time";
	public static final String COM_GAMEOVER_OVER_WORD = "over_word";
	public static final String COM_GAMEPERSON = "gameperson";
	public static final String COM_GAMEPERSON_PERSON_CHANGEHEAD = "person_changehead";
	public static final String COM_GAMEPERSON_PERSON_EXIT0 = "person_exit0";
	public static final String COM_GAMEPERSON_PERSON_HEAD_TEXT = "person_head_text";
	public static final String COM_GAMEPERSON_PERSON_NAME = "person_name";
	public static final String COM_GAMEPERSON_PERSON_NAME_TEXT = "person_name_text";
	public static final String COM_GAMEPERSON_PERSON_OK = "person_ok";
	/**
	 * The level-over and settle screens use the same set of label ids ("label_top", "label_xie",
	 * "label_player_exp", ...). Keep the two lists in step when a shared label is renamed.
	 */
	public static final String COM_GAMELEVELOVER = "gamelevelover";
	public static final String COM_GAMELEVELOVER_LABEL_TOP = "label_top";
	public static final String COM_GAMELEVELOVER_LABEL_XIE = "label_xie";
	public static final String COM_GAMELEVELOVER_LABEL_PLAYER_LEVEL = "label_player_level";
	public static final String COM_GAMELEVELOVER_LABEL_PLAYER_GRADE = "label_player_grade";
	public static final String COM_GAMELEVELOVER_LABEL_EXP_PROGRESS = "label_exp_progress";
	public static final String COM_GAMELEVELOVER_LABEL_MIDDLE = "label_middle";
	public static final String COM_GAMELEVELOVER_LABEL_PLAYER_EXP = "label_player_exp";
	public static final String COM_GAMELEVELOVER_LABEL_BACK_EXP = "label_back_exp";
	public static final String COM_GAMELEVELOVER_LABEL_BACK = "label_back";
	public static final String COM_GAMELEVELOVER_STAR_ITEM1 = "star_item1";
	public static final String COM_GAMELEVELOVER_STAR_ITEM1_LIGHT = "star_item1_light";
	public static final String COM_GAMELEVELOVER_STAR_ITEM2 = "star_item2";
	public static final String COM_GAMELEVELOVER_STAR_ITEM2_LIGHT = "star_item2_light";
	public static final String COM_GAMELEVELOVER_STAR_ITEM3 = "star_item3";
	public static final String COM_GAMELEVELOVER_STAR_ITEM3_LIGHT = "star_item3_light";
	public static final String COM_GAMELEVELOVER_STAR_TABLE = "star_table";
	public static final String COM_GAMELEVELOVER_LABEL_PLAYER_INFO = "label_player_info";
	public static final String COM_GAMELEVELOVER_PLAYER_EXP = "player_exp";
	public static final String COM_GAMELEVELOVER_PLAYER_MAX_EXP = "player_max_exp";
	/**
	 * The value is the same as COM_GAMEPLAY_LEVEL and COM_GAMEFORM_LEVEL. Which component it
	 * reaches depends on the screen that is searched.
	 */
	public static final String COM_GAMELEVELOVER_LEVEL = "level";
	public static final String COM_GAMELEVELOVER_LEVEL_NUM = "level_num";
	public static final String COM_GAMELEVELOVER_LEVEL_RESUME = "level_resume";
	public static final String COM_GAMELEVELOVER_LEVEL_NEXT = "level_next";
	/**
	 * "leveloverexit0" and "leveloverexit" are separate components.
	 */
	public static final String COM_GAMELEVELOVER_LEVELOVEREXIT0 = "leveloverexit0";
	public static final String COM_GAMELEVELOVER_REWARD3STARBTN = "reward3starBtn";
	public static final String COM_GAMELEVELOVER_LEVELOVEREXIT = "leveloverexit";
	public static final String COM_GAMELEVELOVER_ACTORSHOW = "actorshow";
	public static final String COM_GAMEHELP = "gamehelp";
	public static final String COM_GAMEHELP_HELP_TITLE = "help_title";
	public static final String COM_GAMEHELP_ABOUT_TITLE = "about_title";
	public static final String COM_GAMEHELP_ABOUT_CHECK = "about_check";
	public static final String COM_GAMEHELP_ABOUT_WORD = "about_word";
	public static final String COM_GAMEHELP_HELP_CANCLE = "help_cancle";
	public static final String COM_GAMEHELP_HELP_CHECK = "help_check";
	/**
	 * Help-screen prop ids reuse the gameplay prop values. The "_word" entries are specific to
	 * this screen.
	 */
	public static final String COM_GAMEHELP_PROP1 = "prop1";
	public static final String COM_GAMEHELP_PROP1_WORD = "prop1_word";
	public static final String COM_GAMEHELP_PROP2 = "prop2";
	public static final String COM_GAMEHELP_PROP2_WORD = "prop2_word";
	public static final String COM_GAMEHELP_PROP3 = "prop3";
	public static final String COM_GAMEHELP_PROP3_WORD = "prop3_word";
	public static final String COM_GAMEHELP_PROP4 = "prop4";
	public static final String COM_GAMEHELP_PROP4_WORD = "prop4_word";
	/**
	 * The GAMEFORM group has no screen-name constant here. Its ids are resolved against whatever
	 * screen the caller supplies, and many of them equal GAMEPLAY values.
	 */
	public static final String COM_GAMEFORM_LABEL3_BACK = "label3_back";
	public static final String COM_GAMEFORM_LABEL4_BACK = "label4_back";
	public static final String COM_GAMEFORM_TITLE_LEVEL = "title_level";
	public static final String COM_GAMEFORM_TITLE_LEVEL_NUM = "title_level_num";
	public static final String COM_GAMEFORM_TITLE_TARGET = "title_target";
	public static final String COM_GAMEFORM_TITLE_TARGET_SCORE_NUM = "title_target_score_num";
	public static final String COM_GAMEFORM_LEVEL = "level";
	public static final String COM_GAMEFORM_LEVEL_NUM = "level_num";
	public static final String COM_GAMEFORM_LEVEL_VIP = "level_vip";
	public static final String COM_GAMEFORM_LEVEL_VIP_NUM = "level_vip_num";
	public static final String COM_GAMEFORM_PLAYER_GRADE = "player_grade";
	public static final String COM_GAMEFORM_PLAYER_GRADE_NUM = "player_grade_num";
	public static final String COM_GAMEFORM_TARGETSCORE = "targetscore";
	public static final String COM_GAMEFORM_TARGETSCORENUM = "targetscorenum";
	public static final String COM_GAMEFORM_PROP1 = "prop1";
	public static final String COM_GAMEFORM_PROP1_NEED = "prop1_need";
	public static final String COM_GAMEFORM_PROP1_NUM = "prop1_num";
	public static final String COM_GAMEFORM_PROP1_NEED_NUM = "prop1_need_num";
	public static final String COM_GAMEFORM_PROP1_TOP = "prop1_top";
	public static final String COM_GAMEFORM_PROP2 = "prop2";
	public static final String COM_GAMEFORM_PROP2_NEED = "prop2_need";
	public static final String COM_GAMEFORM_PROP2_NUM = "prop2_num";
	public static final String COM_GAMEFORM_PROP2_NEED_NUM = "prop2_need_num";
	public static final String COM_GAMEFORM_PROP2_TOP = "prop2_top";
	public static final String COM_GAMEFORM_PROP3 = "prop3";
	public static final String COM_GAMEFORM_PROP3_NEED = "prop3_need";
	public static final String COM_GAMEFORM_PROP3_NUM = "prop3_num";
	public static final String COM_GAMEFORM_PROP3_NEED_NUM = "prop3_need_num";
	public static final String COM_GAMEFORM_PROP3_TOP = "prop3_top";
	public static final String COM_GAMEFORM_PROP4 = "prop4";
	public static final String COM_GAMEFORM_PROP4_NEED = "prop4_need";
	public static final String COM_GAMEFORM_PROP4_NUM = "prop4_num";
	public static final String COM_GAMEFORM_PROP4_NEED_NUM = "prop4_need_num";
	public static final String COM_GAMEFORM_PROP4_TOP = "prop4_top";
	public static final String COM_GAMEFORM_TARGET_LABEL = "target_label";
	public static final String COM_GAMEFORM_RIVAL_HEAD = "rival_head";
	public static final String COM_GAMEFORM_RIVAL_SCORE = "rival_score";
	public static final String COM_GAMEFORM_RIVAL_SCORENUM = "rival_scorenum";
	public static final String COM_GAMEFORM_RIVAL_VIP = "rival_vip";
	public static final String COM_GAMEFORM_SCORE = "score";
	/**
	 * Here the value is "scorenum", while gameplay uses "score_num". They are not interchangeable.
	 */
	public static final String COM_GAMEFORM_SCORENUM = "scorenum";
	public static final String COM_GAMEFORM_LABEL_BRUSHBOX = "label_brushBox";
	public static final String COM_GAMEFORM_LABEL_BRUSHBOX_JIAN = "label_brushBox_jian";
	public static final String COM_GAMEFORM_RIVAL_NAME = "rival_name";
	public static final String COM_GAMEFORM_LEVEL_LAST = "level_last";
	public static final String COM_GAMEFORM_LEVEL_LAST_NUM = "level_last_num";
	public static final String COM_GAMEFORM_LEVEL_REWARD = "level_reward";
	public static final String COM_GAMEFORM_LEVEL_REWARD_NUM = "level_reward_num";
	public static final String COM_GAMEFORM_LEVEL_REMINESUCCESS = "level_reminesuccess";
	/**
	 * Settle screen. Its labels follow the level-over naming.
	 */
	public static final String COM_GAMESETTLE = "gamesettle";
	public static final String COM_GAMESETTLE_BTN = "btn";
	public static final String COM_GAMESETTLE_LABEL_TOP = "label_top";
	public static final String COM_GAMESETTLE_LABEL_XIE = "label_xie";
	public static final String COM_GAMESETTLE_LABEL_PLAYER_LEVEL = "label_player_level";
	public static final String COM_GAMESETTLE_LABEL_PLAYER_GRADE = "label_player_grade";
	public static final String COM_GAMESETTLE_LABEL_EXP_PROGRESS = "label_exp_progress";
	public static final String COM_GAMESETTLE_LABEL_MIDDLE = "label_middle";
	public static final String COM_GAMESETTLE_LABEL_PLAYER_EXP = "label_player_exp";
	public static final String COM_GAMESETTLE_LABEL_BACK_EXP = "label_back_exp";
	public static final String COM_GAMESETTLE_LABEL_BACK = "label_back";
	public static final String COM_GAMESETTLE_PLAYER_EXP = "player_exp";
	public static final String COM_GAMESETTLE_LABEL_PLAYER_INFO = "label_player_info";
	public static final String COM_GAMESETTLE_LABEL_SCORE = "label_score";
	public static final String COM_GAMESETTLE_LABEL_BESTSCORE = "label_bestscore";
	public static final String COM_GAMESETTLE_LABEL_LEVEL = "label_level";
	/**
	 * Relive screen. Each prop slot has "_num" and "_crytal" children, plus a separate
	 * "relive_prop_N" entry for slots 1 to 4.
	 */
	public static final String COM_GAMELEVELRELIVE = "gamelevelrelive";
	public static final String COM_GAMELEVELRELIVE_LABEL_NEEDCRYTAL = "label_needcrytal";
	public static final String COM_GAMELEVELRELIVE_PROP1 = "prop1";
	public static final String COM_GAMELEVELRELIVE_PROP1_NUM = "prop1_num";
	public static final String COM_GAMELEVELRELIVE_PROP1_CRYTAL = "prop1_crytal";
	public static final String COM_GAMELEVELRELIVE_PROP2 = "prop2";
	public static final String COM_GAMELEVELRELIVE_PROP2_NUM = "prop2_num";
	public static final String COM_GAMELEVELRELIVE_PROP2_CRYTAL = "prop2_crytal";
	public static final String COM_GAMELEVELRELIVE_PROP3 = "prop3";
	public static final String COM_GAMELEVELRELIVE_PROP3_NUM = "prop3_num";
	public static final String COM_GAMELEVELRELIVE_PROP3_CRYTAL = "prop3_crytal";
	public static final String COM_GAMELEVELRELIVE_PROP4 = "prop4";
	public static final String COM_GAMELEVELRELIVE_PROP4_NUM = "prop4_num";
	public static final String COM_GAMELEVELRELIVE_PROP4_CRYTAL = "prop4_crytal";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_1 = "relive_prop_1";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_2 = "relive_prop_2";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_3 = "relive_prop_3";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_4 = "relive_prop_4";
	public static final String COM_GAMELEVELRELIVE_PETDIE = "petdie";
	public static final String COM_GAMELEVELRELIVE_LEVELRELIVE = "levelrelive";
	public static final String COM_GAMELEVELRELIVE_RELIVE_TIME = "relive_time";
	public static final String COM_GAMELEVELRELIVE_DESTROYNULL = "destroynull";
	public static final String COM_GAMELEVELRELIVE_RELIVEEXIT = "reliveexit";
}
