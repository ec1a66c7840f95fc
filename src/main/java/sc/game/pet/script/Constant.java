package sc.game.pet.script;

/**
 * Holds only compile-time constants: animation index numbers grouped by the prefix after
 * ANIMATION_, with each group counting from 0 on its own, so the same number means different
 * animations in different groups. A value is only meaningful together with the group it was taken
 * from, and two constants from different groups must never be compared or swapped for each other.
 */
public final class Constant {
	/**************************************************************************
	 * Animation Index
	 **************************************************************************/
	public static final short ANIMATION_level_zanting  = 0;
	/**
	 * Values are short and the level group runs from 0 to 29 with no gaps. Appending a new entry
	 * means taking the next number, 30, so that no existing index changes meaning.
	 */
	public static final short ANIMATION_level_guanqia  = 1;
	public static final short ANIMATION_level_guanqia_num  = 2;
	public static final short ANIMATION_level_xingxing  = 3;
	public static final short ANIMATION_level_xingtiao  = 4;
	public static final short ANIMATION_level_bushu  = 5;
	public static final short ANIMATION_level_bushu_di  = 6;
	public static final short ANIMATION_level_bushu_num  = 7;
	public static final short ANIMATION_level_shijian  = 8;
	public static final short ANIMATION_level_maohao  = 9;
	public static final short ANIMATION_level_fenshu  = 10;
	public static final short ANIMATION_level_fenshu_num  = 11;
	public static final short ANIMATION_level_mubiao_touxiang  = 12;
	public static final short ANIMATION_level_mubiao_di  = 13;
	public static final short ANIMATION_level_mubiao_xiexian  = 14;
	public static final short ANIMATION_level_mubiao_num  = 15;
	public static final short ANIMATION_level_hundred  = 16;
	public static final short ANIMATION_level_xiaochu_num  = 17;
	public static final short ANIMATION_level_jinbi_lan  = 18;
	public static final short ANIMATION_level_jinbi_num  = 19;
	public static final short ANIMATION_level_jiahao  = 20;
	public static final short ANIMATION_level_jia_num  = 21;
	public static final short ANIMATION_level_jinbi_xh  = 22;
	public static final short ANIMATION_level_jinbi_xh_num  = 23;
	public static final short ANIMATION_level_big_jia  = 24;
	public static final short ANIMATION_level_big_jb_num  = 25;
	public static final short ANIMATION_level_wanmei_jinbi  = 26;
	public static final short ANIMATION_level_wanmei_jb_num  = 27;
	public static final short ANIMATION_level_caodi  = 28;
	public static final short ANIMATION_level_caodi_zawu  = 29;
	
	/**
	 * This group starts again at 0. exit has the same value as ANIMATION_level_zanting, but the
	 * two are unrelated because they belong to different groups.
	 */
	public static final short ANIMATION_nomal_exit  = 0;
	public static final short ANIMATION_nomal_crytalnum  = 1;
	public static final short ANIMATION_nomal_huinum  = 2;
	
	/**
	 * In this group the number after star equals the index, star0 to star9 giving 0 to 9. Code
	 * that computes the constant as star0 + n stays correct only for n from 0 to 9 and only while
	 * the numbering stays contiguous.
	 */
	public static final short ANIMATION_box_star0  = 0;
	public static final short ANIMATION_box_star1  = 1;
	public static final short ANIMATION_box_star2  = 2;
	public static final short ANIMATION_box_star3  = 3;
	public static final short ANIMATION_box_star4  = 4;
	public static final short ANIMATION_box_star5  = 5;
	public static final short ANIMATION_box_star6  = 6;
	public static final short ANIMATION_box_star7  = 7;
	public static final short ANIMATION_box_star8  = 8;
	public static final short ANIMATION_box_star9  = 9;
	

