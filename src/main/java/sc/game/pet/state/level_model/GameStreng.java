/*
 * Shows a prompt form with a VIP badge and a pointing finger, then sends the player to another
 * form once its closing animation ends. recvParams builds the components and animations, then
 * stores the level id and select flag that are passed on to the next form. pointEvent only records
 * a choice and starts the out animation. paint calls logic_pointEvent every frame, and that method
 * waits for the animation to finish before closing this form and opening the chosen one. pointCode
 * is the state the two steps share, and it is -1 when no choice is pending.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * 强化提示UI
 *
 */
public class GameStreng extends Form {
	// *****************logic control param**************//
	private int levelid;

	/** UI组件 */
	private Component
		comp_vip;

	/** UI动画 */
	private MessageFormAni messageformani;
	private FingerAni fingerani;

	private boolean couldPoint;
	private int pointCode = -1;
	private boolean openselect;

	public GameStreng(Component parent) {
		super(parent);
	}

	@Override
	public void recvParams(Object... params) {
		initComp();
		initAni();
		init();

		// Both params are parsed through String.valueOf, so each may arrive as a number, boolean
		// or string; missing entries leave levelid at 0 and openselect at false.
		if(params.length>0){
			levelid = Integer.parseInt(String.valueOf(params[0]));
		}
		if(params.length>1){
			openselect = Boolean.parseBoolean(String.valueOf(params[1]));
		}

	}

	public void init() {
	}

	/** 初始化组件 */
	public void initComp() {
		comp_vip = findByName("vip");
		comp_vip.setTexture(new SpineTexture("6"));
		vipinit();
	}
	
	public void vipinit(){
		// The badge action is VIP*2+1 below level 3, so VIP 0, 1 and 2 play actions 1, 3 and 5;
		// level 3 and above also play action 5.
		if(PersonalData.person_VIP<3){
			((SpineTexture)comp_vip.texture).setAction(PersonalData.person_VIP*2+1, true);
			comp_vip.setScale(0.6f, 0.6f);
		}else if(PersonalData.person_VIP>=3){
			((SpineTexture)comp_vip.texture).setAction(5, true);
			comp_vip.setScale(0.6f, 0.6f);
		}
	}

	/** 初始化动画 */
	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 0);

		Component par;
		// Below VIP 3 the finger points at the VIP upgrade button. At VIP 3 or more it points at
		// the prop shop only when getPlayerPro(i, 2) is at least 5 for i = 0, 1 and 2, and
		// otherwise at the actor upgrade button.
		if(PersonalData.person_VIP<3){
			par = findByName("vip_grade_up");
		} else {
			if(ScriptLib.myplayer.getPlayerPro(0, 2)>=5&&
					ScriptLib.myplayer.getPlayerPro(1, 2)>=5&&
					ScriptLib.myplayer.getPlayerPro(2, 2)>=5){
				par = findByName("buyprop");
			}else{
				par = findByName("actor_grade_up");
			}
		}
		fingerani = new FingerAni(par);
		fingerani.setShow(true);
	}

	@Override
	protected void initialize() {
	}

	@Override
	public boolean keyDown(int key) {
		// 返回键
		if (key == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}

	public void pointEvent(int code) {
		// 在动画中不做响应
		if (pointCode != -1) {
			return;
		}
		// 未进入动画完成状态响应
		if (!couldPoint || !messageformani.inAniOver()) {
			return;
		}
		SoundManager.playSound(LauncherListener.EFF_SELECT, false);
		switch (code) {
		case 1://回主界面
			pointCode = code;
			messageformani.outAni(0);
			break;
		case 3://升级战士
			pointCode = code;
			messageformani.outAni(0);
			break;
		case 4://购买道具
			pointCode = code;
			messageformani.outAni(0);
			break;
		case 12://领取奖励
			pointCode = code;
			messageformani.outAni(0);
			break;
		// An unknown code leaves the form idle, although the select sound has already played.
		default:
			pointCode = -1;
		}
	}

	@Override
	public void paint(SpriteBatch spriteBatch, float parentX, float parentY) {
		logic_pointEvent();

		super.paint(spriteBatch, parentX, parentY);

		// The finger is drawn only while this form is UIManager's current form, so it stays hidden
		// under any form opened above it.
		if(fingerani!=null&&UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id)
			fingerani.Paint(spriteBatch);
	}

	private void logic_pointEvent() {
		// 无同时响应的情况
		if (pointCode == -1) {
			return;
		}
		// 当前未显示响应
		if (!couldPoint) {
			return;
		}
		// 未退出动画完成状态响应
		if (!messageformani.outAniOver()) {
			return;
		}
		switch (pointCode) {
		case 1:// 回主界面
			UIManager.closeForm(id);
			// Going back reopens GameStart only when ScriptLib holds no instance of it; otherwise
			// closing this form is enough.
			if (ScriptLib.gamestart == null)
				UIManager.openForm("GameStart", "gamestart", levelid	, openselect);
			break;
		case 3: // 升级战士
			UIManager.closeForm(id);
			UIManager.openForm("ActorStreng", "actorstreng", levelid, openselect);
			break;
		case 4: // 购买道具
			UIManager.closeForm(id);
			UIManager.openForm("BuyProp", "buyprop", levelid, openselect);
			break;
		case 12: // 领取奖励
			UIManager.closeForm(id);
			UIManager.openForm("GetReward", "getreward", 1, levelid, openselect);
			break;
		}
		// 响应结束
		pointCode = -1;
	}

	@Override
	public void dispose() {
		super.dispose();
		if(fingerani!=null){
			fingerani.dispose();
			fingerani=null;
		}
		// Clears ScriptLib's static reference so it does not keep pointing at this disposed form.
		if (ScriptLib.gamestreng != null)
			ScriptLib.gamestreng = null;
	}
}
