/*
 * Groups child textures and draws them as one unit. Each visible child gets the same start point
 * plus this object's scale and rotation through the six-argument paint. setScale, setRotate and
 * setAlpha pass the value to every child. Only setRotate also stores it here, so this object's own
 * scalex, scaley and alpha keep their earlier values. dispose disposes the children and empties
 * the list.
 */
package sc.lib.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class MultiTexture extends HlgeTexture {

    /**
     * The constructor and add both skip null, but the list is public, so each loop still skips
     * null entries.
     */
    public ArrayList<HlgeTexture> iteams;

    public MultiTexture() {
        iteams = new ArrayList<HlgeTexture>();
    }

    public MultiTexture(HlgeTexture hlgeTextureLoader) {
        iteams = new ArrayList<HlgeTexture>();
        if (hlgeTextureLoader != null) {
            this.iteams.add(hlgeTextureLoader);
        }
    }

    public void add(HlgeTexture hlgeTextureLoader) {
        if (hlgeTextureLoader != null) {
            this.iteams.add(hlgeTextureLoader);
        }
    }

    public void paint(SpriteBatch g) {
        paint(g, x, y);
    }

    @Override
    public void paint(SpriteBatch g, float x, float y) {
        if(!visible){
            return;
        }
        if (iteams.size() <= 0) {
            return;
        }
        if (parent != null) {// MultiTexture在自己的Component中使用到
            // Example: with a 200x100 parent and a call at (10, 20), children are drawn from (110,
            // 70).
            x += parent.width / 2;
            y += parent.height / 2;
        }
        for (HlgeTexture iteam : iteams) {
            if (iteam != null) {
                if (iteam.visible) {
                    // The base six-argument paint passes these as the last three arguments of
                    // Tools.rotate, together with the child's own x and y.
                    iteam.paint(g, x, y, this.scalex, this.scaley, this.rotate);
                }
            }
        }
    }

    @Override
    public void dispose() {
        if (iteams.size() <= 0) {
            return;
        }
        for (HlgeTexture iteam : iteams) {
            if (iteam != null) {
                iteam.dispose();
            }
        }
        // Clearing the list makes a second dispose return straight away.
        iteams.clear();
    }

    @Override
    public void setValue(byte type, Object... v) {
    }

    @Override
    public Object getValue(byte type) {
        return null;
    }


    @Override
    public void clone(HlgeTexture element) {

    }

    @Override
    public void setScale(float x, float y) {
        if (iteams.size() <= 0) {
            return;
        }
        for (HlgeTexture iteam : iteams) {
            if (iteam != null) {
                iteam.setScale(x, y);
            }
        }
    }

    @Override
    public void setRotate(float r) {
        // Stored before the empty-list check, so paint hands the new rotation to the children even
        // when the list is empty now.
        rotate = r;
        if (iteams.size() <= 0) {
            return;
        }
        for (HlgeTexture iteam : iteams) {
            if (iteam != null) {
                iteam.setRotate(r);
            }
        }
    }

    @Override
    public void setAlpha(float a) {
        // Alpha goes only to the children; this object's alpha and color.a do not change.
        if (iteams.size() <= 0) {
            return;
        }
        for (HlgeTexture iteam : iteams) {
            if (iteam != null) {
                iteam.setAlpha(a);
            }
        }
    }
}
