package sc.game.pet.script;

/**
 * Holds the component names that UI screens are looked up by. Each screen has one constant for the
 * screen itself, followed by constants for the parts inside it. The values are compile-time
 * constants, so Java copies them into every class that uses them. If you change a value here,
 * recompile those classes too, or they will keep the old string.
 */
public final class Constant {

	/**游戏结算界面**/
	public static final String COM_GAMESETTLE_SETTLE_OK = "settle_ok";	//确认
	/**
	 * Same string as COM_PERSONINFORMATION_PLAYER_MAX_EXP. Renaming the component in one screen's
	 * layout does not rename it in the other, so update only the constant that belongs to the
	 * changed screen.
	 */
	public static final String COM_GAMESETTLE_PLAYER_MAX_EXP = "player_max_exp";	//玩家经验
	public static final String COM_GAMESETTLE_SETTLE_SCORE = "settle_score";	//玩家分数
	
	public static final String COM_GRADECHECK = "gradecheck";	//关卡目标检测
	/**
	 * "continue2" is also the value of COM_LEVELPAUSE_CONTINUE2 and COM_PAUSE_CONTINUE2. A name
	 * only needs to be unique within one screen, so the same string can appear under several
	 * screen prefixes. Because the strings are equal, comparing by value cannot tell which screen
	 * a name came from.
	 */
	public static final String COM_GRADECHECK_CONTINUE2 = "continue2";	//继续游戏
	/**
	 * Each goal slot N, from 1 to 10, uses five names: label_gradeN, plus the _con, _add, _add_nm
	 * and _con_nm variants. Code that builds these names from N depends on this exact spelling.
	 * For example, slot 3 gives "label_grade3_con_nm".
	 */
	public static final String COM_GRADECHECK_LABEL_GRADE1 = "label_grade1";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE1_CON = "label_grade1_con";
	public static final String COM_GRADECHECK_LABEL_GRADE1_ADD = "label_grade1_add";
	public static final String COM_GRADECHECK_LABEL_GRADE1_ADD_NM = "label_grade1_add_nm";
	public static final String COM_GRADECHECK_LABEL_GRADE1_CON_NM = "label_grade1_con_nm";
	public static final String COM_GRADECHECK_LABEL_GRADE2 = "label_grade2";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE2_CON = "label_grade2_con";
	/**
	 * In this slot ADD_NM is declared before ADD, unlike the other slots. Only the string values
	 * matter, so declaration order has no effect.
	 */
	public static final String COM_GRADECHECK_LABEL_GRADE2_ADD_NM = "label_grade2_add_nm";
	public static final String COM_GRADECHECK_LABEL_GRADE2_ADD = "label_grade2_add";
	public static final String COM_GRADECHECK_LABEL_GRADE2_CON_NM = "label_grade2_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE3 = "label_grade3";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE3_CON = "label_grade3_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE3_ADD = "label_grade3_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE3_ADD_NM = "label_grade3_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE3_CON_NM = "label_grade3_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE4 = "label_grade4";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE4_CON = "label_grade4_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE4_ADD = "label_grade4_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE4_ADD_NM = "label_grade4_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE4_CON_NM = "label_grade4_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE5 = "label_grade5";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE5_CON = "label_grade5_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE5_ADD = "label_grade5_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE5_ADD_NM = "label_grade5_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE5_CON_NM = "label_grade5_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE6 = "label_grade6";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE6_CON = "label_grade6_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE6_ADD = "label_grade6_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE6_ADD_NM = "label_grade6_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE6_CON_NM = "label_grade6_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE7 = "label_grade7";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE7_CON = "label_grade7_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE7_ADD = "label_grade7_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE7_ADD_NM = "label_grade7_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE7_CON_NM = "label_grade7_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE8 = "label_grade8";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE8_CON = "label_grade8_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE8_ADD = "label_grade8_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE8_ADD_NM = "label_grade8_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE8_CON_NM = "label_grade8_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE9 = "label_grade9";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE9_CON = "label_grade9_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE9_ADD = "label_grade9_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE9_ADD_NM = "label_grade9_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE9_CON_NM = "label_grade9_con_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE10 = "label_grade10";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE10_CON = "label_grade10_con";	
	public static final String COM_GRADECHECK_LABEL_GRADE10_ADD = "label_grade10_add";	
	public static final String COM_GRADECHECK_LABEL_GRADE10_ADD_NM = "label_grade10_add_nm";	
	public static final String COM_GRADECHECK_LABEL_GRADE10_CON_NM = "label_grade10_con_nm";	
	/**
	 * There are ten rank labels, matching the ten goal slots above. Adding an eleventh slot needs
	 * matching entries in every per-slot group, including label_gou.
	 */
	public static final String COM_GRADECHECK_RANK_INFO1 = "rank_info1";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO2 = "rank_info2";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO3 = "rank_info3";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO4 = "rank_info4";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO5 = "rank_info5";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO6 = "rank_info6";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO7 = "rank_info7";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO8 = "rank_info8";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO9 = "rank_info9";	//目标标签
	public static final String COM_GRADECHECK_RANK_INFO10 = "rank_info10";	
	/**
	 * "label_listview" is also the value of COM_PLAYERRANK_LABEL_LISTVIEW. The two refer to
	 * components in different screens.
	 */
	public static final String COM_GRADECHECK_LABEL_LISTVIEW = "label_listview";	
	
