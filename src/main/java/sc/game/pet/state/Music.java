/*
 * Shows a small prompt form that asks the player to turn music on before entering a mode, or, when
 * back is set, asks whether to return to the main screen while offering a music toggle. recvParams
 * must receive the flags first, since initComp reads them. Taps go through pointEvent, which
 * accepts one action at a time after the entry animation ends and either toggles music at once or
 * starts the exit animation. logic_pointEvent runs from each paint and performs the recorded
 * navigation once the exit animation finishes. patten picks the destination: 1 game form, 2 game
 * select, 3 person setup or fight.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Music extends Form {
	private Component music_word;
	/**
	 * Destination selector read from param[1]; logic_pointEvent handles 1, 2 and 3.
	 */
	private int patten;
	/**
	 * True for the return-home prompt, false for the enable-music prompt.
	 */
	private boolean back;
	private Component comp_music;
	private boolean couldPoint;
	private MessageFormAni messageformani;
	public Music(Component comp) {
		super(comp);
	}
	/**
	 * -1 means no action is pending; otherwise it holds the code waiting for the exit animation.
	 */
	private int pointCode = -1;//阻塞pointEvent
	
	@Override
	public void recvParams(Object... param) {
		// Values are parsed via String.valueOf, so strings or boxed values work; a missing param
		// leaves false or 0.
		if (param.length > 0)
			back = Boolean.parseBoolean(String.valueOf(param[0]));
		if (param.length > 1)
			patten = Integer.valueOf(String.valueOf(param[1]));
		// Order matters: initComp depends on back being set.
		initComp();
		initAni();
		init();
	}
	
	public void initComp() {
		music_word = findByName("music_word");
		comp_music = findByName("music0");
		if(!back){
			music_word.setTexture(new TextTexture(ScriptLib.setString("开启音乐可以获得更好的游戏体验！", 0, 32, 0,0, "center", ScriptLib.COLOR_BLACK_)));
			// The music toggle is disabled in the enable-music prompt.
			comp_music.setValid(false);
		}else{
			music_word.setTexture(new TextTexture(ScriptLib.setString("是否返回首页？", 0, 32, 0, 0, "center", ScriptLib.COLOR_BLACK_)));
			// Frame 0 shows music on and frame 1 off; the toggle in pointEvent uses the same
			// mapping.
			if (SoundManager.musicOn) {
				((AnimationTexture) comp_music.texture).setPlayMode(
						(byte) 4, (short) 0);
			} else {
				((AnimationTexture) comp_music.texture).setPlayMode(
						(byte) 4, (short) 1);
			}
		}
	}
	
	public void initAni(){
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this,2);
	}
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// The back key acts as code 1, which only closes the form.
			pointEvent(1);
		}
		return false;
	}
	public void pointEvent(int code) {
		// Ignores input while an action is pending or the entry animation is still running.
		if(this.pointCode!=-1||!couldPoint|| !messageformani.inAniOver())
			return ;
		this.pointCode=code;
		SoundManager.playSound(LauncherListener.EFF_SELECT, false);
		switch (code){
		case 12:{
			// The toggle acts immediately and resets pointCode, so no deferred action runs and
			// further taps are accepted.
			this.pointCode=-1;
			if (SoundManager.musicOn) {
				// Turning off mutes both music and sound effects; turning on re-enables both.
				SoundManager.pauseMusic();
				SoundManager.soundOn = false;// 音效关
				SoundManager.musicOn = false;// 音乐关
			} else {
				SoundManager.soundOn = true;// 音效开
				SoundManager.setSoundOn(SoundManager.soundOn);
				SoundManager.musicOn = true;// 音乐开
			}
			if (SoundManager.musicOn) {
				SoundManager.playMusic(LauncherListener.S_GAME, true);
				((AnimationTexture)comp_music.texture).setPlayMode((byte) 4, (short) 0);
			} else {
				((AnimationTexture)comp_music.texture).setPlayMode((byte) 4, (short) 1);
			}
		}break;
		case 3:
			messageformani.outAni(3);
		break;
		case 4:{
			if(back){
				messageformani.outAni(3);
			}else{
				// Confirming switches sound and music on, plays the main background track only for
				// patten 3, and saves the settings before the exit animation.
				SoundManager.soundOn=true;
				SoundManager.setSoundOn(SoundManager.soundOn);
				SoundManager.musicOn=true;
				if(patten==3)
					SoundManager.playMusic(LauncherListener.MAIN_BACK, true);
				SoundManager.setMusicOn(SoundManager.musicOn);
				LocalDB.serialize();
				messageformani.outAni(3);
			}
		}break;
		case 1:
			messageformani.outAni(3);
		break;
		default:
			this.pointCode = -1;
		break;
		}
	}
	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		// Checked every frame before drawing, so the deferred action runs on the first frame after
		// the exit animation ends.
		logic_pointEvent();
		super.paint(batch, x, y);
	}
	private void logic_pointEvent() {
		//在pointEvent中 且 pointCode为只读状态
		if (this.pointCode==-1 || !this.couldPoint || !messageformani.outAniOver())
			return ;
		switch (this.pointCode) {
		case 1:
			UIManager.closeForm(this.id);
			break;
		case 3:{
			UIManager.closeForm(this.id);
			pointCode=-1;
			// In back mode code 3 only closes the form.
			if(back){
			}else{
				if(patten==1){
					HlgeHelper.tweenManager.killAll();
					SoundManager.playSound(LauncherListener.EFF_START, false);
					UIManager.closeForm(this.id);
					// isneedload chooses loading through GameLoad with a mode number instead of
					// opening the target directly; ScriptLib.isResumeGame is forwarded either way.
					if(!ScriptLib.isneedload){
						UIManager.loading("GameForm","gameform", true, (Object)ScriptLib.isResumeGame);
					}else{
						UIManager.loading("GameLoad", "loading", true, 3,(Object)ScriptLib.isResumeGame);
					}
				}else if(patten==2){
					UIManager.closeForm(this.id);
					if(!ScriptLib.isneedload)
						UIManager.loading("GameSelect", "gameselect", true,false);
					else UIManager.loading("GameLoad","loading",true,1);
				}else if(patten==3)
				{
					// Mode 3 needs SeiverData.isCP, otherwise a message is shown; a person that is
					// not yet set up opens person setup with style 0 instead of the fight form.
					if (SeiverData.isCP)
					{
						if (!PersonalData.isInitPerson())
						{
							ScriptLib.gamePersonStyle=0;
							UIManager.openForm("GamePerson","gameperson",ScriptLib.gamePersonStyle);
						}
						else
						{
							UIManager.openForm("GameFight","gamefight");
						}
					}
					else
					{
						AppActivity.setMessage("此模式即将开启!",true);
					}
				}
			}
		}break;
		case 4:{
			// In back mode confirming returns to Main, or goes through GameLoad when loading is
			// needed.
			if (back) {
				UIManager.closeForm(this.id);
				if(!ScriptLib.isneedload)
					UIManager.loading("Main", "main",true,false);
				else
				UIManager.loading("GameLoad", "loading", true);
				pointCode=-1;
				return;
			}
			// Outside back mode, code 4 routes by patten the same way as code 3.
			UIManager.closeForm(this.id);
			if(patten==1){
				HlgeHelper.tweenManager.killAll();
				SoundManager.playSound(LauncherListener.EFF_START, false);
				UIManager.closeForm(this.id);
				if(!ScriptLib.isneedload){
					UIManager.loading("GameForm","gameform", true, (Object)ScriptLib.isResumeGame);
				}else{
					UIManager.loading("GameLoad","loading",true,3,(Object)ScriptLib.isResumeGame);
				}
			}else if(patten==2){
				UIManager.closeForm(this.id);
				if(!ScriptLib.isneedload)
					UIManager.loading("GameSelect","gameselect", true,false);
				else UIManager.loading("GameLoad","loading",true,1);
			}else if(patten==3){
				if (SeiverData.isCP)
				{
					if(!PersonalData.isInitPerson()){
						ScriptLib.gamePersonStyle=0;
						UIManager.openForm("GamePerson","gameperson",ScriptLib.gamePersonStyle);
					}
					else
					{
						UIManager.openForm("GameFight", "gamefight");
					}
				}
				else
				{
					AppActivity.setMessage("此模式即将开启!",true);
				}
			}
			
		}break;
		default:
			break;
		}
		// Clears the pending action after it runs, letting pointEvent accept input again.
		this.pointCode = -1;
	}
	
	@Override
	protected void initialize() {
	}
	public void init(){
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Clears the static ScriptLib reference to the closed form.
		if (ScriptLib.music != null)
			ScriptLib.music = null;
	}
}
