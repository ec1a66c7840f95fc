/*
 * Draws tab titles and the content of the selected tab page, switching pages when a title is
 * pressed and released on it. Pages are stored under their title component, which is the map key.
 * A pressed title is held in focus_title, and on release setSelected deactivates the old page and
 * activates the new one. Touches elsewhere go to the active page, so a page must be selected
 * before painting or touching.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import sc.lib.base.Component;
import sc.lib.tool.Tools;

public class HlgeTab extends Component {
	protected HlgeTabPage active;
	protected Component focus_title;

	public HlgeTab(Component parent) {
		super(parent);
		setClickable(true);
	}
	
	protected ObjectMap<Component, HlgeTabPage> tabs = new ObjectMap<Component, HlgeTabPage>();
	public void addTab(HlgeTabPage page) {
		// The title is the map key, so a page without one is refused, and a later page with the
		// same title replaces the earlier one.
		if(page.title == null)
			throw new RuntimeException("oooooooh, Tabpage's title is null!!!");
		tabs.put(page.title, page);
	}
	
	public void setSelected(Component title) {
		// Selecting the page that is already active does nothing.
		if(active != tabs.get(title)) {
			if(active != null)
				active.deactive();
			active = tabs.get(title);
			active.active();
		}
	}
	
	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		for(Component title : tabs.keys()) 
			title.paint(canvas, x+title.x, y+title.y);
		active.paint(canvas, x+active.x, y+active.y);
	}

	@Override
	public Component onTouchDown(float x, float y) {
		x -= this.x;
		y -= this.y;
		for(Component title : tabs.keys()) {
			if (Tools.isPointInRect(x, y, 
					title.x, title.y,
					title.x+title.width, title.y+title.height)) {
				focus_title = title;
				return this;
			}
		}
		return active.onTouchDown(x, y);
	}

	@Override
	public boolean onTouchMove(float x, float y) {
		if(focus_title == null) return false;
		// Dragging off the pressed title cancels the selection on release.
		if (!Tools.isPointInRect((x - this.x), (y - this.y),
				focus_title.x, focus_title.y,
				focus_title.x+focus_title.width, focus_title.y+focus_title.height))
			focus_title = null;
		return true;
	}

	@Override
	public boolean onTouchUp(float x, float y) {
		System.out.println("process click " + focus_title);
			if(focus_title != null) {
				setSelected(focus_title);
				focus_title = null;
			}
		return true;
	}
}
