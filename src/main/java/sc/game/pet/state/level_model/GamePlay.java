/*
 * Runs one level of a tap-to-clear box board. recvParams takes a Level, binds the HUD components,
 * and builds a GameManager for the board and a PropManager for the prop bar; loadNextLevel repeats
 * that setup for the next level id. Each frame, paint steps through an intro sequence (teach
 * panel, board fly-in, panel slide, start animation, collect-tank check) before it draws the
 * board, score, star bar, timer and tutorial overlays. Touches and buttons go through onTouchUp
 * and pointEvent, which check shared flags such as pause, inAni, usePropAni, useProp and the
 * teaching state, then either pass taps to GameManager or apply the selected prop through doProp,
 * which always ends in useProp for charging and deselection. Tutorial hints come from Teach,
 * CompelTeach and simpleTeach, with scripted tip cells held in pos and walked by I, and from
 * random hint cells that getTipSite picks by scoring the board.
 */
package sc.game.pet.state.level_model;

import android.graphics.Point;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Expo;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.ActorAddAni;
import sc.game.pet.ani.AngerCollectTankAni;
import sc.game.pet.ani.CoinsCollectTankAni;
import sc.game.pet.ani.CoinsManager;
import sc.game.pet.ani.LevelSuccessAni;
import sc.game.pet.ani.PropLineAni;
import sc.game.pet.ani.ShadowAni;
import sc.game.pet.ani.StartLevelAni;
import sc.game.pet.ani.TargetPetAni;
import sc.game.pet.ani.TargetStarAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.manager.GameManager;
import sc.game.pet.manager.PropManager;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Level;
import sc.game.pet.obj.XBox;
import sc.game.pet.obj.XBox_Pet;
import sc.game.pet.obj.XBox_Prop;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.teach.CompelTeach;
import sc.game.pet.teach.Teach;
import sc.game.pet.teach._Teach;
import sc.game.pet.teach.simpleTeach;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.animation.Animation;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * Passes itself to GameManager, PropManager, StartLevelAni, TargetPetAni, ActorAddAni and both
 * tank animations, and its own methods also call back through ScriptLib.gameplay, so its public
 * fields are the state those pieces share.
 */
public class GamePlay extends Form{
	//整体外框
	Component toplabel;
	/**
	 * Edge overlays shown while a prop is selected. paintUseProp draws this one at x 0 and
	 * usepropremine_1 at the screen width, both at half the screen height; pointProp flips the
	 * second one horizontally.
	 */
	private Component usepropremine;
	private Component usepropremine_1;
	//=====关卡====
	//关卡
	public Component comp_level,comp_level_num,comp_level_teach;
	//当前关卡ID
	public int levelId;
	//当前关卡
	public Level level;
	//当前得星进度 
	public Component comp_starprogress,comp_starprogress1;
	/**
	 * Drawn width in pixels of the star-bar fill. paintProgressBar grows it by 2 per frame toward
	 * the score-based target and caps it at the bar width; only init and initialize set it back to
	 * 0, so the fill does not shrink during a level.
	 */
	private int progress_pre;
	//=====关卡====
	
	//=====金币====
	//当前金币
	public Component comp_coins_num,comp_coins;
	//=====金币====
	
	//=====得分====
	//当前得分
	public Component comp_score,comp_score_num;
	//当前得分
	public int curScore;
	public int stepscore;
	//=====得分====
	
	//=====总步数====
	public Component comp_step,comp_step_num;
	//总步数
	public int curStep;
	//=====总步数====
	
	//=====剩余时间====
	public Component comp_time,comp_time_minute,comp_time_second;
	//剩余时间
	public int curTimeLimit;
	//=====剩余时间====
	
	//=====消消乐====
	public Component comp_destroy_all;
	//=====消消乐====

	//===========任务目标===========
	public Component comp_target_item,comp_target_item_num,comp_target_item_N,
		comp_target_list,comp_targetscore,comp_targetscorenum;
	public int[] starScore;
	//任务目标分数
	public int targetScore;
	//任务目标笼子数
	public int targetCageNum;
	//任务目标搜集数量
	public int[][] targetCollectNum;
	//当前完成宠物数量
	public int curFruitNum;
	//当前消除笼子数
	public int curCageNum;
	//===========任务目标===========
	
	//===========搜集条=============
	public Component comp_collect_progress;
	//当前搜集值
	public float collect_num;
	//搜集条Max
	private int collect_max;
	//搜集条已满标志
	public boolean collectfinish;
	//当前游戏特效搜集IND
	public int collectPropIndex;
	//当前搜集控制步骤
	public int controlStep = -1;
	//当前搜集控制步骤序列号
	public int controlStepIndex = 0;
	//搜集步骤
	public int[] collectControlStep = new int[]{3,4,5};
	//===========搜集条=============
	
	public Component comp_game_nomal,comp_vipadd,comp_vipadd_num,comp_player_grade,comp_player_grade_num;
	
	//箱子产生间隔计数
	public int BirthInterval;
	/**
	 * True until the first counted move or prop use, which zeroes BirthInterval once and clears
	 * this flag; loadNextLevel does not set it again, so the interval carries over into the next
	 * level.
	 */
	public boolean reset = true;
	
	//核心绘图逻辑
	public GameManager gamemanager;
	//核心绘图道具管理
	public PropManager propmanager;
	public boolean useProp;		//是否使用了道具
	public boolean useCollect;	//是否使用搜集
	/**
	 * While set, the board ignores touches and pointEvent accepts only the prop slot buttons 8 to
	 * 11; updateCollect(-1) clears it.
	 */
	public boolean useCollectFinish;
	/**
	 * Index of the selected prop, or -1 for none. useProp charges by this index before its
	 * pointProp(-1) call resets it, so that order must stay.
	 */
	public int propIndex = -1;
	
	//是否正在执行道具动画
	public boolean usePropAni;
	//基础动画
	public StartLevelAni starlevelAni;
	public LevelSuccessAni levelsuccessani;
	private WordFlyAni wordflyani;
	public TargetPetAni targetmoveAni;
	public TargetStarAni targetstarAni;
	/**
	 * Blocks touches, buttons and the countdown while the intro runs; initAni and loadNextLevel
	 * set it, and PaintCollectLine clears it when the collect-tank check finishes.
	 */
	public boolean inAni;
	public ActorAddAni actoraddani;
	
	public boolean pause;
	public boolean useBrushTeach;//教笔使用引导
	
	/**
	 * PaintPropLine walks this list from the end, so finished animations can be removed by index
	 * during the loop.
	 */
	private ArrayList<PropLineAni> proplineani;
	
	private boolean compAni;
	public CoinsCollectTankAni coinscollecttankani;
	public AngerCollectTankAni angercollecttankani;
	/**
	 * False until PaintCollectLine has run its one-time tank check after the start animation;
	 * loadNextLevel resets it so the check, and the release of inAni, happen again for the next
	 * level.
	 */
	boolean checkCollectLock;
	boolean compshake;
	private ShadowAni shadowani;
	
	/**
	 * While set, touches go only to child components and pointEvent lets key 23 through, which
	 * clears this flag and raises showCollectCoins_end.
	 */
	public boolean showCollectCoins;
	public boolean showCollectCoins_end;
	public boolean showPlay;
	
	public Teach teach;
	/**
	 * Set while the start-level animation plays. paintStartAni clears it and sets staraniover when
	 * the animation ends, and from then on paint calls teachInit every frame.
	 */
	public boolean starani;
	private boolean staraniover;

	public boolean isPointLogic;
	boolean teachCollectFruit;
	private boolean teachRemineColPet;
	private boolean teach_Stone;
	/**
	 * When true, the next counted move or prop use only clears this flag instead of ending the
	 * simpleTeach click tip, so the move that just placed a tip through teachNext or TipUsingKey
	 * does not dismiss it.
	 */
	boolean AlreadyDoTeachNext = true;
	
	public GamePlay(Component parent) {
		super(parent);
	}

	/**
	 * An existing Teach is kept. The particle pool is reset so effects from an earlier board are
	 * not reused.
	 */
	@Override
	protected void initialize() {
		//大界面响应性
		setClickable(true);

		progress_pre = 0;
		
		//重置粒子池
		ParticleManagerPool.reset();
		
		//建立教学模块
		if(teach == null)
			teach = new Teach();
		
	}

	/**
	 * Order matters here. initComp binds the components that init writes to, the GameManager must
	 * exist before initAni hands it to LevelSuccessAni, and initCompAni calls into the PropManager
	 * that initAni creates. With no params, the level held from before is used again.
	 */
	@Override
	public void recvParams(Object... params) {
		//接受关卡数据
		if(params.length > 0)
		{
			level = (Level)params[0];
			levelId = level.id;
		}
		
		//初始化组件资源
		initComp();
		init();
		
		//初始化地图数据
		gamemanager = new GameManager(level, this);
		gamemanager.init();
		//初始化动画资源
		initAni();
		//初始化组件动画
		initCompAni();
		
		SoundManager.playMusic(LauncherListener.S_GAME,true);
		ScriptLib.levelLogInit();
		
		//释放资源
		HlgeLauncher.releseResource(names);
		Animation.dis("map_ditu");
	}
	//需要释放的动画资源名
	String[] names=new String[]{"new_ddt1","new_ddt2","new_ddt3","new_ddt4","new_ddt5","new_ddt6","new_ddt7","new_ddt8"};
	//初始化组件资源
	public void initComp(){
		// Saves the panel's layout position before initCompAni moves it off screen; paint later
		// offsets from these values.
		comp_game_nomal = findByName("game_nomal");
		gamenomalxy[0]=comp_game_nomal.x;
		gamenomalxy[1]=comp_game_nomal.y;
		
		
		//基础显示关卡数数字
		comp_level = (Component)findByName("level");
		comp_level_num = (Component)findByName("level_num");
		comp_level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",2,"center")));
		  
		//得星进度条
		comp_starprogress = (Component)findByName("starprogress");
		((AnimationTexture)comp_starprogress.texture).setPlayMode((byte)4,(short)0);
		// Detached copy of the star bar with the same bounds, set to play mode 4 with index 1
		// where the base bar uses index 0. paintProgressBar draws it clipped to progress_pre over
		// the base bar.
		comp_starprogress1 = new Component(null);
		comp_starprogress1.setPosition(comp_starprogress.x, comp_starprogress.y);
		comp_starprogress1.setWidthHeight(comp_starprogress.width, comp_starprogress.height);
		comp_starprogress1.setTexture(new AnimationTexture("level",4));
		((AnimationTexture)comp_starprogress1.texture).setPlayMode((byte)4,(short)1);
		
		//金币数量
		comp_coins_num = (Component)findByName("label_coins_num");
		comp_coins_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",19,"left")));
		
	    //金币
		comp_coins = (Component)findByName("label_coins");
		
		//得分
		comp_score = (Component)findByName("score");
		//当前得分
		comp_score_num = (Component)findByName("score_num");
		comp_score_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",11,"left")));
		//消消乐
		comp_destroy_all = (Component)findByName("destroy_all");
		
		//步
		comp_step = findByName("step");
		comp_step_num = (Component)findByName("step_num");
		comp_step_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",7,"center")));
		
		//时间
		comp_time = (Component)findByName("time");
		comp_time_minute = (Component)findByName("time_minute");
		comp_time_minute.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",7,"center")));
		comp_time_second = (Component)findByName("time_second");
		comp_time_second.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",7,"center")));

		
		//目标分数
		comp_targetscore = (Component)findByName("targetscore");
		comp_targetscorenum = (Component)findByName("targetscorenum");
		comp_targetscorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",15,"center")));
		
		//目标总容器
		comp_target_list = (Component)findByName("target_list");
		//目标图标
		comp_target_item = (Component)findByName("target_item");
		//目标当前数量
		comp_target_item_num = (Component)findByName("target_item_num");
		comp_target_item_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",15,"center")));
		comp_target_item_N = (Component)findByName("target_item_N");
		comp_target_item_N.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",15,"center")));
		
		//当前搜集进度
		comp_collect_progress = (Component)findByName("collect_progress");
		comp_collect_progress.setValid(false);
		
		//金币收集进度
		if(CoinsManager.collectcoin)
		{
			// Only one tank animation is built: the coin tank when CoinsManager.collectcoin is
			// set, otherwise the anger tank. Later code checks each for null before using it.
			coinscollecttankani = new CoinsCollectTankAni(this,comp_coins);
			
			// openLevelIndex+2>=3 means openLevelIndex is at least 1; setCollectLock(true) is
			// passed only when that holds and the saved CollectTankLock flag is already set.
			if(SaveData.openLevelIndex+2>=3&&SaveData.CollectTankLock)
				coinscollecttankani.setCollectLock(true);
			else 
				coinscollecttankani.setCollectLock(false);
		}else
		{
			angercollecttankani = new AngerCollectTankAni(this);
		}
		
		//vip加成 
		comp_vipadd = (Component)findByName("vipadd");
		comp_vipadd_num = (Component)findByName("vipadd_num");
		comp_vipadd_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong",8,"left")));
		comp_vipadd.setValid(false);
		//玩家达到等级
		comp_player_grade = (Component)findByName("player_grade");
		comp_player_grade_num = (Component)findByName("player_grade_num");
		comp_player_grade_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong",8,"left")));
		comp_player_grade.setValid(false);
		
		comp_level_teach = (Component)findByName("level_teach");
	}

