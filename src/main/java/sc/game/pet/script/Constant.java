/*
 * Collects the game's fixed identifiers into one class of static constants, so other code can name
 * a screen, an element or an animation entry instead of writing a bare literal. There are four
 * kinds. Short ANIMATION_ indices restart at 0 in each named group. Int CODE_ values run from 1 to
 * 75 with no value repeated. String COM_ keys name a screen or one of its elements. Byte FORM_
 * numbers run from 1 to 49. Every field is a compile-time constant, so javac copies its value into
 * each class that reads it; a changed value takes effect there only after that class is
 * recompiled. The class holds no run-time state and needs no call order.
 */
package sc.game.pet.script;

/**
 * Declared final and given only static members, so every value is read through the class name, as
 * in Constant.FORM_MAIN, and never through an instance.
 */
public final class Constant {
	/**************************************************************************
	 * Animation Index
	 **************************************************************************/
	public static final short ANIMATION_level_zanting  = 0;
	/**
	 * The level group starts at 0 on the line above and runs without a gap to 29. It therefore
	 * holds 30 indices, and its highest value plus one gives its size. A new level entry takes 30
	 * if the run is to stay gap-free and each level name is to keep its own value.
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
	 * A separate index space from the level group. Its 0, 1 and 2 equal the first three level
	 * indices, so a short read from this group means something only next to the nomal names, and
	 * comparing it with a level constant compares bare numbers.
	 */
	public static final short ANIMATION_nomal_exit  = 0;
	public static final short ANIMATION_nomal_crytalnum  = 1;
	public static final short ANIMATION_nomal_huinum  = 2;
	
	/**
	 * Ten consecutive indices whose value equals the digit in the name, so ANIMATION_box_star0 + n
	 * gives the entry for any n from 0 to 9. For example, n = 4 gives 4, the value of
	 * ANIMATION_box_star4; n = 10 would fall outside the group.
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
	 * Six indices, 0 to 5, in declaration order with no gaps. The numbering is independent of
	 * every other ANIMATION_ group, even those with similar words in their names.
	 */
	public static final short ANIMATION_guoguanmubiao_fenshumb  = 0;
	public static final short ANIMATION_guoguanmubiao_miaomb  = 1;
	public static final short ANIMATION_guoguanmubiao_xiaochumb  = 2;
	public static final short ANIMATION_guoguanmubiao_shoujimb  = 3;
	public static final short ANIMATION_guoguanmubiao_numb  = 4;
	public static final short ANIMATION_guoguanmubiao_cha  = 5;
	
	/**
	 * The help_about group runs 0 to 5. After the two bzgy entries at 0 and 1 come pairs whose
	 * names differ only by liang and an: 2 and 3 carry the help suffix, 4 and 5 the about suffix.
	 * Within each pair the liang name has the even value.
	 */
	public static final short ANIMATION_help_about_bzgy  = 0;
	public static final short ANIMATION_help_about_bzgy_1  = 1;
	public static final short ANIMATION_help_about_liang_help  = 2;
	public static final short ANIMATION_help_about_an_help  = 3;
	public static final short ANIMATION_help_about_liang_about  = 4;
	public static final short ANIMATION_help_about_an_about  = 5;
	
	/**
	 * Five indices, 0 to 4, with the zhuanpan_num entry last. The group shares no values by
	 * meaning with the fenmian group's zhuanpan entry further down, which is 1 in its own space.
	 */
	public static final short ANIMATION_chouj_zhuanp_cjzp  = 0;
	public static final short ANIMATION_chouj_zhuanp_di  = 1;
	public static final short ANIMATION_chouj_zhuanp_kuang  = 2;
	public static final short ANIMATION_chouj_zhuanp_btn  = 3;
	public static final short ANIMATION_chouj_zhuanp_zhuanpan_num  = 4;
	
	/**
	 * Nine indices, 0 to 8, in declaration order. The two number entries, num at 6 and fen_num at
	 * 8, each sit directly after the entry whose name they extend, except that fenshu at 7 comes
	 * between num and fen_num.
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
	 * Twelve indices, 0 to 11, one per name and no gaps, so the group's size is 12. Appending an
	 * entry means taking 12.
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
	 * Three indices, 0 to 2. The jd_jiesuan and jd_paihang groups both begin at 0 although their
	 * names share the jd_ prefix, so the prefix alone does not make one index space.
	 */
	public static final short ANIMATION_jd_jiesuan_ui  = 0;
	public static final short ANIMATION_jd_jiesuan_guan_num  = 1;
	public static final short ANIMATION_jd_jiesuan_btn  = 2;
	
	/**
	 * Fourteen indices, 0 to 13. The entry for zuanshi_num is numbered one below plain zuanshi,
	 * the reverse of the order used by most other num pairs in this file.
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
	/**
	 * Ends the jd_paihang run at 13, so the next free index in this group is 14.
	 */
	public static final short ANIMATION_jd_paihang_zuanshi  = 13;
	
	/**
	 * Ten indices, 0 to 9. The by, hj and zs suffixes also appear in the geren_center group at 2
	 * to 4 and 5 to 7, and in the dantiaowang group at 5 to 7. The same suffix therefore maps to a
	 * different number in each group, and nothing converts one into another by value.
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
	 * Twelve indices, 0 to 11. The three *_vip names take 2, 3 and 4, and the three zi_ names take
	 * 5, 6 and 7, so the zi_ entry for a suffix is its vip entry plus 3. For example, zi_hj is 3 +
	 * 3 = 6.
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
	 * Twelve indices, 0 to 11, with no gaps. btn_duizhan was added last at 11, so a further entry
	 * takes 12.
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
	 * Nine indices, 0 to 8. The group has three number entries, rank_num, num and mes_num, at 4, 7
	 * and 8.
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
	 * Two indices, 0 and 1, the smallest group apart from the single-entry ones further down.
	 */
	public static final short ANIMATION_duizhan_tishi_ui  = 0;
	public static final short ANIMATION_duizhan_tishi_btn  = 1;
	
	/**
	 * Five indices, 0 to 4. Both outcome names sit at the ends of the run, chenggong at 0 and
	 * shibai at 4, with the other three entries between them.
	 */
	public static final short ANIMATION_dantiao_result_chenggong  = 0;
	public static final short ANIMATION_dantiao_result_jifen  = 1;
	public static final short ANIMATION_dantiao_result_ditiao  = 2;
	public static final short ANIMATION_dantiao_result_jixu  = 3;
	public static final short ANIMATION_dantiao_result_shibai  = 4;
	
	/**
	 * Ten indices, 0 to 9. The three vip-tier names take 5, 6 and 7 here, which differ from the
	 * values the same suffixes take in the jinri_vip and geren_center groups.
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
	 * Seven indices, 0 to 6, with no gaps.
	 */
	public static final short ANIMATION_duizhanmodel_dzms  = 0;
	public static final short ANIMATION_duizhanmodel_btn_enter  = 1;
	public static final short ANIMATION_duizhanmodel_btn_zuanshilan  = 2;
	public static final short ANIMATION_duizhanmodel_btn_mes  = 3;
	public static final short ANIMATION_duizhanmodel_zaixian_num  = 4;
	public static final short ANIMATION_duizhanmodel_mes_num  = 5;
	public static final short ANIMATION_duizhanmodel_zuanshi_num  = 6;
	
	/**
	 * Three indices, 0 to 2.
	 */
	public static final short ANIMATION_loading_ld  = 0;
	public static final short ANIMATION_loading_dian  = 1;
	public static final short ANIMATION_loading_xiong  = 2;
	
	/**
	 * Twenty-four indices, 0 to 23, the largest group before the guanqia_ready one. Entries added
	 * late in the list, such as btn_yiyou at 21, still follow on without gaps.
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
	 * Twelve indices, 0 to 11. The prefix repeats the word animation, so the full constant name
	 * starts ANIMATION_animation_; the value space is still that of this group alone.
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

	/**
	 * The guanqia_ready group is not declared in value order. The lines hold 0 to 11, then 17 to
	 * 33, and the last five lines hold 16 down to 12. Sorted, the values run 0 to 33 with no gap
	 * and no repeat, 34 indices in all, so a new entry takes 34.
	 */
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
	 * The jump from 11 on the line above to 17 here is not a gap in the group, because 12 to 16
	 * are declared at the bottom of this block.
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
	 * Declared in descending order, 16, 15, 14, 13, 12. These five fill the hole left between
	 * jiahao at 11 and guanqia_biaoshi at 17, completing the run 0 to 33.
	 */
	public static final short ANIMATION_guanqia_ready_xiafang_num  = 16;
	public static final short ANIMATION_guanqia_ready_daomeixong  = 15;
	public static final short ANIMATION_guanqia_ready_kulaka  = 14;
	public static final short ANIMATION_guanqia_ready_duoduo  = 13;
	public static final short ANIMATION_guanqia_ready_baifen  = 12;

	/**
	 * Twenty-seven indices, 0 to 26. The five colour names take 0 to 4, and the map and line names
	 * that follow continue from 5 without restarting.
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
	 * Five indices where cupN equals N minus 1. For example, cup3 is 2, so the index for cup
	 * number n can be computed as ANIMATION_cup_cup1 + n - 1 for n from 1 to 5.
	 */
	public static final short ANIMATION_cup_cup1  = 0;
	public static final short ANIMATION_cup_cup2  = 1;
	public static final short ANIMATION_cup_cup3  = 2;
	public static final short ANIMATION_cup_cup4  = 3;
	public static final short ANIMATION_cup_cup5  = 4;

	/**
	 * Four indices, 0 to 3.
	 */
	public static final short ANIMATION_buchong_tili_tili_ui  = 0;
	public static final short ANIMATION_buchong_tili_btn  = 1;
	public static final short ANIMATION_buchong_tili_jiantou  = 2;
	public static final short ANIMATION_buchong_tili_xin  = 3;

	/**
	 * Four indices, 0 to 3. The number entry is last at 3.
	 */
	public static final short ANIMATION_daojubuchong_djbc  = 0;
	public static final short ANIMATION_daojubuchong_btn  = 1;
	public static final short ANIMATION_daojubuchong_di  = 2;
	public static final short ANIMATION_daojubuchong_num  = 3;