	/**
	 * Six entries numbered 0 to 5 with no gaps. The next free index is 6.
	 */
	public static final short ANIMATION_guoguanmubiao_fenshumb  = 0;
	public static final short ANIMATION_guoguanmubiao_miaomb  = 1;
	public static final short ANIMATION_guoguanmubiao_xiaochumb  = 2;
	public static final short ANIMATION_guoguanmubiao_shoujimb  = 3;
	public static final short ANIMATION_guoguanmubiao_numb  = 4;
	public static final short ANIMATION_guoguanmubiao_cha  = 5;
	
	/**
	 * Numbered 0 to 5. The liang and an entries come in pairs for help and about, each taking
	 * consecutive indices.
	 */
	public static final short ANIMATION_help_about_bzgy  = 0;
	public static final short ANIMATION_help_about_bzgy_1  = 1;
	public static final short ANIMATION_help_about_liang_help  = 2;
	public static final short ANIMATION_help_about_an_help  = 3;
	public static final short ANIMATION_help_about_liang_about  = 4;
	public static final short ANIMATION_help_about_an_about  = 5;
	
	/**
	 * Numbered 0 to 4 with no gaps.
	 */
	public static final short ANIMATION_chouj_zhuanp_cjzp  = 0;
	public static final short ANIMATION_chouj_zhuanp_di  = 1;
	public static final short ANIMATION_chouj_zhuanp_kuang  = 2;
	public static final short ANIMATION_chouj_zhuanp_btn  = 3;
	public static final short ANIMATION_chouj_zhuanp_zhuanpan_num  = 4;
	
	/**
	 * Numbered 0 to 8 with no gaps.
	 */
	public static final short ANIMATION_chengwei_ui  = 0;
	public static final short ANIMATION_chengwei_dikuang  = 1;
	public static final short ANIMATION_chengwei_xuanzhong  = 2;
	public static final short ANIMATION_chengwei_gou  = 3;
	public static final short ANIMATION_chengwei_chenghao  = 4;
	public static final short ANIMATION_chengwei_dengji_zi  = 5;
	public static final short ANIMATION_chengwei_num  = 6;
	public static final short ANIMATION_chengwei_fenshu  = 7;
	public static final short ANIMATION_chengwei_fen_num  = 8;
	
	/**
	 * Numbered 0 to 11 with no gaps. Both this group and help_about have a bzgy entry, and they
	 * hold different values, 9 here and 0 there.
	 */
	public static final short ANIMATION_fenmian_fmdt  = 0;
	public static final short ANIMATION_fenmian_zhuanpan  = 1;
	public static final short ANIMATION_fenmian_yonghu  = 2;
	public static final short ANIMATION_fenmian_duihuanma  = 3;
	public static final short ANIMATION_fenmian_shangcheng  = 4;
	public static final short ANIMATION_fenmian_vip  = 5;
	public static final short ANIMATION_fenmian_huodong  = 6;
	public static final short ANIMATION_fenmian_shezhi  = 7;
	public static final short ANIMATION_fenmian_yinyue  = 8;
	public static final short ANIMATION_fenmian_bzgy  = 9;
	public static final short ANIMATION_fenmian_gengduo  = 10;
	public static final short ANIMATION_fenmian_kefu  = 11;
	
	/**
	 * Numbered 0 to 2.
	 */
	public static final short ANIMATION_jd_jiesuan_ui  = 0;
	public static final short ANIMATION_jd_jiesuan_guan_num  = 1;
	public static final short ANIMATION_jd_jiesuan_btn  = 2;
	
	/**
	 * Numbered 0 to 13 with no gaps. zuanshi_num at 12 is declared before zuanshi at 13.
	 */
	public static final short ANIMATION_jd_paihang_ui  = 0;
	public static final short ANIMATION_jd_paihang_ui_1  = 1;
	public static final short ANIMATION_jd_paihang_ui_1_num  = 2;
	public static final short ANIMATION_jd_paihang_phang_liang  = 3;
	public static final short ANIMATION_jd_paihang_paihang_an  = 4;
	public static final short ANIMATION_jd_paihang_jiangli_liang  = 5;
	public static final short ANIMATION_jd_paihang_jiangli_an  = 6;
	public static final short ANIMATION_jd_paihang_ditu  = 7;
	public static final short ANIMATION_jd_paihang_xinxi  = 8;
	public static final short ANIMATION_jd_paihang_xinxi_num  = 9;
	public static final short ANIMATION_jd_paihang_paiming_num  = 10;
	public static final short ANIMATION_jd_paihang_fenshu_num  = 11;
	public static final short ANIMATION_jd_paihang_zuanshi_num  = 12;
	public static final short ANIMATION_jd_paihang_zuanshi  = 13;
	
