/*
 * Base screen component. On _enter, it becomes the only receiver of input through a shared static
 * InputMultiplexer, placed behind a GestureDetector. Raw touches are scaled and hit-tested through
 * onTouchDown, and the component hit for each pointer is kept in the static focus_coms table, so
 * drags and releases go to that component. Script handlers run on enter, pause, resume and dispose
 * when their bits are set in events. Painting can dim the screen for message boxes and can draw
 * through a separate effect batch.
 */
package sc.lib.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.HlgeEventHandler;

public class Form extends Component implements GestureDetector.GestureListener,InputProcessor{		
	/**
	 * Shared by all forms and indexed by pointer, but only slots 0 to 2 are used because pointers
	 * from 3 up are swallowed. It is cleared on every _enter.
	 */
	static Component[] focus_coms = new Component[10];
	static InputMultiplexer __im__ = new InputMultiplexer();
	boolean isMessageBox;
	
	private HLOnClickListener onbackListener;
	
	public void setOnbackListener(HLOnClickListener onbackListener) {
		this.onbackListener = onbackListener;
	}
	
	public Form(Component parent) {
		super(parent);			
	}
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		float mkx = HlgeHelper.scalex;
		float mky = HlgeHelper.scaley;
		System.out.println("longPress");
		return false;
	}

	@Override
	public boolean fling(float rate_velx, float rate_vely, int button) {
		// Speeds strictly inside -200..200 on both axes do not count as a fling. For example,
		// (150, -180) is ignored, while (250, 0) goes to flingListener.
		if(rate_velx > -200 && rate_velx < 200 && rate_vely > -200 && rate_vely < 200){
			System.out.println("no flying");
		}else{
			if(this.flingListener != null){
				return this.flingListener.onFling(rate_velx, rate_vely);
			}			
		}	
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {		
		System.out.println("zoom ");
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		System.out.println("pinch ");
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	protected void initialize() {
		HlgeHelper.script.initialize(this);		
	}

	public void recvParams(Object... args){
		HlgeHelper.script.recvParams(this, args);
	}
	
	public void resume() {
		// The bit tested in events is the same number passed to execute: 0x80 is 128 here, 0x40 is
		// 64 in pause, and 0x20 is 32 in _enter.
		if ((events & 0x80) != 0){
			HlgeEventHandler.execute(this,128);
		}		
	}

	public void pause() {
		if ((events & 0x40) != 0){
			HlgeEventHandler.execute(this,64);
		}
	}
	
	protected void _enter(){
		// Clearing the multiplexer and the focus table drops the previous form's processors and
		// any pointers it still held.
		__im__.clear();
		for (int i=0;i<focus_coms.length;i++){
			focus_coms[i] = null;
		}
		// The detector comes first. Because this form's gesture touchDown returns false, the raw
		// touchDown still reaches the form itself.
		__im__.addProcessor(new GestureDetector(this));
		__im__.addProcessor(this);
		Gdx.input.setInputProcessor(__im__);
		setValid(true);
		// If the script defines a back handler but no listener was set, the script becomes the
		// listener, so onBackPressed has something to call.
		if (onbackListener == null && on_back_func!=null){
			setOnbackListener(HlgeHelper.script);
		}
		
		if ((events & 0x20) != 0){
			HlgeEventHandler.execute(this,32);
		}
	}
	
	public void setMessageBox(boolean isMessageBox){
		this.isMessageBox = isMessageBox;
	}
	
	public void run(){		
		isDraw = false;
		checkDraw();		
	}
	
	@Override
	public void paint(SpriteBatch g, float x, float y) {
		// SpriteBatch g is ended while ShapeRenderer draws a 50% black rectangle. Dividing the
		// screen size by the scale gives its size in drawing coordinates. g is then restarted.
		if (isMessageBox && UIManager.showMessageBox(this)){
			g.end();
			HlgeHelper.blendAlpha();
			HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
			HlgeHelper.renderer.setColor(0.0f,0f,0f,0.5f);
			HlgeHelper.renderer.rect(0,0,HlgeConfig.CONF_SCREEN_WIDTH/HlgeHelper.scalex,HlgeConfig.CONF_SCREEN_HEIGHT/HlgeHelper.scaley);	
			HlgeHelper.renderer.end();
			g.begin();
		}
		if (shake && comp_shake != null){
			x += comp_shake.x;
			y += comp_shake.y;
		}

		if (!isEff()){
			if (texture != null) texture.paint(g, x,y);	
			_paint_sons(g, x, y);
		}else{
			// In effect mode with no eff_batch, neither the texture nor the children are drawn.
			if (eff_batch==null) return;
			g.end();
			eff_batch.begin();
			if (texture != null) texture.paint(eff_batch, x,y);	
			_paint_sons(eff_batch,x, y);
			eff_batch.end();
			g.begin();
		}
	}
	
	@Override
	public void paint(SpriteBatch g, float x, float y,boolean paint_sons) {
		// Unlike the other overload, the overlay is drawn whenever isMessageBox is set, without
		// asking UIManager.
		if (isMessageBox){
			g.end();
			HlgeHelper.blendAlpha();
			HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
			HlgeHelper.renderer.setColor(0.0f,0.0f,0.0f,0.5f);
			HlgeHelper.renderer.rect(0,0,HlgeConfig.CONF_SCREEN_WIDTH/HlgeHelper.scalex,HlgeConfig.CONF_SCREEN_HEIGHT/HlgeHelper.scaley);	
			HlgeHelper.renderer.end();
			g.begin();
		}
		if (texture != null) texture.paint(g, x,y);	
		if (paint_sons) _paint_sons(g, x, y);
	}
	
	public boolean onBackPressed(){		
		// Returns true when on_back_func exists and was handed to the listener as parsed code and
		// params.
		if (on_back_func != null){
			Component._Code code = parseCode(on_back_func);
			onbackListener.onClick(this, code.code, code.params);
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean keyDown(int keycode) {		
		// BACK is reported as handled so the key is consumed. The back action itself runs through
		// back() or onBackPressed.
		return (keycode == Keys.BACK);
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int nx, int ny,int pointer, int button) {
		//只处理前三个触点
		if (pointer >= 3) return true;
		// Screen pixels are multiplied by the scale. The component returned by onTouchDown becomes
		// this pointer's focus, and null means nothing took the touch.
		return (focus_coms[pointer] = onTouchDown(nx*HlgeHelper.scalex,ny*HlgeHelper.scaley))!=null;
	}

	@Override
	public boolean touchUp(int nx, int ny, int pointer, int button) {
		if (pointer >= 3) return true;
		Component com = focus_coms[pointer];
		if (com!=null){
			// The point is moved into the parent's space: scaled touch minus global position plus
			// local x. For example, with global 100, x 20 and touch 130, the result is 50. The
			// focus slot is cleared whatever the result.
			if (com.onTouchUp(nx*HlgeHelper.scalex-com.globalx()+com.x,ny*HlgeHelper.scaley-com.globaly()+com.y)) com.setActive(false);
			focus_coms[pointer] = null;
		}
		return true;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int nx, int ny, int pointer) {
		if (pointer >= 3) return true;
		Component com = focus_coms[pointer];
		if (com!=null){
			// If onTouchMove returns false, the component is deactivated and loses focus, so the
			// rest of the drag and the release skip it.
			if(!com.onTouchMove(nx*HlgeHelper.scalex-com.globalx()+com.x,ny*HlgeHelper.scaley-com.globaly()+com.y)) {com.setActive(false);focus_coms[pointer] = null;}
		}
		return true;
	}
	

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	@Override
	public void dispose() {
		// The script's dispose handler (bit 4) runs before the component tree is disposed, and
		// eff_batch is released afterwards.
		if ((events & 4) != 0){
			HlgeEventHandler.execute(this,4);
		}
		
		super.dispose();
		
		if (null != eff_batch){
			eff_batch.dispose();
			eff_batch = null;
		}
		
		if (null != eff_camera){
			eff_camera = null;
		}
		
	}
	
	public void back() {
		onBackPressed();	
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}
}
