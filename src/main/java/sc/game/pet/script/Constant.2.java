package sc.game.pet.script;

// key值code
public final class Constant {
	/**
	 * Button and event codes run 1 to 75 with no gaps or repeats, so a handler can tell any two
	 * apart by value alone. A new code should take the next free number, 76, rather than reuse
	 * one.
	 */
	public static final int CODE_BTN_EXIT = 1;
	public static final int CODE_BTN_OK = 2;
	public static final int CODE_BTN_1 = 3;
	public static final int CODE_BTN_2 = 4;
	public static final int CODE_ACTOR_SHOW1 = 5;
	public static final int CODE_ACTOR_SHOW2 = 6;
	public static final int CODE_ACTOR_SHOW3 = 7;
	public static final int CODE_PROP_1 = 8;
	public static final int CODE_PROP_2 = 9;
	public static final int CODE_PROP_3 = 10;
	public static final int CODE_PROP_4 = 11;
	public static final int CODE_BTN_3 = 12;
	public static final int CODE_BTN_4 = 13;
	/**
	 * Starts the game from the menu.
	 */
	public static final int CODE_BTN_BATTLE = 14; // 开始游戏
	public static final int CODE_PLAY_PAUSE = 15; // 游戏中暂停,继续
	public static final int CODE_BRUSHBOX_CANCLE = 16;

	/**
	 * SELECT_1 to SELECT_5 use 17 to 21. Code 22, which follows, belongs to the draw button and
	 * not to a sixth select.
	 */
	public static final int CODE_BTN_SELECT_1 = 17;

	public static final int CODE_BTN_SELECT_2 = 18;
	public static final int CODE_BTN_SELECT_3 = 19;
	public static final int CODE_BTN_SELECT_4 = 20;
	public static final int CODE_BTN_SELECT_5 = 21;

	public static final int CODE_BTN_LUCK = 22; // 抽奖
	public static final int CODE_COLLECT_COINS = 23;
	/**
	 * BOX_1 to BOX_8 use 24 to 31, so box n has code 23 + n. For example, box 3 is 26.
	 */
	public static final int CODE_BTN_BOX_1 = 24;
	public static final int CODE_BTN_BOX_2 = 25;
	public static final int CODE_BTN_BOX_3 = 26;
	public static final int CODE_BTN_BOX_4 = 27;
	public static final int CODE_BTN_BOX_5 = 28;
	public static final int CODE_BTN_BOX_6 = 29;
	public static final int CODE_BTN_BOX_7 = 30;
	public static final int CODE_BTN_BOX_8 = 31;
	public static final int CODE_BTN_5 = 32;

	/**
	 * CODE_BTN1 to CODE_BTN9 use 33 to 41. They are separate from CODE_BTN_1 to CODE_BTN_5, which
	 * use 3, 4, 12, 13 and 32.
	 */
	public static final int CODE_BTN1 = 33;
	public static final int CODE_BTN2 = 34;
	public static final int CODE_BTN3 = 35;
	public static final int CODE_BTN4 = 36;
	public static final int CODE_BTN5 = 37;
	public static final int CODE_BTN6 = 38;
	public static final int CODE_BTN7 = 39;
	public static final int CODE_BTN8 = 40;
	public static final int CODE_BTN9 = 41;
	public static final int CODE_MOREGAME = 42;

	public static final int CODE_MAIN_CHALLENAGE = 43;
	public static final int CODE_MAIN_VIP = 44;
	public static final int CODE_MAIN_HELP = 45;
	public static final int CODE_MAIN_ACTIVITYCENTER = 46;
	public static final int CODE_MAIN_OPTION = 47; // 设置
	public static final int CODE_MAIN_ACTIVE_NUM = 48;
	public static final int CODE_MAIN_KEFU = 49; // 客服
	public static final int CODE_MAIN_PLAY = 50;
	public static final int CODE_MAIN_SHOP = 51; // 主界面商店
	public static final int CODE_MAIN_LUCKY = 52; // 抽奖
	public static final int CODE_PERSON_CENTER = 53; // 个人中心
	public static final int CODE_MAIN_GIFT = 54;
	public static final int CODE_MAIN_MOVE = 55;

	public static final int CODE_LEVEL = 56;

	public static final int CODE_PERSON_CHECK = 57;

	public static final int CODE_SIGN = 58;