	/**
	 * Numbered 0 to 9 with no gaps.
	 */
	public static final short ANIMATION_jinri_vip_jinri  = 0;
	public static final short ANIMATION_jinri_vip_btn_lingqu  = 1;
	public static final short ANIMATION_jinri_vip_btn_ylq  = 2;
	public static final short ANIMATION_jinri_vip_jinri2  = 3;
	public static final short ANIMATION_jinri_vip_di  = 4;
	public static final short ANIMATION_jinri_vip_shengji  = 5;
	public static final short ANIMATION_jinri_vip_maini  = 6;
	public static final short ANIMATION_jinri_vip_by  = 7;
	public static final short ANIMATION_jinri_vip_hj  = 8;
	public static final short ANIMATION_jinri_vip_zs  = 9;
	
	/**
	 * Numbered 0 to 11 with no gaps.
	 */
	public static final short ANIMATION_geren_center_geren_ui  = 0;
	public static final short ANIMATION_geren_center_xiugai  = 1;
	public static final short ANIMATION_geren_center_by_vip  = 2;
	public static final short ANIMATION_geren_center_hj_vip  = 3;
	public static final short ANIMATION_geren_center_zs_vip  = 4;
	public static final short ANIMATION_geren_center_zi_by  = 5;
	public static final short ANIMATION_geren_center_zi_hj  = 6;
	public static final short ANIMATION_geren_center_zi_zs  = 7;
	public static final short ANIMATION_geren_center_bt_shengji  = 8;
	public static final short ANIMATION_geren_center_btn_ysj  = 9;
	public static final short ANIMATION_geren_center_manji  = 10;
	public static final short ANIMATION_geren_center_dian  = 11;
	
	/**
	 * Numbered 0 to 11 with no gaps.
	 */
	public static final short ANIMATION_map_ditu_btn_num  = 0;
	public static final short ANIMATION_map_ditu_btn_heart  = 1;
	public static final short ANIMATION_map_ditu_heart_num  = 2;
	public static final short ANIMATION_map_ditu_btn_hui  = 3;
	public static final short ANIMATION_map_ditu_btn_zuanshi  = 4;
	public static final short ANIMATION_map_ditu_btn_time  = 5;
	public static final short ANIMATION_map_ditu_maohao  = 6;
	public static final short ANIMATION_map_ditu_time_num  = 7;
	public static final short ANIMATION_map_ditu_suo  = 8;
	public static final short ANIMATION_map_ditu_yun  = 9;
	public static final short ANIMATION_map_ditu_gengduo  = 10;
	public static final short ANIMATION_map_ditu_btn_duizhan  = 11;
	
	/**
	 * Numbered 0 to 8 with no gaps.
	 */
	public static final short ANIMATION_bigpk_ui_pk  = 0;
	public static final short ANIMATION_bigpk_qianse  = 1;
	public static final short ANIMATION_bigpk_shense  = 2;
	public static final short ANIMATION_bigpk_rank  = 3;
	public static final short ANIMATION_bigpk_rank_num  = 4;
	public static final short ANIMATION_bigpk_btn_kaishi  = 5;
	public static final short ANIMATION_bigpk_jiangbei  = 6;
	public static final short ANIMATION_bigpk_num  = 7;
	public static final short ANIMATION_bigpk_mes_num  = 8;
	
