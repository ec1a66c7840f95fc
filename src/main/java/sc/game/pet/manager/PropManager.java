/*
 * Manages a game screen's row of prop buttons. It builds up to four Prop slots from the
 * per-gamestate id table and tracks which prop is selected. It also runs the periodic "use this
 * prop" hint and paints the prop-use animations, the brush selection popup and the collect-finish
 * particles. checkProp, setPropAni and pointBrush set the shared flags propIndex, beprop, useBrush
 * and useBrush_check, which Paint reads every frame. init must run before checkProp or pointBrush,
 * because those touch the Form children that initBrush binds. setCollectFinish switches to a
 * finished mode that stops count updates and hints and shows the finger guide.
 */
package sc.game.pet.manager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenPaths;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.util.ArrayList;

import sc.game.pet.LauncherListener;
import sc.game.pet._Constant;
import sc.game.pet.obj.Prop;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;

/**
 * 道具管理器
 */
public class PropManager {
	/**
	 * Callback fired when a prop-use animation started by setPropAni completes; the animation
	 * callbacks read this field, so they see the latest value.
	 */
	public TweenCallback event;
	/**
	 * True while a prop is selected through checkProp; while it is set, logic_remindUse shows no
	 * hints.
	 */
	private boolean checkprop;
	private boolean showpropfinger;

	private Component prop_finger, prop_word;
	/**
	 * Prop id that has no use animation: setPropAni clears beprop at once for it, and setPropPromt
	 * leaves propani's texture unchanged.
	 */
	private int ANI_PROP_INDEX = 3;
	private boolean collectfinish;

	/**
	 * Prop ids in slot order, so proplist[i] holds id propIndexList[i]; loops elsewhere run to
	 * this length while init fills only four slots, so each table relies on holding at most four
	 * ids.
	 */
	private int[] propIndexList;
	private Prop[] proplist;
	/**
	 * propani is drawn for the active prop while beprop is set; propani1 is an overlay drawn at
	 * propani's position during the brush animation.
	 */
	private Component propani, propani1;

	/**
	 * True while a prop-use animation plays; Paint then draws propani and holds back the brush
	 * popup.
	 */
	private boolean beprop;
	Texture t;
	Component test;
	Component test1;
	int testtime;
	int[] spine = { 0, 1, 2, 3, 0, 1 };
	private int prop_top_state;
	private int propIndex;
	private boolean[] prop_top_finish = new boolean[10];
	private Form form;

	private Component label_brushBox;
	private Component label_brushBox_jian;
	private Component brushBox_cancle;

	/**
	 * Slot that currently shows the use hint, or -1 when none does.
	 */
	private int remindexindex = -1;
	private boolean reminduse = false;// 指定使用某个道具的标志
	private boolean remindover = false;
	private int remindtime = 100;// 下一次提示前的倒计时

	private boolean useBrush;

	/**
	 * Width used to space the brush boxes; each box is placed a further 20 px along, so the boxes
	 * sit 92 px apart.
	 */
	private int btnBrush_W = 72;

	/**
	 * True while the brush popup is open; only pointBrush sets it.
	 */
	private boolean useBrush_check;
	public Component[] brushBox = new Component[5];
	public float[] brushPosition = new float[2];
	/**
	 * Flying collect particles; Paint draws them last, so they appear above everything else this
	 * class paints.
	 */
	private ArrayList<Component> prop_anger = new ArrayList<Component>();