	/**
	 * Ten label_gou entries, one for each goal slot, in the same numbering as label_gradeN.
	 */
	public static final String COM_GRADECHECK_LABEL_GOU1 = "label_gou1";	
	public static final String COM_GRADECHECK_LABEL_GOU2 = "label_gou2";	
	public static final String COM_GRADECHECK_LABEL_GOU3 = "label_gou3";	
	public static final String COM_GRADECHECK_LABEL_GOU4 = "label_gou4";	
	public static final String COM_GRADECHECK_LABEL_GOU5 = "label_gou5";	
	public static final String COM_GRADECHECK_LABEL_GOU6 = "label_gou6";	
	public static final String COM_GRADECHECK_LABEL_GOU7 = "label_gou7";	
	public static final String COM_GRADECHECK_LABEL_GOU8 = "label_gou8";	
	public static final String COM_GRADECHECK_LABEL_GOU9 = "label_gou9";	
	public static final String COM_GRADECHECK_LABEL_GOU10 = "label_gou10";	
	
	/**游戏开始界面**/
	public static final String COM_GAMESTART = "gamestart";	//游戏开始的弹框
	/**
	 * "label_actor" is shared with COM_PERSONINFORMATION_LABEL_ACTOR. They are different screens,
	 * but the string is the same.
	 */
	public static final String COM_GAMESTART_LABEL_ACTOR = "label_actor";	//选择界面人物
	public static final String COM_GAMESTART_ACTOR1 = "actor1";	//选择界面人物
	public static final String COM_GAMESTART_LABEL_HAO1 = "label_hao1";	//选择界面号
	public static final String COM_GAMESTART_ACTOR1_COL_NUM = "actor1_col_num";	//选择界面人物的星数
	public static final String COM_GAMESTART_ACTOR1_SCORE_NUM = "actor1_score_num";	//选择界面人物的分数
	public static final String COM_GAMESTART_ACTOR1_LV_NUM = "actor1_lv_num";	//选择界面人物等级
	
	public static final String COM_GAMESTART_ACTOR2 = "actor2";	//选择界面人物
	public static final String COM_GAMESTART_LABEL_HAO2 = "label_hao2";	//选择界面号
	public static final String COM_GAMESTART_ACTOR2_COL_NUM = "actor2_col_num";	//选择界面人物的星数
	public static final String COM_GAMESTART_ACTOR2_SCORE_NUM = "actor2_score_num";	//选择界面人物的分数
	public static final String COM_GAMESTART_ACTOR2_LV_NUM = "actor2_lv_num";	//选择界面人物等级
	
	public static final String COM_GAMESTART_ACTOR3 = "actor3";	//选择界面人物
	public static final String COM_GAMESTART_LABEL_HAO3 = "label_hao3";	//选择界面号
	
	/**
	 * The value starts with an uppercase letter, unlike its neighbours. String comparison in Java
	 * is case-sensitive, so "streng" would not match.
	 */
	public static final String COM_GAMESTART_STRENG = "Streng";
	public static final String COM_GAMESTART_HEART = "heart";
	/**
	 * "crytal" is spelled the same way in every constant that uses it, including vip_last_crytal
	 * and label_needcrytal. Keep the spelling consistent with the names these strings are matched
	 * against.
	 */
	public static final String COM_GAMESTART_NEEDCRYTAL = "needcrytal";
	public static final String COM_GAMESTART_START = "start";
	public static final String COM_GAMESTART_START_EXIT = "start_exit";
	
