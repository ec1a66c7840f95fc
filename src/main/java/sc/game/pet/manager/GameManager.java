/*
 * Runs the board of one tile-clearing level: it builds a grid of XBox tiles from the level's tile
 * codes or from random rolls, then each _paint call advances the per-frame rules and draws the
 * board. Taps become grid points through getPoint, and clearThePointBox, destroyBox or the item
 * methods mark tiles destroyed and hand them to addDestroy, which scores them and queues them in
 * clearBoxList until _paintDestroy retires them from the grid. After clears, logic_domove lets
 * tiles fall, slide toward column 0 and spawn, logic_mapMove scrolls the visible window down one
 * row whenever its top row is empty, and checkgameend with logic_dogameend decide the result per
 * game mode and open the result form. The grid, the per-kind side lists and the Group matching
 * state are shared by all these steps, and the per-frame logic, painting and destroy passes lock
 * on boxArray.
 */
package sc.game.pet.manager;

import android.graphics.Point;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

import sc.game.pet.DataEncryption;
import sc.game.pet.LauncherListener;
import sc.game.pet.ani.AngerAni;
import sc.game.pet.ani.CoinsManager;
import sc.game.pet.ani.CombAni;
import sc.game.pet.ani.DropBoxAni;
import sc.game.pet.ani.ScoreManagerAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.obj.Group;
import sc.game.pet.obj.Level;
import sc.game.pet.obj.Map;
import sc.game.pet.obj.Tool;
import sc.game.pet.obj.XBox;
import sc.game.pet.obj.XBox_BombTime;
import sc.game.pet.obj.XBox_Lock;
import sc.game.pet.obj.XBox_Nomal;
import sc.game.pet.obj.XBox_Pet;
import sc.game.pet.obj.XBox_PetCage;
import sc.game.pet.obj.XBox_Prop;
import sc.game.pet.obj.XBox_Stone;
import sc.game.pet.obj.XBox_TimeStone;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.level_model.GamePlay;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.UIManager;

/**
 * Holds all board state for one level session; construct it, call init before the first _paint,
 * and call exit to release tiles and textures.
 */
public class GameManager {
	public GamePlay gameplay;
	private Level level;
	
	/**
	 * BOX_LINE is the number of grid rows (tileMap.length) and BOX_ROW the number of columns;
	 * boxArray is sized [BOX_LINE][BOX_ROW], and a Point into it carries the row in x and the
	 * column in y.
	 */
	public int BOX_LINE = 0;
	public int BOX_ROW = 0;
	private int doubleHit = 0;
	/**
	 * Each entry is one batch handed to addDestroy; _paintDestroy animates the batches, removes
	 * finished tiles from the grid and drops a batch once it is empty, and checkgameend waits
	 * while any batch remains.
	 */
	private ArrayList<ArrayList<XBox>> clearBoxList=new ArrayList<ArrayList<XBox>>();
	public boolean birthNull;
	public int stage;
	int delaytime;
	boolean dogameendani;
	private int removeBox;
	private int mapDis;
	public boolean boxMove;//是否有动画的箱子
	public boolean boxDrop;//是否有下落的箱子
	public boolean mapMove;//地图是否在移动
	public boolean mapBottom;//是否到地图底部
	public boolean mapani;//开始关卡地图移动
	public int mapObestIndex=0;//显示数据的起始列
	/**
	 * Pixel offset passed to every Paint call; it is negative during the intro and climbs back to
	 * 0, and logic_mapMove lowers it by 64 for each row the window advances.
	 */
	public int mapObestNum=0;//箱子绘制起始位置
	/**
	 * Only the dimensions of drawMap are read in this class: its length is the number of visible
	 * rows and drawMap[0].length the number of columns.
	 */
	public int[][] drawMap;//显示的地图数据
	private MapManager mapmanager;
	private BuildsManager buildsmanager;
	/**
	 * boxArray is indexed [row][column] while mapmanager.mapList is indexed [column][row];
	 * checkExist and checkMap do the bounds checks, and checkMap takes (column, row).
	 */
	public XBox[][] boxArray;//箱子数据
	/**
	 * The side lists hold the same tile objects as boxArray for per-kind scans; getbox and
	 * createBox add to them and _paintDestroy removes a tile from all four when its destroy
	 * animation ends.
	 */
	public ArrayList<XBox_Prop> propArray;
	public ArrayList<XBox_Pet> petArray;
	public ArrayList<XBox_BombTime> bombTimeArray;
	public ArrayList<XBox_TimeStone> timeStoneArray;
	public AngerAni angerani;
	/**
	 * Left, top, right and bottom of the clipping rectangle computed in getDrawMap.
	 */
	public int[] drawRect=new int[4];
	public boolean gameend;
	public boolean success;
	public boolean fial;
	public boolean dogameend;
	public DropBoxAni dropBoxAni;
	public ScoreManagerAni scoreManager;
	public CoinsManager coinsAni;
	public float drawObestX;//绘制箱子 起始x位置
	public float drawObestY;//绘制箱子 起始y位置
	public boolean levelsuccessani;//开始过关动画
	public int dogameendtime=0;
	public int gameEndStyle=0;//游戏结束类型:0步数用完，4游戏时间到
	public boolean proplaserani;//激光动画
	private int readyTime=0;
	private boolean readyclearline;
	public boolean isPointLogic=false;
	public CombAni combAni;
	public boolean sound_clear;//正在消除一个箱子
	public boolean sound_clear_no;
	public boolean dogame=false;
	/**
	 * Shared parent component: every tile is initialised with it, both managers receive it, and
	 * BoxFlyInOut resets its position to the origin.
	 */
	Component compPaint=new Component(null);
	private ArrayList<Component> boomAni;
	int ItemJ=0;
	private boolean keylost;
	private boolean keylostani;
	private boolean keylostaniover;
	private boolean petdieani;
	private boolean petdieaniover;
	private boolean petdie;
	public boolean tipKeyFlag = false;
	public Point tipKeyPoint;
	/**
	 * Generator used only by dobirth to pick the spawn index; it is separate from the weighted
	 * Rnd(int[]) method below.
	 */
	Random Rnd = new Random();
	public int BirthDoingCounter = 0;
	private WordFlyAni wordflyani;
	public boolean readypetdie;
	double movetime=0;
	private Component comp_map_line;
	private Component comp_map_line1;
	int combaniIndex;
	boolean combani;
	
