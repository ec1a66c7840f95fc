/*
 * Runs a loading screen that spreads resource work across successive paint frames, then hands
 * control to the form chosen by GameLoadState. recvParams stores the mode and its arguments. Each
 * paint call runs logic_load, which counts frames in loadnum and, at fixed frame numbers, frees
 * the previous state's components, particles and spines, adds fonts and animations, then loads one
 * particle set and one spine set per frame. When both loaders finish it sets loadani.
 * logic_loadani then waits for the shared loading animation to end, closes this form and opens the
 * target.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;

import sc.game.pet.AppActivity;
import sc.game.pet.LoadData;
import sc.game.pet.ani.LoadingAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Level;
import sc.game.pet.obj.Player;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.animation.SpineManager;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.FontTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.tool.LocalDB;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameLoad extends Form {

	private Component load;
	private Component num;
	private boolean couldPoint, getcenterdata, getcenterdataover,
			loadani_in, loadani;
	private int pointCode = -1;
	/**
	 * Frame counter that drives logic_load's schedule; it stops growing once loadani is set.
	 */
	private int loadnum;
	private boolean isresume;// gameform跳转所带参数
	private Level level;
	private boolean startnext, opennext;
	private boolean teachRemineBox;
	private double diantime;
	private int dianindex;

	private boolean enterFirst;
	private int formID;
	/**
	 * Mode taken from params[0]: 0 leads to Main, 1 to GameSelect, 2 to GamePlay and 3 to
	 * GameForm; it is also the index into LoadData's per-state name arrays.
	 */
	private int GameLoadState;

	/**
	 * Next index into LoadData.particleName to load, or -1 once all are loaded; spine_ani does the
	 * same for spineName.
	 */
	int particle_ani = 0;
	int spine_ani = 0;
	String[] assetName = new String[] { "9", "10", "11", "12", "13", "14",
			"15", "16", "17", "19", "28", "26", "5", "3", "25" };

	public GameLoad(Component parent) {
		super(parent);
	}

	@Override
	public void recvParams(Object... params) {
		// Later parameters are read according to the mode, so the mode must come first; e.g. (1,
		// true, false, true) sets opennext, startnext and teachRemineBox.
		if (params.length > 0) {
			GameLoadState = Integer.parseInt(String.valueOf(params[0]));
		}

		if (params.length > 1 && GameLoadState == 2)
			level = (Level) params[1];
		if (params.length > 1 && GameLoadState == 0) {
			enterFirst = Boolean.parseBoolean(String.valueOf(params[1]));
		}
		if (params.length > 1 && GameLoadState == 1) {
			opennext = Boolean.parseBoolean(String.valueOf(params[1]));
		}

		if (params.length > 2 && GameLoadState == 1) {
			startnext = Boolean.valueOf(String.valueOf(params[2]));
		}
		if (params.length > 3 && GameLoadState == 1) {
			teachRemineBox = Boolean.valueOf(String.valueOf(params[3]));
		}

		if (params.length > 1 && GameLoadState == 3)
			isresume = Boolean.valueOf(String.valueOf(params[1]));
	}

	@Override
	protected void initialize() {
		initComp();
		initAni();
		init();
		formID = id;
	}

	public void init() {
	}

	public void initComp() {
		load = this.findByName("label");
		num = new Component(null);
		num.setTexture(new AnimationTexture("loading", 1));
		// Start of the timer that PaintLoad uses to advance the dots.
		diantime = System.currentTimeMillis();
	}

	public void initAni() {
		couldPoint = true;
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
			if (couldPoint) {
				pointCode = code;
				pointCode = -1;
			}
		}
	}

	@Override
	public void paint(SpriteBatch batch, float parentX, float parentY) {
		logic_pointEvent();
		logic_load();
		logic_loadani();
		super.paint(batch, parentX, parentY, false);
		if (!loadani_in) {
			// A ShapeRenderer should not draw while the SpriteBatch is active, so the batch is
			// ended and restarted around the full-screen fill.
			batch.end();
			HlgeHelper.blendAlpha();
			HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
			this.setColor(parent.color);
			HlgeHelper.renderer.setColor(1, 0.6f, 0, 1);
			// Screen size divided by the scale factors gives the rectangle in unscaled
			// coordinates, so the fill covers the whole screen.
			HlgeHelper.renderer.rect(0, 0,
					HlgeConfig.CONF_SCREEN_WIDTH / HlgeHelper.scalex,
					HlgeConfig.CONF_SCREEN_HEIGHT / HlgeHelper.scaley);
			HlgeHelper.renderer.end();
			batch.begin();
		}

		// Children are painted here, after the backdrop, so they appear on top of it.
		this._paint_sons(batch, parentX, parentY);
		PaintLoad(batch);
		if (AppActivity.loadingani != null) {
			AppActivity.loadingani.Paint(batch);
		}
	}

	private void PaintLoad(SpriteBatch batch) {
		double nowtime = System.currentTimeMillis();
		double time = (nowtime - diantime) / 1000;
		// Advances one dot after more than a second, cycling dianindex 0, 1, 2, 0; e.g. dianindex
		// 2 draws three dots at offsets 0, 20 and 40 to the right of the label.
		if (time > 1) {
			dianindex++;
			diantime = nowtime;
			if (dianindex > 2) {
				dianindex = 0;
			}
		}

		for (int i = 0; i <= dianindex; i++) {
			if (num != null) {
				this.num.paint(batch, load.x + load.width + i * 20 + 0,
						load.y + load.height / 2);
			}
		}
	}

	private void logic_pointEvent() {
		if (loadani) {
			return;
		}
		if (pointCode != -1) {
			if (couldPoint) {
				pointCode = -1;
			}
		}
	}

	private void logic_load() {
		if (loadani)
			return;

		loadnum++;
		// Schedule by frame: 10 does setup (mode 0 with enterFirst only), 15 to 18 release old
		// resources and add fonts, 20 builds animations, then one particle set per frame, then one
		// spine set per frame, then finish. Frames 11 to 14 and 19 match no branch and do nothing.
		if (loadnum == 10) {

			if (!enterFirst) {
			} else if (GameLoadState == 0) {
				AppActivity.loadingani = new LoadingAni();
				getCenterData();
				SaveData.initNewDB();
				// 加载大地图资源
				LoadData.loadBigMapData(AppActivity.instance);
				// 加载公用素材
				addAssetManager();
			}
		} else if (loadnum == 15) {
			if (LoadData.objComp != null) {
				// Walks backward so that removeIndex does not shift entries not yet visited.
				for (int i = LoadData.objComp.size - 1; i >= 0; i--) {
					LoadData.objComp.get(i).dispose();
					LoadData.objComp.removeIndex(i);
				}
				LoadData.objComp.clear();
				LoadData.objComp = null;
			}
		} else if (loadnum == 16) {
			ParticleManagerPool._dispose(LoadData.particleName[GameLoadState]);
		} else if (loadnum == 17) {
			SpineManager._dispose(LoadData.spineName[GameLoadState]);
		} else if (loadnum == 18) {
			if (ScriptLib.useFont) {
				FontTexture.addFont(LoadData.FontName);
			}
		} else if (loadnum == 20) {
			loadAnimationResource(GameLoadState);
		} else if (loadnum > 20 && particle_ani != -1) {
			loadParticleResource();
		} else if (loadnum > 20 && spine_ani != -1) {
			loadSpineResource();
		} else if (spine_ani == -1 && particle_ani == -1) {
			loadani = true;
			AppActivity.loadingani.init();
			AppActivity.loadingani.initani();
			
			AppActivity.InitGooglePay(AppActivity.instance);
		}
	}

	private void logic_loadani() {
		if (!loadani)
			return;
		if (AppActivity.loadingani.inaniover()) {
			// loadani_in makes the hand-off run only once and also stops paint from drawing the
			// orange backdrop.
			if (!loadani_in) {
				loadani_in = true;
				// The form is closed before the target is requested; the values passed after the
				// form names are the ones stored by recvParams.
				UIManager.closeForm(this.id);
				if (GameLoadState == 0) {
					UIManager.loading("Main", HlgeConfig.CONF_MAIN_FORM_NAME,
							true, enterFirst, enterFirst);
					if (!enterFirst) {
						if (ScriptLib.gamePatten == 2) {
							UIManager.openForm("GameFight_PK", "gamefight_pk",2);
						}else if(ScriptLib.gamePatten==3){
							UIManager.openForm("GameFight_Rank", "gamefight_rank");
						}
					}

				} else if (GameLoadState == 1) {
					UIManager.loading("GameSelect", "gameselect", true,
							opennext, startnext, teachRemineBox);
					AppActivity.loadingani.init();
				} else if (GameLoadState == 2) {
					UIManager.loading("GamePlay", "gameplay", true, level);
					AppActivity.loadingani.init();
				} else if (GameLoadState == 3) {
					UIManager.loading("GameForm", "gameform", true, isresume);
					AppActivity.loadingani.init();
				}
			}
		}
	}

	/** 添加项目中需要的素材 **/
	public void addAssetManager() {

	}

	/** 加载当前状态的动画资源 **/
	private void loadAnimationResource(int laad) {
		// Components created here stay in LoadData.objComp until a later load frees them at frame
		// 15.
		if (LoadData.objComp == null)
			LoadData.objComp = new Array<Component>();
		for (int i = 0; i < LoadData.aniName[laad].length; i++) {
			Component com = new Component(null);
			com.setTexture(new AnimationTexture(LoadData.aniName[laad][i], 0));
			LoadData.objComp.add(com);
		}
	}

	private void loadParticleResource() {
		if (particle_ani == -1)
			return;
		ParticleManagerPool.initParticleManagerAll(
				LoadData.particleName[particle_ani],
				LoadData.particleNum[particle_ani]);
		particle_ani += 1;
		if (particle_ani >= LoadData.particleName.length) {
			particle_ani = -1;
		}
	}

	private void loadSpineResource() {
		if (spine_ani == -1)
			return;
		SpineManager.loadSpines(LoadData.spineName[spine_ani]);
		SpineManager.initSpineMangerAll();
		spine_ani += 1;
		if (spine_ani >= LoadData.spineName.length) {
			spine_ani = -1;
		}
	}

	/** 本地存储 **/
	private void getCenterData() {
		// Guarded so this runs at most once per form; a new Player is stored and serialized only
		// when none exists yet.
		if (getcenterdata)
			return;
		getcenterdata = true;
		if (ScriptLib.myplayer == null) {
			ScriptLib.myplayer = new Player();
			SaveData.setDB("player");
			LocalDB.serialize();
		}

		ScriptLib.getMachId();
	}

	@Override
	public void dispose() {
		super.dispose();
		if (num != null) {
			num.dispose();
			num = null;
		}
		if (ScriptLib.gameload != null)
			ScriptLib.gameload = null;

	}

}
