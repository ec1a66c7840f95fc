/*
 * Gathers the shared numbers, strings and tables of a grid game as static fields in one class with
 * no methods. It covers screen and grid sizes, codes for states, directions, box types, props,
 * game modes and relive styles, spine indices and names, score values, key strings, and tables of
 * player grades and prices. Nothing is computed or called, so there is no call order to keep.
 * Fields without final, and the elements of every array, can be reassigned at runtime, and because
 * they are static every reader sees the new value.
 */
package sc.game.pet;

public class _Constant {
	//游戏屏幕的基本参数
	public static final int SCREEN_WIDTH = 720;
	/**
	 * A width of 720 and a height of 1280 give a portrait layout in screen units.
	 */
	public static final int SCREEN_HEIGHT = 1280;
	//横纵的格子数量
	public static final int ROW = 9;
	/**
	 * Rows and columns are both 9, so the grid is square with 81 cells, and code that mixes up ROW
	 * and COL still gets the same bounds.
	 */
	public static final int COL = 9;
    //end
	//消除图片尺寸
	public static final int BOX_WIDTH = 76;
	/**
	 * Cells are wider than tall, so a full row spans 9 × 76 = 684 units and a full column spans 9
	 * × 64 = 576 units.
	 */
	public static final int BOX_HIEGHT = 64;
	/**
	 * COMB_X is 360, exactly half of SCREEN_WIDTH, so it marks the horizontal centre.
	 */
	public static final int COMB_X = 360;
	public static final int COMB_Y = 600;
	//end
	//地图每个格子距底下与边距
	public static int BOX_DIS_WIDTH = 60;
	/**
	 * These three margins are not final, so any code can move the grid at runtime, and every later
	 * read picks up the change.
	 */
	public static int BOX_DIS_HEIGHT = 510;
	public static int BOX_BOTTOM_HEIGHT = 150;
    //end
 	
	public static final int MAP_SPEED = 11;
	//怪物动画状态类型
	public static final int PET_STATE_STAND = 0;
	/**
	 * Animation states run 0 to 15 with no gaps or repeats, but the fly styles are not numbered in
	 * name order: STYLE1_2 is 13, after STYLE2_2 at 12. Compare these by value, not by their
	 * position in the list.
	 */
	public static final int PET_STATE_STAND1 = 1;
	public static final int PET_STATE_STAND2 = 2;
	public static final int PET_STATE_STAND3 = 3;
	public static final int PET_STATE_REMINE1 = 4;
	public static final int PET_STATE_REMINE2 = 5;
	public static final int PET_STATE_HELP = 6;
	public static final int PET_STATE_HELP1 = 7;
	public static final int PET_STATE_DIE = 8;
	public static final int PET_STATE_SUCCESS = 9;
	public static final int PET_STATE_FLY_STYLE1_1 = 10;
	public static final int PET_STATE_FLY_STYLE2_1 = 11;
	public static final int PET_STATE_FLY_STYLE2_2 = 12;
	public static final int PET_STATE_FLY_STYLE1_2 = 13;
	public static final int PET_STATE_FLY_STYLE2_3 = 14;
	public static final int PET_STATE_FREE = 15;

