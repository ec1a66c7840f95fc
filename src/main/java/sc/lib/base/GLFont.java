/*
 * Builds glyph atlases for Android text drawn through a SpriteBatch. Each call to Instance creates
 * and caches a new GLFont, because the cache key includes a counter that increases on every call.
 * cacheText collects each new character into content and sets modified. produceIfPossible then
 * renders every character of content into its own white bitmap with an Android Paint and hands the
 * bitmaps to a FontPack to pack. The draw methods pass the text together with content to that
 * pack. dispose uses a reference count to decide when to free the pack and drop the cache entry.
 */
package sc.lib.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;

import sc.lib.HlgeActivity;
import sc.lib.HlgeHelper;

public class GLFont {
    public static final byte NORMAL = Typeface.NORMAL;
    public static final byte BOLD = Typeface.BOLD;
    public static final byte ITALIC = Typeface.ITALIC;

    public static final byte TEXT_SIZE = 18;

    static HashMap<String, GLFont> caches = new HashMap<>();
    /**
     * Increased on every Instance call and made part of the key, so two calls with identical
     * arguments never share an entry.
     */
    public static int flag = 0;

    String fontFamily;
    byte style;
    private final String key;

    public static GLFont Instance(){
        // Uses font family "null", bold style and an empty name. The size is TEXT_SIZE divided by
        // HlgeHelper.scalex, cut down to an int.
        return Instance("null",BOLD,"",(int) (TEXT_SIZE/HlgeHelper.scalex));
    }

    public static GLFont Instance(String fontFamily, byte style, String name,float size) {
        flag++;
        String key = fontFamily + (int) style + name + flag;

        if (!caches.containsKey(key)) {
            caches.put(key, new GLFont(fontFamily, style, key, size));
        }
        // reference() adds one to the count, so a newly created entry starts with a count of 1.
        return caches.get(key).reference();
    }

    int reference;

    public GLFont reference() {
        reference++;
        return this;
    }

    public float fontSize = 0;
    /**
     * This is the measured advance of "W" cast to a byte. The constructor's Paint has no typeface
     * set, so width and height come from the default typeface.
     */
    public byte width;
    public float height;

    GLFont(String fontFamily, byte style, String key,float size) {
        fontSize = size;
        this.fontFamily = fontFamily;
        this.style = style;
        this.key = key;
        pack = new FontPack();

        Paint paint = new Paint();
        paint.setTextSize(size);
        width = (byte) paint.measureText("W", 0, 1);

        Rect bounds = new Rect();
        paint.getTextBounds("W", 0, 1, bounds);

        Paint.FontMetricsInt a = paint.getFontMetricsInt();
        // FontMetricsInt.top is negative, so for top -38 and bottom 10 the line height is 48.
        height = a.bottom - a.top;

        // Starts as true so that the first produceIfPossible builds an atlas.
        modified = true;
    }

    String content = "";

    boolean modified;

    FontPack pack;

    public void cacheText(String text) {
        int i = 0;
        StringBuilder sb = new StringBuilder(content);
        // Each one-char substring is kept only if content does not already hold it, so content
        // lists each character once, in the order first seen. Characters are taken one UTF-16 unit
        // at a time.
        while (i < text.length()) {
            String ch = text.substring(i, i + 1);
            if (sb.indexOf(ch) == -1) {
                sb.append(ch);
                modified = true;
            }
            i++;
        }
        this.content = sb.toString();
    }

    public void produceIfPossible() {
        if (!modified) {
            return;
        }

        // The old pack is released and every character in content is drawn again, not only the new
        // ones.
        pack.dispose();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setTextSize(fontSize);
        // Names ending in .ttf are loaded from the app assets through HlgeActivity.$this. Any
        // other name is treated as a system family with the stored style.
        if(fontFamily.endsWith(".ttf")){
            paint.setTypeface(Typeface.createFromAsset(HlgeActivity.$this.getAssets(), fontFamily));
        }else {
            paint.setTypeface(Typeface.create(fontFamily, style));
        }

        Paint.FontMetricsInt a = paint.getFontMetricsInt();
        int h = a.bottom - a.top;

        String temp = content;
        int offset = 0;
        int i = 0;

        // Putting the baseline at -top places the highest extent of the font at row 0 of each
        // bitmap.
        offset = -a.top;
        Canvas canvas = new Canvas();

        while (i < temp.length()) {
            String ch = temp.substring(i, i + 1);
            int chw = (int) paint.measureText(ch);
            // Zero width or height is raised to 1 because Bitmap.createBitmap rejects zero
            // dimensions.
            if (chw == 0) {
                chw = 1;
            }
            if(h == 0){
                h = 1;
            }
            Bitmap bitmap = Bitmap.createBitmap(chw, h, Bitmap.Config.ARGB_8888);
            // Each glyph is white antialiased text on a fully transparent bitmap.
            bitmap.eraseColor(0);
            canvas.setBitmap(bitmap);
            canvas.drawText(ch, 0, offset, paint);
            pack.addImage( bitmap);
            i++;
        }
        pack.pack(pack.packImage(paint));
        modified = false;
    }

    /**
     * Does nothing once dispose has set pack to null.
     */
    public final void draw(SpriteBatch spriteBatch, String text, float x, float y, float originX, float originY, float scaleX, float scaleY, float rotation) {
        if (pack != null) {
            pack.draw(spriteBatch, text, content, x, y, originX, originY, scaleX, scaleY, rotation);
        }
    }

    public final void drawMultiline(SpriteBatch spriteBatch, String text, float x, float y, float originX, float originY,
                                    float scaleX, float scaleY, float rotation, int width, int align, float spacing) {
        if (pack != null) {
            // The font's metric height is passed along with the caller's width, alignment and
            // spacing for line layout.
            pack.drawMultiLine(spriteBatch, text, content, x, y, originX, originY, scaleX, scaleY, rotation, width, height, align, spacing);
        }
    }

    /**
     * The pack is released and content is replaced with the ASCII set, and modified is set so the
     * next produce rebuilds the atlas.
     */
    public void reset() {
        pack.dispose();
        // Replacing content drops any characters added through cacheText. The new set is applied
        // at the next produceIfPossible.
        content = " abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "`1234567890-=~!@#$%^&*()_+"
                + "[]{}\\|:;\"'<>,.?/";
        modified = true;
    }

    public void dispose() {
        // Only the call that brings the count to zero or below releases anything. Each later call
        // decrements again and repeats the removal.
        if (--reference <= 0) {
            if (pack != null) {
                pack.dispose();
                pack = null;
            }
            // Through HlgeEventHandler and HlgeEvent, this removes the whole listener list held
            // under the null sender for LOADING_PRODUCE_FONT, not just this font's listener.
            HlgeEventHandler.rmEventListener(HlgeEvent.LOADING_PRODUCE_FONT, null, null);
            caches.remove(key);
        }
    }

    public float countStringlength(String str) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // Measures with a plain Paint at fontSize, without the atlas typeface. It also sets
        // modified, so the next produceIfPossible rebuilds the atlas.
        modified = true;
        return  paint.measureText(str, 0, str.length());
    }

    public float StringHeight() {
        return height;
    }
}
