package sc.game.pet.script;

/**
 * Holds the string keys for the game form and its rank panel; each value is the exact name that
 * lookups match against, so a changed value must change on the other side too. Being compile-time
 * constants, these strings are copied into every class that reads them, so a changed value takes
 * effect only after those classes are rebuilt as well.
 */
public final class Constant {
	/**
	 * Name of the form itself; the keys below it name parts inside that form.
	 */
	public static final String COM_GAMEFORM="gameform";
	/**
	 * The trailing comments give the kind of widget a key names; a lookup by that key expects that
	 * kind.
	 */
	public static final String COM_GAMEFORM_BTN_PAUSE="btn_pause";//button
	/**
	 * Spelled "nomal", not "normal"; a lookup must use this spelling.
	 */
	public static final String COM_GAMEFORM_GAME_NOMAL="game_nomal";//label
	public static final String COM_GAMEFORM_GAME_FIGHT="game_fight";
	public static final String COM_GAMEFORM_GAME_TOP_LABEL="game_top_label";//label
	
	/**
	 * The two back labels are separate keys with different values, so each names its own widget.
	 */
	public static final String COM_GAMEFORM_LABEL1_BACK="label1_back";  //label
	public static final String COM_GAMEFORM_LABEL2_BACK="label2_back";  //label
	/**
	 * Each display key is paired with a "num" key right after it, such as target score and target
	 * score number; keep the pairs together when adding new ones.
	 */
	public static final String COM_GAMEFORM_DIS_TARGETSCORE="dis_targetscore"; //label
	public static final String COM_GAMEFORM_DIS_TARGETSCORENUM="dis_targetscorenum";
	public static final String COM_GAMEFORM_BESTSCORE="bestscore";
	public static final String COM_GAMEFORM_BESTSCORENUM="bestscorenum";
	
	/**
	 * Stage, score and continue keys shown when a fight is cleared.
	 */
	public static final String COM_GAMEFORM_FIGHT_STAGE="fight_stage";//label
	public static final String COM_GAMEFORM_FIGHT_STAGENUM="fight_stagenum";
	public static final String COM_GAMEFORM_CLEAR_SCORE="clear_score";
	public static final String COM_GAMEFORM_CLEAR_NUM="clear_num";
	public static final String COM_GAMEFORM_CLEAR_FEN="clear_fen";
	public static final String COM_GAMEFORM_CLEAR_CONTINUE="clear_continue";
	
	/**
	 * Five numbered brush box keys plus one cancel key; any loop that builds these names by number
	 * runs 1 through 5, and the cancel key is spelled "cancle".
	 */
	public static final String COM_GAMEFORM_BRUSHBOX_1="brushBox_1";
	public static final String COM_GAMEFORM_BRUSHBOX_2="brushBox_2";
	public static final String COM_GAMEFORM_BRUSHBOX_3="brushBox_3";
	public static final String COM_GAMEFORM_BRUSHBOX_4="brushBox_4";
	public static final String COM_GAMEFORM_BRUSHBOX_5="brushBox_5";
	public static final String COM_GAMEFORM_BRUSHBOX_CANCLE="brushBox_cancle";
	