	/**
	 * Sizes the grid from level.tileMap and the visible window from level.visibleRowNum, then
	 * builds the map and building managers and the side lists; no tiles are created here, so init
	 * must be called before the first frame.
	 */
	public GameManager(Level level,GamePlay gameplay) {
		this.gameplay = gameplay;
		this.level = level;
		mapLabel = new Component(null);
		mapLabel.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 2, "left")));
		BOX_LINE = level.tileMap.length;
		BOX_ROW = level.tileMap[0].length;
		// A visible row count of 0 is written back to the level object as 9, so later reads of
		// level.visibleRowNum also see 9.
		if(level.visibleRowNum == 0){
			level.visibleRowNum = 9;
		}
		drawMap = new int[level.visibleRowNum][BOX_ROW];
		mapmanager = new MapManager(this, compPaint, level);
		buildsmanager = new BuildsManager(this, compPaint, level);
		boxArray = new XBox[BOX_LINE][BOX_ROW];
		propArray = new ArrayList<XBox_Prop>();
		petArray = new ArrayList<XBox_Pet>();
		bombTimeArray = new ArrayList<XBox_BombTime>();
		timeStoneArray = new ArrayList<XBox_TimeStone>();
		angerani = new AngerAni(ScriptLib.gameplay.comp_collect_progress);
		coinsAni = new CoinsManager(gameplay.comp_coins,gameplay.comp_collect_progress);
		// getDrawMap reads drawMap's dimensions, so it has to run after drawMap is allocated
		// above.
		getDrawMap();
		boomAni = new ArrayList<Component>();
		wordflyani=new WordFlyAni();
		comp_map_line = new Component(null);
		// The two edge markers use the same animation and differ only in the second play-mode
		// argument (0 and 1); paintBox draws them above and below the board only when the grid has
		// more than 9 rows.
		comp_map_line.setTexture(new AnimationTexture("liti_ui", 26));
		((AnimationTexture)comp_map_line.texture).setPlayMode((byte)4, (short)0);
		comp_map_line1 = new Component(null);
		comp_map_line1.setTexture(new AnimationTexture("liti_ui", 26));
		((AnimationTexture)comp_map_line1.texture).setPlayMode((byte)4, (short)1);
	}
	
	/**
	 * Resets the end-of-game flags, creates fresh score, combo and drop animations, fills the grid
	 * and starts the intro scroll; initBox reads mapmanager, so this depends on the constructor
	 * having run.
	 */
	public void init(){
		mapani=false;
		mapBottom=false;
		gameend=false;
		dogameend=false;
		success=false;
		fial=false;
		scoreManager=new ScoreManagerAni();
		combAni = new CombAni();
		dropBoxAni=new DropBoxAni();
		// styleMap must be taken from the level before initBox, because transStyle and initReType
		// read it while tiles are built.
		styleMap = level.styleMap;
		this.initBox();
		this.initAni();
		// For example a 9-row grid with 9 visible rows gives 0 + 9 >= 9, so the window starts at
		// the bottom and logic_mapMove never scrolls.
		if(mapObestIndex+drawMap.length>=boxArray.length){
			mapBottom=true;
		}
		ScriptLib.gameplay.teachReset();
	}
	
	/**
	 * Fallback colour remap; init replaces it with level.styleMap before any tile is built, and it
	 * is only read when level.checkState[5] is 1.
	 */
	private int styleMap[]={1,2,3,4,5};
	
	/**
	 * Per-frame entry point. The per-frame sound flags are cleared first so each clear sound can
	 * play once in this frame, and logic runs before any drawing so the frame shows the updated
	 * board; the drawing order puts destroy animations, explosions and overlays above the tiles.
	 */
	public void _paint(SpriteBatch spriteBatch){
		sound_cage=false;
		sound_clear=false;
		XBox_Lock.sound_box_lock=false;
		spriteBatch.totalRenderCalls=0;
		this.logic();
		this.paintBox(spriteBatch);//绘制箱子
		this._paintDestroy(spriteBatch);//绘制消除动画
		this.PaintBoom(spriteBatch);
		this.dropBoxAni._Paint(spriteBatch);
		this.angerani._paint(spriteBatch);
		
		if(wordflyani!=null){
			wordflyani.Paint(spriteBatch);
		}
	}
	
	/**
	 * 初始化箱子
	 */
	public void initBox() {
		// mapList is indexed [column][row], so j walks columns and i rows here while the tile is
		// stored at boxArray[i][j]; cells whose map entry does not exist stay null.
		for(int j=0;j<mapmanager.mapList.length ; j++){
			for(int i=0;i<mapmanager.mapList[j].length; i++){
				if(mapmanager.mapList[j][i].exist){
					// Levels built from tile data read each code with initBox(i, j); other levels
					// roll a random tile with createBox.
					if(level.isPetRescureData){
						boxArray[i][j]=initBox(i, j);
					}
					else{
						boxArray[i][j]=createBox(i, j);
					}
					
				}
			}
		}
	}
	
	/**
	 * Decides whether the step-timed spawner may still produce its collectible. When
	 * level.checkState[6] is 1 and curAllNum has reached the mode's target, it returns false and
	 * zeroes that group's weight in probabilityTable so the plain weighted roll stops producing it
	 * too; a checkState too short to hold index 6 counts as off. The result is also cached in
	 * checkRelativeBirthFlag.
	 */
	private boolean checkRelativeBirth() {
		boolean res = false;
		boolean open = false;
		try {
			open = level.checkState[6] == 1;
		} catch (Exception exception) {
			open = false;
		}
		if(open){
			// Group rows per mode: mode 1 uses row 4, mode 0 rows 3 and 5, mode 5 row 1; any other
			// mode always allows spawning.
			if(level.gameMode==1){
				if (curAllNum >= level.destroyCageNum) {//到达要求目标的个数后不再生成 整个网筛子
					probabilityTable[4][0]=0;
				}else{
					res = true;
				}
			}else if(level.gameMode == 0 || level.gameMode == 5){
				if(curAllNum>=level.collectPetNum){ //水果到了一定数量后 不再生成水果
					if(level.gameMode==0){
						probabilityTable[3][0]=0;
						probabilityTable[5][0]=0;
					}else{
						probabilityTable[1][0]=0;
					}
				}else{
					res = true;
				}
			}else{
				res = true;
			}
		}else{
			res = true;
		}
		return checkRelativeBirthFlag = res;
	}
	boolean checkRelativeBirthFlag = true;
	int [][]probabilityTable;
	/**
	 * Copies level.tileProbility into probabilityTable so zeroing weights later does not touch the
	 * level's own table. The copy is redone on every call until relativeStep has been built; after
	 * that the table is kept, so weights zeroed by checkRelativeBirth persist.
	 */
	private void getProbility(){
		if(relativeStep != null)
			return;
		probabilityTable = new int[level.tileProbility.length][];
			for(int i=0;i<probabilityTable.length;i++){
				probabilityTable[i] = new int[level.tileProbility[i].length];
				for(int j=0;j<probabilityTable[i].length;j++){
					probabilityTable[i][j] = level.tileProbility[i][j];
				}
			}
	}
		
	int []relativeStep;
	public int addingStep = 0;
	/**
	 * Builds, once, the list of step counts at which the timed collectible is due. stepNum is
	 * moveLimit / density + 1; entry i is (i+1) * density plus a jitter of 0 when checkState[0] is
	 * 0, otherwise -1, 0 or +1 from floor(3 * random) - 1. Example: moveLimit 30 and density 10
	 * give 4 entries 10, 20, 30, 40 without jitter. Nothing is built when the density is zero or
	 * negative.
	 */
	private void getRelativeStep(){
		if(relativeStep != null)
			return;
		if(level.ingredientSpawnDensity <= 0)
			return;
		int stepNum = level.moveLimit / level.ingredientSpawnDensity + 1;
		int []rs = new int[stepNum];
		for(int i=0;i<rs.length;i++){
			int ra = 0;
			if(level.checkState[0] == 0){//步数规律
				ra = 0;
			}else{
				double n = Math.random();
				ra = (int) Math.floor(3 * n)-1;
			}
			rs[i] = ra + (i+1) * level.ingredientSpawnDensity;
		}
		relativeStep = rs;
		
		// The joined list is only logged; nothing reads it back.
		String s = "";
		for (int j = 0; j < rs.length; j++) {
			
			s += rs[j]+",";
		}
		
		Log.e("步距数列：", s);
		
	}
	/**
	 * Tells whether the current step count hits one of the relativeStep marks. Steps used are
	 * moveLimit - curStep + addingStep, reduced by how far birthStep exceeds the density, then
	 * wrapped into 0..moveLimit. Example: moveLimit 30, curStep 20, addingStep 0 gives 10;
	 * birthStep 12 with density 10 subtracts 2, so only a mark of 8 matches. relativeStep is read
	 * without a null check, so this relies on createByRelativeStep calling it only when the
	 * density is positive.
	 */
	private boolean AchieveStepForAirm(){
		int step = level.moveLimit - ScriptLib.gameplay.curStep + addingStep;
		int d = 0;
		if(level.birthStep > level.ingredientSpawnDensity)
			d = level.birthStep - level.ingredientSpawnDensity;
		if(d>0){
			step -=d;
		}
		while(step < 0)
			step += level.moveLimit;
		while(step > level.moveLimit)
			step -= level.moveLimit;
		for(int i=0;i<relativeStep.length;i++){
			if(step == relativeStep[i])
				return true;
		}
		return false;
	}
	//按步长一次已创建的个数
	int countNum = 0;
	//按步长一次最多创建的个数
	int maxNum = 1;
	public boolean relativeBirth = false;
	int preStep = -1;
	//按步长随机创建
	private int createByRelativeStep(){
		getRelativeStep();
		boolean c = checkRelativeBirth();
		if(!c  || level.ingredientSpawnDensity <= 0)
			return -1;
		boolean b = AchieveStepForAirm();
		if(!b){
			relativeBirth = true;
			countNum = 0;
			// Example: numIngredientsOnScreen 3 gives floor(random * 3) + 1, so 1, 2 or 3
			// collectibles per mark.
			maxNum = (int) Math.floor(Math.random()*level.numIngredientsOnScreen)+1;
		}else{
			if(preStep!=ScriptLib.gameplay.curStep)
			preStep = ScriptLib.gameplay.curStep;
		}
		if(relativeBirth && level.ingredientSpawnDensity > 0){
			if(b){
				countNum++;
				if(countNum>=maxNum)
					relativeBirth = false;
				if(level.gameMode == 0){
					int []data = {probabilityTable[3][0],probabilityTable[5][0]};
					if(data[0]!=0 || data[1]!=0){
						int r = Rnd(data);
						return (r == 0?3:5);
					}else
						return -1;
				}
			}
		}
		return -1;
	}
	//游戏创建方块时用的
	public XBox createBoxWithProBility(int counter,int line,boolean first){
		getProbility();
		int type = -1;
		type = createByRelativeStep();
		if(type==-1){
			int []datas = new int[probabilityTable.length];
			for(int i=0;i<probabilityTable.length;i++){
				datas[i] = probabilityTable[i][0];
			}
			if(level.ingredientSpawnDensity > 0){//关卡的步距水果出现的距离
				if(level.gameMode == 0){
					datas[3] = 0;
					datas[5] = 0;
				}else if(level.gameMode == 1){
					datas[4] = 0;
				}else if(level.gameMode==5){
					datas[1] = 0;
				}
			}
			type = Rnd(datas);
		}
		// Column 0 of each row is the group weight, so the style roll uses columns 1 onwards;
		// style 0 becomes colour digit 1 in the code.
		int subData[] = new int[probabilityTable[type].length-1];
		System.arraycopy(probabilityTable[type], 1, subData, 0, probabilityTable[type].length-1);
		int style=Rnd(subData);//选择小分类
		if(level.gameMode == 1 && type == 4){
			curAllNum++;
		}
		if(level.gameMode == 0 &&(type == 3||type==5) || level.gameMode==2 && type==0 || level.gameMode==5 && type == 1){
			curNums[style]++;
			curAllNum++;
		}
		// Group rows 7 and above are shifted up one decade, so this path produces no code in the
		// 80s; row 7 becomes code 9x.
		if(type >= 7){
			type++;
		}
		
		// Example: group row 2 with style 0 gives (2+1)*10 + 1 = 31; group 4 with style 0 gives
		// 51.
		int code = (type+1)*10+(style+1);
		if(type == 3 || type == 5){
			Log.e("水果：",code+"");
		}
		if(type == 4){
			Log.e("铁网块：",code+"");
		}
		int boxCode = code;
		// Code 51 becomes a plain tile, 11 to 15, in a colour that appears in the starting map,
		// and 55 becomes 39.
		if(code == 51){
			boxCode = 10 + initColors[Tools.random(0, initColors.length-1)] + 1;
		}else if(code == 55){
			boxCode = 39;
		}
		if(level.checkState[5]==1){
			boxCode=transStyle(styleMap, boxCode);
		}
		int type_Type=Mapping2Type_type(boxCode);
		// Lock codes above 60 build a pet, 55 a prop, and 51 to 60 keep the kind mapped from the
		// code; codes without a lock use the mapped kind directly.
		int conLock=isConLock(code);
		int styleType=0;
		if(conLock!=0){
			if(conLock==55){
				styleType=3;
			}else if(conLock>=51){
				if(conLock>60){
					styleType=2;
				}else{
					styleType=type_Type;
				}
			}
		}else{
			styleType=type_Type;
		}
		// 更具每个箱子的概率来产生箱子
		return getbox(counter, line, Mapping2Type(boxCode), styleType, conLock);

	}

	/**
	 * Remaps the colour digit of a two-digit code through style2, whose values are 1-based.
	 * Decades 5 and 7 and colour digits larger than style2.length are left as is. Example: style2
	 * {2,3,1,4,5} turns 31 into 32 and 33 into 31.
	 */
	public int transStyle2(int []style2,int code){
		int type=code/10;
		int style=code%10;
		if(type==5||type==7){
		}else{
			if(style>style2.length){
				
			}else{
				style=style2[style-1];
			}
		}
		code=type*10+style;
		return code;
		
	}
	
	/**
	 * Applies transStyle2 to every part that Tool.F().DataSplit returns for the code and joins the
	 * remapped parts back with DataAdd.
	 */
	public int transStyle(int []style2,int code){
		int temp[]=Tool.F().DataSplit(code);
		for(int i=0;i<temp.length;i++){
			
			temp[i]=transStyle2(style2, temp[i]);
		}
		int t= Tool.F().DataAdd(temp);
		return t;
	}

	/**
	 * Reads the 1-based entry typearray[type_oneUp] and maps it through the same table as
	 * Mapping2Type; an entry of 1 gives index 0 and result 4.
	 */
	public static int TransCollectType(int []typearray,int type_oneUp){
		int index=typearray[type_oneUp]-1;
		int to[]={4,1,0,3,2,5,6,7,8,9};
		return to[index];
	}
	
	/**
	 * 初始化箱子
	 */
	public XBox initBox(int i, int j) {
		int code=level.tileMap[i][j];
		
		int test=Tool.F().DataSub(72, code);
		test=Tool.F().DataSub(73, test);
		test=Tool.F().DataSub(74, test);
		if(test==0){
			return null;
		}
		code=test;
		
		if(level.checkState[5]==1){
			code=transStyle(styleMap, code);
		}
		int token[]=Tool.F().DataSplit(code);
		int type=token[0];
		int styleType=0;
		
		type=initReType(type);
		int type_Type=Mapping2Type_type(type);
		type =  Mapping2Type(type);
		int conLock=isConLock(code);
		if(conLock!=0){
			if(conLock==55){
				styleType=3;
			}else if(conLock>=51){
				styleType=type_Type;
			}
		}else{
			styleType=type_Type;
		}
		// 更具每个箱子的概率来产生箱子
		return getbox(i, j, type,styleType,conLock);
	}
	
	/**
	 * Colour indices, 0 to 4, of the plain codes 11 to 15 present in the starting tile map, or all
	 * five when the map has none; built lazily by getAllInitColors.
	 */
	int[] initColors;
	/**
	 * Scans the whole tile map once. Example: a map holding codes 12 and 14 gives initColors {1,
	 * 3}. It then calls checkProbility so collectible colour weights follow the colours found.
	 */
	private void getAllInitColors(){
		if(initColors != null)
			return;
		boolean []initColor1Array = {false,false,false,false,false};
		int count = 0;
		int type_Type = 0;
		int[][]initColorMap = level.tileMap;
		for(int j=0;j<initColorMap.length;j++){
			for(int i=0;i<initColorMap[j].length;i++){
				int code=initColorMap[j][i];
				int token[]=Tool.F().DataSplit(code);
				type_Type=token[0];
				if(11<=type_Type&&type_Type<=15)
				{
					initColor1Array[type_Type%10-1] = true;
				}
			}
		}
		for(int k=0;k<initColor1Array.length;k++){
			if(initColor1Array[k])
				count++;
		}
		if(count == 0){
			initColors = new int[]{0,1,2,3,4};
		}else{
			initColors = new int[count];
			int index = 0;
			for(int k=0;k<initColor1Array.length;k++){
				if(initColor1Array[k]){
					initColors[index] = k;
					index++;
				}
			}
		}
		checkProbility(initColor1Array);
	}
	/**
	 * Takes a map code and returns a code of the same decade whose colour may be randomised.
	 * Collectibles (mode 0 groups 3 and 5, mode 5 group 1) get a random colour only while
	 * curAllNum is below collectPetNum and are counted per colour in initCollectNums. Other tiles
	 * get a random colour only when the checkState flag for their code range is 1, otherwise the
	 * map colour is kept: 23 with checkState[7] at 0 returns 23.
	 */
	private int initReType(int code){
		if(code==85){
			Log.i("块85","调试");
		}
		if(code==15){
			Log.i("块15","调试");
		}
		int type = (code / 10) - 1;
		int style = (code % 10) - 1;
		if(initColors==null){
			getAllInitColors();
		}
		// With more than one start colour the random colour is one of them; with one or none it is
		// any of the five.
		int randomColor = 0;
		if(initColors.length > 1 && initColors!=null){
			int index = Tools.random(0, initColors.length-1);
			randomColor = initColors[index];
		}else{
			randomColor = Tools.random(0, 5-1);
		}
		// 返回代码中使用的颜色
		int resStyle;
		if((level.gameMode == 0 && (type == 3 || type == 5))|| level.gameMode==5 && type==1){
			if(curAllNum<level.collectPetNum){
				style = randomColor;
			}
			 
			initCollectNums[style]++;
			if(level.checkState[5]==1){
				// styleMap values are 1-based colours, hence the -1 before resStyle is turned back
				// into a digit.
				resStyle = styleMap[style]-1;
			}else{
				resStyle = style;
			}
			
		}else{
			if (level.checkState[5] == 1) {
				resStyle = styleMap[randomColor] - 1;
			} 
			else {
				resStyle = randomColor;
			}
			boolean conLock = false;
			if (11 <= code && code <= 15) {
				if(level.checkState[1] == 1) {
					conLock = true;
				}
			} else if (21 <= code && code <= 25) {
				if(level.checkState[7] == 1) {
					conLock = true;
				}
			} else if (31 <= code && code <= 35) {
				if(level.checkState[2] == 1) {
					conLock = true;
				}
			} else if (41 <= code && code <= 49) {
				if(level.checkState[3] == 1) {
					conLock = true;
				}
			} else if (61 <= code && code <= 65) {
				if(level.checkState[4] == 1) {
					conLock = true;
				}
			}else if (81 <= code && code <= 85) {
				if(level.checkState[4] == 1) {
					conLock = true;
				}
			}
			if(!conLock){
				resStyle = style;
			}
			// style is reused as the random colour for the per-colour counters below, after
			// resStyle already holds the colour that goes into the returned code.
			style = randomColor;
		}
		if(level.gameMode == 1 && type == 4){
			curAllNum++;
		}
		if(level.gameMode == 0 &&(type == 3||type==5) || level.gameMode==2 && type==0 || level.gameMode==5 && type == 1){
			curNums[style]++;
			curAllNum++;
		}
		if(type == 3||type==5){
			Log.e("水果：",code+"");
		}
		// Example: type 3 with resStyle 2 returns (3+1)*10 + 3 = 43.
		int resType = (type+1) * 10 + (resStyle+1);
		
		return  resType;
	}
	
	/**
	 * 锁住的箱子可以随机初始化
	 */
	private int initMapping2Type(int type){
		int style=Tools.random(0, 4);
		
		if (11 <= type && type <= 15) {
			if(level.checkState[1] == 1)
			return style;
		} else if (31 <= type && type <= 35) {
			if(level.checkState[2] == 1)
			return style;
		} else if (41 <= type && type <= 49) {
			if(level.checkState[3] == 1)
			return style;
		} else if (61 <= type && type <= 65) {
			if(level.checkState[4] == 1)
			return style;
		}
		
		return Mapping2Type(type);
	}
	/**
	 * curNums counts collectibles created per colour, initCollectNums those placed from the map,
	 * and curAllNum the total compared against collectPetNum or destroyCageNum to stop further
	 * spawns.
	 */
	int[] curNums = new int[5];
	private int[] initCollectNums = new int[5];
	int curAllNum = 0;
	/**
	 * Codes marking a locked tile; isConLock checks them in this order and returns the first
	 * match.
	 */
	private int[] lockList={51,53,54,55,56,61,62,63,64,65,81,82,83,84,85};
	
	/**
	 * 是否是被锁住的箱子
	 */
	private int isConLock(int code){
		for(int i=0;i<lockList.length;i++){
			if(Tool.F().Contains(lockList[i], code)){
				return lockList[i];
			}
		}
		return 0;
	}
	
	/**
	 * 取代码转箱子颜色
	 */
	private int Mapping2Type(int type){
		int style=(type%10)-1;
		int to[]={4,1,0,3,2,5,6,7,8,9};
		return to[style];
	}
	/**
	 * Maps a code to the kind that getXBox builds: 11-15 XBox_Nomal 0, 16 XBox_Lock 8, 17
	 * XBox_TimeStone 11, 21-25 XBox_BombTime 9, 41-49 and 61-65 XBox_Pet 2, 52 XBox_Stone 5, 53
	 * and 54 kind 6, 81-85 XBox_PetCage 10, and anything else XBox_Prop 3. Kind 6 has no class of
	 * its own and becomes a base XBox.
	 */
	private int Mapping2Type_type(int type){
		if(11<=type&&type<=15)
		{
			return 0;
		}else if(16==type){
			return 8;
		}else if(17==type){
			return 11;
		}else if(21<=type&&type<=25)
		{
			return 9;
		}else if(41<=type&&type<=49)
		{
			return 2;
		}else if(61<=type&&type<=65)
		{
			return 2;
		}else if(52==type)
		{
			return 5;
		}else if(53==type||54==type){
			return 6;
		}else if(81<=type&&type<=85){
			return 10;
		}else  {
			return 3;
		}
	}
	/**
	 * 随机数产生规则
	 * @param shu 概率排列的数组
	 * @return 按权重随机出的下标
	 */
	public int Rnd(int shu[]) {
		int sum = 0;//总权重
		for(int i=0;i<shu.length;i++){
			sum += shu[i];
		}
		double rnd = Math.random();
		int r = (int) Math.floor(sum*rnd);
		if(sum == 0){
			rnd = Math.random();
			return (int) Math.floor(rnd*5);
		}
		sum = 0;
		for(int i=0;i<shu.length;i++){
			sum += shu[i];
			if(r<sum)
				return i;
		}
		
		return 0;
	}
	
	/**
	 * 随机产生箱子
	 * @param i列
	 * @param j行
	 * @return Xbox
	 */
	public XBox createBox(int i, int j) {
		int type;
		int xx=Tools.random(1, 100);
		type=Tools.random(0, 4);
		if(xx < 5){
			XBox_Pet petbox=new XBox_Pet();
			petbox.init(i, j, 2, compPaint);
			petbox.setType_Type(type, 2);
			petArray.add(petbox);
			return petbox;
		}else if(xx < 10){
			Tools.random(0, 1);
			XBox_Prop propbox=new XBox_Prop();
			propbox.init(i, j, 3, compPaint);
			propArray.add(propbox);
			propbox.setPropType(Tools.random(0, 1));
			return propbox;
		}else{
			XBox_Nomal nomal = new XBox_Nomal();
			nomal.init(i, j, 0, compPaint);//0正常的单元格
			return nomal;
		}
		
	}

	/**
	 * Builds a tile of a given kind with a random colour and registers pets, bombs and props in
	 * their side lists, which _paintDestroy relies on when it removes them.
	 */
	public XBox createBox(int i, int j, int type) {
		int style=Tools.random(0, 4);
		XBox box = getXBox(type);
		box.init(i, j, type, compPaint);
		box.setType_Type(style,type);
		if(type==2){
			petArray.add((XBox_Pet)box);
		}
		if(type==9){
			bombTimeArray.add((XBox_BombTime)box);
		}
		if(type==3){
			Tools.random(0, 1);
			propArray.add((XBox_Prop)box);
			((XBox_Prop)box).setPropType(Tools.random(0, 1));
		}
		return box;
		
	}
	/**
	 * 关卡开始时的地图移动动画
	 */
	public void initAni() {
		// 移动动画
		if (boxArray.length - drawMap.length > 0) {
			mapObestNum = -( boxArray.length - drawMap.length)*64;
			mapani = true;
		}else{
			dogame=true;
		}

	}
	private void getDrawMap() {
		// Columns are 76 px wide and centred in a 720 px layout: 9 columns give (720 - 684) / 2 =
		// 18. Rows are 64 px starting at y 432.
		drawObestX=(720-drawMap[0].length*76)/2;//x
		drawObestY=432;//y

		// The clip rectangle starts 50 px above the first row and ends 20 px below the last; with
		// 9 rows top is 382 and bottom 382 + 576 + 70 = 1028.
		drawRect[0]=(int) (-20);
		drawRect[1]=(int) (drawObestY-50);
		drawRect[2]=drawRect[0]+HlgeConfig.CONF_SCREEN_WIDTH+40;
		drawRect[3]=(int) (drawRect[1]+drawMap.length*64+70);
	}
	/**
	 * Handles a tap on a grid point. It resets the hint timer, makes an unlocked pet react and
	 * returns false, fires an unlocked prop and returns true, ignores a locked prop, and otherwise
	 * flood-fills the matching group through Group and clears it with destroyBox. Group.intArray
	 * is indexed relative to the visible window, hence p.x - mapObestIndex.
	 */
	public boolean clearThePointBox(Point p) {
		noticeTime=0;
		boolean res=false;
		XBox box=checkExist(p.x, p.y);
		if(box==null){
			return res;
		}
		switch (box.getType_Type()) {
		case 2:
			// 宠物箱子
			if(box.getLock_Type()==0){
			int mood=Tools.random(0, 1);
			((XBox_Pet)box).setState(mood+4,false);
			return res;
			}else{
				break;
			}
		case 3:
			// 道具箱子
			if(box.getLock_Type()==0){
			doPropBox(p.x, p.y);
			return true;
			}else{
				return res;
			}
		default:
			break;
		}
		Group.init(mapObestIndex, drawMap, boxArray);
		Group.matchUpInRect(p.x, p.y, boxArray,mapObestIndex);
		if(Group.intArray[p.x-mapObestIndex][p.y]!=null){
			res= destroyBox(p.x, p.y, Group.intArray[p.x-mapObestIndex][p.y].group, Group.count);
		}else{
			return res;
		}
		return res;
	}
	/**
	 * Same dispatch as clearThePointBox, but it does not recompute groups: it reads Group.intArray
	 * and Group.count left by an earlier matchUpInRect, such as the one in setCheckedBoxArray, so
	 * that call has to come first.
	 */
	public boolean destroyBox(Point p) {
	int i=	p.x;
	int j=	p.y;
	boolean res=false;
	XBox box=checkExist(i, j);
		if(box==null){
			return res;
		}
		switch (box.getType_Type()) {
		case 2:
			// 宠物箱子
			if(box.getLock_Type()==0){
			int mood=Tools.random(0, 1);
			((XBox_Pet)box).setState(mood+4,false);
			return res;
			}else{
				break;
			}
		case 3:
			// 道具箱子
			if(box.getLock_Type()==0){
			doPropBox(i, j);
			return true;
			}else{
				return res;
			}
		default:
			break;
		}
		res= destroyBox(i, j, Group.intArray[i-mapObestIndex][j].group, Group.count);
		return res;
	}
	
	/**
	 * 消除箱子
	 * @param line
	 * @param row
	 * @param group 消除势力
	 */
	private boolean destroyBox(int line, int row,int group,int count) {
		setClearNotice();//消除时清除所有提示
		synchronized (boxArray) {
			XBox box=checkExist(line, row);
			if(group>0&&count>1)
			{
				ScriptLib.gameplay.updateStep(-1, true);
				ArrayList<XBox> offArray = new ArrayList<XBox>();
				for(int i=0;i<Group.intArray.length;i++){
					for(int j=0;j<Group.intArray[i].length;j++){
						XBox xbox = null;
						xbox = checkExist(i + mapObestIndex, j);
						if (xbox != null && Group.intArray[i][j] != null
								&& Group.intArray[i][j].group == group) {
							boolean destroy = xbox.destroy;
							if (xbox.getLock_Type() == 0) {
								if (xbox.getType_Type() == 0 || xbox.getType_Type() == 9 || xbox.getType_Type() == 10) {
									xbox.setDestroy(false, 0, false, 0.0f);
									offArray.add(xbox);
								}
							} else if(xbox.getType_Type() == 2){
								xbox.setCageDestroy();
								xbox.setType_Type(xbox.getType(), xbox.getType_Type());
								if (HlgeLauncher.animationtest) {
									Log.e("点击匹配消除周围铁网", "点击匹配消除周围铁网");
								}
								if(!((XBox_Pet)xbox).getPetInCage()){//如果不是在笼子里，向上挪
									petMoveTop(xbox, null);
								}
							}
							Group.intArray[i][j].group = 0;
						}
					}
				}
					// The tapped tile is passed as the score tile, so the score for the clear is
					// shown there.
					addDestroy(offArray, box, 0, 0);
					return true;
			}
			boxArray[line][row].setShake();
		}
				
		return false;
	}
	
	
	/**
	 * Returns the tapped grid point, row in x and column in y, or null while the map scrolls,
	 * before play starts, after the game ends or during the laser animation. Any current hint is
	 * cleared first.
	 */
	public Point getPoint(float mx, float my) {
		if(mapMove||!dogame||gameend){
			return null;
		}
		if(proplaserani){
			return null;
		}
		setClearNotice();//画点击箱子提示之前先清除其他类型的箱子提示
		Point point=null;
		point=pointInDrawMap(mx, my);
		if(point==null){
			return null;
		}
		return point;
		
	}
	/**
	 * Highlights every tile in the tapped tile's group when it has at least two members. The scan
	 * stops at the first cell past the grid, which happens when the window runs past the last row.
	 */
	public void setCheckedBoxArray(Point point){
		int line=point.x;
		int row=point.y;
		if (!Group.isDestroy(this.boxArray[line][row])) {
			return;
		}
		Group.init(mapObestIndex, drawMap, boxArray);
		Group.matchUpInRect(line, row, boxArray,mapObestIndex);
		int group = Group.intArray[line - mapObestIndex][row].group;
		if (group > 0 && Group.count > 1) {
			for (int i = 0; i < Group.intArray.length; i++) {
				for (int j = 0; j < Group.intArray[i].length; j++) {
					if(i+mapObestIndex>=boxArray.length||j>=boxArray[i+mapObestIndex].length){
						return;
					}
					if (this.boxArray[i + mapObestIndex][j] != null && Group.intArray[i][j] != null
							&& Group.intArray[i][j].group == group) {
						this.boxArray[i+mapObestIndex][j].setChecked(true);
					}
				}
				
					
			}
		}
	}
	
	/**
	 * Clears the highlight on every visible XBox_Nomal tile; other kinds are not touched, and any
	 * exception is logged and ignored.
	 */
	public void setUnCheckedBox() {
		try {
			synchronized (boxArray) {
				for (int i = 0; i < Group.intArray.length; i++) {
					for (int j = 0; j < Group.intArray[i].length; j++) {
						if(i+mapObestIndex>=boxArray.length||j>=boxArray[i+mapObestIndex].length){
							return;
						}
						XBox b = checkExist(i + mapObestIndex, j);
						if (b != null) {
							if (b instanceof XBox_Nomal) {
								((XBox_Nomal) b).setChecked(false);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("setUnCheckedBox", "setUnCheckedBox");

		}

	}

	/**
	 * Tells whether point2 lies in the same group as point, using the Group data from the last
	 * match; groups of one never count.
	 */
	public boolean selectBoxInArray(Point point, Point point2) {
		int line = point.x;
		int row = point.y;
		int tx = point2.x;
		int ty = point2.y;
		int group = -1;
		if (Group.intArray == null || line-mapObestIndex >= Group.intArray.length || row >= Group.intArray[0].length
				|| Group.intArray[line - mapObestIndex][row] == null) {
			return false;
		}
		group = Group.intArray[line-mapObestIndex][row].group;
		if (group > 0 && Group.count > 1) {
			if (Group.intArray[tx - mapObestIndex][ty] != null&& Group.intArray[tx - mapObestIndex][ty].group == group ) {
				return true;
			} 
		}
		return false;
	}

	
	/**
	 * 点中特殊箱子
	 * @param line
	 * @param row
	 * @return
	 */
	private boolean pointBox(int line, int row) {
		XBox box=checkExist(line, row);
		boolean result=true;
		if(box==null){
			return result;
		}
		switch (box.getType_Type()) {
		case 2:
			// 宠物箱子
			if(box.getLock_Type()==0){
			int mood=Tools.random(0, 1);
			((XBox_Pet)box).setState(mood+4,false);
			}
			result=false;
			break;
		case 3:
			// 道具箱子
			if(box.getLock_Type()==0){
			doPropBox(line,row);
			result=true;
			}else{
				result=false;
			}
			break;
		default:
			result=false;
			break;
		}
		return result;
	
		
	}

	/**
	 * noticeTime counts frames within the current hint phase, noticeStyle is the phase (0 waiting,
	 * 1 showing, 2 paused), and noticeIndex the hint group shown.
	 */
	private int noticeTime=0;
	private int noticeStyle=0;
	private int noticeIndex=0;
	public ArrayList<XBox> noticeArray=new ArrayList<XBox>();//提示 箱子 因为消除 的箱子 因为点击 的箱子不算提示
	/**
	 * Fires the prop tile at (line, row). A missing or already destroying tile is ignored;
	 * otherwise one step is spent, the prop is marked destroyed, its effect collects the tiles it
	 * clears, and the prop itself is added before the batch goes to addDestroy with type 3. Prop
	 * types 0 and 1 clear only the prop.
	 */
	public void doPropBox(int line, int row) {
		XBox b = checkExist(line, row);
		if (b == null||b.destroy)
			return;
		ScriptLib.gameplay.updateStep(-1, true);
		int aai = 0;
		ArrayList<XBox> a = null;
		b.setDestroy(true, 0, false, 0.0f);
		XBox_Prop prop = (XBox_Prop) b;
		
		
		// Prop type 3 adds 10 to the second setDestroy argument, called the offset below, of every
		// tile it clears.
		if ((int) prop.getPropType() == 3) {// 横消
			aai = 10;
		}
		ArrayList<XBox> lb=new ArrayList<XBox>();
		switch (prop.getPropType()) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			lb = doPropBoom(b.point, aai);
			break;
		case 3:
			lb = doPropLine(b.point, aai);
			break;
		case 4:
			lb = doPropSac(b.point, aai);
			break;
		case 5:
			lb = doPropLaser(b.point, aai);
			break;
		case 6:
			lb = doPropKey(b.point, aai);
			break;
		}
		lb.add(b);
		if (lb != null) {
			a = lb;
		}
		addDestroy(a, b, 3, prop.getPropType());
	}
	
	/**
	 * Applies a player item at p: type 0 calls doPropHammer, 1 doPropBrush, 2 doPropBoom, 3
	 * doPropLine, 4 doPropSac and 5 doPropLaser; unlike doPropBox it spends no step. A null or
	 * empty result queues nothing, which is how the brush ends here; type 2 also adds an explosion
	 * at (centerx, centery), and the item sound plays at most once per frame through sound_clear.
	 */
	public void doProp(int type,float centerx,float centery,Point p ) {
		ArrayList<XBox> a = null;
		int aai = 0;
		ArrayList<XBox> lb=new ArrayList<XBox>();
		XBox b=checkExist(p.x, p.y);
		switch (type) {
		case 0:
			lb=doPropHammer(p,aai);
			break;
		case 1:
			lb=doPropBrush(p,0);
			break;
		case 2:
			if(p!=null){
			lb = doPropBoom(p,aai);
			}
			break;
		case 3:
			lb = doPropLine(p, aai);
			break;
		case 4:
			if(p!=null){
			lb = doPropSac(p,aai);
			}
			break;
		case 5:
			lb = doPropLaser(p,aai);
			break;
		}
		if(lb!=null&&lb.size()>0){
		if(type==2){
			ScriptLib.gameplay.gamemanager.addBoom(centerx, centery);
		}
		if (!sound_clear) {
			sound_clear=true;
			if(type==2){
				SoundManager.playSound(LauncherListener.EFF_LV_BOMB, false);
			}else if(type==3){
				SoundManager.playSound(LauncherListener.EFF_LINE, false);
			}else if(type==4){
				SoundManager.playSound(LauncherListener.EFF_SAC, false);
			}else if(type==5){
				SoundManager.playSound(LauncherListener.EFF_LINE, false);
			}
			
		}
		
	
		a=lb;
		}else{
			return;
		}
		addDestroy(a, b, 3, type);
		
	}
	/**
	 * Clears the 3x3 block around p inside the visible window. Unlocked plain, stone, bomb and
	 * cage tiles are destroyed with an angle from the centre, time stones advance with
	 * setDestroyTime, props are destroyed and fired in turn with offsets 10 apart, and locked
	 * tiles lose their cage. Returns null when p or its tile is null.
	 */
	private ArrayList<XBox> doPropBoom(Point p,int aai) {
		ArrayList<XBox> list = new ArrayList<XBox>();
		ArrayList<XBox> list_lock = new ArrayList<XBox>();
		ArrayList<XBox> listProp = new ArrayList<XBox>();
		if(p==null){
			return null;
		}
		XBox b= checkExist(p.x, p.y);
		if(b==null){
			return null;
		}
		int showProp = 0;
		for (int i = b.point.x - 1; i <= b.point.x + 1; i++) {
			for (int j = b.point.y - 1; j <= b.point.y + 1; j++) {
				XBox ib = checkExist(i, j);
				if(isInDrawMap(i, j)&&ib!=null&&!ib.destroy){
					if (ib.getLock_Type() == 0) { 
						if(ib.getType_Type()==0||ib.getType_Type()==5||ib.getType_Type()==9||ib.getType_Type()==10){
						list.add(ib);
						
						ib.setDestroy(true, aai + 0,
								true,
								(float) Math.atan2(ib.nowX - b.nowX,
										ib.nowY - b.nowY));
						}else if(ib.getType_Type()==11){
							((XBox_TimeStone)ib).setDestroyTime();
						}else if (ib.getType_Type() == 3) {
							ib.setDestroy(true, showProp * 10 + 0 + aai, false,
									0.0f);
							list.add(ib);
							listProp.add(ib);
							showProp++;
						}
					} else {
						if(!ib.destroy){
							list_lock.add(ib);
						}
					}
				}
			}
		}
		if (listProp.size() > 0) {
			boxPropDestroy(showProp, aai, listProp, list);
		}
		if (list_lock.size() > 0) {
			boxCageDestroy(list_lock, list);
		}
		return list;

	}
	
	/**
	 * Clears every visible unlocked plain, bomb or cage tile whose colour matches the tile at p,
	 * and removes the cage from locked same-colour tiles other than props; props of that colour
	 * are not fired. Returns null when p or its tile is null.
	 */
	private ArrayList<XBox> doPropSac(Point p,int aai) {
		ArrayList<XBox> list = new ArrayList<XBox>();
		ArrayList<XBox> list_lock = new ArrayList<XBox>();
		if(p==null){
			return null;
		}
		XBox b= checkExist(p.x, p.y);
		if(b==null){
			return null;
		}
		for(int i=mapObestIndex;i<mapObestIndex+drawMap.length&&i<boxArray.length;i++){
			for(int j=0;j<boxArray[i].length;j++){
				XBox ib = checkExist(i, j);
				if(isInDrawMap(i, j)&&ib!=null){
					if (ib.getLock_Type() == 0&&ib.getType() == b.getType()) {
						if (ib.getType_Type() == 0 || ib.getType_Type() == 9|| ib.getType_Type() == 10) {
							if (ib.getType() == b.getType()&&!ib.destroy) {
							list.add(ib);
							ib.setDestroy(true, aai + 0,
									false,
									0.0f);
							}
						}
					}else{
						if(ib.getLock_Type() != 0 && ib.getType() == b.getType()){
							if(ib.getType_Type()!=3){
								list_lock.add(ib);
							}
							
						}
					}
				}
			}
		}
		if (list_lock.size() > 0) {
			boxCageDestroy(list_lock, list);
		}
		return list;
	}
	/**
	 * Marks every visible kind-8 tile destroyed with 30 added to the offset; p is not read.
	 */
	public ArrayList<XBox> doPropKey(Point p, int aai) {
		ArrayList<XBox> list = new ArrayList<XBox>();
		for(int i=mapObestIndex;i<mapObestIndex+drawMap.length&&i<boxArray.length;i++){
			for(int j=0;j<boxArray[i].length;j++){
				XBox ib = checkExist(i, j);
				if(isInDrawMap(i, j)&&ib!=null){
					if (ib.getType_Type()==8&&!ib.destroy) {
						list.add(ib);
						ib.setDestroy(true, aai + 0+30,
								false,
								0.0f);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * 依次触发被连带消除的道具
	 * @param showProp
	 * @param aai
	 * @param listProp
	 * @param list 
	 */
	private void boxPropDestroy(int showProp, int aai, ArrayList<XBox> listProp, ArrayList<XBox> list){
		int i = listProp.size() - 1;
		int showPro=showProp;
		for (; i >= 0; i--) {
			XBox b = listProp.get(i);
			XBox_Prop prop = (XBox_Prop) b;
			int aai2 = 0;
			if ((int) prop.getPropType() == 3) {// 横消
				aai2 = 10;
			}
			ArrayList<XBox> a = new ArrayList<XBox>();
			switch (prop.getPropType()) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				a = doPropBoom(b.point, showPro * 10 + 0 + aai2 + aai);
				break;
			case 3:
				a = doPropLine(b.point, showPro * 10 + 0 + aai2 + aai);
				break;
			case 4:
				a = doPropSac(b.point, showPro * 10 + 0 + aai2 + aai);
				break;
			case 5:
				a = doPropLaser(b.point, showPro * 10 + 0 + aai2 + aai);
				break;
			case 6:
				a = doPropKey(b.point, showPro * 10 + 0 + aai2 + aai);
				break;
			}
			list.addAll(a);
			listProp.remove(i);
			showPro--;
		}
	}
	
	/**
	 * 解除列表中箱子的笼子
	 * @param list_lock
	 * @param list 
	 */
	private void boxCageDestroy(ArrayList<XBox> list_lock, ArrayList<XBox> list){//只消除方块笼子道具笼子
		int i = list_lock.size() - 1;
		if(list_lock.size()<=0){
			return;
		}
		
		while (i >= 0) {
			try {
				XBox iii = list_lock.get(i);
				iii.setCageDestroy();

				iii.setType_Type(iii.getType(), iii.getType_Type());//摧毁笼子时，修改了笼子的贴图索引，
				if(iii.getType_Type() == 3){
					((XBox_Prop)iii).setPropType(((XBox_Prop) iii).getPropType());
				}
				if (iii.getType_Type()==2) {
					if(!((XBox_Pet)iii).getPetInCage()){//如果不是在笼子里，向上挪
						petMoveTop(iii, list);
					}
				}
				i--;
				if (HlgeLauncher.animationtest) {
					Log.e("道具消除周围铁网", "道具消除周围铁网");
				}
			} catch (Exception e) {
				Log.e("boxCageDestroy", "boxCageDestroy");
				break;
			}
		}
}
	

	/**
	 * Clears every visible cell in column p.y, walking from the last visible row up; finalEndY is
	 * clamped to the last grid row, so mapObestIndex 3 with 9 visible rows on a 10-row grid ends
	 * at row 9. Each cleared tile gets 2 more offset than the last, props are fired afterwards,
	 * and locked tiles lose their cage.
	 */
	private ArrayList<XBox> doPropLine(Point p, int aai2) {
		ArrayList<XBox> list = new ArrayList<XBox>();
		ArrayList<XBox> list_lock = new ArrayList<XBox>();
		int finalStartY = mapObestIndex;
		int finalEndY =  mapObestIndex+drawMap.length-1 >=boxArray.length?boxArray.length-1:  	finalStartY+drawMap.length-1 ;
		XBox b=null;
		ArrayList<XBox> listProp = new ArrayList<XBox>();
		int showProp = 0;
		int aai = 0;
		for (int i = finalEndY; i >= finalStartY; i--) {// 全屏消除
			b = checkExist(i, p.y);
			if (b != null&&isInDrawMap(i,p.y)&&!b.destroy) {
				if (b.getLock_Type() == 0) {
					
					if (b.getType_Type() == 0||b.getType_Type() == 9||b.getType_Type() == 10||b.getType_Type() == 5)// 检测普通箱子
					{
						list.add(b);
						b.setDestroy(true, aai2 + 0+aai*2,
								false,
								0.0f);
							aai++;
				}else if(b.getType_Type()==11){//时间石
					((XBox_TimeStone)b).setDestroyTime();
				} else if (b.getType_Type() == 3) {// 道具一起消除
					b.setDestroy(true, showProp * 10 + 0 + aai2+aai * 2, false,
							0.0f);
					list.add(b);
					listProp.add(b);
					showProp++;
					aai++;
				}
				
			} else {
				list_lock.add(b);
			}
			}
		}
		if (listProp.size() > 0) {
			boxPropDestroy(showProp, aai2, listProp, list);
		}
		if (list_lock.size() > 0) {
			boxCageDestroy(list_lock, list);
		}
		return list;
	}

	/**
	 * Clears every cell in row p.x that lies in the window, left to right, with the same rules as
	 * doPropLine. proplaserani stays true for 0.5 s through an AlphaSkill callback, and while it
	 * is set getPoint refuses taps and logic_domove and checkgameend do nothing.
	 */
	private ArrayList<XBox> doPropLaser(Point p, int aai2) {
		proplaserani = true;
		AlphaSkill.addListener(new Component(null), 0, 0.5f)
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						proplaserani = false;
					}
				});

		ArrayList<XBox> list = new ArrayList<XBox>();
		ArrayList<XBox> list_lock = new ArrayList<XBox>();

		int finalStartY = 0;
		int finalEndY = boxArray[0].length;
		XBox b;
		ArrayList<XBox> listProp = new ArrayList<XBox>();
		int showProp = 0;
		int aai = 0;
		for (int i = finalStartY; i < finalEndY; i++) {// 全屏消除
			b = checkExist(p.x, i);
			if (b != null && isInDrawMap(p.x, i)&&!b.destroy) {
				if (b.getLock_Type() == 0) {
					if (b.getType_Type() == 0||b.getType_Type() == 9||b.getType_Type() == 10||b.getType_Type() == 5)// 检测普通箱子
					{
						list.add(b);
						b.setDestroy(true, aai2 + 0+aai*2,
								false,
								0);

						aai++;
					}else if(b.getType_Type()==11){//时间石
						((XBox_TimeStone)b).setDestroyTime();
					} else if (b.getType_Type() == 3) {// 道具一起消除
						b.setDestroy(true, showProp * 10 + 0 + aai2+aai * 2, false,
								0.0f);
						list.add(b);
						listProp.add(b);
						showProp++;
						aai++;
					}
					
				}else{
					list_lock.add(b);
				}
		}

		}
			if (listProp.size() > 0) {
				boxPropDestroy(showProp, aai2, listProp, list);
			}
		
		if (list_lock.size() > 0) {
			boxCageDestroy(list_lock, list);
		}
		return list;
	}
	
	/**
	 * Recolours the tile at p to the colour given in aai2, which doProp passes as 0, keeping its
	 * kind, and returns null so doProp queues no clear.
	 */
	public ArrayList<XBox> doPropBrush(Point p, int aai2) {
		XBox b=checkExist(p.x, p.y);
		b.setType_Type(aai2,b.getType_Type());
		SoundManager.playSound(LauncherListener.EFF_USE_BRUSH, false);
		return null;
	}
	/**
	 * Clears only the tile at p. showPro stays 1 only when the tile is an unlocked prop, so a
	 * struck prop fires with offset 10 plus aai2; locked tiles lose their cage instead.
	 */
	public ArrayList<XBox> doPropHammer(Point p, int aai2) {
		ArrayList<XBox> list = new ArrayList<XBox>();
		ArrayList<XBox> list_lock = new ArrayList<XBox>();
		ArrayList<XBox> listProp = new ArrayList<XBox>();

		XBox b;
		b = checkExist(p.x, p.y);
		if (b != null&&!b.destroy) {
			int showPro=1;
				if (b.getLock_Type() == 0) {
					if (b.getType_Type() == 0||b.getType_Type() == 9||b.getType_Type() == 10||b.getType_Type() == 5)// 检测普通箱子
					{
						list.add(b);
						b.setDestroy(true, aai2 + 0,
								false,
								0);
						showPro=0;
					}else if(b.getType_Type()==11){//时间石
						((XBox_TimeStone)b).setDestroyTime();
						showPro=0;
					}else if(b.getType_Type()==3){
						
						b.setDestroy(true, 0+aai2, false,
								0.0f);
						list.add(b);
						listProp.add(b);
					}else{
						showPro=0;
					}
					
				}else{
					list_lock.add(b);
					showPro=0;
				}
			if (listProp.size() > 0) {
				boxPropDestroy(showPro, aai2, listProp, list);
			}
			if (list_lock.size() > 0) {
				boxCageDestroy(list_lock, list);
			}
			SoundManager.playSound(LauncherListener.EFF_USE_HAMMER, false);
		}
		return list;
	}
	
	/**
	 * 是否是可以显示的区域
	 * @param line
	 * @param row
	 * @return
	 */
	public boolean isInDrawMap(int line,int row){
		if(line>=mapObestIndex&&line-mapObestIndex<drawMap.length&&row>=0&&line<boxArray.length&&row<boxArray[line].length){
			return true;
		}
		return false;
	
	}

	/**
	 * 点的位置是否在绘制的区域
	 * @param x
	 * @param y
	 * @return
	 */
	public Point pointInDrawMap(float x, float y) {
		Point point=new Point();
		int i=(int) Math.floor((x-drawObestX)/76);
		int j=(int) Math.floor((y-drawObestY)/64);
		if(j<0||i<0||j>=drawMap.length||i>=drawMap[j].length){
			return null;
		}
		if(checkExist(j+mapObestIndex, i)==null){
			return null;
		}
		if(mapmanager.mapList[i][j+mapObestIndex].exist&&!mapmanager.mapList[i][j+mapObestIndex].stone&&boxArray[j+mapObestIndex][i]!=null){
				point.x=j+mapObestIndex;
				point.y=i;
				return point;
		}
		
		return null;
	}

	
	/**
	 * Same conversion as pointInDrawMap, but the point is returned even for empty, missing or
	 * stone cells.
	 */
	public Point pointInMap(float x, float y) {
		Point point=new Point();
		int i=(int) Math.floor((x-drawObestX)/76);
		int j=(int) Math.floor((y-drawObestY)/64);
		if(j<0||i<0||j>=drawMap.length||i>=drawMap[j].length){
			return null;
		}
		point.x=j+mapObestIndex;
		point.y=i;
		return point;
	}
	

	/**
	 * 绘制建设 界面图片 箱子
	 * @param 
	 * spriteBatch
	 */
	public void paintBuildings(SpriteBatch spriteBatch) {
		mapmanager.paint_Bottom(spriteBatch,drawMap,mapani,mapObestIndex,mapObestNum);
		buildsmanager._Paint(spriteBatch, mapObestNum);
	}
	Component mapLabel;

	/**
	 * Draws the row label, then background, tiles, hints and buildings in that order, clipped to
	 * drawRect only when the grid has more than 9 rows. The top edge marker is drawn for every
	 * tall grid, the bottom one only while rows remain below the window. boxMove is reset here and
	 * set again by paintBoxMain.
	 */
	private void paintBox(SpriteBatch spriteBatch) {
		if(mapLabel!=null){
			((TextTexture) mapLabel.texture).setText(mapObestIndex+"");
			mapLabel.paint(spriteBatch,0f,drawRect[1]);
		}
		synchronized (boxArray) {
		boxMove=false;
		if(boxArray.length>9){
			HlgeHelper.clipStart(spriteBatch,0f, drawRect[1], drawRect[2]-drawRect[0], drawRect[3]-drawRect[1]);
		}
		mapmanager.paint_Bottom(spriteBatch,drawMap,mapani,mapObestIndex,mapObestNum);
		paintBoxMain(spriteBatch);
		PaintRemind(spriteBatch);
		buildsmanager._Paint(spriteBatch, mapObestNum);
		if(boxArray.length>9){
			HlgeHelper.clipEnd(spriteBatch);
		}
		if(boxArray.length>9){
			comp_map_line.paint(spriteBatch, HlgeConfig.CONF_SCREEN_WIDTH/2, drawRect[1]-10);
		}
		if(boxArray.length>9&&mapObestIndex+drawMap.length<boxArray.length){
			comp_map_line1.paint(spriteBatch, HlgeConfig.CONF_SCREEN_WIDTH/2, drawRect[3]+10);
		}
		
		}
	}
	boolean flagPaintBoxMain=true;
	/**
	 * True when any visible tile is still moving.
	 */
	public boolean checkBoxMove() {
		for(int i=mapObestIndex;i<drawMap.length+mapObestIndex&&i<boxArray.length;i++){
			for(int j=boxArray[i].length-1;j>=0;j--){
				XBox box = boxArray[i][j];
				if(box!=null&&box.ismove){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Paints tiles from the last row up. Rows above the window and one row below it are included,
	 * with clipping hiding the rest, and during the intro every row is painted. Pets outside a
	 * cage are skipped here and drawn in the second loop so they appear above other tiles. The
	 * landing sound plays at most once per 300 ms.
	 */
	private void paintBoxMain(SpriteBatch spriteBatch) {
			for(int i= boxArray.length-1;i>=0;i--){
				for(int j=0;j<BOX_ROW;j++){
					XBox box = checkExist(i, j);
				if(box!=null&&(i-mapObestIndex-1<drawMap.length||mapani)&&(box.getType_Type()!=2||((XBox_Pet)box).getPetInCage())&&box.isValid()){
					box.Paint(spriteBatch, mapObestNum);
					if(box.ismove){
						boxMove=true;
					}
					if(box.movedown){
						box.movedown=false;
						sound_movedown2=System.currentTimeMillis();
						if(sound_movedown2-sound_movedown>300){
						sound_movedown=sound_movedown2;
						SoundManager.playSound(LauncherListener.EFF_DOWN, false);
						}
					}
				}
				}
			}
		
		for(int i=petArray.size()-1;i>=0;i--){
			XBox b=petArray.get(i);
			if(b!=null&&(b.point.x-mapObestIndex-1<drawMap.length||mapani)&&!((XBox_Pet)b).getPetInCage()){
				try {
					b.Paint(spriteBatch, mapObestNum);
				} catch (Exception e) {
					Log.e("绘制宠物出错:", "GameManager.paintBoxMain()");
				}
			}
			
		}
		
	}
	/**
	 * Draws the hint overlay of every visible tile.
	 */
	private void PaintRemind(SpriteBatch spriteBatch) {
		for(int i= boxArray.length-1;i>=0;i--){
			for(int j=0;j<BOX_ROW;j++){
				if(boxArray[i][j]!=null&&isInDrawMap(i, j)){
					boxArray[i][j].PaintRemind(spriteBatch);
				}
			}
		}
		
	}
	
	/**
	 * Adds an explosion animation at the given point; PaintBoom disposes and removes it once it
	 * has played.
	 */
	public void addBoom(float centerx,float centery) {
		Component c=new Component(null);
		c.setTexture(new SpineTexture("0"));
		((SpineTexture)c.texture).setAction(0, false);
		c.setPosition(centerx, centery);
		boomAni.add(c);
	}
	
	/**
	 * Switches the batch blend mode for the explosions and back afterwards; the list is walked
	 * from the end so removing a finished item does not skip the next.
	 */
	private void PaintBoom(SpriteBatch spriteBatch) {
		HlgeLauncher.setSpriteBatchBlendFunction(true);
		for(int i=boomAni.size()-1;i>=0;i--){
			Component c=boomAni.get(i);
			c.paint(spriteBatch);
			if(((SpineTexture)c.texture).isPlayOver()){
				c.dispose();
				boomAni.remove(i);
			}
		}
		HlgeLauncher.setSpriteBatchBlendFunction(false);
	}
	
	/*
	 * 每帧的游戏逻辑
	 */
	private void logic() {
		logic_startmapani();
		if(!dogame||ScriptLib.gameplay.usePropAni)
			return;
		synchronized (boxArray) {
			logic_collectPet();//喂果逻辑
			logic_checkBombTime();//定时炸弹逻辑
			logic_checkTimeStone();//时间石逻辑
			logic_mapMove();
			logic_domove();//箱子移动逻辑
			logicXBoxnotice();//箱子提示逻辑
			checkgameend();
			logic_dogameend();
			logic_clearArrayLine();
		}
		
	}

	/**
	 * 关卡开始是地图移动逻辑
	 */
	private void logic_startmapani() {
		if(!mapani){
			return;
		}
		// Example: from -192 the offset rises by 11 each frame and is clamped to 0 once it passes
		// it.
		mapObestNum+=11;
		if(mapObestNum>=0){
			mapani=false;
			dogame=true;
			mapObestNum=0;
		}
	}
	/**
	 * For each pet: an unlocked, still pet in the last row that is not in state 9 is destroyed and
	 * queued as a type 2 batch; a still pet sitting on a still cage tile that is not being
	 * destroyed moves into that cage, which is disposed; a pet in the top visible row while rows
	 * remain below asks for help. The bird state of targetmoveAni follows: 2 when help is needed,
	 * otherwise 0 unless it is in state 1 or 3.
	 */
	private void logic_collectPet() {//吃 水果 
		int size_pet=petArray.size()-1;
		ArrayList<XBox> listBox=new ArrayList<XBox>();
		boolean need=false;
		boolean needDo=false;
		for(int i=size_pet;i>=0;i--){
			XBox_Pet p=petArray.get(i);
			if(p!=null){
				Point point = p.point;
				Map mapPoint=checkMap(point.y,  point.x);
				XBox putDownBox = checkExist(point.x + 1, point.y);
				// mapList[column] holds one entry per row, so this compares the pet's row with the
				// last row of the grid.
				if(point.x >= mapmanager.mapList[point.y].length-1&&p.getType_Type()==2&&p.getLock_Type()==0 && p.getState() != 9 && !p.ismove){
					if(p.getLock_Type()==0){
					p.setDestroy(false, 10, false, 0.0f);
					listBox.add(p);
					}
				}else if(!gameplay.inAni&&!p.ismove&&putDownBox != null&&isInDrawMap(putDownBox.point.x, putDownBox.point.y)&&putDownBox.getType_Type() == 10 && !putDownBox.destroy
						&& !putDownBox.ismove){
					// The pet takes over the cage tile's slot, so its old cell is cleared before
					// it is placed one row down.
					p.setPetInCage(putDownBox.getType(),putDownBox.getType(),true);
					boxArray[point.x][point.y] = null;
					p.initPoint(point.x + 1, point.y);
					boxArray[putDownBox.point.x][putDownBox.point.y] = p;
					putDownBox.dispose();
				}else if(!mapBottom&&point.x==mapObestIndex){
					if(p.getState()!=8||p.getState()!=4||p.getState()!=5||p.getState()!=6||p.getState()!=7){
					p.setNeedHelp(true);
					need=true;
					}
				}else if (p.getState() != 9 || p.getState()!=8) {
					p.setNeedHelp(false);
				}
				if(p.needhelp){
					needDo=true;
				}
			}
		}
		if(listBox.size()>0){
			addDestroy(listBox, null, 2, 0);
		}
		
		if(need){
			gameplay.targetmoveAni.setBigBird(2,true);
		}else if(!needDo&&gameplay.targetmoveAni.getBigBird()!=1&&gameplay.targetmoveAni.getBigBird()!=3){
			gameplay.targetmoveAni.setBigBird(0,true);
		}
	}
	
	/**
	 * Only checked once the window reaches the last row; true when some unlocked pet has a clear
	 * way down according to checkPet.
	 */
	private boolean checkCollectPet() {
		if(mapObestIndex+drawMap.length<boxArray.length){
			return false;
		}
		int size_pet=petArray.size()-1;
		ArrayList<XBox> listBox=new ArrayList<XBox>();
		for(int i=size_pet;i>=0;i--){
			XBox p=petArray.get(i);
			if(p!=null&&p.getLock_Type()==0){
				if(checkPet(p.point)){
				return true;
				}
			}
		}
		return false;
	}
	/**
	 * Starting from a random pet and wrapping round, flood-fills the tile just below each pet with
	 * chectBoxDestroyList and returns the first group larger than 2. If none qualifies it returns
	 * the last group built, which may be small or empty, and null when there are no pets.
	 */
	public ArrayList<XBox> checkPetDownDes(){
		int sc=petArray.size();
		if(sc<=0){
			return null;
		}
		int h=Tools.random(0, sc-1);
		ArrayList<XBox> list=new ArrayList<XBox>();
		for(int i=h;i<sc+h;i++){
			int n= i>=sc?i-sc:i;
			XBox p=petArray.get(n);
			Point point = p.point;
			Point putDown=new Point(point.x +1, point.y);
			XBox putDownBox = checkExist(putDown.x, putDown.y);
			if(putDownBox != null&&!putDownBox.destroy){
				list.clear();
				list.add(putDownBox);
				list=chectBoxDestroyList(list, putDownBox);
				if(list.size()>2){
					return list;
				}
			}
		}
		return list;
	}
	/**
	 * Scans the pet's column downwards. A settled tile of another kind, a locked pet, a missing or
	 * stone cell or a kind-8 tile blocks the way; tiles that are moving or being destroyed do not.
	 * True when nothing blocks down to the last row.
	 */
	public boolean checkPet(Point point) {
		for(int i = point.x + 1; i <boxArray.length; i++){
			XBox putDownBox = checkExist(i, point.y);
			Map mapPoint=checkMap(point.y,  i);
			if(putDownBox != null&&putDownBox.getType_Type()!=2&&!putDownBox.ismove&&!putDownBox.destroy){
				return false;
			}else if(putDownBox != null&&putDownBox.getType_Type()==2&&putDownBox.getLock_Type()!=0){
				return false;
			}else if(!mapPoint.exist||mapPoint.stone||putDownBox!=null&&putDownBox.getType_Type()==8){
				return false;
			}
		}
		return true;
	}
	/**
	 * Lifts a pet up its column by shifting the tiles above it down one row each until an empty
	 * cell is reached, where the pet lands. Example: pet at row 5, tiles at 4 and 3, row 2 empty:
	 * the tiles move to 5 and 4 and the pet takes row 3. At a wall, stone, missing cell or kind-8
	 * tile the pet stops just below it, and if every row up to mapObestIndex is full it takes that
	 * row. Moved destroying tiles are snapped with initPoint and added to listBox.
	 */
	void petMoveTop(XBox p,ArrayList<XBox> listBox){
		boolean moveTop = false;
		int x=p.point.x;
		int y=p.point.y;
		boxArray[x][y]=null;
		for(int i = x - 1; i >= mapObestIndex; i--){
			XBox putDownBox = checkExist(i, y);
			Map mapPoint=checkMap(y,  i);
			if(mapPoint==null||mapPoint.stone||!mapPoint.exist||putDownBox!=null&&putDownBox.getType_Type()==8){
				if(i!=x+1){
				p.setPoint(i+1, y);
				boxArray[i+1][y] = p;
				}else{
				boxArray[i+1][y] = p;
				}
				return;
			}
			if(putDownBox==null){
				moveTop=true;
				p.setPoint(i+1, y);
				boxArray[i+1][y] = p;
				break;
			}
			putDownBox.setPoint(i+1, y);
			if(putDownBox.destroy){
				putDownBox.initPoint(i+1, y);
				if(listBox!=null&&!listBox.contains(putDownBox)){
					listBox.add(putDownBox);
				}
			}
			boxArray[i+1][y] = putDownBox;
			boxArray[i][y] = null;
		}
		if(!moveTop){
			p.setPoint(this.mapObestIndex, y);
			boxArray[this.mapObestIndex][y] = p;
		}
	}
	/**
	 * Queues every visible bomb whose timer reached zero as a type 9 batch; with no score tile,
	 * addDestroy scores nothing for it.
	 */
	private void logic_checkBombTime() {//定时炸弹开关
		int size_pet=bombTimeArray.size()-1;
		ArrayList<XBox> listBox=new ArrayList<XBox>();
		for(int i=size_pet;i>=0;i--){
			XBox_BombTime p=bombTimeArray.get(i);
			if(isInDrawMap(p.point.x, p.point.y)){
				if(!p.destroy &&p.getTime()<=0){
				p.setDestroy(false, 0,false,0f);
				p.setNomalDestroy();//选择倒时时间动画
				listBox.add(p); 
			}
			}
		}
		if(listBox.size()>0){
			addDestroy(listBox, null, 9,-1);
		}
	}
	
	
	/**
	 * Ticks the timer of every visible bomb that is not being destroyed.
	 */
	public void updateBombTime(){//每次下落会更新炸弹时间
		int size_pet=bombTimeArray.size()-1;
		ArrayList<XBox> listBox=new ArrayList<XBox>();
		for(int i=size_pet;i>=0;i--){
			XBox_BombTime p=bombTimeArray.get(i);
			if(isInDrawMap(p.point.x, p.point.y)){
				if(!p.destroy){
					p.setTimeCal();
				}
				}
			
		}
	}
	
	/**
	 * Queues every visible time stone whose timer reached zero as a type 11 batch.
	 */
	private void logic_checkTimeStone() {
		int size_pet=timeStoneArray.size()-1;
		ArrayList<XBox> listBox=new ArrayList<XBox>();
		for(int i=size_pet;i>=0;i--){
			XBox_TimeStone p=timeStoneArray.get(i);
			if(isInDrawMap(p.point.x, p.point.y)){
				if(!p.destroy &&p.getTime()<=0){
				p.setDestroy(false, 10,false,0f);
				listBox.add(p);
			}
		}
		}
		if(listBox.size()>0){
			addDestroy(listBox, null, 11,-1);
		}
	}
	
	/**
	 * 地图移动逻辑
	 */
	private void logic_mapMove() {
		if(!mapBottom){
			if(!mapMove&&!boxMove&&!boxDrop){
				if(checkMapMove()){
					
					mapObestIndex++;
					if(mapObestIndex+drawMap.length>=boxArray.length){
						mapBottom=true;
					}
					mapMove=true;
				}
			}
		}
		if(mapMove){
			mapDis+=11;
			mapObestNum-=11;
			if(mapDis>64){
			mapObestNum+=mapDis-64;
			mapDis=0;
			mapMove=false;
			}
		}	
	}
	/**
	 * 检测显示区域的首行是否已经清空
	 * @return true首行已没有箱子
	 */
	private boolean checkMapMove(){
		XBox b=null;
		for(int j=0;j<boxArray[mapObestIndex].length;j++){
			b=checkExist(mapObestIndex, j);
			if(b!=null&&b.getType_Type()==8&&((XBox_Lock)b).unlogic){
			continue;
			}
			if(boxArray[mapObestIndex][j]!=null){
					return false;
				}
			}
		
		return true;
	}
	/**
	 * 下落、左移及产出箱子
	 */
	private boolean logic_domove() {
		if(mapMove||proplaserani||gameplay.inAni){
			return false;
		}
		boolean move=false;
		move=dodrop();//下移逻辑
		
		doMoveLeft() ;//左移逻辑
		if(boxDrop||checkBoxMove()){
			return move;
		}
		boolean birth=dobirth();//产生箱子逻辑
		relive_birth=false;
		if(move||birth){
			return true;
		}
		return false;
	}
	
	/**
	 * 下移逻辑
	 * @return
	 */
	private boolean dodrop() {
		boxDrop=false;
		boolean isheaddown=false;
		for(int i=mapObestIndex;i<drawMap.length+mapObestIndex&&i<boxArray.length;i++){
			for(int j=boxArray[i].length-1;j>=0;j--){
				XBox b=boxArray[i][j];
				if(b!=null&&!b.ismove&&!b.destroy){
					if(b.getType_Type()!=8){
						drop(b);
					}
				}
			}
		}
		return isheaddown;
	}

	/**
	 * 下移箱子到空余的位置
	 * @param xbox
	 * @return 是否开始下落
	 */
	private boolean drop(XBox xbox) {
		Point point=xbox.point;
		Map map=mapmanager.mapList[point.y][point.x];
		//地图最底层
		if(point.x==boxArray.length-1){
			return false;
		}
		Point p=dropDown(map, point);
		if(p!=null){
			boxArray[p.x][p.y]=boxArray[point.x][point.y];
			boxArray[point.x][point.y]=null;
			boxArray[p.x][p.y].setPoint(p.x,p.y);
			boxDrop=true;
		return true;
		}
		return false;
	}

	/**
	 * 下一个点自由落体位置 行，列
	 * @param map 地图字段
	 * @param p 地图左边
	 * @return p 下落的位置
	 */
	private Point dropDown(Map map,Point p) {
		Point downPoint=null;
		int j=0;
		for(j=p.x+1;j<mapmanager.mapList[p.y].length;j++){
			Map downMap=mapmanager.mapList[p.y][j];
			XBox downBox=boxArray[j][p.y];
			//字段为石头或阻拦箱子
			if(downBox!=null||downMap.stone){
				return downPoint;
			}
			if(downMap.exist&&!downMap.stone){
				
			downPoint=new Point(j, p.y);
			}
		}
		return downPoint;
	}

	
	
	/**
	 * True when any visible tile other than kind 8 is moving or could still fall; the end check
	 * uses it to wait for a settled board.
	 */
	private boolean checkDrop(){
		XBox b=null;
		for(int i=mapObestIndex;i<drawMap.length+mapObestIndex&&i<boxArray.length;i++){
			for(int j=boxArray[i].length-1;j>=0;j--){
				b=boxArray[i][j];
				if(b!=null&&b.getType_Type()==8){
					continue;
				}
				if(b!=null&&b.ismove){
					return true;
				}
				if(b!=null&&!b.ismove){
					Point p=b.point;
					Map m=mapmanager.mapList[p.y][p.x];
					if(p.x==boxArray.length-1){
					}else{
					Point p3=dropDown(m, p);
					if(p3!=null){
						return true;
					}
					}
				}
			}
		}
		return false;
		
		
	}
	
	private double sound_movedown;
	private double sound_movedown2;
	/**
	 * 左移动的逻辑
	 */
	private void doMoveLeft() {
		int f=mapObestIndex+drawMap.length-1>boxArray.length-1?boxArray.length-1:mapObestIndex+drawMap.length-1;
		boolean soundLeft=false;
		for(int i=f;i>=mapObestIndex;i--){
			for(int j=0;j<boxArray[i].length;j++){
				XBox b=checkExist(i, j);
					Map mapPoint=checkMap(j,  i);
				if(mapPoint.exist&&!mapPoint.stone&&!((b!=null)&&(b.getType_Type()==8))){
					if(b!=null&&!b.ismove&&!b.destroy){
						//------left 向左逻辑
						if(b.getType_Type()!=8){
						//是否在箱子上空有自由落体要求
						boolean self=checkSelfDrop(i, j, false);
						if(!self){
						if(!(b.getType_Type()==2&&((XBox_Pet)b).getState()!=0&&i==boxArray.length-1)){
						
						Point p=moveLeft(i,j,f);
						Point pp=moveLeftDown(i,j);
						if(p!=null||pp!=null){
							if(p==null){
								p=pp;
							}
							if(soundLeft==false){
								SoundManager.playSound(LauncherListener.EFF_MOVE_LEFT, false);
								soundLeft=true;
							}
							boxArray[p.x][p.y]=b;
							boxArray[i][j]=null;
							b.setPoint(p.x, p.y);
							lineMoveLeft(i,j,p.y);
						}
						}
						}
						}
					}
				}
			}
			
		}
		
		
	}
	/**
	 * 
	 * @param i 列
	 * @param j 行
	 * @param f 最大列index
	 * @return 
	 */
	private Point moveLeft(int i, int j,int f) {
		Point result=null;
		XBox b=boxArray[i][j];
		Map m2=mapmanager.mapList[j][i];
		Map m3=checkMap(j, i+1);
		XBox b3=checkExist(i + 1, j);
		if (i==f) {
			for(int i2=j-1;i2>=0;i2--){
				XBox b2=boxArray[i][i2];
				Map m=mapmanager.mapList[i2][i];
				if( b2==null&&m.exist&&!m.stone&&!checkDrop(i, i2, true)){
					//移动有地图的位置是否是箱子自由落体 有的话停止移动					
					result=new Point(i, i2);
					}else{
						return result;
					}
				}
		}	
		else if(!m3.exist||m3.stone||b3!=null&&b3.getType_Type()==8){
			for(int i2=j-1;i2>=0;i2--){
				XBox b2=boxArray[i][i2];
				Map m=mapmanager.mapList[i2][i];
				Map mm3=checkMap(i2, i + 1);
				XBox bb3=boxArray[i + 1][i2];
				if( b2==null&&m.exist&&!m.stone&&!checkDrop(i, i2, true)&&(mm3.stone||(bb3!=null&&bb3.getType_Type()==8))){
					//移动有地图的位置是否是箱子自由落体 有的话停止移动					
					result=new Point(i, i2);
					}else{
						return result;
					}
				}
		}
		return result;
				
	}
	
	/**
	 * 箱子左下角是否可以移动
	 * @param i列
	 * @param j行
	 * @return
	 */
	private Point moveLeftDown(int i, int j) {
		Point result=null;
		XBox b3=checkExist(i + 1, j);
		Map m3=checkMap(j, i+1);
		XBox bdown=checkExist(i, j-1);
		Map mdown=checkMap(j-1, i);
		XBox bleftdown=checkExist(i+1, j-1);
		Map mleftdown=checkMap(j-1, i+1);
		if((b3==null&&m3!=null&&m3.stone||(b3!=null&&b3.getType_Type()==8))&&bdown==null&&mdown!=null&&!mdown.stone&&mdown.exist&&bleftdown==null&&(mleftdown==null||(mleftdown!=null&&mleftdown.exist&&!mdown.stone)||(mleftdown!=null&&!mleftdown.exist))&&!checkDrop(i+1, j-1, true)){
			//移动有地图的位置是否是箱子自由落体 有的话停止移动					
			result=new Point(i, j-1);
		}
				
		return result;
				
	}
	/**
	 * 判断地图左边第一个 max是否可以移动
	 */
	private boolean lineMoveLeft(int max,int length_i,int yp){
		ItemJ=yp;
		for(int i=max-1;i>=mapObestIndex;i--){
			XBox b=boxArray[i][length_i];
			if(b!=null){
			if(b.destroy||((b!=null)&&(b.getType_Type()==8))){
				return false;
			}
			Point p=leftpoint(i, length_i,ItemJ);
			if(p!=null){
			boxArray[p.x][p.y]=b;
			boxArray[i][length_i]=null;
			b.setPoint(p.x, p.y);
			}else{
				return false;
			}
			}else{
				return true;
			}
		}
		return true;
		
	}
	/**
	 * Returns the furthest open, empty cell from column j - 1 down to yp that no tile above is
	 * about to fall into; at the first blocked cell it records the column after it in ItemJ and
	 * returns what it found so far.
	 */
	private Point leftpoint(int i,int j,int yp){
		Point result=null;
		for(int i2=j-1;i2>=yp;i2--){
			XBox b2=boxArray[i][i2];
			Map m=mapmanager.mapList[i2][i];
			if(b2==null&&m.exist&&!m.stone&&!checkDrop(i, i2, true)){
				//移动有地图的位置是否是箱子自由落体 有的话停止移动					
				result=new Point(i, i2);
			}else{
				ItemJ=i2+1;
				return result;
			}
		}
		return result;
	}
	/**
	 * Column i is preferred for collectible spawns when level.checkState[9 + i] is 1; entries
	 * beyond the array count as false.
	 */
	private boolean[] getSelect(int pos){
		boolean[] result  =new  boolean[pos];

		for (int i = 0; i < result.length; i++) {
			if(9 + i < level.checkState.length && level.checkState[9 + i] == 1){
				result[i] = true;
			}else{
				result[i] = false;
			}
			
		}
		return result;
	}
	
	/**
	 * Puts the selected column numbers first and the others after, each keeping serial's order;
	 * the numbers are 1-based. Example: serial {3,1,2} with select {false,true,true} gives
	 * {3,2,1}.
	 */
	private int[] getPriorityLines(int[] serial,boolean[] select){
		int pos = 0;
		int[] result  =new int[serial.length];
		for (int i = 0; i < serial.length; i++) {
			if(select[serial[i]-1]){
				result[pos] = serial[i];
				pos++;
			}
		}

		for (int i = 0; i < serial.length; i++) {
			if(!select[serial[i]-1]){
				result[pos] = serial[i];
				pos++;
			}
		}
		return result;
		
	}
	
	public boolean relive_birth=false;
	/**
	 * 产出箱子
	 * @return 
	 */
	private boolean dobirth() {
		if(ScriptLib.gameplay.BirthInterval<level.birthStep&&!checkBoxNull()){
			return false;
		}
		if(level.checkState[8]==1){
			ScriptLib.gameplay.reset=true;
		}
		boolean r1 = false;
		int serial[] = Tool.F().getSerial(mapmanager.mapList.length);
		boolean select [] = getSelect(serial.length);
		serial = getPriorityLines(serial, select);
		for (int ii= 0; ii < mapmanager.mapList.length; ii++) {
			int i = serial[ii]-1;
			int col = 1;
			int count =0;
			int index = 0;
			// In a preferred column while collectibles remain, the reachable empty cells are
			// counted and index is drawn from 1 to count.
			if(curAllNum < level.collectPetNum && select[i]){
				for(int j=drawMap.length-1+mapObestIndex;j>=mapObestIndex;j--){
					if(j>=boxArray.length){
						continue;
					}
					XBox b1=boxArray[j][i];
					Map map1=mapmanager.mapList[i][j];
					if(b1==null&&map1.exist&&!map1.lock&&!(map1.stone)){ 
						if(checkBirth(i,j)){
							count ++;
						}
					}
				}
				Rnd.setSeed(Rnd.nextLong());
				index = (count>0?Rnd.nextInt(count):0) + 1;
			}
			for(int j=drawMap.length-1+mapObestIndex;j>=mapObestIndex;j--){
				if(j>=boxArray.length){
					continue;
				}
				XBox b1=boxArray[j][i];
				Map map1=mapmanager.mapList[i][j];
				if(b1==null&&map1.exist&&!map1.lock&&!(map1.stone)){
					
						
					if(checkBirth(i,j)){
						// col starts at 1 and is raised before use, so the first tile in a column
						// starts at row mapObestIndex - 2, the next at mapObestIndex - 3.
						col ++;
					XBox xboxBirth=null;
					if(level.isPetRescureData){
						xboxBirth=createBoxWithProBility(mapObestIndex-col,i,col==index + 1);
					}else{
						xboxBirth=createBox(mapObestIndex-col,i);
					}
					xboxBirth.setPoint(j,i);
					boxArray[j][i]=xboxBirth;
					r1 =  true;
				}
					
				}
				
			}
		}
		return r1;
	}
	
	/**
	 * True when any of the five colour weights, columns 1 to 5, of the row is positive.
	 */
	private boolean rowHasProbility(int row){
		for(int i=1;i<=5;i++){
			if(level.tileProbility[row][i] > 0)
				return true;
		}
		return false;
	}
	/**
	 * Adjusts the level's own collectible weights to the colours found in the starting map. In
	 * mode 0 a zero weight on both rows 3 and 5 is raised to 1 on row 3, and a row without colour
	 * weights gets 1 for present colours and 0 for absent ones. In mode 5 row 1 gets a group
	 * weight of at least 1 and its colour weights always follow the map. Since it edits
	 * level.tileProbility, it takes effect only if it runs before getProbility copies the table.
	 */
	private void checkProbility(boolean [] initColor1Array){
		boolean hp1 = rowHasProbility(3);
		boolean hp2 = rowHasProbility(5);
		for (int i = 0; i < initColor1Array.length; i++) {
			if(level.gameMode == 0){
				if(level.tileProbility[3][0] == 0 && level.tileProbility[5][0] == 0)
					level.tileProbility[3][0] = 1;
				if(!hp1 && level.tileProbility[3][0]!=0){
					// Column i+1 holds the style weight of colour i, since column 0 is the
					// group weight.
					if(initColor1Array[i] && level.tileProbility[3][i+1] == 0)
							level.tileProbility[3][i+1] = 1;
					else if(!initColor1Array[i])
							level.tileProbility[3][i+1] = 0;
				}
				if(!hp2 && level.tileProbility[5][0]!=0){
					if(initColor1Array[i] && level.tileProbility[5][i+1] == 0)
							level.tileProbility[5][i+1] = 1;
					else if(!initColor1Array[i])
							level.tileProbility[5][i+1] = 0;
				}
			}else if(level.gameMode == 5){
				if(level.tileProbility[1][0] == 0)
					level.tileProbility[1][0] = 1;
				
				level.tileProbility[1][i+1] = initColor1Array[i]?1:0;
				
			}
		}
	}
	/**
	 * Counts calls and wraps the counter to 0 on reaching level.birthStep; this class reads the
	 * counter only here.
	 */
	public void BirthDoing(){
		BirthDoingCounter++;
		if(BirthDoingCounter < level.birthStep)
			return;
		BirthDoingCounter = 0;
	}
	/**
	 * Creates the tile object for kind styletype at (x, y), registers it in its side list and
	 * applies colour and lock. A locked tile gets its lock value from Mapping2Type; a locked pet
	 * instead takes a colour from initMapping2Type and a lock of that colour plus 1. Stones and
	 * kind-8 tiles get colour 0.
	 */
	private XBox getbox(int x, int y, int type, int styletype,int contype) {
		XBox xbox=getXBox(styletype);
		xbox.init(x, y, styletype, compPaint);
		switch (styletype) {
		case 8:
			xbox.setType_Type(0,styletype);
			break;
		case 0:
			if(contype!=0){
				xbox.setLockType(this.Mapping2Type(contype));
			}
			xbox.setType_Type(type,styletype);
			break;
		case 2:
			petArray.add((XBox_Pet)xbox);
			xbox.setType_Type(type,styletype);
			if(contype!=0){
				int sub=initMapping2Type(contype);
				xbox.setType(sub);
				xbox.setLockType(sub+1);
			}
			break;
		case 3:
			propArray.add((XBox_Prop)xbox);
			if(contype!=0){
				xbox.setLockType(this.Mapping2Type(contype));
			}
			xbox.setType_Type(type,styletype);
			// For props the type value chooses the effect: up to 4 gives prop type 4, 5 gives 2, 6
			// gives 3, 7 gives 5 and 8 gives 6.
			if(type<=4){
				((XBox_Prop)xbox).setPropType(4);
			}else if(type==5){
				((XBox_Prop)xbox).setPropType(2);
			}else if(type==6){
				((XBox_Prop)xbox).setPropType(3);
			}else if(type==7){
				((XBox_Prop)xbox).setPropType(5);
			}else if(type==8){
				((XBox_Prop)xbox).setPropType(6);
			}
			break;
		case 5:
			xbox.setType_Type(0,styletype);
			break;
		case 11:
			if(contype!=0){
				xbox.setLockType(this.Mapping2Type(contype));
			}
			timeStoneArray.add((XBox_TimeStone)xbox);
			xbox.setType_Type(type,styletype);
			break;
		case 9:
			bombTimeArray.add((XBox_BombTime)xbox);
			if(contype!=0){
				xbox.setLockType(this.Mapping2Type(contype));
			}
			xbox.setType_Type(type,styletype);
			// Bomb timers come from level.timeStep keyed by the tile's start point, with 5 when
			// none is set.
			Point pp = new Point(x,y);
			((XBox_BombTime)xbox).setControlTime(level.timeStep.containsKey(pp)?level.timeStep.get(new Point(x, y)):5);
			break;	
		case 10:
			if(contype!=0){
				xbox.setLockType(this.Mapping2Type(contype));
			}
			xbox.setType_Type(type,styletype);
			break;
		default:
			break;
		}
		return xbox;
		
	}

	/**
	 * Maps a kind to its tile class; kinds without a case, such as 6, get a base XBox.
	 */
	private XBox getXBox(int styletype) {
		switch (styletype) {
		case 8:
			return new XBox_Lock();
		case 0:
			return new XBox_Nomal();
		case 2:
			return new XBox_Pet();
		case 3:
			return new XBox_Prop();
		case 5:
			return new XBox_Stone();
		case 11:
			return new XBox_TimeStone();
		case 9:
			return new XBox_BombTime();	
		case 10:
			return new XBox_PetCage();
		default:
			return	new XBox(null);
		}
		
	}

	/**
	 * 从第x行向上检查第j列，空位是否连通到产出点
	 * @param j 列
	 * @param x 最低的行
	 * @return
	 */
	private boolean checkBirth(int j,int x) {
		for(int i=x;i>=0;i--){
			Map m=mapmanager.mapList[j][i];
			XBox box=checkExist(i,j);
			if(m==null||boxArray[i][j]!=null){
				break;
			}
			else if(m!=null&&(m.accept||m.birth)){
				return true;
			}else if(m!=null&&(m.stone||m.lock||(box!=null&&box.getType_Type()==8))){
				return false;
			}
		}
	return false;
	}
	
	/**
	 * True only when no grid cell holds a tile; mode 4 treats this as a win and dobirth as a
	 * reason to spawn.
	 */
	private boolean checkBoxNull() {
		for(int i=0;i<boxArray.length;i++){
			for(int j=0;j<boxArray[i].length;j++){
				if(boxArray[i][j]!=null){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 箱子上方是否还有正在或将要自由落体的箱子
	 */
	private boolean checkSelfDrop(int x, int j, boolean aboverOk) {
		boolean air=false;
		for (int i = x; i > 0; i--) {
				Map map = checkMap(j, i-1);
				XBox b3 = checkExist(i-1, j);
				if (map == null) {
					return false;
				}
				if (b3 != null && b3.ismove) {
					return true;
				}
				if (!map.exist || map.stone
						|| (b3 != null && b3.getType_Type() == 8)) {
					return false;
				} else {
					if (b3 == null) {
						air = true;
					}
					if ((b3 != null && air)) {
						return true;
					}
				}

			}
		
		return false;
	}
	/**
	 * Looks up column j from row x and returns true at the first tile above, whether or not a gap
	 * lies between, and false at a kind-8 tile, a missing or stone cell, or the top of the grid.
	 * The sliding code uses it to avoid moving a tile into a cell that a tile above may fall into.
	 */
	private boolean checkDrop(int x, int j, boolean aboverOk) {
		boolean air=false;
		for (int i = x; i > 0; i--) {
				Map map = checkMap(j, i-1);
				if (map == null) {
					return false;
				}
				if (boxArray[i-1][j] != null
						&& boxArray[i-1][j].getType_Type() == 8) {
					return false;
				} else if (boxArray[i-1][j] != null) {
					return true;
					}

				if (!map.exist || map.stone) {
					return false;
				} else {
					if (boxArray[i-1][j] == null) {
						air = true;
					}
					if (boxArray[i-1][j] != null && air) {
						return true;
					}
				}

			}
		
		return false;
	}

	/**
	 * Bounds-checked tile lookup, row first and column second; null outside the grid.
	 */
	public XBox checkExist(int i, int j) {
		if(i>=0&&i<boxArray.length&&j>=0&&j<boxArray[i].length)
		return boxArray[i][j];
		return null;
	}

	/**
	 * Bounds-checked map lookup with column first and row second, matching mapList.
	 */
	public Map checkMap(int j, int i) {
		if(j>=0&&j<mapmanager.mapList.length&&i>=0&&i<mapmanager.mapList[j].length)
		return mapmanager.mapList[j][i];
		return null;
	}

	/**
	 * True when a visible tile of the given kind exists and is not being destroyed; checkExist
	 * absorbs rows past the grid end.
	 */
	public boolean checkBoxType_Type(int type_Type) {
		int f=mapObestIndex;
		for(int i=f;i<f+drawMap.length;i++){
			for(int j=0;j<drawMap[0].length;j++){
				XBox b= checkExist(i, j);
				if(b!=null&&!b.destroy&&b.getType_Type()==type_Type){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Recursively gathers the same-colour, destroyable, visible neighbours of xbox into list; xbox
	 * itself must already be in list, and the contains check keeps each tile to one visit.
	 * Recursion depth grows with the group size.
	 */
	public ArrayList<XBox> chectBoxDestroyList(ArrayList<XBox> list,XBox xbox){
		Point dis=xbox.point;
		XBox leftbox = checkExist(dis.x-1, dis.y);//左
		XBox rightbox = checkExist(dis.x+1, dis.y);//右
		XBox upbox = checkExist(dis.x, dis.y-1);//上
		XBox downbox = checkExist(dis.x, dis.y+1);//下

		if(leftbox!=null&&isInDrawMap(leftbox.point.x, leftbox.point.y)&&canDeatroy(leftbox)&&(xbox.getType()==leftbox.getType())&&!list.contains(leftbox)){
			list.add(leftbox);
			list=chectBoxDestroyList(list, leftbox);
		}
		if(rightbox!=null&&isInDrawMap(rightbox.point.x, rightbox.point.y)&&canDeatroy(rightbox)&&(xbox.getType()==rightbox.getType())&&!list.contains(rightbox)){
			list.add(rightbox);
			list=chectBoxDestroyList(list, rightbox);
			
			
		}
		if(upbox!=null&&isInDrawMap(upbox.point.x, upbox.point.y)&&canDeatroy(upbox)&&(xbox.getType()==upbox.getType())&&!list.contains(upbox)){
			list.add(upbox);
			list=chectBoxDestroyList(list, upbox);
			
		}
		if(downbox!=null&&isInDrawMap(downbox.point.x, downbox.point.y)&&canDeatroy(downbox)&&(xbox.getType()==downbox.getType())&&!list.contains(downbox)){
			list.add(downbox);
			list=chectBoxDestroyList(list, downbox);
		}
		return list;
		
	}
	
	/**
	 * Unlocked plain, bomb and cage tiles not yet destroyed count, and so does any locked pet.
	 */
	public boolean canDeatroy(XBox xbox){
		
		if(xbox.getLock_Type()==0){
			if(!xbox.destroy&&(xbox.getType_Type()==0||xbox.getType_Type()==9||xbox.getType_Type()==10)){
				return true;
			}
		}else{
			if(xbox.getType_Type()==2){
				return true;
			}
		}
		return false;
		
	}

	/**
	 * Cycles automatic hints: after 200 idle frames a random matchable group is shown, 200 frames
	 * later it is hidden, and 50 frames after that another group is shown, stepping to the next
	 * index when the random one repeats and wrapping to 0. Hints pause while tiles move or fall,
	 * after the end, during special hints and while the brush item is in use.
	 */
	private void logicXBoxnotice() {
		if(boxMove||boxDrop||gameend||checkBoxMove()||remindboxspecial){
			return;
		}
		if(gameplay.useProp&&gameplay.propmanager.isUseBrush()){
			return;
		}
		noticeTime++;
		switch (noticeStyle) {
		case 0:

			if(noticeTime<200){
				return;
			}
			noticeStyle=1;
			noticeArray.clear();
			Group.matchAllGroup (mapObestIndex, drawMap, boxArray);
			int size=Group.notice.size();
			if(size>0){
				noticeStyle=1;
				noticeIndex=ScriptLib.random(0, size-1);
				setBoxListRemind(Group.notice.get(noticeIndex));
				
			}
			noticeTime=0;
			break;
		case 1:
			if(noticeTime<200){
				return;
			}
			for(int i=noticeArray.size()-1;i>=0;i--){
				noticeArray.get(i).setRemine(false);
			}
			noticeStyle=2;
			noticeTime=0;
			break;
		case 2:
			if(noticeTime<50){
				return;
			}
			noticeArray.clear();
			Group.matchAllGroup (mapObestIndex, drawMap, boxArray);
			if(Group.notice.size()<=0){
				return;
			}
			int indexTmp=ScriptLib.random(0, Group.notice.size()-1);
			if(indexTmp==noticeIndex){
				noticeIndex++;
			}else{
				noticeIndex=indexTmp;
			}
			
			if(noticeIndex>=Group.notice.size()){
				noticeIndex=0;
			}
			setBoxListRemind(Group.notice.get(noticeIndex));
			noticeStyle=1;
			noticeTime=0;
			break;
		default:
			break;
		}
		
	}
	/**
	 * Marks every tile of group i in the window as hinted and records it in noticeArray so
	 * clearNotice can unmark it.
	 */
	private void setBoxListRemind(int i) {
		for(int ii=0;ii<Group.intArray.length;ii++){
			if(ii+mapObestIndex>=boxArray.length){
				break;
			}
			for(int j=0;j<Group.intArray[ii].length;j++){
				XBox box = boxArray[ii+mapObestIndex][j];
				if(box!=null&&Group.intArray[ii][j] != null&&Group.intArray[ii][j].group==i){
					box.setRemine(true);
					noticeArray.add(box);
				}
			}
		}
		
	}
	boolean remindboxspecial;
	/**
	 * The flag is set before setClearNotice, so turning special hints on leaves existing marks in
	 * place while turning them off clears them.
	 */
	public void setBoxRemind_Special(boolean remindboxspecial){
		this.remindboxspecial=remindboxspecial;
		setClearNotice();
		
	}
	/**
	 * box is a flat list of (row, column) pairs: {3,1,3,2} marks (3,1) and (3,2). Current hints
	 * are cleared before the flag is set, so they are removed either way.
	 */
	public void setBoxRemindSpeical(int []box,boolean remindboxspecial){
		setClearNotice();
		this.remindboxspecial=remindboxspecial;
		if(remindboxspecial){
			for(int i=0;i<box.length/2;i++){
				int j=i*2;
				int w=box[j];
				int h=box[j+1];
				XBox b=checkExist(w, h);
				if(b!=null){
					b.setRemine(true);
					noticeArray.add(b);
				}
			}
		}
	}
	
	/**
	 * Same as the array form, for a list of tiles; null entries are skipped.
	 */
	public void setBoxRemindSpeical(ArrayList<XBox> box,boolean remindboxspecial){
		setClearNotice();
		this.remindboxspecial=remindboxspecial;
		if(remindboxspecial){
			int size=box.size();
			for(int i=0;i<size;i++){
				XBox b=box.get(i);
				if(b!=null){
					b.setRemine(true);
					noticeArray.add(b);
				}
			}
		}
	}
	
	/**
	 * Resets the hint cycle and unmarks hinted tiles, unless special hints are active.
	 */
	public void setClearNotice(){
		if(remindboxspecial)return;
		noticeStyle=0;
		noticeIndex=0;
		clearNotice();
		noticeTime=0;
	}
	private void clearNotice() {
		for(int i=noticeArray.size()-1;i>=0;i--){
			noticeArray.get(i).setRemine(false);
		}
		noticeArray.clear();
	}

	/**
	 * Plays out the end of a game after gameend is set, once the target animation is over or the
	 * game was lost. It waits at least two frames and as long as another form is on top. On
	 * success it starts the level success animation once, then runs coin collection when
	 * collectLock allows, and clears dogameend when all is done; on failure a pet death or lost
	 * key first shows a 3 s message. Then the result form opens and dogame is cleared, which stops
	 * logic from calling this again.
	 */
	private void logic_dogameend() {
		if(gameend&&(gameplay.targetmoveAni.isPlayerOver()||!success)){
			if(gameplay.levelId==60&&dogameendtime==0){
				gameplay.showGet("恭喜，您已通关!");
			}
			if(dogameendtime<2||UIManager.getNowForm().id != ScriptLib.gameplay.id){
				dogameendtime++;
				return;
			}
			int openLevelIndex=SaveData.openLevelIndex;
			
			if(success){
				if(!levelsuccessani){
					levelsuccessani=true;
					if(SaveData.openLevelIndex + 2== 1){
						SoundManager.playSound(LauncherListener.EFF_COLLECT_FRUIT_SUCC, false);
					}
					gameplay.levelsuccessani.initani(gameplay.levelId, true, 0, 0,true,checkBoxNull());	
				}
				if(levelsuccessani&&gameplay.levelsuccessani.initaniover){
					
					if(gameplay.coinscollecttankani.collectLock()){
						if(!gameplay.showCollectCoins&&!gameplay.showCollectCoins_end){
							//收集金币
							gameplay.showCollectCoins=true;
							gameplay.coinscollecttankani.setGetAllCoins();
							return;
						}
						if(!gameplay.showCollectCoins||!gameplay.coinscollecttankani.becollectAllCoins()
								||gameplay.coinscollecttankani.collectNum>0
								||!coinsAni.isOver()){
							return;
						}
						dogameend=false;
					}else{
						dogameend=false;
					}
				}
			}else{
			
			if(petdie){
				if(!petdieani){
					petdieani=true;
					setDieAni("水果掉落，游戏失败", new TweenCallback() {
						
						@Override
						public void onEvent(int arg0, BaseTween<?> arg1) {
							petdieaniover=true;
						}
					});
				}
				if(petdieaniover){
					dogameend=false;
				}
				
			}else if(keylost){
				if(!keylostani){
					keylostani=true;
					setDieAni("钥匙丢失，游戏失败", new TweenCallback() {
						
						@Override
						public void onEvent(int arg0, BaseTween<?> arg1) {
							keylostaniover=true;
						}
					});
				}
				if(keylostaniover){
					dogameend=false;
				}
				
			}else{
				dogameend=false;
			}
			}
		
			// When dogameendtime reaches 3, BoxFlyInOut(false) clears BoxOuting on success and
			// BoxOuting is cleared directly on failure; since BoxOuting starts true, the form
			// cannot open before this step.
			if(dogameendtime==3){
				if(success){
						BoxFlyInOut(false);
				}else{
					BoxOuting=false;
				}
				dogameendtime++;
			}else if(dogameendtime<4){
				dogameendtime++;
			}
			if(dogameend||BoxOuting){
				return;
			}
			if(success){
				//成功
				UIManager.openForm("GameLevelOver", "gamelevelover", true);
			}else{
				if(petdie||keylost){
					
					UIManager.openForm("GameLevelOver", "gamelevelover", false);
				}else if(fial){
					//失败未复
					UIManager.openForm("GameLevelRelive", "gamelevelrelive", gameEndStyle);
				}
				
			}
			dogame=false;
			if(level.gameMode==6){
				gameplay.setPause(true);
			}
			
		}
	}
	
	
	/**
	 * Saves progress for a won level: success and unlock flags at levelIndex - 1, the last level
	 * id, openLevelIndex when the level is the newest, the best score and the star count. Stars
	 * follow scoreTargets: score 2500 with targets {1000, 2000, 3000} gives 2. Experience is
	 * added, and LocalDB.serialize runs after all changes.
	 */
	private void dataSaving( int levelIndex) {
		  SaveData.levelSuccess[(levelIndex - 1)] = 1;
		  SaveData.setDB("levelsuccess");
		  SaveData.levelLock[(levelIndex - 1)] = 1;
		  SaveData.setDB("levellock");
		  
		  LocalDB.setInt("lastLevelIndex", this.level.id);
		  // The same key is written first as an int and then as an encoded string.
		  LocalDB.setString("lastLevelIndex", DataEncryption.setInt(this.level.id, 11));
		  if(level.id == levelIndex){
			  SaveData.openLevelIndex++;
			  LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
		  }
		  
		  if (this.gameplay.curScore > SaveData.levelScore[(this.level.id - 1)])
		  {
			  SaveData.levelScore[(this.level.id - 1)] = this.gameplay.curScore;
			  SaveData.setDB("levelscore");
		  }
		  int lv = 0;
		  if (this.gameplay.curScore >= this.gameplay.level.scoreTargets[2]) {
		    lv = 3;
		  }
		  else if (this.gameplay.curScore >= this.gameplay.level.scoreTargets[1]) {
		    lv = 2;
		  }
		  else if (this.gameplay.curScore >= this.gameplay.level.scoreTargets[0]) {
		    lv = 1;
		  }
		  if (lv > SaveData.levelstars[(this.level.id - 1)]) {
		    SaveData.levelstars[(this.level.id - 1)] = lv;
		    
		    SaveData.setDB("levelstars");
		  }
		  if ((lv == 3) && (SaveData.also3Star[(this.level.id - 1)] == 0)) {
		    SaveData.also3Star[(this.level.id - 1)] = 1;
		    
		    SaveData.setDB("also3star");
		  }
		  int expUp = ScriptLib.myplayer.getExp(1, this.level.id, 0, false);
		  ScriptLib.myplayer.setUpExp(expUp);
		  SaveData.setDB("player");
		  
		  LocalDB.serialize();
		}

	/**
	 * Checks the win condition for the game mode and otherwise the loss and stuck rules in
	 * gameend. It waits while the game already ended, a lesson runs, a revive is active, clears
	 * are pending, the map scrolls, the laser runs or another form is on top. Mode 0 wins once
	 * steps are used up and the fruit target is met; until then it calls gameend when
	 * checkCollectPet is false, which is also the case before the window reaches the bottom. Mode
	 * 6 decides when time runs out.
	 */
	private void checkgameend() {
		if(gameend||ScriptLib.gameplay.teach.teaching||ScriptLib.relive||clearBoxList.size()>0||mapMove
				||proplaserani||UIManager.getNowForm().id!=ScriptLib.gameplay.id){
			return;
		}
		switch (level.gameMode) {
		case 0:
			if(gameplay.curStep<=0&&ScriptLib.gameplay.curFruitNum>=level.collectPetNum){
				success=true;
				gameend=true;
				dogameend=true;
			}else if(!checkCollectPet()){
				gameend();
			}
			break;
		case 1:
			if(ScriptLib.gameplay.curCageNum>=ScriptLib.gameplay.targetCageNum){
				success=true;
				gameend=true;
				dogameend=true;
			}else{
				gameend();
			}
			break;
		case 2:
			if(ScriptLib.gameplay.isCollectOver()){
				success=true;
				gameend=true;
				dogameend=true;
			}else{
				gameend();
			}
			break;
		case 3:
			if(ScriptLib.gameplay.targetScore<=ScriptLib.gameplay.curScore){
				success=true;
				gameend=true;
				dogameend=true;
			}else{
				gameend();
			}
			break;
		case 4:
			if(checkBoxNull()){
				success=true;
				gameend=true;
				dogameend=true;
			}else{
				gameend();
			}
			break;
		case 5:
			if(ScriptLib.gameplay.isCollectOver()){
				success=true;
				gameend=true;
				dogameend=true;
			}else{
				gameend();
			}
			break;
		case 6:
			if(ScriptLib.gameplay.curTimeLimit<=0){
				if(ScriptLib.gameplay.targetScore<=ScriptLib.gameplay.curScore){
					success=true;
					gameend=true;
					dogameend=true;
					ScriptLib.gameplay.setPause(true);
				}else{
					fial=true;
					gameend=true;
					dogameend=true;
					gameEndStyle=4;
				}
			}else{
				gameend();
			}
			break;
		default:
			break;
		}
		// On a win the gameplay target is updated, and any item in use is turned off when the game
		// ends either way.
		if(gameend&&success){
			ScriptLib.gameplay.setGameTarget();
		}
		if(gameend&&(gameplay.useCollect||gameplay.useProp)){
			gameplay.useProp(false);
		}
	}

	/**
	 * Running out of steps on a step-limited level fails with style 0; otherwise, when
	 * checkGameEndCondition reports a stuck board, the item tip is shown.
	 */
	private void gameend() {
		if(ScriptLib.gameplay.curStep<=0&&level.beMoveLimit){
			fial=true;
			gameend=true;
			dogameend=true;
			gameEndStyle=0;
		}else if(checkGameEndCondition()){
			ScriptLib.gameplay.usePropTip();
		}
	}

	/**
	 * 无法再消除时判断结果
	 * @return true 需要提示使用道具
	 */
	private boolean checkGameEndCondition() {
		if(readyclearline||readypetdie||mapMove||!angerani.isOver()||checkCollectPet()||checkPropInDraw()
				||checkBoxMove()||checkDrop()){
			return false;
		}
		if(Group.checkMatchGroupRect(mapObestIndex, drawMap, boxArray)){
			return false;
		}
		if(level.gameMode==6){
			if(ScriptLib.gameplay.targetScore<=ScriptLib.gameplay.curScore){
				success=true;
				gameend=true;
				dogameend=true;
				ScriptLib.gameplay.setPause(true);
				return false;
			}
		}else if(level.gameMode==0&&ScriptLib.gameplay.curFruitNum>=level.collectPetNum){
			success=true;
			gameend=true;
			dogameend=true;
			return false;
		}
		if(mapObestIndex+drawMap.length>=boxArray.length){
			if(!checkPetCanDown()){
				fial=true;
				gameend=true;
				dogameend=true;
				keylost=true;
				return false;
			}
			return true;
		}
		if(checkUsePropTipUp()){
			return true;
		}
		if(checkMapMove()){
			return false;
		}
		setReadyClearLine(true);
		return false;
	}

	/**
	 * True when a pet sits in the top visible row and a visible prop of type 6 exists; that prop's
	 * point is stored in tipKeyPoint for the tip.
	 */
	private boolean checkUsePropTipUp() {
		boolean hasPet=false;
		for(int i=0;i<boxArray[mapObestIndex].length;i++){
			XBox b=checkExist(mapObestIndex, i);
			if(b!=null&&!b.destroy&&b.getType_Type()==2){
				hasPet=true;
				break;
			}
		}
		if(!hasPet){
			return false;
		}
		for(int i=propArray.size()-1;i>=0;i--){
			XBox b=propArray.get(i);
			if(isInDrawMap(b.point.x, b.point.y)&&((XBox_Prop)b).getPropType()==6){
				tipKeyPoint=b.point;
				tipKeyFlag=true;
				return true;
			}
		}
		return false;
	}

	/**
	 * Any visible unlocked prop counts as a remaining move.
	 */
	private boolean checkPropInDraw() {
		for(int i=propArray.size()-1;i>=0;i--){
			XBox b=propArray.get(i);
			if(isInDrawMap(b.point.x, b.point.y)&&b.getLock_Type()==0){
				return true;
			}
		}
		return false;
	}

	/**
	 * True when a visible prop of type 6 exists, or when the row below some pet, from the pet's
	 * column back to column 0, holds a locked tile, a clearable plain, bomb, time stone or cage
	 * tile, or an empty cell that is not stone. A false result makes checkGameEndCondition fail
	 * the level.
	 */
	private boolean checkPetCanDown() {
		for(int i=propArray.size()-1;i>=0;i--){
			XBox b=propArray.get(i);
			if(isInDrawMap(b.point.x, b.point.y)&&((XBox_Prop)b).getPropType()==6){
				return true;
			}
		}
		for(int i=petArray.size()-1;i>=0;i--){
			XBox p=petArray.get(i);
			for(int j=p.point.y;j>=0;j--){
				XBox b=checkExist(p.point.x+1, j);
				Map m=checkMap(j, p.point.x+1);
				if(b!=null){
					if(b.getLock_Type()!=0||!b.destroy&&(b.getType_Type()==0||b.getType_Type()==9
							||b.getType_Type()==11||b.getType_Type()==10)){
						return true;
					}
				}else if(m==null||!m.stone){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Picks a random start and wraps round the prop list, returning the first visible, unlocked
	 * prop not being destroyed whose type matches; -1 matches any type.
	 */
	public XBox getProp(int propType) {
		int size=propArray.size();
		if(size<=0){
			return null;
		}
		int h=Tools.random(0, size-1);
		for(int i=h;i<size+h;i++){
			int n=i<size?i:i-size;
			XBox_Prop prop=propArray.get(n);
			if(prop!=null&&!prop.destroy&&prop.getLock_Type()==0&&isInDrawMap(prop.point.x, prop.point.y)
					&&(propType==-1||prop.getPropType()==propType)){
				return prop;
			}
		}
		return null;
	}

	/**
	 * Releases every tile, animation and manager and sets the fields to null, so the manager
	 * cannot be used afterwards. scoreManager and combAni are created in init, so exit expects
	 * init to have run.
	 */
	public void exit(){
		if(boxArray!=null){
			for(int i=0;i<boxArray.length;i++){
				for(int j=0;j<boxArray[i].length;j++){
					if(boxArray[i][j]!=null)
					boxArray[i][j].dispose();
					boxArray[i][j]=null;
				}
			}
			boxArray=null;
		}
		if(mapmanager!=null){
			mapmanager.exit();
		}
		if(clearBoxList!=null){
			for(int i=clearBoxList.size()-1;i>=0;i--){
				ArrayList<XBox> listXbox=clearBoxList.get(i);
				for(int j=listXbox.size()-1;j>=0;j--){
					XBox b=listXbox.get(j);
					b.dispose();
					listXbox.remove(j);
				}
				clearBoxList.remove(i);
			}
			clearBoxList=null;
		}
		if(noticeArray!=null){
			for(int i=noticeArray.size()-1;i>=0;i--){
				noticeArray.get(i).dispose();
			}
			noticeArray.clear();
		}
		scoreManager.dispose();
		combAni.dispose();
		if(propArray!=null){
			for(int i=propArray.size()-1;i>=0;i--){
				propArray.get(i).dispose();
				propArray.remove(i);
			}
			propArray.clear();
			propArray = null;
		}
		if(bombTimeArray!=null){
			for(int i=bombTimeArray.size()-1;i>=0;i--){
				bombTimeArray.get(i).dispose();
				bombTimeArray.remove(i);
			}
			bombTimeArray.clear();
			bombTimeArray = null;
		}
		if(timeStoneArray!=null){
			for(int i=timeStoneArray.size()-1;i>=0;i--){
				timeStoneArray.get(i).dispose();
				timeStoneArray.remove(i);
			}
			timeStoneArray.clear();
			timeStoneArray = null;
		}
		if(petArray!=null){
			for(int i=petArray.size()-1;i>=0;i--){
				petArray.get(i).dispose();
				petArray.remove(i);
			}
			petArray.clear();
			petArray = null;
		}
		
		if(boomAni!=null){
			for(int i=boomAni.size()-1;i>=0;i--){
				boomAni.get(i).dispose();
				boomAni.remove(i);
			}
			boomAni.clear();
			boomAni = null;
		}
		if(angerani!=null){
			angerani.dispose();
			angerani = null;
		}
		if(compPaint!=null){
			compPaint.dispose();
			compPaint = null;
		}
		
		if(coinsAni!=null){
			coinsAni.dispose();
			coinsAni = null;
		}
		if(dropBoxAni!=null){
			dropBoxAni.dispose();
			dropBoxAni = null;
		}
		if(wordflyani!=null){
			wordflyani.dispose();
			wordflyani=null;
		}
		if(comp_map_line1!=null){
			comp_map_line1.dispose();
			comp_map_line1=null;
		}
		if(comp_map_line!=null){
			comp_map_line.dispose();
			comp_map_line=null;
		}
		if(buildsmanager!=null){
			buildsmanager.exit();
			buildsmanager = null;
		}
		if(noticeArray!=null){
			for(int i=noticeArray.size()-1;i>=0;i--){
				noticeArray.get(i).dispose();
				noticeArray.remove(i);
			}
			noticeArray.clear();
			noticeArray = null;
		}
		if(mapLabel != null){
			mapLabel.dispose();
			mapLabel = null;
		}
	}

	/**
	 * Returns the point of the first visible stone tile, scanning rows from the top, or a new
	 * Point at (0, 0) when there is none.
	 */
	public Point getStone(){
		Point p=new Point();
		int done=mapObestIndex;
		for(int i=done;i<done+drawMap.length&&i<boxArray.length;i++){
			for(int j=0;j<boxArray[i].length;j++){
				XBox b = checkExist(i, j);
				if(b!=null&&b.getType_Type()==5){
					return b.point;
				}
			}
		}
		return p;
	}
	/**
	 * True when (mx, my) falls in the 76 by 64 px cell centred on any listed tile's current
	 * position.
	 */
	public boolean touchRectTeachPoint(float mx,float my,ArrayList<XBox> b){
		for(int j=b.size()-1;j>=0;j--){
			XBox obj=b.get(j);
			if(obj==null){
				continue;
			}
			float tx=obj.nowX;
			float ty=obj.nowY;
			if(Tools.isPointInRect(mx, my, 
					tx-38,ty-32,tx+38,ty+32)){
				return true;
			}
		}
		return false;
	}
	
	
/**
 * Thirty frames after setReadyClearLine, destroys the top visible row: kind-8 tiles are set
 * unLogic so checkMapMove ignores them and the map can scroll, and every other tile is destroyed
 * with angle atan2(0, 10), which is 0. A pet in that row dies, plays its sound and sets
 * readypetdie, which holds off checkGameEndCondition. readyTime counts up every frame until the
 * clear fires.
 */
private void logic_clearArrayLine(){
	if(readyTime>=30&&readyclearline){
		readyclearline=false;
		readyTime=0;

		ArrayList<XBox> listRow=new ArrayList<XBox>();
			if(boxArray[mapObestIndex]!=null){
				for(int i=0;i<boxArray[mapObestIndex].length;i++){
					XBox box=checkExist(mapObestIndex,i);
					if(box==null||box.destroy)
						continue;
					if(box.getType_Type()==8){
						((XBox_Lock)box).setUnLogic();
					}else{
						box.setDestroy(true,0, true,(float) Math.atan2(0, 10));
						listRow.add(box);
						if(box.getType_Type() == 2){
							((XBox_Pet)box).setState(8,false);
							SoundManager.playSound(LauncherListener.EFF_PET_DIE, false);
							readypetdie=true;
						}
					}
				}
			}
		if(listRow.size()>0){
			addDestroy(listRow, null,0,0);
		}
		return;
	}
	readyTime++;
}
	/**
	 * 准备清除显示区域的首行
	 */
	private void setReadyClearLine(boolean b){
		readyclearline=true;
		readyTime=0;
	}
	
	/**
	 * Queues a batch of destroyed tiles and settles score, combos and coins. Type 2 scores pets in
	 * state 9 with 1000; type 9 scores only with a score tile; type 3 with a score tile scores the
	 * plain tiles as count squared times 10, scaled 0.5 for prop types 2, 3, 5 and 6 or by count
	 * otherwise; the rest goes through addNomalBoxDestroy. Example: a type-4 prop clearing 6 plain
	 * tiles scores 360 at scale 0.8.
	 */
	public void addDestroy(ArrayList<XBox> box,XBox boxScore,int type,int ss) {
			clearBoxList.add(box);
		int size=box.size();
			int count=0;
			if(type==2){
				for(int i=size;i>0;i--){
					XBox_Pet b=(XBox_Pet) box.get(i-1);
					if(b.getState()==9)
					b.setScore(1000, 3,0);
				}
			}else if(type==9){
				if(boxScore!=null){
					count=addNomalBoxDestroy(box, boxScore);
				}
			}else if(type==10){
				count=addNomalBoxDestroy(box, boxScore);
			}else{
				if(boxScore != null && type == 3){
					XBox boxScoreNomal=boxScore;
					int countNomal=0;
					for(int i=size;i>0;i--){
						XBox b=box.get(i-1);
						if(b!=null&&b.getType_Type()==0){
							countNomal++;
							if(boxScoreNomal==null)
								boxScoreNomal=b;
						}
					}
					int score=countNomal*10*countNomal;
					float sc=1f;
					if(ss==2||ss==3||ss==6||ss==5){
						sc=0.5f;
					}else{
						if(countNomal<=5){
							sc=1;
						}else if(countNomal<=10){
							sc=0.8f;
						}else {
							sc=0.5f;
						}
					}
					if(boxScoreNomal!=null)
					boxScoreNomal.setScore(score,countNomal,sc);
				}else{
					count=addNomalBoxDestroy(box, boxScore);
				}
			}
			
			// A big combo needs at least 10 plain tiles, no big combo pending and openLevelIndex +
			// 2 of at least 3; after one, three more batches of 6 or more must pass before the
			// next, because combaniIndex has to climb past 3 and reset. Key batches (ss 6) trigger
			// no combo, and type 3 batches leave count at 0, so they reach only the small combo.
			if(ss==6){
				count=0;
			}else if(count>=10&&combaniIndex==0&&SaveData.openLevelIndex+2>=3){
				combAni.addComb(1, Tools.random(0, 2));
				combani=true;
				combaniIndex++;
			}else if(box.size()>=6){
				combAni.addComb(0, Tools.random(0, 2));
				
				if(combani){
					combaniIndex++;
					if(combaniIndex>3){
						combaniIndex=0;
						combani=false;
					}
				}
			}
			// Coins need at least six plain tiles and a score tile.
			if(count>=6&&boxScore!=null){
				boxScore.addCoin(count, 0);
			}
			// The big-clear sound plays 0.5 s later through an AlphaSkill callback.
			if(box.size()>=10&&ss!=6){
				AlphaSkill.addListener(new Component(null), 0, 0.5f).setCallback(new TweenCallback() {
					
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						SoundManager.playSound(LauncherListener.EFF_CLEAR_10, false);
					}
				});
			}
	}

	/**
	 * Counts plain tiles and shows count squared times 10 on the score tile, or on the last plain
	 * tile in the list when none was given; pets in state 9 score 1000. Scale: up to 2 gives 1.0,
	 * up to 4 1.5, up to 10 2.0, up to 19 2.5, else 3.5. Example: 5 plain tiles give 250 at scale
	 * 2.0. Returns the count.
	 */
	private int addNomalBoxDestroy(ArrayList<XBox> box,XBox boxScore){
		int size=box.size();
		int count=0;
		XBox boxScoreNomal=boxScore;
		for(int i=size;i>0;i--){
			XBox b=box.get(i-1);
			if(b!=null&&b.getType_Type()==0){
				if(boxScoreNomal==null)
					boxScoreNomal=b;
				count++;
			}
			if(b!=null&&b.getType_Type()==2){
				if(((XBox_Pet)b).getState()==9)
					b.setScore(1000, 3,0);
		}
		}
		int score=count*10*count;
		float sc=1.0f;
		if(count<=2){
			sc=1.0f;
		}else if(count<=4){
			sc=1.5f;
		}else if(count<=10){
			sc=2.00f;
		}else if(count<=19){
			sc=2.5f;
		}else{
			sc=3.5f;
		}
		if(boxScoreNomal!=null)
	boxScoreNomal.setScore(score,count,sc);
		
		return count;
	}
	/**
	 * Counts the plain tiles in a batch without scoring them.
	 */
	private int getNomalDestroy(ArrayList<XBox> box){
		int size=box.size();
		int count=0;
		for(int i=size;i>0;i--){
			XBox b=box.get(i-1);
			if(b!=null&&b.getType_Type()==0){
				count++;
			}
		}
		return count;
		
	}
	

	
	public boolean sound_cage=false;
	/**
	 * Each frame paints every pending batch, newest first, and retires tiles whose destroy
	 * animation is over: their grid cell is cleared, cages around plain, bomb and non-key props
	 * are broken, a dying pet fails the level, line and laser props launch their effect, one clear
	 * sound plays per frame, and the tile leaves every side list before it is disposed. A batch is
	 * dropped once empty.
	 */
	private void _paintDestroy(SpriteBatch spriteBatch) {
		sound_clear_no=false;
		synchronized (boxArray) {
		for(int i=clearBoxList.size()-1;i>=0;i--){
			ArrayList<XBox> listXbox=clearBoxList.get(i);
			for(int j=listXbox.size()-1;j>=0;j--){
				XBox b=listXbox.get(j);
				try {
					
				b._paintDis(spriteBatch);
				} catch (Exception e) {
					Log.e("宠物绘制出错：", "GameManager._paintDestroy()");
				}
				if(b.destroyover){
					boxArray[b.point.x][b.point.y]=null;
					if(b.getType_Type()==0||b.getType_Type()==9||(b.getType_Type()==3&&(((XBox_Prop)b).getPropType())!=6))//普通消除周围铁网
					{
						destroyCage(b.point.x, b.point.y);
					}
					// The size check guards the removal in case the list shrank during this pass.
					if(j<listXbox.size()){
					listXbox.remove(j);
					}
					if(b.getType_Type()==2&&((XBox_Pet)b).die){
						if(!fial){
							fial=true;
							gameend=true;
							dogameend=true;
							petdie=true;
							}
					}
					if(b.getType_Type()==3&&(((XBox_Prop)b).getPropType()==3)){
						float centerX=b.x+drawObestX+38;
						float centerY=BOX_ROW*64+drawObestY+32;
						ScriptLib.gameplay.addpropline(centerX, centerY-400, 3, null);
					}else if(b.getType_Type()==3&&(((XBox_Prop)b).getPropType()==5)){
						float centerX=HlgeConfig.CONF_SCREEN_WIDTH/2+100;
						float centerY=b.nowY;
						ScriptLib.gameplay.addpropline(centerX, centerY, 5, null);
					}
					//消除中 箱子
					if(!sound_clear){
						if(b.getType_Type()==3){
							if(((XBox_Prop)b).getPropType()==4){
								sound_clear=true;
								SoundManager.playSound(LauncherListener.EFF_SAC, false);
							}else if(((XBox_Prop)b).getPropType()==3){
								sound_clear=true;
								SoundManager.playSound(LauncherListener.EFF_LINE, false);
							}
						}
					}
					if(!sound_clear&&!sound_clear_no){
						sound_clear_no=true;
						if(b.getType_Type()==0||b.getType_Type()==9||b.getType_Type()==10){
							SoundManager.playSound(LauncherListener.EFF_DED, false);
						}
					}
					propArray.remove(b);
					petArray.remove(b);
					bombTimeArray.remove(b);
					timeStoneArray.remove(b);
					b.dispose();
					}
				}
			if(listXbox.size()<=0){
				clearBoxList.remove(listXbox);
			}
			}
			
		}
		
	}
	
	/**
	 * Visits the cell and its four orthogonal neighbours inside the window. Locked plain, bomb and
	 * cage tiles whose lock type is not 5 lose their cage, and time stones advance with
	 * setDestroyTime.
	 */
	private void destroyCage(int x, int y) {
		for(int i=x-1;i<=x+1;i++){
				for(int j=y-1;j<=y+1;j++){	
					if(i==x||j==y){
						XBox b=checkExist(i, j);
						if(!isInDrawMap(i, j)||b==null){
							continue;
						}
						if(b.getType_Type()==0||b.getType_Type()==9||b.getType_Type()==10){
							if(b.getLock_Type()!=0&&b.getLock_Type()!=5){
								boxArray[i][j].setType_Type(boxArray[i][j].getType(),b.getType_Type());
								boxArray[i][j].setCageDestroy();
								if (HlgeLauncher.animationtest) {
									Log.e("消除周围铁网", "消除周围铁网");
								}
								if(b.getType_Type()==2){
									if(!((XBox_Pet)b).getPetInCage()){//如果不是在笼子里，向上挪
										petMoveTop(b, null);
									}
								}
								
							}
						}else if(b.getType_Type()==11){
							((XBox_TimeStone)b).setDestroyTime();
						}
					}
				}
		}
	}
	
	/**
	 * Resets compPaint to the origin and clears BoxFlying or BoxOuting at once, without a tween.
	 */
	public void BoxFlyInOut(boolean in){
		compPaint.setPosition(0, 0);
		if(in){
			BoxFlying=false;
		}else{
			BoxOuting=false;
		}
	}
	public boolean BoxFlying=true;
	public boolean BoxOuting=true;
	
	/**
	 * Slides a component in or out over 0.8 s without touching BoxFlying or BoxOuting.
	 */
	public void flyInOut(Component c,boolean in){
		flyInOut(c, 0.8f,false, in);
	}
	/**
	 * Moving in, the component is first placed 800 px left of its spot and tweened back; moving
	 * out, it is tweened 800 px to the right. The tween uses type 0 with two targets, x and y, on
	 * HlgeHelper.tweenManager, and when flage is set its completion clears BoxFlying or BoxOuting.
	 */
	public void flyInOut(Component c, float dur,boolean flage,boolean in){
		if(c==null){
			return;
		}
		float fx=0,fy=0;
		if(in){
			fx=c.x-800;
			fy=c.y;
			c.setPosition(fx, fy);
		}else{
			fx=c.x+800;
			fy=c.y;
		}
		TweenCallback result = new TweenCallback() {
			
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				if(flage){
					if(in){
						BoxFlying=false;
						}
					else{
						BoxOuting=false;
					}
				}
				
			}
		};
		Tween to = (Tween) Tween
				.to(c, 0, dur)
				.target(fx, fy).start(HlgeHelper.tweenManager);
		to.setCallback(result);
		
	}
	
	/**
	 * Shows the message through wordflyani near the screen centre and calls call with event 1
	 * three seconds later; the tween argument passed on is null, so the callback must not read it.
	 */
	private void setDieAni(String msg,TweenCallback call) {
		msg=ScriptLib.setString(msg, 0, 40, 0, 0,"center", ScriptLib.COLOR_WITHE_);
		if(wordflyani!=null){
			wordflyani.initani(msg, HlgeConfig.CONF_SCREEN_WIDTH/2-10, HlgeConfig.CONF_SCREEN_HEIGHT/2-100, 20, 40,4,4,.5f,.5f,1);
		}
		AlphaSkill.addListener(new Component(null), 0, 3f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				call.onEvent(1, null);
			}
		});
	}

	private void fail() {}

	private void success() {}
	
}
