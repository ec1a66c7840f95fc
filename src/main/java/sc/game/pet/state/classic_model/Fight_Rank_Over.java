/*
 * Runs the result screen shown after a ranked match. On initialize it computes and saves the
 * experience gained, sends a settlement log, works out the new leaderboard position and uploads
 * the best score on a background thread. Each paint call then advances a frame-driven sequence of
 * boolean flags: once the message form has slid in, the back animation plays, the rank is
 * revealed, the score counts up and fireworks may start. When every stage and the experience bar
 * are done, checkUpGrade either opens an upgrade form or reveals the buttons. A button press plays
 * the form's out-animation, and only after that does the screen close and load the next scene.
 */
package sc.game.pet.state.classic_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.ExpProgressAni;
import sc.game.pet.ani.FireWorksAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.ExperienceUpgrade;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * 排行赛结束界面
 * 
 */
public class Fight_Rank_Over extends Form {
	private BreathAni rank_breathani, score_breathani, continue_breathani;
	private MessageFormAni messageformani;
	private FireWorksAni fireworkani;
	private Component rank_over_back, rank_over_score, rank_over_rank, rank_over_price, rank_over_continue,
			rank_over_exit;
	private Component label_player_exp, label_player_level, label_player_grade;
	private ExpProgressAni expprogress;
	/**
	 * Experience gained this match; it is shown in the label and fed to the progress bar.
	 */
	int _exp;
	private int score;// 分数
	private int curscore;// 当前累计分数
	/**
	 * Stage flags that paint advances; each goes from false to true once and is never reset.
	 */
	private boolean scoreaniover, rankani, backani, backaniover;// 动画状态
	private static final int BtnContinue = 1;
	private static final int BtnExit = 2;
	/**
	 * Set only by checkUpGrade once every animation has finished, and cleared after a press is
	 * handled, so input is ignored before and after.
	 */
	private boolean couldPoint;
	/**
	 * -1 means no press is pending; any other value blocks further presses until logic_pointEvent
	 * handles it.
	 */
	private int pointCode = -1;

	private int gameRankNum = 0;

	/**
	 * Guards checkUpGrade so its branch runs only once.
	 */
	private boolean upgrade = false;

	public Fight_Rank_Over(Component parent) {
		super(parent);
	}

	@Override
	public void recvParams(Object... params) {
	}

	@Override
	protected void initialize() {
		// initComp must run first because initAni and init cast the textures it installs on the
		// labels.
		initComp();
		initAni();
		init();
		scoreaniover = false;
		score = ScriptLib.gameForm.score;
		curscore = 0;
		rankani = false;
		SendLog.addSettleLog(1, ScriptLib.gameForm.score, 0, 0, ScriptLib.propuse,
				ScriptLib.myplayer.propList, 3, 0);// 发送结算日志
	}

