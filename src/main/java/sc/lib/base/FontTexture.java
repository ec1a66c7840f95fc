/*
 * Draws a string inside a parent component using one static MyFont shared by every instance, which
 * addFont must create before setParent or paint run. setParent stores the parent and then runs
 * parse. parse computes a scale factor from the requested size and an x/y offset from the anchor
 * and the parent's width and height. paint temporarily sets the shared font's scale and color,
 * draws, and then puts both back. Text containing a newline skips the offset and is drawn inside
 * the width and height box given to the five-argument constructor.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.MyFont;

// 纹理的修饰
// 字体着色
// 是否放大或缩放
public class FontTexture extends HlgeTexture {
    public static final int FONT_LEFT = 0;
    public static final int FONT_RIGHT = FONT_LEFT + 1;
    public static final int FONT_CENTER = FONT_RIGHT + 1;
    /**
     * Shared by all FontTexture objects. addFont creates it only while it is null, so a different
     * family passed later is ignored until disposeFont clears it.
     */
    public static MyFont font = null;
    public static void addFont(String family) {
        if (font == null) {
            font = new MyFont(family);
        }
    }
    public static void disposeFont() {
        if (font != null) {
            font.dispose();
            font = null;
        }
    }

    private int anchor;
    private String  _text;
    /**
     * Reference size for the scale: scaleXY = size / FONT_SIZE, so a fontSize of 20 gives 0.5.
     */
    public static int FONT_SIZE = 40 ;// 自体大小
    private float size ;
    private Color color;
    private float width, height;
    private float scaleXY = 1.0f; // 字体放大系数

    /**
     * Holds the x and y offsets from the parent's origin, written by parse and added in
     * single-line paint.
     */
    private float[] textInfo = new float[2]; // 居左,居中,居右 的 文本渲染位置信息
    public FontTexture() {
    }

    public FontTexture(String text, int anchor, int fontSize) {
        _text = text;
        this.anchor = anchor;
        this.size = fontSize * 1.0f;
    }
    /**
     * Set only by the five-argument constructor, when the text contains a newline; it makes paint
     * use the boxed, anchored drawString.
     */
    boolean becontinue;
    public FontTexture(String text, int anchor, int fontSize, float w, float h) {
        _text = text;
        this.anchor = anchor;
        this.size = fontSize * 1.0f;
        this.width = w;
        this.height = h;
        if (text.contains("\n")) {
            becontinue = true;
        }
    }

    @Override
    public void setParent(Component obj) {
        super.setParent(obj);
        // Runs after super.setParent because parse reads the parent's width and height.
        parse();
    }

    public void setColor(float r, float g, float b, float a) {
        if (color != null) {
            color = null;
        }
        color = new Color(r, g, b, a);
    }

    @Override
    public void paint(SpriteBatch g, float parentX, float parentY) {
        // The font is shared, so the scale is set to 1.0 again after drawing.
        if (scaleXY != 1.0f) {
            font.setScale(scaleXY);
        }
        // The previous color is restored after drawing, but only when this instance set its own
        // color.
        Color oldColor = font.getColor();
        if (color != null) {
            font.setColor(color);
        }
        if (becontinue) {
            font.drawString(g, _text, parentX, parentY, width, height, anchor);
        } else {
            font.drawString(g, _text, parentX + textInfo[0], parentY + textInfo[1]);
        }
        if (color != null) {
            font.setColor(oldColor);
        }
        if (scaleXY != 1.0f) {
            font.setScale(1.0f);
        }
    }

    private void parse() {
        // Example for FONT_CENTER: with size 20, a parent 200 wide and text 100 wide at FONT_SIZE,
        // the scale is 0.5 and x = 100 - 100*0.5/2 = 75.
        scaleXY = size / FONT_SIZE;

        float temp_x = 0, temp_y = 0;
        // FONT_LEFT keeps x at 0. An anchor outside the three constants leaves both offsets at 0.
        switch (anchor) {
            case FONT_LEFT:
                temp_y = parent.height / 2 - (font.getFontHeight(_text) * scaleXY) / 2;
                break;
            case FONT_RIGHT:
                temp_x = parent.width - font.getFontWidth(_text) * scaleXY;
                temp_y = parent.height / 2 - (font.getFontHeight(_text) * scaleXY) / 2;
                break;
            case FONT_CENTER:
                temp_x = parent.width / 2 - (font.getFontWidth(_text) * scaleXY) / 2;
                temp_y = parent.height / 2 - (font.getFontHeight(_text) * scaleXY) / 2;
                break;
        }
        textInfo[0] = temp_x;
        textInfo[1] = temp_y;
    }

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

    @Override
    public void clone(HlgeTexture texture) {

    }

    @Override
    public void setScale(float xscale, float yscale) {

    }

    @Override
    public void setAlpha(float a) {

    }

    @Override
    public void setRotate(float r) {

    }
}
