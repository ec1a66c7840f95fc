/*
 * Shows the upgrade screen for three characters. One selected character is displayed at a time,
 * with its current stats, its next-level stats and the cost to unlock or upgrade it. Button codes
 * arrive through pointEvent, while touchDown, touchDragged and touchUp together detect a
 * horizontal swipe; a swipe slides the neighbouring character in with a tween and then switches
 * the selection through changePlayer. Every selection change ends in updateActor, which
 * repositions the character sprites and refreshes all labels from the _Constant tables. Closing is
 * deferred: pointEvent starts the exit animation, and paint, through logic_pointEvent, closes the
 * form once that animation finishes.
 */
package sc.game.pet.state.level_model;

import android.graphics.Point;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet._Constant;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class ActorStreng extends Form{
	private MessageFormAni messageformani;
	
	private Component comp_actor_up;
	
	private Component comp_actor1_lv_num;
	private Component comp_actor1_col_num;
	private Component comp_actor1_score_num;
	
	private Component comp_actor2_lv_num;
	private Component comp_actor2_col_num;
	private Component comp_actor2_score_num;
	private Component comp_actor2_col_up;
	private Component comp_actor2_score_up;
	
	private Component comp_needcrytal;
	private Component comp_actor_pro2,comp_actor_max;//升级提示	
	private Component comp_actorleft,comp_actorright;//左右提示
	private Component[] comp_actor; //人物界面   
	/**
	 * Base position per character: x comes from the layout and y is shifted by a per-character
	 * offset. updateActor and moveActor use actorXY[0][0] as the on-screen x and actorXY[1][0] and
	 * actorXY[2][0] as parking x positions.
	 */
	private float[][] actorXY;
	private Component[] label_jia = new Component[4],label_hao = new Component[4];
	
	/**
	 * Level passed back to GameStreng on close; -1 means the form was opened without one, and
	 * nothing is reopened.
	 */
	private int levelid = -1;
	private boolean couldPoint;	
	/**
	 * Button code waiting for the exit animation to finish; -1 means none, and while it is set,
	 * pointEvent ignores further input.
	 */
	private int pointCode = -1;
	private Point curpoint = new Point();
	private Point endpoint = new Point();
	
	private boolean openselect;
	/**
	 * Index 0 to 2 of the shown character; it is set to 2 in initialize and wraps around in
	 * changePlayer.
	 */
	public int playerId;
	
	/**
	 * pointactor marks a touch in progress, pointactormove marks that the touch was dragged, and
	 * actormove marks that a slide tween is running.
	 */
	private boolean pointactor,pointactormove,actormove;
	private int pointActorIndex;
	private long pointtime;
	private FingerAni fingerani;
	
	public ActorStreng(Component component) {
		super(component);
	}
	 
	protected void initialize() {
		ParticleManagerPool.reset(); 
		// Set before initComp because the label_hao textures chosen there depend on it; init then
		// needs the components and fingerani that initComp creates.
		playerId = 2;
		initComp();
		init();
		initAni();
	}
	
	public void recvParams(Object... params) {
		// Parameters pass through String.valueOf, so numbers and strings are both accepted; a
		// non-numeric first value throws NumberFormatException.
		if(params.length>0) levelid = Integer.parseInt(String.valueOf(params[0]));
		if(params.length>1) openselect = Boolean.parseBoolean(String.valueOf(params[1]));
	}
	
	private void initComp(){
		comp_actor_up=findByName("actor_up");
		
		comp_needcrytal=findByName("needcrytal");
		comp_needcrytal.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
		
		comp_actorright=findByName("actorright");
		comp_actorleft=findByName("actorleft");
		((AnimationTexture) comp_actorleft.texture).setPlayMode((byte) 4, (short) 0);
		((AnimationTexture) comp_actorright.texture).setPlayMode((byte) 4, (short) 1);
		
		  
		comp_actor1_lv_num=findByName("actor1_lv_num");
		comp_actor1_lv_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
		comp_actor1_col_num=findByName("actor1_col_num");
		comp_actor1_col_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
		comp_actor1_score_num=findByName("actor1_score_num");
		comp_actor1_score_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
		
		comp_actor_max = findByName("actor_max");
		comp_actor_pro2=findByName("actor_pro2");
		//升级提示文字
		comp_actor2_lv_num=findByName("actor2_lv_num");
		comp_actor2_lv_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
		comp_actor2_col_num=findByName("actor2_col_num");
		comp_actor2_col_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 10, "left")));
		comp_actor2_col_up=findByName("actor2_col_up");
		comp_actor2_score_num=findByName("actor2_score_num");
		comp_actor2_score_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 10, "left")));
		comp_actor2_score_up=findByName("actor2_score_up");
		
		// Labels at indices 0 and 2 get a per-character frame. Indices 0 and 1 label the current
		// stats and use play mode 0; indices 2 and 3 label the next level and use mode 1.
		for(int i=0;i<4;i++){
			label_jia[i]=findByName("label_jia"+(i+1));
			label_hao[i]=findByName("label_hao"+(i+1));
			if(i == 0 || i== 2){
				if (playerId  == 0) {
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",12));
				} else if (playerId == 1) {
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",24));
				} else if(playerId == 2){
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",23));
				}
			}
			if(i < 2){
				((AnimationTexture) label_jia[i].texture).setPlayMode((byte) 4, (short) 0);
				((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 0);
			}else{
				((AnimationTexture) label_jia[i].texture).setPlayMode((byte) 4, (short) 1);
				((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 1);
			}
		}
		comp_actor=new Component[3];
		actorXY = new float[3][2];
		for(int i=0;i<3;i++){
			comp_actor[i]=findByName("actor"+(i+1));
			// Sprites are named 9, 12 and 15 by the formula 9 + i*3.
			comp_actor[i].setTexture(new SpineTexture((9+(i*3))+ ""));
			((SpineTexture)comp_actor[i].texture).setAction(0, true);
			actorXY[i][0]= comp_actor[i].x;
			// Per-character vertical offsets: +50 for the first, +20 for the second and none for
			// the third.
			if(i == 0){
				actorXY[i][1]= comp_actor[i].y+50;
			}else if(i == 1){
				actorXY[i][1]= comp_actor[i].y+20;
			}else if(i == 2){
				actorXY[i][1]= comp_actor[i].y;
			}
			comp_actor[i].setPosition(actorXY[i][0], actorXY[i][1]);
		}
		
		
		fingerani = new FingerAni(comp_actor_up);
	}
	
	//人物界面控件状态
	private void initComp_actor(){
		PublicAni.breathAni(comp_actor_up);//呼吸动画，吸引点击

		// Shows the starting character at its saved level; updateActor shows a saved level of 0 as
		// level 1.
		updateActor(playerId, ScriptLib.myplayer.getPlayerPro(playerId, 2));
	}
	
	
	public void init(){
		initComp_actor();		
	}
	
	private void initAni(){
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this,0);
	}

	public boolean keyDown(int keyCode){
		if(keyCode == Input.Keys.BACK){
			pointEvent(1); 
		}
		return super.keyDown(keyCode);
		
	}
	
	/**
	 * 处理点击事件
	 */
	public void pointEvent(int code){
		// Input is dropped while an exit is pending, while the entry animation is still playing,
		// or while a swipe or slide is in progress, so a button cannot fire mid-tween.
		if(pointCode != -1 || !messageformani.inAniOver() || !couldPoint || actormove || pointactormove) return;
		switch (code) {
		case 1://返回
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			// Only the exit animation starts here; logic_pointEvent closes the form once it
			// finishes.
			pointCode = code;
			messageformani.outAni(0);
			break;
		case 2://人物升级，解锁按钮
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			if(ScriptLib.myplayer.getPlayerPro(playerId, 1) ==0 ){//未解锁
				// Player property 1 is read as the unlock flag and property 2 as the level. The
				// screen refreshes only when lockActor reports success.
				if(ScriptLib.lockActor(playerId, SaveData.openLevelIndex+1+1, 21)){
					updateActor(playerId, 1);
				}
			}else{//已解锁，升级
				int curlevel = ScriptLib.myplayer.getPlayerPro(playerId, 2);
				if(curlevel>=5){
					
					AppActivity.setMessage("已满级！", true);
				}else{
					// A stored level of 0 counts as level 1, so a successful upgrade from it shows
					// level 2.
					if(curlevel<=0) curlevel = 1;
					if(ScriptLib.upGradeActor(playerId, SaveData.openLevelIndex+1+1, 21)){
						updateActor(playerId, curlevel+1);
					}
				}
			}
			break;
		case 3://选择左边人物
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			changePlayer(-1);
			break;
		case 4://选择右边人物
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			changePlayer(1);
			break;
		case 5:
			SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
			break;
		case 6:
			SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
			break;
		case 7:
			SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
			break;
		default:
			break;
		}
	}

	
	
	public void paint(SpriteBatch sb,float offsetX,float offsetY){
		logic_pointEvent();
		logic_initcompani();
		super.paint(sb, offsetX, offsetY);
		// The finger hint is drawn only while this form is the current form, so it does not show
		// when another form is opened on top.
		if(fingerani != null && UIManager.getNowForm().id == id) fingerani.Paint(sb);
	}
	
	/**
	 * 处理点击事件
	 */
	private void logic_pointEvent(){
		if(pointCode==-1) return;
		if(!couldPoint || !messageformani.outAniOver()) return;
		if(pointCode == 1){
			UIManager.closeForm(id);
			// Reopens GameStreng with the level and select flag that recvParams received.
			if(levelid!=-1){
				UIManager.openForm("GameStreng", "gamestreng", levelid,openselect);
			}
		}
		// Clearing the code lets pointEvent accept input again.
		pointCode=-1;
	}
	
	/**
	 *处理控件动画
	 */
	private void logic_initcompani(){
		if(messageformani.inAniOver()){
			
		}
	}
	
	
	
	
	private void changePlayer(int p){
		playerId += p;
		// Wraps around the three characters: from 2, +1 gives 0; from 0, -1 gives 2.
		if(playerId >= 3) playerId = 0;
		if(playerId < 0) playerId = 2;
		
		updateActor(playerId, ScriptLib.myplayer.getPlayerPro(playerId, 2));
		
		if(playerId == 0){
			SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
		}else if(playerId == 1){
			SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
		}else if(playerId == 2){
			SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
		}
	}
	
	public void updateActor(int playerId1,int limit){
		// Updates for a character other than the shown one are ignored, so they leave the screen
		// as it is.
		if(playerId1 != playerId) return;
		
		for(int i=0;i<3;i++){
			// The shown character is moved to actorXY[0][0] and made visible; the others are
			// parked at actorXY[2][0] and hidden, each keeping its own y.
			if(i == playerId ) {
				comp_actor[i].setPosition(actorXY[0][0], actorXY[i][1]);
				comp_actor[i].setValid(true);
			}
			else {
				comp_actor[i].setPosition(actorXY[2][0], actorXY[i][1]);
				comp_actor[i].setValid(false);
			}
		}
		for(int i=0;i<4;i++){
			if(i == 0 || i== 2){
				if (playerId  == 0) {
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",12));
				} else if (playerId == 1) {
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",24));
				} else if(playerId == 2){
					label_hao[i].setTexture(new AnimationTexture("guanqia_ready",23));
				}
			}
			if(i < 2){
				((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 0);
			}else{
				((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 1);
			}
		}
		
		((AnimationTexture) texture).setPlayMode((byte) 4, (short) playerId);
		
		// The form's own animation frame has just been set to playerId. A level of 0 is displayed
		// as 1, and the tables are indexed by level - 1.
		int curlevel = limit;
		
		if(curlevel == 0){
			curlevel = 1;
		}
		
		// Pads to two digits; for example, 3 becomes "03".
		if(curlevel < 10){
			((TextTexture) comp_actor1_lv_num.texture).setText(0+ ""+curlevel);
		}else{
			((TextTexture) comp_actor1_lv_num.texture).setText(curlevel+ "");
		}
		((TextTexture) comp_actor1_col_num.texture).setText((_Constant.player_func[playerId1][curlevel-1][0])+"");
		// The unit label is placed 20 px per digit after the number; a value of 150 has three
		// digits, so the label sits 60 px right of the number's x.
		label_hao[1].setPosition(comp_actor1_col_num.x+(""+_Constant.player_func[playerId1][curlevel-1][0]).length()*20, label_hao[1].y);
		((TextTexture) comp_actor1_score_num.texture).setText((_Constant.player_func[playerId1][curlevel-1][1]*1)+"");
		label_hao[0].setPosition(comp_actor1_score_num.x+(""+_Constant.player_func[playerId1][curlevel-1][1]*1).length()*20, label_hao[0].y);
		
		fingerani.setShow(true);
		
		// At level 5 or above, the max badge replaces the cost and the finger hint is hidden. The
		// method returns before the next-level rows are set, so those rows keep their previous
		// content.
		if(curlevel>=5){//已达满级
			((AnimationTexture) comp_actor_up.texture).setAction((short)33);
			comp_actor_pro2.setValid(false);
			comp_needcrytal.setValid(false);
			comp_actor_max.setValid(true);
			((AnimationTexture)comp_actor_max.texture).setPlayMode((byte) 4, (short) 1);
			fingerani.setShow(false);
			return;
		}
		
		// Unlocked characters show the upgrade cost from column 2 of the current level's row;
		// locked characters show the unlock price from player_locked.
		if(ScriptLib.myplayer.getPlayerPro(playerId, 1)==1){//已解锁
			comp_actor_pro2.setValid(true);
			((AnimationTexture) comp_actor_up.texture).setAction((short)31);
			((TextTexture) comp_needcrytal.texture).setText((_Constant.player_func[playerId1][curlevel-1][2])+"");
			((AnimationTexture) comp_actor_pro2.texture).setPlayMode((byte) 4, (short) 0);
		}else{//未解锁
			comp_actor_pro2.setValid(true);
			((AnimationTexture) comp_actor_up.texture).setAction((short)32);
			((TextTexture) comp_needcrytal.texture).setText(""+(_Constant.player_locked[playerId]));
		}
		comp_actor_pro2.setTexture(new AnimationTexture("guanqia_ready", 13+playerId));
		((AnimationTexture) comp_actor_pro2.texture).setPlayMode((byte) 4, (short) 0);
		comp_actor_max.setValid(false);
		comp_needcrytal.setValid(true);
		
		// The next-level preview reads row curlevel, which is level + 1. The padding threshold is
		// 9 because the number shown is curlevel + 1; for example, curlevel 4 shows "05".
		if(curlevel < 9){
			((TextTexture) comp_actor2_lv_num.texture).setText(0+ ""+(curlevel+1));
		}else{
			((TextTexture) comp_actor2_lv_num.texture).setText((curlevel+1)+ "");
		}
		((TextTexture) comp_actor2_col_num.texture).setText((_Constant.player_func[playerId1][curlevel+1-1][0])+"");
		// Digits here count as 17 px wide. Each arrow follows the right edge of its label, with 5
		// px extra for the score arrow.
		float xx = (""+_Constant.player_func[playerId1][curlevel+1-1][0]).length()*17;
		label_hao[3].setPosition(comp_actor2_col_num.x+xx, label_hao[3].y);
		comp_actor2_col_up.setPosition(label_hao[3].x+label_hao[3].width, comp_actor2_col_up.y);
		((TextTexture) comp_actor2_score_num.texture).setText((_Constant.player_func[playerId1][curlevel+1-1][1]*1)+"");
		float xx1 = (""+_Constant.player_func[playerId1][curlevel+1-1][1]*1).length()*17;
		label_hao[2].setPosition(xx1+comp_actor2_score_num.x, label_hao[2].y);
		comp_actor2_score_up.setPosition(label_hao[2].x+label_hao[2].width+5, comp_actor2_score_up.y);
	}
	
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Raw touch coordinates are scaled by the HlgeHelper factors before swipe detection; the
		// base class still receives the raw coordinates.
		upPointActor((int) (x * HlgeHelper.scalex), (int) (y * HlgeHelper.scaley));
		return super.touchUp(x, y, pointer, button);
	}
	
	public boolean touchDown(int x, int y, int pointer, int button) {
		setPointActor((int) (x * HlgeHelper.scalex), (int) (y * HlgeHelper.scaley));
		return super.touchDown(x, y, pointer, button);
	}
	
	public boolean touchDragged(int x, int y, int pointer){
		// Only a drag that follows a recorded touchDown counts; returning false leaves the event
		// unhandled.
		if(pointactor) pointactormove = true;
		return false;
	}
	
	private void setPointActor(int x, int y){
		// A new swipe does not start while one is being tracked or while a slide is running.
		if(pointactor || actormove) return;
		pointactor = true;
		curpoint.set(x, y);
		pointtime = System.currentTimeMillis();
	}
	
	private void upPointActor(int x, int y){
		// A swipe counts when the touch was dragged or no slide is running. Its duration is
		// computed in whole seconds and must be under 2.
		if(pointactormove || !actormove){
			float time = (System.currentTimeMillis()-pointtime)/1000;
			if(time < 2){
				// A move of more than 50 scaled pixels to the right brings in the previous
				// character through moveActor(0); a move of more than 50 to the left brings in the
				// next one; smaller moves do nothing.
				if(x-curpoint.x>50){
					moveActor(0);
				}else if(x-curpoint.x < -50){
					moveActor(1);
				}
			}
		}
		// Tracking state is reset on every touchUp, whether or not a swipe fired.
		pointactormove = false;
		pointactor = false;
		pointtime = 0;
	}
	
	/**
	 * dir = 0 表示 从左到右   dir = 1 表示从右到左
	 */
	private void moveActor(int dir){
		// actormove stays true until the outgoing character's tween callback runs, and it blocks
		// new swipes and pointEvent in the meantime.
		if(actormove) return;
		actormove = true;
		if(dir ==0 ){
			pointActorIndex = playerId-1;
		}else{
			pointActorIndex = playerId+1;
		}
		// The neighbour index wraps the same way as in changePlayer; for example, playerId 0 with
		// dir 0 gives 2.
		if(pointActorIndex >= 3) pointActorIndex = 0;
		if(pointActorIndex < 0) pointActorIndex = 2;
		
		comp_actor[pointActorIndex].setValid(true);
		if(dir == 1){
			// Right to left: the incoming character starts at actorXY[1][0], and the outgoing one
			// moves a screen width left of the main x. Both tweens take 0.5 s.
			comp_actor[pointActorIndex].setPosition(actorXY[1][0], actorXY[pointActorIndex][1]);
			TranslateSkill.addListener(comp_actor[pointActorIndex], actorXY[0][0], actorXY[pointActorIndex][1], 0.5f);
			TranslateSkill.addListener(comp_actor[playerId], actorXY[0][0]-HlgeConfig.CONF_SCREEN_WIDTH, actorXY[playerId][1], 0.5f).setCallback(new TweenCallback() {
				
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					// changePlayer then calls updateActor, which resets every position and
					// visibility, so the final layout comes from there rather than from the
					// tweens.
					actormove = false;
					changePlayer(1);
				}
			});
			
			
		}else{
			// Left to right: the incoming character starts a screen width left of the main x, and
			// the outgoing one moves to actorXY[1][0].
			comp_actor[pointActorIndex].setPosition(actorXY[0][0]-HlgeConfig.CONF_SCREEN_WIDTH, actorXY[pointActorIndex][1]);
			TranslateSkill.addListener(comp_actor[pointActorIndex], actorXY[0][0], actorXY[pointActorIndex][1], 0.5f);
			TranslateSkill.addListener(comp_actor[playerId], actorXY[1][0], actorXY[playerId][1], 0.5f).setCallback(new TweenCallback() {
				
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					actormove = false;
					changePlayer(-1);
				}
			});
			
		}
		
		
	}
	
	public void dispose() {
		super.dispose();
		if(fingerani != null) {
			fingerani.dispose();
			fingerani = null;
		}
		// Clears the shared ScriptLib reference so that it no longer points at the disposed form.
		if(ScriptLib.actorstreng != null) ScriptLib.actorstreng=null;
	}
}
