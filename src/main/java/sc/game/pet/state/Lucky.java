/*
 * Runs a spinning prize wheel form. Pressing spin with at least five crystals charges the player,
 * hands a weight table to the zhuanpanView2 pointer and stores the stop index in selectNum, while
 * the back key queues a close. Requests are recorded in pointCode and handled from paint, which
 * waits for the MessageFormAni exit animation before closing the form. selectMessage grants the
 * prize for selectNum through getLucky, which for most prizes starts a Spine animation. Once that
 * animation ends, paint_showgetani shows the matching showString text, which showGet animates with
 * scale, move and alpha tweens.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.script.zhuanpanView2;
import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Lucky extends Form {
	private Component label_needcrytal,lucky_ok_Btn;
	private Component  lucky_exit_Btn;
	private Component lucky_p_Btn,showword;
	private zhuanpanView2 pointer;
	/**
	 * Stays -1 until a spin returns a stop index; if startRotate returns -1, the previous value is
	 * kept.
	 */
	private int selectNum = -1;//随机停指的数字 转盘停的位置（最终结果）
	private boolean couldPoint;
	private int showGetIndex;//用于存储showString的下标
	/**
	 * Indexed by prize index 0 to 7, in the same order as the cases of getLucky and the eight
	 * weights from getProbilityLogic.
	 */
	String []showString ={
			"恭喜您，升级为钻石VIP！","恭喜您，获得1个钻石！","恭喜您，获得1个气球！",
			"恭喜您，获得3个钻石！","恭喜您，获得倒霉熊！","恭喜您，获得1个火箭！",
			"恭喜您，获得50个钻石！","恭喜您，获得1个炸弹！"};
	private MessageFormAni messageformani;
	/**
	 * While true, pointEvent ignores input and paint draws showGetAni; it is cleared when the
	 * Spine action finishes.
	 */
	private boolean showgetani;//展示获奖动画
	private Component showGetAni;
	public Lucky(Component config) {
		super(config);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}
	public void initComp() {
		lucky_ok_Btn = findByName("lucky_ok");
		lucky_exit_Btn = findByName("lucky_exit");	
		lucky_p_Btn = findByName("lucky_pan");
		// The pointer is built once and reused, so a second initComp only resets it. The rotation
		// center is half the wheel width across and 172 down.
		if (pointer == null) {
			pointer = new zhuanpanView2(lucky_p_Btn, 1.0f, -1.0f);
			pointer.degreeAdjust(0);
			pointer.setCenter(lucky_p_Btn.width / 2, 172);
		} else {
			pointer.reset();
		}
		label_needcrytal =  findByName("label_needcrytal");
		label_needcrytal.setTexture(new sc.lib.base.TextTexture(ScriptLib.setString("每次消耗5钻石", 0,
				28, 0, 0, "center","#ff804000")));
	}
	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
		showword = new Component(null);
		showGetAni = new Component(null);
		//加载骨骼动画
		showGetAni.setTexture(new SpineTexture("20"));
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// 返回键
		if (keycode == Keys.BACK) {
			// The back key takes the same path as the close button, so it is ignored while an
			// animation or spin is running. Returning false leaves the key unconsumed.
			pointEvent(1);
		}
		return false;
		
	}
	
	public void pointEvent(int code) {
		// A pending close (pointCode not -1) blocks all further input until logic_pointEvent
		// completes it.
		if (pointCode != -1 || !couldPoint) {
			return;
		}
		// Input is also refused until the entry animation is over, while the wheel turns, and
		// while a prize animation plays.
		if (messageformani == null || !messageformani.inAniOver() || pointer.isRun
				|| showgetani) {
			return;
		}
		SoundManager.playSound(LauncherListener.EFF_SELECT, false);
		switch (code) {
			case 1:
				// 关闭页面
				pointCode = code;
				// The form is not closed here; logic_pointEvent closes it from paint once the exit
				// animation ends.
				messageformani.outAni(0);
				break;
			case 2:
				if (pointer.isRun) {
					return;
				}
				// Players with fewer than 5 crystals are sent to the payment screen instead of
				// spinning.
				if (PersonalData.personCrytalNum >= 5) {
					int num = pointer.startRotate(getProbilityLogic());
					if (num != -1) {
						selectNum = num;
					}
					toast(1, selectNum);
					
					// Crystals are deducted only after startRotate has been handed the weights.
					PersonalData.updatePersonCrytal(-PaymentLib.GAME_LUCKY, null);
					SendLog.addConsumeLog(11, SendLog.getConsumeHeroID(1, 11, 0, 0, 0, 16)
							,PersonalData.personCrytalNum);
				} else {
					PaymentLib.showPayment(PaymentLib.CHARGE, 1, 16, -1, 11);
				}
				break;
		}
	}
	

	@Override
	public void recvParams(Object... params) {
	}
	/******************************************关闭效果****************************/
	private void lucky_cancle() {
		// Does nothing while the pointer reports it is rotating. Otherwise it resets the pointer
		// and drops the reference, so the next initComp creates a new one.
		if (pointer.flagRotate) {
			return;
		}
		
		pointer.reset();
		pointer = null;
	}

	@Override
	public void paint(SpriteBatch spriteBatch, float parentAlpha, float absoluteTime) {
		// Pending close requests are handled before each frame is drawn. The prize animation and
		// text are drawn after the form, so they appear on top.
		logic_pointEvent();
		super.paint(spriteBatch, parentAlpha, absoluteTime);
		paint_showgetani(spriteBatch);
		if (showword != null) showword.paint(spriteBatch);
	}
	private void logic_pointEvent() {
		if (pointCode == -1 || !couldPoint) {
			return;
		}
		// Waits frame by frame until the exit animation has completed.
		if (messageformani == null || !messageformani.outAniOver()) {
			return;
		}
		
		switch (pointCode) {
		case 1:
			UIManager.closeForm(id);
			if (ScriptLib.luckyform != null) {
				ScriptLib.luckyform = null;
			}
			break;
		}
		// Clearing the code re-enables pointEvent.
		pointCode = -1;
	}
	/**
	 * Grants the prize at selectNum, so it relies on an earlier spin having set it; -1 falls to
	 * the default case and grants nothing.
	 */
	public void selectMessage() {
		toast(2, selectNum);
		getLucky(selectNum);
	}
	
	private void toast(int showCode,int num) {
	}
	
	
	public void init() {
	}
	

	// probability
	private int[] getProbilityLogic() {
		// Each table holds eight weights, one per prize index, summing to 100; indices 0 and 4
		// have weight 0.
		int[] first_vip = { 0, 14, 15, 40, 0, 15, 1, 15 };
		int[] first_novip = { 0, 14, 15, 40, 0, 15, 1, 15 };
		int[] vip = { 0, 14, 15, 40, 0, 15, 1, 15 };
		int[] no_vip = { 0, 14, 15, 40, 0, 15, 1, 15 };
		// The first-use flag picks a first-use table once and is then cleared, so later spins
		// choose by VIP level alone.
		if (isFirstUseZhuanpan) {
			isFirstUseZhuanpan = false;
			if (PersonalData.person_VIP <= 0) {
				return first_novip;
			}
			return first_vip;
		} else {
			if (PersonalData.person_VIP > 0) {
				return vip;
			}
			return no_vip;
		}
	}
	private boolean isFirstUseZhuanpan = false;
	private int pointCode = -1;
	/**
	 * Each prize updates stored data first. For example, index 3 adds three crystals and starts
	 * Spine action 2. Index 4 shows its text at once, and item prizes bump column 1 of their
	 * propList row and then save the player record.
	 */
	private void getLucky(int index) {
		SoundManager.playSound(LauncherListener.EFF_LUCKY_GET, false);
		// 更新修改数据库
		showGetIndex = index;

		switch (index) {
		case 0:// vip
			// VIP is only raised to level 3 and is left alone if it is already 3 or higher.
			if (PersonalData.person_VIP < 3) {
				PersonalData.person_VIP = 3;
				PersonalData.upUserData("vip", PersonalData.person_VIP);
			}
			break;
		case 1:// 1个钻石
			PersonalData.updatePersonCrytal(1, null);
			setShowGetAni(0);
			break;
		case 2:// 1个气球
			ScriptLib.myplayer.propList[4][1]++;
			SaveData.setDB("player");
			setShowGetAni(1);
			break;
		case 3:// 3个钻石
			PersonalData.updatePersonCrytal(3, null);
			setShowGetAni(2);
			break;
		case 4:// 倒霉熊
			showGet("恭喜您，获得倒霉熊！");
			break;
		case 5:// 1个火箭
			setShowGetAni(3);
			ScriptLib.myplayer.propList[3][1]++;
			SaveData.setDB("player");
			break;

		case 6:// 50砖石
			PersonalData.updatePersonCrytal(50, null);
			setShowGetAni(4);
			break;
		case 7:// bomb
			setShowGetAni(5);
			ScriptLib.myplayer.propList[2][1]++;
			SaveData.setDB("player");
			break;
		default:

			break;
		}
	}
	private void setShowGetAni(int action) {
		showgetani = true;
		((SpineTexture) showGetAni.texture).setAction(action, false);
		SoundManager.playSound(LauncherListener.EFF_LUCKY_GET, false);
	}
	private void paint_showgetani(SpriteBatch spriteBatch) {
		if (!showgetani) return;
		if (showGetAni != null)
			showGetAni.paint(spriteBatch, HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2 + 50);
		// When the non-looping action finishes, the flag is cleared so this block runs once, and
		// the text for showGetIndex is shown.
		if (showGetAni.texture != null
				&& ((SpineTexture) showGetAni.texture).isPlayOver()) {
			showgetani = false;
			showGet(showString[showGetIndex]);
		}	
	}
	private void showGet(String text) {
		String textcode = ScriptLib.setString(text, 0, 40, 0, 0,
				"center","#ff804000");
		if (showword == null) {
			return;
		}
		showword.setTexture(new TextTexture(textcode));
		showword.setWidthHeight(40, 40);
		// The text starts level with the middle of the OK button, offset by the form's y.
		showword.setPosition(HlgeConfig.CONF_SCREEN_WIDTH / 2 + 10, y
				+ lucky_ok_Btn.y + lucky_ok_Btn.height / 2);
		// Tween chain: grow from zero to 1.2 over 0.5, settle to 1 over 0.1, move to y 360 over
		// 0.5. An AlphaSkill on a throwaway Component follows, and its callback starts the
		// AlphaSkill on showword.
		showword.setScale(0, 0);
		ScaleSkill.addListener(showword, 1.2f, 1.2f, 0.5f)
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						ScaleSkill.addListener(showword, 1, 1, 0.1f).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int arg0, BaseTween<?> arg1) {
								TranslateSkill.addListener(showword, showword.x,360f,0.5f).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int arg0, BaseTween<?> arg1) {
										AlphaSkill.addListener(new Component(null), 0, 1).setCallback(new TweenCallback() {
											@Override
											public void onEvent(int arg0, BaseTween<?> arg1) {
												AlphaSkill.addListener(showword,0,1);
											}
										});
									}
								});
							}
						});
					}
				});
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Only the Spine holder is disposed; pointer and messageformani are just dereferenced.
		if (showGetAni != null) {
			showGetAni.dispose();
			showGetAni = null;
		}
		
		if (pointer != null) {
			pointer = null;
		}
		if (messageformani != null) {
			messageformani = null;
		}
	}
}
