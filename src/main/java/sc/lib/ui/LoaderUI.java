/*
 * A loading form whose bar child slides right each frame, clipped to the label's area, and wraps
 * back. initialize takes label and bar out of the child list so paint can draw them itself after
 * the form, and _enter puts the bar back at its start.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;

public class LoaderUI extends Form {
	Component label, bar;
	float originx;

	public LoaderUI(Component parent) {
		super(parent);
	}

	@Override
	public void initialize() {
		bar = findByName("bar");
		label = findByName("label");
		if (label != null)
			rmDisplayable(label);

		if (bar != null) {
			rmDisplayable(bar);
			originx = bar.x;
		}
	}

	@Override
	public void _enter() {
		bar.setPosition(originx, bar.y);
	}

	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		setMessageBox(true);
		super.paint(canvas, x, y);
		if (bar != null) {
			HlgeHelper.clipStart(canvas, label.x, label.y, label.width, label.height);
			// The bar moves 10 per frame and restarts after it has moved two bar widths.
			bar.x += 10;
			if (bar.x > originx + bar.width*2)
				bar.x = originx;
			bar.paint(canvas, bar.x, bar.y);
			HlgeHelper.clipEnd(canvas);
		}
		if (label != null)
			label.paint(canvas, label.x, label.y);
	}
}