	public static final String COM_GAMESTART_LABEL_FEN = "label_fen";	//选择界面文字
	public static final String COM_GAMESTART_LEVEL_NUM = "level_num";	//选择界面关卡数字
	/**
	 * "level" is also the value of COM_MAIN_LEVEL. Each one is looked up within its own screen.
	 */
	public static final String COM_GAMESTART_LEVEL = "level";	//选择界面关卡数字
	public static final String COM_GAMESTART_LABEL_FEN1 = "label_fen1";	//选择界面文字
	public static final String COM_GAMESTART_ACTOR_PRO1 = "actor_pro1";	//选择界面人物属性
	public static final String COM_GAMESTART_ACTOR_PRO2 = "actor_pro2";	//选择界面人物属性
	
	public static final String COM_GAMESTART_ACTOR_MAX = "actor_max";	//选择界面人物属性
	public static final String COM_GAMESTART_ACTOR_UP = "actor_up";	//选择界面人物属性
	
	public static final String COM_GAMESTART_ACTOR2_COL_UP = "actor2_col_up";	//选择界面人物星
	
	public static final String COM_GAMESTART_ACTOR2_SCORE_UP = "actor2_score_up";
	
	public static final String COM_GAMESTART_TARGETSCORE_TIME = "targetscore_time";
	
	public static final String COM_GAMESTART_TARGETTIME_SCORENUM = "targettime_scorenum";
	
	public static final String COM_GAMESTART_TARGETSCORE_STEP = "targetscore_step";
	
	public static final String COM_GAMESTART_TARGETSTEP_SCORENUM = "targetstep_scorenum";
	
	public static final String COM_GAMESTART_TARGETLIMIT_TIME = "targetlimit_time";
	
	public static final String COM_GAMESTART_TARGET_COLLECT = "target_collect";
	
	public static final String COM_GAMESTART_TARGET_COLLECT_NUM = "target_collect_num";
	
	public static final String COM_GAMESTART_TARGET_ITEM = "target_item";
	
	public static final String COM_GAMESTART_TARGET_LEVEL = "target_level";
	
	public static final String COM_GAMESTART_LABEL_JIA1 = "label_jia1";
	
	public static final String COM_GAMESTART_LABEL_JIA2 = "label_jia2";
	public static final String COM_GAMESTART_LABEL_JIA3 = "label_jia3";
	public static final String COM_GAMESTART_LABEL_JIA4 = "label_jia4";
	public static final String COM_GAMESTART_LABEL_MIAO = "label_miao";
	public static final String COM_GAMESTART_ACTORLEFT = "actorleft";	//选择界面人物左右切换
	public static final String COM_GAMESTART_ACTORRIGHT= "actorright";	//选择界面人物左右切换
	
	public static final String COM_GAMESTRENG = "gamestreng";	//游戏强化的弹框
	public static final String COM_GAMESTRENG_BUYPROP = "buyprop";	//购买道具
	public static final String COM_GAMESTRENG_ACTOR_GRADE_UP = "actor_grade_up";	//角色升级
	public static final String COM_GAMESTRENG_LEVELOVEREXIT = "leveloverexit";	//关闭
	public static final String COM_GAMESTRENG_VIP = "vip";	//大神进阶
	public static final String COM_GAMESTRENG_VIP_GRADE_UP = "vip_grade_up";	//大神升级
	/**
	 * The bare name "label" is also used by COM_LOADING_LABEL. It only identifies a component when
	 * combined with its screen.
	 */
	public static final String COM_GAMESTRENG_LABEL = "label";	//标签
	
	
	public static final String COM_GETREWARD = "getreward";	//游戏领取奖励的弹框
	/**
	 * "nomal" is spelled as shown. It must match the component name exactly, so do not correct the
	 * spelling here alone.
	 */
	public static final String COM_GETREWARD_NOMAL_REWARD_GET = "nomal_reward_get";	//普通奖励领取
	public static final String COM_GETREWARD_VIP_GRADE = "vip_grade";	//vip_等级
	public static final String COM_GETREWARD_VIP_GRADE_NUM = "vip_grade_num";	//vip_等级
	public static final String COM_GETREWARD_VIP_UP_TITLE = "vip_up_title";	//vip_升级标题
	public static final String COM_GETREWARD_VIP_GRADE0 = "vip_grade0";	//vip_级别
	public static final String COM_GETREWARD_VIP_GRADE_TITLE = "vip_grade_title";	//vip_级别标题
	public static final String COM_GETREWARD_VIP_PARTICLE = "vip_particle";	//vip_粒子
	public static final String COM_GETREWARD_VIP_LAST_ADD = "vip_last_add";	//vip_上次加成
	public static final String COM_GETREWARD_VIP_NEXT_ADD = "vip_next_add";	//vip_下次加成
	public static final String COM_GETREWARD_VIP_LAST_CRYTAL = "vip_last_crytal";	//vip_上次级别宝石
	public static final String COM_GETREWARD_VIP_NEXT_CRYTAL = "vip_next_crytal";	//vip_下次级别宝石
	public static final String COM_GETREWARD_VIP_UP_PRICE = "vip_up_price";	//vip_升级加成
	public static final String COM_GETREWARD_VIP_SUCCESS= "vip_success";	//vip_升级成功
	public static final String COM_GETREWARD_REWARD_EXIT = "reward_exit";	//关闭