	/**
	 * Resolves the prop ids for this gamestate and builds the shared animation components. isnew
	 * still holds false from its initializer when this body runs.
	 */
	public PropManager(int gamestate) {
		this.propIndexList = _Constant.propindex[gamestate];// 配置道具
		this.proplist = new Prop[7];

		propani = new Component(null);
		propani.setTexture(new SpineTexture("21"));

		propani1 = new Component(null);
		propani1.setTexture(new SpineTexture("26"));
		((SpineTexture) propani1.texture).setAction(32, true);

		this.prop_finger = new Component(null);
		this.prop_finger.setTexture(new SpineTexture("26"));
		if (isnew) {
			((SpineTexture) this.prop_finger.texture).setAction("shouzhi_1_06", true);
		} else {
			((SpineTexture) this.prop_finger.texture).setAction(25, true);
		}

		this.prop_word = new Component(null);
		this.prop_word.setTexture(new SpineTexture("26"));
		if (isnew) {
			((SpineTexture) this.prop_word.texture).setAction("wenzi_1_07", true);
		} else {
			((SpineTexture) this.prop_word.texture).setAction(27, true);
		}
	}

	/**
	 * Creates a Prop for each of the first four slots, giving it its 1-based position and its id,
	 * then binds the brush popup components from the form.
	 */
	public void init(Form form) {
		this.form = form;
		for (int i = 0; i < 4; i++) {
			if (i < this.propIndexList.length) {
				int index = this.propIndexList[i];
				this.proplist[i] = new Prop(form, i + 1, index);
				this.proplist[i].init();
			}
		}
		this.initBrush();
	}

	public void initani(float num) {
		for (int i = 0; i < this.propIndexList.length; i++) {
			this.proplist[i].initani();
		}
	}

	/** 获取道具id */
	public int getPropIndex(int index) {
		// Maps a slot to its prop id; an index past the table gives -1, and a negative index
		// throws.
		if (index < this.propIndexList.length) {
			return this.propIndexList[index];
		} else {
			return -1;
		}
	}

	/**
	 * propid -1 means deselect: every slot is set to -1, and the finger only shows if collection
	 * is finished. For propid 1, checkprop and useBrush become true, the slot holding id 1 is set
	 * to 1 and the others to 0.
	 */
	public void checkProp(int propid) {
		this.propIndex = propid;
		this.reminduse = false;
		this.prop_top_state = 0;
		if (this.propIndex == -1) {
			this.useBrush = false;
			this.pointBrush(0, 0, false);
			this.checkprop = false;
			if (this.collectfinish) {
				this.showpropfinger = true;
			} else {
				this.showpropfinger = false;
			}
		} else {
			this.checkprop = true;
			this.showpropfinger = false;
		}

		// Only id 1, the brush, enables brush mode; any other id closes the popup through
		// pointBrush.
		if (this.propIndex == 1) {
			this.useBrush = true;
		} else {
			this.useBrush = false;
			this.pointBrush(0, 0, false);
		}

		for (int i = 0; i < this.propIndexList.length; i++) {
			int id = this.propIndexList[i];
			if (this.propIndex == id) {
				this.proplist[i].setCheck(1);
			} else if (this.propIndex == -1) {
				this.proplist[i].setCheck(-1);
			} else {
				this.proplist[i].setCheck(0);
			}
		}
	}

	/**
	 * Walks the slots from last to first. With three slots, slot 2 gets delay 0.8 and interval 0,
	 * slot 1 gets 1.1 and 0.05, and slot 0 gets 1.4 and 0.1. When reset, each Prop is simply
	 * marked not enough.
	 */
	public void setCollectFinish(boolean collectFinish) {
		this.collectfinish = collectFinish;
		if (this.collectfinish) {
			this.showpropfinger = true;
		} else {
			this.showpropfinger = false;
		}
		float delay = 0.8f;
		float interval = 0;
		for (int index = this.propIndexList.length - 1; index >= 0; index--) {
			if (this.collectfinish) {
				this.addFinishAni(index, delay, interval);
				delay += 0.3f;
			} else {
				this.proplist[index].setEnough(false);
			}
			interval += 0.05f;
		}
	}

