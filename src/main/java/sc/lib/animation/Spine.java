/*
 * Plays Spine skeletal animations and renders them through a SpriteBatch. Atlas and skeleton data
 * are loaded once per name from the spine folder's .atlas and .json files and shared through a
 * static cache. spineTime counts how many Spine objects use each name. Each object builds its own
 * Skeleton, AnimationState and renderer, and paint advances its clock, poses the skeleton and
 * draws it. When _dispose brings a name's count to zero, the shared entry is parked, and only the
 * static disSpine call frees the parked atlases.
 */
package sc.lib.animation;

import android.graphics.RectF;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

import java.util.HashMap;
import java.util.Iterator;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.base.Component;

public class Spine {

    private String filePath;
    /**
     * Stores shared load results by name. paint checks this map under its lock and draws nothing
     * once the entry is gone.
     */
    private static HashMap mapSpine = new HashMap();
    /**
     * Holds entries whose count reached zero until disSpine disposes their atlases.
     */
    private static ObjectMap<String, SpineAnimationClass> disSpine = new ObjectMap<String, SpineAnimationClass>();
    /**
     * Tracks the number of live Spine objects per name; create raises it and _dispose lowers it.
     */
    public static ObjectMap<String, Integer> spineTime = new ObjectMap<String, Integer>();


    SpineAnimationClass Initsac = null;
    Skeleton skeleton;
    AnimationState animationState;
    com.esotericsoftware.spine.Animation animation;
    SkeletonData skeletonData;
    Array<Event> events = new Array<Event>();
    final String SPINE_PATH = "spine/";
    boolean loop = true;
    boolean debug = false;
    /**
     * Holds the last index given to setAction(int), or -1 until that method is called.
     */
    public int actionId = -1;
    boolean load = HlgeLauncher.animationtest;//是否开启控制台调试模式
    String _name;

    /**
     * _name is set before create because create logs it and stores it in a new cache entry.
     */
    public Spine(Component c, String name) {
        _name = name;
        create(name);
    }

    /**
     * The count is raised before loading, so it rises even when loading fails. On a cache miss the
     * atlas and JSON are read and cached. This object then gets its own skeleton, posed with the
     * first skin, and a state starting at the first animation.
     */
    public void create(String name) {
        String path = SPINE_PATH + name;
        SpineAnimationClass sac = (SpineAnimationClass) mapSpine.get(name);
        if (spineTime.containsKey(name)) {
            int num = spineTime.get(name);
            num++;
            spineTime.put(name, num);
        } else {
            spineTime.put(name, 1);
        }
        AnimationStateData stateData = null;
        TextureAtlas atlas = null;
        SkeletonData skeletonData = null;
        if (load)
            Log.e("加载Spine动画", "SpineName == " + _name + "\t\t"
                    + "SpineTime == " + spineTime.get(name));
        if (sac == null) {
            try {
                String atlasPath = path + ".atlas";
                atlas = new TextureAtlas(Gdx.files.internal(atlasPath));
                SkeletonJson animationLoader = new SkeletonJson(atlas);
                String Spinpath = path
                        + ".json";
                skeletonData = animationLoader.readSkeletonData(Gdx.files.internal(Spinpath));
                stateData = new AnimationStateData(skeletonData);
                sac = new SpineAnimationClass();
                sac.name = _name;
                sac.atlas = atlas;
                sac.skeletonData = skeletonData;
                sac.stateData = stateData;
                mapSpine.put(name, sac);
            } catch (Exception e) {
                Log.e("加载Spine动画   " + name + ".spine", "动画加载失败  ，动画出错");
            }
        }
        filePath = filePath;
        Initsac = sac;
        this.skeletonData = Initsac.skeletonData;
        animation = this.skeletonData.getAnimations().first();
        renderer = new SkeletonRenderer();
        skeleton = new Skeleton(this.skeletonData);
        skeleton.setSkin(this.skeletonData.getSkins().first());
        skeleton.setToSetupPose();
        // Works on a copy of the posed skeleton, whose world transform is computed before the
        // first draw.
        skeleton = new Skeleton(skeleton);
        skeleton.updateWorldTransform();
        // Each object gets its own AnimationStateData instead of the cached stateData.
        animationState = new AnimationState(new AnimationStateData(this.skeletonData));

    }

    public void addListener(AnimationState.AnimationStateListener p) {
        // Also restarts the current animation on track 0 with the current loop flag, so adding a
        // listener resets playback.
        animationState.setAnimation(0, animation, loop);
        animationState.addListener(p);
    }

    public void rmListener(AnimationState.AnimationStateListener p) {
        animationState.removeListener(p);
    }

    public void rmListener() {
        animationState.clearListeners();
    }