	/**
	 * Fourteen indices, 0 to 13. btn_lingqu and btn_yilingqu close the run at 12 and 13.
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
	 * Three indices, 0 to 2.
	 */
	public static final short ANIMATION_guanqia_sb_gqsb  = 0;
	public static final short ANIMATION_guanqia_sb_btn_cw  = 1;
	public static final short ANIMATION_guanqia_sb_chahao  = 2;
	                                                
	/**
	 * All eight map names hold 0, each being the only entry listed for its own map group. The
	 * value cannot tell them apart; only the constant name says which map is meant.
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
	 * Five indices, 0 to 4.
	 */
	public static final short ANIMATION_jd_rukou_ui  = 0;
	public static final short ANIMATION_jd_rukou_yuyantiao  = 1;
	public static final short ANIMATION_jd_rukou_btn_new  = 2;
	public static final short ANIMATION_jd_rukou_btn_jx  = 3;
	public static final short ANIMATION_jd_rukou_btn_ph  = 4;
	
	/**
	 * Twenty-two indices, 0 to 21, with no gaps. Where a name has a num partner, such as defen and
	 * defen_num, the num entry is the next value.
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

	// key值code
	public static final int CODE_BTN_EXIT = 1;
	/**
	 * CODE_ values are ints rather than shorts, and from the exit code at 1 through
	 * CODE_BTN_SHOP_5 at 75 every value is used exactly once. Unlike an animation index, a code
	 * alone identifies its name. No name here holds 0.
	 */
	public static final int CODE_BTN_OK = 2;
	/**
	 * The BTN_ codes are not evenly spaced: BTN_1 is 3, BTN_2 is 4, BTN_3 is 12, BTN_4 is 13 and
	 * BTN_5 is 32. Adding n to a base does not produce BTN_n, so each must be named directly.
	 */
	public static final int CODE_BTN_1 = 3;
	public static final int CODE_BTN_2 = 4;
	/**
	 * The three ACTOR_SHOW codes are 4 plus their digit, for example ACTOR_SHOW2 = 6.
	 */
	public static final int CODE_ACTOR_SHOW1 = 5;
	public static final int CODE_ACTOR_SHOW2 = 6;
	public static final int CODE_ACTOR_SHOW3 = 7;
	/**
	 * The four PROP_ codes are 7 plus their digit, for example PROP_3 = 7 + 3 = 10. They follow
	 * the ACTOR_SHOW codes directly.
	 */
	public static final int CODE_PROP_1 = 8;
	public static final int CODE_PROP_2 = 9;
	public static final int CODE_PROP_3 = 10;
	public static final int CODE_PROP_4 = 11;
	public static final int CODE_BTN_3 = 12;
	public static final int CODE_BTN_4 = 13;
	public static final int CODE_BTN_BATTLE = 14; // 开始游戏
	public static final int CODE_PLAY_PAUSE = 15; // 游戏中暂停,继续
	public static final int CODE_BRUSHBOX_CANCLE = 16;

	/**
	 * SELECT_n equals 16 + n for n from 1 to 5, so SELECT_1 is 17 and SELECT_5 is 21.
	 */
	public static final int CODE_BTN_SELECT_1 = 17;

	public static final int CODE_BTN_SELECT_2 = 18;
	public static final int CODE_BTN_SELECT_3 = 19;
	public static final int CODE_BTN_SELECT_4 = 20;
	public static final int CODE_BTN_SELECT_5 = 21;

	/**
	 * Code 22 follows SELECT_5 at 21 without a gap, so the numbering stays continuous across the
	 * blank lines that split this file visually.
	 */
	public static final int CODE_BTN_LUCK = 22; // 抽奖
	public static final int CODE_COLLECT_COINS = 23;
	/**
	 * BOX_n equals 23 + n for n from 1 to 8, so BOX_1 is 24 and BOX_8 is 31. CODE_BTN_5 then takes
	 * 32.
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
	 * These names carry no underscore before the digit and are a separate series from BTN_1 to
	 * BTN_5. BTN1 is 33 while BTN_1 is 3, so the two spellings must not be swapped. Here BTNn
	 * equals 32 + n for n from 1 to 9.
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

	/**
	 * Thirteen codes, 43 to 55, for names with the MAIN_ prefix. CODE_MAIN_CHALLENAGE, an int, and
	 * COM_MAIN_CHALLENAGE, a String further down, share a suffix but not a type, so neither can
	 * stand in for the other.
	 */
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

	/**
	 * Codes 56, 57 and 58 are single names, each separated by a blank line, continuing the run
	 * with no gap.
	 */
	public static final int CODE_LEVEL = 56;

	public static final int CODE_PERSON_CHECK = 57;

	public static final int CODE_SIGN = 58;

	/**
	 * FRUITn equals 58 + n for n from 1 to 6, so FRUIT1 is 59 and FRUIT6 is 64.
	 */
	public static final int CODE_BTN_FRUIT1 = 59;
	public static final int CODE_BTN_FRUIT2 = 60;
	public static final int CODE_BTN_FRUIT3 = 61;
	public static final int CODE_BTN_FRUIT4 = 62;
	public static final int CODE_BTN_FRUIT5 = 63;
	public static final int CODE_BTN_FRUIT6 = 64;
	/**
	 * HEAD_n equals 64 + n for n from 1 to 6, so HEAD_6 is 70.
	 */
	public static final int CODE_BTN_HEAD_1 = 65;
	public static final int CODE_BTN_HEAD_2 = 66;
	public static final int CODE_BTN_HEAD_3 = 67;
	public static final int CODE_BTN_HEAD_4 = 68;
	public static final int CODE_BTN_HEAD_5 = 69;
	public static final int CODE_BTN_HEAD_6 = 70;
	/**
	 * SHOP_n equals 70 + n for n from 1 to 5. SHOP_5 at 75 is the highest code in the file, so a
	 * new code takes 76 if the run is to stay unique.
	 */
	public static final int CODE_BTN_SHOP_1 = 71;
	public static final int CODE_BTN_SHOP_2 = 72;
	public static final int CODE_BTN_SHOP_3 = 73;
	public static final int CODE_BTN_SHOP_4 = 74;
	public static final int CODE_BTN_SHOP_5 = 75;

	/**
	 * The shangdian group is split. zeng at 1 is declared before shop at 0, and the group
	 * continues with btn_yuan at 4, yuan_num at 5 and chiyou at 6 further down, giving 0 to 6 with
	 * no gaps when both blocks are read together.
	 */
	public static final short ANIMATION_shangdian_zeng = 1;
	public static final short ANIMATION_shangdian_shop = 0;
	public static final short ANIMATION_shangdian_zuanshi = 2;
	public static final short ANIMATION_shangdian_zuanshi_num = 3;
	/**
	 * Five indices, 0 to 4, for the youhui_lb names.
	 */
	public static final short ANIMATION_youhui_lb_youhui = 0;
	public static final short ANIMATION_youhui_lb_zeng = 1;
	public static final short ANIMATION_youhui_lb_zs_num = 2;
	public static final short ANIMATION_youhui_lb_btn_buy = 3;
	public static final short ANIMATION_youhui_lb_big_num = 4;
	/**
	 * Six indices, 0 to 5. The two tiaojian names take 4 and 5, with the num entry second.
	 */
	public static final short ANIMATION_zhanghao_ui = 0;
	public static final short ANIMATION_zhanghao_btn_chakan = 1;
	public static final short ANIMATION_zhanghao_btn_shengxue = 2;
	public static final short ANIMATION_zhanghao_jibie_num = 3;
	public static final short ANIMATION_zhanghao_tiaojian = 4;
	public static final short ANIMATION_zhanghao_tiaojian_num = 5;
	/**
	 * Four indices. person_vipN equals N for N from 1 to 3, and head holds 0.
	 */
	public static final short ANIMATION_person_head = 0;
	public static final short ANIMATION_person_vip1 = 1;
	public static final short ANIMATION_person_vip2 = 2;
	public static final short ANIMATION_person_vip3 = 3;
	/**
	 * Five indices, 0 to 4. They form an index space of their own, separate from
	 * ANIMATION_level_zanting, which is also 0, and from ANIMATION_tongyong_zanting, which is 1.
	 */
	public static final short ANIMATION_zanting_zanting = 0;
	public static final short ANIMATION_zanting_shouye = 1;
	public static final short ANIMATION_zanting_jixu = 2;
	public static final short ANIMATION_zanting_yinyue = 3;
	public static final short ANIMATION_zanting_ditu = 4;
	/**
	 * Four indices, 0 to 3.
	 */
	public static final short ANIMATION_wangluo_ts_wangluotishi = 0;
	public static final short ANIMATION_wangluo_ts_btn_chongshi = 1;
	public static final short ANIMATION_wangluo_ts_btn_yes = 2;
	public static final short ANIMATION_wangluo_ts_btn_no = 3;
	/**
	 * prop_propN equals N for N from 1 to 4, with prop_num at 0 and baoshi at 5, so the group
	 * covers 0 to 5.
	 */
	public static final short ANIMATION_prop_prop_num = 0;
	public static final short ANIMATION_prop_prop1 = 1;
	public static final short ANIMATION_prop_prop2 = 2;
	public static final short ANIMATION_prop_prop3 = 3;
	public static final short ANIMATION_prop_prop4 = 4;
	public static final short ANIMATION_prop_baoshi = 5;
	/**
	 * Two indices, 0 and 1.
	 */
	public static final short ANIMATION_pt_shibai_shibai_ui = 0;
	public static final short ANIMATION_pt_shibai_jixu = 1;
	/**
	 * Four indices, 0 to 3.
	 */
	public static final short ANIMATION_touxiangxiugai_xiugai = 0;
	public static final short ANIMATION_touxiangxiugai_btn_sure = 1;
	public static final short ANIMATION_touxiangxiugai_btn_guan = 2;
	public static final short ANIMATION_touxiangxiugai_xuanzhong = 3;
	/**
	 * The only entry of its group, at 0.
	 */
	public static final short ANIMATION_shurumingcheng_srmc = 0;
	/**
	 * Five indices, 0 to 4. The two tishi names take 0 and 1, and tishi2 is tishi1 plus 1.
	 */
	public static final short ANIMATION_shibai_tishi_tishi1 = 0;
	public static final short ANIMATION_shibai_tishi_tishi2 = 1;
	public static final short ANIMATION_shibai_tishi_btn_ljsy = 2;
	public static final short ANIMATION_shibai_tishi_btn_jx = 3;
	public static final short ANIMATION_shibai_tishi_num = 4;
	/**
	 * The names with the tongyong prefix do not form one run of distinct values. 0, 1 and 2 each
	 * belong to two names: 0 to jiesuan_num and target_pai, 1 to jiesuan_xiexian and zanting, 2 to
	 * jiesuan_chengwei and lan. The remaining names cover 3 to 21 once each, so comparing a
	 * tongyong value cannot tell the paired names apart.
	 */
	public static final short ANIMATION_tongyong_jiesuan_num = 0;
	public static final short ANIMATION_tongyong_jiesuan_xiexian = 1;
	public static final short ANIMATION_tongyong_jiesuan_chengwei = 2;
	/**
	 * Shares the value 2 with the jiesuan_chengwei entry on the line above. The names from here on
	 * continue the tongyong run upward from this 2.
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
	 * Declared before defen at 11 and defennum at 12 although its value is 13, so reading these
	 * lines in order does not give ascending values.
	 */
	public static final short ANIMATION_tongyong_chengwei = 13;
	public static final short ANIMATION_tongyong_defen = 11;
	public static final short ANIMATION_tongyong_defennum = 12;
	public static final short ANIMATION_tongyong_teach = 14;
	public static final short ANIMATION_tongyong_teach_num = 15;
	/**
	 * shuazi_fanhui holds 17 while shuazi_tiao, declared after the blank line, holds 16. The run
	 * 16, 17, 18 is complete but out of declaration order.
	 */
	public static final short ANIMATION_tongyong_shuazi_fanhui = 17;

