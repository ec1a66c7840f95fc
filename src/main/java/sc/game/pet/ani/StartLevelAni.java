/*
 * Shows the level goal banner. The constructor fetches the banner's components from the form and
 * saves the title's position, and init fills or hides rows to suit the game mode. starAni plays a
 * sound and a scale-in effect. Once the effect's callback clears inAni, _Paint counts 61 frames,
 * then outAni slides the title away and its callback clears ani.
 */
package sc.game.pet.ani;

import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.obj.Level;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;

//开始关卡动画  
public class StartLevelAni {
	public Level level;/*分析关卡目标类型*/
	private Component comp_title_target;
	private Component comp_step;//步数
	private Component comp_step_num;
	private Component comp_time;
	private Component comp_time_num;
	private Component comp_targetscore;
	private Component comp_targetscorenum;
	private Component comp_target_list;
	private Component comp_target_item;
	private Component comp_target_item_num;
	public boolean ani;//动画开关
	public boolean inAni, outAni;/*进入动画，完成动画*/
	private Tween movetween;
	float ax, ay;
	private int delaytime;/*延迟计数*/
	String[] boxStr = { "红色", "绿色", "紫色", "黄色", "蓝色", "" };
	/**
	 * Five rows of five values handed to the title's screen effect. inAni copies them into a new
	 * array on each run, so the effect never receives this field itself.
	 */
	final float[][] formscalein = {
			{ -2, -2, 1, 1, 10 },
			{ 1, 1, 0.9f, 1.1f, 5 },
			{ 0.9f, 1.1f, 1.05f, 0.95f, 2 },
			{ 1.05f, 0.95f, 0.98f, 1.02f, 3 },
			{ 0.98f, 1.02f, 1f, 1f, 8 },
	};

	public StartLevelAni(Form form, Level level) {
		this.level = level;
		comp_title_target = form.findByName("target_title");
		ax = comp_title_target.x;
		ay = comp_title_target.y;
		// The starting position is kept in ax, ay because outAni moves the title away and inAni
		// must put it back.
		comp_title_target.setValid(false);

		comp_step = form.findByName("title_step");
		comp_step_num = form.findByName("title_step_num");
		comp_step_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guoguanmubiao", 4, "right")));

		comp_time = form.findByName("title_time");
		comp_time_num = form.findByName("title_time_num");
		comp_time_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guoguanmubiao", 4, "right")));

		comp_targetscore = form.findByName("title_targetscore");
		comp_targetscorenum = form.findByName("title_targetscorenum");
		comp_targetscorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("guoguanmubiao", 4, "right")));

		comp_target_list = form.findByName("title_target_list");
		comp_target_item = form.findByName("title_target_item");
		comp_target_item_num = form.findByName("title_target_item_num");
		comp_target_item_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guoguanmubiao", 4, "right")));
	}

	public void init() {
		ani = false;
		inAni = false;
		outAni = false;
		delaytime = 0;

		// Modes 0 and 2 keep the collect-target row, 3 the step and score rows, and 6 the time and
		// score rows. Any other mode leaves every row as it was, and rows hidden here are never
		// made valid again by this class.
		switch (level.gameMode) {
		case 0://收集宠物
			((AnimationTexture) comp_title_target.texture).setAction((short) 3);
			comp_target_item.setTexture(new AnimationTexture("level", 12));
			((TextTexture) comp_target_item_num.texture).setText("" + level.collectPetNum);
			comp_step.setValid(false);
			comp_targetscore.setValid(false);
			comp_time.setValid(false);
			break;
		// Only the first entry of targetCollectNums is shown: its element 0 picks the liti_ui icon
		// and element 1 the count.
		case 2: //收集道具
			((AnimationTexture) comp_title_target.texture).setAction((short) 2);
			//设置收集目标-宠物小图标
			comp_target_item.setTexture(new AnimationTexture("liti_ui", level.targetCollectNums[0][0]));
			((AnimationTexture) comp_target_item.texture).setPlayMode((byte) 4, (short) 0);
			((TextTexture) comp_target_item_num.texture).setText("" + level.targetCollectNums[0][1]);
			if (HlgeLauncher.animationtest) {
				Log.e("GamePlayer加载target_item", "target_item   加载" + HlgeLauncher.animationindex++);
			}

			comp_step.setValid(false);
			comp_targetscore.setValid(false);
			comp_time.setValid(false);
			break;
		case 3://计步
			((TextTexture) comp_step_num.texture).setText("" + level.moveLimit);
			((AnimationTexture) comp_title_target.texture).setAction((short) 0);
			((TextTexture) comp_targetscorenum.texture).setText("" + level.scoreTargets[level.scoretarget]);

			comp_target_list.setValid(false);
			comp_time.setValid(false);
			break;
		case 6://计时
			((AnimationTexture) comp_title_target.texture).setAction((short) 1);
			((TextTexture) comp_targetscorenum.texture).setText("" + level.scoreTargets[level.scoretarget]);
			((TextTexture) comp_time_num.texture).setText("" + level.timeLimit);

			comp_target_list.setValid(false);
			comp_step.setValid(false);
			break;
		}
	}

	public void starAni() {
		ani = true;
		inAni();
	}

	/**
	 * 显示过关目标
	 * @param batch 批处理精灵
	 *
	 * */
	public void _Paint(SpriteBatch batch) {
		if (ani == false)
			return;
		// The delay counts only while neither animation runs. On the 61st such frame delaytime is
		// 61 and outAni begins, after which outAni stays true and counting stops.
		if (!inAni && !outAni) {
			delaytime += 1;
			if (delaytime > 60) {
				outAni();
			}
		}
		comp_title_target.paint(batch, comp_title_target.x, comp_title_target.y);
	}

	/**
	 * 启动进入动画 
	 * 
	 */
	private void inAni() {
		SoundManager.playSound(LauncherListener.EFF_START_LEVEL, false);
		//启动标题出现动画
		inAni = true;
		// Restores the saved place, so a repeated starAni starts from where the banner first sat.
		comp_title_target.setPosition(ax, ay);
		float y = comp_title_target.y;
		float[][] scalein = new float[5][5];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				scalein[i][j] = formscalein[i][j];
			}
		}
		comp_title_target.setScreenEff(false, scalein, new TweenCallback() {
			public void onEvent(int arg0, BaseTween<?> arg1) {
				inAni = false;
				movetween = null;
			}
		});
	}

	/**
	 * 开始完成动画 
	 * 
	 */
	public void outAni() {
		outAni = true;
		// An earlier move is killed first so that two tweens never drive the title at once.
		if (movetween != null) {
			movetween.kill();
			movetween = null;
		}
		// Keeps x and moves y to minus the height minus 80, for example -180 for a height of 100,
		// over 1.0 with Elastic.INOUT.
		movetween = TranslateSkill.addListener(comp_title_target, comp_title_target.x, -comp_title_target.height - 80, 1.0f, Elastic.INOUT).setCallback(
				new TweenCallback() {
					public void onEvent(int arg0, BaseTween<?> arg1) {
						// Only when the move ends does _Paint stop drawing and the title become
						// invalid.
						ani = false;
						comp_title_target.setValid(false);
						movetween = null;
					}

				});
	}
}
