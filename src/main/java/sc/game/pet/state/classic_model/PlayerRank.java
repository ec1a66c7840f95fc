/*
 * Shows a leaderboard form with two tabs, the ranked player list and the reward table, plus the
 * local player's own rank, name and score. initialize builds the components, starts the entry
 * animation and asks SeiverData for rank data. After that, every paint call polls three steps
 * before drawing: a pending close, the arrival of rank data in SeiverData.rankList_Nomal, and a
 * repeating InterTitle popup. Taps and the back key go through pointEvent, which acts only once
 * the entry animation has finished and no close is pending. The close itself runs later in paint,
 * after the exit animation ends. backStyle, passed in through recvParams, chooses where the form
 * returns to.
 */
package sc.game.pet.state.classic_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeListView;
import sc.lib.ui.UIManager;

public class PlayerRank extends Form {
	private int Len = 20;
	private Component rank_back,rank_info,my_name,my_rank,my_score;
	private Component label_reward4_rank1,label_reward4_rank2,label_reward5_rank1,label_reward5_rank2,
	label_myrank,rank_person_name,rank_person_score;
	private Component rank_list,reward_list;
	public Component rank_battle_num;
	private Component label_rewardlist,label_list;
	private Component[] label_reward_item,label_reward_get;
	private HlgeListView label_listview;
	private MessageFormAni messageformani;
	
