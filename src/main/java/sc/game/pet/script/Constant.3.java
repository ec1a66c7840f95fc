package sc.game.pet.script;

/**
 * Holds string keys for named elements on each screen, grouped by screen. Values repeat across
 * screens (for example "label_back" and "player_exp"), so a key only identifies an element within
 * its own screen. The constant name, not the string, tells screens apart.
 */
public final class Constant {

    //------------------经验升级--------------------
    public static final String COM_EXPERIENCEUPGRADE_NUM3 = "num3";
    /**
     * Only num3 to num5 are defined for the level-up screen.
     */
    public static final String COM_EXPERIENCEUPGRADE_NUM4 = "num4";
    public static final String COM_EXPERIENCEUPGRADE_NUM5 = "num5";

    //------------------战斗结束页面--------------------


    //返回
    public static final String COM_FIGHT_PK_OVER_LABEL_BACK = "label_back";

    //中间的分割图标
    public static final String COM_FIGHT_PK_OVER_LABEL_MIDDLE = "label_middle";

    //经验
    public static final String COM_FIGHT_PK_OVER_LABEL_EXP_PROGRESS = "label_exp_progress";
    public static final String COM_FIGHT_PK_OVER_PLAYER_EXP = "player_exp";
    public static final String COM_FIGHT_PK_OVER_PLAYER_MAX_EXP = "player_max_exp";

    //奖励
    public static final String COM_FIGHT_PK_OVER_PK_OVER_REWARD = "pk_over_reward";

    //标签
    public static final String COM_FIGHT_PK_OVER_LABEL_BACK_EXP = "label_back_exp";
    public static final String COM_FIGHT_PK_OVER_LABEL_XIE = "label_xie";
    public static final String COM_FIGHT_PK_OVER_LABEL_TOP  = "label_top";
    public static final String COM_FIGHT_PK_OVER_LABEL1 = "label1";
    public static final String COM_FIGHT_PK_OVER_LABEL2 = "label2";

    //玩家信息
    public static final String COM_FIGHT_PK_OVER_LABEL_PLAYER_INFO = "label_player_info";
    public static final String COM_FIGHT_PK_OVER_LABEL_PLAYER_EXP = "label_player_exp";
    public static final String COM_FIGHT_PK_OVER_LABEL_PLAYER_GRADE = "label_player_grade";
    public static final String COM_FIGHT_PK_OVER_LABEL_PLAYER_LEVEL = "label_player_level";

    //继续
    public static final String COM_FIGHT_PK_OVER_PK_OVER_CONTINUE = "pk_over_continue";

    //退出
    public static final String COM_FIGHT_PK_OVER_PK_OVER_EXIT = "pk_over_exit";

    //胜利失败
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SUCCESS = "pk_over_rival_success";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SUCCESS = "pk_over_self_success";

    //名字
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_NAME = "pk_over_rival_name";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_NAME = "pk_over_self_name";

    //VIP
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_VIP = "pk_over_rival_vip";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_VIP = "pk_over_self_vip";

    //积分
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SCORE = "pk_over_rival_score";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE = "pk_over_self_score";
    /**
     * The "0" keys sit next to the plain score keys. They are separate element names, not indexes
     * into a list.
     */
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SCORE0 = "pk_over_rival_score0";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE0 = "pk_over_self_score0";

    //评级
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_RANK = "pk_over_rival_rank";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_RANK = "pk_over_self_rank";

    //头像
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_IMG = "pk_over_rival_img";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_IMG = "pk_over_self_img";

    //性别
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SEX = "pk_over_self_sex";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SEX = "pk_over_rival_sex";

    //actorshow
    public static final String COM_FIGHT_PK_OVER_ACTORSHOW = "actorshow";

    /**
     * Screen key for the battle-over page. Its element keys above carry no "fight_pk_over" prefix,
     * so they do not name this screen.
     */
    public static final String COM_FIGHT_PK_OVER = "fight_pk_over";

    //时间
    public static final String COM_FIGHT_PK_OVER_PK_OVER_TIME="pk_over_time";





    //------------------战斗结束页面--------------------


    //------------------排行榜结束页面--------------------

    public static final String COM_FIGHT_RANK_OVER = "fight_rank_over";

    //返回
    public static final String COM_FIGHT_RANK_OVER_LABEL_BACK = "label_back";

    //中间的分割图标
    public static final String COM_FIGHT_RANK_OVER_LABEL_MIDDLE = "label_middle";

