/*
 * Shows a network-failure message that closes itself after about 1000 paint calls, on BACK, or
 * when setUnShow is called. Closing follows the two-step pattern: pointEvent(2) starts the exit
 * animation, and logic_pointEvent closes the form once that animation ends.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class InterTitle extends Form {
	private int pointCode = -1, showtime;
	private boolean couldPoint, show;
	private Component inter_link, inter_link1;
	private MessageFormAni messageformani;

	public InterTitle(Component component) {
		super(component);
	}

	protected void initialize() {
		initComp();
		initAni();
		init();
	}

	public void initComp() {
		inter_link = findByName("inter_link");
		inter_link1 = findByName("inter_link1");
	}

	public void init() {
		inter_link.setTexture(new TextTexture(ScriptLib
				.setString("网络连接失败", 0, 32, 0, 0, "center",
						ScriptLib.COLOR_BLACK_)));
		inter_link1
				.setTexture(new TextTexture(ScriptLib.setString("请检查您的网络连接情况！",
						0, 32, 0, 0, "center", ScriptLib.COLOR_BLACK_)));
		// show lets logic_showtime try the automatic close only once.
		show = true;
	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 2);
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK)
			pointEvent(2);
		// Unlike the other dialogs, this passes the key on to the superclass.
		return super.keyDown(keycode);
	}

	/** 关闭 */
	public void pointEvent(int code) {
		// Ignores input while a close is pending or before the entry animation has finished.
		if (pointCode != -1 || !couldPoint || !messageformani.inAniOver())
			return;
		if (code == 2) {
			this.pointCode = code;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			messageformani.outAni(2);// 关闭对话框
		}
	}

	@Override
	public void paint(SpriteBatch ejo, float parentAlpha, float TimeDelta) {
		logic_pointEvent();
		logic_showtime();
		super.paint(ejo, parentAlpha, TimeDelta);
	}

	/** 点击事件 */
	private void logic_pointEvent() {
		if (pointCode == -1 || !couldPoint || !messageformani.outAniOver())
			return;
		if (pointCode == 2)
			UIManager.closeForm(id);
		pointCode = -1;
	}

	public void setUnShow() {
		// Moves the counter straight to its limit, so the next paint attempts the close.
		showtime = 1000;
	}

	/** 启动隐藏 */
	private void logic_showtime() {
		// Counts paint calls, not elapsed time; the automatic close is attempted when the count
		// reaches 1000.
		if (showtime < 1000) {
			showtime++;
			return;
		}
		if (show) {
			show = false;
			pointEvent(2);
		}
	}

	public void recvParams(Object... obj) {

	}

}