    /**
     * 设置spine动作
     *
     * @param action 动作名字
     * @param loop   是否循环
     */
    public void setAction(String action, boolean loop) {
        if (action == null || action.equals("")) throw new IllegalArgumentException("action name cannot be null");
        // Rebuilding the skeleton drops any skin, flip, color, and root-bone rotation or scale set
        // earlier, and returns to the first skin.
        animation = skeletonData.findAnimation(action);
        skeleton = new Skeleton(skeletonData);
        skeleton.setSkin(skeletonData.getSkins().first());
        skeleton.setToSetupPose();
        skeleton = new Skeleton(skeleton);
        skeleton.updateWorldTransform();
        animationState.setAnimation(0, animation, loop);
        this.loop = loop;
    }

    /**
     * 设置spine动作
     *
     * @param actionId 动作数组下标
     * @param loop     是否循环
     */
    public void setAction(int actionId, boolean loop) {
        try {
            // actionId is stored before the lookup, so it changes even for an invalid index. Any
            // exception is only logged, and the previous animation stays in place.
            this.actionId = actionId;
            animation = skeletonData.getAnimations().get(actionId);
            skeleton = new Skeleton(skeletonData);
            skeleton.setSkin(skeletonData.getSkins().first());
            skeleton.setToSetupPose();
            skeleton = new Skeleton(skeleton);
            skeleton.updateWorldTransform();
            animationState.setAnimation(0, animation, loop);
            this.loop = loop;
        } catch (Exception e) {
            Log.e("设置Spine动画状态错误", "Spine动画" + _name + "没有状态" + actionId);
        }
    }

    /**
     * 设置spine换装
     *
     * @param skinName 换装名字
     */
    public void setSkin(String skinName) {
        if (skinName == null || skinName.equals("")) throw new IllegalArgumentException("skin name cannot be null");
        skeleton.setSkin(skinName);
        skeleton.setToSetupPose();
    }

    /**
     * 设置spine换装
     *
     * @param skinID 换装下标
     */
    public void setSkin(int skinID) {
        skeleton.setSkin(skeletonData.getSkins().get(skinID));
        skeleton.setToSetupPose();
    }

    /**
     * 获得碰撞盒
     *
     * @return
     */
    public RectF getCollideBox() {
        // Returns the union of the world bounds of every region attachment, or null when none is
        // attached. top holds the smallest y and bottom the largest.
        RectF rf = null;
        float x0, y0, x1, y1, x2, y2, x3, y3;
        for (int i = 0; i < skeleton.getSlots().size; i++) {
            Slot o = skeleton.getSlots().get(i);
            Attachment a = o.getAttachment();
            if (a != null && a instanceof RegionAttachment) {
                RegionAttachment ra = (RegionAttachment) a;
                // Each corner takes five floats with x first, so indices 0, 5, 10 and 15 are x
                // values and the index after each is the matching y.
                float[] v = ra.getWorldVertices();
                x0 = v[0];
                y0 = v[1];
                x1 = v[5];
                y1 = v[6];
                x2 = v[10];
                y2 = v[11];
                x3 = v[15];
                y3 = v[16];
                float left = getMinVertices(x0, x1, x2, x3);
                float right = getMaxVertices(x0, x1, x2, x3);
                float top = getMinVertices(y0, y1, y2, y3);
                float bottom = getMaxVertices(y0, y1, y2, y3);
                if (rf == null) {
                    rf = new RectF(left, top, right, bottom);
                } else {
                    if (left < rf.left)
                        rf.left = left;
                    if (top < rf.top)
                        rf.top = top;
                    if (right > rf.right)
                        rf.right = right;
                    if (bottom > rf.bottom)
                        rf.bottom = bottom;
                }
            }
        }
        return rf;
    }

    private float getMinVertices(float... nums) {
        // At least one value is required; the minimum starts at the first value and folds in the
        // rest.
        if (nums.length == 0) throw new IllegalArgumentException("num cannot equal 0");
        float min = nums[0];
        for (int i = 1; i < nums.length; i++) {
            min = Math.min(min, nums[i]);
        }
        return min;
    }

    private float getMaxVertices(float... nums) {
        if (nums.length == 0) throw new IllegalArgumentException("num cannot equal 0");
        float max = nums[0];
        for (int i = 1; i < nums.length; i++) {
            max = Math.max(max, nums[i]);
        }
        return max;
    }

    /**
     * 设置翻转
     *
     * @param flipX
     * @param flipY
     */
    public void setFlipXY(boolean flipX, boolean flipY) {
        skeleton.setFlipX(flipX);
        skeleton.setFlipY(flipY);
    }

    /**
     * 获取骨架
     *
     * @return
     */
    public Skeleton getSkeleton() {
        return skeleton;
    }

    /**
     * 获取当前状态的事件
     *
     * @return
     */
    public Array<Event> getEvent() {
        return events;
    }

    /**
     * 获取动画
     *
     * @return
     */
    public com.esotericsoftware.spine.Animation getAnimation() {
        return animation;
    }

    public void setRotate(float a) {
        skeleton.getRootBone().setRotation(a);
    }