    //经验
    public static final String COM_FIGHT_RANK_OVER_LABEL_EXP_PROGRESS = "label_exp_progress";
    /**
     * Same value as COM_FIGHT_PK_OVER_PLAYER_EXP. Changing one string does not change the other,
     * so the two screens can drift apart if only one is edited.
     */
    public static final String COM_FIGHT_RANK_OVER_PLAYER_EXP = "player_exp";
    public static final String COM_FIGHT_RANK_OVER_PLAYER_MAX_EXP = "player_max_exp";

    //标签
    public static final String COM_FIGHT_RANK_OVER_LABEL_BACK_EXP = "label_back_exp";
    /**
     * Shares "label_xie" with the battle-over screen. Each constant is set on its own, so a rename
     * must be applied to both if both screens should keep matching.
     */
    public static final String COM_FIGHT_RANK_OVER_LABEL_XIE = "label_xie";
    public static final String COM_FIGHT_RANK_OVER_LABEL_TOP  = "label_top";


    //玩家信息
    public static final String COM_FIGHT_RANK_OVER_LABEL_PLAYER_INFO = "label_player_info";
    public static final String COM_FIGHT_RANK_OVER_LABEL_PLAYER_EXP = "label_player_exp";
    public static final String COM_FIGHT_RANK_OVER_LABEL_PLAYER_GRADE = "label_player_grade";
    public static final String COM_FIGHT_RANK_OVER_LABEL_PLAYER_LEVEL = "label_player_level";
    //返回
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_BACK = "rank_over_back";

    //退出
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_EXIT = "rank_over_exit";

    //分数
    public static final String COM_FIGHT_RANK_OVER_RANK_SCORE = "rank_score";

    //继续
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_CONTINUE = "rank_over_continue";

    //排行
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_RANK = "rank_over_rank";

    //价格
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_PRICE = "rank_over_price";

    //得分
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_SCORE = "rank_over_score";
    //------------------排行榜结束页面--------------------


    //------------------游戏中心--------------------
    public static final String COM_GAMECENTER = "gamecenter";

    //关闭
    public static final String COM_GAMECENTER_CENTER_CANCLE = "center_cancle";

    //文字
    public static final String COM_GAMECENTER_CENTER_WORD = "center_word";

    //人名
    public static final String COM_GAMECENTER_CENTER_PERSON_NAME = "center_person_name";
    /**
     * The "0"-suffixed key is a separate element name next to center_person_name.
     */
    public static final String COM_GAMECENTER_CENTER_PERSON_NAME0 = "center_person_name0";

    //等级
    public static final String COM_GAMECENTER_CENTER_PERSON_LV = "center_person_lv";
    public static final String COM_GAMECENTER_CENTER_PERSON_LV0 = "center_person_lv0";

    //ID
    public static final String COM_GAMECENTER_CENTER_PERSON_ID = "center_person_id";
    public static final String COM_GAMECENTER_CENTER_PERSON_ID0 = "center_person_id0";

    //vip
    public static final String COM_GAMECENTER_CENTER_PERSON_VIP = "center_person_vip";

    //奖杯
    public static final String COM_GAMECENTER_CENTER_RANK_CUP = "center_rank_cup";
    /**
     * center_rank_cup0 and center_rank_cup1 are two keys beside center_rank_cup.
     */
    public static final String COM_GAMECENTER_CENTER_RANK_CUP0 = "center_rank_cup0";
    public static final String COM_GAMECENTER_CENTER_RANK_CUP1 = "center_rank_cup1";

    //基础分数
    public static final String COM_GAMECENTER_CENTER_BASESCORE = "center_basescore";
    public static final String COM_GAMECENTER_CENTER_BASESCORE0 = "center_basescore0";

    //胜利
    public static final String COM_GAMECENTER_CENTER_PK_SUCCESS = "center_pk_success";
    public static final String COM_GAMECENTER_CENTER_PK_SUCCESS0 = "center_pk_success0";

    //头像
    public static final String COM_GAMECENTER_CENTER_PERSON_HEAD = "center_person_head";

    //vip信息
    public static final String COM_GAMECENTER_CENTER_VIP_INFO = "center_vip_info";

    //vip等级
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE = "center_vip_grade";
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_NUM = "center_vip_grade_num";

    //vip等级title
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_TITLE = "center_vip_grade_title";
    /**
     * Unlike the other game-centre keys, this value has no "center_" prefix.
     */
    public static final String COM_GAMECENTER_VIP_GRADE0 = "vip_grade0";

    //vip总暴击
    public static final String COM_GAMECENTER_CENTER_VIP_LAST_CRYTAL = "center_vip_last_crytal";

    //vip加倍
    public static final String COM_GAMECENTER_CENTER_VIP_LAST_ADD = "center_vip_last_add";

