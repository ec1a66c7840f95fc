/*
 * Runs one play screen of the box-clearing game from setup through stage intro, play, scoring and
 * end of stage. recvParams looks up child components, restores or resets score and stage, builds
 * the prop manager, the GameRun grid and the animators, then starts a title slide-in whose tween
 * callback calls initGameAni. Each paint call polls logic_initani, which starts the grid through
 * initGameRun once the mode's intro animation reports it is over; from then on, touches and
 * PointEvent codes go to gamerun or propmanager. scoreCompute adds points and may show the pass
 * animation. dogametransition sets gameover, and logic_gameover waits for the reward sequence
 * before dogameover advances the stage or opens a result form.
 */
package sc.game.pet.state.classic_model;

import android.graphics.Point;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet._Constant;
import sc.game.pet.ani.CombAni;
import sc.game.pet.ani.FireWorksAni;
import sc.game.pet.ani.FlyFightAni;
import sc.game.pet.ani.GameFightAni;
import sc.game.pet.ani.GameNomalAni;
import sc.game.pet.ani.LevelOverReward;
import sc.game.pet.ani.PropLineAni;
import sc.game.pet.ani.moveScore;
import sc.game.pet.manager.PropManager;
import sc.game.pet.obj.Box;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * The boolean fields below form a state machine read by paint: initani covers the title slide,
 * initgameani and initgameaniover cover the stage intro, and dogamerun, gameover and fail gate
 * drawing of the grid.
 */
public class GameForm extends Form {
	private Component game_top_label;
	private Component game_nomal;
	private Component game_fight;
	private Component pass;
	public Component comp_score;
	public Component comp_scorenum;
	private Component fight_stage;
	

	/**
	 * Becomes true only in initGameRun; until then every touch handler defers straight to super
	 * and PointEvent ignores all codes.
	 */
	public boolean couldPoint;

	/**  动画   */
	private GameFightAni gamefightani;
	private GameNomalAni gamenoamlani;
	public CombAni combani;
	public FireWorksAni fireworksani;
	/** 飞天狂欢房动画 */
	public FlyFightAni flyfightani;
	
	/** 初始化游戏标题动画是否在运行 */
	private boolean initani,gameover;
	
	/** 初始化游戏动画 */
	private boolean initgameani;
	public boolean initgameaniover;
	private boolean dogamerun;
	private boolean passani;
	GameRun gamerun;
	/**
	 * Saved grid read when resuming; initGameRun uses it once and then nulls it, so later stages
	 * and relives build a fresh grid.
	 */
	private int [][]   boxlist;
	
	public int   score;  //  当前分数
	public int stage;  //  当前的第几关卡
	public boolean fail = false;  // 是否当前的关卡失败（分数没有超过本关卡的指定分数）
	private boolean gamerunning = false;
	boolean isPass = false;
	private boolean stagemove;
	private boolean resume;
	int curscorenum = 0;
	/**
	 * Counted in paint calls, because showClearTitle advances showClearTime once per frame.
	 */
	public int SHOW_CLEAR_TIME = 80;		// 通关显示的时间 单位:帧
	public int showClearTime = 0;			// 方块消除显示通关的时间
	private Component clear_continue;		// 通关奖励的美指
	private Component clear_num;			// 通关奖励的扫出方块个数标题
	private Component clear_score;			// 通关奖励的得分
	private Component clear_fen;			// 通关奖励的标题（得分）
	private ArrayList<PropLineAni> proplineani;	// 道具的引导动画

	/**
	 * Pool of flying score components: addScoreMove takes from the front, and scoremove_logic
	 * returns each one when its move ends.
	 */
	public ArrayList<Component> scoreMap = new ArrayList<Component>();			// 分数加分的图
	public ArrayList<moveScore> m_score = new ArrayList<moveScore>();
	
	/**
	 * Guard that keeps setGameTarget from starting a second shake while one is still running.
	 */
	boolean compshake;

	/**
	 * Holds only an x/y offset; paint adds it to game_top_label's position, so shaking this
	 * component shakes the label.
	 */
	private Component toplabel;
	
	private Component usepropremine;
	private Component usepropremine_1;

	public boolean useProp;
	public PropManager propmanager;
	
	/**
	 * Set per stage from ScriptLib.targetScore in pattern 0; passani and dogameover compare score
	 * against it.
	 */
	public int targetscore;

	
	/**
	 * -1 means no prop is selected; otherwise it is the slot index passed to pointProp.
	 */
	public int propIndex;
	private LevelOverReward leveloverreward;