	private Component form,rank_num,rank_time_1;
	int reward_len = 5;
    /**
     * The four numbers written into the rank labels of reward rows 4 and 5, in this order: row 4
     * first label, row 4 second label, row 5 first label, row 5 second label.
     */
    private int[] rank = {4,10,11,50};
    /**
     * pointCode is -1 when no action is pending, and it holds 1 while the close animation runs.
     * backStyle 0 returns to Resume; any other value loads the main screen.
     */
    private int pointCode = -1,myrank,backStyle = 0;
    int rankIndex = 10;
	private boolean couldPoint;
	public PlayerRank(Component owner) {
		super(owner);
	}
	@Override
	protected void initialize() {
		// initComp must run before initAni, because initAni toggles label_rewardlist and
		// label_list, which initComp looks up.
		initComp();
		initAni();
		init();
		form = this;
		((AnimationTexture)texture).setAction((short)0);
		
		// The callback does nothing here; logic_getranklist picks up the result by polling
		// SeiverData from paint.
		SeiverData.updateRankList(new TweenCallback() {
		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
			}
		});
		
	}
	@Override
	public void recvParams(Object... param) {
		if (param.length>0) {
			// The first parameter is parsed through its string form, so an Integer or a numeric
			// String both work. A non-numeric value throws NumberFormatException. With no
			// parameters, backStyle stays 0.
			backStyle = Integer.parseInt(String.valueOf(param[0]));
		}
	}
	public void initComp(){
		rank_time_1 = findByName("rank_time_1");
		
		rank_battle_num = findByName("rank_battle_num");
		rank_battle_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 9, "center")));
		
		rank_info = this.findByName("rank_info");
		rank_back = this.findByName("rank_back");
		rank_num =  this.findByName("rank_num");
		rank_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 10, "center")));
		rank_person_name = this.findByName("rank_person_name");
		rank_person_score = this.findByName("rank_person_score");
		rank_person_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 11, "center")));
		
		// rank_info and its children act only as a hidden template: copyComp copies their
		// position, size and scale into each list row. The name and score are shifted by 5, which
		// is half of the 10 added to the row height.
		rank_info.setValid(false);
		rank_info.setHeight(rank_info.height + 10);
		rank_back.setHeight(rank_back.height + 10);
		rank_person_name.setPosition(rank_person_name.x, rank_person_name.y + 5);
		rank_person_score.setPosition(rank_person_score.x, rank_person_score.y + 5);
		rank_back.setScale(0.7f, 0.7f);
		label_list = findByName("label_listview");
		label_listview = new HlgeListView(label_list, 50, (byte) 2);
		label_listview.setWidth(label_list.width);
		label_listview.setHeight(label_list.height);
		// The list view sits inside the label_list placeholder, so setting label_list valid or
		// invalid shows or hides the whole ranking list.
		label_list.addDisplayable(label_listview);
		label_rewardlist = findByName("label_rewardlist");
		
		label_reward_item = new Component[reward_len];
		label_reward_get = new Component[reward_len];
		label_rewardlist.setValid(false);
		// For each reward row, column 0 of NOMAL_RANK_REWARD picks the icon through setItem and
		// column 1 is the amount shown. The table needs at least reward_len rows, and the layout
		// must hold components named label_reward1_item through label_reward5_get.
		for (int i = 0; i < reward_len; i++) {
			label_reward_item[i] = this.findByName("label_reward"+ (i+1) + "_item");
			label_reward_get[i] = this.findByName("label_reward"+ (i+1) +"_get");
			label_reward_get[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
			((TextTexture)label_reward_get[i].texture).setText(""+ SeiverData.NOMAL_RANK_REWARD[i][1]);
			setItem(i);
		}
		label_reward4_rank1 = findByName("label_reward4_rank1");
		label_reward4_rank1.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 2, "left")));
		((TextTexture)label_reward4_rank1.texture).setText(""+ rank[0]);
		label_reward4_rank2 = this.findByName("label_reward4_rank2");
		label_reward4_rank2.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 2, "left")));
		((TextTexture)label_reward4_rank2.texture).setText(""+ rank[1]);
		label_reward5_rank1 = findByName("label_reward5_rank1");
		label_reward5_rank1.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 2, "left")));
		((TextTexture)label_reward5_rank1.texture).setText(""+ rank[2]);
		label_reward5_rank2 = this.findByName("label_reward5_rank2");
		label_reward5_rank2.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 2, "left")));
		((TextTexture)label_reward5_rank2.texture).setText(""+ rank[3]);
		label_myrank = this.findByName("label_myrank");
		my_rank = this.findByName("my_rank");
		my_rank.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 10, "center")));
		my_name = this.findByName("my_name");
		my_score = this.findByName("my_score");
		my_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 11, "center")));
		// The own-rank panel stays hidden until initRank fills it from the server data.
		label_myrank.setValid(false);
		
		rank_list = this.findByName("rank_list");
		reward_list = this.findByName("reward_list");
		((AnimationTexture)rank_list.texture).setAction((short)3);
		((AnimationTexture)reward_list.texture).setAction((short)6);
	}
	/**
	 * Maps a reward type code to an icon. Code 1 uses jd_paihang frame 13, and codes 6 to 9 use
	 * prop frames 1 to 4 scaled to 0.8; for example, code 8 gives prop frame 3. Any other code
	 * leaves the texture from the layout unchanged.
	 */
	private void setItem(int index){
		
		if (SeiverData.NOMAL_RANK_REWARD[index][0] == 1) {
			label_reward_item[index].setTexture(new AnimationTexture("jd_paihang", 13));
		}else
		if (SeiverData.NOMAL_RANK_REWARD[index][0] == 6) {
			label_reward_item[index].setTexture(new AnimationTexture("prop", 1));
			label_reward_item[index].setScale(0.8f, 0.8f);
		}else
		if (SeiverData.NOMAL_RANK_REWARD[index][0] == 7) {
			label_reward_item[index].setTexture(new AnimationTexture("prop", 2));
			label_reward_item[index].setScale(0.8f, 0.8f);
		}else
		if (SeiverData.NOMAL_RANK_REWARD[index][0] == 8) {
			label_reward_item[index].setTexture(new AnimationTexture("prop", 3));
			label_reward_item[index].setScale(0.8f, 0.8f);
		}else
		if (SeiverData.NOMAL_RANK_REWARD[index][0] == 9) {
			label_reward_item[index].setTexture(new AnimationTexture("prop", 4));
			label_reward_item[index].setScale(0.8f, 0.8f);
		}
	}
	public void init(){
		rank_time_1.setTexture(new TextTexture(ScriptLib.setString("排行榜数据每日零点刷新，奖励将于次日发放。", 0, 26, 0, 0, "left" ,"#ff804000")));
	}
	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 0);
		ScriptLib.getBattleNum();
		label_rewardlist.setValid(false);
		label_list.setValid(true);
	}
	 @Override
	public boolean keyDown(int keyCode) {
		 if(keyCode == Keys.BACK){
			 pointEvent(1); 
			}
		return false;
	}
	public void pointEvent(int Code) {
		// Input is ignored until the entry animation has ended and while a close is pending. Any
		// code that passes these checks plays the select sound, including unknown codes.
		if(!couldPoint)return;
		if(!messageformani.inAniOver())return;
		if(pointCode != -1)return;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			switch(Code){
			case 1:
				// Only the close action stores pointCode, which blocks further taps until
				// logic_pointEvent finishes the close. The tab switches and code 14 leave it at
				// -1, so input stays live.
				pointCode = Code;
				messageformani.outAni(1);
			break;
			case 3:
				((AnimationTexture)this.texture).setAction((short)0);
				label_rewardlist.setValid(false);
				label_list.setValid(true);
				((AnimationTexture)rank_list.texture).setAction((short)3);
				((AnimationTexture)reward_list.texture).setAction((short)6);
			break;
			case 4:
				((AnimationTexture)this.texture).setAction((short)1);
				label_list.setValid(false);
				label_rewardlist.setValid(true);
				((AnimationTexture)rank_list.texture).setAction((short)4);
				((AnimationTexture)reward_list.texture).setAction((short)5);
			break;
			case 14:
				pointCode = -1;
				SeiverData.openUserMsg();
			break;
			
			default:
				pointCode = -1;
				break;
			}
	}
	private boolean getRankFlag;
	private boolean gamesettle;
	private boolean showInter;
	private int showInterTime;
	@Override
	public void paint(SpriteBatch batch, float offsetx, float offsety) {
		// The pending close is handled before the rank polling, so a form closing this frame does
		// not start a new rank request first.
		logic_pointEvent();
		logic_getranklist();
		logic_showInterTitle();
		super.paint(batch, offsetx, offsety);
	}
	private void logic_pointEvent(){
		 // Runs the deferred close only after the exit animation ends and no user message is open.
		 // It drops the ScriptLib.playerrank reference, then either reopens Resume (backStyle 0)
		 // or stops all tweens and loads the main screen. ScriptLib.isneedload chooses between
		 // loading directly and loading through GameLoad.
		 if(pointCode == -1)return;
		 if(!couldPoint)return;
		 if(!messageformani.outAniOver())return;
		 if(ScriptLib.showUserMsg)return;
		 switch(pointCode){
		 case 1:
			UIManager.closeForm(this.id);
			if(ScriptLib.playerrank != null)ScriptLib.playerrank = null;
			if(backStyle!=0){
				HlgeHelper.tweenManager.killAll();
				if(!ScriptLib.isneedload){//无chache直接加载
					UIManager.loading("Main","main",true,false);
				}else{
					UIManager.loading("GameLoad", "loading", true,0,false);
				}
			}else{
			UIManager.openForm("Resume", "resume");} 
		break;
		 }
		 // The reset runs for every stored code, so an unexpected value cannot stay pending.
		 pointCode = -1;  
	 }
	 private void logic_getranklist(){
		// Runs until the list has been built once, and starts only after the entry animation. It
		// builds the list when no request is in flight and entries exist, waits while
		// SeiverData.getRank is true, and otherwise requests again. Event 1 from that request
		// turns on the InterTitle popup.
		if (getRankFlag) return;
		if (!messageformani.inAniOver()) return;
		if (!SeiverData.getRank && SeiverData.rankList_Nomal.size() > 0) {
			initRank();
		} else
		if (SeiverData.getRank) {
			return;
		} else {
	    	SeiverData.updateRankList(new TweenCallback() {
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					if (arg0 == 1) {
						showInter = true;
						
					}
				}
			});
		}
	}
	
	/**
	 * The first entry of rankList_Nomal is the player's own record: a JSON string under "myrank"
	 * holding "rank" and "score". Removing it leaves only list rows, and this changes the shared
	 * list for every later reader. A JSON error leaves my_rank and my_score empty, but the panel
	 * and the list are still shown.
	 */
	private void initRank(){
		showInter = false;
		getRankFlag = true;
		ObjectMap<String, String> myrankInfo = SeiverData.rankList_Nomal.get(0);
		SeiverData.rankList_Nomal.remove(0);
		try {
			String myrankStr = myrankInfo.get("myrank");
			JSONObject json = new JSONObject(myrankStr);
			((TextTexture)my_rank.texture).setText(json.getString("rank"));
			((TextTexture)my_score.texture).setText(json.getString("score"));
			// The UpRank popup opens only when the form was opened with backStyle 1 and ScriptLib
			// asks for the score animation.
			if (backStyle == 1 && ScriptLib.showScoreRankAni) {
				UIManager.openForm("UpRank", "uprank",SeiverData.rankListRate);
			}
			
		} catch (JSONException e) {e.printStackTrace();}
		my_name.setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 30, 0, 0, "left" ,"#ff804000")));
		label_myrank.setValid(true);
		refushRankList();
	}
	public void refushRankList() {
		try {
			int size = SeiverData.rankList_Nomal.size();
			// At most 50 rows are added. With size 3, rows 0 to 2 are added, and i = 3 passes the
			// loop test but adds nothing. Any exception, such as a non-numeric rank in copyComp,
			// stops adding rows and also skips complete.
			for (int i = 0; i <= size && i < 50; i++) {
				if (i < size) {
					ObjectMap<String, String> roleInfo = SeiverData.rankList_Nomal.get(i);
					Component cp = copyComp(roleInfo.get("rank"), roleInfo.get("nickname"), roleInfo.get("score"));
					label_listview.addDisplayable(cp);
				}
			}
			label_listview.complete(3, false);
		} catch (Exception e) {}
	}
	
	private void logic_showInterTitle() {
		// Repeats only while showInter is set and no user message is open. initRank clears
		// showInter once data arrives.
		if (showInter && !ScriptLib.showUserMsg) {
			// The countdown pauses while another form is on top.
			if (UIManager.getNowForm() != null && UIManager.getNowForm().id != id) return;
			// showInterTime counts paint calls. It starts at 0, so the first popup opens at once
			// and later ones wait 1000 paints.
			if (showInterTime > 0) {
				showInterTime--;
			} else {
				showInterTime = 1000;
				UIManager.openForm("InterTitle", "intertitle");
			}
		}
	}
	
	/**
	 * Builds one list row from the template geometry: a jd_paihang frame 7 background, a cup
	 * holder, a rank number, a name and a score. num must parse as an int, or
	 * NumberFormatException is thrown up to refushRankList.
	 */
	private Component copyComp(String num,String name,String score){
		int n = Integer.parseInt(num);
		Component component = new Component(null);
		component.setPosition(rank_info.x, rank_info.y);
		component.setWidthHeight(rank_info.width, rank_info.height);
		component.setTexture(new AnimationTexture("jd_paihang", 7));
		
		Component component2 = new Component(null);
		component.addDisplayable(component2);
		component2.setPosition(rank_back.x, rank_back.y);
		component2.setWidthHeight(rank_back.width, rank_back.height);
		component2.setScale(rank_back.scalex, rank_back.scaley);
		// Ranks 1 to 3 get cup frames 0 to 2; for example, rank 2 gives frame 1. Higher ranks get
		// no cup texture.
		if (n <= 3)
		component2.setTexture(new AnimationTexture("cup", 0 + n - 1));
		
		Component component3 = new Component(null);
		component2.addDisplayable(component3);
		component3.setPosition(rank_num.x, rank_num.y);
		component3.setWidthHeight(rank_num.width, rank_num.height);
		component3.setScale(rank_num.scalex, rank_num.scaley);
		component3.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 10, "center")));
		((TextTexture)component3.texture).setText(""+ num);
		// For the top three, the cup replaces the rank digits, so the number component is hidden.
		if (n <= 3)
		component3.setValid(false);
		
		Component component4 = new Component(null);
		component.addDisplayable(component4);
		component4.setPosition(rank_person_name.x, rank_person_name.y);
		component4.setWidthHeight(rank_person_name.width, rank_person_name.height);
		component4.setScale(rank_person_name.scalex, rank_person_name.scaley);
		component4.setTexture(new TextTexture(ScriptLib.setString(name, 0, 30, 0, 0, "left" ,"#ff804000")));
		
		Component component5 = new Component(null);
		component.addDisplayable(component5);
		component5.setPosition(rank_person_score.x, rank_person_score.y);
		component5.setWidthHeight(rank_person_score.width, rank_person_score.height);
		component5.setScale(rank_person_score.scalex, rank_person_score.scaley);
		component5.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_paihang", 11, "left")));
		((TextTexture)component5.texture).setText(""+ score);
		
		return component;
	}
	@Override
	public void dispose() {
		super.dispose();
	}
}
