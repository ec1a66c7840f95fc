/*
 * Wraps a libGDX BitmapFont loaded from font/<name>.fnt and font/<name>.png. It measures text and
 * draws it given a y-down coordinate, which is turned into libGDX's y-up space by subtracting it
 * from HlgeConfig.CONF_SCREEN_HEIGHT. The boxed drawString places text in a rectangle by a
 * PaintAnchor combination.
 */
package sc.lib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyFont {

	private BitmapFont bitmapFont;

	public MyFont(String fontName) {
		bitmapFont = new BitmapFont(Gdx.files.internal("font/" + fontName
				+ ".fnt"), Gdx.files.internal("font/" + fontName + ".png"),
				false);
	}

	/**
	 * Each call lays out the text in a new GlyphLayout; the size is truncated to int.
	 */
	public int getFontWidth(String string) {
		GlyphLayout glyphLayout = new GlyphLayout();
		glyphLayout.setText(bitmapFont, string);
		return (int) glyphLayout.width;
	}

	public int getFontHeight(String string) {
		GlyphLayout glyphLayout = new GlyphLayout();
		glyphLayout.setText(bitmapFont, string);
		return (int) glyphLayout.height;
	}

	// LibGDX coordinate system is flipped from midp 2.0, subtract Y
	public void drawString(SpriteBatch g, String string, float x, float y,
			int anc) {
		// The anchor is ignored; with a screen height of 480, y = 100 draws at 380.
		float newY = HlgeConfig.CONF_SCREEN_HEIGHT - y;
		bitmapFont.draw(g, string, x, newY);
	}

	// LibGDX coordinate system is flipped from midp 2.0, subtract Y
	public void drawString(SpriteBatch g, String string, float x, float y) {
		float newY = HlgeConfig.CONF_SCREEN_HEIGHT - y;
		bitmapFont.draw(g, string, x, newY);
	}

	/**
	 * Offsets are computed in y-down space before flipping. With HT_ANC_HV, box (0,0,200,100) and
	 * text 80x20, x = 100-40 = 60 and y = 50-10 = 40. Anchors with no case, including LT, leave x
	 * and y unchanged.
	 */
	public void drawString(SpriteBatch g, String str, float x, float y,
			float w, float h, int anc) {

		float sw = getFontWidth(str);
		float sh = getFontHeight(str);
		float offx = x + w / 2;
		float offy = y + h / 2;

		switch (anc) {
		case PaintAnchor.HT_ANC_HV:
			y = offy - sh / 2;
			x = offx - sw / 2;
			break;
		case PaintAnchor.HT_ANC_LT:
			break;
		case PaintAnchor.HT_ANC_LV:
			y = offy - sh / 2;
			break;
		case PaintAnchor.HT_ANC_LB:
			y = y + h - sh;
			break;
		case PaintAnchor.HT_ANC_HT:
			x = offx - sw / 2;
			break;
		case PaintAnchor.HT_ANC_HB:
			x = offx - sw / 2;
			y = y + h - sh;
			break;
		case PaintAnchor.HT_ANC_RV:
			y = offy - sh / 2;
			x = x + w - sw;

			break;
		case PaintAnchor.HT_ANC_RT:
			x = x + w - sw;
			break;
		case PaintAnchor.HT_ANC_RB:
			y = y + h - sh;
			x = x + w - sw;
			break;
		}

		bitmapFont.draw(g, str, x, HlgeConfig.CONF_SCREEN_HEIGHT - y);

	}

	public void setScale(float size) {
		bitmapFont.getData().setScale(size);
	}

	public void setScaleXY(float scX, float scY) {
		bitmapFont.getData().setScale(scX, scY);

	}

	public Color getColor() {
		return bitmapFont.getColor();
	}
	
	 public void setText(int color){}
	public void setColor(float color) {
		// The value becomes red; green, blue and alpha are set to 0.
		bitmapFont.setColor(color,0,0,0);

	}

	public void setColor(Color color) {
		bitmapFont.setColor(color);

	}

	public void dispose() {
		bitmapFont.dispose();

	}
}