	int scoreTabel_X = 0;
	int scoreTabel_Y = 0;
	
	public GameForm(Form parent) {
		super(parent);
	}
	
	@Override
	public void initialize() {
		
		setClickable(true);
		
	}

	@Override
	public void recvParams(Object... args) {
		
		// parseBoolean yields true only for the text "true" in any case, so any other argument
		// resumes nothing; with no arguments the previous value stays.
		if (args.length > 0) {
			resume = Boolean.parseBoolean(String.valueOf(args[0]));
		}
		
		// initComp must come first, because init writes the score label texture that initComp
		// installs.
		initComp();
		
		init();
		
		// Created before initAni, whose first tween callback calls propmanager.initani.
		propmanager = new PropManager(3);
		propmanager.init(this);

		gamerun = new GameRun(this);
		
		/** 道具引导动画 */
		proplineani = new ArrayList<PropLineAni>();;
		
		combani = new CombAni();
		
		leveloverreward = new LevelOverReward(this);
		
		fireworksani = new FireWorksAni();
		
		// Runs last, since its callbacks reach initGameAni, which needs gamerun and the mode
		// animators built above.
		initAni();

		usepropremine = new Component(null);
		usepropremine.setTexture(new SpineTexture("8"));
		usepropremine.setValid(false);
		
		usepropremine_1 = new Component(null);
		usepropremine_1.setTexture(new SpineTexture("8"));
		usepropremine_1.setValid(false);

		// Shared layout globals; the width value centres a 680-unit span, e.g. a 720-wide screen
		// gives (720 - 680) / 2 = 20 on each side.
		_Constant.BOX_DIS_HEIGHT = HlgeConfig.CONF_SCREEN_HEIGHT - 680 - _Constant.BOX_BOTTOM_HEIGHT;
		_Constant.BOX_DIS_WIDTH = (HlgeConfig.CONF_SCREEN_WIDTH - 680) / 2;
		
		/*  日志记录的初始化 */
		ScriptLib.levelLogInit();

		// Built only when absent, so an existing instance is kept.
		if(flyfightani==null)
		{
			flyfightani = new FlyFightAni();
		}
	}
	