    //vip下一阶总暴击
    public static final String COM_GAMECENTER_CENTER_VIP_NEXT_CRYTAL = "center_vip_next_crytal";

    //vip下一阶加倍
    public static final String COM_GAMECENTER_CENTER_VIP_NEXT_ADD = "center_vip_next_add";

    //vip升级所需价格
    public static final String COM_GAMECENTER_CENTER_VIP_UP_PRICE = "center_vip_up_price";

    //vip升级
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_UP = "center_vip_grade_up";

    //vip粒子
    public static final String COM_GAMECENTER_CENTER_VIP_PARTICLE = "center_vip_particle";

    //vip成功
    public static final String COM_GAMECENTER_CENTER_VIP_SUCCESS = "center_vip_success";

    //改名
    public static final String COM_GAMECENTER_CENTER_CHANGE_NAME = "center_change_name";
    //------------------游戏中心--------------------



    //------------------退出页面--------------------

    public static final String COM_GAMEEXIT_GAMEEXIT_OK = "gameexit_ok";

    /**
     * The "cancle" spelling is part of the value. Correcting it changes the string being looked
     * up.
     */
    public static final String COM_GAMEEXIT_GAMEEXIT_CANCLE = "gameexit_cancle";

    /**
     * Screen key for the exit page. It is shorter than the element keys, which repeat "gameexit"
     * as a prefix.
     */
    public static final String COM_GAMEEXIT = "gameexit";
    //------------------退出--------------------

    //------------------战斗--------------------
    //-----------------pk--------------------

    public static final String COM_GAMEFIGHT = "gamefight";

    /**
     * Screen key for the pk tab. It differs from COM_GAMEFIGHT only by the suffix, so the two are
     * separate keys.
     */
    public static final String COM_GAMEFIGHT_PK = "gamefight_pk";

    //对手信息
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_IMG = "pk_rival_img";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_NAME = "pk_rival_name";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_VIP = "pk_rival_vip";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SUCCESS = "pk_rival_success";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SCORE = "pk_rival_score";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SEX = "pk_rival_sex";


    public static final String COM_GAMEFIGHT_PK_PK_VS0 = "pk_VS0";

    //列表
    public static final String COM_GAMEFIGHT_PK_PK_LIST = "pk_list";
    public static final String COM_GAMEFIGHT_PK_PK_STAR = "pk_star";
    /**
     * "pk_refash" and the next key "pk_refush_word" are spelled differently. Each string must be
     * kept exactly as it is.
     */
    public static final String COM_GAMEFIGHT_PK_PK_REFASH = "pk_refash";
    public static final String COM_GAMEFIGHT_PK_PK_REFUSH_WORD = "pk_refush_word";

    //自己
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG = "pk_self_img";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG2= "pk_self_img2";
    /**
     * The value ends in "img23", not "img3". It is kept as written.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG23= "pk_self_img23";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_NAME = "pk_self_name";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_VIP = "pk_self_vip";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SUCCESS = "pk_self_success";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE0 = "pk_self_title0";
    /**
     * "title01" is a separate key from "title0", not a second copy of it.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE01 = "pk_self_title01";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SCORE = "pk_self_score";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SEX = "pk_self_sex";


    public static final String COM_GAMEFIGHT_PK_PK_SELF_GRADE = "pk_self_grade";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_GRADE = "pk_rival_grade";

    //开战
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE = "pk_battle";
    /**
     * The count paired with the pk_battle button.
     */
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE_NUM = "pk_battle_num";

    //取消
    public static final String COM_GAMEFIGHT_PK_PK_CANCLE = "PK_cancle";

    //胜利
    public static final String COM_GAMEFIGHT_PK_SUCCESS = "pk_success";
    public static final String COM_GAMEFIGHT_PK_SUCCESS_1 = "pk_success_1";

    //------------------pk--------------------

    //------------------rank--------------------
    public static final String COM_GAMEFIGHT_RANK = "gamefight_rank";

