/*
 * Camera whose view position is clamped to a movable area and shared through a lazily created
 * singleton. setPosition and updatePosition both run a clamp step that limits x and y to
 * xmin..xmax and ymin..ymax. That step then marks every scene object that is not yet paintable as
 * paintable. Scene.initialize must set the scene, size and area before any move, because the clamp
 * step reads scene.objs.
 */
package sc.lib.scene;

import android.util.Log;

import java.util.Iterator;

import aurelienribon.tweenengine.Tween;

import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.base.ScriptMaster;

public class HlgeCamera extends Component {

	public int xmin;
	public int ymin;
	public int xmax;
	public int ymax;

	public static HlgeCamera camera;
	
	public HlgeCamera(Component parent) {
		super(parent);
	}

	
	float scx;
	float scy;
	boolean movable;

	float time = 1;
	Tween current_tween;

	/**
	 * Created on first call with no parent; Scene.initialize later fills in its size, area and
	 * scene.
	 */
	public static final HlgeCamera Instance() {

		if (camera == null)
			camera = new HlgeCamera(null);
		return camera;
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		_after_update_camera();
	}
	
	public void updatePosition(int speedx,int speedy) {
		this.x += speedx;
		this.y += speedy;
		_after_update_camera();		
	}

	Scene scene;

	public void setScaleAdd(int targetX, int targetY, float cx, float cy) {
		// Multiplying by zero leaves xmin and ymin unchanged, so only the maxima grow.
		this.xmin -= 377.0F * cx * 0.0F;
		this.ymin -= 512.0F * cy * 0.0F;

		// Example: xmax 1000 and cx 0.5 add 500 + 188.5, and the compound assignment stores 1688
		// after the int cast.
		this.xmax += xmax * cx + 377.0F * cx;
		this.ymax += ymax * cy + 1024.0F * cy;
		Log.e("tag", "this.xmax  == " + this.xmax + "    this.ymax == "
				+ this.ymax);
	}

	public void resumeXminYmin() {
		this.xmin = this.ymin = 0;
	}

	public void updateCamera() {
		if (SceneManager.objCameraFollowedBy != null) {
			// Centres the view on the followed object by subtracting half the screen size;
			// setPosition then clamps the result.
			setPosition(SceneManager.objCameraFollowedBy.x()
					- (HlgeConfig.CONF_SCREEN_WIDTH >> 1),
					SceneManager.objCameraFollowedBy.y()
							- (HlgeConfig.CONF_SCREEN_HEIGHT >> 1));
		}
	}

	public void continueScript() {
		// Tells the script runner that the shared camera has finished its step.
		ScriptMaster.notifyScriptComplete(camera);
	}

	/**
	 * Stores only the upper bounds; the minima keep whatever resumeXminYmin or setScaleAdd left.
	 */
	void setMoveAreaRect(int xmin, int ymin, int xmax, int ymax) {
		this.xmax = xmax;
		this.ymax = ymax;
	}

	private final void _after_update_camera() {
		// An out-of-range coordinate is pinned to its bound and attachSkill gets the new point; a
		// value equal to the maximum also counts as out of range.
		if (x < xmin) {
			x = xmin;
			attachSkill(x, y, false);

		} else if (x >= xmax) {
			x = xmax;
			attachSkill(x, y, false);

		}
		if (y < ymin) {
			y = ymin;
			attachSkill(x, y, false);

		} else if (y >= ymax) {
			y = ymax;
			attachSkill(x, y, false);

		}

		short activeRect[] = {(short)(x) , (short)(y) ,  (short)(x + width) ,
				(short)(y + height)};
		Iterator<SceneObject> iterator = scene.objs.iterator();

		while (iterator.hasNext()) {
			Object element = iterator.next();
			if (element instanceof SceneObject) {
				SceneObject p = (SceneObject) element;
				// Objects that are already paintable are skipped, so this step only ever switches
				// objects on.
				if (p.active4paint)
					continue;

				p.active4paint(scene);
			}
		}
	}

	/**
	 * Empty hook called after each clamp; subclasses may override it.
	 */
	protected void attachSkill(float x, float y, boolean foreach) {

	}

}