	/**
	 * Numbered 0 to 1.
	 */
	public static final short ANIMATION_duizhan_tishi_ui  = 0;
	public static final short ANIMATION_duizhan_tishi_btn  = 1;
	
	/**
	 * Numbered 0 to 4 with no gaps.
	 */
	public static final short ANIMATION_dantiao_result_chenggong  = 0;
	public static final short ANIMATION_dantiao_result_jifen  = 1;
	public static final short ANIMATION_dantiao_result_ditiao  = 2;
	public static final short ANIMATION_dantiao_result_jixu  = 3;
	public static final short ANIMATION_dantiao_result_shibai  = 4;
	
	/**
	 * Numbered 0 to 9 with no gaps.
	 */
	public static final short ANIMATION_dantiaowang_dtw_ui  = 0;
	public static final short ANIMATION_dantiaowang_rank  = 1;
	public static final short ANIMATION_dantiaowang_btn_shuaxin  = 2;
	public static final short ANIMATION_dantiaowang_btn_kaishi  = 3;
	public static final short ANIMATION_dantiaowang_jianying  = 4;
	public static final short ANIMATION_dantiaowang_by_vip  = 5;
	public static final short ANIMATION_dantiaowang_hj_vip  = 6;
	public static final short ANIMATION_dantiaowang_zs_vip  = 7;
	public static final short ANIMATION_dantiaowang_xin  = 8;
	public static final short ANIMATION_dantiaowang_mes_num  = 9;
	
	/**
	 * Numbered 0 to 6 with no gaps.
	 */
	public static final short ANIMATION_duizhanmodel_dzms  = 0;
	public static final short ANIMATION_duizhanmodel_btn_enter  = 1;
	public static final short ANIMATION_duizhanmodel_btn_zuanshilan  = 2;
	public static final short ANIMATION_duizhanmodel_btn_mes  = 3;
	public static final short ANIMATION_duizhanmodel_zaixian_num  = 4;
	public static final short ANIMATION_duizhanmodel_mes_num  = 5;
	public static final short ANIMATION_duizhanmodel_zuanshi_num  = 6;
	
	/**
	 * Numbered 0 to 2.
	 */
	public static final short ANIMATION_loading_ld  = 0;
	public static final short ANIMATION_loading_dian  = 1;
	public static final short ANIMATION_loading_xiong  = 2;
	
	/**
	 * Numbered 0 to 23 with no gaps, making this the largest block apart from guanqia_ready and
	 * liti_ui. The next free index is 24.
	 */
	public static final short ANIMATION_baoxiang_ui_bxui  = 0;
	public static final short ANIMATION_baoxiang_ui_xingxing  = 1;
	public static final short ANIMATION_baoxiang_ui_ge  = 2;
	public static final short ANIMATION_baoxiang_ui_tongguo  = 3;
	public static final short ANIMATION_baoxiang_ui_guan  = 4;
	public static final short ANIMATION_baoxiang_ui_fen  = 5;
	public static final short ANIMATION_baoxiang_ui_xingxing_pai  = 6;
	public static final short ANIMATION_baoxiang_ui_fen_pai  = 7;
	public static final short ANIMATION_baoxiang_ui_guan_pai  = 8;
	public static final short ANIMATION_baoxiang_ui_pai_num  = 9;
	public static final short ANIMATION_baoxiang_ui_cha  = 10;
	public static final short ANIMATION_baoxiang_ui_daoju_num  = 11;
	public static final short ANIMATION_baoxiang_ui_biaoti_guan  = 12;
	public static final short ANIMATION_baoxiang_ui_biaoti_num  = 13;
	public static final short ANIMATION_baoxiang_ui_btn_lingqu  = 14;
	public static final short ANIMATION_baoxiang_ui_btn_huise  = 15;
	public static final short ANIMATION_baoxiang_ui_btn_yongyou  = 16;
	public static final short ANIMATION_baoxiang_ui_zhadan  = 17;
	public static final short ANIMATION_baoxiang_ui_qiqiu  = 18;
	public static final short ANIMATION_baoxiang_ui_huojian  = 19;
	public static final short ANIMATION_baoxiang_ui_zuanshi  = 20;
	public static final short ANIMATION_baoxiang_ui_btn_yiyou  = 21;
	public static final short ANIMATION_baoxiang_ui_biaoshi  = 22;
	public static final short ANIMATION_baoxiang_ui_jiguan  = 23;