	/**
	 * FRUIT, HEAD and SHOP each run in a block of consecutive codes. Fruit n is 58 + n, head n is
	 * 64 + n, and shop n is 70 + n.
	 */
	public static final int CODE_BTN_FRUIT1 = 59;
	public static final int CODE_BTN_FRUIT2 = 60;
	public static final int CODE_BTN_FRUIT3 = 61;
	public static final int CODE_BTN_FRUIT4 = 62;
	public static final int CODE_BTN_FRUIT5 = 63;
	public static final int CODE_BTN_FRUIT6 = 64;
	public static final int CODE_BTN_HEAD_1 = 65;
	public static final int CODE_BTN_HEAD_2 = 66;
	public static final int CODE_BTN_HEAD_3 = 67;
	public static final int CODE_BTN_HEAD_4 = 68;
	public static final int CODE_BTN_HEAD_5 = 69;
	public static final int CODE_BTN_HEAD_6 = 70;
	public static final int CODE_BTN_SHOP_1 = 71;
	public static final int CODE_BTN_SHOP_2 = 72;
	public static final int CODE_BTN_SHOP_3 = 73;
	public static final int CODE_BTN_SHOP_4 = 74;
	public static final int CODE_BTN_SHOP_5 = 75;

	/**
	 * Animation indices are shorts, and each group restarts its count at 0. The same number
	 * appears in many groups, so an index means something only together with its group prefix.
	 * This group lists 1 before 0 and 2; the value decides, not the line order.
	 */
	public static final short ANIMATION_shangdian_zeng = 1;
	public static final short ANIMATION_shangdian_shop = 0;
	public static final short ANIMATION_shangdian_zuanshi = 2;
	public static final short ANIMATION_shangdian_zuanshi_num = 3;
	public static final short ANIMATION_youhui_lb_youhui = 0;
	public static final short ANIMATION_youhui_lb_zeng = 1;
	public static final short ANIMATION_youhui_lb_zs_num = 2;
	public static final short ANIMATION_youhui_lb_btn_buy = 3;
	public static final short ANIMATION_youhui_lb_big_num = 4;
	public static final short ANIMATION_zhanghao_ui = 0;
	public static final short ANIMATION_zhanghao_btn_chakan = 1;
	public static final short ANIMATION_zhanghao_btn_shengxue = 2;
	public static final short ANIMATION_zhanghao_jibie_num = 3;
	public static final short ANIMATION_zhanghao_tiaojian = 4;
	public static final short ANIMATION_zhanghao_tiaojian_num = 5;
	public static final short ANIMATION_person_head = 0;
	public static final short ANIMATION_person_vip1 = 1;
	public static final short ANIMATION_person_vip2 = 2;
	public static final short ANIMATION_person_vip3 = 3;
	public static final short ANIMATION_zanting_zanting = 0;
	public static final short ANIMATION_zanting_shouye = 1;
	public static final short ANIMATION_zanting_jixu = 2;
	public static final short ANIMATION_zanting_yinyue = 3;
	public static final short ANIMATION_zanting_ditu = 4;
	public static final short ANIMATION_wangluo_ts_wangluotishi = 0;
	public static final short ANIMATION_wangluo_ts_btn_chongshi = 1;
	public static final short ANIMATION_wangluo_ts_btn_yes = 2;
	public static final short ANIMATION_wangluo_ts_btn_no = 3;
	public static final short ANIMATION_prop_prop_num = 0;
	public static final short ANIMATION_prop_prop1 = 1;
	public static final short ANIMATION_prop_prop2 = 2;
	public static final short ANIMATION_prop_prop3 = 3;
	public static final short ANIMATION_prop_prop4 = 4;
	public static final short ANIMATION_prop_baoshi = 5;
	public static final short ANIMATION_pt_shibai_shibai_ui = 0;
	public static final short ANIMATION_pt_shibai_jixu = 1;
	public static final short ANIMATION_touxiangxiugai_xiugai = 0;
	public static final short ANIMATION_touxiangxiugai_btn_sure = 1;
	public static final short ANIMATION_touxiangxiugai_btn_guan = 2;
	public static final short ANIMATION_touxiangxiugai_xuanzhong = 3;
	public static final short ANIMATION_shurumingcheng_srmc = 0;
	public static final short ANIMATION_shibai_tishi_tishi1 = 0;
	public static final short ANIMATION_shibai_tishi_tishi2 = 1;
	public static final short ANIMATION_shibai_tishi_btn_ljsy = 2;
	public static final short ANIMATION_shibai_tishi_btn_jx = 3;
	public static final short ANIMATION_shibai_tishi_num = 4;
	public static final short ANIMATION_tongyong_jiesuan_num = 0;
	public static final short ANIMATION_tongyong_jiesuan_xiexian = 1;
	public static final short ANIMATION_tongyong_jiesuan_chengwei = 2;
	/**
	 * tongyong_lan takes 2, which tongyong_jiesuan_chengwei above also holds. The
	 * tongyong_jiesuan_* and tongyong_* names therefore share the values 0 to 2 where the indices
	 * overlap.
	 */
	public static final short ANIMATION_tongyong_lan = 2;
	public static final short ANIMATION_tongyong_prop1 = 3;
	public static final short ANIMATION_tongyong_prop2 = 4;
	public static final short ANIMATION_tongyong_prop3 = 5;
	public static final short ANIMATION_tongyong_prop4 = 6;
	public static final short ANIMATION_tongyong_vip = 7;
	public static final short ANIMATION_tongyong_vipnum = 8;
	public static final short ANIMATION_tongyong_mubiao = 9;
	public static final short ANIMATION_tongyong_mubiaonum = 10;
	/**
	 * chengwei is 13 but sits before defen (11) and defennum (12). The tongyong indices from 2 to
	 * 21 are each used once, whatever order the lines are in.
	 */
	public static final short ANIMATION_tongyong_chengwei = 13;
	public static final short ANIMATION_tongyong_defen = 11;
	public static final short ANIMATION_tongyong_defennum = 12;
	public static final short ANIMATION_tongyong_teach = 14;
	public static final short ANIMATION_tongyong_teach_num = 15;
	/**
	 * shuazi_fanhui is 17, while the next line, shuazi_tiao, is 16. Keep each value bound to its
	 * name when reordering these lines.
	 */
	public static final short ANIMATION_tongyong_shuazi_fanhui = 17;

