/*
 * Holds global tutorial state in public static fields: numeric ids for each tutorial step (1
 * through 20, each documented with its scene code), small flag values, a 21-row table of seven
 * ints per row, and slots for the components and animation id used to show a tutorial. Every field
 * is non-final, so any code can reassign these values at run time. The class has no methods.
 */
package sc.game.pet.teach;

import sc.lib.base.Component;

public class _Teach {

	/**
	 * TEACH_POSITION, TEACH_LEVEL and TEACH_ONCE take the distinct values 3, 2 and 1.
	 */
	public static int TEACH_POSITION = 3;
	/** 是否关卡资源 */
	public static int TEACH_LEVEL = 2;
	/** 是否只提示一次（即是一次性教学） */
	public static int TEACH_ONCE = 1;
	public static int TEACH_MAX_NUM = 30;
	/**
	 * 教学指示的编号含义如下<br>
	 * 段首字符表示在哪个场景 T为主页，L为关卡，S为商店<br>
	 * 接着为第几次进场景教学 0表示每次进场景都查看是否教学 1为第一次进场景<br>
	 * 接着为滑轮到什么位置后开始教学 -1表示不考虑位置直接显示教学 否则以位置名字的首字符+数字表示
	 */
	public static int TEACH_INDEX_FIRST;
	/**
	 * T0U001 盒子
	 */
	public static int TEACH_INDEX_DES_BOX = 1;
	/**
	 * T0R001 宠物
	 */
	public static int TEACH_INDEX_COL_PET = 2;
	/**
	 * T1D003 再来一个
	 */
	public static int TEACH_INDEX_REMINE_BOX = 3;
	/**
	 * T1D004 宠物准备就绪
	 */
	public static int TEACH_INDEX_READY = 4;
	/**
	 * T1D005 使用弹射器
	 */
	public static int TEACH_INDEX_USE_SAC = 5; 
	/**
	 * T1V006 点击笼子
	 */
	public static int TEACH_INDEX_DES_CAGE = 6; 
	
	/**
	 * T0D007 关卡的积分
	 */
	public static int TEACH_INDEX_LEVEL_SCORE = 7; 
	
	/**
	 * T0D008 关卡的时间
	 */
	public static int TEACH_INDEX_LEVEL_TIME = 8;
	/**
	 * T0V009 宠物笼子
	 */
	public static int TEACH_INDEX_PET_CAGE = 9 ;
	/**
	 * T0U010 生命值和道具值
	 */
	public static int TEACH_INDEX_LEVEL_DES = 10;
	/**
	 * T0U011 使用洗衣机洗澡
	 */
	public static int TEACH_INDEX_TEA_BOX = 11;
	/**
	 * T0R012 收取奖励星星
	 */
	public static int TEACH_INDEX_STAR = 12;
	/**
	 * T0R013 企鹅获取苹果
	 */
	public static int TEACH_INDEX_COLLECT_FRUIT = 13;
	/**
	 * T0R014 第一次收到金币
	 */
	public static int TEACH_INDEX_COLLECT_COINS1 = 14;
	/**
	 * T0R015 第二次收到金币
	 */
	public static int TEACH_INDEX_COLLECT_COINS2 = 15;
	/**
	 * T0R016 第三次收到金币
	 */
	public static int TEACH_INDEX_COLLECT_COINS3 = 16;
	/**
	 * T0R017 第四次收到金币
	 */
	public static int TEACH_INDEX_COLLECT_COINS4 = 17;
	/**
	 * T0R018 第五次收到金币
	 */
	public static int TEACH_INDEX_COLLECT_COINS5 = 18;
	/**
	 * T0U019 吃到美味区域使用毛刷
	 */
	public static int TEACH_INDEX_USE_BRUSH = 19;
	/**
	 * T0U020 吃到秘密区域使用钥匙
	 */
	public static int TEACH_INDEX_USE_KEY = 20;
	
	/**
	 * Rows are found by position. Several rows share the same first value (0 appears in many of
	 * them), so a row cannot be picked out by its first column alone.
	 */
	public static int[][] TeachInfo = {
			{0   , 1   , 1   , 0   , 0    , 0   , 0}   ,
			{1   , 0   , 1   , 238 , 490  , 476 , 700} ,
			{3   , 0   , 1   , 508 , 61   , 720 , 133} ,
			{4   , 1   , 3   , 0   , 0    , 0   , 0}   ,
			{5   , -1  , 3   , 0   , 0    , 0   , 0}   ,
			{8   , 0   , 4   , 322 , 430  , 398 , 494} ,
			{13  , -1  , 11  , 0   , 0    , 0   , 0}   ,
			{0   , -1  , 12  , 230 , 85   , 490 , 145} ,
			{0   , 1   , 20  , 300 , 210  , 430 , 300} ,
			{10  , 0   , 7   , 320 , 630  , 395 , 890} ,
			{0   , -1  , 32  , 230 , 80   , 490 , 140} ,
			{0   , -1  , 0   , 500 , 1153 , 580 , 1280},
			{0   , -1  , 1   , 0   , 0    , 0   , 0}   ,
			{2   , 0   , 1   , 244 , 620  , 476 , 1020},
			{5   , 0   , 3   , 242 , 496  , 466 , 636} ,
			{6   , 0   , 3   , 12  , 496  , 700 , 698} ,
			{7   , 0   , 3   , 0   , 0    , 0   , 0}   ,
			{0   , 0   , 3   , 92  , 560  , 320 , 634} ,
			{0   , 0   , 3   , 394 , 560  , 630 , 634} ,
			{9   , 0   , 5   , 164 , 1152 , 280 , 1280},
			{0   , 0   , 17  , 324 , 416  , 396 , 628} ,
	};
	
	

	/**
	 * These start as null until assigned. Being static, one shared set of tutorial components
	 * serves the whole process.
	 */
	public static Component teachpoint;
	public static Component teachpoint_shou;
	public static Component teachani;
	
	public static int TEACH_ANI_ID;
	
	/**
	 * Starts at -1 instead of the int default 0, so a value of 0 can be told apart from one that
	 * was never set.
	 */
	public static int useBrushActionID = -1;
}