	/**个人中心**/
	public static final String COM_PERSONINFORMATION = "personinformation";	//角色等级详情界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE = "player_grade";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE_UP = "player_grade_up";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE_ADD = "player_grade_add";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE_CON = "player_grade_con";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE_CRYTAL = "player_grade_crytal";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_PLAYER_GRADE_CON_NUM = "player_grade_con_num";	//玩家等级界面
	public static final String COM_PERSONINFORMATION_LABEL_EXP_PROGRESS = "label_exp_progress";	//经验条
	public static final String COM_PERSONINFORMATION_LABEL_BACK_EXP = "label_back_exp";	//经验（大）
	public static final String COM_PERSONINFORMATION_PLAYER_EXP = "player_exp";	//玩家经验
	public static final String COM_PERSONINFORMATION_LABEL_BACK = "label_back";
	public static final String COM_PERSONINFORMATION_PLAYER_MAX_EXP = "player_max_exp";
	public static final String COM_PERSONINFORMATION_PLAYER_LEVEL = "player_level";
	public static final String COM_PERSONINFORMATION_LABEL_NAME = "label_name";
	public static final String COM_PERSONINFORMATION_LABEL_ACTOR = "label_actor";
	public static final String COM_PERSONINFORMATION_LABEL_TOP = "label_top";
	public static final String COM_PERSONINFORMATION_LABEL_MIDDLE = "label_middle";
	public static final String COM_PERSONINFORMATION_LABEL_XIE = "label_xie";
	public static final String COM_PERSONINFORMATION_GRADE_LOOK = "grade_look";	//等级
	public static final String COM_PERSONINFORMATION_RELIVEEXIT = "reliveexit";	//返回
	
	/**活动中心**/
	public static final String COM_INTERTITLE = "intertitle";	//活动中心
	public static final String COM_INTERTITLE_INTER_RESUME = "inter_resume";	//返回
	public static final String COM_INTERTITLE_INTER_LINK1 = "inter_link1";
	public static final String COM_INTERTITLE_INTER_LINK = "inter_link";
	
	
	/**关卡暂停界面**/
	public static final String COM_LEVELPAUSE = "levelpause";	// 关卡暂停界面名称
	/**
	 * Same string as COM_GRADECHECK_CONTINUE2 and COM_PAUSE_CONTINUE2.
	 */
	public static final String COM_LEVELPAUSE_CONTINUE2 = "continue2";	//继续游戏
	public static final String COM_LEVELPAUSE_RESUME = "resume";	//重玩
	/**
	 * "quit" is also the value of COM_PAUSE_QUIT.
	 */
	public static final String COM_LEVELPAUSE_QUIT = "quit";	//退出gameLevel
	/**
	 * "music" is the name of a component inside the pause screen, and it is also the value of
	 * COM_MUSIC, the music screen's own name. Code that treats this string as a screen name would
	 * get the music screen instead.
	 */
	public static final String COM_LEVELPAUSE_MUSIC = "music";	//音乐开启关闭
	
	
	/**
	 * This entry belongs to the game start screen even though it is declared after the pause
	 * block. The prefix, not the position in the file, shows which screen it belongs to.
	 */
	public static final String COM_GAMESTART_LABEL_HAO4 = "label_hao4";	//选择界面文字
	
	
	
