/*
 * Draws texture regions under one of eight transform codes and tracks which texture files an
 * animation shares with others. paint hands unrotated codes to SpriteBatch.draw; for rotated codes
 * it builds a quad, with rotateRectangle placing the corners, rotateCoordinate adding scale and
 * angle, and the corners plus UVs going to vertexData. load counts references in
 * HlgeHelper.bitmapNameList and publishes newly read Pixmaps to HlgeHelper.bitmaps. complete then
 * takes Textures from HlgeHelper.textures by the same names, and dispose releases them.
 */
package sc.lib.animation;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.io.File;

import sc.lib.HlgeActivity;
import sc.lib.HlgeHelper;
import sc.lib.base.HlgeCache;
import sc.lib.loader.ILoadable;
import sc.lib.loader.LoaderJPG;
import sc.lib.tool.Tools;

public class __TextureObject implements ILoadable {

    public static final byte TRANS_NONE = 0;
    public static final byte TRANS_ROT90 = 1;
    public static final byte TRANS_ROT180 = 2;
    public static final byte TRANS_ROT270 = 3;
    public static final byte TRANS_MIRROR = 4;
    public static final byte TRANS_MIRROR_ROT90 = 6;
    public static final byte TRANS_MIRROR_ROT180 = 5;
    public static final byte TRANS_MIRROR_ROT270 = 7;

    /**
     * Rotation in degrees for each transform code; codes 0 and 4 map to 0 and take the plain draw
     * path.
     */
    private final static short[] _flips = new short[]{0, 90, 180, 270, 0, 180, 90, 270};

    public Texture[] _textures;
    public String[] _texture_file_names;
    public boolean complete = false;

    /**
     * Static scratch shared by every call and instance: the rotate helpers write corners and paint
     * copies them into vertexData as four vertices of five floats (x, y, packed color, u, v).
     * Values hold only until the next paint.
     */
    static float[] corners = new float[8];
    static float[] vertexData = new float[5 * 4];

    /**
     * The region (ox, oy, ex, ey) in texels is drawn ex by ey at (rx, ry), and scale and angle
     * pivot about (rx2, ry2). A null texture draws nothing.
     */
    public static void paint(SpriteBatch sb, Texture texture, float rx, float ry, float rx2, float ry2, int ox, int oy,
                             int ex, int ey, byte anchor, float scalex, float scaley, float angle) {
        if (texture == null)
            return;
        float xx = rx2 - rx;
        float yy = ry2 - ry;
        if (_flips[anchor] != 0) {
            // The quad first turns by the code's angle about its own centre (ex / 2 uses integer
            // division, so ex 5 gives 2). It is then scaled and turned by angle about (rx2, ry2).
            rotateRectangle(anchor, _flips[anchor], rx, ry, ex, ey, ex / 2, ey / 2, 1, 1);
            __TextureObject.rotateCoordinate(rx, ry, angle, xx, yy, scalex, scaley);
            float nx, ny, nxx, nyy;
            // m and n turn texels into 0..1 coordinates; with a 256-wide texture, ox 64 and ex 32
            // give u values 0.25 and 0.375.
            float m = 1f / texture.getWidth();
            float n = 1f / texture.getHeight();
            nx = m * ox;
            ny = n * (oy + ey);
            nxx = m * (ex + ox);
            nyy = n * oy;
            // Here the code is 1, 2, 3, 5, 6 or 7. Only the unmirrored 1 to 3 swap the u values,
            // so mirrored codes read the region with u running the other way.
            if (anchor <= TRANS_ROT270) {
                float temp;
                temp = nx;
                nx = nxx;
                nxx = temp;
            }
            float colorBits = sb.getColor().toFloatBits();
            float x1, x2, x3, x4, y1, y2, y3, y4;
            x1 = corners[0];
            y1 = corners[1];
            x2 = corners[2];
            y2 = corners[3];
            x3 = corners[4];
            y3 = corners[5];
            x4 = corners[6];
            y4 = corners[7];
            //vertex1
            vertexData[0] = x1;
            vertexData[1] = y1;
            vertexData[2] = colorBits;
            vertexData[3] = nxx;
            vertexData[4] = ny;
            //vertex2
            vertexData[5] = x2;
            vertexData[6] = y2;
            vertexData[7] = colorBits;
            vertexData[8] = nxx;
            vertexData[9] = nyy;
            //vertex3
            vertexData[10] = x3;
            vertexData[11] = y3;
            vertexData[12] = colorBits;
            vertexData[13] = nx;
            vertexData[14] = nyy;
            //vertex4
            vertexData[15] = x4;
            vertexData[16] = y4;
            vertexData[17] = colorBits;
            vertexData[18] = nx;
            vertexData[19] = ny;
            sb.draw(texture, vertexData, 0, vertexData.length);
        } else {
            // Codes 0 and 4 use the built-in draw, flipped horizontally only for TRANS_MIRROR.
            sb.draw(texture, rx, ry, xx, yy, ex, ey, scalex, scaley, angle, ox, oy, ex, ey, anchor == TRANS_MIRROR, false);
        }
    }

