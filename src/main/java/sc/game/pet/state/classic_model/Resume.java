/*
 * A menu form showing an animated Spine character, with choices to close, to start the game in two
 * modes and to open the leaderboard. pointEvent stores the chosen code and starts the exit
 * animation. paint then calls logic_pointEvent, which waits for the animation to end, performs the
 * action and clears ScriptLib.resumeform. Codes 3 and 4 differ only in the ScriptLib.isResumeGame
 * value handed to the game loader.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Resume extends Form {
	private Component label_actor;
	private MessageFormAni messageformani;
	private int pointCode = -1;
	private boolean couldPoint;
	public Resume(Component owner) {
		super(owner);
	}
	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}
	boolean resume;
	public void initComp() {
		label_actor = findByName("label_actor");
		label_actor.setTexture(new SpineTexture("15"));
		((SpineTexture) label_actor.texture).setAction(0, true);
		label_actor.setScale(0.9f, 0.9f);
	}
	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 3);
	}
	@Override
	public boolean keyDown(int keyCode) {
		if(keyCode == Keys.BACK){
			 pointEvent(1); 
			}
		return false;
	}
	public void pointEvent(int Code) {
		// While a code is pending, further input is ignored. Unknown codes are reset to -1 right
		// away, so they leave nothing pending, but they still play the sound.
		if(pointCode != -1){
			
		}else
		if(couldPoint && messageformani.inAniOver()){
			pointCode = Code;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			switch(pointCode){
			case 1:
				messageformani.outAni(3);
				break;
			case 3:
				ScriptLib.isResumeGame = false;
				messageformani.outAni(3);
				break;	
			case 4:
				ScriptLib.isResumeGame = true;
				messageformani.outAni(3);
				break;	
			case 12:
				messageformani.outAni(3);
				break;
			default:
				pointCode = -1;
				break;
				}
		}
	}
	@Override
	public void paint(SpriteBatch batch, float offsetx, float offsety) {
		logic_pointEvent();
		super.paint(batch, offsetx, offsety);
	}
	private void logic_pointEvent(){
		if(pointCode == -1)return;
		 if(!couldPoint)return;
		 if(!messageformani.outAniOver())return;
		 switch(pointCode){
		 case 1:
			 UIManager.closeForm(this.id);
				if(ScriptLib.resumeform != null)ScriptLib.resumeform = null;
		 break;
		 case 12:
				UIManager.closeForm(this.id);
				// Without a nickname, the GamePerson form opens with style 3 in place of the
				// leaderboard. PlayerRank receives 0 as its backStyle, so closing it reopens this
				// form.
				if(!PersonalData.isInitPerson()){//未输入昵称
				ScriptLib.gamePersonStyle = 3;
				UIManager.openForm("GamePerson", "gameperson", ScriptLib.gamePersonStyle);
			 }else
				 UIManager.openForm("PlayerRank", "playerrank",0);
				if(ScriptLib.resumeform != null)ScriptLib.resumeform = null;
		 break;	 
		 case 3:
		 case 4:
			UIManager.closeForm(this.id);
			// The first time the game starts with music off, the Music form is shown and the game
			// is not started. isShowMusic stops this from repeating, so the next choice of 3 or 4
			// goes on to load the game.
			if (!ScriptLib.isShowMusic && !SoundManager.musicOn) {
				UIManager.openForm("Music", "music", false, 1);
				ScriptLib.isShowMusic = true;
			} else {
				 SoundManager.playSound(LauncherListener.EFF_START, false);
				 HlgeHelper.tweenManager.killAll();
				 UIManager.closeForm(this.id);
				 // ScriptLib.isneedload chooses between loading GameForm directly and loading
				 // through GameLoad with mode 3. Both receive isResumeGame.
				 if(!ScriptLib.isneedload){//无chache直接加载
					 UIManager.loading("GameForm","gameform",true,ScriptLib.isResumeGame);
				 }else{
					 UIManager.loading("GameLoad", "loading", true,3,ScriptLib.isResumeGame);
				 }
			}
				if(ScriptLib.resumeform != null)ScriptLib.resumeform = null;
		 break;
		 }
		 pointCode = -1;
	}
	public void init() {
	}
	@Override
	public void recvParams(Object... param) {
	}
}
