/*
 * Draws a SceneManager scene through the camera, with this form's children on top, and sends each
 * touch either to a child or, when no child takes it, to the scene. enterScene must run before
 * painting or touching, since it sets scene and camera. Child touches are multiplied by
 * HlgeHelper's scale factors, while the scene gets raw screen coordinates.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.scene.HlgeCamera;
import sc.lib.scene.Scene;
import sc.lib.scene.SceneManager;

public class HlgeScene extends Form {
	protected Scene scene;
	protected HlgeCamera camera;

	public HlgeScene(Component parent) {
		super(parent);
	}

	public void enterScene(String sceneToEnter) {
		SceneManager.enterScene(sceneToEnter);
		scene = SceneManager.currentScene();
		camera = HlgeCamera.Instance();
	}

	public void leaveScene() {
		SceneManager.leaveScene();
	}
	
	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		scene.paint(canvas, camera.x, camera.y);
		_paint_sons(canvas, x, y);
	}

	@Override
	public boolean touchDown(int sx, int sy, int pointer, int button) {
		focus = onTouchDown(sx * HlgeHelper.scalex, sy * HlgeHelper.scaley);
		if(focus == null) {
			// focus set to this marks the gesture as the scene's, so later move and up events go
			// to the scene.
			focus = this;
			scene.onTouchDown(sx, sy);
		}
		return true;
	}

	@Override
	public boolean touchUp(int sx, int sy, int pointer, int button) {
		if(focus != null) {
			if(focus == this)
				scene.onTouchUp(sx, sy);
			else if(focus.onTouchUp(sx * HlgeHelper.scalex - focus.globalx() + focus.x, sy * HlgeHelper.scaley - focus.globaly() + focus.y)) 
				focus.setActive(false);
			focus = null;
		}
		return true;
	}

	@Override
	public boolean touchDragged(int sx, int sy, int pointer) {
		if (focus == this) {
			return scene.onTouchMove(sx, sy);
		} else if (focus != null) {
			// A child that returns false loses the gesture.
			if (!focus.onTouchMove(sx * HlgeHelper.scalex, sy * HlgeHelper.scaley)) {
				focus.setActive(false);
				focus = null;
			}
		}
		return true;
	}
}
