/*
 * Holds global game state: a short bit set of STATE_ flags plus the shared batch, renderer,
 * texture and pixmap maps, script, file access and properties. enable, disable and has operate on
 * those bits. enterGame and exitGame toggle the running bit that HlgeActivity.onPause checks
 * before opening pause_page, and pauseGame opens that form and then notifies the launcher
 * listener. clipStart and clipEnd must be used as a pair around drawing that should be clipped.
 */
package sc.lib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Properties;

import sc.lib.base.HlgeCache;
import sc.lib.base.HlgeTween;
import sc.lib.base.Script;
import sc.lib.loader.ILoadable;
import sc.lib.module.ICg;
import sc.lib.module.IFile;
import sc.lib.tool.Tools;
import sc.lib.ui.UIManager;

public class HlgeHelper extends HlgeTween {
	
	/**
	 * Each state is a distinct power of two, so several can be held in _state at once.
	 */
	public static final short STATE_SHOW_SPLASH=1;
	
	public static final short STATE_GAME_RUNNING=2;
	
	public static final short STATE_SHOW_VOTE=4;
	
	public static final short STATE_SHOW_MORE_GAME=8;
	
	public static final short STATE_SHOW_MAIN=16;
	
	public static final short STATE_SHOW_PAYMENT_AD=32;
	
	public static final short STATE_CREATE_SHORTCUT=64;
	
	public static SpriteBatch batch;
	
	public static float scalex,scaley;
	
	public static final ObjectMap<String,Texture> textures=new ObjectMap<String, Texture>();
	
	public final static ObjectMap<String,Pixmap> bitmaps=new ObjectMap<String, Pixmap>();
	
	public final static ObjectMap<String,HlgeCache<Boolean>> bitmapNameList=new ObjectMap<String, HlgeCache<Boolean>>();
	
	public static final Array<ILoadable> loadables=new Array<ILoadable>(); 
	
	public static final Array<Disposable> disposes=new Array<Disposable>(); 
	
	/**
	 * 17 is STATE_SHOW_SPLASH (1) plus STATE_SHOW_MAIN (16), so those two start on and the rest
	 * start off.
	 */
	private static short _state=17;
	
	public static IFile file;
	
	public static Properties properties;
	
	public static ShapeRenderer renderer;
	
	public static Script script;
	
	public static Class<? extends ICg> cgClass;
	
	public static final void enable(int state){
		_state|=state;
	}
	public static final void disable(int state){
		_state&=~state;
	}
	
	public static final boolean has(int state){
		// True when any bit of the argument is set, so has(STATE_SHOW_SPLASH | STATE_SHOW_MAIN)
		// holds if either one is on.
		return (_state&state)!=0;
	}
	
	public static final void enterGame(String... pageName){
		// 2 is STATE_GAME_RUNNING; an optional page name replaces the form opened on pause, which
		// otherwise defaults to pause.
		enable(2);
		if(pageName.length>0)
			pause_page=pageName[0];
		else 
			pause_page="pause";
	}
	
	public static final void exitGame(){
		disable(STATE_GAME_RUNNING);
	}
	
	public static final void SYSTEM_pause(){
		UIManager.openForm(null, pause_page);
	}
	
	public static final void pauseGame(){
		SYSTEM_pause();
		HlgeLauncher._listener.pause();
	}
	
	public static final void blendAlpha(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	
	static Rectangle scissor = new Rectangle();
	static Rectangle clipBounds = new Rectangle();

	
	public static void clipStart(SpriteBatch spritebatch,float x,float y,float width,float height){
		// Ending and restarting the batch flushes earlier draws so they are not clipped; y is
		// converted with Tools.coordinateTrans before the scissor is computed against the launcher
		// camera.
		spritebatch.end();
		spritebatch.begin();
		clipBounds.set(x, Tools.coordinateTrans(y, height),width, height);
		ScissorStack.calculateScissors(HlgeLauncher.camera, spritebatch.getTransformMatrix(), clipBounds, scissor);
		// pushScissors returns false when the new area has no width or height after intersecting
		// with the current scissor, and that case is raised as an exception.
		if (!ScissorStack.pushScissors(scissor))
			throw new RuntimeException("oh, no! clip is invalid that x "+x+" y "+y+" width "+width+" height "+height+" bounds "+clipBounds.toString()+" scissors "+scissor.toString());
	}
	
	public static void clipEnd(SpriteBatch spritebatch){
		// Draws inside the clip are flushed before the scissor is popped, then the batch is
		// restarted for unclipped drawing.
		spritebatch.flush();
		spritebatch.end();
		ScissorStack.popScissors();
		spritebatch.begin();
		
	}
	
	public static void loadProperties(){
		properties  = new Properties();
		try {
			properties.load(Tools.read("default.properties", (byte) 2).read());
		} catch (Exception e) {
			// On failure the trace is printed and properties stays an empty object, which is still
			// listed to standard output.
			e.printStackTrace();
		}
		properties.list(System.out);
	}
	
	public static String pause_page="pause";

	public static void customLoads(){
		new Thread(){
			@Override
			public void run() {
				// load runs on a newly started background thread, not on the caller's thread.
				HlgeLauncher._listener.load();
			}
		}.start();
	}
}
