/*
 * Shows a reward popup for the current level with two buttons. The gift button grants crystals
 * once per level, scaled by VIP level. The other button buys the next VIP level with crystals.
 * initialize builds the components and animations. pointEvent handles taps: it acts at once for
 * the gift and VIP buttons, but for close it only starts the out animation, which logic_pointEvent
 * completes from paint. The claim state lives in SaveData.also3StarReward, indexed by levelId - 1,
 * and is written to LocalDB on claim, so the gift button stays disabled on later visits.
 */
package sc.game.pet.state.level_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Reward3star_form extends Form {
	// *****************ui map control param ****************//
	/** 礼包选项 */
	private int toolIndex = 3;
	/** 宝石数量 */
	private int num = 2;

	// *****************logic control param**************//
	/** UI组件 */
	private Component[] comp;
	private BreathAni exitBtn_breathani;

	/** UI动画 */
	private MessageFormAni messageformani;
	private WordFlyAni wordflyani, wordflyani2;
	private FingerAni fingerani;

	private boolean couldPoint;
	private int 	pointCode=-1;

	public Reward3star_form(Component parent) {
		super(parent);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}

	@Override
	public void recvParams(Object... params) {

	}

	public void init(){}

	/** 初始化组件 */
	public void initComp() {
		String[] str=new String[]{
				"label3","num4","btn1","vipInfo","btn4"
		};
		comp = new Component[str.length];
		for ( int i = 0; i < str.length; i++) {
			comp[i] =this.findByName(str[i]); 
		}
		// tipInfo2 is moved down 5 units each time initialize runs, before showInfo sets its text.
		this.findByName("tipInfo2").y+=5;
		
		showInfo();
	}

	/** 初始化动画 */
	public void initAni() {
		couldPoint = true;
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);


		exitBtn_breathani = new BreathAni(findByName("reward_exit"));
		
		// The finger and the shake on the VIP button appear only below VIP 3, the highest level
		// handled here.
		fingerani = new FingerAni(findByName("btn4"));
		if (PersonalData.person_VIP < 3) {
			PublicAni.dirshakeAni(findByName("btn4"));			
			fingerani.setShow(true);
		}

		wordflyani = new WordFlyAni();
		wordflyani2 = new WordFlyAni();

		int levelId=ScriptLib.gameplay.levelId;
		// A level whose reward was already claimed shows the disabled button state (type 1)
		// instead of the bounce animation; levelId counts from 1, hence the -1.
		if (SaveData.also3StarReward[levelId - 1] == 1) {
			setLine4_type(findByName("btn1"), 1);
			findByName("btn1").setClickable(false);
		} else {
			PublicAni.updownAni(findByName("btn1"));
		}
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
		//关闭
		case 1:
			pointCode = code;
			messageformani.outAni(0);
			break;
		case 4://VIP升级
			// VIP and gift taps act at once without closing the form, so pointCode stays -1 and
			// further taps are still accepted.
			upgradeVIP();
			pointCode = -1;
			break;
		case 3:// 领取礼包
			// toolIndex 3 selects the crystal branch, and with num 2 the grant is 2 × (VIP + 1):
			// VIP 0 receives 2 crystals, VIP 2 receives 6.
			rewordProcess(toolIndex, num * (PersonalData.person_VIP+1));
			pointCode = -1;
			break;
		default:
			break;
		}
	}

	@Override
	public void paint(SpriteBatch spriteBatch, float parentX, float parentY) {
		// Runs before drawing, so a pending close happens in the first frame after the out
		// animation finishes.
		logic_pointEvent();
		
		super.paint(spriteBatch, parentX, parentY);

		if(wordflyani!=null)
			wordflyani.Paint(spriteBatch);
		if(wordflyani2!=null)
			wordflyani2.Paint(spriteBatch);
		// The finger is drawn only while this form is UIManager's current form.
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
		case 1://关闭
			UIManager.closeForm(id);
			break;			
		}
		// 响应结束
		pointCode = -1;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		
		if(exitBtn_breathani!=null){
			exitBtn_breathani.dispose();
			exitBtn_breathani=null;
		}		
		if(wordflyani!=null){
			wordflyani.dispose();
			wordflyani=null;
		}		
		if(wordflyani2!=null){
			wordflyani2.dispose();
			wordflyani2=null;
		}	
		if(fingerani!=null){
			fingerani.dispose();
			fingerani=null;
		}

		// Clears ScriptLib's static reference so it does not keep pointing at this disposed form.
		if (ScriptLib.reward3star_form != null)
			ScriptLib.reward3star_form = null;
	}

	/**
	 * 领取礼包处理
	 * 
	 * @param toolIndex
	 *            品种
	 * @param num
	 *            数量
	 */
	private void rewordProcess(int toolIndex, int num) {
		// Kinds outside 0 to 3 are rejected before any state changes.
		if (toolIndex < 0 || toolIndex > 3)
			return;
		// The button is disabled before the grant so a second tap cannot claim twice.
		findByName("btn1").setClickable(false);
		setLine4_type(findByName("btn1"), 1);
		// 发放道具
		if (toolIndex == 0) {
			ScriptLib.myplayer.propList[2][1] += num;
		} else if (toolIndex == 1) {
			ScriptLib.myplayer.propList[4][1] += num;
		} else if (toolIndex == 2) {
			ScriptLib.myplayer.propList[3][1] += num;
		} else if (toolIndex == 3) {
			PersonalData.updatePersonCrytal(num, null);
		}

		// The player record is saved first, then the claim flag below, and each save is followed
		// by its own serialize.
		SaveData.setDB("player");
		LocalDB.serialize();
		// n recovers the base amount. For VIP 2, num 6 gives n 2, the first message says 2 and the
		// bonus message says 2 × 2 = 4, which together match the 6 granted.
		int n = num / (PersonalData.person_VIP + 1);
		String[] stoolname = new String[5];
		stoolname[0] = "炸弹";
		stoolname[1] = "气球";
		stoolname[2] = "火箭";
		stoolname[3] = "钻石";
		stoolname[4] = "激光";
		String[] vip = new String[3];
		vip[0] = "白银";
		vip[1] = "黄金";
		vip[2] = "钻石";
		String info = "恭喜您，获得" + n + "个" + stoolname[toolIndex] + "！";
		showGet(info);
		// vip[VIP - 1] maps levels 1 to 3 onto the three names, so the bonus line is skipped at
		// VIP 0, which has no name.
		if(PersonalData.person_VIP>0){
			String info2 = "您是" + vip[PersonalData.person_VIP-1] + "VIP"+ "，额外奖励"
					+ PersonalData.person_VIP * n + "个" + stoolname[toolIndex];
			showGet2(info2);
		}
		int levelId = ScriptLib.gameplay.levelId;
		SaveData.also3StarReward[levelId - 1] = 1;
		SaveData.setDB("also3starReward");
		LocalDB.serialize();

		ScriptLib.addRewardParticle(this, findByName("btn1"));

		fingerani.setShow(false);
	}

	/**
	 * VIP升级处理
	 */
	private void upgradeVIP() {
		if (PersonalData.person_VIP >= 3) {
			findByName("btn1").setClickable(false);
			return;
		}
		// 钻石不足
		int dataCrytal =PersonalData.personCrytalNum;
		// The cost of the next level is column 2 of row VIP + 1 in person_vip_info. For example,
		// 50 crystals held against a cost of 80 gives differ -30, and the payment screen is asked
		// for the 30 missing.
		int needCrytal = PersonalData.person_vip_info[PersonalData.person_VIP + 1][2];

		int differ = dataCrytal - needCrytal;
		if (differ < 0) {
			PaymentLib.showPaymentStatice(-differ, ScriptLib.gameplay.levelId, 19);
		}
		// 可以升级
		else {
			// The congratulation name is read from person_VIP after upVIPLevel returns, using the
			// same VIP - 1 indexing as the bonus message.
			ScriptLib.upVIPLevel(1, 19);
			String[] vip = new String[3];
			vip[0] = "白银";
			vip[1] = "黄金";
			vip[2] = "钻石";
			String info = "恭喜您，升级为" + vip[PersonalData.person_VIP-1] + "VIP！";
			showGet(info);
			
		}
		// showInfo runs on both paths, so the cost text and button state follow person_VIP whether
		// or not the purchase happened.
		showInfo();
		if (PersonalData.person_VIP >= 3) {
			fingerani.setShow(false);
		}
	}

	private void showInfo() {
		// The info frame index is capped at 2, so VIP 3 shares the frame of VIP 2.
		short vip = 2;
		if (PersonalData.person_VIP < 3) {
			vip = (short) PersonalData.person_VIP;
		}

		AnimationTexture texture3 = new AnimationTexture("baoxiang_ui", 22);
		texture3.setPlayMode((byte) 4, vip);
		findByName("vipInfo").setTexture(texture3);
		if (PersonalData.person_VIP < 3) {
			// Below the top level the tip shows the next level's crystal cost; at VIP 3 or more it
			// is set to empty text.
			int needCrytal = PersonalData.person_vip_info[PersonalData.person_VIP + 1][2];
			findByName("tipInfo2").setTexture(Texture2("消耗" + needCrytal + "个钻石"));
		} else {
			findByName("tipInfo2").setTexture(Texture2(""));
		}

		Component line2_button = findByName("btn4");
		// Only exactly VIP 3 gets texture 21 and a disabled button; every other value, including
		// any above 3, keeps texture 16 and stays clickable.
		if (PersonalData.person_VIP == 3) {
			AnimationTexture texture = new AnimationTexture("baoxiang_ui", 21);
			line2_button.setTexture(texture);
			line2_button.setClickable(false);
		} else {
			AnimationTexture texture = new AnimationTexture("baoxiang_ui", 16);
			line2_button.setTexture(texture);
			line2_button.setClickable(true);
		}
	}

	private void setLine2_3_type(Component image, int type) {
		int packageIndex = 0;
		if (type == 0) {
			packageIndex = 17;
		} else if (type == 1) {
			packageIndex = 18;
		} else if (type == 2) {
			packageIndex = 19;
		} else if (type == 3) {
			packageIndex = 20;
		} else {
			return;
		}
		AnimationTexture texture2 = new AnimationTexture("baoxiang_ui",
				packageIndex);
		image.setTexture(texture2);
	}

	/**
	 * Type 0 enables the button with guanqia_cg frame 12, type 1 disables it with frame 13, and
	 * type 2 disables it with guanqia_ready frame 3. Any other type returns without changing
	 * anything.
	 */
	private void setLine4_type(Component button, int type) {
		int packageIndex = 0;
		if (type == 0) {
			packageIndex = 12;
			button.setClickable(true);
		} else if (type == 1) {
			packageIndex = 13;
			button.setClickable(false);
		} else if (type == 2) {
			packageIndex = 3;
			button.setClickable(false);
		} else {
			return;
		}
		AnimationTexture texture1;
		if (type == 2)
			texture1 = new AnimationTexture("guanqia_ready", packageIndex);
		else
			texture1 = new AnimationTexture("guanqia_cg", packageIndex);

		button.setTexture(texture1);
	}
	private HlgeTexture Texture(String text) {
		String str =ScriptLib.setString(text, 0, 36, 0,0, "center", "#ff804000");
		return new TextTexture(str);
	}
	private HlgeTexture Texture2(String text) {
		String str =ScriptLib.setString(text, 0, 20, 0,0, "center", "#ff804000");
		return new TextTexture(str);
	}

	/**
	 * The bonus line starts 40 units above the form's y at screen centre minus 10, which puts it
	 * below the main message that showGet places 80 units above.
	 */
	private void showGet2(String info) {
		String str =ScriptLib.setString(info, 0, 40, 0,0, "center", ScriptLib. COLOR_WITHE_);
		if(wordflyani2!=null)
			wordflyani2.initani(str, HlgeConfig.CONF_SCREEN_WIDTH / 2 - 10, y - 40, 20, 40, 5, 4,0.8f, 0.5f, 3);	
	}

	/**
	 * Uses wordflyani, so a new main message restarts that animation instead of overlapping the
	 * bonus line.
	 */
	private void showGet(String info) {
		String str =ScriptLib.setString(info, 0, 40, 0,0, "center", ScriptLib. COLOR_WITHE_);
		if(wordflyani!=null)
			wordflyani.initani(str, HlgeConfig.CONF_SCREEN_WIDTH / 2 - 10, y - 80, 20, 40, 5, 4,0.8f, 0.5f, 3);
	}

	private void showCost(String info) {
		String str =ScriptLib.setString(info, 0, 20, 0,0, "center", ScriptLib. COLOR_WITHE_);
		if(wordflyani2!=null)
			wordflyani2.initani(str, HlgeConfig.CONF_SCREEN_WIDTH / 2 - 10, y + height, 20, 40, 4, 4,0.5f, 0.5f, 2);
	}
}