	/**
	 * Binds named child components to fields and builds the animator for the current pattern;
	 * every later method assumes these lookups succeeded.
	 */
	public void initComp()
	{
		game_top_label = findByName("game_top_label");
		game_top_label.setValid(false);
		
		game_nomal = findByName("game_nomal");
		game_fight = findByName("game_fight");
		
		comp_score = findByName("score");
		comp_scorenum = findByName("scorenum");
		comp_scorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 4, "center")));
		
	
		
		fight_stage = findByName("fight_stage");

		clear_continue = findByName("clear_continue");
		clear_num = findByName("clear_num");
		clear_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 17, "right")));
		clear_score = findByName("clear_score");
		clear_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 17, "left")));
		clear_fen = findByName("clear_fen");
		((AnimationTexture)clear_continue.texture).setPlayMode((byte) 4, (short) 0);
		((AnimationTexture)clear_fen.texture).setPlayMode((byte) 4, (short) 1);
		clear_continue.setValid(false);



		if(SoundManager.musicOn)
		{
			SoundManager.playMusic(LauncherListener.MAIN_BACK, true);
		}
		
		// Pattern 0 is the only path that creates gamenoamlani and the pass component.
		if(ScriptLib.gamePatten==0){
			gamenoamlani = new GameNomalAni(this);
			
			pass = new Component(null);
			pass.setTexture(new SpineTexture("5"));
			pass.setValid(false);
		}
		else
		{
			ObjectMap<String, String> info;
			int myrank = 0;
			// Pattern 2 uses the player's rival info with rank 0; other patterns parse the own
			// rank and use the first PK_Rank entry, and a missing or non-numeric rank makes
			// parseInt throw.
			if(ScriptLib.gamePatten==2){
				info = ScriptLib.myplayer.rival;
			}else{
				myrank = Integer.parseInt(SeiverData.PK_Rank_MyRank.get("rank"));
				info = SeiverData.PK_Rank.get(0);
			}

			gamefightani = new GameFightAni(this,info,myrank);
		}
	}
	
	/**
	 * When resuming, the grid and score JSON come from SaveGameRun, and stagemove defaults to true
	 * if it was never stored.
	 */
	private void init() {
		JSONObject json = null;

		if(resume){
			boxlist = SaveGameRun.getGameArray();
			json = SaveGameRun.getGameScore();
			if(LocalDB.isExistBoolean("stagemove")){
				stagemove = LocalDB.getBoolean("stagemove");
			}
			else{
				stagemove = true;
			}
		}else{
			stagemove = true;
			stage = 1;
		}

		// A JSON error stops the reads at that field, so earlier fields keep their loaded values
		// and later ones keep their defaults; e.g. score "1200" and stage "3" resume stage 3 at
		// 1200 points.
		if (json != null) {
			// 如果有存档,读取存档的分数
			try {
				score = Integer.parseInt(String.valueOf(json.get("score")));
				stage = Integer.parseInt(String.valueOf(json.get("stage")));
				isPass = Boolean.parseBoolean(String.valueOf(json.get("isPass")));
				fail = Boolean.parseBoolean(String.valueOf(json.get("fail")));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			((TextTexture) comp_scorenum.texture).setText("" + score);

		} else {
			// 如果没有存档,进入运行关卡1
			stage = 1;

		}

	}

	/**
	 * Marks the title as animating, shows the title variant for the pattern, and chains a delay
	 * tween into the label slide; propmanager's bar animation starts alongside the slide.
	 */
	private void initAni() {
		
		initani = true;

		/** 初始化标题动画 */
		if(ScriptLib.gamePatten==0){
			game_nomal.setValid(true);
			game_fight.setValid(false);
		}
		else{
			game_nomal.setValid(false);
			game_fight.setValid(true);
		}
		
		// Starts above the screen so the 0.5 s translate to y 0 slides it in.
		game_top_label.setPosition(game_top_label.x, -300);
	
		// The tween on an unattached component only serves to fire its callback later.
		AlphaSkill.addListener(new Component(null), 0, 1).setCallback(new TweenCallback() 
		{
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) 
			{
				TranslateSkill.addListener(game_top_label, 0, 0, 0.5f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) 
					{
						// Clearing this flag lets logic_initani proceed on the next paint.
						initani = false;
						if(fail){
							UIManager.openForm("GameOver", "gameover");
							ScriptLib.showScoreRankAni = false;
						}
						else{
							ScriptLib.upScore_SettleFlag = true;
							// The settle flag is persisted at once so it survives a restart.
							LocalDB.setBoolean("upScore_SettleFlag", ScriptLib.upScore_SettleFlag);
							LocalDB.serialize();
							ScriptLib.showScoreRankAni = true;
							SoundManager.playSound(LauncherListener.EFF_READY, false);
						}
						initGameAni();
					}
				});
				
				propmanager.initani(0.5f);
			}
		});
	}
	
	/** 初始化游戏动画 */
	public void initGameAni()
	{
		// resume is one-shot: a resumed passed stage keeps its small looping pass badge, while
		// every later call clears isPass and passani for the new stage.
		clear_continue.setValid(false);
		/*
		 * 如果加载上一个游戏场景，并且这个游戏场景通关了，则要重新通关一次
		 */
		if(resume){
			
			resume = false;
			
			if(isPass){
				// Setting passani here makes PaintPassAni skip the pop-in and draw the shrunken
				// loop at once.
				passani = true;		// 通关动画一直显示
				((SpineTexture)pass.texture).setAction(1, true);
				pass.setPosition(625, 250);
				pass.setScale(0.5f, 0.5f);
			}
		}else{
			isPass = false;
			passani = false;		//通关动画没有显示
		}
		
		// logic_initani waits on these two flags until the intro animation finishes.
		initgameani = true;
		initgameaniover = false;
		
		if(ScriptLib.gamePatten==0)
			initgamenomal();
		else
			initgamefight();
		
	}
	
	/**
	 * In a failed stage the intro plays without a stage move, and initgameaniover is set directly,
	 * so logic_initani returns early and gamerun is not started from here.
	 */
	private void initgamenomal(){
		game_nomal.setValid(true);
		game_fight.setValid(false);
		pass.setValid(false);
		if(fail){
			gamenoamlani.initAni(stage,false);
			initgameaniover = true;		
		}
		else
			gamenoamlani.initAni(stage, stagemove);
		
		targetscore = ScriptLib.targetScore(stage);
		
	}
	
	/**
	 * Without stagemove the intro is skipped, and setting initgameaniover makes logic_initani
	 * return early.
	 */
	private void initgamefight(){

		game_nomal.setValid(false);
		game_fight.setValid(true);
		if(stagemove)
			gamefightani.initAni(stage);
		else
			initgameaniover = true;
		
	}



	@Override
	public boolean keyDown(int keyCode) {

		// Back goes through PointEvent, so it is ignored before play starts and once gamerun
		// reports game over.
		if (keyCode == Keys.BACK) {		// 返回键打开暂停界面
			
			PointEvent(15);

		}

		return super.keyDown(keyCode);
	}

	@Override
	public Component onTouchDown(float x, float y) {
		
		if (!couldPoint)
			return super.onTouchDown(x, y);

		if (useProp) {

			// 使用道具时的响应操作

		} else {

			// 正常游戏时的响应操作
			
		}

		return super.onTouchDown(x, y);
	}

	/**
	 * Brush-check mode passes straight to super. In brush mode a tap on an existing box moves the
	 * brush cursor. Any other prop applies at the touch point and is then deselected. Without a
	 * prop, the tapped box group is cleared.
	 */
	@Override
	public boolean onTouchUp(float x, float y) {
		
		if (!couldPoint)
			return super.onTouchUp(x, y);

		if (useProp) {

			// 使用道具时的响应操作
			
			if(propmanager.isUseBrush_check())
			{
				return super.onTouchUp(x, y);
			}
			else if(propmanager.isUseBrush() && !propmanager.isUseBrush_check())
			{
				
				/* 使用魔法刷时，点击方块移动光标 */
				Point pi = gamerun.pointInRect1(x, y);

				if(pi==null)
					return super.onTouchUp(x, y);
				
				Box b;
				if ((b = gamerun.checkExist(pi.x, pi.y)) == null)
				{
					return super.onTouchUp(x, y);
				}

				propmanager.pointBrush(b.nowX, b.nowY, true);
				return super.onTouchUp(x, y);
			}
			else if(propmanager.isUseBrush_check())
			{
				return super.onTouchUp(x, y);
			}
			
			doProp(x, y, -1);
			
			pointProp(-1);

		} else {

			// 正常游戏时的响应操作
			gamerun.setRemindFalse();
			// The hint highlight is turned off before clearing, so a stale hint is never left on a
			// changed grid.
			gamerun.clearThePointBox(x, y);
			
		}

		return super.onTouchUp(x, y);
	}

	@Override
	public boolean onTouchMove(float x, float y) {
		
		if (!couldPoint)
			return super.onTouchMove(x, y);

		if (useProp) {

			// 使用道具时的响应操作
			
		} else {

			// 正常游戏时的响应操作
		}

		return super.onTouchMove(x, y);
	}

	/**
	 * Handles UI control codes. Codes 8 to 11 select prop slots 0 to 3, 15 opens pause, 16 resets
	 * the brush, and 17 to 21 apply the brush. Any other code only plays the select sound.
	 */
	public void PointEvent(int logicEvent) {
		if (!couldPoint || gamerun.gameover)
		{
			return;
		}
		
		/* 使用道具时，如果道具为刷子，则只有刷子控件能相应，其他不能相应 */
		if(useProp && propmanager.isUseBrush_check()){
			// While the brush check is active, only the brush codes 16 to 21 get through.
			if(logicEvent!=17 &&
					logicEvent!=18 &&
					logicEvent!=19 &&
					logicEvent!=20 &&
					logicEvent!=21 &&
					logicEvent!=16)
			{
				return;
			}
		}
		
		SoundManager.playSound(LauncherListener.EFF_SELECT, false);
		
		switch (logicEvent) {

		case 8:
			
			pointProp(propmanager.getPropIndex(0));
			
			break;
			
		case 9:
			
			pointProp(propmanager.getPropIndex(1));
			
			break;
			
		case 10:
			
			pointProp(propmanager.getPropIndex(2));
			
			break;
			
		case 11:

			pointProp(propmanager.getPropIndex(3));

			break;
			
		case 15:
			
			UIManager.openForm("Pause", "pause");
			
			break;
			
		case 16:
			
			propmanager.pointBrush(0, 0, false);

			break;
			
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			
			// The brush variant is the code minus 17, e.g. code 19 gives index 2, applied at the
			// stored brush cell.
			doProp(propmanager.brushPosition[0], propmanager.brushPosition[1], logicEvent-17);
			pointProp(-1);
			
			break;

		default:
			break;

		}

	}
	
	/**
	 * Draw order sets layering: form base, flying background, title, grid, children, prop lines,
	 * explosions, score moves, fight overlay, combos, pass badge, fireworks, prompts, prop
	 * overlays.
	 */
	@Override
	public void paint(SpriteBatch batch, float offsetX, float offsetY) {
		
		// Runs before drawing so the grid can start in the same frame the intro ends.
		logic_initani();
		
		super.paint(batch, offsetX, offsetY,false);
		
		/**绘制飞天狂欢房动画背景*/
		if(flyfightani!=null)
			flyfightani.Paint(batch);
		
		// Created lazily because setGameTarget may not have run yet; its offset is zero until
		// shaken.
		if (toplabel == null)
			toplabel = new Component(null);
		game_top_label.paint(batch, game_top_label.x + offsetX + toplabel.x, game_top_label.y + offsetY + toplabel.y);
		
		/** 游戏主要逻辑 */
		if(dogamerun && !gameover && !fail){
			gamerun.paint(batch, 0, 0);
		}
		
		// Polled every frame so the stage ends as soon as the reward sequence reports completion.
		logic_gameover();
	
		_paint_sons(batch, offsetX, offsetY);

		PaintPropLine(batch);
		
		/* 绘制爆炸动画 */
		gamerun.PaintBoom(batch);
		
		scoremove_logic(batch);
		
		showClearTitle();
		
		if(ScriptLib.gamePatten!=0)
			gamefightani.Paint(batch);
		
		/**绘制连击动画*/
		combani._paint(batch);
		
		PaintPassAni(batch);
		/**烟花动画*/
		if(fireworksani!=null)
			fireworksani.Paint(batch);
		
		gamerun.PaintPrompLaseNumAni(batch);

		paintUseProp(batch);
	}
	
	/**
	 * Continues only once the title is done, a stage intro is pending, and either mode animator
	 * reports initaniover; it then flips the flags so initGameRun runs once per intro.
	 */
	public void logic_initani() {
		if (initani)
			return;
		if (!initgameani)
			return;
		if (initgameaniover)
			return;
		
		if (gamenoamlani==null || !gamenoamlani.initaniover) {
			if (gamefightani==null || !gamefightani.initaniover)
				return;
		}
		
		initgameaniover = true;
		initgameani = false;
		initGameRun();
	}

	private void initGameRun() {		
		couldPoint = true;
		
		dogamerun = true;

		// Without a saved grid, gamerun builds a new one; a saved grid is used once and then
		// dropped.
		if(boxlist==null){
			gamerun.init();
		}else{
			gamerun.init(boxlist);
			boxlist = null;
		}
		
	}
	
	/**
	 * @功能:运行时加分算法
	 */
	public void scoreCompute(int clearnum,float originX,float originY)
	{
			
		// Quadratic reward: clearnum squared times 5, e.g. 4 boxes give 80 and 10 boxes give 500.
		curscorenum = clearnum*5*clearnum;
		score += curscorenum;

		((TextTexture) clear_num.texture).setText(Integer.toString(clearnum));
		((TextTexture) clear_score.texture).setText(Integer.toString(curscorenum));
		// Each digit is taken as 29 wide: "80" puts the score word 58 past clear_score.x, and the
		// group is then centred on half the screen width.
		float x_fen = clear_score.x + 29 * (Integer.toString(curscorenum).length());
		clear_fen.setPosition(x_fen, clear_fen.y);		// 获取分字的位置
		float x_num = x_fen - 29 * (Integer.toString(clearnum).length()) + clear_fen.width;		// 获取组合后整体的宽度
		x_num = HlgeConfig.CONF_SCREEN_WIDTH / 2 - x_num / 2.0f;		// 获取整体部分的X坐标
		clear_continue.setPosition(x_num, clear_continue.y);		// 整体向中心移动靠齐
		clear_continue.setValid(true);
		// Restarting the counter keeps the clear title visible for SHOW_CLEAR_TIME more frames.
		showClearTime = 0;
		if(ScriptLib.gamePatten==0){
			passani();
		}
		
		/** 6收以上添加金雨*/
		if(clearnum>=6){
			if(flyfightani!=null)
				flyfightani.addRainAni();
		}
		
		// The score field is already updated; only the label and progress refresh after this
		// tween's callback.
		AlphaSkill.addListener(new Component(null), 1, 0.5f).setCallback(new TweenCallback() 
		{
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) 
			{
				showScore();
				
			}
		});
		
		return;
	}
	
	/**
	 * @功能:显示消除标题
	 */
	public void showClearTitle()
	{
		// 没有标题需要显示，返回
		if (showClearTime == -1)
			return;
		
		// 标题显示时间到，不再显示
		if (showClearTime >= SHOW_CLEAR_TIME) {
			showClearTime = -1;
			clear_continue.setValid(false);
		}
		
		// Advanced once per paint; clear_continue is hidden when the count reaches
		// SHOW_CLEAR_TIME.
		showClearTime++;
	}
	
	/**
	 * Refreshes the label and lets the mode animator update its progress and best score.
	 */
	public void showScore() {
		
		if (comp_scorenum != null)
		{
			((TextTexture) comp_scorenum.texture).setText(String.valueOf(score));
		}
		
		if(ScriptLib.gamePatten==0){
			gamenoamlani.updateAni(score);
			gamenoamlani.saveBestScore(score);
		}
		else{
			gamefightani.updateAni(score);
			gamefightani.saveBestScore(score);
		}
		
	}
	
	private void passani(){

		// Fires once per stage: isPass blocks repeats until initGameAni clears it for the next
		// stage.
		if(score >= targetscore && !isPass){
			if(fireworksani!=null)
				fireworksani.starani(80, 0, 5);
			
			isPass = true;
			
			pass.setValid(true);
			pass.setTexture(new SpineTexture("5"));
			((SpineTexture)pass.texture).setAction(0, false);
			pass.setPosition(HlgeConfig.CONF_SCREEN_WIDTH/2, 500);
			
			SoundManager.playSound(LauncherListener.EFF_GAME_GUO, false);
			
		}

		
	}
	
	private void PaintPassAni(SpriteBatch batch){
		
		if(!isPass)	return;
		
		pass.paint(batch, pass.x, pass.y);
		// When the one-shot action ends, the badge switches to the looping action and shrinks to
		// 625,250 over 0.8 s; passani makes this happen once.
		if (!passani && pass != null && pass.texture != null && ((SpineTexture)pass.texture).isPlayOver()) {
			passani = true;
			((SpineTexture)pass.texture).setAction(1, true);
			TranslateSkill.addListener(pass, 625, 250, 0.8f);
			ScaleSkill.addListener(pass, 0.5f, 0.5f, 0.8f);
		}
		
	}
	
	/**
	 * Reuses a pooled component when one is available, and flies it from the given point to the
	 * score label's position.
	 */
	private void addScoreMove(float x,float y,int add){
		
		Component com = null;
		if(scoreMap!=null){
			if(scoreMap.size()<=0){
				String str = "{i:level:13:center}"+add;
				com = new Component(null);
				com.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 17, "center")));
			}else{
				com = scoreMap.get(0);
				scoreMap.remove(0);
			}
		}
		
		float desx = comp_score.x + comp_scorenum.x;
		float desy = comp_score.y + comp_scorenum.y;

		
		moveScore mv = new moveScore();
		mv.init(x, y, desx, desy, com);
		m_score.add(mv);
	}
	
	private void scoremove_logic(SpriteBatch batch){
		
		if(m_score.size()<=0)	return;
		
		// Iterates backwards so removing by index skips no entry; finished components go back to
		// scoreMap.
		for(int i=m_score.size()-1;i>=0;i--){
			moveScore mv = m_score.get(i);
			if(!mv._paint(batch)){
				m_score.remove(i);
				scoreMap.add(mv.score);
			}
		}
		
	}
	
	public void fight_doloadnext(){
		stage++;
		initGameAni();
		SoundManager.playSound(LauncherListener.EFF_NEXT_GAME, false);
	}
	
	private void logic_gameover(){
		if(!gameover)
			return;
		
		// With no reward sequence, the game-over state simply ends.
		if(leveloverreward==null){
			gameover = false;
			return;
		}
		
		if(leveloverreward.logic()){
			gameover = false;
			dogameover();
		}
		
	}
	
	/**
	 * Pattern 0: reaching the target saves the level score, adds and persists experience, then
	 * starts the next stage; otherwise it opens GameOver. Patterns 2 and 3 open their own result
	 * forms, and other values do nothing.
	 */
	private void dogameover(){
		dogamerun = false;

		if(ScriptLib.gamePatten==0){
			
			if(score>=targetscore){
				
				SaveGameRun.savedLevelScore(stage, score);
				int exp = ScriptLib.myplayer.getExp(0,stage,ScriptLib.gameForm.score,false);
				ScriptLib.patten_Nomal_exp += exp;
				LocalDB.setInt("patten_Nomal_exp",ScriptLib.patten_Nomal_exp);
				LocalDB.serialize();
				
				stage++;
				fail = false;
				stagemove = true;
				gamerun.reliveTime =0;
				initGameAni();
				SoundManager.playSound(LauncherListener.EFF_NEXT_GAME, false);
				
				gameover = false;
				
				// Saved after initGameAni, so the stored state holds the new stage number.
				SaveGameRun.saveGameRun(gamerun);
			}else{
				fail = true;
				UIManager.openForm("GameOver", "gameover");
			}
			
		}
		else{

			if(ScriptLib.gamePatten==2){
				UIManager.openForm("Fight_PK_Over", "fight_pk_over");
			}else if(ScriptLib.gamePatten==3){
				UIManager.openForm("Fight_Rank_Over", "fight_rank_over");
			}
		}
		
	}
	
	/**
	 * Restarts the current stage with the score recorded when the previous stage ended, e.g.
	 * failing stage 3 restores stage 2's total, and builds a fresh grid.
	 */
	public void relive(){
		initgameani = true;
		initgameaniover = false;
		fail = false;
		stagemove = true;
		score = SaveGameRun.getLevelScore(stage-1);	  // 取上一关的分数
		((TextTexture) comp_scorenum.texture).setText("" + score);
		boxlist = null;
		initGameAni();
	}
	
	/**
	 * Starts the reward sequence that logic_gameover polls; a passed stage also gets another round
	 * of fireworks.
	 */
	public void dogametransition(int x,int y,int maxrubbish,int maxconbos) {
		gameover = true;
		Log.i("GameForm", "dogameover()");
		leveloverreward.initani(x,y,maxrubbish,maxconbos);
		if(fireworksani!=null){
			if(isPass)
				fireworksani.starani(80, 0, 5);
		}
	}
	
	/**
	 * -1 deselects; choosing the active slot again toggles it off. With none of that prop owned
	 * and too few crystals, the payment screen opens instead. Otherwise the slot is selected and
	 * two edge reminders appear.
	 */
	private void pointProp(int index)
	{
		
		if(index==-1){
			useProp = false;
			propIndex = -1;
			propmanager.checkProp(propIndex);
			
			if(propIndex==-1){
				usepropremine.setValid(false);
				usepropremine_1.setValid(false);
			}
			return;
		}
		
		/* 当前的index为当前使用道具的位置，在取消使用 */
		if(useProp && propIndex==index){
			useProp = false;
			propIndex = -1;
			
			pointProp(-1);
			return;
		}
		
		
		// Column 1 of propList holds the owned count, so a zero count with enough crystals still
		// allows use.
		if((ScriptLib.myplayer.propList[index][1]<=0) && 
				(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL))
		{
				int cate = 0;
				int pat = 0;
				// The pattern picks the payment arguments, and only pattern 0 passes the stage.
				if(ScriptLib.gamePatten==2){
					pat = 7;
				}else if(ScriptLib.gamePatten==3){
					pat = 9;
				}else{
					pat = 4;
					cate = stage;
				}

				PaymentLib.showPayment(PaymentLib.CHARGE, 1, pat, cate, index+6);
			
			
			return;
		}
		
		propIndex = index;
		useProp = true;
		propmanager.checkProp(propIndex);
				
		if(propIndex==-1){
			usepropremine.setValid(false);
			usepropremine_1.setValid(false);
		}else{
			usepropremine.setValid(true);
			((SpineTexture)usepropremine.texture).setAction(0, true);
			// The second reminder is flipped horizontally so it mirrors the first at the right
			// edge.
			usepropremine_1.setValid(true);
			((SpineTexture)usepropremine_1.texture).setAction(0, true);
			((SpineTexture)usepropremine_1.texture).setFlipXY(true, false);
		}
	}
	
	/**
	 * @功能:更新道具
	 */
	public void updateProp()
	{
		if (propmanager != null)
			propmanager.update();
	}
	
	/**
	 * Uses the selected propIndex; brushindex -1 marks a plain touch rather than a brush variant.
	 */
	private void doProp(float x,float y,int brushindex){
		gamerun.doprop(propIndex, x, y,brushindex);
	}
	
	public void save(){
		if(gamerun!=null)
			gamerun.saveGame();
	}
	
	public void addpropline(float x,float y,int type,TweenCallback c){
		PropLineAni ani = new PropLineAni();
		ani.initani(x, y, type,c);
		proplineani.add(ani);
	}
	
	/**
	 * Iterates backwards so finished animations can be removed and disposed during the pass.
	 */
	private void PaintPropLine(SpriteBatch batch){
		
		for(int i=proplineani.size()-1;i>=0;i--){
			PropLineAni ani = proplineani.get(i);
			ani.Paint(batch);
			if(ani.aniover){
				proplineani.remove(i);
				ani.dispose();
			}
		}
		
	}
	
	private void paintUseProp(SpriteBatch batch){
		
		if(propmanager!=null)
			propmanager.Paint(batch);
		
		// The two reminders sit at mid height on the left and right screen edges.
		if(usepropremine!=null && usepropremine.isValid())
			usepropremine.paint(batch, 0, HlgeConfig.CONF_SCREEN_HEIGHT/2);
		
		if(usepropremine_1!=null && usepropremine_1.isValid()){
			usepropremine_1.paint(batch, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT/2);
		}
		
	}
	
	/**
	 * Shakes the title label through toplabel with offsets +10, -20, +15, -10, +5 at 0.1 s each,
	 * which net to 0; the end still snaps to 0,0 and releases the guard.
	 */
	public void setGameTarget(){
		
		if(compshake)
			return;
		
		compshake = true;
		if(toplabel==null)
			toplabel = new Component(null);
		TranslateSkill.addListener(toplabel, toplabel.x+10, toplabel.y, 0.1f, Linear.INOUT).setCallback(new TweenCallback(){

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				TranslateSkill.addListener(toplabel, toplabel.x-20, toplabel.y, 0.1f, Linear.INOUT).setCallback(new TweenCallback(){

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						TranslateSkill.addListener(toplabel, toplabel.x+15, toplabel.y, 0.1f, Linear.INOUT).setCallback(new TweenCallback(){

							@Override
							public void onEvent(int arg0, BaseTween<?> arg1) {
								TranslateSkill.addListener(toplabel, toplabel.x-10, toplabel.y, 0.1f, Linear.INOUT).setCallback(new TweenCallback(){

									@Override
									public void onEvent(int arg0, BaseTween<?> arg1) {
										TranslateSkill.addListener(toplabel, toplabel.x+5, toplabel.y, 0.1f, Linear.INOUT).setCallback(new TweenCallback(){

											@Override
											public void onEvent(int arg0, BaseTween<?> arg1) {
												
												toplabel.setPosition(0, 0);
												compshake = false;
											}});
									}});
							}});
					}});
			}});
	}
	
	
	@Override
	public void dispose() {
		
		super.dispose();
		
		if(pass!=null){
			pass.dispose();
			pass = null;
			
		}
		
		if(flyfightani!=null){
			flyfightani.dispose();
			flyfightani = null;
		}
		
		if(toplabel!=null){
			toplabel.dispose();
			toplabel = null;
		}
		
		if(gamenoamlani!=null){
			gamenoamlani.dispose();
			gamenoamlani = null;
		}
		
		if(combani!=null){
			combani.dispose();
			combani = null;
		}
		
		if(fireworksani!=null){
			fireworksani.dispose();
			fireworksani = null;
		}
		
		if(gamerun!=null){
			gamerun.dispose();
			gamerun = null;
		}
		
		// Disposes the prop-line animations in reverse before clearing and dropping the list.
		for(int i=proplineani.size()-1;i>=0;i--){
			proplineani.get(i).dispose();
			proplineani.remove(i);			
		}
		proplineani.clear();
		proplineani = null;
		
		if(propmanager!=null){
			propmanager.dispose();
			propmanager = null;
		}
		
		if(usepropremine!=null){
			usepropremine.dispose();
			usepropremine = null;
		}
		
		if(usepropremine_1!=null){
			usepropremine_1.dispose();
			usepropremine_1 = null;
		}
		
	}
	
	
}