   //end
	public static final int PLAY_LEVEL_MAX = 5;
	//方块掉落速度与方向
	public static final int BOX_SPEED       = 12;
	/**
	 * The eight drop directions use 0 to 7 with no repeats, so each can index an array of length
	 * 8. The values are not in compass order: DROP_LD is 6, between RD at 5 and DOWN at 7.
	 */
	public static final int BOX_DIR_DROP_DOWN       = 7;
	public static final int BOX_DIR_DROP_LD         = 6; 
  public static final int BOX_DIR_DROP_RD         = 5;
  public static final int BOX_DIR_DROP_RIGHT       = 4; 
  public static final int BOX_DIR_DROP_RT         = 3; 
  public static final int BOX_DIR_DROP_TOP         = 2; 
  public static final int BOX_DIR_DROP_LT         = 1; 
  public static final int BOX_DIR_DROP_LEFT       = 0;
  /**
   * This speed is separate from BOX_SPEED: 4 here against 12 above.
   */
  public static final int BOX_DROP_SPEED       = 4;//消除掉落速度
  //end
  //方块的类型
	public static final int BOX_TYPE_TYPE_NOMAL = 0;
	/**
	 * Box type codes are not contiguous: 0, 2, 3, 5, 6, 8, 9, 10 and 11 are used. They can't index
	 * a packed array without a mapping.
	 */
	public static final int BOX_TYPE_TYPE_ACTOR	= 2;
	public static final int BOX_TYPE_TYPE_PROP	= 3;
 	public static final int BOX_TYPE_TYPE_STONE	= 5;
	public static final int BOX_TYPE_TYPE_TIME	= 6;
	public static final int BOX_TYPE_TYPE_LOCK	= 8;
	public static final int BOX_TYPE_TYPE_BOMBTIME	= 9;
	public static final int BOX_TYPE_TYPE_PET_CAGE	= 10;
	public static final int BOX_TYPE_TYPE_TIMESTONE	= 11;
	public static final int BOX_TYPE_MAX = 5;
	public static final int BOX_DES_DELAY = 0;
	
	/**
	 * The table is 4 × 4. Rows 0 and 3 are both {0,1,2,3}, and rows 1 and 2 are both {2,4,3,5}, so
	 * propindex[1][1] is 4. The reference is final, but its cells can still be overwritten.
	 */
	public static final int[][]propindex=new int[][]{{0,1,2,3},{2,4,3,5},{2,4,3,5},{0,1,2,3}};
 
	/**
	 * The six form transition codes run 0 to 5.
	 */
	public static final int FORM_MOVE_RIGHT = 0;
	public static final int FORM_MOVE_LEFT = 1;
	public static final int FORM_MOVE_TOP = 2;
	public static final int FORM_MOVE_BOTTOM = 3;
	public static final int FORM_INOUT_SCALE = 4;
	public static final int FORM_INOUT_ALPHA = 5;
   //end
	//spine index(light,animation,animation)

	public static final int SPINE_SMALL_BIRD = 0;
	/**
	 * Several spine indices share a value: UP_GRADE and BOX_BOMBTIME are both 2, PROP_COLLECT and
	 * FURIT_STATE are both 8, and NEW_PROP_ACTION and ACTOR1_SHOW are both 9. A Java switch cannot
	 * list two of them as case labels.
	 */
	public static final int SPINE_UP_GRADE = 2;
	public static final int SPINE_BOX_BOMBTIME = 2;
	public static final int SPINE_PET_CAGE_STATE = 4;
	public static final int SPINE_PROP_COLLECT = 8;
	public static final int SPINE_NEW_PROP_ACTION = 9;
	
	public static final int SPINE_FURIT_STATE = 8;
	/**
	 * Each actor has three consecutive indices for show, success and fail. Actor n shows at 9 + 3
	 * × (n − 1), so actor 3 shows at 15 and fails at 17.
	 */
	public static final int SPINE_ACTOR1_SHOW =9;
	public static final int SPINE_ACTOR1_SUCC = 10;
	public static final int SPINE_ACTOR1_FAIL = 11;
	public static final int SPINE_ACTOR2_SHOW =12;
	public static final int SPINE_ACTOR2_SUCC = 13;
	public static final int SPINE_ACTOR2_FAIL = 14;
	public static final int SPINE_ACTOR3_SHOW =15;
	public static final int SPINE_ACTOR3_SUCC = 16;
	public static final int SPINE_ACTOR3_FAIL = 17;
	public static final int SPINE_UP_LEVEL = 30;
	public static final int SPINE_UP_RANK = 32;
	//end
	//道具的使用方式
	public static final int PROP_TYPE_HAMMER	= 0;
	public static final int PROP_TYPE_BTUSH	= 1;
	public static final int PROP_TYPE_BOOM	= 2;
	public static final int PROP_TYPE_LINE	= 3;
	public static final int PROP_TYPE_SAC	= 4;
	public static final int PROP_TYPE_LASER	= 5;
	public static final int PROP_TYPE_KEY	= 6;
	/**
	 * Prop types run 0 to 6, and PROP_MAX_NUM is 7, one past the last, so an array of that length
	 * has one slot per type.
	 */
	public static final int PROP_MAX_NUM	= 7;
	//end
	public static final int NOTICE_TIME = 200;
	public static final int NOTICE_DIS_TIME = 50;
	public static final int NOTICE_DELAY_TIME = 200;
	public static final String SPINE_LINE="1";
	public static final String SPINE_MINE="0";
	public static final String SPINE_BOX_DESTROY="2";
	public static final String SPINE_REMINE="3";
	public static final String SPINE_TARGET_STAR="4";
	public static final String SPINE_USE_PROP="8";
	public static final String SPINE_FRUIT="7";
	public static final int PROP_LINE_DELAY=10;
	
