/*
 * Settlement screen shown after a game ends: it displays score, stage, experience gained and
 * grade, records a new best score, posts the score on a background thread, and then hands off to
 * an experience-upgrade, grade-upgrade or ranking screen. initialize runs initComp, initAni and
 * init in that order, because the later steps write into the textures initComp creates. Each paint
 * frame consumes any pending click, then checks whether the screen may move on, then advances the
 * best-score effect. The buttons stay disabled until the entry animation, the experience bar and
 * any best-score effect have all finished. After that, a click is held in pointCode until the exit
 * animation ends.
 */
package sc.game.pet.state.classic_model;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet._Constant;
import sc.game.pet.ani.ExpProgressAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.ExperienceUpgrade;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameSettle extends Form {
	/**
	 * Pending experience copied here before the shared counter is zeroed, so the label can still
	 * show the amount gained.
	 */
	int _exp;

	private Component settle_score;
	private Component label_level;
	public Component label_player_exp;
	public Component label_player_level;
	public Component label_player_grade;
	private Component label_bestscore;
	private Component btn;
	private Component settle_ok;
	/**
	 * -1 means no click is pending; pointEvent sets it and logic_pointEvent acts on it and resets
	 * it.
	 */
	private int pointCode = -1;
	private ExpProgressAni expprogress;
	private MessageFormAni messageformani;
	/**
	 * False until initBtn runs, so clicks and the back key are ignored before then.
	 */
	private boolean couldPoint;
	/**
	 * Set when a new best score is recorded; the lowercase twin below becomes true once that
	 * effect has reached its looping action.
	 */
	private boolean showBestScore;
	private boolean showbestscore;
	/**
	 * Latches checkUpGrade so its choice of next screen is made only once.
	 */
	private boolean upgrade = false;

	public GameSettle(Component rootComp) {
		super(rootComp);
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

	public void initComp() {
		settle_score = findByName("settle_score");
		settle_score.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"tongyong_jiesuan", 0, "left")));
		label_level = findByName("label_level");
		label_level.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"jd_jiesuan", 1, "right")));
		label_player_exp = findByName("label_player_exp");
		label_player_exp.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"tongyong_jiesuan", 0, "left")));
		label_player_level = findByName("label_player_level");
		label_player_level.setTexture(new TextTexture(ScriptLib.setTextrueNum(
				"tongyong_jiesuan", 0, "center")));
		label_player_grade = findByName("label_player_grade");
		label_bestscore = findByName("label_bestscore");
		btn = findByName("btn");
		// Both buttons stay hidden until initBtn fades them in.
		btn.setValid(false);
		settle_ok = findByName("settle_ok");
		settle_ok.setValid(false);
	}

	public void initAni() {
		messageformani = new MessageFormAni();
		messageformani.initAni(GameSettle.this, 1);

		addScore();

		// The bar runs from max_exp to max_exp plus the pending amount; for example, max_exp 200
		// with 50 pending animates 200 to 250.
		expprogress = new ExpProgressAni(GameSettle.this, 0);
		expprogress.init(ScriptLib.myplayer.max_exp, ScriptLib.myplayer.max_exp
				+ ScriptLib.patten_Nomal_exp, true);

		ScriptLib.myplayer.setUpExp(ScriptLib.patten_Nomal_exp);

		SaveData.setDB("player");
		_exp = ScriptLib.patten_Nomal_exp;
		// Zeroed in memory and in the local store only after being applied to the player and
		// copied into _exp.
		ScriptLib.patten_Nomal_exp = 0;
		LocalDB.setInt("patten_Nomal_exp", ScriptLib.patten_Nomal_exp);
		LocalDB.serialize();

		((TextTexture) label_player_exp.texture).setText(_exp + "");
		((TextTexture) label_player_level.texture)
				.setText(ScriptLib.myplayer.exp_level + "");

		// Grade 0 shows a text label instead; grade n selects animation frame n-1, so grade 3
		// passes 2.
		if (ScriptLib.myplayer.grade != 0) {
			label_player_grade.setTexture(new AnimationTexture(
					"tongyong_jiesuan", 2));
			((AnimationTexture) label_player_grade.texture).setPlayMode(
					(byte) 4,
					(short) (ScriptLib.myplayer.grade - 1));
		} else {
			label_player_grade.setTexture(new TextTexture(ScriptLib.setString(
					"无", 0, 25, 0, 0, "left", "#ff804000")));
		}
	}

	public void init() {
		((TextTexture) settle_score.texture).setText(ScriptLib.gameForm.score
				+ "");
		((TextTexture) label_level.texture).setText(ScriptLib.gameForm.stage
				+ "");

		// 判断是不是最高分
		if (ScriptLib.gameForm.score > ScriptLib.bestScore_Settle) {
			// Only a strictly higher score counts, so equalling the best plays no effect.
			ScriptLib.bestScore_Settle = ScriptLib.gameForm.score;
			LocalDB.setInt("bestScore_Settle", ScriptLib.bestScore_Settle);
			LocalDB.serialize();
			showBestScore = true;
			label_bestscore.setTexture(new SpineTexture("6"));
			((SpineTexture) label_bestscore.texture).setAction(20, false);
		}

		// Hidden even when a new best was set; showBestScore reveals it after the entry animation.
		label_bestscore.setValid(false);
		if (ScriptLib.myplayer.grade != 0) {
			label_player_grade.setScale(1f, 1f);
			label_player_grade.setTexture(new AnimationTexture(
					"tongyong_jiesuan", 2));
			((AnimationTexture) label_player_grade.texture).setPlayMode(
					(byte) 4,
					(short) (ScriptLib.myplayer.grade - 1));
		}

	}

	public void pointEvent(int code) {
		// Only one click is taken until logic_pointEvent clears pointCode.
		if (pointCode == -1) {
			if (couldPoint && messageformani.inAniOver()) {
				pointCode = code;
				switch (code) {
				case 1:
					// 确定
					pointCode = code;
					messageformani.outAni(0);
					break;
				case 2:// ok
					pointCode = code;
					messageformani.outAni(0);
					break;
				default:
					// Unknown codes clear the pending click, so they have no effect.
					pointCode = -1;
					break;
				}
			}
		}
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		logic_pointEvent();
		checkUpGrade();
		showBestScore();// 最高分特效
		super.paint(g, x, y);
		// 获取经验特效
		if (expprogress != null) {
			// The experience bar starts only after the entry animation has finished.
			if (messageformani.inAniOver() && !expprogress.initani) {
				expprogress.initani = true;
			}
			expprogress.paint(g);
		}
	}

	// 触发点击事件
	private void logic_pointEvent() {
		if (pointCode != -1) {
			// The screen switch waits for the exit animation started in pointEvent.
			if (couldPoint && messageformani.outAniOver()) {
				switch (pointCode) {
				case 1:
				case 2:
					UIManager.closeForm(id);
					// Players without initialised personal data go to the profile form with style
					// 4; the others go to the ranking form.
					if (!PersonalData.isInitPerson()) {
						ScriptLib.gamePersonStyle = 4;
						UIManager.openForm("GamePerson", "gameperson",
								ScriptLib.gamePersonStyle);
					} else {
						UIManager.openForm("PlayerRank", "playerrank", 1);
					}
					if (ScriptLib.gamesettle != null) {
						ScriptLib.gamesettle = null;
					}
					break;
				}
				pointCode = -1;
			}
		}
	}

	private void addScore() {
		// Set on the calling thread before the worker starts.
		SeiverData.isAddRankScore = true;
		// The network calls run off the render thread and only when upScore_SettleFlag is true.
		Thread t = new Thread() {
			@Override
			public void run() {
				if (ScriptLib.upScore_SettleFlag) {
					SeiverData.addRankScore(ScriptLib.gameForm.score);
					SeiverData.getRate(ScriptLib.gameForm.score + "");
				}
			}
		};
		t.start();
	}

	private void showBestScore() {
		if (showBestScore && !showbestscore && messageformani.inAniOver()) {
			label_bestscore.setValid(true);
			// When the first action ends, action 21 is started looping and the effect is marked
			// done, which releases checkUpGrade.
			if (((SpineTexture) label_bestscore.texture).isPlayOver()) {
				((SpineTexture) label_bestscore.texture).setAction(21, true);
				showbestscore = true;
			}
		}
	}

	private void checkUpGrade() {
		if (!upgrade) {
			if (messageformani.inAniOver()) {
				if (expprogress.aniover) {
					// Proceeds when there is no new best score, or when its effect has reached the
					// loop.
					if (!showBestScore || showbestscore) {
						upgrade = true;
						// The experience-upgrade form takes precedence, and this branch does not
						// call initBtn.
						if (ExperienceUpgrade.IsChanged()) {
							// 经验智能升级
							UIManager.openForm("ExperienceUpgrade",
									"experienceUpgrade");
						} else {
							// With grade 2, this needs upGrade_flag below 3 and exp_level at least
							// player_grade_crytal[3][1]. Storing 3 then stops the prompt from
							// reopening for that grade. The grade < 10 test caps the row index at
							// 10.
							if (ScriptLib.upGrade_flag < ScriptLib.myplayer.grade + 1
									&& ScriptLib.myplayer.grade < 10
									&& ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal[ScriptLib.myplayer.grade + 1][1]) {
								UIManager.openForm("UpGrade", "upgrade");
								ScriptLib.upGrade_flag = ScriptLib.myplayer.grade + 1;
								LocalDB.setInt("upGrade_flag",
										ScriptLib.upGrade_flag);
								LocalDB.serialize();
							} else {
								initBtn();
							}
						}
					}
				}
			}
		}
	}

	public void initBtn() {
		couldPoint = true;
		// The buttons start fully transparent, and then AlphaSkill listeners are attached to both
		// of them.
		btn.setAlpha(0.0f);
		btn.setValid(true);
		settle_ok.setAlpha(0.0f);
		settle_ok.setValid(true);

		AlphaSkill.addListener(btn, 1f, 0.3f);
		AlphaSkill.addListener(settle_ok, 1f, 0.3f);

		if (ScriptLib.myplayer.grade != 0) {
			label_player_grade.setColor(-1);
			label_player_grade.setScale(1f, 1f);
			label_player_grade.setTexture(new AnimationTexture(
					"tongyong_jiesuan", 2));
			((AnimationTexture) label_player_grade.texture).setPlayMode(
					(byte) 4,
					(short) (ScriptLib.myplayer.grade - 1));
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// back key
		if (keyCode == Keys.BACK) {
			// Back acts like button 1, but only after couldPoint is set and the entry animation is
			// done.
			pointEvent(1);
		}
		return false;
	}

}
