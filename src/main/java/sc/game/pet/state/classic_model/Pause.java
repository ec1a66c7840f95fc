/*
 * Pause dialog that lets the player resume, quit the current match or toggle music. On open, the
 * music icon frame matches SoundManager.musicOn. pointEvent takes a click only after the entry
 * animation. Resume and quit store a code and start the exit animation. logic_pointEvent, run each
 * paint, performs the stored action once that animation ends. The music toggle acts immediately
 * and leaves the dialog open.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.SendLog;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Pause extends Form {
	private Component comp_music;
	private int pointCode = -1;
	private MessageFormAni messageformani;
	private boolean couldPoint;

	public Pause(Component c) {
		super(c);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}

	@Override
	public void recvParams(Object... arg0) {

	}

	public void initComp() {
		comp_music = findByName("music");
		// Frame 0 marks music on and frame 1 marks it off.
		if (SoundManager.musicOn) {
			((AnimationTexture) comp_music.texture).setPlayMode(
					(byte) 4, (short) 0);
		} else {
			((AnimationTexture) comp_music.texture).setPlayMode(
					(byte) 4, (short) 1);
		}
	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(Pause.this, 1);
	}

	public void init() {

	}

	@Override
	public boolean keyDown(int keyCode) {
		// back key
		if (keyCode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}

	public void pointEvent(int code) {
		if (pointCode == -1) {
			if (couldPoint && messageformani.inAniOver()) {
				// The select sound plays for every accepted click, including unknown codes.
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				switch (code) {
				case 1:
				case 4:
					// Music resumes immediately, before the exit animation.
					SoundManager.resumeMusic();
					pointCode = code;
					messageformani.outAni(0);

					break;
				case 3:
					pointCode = code;
					messageformani.outAni(0);
					break;
				// Does not set pointCode, so the dialog stays open and accepts further clicks.
				case 12:
					// 音乐开关
					if (SoundManager.musicOn) {
						// Turning music off also clears soundOn; turning it on sets both flags and
						// passes soundOn to setSoundOn.
						SoundManager.pauseMusic();
						SoundManager.soundOn = false;
						SoundManager.musicOn = false;
					} else {
						SoundManager.soundOn = true;
						SoundManager.musicOn = true;
						SoundManager.setSoundOn(SoundManager.soundOn);
					}
					if (SoundManager.musicOn) {
						// Music restarts from the main background track, and the icon frame is
						// updated to match.
						SoundManager
								.playMusic(LauncherListener.MAIN_BACK, true);
						((AnimationTexture) comp_music.texture).setPlayMode(
								(byte) 4, (short) 0);
					} else {
						((AnimationTexture) comp_music.texture).setPlayMode(
								(byte) 4, (short) 1);
					}
					break;
				default:
					pointCode = -1;
					break;
				}
			}
		}
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		logic_pointEvent();
		super.paint(g, x, y);
	}

	// 触发点击事件
	private void logic_pointEvent() {
		if (pointCode != -1) {
			if (couldPoint && messageformani.outAniOver()) {
				switch (pointCode) {
				case 3:// 返回
					UIManager.closeForm(id);
					// In pattern 0, tweens are stopped and the game is saved, a settle log is
					// sent, and then loading goes to Main or GameLoad depending on isneedload.
					// Pattern 2 opens the PK result form, and any other pattern opens the rank
					// result form.
					if (ScriptLib.gamePatten == 0) {
						HlgeHelper.tweenManager.killAll();
						ScriptLib.gameForm.save();
						/** 发送战报 **/
						SendLog.addSettleLog(2, ScriptLib.gameForm.score,
								ScriptLib.gameForm.stage,
								ScriptLib.reliveTime, ScriptLib.propuse,
								ScriptLib.myplayer.propList, 0, 0);
						if (!ScriptLib.isneedload) {
							UIManager.loading("Main", "main", true, false);
						} else {
							UIManager.loading("GameLoad", "loading", true, 0,
									false);
						}

					} else if (ScriptLib.gamePatten == 2) {
						UIManager.openForm("Fight_PK_Over", "fight_pk_over");
					} else {
						UIManager.openForm("Fight_Rank_Over",
								"fight_rank_over");
					}
					if (ScriptLib.pause != null) {
						// Clears the shared reference to this dialog.
						ScriptLib.pause = null;
					}
					break;
				case 1:// 返回
				case 4:// 返回
					UIManager.closeForm(id);
					if (ScriptLib.pause != null) {
						ScriptLib.pause = null;
					}
					break;
				}
				// Reset after any stored code is handled, so later clicks are accepted.
				pointCode = -1;
			}
		}
	}

}
