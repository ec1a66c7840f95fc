/*
 * Scene object that draws one building entry at the given view position and marks itself paintable
 * whenever it is asked to activate.
 */
package sc.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Building extends SceneObject {
	RPGBuildItemData data;

	@Override
	public void active4paint(Scene scene) {
		active4paint = true;
	}

	@Override
	public void paint(SpriteBatch batch,float vx,float vy) {
		data.paint(batch,vx,vy);
	}

}