	public static final short ANIMATION_tongyong_shuazi_tiao = 16;
	public static final short ANIMATION_tongyong_shuazi_zhishi = 18;
	public static final short ANIMATION_tongyong_zuanshi_xiaohao = 19;
	public static final short ANIMATION_tongyong_daojujiaobiao = 20;
	public static final short ANIMATION_tongyong_jiaobiao_num = 21;
	/**
	 * target_pai and zanting reuse 0 and 1, the same values as tongyong_jiesuan_num and
	 * tongyong_jiesuan_xiexian. Because tongyong_zanting is 1 while ANIMATION_zanting_zanting is
	 * 0, two similar names can point to different indices.
	 */
	public static final short ANIMATION_tongyong_target_pai = 0;
	public static final short ANIMATION_tongyong_zanting = 1;

	/**
	 * The COM_* strings are lookup keys for named parts of a layout and have to match those names
	 * exactly. Each block begins with the layout's own key, such as "buycoins", followed by the
	 * keys of the parts inside it.
	 */
	public static final String COM_ACTORSTRENG_START_EXIT = "start_exit";
	/**
	 * "needcrytal" is the same text under COM_ACTORSTRENG, COM_BUYCOINS and COM_BUYENERGY. Because
	 * the equal string literals are one shared value, changing one constant does not rename the
	 * others.
	 */
	public static final String COM_ACTORSTRENG_NEEDCRYTAL = "needcrytal";
	public static final String COM_ACTORSTRENG_ACTOR1 = "actor1";
	public static final String COM_ACTORSTRENG_ACTOR2 = "actor2";
	public static final String COM_ACTORSTRENG_ACTOR3 = "actor3";
	public static final String COM_ACTORSTRENG_ACTORLEFT = "actorleft";
	public static final String COM_ACTORSTRENG_ACTORRIGHT = "actorright";
	public static final String COM_ACTORSTRENG_ACTOR1_LV_NUM = "actor1_lv_num";
	public static final String COM_ACTORSTRENG_ACTOR1_SCORE_NUM = "actor1_score_num";
	public static final String COM_ACTORSTRENG_ACTOR1_COL_NUM = "actor1_col_num";
	public static final String COM_ACTORSTRENG_ACTOR2_LV_NUM = "actor2_lv_num";
	public static final String COM_ACTORSTRENG_ACTOR2_SCORE_NUM = "actor2_score_num";
	public static final String COM_ACTORSTRENG_ACTOR2_COL_NUM = "actor2_col_num";
	public static final String COM_ACTORSTRENG_ACTOR2_SCORE_UP = "actor2_score_up";
	public static final String COM_ACTORSTRENG_ACTOR2_COL_UP = "actor2_col_up";
	public static final String COM_ACTORSTRENG_ACTOR_PRO1 = "actor_pro1";
	public static final String COM_ACTORSTRENG_ACTOR_PRO2 = "actor_pro2";
	public static final String COM_ACTORSTRENG_ACTOR_MAX = "actor_max";
	public static final String COM_ACTORSTRENG_ACTOR_UP = "actor_up";
	public static final String COM_ACTORSTRENG_LABEL_ACTOR = "label_actor";
	public static final String COM_ACTORSTRENG_LABEL_JIA1 = "label_jia1";
	public static final String COM_ACTORSTRENG_LABEL_JIA2 = "label_jia2";
	public static final String COM_ACTORSTRENG_LABEL_JIA3 = "label_jia3";
	public static final String COM_ACTORSTRENG_LABEL_JIA4 = "label_jia4";
	public static final String COM_ACTORSTRENG_LABEL_HAO1 = "label_hao1";
	public static final String COM_ACTORSTRENG_LABEL_HAO2 = "label_hao2";
	public static final String COM_ACTORSTRENG_LABEL_HAO3 = "label_hao3";
	public static final String COM_ACTORSTRENG_LABEL_HAO4 = "label_hao4";