    SkeletonRenderer renderer;
    float time;
    public float x, y;

    /**
     * Only stores the values; paint takes its position from its own arguments.
     */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * t is the clock before this frame and time is the clock after it. animation.apply collects
     * the events in that window, and animationState then applies its track on top. The clock
     * advances even when the method returns early.
     */
    public void paint(SpriteBatch g, float topx, float topy) {
        float t = time;
        time += Gdx.graphics.getDeltaTime();
        synchronized (mapSpine) {
            if (!mapSpine.containsKey(_name) || Initsac.stateData == null)
                return;
            skeleton.setX(topx);
            // y is flipped against the configured screen height, so topy counts down from the top;
            // with height 800 and topy 100, the skeleton's y is 700.
            skeleton.setY(HlgeConfig.CONF_SCREEN_HEIGHT - topy);
            events.clear();
            animation.apply(skeleton, t, time, loop, events, 1f, false, false);
            animationState.apply(skeleton);
            if (events.size > 0) {
                // Collected events are only printed to standard output.
                System.out.println(events);
            }
            skeleton.updateWorldTransform();
            skeleton.update(Gdx.graphics.getDeltaTime());
            animationState.update(Gdx.graphics.getDeltaTime());
            renderer.draw(g, skeleton);
            if (debug) {
                drawRect(g, getCollideBox(), Color.BLACK);
            }
        }
    }

    private void drawRect(SpriteBatch g, RectF rect, Color color) {
        // Ending the batch flushes its sprites before the shape is drawn, and beginning it again
        // leaves the caller's batch active.
        g.end();
        HlgeHelper.blendAlpha();
        HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
        HlgeHelper.renderer.setColor(color);
        // Box coordinates are divided by the helper's scale factors before drawing.
        HlgeHelper.renderer.rect(rect.left / HlgeHelper.scalex, rect.top / HlgeHelper.scaley,
                rect.width() / HlgeHelper.scalex, rect.height() / HlgeHelper.scaley);
        HlgeHelper.renderer.end();
        g.begin();
    }

    public void dispose() {
        _dispose();
    }

    public void setScale(float s) {
        // A zero scale is ignored, and the previous scale is kept.
        if (s == 0.0f)
            return;
        skeleton.getRootBone();
        skeleton.getRootBone().setScale(s);
    }

    public void setScaleX(float x) {
        if (x == 0.0f)
            return;
        skeleton.getRootBone().setScaleX(x);
    }

    public void setScaleY(float y) {
        if (y == 0.0f)
            return;
        skeleton.getRootBone().setScaleY(y);
    }

    public boolean isPlayOver() {
        AnimationState.TrackEntry entry = animationState.getCurrent(0);
        // True when track 0 has no entry or its entry reports complete.
        return entry == null || entry.isComplete();
    }

    public void setApha(float a) {
        // Changes only the alpha channel and keeps the skeleton's RGB.
        skeleton.getColor().a = a;
    }

    public void setColor(int color) {
        // The color is ARGB with alpha from the top byte, so a value of 0x00RRGGBB makes the
        // skeleton invisible.
        skeleton.setColor(new Color((float) ((color & 0xff0000) >> 16) / (float) 0xff,
                (float) ((color & 0xff00) >> 8) / (float) 0xff,
                (float) ((color & 0xff)) / (float) 0xff,
                (float) ((color & 0xff000000) >>> 24) / (float) 255));
    }


    public void _dispose() {
        // When this name's count reaches zero, the shared entry leaves mapSpine and waits in
        // disSpine, so its atlas stays alive until disSpine runs. All per-object fields are then
        // nulled, and this object must not be used again.
        int n = spineTime.get(_name);
        n--;
        spineTime.put(_name, n);
        if (load)
            Log.e("释放Spine动画", "SpineName == " + _name + "\t\t"
                    + "SpineTime == " + n);

        if (mapSpine.containsKey(_name)) {
            if (n == 0) {
                SpineAnimationClass sacp = (SpineAnimationClass) mapSpine.get(_name);
                mapSpine.remove(_name);
                synchronized (disSpine) {
                    disSpine.put(_name, sacp);
                }
            }
        }
        Initsac = null;
        renderer = null;
        skeletonData = null;
        skeleton = null;
        animation = null;
        animationState = null;
        if (events != null) {
            events.clear();
            events = null;
        }
    }

    /**
     * 释放动画
     */
    public static void disSpine() {
        // Disposes every parked atlas and clears the parked data. Entries still in mapSpine are
        // untouched.
        synchronized (disSpine) {
            Iterator<String> it = disSpine.keys().iterator();
            while (it.hasNext()) {
                String key = it.next();
                SpineAnimationClass sacp = disSpine.get(key);
                sacp.atlas.dispose();
                sacp.skeletonData = null;
                sacp.stateData = null;
            }
            disSpine.clear();
        }

    }
}