	public void initComp() {
		rank_over_back = findByName("rank_over_back");
		rank_over_back.setValid(false);
		rank_over_score = findByName("rank_over_score");
		rank_over_score
				.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));
		rank_over_price = findByName("rank_over_price");
		rank_over_rank = findByName("rank_over_rank");
		rank_over_rank
				.setTexture(new TextTexture(ScriptLib.setTextrueNum("pk_result", 1, "center")));
		rank_over_price.setValid(false);
		rank_over_rank.setValid(false);
		rank_over_continue = findByName("rank_over_continue");
		rank_over_exit = findByName("rank_over_exit");
		rank_over_continue.setValid(false);
		rank_over_exit.setValid(false);
		label_player_exp = findByName("label_player_exp");
		label_player_exp.setTexture(
				new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));
		label_player_level = findByName("label_player_level");
		label_player_level.setTexture(
				new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "center")));
		label_player_grade = findByName("label_player_grade");
	}
	
	public void init() {
		// Computed from the leaderboard before upRankScore starts the upload of this session's
		// best score.
		gameRankNum = 0;
		gameRankNum = getGameRank();
		((TextTexture) rank_over_score.texture).setText(Integer.toString(0));
		upRankScore();

		rank_over_price.setValid(false);
		rank_over_rank.setValid(false);
	}

	public void initAni() {
		// The gained experience is applied and written to the local DB immediately, so leaving the
		// screen early does not lose it.
		_exp = ScriptLib.myplayer.getExp(3, 0,ScriptLib.gameForm.score, false);
		expprogress = new ExpProgressAni(this, 0);
		expprogress.init(ScriptLib.myplayer.max_exp, ScriptLib.myplayer.max_exp + _exp, true);
		ScriptLib.myplayer.setUpExp(_exp);
		SaveData.setDB("player");
		LocalDB.serialize();

		((TextTexture) label_player_exp.texture).setText(_exp + "");
		((TextTexture) label_player_level.texture).setText(ScriptLib.myplayer.exp_level + "");

		// A non-zero grade selects animation frame grade - 1; grade 0 shows a text label instead.
		if (ScriptLib.myplayer.grade != 0) {
			label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
			((AnimationTexture) label_player_grade.texture).setPlayMode((byte) 4,
					(short) (ScriptLib.myplayer.grade - 1));
		} else {
			label_player_grade
					.setTexture(new TextTexture(ScriptLib.setString("无", 0, 25, 0, 0, "center", "#ff804000")));
		}
		messageformani = new MessageFormAni();
		messageformani.initAni(this, 1);
		fireworkani = new FireWorksAni();
	}

	@Override
	public boolean keyDown(int keyCode) {
		// 返回键
		if (keyCode == Keys.BACK)
			pointEvent(BtnContinue);
		// The back key acts as the Continue button. Returning false leaves the key event
		// unconsumed.
		return false;
	}

	/**
	 * 按钮事件
	 */
	public void pointEvent(int btncode) {
		// A press is accepted only when no press is pending, input is enabled, the form has
		// finished sliding in and both score and rank stages have run. Unknown codes reset
		// pointCode so they do not block later presses, although the select sound still plays.
		if (pointCode == -1 && couldPoint && messageformani.inAniOver() && scoreaniover && rankani) {
			pointCode = btncode;
			SoundManager.playSound(LauncherListener.EFF_SELECT, false);
			if (pointCode == BtnContinue || pointCode == BtnExit) {
				messageformani.outAni(2);
			} else {
				pointCode = -1;
			}
		}
	}

	@Override
	public void paint(SpriteBatch batch, float parentAlpha, float parentCamera) {
		// The logic steps run before drawing so each frame shows the state they just advanced.
		// Fireworks and the experience bar are drawn over the form.
		logic_pointEvent();
		logic_backani();
		logic_rankani();
		logic_scoreani();
		checkUpGrade();
		super.paint(batch, parentAlpha, parentCamera);
		if (fireworkani != null)
			fireworkani.Paint(batch);
		if (expprogress != null) {
			if (messageformani.inAniOver() && !expprogress.initani)
				expprogress.initani = true;
			expprogress.paint(batch);
		}
	}

	/**
	 * 按钮事件的逻辑
	 */
	private void logic_pointEvent() {
		// Waits for the out-animation started in pointEvent. Both buttons lead to the same place,
		// and pointCode and couldPoint are cleared so the transition fires only once.
		if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
			switch (pointCode) {
			case BtnContinue:
			case BtnExit:
				UIManager.closeForm(id);
				if (!ScriptLib.isneedload) {
					UIManager.loading("Main", "main", true, false);
					UIManager.openForm("GameFight_Rank", "gamefight_rank");
				} else
					UIManager.loading("GameLoad", "loading", true, 0, false);
				break;

			default:
				break;
			}
			pointCode = -1;
			couldPoint = false;
		}
	}

	private void logic_backani() {
		if (!messageformani.inAniOver())
			return;
		// On the first frame after the slide-in, spine action 6 plays once. When it ends, action 7
		// loops and backaniover is set.
		if (!backani) {
			if (rank_over_back != null) {
				backani = true;
				rank_over_back.setValid(true);
				rank_over_back.setTexture(new SpineTexture("6"));
				((SpineTexture) rank_over_back.texture).setAction(6, false);
			}
		}
		if (backani && !backaniover) {
			if (rank_over_back != null && ((SpineTexture) rank_over_back.texture).isPlayOver()) {
				((SpineTexture) rank_over_back.texture).setAction(7, true);
				backaniover = true;
			}
		}
	}

	private void logic_rankani() {
		// Returns only while both conditions are false, so the rank reveal can begin as soon as
		// the slide-in is over.
		if (!backaniover && !messageformani.inAniOver())
			return;
		if (!rankani) {
			if (rank_over_price != null) {
				rankani = true;
				// A rank of 1 or better is clamped to 1. Otherwise the gap to the top entry is
				// shown: top score 1200 and best 1000 give 200.
				if (gameRankNum <= 1) {
					gameRankNum = 1;
					rank_over_price.setTexture(
							new TextTexture(ScriptLib.setString("恭喜您获得了第一名，请继续保持哦！", 0, 26, 0, 0, "center", "#ff804000")));
				} else {
					int topRankScore = Integer.parseInt(SeiverData.PK_Rank.get(0).get("score"));
					rank_over_price.setTexture(new TextTexture(ScriptLib.setString(
							"您距离第一名还有" + (topRankScore - PersonalData.bestScore_Rank) + "分，请继续加油哦！", 0, 26, 0, 0,
							"center", "#ff804000")));

				}
				if (rank_over_rank != null && rank_over_rank.texture != null) {
					((TextTexture) rank_over_rank.texture).setText(Integer.toString(gameRankNum));
				}
				rank_over_rank.setValid(true);
				rank_over_price.setValid(true);
				// The rank text starts at double size around its centre and tweens back to 1 over
				// one second. Breathing effects start only once the tween completes.
				rank_over_rank.setScale(rank_over_rank.width / 2, rank_over_rank.height / 2, 2, 2);
				((Tween) Tween.to(rank_over_rank, 1, 1.0f).ease(Elastic.INOUT).target(1, 1).start(HlgeHelper.tweenManager))
						.setCallback(new TweenCallback() {
							public void onEvent(int type, BaseTween<?> source) {
								rank_breathani = new BreathAni(rank_over_rank);
								score_breathani = new BreathAni(rank_over_back);
								continue_breathani = new BreathAni(rank_over_continue);
							}
						});
			}
		}
	}

	// 获取排行榜中的名次。
	private int getGameRank() {
		// The starting value is the rank the server reports. Any missing or non-numeric field
		// makes parseInt throw.
		int len = SeiverData.PK_Rank.size();
		int returnrank = Integer.parseInt(SeiverData.PK_Rank_MyRank.get("rank"));
		ObjectMap<String, String> mValue;
		// Walks from the bottom of the list upward, taking the rank of each entry whose score is
		// below the best score and skipping the player's own entry. It stops at the first entry
		// scoring at least as much. For example, scores 1500, 900 and 800 at ranks 1 to 3 with a
		// best score of 1000 give rank 2.
		for (int i = len - 1; i >= 0; i--) {
			mValue = SeiverData.PK_Rank.get(i);
			// 从榜尾向前，找出最高分能超过的名次。
			int score = Integer.parseInt(mValue.get("score"));
			if (mValue.get("uid").equals(PersonalData.UID)) {
				returnrank = Integer.parseInt(mValue.get("rank"));
			} else if (score >= PersonalData.bestScore_Rank) {
				break;
			} else {
				returnrank = Integer.parseInt(mValue.get("rank"));
			}
		}
		return (returnrank <= 0) ? 1 : returnrank;
	}

	private void logic_scoreani() {
		// Counts up only while the message form reports inAni, and stops permanently once
		// finished.
		if (!messageformani.inAni)
			return;
		if (scoreaniover)
			return;
		if (curscore < score) {
			// Steps by score / 30 so the count takes about 30 frames. Below 30 that step would be
			// 0, so the score is shown at once. With a score of 95, steps of 3 reach 96 after 32
			// frames, which is then clamped to 95.
			if (score < 30)
				curscore = score;
			else
				curscore += score / 30;
		}
		if (curscore >= score) {
			curscore = score;
			scoreaniover = true;
			this.addani();
		}
		if (rank_over_score != null && rank_over_score.texture != null) {
			((TextTexture) rank_over_score.texture).setText(Integer.toString(curscore));
		}
	}

	private void addani() {
		// Fireworks play only when the computed rank is better (numerically lower) than the rank
		// the server reported.
		if(gameRankNum < Integer.parseInt(SeiverData.PK_Rank_MyRank.get("rank"))){
			if (fireworkani != null)
				fireworkani.starani(80, 0, -1);
		}
	}

	private void upRankScore() {
		new Thread() {
			@Override
			public void run() {
				// Any exception from the upload is dropped, so the screen continues either way.
				try {
					SeiverData.upMatchScore(PersonalData.TYPE_RANK, PersonalData.GROUP_ID, PersonalData.MACH_ID,
							Integer.toString(PersonalData.bestScore_Rank));
				} catch (Exception e) {
				}
			}
		}.start();
	}

	private void checkUpGrade() {
	
		// Runs once, after the slide-in, the score count, the rank reveal and the experience bar
		// have all finished.
		if (upgrade || !messageformani.inAniOver() ||!scoreaniover || !rankani
				|| !expprogress.aniover)
			return;
		couldPoint = true;
		upgrade = true;
		// An experience-upgrade form takes priority. Next, a grade upgrade is offered when the
		// grade is below 10, the saved flag has not reached the next grade and the experience
		// level meets column 1 of the next grade's row. Storing the flag keeps that form from
		// reopening for the same grade. The buttons are revealed here only in the last branch.
		if (ExperienceUpgrade.IsChanged()) {
			UIManager.openForm("ExperienceUpgrade", "experienceUpgrade");
		} else if (ScriptLib.upGrade_flag < ScriptLib.myplayer.grade + 1
				&& ScriptLib.myplayer.grade < 10
				&& ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal[ScriptLib.myplayer.grade + 1][1]) {
			UIManager.openForm("UpGrade", "upgrade");
			ScriptLib.upGrade_flag = ScriptLib.myplayer.grade + 1;
			LocalDB.setInt("upGrade_flag", ScriptLib.upGrade_flag);
			LocalDB.serialize();
		} else {
			initBtn();
		}
	}

	public void initBtn() {
		// The buttons start fully transparent and fade in through AlphaSkill.
		rank_over_continue.setValid(true);
		rank_over_exit.setValid(true);
		rank_over_continue.setAlpha(0);
		rank_over_exit.setAlpha(0);
		AlphaSkill.addListener(rank_over_continue,1, 0.3f);
		AlphaSkill.addListener(rank_over_exit, 1,  0.3f);
		if (ScriptLib.myplayer.grade != 0) {
			label_player_grade.setColor(0xffffffff);
			label_player_grade.setScale(1, 1);
			label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
			((AnimationTexture) label_player_grade.texture).setPlayMode((byte) 4, (short) (ScriptLib.myplayer.grade - 1));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		if (fireworkani != null) {
			fireworkani.dispose();
			fireworkani = null;
		}
		if (expprogress != null) {
			expprogress = null;
		}
		// Clears the static reference in ScriptLib so this closed form is no longer reachable
		// through it.
		if (ScriptLib.fight_rank_over != null) {
			ScriptLib.fight_rank_over = null;
		}
		
	}

	
}