    /**
     * Fills corners with the corners of a width by height box at (x, y), turned by rotation
     * degrees about (x + rotateCX, y + rotateCY), in world coordinates.
     */
    static void rotateRectangle(
            byte anchor,
            float rotation,
            float x,
            float y,
            float width,
            float height,
            float rotateCX,
            float rotateCY,
            float scaleX,
            float scaleY) {
        float rotateX = x + rotateCX;
        float rotateY = y + rotateCY;
        float x1 = -rotateCX, y1 = -rotateCY;
        float xx = width - rotateCX, dy = height - rotateCY;
        if (scaleX != 1 || scaleY != 1) {
            x1 *= scaleX;
            y1 *= scaleY;
            xx *= scaleX;
            dy *= scaleY;
        }
        if (rotation != 0) {
            float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
            corners[0] = cos * x1 - sin * y1;
            corners[1] = sin * x1 + cos * y1;
            corners[2] = cos * x1 - sin * dy;
            corners[3] = sin * x1 + cos * dy;
            corners[4] = cos * xx - sin * dy;
            corners[5] = sin * xx + cos * dy;
            // The fourth corner completes the parallelogram: first corner plus third minus second.
            corners[6] = corners[0] + (corners[4] - corners[2]);
            corners[7] = corners[5] - (corners[3] - corners[1]);
        } else {
            corners[0] = x1;
            corners[1] = y1;
            corners[2] = x1;
            corners[3] = dy;
            corners[4] = xx;
            corners[5] = dy;
            corners[6] = xx;
            corners[7] = y1;
        }
        // For 90 and 270 degrees, the pivot moves by height/2 - width/2 on both axes; width 40 and
        // height 20 shift the quad by (-10, -10).
        if (_flips[anchor] == 90 || _flips[anchor] == 270) {
            float x2, y2;
            float fc = (height / 2) - (width / 2);
            x2 = rotateX + fc;
            y2 = rotateY + fc;
            rotateX = x2;
            rotateY = y2;
        }
        corners[0] += rotateX;
        corners[1] += rotateY;
        corners[2] += rotateX;
        corners[3] += rotateY;
        corners[4] += rotateX;
        corners[5] += rotateY;
        corners[6] += rotateX;
        corners[7] += rotateY;
    }

    //left,top,width(pos|rot),height(pos|rot),origin,scale
    static void rotateCoordinate(float x, float y, float rotation, float width, float height, float scaleX, float scaleY) {
        float tempx1, tempy1, tempx2, tempy2, tempx3, tempy3, tempx4, tempy4;
        float rOx, rOy;
        rOx = x + width;
        rOy = y + height;
        tempx1 = corners[0] - rOx;
        tempy1 = corners[1] - rOy;
        tempx2 = corners[2] - rOx;
        tempy2 = corners[3] - rOy;
        tempx3 = corners[4] - rOx;
        tempy3 = corners[5] - rOy;
        tempx4 = corners[6] - rOx;
        tempy4 = corners[7] - rOy;
        if (scaleX != 1) {
            tempx1 *= scaleX;
            tempx2 *= scaleX;
            tempx3 *= scaleX;
            tempx4 *= scaleX;
        }
        if (scaleY != 1) {
            tempy1 *= scaleY;
            tempy2 *= scaleY;
            tempy3 *= scaleY;
            tempy4 *= scaleY;
        }
        if (rotation != 0) {
            float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
            corners[0] = cos * tempx1 - sin * tempy1;
            corners[1] = sin * tempx1 + cos * tempy1;
            corners[2] = cos * tempx2 - sin * tempy2;
            corners[3] = sin * tempx2 + cos * tempy2;
            corners[4] = cos * tempx3 - sin * tempy3;
            corners[5] = sin * tempx3 + cos * tempy3;
            corners[6] = cos * tempx4 - sin * tempy4;
            corners[7] = sin * tempx4 + cos * tempy4;
        } else {
            corners[0] = tempx1;
            corners[1] = tempy1;
            corners[2] = tempx2;
            corners[3] = tempy2;
            corners[4] = tempx3;
            corners[5] = tempy3;
            corners[6] = tempx4;
            corners[7] = tempy4;
        }
        corners[0] += rOx;
        corners[1] += rOy;
        corners[2] += rOx;
        corners[3] += rOy;
        corners[4] += rOx;
        corners[5] += rOy;
        corners[6] += rOx;
        corners[7] += rOy;
    }