	/**
	 * Nests tweens on throwaway Components as timers. The outer one, given interval2, launches
	 * five particles via finish with interval1 stepping 0.1. Another, given delay - 0.05, marks
	 * the prop enough only if collectfinish is still true when it fires, so a reset in between
	 * wins.
	 */
	private void addFinishAni(final int index, final float delay, final float interval2) {
		Component cp = new Component(null);
		AlphaSkill.addListener(cp, 1, interval2).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				float interval1 = 0;
				for (int i = 0; i < 5; i++) {
					Component cp = new Component(null);
					AlphaSkill.addListener(cp, 1, interval1).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int arg0, BaseTween<?> arg1) {
							finish(index, delay, 0);
						}
					});
					interval1 += 0.1f;
				}
				// 【参数信息】数量到时间
				Component cp1 = new Component(null);
				AlphaSkill.addListener(cp1, 1, delay - 0.05f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						if (collectfinish) {
							proplist[index].setEnough(true);
						}
					}
				});
			}
		});
	}

	boolean isnew = false;

	/**
	 * Spawns a particle at a random point inside the collect progress bar. It flies on a
	 * Catmull-Rom path for delay seconds to a random point in the prop's 80x80 area. A timer given
	 * delay - 0.1 removes and disposes it.
	 */
	private void finish(final int index, float delay, float initdelay) {
		final float f1 = ScriptLib.gameplay.comp_collect_progress.globalx()
				+ Tools.random(0, ScriptLib.gameplay.comp_collect_progress.width);
		final float f2 = ScriptLib.gameplay.comp_collect_progress.globaly()
				+ Tools.random(0, ScriptLib.gameplay.comp_collect_progress.height);
		// 出生
		final Component anger = new Component(null);
		this.prop_anger.add(anger);
		anger.setTexture(new SpineTexture("3"));
		((SpineTexture) anger.texture).setAction(0, true);
		anger.setPosition(f1, f2);
		anger.setValid(true);

		// {移动}
		float startx = this.proplist[index].prop_postion[0] + 40;
		float starty = this.proplist[index].prop_postion[1] + 40;
		// Waypoints step from the bar toward the prop: with f1 = 500 and startx = 140, x1 is 360,
		// and the waypoint x values are 410, 320 and 230.
		float x1 = f1 - startx;
		final float f3 = starty - Tools.random(100, 150);
		final float f4 = starty - Tools.random(10, 40);
		final float f5 = starty - Tools.random(50, 100);
		final float endx = this.proplist[index].prop_postion[0] + Tools.random(0, 80);
		final float endy = this.proplist[index].prop_postion[1] + Tools.random(0, 80);
		Tween.to(anger, 0, delay).waypoint(startx + x1 * 3 / 4, f3).waypoint(startx + x1 * 2 / 4, f4)
				.waypoint(startx + x1 * 1 / 4, f5).target(endx, endy).path(TweenPaths.catmullRom)
				.start(HlgeHelper.tweenManager);
		Component cp = new Component(null);
		AlphaSkill.addListener(cp, 1, delay - 0.1f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				prop_anger.remove(anger);
				anger.dispose();
			}
		});
	}

	// 提示使用某个道具
	public void logic_remindUse() {
		// A state machine that advances once per Paint. When idle, it picks a random slot among
		// the first min(length, 4) and turns on its hint. It waits while that Prop's remindani
		// stays true, then turns the hint off and starts the cooldown.
		if (this.collectfinish) {
			return;
		}
		if (this.prop_top_state != 0) {
			return;
		}

		if (this.checkprop) {
			return;
		}

		// 提示使用完毕后间隔一段时间再进行下一个提示
		if (this.remindover) {
			// Counts one frame per call, so the next hint waits 100 Paint calls.
			this.remindtime--;
			if (this.remindtime <= 0) {
				this.remindtime = 100;
				this.remindover = false;
			}
			return;
		}

		if (!this.reminduse) {
			this.reminduse = true;
			this.remindexindex = Tools.random(0, Math.min(this.propIndexList.length, 4) - 1);
			this.proplist[this.remindexindex].setRemind(true);
		} else if (!this.proplist[this.remindexindex].remindani) {
			this.proplist[this.remindexindex].setRemind(false);
			this.reminduse = false;
			this.remindexindex = -1;
			this.remindtime = 100;
			this.remindover = true;
		}
	}

	/**
	 * Refreshes each Prop's count; this is skipped once collection is finished.
	 */
	public void update() {
		if (this.collectfinish) {
			return;
		}
		// 更新道具数量
		for (int i = 0; i < this.propIndexList.length; i++) {
			this.proplist[i].updatenum();
		}
	}

	/**
	 * Chooses propani's texture by prop id; for id 4, spineIndex 2 selects action 28. Id 3
	 * (ANI_PROP_INDEX) and unlisted ids keep the current texture.
	 */
	public void setPropPromt(int toptype, int spineIndex, int playtime, float globalx, float globaly) {
		// 道具动画
		this.propIndex = toptype;
		if (this.propIndex == 2) {
			this.propani.setTexture(new SpineTexture("21"));
			((SpineTexture) this.propani.texture).setAction(31, true);
			this.propani.setScale(2, 2);
		} else if (this.propIndex == 4) {
			this.propani.setTexture(new SpineTexture("21"));// [参数信息]戒指资源
			((SpineTexture) this.propani.texture).setAction(spineIndex + 26, true);
			this.propani.setScale(2, 2);
		} else if (this.propIndex == ANI_PROP_INDEX) {
		} else if (this.propIndex == 0) {
			this.propani.setTexture(new SpineTexture("26"));
			if (isnew) {
				((SpineTexture) this.propani.texture).setAction("chuizi_4_02", false);
			} else {
				((SpineTexture) this.propani.texture).setAction(28, false);
			}
		} else if (this.propIndex == 1) {
			this.propani.setTexture(new AnimationTexture("liti_ui", spineIndex + 0));
			((AnimationTexture) this.propani.texture).setPlayMode((byte) 4, (short) playtime);
			this.propani.setScale(2.5f, 2.5f);
		}
		// The position is applied for every id, including the ones that keep their texture.
		this.propani.setPosition(globalx, globaly);
	}

	public void movePropIndex(float globalx, float globaly) {
		this.propani.setPosition(globalx, globaly);
	}

	/**
	 * Also runs the hint logic and each Prop's per-frame logic, so these advance only while
	 * painting.
	 */
	public void Paint(SpriteBatch batch) {
		logic_remindUse();// 提示使用道具
		for (int i = 0; i < this.propIndexList.length; i++) {
			this.proplist[i].logic();
		}

		if (this.beprop) {
			this.propani.paint(batch, this.propani.x, this.propani.y);

			if (this.propani1.isValid()) {
				this.propani1.paint(batch, this.propani.x, this.propani.y);
			}
		}

		// The brush popup shows only when the brush is selected, the popup is open and no use
		// animation is running.
		if (this.propIndex == 1 && this.useBrush && this.useBrush_check && !beprop) {// 正在使用笔刷
			// Outside the brush teaching step at teachState 2, darkens the screen except a box
			// around brushPosition. With brushPosition (300, 600), the clear box spans (260, 570)
			// to (340, 650).
			if (ScriptLib.gameplay == null || ScriptLib.gameplay.teach == null
					|| !ScriptLib.gameplay.teach.teaching
					|| ScriptLib.gameplay.teach.getTeachIndex() != _Teach.TEACH_INDEX_USE_BRUSH
					|| ScriptLib.gameplay.teach.teachState != 2) {
				float x1 = 0;
				float y1 = 0;
				float x2 = HlgeConfig.CONF_SCREEN_WIDTH;
				float y2 = HlgeConfig.CONF_SCREEN_HEIGHT;

				float x3 = this.brushPosition[0] - 40;
				float y3 = this.brushPosition[1] - 30;
				float x4 = this.brushPosition[0] + 40;
				float y4 = this.brushPosition[1] + 50;
				Tools.drawShadow(x1, y1, x2, y2, x3, y3, x4, y4, 0.7f, 1);
			}

			this.label_brushBox.paint(batch);
			this.label_brushBox_jian.paint(batch);
			this.brushBox_cancle.paint(batch);
			for (int i = 0; i < this.brushBox.length; i++) {
				
				this.brushBox[i].paint(batch);

			}
		}

		if (this.collectfinish) {
			if (this.showpropfinger) {
				this.prop_finger.paint(batch, 80, 1150);
				this.prop_word.paint(batch, HlgeConfig.CONF_SCREEN_WIDTH / 2, 1020);
				// [参数信息]【收集提示】
			}
		}

		// Holds the list's lock while drawing the particles.
		synchronized (this.prop_anger) {
			for (int i = 0; i < this.prop_anger.size(); i++) {
				if (this.prop_anger == null) {
					continue;
				}
				this.prop_anger.get(i).paint(batch);
			}
		}
	}

	/**
	 * tag becomes propIndex. With beProp false, only the flag is cleared and event is not fired.
	 * For ANI_PROP_INDEX, nothing plays and event is not fired here.
	 */
	public void setPropAni(TweenCallback event, boolean beProp, float carx, float cary, int tag) {
		this.propIndex = tag;
		this.event = event;
		if (!beProp) {
			this.beprop = false;
			return;
		}

		this.beprop = true;

		if (this.propIndex == this.ANI_PROP_INDEX) {
			this.beprop = false;
		} else if (tag == 1) {
			this.doPropBrushAni();
		} else if (tag == 0) {
			this.doPropHammerAni();
		} else {
			// This branch calls event without a null check, so tags 2, 4 and other ids need a
			// non-null callback.
			ScaleSkill.addListener(this.propani, 2.5f, 2.5f, 0.5f).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					PropManager.this.event.onEvent(0, null);
					beprop = false;
				}
			});
		}
	}

	// 笔刷动画
	private void doPropBrushAni() {
		// Shows the overlay, then runs a scale tween on propani toward 1; its callback fires
		// event, clears beprop and hides the overlay.
		this.propani1.setValid(true);
		((SpineTexture) this.propani1.texture).setAction(32, true);
		ScaleSkill.addListener(this.propani, 1f, 1f, 0.4f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				if (event != null) {
					event.onEvent(0, null);
				}
				beprop = false;
				propani1.setValid(false);
			}
		});
	}

	// 大锤动画
	private void doPropHammerAni() {
		// Plays the hammer action once. When it completes, the listener is removed first, so it
		// fires a single time, and then event runs.
		if (isnew) {
			((SpineTexture) this.propani.texture).setAction("chuizi_4_02", false);
		} else {
			((SpineTexture) this.propani.texture).setAction(28, false);
		}
		((SpineTexture) this.propani.texture).addSpineListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(AnimationState.TrackEntry entry, Event event) {
			}

			@Override
			public void start(AnimationState.TrackEntry entry) {
			}

			@Override
			public void end(AnimationState.TrackEntry entry) {
			}

			@Override
			public void complete(AnimationState.TrackEntry entry) {
				if (propani != null && propani.texture != null) {
					((SpineTexture) propani.texture).rmListener();
				}
				if (event != null) {
					event.onEvent(0, null);
				}
				beprop = false;
			}
		});
	}

	/**
	 * Expects form children named brushBox_1 to brushBox_5, label_brushBox, label_brushBox_jian
	 * and brushBox_cancle. In gamePatten 1, each box's texture must be an AnimationTexture.
	 */
	private void initBrush() {
		for (int i = 0; i < this.brushBox.length; i++) {
			this.brushBox[i] = this.form.findByName("brushBox_" + (i + 1));
			this.brushBox[i].setValid(false);
			if (ScriptLib.gamePatten == 1) {
				((AnimationTexture) this.brushBox[i].texture).setPlayMode((byte) 4, (short) 2);
			}
		}
		this.label_brushBox = this.form.findByName("label_brushBox");
		this.label_brushBox_jian = this.form.findByName("label_brushBox_jian");
		this.brushBox_cancle = this.form.findByName("brushBox_cancle");
	}

	public boolean isUseBrush() {
		return useBrush;
	}

	public boolean isUseBrush_check() {
		return useBrush_check;
	}

	/**
	 * With use false, hides every popup part. Otherwise it lays the five boxes out at py - 150,
	 * from startx to startx + 368. Near the right edge, startx moves to CONF_SCREEN_WIDTH - 590.
	 */
	public void pointBrush(float px, float py, boolean use) {
		this.useBrush_check = use;
		if (!use) {
			this.useBrush_check = false;
			for (int i = 0; i < this.brushBox.length; i++) {
				this.brushBox[i].setValid(false);
			}
			this.label_brushBox.setValid(false);
			this.label_brushBox_jian.setValid(false);
			this.brushBox_cancle.setValid(false);
			return;
		}

		this.brushPosition[0] = px;
		this.brushPosition[1] = py;

		int dt = 10;
		int startx = 20;
		if (px > HlgeConfig.CONF_SCREEN_WIDTH - 501) {
			startx = HlgeConfig.CONF_SCREEN_WIDTH - 590;
		}

		for (int i = 0; i < this.brushBox.length; i++) {
			this.brushBox[i].setValid(true);
			this.brushBox[i].setPosition(startx + i * (this.btnBrush_W + 20), py - 150);
		}
		this.label_brushBox.setValid(true);
		this.label_brushBox_jian.setValid(true);
		this.brushBox_cancle.setValid(true);

		// The frame sits 15 px left of the first box and 10 px above it. The arrow label is placed
		// at px - 30, overlapping the frame's bottom by 5. The cancel button is right-aligned 20
		// px inside the frame and 10 px below its top.
		this.label_brushBox.setPosition(startx - dt - 5, py - 150 - 10);
		this.label_brushBox_jian.setPosition(px - 30, this.label_brushBox.y + this.label_brushBox.height - 5);
		this.brushBox_cancle.setPosition(this.label_brushBox.x + this.label_brushBox.width - this.brushBox_cancle.width
				- (dt + 10), this.label_brushBox.y + 10);

		// During the brush teaching step, the type returned by checkExist(2, 3) indexes brushBox,
		// so it must be 0..4. That box's bounds become the teach highlight.
		if (ScriptLib.gamePatten == 1 && ScriptLib.gameplay.useBrushTeach
				&& ScriptLib.gameplay.teach.getTeachIndex() == _Teach.TEACH_INDEX_USE_BRUSH
				&& ScriptLib.gameplay.teach.teachState == 1) {
			_Teach.useBrushActionID = ScriptLib.gameplay.gamemanager.checkExist(2, 3).getType();
			float x1 = this.brushBox[_Teach.useBrushActionID].globalx();
			float y1 = this.brushBox[_Teach.useBrushActionID].globaly();
			float x2 = x1 + this.brushBox[_Teach.useBrushActionID].width;
			float y2 = y1 + this.brushBox[_Teach.useBrushActionID].height;
			ScriptLib.gameplay.teach.setTeachRect(2, x1, y1, x2, y2, true);

			SoundManager.playSound(LauncherListener.EFF_BRIUSH_TEACH, false);
		}
	}

	public void outani() {
	}

	/**
	 * prop_anger is set to null, so Paint must not run after dispose. The brush components come
	 * from the form and are not released here.
	 */
	public void dispose() {
		if (this.propani != null) {
			this.propani.dispose();
			this.propani = null;
		}
		if (this.propani1 != null) {
			this.propani1.dispose();
			this.propani1 = null;
		}
		if (this.prop_finger != null) {
			this.prop_finger.dispose();
			this.prop_finger = null;
		}
		if (this.prop_word != null) {
			this.prop_word.dispose();
			this.prop_word = null;
		}
		for (int i = 0; i < this.prop_anger.size(); i++) {
			this.prop_anger.get(i).dispose();
		}
		this.prop_anger.clear();
		this.prop_anger = null;
	}
}
