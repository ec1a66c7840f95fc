/*
 * Static name-keyed registry of extra sprites and fonts. Names are registered with loadTextName
 * and loadFontName, and loadExtraResource then builds each map once. The draw methods look entries
 * up by name, logging and returning when one is absent; entries that fail to load are skipped
 * silently.
 */
package sc.lib.tool;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.MyFont;

public class ExtraResource
{
	/**
	 * Each row holds a file under img/, a region width and a region height as strings; the file
	 * name becomes the key.
	 */
	public static String textureName[][];
	public static String fontName[];

	public static ObjectMap<String, Sprite> objSprite;
	public static ObjectMap<String, MyFont> myFontMap;

	public static void loadExtraResource()
	{
		loadSprite();
		loadFont();
	}

	public static void loadTextName(String[]... names)
	{
		textureName = names;
	}

	public static void loadSprite()
	{
		// Builds only once; names registered later are not loaded, because the map already exists.
		if (textureName != null && objSprite == null)
		{
			objSprite = new ObjectMap<String, Sprite>();
			for (String[] name : textureName)
			{
				try
				{
					Texture texture = new Texture(Gdx.files.internal("img/" + name[0]));
					int rw = Integer.parseInt(name[1]);
					int rh = Integer.parseInt(name[2]);
	
					// The region starts at the texture's origin with the given size.
					TextureRegion textureRegion = new TextureRegion(texture, rw, rh);
					Sprite sprite = new Sprite(textureRegion);
					objSprite.put(name[0], sprite);
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	public static void drawSprite(String name, float x, float y, float scaleX, float scaleY, float rotation,
			boolean flipX, boolean flipY)
	{
		Sprite sprite = objSprite.get(name);
		if (sprite == null)
		{
			Log.e("未找到图片  ", name + "不存在或名称错误");
			return ;
		}
		// Converts a top-left y into libGDX's bottom-up y: screen height 480, y 100 and sprite
		// height 50 give 330.
		float drawY = HlgeConfig.CONF_SCREEN_HEIGHT - y - (sprite).getHeight();

		// The sprite object is shared, so every draw resets scale, rotation and flip.
		sprite.setScale(scaleX, scaleY);
		sprite.setRotation(rotation);
		sprite.setFlip(flipX, flipY);
		sprite.setX(x);
		sprite.setY(drawY);
		sprite.draw(HlgeHelper.batch);
	}

	public static void loadFontName(String... names)
	{
		fontName = names;
	}

	public static void loadFont()
	{
		if (fontName != null && myFontMap == null)
		{
			myFontMap = new ObjectMap<String, MyFont>();
			for (String name : fontName)
			{
				try
				{
					MyFont font = new MyFont(name);
					myFontMap.put(name, font);
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	public static void drawFont(SpriteBatch batch, String name, String text, float x, float y)
	{
		MyFont font = myFontMap.get(name);
		if (font == null)
		{
			Log.e("未找到字库", name + "不存在或名称错误");
			return ;
		}
		font.drawString(batch, text, x, y);
	}

}