	public static final String SPINE_RANK_STAR="5";
	public static final String SPINE_UI="6";
	public static final String SPINE_NEW_PROP="26";
	public static final String SPINE_NEW_BOX="31";
	public static final String SPINE_LEVEL_SUCCESS="18";
	public static final String SPINE_REWARD_BOX="19";
	public static final int SPINE_REWARD_BOX_NUM = 6;
	public static final String SPINE_LUCKY="20";
	/**
	 * SPINE_TREE is the int 20, while SPINE_LUCKY is the String "20". Int indices and string names
	 * here are separate types and are never interchangeable without conversion.
	 */
	public static final int SPINE_TREE=20; 
	
	public static final String SPINE_PROP="21";
	public static final int SPINE_LEVEL_STAR=17; 
	public static final int SPINE_EXP_PRO=22; 
	public static final String SPINE_TEACH="22"; 
	 
	public static final String SPINE_RANK_EXP="25"; 
	public static final String SPINE_ACTOR_ADD="23"; 
	public static final String SPINE_MAIN="24";
	public static final String SPINE_PET_BIRD="29";
	/**
	 * The spinename array that follows has 26 entries. For i from 0 to 24, spinename[i] equals
	 * String.valueOf(i), and index 25 holds "31". The names "25" to "30" are not in it.
	 */
	public static final String SPINE_LEVEL_PERFECT="30";
	//end   
	public static final String[] spinename=new String[]{SPINE_MINE,SPINE_LINE,SPINE_BOX_DESTROY,SPINE_REMINE,SPINE_TARGET_STAR,SPINE_RANK_STAR,SPINE_UI,SPINE_FRUIT,SPINE_USE_PROP,"9","10","11"
		,"12","13","14","15","16","17",SPINE_LEVEL_SUCCESS,SPINE_REWARD_BOX,SPINE_LUCKY,SPINE_PROP,SPINE_TEACH,SPINE_ACTOR_ADD,SPINE_MAIN,SPINE_NEW_BOX};  
	/**
	 * These box spine ints also overlap other groups: SPINE_BOX_KEY is 0, like SPINE_SMALL_BIRD,
	 * and SPINE_BOX_TIMESTONE is 12, like SPINE_ACTOR2_SHOW.
	 */
	public static final int SPINE_BIG_BIRD=16; 
	public static final int SPINE_BOX_PET_CAGE=15;
	public static final int SPINE_BOX_TIMESTONE=12; 
	public static final int SPINE_BOX_KEY=0;
	public static final int SPINE_BOX_PROP_SAC=26;
	public static final int SPINE_BOX_PROP_LINE=32;
	public static final int SPINE_BOX_PROP_LASER=33;
	public static final int SPINE_BOX_PROP_BOOM=31; 
	
	public static final int COLLECT_MAX = 100;
	public static final String SPINE_COLLECT_COINS = "27";
	public static final String SPINE_COLLECT_COINS_ANI = "28";
	public static final int COLLECT_PROP = 0;
	public static final int COLLECT_BOX = 1;
	public static final int COLLECT_NUM_NOMAL = 2;
	public static final int COLLECT_PET = 3;
	public static final int COLLECT_ITEM = 10;
	/**
	 * Collect kinds use 0 to 3 plus 10.
	 */
	public static final int SPINE_COLLECT_MAX_NUM = 6;
	
