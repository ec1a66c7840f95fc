/*
 * Loads frame-based sprite animations from binary data and draws single frames or digit strings
 * onto a SpriteBatch. Objects are shared per name through a static cache. Instance returns the
 * cached object or builds a new one, and each hand-out raises a reference count. dispose lowers
 * that count and, at zero, drops the cache entry and releases base resources. Drawing walks the
 * sprites of one frame, resolves each sprite's module and texture, applies per-sprite color, scale
 * and rotation overrides, and hands the result to the base paint.
 */
package sc.lib.animation;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import java.io.File;

import sc.lib.HlgeLauncher;
import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;

//动画
//USE: 包含数据成员:重复引用名称
//METHOD: Instance:获取当前Animation对象引用

public class Animation extends __AnimBase {
    static String __name;
    /**
     * Counts the holders handed out by Instance that have not yet called dispose.
     */
    private short _refcount;

    private Animation(String name) {
        super(name);
        // 读取资源数据
        int way = name.lastIndexOf(File.separator) >= 0
                ? 12
                : 1;

        // 读取数据
        try {
            // The mode argument is 12 when the name contains a path separator and 1 for a bare
            // name. A read failure is only logged, and load() still runs afterwards.
            EditorLoader.readActorAnim(new ReadBinStream(Tools.read(name,
                    (byte) way).read()), this);
        } catch (Exception e) {
            e.printStackTrace();
            Gdx.app.error("Animation", "Animation " + name
                    + " is reading error");
        }

        if (HlgeLauncher.animationtest)
            Log.e("Animation  加载", "Animation  name===" + name);
        // 载入纹理
        load();
    }

    /**
     * The sprites of frame f sit consecutively in spritesDatas, starting at frameSpriteOffset[f],
     * and there are frameSpriteCounts[f] of them. rgb is an ARGB color that is used unless the
     * sprite's mapping supplies its own color.
     */
    public void drawFrameWithNoSuit(SpriteBatch g, int action, int frame,
                                    float x, float y, float topx, float topy, float sX, float sY,
                                    float rotation, int rgb, float alpha, float pos) {
        int f = frameId(action, frame);

        for (int i = 0; i < frameSpriteCounts[f]; i++) {
            int no = frameSpriteOffset[f] + i;

            int id = spritesDatas[no].moduleID;
            int dex = spritesDatas[no].deltaX;
            int dey = spritesDatas[no].deltaY;
            byte fp = spritesDatas[no].flip;
            short index = spritesDatas[no].particalId;
            short rmi = spritesDatas[no].rotateMappingIndex;

            // Bit 15 is treated as a sign bit, so the value stays a signed 16-bit offset; for
            // example, 0xFFF6 reads as -10.
            if ((dex & 0x8000) != 0) {
                dex |= 0xffff0000;
            }
            if ((dey & 0x8000) != 0) {
                dey |= 0xffff0000;
            }
            if ((id & 0x8000) != 0) {
                id |= 0xffff0000;
            }

            // A negative module id aborts the whole draw with an exception, while the range checks
            // below only stop drawing.
            if (id < 0) {
                throw new RuntimeException(
                        "animation moduleID is less than 0");
            }

            // rmi selects per-sprite overrides: a nonzero rotation here replaces the caller's
            // rotation (negated), a color other than -1 replaces rgb, and the scales multiply sX
            // and sY.
            float nlum = rotates[rmi];
            int c = rgb;
            if (colors[rmi] != -1) {
                c = colors[rmi];
            }
            // The alpha channel uses an unsigned shift, so 0x80FF0000 gives red 1, green 0, blue 0
            // and alpha 128/255. A plain 0xRRGGBB value therefore draws fully transparent.
            g.setColor((float) ((c & 0xff0000) >> 16) / (float) 255.0,
                    (float) ((c & 0xff00) >> 8) / (float) 255.0,
                    (float) ((c & 0xff)) / (float) 255.0,
                    (float) ((c & 0xff000000) >>> 24) / (float) 255.0);

            // 演员模块ID大于模块个数
            if (id > animModules.length - 1) {
                // Returning here skips this sprite and every later sprite of the frame.
                return;
            }

            // 演员动作ID对应的纹理编号大于纹理总数
            if (animModules[id].imageId > _textures.length - 1) {
                return;
            }

            // 无旋转时以模块中心为旋转点
            if (rotation == 0.0f) {
                // Without rotation the pivot becomes the module's center; for x=100, dex=5 and
                // w=40, topx becomes 125. The caller's topx and topy matter only when rotation is
                // nonzero.
                topx = x + dex + (animModules[id].w >> 1);
                topy = y - dey - animModules[id].h + (animModules[id].h >> 1);
            }
            // 绘画下一个大小不一的纹理

            paint(g, _textures[animModules[id].imageId], x + dex, y - dey
                            - animModules[id].h, topx, topy, animModules[id].x,
                    animModules[id].y, animModules[id].w, animModules[id].h, fp,
                    sX * scaleXs[rmi], sY * scaleYs[rmi], (nlum == 0) ? rotation
                            : -nlum);

        }

    }