	//初始化赋值
	public void init(){
		
		// init resets the per-level counters and HUD text, and loadNextLevel calls it again, so it
		// relies on level and the components from initComp already being set.
		ScriptLib.gameplay.updateCoinsNum();
		comp_level_teach.setValid(false);
		
		findByName("level_num2").setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong",15,"left")));
		((TextTexture)findByName("level_num2").texture).setText(""+levelId);
		// getPlayerPro(2) minus one selects a row of player_func. Multiplying by 100 and dividing
		// by 100 leaves the entry unchanged, so an entry of 20 gives a collect_max of 80.
		int p_id= ScriptLib.myplayer.getPlayerPro(2)-1;
		collect_max = 100-_Constant.player_func[ScriptLib.myplayer.getId()][p_id][0]*100/100;
		
		//当前选择关卡
		((TextTexture)comp_level_num.texture).setText(""+levelId);
		
		
		//当前得分
		curScore = 0;
		//当前完成宠物数量
		curFruitNum = 0;
		//当前打破笼子数量
		curCageNum = 0;
		//得分条初始化
		progress_pre = 0;
		//刷新显示
		((TextTexture)comp_score_num.texture).setText(""+curScore);
		
		//设置当前关卡最大限制步数
		if(level.beMoveLimit)
		{
			curStep = level.moveLimit;
			((TextTexture)comp_step_num.texture).setText(""+curStep);
		}else
			comp_step.setValid(false);
		
		//目标分数
		targetScore = level.scoreTargets[level.scoretarget];
		
		((TextTexture)comp_targetscorenum.texture).setText(""+targetScore);
		
		//根据角色设置搜集道具
		if(ScriptLib.myplayer.getId()==0){
			// Player ids 0, 1 and 2 pick collect props 2, 4 and 3; any other id keeps the value
			// already in collectPropIndex.
			collectPropIndex=2;
		}else if(ScriptLib.myplayer.getId()==1){
			collectPropIndex=4;
		}else if(ScriptLib.myplayer.getId()==2){
			collectPropIndex=3;
		}
		
		// Level 5 overrides the player's choice with prop 3.
		if (level.id == 5) {
			collectPropIndex = 3;
		}
		
		// Empties the collect gauge; in coin-collect mode updateCollect returns at once.
		updateCollect(-1);//刷新搜集进度条
		
		//关卡目标初始化设置
		switch(level.gameMode)
		{
		// Mode 0 counts collected pets against level.collectPetNum.
		case 0:
			((TextTexture)comp_target_item_num.texture).setText(""+curFruitNum);
			((TextTexture)comp_target_item_N.texture).setText(""+level.collectPetNum);
			
			comp_destroy_all.setValid(false);
			comp_targetscore.setValid(false);
			comp_time.setValid(false);
			
			break;
		case 1://消除笼子关
			//最大笼子数
			targetCageNum = level.destroyCageNum;
			comp_target_item.setTexture(new AnimationTexture("liti_ui",23));
			((AnimationTexture)comp_target_item.texture).setPlayMode((byte)4, (short)0);
			((TextTexture)comp_target_item_num.texture).setText(""+curCageNum);
			((TextTexture)comp_target_item_N.texture).setText(""+targetCageNum);
			if(HlgeLauncher.animationtest)
				Log.e("加载target_item", "target_item   加载"+HlgeLauncher.animationindex++);
			comp_target_item.setScale(0.7f, 0.7f);
			
			comp_targetscore.setValid(false);
			comp_destroy_all.setValid(false);
			comp_time.setValid(false);
			break;
		// Mode 2 fills the collect targets, and initTargetList sets the icon only in this mode.
		case 2:
			initTargetList();
			comp_destroy_all.setValid(false);
			comp_targetscore.setValid(false);
			comp_time.setValid(false);
			break;
		// Mode 3 keeps the target score visible and hides the collect list, the destroy label and
		// the timer.
		case 3:
			comp_destroy_all.setValid(false);
			comp_target_list.setValid(false);
			comp_time.setValid(false);

			break;
		case 4://完美消除
			comp_destroy_all.setTexture(new TextTexture(ScriptLib.setString("完美消除",0,32,0,0,"left",ScriptLib.COLOR_BLACK_)));
			
			comp_targetscore.setValid(false);
			comp_target_list.setValid(false);
			comp_time.setValid(false);
			break;
		// Mode 5 also runs initTargetList, but the icon branch there skips mode 5, so only the
		// numbers change.
		case 5:
			initTargetList();
			
			comp_destroy_all.setValid(false);
			comp_targetscore.setValid(false);
			comp_time.setValid(false);
			break;
		// curTimeLimit is in seconds; showTime formats it as minutes and seconds, and
		// updataLimitTime counts it down.
		case 6://限时关
			curTimeLimit = level.timeLimit;
			showTime();
			
			((TextTexture)comp_targetscorenum.texture).setText(""+level.scoreTargets[level.scoretarget]);
			comp_target_list.setValid(false);
			comp_destroy_all.setValid(false);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化目标列表
	 */
	private void initTargetList()
	{
		// Up to five entries are checked, but there is only one icon and one pair of number
		// labels. Each entry with a positive count overwrites the one before, so the last such
		// entry is what shows.
		int[][] num = level.targetCollectNums;
		int target_max_len = num.length;
		for(int i=0;i<5;i++)
		{
			
			if(i<target_max_len&&num[i][1]>0)
			{
				if(level.gameMode!=5)
				{
					if(level.gameMode==2)
					{
						comp_target_item.setTexture(new AnimationTexture("liti_ui",num[i][0]+0));
						((AnimationTexture)comp_target_item.texture).setPlayMode((byte)4, (short)0);
					}
				}

				if(HlgeLauncher.animationtest)
					Log.e("加载target_item", "target_item   加载"+HlgeLauncher.animationindex++);
				comp_target_item.setScale(0.7f, 0.7f);
				((TextTexture)comp_target_item_N.texture).setText(""+num[i][1]);
				((TextTexture)comp_target_item_num.texture).setText("0");
			}
		}
		
		// Builds curCollectNum from the same list so updateDestroyCollect and isCollectOver can
		// track progress.
		initTargetCollect();
	}
	
	/**
	 * paint calls this on its first intro stage, so the level_teach panel is hidden and
	 * teachInfoShowing is cleared; flyInfo's last segment is the other path that clears the flag.
	 */
	public void TeachInfo()
	{
		teachInfoShowing=false;
		comp_level_teach.setValid(false);
	}
	
	/**
	 * Always starts the fly-in chain at segment 0 with comp_level_teach.
	 */
	public void flyInfo(Component obj)
	{
		flyInfo(comp_level_teach, 0);
	}
	//分段飞入
	public void flyInfo(final Component obj,final int i)
	{
		// Segment i moves from poss[2i] to poss[2i+1] over times[i]. Segment 0 slides from x -30
		// to 290 in 1 s, segment 1 holds at 290 for 0.8 s, and segment 2 slides from 290 to 730 in
		// 0.8 s.
		int[][] poss=new int[][]{
				{-30,327},
				{290,327},
				{290,327},
				{290,327},
				{290,327},
				{730,327},
		};
		
		float[] times=new float[]{
				1f,
				.8f,
				.8f,
		};
		int ii=i*2;
		obj.setPosition(poss[ii][0], poss[ii][1]);
		
		Tween.to(obj, 0, times[i])
			.target(poss[ii+1][0], poss[ii+1][1])
			.start(HlgeHelper.tweenManager)
			.setCallback(new TweenCallback() {
				
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					// Each finished tween starts the next segment; after segment 2
					// (times.length-1), the panel is marked as no longer showing.
					if(i<times.length-1)
					{
						flyInfo(obj, i+1);
					}else {
						teachInfoShowing=false;
					}
				}
			});
	}
	/**
	 * Both flags start true and hold paint in its early intro stages; loadNextLevel sets both back
	 * to true.
	 */
	boolean teachInfoShowing=true,BoxFlying=true;
	/**
	 * Intro stage counter for paint: 0 hides the teach panel, 1 starts GameManager's fly-in, 2
	 * clears BoxFlying, and from 3 on the normal draw runs.
	 */
	int dogameendtime=0;
	private void BoxFlyIn()
	{
		BoxFlying=false;
	}
	//从下方飞入
	public void flyIn(Component obj,float time)
	{
		// A null component is ignored. Otherwise the component is shifted by 800 on y and tweened
		// back to where it was, and BoxFlying is cleared when it lands.
		if(obj==null)
			return;
		float x = obj.x,y = obj.y;
		obj.setPosition(x, y-800);
		Tween.to(obj, 0,time)
		.target(x,y)
		.start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				BoxFlying=false;
			}
		});
	}
		
	//初始化基础特效
	public void initAni()
	{
		// Creates the long-lived animation helpers once per form; loadNextLevel reuses them
		// through their init methods instead of building new ones.
		inAni = true;
		wordflyani = new WordFlyAni();
		
		starlevelAni = new StartLevelAni(this,level);
		starlevelAni.init();
		targetmoveAni = new TargetPetAni(this,level.collectPetNum);
		
		// Must exist before initCompAni calls propmanager.initani, and before any prop button
		// press.
		propmanager = new PropManager(0);
		propmanager.init(this);

		proplineani = new ArrayList<PropLineAni>();
		usepropremine=new Component(null);
		usepropremine.setTexture(new SpineTexture("8"));
		usepropremine.setValid(false);
		usepropremine_1=new Component(null);
		usepropremine_1.setTexture(new SpineTexture("8"));
		usepropremine_1.setValid(false);
		

		// Receives the GameManager of the moment; loadNextLevel passes it the new one through
		// init.
		levelsuccessani = new LevelSuccessAni(gamemanager);
		actoraddani = new ActorAddAni(this);
		shadowani = new ShadowAni();
	}
	
	/**
	 * compAni stays true until the 1 s Expo in-out slide of the top panel ends, and paintStartAni
	 * waits for it, so the start animation does not begin during the slide.
	 */
	public void initCompAni()
	{
		//显示物品动画
		compAni = true;
		int index = SaveData.openLevelIndex;
		
		//顶部面板从上方移入
		float fy;
		fy = comp_game_nomal.y;
		// The panel starts at y -320 and slides back to its layout y.
		comp_game_nomal.setPosition(comp_game_nomal.x, -320);
		TranslateSkill.addListener(comp_game_nomal, comp_game_nomal.x,fy,1f,Expo.INOUT).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {	
				
				compAni = false;
				
				// Built only on the first slide; slides after loadNextLevel reuse the same
				// instance.
				if(targetstarAni == null)
				{
					targetstarAni = new TargetStarAni(comp_starprogress,level.scoreTargets);
				}
				
			}
		});
		
		// The prop bar animates in over the same 1 s as the panel.
		propmanager.initani(1f);
	}
	
	/**
	 * The back key is routed to button 15, so it opens the pause form only when pointEvent's
	 * guards allow a button press.
	 */
	@Override
	public boolean keyDown(int keycode) {
		//返回键打开暂停
		if(keycode == Keys.BACK)
			pointEvent(15);
		return super.keyDown(keycode);
	}

	/**
	 * The gates run in order. A touch outside an active simpleTeach shadow rect is swallowed
	 * entirely. Teaching, coin collection, busy states and prop selection pass the touch only to
	 * child components. Only a free touch reaches the board.
	 */
	@Override
	public Component onTouchDown(float x, float y) {
		if(!Tools.isPointInRect(x, y, simpleTeach.Rect))//点不在教学限定区域内
		{
			if(simpleTeach.paintShadow)//已开启限定区域则不响应
			{
				return null;
			}
			
		}
		
		if(teach!=null&&teach.teaching){
			return super.onTouchDown(x, y);
		}
		
		if(showCollectCoins)
		{
			return super.onTouchDown(x, y);
		}
		
		// A touch while the start animation idles between its in and out phases starts its exit,
		// which lets the player skip it.
		if(starlevelAni.ani&&!starlevelAni.inAni&&!starlevelAni.outAni)
			starlevelAni.outAni();
		
		//暂停、道具动画、地图移动等状态下不处理
		if(pause||usePropAni||useCollectFinish||inAni||gamemanager.mapMove||gamemanager.proplaserani)
			return super.onTouchDown(x, y);
		//使用道具或搜集时不处理
		if(useProp||useCollect){
			return super.onTouchDown(x, y);
		}
		
		
		// The pressed cell is kept in curpoint; onTouchUp moves it to prepoint and compares it
		// with the release cell.
		prepoint = null;
		
		curpoint = gamemanager.getPoint(x, y);
		
		if(curpoint!=null){
				gamemanager.setCheckedBoxArray(curpoint);	//根据当前触摸点 提示可连锁信息
		}
		
		return super.onTouchDown(x, y);
	}
	
	private Point curpoint,prepoint;
	/**
	 * Handles a release in this order: the simpleTeach rect and click tip, then board deselection,
	 * then the busy and teaching gates, then either prop use or a board tap. A release outside an
	 * active shadow rect returns false before the board is touched.
	 */
	@Override
	public boolean onTouchUp(float x, float y) {
		try{
			
			if(Tools.isPointInRect(x, y, simpleTeach.Rect))//点到教学限定区域
			{
				if(simpleTeach.message!=null)
					simpleTeach.endTipMessage();
				if(simpleTeach.paintShadow)
					{
					if(level.id==10)
					{
						if(I+2 >= pos.length)
							simpleTeach.shadowOff();
					}else
						simpleTeach.shadowOff();
					}

			}else if(simpleTeach.paintShadow)//点不在限定区域
			{
				return false;
			}

				if(simpleTeach.click!=null)
					clickForTeach(x, y);
		}catch(Exception e)
		{
			Log.e("gamemanager.touchInTeachRect()","gamemanager.touchInTeachRect()");
		}
		
		//取消选中状态
		gamemanager.setUnCheckedBox();
		// Releases are ignored while a pet is about to die, the teach panel is up, or the board is
		// still flying in.
		if(gamemanager.readypetdie||teachInfoShowing||BoxFlying)
			return false;
		

		//是否点到非强制教学区域
		boolean touchLevelUnCompelTeach = CompelTeach.getInstance().touchLevelUnCompelTeach(x, y);
		
		
		// During forced teaching, only touches that checkToucnTeach accepts reach the board, and
		// that check also advances the teaching.
		if(teach!=null&&teach.teaching&&!checkToucnTeach(x, y)){
			return false;
		}

		
		//暂停、道具动画中、地图移动中不处理
		if(pause||usePropAni||inAni||gamemanager.mapMove||gamemanager.proplaserani)
			return super.onTouchUp(x, y);
		if(showCollectCoins)
			return super.onTouchUp(x, y);
		//使用道具或搜集
		if(useProp||useCollect)
		{
			//点击到地图内的坐标
			Point ppp = gamemanager.pointInDrawMap(x, y);
			// Once the brush is in its mode-choice stage, board taps are ignored until pointEvent
			// gets a mode button (17 to 21) or cancel (16).
			if(propmanager.isUseBrush_check())
				return super.onTouchUp(x, y);
			
			//教笔
			if(propmanager.isUseBrush()&&!propmanager.isUseBrush_check())
			{
				if(ppp!=null)
				{
					XBox box = gamemanager.checkExist(ppp.x, ppp.y);
					// Only an unlocked plain box, with both type fields 0, can take the brush. The
					// box is marked and added to noticeArray as a hint, not removed, and the brush
					// moves onto it.
					if(box != null && box.getLock_Type()==0 && box.getType_Type()==0)
					{
						//仅提示 并未删除
						gamemanager.setClearNotice();
						box.setRemine(true);
						gamemanager.noticeArray.add(box);
						
						propmanager.pointBrush(box.nowX,box.nowY,true);
					}
				}
			
			}else if(propmanager.isUseBrush_check())
			{
				
			}
			else
			{
				// brushType is -1 because no brush mode applies. useProp is cleared right after,
				// while any delayed effect keeps input blocked through usePropAni.
				doProp(x, y, -1);
				useProp = false;
				CompelTeach.getInstance().setLevelUnCompelTeach(false,0,0,null);
				gamemanager.setBoxRemind_Special(false);
			}
			
			return super.onTouchUp(x, y);
		}
		
		if(useCollectFinish)
			return super.onTouchUp(x, y);
		
		try{
			//获取当前触摸点
			prepoint = curpoint;
			// Releasing on the same cell as the press, or on a cell inside the chain highlighted
			// from the press, destroys the chain; any other cell goes to clearThePointBox. Both
			// calls report whether something was cleared.
			curpoint = gamemanager.getPoint(x, y);
			boolean clear;
			//没点到箱子
			if(curpoint == null){
				clear=false;
			
			}
			else 
				//两次点到同一处或同一连锁内
				if (prepoint!=null && (prepoint==curpoint || gamemanager.selectBoxInArray(prepoint, curpoint) ) ) 
				clear=gamemanager.destroyBox(curpoint);
			else 
				clear=gamemanager.clearThePointBox(curpoint);
			
			curpoint=null;
			
			// During compel teach, a clearing tap inside its area advances the step, except that
			// index 2 restarts at step 0. Outside its area, index 2 still advances and other
			// indexes end the teach. Without compel teach, a clearing tap just switches it off.
			if(CompelTeach.getInstance().beTeach()){
				if (touchLevelUnCompelTeach) {
					if(clear)
					{
						if(CompelTeach.getInstance().levelUnCompelTeachIndex==2)
							CompelTeach.getInstance().setLevelUnCompelTeach(true,CompelTeach.getInstance().levelUnCompelTeachIndex,0,null);
						else {
							CompelTeach.getInstance().setLevelUnCompelTeach(true,CompelTeach.getInstance().levelUnCompelTeachIndex,CompelTeach.getInstance().levelUnCompelTeachStep+1,null);
						}
					}
					
				}else {
					if(clear)
					{
						if(CompelTeach.getInstance().levelUnCompelTeachIndex==2)
							CompelTeach.getInstance().setLevelUnCompelTeach(true,CompelTeach.getInstance().levelUnCompelTeachIndex,CompelTeach.getInstance().levelUnCompelTeachStep+1,null);
						else {
							CompelTeach.getInstance().setLevelUnCompelTeach(false,0,0,null);
							
							gamemanager.setBoxRemind_Special(false);
						}
					}
				}
			}
			else 
				if(clear)
					CompelTeach.getInstance().setLevelUnCompelTeach(false,0,0,null);
		}catch(Exception e)
		{
			Log.e("clearBox","gameplay.clearBox()");
		}
		
		return super.onTouchUp(x, y);
		
	}

	@Override
	public boolean onTouchMove(float x, float y) {
		if(pause||usePropAni)
			return super.onTouchMove(x, y);
		return super.onTouchMove(x, y);
	}
	
	//按钮事件
	public void pointEvent(int pointIndex)
	{
		// Buttons are dropped during relive, a pending pet death, level success, animations, pause
		// and prop animations, and during forced teaching unless checkPointTeach accepts them.
		if(ScriptLib.relive)
			return;
		if(gamemanager.readypetdie){
			return;
		}
		
		if(gamemanager.success)
			return;
		
		//动画中不响应点击事件
		if(inAni||pause||gamemanager.mapani||usePropAni)
			return;
		
		//强制教学中 只响应教学指定的按键
		if(teach.teaching&&!checkPointTeach(pointIndex))
			return;
		
		//收取金币时 收取金币按键直接响应
		if(!showCollectCoins||pointIndex!=23)
		{
			// These limits are skipped only for key 23 while the coin prompt is up. With a prop or
			// collect use active, or after the game ends, the brush's mode-choice stage accepts
			// only 16 to 21. With useCollectFinish set, only the prop slots 8 to 11 pass.
			if(useProp||useCollect||gamemanager.gameend)
			{
				//正在使用笔 
				if(propmanager.isUseBrush_check() && !gamemanager.gameend)
				{
					//只允许点击笔的模式按钮及取消
					if(pointIndex!=17
					&& pointIndex!=18
					&& pointIndex!=19
					&& pointIndex!=20
					&& pointIndex!=21
					&& pointIndex!=16)
						return;
				}
				
			}else if(useCollectFinish)
			{
				//只允许点击道具按钮
				if(pointIndex!=8
						&& pointIndex!=9
						&& pointIndex!=10
						&& pointIndex!=11)
					return;
				
			}
		}
		SoundManager.playSound(LauncherListener.EFF_SELECT,false);
			
		// 8 to 11 select prop slots 0 to 3 through PropManager, 15 pauses, 16 cancels the brush,
		// 17 to 21 apply brush modes, and 23 closes the coin prompt.
		switch(pointIndex)
		{
		
		case 8:
			pointPropEvent(propmanager.getPropIndex(0));
			break;
			
		case 9:
			pointPropEvent(propmanager.getPropIndex(1));
			break;
		case 10:
			pointPropEvent(propmanager.getPropIndex(2));
			break;
		case 11:
			pointPropEvent(propmanager.getPropIndex(3));
			break;
			
		case 15:	 // 暂停菜单

			gamemanager.dogame = false;
			UIManager.openForm("GameLevelPause", "levelpause");

			setPause(true);
			break;
		case 16://取消笔
			propmanager.pointBrush(0 ,0,false);
			gamemanager.setClearNotice();
			break;
		case 17:
		case 18: 
		case 19:
		case 20:
		case 21:
			// pointIndex-17 maps the five mode buttons to brush types 0 to 4, applied at the
			// brush's stored position.
			doProp(propmanager.brushPosition[0], propmanager.brushPosition[1],pointIndex-17);
			break;//点到模式按钮 使用道具
		case 23://收集金币
			showCollectCoins_end = true;
			showCollectCoins = false;
			break;
		default:
			break;
		}
	}

	
	//点击道具按钮
	private void pointPropEvent(int index)
	{
		//若当前使用了该道具 则取消
		if(useProp&&propIndex==index)
		{
			// Pressing the selected prop again deselects it and also drops any collect use.
			useProp = false;
			propIndex = -1;
			pointProp(propIndex);
			useCollect = false;
			return;
		}
				
		// A full collect gauge turns the next selection into a collect use, which needs no stock
		// or coins.
		if(collectfinish)
			useCollect = true;
		// A selection needs stock of that prop, a collect use, the brush tutorial, or coins at
		// least equal to the buy price. For example, with none in stock, 50 coins and a price of
		// 80, the BuyCoins form opens and the game pauses.
		if( ScriptLib.myplayer.propList[index][1]>0
			||useCollect||useBrushTeach||ScriptLib.myplayer.getCoinsNum()>=_Constant.buyprop_coins[index][0])
		{
			pointProp(index);
		}
		else
		{
			//道具不够 购买
			UIManager.openForm("BuyCoins", "buycoins");
			this.setPause(true);
			
		}
	}
	
	/**
	 * Runs the intro stages through dogameendtime and returns early while the teach panel or board
	 * fly-in shows. After that it draws the board, HUD animations, props, teaching and tips, ticks
	 * the countdown, and handles showPlay.
	 */
	@Override
	public void paint(SpriteBatch batch,float delay_time, float delay_second)
	{

		ScriptLib.showSoundFruit=false;
		
		if(toplabel!=null)
			comp_game_nomal.setPosition(gamenomalxy[0]+toplabel.x, gamenomalxy[0]+toplabel.y);
		//绘制本界面基础组件
		super.paint(batch,delay_time,delay_second,false);
		
		if(dogameendtime==0)
		{
			TeachInfo();
			dogameendtime++;
		}

		// While the teach panel shows, only the panel and the child components are drawn.
		if(teachInfoShowing)
		{
			comp_level_teach.paint(batch);
			_paint_sons(batch, delay_time, delay_second);
			return;
		}
		// Stage 1 starts the board's fly-in once; GameManager's BoxFlying then limits drawing to
		// buildings until the fly-in ends.
		if(dogameendtime==1)
		{
			gamemanager.BoxFlyInOut(true);
			dogameendtime++;
		}
		
		//地图块飞入中 只绘制建筑
		if(gamemanager.BoxFlying)
		{
			gamemanager.paintBuildings(batch);
			_paint_sons(batch, delay_time, delay_second);
			return;
		}
		
		// Stage 2 clears the form's BoxFlying, so the full draw below runs on that same frame.
		if(dogameendtime==2)
		{
			BoxFlyIn();
			dogameendtime++;
		}
		if(BoxFlying)
		{
			gamemanager._paint(batch);
			_paint_sons(batch, delay_time, delay_second);
			return;
		}
		
		//绘制地图（核心绘制）
		if(gamemanager!=null)
			gamemanager._paint(batch);
		
		logic_initani();
		actoraddani.logic(batch);
		_paint_sons(batch, delay_time, delay_second);
		
		targetmoveAni.Paint(batch);

		//刷新分数显示
		updateScore();
		
		//绘制得星进度条
		paintProgressBar(batch);

		if(targetstarAni != null)
			targetstarAni._paint(batch);
		
		//开始动画
		paintStartAni(batch);
		
		//绘制搜集条
		PaintCollectLine(batch);
		
		gamemanager.scoreManager._paint(batch);
		gamemanager.combAni._paint(batch);
		gamemanager.coinsAni._paint(batch);
		
		
		//倒计时
		updataLimitTime();
		
		//成功动画
		if(levelsuccessani!=null)
			levelsuccessani.Paint(batch);
		
		if(propmanager!=null)
			propmanager.Paint(batch);
		
		//教学
		paintTeach(batch);
		
		//道具飞行动画
		PaintPropLine(batch);
		
		//道具使用提示
		paintUseProp(batch);
		
		if(shadowani!=null)
			shadowani.Paint(batch);
		
		showSpine(batch);
		
		// Loading the next level inside paint replaces gamemanager and level before the teaching
		// calls at the end of this frame run.
		if(showPlay)
		{
			
				loadNextLevel();
			
			showPlay = false;
		}
		
		simpleTeach.paint(batch);
		
		// Called every frame after the start animation, but teachInit's static flag lets it act
		// only once until teachReset.
		if(staraniover)
			teachInit();
		
		updateTippos();//刷新教学点位置
		
	}
	
	//绘制使用道具时的提示效果
	private void paintUseProp(SpriteBatch batch)
	{
		// Both overlays are drawn at half the screen height, one at the left edge and one at the
		// right edge.
		if(usepropremine!=null&&usepropremine.isValid())
		{
			usepropremine.paint(batch,0,HlgeConfig.CONF_SCREEN_HEIGHT/2);
		}
		if(usepropremine_1!=null&&usepropremine_1.isValid())
		{
			usepropremine_1.paint(batch,HlgeConfig.CONF_SCREEN_WIDTH,HlgeConfig.CONF_SCREEN_HEIGHT/2);
		}
	}
	

	//绘制进度条
	private void paintProgressBar(SpriteBatch batch)
	{
		
		// The target width is curScore*(bar width-20)/scoreTargets[2], so at least three star
		// scores are needed. For a bar 220 wide, a third-star score of 6000 and 3000 points, the
		// target is 100, reached after 50 frames of +2.
		if( progress_pre<curScore*(comp_starprogress.width-20)/level.scoreTargets[2])
			progress_pre+=2;
		if(progress_pre!=0)
		{
			// Caps the fill at the full bar width once the score passes the third star.
			if(progress_pre>=comp_starprogress.width)
				progress_pre=(int)comp_starprogress.width;
			//剪切到progress_pre位置
			HlgeHelper.clipStart(batch,comp_starprogress.x+comp_game_nomal.x,comp_starprogress.y+comp_game_nomal.y,progress_pre,comp_starprogress.height); 
			comp_starprogress1.paint(batch,comp_starprogress.x+comp_game_nomal.x,comp_starprogress.y+comp_game_nomal.y);
			HlgeHelper.clipEnd(batch);  
		}
	}

	//开始关卡动画
	public void paintStartAni(SpriteBatch batch)
	{
		// Returns once staraniover is set. Before that it waits for the map animation and the
		// panel slide, starts starlevelAni once, then watches its ani flag.
		if(staraniover)return;
		
		if(!starani&&!gamemanager.mapani&&!compAni)
		{
				if(starlevelAni!=null)
				{
					starlevelAni.starAni();
					starani = true;
					return;
				}
		}
		
		if(starani)
		{
			// When starlevelAni stops, staraniover is set and the actor-add animation starts;
			// PaintCollectLine and teachInit wait on staraniover.
			if(!starlevelAni.ani)
			{
				staraniover=true;
				actoraddani.initAni();
				starani = false;
			}
			else 
				starlevelAni._Paint(batch);
			
		}
		
	}
	
	//选中道具 -1为取消
	public void pointProp(int index)
	{

		// Selecting a prop while the prop hint plays swaps the hint for a click tip at a hint cell
		// for that prop type, chosen by getPos.
		if(showUsePropTip>0&&index!=-1)
		{
			Point cc=getPos(index);
			clickTip(cc.x, cc.y);
			endUsePropTip();
		}
		
		// Deselecting while a click tip shows removes the tip and returns the prop hint to its
		// looping stage.
		if(showClickTip&&index==-1)
		{
			endclickTip();
			backPropTip2();
		}
		
		if(index != -1)
			useProp = true;
		else {
			useProp = false;
			ScriptLib.relive=false;
		}

		// PropManager is told the new index, -1 included, and the edge overlays follow it.
		propIndex = index;
		propmanager.checkProp(propIndex);
		if(propIndex==-1)
		{
			usepropremine.setValid(false);
			usepropremine_1.setValid(false);
		}else
		{
			usepropremine.setValid(true);
			((SpineTexture)usepropremine.texture).setAction(0, true);
			usepropremine_1.setValid(true);
			((SpineTexture)usepropremine_1.texture).setAction(0, true);
			((SpineTexture)usepropremine_1.texture).setFlipXY(true,false);
		
		}
		
	}

	//根据道具id和点击位置判断能否使用
	private boolean isUseProp(Point ppp,int _propIndex)
	{
		// Checks the tapped cell against each prop's rule. Props 0 and 2 need a box, props 0 and 4
		// refuse an unlocked type-2 box, prop 4 also refuses type 5, and prop 1 needs an unlocked
		// plain box. Props 1 and 4 expect a box at the cell, and doProp checks for one before
		// calling.
		if(_propIndex==2){
			XBox box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box == null)
				return false;
		}
		if(_propIndex==4){
			XBox box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box.getType_Type()==5)
				return false;
			
			if( box.getLock_Type()==0&&box.getType_Type()==2)
				return false;
		}
		if(_propIndex==1){
			XBox box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box.getLock_Type()!=0||box.getType_Type()!=0)
				return false;
		}
		if(_propIndex==0){
			XBox box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box==null)//不能是空
				return false;
			if( box.getLock_Type()==0&&box.getType_Type()==2) {
				return false;
			}
		}
		
		// Rows are offset by mapObestIndex across every drawn row; the point passed here is the
		// map cell from pointInMap.
		if(_propIndex==3){//该列有箱子即可
			for(int i=gamemanager.drawMap.length-1;i>=0;i--)
			{
				if(gamemanager.checkExist(gamemanager.mapObestIndex+i, ppp.y)!=null)
					return true;
			}
			return false;
		}
		// Scans boxArray[0].length columns of the tapped row.
		if(_propIndex==5){//该行有箱子即可
			for(int i=0;i<gamemanager.boxArray[0].length;i++)
				if( gamemanager.checkExist(ppp.x, i)!=null)
					return true;
			return false;
		}
		
		return true;
	}
	
	//道具使用完成后的处理
	public void useProp(boolean bo)
	{
		// On success, charges for the prop unless it came from the collect gauge or the brush
		// tutorial, then counts the use as a move for box spawning. Both outcomes clear the prop
		// animation, relive and the selection.
		if(bo){
			
			if(!useCollect&&!useBrushTeach){
				//没有道具则扣金币或水晶 否则减少数量
				if( ScriptLib.myplayer.propList[propIndex][1]<=0){
					if(ScriptLib.myplayer.getCoinsNum()>0){
						ScriptLib.myplayer.ModifyCoinsNumProcess(-_Constant.buyprop_coins[propIndex][0]);
						ScriptLib.gameplay.updateCoinsNum();
					}else
						PersonalData.updatePersonCrytal(-_Constant.NOMAL_PROP_USE_CRYTAL, null);
					String logHeroId = SendLog.getConsumeHeroID(1,propIndex+6,0,level.id,1, 3);
					SendLog.addConsumeLog(propIndex+6, logHeroId, PersonalData.personCrytalNum);
				}
				else
				{
					// Stock drops by one, floored at 0, and the player record is saved to LocalDB
					// at once.
					ScriptLib.myplayer.propList[propIndex][1]--;
					if(ScriptLib.myplayer.propList[propIndex][1]<0)
						ScriptLib.myplayer.propList[propIndex][1]=0;
					
					SaveData.setDB("player");
					LocalDB.serialize();
				}
				ScriptLib.addPropUse(propIndex,1);		
			}
			
			// Same spawn-interval bookkeeping as a move in updateStep: BirthInterval rises by one
			// per use, up to level.birthStep.
			if(reset)
			{
				BirthInterval=0;
				reset=false;
			}
			if(BirthInterval<level.birthStep)
				BirthInterval ++;	
			
			
			// relativeBirth is the same flag updateStep raises after a spent move.
			gamemanager.addingStep++;
			gamemanager.relativeBirth=true;
			updateProp();
			// Prop 0 also shakes the screen and sets compshake through setGameTarget.
			if(propIndex==0)
			{
				HlgeLauncher.setScreenShake();
				setGameTarget();
			}
			endclickTip();
			TipUsingKey();
			// A key tip just placed by TipUsingKey sets AlreadyDoTeachNext, so it survives this
			// use.
			if(AlreadyDoTeachNext)
				AlreadyDoTeachNext=false;
			else
				simpleTeach.endClickTip();
		}

		// Also runs on failure, so a rejected tap drops the selection without charging anything.
		usePropAni = false;
		ScriptLib.relive=false;
		pointProp(-1);
		// A collect use empties the gauge here only when it succeeded.
		if(useCollect&&bo)
		{
			useCollect = false;
			updateCollect(-1);
		}
	}
	
	//添加道具飞行动画
	public void addpropline(float x,float y,int type,TweenCallback callback)
	{
		// Each line animation stays in proplineani until PaintPropLine sees aniover and disposes
		// it.
		PropLineAni pro = new PropLineAni();
		pro.initani(x, y,type,callback);
		proplineani.add(pro);
	}
	
	//绘制道具飞行动画
	private void PaintPropLine(SpriteBatch batch)
	{
		// Walks backward so remove(i) does not skip the next entry.
		for(int i=proplineani.size()-1;i>=0;i--)
		{
			PropLineAni ani = proplineani.get(i);
			
			ani.Paint(batch);
			if(ani.aniover)
			{
				proplineani.remove(i);
				ani.dispose();
			}
		}
	}
	
	
	//使用道具
	private void doProp(float x,float y,final int brushType)
	{
		// After the game ends, the selection is dropped without charge. ppp is the drawn-board
		// cell and mappoint the map cell; props 3 and 5 target mappoint, the others ppp.
		if(gamemanager.gameend){
			useProp(false);
			return;
			}
		
		final Point ppp = gamemanager.pointInDrawMap(x, y);
		final Point mappoint=gamemanager.pointInMap(x, y);
		XBox box;
		final float f_x=x,f_y=y;
		switch(propIndex){
		case 0:
			// A tap off the board drops the selection unless ScriptLib.relive is set, in which
			// case the prop stays selected.
			if(ppp==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			
			//检测是否点到可使用道具上
			if(gamemanager.checkExist(ppp.x,ppp.y)!=null&&isUseProp(ppp,propIndex)){
				// Prop 0 sets usePropAni, plays its prompt and animation, and applies its effect
				// only when an AlphaSkill tween on a throwaway component completes; it then
				// charges through useProp(true).
				if(!ScriptLib.relive){
					usePropAni = true;
					propmanager.setPropPromt(propIndex, 0, 0, x, y);
					propmanager.setPropAni(null, true, x,y,propIndex);
					//延时后执行道具效果
					AlphaSkill.addListener(new Component(null), 1, 0.8f).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							if(ppp != null)
							{
								gamemanager.doProp(propIndex, f_x, f_y, ppp);
							}
							usePropAni = false;
							useProp(true);
						}
					});
				}
			}else{
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				useProp(false);
			}
			
			break;
		case 1://刷
			if(ppp==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			
			box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box != null&&isUseProp(ppp,propIndex))
			{
				if(!ScriptLib.relive)
				{
					propmanager.setPropPromt(propIndex, brushType, box.dirtetion, x, y);
					
					propmanager.setPropAni(null, true, x,y,propIndex);
					// The brush effect is applied at once with the chosen brushType; then
					// useProp(true) charges and the brush cursor is cleared.
					gamemanager.doPropBrush(ppp,brushType);
					useProp(true);
					propmanager.pointBrush(0,0,false);
				}
				
			}else{
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				useProp(false);
			}
			break;
		case 2:
		case 4:
			if(ppp==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			
			box = gamemanager.checkExist(ppp.x,ppp.y);
			// Props 2 and 4 share this path: the box type goes to the prompt, and the effect and
			// charge run in setPropAni's callback.
			if(box==null||!isUseProp(ppp,propIndex))
			{
				if(!ScriptLib.relive)
				{
					propmanager.setPropPromt(propIndex, 0, 0, x, y);
					useProp(false);
				}
				return;
			}
			
			propmanager.setPropPromt(propIndex, box.getType(), 0, x, y);
			if(useCollect)
				updateCollect(-1);
			
			usePropAni = true;
			
			propmanager.setPropAni(
					new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							
							if(ppp!=null)
								gamemanager.doProp(propIndex, f_x, f_y, ppp);
							
							usePropAni = false;
							
							useProp(true);
							
						}
					},true, x,y,propIndex);
			break;
		case 3:
			if(mappoint!=null&&isUseProp(mappoint,propIndex))
			{
				if(useCollect)
				{
					updateCollect(-1);
				}
				
				usePropAni = true;
				// aaa is the y of the bottom row's centre: BOX_ROW rows of 64 below drawObestY,
				// plus half a row. With 9 rows and drawObestY 100 that is 708, so the line starts
				// at 308.
				float aaa = gamemanager.BOX_ROW*64+gamemanager.drawObestY+32;
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				addpropline(x,aaa-400, 3,
					new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							if(mappoint!=null)
								gamemanager.doProp(propIndex, f_x, f_y, mappoint);
							usePropAni=false;
							useProp(true);
						}
					});
			}
			else
			{
				if(!ScriptLib.relive)
					useProp(false);
			}
			break;
		case 5:
			if(mappoint!=null&&isUseProp(mappoint,propIndex))
			{
				if(useCollect)
				{
					updateCollect(-1);
				}
				
				usePropAni = true;
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				// The row line starts 250 to the right of screen centre, at the tap's y.
				addpropline((HlgeConfig.CONF_SCREEN_WIDTH/2+250),y, 5,
					new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							if(mappoint!=null)
								gamemanager.doProp(propIndex, f_x, f_y, mappoint);
							usePropAni=false;
							useProp(true);
						}
					});
			}
			else
			{
				if(!ScriptLib.relive)
					useProp(false);
			}
			break;
		}
	}
	
	private void doProp_1(float x,float y,final int brushType)
	{
		// Alternative handler in which props 2 to 5 turn the tapped unlocked plain or type-3 box
		// into an XBox_Prop of that prop type, in place. Props 0 and 1 behave as in doProp, except
		// that the brush cursor is left as it is.
		if(gamemanager.gameend){
			useProp(false);
			return;
			}
		
		final Point ppp = gamemanager.pointInDrawMap(x, y);
		final Point mappoint=gamemanager.pointInMap(x, y);
		XBox box;
		final float fx=x,fy=y;
		switch(propIndex){
		case 4:
		case 5:
		case 2:
		case 3:
			if(ppp==null||mappoint==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box != null&&box.getLock_Type()==0)
			{
				//把该箱子替换为道具箱子
				if(box.getType_Type()==0||box.getType_Type()==3)
				{
					// The new prop box takes the old box's cell, type and label and is registered
					// in propArray and boxArray; the old box is disposed.
					XBox_Prop prop = new XBox_Prop();
					prop.init(box.point.x,box.point.y,box.getType_Type(),box.label);
					prop.setPropType(propIndex);
					gamemanager.propArray.add(prop);
					gamemanager.boxArray[box.point.x][box.point.y] = prop;
					
					box.dispose();
					
					if(useCollect)
						updateCollect(-1);
					
					useProp(true);
					SoundManager.playSound(LauncherListener.EFF_CHANGE_PROP,false);
				}
				else
				{
					if(!ScriptLib.relive)
						useProp(false);
				}
			}
			else
			{
				if(!ScriptLib.relive)
					useProp(false);
			}
			break;
		case 0:
			if(ppp==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			box = gamemanager.checkExist(ppp.x,ppp.y);
			
			//检测是否点到可使用道具上
			if(box!=null&&isUseProp(ppp,propIndex)){
				if(!ScriptLib.relive){
					usePropAni = true;
					propmanager.setPropPromt(propIndex, 0, 0, x, y);
					propmanager.setPropAni(null, true, x,y,propIndex);
					Component action = new Component(null);
					AlphaSkill.addListener(action, 1, 0.8f).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							//延时后执行道具效果
							if(ppp != null)
							{
								gamemanager.doProp(propIndex, fx, fy, ppp);
							}
							
							usePropAni = false;
							
							useProp(true);
							
						}
					});
				}
			}else{
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				useProp(false);
			}
			
			break;
		case 1://刷
			if(ppp==null)
			{
				if(!ScriptLib.relive)
					useProp(false);
				return;
			}
			
			box = gamemanager.checkExist(ppp.x,ppp.y);
			if(box != null&&isUseProp(ppp,propIndex))
			{
				if(!ScriptLib.relive)
				{
					propmanager.setPropPromt(propIndex, brushType, box.dirtetion, x, y);
					
					propmanager.setPropAni(null, true, x,y,propIndex);
					gamemanager.doPropBrush(ppp,brushType);
					useProp(true);
				}
				
			}else{
				propmanager.setPropPromt(propIndex, 0, 0, x, y);
				useProp(false);
			}
			break;
		}
	}

	//增加分数
	public void addScore(int value,boolean bombeffect)
	{
		// Updates the total and the label at once; while updateScore is counting up, its per-frame
		// text overwrites this.
		curScore += value;
		((TextTexture)comp_score_num.texture).setText(""+curScore);
	}
	boolean updatescore=true;
	int up_score;
	/**
	 * Counts up by 10 per frame until it reaches curScore, then turns itself off; with curScore 35
	 * it shows 10, 20, 30, then 35. Nothing in this class turns it back on, so later scores appear
	 * through addScore directly.
	 */
	public void updateScore()
	{
		if(!updatescore)
			return;
		//逐渐加上分数
		if(updatescore)
		{
			up_score+=10;
			if(up_score>=curScore)
			{
				up_score = curScore;
				updatescore = false;
			}
		}
		((TextTexture)comp_score_num.texture).setText(""+up_score);
	}
	
	
	//更新步数
	public void updateStep(int updateAddStep,boolean updateBomb)
	{
		// A delta of zero or less is a spent move: it advances the spawn interval, requests a
		// spawn pass and, if asked, ticks bomb timers. A positive delta adds moves. The counter is
		// floored at 0 and shown only in move-limited levels.
		if(AlreadyDoTeachNext)
			AlreadyDoTeachNext=false;
		else
			simpleTeach.endClickTip();
		
		// While the gauge is full and the step schedule is running, each call advances
		// controlStep, which updateCollect compares with collectControlStep.
		if(controlStep!=-1&&collectfinish)
			controlStep++;
		//减步数的时候
		if(updateAddStep<=0)
		{
			if(reset)
			{
				BirthInterval=0;
				reset=false;
			}	
			if(BirthInterval<level.birthStep)		
				BirthInterval ++;
			
			gamemanager.relativeBirth=true;
			if(updateBomb)
			gamemanager.updateBombTime();
		}
		
		if(level.beMoveLimit)
		{
			if(comp_step_num==null)return;
			if(comp_step_num.texture==null)return;
			
			curStep += updateAddStep;
			if(curStep<0)
				curStep = 0;
			
			((TextTexture)comp_step_num.texture).setText(""+curStep);
		}
		
	}

	public void updateCoinsNum(){
		// Returns quietly until the coin label and its texture exist.
		if(comp_coins_num==null)
			return;
		if(comp_coins_num.texture==null)
			return;
		((TextTexture)comp_coins_num.texture).setText(""+ScriptLib.myplayer.getCoinsNum());
	}
	
	private double pausetime;
	boolean playtimemusic = false;
	/**
	 * The countdown sound stops on pause. On unpause, in timed mode with the flag set, it resumes
	 * when 1 to 10 seconds are left and sound is on; above 10 seconds, or with sound off, it is
	 * stopped and the flag cleared.
	 */
	public void setPause(boolean _pause)
	{
		pause = _pause;
		if(pause)
			pausetime = System.currentTimeMillis();
		//暂停时停止倒计时音效 恢复时继续播放
		if(pause&&playtimemusic)
			AppActivity.timesound.stop();
		if(!pause&&playtimemusic&&level.gameMode == 6)
		{
			if(curTimeLimit<11&&SoundManager.soundOn)
			{
				if(curTimeLimit!=0)
					AppActivity.timesound.play();
			}
			else{
				AppActivity.timesound.stop();
				playtimemusic = false;
			}
		}
	}
	
	private double starttime;
	/**
	 * Ticks only in timed mode, and only when the game is not paused, teaching, in the intro or in
	 * a payment.
	 */
	public void updataLimitTime()
	{
		if(pause)return;
		if(teach!=null&&teach.teaching)return;
		if(level.gameMode != 6)return;
		if(inAni||PaymentLib.isPayment) return;
		// Counts whole seconds since the last tick, and starttime resets on each tick, so 1.7 s
		// elapsed gives one tick and the 0.7 s remainder is dropped. PaintCollectLine sets
		// starttime when the intro ends, so counting starts from there.
		int times = (int) ((System.currentTimeMillis()-starttime)/1000.0);
		if(times>=1)
		{
			curTimeLimit--;
			starttime = System.currentTimeMillis();
			if(curTimeLimit<0)
				curTimeLimit = 0;
			
			
			showTime();
			
			// The tick-sound flag is raised at exactly 10 seconds left and dropped above 10.
			if(!playtimemusic&&curTimeLimit == 10&&SoundManager.soundOn)
				playtimemusic = true;
			
			if(curTimeLimit>10)
				playtimemusic = false;
		}
	}
	
	public void showTime()
	{
		// 125 seconds shows as 02 and 05; each part gets a leading zero when it is below 10.
		int temp = curTimeLimit;
		int min = temp/60;
		int sec = temp%60;
		
		String minStr;
		if(min<10)
			minStr = "0";
		else
			minStr="";
		((TextTexture)comp_time_minute.texture).setText(minStr+min);
		
		String secStr;
		if(sec<10)
			secStr = "0";
		else 
			secStr = "";
		((TextTexture)comp_time_second.texture).setText(secStr+sec);
	}
	
	//更新当前关卡完成宠物数量
	public void updatePet(int updatePetValue)
	{
		// Only mode 0 counts pets. The counter may go negative, but the label shows at least 0.
		if(level.gameMode == 0)
		{
			
			curFruitNum += updatePetValue;
		
			((TextTexture)comp_target_item_num.texture).setText(""+(curFruitNum<0?0:curFruitNum));
		}
		else
			return;
	}
	//更新当前关卡消除笼子数量
	public void updateDestroyCage(int updateCageValue)
	{
		// The same rule for cages in mode 1.
		if(level.gameMode == 1)
		{
			
			curCageNum += updateCageValue;
		
			((TextTexture)comp_target_item_num.texture).setText(""+(curCageNum<0?0:curCageNum));
		}
		else
			return;
	}

	//====搜集目标模块
	public int[][] curCollectNum = new int[5][2];
	//初始化搜集物品数字
	private void initTargetCollect()
	{
		// Slot i holds {target type, collected}, and a type of -1 marks an entry with no required
		// count. The loop stops at the end of the level's list and leaves later slots as they
		// were.
		for(int i=0;i<curCollectNum.length;i++)
		{
			if(i>= level.targetCollectNums.length)
				return;
			//该物品需要搜集
			if(level.targetCollectNums[i][1]>0)
				curCollectNum[i][0] = level.targetCollectNums[i][0];
			else
				curCollectNum[i][0] = -1;
			
			curCollectNum[i][1] = 0;
		}
	}
	
	//更新搜集数量
	public void updateDestroyCollect(int type,int updateValue)
	{
		// Mode 2 only: the first slot with a matching type takes the change, and the single count
		// label shows that slot's total.
		if(level.gameMode != 2)
			return;
		
		if(curCollectNum==null)return;
		
		for(int i=0;i<curCollectNum.length;i++)
		{
			if(type==curCollectNum[i][0])
			{
				curCollectNum[i][1] += updateValue;
				((TextTexture)comp_target_item_num.texture).setText(""+(curCollectNum[i][1]<0?0:curCollectNum[i][1]));
				break;
			}
		}
	}
	
	//搜集列表是否都已经收集完毕
	public boolean isCollectOver()
	{
		// True when every slot whose type is not -1 has reached the level's required count.
		for(int i=0;i<curCollectNum.length;i++)
		{
			if(curCollectNum[i][0]!=-1&&curCollectNum[i][1]<level.targetCollectNums[i][1])
				return false;
		}
		return true;
	}
	
	//获取搜集目标图标的位置
	public Point getTargetCollectPosition(int propType)
	{
		// Any matching type returns the centre of the one target icon, offset by the target list;
		// returns null when no slot has that type.
		Point np = new Point();
		for(int i=0;i<curCollectNum.length;i++)
		{
			if(curCollectNum[i][0]==propType)
			{
				
				float x = comp_target_list.x+comp_target_item.x+comp_target_item.width/2;
				float y = comp_target_list.y+comp_target_item.y+comp_target_item.height/2;	
			
				np.x = (int) x;
				np.y = (int) y;
				
				return np;
			}		
		}
		
		return null;
		
	}
	
	
	//====搜集目标模块
	
	//对收集条更新 -1为重置
	public void updateCollect(float addnum)
	{
		// Coin mode ignores this call, 0 does nothing, and -1 empties the gauge and its step
		// state. Other values add to collect_num, capped at collect_max.
		if(CoinsManager.collectcoin)
			return;
		
		if(addnum==0)
			return;
		
		//重置数值
		if(addnum==-1)
		{
			collectfinish = false;
			collect_num = 0;
			controlStep = -1;
			controlStepIndex = 0;
			useCollectFinish = false;
			if(angercollecttankani!=null)
				angercollecttankani.update(addnum);
			if(propmanager!=null)
				propmanager.setCollectFinish(false);
			return;
		}
		
		
		//更新加的数值
		collect_num+=addnum;
		if(angercollecttankani!=null)
			angercollecttankani.update(addnum);
		
		// The first time the cap is reached, PropManager is told, the step counter starts at 0 and
		// the full sound plays; later additions while full check the step schedule.
		if(collect_num>=collect_max)
		{
			collect_num = (float)collect_max;
			if(!collectfinish)
			{
				propmanager.setCollectFinish(true);
				controlStep = 0;
				controlStepIndex = 0;
				SoundManager.playSound(LauncherListener.EFF_COLL_ENOUGH,false);
				collectfinish = true;
			}else
			{
				// When controlStep reaches the current entry of {3,4,5}, it restarts at 0 and the
				// index moves on, staying on 5 at the end. The waits are therefore 3 steps, then
				// 4, then 5 each time after that.
				if(controlStep==collectControlStep[controlStepIndex])
				{
					controlStep = 0;
					controlStepIndex++;
					if(controlStepIndex>=collectControlStep.length)
						controlStepIndex = collectControlStep.length-1;
				}
			}
		}
		
	}
	/**
	 * Draws the active tank. Once after the start animation, it runs the coin-tank check that ends
	 * the intro: it clears pause and inAni, restarts the countdown clock if the intro was running,
	 * and calls checkTeach.
	 */
	public void PaintCollectLine(SpriteBatch batch)
	{
		if(!CoinsManager.collectcoin)
		{
			if(angercollecttankani!=null)
				angercollecttankani.Paint(batch);
		}
		
		if(coinscollecttankani!=null)
		{
			coinscollecttankani.Paint(batch);
			
			if(!checkCollectLock)
			{
				if(staraniover)
				{
					// The unlock animation plays only when the saved flag is unset and
					// openLevelIndex+2 is 3, that is when openLevelIndex is 1; in every other case
					// the intro is released at once.
					if(SaveData.CollectTankLock||SaveData.openLevelIndex+2!=3)
					{
						checkCollectLock = true;
						if(inAni)
						{
							pause = false;
							starttime = System.currentTimeMillis();
						}
						inAni = false;
						checkTeach();
					}
					else
					{
						//播放金币收集罐解锁动画
						if(!coinscollecttankani.collectTankLockani)
						{
							// The unlock animation starts once, and the intro is released on the
							// frame it reports that it is over.
							coinscollecttankani.setCollectTankLockAni();
						}
						
						if(coinscollecttankani.collectTankLockaniover)
						{
							if(inAni)
							{
								pause = false;
								starttime = System.currentTimeMillis();
							}
							inAni = false;
							checkTeach();
							
							// The unlocked state is saved to LocalDB, so later checks take the
							// early branch.
							SaveData.CollectTankLock = true;
							LocalDB.setBoolean("CollectTankLock", SaveData.CollectTankLock);
							LocalDB.serialize();
							checkCollectLock = true;
							coinscollecttankani.collectTankLockani = false;
						}
					}
				}
			}
			
		}
		
	}
	
	
	
	//更新道具
	public void updateProp()
	{
		if(propmanager!=null)
			propmanager.update();
	}
	
	Point petpoint;
	
	/**
	 * Scans pets from the end of petArray and returns the cell one row below the first pet for
	 * which gamemanager.checkPet is false, or null if there is none.
	 */
	private Point checkPet()
	{
			ArrayList<XBox_Pet> pets = gamemanager.petArray;
			XBox box;
			for(int i=pets.size()-1;i>=0;i--)
			{
				box = pets.get(i);
				if(box!=null)
				{
					Point p = box.point;
					if(!gamemanager.checkPet(p))
					{
						petpoint = new Point();
						petpoint.x = p.x;
						petpoint.y = p.y;
						petpoint.x++;
						return petpoint;
					}
				}
			}
		return null;
	}
	
	public void setGameTarget()
	{
		// Sets compshake once; later calls do nothing.
		if(compshake)return;
		
		compshake = true;
	}
	
	public void showGet(String name)
	{
		// Builds white centred text and flies it in near the top of the screen.
		String text = ScriptLib.setString(name,0,40,0,0,"center",ScriptLib.COLOR_WITHE_);
		
		if(wordflyani!=null)
			wordflyani.initani(text,HlgeConfig.CONF_SCREEN_WIDTH/2-10, 50, 20, 40, 5, 4, 0.8f, 0.5f,10);
	}
	