	//level_lock
	public static final int SPINE_LEVEL_BTN_PERSONAL_DIR = 12;
	/**
	 * Lock button indices 12 to 16 are not declared in numeric order: LOCKED is 14 and UNLOCKED is
	 * 13.
	 */
	public static final int SPINE_LEVEL_BTN_LOCKED = 14;
	public static final int SPINE_LEVEL_BTN_UNLOCKED = 13;
	public static final int SPINE_LEVEL_BTN_PERSONAL = 15;
	public static final int SPINE_LEVEL_BTN_LOCKING = 16;
	//score
	public static final int SCORE_MOVE_SPEED = 4;
	/**
	 * Scores add per event. Clearing three boxes and one cage gives 3 × 10 + 20 = 50.
	 */
	public static final int SCORE_STEP = 100;//每攻破一步
	public static final int SCORE_BOX = 10;//每消除一个方块
	public static final int SCORE_CAGE = 20;//每消除一个笼子
	public static final int SCORE_COLLECT = 20;//每收集一个收集物
	public static final int SCORE_PROP = 1000;//每用一个道具
	public static final int SCORE_PET = 1000;//每攻破一个宠物
	public static final int SCORE_SAC = 20;//每消除一个收集物
	public static final int SCORE_CHUI = 20;//每敲到一个除动物外的方块
	public static final int SCORE_BOOM = 300;//每爆炸一次
	
	//words
	public static final String WORD_GIFTINDEX = "giftindex";
	/**
	 * All key strings are distinct, so each one names its own entry wherever it is looked up.
	 */
	public static final String WORD_CLEARANCE = "clearance";
	public static final String WORD_ACTIVATEGAME = "activategame";
	public static final String WORD_STRENG_FORM = "strengform";
	public static final String WORD_ALSOPLAY = "alsoplay";
	public static final String WORD_PROP = "prop";
	public static final String WORD_OPENLEVELINDEX = "openLevelIndex";
	public static final String WODR_LEVELSUCCESS = "levelsuccess";
	public static final String WODR_LEVELSCORE = "levelscore";
	public static final String WORD_LASTLEVELINDEX = "lastLevelIndex";
	public static final String WORD_LEVELLOCK = "levellock";
	public static final String WORD_FAILINDEX= "failIndex";
	public static final String WORD_LEVELPERFECT = "levelperfect";
	public static final String WORD_INFINITEENERGY = "infinite_energy";
	public static final String WORD_LEVELSTARS = "levelstars";
	public static final String WORD_BOX_REWARD = "boxreward";
	public static final String WORD_PLAYER = "player";
	public static final String WORD_RIVAL = "rival";
	public static final String WORD_ALSOFAIL = "alsofail";
	public static final String WORD_FULLSCREEN = "fullscreen";
	public static final String WORD_ALSOENTER = "alsoenter";
	public static final String WORD_ALSO3STAR = "also3star";
	public static final String WORD_ALSO3STAR_REWARD = "also3starReward";
	public static final String WORD_LEVEL_IN = "level_in";
	public static final String WORD_TEACH = "teach";
	public static final String WORD_TEACH_LEVEL_ID = "teachLevelId";
	/**
	 * Three thresholds, one for each of the PLAYER_IP_MAX actors.
	 */
	public static final int[] player_locked =new int[]{0,60,100};
	/**
	 * The table is 3 × 5 triples, and each triple can be indexed by PLAYER_FUNC_COL, ADD and NEED
	 * (0 to 2). The last triple of each row has a third value of 0, and player_func[1][2] is
	 * {15,15,40}.
	 */
	public static int[][][] player_func = new int[][][]{
			{{0,0,30},{3,1,30},{5,3,30},{10,5,30},{15,10,0}},
			{{5,5,40},{10,10,40},{15,15,40},{20,20,40},{25,25,0}},
			{{25,5,50},{35,10,50},{40,15,50},{45,20,50},{50,25,0}},
	};    
	public static int[] buyenergy = new int[]{1,5}; 
	/**
	 * There are 11 grade names at indices 0 to 10, and PLAYER_GRADE, 10, is the last valid index.
	 */
	public static String[] player_grade = new String[]{"无", "学前班", "小学生","初中生","高中生","大学生","硕士生","博士生","博士后","教授","院士"};
	/**
	 * There is one price pair per grade (11 pairs), and both columns rise strictly, from {0,0} to
	 * {100,60}.
	 */
	public static int[][] player_grade_crytal= new int[][]{{0,0},{1,3},{3,6},{5,10},{8,15},{10,21},{15,28},{20,35},{25,42},{50,50},{100,60}};//等级人物价格
	/**
	 * Each entry equals its own index, so player_grade_score[i] is i.
	 */
	public static int[] player_grade_score= new int[]{0,1,2,3,4,5,6,7,8,9,10};
	