    /**
     * Each character's byte minus '0' is used as the frame index within the action, so '7' draws
     * frame 7. alpha is not an opacity here: it is added once before the first glyph and again
     * after each drawn sprite as spacing. A space advances x by numWidth, which starts at 10 and
     * afterwards holds the width of the last drawn module.
     */
    public void drawNumber(SpriteBatch g, String num, int action, float x, float y,
                           float topx, float topy, float sX, float sY, float rotation, int rgb, float alpha) {
        if (action >= actionCount || action < 0) {
            Gdx.app.error("drawNumber", "ActionID is Error!" + action);
            return;
        } // end of if


        // 空格宽度，绘制数字后取最后一个模块的宽度
        float numWidth = 10;
        int dex, dey, id;
        byte fp;
        int j;
        short rmi;
        float tempX;

        byte[] numByte = num.getBytes();
        x += alpha;
        for (byte i = 0; i < numByte.length; i++) {
            if (numByte[i] == ' ') {
                x += numWidth;
                continue;
            }

            j = frameId(action, numByte[i] - '0');
            // Every sprite of one glyph is placed from the same x, while tempX collects that
            // glyph's advance.
            tempX = x;
            for (byte k = 0; k < frameSpriteCounts[j]; k++) {
                int f = frameSpriteOffset[j] + k; //遍历当前帧所有精灵，连接起来画出来

                id = spritesDatas[f].moduleID;
                dex = spritesDatas[f].deltaX;
                dey = spritesDatas[f].deltaY;
                fp = spritesDatas[f].flip;
                rmi = spritesDatas[f].rotateMappingIndex;

                if ((dex & 0x8000) != 0) {
                    dex |= 0xffff0000;
                }

                if ((dey & 0x8000) != 0) {
                    dey |= 0xffff0000;
                }

                if ((id & 0x8000) != 0) {
                    id |= 0xffff0000;
                }

                int c = rgb;
                if (colors[rmi] != -1) {
                    c = colors[rmi];
                }
                g.setColor((float) ((c & 0xff0000) >> 16) / (float) 0xff,
                        (float) ((c & 0xff00) >> 8) / (float) 0xff,
                        (float) ((c & 0xff)) / (float) 0xff,
                        (float) ((c & 0xff000000) >>> 24) / (float) 255);

                try {
                    paint(g, _textures[animModules[id].imageId], x + dex, y
                            - dey - animModules[id].h, topx, topy,
                            animModules[id].x, animModules[id].y,
                            animModules[id].w, animModules[id].h, fp, sX, sY,
                            rotation);
                    numWidth = animModules[id].w;
                    // Example: with x=0 and alpha=2, the first glyph is drawn at 2, and a
                    // one-sprite glyph 12 wide moves the next glyph to 2 + 12 + 2 = 16.
                    tempX += numWidth + alpha;
                } catch (Exception e) {
                    // A sprite whose paint throws is skipped and adds no width.
                    Log.e("tag", "_textures is null !!!!");
                }


            }//for end
            x = tempX;
        }//for end

    }//drawNumber end

    public Animation reference() {
        _refcount++;
        return this;
    }

    @Override
    public final void dispose() {

        if (_name != null && (HlgeLauncher.animationtest)) {
            if (_objs.containsKey(_name)) {
                Log.e("Animation Instance释放",
                        "Animation Instance name ===释放" + _name + "个数 \t\t"
                                + _objs.get(_name)._refcount);
            } else {
                Log.e("Animation Instance释放",
                        "Animation Instance  _objs中没有" + _name + "个数 \t\t");
            }
        }

        // The entry is removed under the lock before resources are released, so a later Instance
        // call builds a fresh object. Each Instance call needs its own dispose.
        if (--_refcount == 0) {
            synchronized (_objs) {
                _objs.remove(_name);
            }
            super.dispose();
        }
    }

    /**
     * Holds live animations under the exact name given to Instance; access is guarded by
     * synchronizing on the map itself.
     */
    private static final ObjectMap<String, Animation> _objs = new ObjectMap<String, Animation>();

    /**
     * Returns null for a null or empty name. Loading and insertion run inside the lock, so callers
     * asking for one name share one object. For example, two calls leave _refcount at 2, and only
     * the second dispose releases the object.
     */
    public static final Animation Instance(String p_name) {

        if (p_name == null || p_name.length() == 0) {
            return null;
        }
        __name = p_name;

        synchronized (_objs) {
            if (_objs.containsKey(p_name)) {
                if ((HlgeLauncher.animationtest)) {
                    Log.e("Animation Instance", "Animation Instance name ==="
                            + p_name + "个数 \t\t"
                            + _objs.get(p_name)._refcount);
                }
                return _objs.get(p_name).reference();
            }
            Animation animation = new Animation(p_name);
            _objs.put(p_name, animation);
            return animation.reference();
        }
    }
//// end of Instance

    public static void dis(String... name) {
        // Removes the entries without changing their counts or disposing them. Existing holders
        // keep their objects, and the next Instance call for such a name loads a new copy.
        synchronized (_objs) {
            for (String s : name) {
                if (_objs.containsKey(s)) {

                    _objs.remove(s);

                }
            }
        }

    }
}
// end of class Animation
