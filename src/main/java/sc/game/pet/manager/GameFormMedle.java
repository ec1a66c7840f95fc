/*
 * A form that closes with an exit animation when the back key is pressed. keyDown records a
 * pending action through pointEvent, and paint checks on each frame until the animation has
 * finished before closing the form. recvParams must run first, because it creates the animation
 * helper.
 */
package sc.game.pet.manager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.ani.MessageFormAni;
import sc.lib.base.Component;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameFormMedle extends Form {

	private int pointCode = -1;
	private MessageFormAni messageformani;
	private boolean couldPoint;

	public GameFormMedle(Component gameform) {
		super(gameform);
	}

	@Override
	public void recvParams(Object... args) {
		initComp();
		initAni();
		init();
	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
	}

	public void init() {

	}

	public void initComp() {

	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Input.Keys.BACK) {
			pointEvent(1);
		}

		return false;
	}

	public void pointEvent(int code) {
		// Ignored while an action is pending or while the entry animation is still running; codes
		// other than 1 are dropped at once.
		if (pointCode != -1 || !couldPoint || !messageformani.inAniOver()) {
			return;
		}
		pointCode = code;
		if (pointCode == 1) {
			messageformani.outAni(0);
		} else {
			pointCode = -1;
		}
	}

	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		// Runs before drawing; since pointCode starts at -1, the check returns before it touches
		// messageformani when paint comes before recvParams.
		logic_pointEvent();
		super.paint(batch, x, y);
	}

	// Runs the pending action once the out animation has finished
	private void logic_pointEvent() {
		if (pointCode == -1 || !couldPoint || !messageformani.outAniOver()) {
			return;
		}
		if (pointCode == 1) {
			UIManager.closeForm(this.id);
		}
		// Cleared after handling so the action runs only once.
		pointCode = -1;
	}

	@Override
	protected void initialize() {

	}

}