	/**
	 * Fills 16, the value skipped between teach_num at 15 and shuazi_fanhui at 17.
	 */
	public static final short ANIMATION_tongyong_shuazi_tiao = 16;
	public static final short ANIMATION_tongyong_shuazi_zhishi = 18;
	public static final short ANIMATION_tongyong_zuanshi_xiaohao = 19;
	public static final short ANIMATION_tongyong_daojujiaobiao = 20;
	public static final short ANIMATION_tongyong_jiaobiao_num = 21;
	/**
	 * These two take 0 and 1 again, the values already held by jiesuan_num and jiesuan_xiexian at
	 * the top of this tongyong block.
	 */
	public static final short ANIMATION_tongyong_target_pai = 0;
	public static final short ANIMATION_tongyong_zanting = 1;

	/**
	 * These are String element keys, not indices. Each string in this ACTORSTRENG set is spelled
	 * the same as a COM_GAMESTART constant further down; "start_exit", for example, matches
	 * COM_GAMESTART_START_EXIT. String.equals therefore treats the two constants as one key.
	 */
	public static final String COM_ACTORSTRENG_START_EXIT = "start_exit";
	public static final String COM_ACTORSTRENG_NEEDCRYTAL = "needcrytal";
	public static final String COM_ACTORSTRENG_ACTOR1 = "actor1";
	public static final String COM_ACTORSTRENG_ACTOR2 = "actor2";
	public static final String COM_ACTORSTRENG_ACTOR3 = "actor3";
	public static final String COM_ACTORSTRENG_ACTORLEFT = "actorleft";
	public static final String COM_ACTORSTRENG_ACTORRIGHT = "actorright";
	/**
	 * The lv, score and col number keys exist for actor1 and actor2 only; there are no actor3
	 * counterparts. actor2 alone also has score_up and col_up keys.
	 */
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

	/**
	 * The element keys are declared before COM_ACTORLOCK, the screen-name key, two lines down.
	 * Constant order has no effect at run time, so the screen key need not come first.
	 */
	public static final String COM_ACTORLOCK_GIFT_CANCLE = "gift_cancle";
	public static final String COM_ACTORLOCK_ACTOR_LOCK = "actor_lock";

	/**
	 * Spelled "actorlock" with no separator, unlike the underscore-separated element keys above
	 * it.
	 */
	public static final String COM_ACTORLOCK = "actorlock";

	/**
	 * The btn_messagecancle, btn_ok and needcrytal strings recur unchanged in the BUYENERGY set
	 * below. A key read back as a string cannot show which of the two screens it was declared for.
	 */
	public static final String COM_BUYCOINS = "buycoins";
	public static final String COM_BUYCOINS_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_BUYCOINS_BTN_OK = "btn_ok";
	public static final String COM_BUYCOINS_LABEL_SONCOINS = "label_soncoins";
	public static final String COM_BUYCOINS_LABEL_BUYCOINS = "label_buycoins";
	public static final String COM_BUYCOINS_NEEDCRYTAL = "needcrytal";
	/**
	 * message_word is spelled the same as COM_GAMEMESSAGE_MESSAGE_WORD further down. energy and
	 * energy_num match the COM_GAMESELECT energy keys.
	 */
	public static final String COM_BUYENERGY = "buyenergy";
	public static final String COM_BUYENERGY_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_BUYENERGY_BTN_OK = "btn_ok";
	public static final String COM_BUYENERGY_MESSAGE_WORD = "message_word";
	public static final String COM_BUYENERGY_ENERGY = "energy";
	public static final String COM_BUYENERGY_ENERGY_NUM = "energy_num";
	public static final String COM_BUYENERGY_ENERGY1 = "energy1";
	public static final String COM_BUYENERGY_ENERGY_NUM1 = "energy_num1";
	public static final String COM_BUYENERGY_NEEDCRYTAL = "needcrytal";
	/**
	 * Each of the four props has a buy, num and label key built as "prop" + n + suffix, so for n =
	 * 3 the num key is "prop3_num". The same prop3_num spelling appears in the gameplay, gameform
	 * and gamelevelrelive sets.
	 */
	public static final String COM_BUYPROP = "buyprop";
	/**
	 * The cancel key here ends in a 1, unlike the btn_messagecancle keys of the buycoins and
	 * buyenergy sets, so the three are not interchangeable as strings.
	 */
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
	 * The screen key uses camelCase, "experienceUpgrade", and String comparison is case-sensitive,
	 * so an all-lower-case spelling would not match it.
	 */
	public static final String COM_EXPERIENCEUPGRADE = "experienceUpgrade";
	public static final String COM_EXPERIENCEUPGRADE_LABEL_LEVEL = "label_level";
	public static final String COM_EXPERIENCEUPGRADE_LABEL_LEVEL_NUM = "label_level_num";
	public static final String COM_EXPERIENCEUPGRADE_NUM1 = "num1";
	public static final String COM_EXPERIENCEUPGRADE_NUM2 = "num2";
	/**
	 * label0 to label6 run in sequence, then the next keys are label67, label68 and label69. A
	 * loop over "label" + i with i from 0 to 6 covers only the first seven.
	 */
	public static final String COM_EXPERIENCEUPGRADE_LABEL0 = "label0";
	public static final String COM_EXPERIENCEUPGRADE_LABEL1 = "label1";
	public static final String COM_EXPERIENCEUPGRADE_LABEL2 = "label2";
	public static final String COM_EXPERIENCEUPGRADE_LABEL3 = "label3";
	public static final String COM_EXPERIENCEUPGRADE_LABEL4 = "label4";
	public static final String COM_EXPERIENCEUPGRADE_LABEL5 = "label5";
	public static final String COM_EXPERIENCEUPGRADE_LABEL6 = "label6";
	/**
	 * Taken as strings these are separate keys, not continuations of the label0 to label6 series.
	 */
	public static final String COM_EXPERIENCEUPGRADE_LABEL67 = "label67";
	public static final String COM_EXPERIENCEUPGRADE_LABEL68 = "label68";
	public static final String COM_EXPERIENCEUPGRADE_LABEL69 = "label69";
	public static final String COM_EXPERIENCEUPGRADE_BTN_OK = "btn_ok";
	public static final String COM_EXPERIENCEUPGRADE_BTN_EXIT = "btn_exit";

	/**
	 * The zhuangshi group runs 0 to 60 with no gaps, 61 indices in all. Within the mu names, down
	 * at 5 is declared before zhong at 4, so declaration order and value order differ here.
	 */
	public static final short ANIMATION_zhuangshi_mu_left = 0;
	public static final short ANIMATION_zhuangshi_mu_mid = 1;
	public static final short ANIMATION_zhuangshi_mu_right = 2;
	public static final short ANIMATION_zhuangshi_mu_up = 3;
	/**
	 * Holds 5 although it is the fifth mu name; zhong, declared on the next line, holds 4.
	 */
	public static final short ANIMATION_zhuangshi_mu_down = 5;
	public static final short ANIMATION_zhuangshi_mu_zhong = 4;
	/**
	 * The tie names take 6 to 11 and the qiang names take 12 to 18, each continuing directly from
	 * the previous set.
	 */
	public static final short ANIMATION_zhuangshi_tie_left = 6;
	public static final short ANIMATION_zhuangshi_tie_mid = 7;
	public static final short ANIMATION_zhuangshi_tie_right = 8;
	public static final short ANIMATION_zhuangshi_tie_up = 9;
	public static final short ANIMATION_zhuangshi_tie_zhong = 10;
	public static final short ANIMATION_zhuangshi_tie_down = 11;
	/**
	 * The qiang set uses 1 and 2 as suffixes on left and mid only, so it has seven names across 12
	 * to 18 rather than the six of the mu and tie sets.
	 */
	public static final short ANIMATION_zhuangshi_qiang_left1 = 12;
	public static final short ANIMATION_zhuangshi_qiang_mid1 = 13;
	public static final short ANIMATION_zhuangshi_qiang_left2 = 14;
	public static final short ANIMATION_zhuangshi_qiang_mid2 = 15;
	public static final short ANIMATION_zhuangshi_qiang_right = 16;
	public static final short ANIMATION_zhuangshi_qiang_up = 17;
	public static final short ANIMATION_zhuangshi_qiang_down = 18;