	public static final String COM_PERSONHEAD = "personhead";	//个人中心
	public static final String COM_PERSONHEAD_PERSON_EXIT0 = "person_exit0";	 //返回
	public static final String COM_PERSONHEAD_HEAD_CHANGE1 = "head_change1";	 //头像
	public static final String COM_PERSONHEAD_HEAD_CHANGE2 = "head_change2";	 //头像
	public static final String COM_PERSONHEAD_HEAD_CHANGE3 = "head_change3";	 //头像
	public static final String COM_PERSONHEAD_HEAD_CHANGE4 = "head_change4";	 //头像
	public static final String COM_PERSONHEAD_HEAD_CHANGE5 = "head_change5";	 //头像
	public static final String COM_PERSONHEAD_HEAD_CHANGE6 = "head_change6";	 //头像
	public static final String COM_PERSONHEAD_PERSON_NAME_TEXT = "person_name_text";	 //人名输入
	public static final String COM_PERSONHEAD_PERSON_OK = "person_ok";	 //确定
	
	/**音乐界面**/
	public static final String COM_MUSIC = "music";	//音乐界面名称
	public static final String COM_MUSIC_MUSIC0 = "music0";
	public static final String COM_MUSIC_MUSIC_EXIT = "music_exit";	//关闭界面
	public static final String COM_MUSIC_MUSIC_OFF = "music_off";	//音乐关
	public static final String COM_MUSIC_MUSIC_ON = "music_on";	//音乐开
	public static final String COM_MUSIC_MUSIC_WORD = "music_word";	//文字
	
	//排行榜界面
	public static final String COM_PLAYERRANK = "playerrank";	//排行榜
	public static final String COM_PLAYERRANK_LABEL_LISTVIEW = "label_listview";	//排行榜
	public static final String COM_PLAYERRANK_LABEL_REWARD1_GET = "label_reward1_get";	//排行榜
	public static final String COM_PLAYERRANK_LABEL_MYRANK = "label_myrank";	//排行榜
	
	/**加载界面**/
	public static final String COM_LOADING = "loading";	// 加载界面
	/**
	 * "actor" is a loading-screen component. It is not the same string as actor1 to actor3 on the
	 * game start screen.
	 */
	public static final String COM_LOADING_ACTOR = "actor";	// 加载界面
	public static final String COM_LOADING_LABEL = "label";	// 加载界面
	
	/**暂停界面**/
	public static final String COM_PAUSE = "pause";	// 关卡暂停界面名称
	/**
	 * Same string as COM_GRADECHECK_CONTINUE2 and COM_LEVELPAUSE_CONTINUE2.
	 */
	public static final String COM_PAUSE_CONTINUE2 = "continue2";	//继续游戏
	public static final String COM_PAUSE_CONTINUE = "continue";	//重玩
	public static final String COM_PAUSE_QUIT = "quit";	//退出
	public static final String COM_PAUSE_MUSIC = "music";	//音乐开启关闭
	
	/**养成界面**/
	public static final String COM_LUCKY = "lucky";	// 养成
	
	/**养成界面**/
	public static final String COM_MAIN_LUCKY = "lucky";	// 养成
	
	/**游戏介绍界面**/
	public static final String COM_MAIN_HELPBTN = "helpBtn";	//游戏介绍
	public static final String COM_MAIN_VIPBTN = "vipbtn";
	/**
	 * The leading underscore is part of the name. The double underscore in the constant comes from
	 * the value starting with "_".
	 */
	public static final String COM_MAIN__KEFU = "_kefu";		// 在线客服
	
	public static final String COM_MAIN_MOREGAMEBTN = "moreGameBtn";	//更多游戏 
	/**
	 * "challenage" is spelled as shown. The value must match the component name exactly.
	 */
	public static final String COM_MAIN_CHALLENAGE = "challenage";
	/**活动中心界面**/
	public static final String COM_MAIN_ACTIVITYCENTER = "activityCenter";	//活动中心
	public static final String COM_MAIN_LABEL_REWARD = "label_reward";	//活动中心
	public static final String COM_MAIN_LEVEL = "level";	// 关卡
	public static final String COM_MAIN_BTN_GIFT = "btn_gift";	// 礼包
	public static final String COM_MAIN_PLAY = "play";	// 开始游戏
	public static final String COM_MAIN_ONLINE_NUM = "online_num";		// 在线人数
	
