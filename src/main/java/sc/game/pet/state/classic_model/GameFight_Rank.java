/*
 * Shows the ranked-fight leaderboard. Once the opening message-form animation ends, it fetches the
 * rank list on a background thread and fills up to twenty row components inside a list view. While
 * fewer than twenty rows are listed, an extra row cycles a "players joining" dot animation. paint
 * drives every step each frame: pending clicks, the dot animation, the one-shot fetch, the
 * settlement countdown, and a retry prompt after a failed fetch. A click only records pointCode
 * and starts the exit animation. The form switch, and the crystal charge for starting a match,
 * happen in a later frame once that animation reports it is over.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.SendLog;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.Constant;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeListView;
import sc.lib.ui.UIManager;

//游戏排行
public class GameFight_Rank extends Form {

	/**
	 * Fixes the row count, and initComp looks up components named with suffixes 1..Len, so the
	 * layout must define twenty of each.
	 */
	private int Len = 20;

	private Component[] rank_info = new Component[Len];
	private Component[] rank_back = new Component[Len];
	private Component[] rank_num = new Component[Len];
	private Component[] rank_person = new Component[Len];
	private Component[] rank_person_name = new Component[Len];
	private Component[] rank_person_score= new Component[Len];
	private Component[] rank_person_success= new Component[Len];
	private Component[] rank_score = new Component[Len];
	private Component[] rank_cup = new Component[Len];
	private Component[] rank_cup_1 = new Component[Len];
	private Component[] rank_sex = new Component[Len];
	private Component[] rank_vip = new Component[Len];
	private GameFight_Rank gamefight_rank;
	
	public Component rank_battle_num;
	private Component rank_star;
	private Component rank_time_1;
	private Component rank_time;
	private boolean updatelasttime;
	private int lastTime;
	private double lasttime_1;
	private Component rank_pipei;
	private Component rank_pipei_word;
	private Component label_list;
	private HlgeListView label_listview;
	private int pipei_delay;
	private int pipei_index;
	private boolean getrankangen;//是否可以发起排行请求
	private boolean getRankList;//获取排行榜
	private boolean showpipei;//显示匹配动画
	/**
	 * Frames left before logic_showInterTitle reopens the InterTitle prompt after a failed fetch;
	 * it starts at 0, so the first prompt opens at once.
	 */
	private int rankfaildelay;
    /**
     * -1 means no click is pending; any other value is a click waiting for the exit animation to
     * finish.
     */
    private int pointCode = -1;
	// 消息框动画
	private MessageFormAni messageformani;

	// 是否能够点击
	private boolean couldPoint;
	private BreathAni star_breathani;
	private FingerAni fingerani;
	
	//获取排行榜相关
	private boolean getrankfail;
	/**
	 * Both are set only by recvParams and are handed back to GameFight when the player leaves
	 * through case 1.
	 */
	private boolean patten_level;
	private boolean opennext;
	
	public GameFight_Rank(Component compInfo) {
		super(compInfo);
	}

	@Override
	protected void initialize() {
	    // Kept so the rank answer handled in getRankList can compare the current form id against
	    // this form.
	    gamefight_rank = this;
		initComp();
		initAni();
		init();
		getRankList = true;
		showpipei = true;
		getrankangen = true;
	}
	
	@Override
	public void recvParams(Object... params) {
		//获取是否打关卡模式
		if(params.length>1){
		     // Going through String.valueOf accepts either Boolean or String arguments; with fewer
		     // than two params both flags stay false.
		     patten_level = Boolean.valueOf(String.valueOf(params[0]));
		     opennext = Boolean.valueOf(String.valueOf(params[1]));
		}
	}

	/**
	 * Looks up each row's components by 1-based name (index 0 maps to "rank_info1") and gives the
	 * number fields digit textures. It hides every row until refushRankList fills it, so at first
	 * only the joining row sits in the list view.
	 */
	public void initComp() {
		rank_time_1 = findByName("rank_time_1");
		rank_time = findByName("rank_time");
		rank_battle_num = findByName("rank_battle_num");
		rank_battle_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("bigpk", 8, "center")));
		for (int i = 0; i < Len; i++) {
			rank_info[i] = findByName("rank_info" + (i + 1));
			rank_back[i] = findByName("rank_back" + (i + 1));
			rank_num[i] = findByName("rank_num" + (i + 1));
			rank_num[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("bigpk", 4, "center")));
			rank_cup[i] = findByName("rank_person_cup" + (i + 1));
			rank_cup[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("bigpk", 4, "right")));
			rank_cup_1[i] = findByName("rank_person_cup_" + (i + 1));
			rank_person[i] = findByName("rank_person" + (i + 1));
			rank_person_name[i] = findByName("rank_person_name" + (i + 1));
			rank_person_score[i] = findByName("rank_person_score" + (i + 1));
			rank_person_score[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("bigpk", 4, "left")));
			rank_score[i] = findByName("rank_score" + (i + 1));
			rank_person_success[i] = findByName("rank_person_success" + (i + 1));
			rank_sex[i] = findByName("rank_person_sex" + (i + 1));
			rank_vip[i] = findByName("rank_person_vip" + (i + 1));
			rank_info[i].setValid(false);
			rank_back[i].setValid(false);
			rank_num[i].setValid(false);
			rank_cup_1[i].setValid(false);
			rank_person[i].setValid(false);
			rank_person_name[i].setValid(false);
			rank_person_score[i].setValid(false);
			rank_score[i].setValid(false);
			rank_person_success[i].setValid(false);
			rank_sex[i].setValid(false);
			// Each row, and rank_pipei below, is made 10 taller than its layout size, which spaces
			// the entries in the list view.
			rank_info[i].setHeight(rank_info[i].height+10);
		}
		
		label_list = findByName("label_listview");
		label_listview = new HlgeListView(label_list, 20, (byte) 2);
		rank_pipei = findByName("rank_pipei");
		rank_pipei_word = findByName("rank_pipei_word");
		rank_pipei_word.setTexture(new TextTexture(ScriptLib.setString("         其他玩家正在加入中...", 0, 24, 0, 0,"left", ScriptLib.COLOR_BLACK_)));
		rank_pipei.setHeight(rank_pipei.height+10);
		label_listview.addDisplayable(rank_pipei);
		// Lays out the list with only the joining row until the rank answer arrives.
		label_listview.complete(1, false);
		label_listview.setWidth(label_list.width);
		label_listview.setHeight(label_list.height);
		label_list.addDisplayable(label_listview);
		
		rank_star = findByName("rank_star");
		for (int i = 0; i < 3; i++) {
			findByName("rank_crytal" + (i+1)).setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
			((TextTexture) findByName("rank_crytal" + (i+1)).texture).setText(SeiverData.RANK_CRYTAL[i]);
		}
	}

	public void init() {
		rank_time_1.setTexture(new TextTexture(ScriptLib.setString("距离本次结算还剩：", 0, 24, 0, 0,"left", ScriptLib.COLOR_WITHE_)));
		rank_time.setValid(false);
		// Puts the countdown directly after the label: its x is the width of the label string at
		// font size 24.
		rank_time.setPosition(ScriptLib.getStringLen("距离本次结算还剩：", 24), rank_time.y);
		((TextTexture) rank_battle_num.texture).setText("" + 0);
	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, (byte) 0);
		star_breathani = new BreathAni(rank_star);
		fingerani = new FingerAni(rank_star);
		fingerani.setShow(true);
		ScriptLib.getBattleNum();
	}

	
	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK){
			pointEvent(1);
        }
		return false;
	}

	/**
	 * Ignores input until the entry animation is over and while another click is pending. Style 1
	 * leaves for GameFight, style 2 starts a ranked match, and style 14 opens the user message
	 * without closing this form.
	 */
	public void pointEvent(int pointStyle) {
		if(couldPoint && messageformani.inAniOver() && pointCode == -1){
		switch (pointStyle) {
		case 1:
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			pointCode = pointStyle;
			messageformani.outAni((byte) 1);
			break;
		case 2:
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			// Starting is blocked until the list has loaded; after a failed fetch the button
			// reopens the prompt instead. Setting rankfaildelay to 1000 keeps logic_showInterTitle
			// from reopening it on the next frame.
			if(getRankList){
				if(getrankfail){
					rankfaildelay = 1000;
					UIManager.openForm("InterTitle", "intertitle");
				}
				return;
			} else if(PersonalData.personCrytalNum < PaymentLib.FIGHT_RANK_START){
				// Too few crystals opens the payment dialog and leaves pointCode at -1, so this
				// form stays open.
				PaymentLib.showPayment(PaymentLib.CHARGE, 1, 8, -1, 20);
			} else {
				pointCode = pointStyle;
				messageformani.outAni((byte) 0);
			}
			break;
		case 14:
			pointCode = -1;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			SeiverData.openUserMsg();
			break;
		default:
			pointCode = -1;
			break;
		}
		}

	}

	@Override
	public void paint(SpriteBatch batch, float parentAlpha, float parentX) {
		// The logic steps run before super.paint so their changes show in this same frame.
		logic_pointEvent();
		logic_showpipei();
		logic_getranklist();
		logic_lasttime();
		logic_showInterTitle();
		super.paint(batch, parentAlpha, parentX);
		// The finger hint is drawn only while this form is the topmost one.
		if (fingerani != null && UIManager.getNowForm() != null && UIManager.getNowForm().id == this.id) {
			fingerani.Paint(batch);
		}
	}
	
	private void logic_pointEvent(){
		if(pointCode != -1 && couldPoint){
			// Acts only after the exit animation has finished and any user-message overlay is
			// gone.
			if(messageformani.outAniOver() && !ScriptLib.showUserMsg){
				switch (pointCode) {
				case 1:
					UIManager.closeForm(id);
					UIManager.openForm("GameFight", "gamefight", patten_level, opennext);
					break;
				case 2:
					UIManager.closeForm(id);
					ScriptLib.isResumeGame = false;
					ScriptLib.gamePatten = 3;
					HlgeHelper.tweenManager.killAll();
					UIManager.closeForm(id);
					// isneedload chooses between loading straight into GameForm and going through
					// the GameLoad screen.
					if (!ScriptLib.isneedload) {
						UIManager.loading("GameForm", "gameform", true, false);
					}else{
						UIManager.loading("GameLoad", "loading", true, 3, false);
					}
			        //更新钻石及消耗日志
			        PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_RANK_START,null);
			        // The crystals are deducted and logged only after the switch to the game has
			        // been started, so backing out through case 1 costs nothing.
			        SendLog.addConsumeLog(20,SendLog.getConsumeHeroID(1, 20, 0, 0, 3, 8), PersonalData.personCrytalNum);
					break;
				default:
					break;
				}
				// Clearing pointCode makes each pending action run only once.
				pointCode = -1;
			}
		}
	}
	
	private void logic_showpipei(){
		if(!showpipei){
			return;
		}
		// Advances the dots on every 31st call, cycling the index 0,1,2 to show one, two and three
		// dots. The first change moves the index from 0 to 1, so two dots appear first.
		if(pipei_delay<30){
			pipei_delay++;
		} else {
			pipei_delay = 0;
			pipei_index++;
			if(pipei_index>2){
				pipei_index = 0;
			}
			if(pipei_index == 0){
				rank_pipei_word.setTexture(new TextTexture(ScriptLib.setString("         其他玩家正在加入中" + ".", 0, 24, 0, 0,"left", ScriptLib.COLOR_BLACK_)));
			} else if(pipei_index == 1){
				rank_pipei_word.setTexture(new TextTexture(ScriptLib.setString("         其他玩家正在加入中" + "..", 0, 24, 0, 0,"left", ScriptLib.COLOR_BLACK_)));
			} else if(pipei_index == 2){
				rank_pipei_word.setTexture(new TextTexture(ScriptLib.setString("         其他玩家正在加入中" + "...", 0, 24, 0, 0,"left", ScriptLib.COLOR_BLACK_)));
			}
		}
	}
	
	/**
	 * The fetch starts only after the entry animation. getrankangen keeps a single request in
	 * flight and is set back to true on failure, so a later frame retries.
	 */
	private void logic_getranklist(){
		if(getRankList && messageformani.inAniOver()){
			if(!getrankangen){
				return;
			}
			getrankangen = false;
			getRankList();
		}
	}
	
	/**
	 * The request runs on a background thread; its answer fills the form's fields and components on
	 * the GL thread.
	 */
	private void getRankList(){
		new Thread() {
			public void run() {
				final boolean got = SeiverData.getUserRankList();
				// The answer is handled on the GL thread, which paints the list view and reads the flags.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						if(got){
							if(SeiverData.PK_Rank.size()<0){
								getrankangen = true;
								getrankfail = true;
								return;
							}
							// If another form is on top, the list is refreshed only when that form is
							// InterTitle, which is closed first; otherwise the result is dropped and the
							// next frame fetches again.
							if(UIManager.getNowForm() == null || UIManager.getNowForm().id != gamefight_rank.id){
								if(UIManager.getNowForm().id != Constant.FORM_INTERTITLE){
									getrankangen = true;
									return;
								} else {
									UIManager.closeForm(Constant.FORM_INTERTITLE);
								}
							}
							refushRankList();
							if(SeiverData.PK_Rank_Time != null){
								rank_time.setValid(true);
								updatelasttime = true;
								lasttime_1 = System.currentTimeMillis();
								// PK_Rank_Time is read as a whole number of seconds left until
								// settlement; logic_lasttime counts it down from this moment.
								lastTime = Integer.parseInt(SeiverData.PK_Rank_Time);
							}
							// Clearing getRankList stops further fetches, enables the start
							// button, and ends the retry prompts.
							getRankList = false;
						} else {
							getrankangen = true;
							getrankfail = true;
						}
					}
				});
			}

		}.start();
	}
	
	/**
	 * Clears the current list entries, then builds one row per rank entry from SeiverData.PK_Rank.
	 * If any current entry has no texture, the refresh stops before rebuilding.
	 */
	public void refushRankList() {
		if(label_listview == null){
			return;
		}
		for (Component component : label_listview.subs) {
			if(component != null && component.texture == null){
				return;
			} else{
				label_listview.rmDisplayable(component);
			}
		}
		try{
		int size = SeiverData.PK_Rank.size();
		int mynum = 0;
		// The player's own 1-based rank, compared with i+1 to single out the player's row.
		mynum = Integer.parseInt(SeiverData.PK_Rank_MyRank.get("rank"));
		// Makes one pass beyond the data. When size is 5, rows 0–4 are filled and pass 5 appends
		// the joining row. When size is 25, rows 0–19 are filled and pass 20 stops the dot
		// animation and exits.
		for (int i = 0; i <= size; i++) {
			if(i>=20){
				showpipei = false;
				break;
			}
			if (i < size) {
				// Moves the row from its layout parent into the list view.
				label_listview.addDisplayable(rank_info[i]);
				label_list.rmDisplayable(rank_info[i]);
				ObjectMap<String, String> personInfo = SeiverData.PK_Rank.get(i);
				((TextTexture) rank_num[i].texture).setText(personInfo.get("rank"));
				rank_person[i].setTexture(new AnimationTexture("person", 0));
				rank_person[i].setScale(0.8f, 0.8f);
				rank_score[i].setTexture(new TextTexture(ScriptLib.setString("分数：", 0, 28, 0, 0, "left", "#ff804000")));
				((TextTexture) rank_person_score[i].texture).setText(personInfo.get("score"));
				rank_person_score[i].setPosition(ScriptLib.getStringLen("分数：",28), rank_person_score[i].y);
				// The cup badge and its count appear only for a positive pk_c.
				if (Integer.parseInt(personInfo.get("pk_c")) > 0) {
					((TextTexture) rank_cup[i].texture).setText(personInfo.get("pk_c"));
					rank_cup_1[i].setValid(true);
				} else {
					rank_cup_1[i].setValid(false);
				}
				// The player's own row uses local data (name, head action, VIP) instead of the
				// server entry, and frame 2 of the background instead of frame 1.
				if(mynum == i+1){
					((AnimationTexture) rank_person[i].texture).setPlayMode((byte) 4,(short)PersonalData.headAction);
					rank_person_name[i].setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 28, 0, 0,"left", "#ff804000")));
					rank_info[i].setTexture(new AnimationTexture("bigpk", 2));
					ScriptLib.setVip(PersonalData.person_VIP, rank_vip[i]);
				} else {
					((AnimationTexture) rank_person[i].texture).setPlayMode((byte) 4,(short)Integer.parseInt(personInfo.get("headimg")));
					rank_person_name[i].setTexture(new TextTexture(ScriptLib.setString(personInfo.get("nickname"), 0, 28, 0, 0,"left", "#ff804000")));
					rank_info[i].setTexture(new AnimationTexture("bigpk", 1));
					ScriptLib.setVip(Integer.parseInt(personInfo.get("vip")), rank_vip[i]);
				}
				rank_vip[i].setScale(0.8f, 0.8f);
				rank_back[i].setTexture(new AnimationTexture("bigpk", 3));
				// The top three ranks use backing frames 0–2 and hide the number; every lower rank
				// uses frame 3 and shows its number.
				if (i < 3) {
					((AnimationTexture) rank_back[i].texture).setPlayMode((byte) 4,(short) i);
					rank_num[i].setValid(false);
				} else {
					((AnimationTexture) rank_back[i].texture).setPlayMode((byte) 4,(short) 3);
					rank_num[i].setValid(true);
				}
				int success = Integer.parseInt(personInfo.get("pk_s"));
				int fail = Integer.parseInt(personInfo.get("pk_f"));
				rank_person_success[i].setTexture(new TextTexture(ScriptLib.setString("胜率：" + ScriptLib.getSuccess(success, fail) + "%", 0, 28, 0, 0, "left","#ff804000")));
				
				rank_info[i].setValid(true);
				rank_back[i].setValid(true);
				rank_person[i].setValid(true);
				rank_person_name[i].setValid(true);
				rank_person_score[i].setValid(true);
				rank_score[i].setValid(true);
				rank_person_success[i].setValid(true);
				rank_cup[i].setValid(true);
			} else {
				if (size < 20) {
					rank_pipei.setValid(true);
					label_listview.addDisplayable(rank_pipei);
				} else if (size >= 20) {
					rank_pipei.setValid(false);
				}
			}
		}
		label_listview.complete(3, false);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Counts lastTime down by one on each frame that comes at least a whole second after the
	 * previous tick, then redraws the countdown text.
	 */
	private void logic_lasttime(){
		if(!updatelasttime){
			return;
		}
		long systemtime = System.currentTimeMillis();
		int time_delay = (int) ((systemtime - lasttime_1) / 1000);
		if (time_delay > 0) {
			lasttime_1 = systemtime;
		} else {
			return;
		}
		lastTime--;
		rank_time.setTexture(new TextTexture(ScriptLib.setString(getRankLastTime(lastTime), 1, 24, 0, 0, "left", ScriptLib.COLOR_WITHE_)));
	}
	
	/**
	 * Formats seconds as HH:MM:SS, zero-padding each part below 10; for example, 3725 gives SS=5,
	 * round=62, MM=2, HH=1, so "01:02:05".
	 */
	private String getRankLastTime(int lastTime) {
		int SS = lastTime % 60;
		int round = lastTime / 60;
		int MM = round % 60;
		int HH = round / 60;
		String lasttime = HH < 10 ? "0" + Integer.toString(HH) : Integer.toString(HH);
		lasttime += ":";
		lasttime += MM < 10 ? "0" + Integer.toString(MM) : Integer.toString(MM);
		lasttime += ":";
		lasttime += SS < 10 ? "0" + Integer.toString(SS) : Integer.toString(SS);
		return lasttime;
	}

	/**
	 * While the fetch has failed and no list is loaded, reopens the InterTitle prompt every 1000
	 * frames. It does so only when this form is on top and no user message is shown.
	 */
	private void logic_showInterTitle(){
		if(getrankfail && getRankList && !ScriptLib.showUserMsg){
		if(UIManager.getNowForm() == null || UIManager.getNowForm().id == this.id){
			if(rankfaildelay>0){
				rankfaildelay--;
				return;
			} else {
				rankfaildelay = 1000;
				UIManager.openForm("InterTitle", "intertitle");
			}
		}
		}
	}
	
	/**
	 * Besides freeing both animations, clears the static ScriptLib.gamefight_rank reference.
	 */
	@Override
	public void dispose() {
		super.dispose();
		if (star_breathani != null) {
			star_breathani.dispose();
			star_breathani = null;
		}
		if (fingerani != null) {
			fingerani.dispose();
			fingerani = null;
		}
		if(ScriptLib.gamefight_rank!=null){
			ScriptLib.gamefight_rank = null;
		}
	}
}
