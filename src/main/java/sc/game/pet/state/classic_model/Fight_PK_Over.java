/*
 * Shows the result of a PK match. initComp marks a win when the game score beats the rival's
 * server score, and it updates win/loss counters, crystals, integral and reward art. It fills both
 * players' panels and sends the score change on a background thread. initAni starts the form's
 * intro, works out the exp gained and saves it locally. Each paint frame runs a chain of states
 * gated on the intro ending: actor show, then effects, then the winner's rank animation. When
 * effects and the exp bar are done, checkUpGrade turns on input and either opens an upgrade form
 * or reveals the buttons. Back or pointEvent(1/2) plays the outro, after which logic_pointEvent
 * closes the form and loads the next screen.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.ExpProgressAni;
import sc.game.pet.ani.FireWorksAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.ExperienceUpgrade;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleAni;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Fight_PK_Over extends Form {

	private Component pk_over_reward, 
	pk_over_self_rank, pk_over_self_img, pk_over_self_name, pk_over_self_score, pk_over_self_score0, pk_over_self_success, pk_over_self_vip, pk_over_self_sex, pk_over_rival_rank, pk_over_rival_img, pk_over_rival_name, pk_over_rival_score, pk_over_rival_score0, 
	pk_over_rival_success, pk_over_rival_vip, pk_over_rival_sex, pk_over_continue, pk_over_exit;
	private MessageFormAni messageformani;
	private Component comp_actorshow;
	/**
	 * Paired flags, one for started and one for finished, used for the actor show; the same
	 * pattern holds for effani/effover and successani/successaniover.
	 */
	private boolean actorshowani;
	private boolean actorshowaniover;
	private boolean effani;
	private boolean effover;
	/**
	 * Set only by checkUpGrade, so no input is taken until the effects and the exp bar have
	 * finished.
	 */
	private boolean couldPoint;
	private boolean success = false;
	private int pointCode = -1;
	private ParticleAni particleani;
	private ParticleAni particleani1;
	private FireWorksAni fireWorksAni;
	
	/**
	 * Exp gained this match, from getExp, shown in label_player_exp.
	 */
	int _exp;
	
	private Component label_player_exp;
	private Component label_player_level;
	private Component label_player_grade;
	
	/**
	 * Guards checkUpGrade so its one-time work runs once per form.
	 */
	private boolean upgrade = false;
	
	private ExpProgressAni expprogress;
	
	private boolean successani;
	private boolean successaniover;
	
	/**
	 * True when the rival data carries a msg_id. It changes both the reward art and the match type
	 * uploaded.
	 */
	private boolean revenge;
	
	public Fight_PK_Over(Component owner) {
		super(owner);
	}
	
	protected void initialize() {
		this.initComp();
		this.initAni();
		init();
		// Runs after initComp because success is decided there. It is logged as 1 for a win and 0
		// otherwise.
		SendLog.addSettleLog((success ? 1 : 0), ScriptLib.gameForm.score, 0, 0, ScriptLib.propuse, ScriptLib.myplayer.propList, 2, 0);
	}
	
	public void initComp() {
		// Strictly greater: an equal score counts as a loss.
		if (ScriptLib.gameForm.score > Integer.parseInt(SeiverData.PK_Rival.get("score"))) {
			success = true;
		}
		if (SeiverData.PK_Rival.containsKey("msg_id")) {
			revenge = true;
		}
		pk_over_reward = findByName("pk_over_reward");
		
		pk_over_self_rank = findByName("pk_over_self_rank");
		pk_over_self_img = findByName("pk_over_self_img");
		pk_over_self_name = findByName("pk_over_self_name");
		pk_over_self_score = findByName("pk_over_self_score");
		// Integral change: +2 for a normal win, +3 for a revenge win, -1 for a loss. It goes to
		// both updateSumiIntegral and updatePKScore.
		int scoreChange = 2;
		this.pk_over_self_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 2, "left")));
		pk_over_self_score0 = findByName("pk_over_self_score0");
		pk_over_self_success = findByName("pk_over_self_success");
		pk_over_self_vip = findByName("pk_over_self_vip");
		pk_over_self_sex = findByName("pk_over_self_sex");
		pk_over_self_sex.setValid(false);
		
		pk_over_rival_rank = findByName("pk_over_rival_rank");
		pk_over_rival_img = findByName("pk_over_rival_img");
		pk_over_rival_name = findByName("pk_over_rival_name");
		pk_over_rival_score = findByName("pk_over_rival_score");
		this.pk_over_rival_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 2, "left")));
		pk_over_rival_score0 = findByName("pk_over_rival_score0");
		pk_over_rival_success = findByName("pk_over_rival_success");
		pk_over_rival_vip = findByName("pk_over_rival_vip");
		pk_over_rival_sex = findByName("pk_over_rival_sex");
		pk_over_rival_sex.setValid(false);
		
		
		this.label_player_exp = findByName("label_player_exp");
		this.label_player_exp.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));	
		this.label_player_level = findByName("label_player_level");
		this.label_player_level.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "center")));
		this.label_player_grade = findByName("label_player_grade");
		
		comp_actorshow = findByName("actorshow");
		comp_actorshow.setValid(false);
		
		if (success) {
			comp_actorshow.setTexture(new SpineTexture("16"));
		}else {
			comp_actorshow.setTexture(new SpineTexture("17"));
		}
		if (success) {
			((AnimationTexture)texture).setAction((short)0);
			PersonalData.updatePersonCrytal(PaymentLib.PK_OVER_CRYTAL_GET, null);
			// Pre-increment: the local counter goes up by one and the value saved includes this
			// win. The win rate on the next lines uses the updated counter.
			PersonalData.upUserData("pk_s", ++PersonalData.gamePK_S);
			if (!revenge) {
				this.pk_over_reward.setTexture(new AnimationTexture("dantiao_result", 1));
				((AnimationTexture)this.pk_over_reward.texture).setPlayMode((byte)4, (short)0);
			}else {
				scoreChange = 3;
				this.pk_over_reward.setTexture(new AnimationTexture("dantiao_result", 1));
				((AnimationTexture)this.pk_over_reward.texture).setPlayMode((byte)4, (short)1);
			}
		} else {
			this.setTexture(new AnimationTexture("dantiao_result", 4));
			this.pk_over_reward.setTexture(new AnimationTexture("dantiao_result", 7));
			PersonalData.upUserData("pk_f", ++PersonalData.gamePK_F);
			scoreChange = -1;
			// On a loss the rival's rank slot shows the cup.
			pk_over_rival_rank.setTexture(new AnimationTexture("cup", 0));
		}
		// Called after the win/loss counter has been raised, so the data sent includes this match.
		SeiverData.upuser();
		PersonalData.updateSumiIntegral(scoreChange);
		((AnimationTexture)this.pk_over_self_img.texture).setPlayMode((byte)4, (short)PersonalData.headAction);
		this.pk_over_self_name.setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 30, 0, 0, "left", "#ff804000")));
		((TextTexture)this.pk_over_self_score.texture).setText(Integer.toString(ScriptLib.gameForm.score));
		// The score digits start right after the width of the "分数：" label at size 30, so the label
		// and the number line up.
		this.pk_over_self_score.setPosition(ScriptLib.getStringLen("分数：", 30), pk_over_self_score.y);
		this.pk_over_self_score0.setTexture(new TextTexture(ScriptLib.setString("分数：", 0, 30, 0, 0, "left", "#ff804000")));
		// Uses the counters already raised above, so the rate shown includes this match.
		this.pk_over_self_success.setTexture(new TextTexture(ScriptLib.setString("胜率：" + ScriptLib.getSuccess(PersonalData.gamePK_S, PersonalData.gamePK_F) + "%", 0, 30, 0, 0, "left", "#ff804000")));
		ScriptLib.setVip(PersonalData.person_VIP, this.pk_over_self_vip);
		
		((AnimationTexture)this.pk_over_rival_img.texture).setPlayMode((byte)4, (short)Integer.parseInt(SeiverData.PK_Rival.get("headimg")));
		this.pk_over_rival_name.setTexture(new TextTexture(ScriptLib.setString(SeiverData.PK_Rival.get("nickname"), 0, 30, 0, 0, "left", "#ff804000")));
		int pkS = Integer.parseInt(SeiverData.PK_Rival.get("pk_s"));
		int pkF = Integer.parseInt(SeiverData.PK_Rival.get("pk_f"));
		this.pk_over_rival_success.setTexture(new TextTexture(ScriptLib.setString("胜率：" + ScriptLib.getSuccess(pkS, pkF) + "%", 0, 30, 0, 0, "left", "#ff804000")));
		ScriptLib.setVip(Integer.parseInt(SeiverData.PK_Rival.get("vip")), this.pk_over_rival_vip);
		((TextTexture)this.pk_over_rival_score.texture).setText(SeiverData.PK_Rival.get("score"));
		this.pk_over_rival_score0.setTexture(new TextTexture(ScriptLib.setString("分数：", 0, 30, 0, 0, "left", "#ff804000")));
		this.pk_over_rival_score.setPosition(ScriptLib.getStringLen("分数：", 30), pk_over_rival_score.y);
		
		pk_over_continue = findByName("pk_over_continue");
		pk_over_exit = findByName("pk_over_exit");
		pk_over_continue.setValid(false);
		pk_over_exit.setValid(false);
		// Runs last, after scoreChange has its final value for win, revenge or loss.
		updatePKScore(scoreChange);
	}
	public void initAni() {
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 2);
		
		fireWorksAni = new FireWorksAni();
		
		// success is passed in, so a win and a loss can earn different exp. The bar animates from
		// max_exp to max_exp + _exp, then the gain is applied and the player record is saved to
		// the local DB.
		_exp = ScriptLib.myplayer.getExp(2, 0, 0, success);
		expprogress = new ExpProgressAni(this, 0);
		expprogress.init(ScriptLib.myplayer.max_exp, ScriptLib.myplayer.max_exp + _exp, true);
		ScriptLib.myplayer.setUpExp(_exp);
		SaveData.setDB("player");
		LocalDB.serialize();
		
		((TextTexture)this.label_player_exp.texture).setText(_exp+"");
		
		((TextTexture)this.label_player_level.texture).setText(ScriptLib.myplayer.exp_level+"");
		
		// Grade 0 shows the text "无". Any other grade shows frame grade-1, so grade 3 gives frame
		// 2.
		if(ScriptLib.myplayer.grade != 0){
			this.label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
			((AnimationTexture)this.label_player_grade.texture).setPlayMode((byte)4, (short)(ScriptLib.myplayer.grade-1));
		}else{
			this.label_player_grade.setTexture(new TextTexture(ScriptLib.setString("无", 0, 25,
					0, 0, "center", "#ff804000")));
		}
		
	}
	
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}
	
	public void pointEvent(int pointcode){
		// Needs effects done, input enabled, the intro finished and no event pending. Codes 1 and
		// 2 start outro 3 and keep pointCode set, so logic_pointEvent acts once the outro ends.
		// Any other code is cleared at once.
		if (effover && this.pointCode == -1 && couldPoint && messageformani.inAniOver()) {
			this.pointCode = pointcode;
			SoundManager.playSound(LauncherListener.EFF_SELECT,	false);
			if (this.pointCode == 1 ||  this.pointCode == 2) {
				messageformani.outAni(3);
			} else {
				this.pointCode = -1;
			}
		}
	}
	
	public void paint(SpriteBatch spriteBatch, final float parentalpha,
			final float changeAlpha) {
		// Order each frame: pending close, actor show, effects, win animation, upgrade check, then
		// drawing. The fireworks and the exp bar are drawn over the form.
		logic_pointEvent();
		logic_actorshowani();
		logic_eff_ani();
		logic_successani();
		logic_countdownani();
		checkUpGrade();
		super.paint(spriteBatch, parentalpha, changeAlpha);
		if(fireWorksAni != null){
			fireWorksAni.Paint(spriteBatch);
		}
		if(expprogress != null){
			// The exp bar starts animating only once the form's intro is over.
			if(messageformani.inAniOver() && !expprogress.initani){
				expprogress.initani = true;
			}
			expprogress.paint(spriteBatch);
		}

	}
	private void logic_pointEvent() {
		if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
			if (pointCode == 1 || pointCode == 2) {
				UIManager.closeForm(this.id);
				// Without a reload, the main screen loads and GameFight_PK opens with parameter 2.
				// Otherwise the GameLoad loading screen is shown.
				if(!ScriptLib.isneedload){
						UIManager.loading("Main", "main", true, false);
					UIManager.openForm("GameFight_PK", "gamefight_pk", 2);
				}else{
					UIManager.loading("GameLoad", "loading", 
									  true, 0, false);
				}
			}
			this.pointCode = -1;
		}
	}
	
	
	private void logic_actorshowani() {
		// Waits for the form's intro, plays actor action 0 once, then loops action 1.
		if (!messageformani.inAniOver()) {
			return;
		}
		if (actorshowaniover) {
			return;
		}
		if (!actorshowani) {
			if (comp_actorshow != null && comp_actorshow.texture != null) {
				actorshowani = true;
				((SpineTexture) comp_actorshow.texture).setAction(0, false);
				comp_actorshow.setValid(true);
			}
		}
		if (actorshowani) {
			if (comp_actorshow != null && comp_actorshow.texture != null
					&& ((SpineTexture) comp_actorshow.texture).isPlayOver()) {
				actorshowaniover = true;
				((SpineTexture) comp_actorshow.texture).setAction(1, true);
			}
		}
	}
	
	public void logic_eff_ani(){
		// Runs once, on the first frame after the intro. It starts the outcome effects and the VIP
		// particles for both heads.
		if(effani == false && messageformani.inAniOver()){
			effani = true;
			pk_over_eff();
			ScriptLib.addVipParticle(pk_over_self_img, PersonalData.person_VIP);
			ScriptLib.addVipParticle(pk_over_rival_img, Integer.parseInt(SeiverData.PK_Rival.get("vip")));
		}
	} 
	
	private void logic_successani() {
		// Wins only: the own rank slot becomes Spine "6", plays action 8 once, then loops 9.
		// Fireworks start and effover is set only after that.
		if (effani && messageformani.inAniOver() && success) {
			if (!successaniover) {
				if (!successani) {
					if (pk_over_self_rank != null
							&& pk_over_self_rank.texture != null) {
						successani = true;
						SoundManager.playSound(LauncherListener.EFF_PK_S, false);
						pk_over_self_rank.setTexture(new SpineTexture("6"));
						((SpineTexture) pk_over_self_rank.texture).setAction(8,
								false);
					}
				}
				if (successani) {
					if (pk_over_self_rank != null
							&& ((SpineTexture) pk_over_self_rank.texture)
									.isPlayOver()) {
						((SpineTexture) pk_over_self_rank.texture).setAction(9,
								true);
						successaniover = true;
						addSuccessEff();
					}
				}
			}
		}
	}
	
	public void pk_over_eff() {
		// On a loss, effects end at once: the fail sound plays and addSuccessEff sets effover
		// without fireworks.
		if (!success) {
			SoundManager.playSound(LauncherListener.EFF_FAIL,
					false);
			addSuccessEff();
		}
	}
	
	public void addSuccessEff(){
		if(success){
			if (fireWorksAni != null) {
				if(fireWorksAni != null){
					fireWorksAni.starani(80, 0, -1);	
				}
			}
		}
		// effover gates both input and checkUpGrade, so every outcome path must reach this line.
		effover = true;
	}
	
	private void logic_countdownani(){
		
	}
	
	private void updatePKScore(final int score) {
		// The upload runs off the render thread. Revenge uploads use type "-1" instead of TYPE_PK.
		// Any exception is ignored, so a failed upload does not affect the screen.
		new Thread() {
			public void run() {
				try {
					if (!revenge) {
						SeiverData.upMatchScore(PersonalData.TYPE_PK, SeiverData.PK_Rival.get("uid"), Integer.toString(score), Integer.toString(PersonalData.bestScore_PK));
					}else {
						SeiverData.upMatchScore("-1", SeiverData.PK_Rival.get("uid"), Integer.toString(score), Integer.toString(PersonalData.bestScore_PK));
					}
					
					// Refreshes personal data after the upload, so it reflects the new score.
					PersonalData.getPersonData();
					}catch (Exception e) {}
			};
		}.start();
		
	}
	
	private void checkUpGrade(){
		// couldPoint is set before the early returns, so input works even when another form is
		// opened here.
		if (effover && !upgrade && messageformani.inAniOver() && expprogress.aniover) {
			couldPoint = true;
			upgrade = true;
			// A pending ExperienceUpgrade goes first. In that case the grade check and the button
			// reveal are skipped.
			if(ExperienceUpgrade.IsChanged()){
				UIManager.openForm("ExperienceUpgrade", "experienceUpgrade");
				return;
			}
			
			// UpGrade opens at most once per grade, because the flag saves grade+1. Example: at
			// grade 2 it opens when the flag is below 3 and exp_level is at least
			// player_grade_crytal[3][1]. Grade 10 never qualifies.
			if(ScriptLib.upGrade_flag < ScriptLib.myplayer.grade+1 &&
				ScriptLib.myplayer.grade < 10 && 
					ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal[ScriptLib.myplayer.grade+1][1]){
				UIManager.openForm("UpGrade", "upgrade");
				ScriptLib.upGrade_flag = ScriptLib.myplayer.grade + 1;
				LocalDB.setInt("upGrade_flag", ScriptLib.upGrade_flag);
				LocalDB.serialize();
				return;
			}
			initBtn();
		}
	}
	
	public void initBtn(){	
		pk_over_continue.setValid(true);
		pk_over_exit.setValid(true);
		// The buttons become valid but start fully transparent before their AlphaSkill listeners
		// are added.
		pk_over_continue.setAlpha(0);
		pk_over_exit.setAlpha(0);
		
		AlphaSkill.addListener(pk_over_continue, 1f, 0.3f);
		AlphaSkill.addListener(pk_over_exit, 1f, 0.3f);
		
		// Resets the grade label's color and scale and sets frame grade-1 again.
		if(ScriptLib.myplayer.grade != 0){
			this.label_player_grade.setColor(-1);
			this.label_player_grade.setScale(1.0f, 1.0f);
			this.label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
			((AnimationTexture)this.label_player_grade.texture).setPlayMode((byte)4, (short)(ScriptLib.myplayer.grade-1));
		}
		
		
	}
	
	@Override
	public void dispose() {
		// Releases the fireworks and particles and clears the global ScriptLib.fight_pk_over
		// reference to this form.
		super.dispose();
		if(fireWorksAni != null){
			fireWorksAni.dispose();
			fireWorksAni = null;
		}
		if (particleani != null) {
			ParticleManagerPool.removeParticle(particleani);
			particleani = null;
		}
		if (particleani1 != null) {
			ParticleManagerPool.removeParticle(particleani1);
			particleani1 = null;
		}
		
		if(expprogress != null){
			expprogress = null;
		}
		
		if(ScriptLib.fight_pk_over != null){
			ScriptLib.fight_pk_over = null;
		}
	}
	@Override
	public void recvParams(Object... params) {		
	}
	public void init() {
	
	}
	
}
