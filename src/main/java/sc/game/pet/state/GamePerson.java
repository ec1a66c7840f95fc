/*
 * Lets the player rename themselves and open a head picker, showing the current name, a hint and a
 * blinking text caret. pointEvent handles the close, submit and change-head codes once the
 * entrance animation has finished. Submitting checks the text and calls upName, which calls
 * SeiverData.updateNickName on a background thread. On success the name is saved locally, the exit
 * animation plays and upnamesuccess is set; logic_upname then closes the form and opens one chosen
 * by ScriptLib.gamePersonStyle. Closing without renaming goes through logic_pointEvent, which
 * reopens only the resume or ranking forms.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.TextBox;
import sc.lib.ui.UIManager;

public class GamePerson extends Form {
	private boolean couldPoint;
	/**
	 * Holds this form for the anonymous thread in upName, which compares its id with the current
	 * form's.
	 */
	private GamePerson gameperson;
	private int pointCode = -1;
	private MessageFormAni messageformani;
	private String name = null;
	public Component personHead;
	private Component person_head_text, person_name_text;
	private Component personName;

	/**
	 * Blinking caret that paintBiao draws after the name text.
	 */
	private Component biao = new Component(null);
	private boolean biaoshow;
	private double biao_time;

	private boolean isNameNull = false;
	/**
	 * Time of the last empty-name message; because it starts at 0, the first message shows
	 * immediately.
	 */
	private double namenulltime;
	private boolean upname = false;
	/**
	 * Set by the background thread after a successful rename; it blocks further input and triggers
	 * logic_upname.
	 */
	private boolean upnamesuccess;

	public GamePerson(Component parent) {
		super(parent);
	}

	@Override
	public void recvParams(Object... params) {

	}

	@Override
	protected void initialize() {
		gameperson = this;
		initComp();
		initAni();
		init();
	}

	public void init() {
	}

	public void initComp() {
		// Loads the stored name first if none is held in memory, so the text box and hint below
		// have a value.
		if (PersonalData.personName == null
				|| PersonalData.personName.length() < 1
				|| PersonalData.personName.equals(""))
			PersonalData.getUserName();
		personHead = this.findByName("person_changehead");
		personName = this.findByName("person_name");
		((AnimationTexture) personHead.texture).setPlayMode(
				(byte) 4, (short) PersonalData.headAction);
		personName.setTexture(new TextTexture(ScriptLib.setString(
				PersonalData.personName, 0, 30, 0, 0, "left", "#ff804000")));
		person_name_text = this.findByName("person_name_text");
		person_head_text = this.findByName("person_head_text");
		person_name_text.setTexture(new TextTexture(ScriptLib.setString(
				"请赐名：", 0, 28, 0, 0, "left", "#ff804000")));
		person_head_text.setTexture(new TextTexture(ScriptLib.setString(
				"点击可更换头像", 0, 28, 0, 0, "center", "#ff804000")));
		((TextBox) personName).setMaxLen(5, true);
		((TextBox) personName).setHint(PersonalData.personName);
		isNameNull = false;

		biao.setTexture(new TextTexture(ScriptLib.setString("|", 0, 28, 0, 0,
				"left", "#ff804000")));
	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Keys.BACK) {
			this.pointEvent(1);
		}
		return false;
	}

	public void pointEvent(int code) {
		if (pointCode == -1) {
			// All input stops once a rename has succeeded.
			if (couldPoint && messageformani.inAniOver() && !upnamesuccess) {
				switch (code) {
				case 1:
					pointCode = code;
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					messageformani.outAni(0);
					break;
				case 2:
					// A rename request is already running, so repeated taps are ignored.
					if (upname) {
						return;
					}
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					if (personName != null
							&& ((TextBox) personName).getText() != null)
						name = ((TextBox) personName).getText();
					// name stays null if the text box has none; that counts as an empty name.
					if (name == null || name.length() <= 0) {
						// 空名字提示最多每5秒一次
						double time = System.currentTimeMillis();
						// Seconds are truncated before the check, so messages appear at least 6
						// whole seconds apart; e.g. 5.9 s after the last one truncates to 5 and is
						// suppressed.
						if (((int) ((time - namenulltime) / 1000)) > 5) {
							namenulltime = time;
							AppActivity.setMessage("名字不能为空", true);
						}
						upname = false;
						return;
					}
					// Case 2 leaves pointCode at -1, because the close after a rename is driven by
					// upnamesuccess instead.
					upName();
					break;
				case 3:
					SoundManager.playSound(LauncherListener.EFF_SELECT, false);
					UIManager.openForm("PersonHead", "personhead");
					isNameNull = false;
					break;
				default:
					pointCode = -1;
					break;
				}
			}
		}
	}

	@Override
	public void paint(SpriteBatch batch, float parentX, float parentY) {
		logic_pointEvent();
		logic_upname();
		super.paint(batch, parentX, parentY);
		paintBiao(batch);
	}

	private void logic_pointEvent() {
		if (pointCode != -1) {
			if (couldPoint) {
				if (messageformani.outAniOver()) {
					switch (pointCode) {
					case 1:
						UIManager.closeForm(this.id);
						if (ScriptLib.gamePersonStyle == 3)
							UIManager.openForm("Resume", "resume", 0);
						else if (ScriptLib.gamePersonStyle == 4)
							UIManager.openForm("PlayerRank", "playerrank", 1);
						break;
					}
					pointCode = -1;
				}
			}
		}
	}

	public void upName() {
		// Set before the thread starts, so a second tap cannot start another request.
		upname = true;
		new Thread() {
			@Override
			public void run() {
				boolean isSuccess = SeiverData.updateNickName(name);
				if (isSuccess) {
					// If the player has left this form in the meantime, nothing is saved and
					// upname stays true.
					if (UIManager.getNowForm() == null
							|| UIManager.getNowForm().id != gameperson.id) {
						return;
					}
					PersonalData.personName = name;
					PersonalData.saveInitPerson();
					// Its tweens start on the GL thread: the tween engine is not thread-safe.
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							messageformani.outAni(0);
						}
					});
					// These flags are written on the worker thread and read by the render loop in
					// pointEvent and logic_upname.
					upnamesuccess = true;
					couldPoint = false;
				} else {
					// A failure lets the player submit again.
					upname = false;
				}
			}
		}.start();

	}

	private void logic_upname() {
		if (upnamesuccess) {
			// Checked each frame until the exit animation posted by upName ends, then routes by
			// gamePersonStyle 0 to 4.
			if (messageformani.outAniOver()) {
				UIManager.closeForm(this.id);
				if (ScriptLib.gamePersonStyle == 0)
					UIManager.openForm("GameFight", "gamefight");
				else if (ScriptLib.gamePersonStyle == 1)
					UIManager.openForm("GameCenter", "gamecenter");
				else if (ScriptLib.gamePersonStyle == 2)
					UIManager.openForm("PersonInformation",
							"personinformation");
				else if (ScriptLib.gamePersonStyle == 3)
					UIManager.openForm("PlayerRank", "playerrank", 0);
				else if (ScriptLib.gamePersonStyle == 4)
					UIManager.openForm("PlayerRank", "playerrank", 1);
			}
		}
	}

	private void paintBiao(SpriteBatch batch) {
		double biao_time1 = System.currentTimeMillis();
		int time = (int) ((biao_time1 - biao_time) / 1000);
		// Toggles after at least one whole second, so the caret blinks in roughly one-second
		// phases; biao_time starts at 0, so the first frame turns it on.
		if (time > 0) {
			biao_time = biao_time1;
			if (!this.biaoshow) {
				this.biaoshow = true;
			} else {
				this.biaoshow = false;
			}
		}
		if (biaoshow) {
			if (personName != null && personName.texture != null) {
				// The caret's x is the name text's measured width from getStringLen (called with
				// 28), plus a 28-pixel gap after the field's start.
				float num = ScriptLib.getStringLen(((TextTexture) personName.texture).getText(), 28);
				float gbx = this.x + personName.x+ num+28f;
				float gby = this.y + personName.y
						+ 14f;
				biao.setPosition(gbx, gby);
				biao.paint(batch, gbx, gby);
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		if (biao != null) {
			biao.dispose();
			biao = null;
		}
		if (ScriptLib.gameperson != null)
			ScriptLib.gameperson = null;
	}

}
