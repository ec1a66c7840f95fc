/*
 * Wraps a libGDX BitmapFont loaded from an internal file, drawing strings and measuring them
 * through a fresh GlyphLayout on each call; colour changes apply to every later draw with this
 * font.
 */
package sc.game.pet.script;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyFont {
	private BitmapFont bitmapFont;
	
	public MyFont(String path,String imgPath){
		bitmapFont =new BitmapFont(Gdx.files.internal(path),false);
	}
	
	public void setText(int r){
		
	}
	
	public void drawString(SpriteBatch g, String texts, int x, int y,int w,int h) {
		getFontWidth(texts);
		getFontHeight(texts);
		
		// With libGDX BitmapFont.draw, y marks the top of the text rather than its baseline.
		bitmapFont.draw(g, texts, x, y);
	}
	
	public void dispose(){bitmapFont.dispose();}
	
	public int getFontWidth(String str) {
		GlyphLayout temp = new GlyphLayout();
		temp.setText(bitmapFont, str);
		// The float width is truncated, so 12.7 pixels returns 12.
		return (int) temp.width;
	}
	
	public int getFontHeight(String str) {
		GlyphLayout temp = new GlyphLayout();
		temp.setText(bitmapFont, str);
		return (int)temp.height;
	}
	
	public void setColor(Color color) {
		bitmapFont.setColor(color);
	}
	
	public Color getColor() {
		return bitmapFont.getColor();
	}
	
	public void setColor(float alpha) {
		// Keeps the current RGB and sets only the alpha channel.
		Color c = bitmapFont.getColor();
		bitmapFont.setColor(c.r, c.g, c.b, alpha);
	}
}
