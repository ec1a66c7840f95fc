/*
 * Shows a purchase prompt for a diamond gift pack whose contents and price come from the
 * PaymentLib.buyCrytal row at gamePaymentIndex. Taps and the back key go through pointEvent, which
 * accepts input only after the entrance animation and records the choice in pointCode. Each paint
 * runs logic_pointEvent, which acts on that choice once the exit animation has finished.
 * Cancelling may resume gameplay; buying closes the form and requests payment after a short alpha
 * tween. Looping tweens pulse the panel and the OK button while a finger animation points at the
 * button.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameMessage extends Form {

	private Component message_get, message_zen;
	private Component messageOK, message_word, message_reward;
	private boolean couldPoint, isMessageStyle_over = false;
	private int pointCode = -1;
	private MessageFormAni messageformani;
	private FingerAni fingerani;
	private int relivestyle, relivetime;
	Tween scale;

	public GameMessage(Component parent) {
		super(parent);
	}

	@Override
	public void recvParams(Object... params) {
		if (params.length > 0)

			relivestyle = Integer.valueOf(String.valueOf(params[0]));

		if (params.length > 1)

			relivetime = Integer.valueOf(String.valueOf(params[1]));
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}

	public void init() {

	}

	public void initComp() {
		messageOK = findByName("btn_messageok");
		messageOK.setScale(1f, 1f);
		message_zen = findByName("message_zen");

		messageOK.setScale(1f, 1f);
		message_word = findByName("message_word");
		// Column 0 is shown by message_get and column 1 by message_reward; their sum and column 2
		// fill the message, e.g. row {100, 20, 6} yields 120 diamonds and a price of 6.
		int crytal_total = PaymentLib.buyCrytal[PaymentLib.gamePaymentIndex][0]
				+ PaymentLib.buyCrytal[PaymentLib.gamePaymentIndex][1];
		message_word
				.setTexture(new TextTexture(ScriptLib.setString("礼包内包含"
						+ crytal_total + "个钻石！点击购买需要信息费"
						+ PaymentLib.buyCrytal[PaymentLib.gamePaymentIndex][2]
						+ "元。", 0, 24, 0, 0, "center", "#ff804000")));
		message_get = findByName("message_get");
		message_get.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"youhui_lb", 2, "left")));
		message_reward = findByName("message_reward");
		message_reward.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"youhui_lb", 4, "left")));

		((TextTexture) message_get.texture)
				.setText(Integer
						.toString(PaymentLib.buyCrytal[PaymentLib.gamePaymentIndex][0]));
		((TextTexture) message_reward.texture)
				.setText(Integer
						.toString(PaymentLib.buyCrytal[PaymentLib.gamePaymentIndex][1]));

	}

	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
		fingerani = new FingerAni(messageOK);
		fingerani.setShow(true);

		message_zen.setScale(0.98f, 0.98f);
		// Endless yoyo (repeat -1) between 0.98 and 1.02, 0.8 s each way; only this tween is kept,
		// so dispose can kill it.
		scale = Tween.to(message_zen, 1, 0.8f).target(1.02f, 1.02f)
				.repeatYoyo(-1, 0.0f).start(HlgeHelper.tweenManager);

		// The OK button alternates between a wide and a tall squash while bobbing down by 3% of
		// its height.
		messageOK.setScale(1.05f, 0.95f);
		Tween.to(messageOK, 1, 0.8f).target(0.95f, 1.05f)
				.repeatYoyo(-1, 0.0f).start(HlgeHelper.tweenManager);

		float dis = messageOK.height * 0.03f;
		Tween.to(messageOK, 0, 0.8f)
				.target(messageOK.x, messageOK.y - dis).repeatYoyo(-1, 0.0f)
				.start(HlgeHelper.tweenManager);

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
			// Input is ignored until the entrance animation has finished and while an earlier
			// choice is still pending.
			if (couldPoint && messageformani.inAniOver()) {
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				switch (code) {
				case 1:
					pointCode = code;
					messageformani.outAni(0);
					break;
				case 2:
					// When the SMS index is 3 or the payment dialog has gone, the choice is
					// recorded and the form exits; otherwise payment is requested at once and the
					// form stays open.
					if (PaymentLib.payment_SMS_Index == 3
							|| PaymentLib.paymentDialogDisappeat) {
						pointCode = code;
						PaymentLib.showCrytal = true;
						messageformani.outAni(0);
					} else {
						PaymentLib.setPaymentID(PaymentLib.gamePaymentIndex);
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
	public void paint(SpriteBatch batch, float parentX, float parentY) {
		logic_pointEvent();
		super.paint(batch, parentX, parentY);
		// The finger hint is drawn only while this form is the current form.
		if (fingerani != null && UIManager.getNowForm() != null
				&& UIManager.getNowForm().id == this.id)
			fingerani.Paint(batch);
	}

	private void logic_pointEvent() {
		if (pointCode != -1) {
			if (couldPoint) {
				if (messageformani.outAniOver()) {
					switch (pointCode) {
					case 1:
						UIManager.closeForm(this.id);
						gamemessage_cancle();
						break;
					case 2:
						UIManager.closeForm(this.id);
						PaymentLib.isPayment = true;
						// The throwaway component's alpha tween acts as a delay: payment is
						// requested only when its callback fires, after this form has closed.
						AlphaSkill.addListener(new Component(null), 1f, 0.2f)
								.setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type,
											BaseTween<?> source) {
										PaymentLib
												.setPaymentID(PaymentLib.gamePaymentIndex);
									}
								});
						break;
					}
					// Reset only after the exit animation has ended, so each choice is handled
					// once.
					pointCode = -1;
				}
			}
		}
	}

	private void gamemessage_cancle() {
		// With buying style 3, cancelling resumes the game play if one exists; the style is reset
		// to 0 in every case.
		if (ScriptLib.buyCrytalStyle == 3) {
			if (ScriptLib.gameplay != null)
				ScriptLib.gameplay.setPause(false);
		}
		ScriptLib.buyCrytalStyle = 0;
	}

	@Override
	public void dispose() {
		super.dispose();
		if (scale != null) {
			scale.kill();
			scale = null;
		}
		if (fingerani != null) {
			fingerani.dispose();
			fingerani = null;
		}

		if (ScriptLib.gamemessage != null)
			ScriptLib.gamemessage = null;

	}

}
