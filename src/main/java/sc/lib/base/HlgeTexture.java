/*
 * Abstract drawable that keeps position, scale, rotation, alpha, size, a color and a Component
 * parent. The six-argument paint sets the batch color, shifts the draw point using Tools.rotate,
 * and calls the three-argument paint. In this base class, the three-argument paint only sets the
 * batch color from the parent's packed ARGB int. Colors are 0xAARRGGBB ints split into floats from
 * 0 to 1.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import sc.lib.tool.Tools;

public abstract class HlgeTexture implements Disposable {
    public float x = 0, y = 0; // 坐标
    public float scalex = 1f, scaley = 1f;
    public float rotate = 0f;
    public float alpha = 1; // 透明度
    public float width = 0, height = 0;
    public Color color = new Color(1, 1, 1, 1);
    public Component parent; // 我的父类

    public boolean visible = true;

    public abstract void clone(HlgeTexture element);

    /**
     * Uses o's setters, so any override in o's class, such as MultiTexture passing values to its
     * children, takes effect.
     */
    protected void copyTweenInfoTo(HlgeTexture o) {
        o.setScale(scalex, scaley);
        o.setRotate(rotate);
        o.setAlpha(alpha);
    }

    public void setParent(Component obj) {
        this.parent = obj;
    }

    public void setScale(float xscale, float yscale) {
        this.scalex = xscale;
        this.scaley = yscale;
    }

    public void setRotate(float r) {
        this.rotate = r;
    }

    public void setAlpha(float a) {
        this.alpha = a;
        // Alpha is copied into color.a because the six-argument paint draws with color.
        this.color.a = a;
    }

    public abstract void setValue(byte type, Object... v);

    public abstract Object getValue(byte type);

    public void setPostion(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setColor(int color) {
        // Example: 0x80FF0000 gives a = 128/255 ≈ 0.5, r = 1, g = 0, b = 0. The unsigned shift
        // keeps alpha from becoming negative.
        this.color.a = ((color & 0xFF000000) >>> 24) / 255f;
        this.color.r = ((color & 0xFF0000) >> 16) / 255f;
        this.color.g = ((color & 0x00FF00) >> 8) / 255f;
        this.color.b = (color & 0x0000FF) / 255f;
    }

    public void paint(SpriteBatch g, float x, float y, float offx, float offy, float minrotate) {
        g.setColor(color);
        // The texture's own x and y and the three extra arguments go to Tools.rotate. The first
        // result is added to x and the second is subtracted from y.
        float[] tmp = Tools.rotate(this.x, this.y, offx, offy, minrotate);
        paint(g, x + tmp[0], y - tmp[1]);
    }

    public void paint(SpriteBatch g, float x, float y) {
        if (parent != null) {
            int color = parent.color;
            g.setColor(((color & 0xFF0000) >> 16) / 255f
                            , ((color & 0x00FF00) >> 8) / 255f
                            , ((color & 0x0000FF)) / 255f
                            , ((color & 0xFF000000) >>> 24) / 255f
            );
        } else {
            // Without a parent, the batch keeps whatever color it had before and a message is
            // printed.
            System.out.println("this.parent  is  null!");
        }
    }
}