    public String _name;

    /**
     * An already registered name only gains a reference; otherwise its image is read into a
     * Pixmap. All new Pixmaps are published together at the end.
     */
    public void load() {
        ObjectMap<String, Pixmap> temps = new ObjectMap(_texture_file_names.length);
        for (final String file_name : _texture_file_names) {
            synchronized (HlgeHelper.bitmapNameList) {
                // Check and register happen under one lock, so through this method only the first
                // caller reads a given name.
                if (HlgeHelper.bitmapNameList.containsKey(file_name)) {
                    //已加载过,只增加引用数量
                    HlgeHelper.bitmapNameList.get(file_name).reference();
                    continue;
                } else {
                    HlgeHelper.bitmapNameList.put(file_name, new HlgeCache(true));
                }
            }
            try {
                String fileHandle = null;
                if (_name != null) {
                    // With a directory in _name, its last '/' segment is replaced by the file name
                    // plus extension: 'a/b/hero' with 'hero_0' as PNG gives 'a/b/hero_0.png'.
                    // String.replace swaps every occurrence of that segment.
                    int index = _name.lastIndexOf(File.separator);
                    if (index >= 0) {
                        String postfix;
                        int start = _name.lastIndexOf("/");
                        postfix = _name.substring(start + 1, _name.length());
                        if (LoaderJPG.isloadJPG(file_name)) {
                            fileHandle = _name.replace(postfix, file_name + ".jpg");
                        } else {
                            fileHandle = _name.replace(postfix, file_name + ".png");
                        }
                        Pixmap pm = new Pixmap(Tools.read(fileHandle, (byte) 12));
                        temps.put(file_name, pm);
                        continue;
                    }
                }
                if (LoaderJPG.isloadJPG(file_name)) {
                    fileHandle = file_name + ".jpg";
                } else {
                    fileHandle = file_name + ".png";
                }
                Pixmap pm = new Pixmap(Tools.read(fileHandle, (byte) 7));
                temps.put(file_name, pm);
            } catch (Exception e) {
                continue;
            }
        }
        synchronized (HlgeHelper.bitmaps) {
            //装入管理中主要用于相同的Texture不重复加载
            HlgeHelper.loadables.add(this);
            HlgeHelper.bitmaps.putAll(temps);
        }
    }

    @Override
    public void complete() {
        // Slot i matches _texture_file_names[i]; a name not yet in HlgeHelper.textures leaves
        // null, which paint skips.
        _textures = new Texture[_texture_file_names.length];
        short index = 0;
        for (final String file_name : _texture_file_names) {
            _textures[index] = HlgeHelper.textures.get(file_name);
            index++;
        }
        complete = true;
    }

    @Override
    public void dispose() {
        complete = false;
        final Array<Texture> textures = new Array(_texture_file_names.length);
        synchronized (HlgeHelper.bitmapNameList) {
            for (String file_name : _texture_file_names) {
                if (HlgeHelper.bitmapNameList.get(file_name).dispose()) {
                    textures.add(HlgeHelper.textures.remove(file_name));
                    HlgeHelper.bitmapNameList.remove(file_name);
                }
            }
        }
        _textures = null;
        // Texture.dispose runs later through glv.queueEvent; remove may have returned null for a
        // name never turned into a texture.
        HlgeActivity.glv.queueEvent(new Runnable() {
            @Override
            public void run() {
                for (Texture texture : textures) {
                    if (texture != null) {
                        texture.dispose();
                    }
                }
                textures.clear();
            }
        });
    }

}