	/**
	 * Numbering continues through the blank lines: shuzhi 1 to 4 take 19 to 22, and shengzi 1 to 3
	 * follow at 23.
	 */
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

	/**
	 * qingtai picks up at 53 after caodi_2 at 52, with the blank line above splitting only the
	 * listing, not the run.
	 */
	public static final short ANIMATION_zhuangshi_qingtai_1 = 53;
	public static final short ANIMATION_zhuangshi_qingtai_2 = 54;
	public static final short ANIMATION_zhuangshi_qingtai_3 = 55;
	public static final short ANIMATION_zhuangshi_jing_1 = 56;
	public static final short ANIMATION_zhuangshi_jing_2 = 57;
	public static final short ANIMATION_zhuangshi_jing_3 = 58;
	public static final short ANIMATION_zhuangshi_jing_4 = 59;
	/**
	 * Closes the zhuangshi run at 60, so the next free index in this group is 61.
	 */
	public static final short ANIMATION_zhuangshi_wa = 60;
	/**
	 * Two indices, 0 and 1, for the ui_splash names. This index space is separate from the
	 * COM_SPLASH screen key.
	 */
	public static final short ANIMATION_ui_splash_bgp = 0;
	public static final short ANIMATION_ui_splash_logo = 1;
	/**
	 * Three indices, 0 to 2.
	 */
	public static final short ANIMATION_strong_ui = 0;
	public static final short ANIMATION_strong_btn_qianwang = 1;
	public static final short ANIMATION_strong_tjian = 2;
	/**
	 * Continues the shangdian group from 0 to 3 declared earlier, filling 4, 5 and 6.
	 */
	public static final short ANIMATION_shangdian_btn_yuan = 4;
	public static final short ANIMATION_shangdian_yuan_num = 5;
	public static final short ANIMATION_shangdian_chiyou = 6;
	/**
	 * teachN equals N minus 1 for N from 1 to 14, so teach14 is 13 and the group covers 0 to 13.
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
	/**
	 * Three indices, 0 to 2.
	 */
	public static final short ANIMATION_pk_result_pk_jiesuan = 0;
	public static final short ANIMATION_pk_result_r_num = 1;
	public static final short ANIMATION_pk_result_btn_jixu = 2;
	/**
	 * Six indices, 0 to 5, the last ANIMATION_ group in the file.
	 */
	public static final short ANIMATION_xin_qizi_chongwu_ceng = 0;
	public static final short ANIMATION_xin_qizi_chongwu = 1;
	public static final short ANIMATION_xin_qizi_yaoshi = 2;
	public static final short ANIMATION_xin_qizi_bolizhao = 3;
	public static final short ANIMATION_xin_qizi_suo_kuai = 4;
	public static final short ANIMATION_xin_qizi_suo_lian = 5;

	/**
	 * Holds string keys for named elements on each screen, grouped by screen. Values repeat across
	 * screens (for example "label_back" and "player_exp"), so a key only identifies an element within
	 * its own screen. The constant name, not the string, tells screens apart.
	 */
    //------------------经验升级--------------------
    public static final String COM_EXPERIENCEUPGRADE_NUM3 = "num3";
    /**
     * num3 to num5 extend the num1 and num2 keys of the experienceUpgrade set declared earlier,
     * giving num1 to num5. The same strings also appear among the treasure_box_form num keys near
     * the end of the file.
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
    /**
     * player_exp and player_max_exp recur with the same spelling in the fight_rank_over,
     * gamelevelover, gamesettle and personinformation sets.
     */
    public static final String COM_FIGHT_PK_OVER_PLAYER_EXP = "player_exp";
    public static final String COM_FIGHT_PK_OVER_PLAYER_MAX_EXP = "player_max_exp";

    //奖励
    public static final String COM_FIGHT_PK_OVER_PK_OVER_REWARD = "pk_over_reward";

    //标签
    public static final String COM_FIGHT_PK_OVER_LABEL_BACK_EXP = "label_back_exp";
    /**
     * label1 and label2 below are the same strings as the experienceUpgrade label1 and label2 and
     * the treasure_box_form label1 and label2.
     */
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
    /**
     * Rival and self keys come in pairs built as "pk_over_" + side + "_" + field. For the score
     * field this gives "pk_over_rival_score" and "pk_over_self_score"; the name, vip, rank, img
     * and sex pairs follow the same pattern.
     */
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
     * Each score0 key is its score key with a trailing 0, a separate string from the score key
     * itself.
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
     * The screen-name key sits after all of its element keys. Order among constants does not
     * matter, so it can be read before or after them.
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
     * These three keys repeat the fight_pk_over spellings exactly, so only the constant name shows
     * which screen's element is meant.
     */
    public static final String COM_FIGHT_RANK_OVER_PLAYER_EXP = "player_exp";
    public static final String COM_FIGHT_RANK_OVER_PLAYER_MAX_EXP = "player_max_exp";

    //标签
    public static final String COM_FIGHT_RANK_OVER_LABEL_BACK_EXP = "label_back_exp";
    public static final String COM_FIGHT_RANK_OVER_LABEL_XIE = "label_xie";
    public static final String COM_FIGHT_RANK_OVER_LABEL_TOP  = "label_top";


    //玩家信息
    public static final String COM_FIGHT_RANK_OVER_LABEL_PLAYER_INFO = "label_player_info";
    /**
     * The four label_player_* keys here match those in the fight_pk_over, gamelevelover and
     * gamesettle sets letter for letter.
     */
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
     * Each person field has a plain key and a key with a trailing 0: name and name0, lv and lv0,
     * id and id0. Each pair is two distinct strings.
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
     * The cup field has three keys, center_rank_cup, cup0 and cup1, one more than the name, lv and
     * id fields.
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
     * Unlike every other key in the gamecenter set, this one has no "center_" prefix. It is
     * spelled the same as COM_GETREWARD_VIP_GRADE0.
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
     * gameexit_ok and gameexit_cancle are the only element keys of the gameexit screen.
     */
    public static final String COM_GAMEEXIT_GAMEEXIT_CANCLE = "gameexit_cancle";

    public static final String COM_GAMEEXIT = "gameexit";
    //------------------退出--------------------

    //------------------战斗--------------------
    //-----------------pk--------------------

    public static final String COM_GAMEFIGHT = "gamefight";

    /**
     * The pk screen key extends the gamefight screen key with "_pk", and the rank screen key
     * further down extends it with "_rank"; each is a separate string.
     */
    public static final String COM_GAMEFIGHT_PK = "gamefight_pk";

    //对手信息
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_IMG = "pk_rival_img";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_NAME = "pk_rival_name";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_VIP = "pk_rival_vip";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SUCCESS = "pk_rival_success";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SCORE = "pk_rival_score";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SEX = "pk_rival_sex";


    /**
     * Mixes case, upper-case VS between lower-case parts. Because comparison is case-sensitive,
     * "pk_vs0" would not match.
     */
    public static final String COM_GAMEFIGHT_PK_PK_VS0 = "pk_VS0";

    //列表
    public static final String COM_GAMEFIGHT_PK_PK_LIST = "pk_list";
    /**
     * pk_refash and pk_refush_word spell their middle part differently, so neither string can be
     * built from the other by adding a suffix.
     */
    public static final String COM_GAMEFIGHT_PK_PK_STAR = "pk_star";
    public static final String COM_GAMEFIGHT_PK_PK_REFASH = "pk_refash";
    public static final String COM_GAMEFIGHT_PK_PK_REFUSH_WORD = "pk_refush_word";

    //自己
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG = "pk_self_img";
    /**
     * img, img2 and img23 are three separate keys; the trailing digits are part of each string.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG2= "pk_self_img2";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG23= "pk_self_img23";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_NAME = "pk_self_name";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_VIP = "pk_self_vip";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SUCCESS = "pk_self_success";
    /**
     * title0 and title01 differ only by the final 1.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE0 = "pk_self_title0";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE01 = "pk_self_title01";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SCORE = "pk_self_score";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SEX = "pk_self_sex";


    public static final String COM_GAMEFIGHT_PK_PK_SELF_GRADE = "pk_self_grade";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_GRADE = "pk_rival_grade";

    //开战
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE = "pk_battle";
    /**
     * The cancel key declared below is written "PK_cancle", upper-case PK, while every other key
     * in this set is lower case. String comparison is case-sensitive, so "pk_cancle" does not
     * match it.
     */
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE_NUM = "pk_battle_num";

    //取消
    public static final String COM_GAMEFIGHT_PK_PK_CANCLE = "PK_cancle";

    //胜利
    public static final String COM_GAMEFIGHT_PK_SUCCESS = "pk_success";
    /**
     * pk_success_1 is a separate key from COM_GAMEFIGHT_PK_SUCCESS, differing by the "_1" suffix.
     */
    public static final String COM_GAMEFIGHT_PK_SUCCESS_1 = "pk_success_1";

    //------------------pk--------------------

    //------------------rank--------------------
    public static final String COM_GAMEFIGHT_RANK = "gamefight_rank";

    //列表与背景
    public static final String COM_GAMEFIGHT_RANK_LABEL_LISTVIEW = "label_listview";
    /**
     * Twenty keys built as "rank_back" + n for n from 1 to 20. For row 5 that gives "rank_back5".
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
     * Twenty keys built as "rank_num" + n for n from 1 to 20. The spacing around the equals sign
     * varies between lines, but the strings follow the pattern exactly.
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
     * The rank_personN keys are declared in three places. 1 and 10 to 18 are here, 2 appears after
     * the gameform keys, and 3 to 9, 19 and 20 follow rank_score20. Together they cover 1 to 20
     * once each.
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
     * rank_info1 to rank_info10 are spelled the same as the ten COM_GRADECHECK_RANK_INFO keys, so
     * String.equals cannot tell which screen's constant produced them.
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
     * Only three crytal keys exist, 1 to 3, against twenty keys in the other rank series.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL1 = "rank_crytal1";
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL2 = "rank_crytal2";
    public static final String COM_GAMEFIGHT_RANK_RANK_CRYTAL3 = "rank_crytal3";

    //冲榜
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE = "rank_battle";
    /**
     * rank_battle and rank_battle_num match the COM_PLAYERRANK_RANK_BATTLE keys near the end of
     * the file.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE_NUM = "rank_battle_num";

    //取消
    public static final String COM_GAMEFIGHT_RANK_RANK_CANCLE = "rank_cancle";

    //奖杯
    public static final String COM_GAMEFIGHT_RANK_CUP = "rank_cup";
    /**
     * rank_cup and rank_cup_1 are separate from the rank_person_cup series below, which carries
     * "person" in the string.
     */
    public static final String COM_GAMEFIGHT_RANK_CUP_1 = "rank_cup_1";