	//开场界面
	public static final String COM_MAIN = "main";	// 开始界面
	public static final String COM_MAIN_MAIN_BEAR = "main_bear";	// 开始界面
	public static final String COM_MAIN_MAIN_MOVE = "main_move";	// 开始界面
	public static final String COM_MAIN_MAIN_OPTION = "main_option";	// 开始界面
	public static final String COM_MAIN_MAIN_ACTIVENUM = "main_activeNum";	// 开始界面
	public static final String COM_MAIN_MAIN_SHOP= "main_shop";	// 开始界面
	public static final String COM_MAIN_MAIN_BTN = "main_btn";	// button
	public static final String COM_MAIN_MAIN_EXIT = "main_exit";
	public static final String COM_MAIN_SIGN = "sign";
	public static final String COM_MAIN_PERSON_CENTER= "person_center";
	public static final String COM_MAIN_PERSONCHECK = "personcheck";
	
	/**
	 * The screen name is in camelCase, while its child names are lowercase. "iteam" is spelled as
	 * shown in all ten entries.
	 */
	public static final String COM_LUCKYDRAW  = "luckyDraw";
	/**
	 * The unnumbered "iteam" sits next to "iteam1" to "iteam9". Code that builds these names by
	 * adding digits to "iteam" gets the numbered ones, and with an empty suffix it gets the bare
	 * one.
	 */
	public static final String COM_LUCKYDRAW_ITEAM  = "iteam";
	public static final String COM_LUCKYDRAW_ITEAM1  = "iteam1";
	public static final String COM_LUCKYDRAW_ITEAM2  = "iteam2";
	public static final String COM_LUCKYDRAW_ITEAM3  = "iteam3";
	public static final String COM_LUCKYDRAW_ITEAM4  = "iteam4";
	public static final String COM_LUCKYDRAW_ITEAM5  = "iteam5";
	public static final String COM_LUCKYDRAW_ITEAM6  = "iteam6";
	public static final String COM_LUCKYDRAW_ITEAM7  = "iteam7";
	public static final String COM_LUCKYDRAW_ITEAM8  = "iteam8";
	public static final String COM_LUCKYDRAW_ITEAM9  = "iteam9";
	/**
	 * "exit" is also the value of COM_MONEYTREE_EXIT. Look it up within the lucky draw screen to
	 * get this one.
	 */
	public static final String COM_LUCKYDRAW_EXIT  = "exit";
	public static final String COM_LUCKYDRAW_INFO  = "info";
	
	/**
	 * The fruit, level and info entries each run from 1 to 6 and share the same index. For
	 * example, index 4 gives "fruit4", "level4" and "info4".
	 */
	public static final String COM_MONEYTREE  = "moneyTree";
	public static final String COM_MONEYTREE_FRUIT1  = "fruit1";
	public static final String COM_MONEYTREE_FRUIT2  = "fruit2";
	public static final String COM_MONEYTREE_FRUIT3  = "fruit3";
	public static final String COM_MONEYTREE_FRUIT4  = "fruit4";
	public static final String COM_MONEYTREE_FRUIT5  = "fruit5";
	public static final String COM_MONEYTREE_FRUIT6  = "fruit6";
	
	public static final String COM_MONEYTREE_LEVEL1  = "level1";
	public static final String COM_MONEYTREE_LEVEL2  = "level2";
	public static final String COM_MONEYTREE_LEVEL3  = "level3";
	public static final String COM_MONEYTREE_LEVEL4  = "level4";
	public static final String COM_MONEYTREE_LEVEL5  = "level5";
	public static final String COM_MONEYTREE_LEVEL6  = "level6";
	
	public static final String COM_MONEYTREE_INFO1  = "info1";
	public static final String COM_MONEYTREE_INFO2  = "info2";
	public static final String COM_MONEYTREE_INFO3  = "info3";
	public static final String COM_MONEYTREE_INFO4  = "info4";
	public static final String COM_MONEYTREE_INFO5  = "info5";
	public static final String COM_MONEYTREE_INFO6  = "info6";
	
	/**
	 * Same string as COM_LUCKYDRAW_EXIT.
	 */
	public static final String COM_MONEYTREE_EXIT  = "exit";
	/**
	 * These components belong to the "lucky" screen. COM_LUCKY and COM_MAIN_LUCKY both have the
	 * value "lucky", so either one finds the same screen.
	 */
	public static final String COM_LUCKY_LUCKY_PAN = "lucky_pan";	//标签
	public static final String COM_LUCKY_LUCKY_P = "lucky_p";	//标签
	public static final String COM_LUCKY_LUCKY_OK = "lucky_ok";	//标签
	public static final String COM_LUCKY_LUCKY_EXIT = "lucky_exit";	//标签
	public static final String COM_LUCKY_LABEL_NEEDCRYTAL = "label_needcrytal";	//标签
}