// =====================初始教学设置==============================
	private void checkTeach()
	{
		// Starts at most one tutorial: the first in this order whose level matches and which is
		// not finished. Most read their highlight rect from _Teach.TeachInfo; the cage, brush and
		// key tutorials use rects computed or fixed here.
		if(teach == null)
			teach = new Teach();
		
		if(level.id==_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_BOX][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_DES_BOX))
		{
			teach.setTeach(
					_Teach.TEACH_INDEX_DES_BOX,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_BOX][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_BOX][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_BOX][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_BOX][_Teach.TEACH_POSITION+3],
					
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
					);
		}
		
		
		else if(level.id==_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_SAC][_Teach.TEACH_LEVEL]
				&&!teach.getTeachOver(_Teach.TEACH_INDEX_USE_SAC))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_USE_SAC,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_SAC][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_SAC][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_SAC][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_SAC][_Teach.TEACH_POSITION+3],
					
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_DES_CAGE][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_DES_CAGE))
		{
			// Cell row 7, column 3 maps to screen as x = 3*76+drawObestX and y = 7*64+drawObestY,
			// and the rect spans 3 columns and 2 rows. With offsets 20 and 100 that gives (248,
			// 548) to (476, 676).
			Point cagePos = new Point(7,3);

			float x,y,sx,sy;
			x = cagePos.y*76 + ScriptLib.gameplay.gamemanager.drawObestX;
			y = cagePos.x*64 + ScriptLib.gameplay.gamemanager.drawObestY;
			sx = x+76*3;
			sy = y+64*2;
			
			teach.setTeach(
					_Teach.TEACH_INDEX_DES_CAGE,
			
					x,y,sx,sy,
					
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_SCORE][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_LEVEL_SCORE))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_LEVEL_SCORE,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_SCORE][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_SCORE][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_SCORE][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_SCORE][_Teach.TEACH_POSITION+3],
					
					false,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_TIME][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_LEVEL_TIME))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_LEVEL_TIME,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_TIME][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_TIME][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_TIME][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_TIME][_Teach.TEACH_POSITION+3],
					
					false,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_PET_CAGE][_Teach.TEACH_LEVEL]
				&&!teach.getTeachOver(_Teach.TEACH_INDEX_PET_CAGE))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_PET_CAGE,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_PET_CAGE][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_PET_CAGE][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_PET_CAGE][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_PET_CAGE][_Teach.TEACH_POSITION+3],
					
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_DES][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_LEVEL_DES))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_LEVEL_DES,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_DES][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_DES][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_DES][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_LEVEL_DES][_Teach.TEACH_POSITION+3],
					
					false,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2
					);
			
		}else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS1][_Teach.TEACH_LEVEL]&&!teach.getTeachOver(_Teach.TEACH_INDEX_COLLECT_COINS1))
		{
			
			teach.setTeach(
					_Teach.TEACH_INDEX_COLLECT_COINS1,
					
					_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS1][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS1][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS1][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS1][_Teach.TEACH_POSITION+3],
					
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/5
					);
			
		}
		else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_BRUSH][_Teach.TEACH_LEVEL]
		        &&!teach.getTeachOver(_Teach.TEACH_INDEX_USE_BRUSH)){
			// Marks the brush tutorial, so the prop can be selected and used without stock or
			// coins.
			useBrushTeach = true;
			teach.setTeach(
					_Teach.TEACH_INDEX_USE_BRUSH,
					
					164,1152,280,1280,
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/5
					);
			
		}else if(levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_USE_KEY][_Teach.TEACH_LEVEL] //使用钥匙教学
		        &&!teach.getTeachOver(_Teach.TEACH_INDEX_USE_KEY)){
			teach.setTeach(
					_Teach.TEACH_INDEX_USE_KEY,
					
					324,416,396,628,
					true,
					HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/5
					);
		}

	}
	
	//强制教学中的按键拦截
	private boolean checkPointTeach(int pointIndex)
	{
		//当前有正在播放动画 点了也没用
		if(teach.teachAni)
			return false;
		
		// Only two buttons pass while teaching, both in the brush tutorial: slot 9 in state 0
		// moves to state 1, and in state 2 the mode button matching _Teach.useBrushActionID moves
		// to state 3. Anything else, or any button during a teach animation, is refused.
		if(pointIndex==9 
			&& teach.getTeachIndex() == _Teach.TEACH_INDEX_USE_BRUSH
			&& teach.teachState==0)
		{
			teach.setTeachRect(1,320,496,398,570,true);
			
		}else if(teach.getTeachIndex() ==  _Teach.TEACH_INDEX_USE_BRUSH
				&& teach.teachState == 2
				&& pointIndex-17 == _Teach.useBrushActionID)
		{
			teach.setTeachRect(3,242,430,468,628,true);
		}else
			return false;
		
		return true;
	}
	
	//教学中的触摸拦截
	private boolean checkToucnTeach(float x,float y)
	{
		//防止点动画中回调
		if(teach.teachAni)
			return false;
		// Returns whether the touch may go on to the board, and advances or ends the tutorial as a
		// side effect; any touch during a teach animation is refused.
		int teachIndex = teach.getTeachIndex();
		
		// These tutorials accept only touches inside their TeachInfo rect shrunk by 10 on each
		// side.
		if(teachIndex==_Teach.TEACH_INDEX_DES_BOX||
		   teachIndex ==_Teach.TEACH_INDEX_USE_SAC||
		   (teachIndex==_Teach.TEACH_INDEX_USE_BRUSH&& (teach.teachState==1||teach.teachState==3))||
		   teachIndex==_Teach.TEACH_INDEX_COLLECT_COINS4||
		   teachIndex==_Teach.TEACH_INDEX_PET_CAGE||
		   teachIndex==_Teach.TEACH_INDEX_COLLECT_COINS5)
		{
			//是否点在教学区域内
			if(!Tools.isPointInRect(x, y, _Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+0]+10,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+1]+10,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+2]-10,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+3]-10
					))
				return false;
			
			// Ending the prop tutorial hands over to compel teach index 1 after a short tween.
			if(teachIndex ==  _Teach.TEACH_INDEX_USE_SAC)
			{
				teach.teachOver(true,new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						Component action = new Component(null);
						AlphaSkill.addListener(action,0,0.5f).setCallback(new TweenCallback() {
							
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								CompelTeach.getInstance().setLevelUnCompelTeach(true,1,0,null); 
							}
						});
						
					}
				});
			}
			else if(teachIndex ==  _Teach.TEACH_INDEX_COLLECT_COINS4)
			{
				// The coin tutorials chain: COINS1 leads to COINS4, COINS4 to COINS5, COINS5 to
				// COINS2 and COINS2 to COINS3, each started when the previous one's end callback
				// fires.
				SoundManager.playSound(LauncherListener.EFF_DES_AGAIN, false);
				teach.teachOver(true,new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						teach.setTeach(
								_Teach.TEACH_INDEX_COLLECT_COINS5,
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS5][_Teach.TEACH_POSITION+0],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS5][_Teach.TEACH_POSITION+1],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS5][_Teach.TEACH_POSITION+2],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS5][_Teach.TEACH_POSITION+3],
								
								true,
								HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
								);
					}
				});
			}
			else if(teachIndex ==  _Teach.TEACH_INDEX_COLLECT_COINS5)
			{
				SoundManager.playSound(LauncherListener.EFF_DES_AGAIN, false);
				teach.teachOver(true,new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						
						teach.setTeach(
								_Teach.TEACH_INDEX_COLLECT_COINS2,
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS2][_Teach.TEACH_POSITION+0],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS2][_Teach.TEACH_POSITION+1],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS2][_Teach.TEACH_POSITION+2],
								_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS2][_Teach.TEACH_POSITION+3],
								
								true,
								HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
								);
					}
				});
			}
			else if(teachIndex == _Teach.TEACH_INDEX_USE_BRUSH)
			{
				// The brush tutorial passes touches in state 1 and finishes in state 3; compel
				// teach index 3 then points at a prop box if one exists.
				if(teach.teachState==1)
					return true;
				if(teach.teachState==3)
				{
					_Teach.useBrushActionID = -1;
					useBrushTeach = false;
					teach.teachOver(true,new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							XBox prop = gamemanager.getProp(-1);
							if(prop == null)
								return;
							CompelTeach.getInstance().setLevelUnCompelTeach(true,3,0,prop);
						}
					});
				}
			}
			else
				teach.teachOver(true,null);
			
		}else if(teachIndex==_Teach.TEACH_INDEX_COLLECT_COINS1)//教学收集金币
		{
			// COINS1 accepts either of two fixed screen rects and ends after a 1 s delay.
			if(!(Tools.isPointInRect(x, y, 328, 524, 386, 578)||
					Tools.isPointInRect(x, y, 178, 582, 538, 646)))
				return false;
			teach.teachOverLater(1f,true,new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					teach.setTeach(
							_Teach.TEACH_INDEX_COLLECT_COINS4,
							
							_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS4][_Teach.TEACH_POSITION+0],
							_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS4][_Teach.TEACH_POSITION+1],
							_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS4][_Teach.TEACH_POSITION+2],
							_Teach.TeachInfo[_Teach.TEACH_INDEX_COLLECT_COINS4][_Teach.TEACH_POSITION+3],
							
							true,
							HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
							);
				}
			});
		}else if(teachIndex==_Teach.TEACH_INDEX_COLLECT_COINS2)
		{
			if(!(Tools.isPointInRect(x, y, 330, 508, 386, 554)||
					Tools.isPointInRect(x, y, 24, 566, 688, 680)))
				return false;
			SoundManager.playSound(LauncherListener.EFF_DES_MUCH, false);
			teach.teachOverLater(1.5f,true,new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					teach.setTeach(
							_Teach.TEACH_INDEX_COLLECT_COINS3,
							0,0,0,0,false,
							HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2
							);
				}
			});
		}else if(teachIndex ==  _Teach.TEACH_INDEX_DES_CAGE)
		{
			// The cage tutorial trims one extra column width (76) from each side of its rect.
			if(!Tools.isPointInRect(x, y, _Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+0]+76+10,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+1]+10,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+2]-10-76,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+3]-10
					))
				return false;
			teach.teachOver(true,null);
		}else if(teachIndex ==  _Teach.TEACH_INDEX_USE_KEY && teach.teachState==0)
		{
			// The key tutorial first wants a touch in its rect minus the top row (64). It then
			// sets a new rect for state 1 and ends on the next touch inside its full rect.
			if(!Tools.isPointInRect(x, y, _Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+1]+64,
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+3]
					))
				return false;
			teach.setTeachRect(1,320,562,398,626,true);
		}else if(teachIndex ==  _Teach.TEACH_INDEX_USE_KEY && teach.teachState==1)
		{
			if(!Tools.isPointInRect(x, y, _Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+0],
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+1],
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+2],
					_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+3]
					))
				return false;
			teach.teachOver(true,null);
		}else if(teachIndex ==  _Teach.TEACH_INDEX_COLLECT_FRUIT)
		{
			// The pet tutorial accepts only touches on the highlighted boxes stored in
			// teachBoxArray.
			if(!gamemanager.touchRectTeachPoint(x, y, teachBoxArray))
				return false;
			
			teach.teachOver(true,null);
			gamemanager.setBoxRemind_Special(false);
		}else if(teachIndex == _Teach.TEACH_INDEX_COL_PET
				||teachIndex == _Teach.TEACH_INDEX_COLLECT_COINS3
				||teachIndex == _Teach.TEACH_INDEX_LEVEL_SCORE
				||teachIndex == _Teach.TEACH_INDEX_LEVEL_TIME
				||teachIndex == _Teach.TEACH_INDEX_LEVEL_DES)
		{
			//点击任意处结束教学
			teach.teachOver(true,null);
			// These end on any touch, but the touch itself is not passed to the board.
			return false;
		}
		else
		{
			return false;
		}
		
		return true;
	}
	

	//画教学
	public void paintTeach(SpriteBatch batch)
	{
		// Teach is drawn only while this form is the one UIManager shows. The level-1 check and
		// compel teach run only when no tutorial is active and the intro is over.
		if(teach!=null&&UIManager.getNowForm().id==id)
			teach.Paint(batch);
		
		//没有在教学 且不在动画中
		if(teach!=null&&!teach.teaching&&!inAni)
		{
			logic_checkTeach();
			
			CompelTeach.getInstance().Paint(batch);
		}
		
	}
	
	//第1关收集宠物教学
	private void logic_checkTeach()
	{
		// Level 1 only, once, after the map has settled. It highlights the boxes from
		// checkPetDownDes and, after a short tween, opens the pet tutorial around them with the
		// top raised by one row (64).
		if(level.id==1 && !teach.getTeachOver(_Teach.TEACH_INDEX_COLLECT_FRUIT) )
		{
			if(gamemanager.mapBottom && !gamemanager.mapani && !gamemanager.checkBoxMove()
			&& !teachCollectFruit)
			{
				final ArrayList<XBox> boxlist = gamemanager.checkPetDownDes();
				if (boxlist.size() <= 0)
					return;
				
				teachBoxArray.clear();
				teachBoxArray.addAll(boxlist);
				gamemanager.setBoxRemindSpeical(boxlist, true);
				//延时后再弹出教学
				AlphaSkill.addListener(new Component(null), 0, 0.1f).setCallback(new TweenCallback() { 
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						teachBoxRect = getBoxListRect(boxlist);
						teachCollectFruit = true;
						teach.setTeach(
								_Teach.TEACH_INDEX_COLLECT_FRUIT,
								teachBoxRect[0],
								teachBoxRect[1]-64,
								teachBoxRect[2],
								teachBoxRect[3],
								
								true,
								HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/4
								);
						
					}
				});
				
			}
		}
	}
	
	/**
	 * Draws the click-tip pair and the two-stage prop hint. Stage 1 plays action TipPropType+3
	 * once, then moves to stage 2, which loops action TipPropType+7; each component is built on
	 * first use.
	 */
	private void showSpine(SpriteBatch batch)
	{
		if(showClickTip&&CompClickTip!=null&&CompClickTip2!=null)
		{
			CompClickTip.paint(batch);
			CompClickTip2.paint(batch);
		}
		
		if(showUsePropTip==1)
		{
			int index = TipPropType+3;
			if(CompUsePropTip_1==null)
				CompUsePropTip_1 = SpineComp("22", index, false);
			CompUsePropTip_1.paint(batch);
			if(((SpineTexture)CompUsePropTip_1.texture).isPlayOver())
				showUsePropTip++;
		}else if(showUsePropTip==2)
		{
			if(CompUsePropTip_2==null)
				CompUsePropTip_2 = SpineComp("22", TipPropType+7,true);
			CompUsePropTip_2.paint(batch);
		}
		
			
	}
	
	/**
	 * Prop hint stage: 0 off, 1 intro clip, 2 looping clip.
	 */
	int showUsePropTip = 0;
	public boolean PropTipUsing = false;
	private int TipPropType = 0;
	/**
	 * Starts the hint only when the game is idle and no click tip shows. A pending key tip forces
	 * type 0; otherwise getTipPropType decides.
	 */
	public void usePropTip()
	{
		if(pause||usePropAni||inAni||gamemanager.mapMove||gamemanager.proplaserani)
			return;
		
		if (showUsePropTip == 0&&!showClickTip)
		{
			PropTipUsing = true;
			showUsePropTip = 1;
		}
		
		if(gamemanager.tipKeyFlag)
			TipPropType = 0;
		else
			TipPropType = getTipPropType();
	}
	/**
	 * After a prop use, consumes a pending key tip and points the simpleTeach tip at the key cell;
	 * the +1 turns it into the one-based pair that updateTippos converts through getPos.
	 */
	private void TipUsingKey()
	{
		if(gamemanager.tipKeyFlag&&gamemanager.tipKeyPoint!=null)
		{
			gamemanager.tipKeyFlag=false;
			Point cur=gamemanager.tipKeyPoint;
			pos=new int[]{cur.x+1,cur.y+1};
			simpleTeach.ClickTip(pos[0], pos[1]);
			AlreadyDoTeachNext=true;
		}
	}
	/**
	 * Disposes both hint clips so they are rebuilt next time.
	 */
	public void endUsePropTip()
	{
		if(showUsePropTip==1||showUsePropTip==2)
		{
			if(CompUsePropTip_1!=null)
				CompUsePropTip_1.dispose();
			if(CompUsePropTip_2!=null)
				CompUsePropTip_2.dispose();
			
			CompUsePropTip_1=null;
			CompUsePropTip_2=null;
			showUsePropTip = 0;
		}
		
	}
	
	/**
	 * Returns to the looping clip when no click tip is showing.
	 */
	public void backPropTip2()
	{
		if(!showClickTip)
		{
			showUsePropTip=2;
			PropTipUsing = true;
		}
		
	}
	
	boolean showClickTip = false;
	Component CompUsePropTip_1;
	Component CompUsePropTip_2;
	Component CompClickTip;
	Component CompClickTip2;

	
	//显示点击提示
	public void clickTip(float x,float y)
	{
		// Shown only while a prop hint is active; an existing pair is moved rather than rebuilt.
		if(
				showUsePropTip==1||showUsePropTip==2)
			{
					if(CompClickTip!=null&&CompClickTip2!=null)
					{
						CompClickTip2.x = x;
						CompClickTip.x = x;
						CompClickTip2.y = y;
						CompClickTip.y = y;
					}else
					{
						SpineCompClick(x,y);
						showClickTip = true;
					}
			}
		
	}
	//关闭点击提示
	public void endclickTip()
	{
		// PropTipUsing is cleared even when no click tip was showing.
		if(showClickTip)
		{
			showClickTip = false;
			if(CompClickTip!=null)
				CompClickTip.dispose();
			if(CompClickTip2!=null)
				CompClickTip2.dispose();
			
			CompClickTip = null;
			CompClickTip2 = null;
		}
		
		PropTipUsing = false;
	}
	
	/**
	 * Components start at x screen width/2-50, y 1150; callers move them as needed.
	 */
	public static Component SpineComp(String name,int propIndex,boolean loop)
	{
		SpineTexture text = new SpineTexture(name);
		text.setAction(propIndex, loop);
		Component comp = new Component(null);
		comp.setTexture(text);
		comp.x=HlgeConfig.CONF_SCREEN_WIDTH/2-50;
		comp.y=1150;
		return comp;
	}
	
	public void SpineCompClick(float _x,float _y)
	{
		CompClickTip = SpineComp("22", 0,true);
		CompClickTip2 = SpineComp("22", 1,true);
		CompClickTip2.x = _x;
		CompClickTip.x = _x;
		CompClickTip2.y = _y;
		CompClickTip.y = _y;
	}
	
	//根据道具提示类型获取提示点的屏幕坐标
	public Point getPos(int CompUsePropTip)
	{
		//道具提示类型
		this.TipPropType=CompUsePropTip;
		// Besides converting, this stores the prop type that getTipSite reads, so the chosen hint
		// cell depends on it.
		Point point = new Point(0,0);
		
			Point p = getTipSite();
			
			Log.e("选中提示位置", "("+point.x+","+p.y+")");
			//格子坐标转换为屏幕坐标
			point.x =(int) ((p.y+0.5)*76+gamemanager.drawObestX);
			// Converts a cell to its screen centre: column p.y gives x = (col+0.5)*76+drawObestX,
			// and row p.x gives y = (row+0.5)*64+drawObestY+mapObestNum. Cell (2,3) with
			// drawObestX 20 gives x 286.
			point.y =(int) ((p.x+0.5)*64+gamemanager.drawObestY+gamemanager.mapObestNum);
		return point;
	}
	
	/**
	 * Returns 3 when some pet has four boxes straight below it, or when the only pet has exactly
	 * three. Returns 2 when at least two boxes that are not type 2 remain, and 0 otherwise.
	 */
	private int getTipPropType()
	{
		ArrayList<XBox_Pet> pets = gamemanager.petArray;
		if(pets.size()>0)
		{
			int length = 0;
			for(XBox_Pet pet:pets)
			{
				length = 0;
				// Counting stops at the first empty cell, so a gap two rows below caps the length
				// at 1.
				for(int i=1;i<=4;i++)
				{
					if(gamemanager.checkExist(pet.point.x+i, pet.point.y)!=null)
						length+=1;
					else
						break;
				}
				
				if(pets.size()==1&&length==3)
					return 3;
				if(length==4)
					return 3;
			}
			
		}
	
		//统计非笼子箱子
		ArrayList<XBox> array = new ArrayList<XBox>();
		XBox box;
		// Scanning stops as soon as a second qualifying box is found.
		for(int i=0;i<gamemanager.BOX_LINE;i++)
		{
			for(int j=0;j<gamemanager.BOX_ROW;j++)
			{
				box = gamemanager.checkExist(i, j);
				if(box != null && box.getType_Type()!=2)
				{
					array.add(box);
					
					if(array.size()>1)
						return 2;
				}
			}
		}
		
		return 0;
	}
	
	//根据提示类型随机选出提示格子
	public Point getTipSite()
	{
		// A pending key tip overrides every other choice.
		if(gamemanager.tipKeyFlag&&gamemanager.tipKeyPoint!=null)
		{
			return gamemanager.tipKeyPoint;
		}
		
		ArrayList<XBox_Pet> pets = gamemanager.petArray;
		XBox[][] boxarray = gamemanager.boxArray;
		int line = gamemanager.BOX_LINE;
		int row = gamemanager.BOX_ROW;
		ArrayList<Point> array = new ArrayList<Point>();
		// Type 3 walks down each pet's column while boxes continue; the deepest box of the longest
		// run is a candidate, and ties add more candidates.
		if(TipPropType==3)
		{
			//宠物下方连续箱子最多的位置
			int max = 0;
			for(XBox_Pet petbox:pets)
			{
				int num = 0;
				for(int i=petbox.point.x+1;i<line;i++)
				{
					if(gamemanager.checkExist(i, petbox.point.y)!=null)
						num++;
					else
						break;
				}
				
				if(max<num)
				{
					array.clear();
					max = num;
				}
				if(max==num)
					array.add(new Point(petbox.point.x+max,petbox.point.y));
			}
			// When no pet has a box below it, falls back to columns and keeps the last box of the
			// column or columns holding the most boxes.
			if(max==0)
			{
				for(int j = 0;j<row;j++)
				{
					int num = 0;
					for(int i = 0;i<line;i++)
					{
						XBox box = gamemanager.checkExist(i, j);
						if(box!=null)
						{
							num++;
							if(max<num)
							{
								array.clear();
								max = num;
							}
							
							if(max == num)
								array.add(box.point);
						}
					}
				}
			}
		}else if(TipPropType!=0&&TipPropType!=1)
		{
			//按权重选出最佳位置
			int[][] weight = new int[line][row];
			// An occupied cell weighs 1 if it is not type 2, plus 1 for each occupied cell among
			// its eight neighbours. Each pet then adds 9 to occupied cells in its own column and
			// both side columns, from its row down. The cells with the highest weight become
			// candidates.
			for(int i=0;i<line;i++)
			{
				for(int j=0;j<row;j++)
				{
					updateWeight(weight, boxarray, line, row, i, j, 1);
				}
			}
			for(XBox_Pet petbox:pets)
			{
				Point p = petbox.point;
				updateLineWeight(weight, boxarray, line, row, p.x, p.y, 9);
			}
			int max = 0;
			for(int i=0;i<weight.length;i++)
			{
				for(int w:weight[i])
				{
					if(max<w)
						max = w;
				}
			}
			for(int i=0;i<line;i++)
			{
				for(int j=0;j<row;j++)
				{
					if(weight[i][j]==max)
						array.add(new Point(i,j));
				}
			}
		}else
		{
			//宠物下方的箱子
			XBox box;
			// Types 0 and 1 use the cells directly under pets, or any occupied cell when no pet
			// has one.
			for(XBox_Pet pet:pets)
			{
				box = gamemanager.checkExist(pet.point.x+1, pet.point.y);
				if(box != null)
					array.add(box.point);
			}
			
			if(array.size()==0){
				for(int i=0;i<line;i++)
				{
					for(int j=0;j<row;j++)
					{
						if(boxarray[i][j]!=null)
						{
							array.add(new Point(i,j));
						}
					}
				}
			}
		}
		
		
		// Picks a random candidate; with none, (-1,-1) is logged and returned.
		if(array.size()==0)
		{
			Log.e("获取坐标异常", "位置：GamePlay.getTipSite()");
			return new Point(-1,-1);
		}
		//随机出一个提示点
		return array.get(Tools.random.nextInt(array.size()));
	}
	
	/**
	 * Adds rank to the cell unless it is type 2, then adds rank to each occupied neighbour among
	 * its eight. Empty or out-of-range cells get nothing.
	 */
	public void updateWeight(int[][] out,XBox[][] boxarray,int line,int row,int i,int j,int rank)
	{
		if(i<0||i>=line||j<0||j>=row)
			return;
		
		if(boxarray[i][j]==null)return;
		
		boolean bo = boxarray[i][j].getType_Type()==2;
		if(!bo)
			out[i][j]+= rank;
	
		subUpdateWeight(out, boxarray, line, row, i-1, j-1, rank);
		subUpdateWeight(out, boxarray, line, row, i-1, j, rank);
		subUpdateWeight(out, boxarray, line, row, i-1, j+1, rank);
		subUpdateWeight(out, boxarray, line, row, i, j-1, rank);
		subUpdateWeight(out, boxarray, line, row, i, j+1, rank);
		subUpdateWeight(out, boxarray, line, row, i+1, j-1, rank);
		subUpdateWeight(out, boxarray, line, row, i+1, j, rank);
		subUpdateWeight(out, boxarray, line, row, i+1, j+1, rank);
		
		
	}
	
	/**
	 * From row i to the last row, adds rank to occupied cells in column j and its two side
	 * columns; does nothing if the start cell is empty.
	 */
	public void updateLineWeight(int[][] out,XBox[][] boxarray,int line,int row,int i,int j,int rank)
	{
		if(i<0||i>=line||j<0||j>=row)
			return;
		
		if(boxarray[i][j]==null)return;
		
		while(i<line)
		{
			subUpdateWeight(out, boxarray, line, row, i, j-1, rank);
			subUpdateWeight(out, boxarray, line, row, i, j, rank);
			subUpdateWeight(out, boxarray, line, row, i, j+1, rank);
			i++;
		}
	}
	
	/**
	 * Adds rank only to an occupied cell inside the grid.
	 */
	private void subUpdateWeight(int[][] out,XBox[][] boxarray,int line,int row,int i,int j,int rank)
	{
		if(i<0||i>=line||j<0||j>=row)
			return;
		
		if(boxarray[i][j]==null)return;
		
		out[i][j]+=rank;
	}
	
	//格子坐标（从1开始）转换为中心点屏幕坐标
	public Point getPos(int pos_1,int pos_2){
		// Converts a one-based (row, column) to the screen centre. (9,2) gives x =
		// 1.5*76+drawObestX = 114+drawObestX, and y = 8.5*64+drawObestY+mapObestNum = 544 plus
		// those offsets.
		Point point = new Point(0,0);
		point.x =(int) ((pos_2-1+0.5)*76+gamemanager.drawObestX);
		point.y =(int) ((pos_1-1+0.5)*64+gamemanager.drawObestY+gamemanager.mapObestNum);
		return point;
	}
	
	public Rectangle getRect(int pos_1,int pos_2){

		return getRect(pos_1, pos_2, 1, 1);
	}
	/**
	 * Square rect with side line*76, centred on the one-based cell. (3,2) with one cell gives left
	 * 76+drawObestX and top 122+drawObestY+mapObestNum.
	 */
	public Rectangle getRect(int pos_1,int pos_2,int line,int row){
		Rectangle rect = new Rectangle();
		//先算中心点 再偏移到左上角
		rect.x =(int) ((pos_2-1+0.5)*76+gamemanager.drawObestX);
		rect.y =(int) ((pos_1-1+0.5)*64+gamemanager.drawObestY+gamemanager.mapObestNum);
		rect.height=rect.width=line*76;
		rect.x-=rect.width/2f;
		rect.y-=rect.height/2f;
		return rect;
	}
	int[] pos = null;
	int I = 0;
	/**
	 * Static, so every GamePlay instance shares it; in this class only teachReset clears it.
	 */
	private static boolean teachInitflag;
	/**
	 * Clears the scripted tip state so teachInit can run again.
	 */
	public void teachReset()
	{
		pos = null;
		I = 0;
		teachInitflag=false;
		AlreadyDoTeachNext=true;
	}
	/**
	 * Runs once per teachReset. It uses up one stored showing for the level and, if the count is
	 * nonzero, sets up the scripted tip cells, message, hit rect and shadow for levels 8, 10, 11
	 * and 13.
	 */
	public void teachInit()
	{
		if(teachInitflag)
			return;
		teachInitflag=true;
		
		// Zero means no showings are left; -1, meaning no stored count and no default, still
		// proceeds.
		int avalible = getTeachAvalible(level.id);
		if(avalible==0)
			return;
		if(level.id==13)
		{
			pos = new int[]{
					9,2,
					9,8,
					
					4,8,
					4,7,
					4,6,
					4,5,
					4,4,
					4,3,
					
					9,2,
					9,3,
					9,3,
					9,3,
					9,3,
					9,3,
					9,8,
			};
		}else if(level.id==11)
		{
			pos = new int[]{
					4,3,
			};
		}else if(level.id==10)
		{
			pos = new int[]{
					3,2,
					3,8,
			};
		}else if(level.id==8)
		{
			pos = new int[]{
					9,5,
			};
		}
		
		
		// The first tip is placed only when simpleTeach has no click tip yet.
		if(simpleTeach.click==null)
		{
			if(pos!=null&&I<pos.length)
			{
				Point pp = getPos(pos[I], pos[I+1]);
				simpleTeach.ClickTip(pp.x, pp.y);
			}
		}

		// Levels 8, 10 and 11 show teach message 1, centred horizontally.
		int message_index=-1;
		//选择开启有关对话
		if(level.id==11||level.id==11||level.id==10||level.id==8)
			message_index=1;
		if(message_index!=-1&&simpleTeach.message==null)
		{
			AnimationTexture message = new AnimationTexture("teach",message_index);
			//水平居中
			message.x = HlgeConfig.CONF_SCREEN_WIDTH/2;
			simpleTeach.TipMessage(message, 400);
			}

		if(pos!=null)
			simpleTeach.Rect = getRect(pos[I], pos[I+1]);
		boolean bo2=false;
		// Level 11 widens the hit rect to four columns (304 = 4*76), shifted two columns left
		// (152). Levels 8, 10 and 11 then shade everything outside the rect.
		if(level.id==11)
		{
			simpleTeach.Rect.x -= 152;
			simpleTeach.Rect.width = 304;
			bo2=true;
		}else
		if(level.id==10||level.id==8)
		{
			bo2=true; 
			}
		//开启遮罩
		if(bo2)
			simpleTeach.shadowOn(simpleTeach.Rect);
	
	}
	/**
	 * Moves to the next pair: the tip and rect jump there if a pair remains, otherwise the tip
	 * ends. On level 10, with two pairs, the first call moves to (3,8) and the second ends the
	 * tip.
	 */
	public void teachNext()
	{
		I = I+2;
		if(simpleTeach.click!=null){
			if(pos!=null&&I<pos.length){
				Point pp = getPos(pos[I], pos[I+1]);
				simpleTeach.Rect = getRect(pos[I], pos[I+1]);
				//移动到下一个教学点
				simpleTeach.ClickTip(pp.x, pp.y);
				AlreadyDoTeachNext=true;
				return;
			}
		}
		
		if(pos!=null&&I>=pos.length)
			simpleTeach.endClickTip();
	}
	
	//刷新教学点位置
	private void updateTippos()
	{
		// Re-places the tip every frame from the current board offsets.
		if(simpleTeach.click!=null)
		{
			if(pos!=null&&I+1<pos.length)
			{
				Point pp = getPos(pos[I], pos[I+1]);
				simpleTeach.ClickTip(pp.x, pp.y);
			}
		}
	}
	
	
	/**
	 * A tap advances the scripted tip only if it lands on an unlocked, non-type-2 box that has a
	 * same-colour neighbour and whose connected group contains the tip cell. A tap on another such
	 * box ends the tip, and any other tap leaves it alone.
	 */
	public void clickForTeach(float x, float y)
	{
		try{
			//获取教学点所在的箱子
			Point temp = gamemanager.pointInDrawMap(x, y);
			if(temp==null)return;
			XBox box = gamemanager.checkExist(temp.x, temp.y);
			if(box==null)
			{
				return;
			}
			if(box.getLock_Type()!=0)return;
			if(box.getType_Type()==2)return;
			
			if(IsSigle(box))return;
			
			if(SiteMatchExtend(temp.x,temp.y)){
				ScriptLib.gameplay.teachNext();
			}else
			{
				simpleTeach.endClickTip();
			}
		}catch(Exception e){
			Log.e("教学处理逻辑出错：","GamePlay.clickForTeach()");
			}
	}
	/**
	 * Checks the tapped cell first, then flood-fills through connected type-0 boxes of the same
	 * type, looking for the tip cell.
	 */
	public boolean SiteMatchExtend(int x,int y)
	{
		boolean falg=SiteMatch(x,y);
		if(falg)
			return true;
		else 
		{
			XBox obj = gamemanager.checkExist(x, y);
			if(obj==null)return false;
			if(!(obj.getType_Type()==0))return false;
			return SiteMatchExtendSub(x, y, new ArrayList<Point>(), obj.getType());
		}
	}
	//沿同色相连的箱子查找教学点
	private boolean SiteMatchExtendSub(int x,int y,ArrayList<Point> alreadTry,int type)
	{
		// alreadTry prevents revisits; the four orthogonal neighbours are tried in up, left,
		// right, down order.
		Point obj = new Point(x, y);
		if(alreadTry.contains(obj))
			return false;
		alreadTry.add(obj);
		XBox box = gamemanager.checkExist(x, y);
		if(box==null)return false;
		if(box.getType()==type&&SiteMatch(x,y))
			return true;
		if(box.getType_Type()==0&&box.getType()==type)
		{
			if(SiteMatchExtendSub(x-1,y,alreadTry,type))
				return true;
			if(SiteMatchExtendSub(x,y-1,alreadTry,type))
				return true;
			if(SiteMatchExtendSub(x,y+1,alreadTry,type))
				return true;
			if(SiteMatchExtendSub(x+1,y,alreadTry,type))
				return true;
		}
		return false;
	}
	//是否点击到当前教学点
	public boolean SiteMatch(int x,int y)
	{
		if(pos==null)
			return false;
		int[] cur=pos;
		if(I+1<cur.length&&simpleTeach.click!=null)
			if(x+1==cur[I]&&y+1==cur[I+1])
			{
				return true;
			}
		return false;
	}

	//周围是否没有同色箱子
	private boolean IsSigle(XBox box)
	{
		//非空判断
		if(box==null)return true;
		// A null box counts as isolated and any non-type-0 box as not isolated; otherwise the box
		// is isolated when none of its four neighbours has the same type.
		if(!(box.getType_Type()==0))return false;
		if(sameColor(box.getType(),gamemanager.checkExist(box.point.x-1, box.point.y)))return false;
		if(sameColor(box.getType(),gamemanager.checkExist(box.point.x , box.point.y-1)))return false;
		if(sameColor(box.getType(),gamemanager.checkExist(box.point.x , box.point.y+1)))return false;
		if(sameColor(box.getType(),gamemanager.checkExist(box.point.x+1 , box.point.y)))return false;
		return true;
	}
	/**
	 * Only neighbours of type 0 or 2 can match by colour.
	 */
	private boolean sameColor(int type,XBox cmp)
	{
		if(cmp==null)return false;
		if(!(cmp.getType_Type()==0||cmp.getType_Type()==2))
			return false;
		if(cmp.getType()==type)return true;
		else return false;
	}

	/**
	 * Returns the count from before use, so nonzero means show, and the count is keyed by
	 * this.levelId. With nothing stored, level 13 starts at 3 and stores 2, 1, then 0 over later
	 * plays, giving three showings. Level 8 starts at 1, level 10 stores 0 and shows nothing, and
	 * level 11 and all others return -1 without storing anything.
	 */
	private int getTeachAvalible(int levelId)
	{
		//读取该关剩余教学次数 -1表示未记录
		int res = readTeachsNum(this.levelId);
		
		if(res>0)
		{
			saveTeachsNum(this.levelId,res-1);
		}else if(res==-1)
		{
			if(level.id==8)
				res = 1;
			else if(level.id==10)
				res = 0;
			else if(level.id==11)
				res = -1;
			else if(level.id==13)
				res = 3;
			if(res>0)
			{
				
				saveTeachsNum(this.levelId ,res-1);
			}
			else if(res == 0)
			{
				saveTeachsNum(this.levelId,0);
			}
		}
		
		
		
		return res;
	}