    //------------------rank--------------------

    //------------------main--------------------

    //玩家信息
    public static final String COM_GAMEFIGHT_FIGHT_PERSON_HEAD = "fight_person_head";
    /**
     * person_name here matches COM_GAMEPERSON_PERSON_NAME, so the same string names an element on
     * both screens.
     */
    public static final String COM_GAMEFIGHT_PERSON_CRYTAL = "person_crytal";
    public static final String COM_GAMEFIGHT_PERSON_CRYTALNUM = "person_crytalnum";
    public static final String COM_GAMEFIGHT_PERSON_NAME = "person_name";
    public static final String COM_GAMEFIGHT_PERSON_ID = "person_id";
    public static final String COM_GAMEFIGHT_PERSON_VIP = "person_vip";

    public static final String COM_GAMEFIGHT_PERSON_PK_NUM = "person_pk_num";
    public static final String COM_GAMEFIGHT_PERSON_RANK_NUM = "person_rank_num";

    //填入排名
    public static final String COM_GAMEFIGHT_PERSON_NAME_1 = "person_name_1";
    /**
     * These keys add "_1" to person_name and person_id, giving separate strings from the two keys
     * above.
     */
    public static final String COM_GAMEFIGHT_PERSON_ID_1 = "person_id_1";
    public static final String COM_GAMEFIGHT_PERSON_CUP_1 = "person_cup_1";
    /**
     * Mixed case, with EN in capitals. The pk and rank variants differ only in their last word.
     */
    public static final String COM_GAMEFIGHT_FIGHT_ENPK = "fight_ENpk";
    public static final String COM_GAMEFIGHT_FIGHT_ENRANK = "fight_ENrank";

    /**
     * fight_cancle, fight_battle1 and fight_battle_num are the last element keys before the
     * gameform block.
     */
    public static final String COM_GAMEFIGHT_FIGHT_CANCLE = "fight_cancle";
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE1 = "fight_battle1";
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE_NUM = "fight_battle_num";


    //------------------main--------------------

	public static final String COM_GAMEFORM="gameform";
	/**
	 * btn_pause and game_nomal match the COM_GAMEPLAY keys of the same suffix, so the gameform and
	 * gameplay sets share these strings.
	 */
	public static final String COM_GAMEFORM_BTN_PAUSE="btn_pause";//button
	public static final String COM_GAMEFORM_GAME_NOMAL="game_nomal";//label
	public static final String COM_GAMEFORM_GAME_FIGHT="game_fight";
	public static final String COM_GAMEFORM_GAME_TOP_LABEL="game_top_label";//label
	
	/**
	 * label1_back and label2_back continue further down with label3_back and label4_back, which
	 * are declared among the gameform keys after the gamehelp set.
	 */
	public static final String COM_GAMEFORM_LABEL1_BACK="label1_back";  //label
	public static final String COM_GAMEFORM_LABEL2_BACK="label2_back";  //label
	public static final String COM_GAMEFORM_DIS_TARGETSCORE="dis_targetscore"; //label
	public static final String COM_GAMEFORM_DIS_TARGETSCORENUM="dis_targetscorenum";
	public static final String COM_GAMEFORM_BESTSCORE="bestscore";
	public static final String COM_GAMEFORM_BESTSCORENUM="bestscorenum";
	
	/**
	 * fight_stage and fight_stagenum join the suffix with no separator, while clear_num and
	 * clear_fen use an underscore. Both spellings must be matched exactly.
	 */
	public static final String COM_GAMEFORM_FIGHT_STAGE="fight_stage";//label
	public static final String COM_GAMEFORM_FIGHT_STAGENUM="fight_stagenum";
	public static final String COM_GAMEFORM_CLEAR_SCORE="clear_score";
	public static final String COM_GAMEFORM_CLEAR_NUM="clear_num";
	public static final String COM_GAMEFORM_CLEAR_FEN="clear_fen";
	public static final String COM_GAMEFORM_CLEAR_CONTINUE="clear_continue";
	
	/**
	 * The brushBox keys use an upper-case B. Their five numbered strings and the cancel string are
	 * identical in the gameform and gameplay sets.
	 */
	public static final String COM_GAMEFORM_BRUSHBOX_1="brushBox_1";
	public static final String COM_GAMEFORM_BRUSHBOX_2="brushBox_2";
	public static final String COM_GAMEFORM_BRUSHBOX_3="brushBox_3";
	public static final String COM_GAMEFORM_BRUSHBOX_4="brushBox_4";
	public static final String COM_GAMEFORM_BRUSHBOX_5="brushBox_5";
	public static final String COM_GAMEFORM_BRUSHBOX_CANCLE="brushBox_cancle";
	
