/*
 * Gathers static helpers for the engine: number parsing and random draws, asset lookup by type
 * code with text and zero-terminated GBK string reading, big-endian integer decoding, a
 * screen-darkening overlay with a soft-edged clear hole, screen capture to a Bitmap with PNG
 * saving, and rectangle, point and rotation math. The shadow helpers share HlgeHelper's sprite
 * batch and shape renderer. They end the batch, draw with the renderer, then restart the batch, so
 * they must be called while that batch is open. getTextFile goes through read, and saveImage
 * through getSDCardPath; the other helpers stand alone.
 */
package sc.lib.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import sc.lib.HlgeActivity;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;

public class Tools {
    /**
     * Vibrates the device for the given number of milliseconds through libGDX input.
     */
    public static void shakePhone(short milliseconds) {
        Gdx.input.vibrate(milliseconds);
    }

    /**
     * Parses the string as a URI and starts a view intent from the activity held in
     * HlgeActivity.$this, letting Android choose the app that opens it.
     */
    public static void loadUrl(String string) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(string));
        HlgeActivity.$this.startActivity(intent);
    }

    /**
     * Trims before parsing, and any failure, including null or non-numeric text, yields 0, so a
     * real 0 cannot be told apart from bad input.
     */
    public static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception ignore) {}
        return 0;
    }
    /**
     * Follows the same rule as parseInt: the input is trimmed, and any failure yields 0.
     */
    public static float parseFloat(String s) {
        try { return Float.parseFloat(s.trim()); } catch (Exception ignore) {}
        return 0;
    }

    /**
     * Shared generator behind both random overloads; getSerial uses its own instance instead.
     */
    public static final Random random = new Random();

    /**
     * Returns 0 up to randomSeed minus one; a bound of zero or less makes nextInt throw
     * IllegalArgumentException.
     */
    public static int random(int randomSeed) {
        return random.nextInt(randomSeed);
    }

    /**
     * Both ends are inclusive and reversed bounds are swapped, so random(5, 3) behaves like
     * random(3, 5): nextInt(3) gives 0 to 2, and adding 3 gives 3 to 5.
     */
    public static int random(int randomSeedMin, int randomSeedMost) {
        if (randomSeedMin > randomSeedMost) {
            return random(randomSeedMost, randomSeedMin);
        }
        int result = random.nextInt(randomSeedMost - randomSeedMin + 1) + randomSeedMin;
        return result;
    }

    /**
     * 产生无重复数字的序列
     * @param maxLength 序列长度
     * 例如maxLength为5,则返回1到5的随机整数序列, 例如{1, 3, 4, 2, 5}
     * @return 无重复数字的随机整数序列
     */
    public static int[] getSerial(int maxLength) {
        Random rand = new Random();
        int[] result = new int[maxLength];
        int[] rawSeq = new int[maxLength];
        for (int i = 1; i <= maxLength; i++) {
            rawSeq[i - 1] = i;
        }

        int randNum = 0;
        int nextLenth = 0;
        // Each pass draws one value from the shrinking pool, stores it from the last slot
        // backwards, and removes it by copying the rest into an array one shorter. For maxLength
        // 3, picking index 1 from {1, 2, 3} sets result[2] = 2 and leaves {1, 3}. The last pass
        // takes the single value left, and maxLength 0 returns an empty array.
        for (int len = rawSeq.length; len > 0; len--) {
            nextLenth = len - 1;
            // Reseeds the local generator from its own next value before each draw.
            rand.setSeed(rand.nextLong());
            randNum = rand.nextInt(len);
            result[nextLenth] = rawSeq[randNum];
            int[] next = new int[nextLenth];
            for (int i = 0; i < len; i++) {
                if (i < randNum) {
                    next[i] = rawSeq[i];
                } else if (i > randNum) {
                    next[i - 1] = rawSeq[i];
                }
            }
            rawSeq = next;
        }
        return result;
    }

    /** 升序 */
    public static int[] sort(int[] src) {
        // Exchange sort that reorders src itself; the returned array is a copy of the sorted src,
        // so both are in ascending order afterwards.
        for(int i=0; i<src.length-1; i++) {
            for(int j=i+1; j<src.length; j++) {
                if(src[i] > src[j]) {
                    int temp = src[i];
                    src[i] = src[j];
                    src[j] = temp;
                }
            }
        }
        return src.clone();
    }

    public static void drawShadow(float maxDither) {
        // All hole coordinates are 0 and so equal, which makes the whole screen darken at
        // maxDither with no clear area.
        drawShadow(0, 0, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT, 0, 0, 0, 0, maxDither, 1);
    }

    /** 绘制阴影
     * startX, startY
     * endX, endY 宽和高, 为0时绘制完全遮挡的阴影
     * dither 最大透明度
     * */
    public static void drawShadow(float startX, float startY, float endX, float endY, float dither) {
        // Turns width and height into right and bottom edges and draws over the full screen with
        // 10 fading rings; a zero width or height shadows the whole screen.
        drawShadow(0, 0, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT, startX, startY, startX + endX, startY + endY, dither, 10);
    }

    /**
     * The outer rectangle (x1, y1)-(x2, y2) and the hole (startX, startY)-(endX, endY) are in
     * y-down screen coordinates. The frame outside the hole gets maxAlpha. Each of the repeat
     * rings lies eachGap pixels further inside and lowers alpha by maxAlpha / repeat, so the
     * hole's edge fades over 15 pixels in all.
     */
    public static void drawShadow(float x1, float y1, float x2, float y2, float startX, float startY, float endX, float endY, float maxAlpha, int repeat) {
        // The sprite batch must end before the shape renderer begins, and it is reopened at the
        // end so the caller's batch is open again.
        HlgeHelper.batch.end();
        HlgeHelper.blendAlpha();
        HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
        // A repeat of 0 or less becomes 1, which avoids a division by zero and a loop with no
        // rings.
        if(repeat < 1) repeat = 1;
        float eachAlpha = maxAlpha / repeat;
        if(endX == startX || endY == startY) {//完全遮挡的阴影
            drawShadow(HlgeHelper.renderer, x1, y1, x2, y2, startX, startY, endX, endY, maxAlpha);
        } else {
            // Example: maxAlpha 0.8 and repeat 10 give eachGap 1.5 and eachAlpha 0.08, so the
            // rings run 0.72, 0.64 and so on down to about 0 across 15 pixels.
            float eachGap = 15.0f / repeat; //每步递进的像素
            float alpha = maxAlpha;
            drawShadow(HlgeHelper.renderer, x1, y1, x2, y2, startX, startY, endX, endY, alpha);

            while (repeat > 0) {
                float nextStartX = startX + eachGap;
                float nextStartY = startY + eachGap;
                float nextEndX = endX - eachGap;
                float nextEndY = endY - eachGap;
                alpha -= eachAlpha;
                // Float rounding can leave the last ring slightly below zero, so alpha is clamped.
                if(alpha < 0) alpha = 0;
                // each ring lies between the previous inner rectangle and the next one
                drawShadow(HlgeHelper.renderer, startX, startY, endX, endY, nextStartX, nextStartY, nextEndX, nextEndY, alpha);
                // The ring just drawn becomes the outer bound of the next one.
                startX = nextStartX;
                startY = nextStartY;
                endX = nextEndX;
                endY = nextEndY;
                repeat--;
            }
        }
        HlgeHelper.renderer.end();
        HlgeHelper.batch.begin();
    }

    /**
     * Fills the part of the outer rectangle outside the hole with black at the given alpha, as
     * four rectangles.
     */
    private static void drawShadow(ShapeRenderer r, float x1, float y1, float x2, float y2, float startX, float startY, float endX, float endY, float alpha) {
        r.setColor(0, 0, 0, alpha);
        // Flips y into the renderer's y-up space, which makes the hole's top edge startY the
        // larger value and endY the smaller.
        y1 = HlgeConfig.CONF_SCREEN_HEIGHT - y1;
        y2 = HlgeConfig.CONF_SCREEN_HEIGHT - y2;
        startY = HlgeConfig.CONF_SCREEN_HEIGHT - startY;
        endY = HlgeConfig.CONF_SCREEN_HEIGHT - endY;

        // Every coordinate is divided by HlgeHelper's scale factors before drawing.
        x1 /= HlgeHelper.scalex;
        y1 /= HlgeHelper.scaley;
        x2 /= HlgeHelper.scalex;
        y2 /= HlgeHelper.scaley;
        startX /= HlgeHelper.scalex;
        startY /= HlgeHelper.scaley;
        endX /= HlgeHelper.scalex;
        endY /= HlgeHelper.scaley;

        // A hole with zero width or height fills the whole outer rectangle.
        if(endX == startX || endY == startY) {
            r.rect(x1, y2, x2-x1, y1-y2);
        } else {
            //bottom
            r.rect(x1, y2, x2-x1, endY-y2);
            //left middle
            r.rect(x1, endY, startX-x1, startY-endY);
            //right middle
            r.rect(endX, endY, x2-endX, startY-endY);
            //top
            r.rect(x1, startY, x2-x1, y1-startY);
        }
    }

    /**
     * Reads bytes up to a zero terminator, which is consumed and not kept, then decodes them as
     * GBK. If the stream ends before a zero, readByte raises EOFException, an IOException, and the
     * method returns null. A leading zero returns an empty string.
     */
    public static String ReadString(DataInputStream dataInputStream) {
        try {
            ArrayList<Byte> ls = new ArrayList<Byte>();
            byte b = 1;
            while((b = dataInputStream.readByte()) != (byte)0) {
                ls.add(b);
            }
            byte[] bs = new byte[ls.size()];
            for (int i = 0; i < bs.length; i++) {
                bs[i] = ls.get(i);
            }
            return new String(bs, "GBK");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final int readFromByteArray(byte[] cache, int index, int size){
        int result = 0;
        // Decodes size bytes from index in big-endian order, so cache[index] lands in the highest
        // byte. Each byte is masked to 8 bits after shifting so its sign does not spread. Example:
        // {0x01, 0x02} with size 2 gives 0x0102 = 258.
        for (int i = size - 1; i >= 0; i--) {
            //BigEnding
            result |= (0xFF << ((size - i - 1) << 3)) & (cache[index + i] << ((size - i - 1) << 3));
        }
        // Sizes 1 and 2 are sign-extended, so {0xFF, 0xFE} with size 2 gives -2. Size 3 stays
        // unsigned, and size 4 fills the int as is.
        switch (size) {
            case 1:
                result = (byte)result;
                break;
            case 2:
                result = (short)result;
                break;
        }
        return result;
    }


    /**
     * Type codes run from 1 to 12 without gaps, and they are case labels in read, so each must
     * stay distinct.
     */
    public static final byte FILE_TYPE_ACTOR = 1;
    public static final byte FILE_TYPE_RAW = 2;
    public static final byte FILE_TYPE_MAP = FILE_TYPE_RAW + 1;
    public static final byte FILE_TYPE_SCENE = FILE_TYPE_MAP + 1;
    public static final byte FILE_TYPE_XML = FILE_TYPE_SCENE + 1;
    public static final byte FILE_TYPE_FONT = FILE_TYPE_XML + 1;
    public static final byte FILE_TYPE_PIC = FILE_TYPE_FONT + 1;
    public static final byte FILE_TYPE_SOUND = FILE_TYPE_PIC + 1;
    public static final byte FILE_TYPE_CG = FILE_TYPE_SOUND + 1;
    public static final byte FILE_TYPE_QUESTVAR = FILE_TYPE_CG + 1;
    public static final byte FILE_TYPE_SCRIPT = FILE_TYPE_QUESTVAR + 1;
    public static final byte FILE_TYPE_ABSOLUTE = FILE_TYPE_SCRIPT + 1;

    /**
     * Sizes the buffer by available() and reads once, then decodes with the platform default
     * charset; an IOException returns an empty string.
     */
    public static String getTextFile(String fileName, byte fileType) {
        InputStream is = read(fileName, fileType).read();
        try {
            byte[] bs = new byte[is.available()];
            is.read(bs);
            return new String(bs);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Maps a type code to a folder under the internal assets, or to a filesystem path for
     * FILE_TYPE_ABSOLUTE. The handle is returned whether or not the file exists, and any other
     * code throws a RuntimeException.
     */
    public static FileHandle read(String fileName, byte fileType) {
        FileHandle fh = null;
        switch (fileType) {
            case FILE_TYPE_ABSOLUTE:
                fh = new FileHandle(new File(fileName));
                break;
            case FILE_TYPE_ACTOR:
                fh = Gdx.files.internal("actor/" + fileName);
                // When the root copy is absent, actor files fall back to a per-language subfolder
                // named by LangManager.lang().
                if(!fh.exists()) {
                    fh = Gdx.files.internal("actor/" + LangManager.lang() + "/" + fileName);
                }
                break;
            case FILE_TYPE_CG:
                fh = Gdx.files.internal("cg/" + fileName);
                break;
            case FILE_TYPE_FONT:
                fh = Gdx.files.internal("font/" + fileName);
                break;
            case FILE_TYPE_MAP:
                fh = Gdx.files.internal("map/" + fileName);
                break;
            case FILE_TYPE_PIC:
                fh = Gdx.files.internal("texture/" + fileName);
                break;
            case FILE_TYPE_RAW:
                fh = Gdx.files.internal("raw/" + fileName);
                break;
            case FILE_TYPE_SCENE:
                fh = Gdx.files.internal("scene/" + fileName);
                break;
            // Quest variable files share the scene folder.
            case FILE_TYPE_QUESTVAR:
                fh = Gdx.files.internal("scene/" + fileName);
                break;
            case FILE_TYPE_SCRIPT:
                fh = Gdx.files.internal("scene/sd/" + fileName);
                break;
            case FILE_TYPE_SOUND:
                fh = Gdx.files.internal("snd/" + fileName);
                break;
            case FILE_TYPE_XML:
                fh = Gdx.files.internal("xml/" + fileName);
                break;
            default:
                throw new RuntimeException("文件类型有误，位置read()");
        }

        return fh;
    }

    /**
     * 屏幕截图
     * @param x
     * @param y
     * @param w 宽度
     * @param h
     * @param isFlipY y轴是否翻转,TRUE：上下颠倒，FALSE：上下摆正，宽高不受反转影响
     * @return Image
     */
    public static Bitmap captureScreen(int x, int y, int w, int h, boolean isFlipY) {
        // The frame buffer gives four bytes per pixel in RGBA order, so pixels holds w * h * 4
        // bytes.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(x, y, w, h, isFlipY);
        int[] colors = new int[w * h];
        for(int i=0;i<pixels.length;i=i+4){
            // Repacks RGBA bytes into the ARGB int layout Bitmap expects: byte 3 becomes alpha,
            // and bytes 0 to 2 become red, green and blue. Example: {0x10, 0x20, 0x30, 0xFF}
            // becomes 0xFF102030.
            colors[i / 4] = (((pixels[i + 3] & 0xff) << 24) | ((pixels[i] & 0xff) << 16) | ((pixels[i + 1] & 0xff) << 8) | (pixels[i + 2] & 0xff));
        }
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 保存图片
     * @param bitmap
     * @param path
     * @param fileName
     */
    public static void saveImage(Bitmap bitmap, String path, String fileName) {
        File file;
        FileOutputStream fos;
        // When storage is mounted the path is taken inside it.
        if(Tools.getSDCardPath() != null) { //如果有存储卡
            path = Tools.getSDCardPath() + path;
        }
        try {
            File dirFile = new File(path); //文件夹
            file = new File(path+"/"+fileName); //文件

            // Creates missing folders and the file; if the file already exists, the stream
            // overwrites it.
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }
            if(!file.exists()){
                file.createNewFile();
            }
            fos = new FileOutputStream(file);

            // Only names ending in .png are compressed, and since PNG is lossless the quality
            // value 90 has no effect. Other names log an error and leave the file empty. Any
            // exception is printed and swallowed, so callers get no failure signal.
            if(fileName.endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            } else {
                Log.e("Utils.saveImage()", "filename must be end with .png!!!");
                fos.close();
            }
            fos.flush();
            fos.close();

            Log.v("tag", fileName+ "save to" + path + "successful!");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取SD卡根目录路径，未挂载时返回null
     * @return
     */
    private static String getSDCardPath() {
        // Returns the external storage root only when its state is MEDIA_MOUNTED; otherwise it
        // returns null.
        boolean exist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null? sdDir.toString() : null;
    }

    /**
     * 坐标变化，左下角原点 变 屏幕坐标系
     * @param yDescar y坐标
     * @param yScreen y坐标
     */
    public static float coordinateTrans(float yDescar, float yScreen) {
        // Example: with a screen height of 480, arguments 100 and 50 give 330.
        return HlgeConfig.CONF_SCREEN_HEIGHT - yDescar - yScreen;
    }

    /**
     * 判断点是否在矩形内
     * @param pointX
     * @param pointY
     * @param rect
     * @return 点是否在矩形内，rect为null时返回false
     */
    public static boolean isPointInRect(float pointX, float pointY, Rectangle rect){
        // A null rectangle gives false; otherwise its corners go to the corner-based overload, so
        // all four edges count as inside.
        if(rect == null) return false;
        return isPointInRect(pointX, pointY, rect.x, rect.y, rect.x+rect.width, rect.y+rect.height);
    }

    /**
     * 判断点是否在矩形内
     * @param x
     * @param y
     * @param rect [0]:sx; [1]:sy; [2]:w; [3]:h;
     * @return 点是否在矩形内,如果rect[] < 0即矩形无宽和高，return false
     */
    public static boolean isPointInRect(int x, int y, short[] rect) {
        // rect is {x, y, width, height}; a negative width or height sets the sign bit of w | h and
        // returns false.
        short w = rect[2];
        short h = rect[3];
        if ((w | h) < 0) {
            return false;
        }
        short sx = rect[0];
        short sy = rect[1];
        if (x < sx || y < sy) {
            return false;
        }
        int right = w + sx;
        int bottom = h + sy;
        // Left and top edges are inclusive, right and bottom exclusive: for {10, 10, 5, 5}, x 10
        // is inside but x 15 is not.
        return (right < sx || right > x) && (bottom < sy || bottom > y);
    }

    /**
     * 判断两个矩形是否有交叉
     * @param rect1
     * @param rect2
     * @return
     */
    public static boolean isRectIntersect(int[] rect1, int[] rect2) {
        // Arrays hold {left, top, right, bottom} corners, and edges that only touch still count:
        // {0, 0, 10, 10} and {10, 5, 20, 20} intersect. A null array gives false.
        return rect1 != null && rect2 != null &&
                rect1[0] <= rect2[2] && rect2[0] <= rect1[2] &&
                rect1[1] <= rect2[3] && rect2[1] <= rect1[3];
    }

    /**
     * 判断两个矩形是否有交叉
     * @param rect1
     * @param rect2
     * @return
     */
    public static boolean isRectIntersect(short[] rect1, short[] rect2) {
        // Applies the same corner-based, edge-inclusive test as the int version.
        return rect1 != null && rect2 != null &&
                rect1[0] <= rect2[2] && rect2[0] <= rect1[2] &&
                rect1[1] <= rect2[3] && rect2[1] <= rect1[3];
    }

    /**
     * 缩放后按角度旋转坐标
     * @param x
     * @param y
     * @param scaleX
     * @param scaleY
     * @param angle 角度
     * @return 旋转后的{x, y}
     */
    public static float[] rotate(float x, float y, float scaleX, float scaleY, float angle) {
        // Scales first, then rotates about the origin by angle degrees, counterclockwise in y-up
        // axes: (1, 0) at 90 degrees gives about (0, 1).
        x *= scaleX;
        y *= scaleY;
        // Reducing by 360 sends whole turns such as 720 to the unrotated early return.
        angle %= 360;
        if((x== 0 && y == 0) || angle == 0)
            return new float[]{x, y};
        double c = angle * -Math.PI / 180; //角度换成弧度制
        return new float[] {
                (float)(x * Math.cos(c) + y * Math.sin(c)),
                (float)(y * Math.cos(c) - x * Math.sin(c)),
        };
    }

    /**
     * 判断点(x, y)是否在矩形(x1, y1, x2, y2)匹配
     * PS: 如果矩形的两点顺序不是左下左上的关系，比如[0,0,1,1]，本函数一样适用，如果字面上看起来不适用，可以换成[1,1,0,0]就OK。
     * 即：如果[x1,y1,x2,y2]这一组坐标符号要么同时是+(0以上),要么全是-(0以下)
     *
     * @param pointX
     * @param pointY
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return 点是否在矩形内
     */
    public static boolean isPointInRect(float pointX, float pointY, float x1, float y1, float x2, float y2) {
        // Corners may come in either order on each axis, and edges are inclusive: point (5, 5) is
        // inside both (0, 0, 10, 10) and (10, 10, 0, 0).
        if(x1 > x2) {
            if(pointX > x1 || pointX < x2) return false;
        } else {
            if(pointX < x1 || pointX > x2) return false;
        }

        if(y1 > y2) {
            if(pointY > y1 || pointY < y2) return false;
        } else {
            if(pointY < y1 || pointY > y2) return false;
        }

        return true;
    }

    /**
     * 二维坐标转换为一维数组下标，结果小于0时返回0
     * @param pointX
     * @param pointY
     * @param w
     * @return
     */
    public static int point2indexInArray(int pointX, int pointY, int w) {
        // pointX steps by whole rows of length w, so (2, 3, 10) gives 23. Negative results clamp
        // to 0, and no upper bound is checked.
        int result = pointX * w + pointY;
        if(result < 0)
            result = 0;
        return result;
    }

}
