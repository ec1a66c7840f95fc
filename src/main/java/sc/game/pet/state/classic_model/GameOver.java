/*
 * Shows the game-over dialog, which lets the player give up or relive by spending crystals. A
 * click only records pointCode and starts the exit animation; paint performs the action once that
 * animation is over. Giving up saves the game, logs the settlement and opens GameSettle. Reliving
 * closes the dialog, charges GAME_NOMAL_RELIVE crystals, restores the running game, raises both
 * relive counters and logs the spend. With too few crystals, the payment dialog opens and this
 * form stays.
 */
package sc.game.pet.state.classic_model;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

// 游戏结束

public class GameOver extends Form {
	
    private int pointCode = -1;
	private Component overTime;

	// 继续按钮呼吸动画
	Tween tween_con;

	// 是否能够点击
	private boolean couldPoint;

	private boolean countover_buyfail;

	// 消息框动画
	private MessageFormAni messageformani;

	private Component over_word;
	public GameOver(Component compInfo) {
		super(compInfo);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}

	public void initComp() {
		// 开启特效
		SoundManager.playSound(LauncherListener.EFF_FAIL, false);
		overTime = findByName("over_time");
		// The countdown digit is set to "9" but left hidden.
		overTime.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 2, "left")));
		if (overTime != null) {
			((TextTexture) overTime.texture).setText("9");
		}
		overTime.setValid(false);
		over_word = findByName("over_word");
		over_word.setTexture(new TextTexture(ScriptLib.setString("继续挑战需要消耗5个钻石" , 0, 28, 0, 0, "center", "#ff804000")));
	}

	public void initAni() {
		// 告诉主循环可以进行点击
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, (byte) 1);
		// Kept so dispose can kill the breathing tween on the continue button.
		tween_con =PublicAni.breathAni(findByName("gameover_continue"), 0.1f);
	}

	public void init() {
	}

	@Override
	public void recvParams(Object... params) {
	}
	
	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK){
			pointEvent(1);
        } 
		return false;
	}

	public void pointEvent(int pointStyle) {
		// Input counts only after the entry animation has finished and while no other click is
		// pending; the select sound plays for every accepted style.
		if(pointCode == -1 && couldPoint && messageformani.inAniOver()){
		SoundManager.playSound(LauncherListener.EFF_SELECT, false);
		switch (pointStyle) {
		case 1: {
			messageformani.outAni((byte) 0);
			pointCode = pointStyle;
			break;
		}
		case 2:
			if(PersonalData.personCrytalNum < PaymentLib.GAME_NOMAL_RELIVE){
				ScriptLib.buyCrytalStyle = 1;
				PaymentLib.showPayment(PaymentLib.CHARGE_RELIVE , 1, 10, ScriptLib.gameForm.stage, 12);
			} else {
				pointCode = pointStyle;
				messageformani.outAni((byte) 0);
			}
			break;
		default:
			pointCode = -1;
			break;
		}
		}

	}

	@Override
	public void paint(SpriteBatch batch, float parentAlpha, float parentX) {
		logic_pointEvent();
		super.paint(batch, parentAlpha, parentX);
	}
	
	private void logic_pointEvent(){
		if(pointCode != -1 && couldPoint){
			if(messageformani.outAniOver()){
				switch (pointCode) {
				case 1:
					// The save and the settlement log read gameForm state before this form closes
					// and GameSettle opens.
					ScriptLib.gameForm.save();
					SendLog.addSettleLog(0,ScriptLib.gameForm.score, ScriptLib.gameForm.stage,ScriptLib.reliveTime,ScriptLib.propuse,ScriptLib.myplayer.propList,0,-1);
					UIManager.closeForm(id);
					UIManager.openForm("GameSettle", "gamesettle");
					break;
				case 2:
					UIManager.closeForm(id);
					relive();
					break;
				default:
					break;
				}
				pointCode = -1;
			}
		}
	}
	
	private void relive(){
		// The settle flag is written to LocalDB and serialized before the crystals are charged and
		// the game resumes.
		ScriptLib.upScore_SettleFlag = true;
		ScriptLib.showScoreRankAni = true;
		LocalDB.setBoolean("upScore_SettleFlag", ScriptLib.upScore_SettleFlag);
		LocalDB.serialize();
		PersonalData.updatePersonCrytal(-PaymentLib.GAME_NOMAL_RELIVE, null);
		ScriptLib.gameForm.relive();
		// Raises both the script-wide counter and the running game's own relive counter.
		ScriptLib.reliveTime++;
		ScriptLib.gameForm.gamerun.reliveTime++;
		String consumeHeroID = SendLog.getConsumeHeroID(1, 12, 0, ScriptLib.gameForm.stage, 0, 10);
		SendLog.addConsumeLog(12, consumeHeroID, PersonalData.personCrytalNum);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		if (tween_con != null) {
			tween_con.kill();
			tween_con = null;
		}
		if(ScriptLib.gameover!=null){
			ScriptLib.gameover = null;
		}
	}
}