	/**
	 * After the gameform block the rank keys of the gamefight screen resume. rank_time and
	 * rank_time_1, further down, are two keys differing by "_1".
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_TIME="rank_time";    	 //time  rank
	public static final String COM_GAMEFIGHT_RANK_RANK_PERSON2="rank_person2";
	/**
	 * rank_score1 to rank_score20 are separate strings from rank_person_score1 to
	 * rank_person_score20 further down, even though both series carry a score field for rows 1 to
	 * 20.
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
	 * rank_star has no row number, unlike the per-row keys around it.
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
	 * Two cup series sit side by side. "rank_person_cup" + n and "rank_person_cup_" + n, for n
	 * from 1 to 20, differ only by the underscore, so row 3 has both "rank_person_cup3" and
	 * "rank_person_cup_3".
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
	 * The underscore series covers the same rows, 1 to 20, as the series above and keeps a
	 * separate key for each row.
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
	 * Spelled the same as COM_PLAYERRANK_RANK_TIME_1 near the end of the file.
	 */
	public static final String COM_GAMEFIGHT_RANK_RANK_TIME_1="rank_time_1"; 	 //time_1 rank
	public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI="rank_pipei";
	public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI_WORD="rank_pipei_word";
	
	
	/**
	 * With the success, sex, score and vip series below, each row from 1 to 20 has one key per
	 * field, built as "rank_person_" + field + row. For row 7 the name key is "rank_person_name7".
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
	 * Twenty keys built as "rank_person_success" + n.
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
	 * Twenty keys built as "rank_person_sex" + n.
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
	 * Twenty keys built as "rank_person_score" + n. These differ from the rank_scoreN series
	 * above, which lacks the "person_" part.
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
	 * Twenty keys built as "rank_person_vip" + n, the last per-row series of this screen.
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

	/**
	 * String constants used as UI component and resource identifiers in the game screens.
	 */
	public static final String COM_GAMEPLAY = "gameplay";// 主场景
	/**
	 * Most gameplay keys are spelled the same as gameform keys: btn_pause, level, level_num,
	 * player_grade, targetscore, the prop keys and the brushBox keys all appear in both sets.
	 */
	public static final String COM_GAMEPLAY_BTN_PAUSE = "btn_pause";
	public static final String COM_GAMEPLAY_TIME = "time";
	public static final String COM_GAMEPLAY_LABEL0 = "label0";
	public static final String COM_GAMEPLAY_TIME_MINUTE = "time_minute";
	/**
	 * time_minute and time_minute3 are separate strings, as are level_num and level_num2 further
	 * down.
	 */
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
	 * Each of the four props has five keys built as "prop" + n plus "", "_need", "_num",
	 * "_need_num" or "_top". The gameform set declares the same twenty strings.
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
	 * target_item_N ends with an upper-case N, so it is a different string from any lower-case
	 * spelling.
	 */
	public static final String COM_GAMEPLAY_TARGET_ITEM_N = "target_item_N";
	public static final String COM_GAMEPLAY_TARGET_ITEM_NUM = "target_item_num";
	public static final String COM_GAMEPLAY_TARGET_ITEM_XIAN = "target_item_xian";
	public static final String COM_GAMEPLAY_GAME_NOMAL = "game_nomal";
	public static final String COM_GAMEPLAY_DESTROY_ALL = "destroy_all";
	public static final String COM_GAMEPLAY_COLLECT_PROGRESS = "collect_progress";
	public static final String COM_GAMEPLAY_LABEL4_BACK = "label4_back";
	public static final String COM_GAMEPLAY_LABEL_BRUSHBOX = "label_brushBox";
	public static final String COM_GAMEPLAY_LABEL_COINS = "label_coins";
	public static final String COM_GAMEPLAY_LABEL_COINS_NUM = "label_coins_num";
	public static final String COM_GAMEPLAY_LABEL_TARGET_TREE = "label_target_tree";
	public static final String COM_GAMEPLAY_LABEL_BRUSHBOX_JIAN = "label_brushBox_jian";
	public static final String COM_GAMEPLAY_VIPADD = "vipadd";
	public static final String COM_GAMEPLAY_VIPADD_NUM = "vipadd_num";
	public static final String COM_GAMEPLAY_COLLECT_COINS = "collect_coins";
	/**
	 * The five brushBox keys are declared in the order 3, 1, 5, 4, 2. Their strings still cover 1
	 * to 5 once each.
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
	/**
	 * The title_ keys repeat step, time, targetscore and target_item with a "title_" prefix, so
	 * each is a separate string from its unprefixed counterpart.
	 */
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
	public static final String COM_GAMESELECT = "gameselect";// 选关场景
	/**
	 * energy and energy_num match the buyenergy keys of the same suffix.
	 */
	public static final String COM_GAMESELECT_ENERGY = "energy";
	public static final String COM_GAMESELECT_ENERGY_NUM = "energy_num";
	public static final String COM_GAMESELECT_CHALLENAGE = "challenage";
	/**
	 * The four levelcloud keys are taken as they stand. Their trailing digits do not form a series
	 * that a loop could produce.
	 */
	public static final String COM_GAMESELECT_LEVELCLOUD1 = "levelcloud1";
	public static final String COM_GAMESELECT_LEVELCLOUD2 = "levelcloud2";
	public static final String COM_GAMESELECT_LEVELCLOUD20 = "levelcloud20";
	public static final String COM_GAMESELECT_LEVELCLOUD201 = "levelcloud201";
	public static final String COM_GAMESELECT_LEVEL_LOCK = "level_lock";
	public static final String COM_GAMESELECT_BTN_CRYTAL = "btn_crytal";
	public static final String COM_GAMESELECT_CRYTALNUM = "crytalnum";
	public static final String COM_GAMESELECT_BTN_MONEYTREE = "btn_moneytree";
	/**
	 * Eight treasure_box keys, 1 to 8, built as "treasure_box" + n.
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
	 * The message_word key of this set has the same spelling as the buyenergy message_word key.
	 */
	public static final String COM_GAMEMESSAGE = "gamemessage";// 短信场景
	public static final String COM_GAMEMESSAGE_MESSAGE_REWARD = "message_reward";
	public static final String COM_GAMEMESSAGE_MESSAGE_WORD = "message_word";
	public static final String COM_GAMEMESSAGE_BTN_MESSAGECANCLE = "btn_messagecancle";
	public static final String COM_GAMEMESSAGE_BTN_MESSAGEOK = "btn_messageok";
	public static final String COM_GAMEMESSAGE_MESSAGE_ZEN = "message_zen";
	public static final String COM_GAMEMESSAGE_MESSAGE_GET = "message_get";
	/**
	 * gameover_continue and gameover_cancle repeat the screen word inside each key.
	 */
	public static final String COM_GAMEOVER = "gameover";// 失败场景
	public static final String COM_GAMEOVER_GAMEOVER_CONTINUE = "gameover_continue";
	public static final String COM_GAMEOVER_GAMEOVER_CANCLE = "gameover_cancle";
	public static final String COM_GAMEOVER_OVER_TIME = "over_time";
	public static final String COM_GAMEOVER_OVER_WORD = "over_word";
	/**
	 * person_name matches the gamefight main set's person_name. person_exit0, person_name_text and
	 * person_ok match the COM_PERSONHEAD keys.
	 */
	public static final String COM_GAMEPERSON = "gameperson";
	public static final String COM_GAMEPERSON_PERSON_CHANGEHEAD = "person_changehead";
	public static final String COM_GAMEPERSON_PERSON_EXIT0 = "person_exit0";
	public static final String COM_GAMEPERSON_PERSON_HEAD_TEXT = "person_head_text";
	public static final String COM_GAMEPERSON_PERSON_NAME = "person_name";
	public static final String COM_GAMEPERSON_PERSON_NAME_TEXT = "person_name_text";
	public static final String COM_GAMEPERSON_PERSON_OK = "person_ok";
	/**
	 * Nine of the ten label_* keys below are spelled as in the gamesettle and fight_rank_over
	 * sets; label_middle also appears in personinformation.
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
	/**
	 * Each of the three star items has a plain key and a "_light" key, for example "star_item2"
	 * and "star_item2_light".
	 */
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
	public static final String COM_GAMELEVELOVER_LEVEL = "level";
	public static final String COM_GAMELEVELOVER_LEVEL_NUM = "level_num";
	public static final String COM_GAMELEVELOVER_LEVEL_RESUME = "level_resume";
	public static final String COM_GAMELEVELOVER_LEVEL_NEXT = "level_next";
	/**
	 * leveloverexit0 and leveloverexit, two lines down, are separate keys. leveloverexit is also
	 * the spelling of COM_GAMESTRENG_LEVELOVEREXIT.
	 */
	public static final String COM_GAMELEVELOVER_LEVELOVEREXIT0 = "leveloverexit0";
	/**
	 * camelCase with an upper-case B, so comparison must use this exact spelling.
	 */
	public static final String COM_GAMELEVELOVER_REWARD3STARBTN = "reward3starBtn";
	public static final String COM_GAMELEVELOVER_LEVELOVEREXIT = "leveloverexit";
	public static final String COM_GAMELEVELOVER_ACTORSHOW = "actorshow";
	/**
	 * The help set has four prop keys and four prop word keys built as "prop" + n and "prop" + n +
	 * "_word". The prop strings match those of the gameplay, gameform and gamelevelrelive sets.
	 */
	public static final String COM_GAMEHELP = "gamehelp";
	public static final String COM_GAMEHELP_HELP_TITLE = "help_title";
	public static final String COM_GAMEHELP_ABOUT_TITLE = "about_title";
	public static final String COM_GAMEHELP_ABOUT_CHECK = "about_check";
	public static final String COM_GAMEHELP_ABOUT_WORD = "about_word";
	public static final String COM_GAMEHELP_HELP_CANCLE = "help_cancle";
	public static final String COM_GAMEHELP_HELP_CHECK = "help_check";
	public static final String COM_GAMEHELP_PROP1 = "prop1";
	public static final String COM_GAMEHELP_PROP1_WORD = "prop1_word";
	public static final String COM_GAMEHELP_PROP2 = "prop2";
	public static final String COM_GAMEHELP_PROP2_WORD = "prop2_word";
	public static final String COM_GAMEHELP_PROP3 = "prop3";
	public static final String COM_GAMEHELP_PROP3_WORD = "prop3_word";
	public static final String COM_GAMEHELP_PROP4 = "prop4";
	public static final String COM_GAMEHELP_PROP4_WORD = "prop4_word";
	/**
	 * Completes the gameform label1_back to label4_back series begun earlier in the file.
	 */
	public static final String COM_GAMEFORM_LABEL3_BACK = "label3_back";
	public static final String COM_GAMEFORM_LABEL4_BACK = "label4_back";
	public static final String COM_GAMEFORM_TITLE_LEVEL = "title_level";
	public static final String COM_GAMEFORM_TITLE_LEVEL_NUM = "title_level_num";
	public static final String COM_GAMEFORM_TITLE_TARGET = "title_target";
	public static final String COM_GAMEFORM_TITLE_TARGET_SCORE_NUM = "title_target_score_num";
	public static final String COM_GAMEFORM_LEVEL = "level";
	public static final String COM_GAMEFORM_LEVEL_NUM = "level_num";
	/**
	 * level_vip and level_vip_num appear only in the gameform set.
	 */
	public static final String COM_GAMEFORM_LEVEL_VIP = "level_vip";
	public static final String COM_GAMEFORM_LEVEL_VIP_NUM = "level_vip_num";
	public static final String COM_GAMEFORM_PLAYER_GRADE = "player_grade";
	public static final String COM_GAMEFORM_PLAYER_GRADE_NUM = "player_grade_num";
	public static final String COM_GAMEFORM_TARGETSCORE = "targetscore";
	public static final String COM_GAMEFORM_TARGETSCORENUM = "targetscorenum";
	/**
	 * The twenty prop keys here repeat the gameplay prop keys exactly, with the same five suffixes
	 * for each of the four props.
	 */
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
	/**
	 * rival_head, rival_score, rival_scorenum, rival_vip and rival_name are declared apart from
	 * one another, with the score keys between them.
	 */
	public static final String COM_GAMEFORM_RIVAL_HEAD = "rival_head";
	public static final String COM_GAMEFORM_RIVAL_SCORE = "rival_score";
	public static final String COM_GAMEFORM_RIVAL_SCORENUM = "rival_scorenum";
	public static final String COM_GAMEFORM_RIVAL_VIP = "rival_vip";
	public static final String COM_GAMEFORM_SCORE = "score";
	public static final String COM_GAMEFORM_SCORENUM = "scorenum";
	public static final String COM_GAMEFORM_LABEL_BRUSHBOX = "label_brushBox";
	public static final String COM_GAMEFORM_LABEL_BRUSHBOX_JIAN = "label_brushBox_jian";
	public static final String COM_GAMEFORM_RIVAL_NAME = "rival_name";
	/**
	 * level_last, level_reward and their num keys follow the "name" plus "name_num" pattern used
	 * throughout the file.
	 */
	public static final String COM_GAMEFORM_LEVEL_LAST = "level_last";
	public static final String COM_GAMEFORM_LEVEL_LAST_NUM = "level_last_num";
	public static final String COM_GAMEFORM_LEVEL_REWARD = "level_reward";
	public static final String COM_GAMEFORM_LEVEL_REWARD_NUM = "level_reward_num";
	public static final String COM_GAMEFORM_LEVEL_REMINESUCCESS = "level_reminesuccess";
	/**
	 * The gamesettle button key is plain "btn". Further gamesettle keys are declared after the
	 * gamelevelrelive set.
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
	 * Each of the four props has a plain, a num and a crytal key built as "prop" + n + suffix. The
	 * relive_prop_ keys take the same four numbers with an underscore before the digit.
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
	/**
	 * relive_prop_1 to relive_prop_4 use an underscore before the digit, unlike prop1 to prop4
	 * above.
	 */
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_1 = "relive_prop_1";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_2 = "relive_prop_2";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_3 = "relive_prop_3";
	public static final String COM_GAMELEVELRELIVE_RELIVE_PROP_4 = "relive_prop_4";
	/**
	 * The screen key "gamelevelrelive" and the element key "levelrelive" differ, so they are not
	 * interchangeable as strings.
	 */
	public static final String COM_GAMELEVELRELIVE_PETDIE = "petdie";
	public static final String COM_GAMELEVELRELIVE_LEVELRELIVE = "levelrelive";
	public static final String COM_GAMELEVELRELIVE_RELIVE_TIME = "relive_time";
	public static final String COM_GAMELEVELRELIVE_DESTROYNULL = "destroynull";
	public static final String COM_GAMELEVELRELIVE_RELIVEEXIT = "reliveexit";