//========= 存储教学========
	private final String StrKey = "TeachsNum_";
	private void saveTeachsNum(int levelId, int teachsNum){
		LocalDB.setString(StrKey+levelId, teachsNum + "");
	}
	/**
	 * A missing or empty entry reads as -1; any other text is parsed as an integer.
	 */
	private int readTeachsNum(int levelId){
		if (!LocalDB.isExistString(StrKey	+ levelId)) {
			return -1;
		}
		String ret = LocalDB.getString(StrKey + levelId);
		if (!ret.equals("")) {
			return Integer.parseInt(ret);
		}
		return -1;
	}
	
	/**
	 * Base x and y of the top panel, stored by initComp.
	 */
	float[] gamenomalxy = new float[2]; 
	private boolean teachBoom1=false;
	/**
	 * Boxes highlighted for the level-1 pet tutorial; checkToucnTeach tests touches against them.
	 */
	private ArrayList<XBox>	teachBoxArray=new ArrayList<XBox>();	
	private float[] teachBoxRect=new float[4];
	//获取一组箱子的外框
	private float[] getBoxListRect(ArrayList<XBox> array)
	{
		// Bounding box of the boxes, each taken as 76 by 64 around its position, with 10 added on
		// every side; 0 serves as "unset". A single box at (200, 300) gives (152, 258, 248, 342).
		float[] rect = new float[4];
		XBox box;
		for(int i=array.size()-1;i>=0;i--)
		{
			box = array.get(i);
			
			if(rect[0]==0||box.nowX-38<rect[0])
			{
				rect[0] = box.nowX-38;
				rect[0]-=10;
			}
			
			if(rect[1]==0||box.nowY-32<rect[1])
			{
				rect[1] = box.nowY-32;
				rect[1]-=10;
			}	
			
			if(rect[2]==0||box.nowX+38>rect[2])
			{
				rect[2] = box.nowX+38;
				rect[2]+=10;
			}
			
			if(rect[3]==0||box.nowY+32>rect[3])
			{
				rect[3] = box.nowY+32;
				rect[3]+=10;
			}
		}
		
		return rect;
	}

	/**
	 * Replaces the board with level levelId+1 and replays the whole intro: the intro counters and
	 * flags return to their start values, and initCompAni slides the panel in again. The
	 * long-lived helpers are re-initialised, not rebuilt.
	 */
	public void loadNextLevel()
	{
		//释放gamemanager 
		if(gamemanager!=null)
		{
			gamemanager.exit();
			gamemanager = null;
		}
		
		if(level!=null)
			level = null;
		
		levelId++;
		level = new Level(levelId, false);
		
		//初始化关卡内的得分、步数、目标等
		init();
		//初始化地图信息
		gamemanager = new GameManager(level, this);
		gamemanager.init();
		
		inAni = true;
		
		starlevelAni.init();
		
		levelsuccessani.init(gamemanager);
		actoraddani.init();
		// Lets PaintCollectLine run its intro-ending check again, which is what clears inAni.
		checkCollectLock = false;
		// The coin tank exists only when coin-collect mode is set up for this form.
		if(this.coinscollecttankani!=null)
			this.coinscollecttankani.init();
		updateCollect(-1);
		
		propIndex = -1;
		propmanager.checkProp(propIndex);
		
		initCompAni();
		teachInfoShowing=true;
		BoxFlying=true;
		dogameendtime=0;
		starani = false;
		staraniover = false;
		
		useProp = false;
		usePropAni = false;
		
		controlStep = -1;
		controlStepIndex = 0;
		
		if(angercollecttankani!=null)
			angercollecttankani.update(-1);
		
		if(coinscollecttankani!=null)
			coinscollecttankani.updateCollect(-1);
	}
	
	@Override
	public void dispose() {
		// Disposes the parent form first, then every helper this form owns; the static teaching
		// state in simpleTeach and CompelTeach is cleared last.
		super.dispose();
		
		if(gamemanager!=null)
		{
			gamemanager.exit();
			gamemanager = null;
		}
		
		if(toplabel!=null)
		{
			toplabel.dispose();
			toplabel = null;
		}
		
		if(propmanager!=null)
		{
			propmanager.dispose();
			propmanager = null;
		}
		
		if(targetstarAni!=null)
		{
			targetstarAni.exit();
			targetstarAni = null;
		}
		
		if(targetmoveAni!=null)
		{
			targetmoveAni.dispose();
			targetmoveAni = null;
		}
		
		for(int i=proplineani.size()-1;i>=0;i--)
		{
			PropLineAni pr = proplineani.get(i);
			pr.dispose();
			proplineani.remove(i);
		}
		proplineani.clear();
		proplineani = null;
		
		for(int i=teachBoxArray.size()-1;i>=0;i--)
		{
			teachBoxArray.get(i).dispose();
			teachBoxArray.remove(i);
		}
		teachBoxArray.clear();
		teachBoxArray = null;
		
		if(usepropremine!=null)
		{
			usepropremine.dispose();
			usepropremine = null;
		}
		
		if(usepropremine_1!=null)
		{
			usepropremine_1.dispose();
			usepropremine_1 = null;
		}
		
		if(levelsuccessani!=null)
		{
			levelsuccessani.dispose();
			levelsuccessani = null;
		}
		
		teach.dispose();
		teach = null;
		
		if(starlevelAni!=null)
			starlevelAni = null;
		
		if(wordflyani!=null)
		{
			wordflyani.dispose();
			wordflyani = null;
		}
		
		if(angercollecttankani!=null)
		{
			angercollecttankani.dispose();
			angercollecttankani = null;
		}
		
		if(coinscollecttankani!=null)
		{
			coinscollecttankani.dispose();
			coinscollecttankani = null;
		}
		
		if(CompUsePropTip_1!=null)
		{
			CompUsePropTip_1.dispose();
			CompUsePropTip_1 = null;
		}
		if(CompUsePropTip_2!=null)
		{
			CompUsePropTip_2.dispose();
			CompUsePropTip_2 = null;
		}
		if(CompClickTip!=null)
		{
			CompClickTip.dispose();
			CompClickTip = null;
		}
		if(CompClickTip2!=null)
		{
			CompClickTip2.dispose();
			CompClickTip2 = null;
		}
		
		simpleTeach.endClickTip();
		
		CompelTeach.disposs();
	}

	public void initNewComp()
	{
	}
	
	private void logic_initani()
	{
	}
}