	/**
	 * Numbered 0 to 11 with no gaps.
	 */
	public static final short ANIMATION_animation_ui_btn_queding  = 0;
	public static final short ANIMATION_animation_ui_btn_xiaci  = 1;
	public static final short ANIMATION_animation_ui_btn_shengxue  = 2;
	public static final short ANIMATION_animation_ui_lv  = 3;
	public static final short ANIMATION_animation_ui_lv_num  = 4;
	public static final short ANIMATION_animation_ui_cha  = 5;
	public static final short ANIMATION_animation_ui_daoju_num  = 6;
	public static final short ANIMATION_animation_ui_daoju_di  = 7;
	public static final short ANIMATION_animation_ui_btn_lingqu  = 8;
	public static final short ANIMATION_animation_ui_jibai  = 9;
	public static final short ANIMATION_animation_ui_baifen  = 10;
	public static final short ANIMATION_animation_ui_baifen_num  = 11;

	public static final short ANIMATION_guanqia_ready_gqzb  = 0;
	public static final short ANIMATION_guanqia_ready_btn_shengji  = 1;
	public static final short ANIMATION_guanqia_ready_btn_kaishi  = 2;
	public static final short ANIMATION_guanqia_ready_xuanzhong  = 3;
	public static final short ANIMATION_guanqia_ready_zuoyou  = 4;
	public static final short ANIMATION_guanqia_ready_diguan1  = 5;
	public static final short ANIMATION_guanqia_ready_guan_number  = 6;
	public static final short ANIMATION_guanqia_ready_lv_num  = 7;
	public static final short ANIMATION_guanqia_ready_jt  = 8;
	public static final short ANIMATION_guanqia_ready_small_heart  = 9;
	public static final short ANIMATION_guanqia_ready_lvhou_num  = 10;
	public static final short ANIMATION_guanqia_ready_jiahao  = 11;
	/**
	 * In this group the numbers do not follow declaration order: indices 0 to 11 come first, then
	 * 17 to 33, and 12 to 16 are declared last in descending order. Every index from 0 to 33 is
	 * used exactly once. Check the full group for a free number before adding an entry, and do not
	 * renumber by position in the file.
	 */
	public static final short ANIMATION_guanqia_ready_guanqia_biaoshi  = 17;
	public static final short ANIMATION_guanqia_ready_huode  = 18;
	public static final short ANIMATION_guanqia_ready_fen  = 19;
	public static final short ANIMATION_guanqia_ready_miao  = 20;
	public static final short ANIMATION_guanqia_ready_xiaochug  = 21;
	public static final short ANIMATION_guanqia_ready_shoujig  = 22;
	public static final short ANIMATION_guanqia_ready_buqian  = 23;
	public static final short ANIMATION_guanqia_ready_miaoqian  = 24;
	public static final short ANIMATION_guanqia_ready_shiyong  = 25;
	public static final short ANIMATION_guanqia_ready_jiesuo_ui  = 26;
	public static final short ANIMATION_guanqia_ready_btn_jiesuo  = 27;
	public static final short ANIMATION_guanqia_ready_btn_chuanguan  = 28;
	public static final short ANIMATION_guanqia_ready_btn_bianqiang  = 29;
	public static final short ANIMATION_guanqia_ready_tiaozhuan_ui  = 30;
	public static final short ANIMATION_guanqia_ready_btn_dsj  = 31;
	public static final short ANIMATION_guanqia_ready_btn_djs  = 32;
	public static final short ANIMATION_guanqia_ready_btn_manjiy  = 33;
	/**
	 * This entry and the four below fill indices 16 down to 12, closing the gap left between
	 * jiahao at 11 and guanqia_biaoshi at 17.
	 */
	public static final short ANIMATION_guanqia_ready_xiafang_num  = 16;
	public static final short ANIMATION_guanqia_ready_daomeixong  = 15;
	public static final short ANIMATION_guanqia_ready_kulaka  = 14;
	public static final short ANIMATION_guanqia_ready_duoduo  = 13;
	public static final short ANIMATION_guanqia_ready_baifen  = 12;