	/**游戏结算界面**/
	public static final String COM_GAMESETTLE_SETTLE_OK = "settle_ok";	//确认
	/**
	 * Adds the max-exp and score keys to the gamesettle set declared earlier. player_max_exp
	 * matches the fight_pk_over and gamelevelover spellings.
	 */
	public static final String COM_GAMESETTLE_PLAYER_MAX_EXP = "player_max_exp";	//玩家经验
	public static final String COM_GAMESETTLE_SETTLE_SCORE = "settle_score";	//玩家分数
	
	/**
	 * The gradecheck continue key, continue2, has the same spelling as the continue keys of the
	 * levelpause and pause screens.
	 */
	public static final String COM_GRADECHECK = "gradecheck";	//关卡目标检测
	public static final String COM_GRADECHECK_CONTINUE2 = "continue2";	//继续游戏
	/**
	 * Each of the ten grades has five keys, "label_grade" + n and that key plus "_con", "_add",
	 * "_add_nm" or "_con_nm". For grade 4 the add key is "label_grade4_add".
	 */
	public static final String COM_GRADECHECK_LABEL_GRADE1 = "label_grade1";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE1_CON = "label_grade1_con";
	public static final String COM_GRADECHECK_LABEL_GRADE1_ADD = "label_grade1_add";
	public static final String COM_GRADECHECK_LABEL_GRADE1_ADD_NM = "label_grade1_add_nm";
	public static final String COM_GRADECHECK_LABEL_GRADE1_CON_NM = "label_grade1_con_nm";
	public static final String COM_GRADECHECK_LABEL_GRADE2 = "label_grade2";	//例子目标
	public static final String COM_GRADECHECK_LABEL_GRADE2_CON = "label_grade2_con";
	/**
	 * In grade 2 the add_nm key is declared before the add key. The five strings are still
	 * complete.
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
	 * rank_info1 to rank_info10 repeat the first ten gamefight rank info keys letter for letter.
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
	public static final String COM_GRADECHECK_LABEL_LISTVIEW = "label_listview";	
	
	/**
	 * Ten check keys built as "label_gou" + n for n from 1 to 10, one for each grade above.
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
	 * The actor1 and actor2 sets each have col, score and lv number keys. actor3 has only its
	 * actor and hao keys. Every string here also appears among the ACTORSTRENG keys near the top
	 * of the file.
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
	
	/**
	 * actor3 lacks the col, score and lv keys that actor1 and actor2 carry.
	 */
	public static final String COM_GAMESTART_ACTOR3 = "actor3";	//选择界面人物
	public static final String COM_GAMESTART_LABEL_HAO3 = "label_hao3";	//选择界面号
	
	/**
	 * Starts with an upper-case S, so "streng" would not match. The screen key "gamestreng"
	 * further down is all lower case.
	 */
	public static final String COM_GAMESTART_STRENG = "Streng";
	public static final String COM_GAMESTART_HEART = "heart";
	public static final String COM_GAMESTART_NEEDCRYTAL = "needcrytal";
	public static final String COM_GAMESTART_START = "start";
	public static final String COM_GAMESTART_START_EXIT = "start_exit";
	
	public static final String COM_GAMESTART_LABEL_FEN = "label_fen";	//选择界面文字
	public static final String COM_GAMESTART_LEVEL_NUM = "level_num";	//选择界面关卡数字
	public static final String COM_GAMESTART_LEVEL = "level";	//选择界面关卡数字
	public static final String COM_GAMESTART_LABEL_FEN1 = "label_fen1";	//选择界面文字
	public static final String COM_GAMESTART_ACTOR_PRO1 = "actor_pro1";	//选择界面人物属性
	public static final String COM_GAMESTART_ACTOR_PRO2 = "actor_pro2";	//选择界面人物属性
	
	public static final String COM_GAMESTART_ACTOR_MAX = "actor_max";	//选择界面人物属性
	public static final String COM_GAMESTART_ACTOR_UP = "actor_up";	//选择界面人物属性
	
	public static final String COM_GAMESTART_ACTOR2_COL_UP = "actor2_col_up";	//选择界面人物星
	
	public static final String COM_GAMESTART_ACTOR2_SCORE_UP = "actor2_score_up";
	
	/**
	 * The target keys spell time and step forms differently: "targetscore_time" pairs with
	 * "targettime_scorenum" and "targetscore_step" with "targetstep_scorenum", so the num keys
	 * cannot be made by appending to the first keys.
	 */
	public static final String COM_GAMESTART_TARGETSCORE_TIME = "targetscore_time";
	
	public static final String COM_GAMESTART_TARGETTIME_SCORENUM = "targettime_scorenum";
	
	public static final String COM_GAMESTART_TARGETSCORE_STEP = "targetscore_step";
	
	public static final String COM_GAMESTART_TARGETSTEP_SCORENUM = "targetstep_scorenum";
	
	public static final String COM_GAMESTART_TARGETLIMIT_TIME = "targetlimit_time";
	
	public static final String COM_GAMESTART_TARGET_COLLECT = "target_collect";
	
	public static final String COM_GAMESTART_TARGET_COLLECT_NUM = "target_collect_num";
	
	public static final String COM_GAMESTART_TARGET_ITEM = "target_item";
	
	public static final String COM_GAMESTART_TARGET_LEVEL = "target_level";
	
	/**
	 * label_jia1 to label_jia4 are spelled the same as the ACTORSTRENG jia keys, and label_hao4
	 * for this screen is declared later, after the levelpause keys.
	 */
	public static final String COM_GAMESTART_LABEL_JIA1 = "label_jia1";
	
	public static final String COM_GAMESTART_LABEL_JIA2 = "label_jia2";
	public static final String COM_GAMESTART_LABEL_JIA3 = "label_jia3";
	public static final String COM_GAMESTART_LABEL_JIA4 = "label_jia4";
	public static final String COM_GAMESTART_LABEL_MIAO = "label_miao";
	public static final String COM_GAMESTART_ACTORLEFT = "actorleft";	//选择界面人物左右切换
	public static final String COM_GAMESTART_ACTORRIGHT= "actorright";	//选择界面人物左右切换
	
	/**
	 * leveloverexit is shared with the gamelevelover set, and "label" with the loading set.
	 */
	public static final String COM_GAMESTRENG = "gamestreng";	//游戏强化的弹框
	public static final String COM_GAMESTRENG_BUYPROP = "buyprop";	//购买道具
	public static final String COM_GAMESTRENG_ACTOR_GRADE_UP = "actor_grade_up";	//角色升级
	public static final String COM_GAMESTRENG_LEVELOVEREXIT = "leveloverexit";	//关闭
	public static final String COM_GAMESTRENG_VIP = "vip";	//大神进阶
	public static final String COM_GAMESTRENG_VIP_GRADE_UP = "vip_grade_up";	//大神升级
	public static final String COM_GAMESTRENG_LABEL = "label";	//标签
	
	
	/**
	 * The vip keys here lack the "center_" prefix that the gamecenter vip keys carry, so
	 * "vip_last_add" and "center_vip_last_add" are different strings.
	 */
	public static final String COM_GETREWARD = "getreward";	//游戏领取奖励的弹框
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
	/**
	 * player_grade_up and player_grade_crytal are spelled the same as the two COM_UPGRADE
	 * player_grade keys at the end of the file.
	 */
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
	/**
	 * inter_link1 and inter_link are separate keys, differing by the trailing digit.
	 */
	public static final String COM_INTERTITLE_INTER_RESUME = "inter_resume";	//返回
	public static final String COM_INTERTITLE_INTER_LINK1 = "inter_link1";
	public static final String COM_INTERTITLE_INTER_LINK = "inter_link";
	
	
	/**关卡暂停界面**/
	public static final String COM_LEVELPAUSE = "levelpause";	// 关卡暂停界面名称
	/**
	 * The levelpause and pause sets share continue2, quit and music. Levelpause has resume where
	 * pause has continue.
	 */
	public static final String COM_LEVELPAUSE_CONTINUE2 = "continue2";	//继续游戏
	public static final String COM_LEVELPAUSE_RESUME = "resume";	//重玩
	public static final String COM_LEVELPAUSE_QUIT = "quit";	//退出gameLevel
	public static final String COM_LEVELPAUSE_MUSIC = "music";	//音乐开启关闭
	
	
	/**
	 * Completes label_hao1 to label_hao4 for the gamestart screen; the first three are declared in
	 * the gamestart block.
	 */
	public static final String COM_GAMESTART_LABEL_HAO4 = "label_hao4";	//选择界面文字
	
	
	
	/**
	 * Six head keys built as "head_change" + n for n from 1 to 6.
	 */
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
	/**
	 * The music screen key, "music", is spelled the same as the music element keys of the
	 * levelpause and pause screens.
	 */
	public static final String COM_MUSIC_MUSIC0 = "music0";
	public static final String COM_MUSIC_MUSIC_EXIT = "music_exit";	//关闭界面
	public static final String COM_MUSIC_MUSIC_OFF = "music_off";	//音乐关
	public static final String COM_MUSIC_MUSIC_ON = "music_on";	//音乐开
	public static final String COM_MUSIC_MUSIC_WORD = "music_word";	//文字
	
	//排行榜界面
	public static final String COM_PLAYERRANK = "playerrank";	//排行榜
	/**
	 * The playerrank set continues after the FORM_ numbers, starting with label_reward1_item.
	 */
	public static final String COM_PLAYERRANK_LABEL_LISTVIEW = "label_listview";	//排行榜
	public static final String COM_PLAYERRANK_LABEL_REWARD1_GET = "label_reward1_get";	//排行榜
	public static final String COM_PLAYERRANK_LABEL_MYRANK = "label_myrank";	//排行榜
	
	/**加载界面**/
	public static final String COM_LOADING = "loading";	// 加载界面
	/**
	 * "actor" and "label" are the only loading element keys. "label" is also the
	 * COM_GAMESTRENG_LABEL spelling.
	 */
	public static final String COM_LOADING_ACTOR = "actor";	// 加载界面
	public static final String COM_LOADING_LABEL = "label";	// 加载界面
	
