/*
 * Shows a treasure-box reward window for one of eight level ranges, each with three reward rows
 * unlocked by a star total, a single-level score or reaching a level. Static setPicsNumsInfo loads
 * the tables for boxIndex into comNums_num and comPics_type. update turns the claimed flags and
 * checkCondition into each row's button state, and showComNumsPicsInfo pushes numbers, icons and
 * layout into the components. Claiming adds items scaled by VIP level, marks the row and saves.
 * Closing is deferred: pointEvent starts the out animation, and logic_pointEvent in paint closes
 * the form once it ends.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.teach.Teach;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Treasure_box_form extends Form{
	public static int boxIndex;
	public static int levelNum1,levelNum2;
	/**
	 * Per-row numbers for the current box: column 0 is the level a score row checks, column 1 the
	 * threshold, and columns 2 and 3 the two reward amounts; setPicsNumsInfo replaces the whole
	 * array.
	 */
	public static int[][] comNums_num = new int[3][4];
	/**
	 * Per-row kinds: column 0 is the condition (0 stars, 1 score, 2 level reached), columns 1 and
	 * 2 are the reward types for rewordProcess, and column 3 is the button state (0 claimable, 1
	 * locked, 2 claimed) written by update.
	 */
	public static short[][] comPics_type = new short[3][4];
	/**
	 * Claimed flags indexed by box (eight, one per table entry) and row; rewordDoing sets them and
	 * saves them under "boxreward".
	 */
	public static boolean[][] flag = new boolean[8][3];   //存放地图编号和标记
	/**
	 * When set, setPicsNumsInfo forces all three rows claimable with VIP 1, and update stops
	 * recomputing states.
	 */
	static boolean debugFlag = false;
	
	private Component[][] comNums;  //前四列共12个Lable，放数字
	private Component[][] comPics;  //存放文字或数字，共18个component
	private Component btn4;
	/**
	 * Event code waiting for the out animation; while it is not -1, pointEvent ignores input.
	 */
	private int pointCode = -1;  //触摸标识
	private boolean couldPoint;
	private boolean teachRemineBox;
	
	private MessageFormAni messageformani; // 窗口动画
	private BreathAni giftOK_breathani; //退出按钮动画
	private FingerAni fingerani;
	private boolean initani;
	/**
	 * Slots 0 to 2 belong to the reward rows; slot 3 carries the VIP upgrade message.
	 */
	private WordFlyAni[] wordflyani; // 获得
	private WordFlyAni[] wordflyani2; //花费
	public Teach teach;
	double time1;
	double time2;
	/************************************************************
	 * 基本框架                                                                                                       *
	 ************************************************************/
	public Treasure_box_form(Component parent) {
		super(parent);
		comNums = new Component[3][4];
		// Six per row: condition icon, two reward icons, claim button, and the two separators
		// placed by setLine5_type and setLine6_type.
		comPics = new Component[3][6];
		wordflyani = new WordFlyAni[4];
		wordflyani2 = new WordFlyAni[4];
	}
	
	public void init(){
	}
	
	@Override
	public void recvParams(Object... params) {
		if (params.length > 0) {
			teachRemineBox = Boolean.parseBoolean(String.valueOf(params[0]));
		}
	}

	@Override
	protected void initialize(){
		// Created first because paint, logic_initani and rewordDoing dereference it.
		teach = new Teach();

		// initComp runs update before initAni, so the animations chosen in initAni see current
		// button states.
		initComp();
		initAni();
		init();
	}
	
	public void initComp(){
		String[][] num_name = {{"num1","num2","num3","num4"},{"num5","num6","num7","num8"},{"num9","num10","num11","num12"}};
		String[][] pic_name = {{"label1","label2","label3","btn1","label11","label12"},
				               {"label4","label5","label6","btn2","label41","label42"},
				               {"label7","label8","label9","btn3","label71","label72"}};
		for(int i=0 ; i<comNums.length ; i++){
			for(int j=0 ; j<comNums[i].length ; j++){
				comNums[i][j] = findByName(num_name[i][j]);
				// The level and threshold columns use text style 9; the reward amounts use style
				// 11.
				if(j==0 || j==1){
					comNums[i][j].setTexture(new TextTexture(ScriptLib.setTextrueNum("baoxiang_ui", 9, "center")));
				}else{
					comNums[i][j].setTexture(new TextTexture(ScriptLib.setTextrueNum("baoxiang_ui", 11, "center")));
				}
			}
		}
		
		for(int i=0 ; i<comPics.length ; i++){
			for(int j=0 ; j<comPics[i].length ; j++){
				comPics[i][j] = findByName(pic_name[i][j]);
			}
		}
		btn4 = findByName("btn4");
		fingerani = new FingerAni(btn4);
		
		// Loads the tables for the current boxIndex before anything reads comNums_num or levelNum1
		// and levelNum2.
		setPicsNumsInfo();
		
		findByName("level_num1").setTexture(new TextTexture(ScriptLib.setTextrueNum("baoxiang_ui", 13, "center")));
		findByName("level_num2").setTexture(new TextTexture(ScriptLib.setTextrueNum("baoxiang_ui", 13, "center")));
		
		((TextTexture)findByName("level_num1").texture).setText(""+levelNum1);
		((TextTexture)findByName("level_num2").texture).setText(""+levelNum2);	
		
		// Offsets are added to current positions, so running initComp again would shift these
		// components twice.
		resetSite1();
		resetSite2();
		update();
	}
	
	private void resetSite1(){  //调整部分控件位置
		String[] name = {"labelcha","num3","labelcha11","num7","labelcha12","num11"};
		float x = 50;
		float y = -20;
		resetSite(name,x,y);
	}

	private void resetSite2(){  //调整部分控件位置
		String[] name = {"label1","label2","label4","label5","label7","label8"};
		float x = 30f;
		float y = 0f;
		resetSite(name,x,y);
	}
	
	private void resetSite(String[] name,float xi, float yi){
		for(int i=0 ; i<name.length ; i++){
			Component temp = findByName(name[i]);
			temp.setPosition(temp.x+xi, temp.y+yi);
		}
	}
	
	public void initAni(){
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
		
		giftOK_breathani = new BreathAni(findByName("reward_exit"));
		// Only rows that are already claimable get an attention animation, and each row uses a
		// different one.
		if(comPics_type[0][3] == 0)PublicAni.updownAni(findByName("btn1"));
		if(comPics_type[1][3] == 0)PublicAni.dirshakeAni(findByName("btn2"));
		if(comPics_type[2][3] == 0)PublicAni.updownTanAni(findByName("btn3"));
		// The VIP button keeps shaking until the top VIP level 3.
		if(PersonalData.person_VIP<3) PublicAni.dirshakeAni(findByName("btn4"));
		
		for(int i=0 ; i<4 ; i++){
			wordflyani[i] = new WordFlyAni();
			wordflyani2[i] = new WordFlyAni();
		}
		
	}
	
	@Override
	public boolean keyDown(int keyCode){
		// The back key acts like the close button; false is returned either way.
		if(keyCode==Keys.BACK){ // 返回键
			pointEvent(1);
			return false;
		}
		return false;
	}

	public void pointEvent(int code) {
		if(this.pointCode!=-1||!couldPoint) return;
		if(!messageformani.inAniOver())return;
		switch(code){
		case 1: // 点击返回键退出窗口
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			// Keeping code 1 blocks further taps until logic_pointEvent closes the form after the
			// out animation.
			pointCode = code;
			messageformani.outAni(0);
			if(ScriptLib.gameselect != null){
				ScriptLib.gameselect.initTreasure();
			}
			break;
		case 3: case 12: case 4:
			// Button codes map to rows out of order: 3 is row 0, 4 is row 1, 12 is row 2.
			int typeindex = code==3?0: (code==12?2:1);
			rewordDoing(typeindex);
			if(code == 3 && teach.teaching){
				if(teach.teachAni)return;
				if(teach.getTeachIndex()== _Teach.TEACH_INDEX_TEA_BOX && code==17){
					teach.teachOver(true, null);
				}
			}
			break;
		case 13: // 升级VIP
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			upgradeVIP();
			break;
		default:
			// Unknown codes leave no pending event.
			pointCode=-1;
			break;
		}
	}
	
	@Override
	public void paint(SpriteBatch batch,float lx,float ly){
		// Event and intro logic run each frame before drawing, so the form closes on the first
		// frame after the out animation ends.
		logic_pointEvent();
		logic_initani();
		
		super.paint(batch, lx, ly);
		// The teach overlay is drawn only while this form is the current one.
		if(teach!=null && UIManager.getNowForm().id == this.id)teach.Paint(batch);
		for(int i=0 ; i<4 ; i++){
			if(wordflyani[i]!= null )wordflyani[i].Paint(batch);
			if(wordflyani2[i]!= null )wordflyani2[i].Paint(batch);
		}
		if(fingerani!=null && !teach.teaching && UIManager.getNowForm() != null && UIManager.getNowForm().id == this.id)fingerani.Paint(batch);
	}
	
	public void logic_initani(){
		// Runs once, after the intro animation has finished.
		if(initani || !messageformani.inAniOver()) return;
		initani = true;
		// Points the non-compelled guide at the centre of btn1 when row 0 is unclaimed but already
		// claimable; claiming row 0 in rewordDoing clears it.
		if(flag[boxIndex][0] == false && checkCondition(0) && teach != null){
			float point_x = findByName("btn1").globalx();
			float point_y = findByName("btn1").globaly();
			teach.setUnCompelTeach(true,false,point_x+findByName("btn1").width/2,point_y+findByName("btn1").height/2);
		}
	}
	
	private void showGet2(String str ,int state) {
		String string = ScriptLib.setString(str, 0, 40, 0, 0, "center", ScriptLib.COLOR_WITHE_);
		if(wordflyani2[state]!=null){
			// Starts 40 above the form, below the base message from showGet at y-80.
			wordflyani2[state].initani(string,HlgeConfig.CONF_SCREEN_WIDTH/2-10, y-40, 20, 40, 5, 4, 0.8f, 0.5f, 3);
		}
	}

	private void showGet(String str ,int state){//获得
		String string = ScriptLib.setString(str, 0, 40, 0, 0, "center", ScriptLib.COLOR_WITHE_);
		if(wordflyani[state]!=null){
			wordflyani[state].initani(string,HlgeConfig.CONF_SCREEN_WIDTH/2-10, y-80, 20, 40, 5, 4, 0.8f, 0.5f, 3);
		}
	}

	private void showCost(String str ,int state){//花费
		String string = ScriptLib.setString(str, 0, 20, 0, 0, "center", ScriptLib.COLOR_WITHE_);
		if(wordflyani2[state]!=null){
			// Unlike the gain messages, it starts at the form's bottom edge, y plus height.
			wordflyani2[state].initani(string,HlgeConfig.CONF_SCREEN_WIDTH/2-10, y + this.height, 20, 40, 4, 4, 0.5f, 0.5f, 2);
		}
	}
	private void logic_pointEvent() {
		if(pointCode==-1 || !couldPoint)return;
		// Waits for the out animation; only code 1 closes the form, and any code is then cleared.
		if(messageformani.outAniOver()){
			if(pointCode==1){
				UIManager.closeForm(this.id);
				if(ScriptLib.gameselect != null)ScriptLib.gameselect.setfinger();
			}
			pointCode=-1;
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		if(giftOK_breathani!=null){
			giftOK_breathani.dispose();
			giftOK_breathani = null;
		}
		if(fingerani!=null){
			fingerani.dispose();
			fingerani = null;
		}
		// Drops the shared reference so it no longer points at a disposed form.
		if(ScriptLib.treasure_box_form != null)ScriptLib.treasure_box_form = null;
	}
	
	/************************************************************
	 * 逻辑实现
	 ************************************************************/
	
	public final static void setPicsNumsInfo(){
		// One entry per box, rows laid out like comNums_num; box 0 row 1 reads: score on level 6
		// at least 5000, reward 1 item of type 1.
		int[][][] comNums_num_all = {
				{{0,2,1,0},{6,5000,1,0},{0,21,5,0}},
				{{0,9,1,0},{13,7500,1,0},{0,24,5,0}},
				{{0,17,1,0},{20,15000,1,0},{0,24,10,0}},
				{{0,24,1,0},{26,15000,1,0},{0,21,10,0}},
				{{0,33,1,0},{35,18000,1,0},{0,21,20,0}},
				{{0,39,1,0},{44,8000,1,0},{0,24,20,0}},
				{{0,49,1,0},{52,25000,1,0},{0,21,30,0}},
				{{0,53,1,0},{58,20000,1,0},{0,24,50,0}}
		};
		
		short[][][] comPics_type_all = {
				{{2,0,0,0},{1,1,0,0},{0,3,0,0}},
				{{2,4,0,0},{1,2,0,0},{0,3,0,0}},
				{{2,2,0,0},{1,4,0,0},{0,3,0,0}},
				{{2,1,0,0},{1,0,0,0},{0,3,0,0}},
				{{2,4,0,0},{1,0,0,0},{0,3,0,0}},
				{{2,2,0,0},{1,4,0,0},{0,3,0,0}},
				{{2,1,0,0},{1,0,0,0},{0,3,0,0}},
				{{2,4,0,0},{1,0,0,0},{0,3,0,0}}
		};
		
		// Last level of each box's range; box 2 covers levels 16 to 23 because it starts one past
		// box 1's end of 15.
		int[] levelcount = {7,15,23,30,37,45,52,60};
		int index = boxIndex ;
		levelNum1 = 1;
		levelNum2 = levelcount[index];
		if(index>0)levelNum1 = levelcount[index-1]+1;
		
		// The literals are built anew on each call, so debug edits or state writes never carry
		// into the next load.
		comNums_num = comNums_num_all[index];
		comPics_type = comPics_type_all[index];
		if(debugFlag){
			comPics_type[0][1] = 4;
			comPics_type[0][3] = 0;
			comPics_type[1][3] = 0;
			comPics_type[2][3] = 0;
			PersonalData.person_VIP = 1;
		}
	}
	
	private void rewordDoing(int index){
		// Ignores out-of-range rows and rows already claimed for this box.
		if(index<0 || index>2 || flag[boxIndex][index]) return;
		// Only a claimable row (state 0) pays out.
		if(comPics_type[index][3]==0){
			// Amounts scale by VIP level plus one: base 5 at VIP 2 grants 15.
			if(comNums_num[index][2]>0)rewordProcess(comPics_type[index][1],comNums_num[index][2]*(PersonalData.person_VIP+1),index); //第2,3列：有的是数量，装有的是类型
			if(comNums_num[index][3]>0){
				rewordProcess(comPics_type[index][2],comNums_num[index][3]*(PersonalData.person_VIP+1),index);
			}
			// The flag is set and persisted before update, so the button shows claimed
			// immediately.
			flag[boxIndex][index] = true;
			SaveData.setDB("boxreward");
			LocalDB.serialize();
			update();
			SoundManager.playSound(LauncherListener.EFF_BOX_GET, false);
			ScriptLib.addRewardParticle(this, findByName("btn"+(index+1)));
			if(teach != null && index == 0)teach.setUnCompelTeach(false, false, 0, 0);
		}
	}
	
	private void rewordProcess(int type,int num,int index){
		// Types 0, 1, 2 and 4 add to inventory rows 2, 4, 3 and 5; type 3 goes to crystals.
		if(type<0 || type>4)return;
		if(type==0)ScriptLib.myplayer.propList[2][1]+= num;
		else if(type==1)ScriptLib.myplayer.propList[4][1]+= num;
		else if(type==2)ScriptLib.myplayer.propList[3][1]+= num;
		else if(type==3)PersonalData.updatePersonCrytal(num, null);
		else if(type==4)ScriptLib.myplayer.propList[5][1]+= num;
			
		// Divides back to the base amount for the message: 15 at VIP 2 becomes 5, and showGet2
		// reports the extra 2*5 = 10.
		num = (int)(num/(PersonalData.person_VIP+1));
		
		SaveData.setDB("player");
		LocalDB.serialize();
		
		String[] type_pro = {"炸弹","气球","火箭","钻石","激光"};
		String[] type_vip = {"白银","黄金","钻石"};
		showGet("恭喜您，获得"+num+"个"+type_pro[type]+"！",index);
		if(PersonalData.person_VIP>0){
			// VIP levels 1 to 3 index the three name strings.
			showGet2("您是"+type_vip[PersonalData.person_VIP-1]+"VIP，额外奖励"+PersonalData.person_VIP*num+"个"+type_pro[type], index);
		}
	}
	
	private void upgradeVIP(){
		if(PersonalData.person_VIP>=3) return;
		// 修改vip信息
		int remindcost = (PersonalData.personCrytalNum)-PersonalData.person_vip_info[PersonalData.person_VIP+1][2];
		if(remindcost<0){
			// Opens payment for exactly the missing amount.
			PaymentLib.showPaymentStatice(-remindcost,(SaveData.openLevelIndex+2),14);

		}else{
			 ScriptLib.upVIPLevel(1, 14);
			// Reads the level after upVIPLevel; minus one indexes the names.
			int vip = PersonalData.person_VIP-1;
			
			String[] type_vip = {"白银","黄金","钻石"};
			showGet("恭喜您，升级为"+type_vip[vip]+"VIP！",3);
		}
		update();
	}
	
	private void update(){
		if(!debugFlag){
			// Claimed wins over condition checks; debug mode keeps the forced states.
			for(int i=0 ; i<3 ; i++){
				if(flag[boxIndex][i]){
					comPics_type[i][3] = 2;
				}else{
					if(checkCondition(i)){
						comPics_type[i][3] = 0;
					}else{
						comPics_type[i][3] = 1;
					}
				}
			}
		}
		showComNumsPicsInfo();
	}
	
	public static boolean checkCondition(int index){
		// Stars summed over the box's range in 0-based indices: box 0 sums levels 0 to 6 and row 2
		// needs 21.
		if(comPics_type[index][0] == 0){
			if(getStarsNum(levelNum1-1, levelNum2-1)>=comNums_num[index][1]) // 判断因素1 星星
				return true;
		}else if(comPics_type[index][0] == 1){
			// Clamped into the saved score array so an out-of-range level number reads the nearest
			// level.
			int level = comNums_num[index][0]-1;
			if(level<0)level = 0;
			if(level>SaveData.level_count-1)level = SaveData.level_count-1;
			if(SaveData.levelScore[level] >= comNums_num[index][1]) // 判断因素2 分数
				return true;
		}else if(comPics_type[index][0] == 2){
			// The reached level must exceed the requirement, or equal it with that level recorded
			// as succeeded.
			int level = SaveData.openLevelIndex+2;
			if(level>comNums_num[index][1]  // 判断因素3 关卡
					|| (level==comNums_num[index][1] && SaveData.levelSuccess[level-1] == 1) )
				return true;
		}
		// Any other condition kind never unlocks.
		return false;
	}
	public static int getTreasuerBoxState(int index,int state){   //state:{0--锁}, {1--打开}，{2--领取}
		// Temporarily switches the static box so a caller can query any box without opening the
		// form.
		int tempboxIndex = boxIndex;
		boxIndex = index;
		Treasure_box_form.setPicsNumsInfo();
		int sumstate=0;
		for(int i=0 ; i<3 ; i++){
			if(flag[boxIndex][i]){
				comPics_type[i][3] = 2;
				if(state==2) sumstate++;
			}else{
				if(checkCondition(i)){
					comPics_type[i][3] = 0;
					if(state==1) sumstate++;
				}else{
					comPics_type[i][3] = 1;
					if(state==0) sumstate++;
				}
			}
		}
		// Restoring reloads fresh tables, so column 3 holds the table values until update runs
		// again.
		boxIndex = tempboxIndex;
		Treasure_box_form.setPicsNumsInfo();
		return sumstate;
	}
	public static int getStarsNum(int startLevelNum,int endLevelNum){
		int total_star =0;
		// Both ends are clamped and inclusive; a start past the end gives 0.
		if(startLevelNum<0)startLevelNum=0;
		if(endLevelNum>SaveData.level_count-1)endLevelNum=SaveData.level_count-1;
		for(int i=startLevelNum ; i<=endLevelNum ; i++){
			total_star += SaveData.levelstars[i];
		}
		return total_star;
	}
	
	private int getMaxScore(int startLevelNum,int endLevelNum){
		int maxscore_level =0;
		// Same clamping as getStarsNum; returns the highest single-level score, 0 for an empty
		// range.
		if(startLevelNum<0)startLevelNum=0;
		if(endLevelNum>SaveData.level_count-1)endLevelNum=SaveData.level_count-1;
		for(int i=startLevelNum ; i<=endLevelNum ; i++){
			if(maxscore_level<SaveData.levelScore[i])maxscore_level=SaveData.levelScore[i];
		}
		return maxscore_level;
	}
	/************************************************************
	 * 初始化信息
	 ************************************************************/
	private void showComNumsPicsInfo(){
		for(int i=0 ; i<comNums.length ; i++){
			for(int j=0 ; j<comNums[i].length ; j++){
				((TextTexture)comNums[i][j].texture).setText(""+comNums_num[i][j]);
			}
		}
		
		for(int i=0 ; i<comPics.length ; i++){
			for(int j=0 ; j<comPics[i].length ; j++){
				if(j == 0){
					setLine1_type(comPics[i][j],comPics_type[i][j]); // 前三个文字
					// The level number is shown only for score rows.
					setNum1Visible(i);
				}else if(j == 1 ||j == 2){
					setLine2_3_type(comPics[i][j],comPics_type[i][j]); // 后两个文字
					// Icon column j pairs with amount column j+1, so an icon whose amount is 0 is
					// hidden; in these tables that hides the second reward icon on all rows.
					setLine2_3_Visible(i,j);
				}else if(j == 3){
					setLine4_type(comPics[i][j],comPics_type[i][j]); // 按钮
				}else if(j == 4){
					setLine5_type(comPics[i][j],comPics_type[i][0],i); // 数字1，及分隔符
				}else if(j == 5){
					setLine6_type(comPics[i][j],comPics_type[i][0],i); // 数字2，及分隔符
				}
			}
		}
		// VIP 等级信息
		short vip = (short)(PersonalData.person_VIP<3?PersonalData.person_VIP:2);
		AnimationTexture tempani = new AnimationTexture("baoxiang_ui",22);
		tempani.setPlayMode((byte)4, vip);
		findByName("vipInfo").setTexture(tempani);
		// Shows the crystal cost of the next VIP level; blank at VIP 3.
		if(PersonalData.person_VIP<3)
			findByName("tipInfo2").setTexture(Texture2("需消耗"+PersonalData.person_vip_info[PersonalData.person_VIP+1][2]+"个钻石"));
		else{
			findByName("tipInfo2").setTexture(Texture2(""));
		}
		
		// At VIP 3 the upgrade button is disabled and the finger hint hidden.
		if(PersonalData.person_VIP==3){
			btn4.setTexture(new AnimationTexture("baoxiang_ui",21));
			btn4.setClickable(false);
			fingerani.setShow(false);
		}else{
			btn4.setTexture(new AnimationTexture("baoxiang_ui",16));
			btn4.setClickable(true);
			fingerani.setShow(true);
		}
	}
	
	private void setLine1_type(Component com,int comPics_type){
		int type=0;
		if(comPics_type == 0){
			type = 6;
		}else if(comPics_type == 1){
			type = 7;
		}else if(comPics_type == 2){
			type = 8;
		}else{
			return;
		}
		com.setTexture(new AnimationTexture("baoxiang_ui", type));
	}

	private void setNum1Visible(int index) {
		comNums[index][0].setValid( comPics_type[index][0] == 1 ? true : false);
	}

	private void setLine2_3_type(Component com,int comPics_type){
		int type=0;
		if(comPics_type == 0){
			type = 17;
		}else if(comPics_type == 1){
			type = 18;
		}else if(comPics_type == 2){
			type = 19;
		}else if(comPics_type == 3){
			type = 20;
		}else if(comPics_type == 4){
			type = 23;
		}else{
			return;
		}
		com.setTexture(new AnimationTexture("baoxiang_ui", type));
	}
	
	private void setLine2_3_Visible(int index,int iii) {
		// Valid only when the paired amount is non-zero.
		comPics[index][iii].setValid( comNums_num[index][iii+1] == 0 ? false:true);
	}
	
	private void setLine4_type(Component com,int comPics_type){  //--按钮
		int type=0;
		int plist = 0;
		if(comPics_type == 0){
			type = 14;
		}else if(comPics_type == 1){
			type = 15;
		}else if(comPics_type == 2){
			type = 3;
			plist = 1;
		}else{
			return;
		}
		if(plist == 0) com.setTexture(new AnimationTexture("baoxiang_ui", type));
		else com.setTexture(new AnimationTexture("guanqia_ready", type));
		// Only claimable buttons take taps.
		com.setClickable(comPics_type==0?true:false);
	}
	
	private int getLen(int num){
		// Counts decimal digits of the magnitude: 0 gives 1, 5000 gives 4.
		if(num<0)num =num*(-1);
		int len = 1;
		while(num>9){
			num /= 10;
			len++;
		}
		return len;
	}

	private void setLine5_type(Component com,int comPics_type, int index){
		int type=0;
		if(comPics_type == 0){
			type = 1;
		}else if(comPics_type == 1){
			type = 4;
		}else if(comPics_type == 2){
			type = 3;
		}else{
			return;
		}
		com.setTexture(new AnimationTexture("baoxiang_ui", type));
		
		// Centred within the width of the row's condition icon.
		com.x = (comPics[index][0].width - com.width)/2;
		if(comPics_type == 1)comNums[index][0].x = (comPics[index][0].width - comNums[index][0].width)/2;
	}
	
	private void setLine6_type(Component com,int comPics_type, int index){
		int type = 0;
		if(comPics_type == 0){
			type = 2;
		}else if(comPics_type == 1){
			type = 5;
		}else if(comPics_type == 2){
			type = 4;
		}else{
			return;
		}
		com.setTexture(new AnimationTexture("baoxiang_ui", type));
		
		if(comPics_type == 2){
			com.x = (comPics[index][0].width - com.width)/2;
			comNums[index][1].x = (comPics[index][0].width - comNums[index][1].width)/2;
		}else{
			// Number then separator, centred as a pair: 5000 gives width 32, x = (w - separator
			// width - 32)/2, separator 6 past the number; score rows shift both by 4.
			int num = getLen(comNums_num[index][1])*8; //先默认，每个数字宽度为8
			comNums[index][1].width = num;
			comNums[index][1].x = (comPics[index][0].width - com.width - num)/2;
			com.x = comNums[index][1].x+num+6;
			if(comPics_type == 1){
				comNums[index][1].x += 4;
				com.x += 4;
			}
		}
	}
	
	private HlgeTexture Texture(String str){
		// Same colour as Texture2 but a different size argument, 36 against 20.
		String string = ScriptLib.setString(str, 0, 36, 0, 0, "center", "#ff804000");
		return new TextTexture(string);
	}
	
	private HlgeTexture Texture2(String str){
		String string = ScriptLib.setString(str, 0, 20, 0, 0, "center", "#ff804000");
		return new TextTexture(string);
	}
}