	/**
	 * Numbered 0 to 26 with no gaps. Entries such as nei_down at 12 break the line1_ naming
	 * pattern but still keep the sequence unbroken.
	 */
	public static final short ANIMATION_liti_ui_red  = 0;
	public static final short ANIMATION_liti_ui_green  = 1;
	public static final short ANIMATION_liti_ui_purple  = 2;
	public static final short ANIMATION_liti_ui_yellow  = 3;
	public static final short ANIMATION_liti_ui_blue  = 4;
	public static final short ANIMATION_liti_ui_di_1  = 5;
	public static final short ANIMATION_liti_ui_map1_1  = 6;
	public static final short ANIMATION_liti_ui_map1_2  = 7;
	public static final short ANIMATION_liti_ui_map1_3  = 8;
	public static final short ANIMATION_liti_ui_map1_4  = 9;
	public static final short ANIMATION_liti_ui_line1_1  = 10;
	public static final short ANIMATION_liti_ui_line1_2  = 11;
	public static final short ANIMATION_liti_ui_nei_down  = 12;
	public static final short ANIMATION_liti_ui_line1_4  = 13;
	public static final short ANIMATION_liti_ui_map2_1  = 14;
	public static final short ANIMATION_liti_ui_map2_2  = 15;
	public static final short ANIMATION_liti_ui_nei_3  = 16;
	public static final short ANIMATION_liti_ui_nei_4  = 17;
	public static final short ANIMATION_liti_ui_bg  = 18;
	public static final short ANIMATION_liti_ui_map  = 19;
	public static final short ANIMATION_liti_ui_qiqiu  = 20;
	public static final short ANIMATION_liti_ui_huojian  = 21;
	public static final short ANIMATION_liti_ui_zhadan  = 22;
	public static final short ANIMATION_liti_ui_tiewang  = 23;
	public static final short ANIMATION_liti_ui_heikuai  = 24;
	public static final short ANIMATION_liti_ui_xiangzi  = 25;
	public static final short ANIMATION_liti_ui_xian  = 26;

	/**
	 * Here cupN has the index N - 1, so cup1 is 0 and cup5 is 4. Unlike box_starN, the number in
	 * the name and the index differ by one.
	 */
	public static final short ANIMATION_cup_cup1  = 0;
	public static final short ANIMATION_cup_cup2  = 1;
	public static final short ANIMATION_cup_cup3  = 2;
	public static final short ANIMATION_cup_cup4  = 3;
	public static final short ANIMATION_cup_cup5  = 4;

	/**
	 * Numbered 0 to 3.
	 */
	public static final short ANIMATION_buchong_tili_tili_ui  = 0;
	public static final short ANIMATION_buchong_tili_btn  = 1;
	public static final short ANIMATION_buchong_tili_jiantou  = 2;
	public static final short ANIMATION_buchong_tili_xin  = 3;

	/**
	 * Numbered 0 to 3.
	 */
	public static final short ANIMATION_daojubuchong_djbc  = 0;
	public static final short ANIMATION_daojubuchong_btn  = 1;
	public static final short ANIMATION_daojubuchong_di  = 2;
	public static final short ANIMATION_daojubuchong_num  = 3;

