/*
 * Builds and runs the player profile and VIP upgrade panel. initialize fills the labels from
 * PersonalData, LocalDB and SaveData, then creates the animations and applies the current VIP tier
 * through updateCenterVipAni, which needs both the found components and fingerani to exist first.
 * Taps arrive through pointEvent, and the back key maps to id 1; closing only records pointCode
 * and starts the exit animation, and paint polls logic_pointEvent each frame to close the form
 * once that animation has finished. The first frame after the entrance animation ends starts the
 * VIP particle and the tier reveal, which then advances every frame. Buying the next tier checks
 * its crystal cost, then either opens payment for the shortfall or upgrades and refreshes the
 * panel.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.VipAppearAni;
import sc.game.pet.ani.WordFlyAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.FontTexture;
import sc.lib.base.ParticleTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameCenter extends Form {
	
	/**
	 * -1 means no action is pending; any other value makes pointEvent ignore taps until
	 * logic_pointEvent finishes that action and resets it.
	 */
	private int pointCode = -1;                //点击事件失效码
	private boolean couldPoint;                //是否允许点击事件
	private boolean changename;                //是否正在改变用户名
	private boolean compani;                   //是否已经执行入场动画
	/**
	 * Once set, logic_vipappear drives vipappearani every frame.
	 */
	private boolean vipappear;
	/**
	 * Guards the one-time particle and tier-reveal setup in logic_praticlevipani.
	 */
	private boolean particlevip;
	
	private Tween scaletween;                   //按钮缩放动画
	private MessageFormAni messageformani;     //界面出入场动画
	private FingerAni fingerani;               //按钮提示动画
	private WordFlyAni wordflyani;
	private VipAppearAni vipappearani;
	
	private Component center_vip_success;
	private Component center_word;
	
	public Component center_person_head;
	private Component center_person_vip;
	private Component center_person_name;
	private Component center_person_name0;
	private Component center_person_id;
	private Component center_person_id0;
	private Component center_basescore0;
	private Component center_basescore;
	private Component center_change_name;
	private Component center_person_lv;
	private Component center_person_lv0;
	private Component center_pk_success;
	private Component center_pk_success0;
	private Component center_rank_cup;
	private Component center_rank_cup0;
	private Component center_rank_cup1;
	
	private Component center_vip_grade_up;
	private Component center_vip_grade;
	private Component center_vip_grade0;
	private Component center_vip_grade_num;
	private Component center_vip_info;
	private Component center_vip_grade_title;
	private Component center_vip_particle;
	private Component center_vip_up_price;
	private Component center_vip_last_crytal;
	private Component center_vip_last_add;
	private Component center_vip_next_crytal;
	private Component center_vip_next_add;
	
	
	public GameCenter(Component component) {
		super(component);
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
	}
	
	public void initComp() {
		center_vip_success = findByName("center_vip_success");
		center_word = findByName("center_word");
		center_word.setTexture(new TextTexture(ScriptLib.setString("VIP特权：快速称霸星球", 0, 26, 0,0, "center", ScriptLib.COLOR_WITHE_)));
		
		center_person_head = findByName("center_person_head");
		// The cast requires the head component to carry an AnimationTexture; it plays the avatar
		// action stored in PersonalData.headAction.
		AnimationTexture headTexture = (AnimationTexture) center_person_head.texture;
		headTexture.setPlayMode((byte) 4, (short) PersonalData.headAction);

		center_person_vip = findByName("center_person_vip");
		ScriptLib.setVip(PersonalData.person_VIP, center_person_vip);

		// When the stored name is null or empty, it is fetched before the name label is built.
		if ((PersonalData.personName == null) || (PersonalData.personName.length()< 1) || (PersonalData.personName.equals(""))) {
			PersonalData.getUserName();
		}
		center_person_name = findByName("center_person_name");
		center_person_name0 = findByName("center_person_name0");
		center_change_name = findByName("center_change_name");
		center_person_name.setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 30, 0,0, "left", "#ffff8000")));
		if (ScriptLib.useFont) {
			center_person_name0.setTexture(new FontTexture("用户名：", 0, 30));
			((FontTexture) center_person_name0.texture).setColor(0, 0, 1, 1);
		} else {
			center_person_name0.setTexture(new TextTexture(ScriptLib.setString("用户名：", 0, 30, 0,0, "left", "#ff804000")));
		}
		// The value starts at the measured width of the "用户名：" prefix at size 30, so it sits right
		// after the label text.
		center_person_name.setPosition(ScriptLib.getStringLen("用户名：",30), center_person_name.y);
		// The rename button goes 30 pixels past the end of prefix plus name. The rename callback
		// repeats this line because a new name changes the width.
		center_change_name.setPosition(center_person_name0.x + ScriptLib.getStringLen("用户名：" + PersonalData.personName,30) + 30,center_change_name.y);

		center_person_id = findByName("center_person_id");
		center_person_id0 = findByName("center_person_id0");
		// A missing UID, or one of two characters or fewer, is requested from SeiverData before
		// the label is built.
		if ((PersonalData.UID == null) || (PersonalData.UID.length() <= 2)) {
			SeiverData.getUId();
		}
		center_person_id.setTexture(new TextTexture(ScriptLib.setString(
				PersonalData.UID, 0, 30, 0,0, "left", "#ffff8000")));
		center_person_id0.setTexture(new TextTexture(ScriptLib.setString("ID号：",0, 30, 0, 0, "left", "#ff804000")));
		center_person_id.setPosition(
				ScriptLib.getStringLen("ID号：", 30), center_person_id.y);

		center_basescore = findByName("center_basescore");
		center_basescore0 = findByName("center_basescore0");
		// Falls back to 0 when LocalDB has no "best_score" entry.
		int bestSocre = 0;
		if (LocalDB.isExistInt("best_score")) {
			bestSocre = LocalDB.getInt("best_score");
		}
		center_basescore.setTexture(new TextTexture(ScriptLib.setString(""
				+ bestSocre, 0, 30, 0,0, "left", "#ffff8000")));
		if (ScriptLib.useFont) {
			center_basescore0.setTexture(new FontTexture("单机最高分：", 0, 30));
		} else {
			center_basescore0.setTexture(new TextTexture(ScriptLib.setString(
					"单机最高分：", 0, 30, 0,0, "left", "#ff804000")));
		}
		center_basescore.setPosition(ScriptLib.getStringLen("单机最高分：", 30), center_basescore.y);

		center_person_lv = findByName("center_person_lv");
		center_person_lv0 = findByName("center_person_lv0");
		// The shown level is openLevelIndex + 2, so an index of 0 displays "2关".
		center_person_lv.setTexture(new TextTexture(ScriptLib.setString(
				(SaveData.openLevelIndex + 2) + "关", 0, 30, 0,0, "left", "#ffff8000")));
		if (ScriptLib.useFont) {
			center_person_lv0.setTexture(new FontTexture("关卡模式：", 0, 30));
		} else {
			center_person_lv0.setTexture(new TextTexture(ScriptLib.setString("关卡模式：", 0, 30, 0,0, "left",	"#ff804000")));
		}
		center_person_lv.setPosition(ScriptLib.getStringLen("关卡模式：", 30),center_person_lv.y);

		center_pk_success = findByName("center_pk_success");
		center_pk_success0 = findByName("center_pk_success0");
		// Shows the ScriptLib.getSuccess result for gamePK_S and gamePK_F with a "%" suffix.
		center_pk_success.setTexture(new TextTexture(ScriptLib.setString(ScriptLib.getSuccess(PersonalData.gamePK_S,PersonalData.gamePK_F) + "%", 0, 30, 0,0, "left", "#ffff8000")));
		if (ScriptLib.useFont) {
			center_pk_success0.setTexture(new FontTexture("单挑胜率：", 0, 30));
		} else {
			center_pk_success0.setTexture(new TextTexture(ScriptLib
					.setString("单挑胜率：", 0, 30, 0,0, "left", "#ff804000")));
		}
		center_pk_success.setPosition(ScriptLib.getStringLen("单挑胜率：", 30),center_pk_success.y);

		center_rank_cup = findByName("center_rank_cup");
		center_rank_cup0 = findByName("center_rank_cup0");
		center_rank_cup1 = findByName("center_rank_cup1");
		// sexstr is not displayed; it only measures label plus cup count so the cup icon can be
		// placed 20 pixels past it at half scale.
		String sexstr = "全民大PK：" + PersonalData.gamePK_CUP;
		center_rank_cup.setTexture(new TextTexture(ScriptLib.setString(""
				+ PersonalData.gamePK_CUP, 0, 30, 0,0, "left", "#ffff8000")));
		
		if (ScriptLib.useFont) {
			center_rank_cup0.setTexture(new FontTexture("全民大PK：", 0, 30));
		} else {
			center_rank_cup0.setTexture(new TextTexture(ScriptLib.setString(
					"全民大PK：", 0, 30, 0,0, "left", "#ff804000")));
		}
		center_rank_cup.setPosition(ScriptLib.getStringLen("全民大PK：", 30),center_rank_cup.y);
		center_rank_cup1.setPosition(ScriptLib.getSexPos(sexstr, 30) + 20,center_rank_cup1.y);
		center_rank_cup1.setScale(0.5f, 0.5f);

		center_vip_grade_up = findByName("center_vip_grade_up");
		center_vip_grade = findByName("center_vip_grade");
		center_vip_grade0 = findByName("vip_grade0");
		center_vip_grade_num = findByName("center_vip_grade_num");
		center_vip_info = findByName("center_vip_info");
		center_vip_grade_title = findByName("center_vip_grade_title");
		center_vip_particle = findByName("center_vip_particle");
		center_vip_up_price = findByName("center_vip_up_price");
		
		center_vip_last_crytal = findByName("center_vip_last_crytal");
		center_vip_last_add = findByName("center_vip_last_add");
		center_vip_next_crytal = findByName("center_vip_next_crytal");
		center_vip_next_add = findByName("center_vip_next_add");
		
		// The tier graphic stays hidden until logic_praticlevipani shows it after the entrance
		// animation.
		vipappearani =  new VipAppearAni(center_vip_grade);
		center_vip_grade.setValid(false);
		
	}

	public void initAni() {
		
		couldPoint = true;

		messageformani = new MessageFormAni();
		messageformani.initAni(this,2);
		fingerani = new FingerAni(center_vip_grade_up);
		// Must run after fingerani is created, because it calls fingerani.setShow.
		updateCenterVipAni();
		wordflyani = new WordFlyAni();
		
		center_vip_particle.setTexture(new ParticleTexture("sanshe", 0, 0, true, false));
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Back takes the same path as the close button. Returning false leaves the key unconsumed.
		if (keyCode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}

	public void pointEvent(int uid) {
		// Taps are dropped while an action is pending, while input is disabled, or while the
		// entrance animation is still running.
		if ((pointCode != -1) || (!couldPoint) || (!messageformani.inAniOver())) {
			return;
		}
		// The rename dialog blocks all other taps until its callback clears changename.
		if (changename) {
			return;
		}
		switch (uid) {
			//关闭【XX】按钮
			case 1:
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				pointCode = uid;
				messageformani.outAni(2);
				break;
			//主动消耗宝石升级VIP
			case 12:
				// Tier 3 is the top, and there is no person_vip_info row after it to read a cost
				// from.
				if (PersonalData.person_VIP >= 3) {
					return;
				}
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				// The cost is column 2 of the next tier's row. With 50 crystals and a cost of 80,
				// crytal is -30, so payment opens for the 30 missing.
				int crytal = PersonalData.personCrytalNum - PersonalData.person_vip_info[PersonalData.person_VIP + 1][2];
				if(crytal < 0){
					PaymentLib.showPaymentStatice(-crytal, -1, 15);
					return;
				}
				upVipLv();
				break;
			case 3:
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				UIManager.openForm("PersonHead", "personhead");
				break;
			case 4:
				SoundManager.playSound(LauncherListener.EFF_SELECT, false);
				changename = true;
				// Only event type 1 with a successful server update commits the new name, saves it
				// and relayouts the label. changename is cleared in every case, so cancelling
				// re-enables taps.
				ScriptLib.changeNameText(new TweenCallback(){
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						if (type == 1) {
							if(SeiverData.updateNickName(ScriptLib.nickname)){
								PersonalData.personName = ScriptLib.nickname;
								PersonalData.saveInitPerson();
								center_person_name.setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 30, 0,0, "left", "#ffff8000")));
								center_change_name.setPosition(center_person_name0.x + ScriptLib.getStringLen("用户名：" + PersonalData.personName,30) + 30,center_change_name.y);
							}
						}
						changename = false;
					}
				});
				break;

			default:
				pointCode = -1;
				break;
		}

	}

	@Override
	public void recvParams(Object... params) {
		
	}

	@Override
	public void paint(SpriteBatch spriteBatch, float alpha, float parentAlpha) {
		// Per-frame logic runs before drawing, so a close or reveal triggered this frame shows up
		// at once.
		logic_pointEvent();
		logic_praticlevipani();
		logic_vipappear();
		
		super.paint(spriteBatch, alpha, parentAlpha);
		
		if(wordflyani != null){
			wordflyani.Paint(spriteBatch);
		}
		
		// The finger hint is drawn only while this form is the current one, so it is hidden when
		// another form, such as PersonHead, is opened over it.
		if(fingerani != null && UIManager.getNowForm().id == id){
			fingerani.Paint(spriteBatch);
		}
		
	}

	

	private void logic_pointEvent() {
		if ((pointCode == -1) || (!couldPoint)) {
			return;
		}
		// The form closes only after the exit animation reports done; pointCode is cleared
		// afterwards whichever case ran.
		if (messageformani.outAniOver()) {

			switch (pointCode) {
			case 1:
				UIManager.closeForm(id);
				break;

			default:
				break;
			}

			pointCode = -1;
		}
	}
	

	
	
	public void init() {

	}
	
	private void logic_praticlevipani(){
		// Runs once, on the first frame after the entrance animation finishes.
		if(particlevip || !messageformani.inAniOver()){
			return;
		}
		
		particlevip = true;
		// The throwaway component's alpha tween is used only for its callback, which attaches the
		// VIP particle to the avatar. The callback ignores the event type.
		Component temp = new Component(null);
		AlphaSkill.addListener(temp , 0.0f, 0.1f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ScriptLib.addVipParticle(center_person_head, PersonalData.person_VIP);			
			}
		});
		vipappear = true;
		vipappearani.init(PersonalData.person_VIP);
		center_vip_grade.setValid(true);
	}
	
	private void logic_vipappear() {
		if(!vipappear){
			return;
		}
		vipappearani.logic();
	}

	
	public void updateCenterVipAni(){
		ScriptLib.setVip(PersonalData.person_VIP, center_person_vip);
		// At the top tier the price, remaining-levels badge, pulse and finger hint are removed,
		// and the button's scale is reset to 1 after its tween is killed.
		if(PersonalData.person_VIP >= 3){
			((AnimationTexture)center_vip_grade_title.texture).setAction((short)7);
			((AnimationTexture)center_vip_grade_up.texture).setAction((short)9);
			center_vip_up_price.setValid(false);
			if(scaletween != null){
				scaletween.kill();
				scaletween = null;
				center_vip_grade_up.setScale(1, 1);
			}
			center_vip_grade0.setValid(false);
			fingerani.setShow(false);
		}else{
			fingerani.setShow(true);
			// The pulse tween is created only when none exists, so repeated refreshes do not stack
			// tweens. It yoyos forever between normal size and 1.15 over 1 second.
			if(scaletween == null){
				scaletween = Tween.to(center_vip_grade_up, 1, 1.0f).repeatYoyo(-1, 0).target(1.15f,1.15f).start(HlgeHelper.tweenManager);
			}
			
			((AnimationTexture)center_vip_grade_title.texture).setAction((short)(PersonalData.person_VIP+5));
			((AnimationTexture)center_vip_grade_up.texture).setAction((short)8);
			// Below the top tier the price shows column 2 of the next tier's row, the same value
			// pointEvent charges.
			String str = "消耗钻石" + PersonalData.person_vip_info[PersonalData.person_VIP + 1][2];
			if (ScriptLib.useFont) {
				center_vip_up_price.setTexture(new FontTexture(str, 2, 24));
			} else {
				center_vip_up_price.setTexture(new TextTexture(ScriptLib
						.setString(str, 0, 24, 0,0, "left", "#ff804000")));
			}
			center_vip_up_price.setValid(true);
			center_vip_grade0.setValid(true);
			// Shows how many tiers remain, for example "2" at VIP 1.
			center_vip_grade_num.setTexture(new TextTexture(ScriptLib.setString(""+(3-PersonalData.person_VIP), 0, 28, 0,0, "center", ScriptLib.COLOR_WITHE_)));
		}
		
		// At the top tier only the "next" column is filled, from row 3 columns 3 and 1. Below it,
		// the current and next rows each supply columns 0 and 1.
		if(PersonalData.person_VIP >= 3){
			center_vip_last_crytal.setValid(false);
			center_vip_last_add.setValid(false);
			((AnimationTexture)texture).setAction((short)10);
			center_vip_next_crytal.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[3][3], 0, 28, 0,0, "left", "#ff804000")));
			center_vip_next_add.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[3][1], 0, 28, 0,0, "left", "#ff804000")));
		}else{
			((AnimationTexture)texture).setAction((short)0);
			center_vip_last_crytal.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[PersonalData.person_VIP][0], 0, 28, 0,0, "left", ScriptLib.COLOR_WITHE_)));
			center_vip_last_add.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[PersonalData.person_VIP][1], 0, 28, 0,0, "left", ScriptLib.COLOR_WITHE_)));
			center_vip_next_crytal.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[PersonalData.person_VIP+1][0], 0, 28, 0,0, "left", ScriptLib.COLOR_WITHE_)));
			center_vip_next_add.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_str[PersonalData.person_VIP+1][1], 0, 28, 0,0, "left", ScriptLib.COLOR_WITHE_)));
		}
		// The percentage comes from column 3 of the current tier's row.
		center_vip_info.setTexture(new TextTexture(ScriptLib.setString(PersonalData.person_vip_info[PersonalData.person_VIP][3]+"%用户选择升级",0, 26, 0, 0, "center", ScriptLib.COLOR_BLUE_)));
	}
	
	/**
	 * The order matters: the reward and the refresh read PersonalData.person_VIP after
	 * ScriptLib.upVIPLevel has run, so both use the tier in effect after the upgrade.
	 */
	private void upVipLv(){
		ScriptLib.upVIPLevel(0,15);
		addCrytal(PersonalData.person_vip_info[PersonalData.person_VIP][1]);
		updateCenterVipAni();
		vipappearani.init(PersonalData.person_VIP);
		SoundManager.playSound(LauncherListener.EFF_PK_S, false);
		// The victory particle is centered on center_vip_success using its current position plus
		// half its size.
		ParticleManagerPool.addParticle("shengli", center_vip_success.nowX+center_vip_success.width/2, center_vip_success.nowY+center_vip_success.height/2, false,false);
	}
	
	private void addCrytal(int crystal){
		String temp = "恭喜您，获得"+crystal+"个钻石";
		float width = ScriptLib.getStringLen(temp, 32);
		String text = ScriptLib.setString(temp, 0, 32, 0,0, "center", ScriptLib.COLOR_WITHE_);
		if(wordflyani != null){
			// The message is centered horizontally on the screen and starts 50 pixels below the
			// form's bottom edge; its width is measured at the same size 32 used for the text.
			wordflyani.initani(text, HlgeConfig.CONF_SCREEN_WIDTH/2, y+height+50, width, 32, 4, 4, 1, 2, 5);
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		if(wordflyani != null){
			wordflyani.dispose();
			wordflyani = null;
		}
		// The pulse tween runs on the shared HlgeHelper.tweenManager, so it is killed here rather
		// than left targeting a disposed component.
		if(scaletween != null){
			scaletween.kill();
			scaletween = null;
		}
		if(fingerani != null){
			fingerani.dispose();
			fingerani = null;
		}
		// Clears the ScriptLib.gamecenter reference to this form.
		if(ScriptLib.gamecenter != null){
			ScriptLib.gamecenter = null;
		}
		
	}


}