	public static final String COM_ACTORLOCK_GIFT_CANCLE = "gift_cancle";
	public static final String COM_ACTORLOCK_ACTOR_LOCK = "actor_lock";

	public static final String COM_ACTORLOCK = "actorlock";

	public static final String COM_BUYCOINS = "buycoins";
	/**
	 * "btn_messagecancle" and "btn_ok" are repeated in the buycoins, buyenergy and
	 * experienceUpgrade blocks. Each one is resolved inside the layout its prefix names, so the
	 * repeats do not collide.
	 */
	public static final String COM_BUYCOINS_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_BUYCOINS_BTN_OK = "btn_ok";
	public static final String COM_BUYCOINS_LABEL_SONCOINS = "label_soncoins";
	public static final String COM_BUYCOINS_LABEL_BUYCOINS = "label_buycoins";
	public static final String COM_BUYCOINS_NEEDCRYTAL = "needcrytal";
	public static final String COM_BUYENERGY = "buyenergy";
	public static final String COM_BUYENERGY_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_BUYENERGY_BTN_OK = "btn_ok";
	public static final String COM_BUYENERGY_MESSAGE_WORD = "message_word";
	public static final String COM_BUYENERGY_ENERGY = "energy";
	public static final String COM_BUYENERGY_ENERGY_NUM = "energy_num";
	public static final String COM_BUYENERGY_ENERGY1 = "energy1";
	public static final String COM_BUYENERGY_ENERGY_NUM1 = "energy_num1";
	public static final String COM_BUYENERGY_NEEDCRYTAL = "needcrytal";
	public static final String COM_BUYPROP = "buyprop";
	public static final String COM_BUYPROP_BTN_MESSAGECANCLE1 = "btn_messagecancle1";
	public static final String COM_BUYPROP_PROP1_BUY = "prop1_buy";
	public static final String COM_BUYPROP_PROP1_NUM = "prop1_num";
	public static final String COM_BUYPROP_PROP1_LABEL = "prop1_label";
	public static final String COM_BUYPROP_PROP2_BUY = "prop2_buy";
	public static final String COM_BUYPROP_PROP2_NUM = "prop2_num";
	public static final String COM_BUYPROP_PROP2_LABEL = "prop2_label";
	public static final String COM_BUYPROP_PROP3_BUY = "prop3_buy";
	public static final String COM_BUYPROP_PROP3_NUM = "prop3_num";
	public static final String COM_BUYPROP_PROP3_LABEL = "prop3_label";
	public static final String COM_BUYPROP_PROP4_BUY = "prop4_buy";
	public static final String COM_BUYPROP_PROP4_NUM = "prop4_num";
	public static final String COM_BUYPROP_PROP4_LABEL = "prop4_label";
	/**
	 * This layout key uses mixed case, unlike the others. Keys compare character for character, so
	 * the capital letter has to stay.
	 */
	public static final String COM_EXPERIENCEUPGRADE = "experienceUpgrade";
	public static final String COM_EXPERIENCEUPGRADE_LABEL_LEVEL = "label_level";
	public static final String COM_EXPERIENCEUPGRADE_LABEL_LEVEL_NUM = "label_level_num";
	public static final String COM_EXPERIENCEUPGRADE_NUM1 = "num1";
	public static final String COM_EXPERIENCEUPGRADE_NUM2 = "num2";
	public static final String COM_EXPERIENCEUPGRADE_LABEL0 = "label0";
	public static final String COM_EXPERIENCEUPGRADE_LABEL1 = "label1";
	public static final String COM_EXPERIENCEUPGRADE_LABEL2 = "label2";
	public static final String COM_EXPERIENCEUPGRADE_LABEL3 = "label3";
	public static final String COM_EXPERIENCEUPGRADE_LABEL4 = "label4";
	public static final String COM_EXPERIENCEUPGRADE_LABEL5 = "label5";
	public static final String COM_EXPERIENCEUPGRADE_LABEL6 = "label6";
	/**
	 * After label6 the numbering jumps to label67, label68 and label69. Only these ten label keys
	 * are defined for this layout.
	 */
	public static final String COM_EXPERIENCEUPGRADE_LABEL67 = "label67";
	public static final String COM_EXPERIENCEUPGRADE_LABEL68 = "label68";
	public static final String COM_EXPERIENCEUPGRADE_LABEL69 = "label69";
	public static final String COM_EXPERIENCEUPGRADE_BTN_OK = "btn_ok";
	public static final String COM_EXPERIENCEUPGRADE_BTN_EXIT = "btn_exit";