    //列表与背景
    public static final String COM_GAMEFIGHT_RANK_LABEL_LISTVIEW = "label_listview";
    /**
     * The background keys run from rank_back1 to rank_back20, one per ranking row. The row number
     * is the suffix.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK1 = "rank_back1";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK2 = "rank_back2";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK3 = "rank_back3";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK4 = "rank_back4";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK5 = "rank_back5";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK6 = "rank_back6";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK7 = "rank_back7";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK8 = "rank_back8";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK9 = "rank_back9";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK10 = "rank_back10";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK11 = "rank_back11";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK12 = "rank_back12";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK13 = "rank_back13";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK14 = "rank_back14";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK15 = "rank_back15";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK16 = "rank_back16";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK17 = "rank_back17";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK18 = "rank_back18";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK19 = "rank_back19";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK20 = "rank_back20";

    //排名
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM1 ="rank_num1";
    /**
     * The rank number keys also run 1 to 20, so suffix n lines up with rank_backn.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM2 = "rank_num2";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM3 = "rank_num3";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM4 = "rank_num4";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM5 = "rank_num5";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM6 = "rank_num6";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM7 = "rank_num7";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM8 = "rank_num8";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM9 = "rank_num9";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM10 = "rank_num10";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM11 = "rank_num11";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM12 = "rank_num12";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM13 = "rank_num13";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM14 = "rank_num14";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM15 = "rank_num15";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM16 = "rank_num16";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM17 = "rank_num17";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM18 = "rank_num18";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM19 = "rank_num19";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM20 ="rank_num20";

    //玩家
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON1 = "rank_person1";
    /**
     * Only rank_person1 and rank_person10 through rank_person18 exist. Code that builds these keys
     * from a row number has no constant for rows 2 to 9, 19 or 20.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON10 = "rank_person10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON11 = "rank_person11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON12 = "rank_person12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON13 = "rank_person13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON14 = "rank_person14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON15 = "rank_person15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON16 = "rank_person16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON17 = "rank_person17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON18 = "rank_person18";



    //信息
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO1= "rank_info1";
    /**
     * The info keys run 1 to 20, matching the background and number rows.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO2= "rank_info2";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO3= "rank_info3";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO4= "rank_info4";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO5= "rank_info5";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO6= "rank_info6";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO7= "rank_info7";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO8= "rank_info8";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO9= "rank_info9";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO10= "rank_info10";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO11= "rank_info11";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO12= "rank_info12";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO13= "rank_info13";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO14= "rank_info14";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO15= "rank_info15";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO16= "rank_info16";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO17= "rank_info17";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO18= "rank_info18";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO19= "rank_info19";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO20= "rank_info20";


    /**
     * Only three crystal keys exist, numbered 1 to 3.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL1 = "rank_crytal1";
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL2 = "rank_crytal2";
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL3 = "rank_crytal3";

    //冲榜
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE = "rank_battle";
    /**
     * Together with COM_GAMEFIGHT_RANK_RANK_BATTLE, this forms the button and count pair for the
     * rank battle, like pk_battle and pk_battle_num on the pk tab.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE_NUM = "rank_battle_num";

    //取消
    public static final String COM_GAMEFIGHT_RANK_RANK_CANCLE = "rank_cancle";

    //奖杯
    public static final String COM_GAMEFIGHT_RANK_CUP = "rank_cup";
    public static final String COM_GAMEFIGHT_RANK_CUP_1 = "rank_cup_1";





    //------------------rank--------------------

    //------------------main--------------------

    //玩家信息
    public static final String COM_GAMEFIGHT_FIGHT_PERSON_HEAD = "fight_person_head";
    public static final String COM_GAMEFIGHT_PERSON_CRYTAL = "person_crytal";
    public static final String COM_GAMEFIGHT_PERSON_CRYTALNUM = "person_crytalnum";
    public static final String COM_GAMEFIGHT_PERSON_NAME = "person_name";
    public static final String COM_GAMEFIGHT_PERSON_ID = "person_id";
    public static final String COM_GAMEFIGHT_PERSON_VIP = "person_vip";

    public static final String COM_GAMEFIGHT_PERSON_PK_NUM = "person_pk_num";
    public static final String COM_GAMEFIGHT_PERSON_RANK_NUM = "person_rank_num";

    //填入排名
    public static final String COM_GAMEFIGHT_PERSON_NAME_1 = "person_name_1";
    public static final String COM_GAMEFIGHT_PERSON_ID_1 = "person_id_1";
    public static final String COM_GAMEFIGHT_PERSON_CUP_1 = "person_cup_1";
    /**
     * "ENpk" and "ENrank" use upper-case letters. Exact-match lookups are case-sensitive.
     */
    public static final String COM_GAMEFIGHT_FIGHT_ENPK = "fight_ENpk";
    public static final String COM_GAMEFIGHT_FIGHT_ENRANK = "fight_ENrank";

    public static final String COM_GAMEFIGHT_FIGHT_CANCLE = "fight_cancle";
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE1 = "fight_battle1";
    /**
     * The count paired with fight_battle1 on the main fight page.
     */
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE_NUM = "fight_battle_num";


    //------------------main--------------------
}
