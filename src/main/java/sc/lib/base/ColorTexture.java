/*
 * Draws a flat rectangle by stretching one shared white texture over the parent's bounds, with the
 * batch colour set to this texture's colour.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

import sc.lib.tool.Tools;

/**
 * A solid ARGB fill over the whole parent component.
 */
public class ColorTexture extends HlgeTexture {
	/**
	 * One white pixel shared by every fill, tinted by the batch colour. It is managed, so libGDX
	 * restores it after a lost GL context.
	 */
	private static Texture white;

	public ColorTexture(int argb) {
		setColor(argb);
	}

	@Override
	public void paint(SpriteBatch g, float x, float y) {
		// Created on the first paint, which runs on the GL thread, since a Texture needs a GL
		// context.
		if (white == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(1, 1, 1, 1);
			p.fill();
			white = new Texture(new PixmapTextureData(p, null, false, false, true));
		}
		g.setColor(color);
		// parent must be set here; its width and height give the rectangle's size.
		g.draw(white, x, Tools.coordinateTrans(y, parent.height), parent.width, parent.height);
	}

	@Override
	public void clone(HlgeTexture element) {
		color.set(element.color);
		alpha = element.alpha;
	}

	/**
	 * Nothing to free: white is shared by every instance and outlives them.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void setValue(byte type, Object... v) {
	}

	@Override
	public Object getValue(byte type) {
		return null;
	}
}