	/**
	 * Keys of the rank panel. Most groups below run 1 through 20, one key per rank row, so code
	 * that builds a key from a row number can reach at most row 20.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_TIME="rank_time";    	 //time  rank
	/**
	 * This person group is not a full 1 to 20 run: it has only 2 to 9, 19 and 20. A key made for
	 * row 1 or rows 10 to 18 matches none of these constants.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON2="rank_person2";
	/**
	 * Score keys here are "rank_score" plus a number, which differs from the "rank_person_score"
	 * group further down; both groups exist and hold different strings.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE1="rank_score1";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE2="rank_score2";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE3="rank_score3";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE4="rank_score4";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE5="rank_score5";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE6="rank_score6";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE7="rank_score7";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE8="rank_score8";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE9="rank_score9";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE10="rank_score10";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE11="rank_score11";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE12="rank_score12";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE13="rank_score13";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE14="rank_score14";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE15="rank_score15";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE16="rank_score16";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE17="rank_score17";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE18="rank_score18";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE19="rank_score19";
	public static final String COM_GAMEFIGHT_RANK_RANK_SCORE20="rank_score20";	
	/**
	 * A single star key, not numbered per row.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_STAR="rank_star";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON3="rank_person3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON4="rank_person4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON5="rank_person5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON6="rank_person6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON7="rank_person7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON8="rank_person8"; 
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON9="rank_person9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON19="rank_person19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON20="rank_person20";
	/**
	 * There are two cup groups: "rank_person_cupN" and "rank_person_cup_N" with an underscore
	 * before the number. They are different strings, so "cup1" and "cup_1" name two separate
	 * widgets.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP1="rank_person_cup1";
 
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP2="rank_person_cup2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP3="rank_person_cup3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP4="rank_person_cup4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP5="rank_person_cup5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP6="rank_person_cup6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP7="rank_person_cup7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP8="rank_person_cup8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP9="rank_person_cup9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP10="rank_person_cup10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP11="rank_person_cup11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP12="rank_person_cup12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP13="rank_person_cup13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP14="rank_person_cup14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP15="rank_person_cup15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP16="rank_person_cup16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP17="rank_person_cup17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP18="rank_person_cup18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP19="rank_person_cup19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP20="rank_person_cup20";
	
	/**
	 * Underscore form of the cup keys, again 1 through 20.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_1="rank_person_cup_1"; 
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_2="rank_person_cup_2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_3="rank_person_cup_3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_4="rank_person_cup_4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_5="rank_person_cup_5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_6="rank_person_cup_6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_7="rank_person_cup_7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_8="rank_person_cup_8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_9="rank_person_cup_9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_10="rank_person_cup_10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_11="rank_person_cup_11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_12="rank_person_cup_12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_13="rank_person_cup_13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_14="rank_person_cup_14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_15="rank_person_cup_15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_16="rank_person_cup_16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_17="rank_person_cup_17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_18="rank_person_cup_18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_19="rank_person_cup_19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_20="rank_person_cup_20";
	
	
	
	/**
	 * A second time key, "rank_time_1", separate from "rank_time" above.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_TIME_1="rank_time_1"; 	 //time_1 rank
	/**
	 * Match keys: one for the widget and one for its word label.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI="rank_pipei";
	public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI_WORD="rank_pipei_word";
	
	
	/**
	 * Name keys per row, 1 through 20.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME1="rank_person_name1";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME2="rank_person_name2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME3="rank_person_name3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME4="rank_person_name4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME5="rank_person_name5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME6="rank_person_name6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME7="rank_person_name7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME8="rank_person_name8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME9="rank_person_name9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME10="rank_person_name10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME11="rank_person_name11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME12="rank_person_name12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME13="rank_person_name13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME14="rank_person_name14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME15="rank_person_name15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME16="rank_person_name16";	
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME17="rank_person_name17";	
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME18="rank_person_name18";	
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME19="rank_person_name19";	
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME20="rank_person_name20";		


	
	/**
	 * Success keys per row, 1 through 20.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS1="rank_person_success1";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS2="rank_person_success2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS3="rank_person_success3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS4="rank_person_success4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS5="rank_person_success5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS6="rank_person_success6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS7="rank_person_success7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS8="rank_person_success8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS9="rank_person_success9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS10="rank_person_success10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS11="rank_person_success11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS12="rank_person_success12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS13="rank_person_success13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS14="rank_person_success14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS15="rank_person_success15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS16="rank_person_success16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS17="rank_person_success17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS18="rank_person_success18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS19="rank_person_success19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SUCCESS20="rank_person_success20";
	

	
	
	/**
	 * Sex keys per row, 1 through 20.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX1="rank_person_sex1";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX2="rank_person_sex2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX3="rank_person_sex3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX4="rank_person_sex4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX5="rank_person_sex5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX6="rank_person_sex6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX7="rank_person_sex7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX8="rank_person_sex8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX9="rank_person_sex9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX10="rank_person_sex10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX11="rank_person_sex11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX12="rank_person_sex12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX13="rank_person_sex13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX14="rank_person_sex14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX15="rank_person_sex15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX16="rank_person_sex16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX17="rank_person_sex17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX18="rank_person_sex18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX19="rank_person_sex19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX20="rank_person_sex20";	
	
	
	
	/**
	 * Person score keys per row, 1 through 20; for row 7 the key is "rank_person_score7".
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE1="rank_person_score1";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE2="rank_person_score2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE3="rank_person_score3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE4="rank_person_score4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE5="rank_person_score5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE6="rank_person_score6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE7="rank_person_score7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE8="rank_person_score8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE9="rank_person_score9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE10="rank_person_score10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE11="rank_person_score11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE12="rank_person_score12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE13="rank_person_score13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE14="rank_person_score14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE15="rank_person_score15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE16="rank_person_score16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE17="rank_person_score17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE18="rank_person_score18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE19="rank_person_score19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE20="rank_person_score20";	

	                                                  //vip
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP1="rank_person_vip1";
	/**
	 * The VIP group starts with key 1 just above; with this it runs 1 through 20 like the other
	 * full row groups.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP2="rank_person_vip2";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP3="rank_person_vip3";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP4="rank_person_vip4";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP5="rank_person_vip5";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP6="rank_person_vip6";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP7="rank_person_vip7";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP8="rank_person_vip8";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP9="rank_person_vip9";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP10="rank_person_vip10";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP11="rank_person_vip11";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP12="rank_person_vip12";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP13="rank_person_vip13";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP14="rank_person_vip14";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP15="rank_person_vip15";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP16="rank_person_vip16";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP17="rank_person_vip17";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP18="rank_person_vip18";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP19="rank_person_vip19";
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP20="rank_person_vip20";	

	
}