	/**
	 * zhuangshi indices run without gaps from 0 to 60.
	 */
	public static final short ANIMATION_zhuangshi_mu_left = 0;
	public static final short ANIMATION_zhuangshi_mu_mid = 1;
	public static final short ANIMATION_zhuangshi_mu_right = 2;
	public static final short ANIMATION_zhuangshi_mu_up = 3;
	/**
	 * down is 5 and zhong is 4, the opposite of the order on the lines. In the tie group that
	 * follows, zhong is 10 and down is 11.
	 */
	public static final short ANIMATION_zhuangshi_mu_down = 5;
	public static final short ANIMATION_zhuangshi_mu_zhong = 4;
	public static final short ANIMATION_zhuangshi_tie_left = 6;
	public static final short ANIMATION_zhuangshi_tie_mid = 7;
	public static final short ANIMATION_zhuangshi_tie_right = 8;
	public static final short ANIMATION_zhuangshi_tie_up = 9;
	public static final short ANIMATION_zhuangshi_tie_zhong = 10;
	public static final short ANIMATION_zhuangshi_tie_down = 11;
	/**
	 * left1 and mid1 come before left2 and mid2, and a single right follows at 16.
	 */
	public static final short ANIMATION_zhuangshi_qiang_left1 = 12;
	public static final short ANIMATION_zhuangshi_qiang_mid1 = 13;
	public static final short ANIMATION_zhuangshi_qiang_left2 = 14;
	public static final short ANIMATION_zhuangshi_qiang_mid2 = 15;
	public static final short ANIMATION_zhuangshi_qiang_right = 16;
	public static final short ANIMATION_zhuangshi_qiang_up = 17;
	public static final short ANIMATION_zhuangshi_qiang_down = 18;

	public static final short ANIMATION_zhuangshi_shuzhi_1 = 19;
	public static final short ANIMATION_zhuangshi_shuzhi_2 = 20;
	public static final short ANIMATION_zhuangshi_shuzhi_3 = 21;