	/**暂停界面**/
	public static final String COM_PAUSE = "pause";	// 关卡暂停界面名称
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
	/**
	 * The vip button key is all lower case, "vipbtn", while the help and more-game keys use
	 * camelCase.
	 */
	public static final String COM_MAIN_VIPBTN = "vipbtn";
	/**
	 * The string begins with an underscore, and the constant name has a double underscore after
	 * MAIN, so both must be copied exactly.
	 */
	public static final String COM_MAIN__KEFU = "_kefu";		// 在线客服
	
	public static final String COM_MAIN_MOREGAMEBTN = "moreGameBtn";	//更多游戏 
	/**
	 * Spelled the same as COM_GAMESELECT_CHALLENAGE. Equal compile-time String constants are
	 * interned, so both names refer to one String object.
	 */
	public static final String COM_MAIN_CHALLENAGE = "challenage";
	/**活动中心界面**/
	public static final String COM_MAIN_ACTIVITYCENTER = "activityCenter";	//活动中心
	public static final String COM_MAIN_LABEL_REWARD = "label_reward";	//活动中心
	/**
	 * The string "level" is also used by the gameplay, gamelevelover, gameform, gamestart and
	 * treasure_box_form sets.
	 */
	public static final String COM_MAIN_LEVEL = "level";	// 关卡
	public static final String COM_MAIN_BTN_GIFT = "btn_gift";	// 礼包
	public static final String COM_MAIN_PLAY = "play";	// 开始游戏
	public static final String COM_MAIN_ONLINE_NUM = "online_num";		// 在线人数
	
	//开场界面
	public static final String COM_MAIN = "main";	// 开始界面
	/**
	 * The main_ keys all begin with the screen word. main_activeNum uses camelCase in its last
	 * part.
	 */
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
	 * The screen key is camelCase, "luckyDraw". The items are "iteam" followed by 1 to 9, plus a
	 * plain "iteam".
	 */
	public static final String COM_LUCKYDRAW  = "luckyDraw";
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
	 * "exit" also appears in the gameselect, moneyTree and tipInChallengeMode sets.
	 */
	public static final String COM_LUCKYDRAW_EXIT  = "exit";
	public static final String COM_LUCKYDRAW_INFO  = "info";
	
	/**
	 * Six fruit, six level and six info keys, each built as word + n for n from 1 to 6. There are
	 * six CODE_BTN_FRUIT codes as well, 59 to 64.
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
	
	public static final String COM_MONEYTREE_EXIT  = "exit";
	/**
	 * These lucky_ keys and label_needcrytal follow the moneyTree block but carry the COM_LUCKY
	 * prefix.
	 */
	public static final String COM_LUCKY_LUCKY_PAN = "lucky_pan";	//标签
	public static final String COM_LUCKY_LUCKY_P = "lucky_p";	//标签
	public static final String COM_LUCKY_LUCKY_OK = "lucky_ok";	//标签
	public static final String COM_LUCKY_LUCKY_EXIT = "lucky_exit";	//标签
	public static final String COM_LUCKY_LABEL_NEEDCRYTAL = "label_needcrytal";	//标签

    
    /**
     * FORM_ numbers are bytes from 1 to 49, each used once and declared in alphabetical order of
     * their suffix. Most suffixes have a COM_ screen key with the same suffix, as FORM_GAMEPLAY =
     * 21 beside COM_GAMEPLAY = "gameplay". A byte holds values only up to 127.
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
	/**
	 * FORM_GAMEFORM and FORM_GAMEPLAY are distinct numbers, 14 and 21, even though their element
	 * keys overlap heavily.
	 */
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
	/**
	 * SHOP and SHOP_COPY are two numbers, 42 and 43, matching the two screen keys "shop" and
	 * "shop_copy".
	 */
	public static final byte FORM_SHOP = 42;
	public static final byte FORM_SHOP_COPY = 43;
	public static final byte FORM_SIGNING = 44;
	public static final byte FORM_SPLASH = 45;
	public static final byte FORM_TIPINCHALLENGEMODE = 46;
	public static final byte FORM_TREASURE_BOX_FORM = 47;
	public static final byte FORM_UPGRADE = 48;
	/**
	 * FORM_UPRANK at 49 is the highest number, so a new form that keeps the run unique takes 50.
	 */
	public static final byte FORM_UPRANK = 49;
	
	/**
	 * From here to the end of the class the constants are declared in alphabetical order of their
	 * names, which places playerrank, resume, reward3star, shop, signing and the later screens in
	 * that order.
	 */
	public static final String COM_PLAYERRANK_LABEL_REWARD1_ITEM = "label_reward1_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD2_GET = "label_reward2_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD2_ITEM = "label_reward2_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD3_GET = "label_reward3_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD3_ITEM = "label_reward3_item";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_GET = "label_reward4_get";
	public static final String COM_PLAYERRANK_LABEL_REWARD4_ITEM = "label_reward4_item";
	/**
	 * Only rewards 4 and 5 have rank1 and rank2 keys; rewards 1 to 3 have only get and item keys.
	 */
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
	 * Spelled the same as the levelpause resume element key.
	 */
	public static final String COM_RESUME = "resume";
	public static final String COM_RESUME_LABEL0 = "label0";
	public static final String COM_RESUME_LABEL_ACTOR = "label_actor";
	public static final String COM_RESUME_MUSIC_OFF = "music_off";
	public static final String COM_RESUME_MUSIC_ON = "music_on";
	/**
	 * The element key "playerrank" is spelled the same as the playerrank screen key.
	 */
	public static final String COM_RESUME_PLAYERRANK = "playerrank";
	public static final String COM_RESUME_RESUME_EXIT = "resume_exit";
	public static final String COM_RESUME_RESUME_WORD = "resume_word";
	/**
	 * btn1, btn4, reward_exit, tipInfo2 and vipInfo are also treasure_box_form keys, and
	 * reward_exit is also a getreward key.
	 */
	public static final String COM_REWARD3STAR = "reward3star";
	public static final String COM_REWARD3STAR_BTN1 = "btn1";
	public static final String COM_REWARD3STAR_BTN4 = "btn4";
	public static final String COM_REWARD3STAR_REWARD_EXIT = "reward_exit";
	public static final String COM_REWARD3STAR_TIPINFO2 = "tipInfo2";
	public static final String COM_REWARD3STAR_VIPINFO = "vipInfo";
	/**
	 * The five item buttons are built as "btn_shopitem" + n for n from 1 to 5, and the shop_copy
	 * set repeats the same strings.
	 */
	public static final String COM_SHOP = "shop";
	public static final String COM_SHOP_BTN_SHOPCANCLE = "btn_shopcancle";
	public static final String COM_SHOP_BTN_SHOPITEM1 = "btn_shopitem1";
	public static final String COM_SHOP_BTN_SHOPITEM2 = "btn_shopitem2";
	public static final String COM_SHOP_BTN_SHOPITEM3 = "btn_shopitem3";
	public static final String COM_SHOP_BTN_SHOPITEM4 = "btn_shopitem4";
	public static final String COM_SHOP_BTN_SHOPITEM5 = "btn_shopitem5";
	/**
	 * The cancel and item button keys repeat the shop keys exactly. The other shop_copy keys carry
	 * longer digit suffixes that do not follow one counting pattern.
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
	 * Taken as they stand, these digit suffixes are not a simple count, so none of these keys can
	 * be produced by "shop_buynum" + n for one n.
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
	 * shop_crytal40 is spelled the same in the shop and shop_copy sets.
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
	/**
	 * Thirty day-item keys built as "label_day" + n + "_item" for n from 1 to 30. Because the
	 * names are sorted as text, day1 follows day19 and day2 follows day29.
	 */
	public static final String COM_SIGNING = "signing";
	public static final String COM_SIGNING_BTN_SIGN = "btn_sign";
	public static final String COM_SIGNING_BTN_SIGN1 = "btn_sign1";
	public static final String COM_SIGNING_LABEL_DAY = "label_day";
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
	/**
	 * The splash screen has only its screen key here, no element keys.
	 */
	public static final String COM_SPLASH = "splash";
	public static final String COM_TIPINCHALLENGEMODE = "tipInChallengeMode";
	public static final String COM_TIPINCHALLENGEMODE_EXIT = "exit";
	public static final String COM_TIPINCHALLENGEMODE_OK = "ok";
	/**
	 * The label keys are taken as they stand. Sorted as text, label1 is followed by label11 and
	 * label12 before label2.
	 */
	public static final String COM_TREASURE_BOX_FORM = "treasure_box_form";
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
	/**
	 * The labelcha keys are declared in text order, with labelcha102 and labelcha105 coming before
	 * labelcha11.
	 */
	public static final String COM_TREASURE_BOX_FORM_LABELCHA = "labelcha";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA10 = "labelcha10";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA102 = "labelcha102";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA105 = "labelcha105";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA11 = "labelcha11";
	public static final String COM_TREASURE_BOX_FORM_LABELCHA12 = "labelcha12";
	public static final String COM_TREASURE_BOX_FORM_LEVEL = "level";
	public static final String COM_TREASURE_BOX_FORM_LEVEL_NUM1 = "level_num1";
	public static final String COM_TREASURE_BOX_FORM_LEVEL_NUM2 = "level_num2";
	/**
	 * Twelve keys built as "num" + n for n from 1 to 12, declared in text order, so num10 to num12
	 * follow num1. num1 to num5 also occur in the experienceUpgrade set.
	 */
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
	/**
	 * btn0 is also the COM_UPRANK button key.
	 */
	public static final String COM_UPGRADE = "upgrade";
	public static final String COM_UPGRADE_BTN0 = "btn0";
	public static final String COM_UPGRADE_PLAYER_GRADE_CRYTAL = "player_grade_crytal";
	public static final String COM_UPGRADE_PLAYER_GRADE_UP = "player_grade_up";
	/**
	 * The uprank keys close the class. label0 here is also used by the gameplay, resume, shop and
	 * shop_copy sets.
	 */
	public static final String COM_UPRANK = "uprank";
	public static final String COM_UPRANK_BTN0 = "btn0";
	public static final String COM_UPRANK_LABEL0 = "label0";
	public static final String COM_UPRANK_LABEL_HEAD = "label_head";
	public static final String COM_UPRANK_LABEL_NUM = "label_num";
	public static final String COM_UPRANK_LABEL_WORD = "label_word";
}