	/**
	 * Numbered 0 to 13 with no gaps.
	 */
	public static final short ANIMATION_guanqia_cg_guanqiacg  = 0;
	public static final short ANIMATION_guanqia_cg_btn_chongwan  = 1;
	public static final short ANIMATION_guanqia_cg_btn_xyg  = 2;
	public static final short ANIMATION_guanqia_cg_guanqia  = 3;
	public static final short ANIMATION_guanqia_cg_guanqia_num  = 4;
	public static final short ANIMATION_guanqia_cg_mubiao  = 5;
	public static final short ANIMATION_guanqia_cg_fenshu  = 6;
	public static final short ANIMATION_guanqia_cg_num  = 7;
	public static final short ANIMATION_guanqia_cg_xiexian  = 8;
	public static final short ANIMATION_guanqia_cg_gou  = 9;
	public static final short ANIMATION_guanqia_cg_sanxing  = 10;
	public static final short ANIMATION_guanqia_cg_sanxing_ui  = 11;
	public static final short ANIMATION_guanqia_cg_btn_lingqu  = 12;
	public static final short ANIMATION_guanqia_cg_btn_yilingqu  = 13;

	/**
	 * Numbered 0 to 2.
	 */
	public static final short ANIMATION_guanqia_sb_gqsb  = 0;
	public static final short ANIMATION_guanqia_sb_btn_cw  = 1;
	public static final short ANIMATION_guanqia_sb_chahao  = 2;
	                                                
	/**
	 * Every map group has the single index 0, so all eight constants are equal. Code that needs to
	 * know which map it is on cannot rely on these values and must keep that distinction some
	 * other way.
	 */
	public static final short ANIMATION_map1_tu  = 0;
	public static final short ANIMATION_map2_tu  = 0;
	public static final short ANIMATION_map3_tu  = 0;
	public static final short ANIMATION_map4_tu  = 0;
	public static final short ANIMATION_map5_tu  = 0;
	public static final short ANIMATION_map6_tu  = 0;
	public static final short ANIMATION_map7_tu  = 0;
	public static final short ANIMATION_map8_tu  = 0;

	/**
	 * Numbered 0 to 4 with no gaps.
	 */
	public static final short ANIMATION_jd_rukou_ui  = 0;
	public static final short ANIMATION_jd_rukou_yuyantiao  = 1;
	public static final short ANIMATION_jd_rukou_btn_new  = 2;
	public static final short ANIMATION_jd_rukou_btn_jx  = 3;
	public static final short ANIMATION_jd_rukou_btn_ph  = 4;
	
	/**
	 * Numbered 0 to 21 with no gaps. The next free index is 22.
	 */
	public static final short ANIMATION_jd_dz_mubiaofen  = 0;
	public static final short ANIMATION_jd_dz_mbf_num  = 1;
	public static final short ANIMATION_jd_dz_zuigao  = 2;
	public static final short ANIMATION_jd_dz_defen  = 3;
	public static final short ANIMATION_jd_dz_defen_num  = 4;
	public static final short ANIMATION_jd_dz_jumubiao  = 5;
	public static final short ANIMATION_jd_dz_chaomubiao  = 6;
	public static final short ANIMATION_jd_dz_jl_cc_num  = 7;
	public static final short ANIMATION_jd_dz_di_1  = 8;
	public static final short ANIMATION_jd_dz_di_2  = 9;
	public static final short ANIMATION_jd_dz_di_1guan  = 10;
	public static final short ANIMATION_jd_dz_diguan_num  = 11;
	public static final short ANIMATION_jd_dz_guanqia  = 12;
	public static final short ANIMATION_jd_dz_guanqia_num  = 13;
	public static final short ANIMATION_jd_dz_mubiaofenshu  = 14;
	public static final short ANIMATION_jd_dz_mbfs_num  = 15;
	public static final short ANIMATION_jd_dz_lianxiao  = 16;
	public static final short ANIMATION_jd_dz_lianxiao_num  = 17;
	public static final short ANIMATION_jd_dz_shengyu  = 18;
	public static final short ANIMATION_jd_dz_shenyu_num  = 19;
	public static final short ANIMATION_jd_dz_jiangli  = 20;
	public static final short ANIMATION_jd_dz_bg  = 21;
}
