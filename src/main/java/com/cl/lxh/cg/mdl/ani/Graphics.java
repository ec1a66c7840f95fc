/*
 * Adapts a phone-style drawing API to libGDX: a current color is kept as a libGDX Color, shape
 * calls draw through the shared ShapeRenderer, and text goes through a default BitmapFont whose
 * position is moved by anchor flags. Shape methods end the sprite batch, draw, then begin it
 * again, so the batch must already be begun when they are called.
 */
package com.cl.lxh.cg.mdl.ani;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import sc.lib.HlgeHelper;

public class Graphics {
    /**
     * Drawing uses the shared HlgeHelper batch until setGraphics replaces it.
     */
    SpriteBatch batch = HlgeHelper.batch;
    /**
     * Current drawing color, used by the shape methods and read back by getColor.
     */
    Color color = new Color();
    BitmapFont font; // libGDX's built-in default font, made on first use (needs the GL context)

    public void setGraphics(SpriteBatch batch) {
        this.batch = batch;
    }

    public void setColor(int argb) {
        // Channels are unpacked from ARGB, and alpha uses an unsigned shift because bit 31 is the
        // sign bit; for example 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255.
        color.set(((argb & 0x00FF0000) >> 16) / 255f, ((argb & 0x0000FF00) >> 8) / 255f,
                (argb & 0x000000FF) / 255f, ((argb & 0xFF000000) >>> 24) / 255f);
    }

    public void setColor565(int color) {
        setColor(C565to24(color));
    }

    public void fillRect(int x, int y, int w, int h) {
        // The ShapeRenderer cannot draw while the batch is between begin and end, so the batch is
        // paused around the shape and resumed afterwards.
        batch.end();

        HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
        HlgeHelper.renderer.setColor(color);
        HlgeHelper.renderer.rect(x, y, w, h);
        HlgeHelper.renderer.end();

        batch.begin();
    }

    public void drawRect(int x, int y, int w, int h) {
        batch.end();

        HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Line);
        HlgeHelper.renderer.setColor(color);
        HlgeHelper.renderer.rect(x, y, w, h);
        HlgeHelper.renderer.end();

        batch.begin();
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        batch.end();

        HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Line);
        HlgeHelper.renderer.setColor(color);
        HlgeHelper.renderer.line(x1, y1, x2, y2);
        HlgeHelper.renderer.end();

        batch.begin();
    }

    /**
     * Anchor bits, combinable with OR, as read by drawString.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    public void setClip(int x, int y, int w, int h) {
        HlgeHelper.clipStart(batch, x, y, w, h);
    }

    public void cliprestore() {
        HlgeHelper.clipEnd(batch);
    }

    public void drawString(String string, int x, int y, int anchor) {
        if ((anchor & LEFT) != HCENTER) {
            if ((anchor & HCENTER) != 0) {
                int width = getFontWidth(string);
                // HCENTER takes half the text width off x, so 40 pixels of text at x 100 starts at
                // 80; RIGHT takes off the full width instead.
                x -= width >> 1;
            } else if ((anchor & RIGHT) != 0) {
                int width = getFontWidth(string);
                x -= width;
            }
        }

        if ((anchor & TOP) == 0) {
            if ((anchor & VCENTER) != 0) {
                int height = getFontHeight();
                // VCENTER adds half the line height to y and BOTTOM adds all of it; with TOP set,
                // y is left as given.
                y += height >> 1;
            } else if ((anchor & BOTTOM) != 0) {
                int height = getFontHeight();
                y += height;
            }
        }

        font().draw(batch, string, x, y);
    }

    public int getColor() {
        // Packs the color back to ARGB, rounding each channel to 0..255, so a color set through
        // setColor reads back as the same int.
        return (Math.round(color.a * 255) << 24) | (Math.round(color.r * 255) << 16)
                | (Math.round(color.g * 255) << 8) | Math.round(color.b * 255);
    }

    public int getFontHeight() {
        return (int) font().getLineHeight();
    }

    public int getFontWidth(String string) {
        return (int) new GlyphLayout(font(), string).width;
    }

    private BitmapFont font() {
        if (font == null) font = new BitmapFont();
        return font;
    }

    public void clipsave() {
    }

    public static final int TRANS_MIRROR = 0x10;
    public static final int TRANS_MIRROR_ROT180 = 0x40;
    public static final int TRANS_MIRROR_ROT270 = 0x80;

    public static final int TRANS_MIRROR_ROT90 = 0x20;
    public static final int TRANS_ROT180 = 0x4;
    public static final int TRANS_ROT270 = 0x8;
    public static final int TRANS_ROT90 = 0x2;

    public static final int TRANS_NONE = 0x1;

    /**
     * Example: 0xF800 becomes 0xFFF80000, opaque red at 248, since the low three bits of each
     * channel stay zero.
     */
    private int C565to24(int color) {
        // 5-bit red, 6-bit green and 5-bit blue go to the top bits of their 8-bit channels.
        return (color & 0xF800) << 8 | (color & 0x7E0) << 5 | (color & 0x1F) << 3 | 0xFF000000;
    }
}