	/**
	 * Not final, so the gem cost of a prop can be changed at runtime.
	 */
	public static int NOMAL_PROP_USE_CRYTAL = 5;//用宝石买道具消耗
	
	//关卡成功图片
	public static String[] name_JPG = new String[]{"new720di_1","new_720_1","new_cjgq_1","new720di_2","new_720_2","new_cjgq_2","new_ddt1",
		"new_ddt2","new_ddt3","new_ddt4","new_ddt5","new_ddt6","new_ddt7","new_ddt8"};
	
	/**
	 * The first column is not unique: the last two pairs both start with 4.
	 */
	public static int[][] nomal_ranklist = new int[][]{{1,100},{2,80},{3,50},{4,30},{4,10}};
	/**
	 * Four identical pairs; buyprop_coins below also has four rows.
	 */
	public static int[][] buyprop=new int[][]
			{{25,5},{25,5},{25,5},{25,5}};
	public static int[][] buyprop_coins=new int[][]
			{{100,1},{100,1},{200,1},{200,1}};
	
	//game mode
	public static final int GAME_MODE_COLLECT_PET = 0;
	/**
	 * Game modes run 0 to 6.
	 */
	public static final int GAME_MODE_DESTROY_CAGE = 1;
	public static final int GAME_MODE_DESTROY_COLOR = 2;
	public static final int GAME_MODE_CLASSIC = 3;
	public static final int GAME_MODE_DESTROY_ALL = 4;
	public static final int GAME_MODE_COLLECT_FOOD = 5;
	public static final int GAME_MODE_LIMIT_TIME = 6;
	//relive rule
	public static final int RELIVE_STYLE_STEP = 0;
	/**
	 * Relive styles run 0 to 4.
	 */
	public static final int RELIVE_STYLE_PROP = 1;
	public static final int RELIVE_STYLE_PET = 2;
	public static final int RELIVE_STYLE_NULL_BOX = 3;
	public static final int RELIVE_STYLE_TIME = 4;
	//players
	public static final int PLAYER_FUNC_COL = 0;
	public static final int PLAYER_FUNC_ADD = 1;
	public static final int PLAYER_FUNC_NEED = 2;
	public static final int PLAYER_GRADE =10;

	public static final int PLAYER_PRO_ACTIVE = 0;
	public static final int PLAYER_PRO_LOCKED = 1;
	public static final int PLAYER_PRO_LEVEL = 2;
	/**
	 * PLAYER_IP_PRO_NUM is the count of the three PRO indices 0 to 2, as PLAYER_IP_MAX is for the
	 * actor indices.
	 */
	public static final int PLAYER_IP_PRO_NUM = 3;
	public static final int PLAYER_IP_ACTOR_1 = 0;
	public static final int PLAYER_IP_ACTOR_2 = 1;
	public static final int PLAYER_IP_ACTOR_3 = 2;
	public static final int PLAYER_IP_MAX = 3;
	/**
	 * Indices 0 to 7 give eight slots per build record.
	 */
	public static final int BUILD_POINT_X = 0;
	public static final int BUILD_POINT_Y = 1;
	public static final int BUILD_ACTION_ID = 2;
	public static final int BUILD_OBEST_X = 3;
	public static final int BUILD_OBEST_Y = 4;
	public static final int BUILD_MIRROR = 5;
	public static final int BUILD_ROTATE = 6;
	public static final int BUILD_SHRINK = 7;
	/**
	 * This cap matches the larger of the two buyenergy values.
	 */
	public static final int MAX_ENERGY = 5;
	public static final int PET_SPINE_NUM = 8;
}
