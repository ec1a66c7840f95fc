/*
 * Boots the engine as a libGDX ApplicationListener and runs each frame. SYSTEM_initialize copies
 * the CONF_ fields of the user config class into HlgeConfig by reflection, then sets up timers,
 * local data and sound; it has to run before create, because create reads the HlgeConfig screen
 * size. create builds the shared camera and SpriteBatch, computes the pointer scale factors and
 * opens the splash or main form. Each render uploads queued pixmaps as textures and disposes
 * queued objects, advances tweens, applies any screen shake, then draws the UI and the activity's
 * render inside one batch begin/end. Static fields (camera, shake and resume flags) are shared
 * with HlgeHelper and HlgeActivity.
 */
package sc.lib;

import android.app.Activity;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import com.h.a.z.u.u.TimerManager;

import java.lang.reflect.Field;
import java.util.Iterator;

import sc.lib.animation.Spine;
import sc.lib.base.Component;
import sc.lib.base.HlgeTween;
import sc.lib.base.ScriptMaster;
import sc.lib.loader.ILoadable;
import sc.lib.particle.ParticleManager;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LangManager;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

public class HlgeLauncher implements ApplicationListener {

	Texture t;

	FPSLogger loger = new FPSLogger();

	/**
	 * Camera sized to the configured virtual screen; whenever it changes, its combined matrix is
	 * pushed to HlgeHelper.batch.
	 */
	public static OrthographicCamera camera;

	public static final boolean isSpriteBatchBlendFunction = true;

	/**
	 * Component whose x/y the shake tweens animate as the camera offset; created once on the first
	 * shake.
	 */
	private static Component comp_shake;

	/**
	 * True while a shake sequence runs; it blocks a second shake and gates logic_screenshake.
	 */
	private static boolean shakescreen;

	AssetManager assetManager = new AssetManager();

	/**
	 * When true, render stores timestamps in time1/time2 and logs the time up to Spine.disSpine
	 * and the whole frame time in milliseconds.
	 */
	public static boolean islog = false;

	public static double time1;
	public static double time2;
	public static double time3;

	/**
	 * Within this class only create() is invoked, from the create method.
	 */
	public interface ILauncherListener {

		void create();

		void load();

		void pause();
		
		void quit();

	}

	/**
	 * User class whose CONF_ fields are copied; setConfig instantiates it with newInstance, so it
	 * needs an accessible no-arg constructor.
	 */
	private Class<?> _config;

	public HlgeLauncher(Class<?> config, ILauncherListener listener) {
		// 初始化
		_config = config;
		// The listener is static, so the launcher built last decides which listener all instances
		// use.
		_listener = listener;
	}

	/**
	 * Config loads first so the later steps and create see the final HlgeConfig values.
	 */
	public void SYSTEM_initialize(Activity activity) {

		// 设置config
		loadConfig();

		// 初始化,定时器/用户操作数据/声音
		TimerManager.Init(activity);
		LocalDB.unserialize();
		SoundManager.initialize();
	}

