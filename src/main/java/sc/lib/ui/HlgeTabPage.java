/*
 * Base tab page: HlgeTab calls active when the page is selected and deactive when another takes
 * over, and paint draws the texture at whole-pixel coordinates, then the children.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.Component;

public abstract class HlgeTabPage extends Component {
	public HlgeTabPage(Component parent) {
		super(parent);
	}

	public abstract void active();

	public abstract void deactive();

	public Component title;
	
	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		if (texture != null)
			texture.paint(canvas, (int) x, (int) y);
		_paint_sons(canvas, x, y);
	}
}