	public static final short ANIMATION_zhuangshi_shuzhi_4 = 22;
	public static final short ANIMATION_zhuangshi_shengzi_1 = 23;
	public static final short ANIMATION_zhuangshi_shengzi_2 = 24;
	public static final short ANIMATION_zhuangshi_shengzi_3 = 25;
	public static final short ANIMATION_zhuangshi_lvye_1 = 26;
	public static final short ANIMATION_zhuangshi_lvye_2 = 27;
	public static final short ANIMATION_zhuangshi_lvye_3 = 28;
	public static final short ANIMATION_zhuangshi_lvye_4 = 29;
	public static final short ANIMATION_zhuangshi_lvye_5 = 30;
	public static final short ANIMATION_zhuangshi_huangye_1 = 31;
	public static final short ANIMATION_zhuangshi_huangye_2 = 32;
	public static final short ANIMATION_zhuangshi_huangye_3 = 33;
	public static final short ANIMATION_zhuangshi_dingzi_1 = 34;
	public static final short ANIMATION_zhuangshi_dingzi_2 = 35;
	public static final short ANIMATION_zhuangshi_dingzi_3 = 36;
	public static final short ANIMATION_zhuangshi_dingzi_4 = 37;
	public static final short ANIMATION_zhuangshi_suiqiang = 38;
	public static final short ANIMATION_zhuangshi_niaowo = 39;
	public static final short ANIMATION_zhuangshi_tizi_1 = 40;
	public static final short ANIMATION_zhuangshi_tizi_2 = 41;
	public static final short ANIMATION_zhuangshi_tizi_3 = 42;
	public static final short ANIMATION_zhuangshi_tizi_4 = 43;
	public static final short ANIMATION_zhuangshi_yuanmu_1 = 44;
	public static final short ANIMATION_zhuangshi_yuanmu_2 = 45;
	public static final short ANIMATION_zhuangshi_mutiao_1 = 46;
	public static final short ANIMATION_zhuangshi_mutiao_2 = 47;
	public static final short ANIMATION_zhuangshi_lun = 48;
	public static final short ANIMATION_zhuangshi_mogu_1 = 49;
	public static final short ANIMATION_zhuangshi_mogu_2 = 50;
	public static final short ANIMATION_zhuangshi_caodi_1 = 51;
	public static final short ANIMATION_zhuangshi_caodi_2 = 52;

	public static final short ANIMATION_zhuangshi_qingtai_1 = 53;
	public static final short ANIMATION_zhuangshi_qingtai_2 = 54;
	public static final short ANIMATION_zhuangshi_qingtai_3 = 55;
	public static final short ANIMATION_zhuangshi_jing_1 = 56;
	public static final short ANIMATION_zhuangshi_jing_2 = 57;
	public static final short ANIMATION_zhuangshi_jing_3 = 58;
	public static final short ANIMATION_zhuangshi_jing_4 = 59;
	public static final short ANIMATION_zhuangshi_wa = 60;
	public static final short ANIMATION_ui_splash_bgp = 0;
	public static final short ANIMATION_ui_splash_logo = 1;
	public static final short ANIMATION_strong_ui = 0;
	public static final short ANIMATION_strong_btn_qianwang = 1;
	public static final short ANIMATION_strong_tjian = 2;
	/**
	 * These continue the shangdian group from the top of the class, which uses 0 to 3, with 4 to
	 * 6. They must not clash with those earlier values.
	 */
	public static final short ANIMATION_shangdian_btn_yuan = 4;
	public static final short ANIMATION_shangdian_yuan_num = 5;
	public static final short ANIMATION_shangdian_chiyou = 6;
	/**
	 * teach1 to teach14 use 0 to 13, so each index is its number minus one. For example, teach5 is
	 * 4.
	 */
	public static final short ANIMATION_teach_teach1 = 0;
	public static final short ANIMATION_teach_teach2 = 1;
	public static final short ANIMATION_teach_teach3 = 2;
	public static final short ANIMATION_teach_teach4 = 3;
	public static final short ANIMATION_teach_teach5 = 4;
	public static final short ANIMATION_teach_teach6 = 5;
	public static final short ANIMATION_teach_teach7 = 6;
	public static final short ANIMATION_teach_teach8 = 7;
	public static final short ANIMATION_teach_teach9 = 8;
	public static final short ANIMATION_teach_teach10 = 9;
	public static final short ANIMATION_teach_teach11 = 10;
	public static final short ANIMATION_teach_teach12 = 11;
	public static final short ANIMATION_teach_teach13 = 12;
	public static final short ANIMATION_teach_teach14 = 13;
	public static final short ANIMATION_pk_result_pk_jiesuan = 0;
	public static final short ANIMATION_pk_result_r_num = 1;
	public static final short ANIMATION_pk_result_btn_jixu = 2;
	/**
	 * The xin_qizi indices 0 to 5 are counted separately from every other group.
	 */
	public static final short ANIMATION_xin_qizi_chongwu_ceng = 0;
	public static final short ANIMATION_xin_qizi_chongwu = 1;
	public static final short ANIMATION_xin_qizi_yaoshi = 2;
	public static final short ANIMATION_xin_qizi_bolizhao = 3;
	public static final short ANIMATION_xin_qizi_suo_kuai = 4;
	public static final short ANIMATION_xin_qizi_suo_lian = 5;
}