	@Override
	public void create() {

		// 直接相机针对用户的config建立,设置放大倍数
		createCameraAndSpriteBatch();
		// Scale factors come from the current backbuffer size; resize repeats this later.
		scale(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The listener runs once the camera and batch exist, and before helper loads, UI creation
		// and scripts.
		_listener.create();
		HlgeHelper.customLoads();
		HlgeHelper.renderer = new ShapeRenderer();
		UIManager.create();
		ParticleManager.init();
		ScriptMaster.run();
		launch();
	}

	public void launch() {
		// The splash form opens first when HlgeHelper.has(1) is true; otherwise the main form
		// opens directly.
		if (HlgeHelper.has(1))
			UIManager.openForm("Splash", HlgeConfig.CONF_SPLASH_FORM_NAME);
		else
			UIManager.openForm(null, HlgeConfig.CONF_MAIN_FORM_NAME);

	}

	public void createCameraAndSpriteBatch() {
		camera = new OrthographicCamera(HlgeConfig.CONF_SCREEN_WIDTH,
				HlgeConfig.CONF_SCREEN_HEIGHT);
		// Centring the camera on half the virtual size puts (0,0) at the bottom-left, e.g. 800x480
		// gives position (400,240).
		camera.position.set(HlgeConfig.CONF_SCREEN_WIDTH / 2,
				HlgeConfig.CONF_SCREEN_HEIGHT / 2, 0);
		camera.update(true);

		HlgeHelper.batch = new SpriteBatch();
		HlgeHelper.batch.setProjectionMatrix(camera.combined);
		// Standard alpha blending; setSpriteBatchBlendFunction can switch the batch to additive.
		HlgeHelper.batch.setBlendFunction(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Replaces the virtual resolution globally, rebuilds the camera, reapplies projection and
	 * blend, then recomputes scale the same way scale() does.
	 */
	public static void changeCamera(int newWidth, int newHeight) {
		HlgeConfig.CONF_SCREEN_WIDTH = newWidth;
		HlgeConfig.CONF_SCREEN_HEIGHT = newHeight;
		camera = new OrthographicCamera(newWidth, newHeight);
		camera.position.set(newWidth / 2, newHeight / 2, 0);
		camera.update(true);
		HlgeHelper.batch.setProjectionMatrix(camera.combined);
		HlgeHelper.batch.setBlendFunction(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);
		// 更新放大倍数
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// On Android, the surface size is swapped without a temp when its orientation disagrees
		// with the config. A config of 480x800 with a surface of 1920x1080 gives width 3000, then
		// height 1920, then width 1080. A square config takes the width<height test.
		if ((Gdx.app.getType() == Application.ApplicationType.Android)
				&& ((HlgeConfig.CONF_SCREEN_WIDTH < HlgeConfig.CONF_SCREEN_HEIGHT) ? (width > height) : (width < height))) {
			width = width + height;
			height = width - height;
			width = width - height;
		}
		// Virtual units per physical pixel; with the swap above, scalex = 480/1080 ≈ 0.444 and
		// scaley = 800/1920 ≈ 0.417.
		HlgeHelper.scalex = (float) HlgeConfig.CONF_SCREEN_WIDTH / width;
		HlgeHelper.scaley = (float) HlgeConfig.CONF_SCREEN_HEIGHT / height;
	}

	/**
	 * Called from create and resize with the physical surface size.
	 */
	public void scale(int width, int height) {
		if ((Gdx.app.getType() == Application.ApplicationType.Android)
				&& ((HlgeConfig.CONF_SCREEN_WIDTH < HlgeConfig.CONF_SCREEN_HEIGHT) ? (width > height) : (width < height))) {
			width = width + height;
			height = width - height;
			width = width - height;
		}
		HlgeHelper.scalex = (float) HlgeConfig.CONF_SCREEN_WIDTH / width;
		HlgeHelper.scaley = (float) HlgeConfig.CONF_SCREEN_HEIGHT / height;
	}

	@Override
	public void resize(int width, int height) {
		scale(width, height);
	}

	private void loadConfig() {
		// 设置Config
		setConfig();
		// 叠加config
		HlgeConfig.loadconf();
		LangManager.lang();
	}

	/**
	 * For each HlgeConfig field starting with CONF_, the same-named field's value is read from a
	 * fresh user config instance. A name the user class lacks is logged and keeps its default. Any
	 * other exception (instantiation, access, type mismatch) ends the copy at that point and is
	 * only printed.
	 */
	private void setConfig() {
		try {
			HlgeConfig config = new HlgeConfig();
			Object userConfig = _config.newInstance();
			for (Field f : HlgeConfig.class.getDeclaredFields()) {
				// CONF_ 开头的代表需要从用户自定义的config中载入的信息
				if (f.getName().startsWith("CONF_")) {
					try {
						Field userConfigField = _config.getDeclaredField(f
								.getName());
						f.set(config, userConfigField.get(userConfig));
					} catch (NoSuchFieldException nsfe) {
						Gdx.app.error("HlgeLauncher::setConfig",
								_config.getName() + " has no field: "
										+ f.getName());

					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static ILauncherListener _listener;
	
	@Override
	public void render() {

		if(islog)time1 = System.currentTimeMillis();
		// Set on every frame to mark that rendering has begun.
		isStarGameRun = true;
		// Runs in render because creating and disposing textures needs the GL context that libGDX
		// makes current here.
		operateResourcesIfPossible();

		clearScreen();
		// 动画更新
		HlgeTween.tweenManager.update(Gdx.graphics.getDeltaTime());
		// 震屏逻辑
		logic_screenshake();

        Spine.disSpine();
        if(islog)time2  = System.currentTimeMillis();
		// 图形画布开始
		HlgeHelper.batch.begin();

		// 绘制界面及游戏
		try {
			// Exceptions from UI drawing are swallowed, so the frame still reaches LauncherRender
			// and batch.end().
			UIManager.draw(HlgeHelper.batch);
		} catch (Exception e) {
		}
		
		HlgeActivity.$this.LauncherRender();
		// 图形画布结束
		HlgeHelper.batch.end();
		int i;
		// glGetError returns one queued error per call, so the loop drains them all.
		while ((i = Gdx.gl.glGetError()) != Gdx.gl.GL_NO_ERROR) {
			Gdx.app.error("error", "code " + i);
		}
		
		//游戏可操作逻辑
		if (!HlgeActivity.isResume && !isResume) {
			isResume = true;
			AlphaSkill.addListener(new Component(null), 1, 1)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							HlgeActivity.isResume = true;
							isResume = false;
						}
					});
		}
		if(islog){
		Log.e("log---------------", "tweenlog=======" + (time2 - time1) + "");
		Log.e("log---------------", "log=======" + (System.currentTimeMillis() - time1)
				+ "");
		}
	}

	public void clearScreen() {
		// Clears to fully transparent black.
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
	}

	public static boolean isStarGameRun = false;
    public static boolean animationtest=true;
    public static int animationindex=0;
	public static boolean isAddLoad;
	public static boolean isFirstInter = true;
	
	/**
	 * Pending pixmaps are uploaded only when at least one loadable is queued.
	 */
	public static void operateResourcesIfPossible() {
		if (HlgeHelper.loadables.size > 0)
			loadResourceIfPossible();

		if (HlgeHelper.disposes.size > 0)
			disposeResourceIfPossible();
	}

	/**
	 * Disposes every queued object under the bitmapNameList lock, then empties the queue.
	 */
	private static void disposeResourceIfPossible() {
		Gdx.app.error("DEBUG", "start dispose...");

		synchronized (HlgeHelper.bitmapNameList) {

			for (Disposable o : HlgeHelper.disposes)
				((Disposable) o).dispose();

			HlgeHelper.disposes.clear();
		}

		Gdx.app.error("DEBUG", "end dispose...");
	}

	private static void loadResourceIfPossible() {

		Gdx.app.error("DEBUG", "start upload texture...");

		synchronized (HlgeHelper.bitmaps) {
			for (String k : HlgeHelper.bitmaps.keys()) {
				Pixmap p = HlgeHelper.bitmaps.get(k);
				// A key that already has a texture keeps it; the new pixmap is just discarded.
				if (!HlgeHelper.textures.containsKey(k)) {
					try {
						Texture t = new Texture(p);
						t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						HlgeHelper.textures.put(k, t);
					} catch (Exception e) {
						// On failure the key gets no texture but is still cleared below.
						Log.e("加载图片", "加载图片" + k + "不是2的N次方");
					}
				}
				// Each pixmap is disposed whether it was uploaded, skipped as a duplicate or
				// failed.
				p.dispose();
			}
			HlgeHelper.bitmaps.clear();

			// Loadables are notified only after all textures are stored, so complete() can look
			// them up.
			for (ILoadable loadable : HlgeHelper.loadables)
				loadable.complete();
			HlgeHelper.loadables.clear();
		}

		Gdx.app.error("DEBUG", "end upload texture...");
	}

	/**
	 * Under the textures lock, disposes and removes the texture for each given name and drops its
	 * bitmapNameList entry; unknown names are ignored.
	 */
	public static void releseResource(String[] texts) {

		Gdx.app.error("DEBUG", "start upload texture...");
		synchronized (HlgeHelper.textures) {
			for (String k : texts) {
				if (HlgeHelper.textures.containsKey(k)) {
					Texture texture = HlgeHelper.textures.get(k);
					HlgeHelper.textures.remove(k);
					texture.dispose();
				}
				if (HlgeHelper.bitmapNameList.containsKey(k)) {
					HlgeHelper.bitmapNameList.remove(k);
				}
			}
			for (String k : texts) {
				if (HlgeHelper.bitmapNameList.containsKey(k)) {
					HlgeHelper.bitmapNameList.remove(k);
				}
			}
		}
	}

	/**
	 * Returns at once while a shake runs. Otherwise it chains six Translate tweens on comp_shake
	 * with arguments (-3,0), (-3,-3), (3,-3), (3,3), (-3,3) and (0,0), lasting 0.03, 0.03 and then
	 * 0.06 s each, 0.3 s in total.
	 */
	public static void setScreenShake() {

		if (shakescreen)
			return;

		shakescreen = true;

		if (comp_shake == null) {
			comp_shake = new Component(null);
		}

		HlgeTween.Translate(comp_shake, -3, 0, 0.03f).setCallback(
				new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						HlgeTween.Translate(comp_shake, -3, -3, 0.03f)
								.setCallback(new TweenCallback() {

									@Override
									public void onEvent(int type,
											BaseTween<?> source) {
										HlgeTween.Translate(comp_shake, 3, -3,
												0.06f).setCallback(
												new TweenCallback() {

													@Override
													public void onEvent(
															int type,
															BaseTween<?> source) {
														HlgeTween
																.Translate(
																		comp_shake,
																		3, 3,
																		0.06f)
																.setCallback(
																		new TweenCallback() {

																			@Override
																			public void onEvent(
																					int type,
																					BaseTween<?> source) {
																				HlgeTween
																						.Translate(
																								comp_shake,
																								-3,
																								3,
																								0.06f)
																						.setCallback(
																								new TweenCallback() {

																									@Override
																									public void onEvent(
																											int type,
																											BaseTween<?> source) {
																										HlgeTween
																												.Translate(
																														comp_shake,
																														0,
																														0,
																														0.06f)
																												.setCallback(
																														new TweenCallback() {

																															@Override
																															public void onEvent(
																																	int type,
																																	BaseTween<?> source) {
																																// The last step clears the flag and recentres the
																																// camera, since logic_screenshake stops moving it
																																// once shakescreen is false.
																																shakescreen = false;
																																camera.position
																																		.set(HlgeConfig.CONF_SCREEN_WIDTH / 2,
																																				HlgeConfig.CONF_SCREEN_HEIGHT / 2,
																																				0);
																																camera.update(true);
																																HlgeHelper.batch
																																		.setProjectionMatrix(camera.combined);
																																HlgeHelper.batch
																																		.setBlendFunction(
																																				GL20.GL_SRC_ALPHA,
																																				GL20.GL_ONE_MINUS_SRC_ALPHA);
																															}

																														});
																									}
																								});

																			}
																		});
													}
												});
									}
								});

					}
				});

	}

	/**
	 * True while the AlphaSkill resume callback scheduled in render is pending.
	 */
	public static boolean isResume;

	// 逻辑层震屏操作
	private static void logic_screenshake() {

		if (!shakescreen)
			return;

		// Offsets the camera centre by comp_shake's position, e.g. a virtual width of 800 and x =
		// -3 gives a centre x of 397.
		camera.position.set(HlgeConfig.CONF_SCREEN_WIDTH / 2
				+ comp_shake.x, HlgeConfig.CONF_SCREEN_HEIGHT / 2
				+ comp_shake.y, 0);
		camera.update(true);
		HlgeHelper.batch.setProjectionMatrix(camera.combined);
		HlgeHelper.batch.setBlendFunction(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);

	}

	@Override
	public void pause() {
		ScriptMaster.onPause();
	}

	@Override
	public void resume() {
		ScriptMaster.onResume();
	}

	@Override
	public void dispose() {
		ScriptMaster.onDestroy();
		Gdx.app.error("HlgeLauncher", "dispose");
		// 销毁所有图片
		for (Iterator it = HlgeHelper.textures.values().iterator(); it.hasNext();) {
			Texture t = (Texture) it.next();
			t.dispose();
		}
		HlgeHelper.textures.clear();
		HlgeHelper.bitmapNameList.clear();
	}

	/**
	 * The same texture teardown as dispose, without ScriptMaster.onDestroy or logging.
	 */
	public static void dis() {
		for (Iterator it = HlgeHelper.textures.values().iterator(); it.hasNext();) {
			Texture t = (Texture) it.next();
			t.dispose();
		}
		HlgeHelper.textures.clear();
		HlgeHelper.bitmapNameList.clear();
	}

	public static void setSpriteBatchBlendFunction(boolean bool) {
		// true selects additive blending (SRC_ALPHA, ONE); false restores standard alpha blending.
		if (bool)
			HlgeHelper.batch.setBlendFunction(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE);
		else
			HlgeHelper.batch.setBlendFunction(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

}
