/*
 * Runs the scrollable level-select map. It draws a vertical strip of map tiles, the level nodes
 * with their numbers and star ratings, a marker over the next playable level, treasure boxes, and
 * the energy and crystal counters. recvParams must run first, because it builds levelRect, the
 * tile size, mapOffset and the named layout components. After that, each paint call runs scale
 * easing and inertial scrolling, then draws the frame, loading map tiles on demand. Touch handlers
 * share touchType, selectId, moveOffset, mapOffset and scale: a press on a node becomes a
 * selection, a drag becomes a pan, and releasing on the same node opens GameStart. Progress is
 * read from SaveData and written to LocalDB.
 */
package sc.game.pet.state.level_model;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.DataEncryption;
import sc.game.pet.LauncherListener;
import sc.game.pet.LoadData;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.Treasure_box_form;
import sc.game.pet.teach.Teach;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.animation.Animation;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.ParticleTexture;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameSelect extends Form {
    private static boolean isFirstEnter = true;
    public static boolean isFirstGame = true;
    /**
     * Per-level node rectangles in unscaled map coordinates, copied from LoadData.levelRect
     * without its last entry. Index i is level number i + 1, and every node position, hit test,
     * star row and marker position is derived from these rectangles.
     */
    private Rect[] levelRect;
    public Component[] mapComponent = new Component[8];//地图背景
    public Component curLevelComponent;//当前关卡
    public Component lockedLevelComponent;//锁住的关卡
    public Component pressedComponent;//已经通过的关卡
    public Component numberComponent;//关卡数字
    public Component signComponent;
    public Component[] starComponent = new Component[3];//星星评价
    public boolean showFlingEffect;//是否显示飞行效果
    public double flingAngle;//滑动方向
    /**
     * Index of the level pressed in the current gesture, or -1 when none. touchDown sets it, a
     * drag of more than 10 units clears it, and touchUp opens a level only when the release hits
     * this same index, then resets it.
     */
    private int selectId = -1;//选中的关卡id
    /**
     * Vertical trim subtracted from each tile's y position and from the scroll limit. It is zero
     * here, so tiles stack at exact multiples of the tile height.
     */
    private int obset = 0;
    public PointF flingSpeed = new PointF();
    /**
     * States of the gesture held in touchType. Zoom only matters because logic skips scale easing
     * while it is active; press means the gesture began on a level node.
     */
    private final int TOUCH_NONE = 0;
    private final int TOUCH_MOVE = 1;
    private final int TOUCH_ZOOM = 2;
    private final int TOUCH_PRESS = 3;
    private int touchType;
    /**
     * Current map zoom. Every map coordinate becomes a screen coordinate as (mapCoord + mapOffset)
     * * scale.
     */
    private float scale = 1;
    /**
     * Scroll position in unscaled map units. adjustMapOffset keeps both axes at or below 0, and a
     * more negative y shows parts of the map further down.
     */
    private Point mapOffset;
    /**
     * Last touch point in design-resolution units; it is the anchor from which each drag delta is
     * measured.
     */
    private Point moveOffset;
    /**
     * When no zoom gesture is active, logic eases scale back into the range from minscale to
     * maxscale.
     */
    private float minscale = 0.9f;//最小缩放
    private float maxscale = 1f;//最大缩放
    /**
     * The map is map_row tiles of one size, taken from map1, stacked vertically in map_column
     * columns. mapComponent needs at least map_row * map_column slots.
     */
    private int map_row = 8;
    private int map_column = 1;
    private int leveltypenum = 7;
    public Size size;
    /**
     * True when the map is entered with a newly cleared level. recvParams then moves
     * openLevelIndex back by one so that paintHead can animate the marker forward again.
     */
    private boolean opennext;
    /**
     * Asks for the next level's GameStart form to open by itself, either after the unlock
     * animation ends or straight from paintHead when no unlock is playing.
     */
    private boolean startnext;
    /**
     * Frame counter for the marker's 50-frame slide between two levels.
     */
    private int curTimer;
    private boolean playnext;
    public Component comp_crytalnum;
    private Component challenage;
    private Component comp_select_exit;
    private Component comp_energy;
    private Component comp_energy_num;
    private Component comp_energy_time;
    private Component comp_minute;
    private Component comp_second;
    private float changeScale;
    /**
     * Inertial scroll after a vertical drag. delaymove records that the drag moved vertically,
     * delaymovedir is 1 for a finger moving up and 2 for down, startdelaymove begins the glide on
     * release, and delaymovedis is the current per-frame step, with -1 meaning not yet started.
     */
    private boolean delaymove;
    private int delaymovedis;
    private int delaymovedir;
    private boolean startdelaymove;
    /**
     * While true, the newly opened level is drawn by curLevelComp's one-shot animation instead of
     * the looping node, and automatic start waits for it to finish.
     */
    private boolean shakecurlevel;
    private Component particleani;
    private Component curLevelComp;
    private Component comp_levelcloud1;
    private Component comp_levelcloud2;
    private Component comp_level_lock;
    /**
     * Gate for taps and touches. It stays false while the marker is still travelling to a newly
     * opened level and becomes true when the unlock animation ends.
     */
    public boolean couldpoint;
    private Component comp_btn_crytal;
    /**
     * True while the locked-area message fades in, holds and fades out; it stops a second message
     * from starting.
     */
    private boolean cloudtest;
    private Component comp_cloudtest;
    private Component comp_cloud;
    public Component btn_moneytree;
    private Component comp_lock;
    /**
     * Lets only one lock shake run at a time.
     */
    boolean shakeremine;
    /**
     * Suppresses repeated "energy full" messages for 2 seconds after the first.
     */
    boolean max_energy;
    public Teach teach;
    /**
     * Resource names released when this screen receives its parameters.
     */
    String[] names = {"new_720"};
    /**
     * One box component per row of treasure, looked up by the names treasure_box1, treasure_box2
     * and so on.
     */
    private Component[] treasure_box;
    /**
     * True from a box tap until that box's open animation ends. Meanwhile it blocks touches,
     * button taps and idle box animations.
     */
    private boolean pointTreasureBox;
    public boolean beTeachFirst;
    private boolean startcomps;

    public GameSelect(Component parent) {
        super(parent);
    }

    @Override
    protected void initialize() {
        ParticleManagerPool.reset();
        if (teach == null) {
            teach = new Teach();
        }
    }

    @Override
    public void recvParams(Object... params) {
        if (params.length > 0) {
            opennext = Boolean.valueOf(String.valueOf(params[0]));
            playnext = true;
            if (opennext) {
                // Moves the opened index back one step and persists it so that the unlock can be
                // replayed. paintHead increments it and persists it again once the marker arrives.
                SaveData.openLevelIndex--;
                LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
                LocalDB.serialize();
            }
        }
        if (params.length > 1) {
            startnext = Boolean.valueOf(String.valueOf(params[1]));
        }
        if (params.length > 2) {
            teachRemineBox = Boolean.valueOf(String.valueOf(params[2]));
        }
        // Copies each rectangle into a fresh Rect so that later code never changes the LoadData
        // objects. The last LoadData entry is skipped.
        levelRect = new Rect[LoadData.levelRect.length - 1];
        for (int i = 0; i < LoadData.levelRect.length - 1; i++) {
            levelRect[i] = new Rect();
            levelRect[i].left = LoadData.levelRect[i].left;
            levelRect[i].top = LoadData.levelRect[i].top;
            levelRect[i].right = LoadData.levelRect[i].right;
            levelRect[i].bottom = LoadData.levelRect[i].bottom;
        }
        // Order matters here. initMapNode sets the tile size used by init's clamping and
        // visibility tests. init creates mapOffset, which initAni changes. initComp binds the
        // components that update and paint dereference.
        initMapNode();
        // With no pending unlock, touches are allowed at once; otherwise couldpoint waits for
        // curLevelCompAniOver.
        if (!opennext) {
            couldpoint = true;
        }
        init();
        initComp();
        // The map music loops for as long as this form is shown.
        SoundManager.playMusic(LauncherListener.S_MAP, true);
        
        initAni();
        if(ScriptLib.gameplay != null){
            ScriptLib.gameplay = null;
        }
        HlgeLauncher.releseResource(names);
        Animation.dis("liti_ui");
    }

    /**
     * 初始化地图
     */
    public void initMapNode() {
        size = new Size();
        for (int i = 0; i < mapComponent.length; i++) {
            // map1 is loaded only to read its first frame size, which becomes every tile's width
            // and height, and is then freed; paintMap reloads tiles when they are needed. If the
            // frame lookup throws, size stays at 0 by 0.
            if (i == 0) {//计算第一张地图大小
                mapComponent[i] = new Component(null);
                mapComponent[i].setTexture(new AnimationTexture("map1", 0));
                ((AnimationTexture) mapComponent[i].texture).setAction((short) 0);
                try {
                    sc.lib.animation.Rect rect = ((AnimationTexture) mapComponent[i].texture).anim.RE_GetCurFrameRect(0, false);
                    size.set(rect.width(), rect.height());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mapComponent[i].dispose();
                mapComponent[i] = null;
            }
        }
        // The node, star and marker components all share spine asset 6, each with its own looping
        // action: 15 for the current level, 14 for passed levels, 13 for locked levels, 17 to 19
        // for the three stars and 12 for the marker.
        curLevelComponent = new Component(null);
        curLevelComponent.setTexture(new SpineTexture("6"));
        ((SpineTexture) curLevelComponent.texture).setAction(15, true);
        pressedComponent = new Component(null);
        pressedComponent.setTexture(new SpineTexture("6"));
        ((SpineTexture) pressedComponent.texture).setAction(14, true);
        lockedLevelComponent = new Component(null);
        lockedLevelComponent.setTexture(new SpineTexture("6"));
        ((SpineTexture) lockedLevelComponent.texture).setAction(13, true);
        for (int k = 0; k < 3; k++) {
            starComponent[k] = new Component(null);
            starComponent[k].setTexture(new SpineTexture("6"));
            ((SpineTexture) starComponent[k].texture).setAction(17 + k, true);
        }
        signComponent = new Component(null);
        signComponent.setTexture(new SpineTexture("6"));
        ((SpineTexture) signComponent.texture).setAction(12, true);
        // A single text component is reused for every digit that drawNumber draws.
        numberComponent = new Component(null);
        numberComponent.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 0, "center")));
    }

    public void init() {
        // Rescales the shared sprites, centres the view on a level, clamps the offset, then loads
        // the tiles that overlap the screen and frees the others.
        scaleComponent(scale);
        touchType = TOUCH_NONE;
        Rect rect = null;
        // On the first visit the view centres on the next playable level and stores it. On later
        // visits the saved index is restored and clamped into levelRect's range, so a stale value
        // cannot index out of bounds.
        if (!LocalDB.isExistString("lastLevelIndex")) {
            rect = levelRect[SaveData.openLevelIndex + 1];
            LocalDB.setString("lastLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex + 1, 11));
            LocalDB.serialize();
        } else {
            int lastIndex = DataEncryption.getInt(LocalDB.getString("lastLevelIndex"), 11);
            if (lastIndex >= levelRect.length) {
                lastIndex = levelRect.length - 1;
            } else if (lastIndex < 0) {
                lastIndex = 0;
            }
            rect = levelRect[lastIndex];
        }
        if (rect != null) {
            // This offset puts the rectangle's centre at the screen centre. For example, at scale
            // 1 on a 720-wide screen, a rectangle with left 300 and width 100 gives -(300 + 50) +
            // 360 = 10.
            int offsetX = (int) (-(rect.left + rect.width() / 2) + HlgeConfig.CONF_SCREEN_WIDTH / (scale * 2));
            int offsetY = (int) (-(rect.top + rect.height() / 2) + HlgeConfig.CONF_SCREEN_HEIGHT / (scale * 2));
            mapOffset = new Point(offsetX, offsetY);
        }
        adjustMapOffset(scale);
        // Holds up to three indices of tiles that overlap the screen, since the array has three
        // slots.
        int[] showmap = new int[3];
        int nowMap = 0;
        for (int i = 0; i < map_row * map_column; i++) {
            // Tile i is centred at y + i * height - obset + height / 2 after scrolling;
            // checkMapInScreen tests its scaled bounds.
            if (!checkMapInScreen((x + size.width / 2 + mapOffset.x) * scale, (y + size.height * i - obset + size.height / 2 + mapOffset.y) * scale)) {
            } else {
                showmap[nowMap] = i;
                nowMap++;
            }
        }
        for (int i = 0; i < map_row * map_column; i++) {
            if (isMap(i, nowMap, showmap)) {

                if (mapComponent[i] == null) {
                    mapComponent[i] = new Component(null);
                    mapComponent[i].setTexture(new AnimationTexture("map" + (i + 1), 0));
                }
            } else {
                if (mapComponent[i] != null) {
                    mapComponent[i].dispose();
                    mapComponent[i] = null;
                }
            }
        }
        // Fresh drag anchor; touchDown overwrites it before any drag uses it.
        moveOffset = new Point();
        changeScale = scale;
    }

    /**
     * 创建文本纹理
     */
    private HlgeTexture Texture2(String str) {
        // Builds a centred size-20 text texture in a fixed colour from the given string.
        return new TextTexture(ScriptLib.setString(str, 0, 20, 0, 0, "center", "#ff804000"));
    }

    private void initComp() {
        // Binds the named layout children. Each name looked up here must exist, since the result
        // is dereferenced at once.
        comp_select_exit = findByName("exit");
        challenage = findByName("challenage");
        challenage.setValid(false);
        comp_energy = findByName("energy");
        comp_energy_num = findByName("energy_num");
        comp_energy_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 2, "center")));
        ((TextTexture) comp_energy_num.texture).setText(ScriptLib.myplayer.energy + "");
        comp_energy_time = findByName("energy_time");
        comp_minute = findByName("minute");
        comp_minute.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 7, "center")));
        comp_second = findByName("second");
        comp_second.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 7, "center")));
        comp_btn_crytal = findByName("btn_crytal");
        comp_crytalnum = findByName("crytalnum");
        comp_crytalnum.setTexture(new TextTexture(ScriptLib.setTextrueNum("map_ditu", 2, "center")));
        ((TextTexture) comp_crytalnum.texture).setText(PersonalData.personCrytalNum + "");
        comp_levelcloud1 = findByName("levelcloud1");
        comp_levelcloud2 = findByName("levelcloud2");
        comp_level_lock = findByName("level_lock");
        ((AnimationTexture) comp_levelcloud1.texture).setPlayMode((byte) 4, (short) 0);
        ((AnimationTexture) comp_levelcloud2.texture).setPlayMode((byte) 4, (short) 1);
        ((AnimationTexture) findByName("levelcloud20").texture).setPlayMode((byte) 4, (short) 0);
        ((AnimationTexture) findByName("levelcloud201").texture).setPlayMode((byte) 4, (short) 1);
        // Hidden message component for cloudTest, whose texture is replaced there depending on
        // progress.
        comp_cloudtest = new Component(null);
        comp_cloudtest.setTexture(new AnimationTexture("map_ditu", 10));
        // comp_cloud and comp_lock are never drawn. They only carry animated offsets and scale:
        // updownAni moves comp_cloud and cloudTest shakes comp_lock. paintMapComp adds these
        // values to the real cloud and lock components.
        comp_cloud = new Component(null);
        comp_cloud.setWidth(comp_levelcloud1.width);
        comp_cloud.setHeight(comp_levelcloud1.height);
        PublicAni.updownAni(comp_cloud);
        comp_lock = new Component(null);
        comp_lock.setWidth(comp_level_lock.width);
        comp_lock.setHeight(comp_level_lock.height);

        // Each box takes its width and height from boxWH, indexed by that box's column 3 value in
        // treasure.
        treasure_box = new Component[treasure.length];
        for (int i = 0; i < treasure_box.length; i++) {
            treasure_box[i] = findByName("treasure_box" + (i + 1));
            treasure_box[i].setTexture(new SpineTexture("19"));
            int index = treasure[i][3];
            treasure_box[i].setWidthHeight(boxWH[index][0], boxWH[index][1]);
        }
        btn_moneytree = findByName("btn_moneytree");
        // Must come after the boxes have their textures, because it sets their spine actions.
        initTreasure();
    }

    public void update() {
        ((TextTexture) comp_energy_num.texture).setText(ScriptLib.myplayer.energy + "");
        // The countdown shows only while energy is below its maximum, as mm:ss from subtime. For
        // example, subtime 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 02:05.
        if (ScriptLib.myplayer.energy < ScriptLib.myplayer.max_energy) {
            comp_energy_time.setValid(true);
            int minute = ScriptLib.myplayer.subtime / 60;
            int second = ScriptLib.myplayer.subtime % 60;
            ((TextTexture) comp_minute.texture).setText((minute < 10 ? "0" : "") + minute);
            ((TextTexture) comp_second.texture).setText((second < 10 ? "0" : "") + second);
        } else {
            comp_energy_time.setValid(false);
        }
    }

    public void logic() {
        // Outside a zoom gesture, scale rises by 0.005 per frame below minscale or falls by 0.01
        // per frame above maxscale, snapping to the bound. Each step clamps the offset again and
        // rescales the shared sprites.
        if (touchType != TOUCH_ZOOM) {
            if (scale < minscale) {
                scale += 0.005f;
                if (scale > minscale) {
                    scale = minscale;
                }
                adjustMapOffset(scale);
                changeScale = scale;
                scaleComponent(scale);
            } else if (scale > maxscale) {
                scale -= 0.01f;
                if (scale < maxscale) {
                    scale = maxscale;
                }
                adjustMapOffset(scale);
                changeScale = scale;
                scaleComponent(scale);
            }
        }
        logic_delaymove();
        // curSignTimer cycles from 0 to 11: it reaches 12 and is reset in the same frame.
        if (curSignTimer < 12) {
            curSignTimer++;
        }
        if (curSignTimer == 12) {
            curSignTimer = 0;
        }
    }

    @Override
    public void paint(SpriteBatch g, float moveX, float moveY) {
        // State updates come before drawing, and the draw order sets the layering: map tiles at
        // the back, then nodes, cloud and lock, boxes, marker and buttons, with particles and the
        // tutorial on top.
        logic();
        update();
        paintMap(g);
        paintNode(g);
        paintMapComp(g);
        PaintTreasure(g);
        paintHead(g);
        paintComp(g);
        // The unlock particle effect is disposed after its single play.
        if (particleani != null) {
            particleani.paint(g);
            if (((ParticleTexture) particleani.texture).isPlayOver()) {
                particleani.dispose();
                particleani = null;
            }
        }

        // The tutorial is drawn only while this form is on top. For the first ten levels the hint
        // follows the next playable level each frame: openLevelIndex + 2 is that level's number,
        // so openLevelIndex + 1 is its array index.
        if (teach != null && UIManager.getNowForm().id == id) {
            teach.Paint(g);
            if (SaveData.openLevelIndex + 2 <= 10) {
                float fx = (moveX + levelRect[SaveData.openLevelIndex + 2 - 1].left + mapOffset.x) * scale + levelRect[SaveData.openLevelIndex + 2 - 1].width() / 2;
                float fy = (moveY + levelRect[SaveData.openLevelIndex + 2 - 1].top + mapOffset.y) * scale + levelRect[SaveData.openLevelIndex + 2 - 1].height() / 2;
                teach.setUnCompelTeach(fx, fy);
            }
        }
    }

    private void paintComp(SpriteBatch g) {
        // Buttons are drawn at their layout positions and do not scroll with the map.
        comp_select_exit.paint(g, comp_select_exit.x, comp_select_exit.y);
        comp_energy.paint(g, comp_energy.x, comp_energy.y);
        comp_btn_crytal.paint(g, comp_btn_crytal.x, comp_btn_crytal.y);
        btn_moneytree.paint(g, btn_moneytree.x, btn_moneytree.y);
    }

    private void paintMap(SpriteBatch g) {
        // Each tile is drawn at its scrolled centre. Tiles overlapping the screen are loaded and
        // drawn. Tiles just outside are kept and drawn while within about 100 units of the top or
        // bottom edge; all others are disposed to free their textures.
        if (size == null || mapOffset == null || mapComponent == null) return;
        int[] showmap = {-1, -1, -1};
        int nowMap = 0;
        for (int i = 0; i < map_row * map_column; i++) {
            if (!checkMapInScreen((x + size.width / 2 + mapOffset.x) * scale, (y + size.height * i - obset + size.height / 2 + mapOffset.y) * scale)) {
            } else {
                showmap[nowMap] = i;
                nowMap++;
            }
        }
        for (int i = 0; i < map_row * map_column; i++) {
            float x = (this.x + size.width / 2 + mapOffset.x) * scale;
            float y = (this.y + size.height * i - obset + size.height / 2 + mapOffset.y) * scale;
            if (isMap(i, nowMap, showmap)) {
                if (mapComponent[i] == null) {
                    mapComponent[i] = new Component(null);
                    mapComponent[i].setTexture(new AnimationTexture("map" + (i + 1), 0));
                }
                mapComponent[i].paint(g, x, y);
            } else {
                // The centre y is compared with half the unscaled tile height. A tile above the
                // screen is kept while its lower edge is below -100; a tile below is kept while
                // its upper edge is within screen height + 100.
                if (y < 0 && size.height / 2 + y > -100 || y > 0 && y - size.height / 2 < HlgeConfig.CONF_SCREEN_HEIGHT + 100) {
                    if (mapComponent[i] == null) {
                        mapComponent[i] = new Component(null);
                        mapComponent[i].setTexture(new AnimationTexture("map" + (i + 1), 0));
                    }
                    mapComponent[i].paint(g, x, y);
                } else {
                    if (mapComponent[i] != null) {
                        mapComponent[i].dispose();
                        mapComponent[i] = null;
                    }
                }
            }
        }
    }

    private boolean isMap(int i, int nowMap, int[] showmap) {
        // Only the first nowMap entries of showmap are valid.
        for (int j = 0; j < nowMap; j++) {
            if (i == showmap[j]) {
                return true;
            }
        }
        return false;
    }

    private void paintMapComp(SpriteBatch g) {
        if (comp_levelcloud1.isValid()) {
            // Cloud and lock sit at fixed map positions near the top of the map, horizontally
            // centred, and scroll with mapOffset. The helper components add their animated offset
            // and, for the lock, their scale.
            float x = (HlgeConfig.CONF_SCREEN_WIDTH / 2 + mapOffset.x - comp_levelcloud1.width / 2) * scale;
            float y = (200 + mapOffset.y) * scale;
            comp_levelcloud1.setPosition(x + comp_cloud.x, y + comp_cloud.y);
            comp_levelcloud1.paint(g);
        }
        if (comp_level_lock.isValid()) {
            float x = (HlgeConfig.CONF_SCREEN_WIDTH / 2 + mapOffset.x - comp_level_lock.width / 2) * scale;
            float y = (80 + mapOffset.y) * scale;
            comp_level_lock.setScale(comp_lock.scalex, comp_lock.scaley);
            comp_level_lock.setPosition(x + comp_lock.x, y + comp_lock.y);
            comp_level_lock.paint(g);
        }
        paintCloudTest(g);
    }

    private void paintNode(SpriteBatch g) {
        // Chooses a sprite for each level. The next playable level, openLevelIndex + 1, uses the
        // current-level node. A pressed, cleared, levelLock-marked or already reached level uses
        // the passed node. Every later level uses the locked node.
        if (levelRect == null || mapOffset == null) return;
        for (int i = 0; i < levelRect.length; i++) {
            Component levelComp;
            if (i == SaveData.openLevelIndex + 1) {
                levelComp = curLevelComponent;
            } else if (selectId == i || SaveData.levelSuccess[i] == 1 || SaveData.levelLock[i] == 1) {
                levelComp = pressedComponent;
            } else if (i <= SaveData.openLevelIndex) {
                levelComp = pressedComponent;
            } else {
                levelComp = lockedLevelComponent;
            }
            // During the unlock, the one-shot animation replaces that level's node, and its end
            // calls curLevelCompAniOver.
            if (i == SaveData.openLevelIndex + 1 && curLevelComp != null && shakecurlevel) {
                curLevelComp.paint(g, curLevelComp.x, curLevelComp.y);
                if (((SpineTexture) curLevelComp.texture).isPlayOver()) {
                    curLevelCompAniOver();
                }
            } else {
                float x = (this.x + levelRect[i].left + levelRect[i].width() / 2 + mapOffset.x) * scale;
                float y = (this.y + levelRect[i].top + levelRect[i].height() / 2 + mapOffset.y) * scale;
                // Culls nodes that fall entirely outside the screen.
                if (checkInScreen(x, y, levelComp)) {
                    levelComp.paint(g, x, y);
                }
            }
            // Coordinates are passed unscaled, 20 units above the node centre, because drawNumber
            // applies the scale itself.
            drawNumber(g, i + 1, this.x + levelRect[i].left + levelRect[i].width() / 2 + mapOffset.x, this.y + levelRect[i].top + levelRect[i].height() / 2 + mapOffset.y - 20);
            // Stars show for levels up to the next playable one and for cleared levels beyond it.
            if (i > SaveData.openLevelIndex + 1 && SaveData.levelSuccess[i] != 1) {
            } else {
                int score = SaveData.levelScore[i];
                paintStar(g, i, SaveData.levelstars[i]);
            }
        }
    }

    private void paintStar(SpriteBatch g, int i, int index) {
        // Stars form a shallow arc below the node: horizontal offsets of -23, 0 and +23, with the
        // middle star 6 units lower. The first index stars are drawn.
        PointF[] array = new PointF[3];
        array[0] = new PointF(-23, -1);
        array[1] = new PointF(0, 5);
        array[2] = new PointF(23, -1);
        for (int k = 0; k < index; k++) {
            float x = (this.x + levelRect[i].left + levelRect[i].width() / 2 + mapOffset.x + array[k].x) * scale;
            float y = (this.y + levelRect[i].bottom + mapOffset.y + array[k].y) * scale;
            if (checkInScreen(x, y, starComponent[k])) {
                starComponent[k].paint(g, x, y);
            }
        }
    }

    private int curSignTimer;

    private void paintHead(SpriteBatch g) {
        // With a pending unlock, the marker slides from level openLevelIndex + 1 to openLevelIndex
        // + 2 over 50 frames. At frame 25 it is exactly halfway. levelRect must have an entry at
        // openLevelIndex + 2.
        if (opennext && playnext) {
            PointF pointF1 = new PointF(levelRect[SaveData.openLevelIndex + 1].left + levelRect[SaveData.openLevelIndex + 1].width() / 2, levelRect[SaveData.openLevelIndex + 1].top + levelRect[SaveData.openLevelIndex + 1].height() / 2 - 60);
            PointF pointF2 = new PointF(levelRect[SaveData.openLevelIndex + 2].left + levelRect[SaveData.openLevelIndex + 2].width() / 2, levelRect[SaveData.openLevelIndex + 2].top + levelRect[SaveData.openLevelIndex + 2].height() / 2 - 60);
            float aniMoveMax = 50;
            if (curTimer < aniMoveMax) {
                curTimer++;
                float x = (pointF1.x + (pointF2.x - pointF1.x) * curTimer / aniMoveMax + mapOffset.x) * scale;
                float y = (pointF1.y + (pointF2.y - pointF1.y) * curTimer / aniMoveMax + mapOffset.y) * scale;
                signComponent.paint(g, x, y);
            } else {
                // On arrival the index step undone in recvParams is committed and persisted.
                // levelLock of the new next level is set to 1, which paintNode draws as reached.
                signComponent.paint(g, (pointF2.x + mapOffset.x) * scale, (pointF2.y + mapOffset.y) * scale);
                playnext = false;
                curTimer = 0;
                SaveData.openLevelIndex++;
                LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
                SaveData.levelLock[SaveData.openLevelIndex + 1] = 1;
                SaveData.setDB("levellock");
                LocalDB.serialize();
                // If the level just reached is the one where the treasure-box tutorial starts, and
                // that tutorial is unfinished, the first box is highlighted with a margin and
                // auto-start is cancelled, so the tutorial comes first.
                if (SaveData.openLevelIndex + 2 == _Teach.TeachInfo[_Teach.TEACH_INDEX_REMINE_BOX][_Teach.TEACH_LEVEL] && teach.getTeachOver(_Teach.TEACH_INDEX_REMINE_BOX) == false) {
                    float treasure_box_x = (x + treasure[0][0] + mapOffset.x) * scale;
                    float treasure_box_y = (y + treasure[0][1] + mapOffset.y) * scale;
                    teach.setTeach(_Teach.TEACH_INDEX_REMINE_BOX, treasure_box_x - 10, treasure_box_y - 50, treasure_box_x - 10 + boxWH[0][0] + 20, treasure_box_y - 50 + boxWH[0][1] + 30, true, HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 4);
                    teachRemineBox = true;
                    startnext = false;
                }
                // Starts the unlock animation; couldpoint and auto-start resume in
                // curLevelCompAniOver.
                setShakeCurLevelComp();
            }
        } else {
            // Without an unlock, the marker rests 60 units above the next playable level's centre.
            signComponent.paint(g, (levelRect[SaveData.openLevelIndex + 1].left + mapOffset.x + levelRect[SaveData.openLevelIndex + 1].width() / 2) * scale, (levelRect[SaveData.openLevelIndex + 1].top + levelRect[SaveData.openLevelIndex + 1].height() / 2 + mapOffset.y - 60) * scale);
            // Auto-start when no unlock animation is playing: curLevelId moves forward, its
            // GameStart form opens with the 1-based level number, and it is stored as the last
            // level.
            if (startnext && !shakecurlevel) {
                SaveData.curLevelId++;
                UIManager.openForm("GameStart", "gamestart", (SaveData.curLevelId + 1), false);
                LocalDB.setString("lastLevelIndex", DataEncryption.setInt(SaveData.curLevelId, 11));
                LocalDB.serialize();
                startnext = false;
            }
        }
    }

    private void drawNumber(SpriteBatch g, int index, float x, float y) {
        // Each digit is drawn separately, 15 units apart and centred on x. For 12, nowpx is 30, so
        // '1' sits at x - 15 + 6 and '2' at x + 6, before scaling. A digit whose anchor is off
        // screen is skipped.
        String str = String.valueOf(index);
        int len = str.length();
        int pixel = 15;//像素
        int nowpx = len * pixel;
        for (int i = 0; i < len; i++) {
            int num = Integer.parseInt(String.valueOf(str.charAt(i)));
            ((TextTexture) numberComponent.texture).setText(String.valueOf(str.charAt(i)));
            float px = (x - (nowpx / 2) + i * pixel + 6) * scale;
            float py = y * scale;
            if (pointInScreen(px, py)) {
                numberComponent.paint(g, px, py);
            }
        }
    }

    private void setShakeCurLevelComp() {
        // Creates a one-shot action 16 node and an unlock particle effect at the next playable
        // level's screen position. Both positions are computed once in screen space. The sound is
        // skipped when the new next level is level 3.
        shakecurlevel = true;
        curLevelComp = new Component(null);
        curLevelComp.setTexture(new SpineTexture("6"));
        ((SpineTexture) curLevelComp.texture).setAction(16, false);
        float x = (this.x + levelRect[SaveData.openLevelIndex + 1].left + levelRect[SaveData.openLevelIndex + 1].width() / 2 + mapOffset.x) * scale;
        float y = (this.y + levelRect[SaveData.openLevelIndex + 1].top + levelRect[SaveData.openLevelIndex + 1].height() / 2 + mapOffset.y) * scale;
        curLevelComp.setPosition(x, y);
        //粒子特效
        particleani = new Component(null);
        particleani.setPosition(x, y);
        particleani.setTexture(new ParticleTexture("jiesuo", x, y, false, false));
        if (SaveData.openLevelIndex + 2 != 3) {
            SoundManager.playSound(LauncherListener.EFF_LE_LOCK,false);
        }
    }

    private void curLevelCompAniOver() {
        // Ends the unlock. setfinger runs before startnext is cleared, so no finger hint appears
        // when auto-starting.
        opennext = false;
        shakecurlevel = false;
        setfinger();
        if (startnext) {
            // With auto-start, the next level opens after a 0.5-second tween on a throwaway
            // component, and touches come back only then.
            TweenCallback back = new TweenCallback() {

                @Override
                public void onEvent(int arg0, BaseTween<?> arg1) {
                    SaveData.curLevelId++;
                    UIManager.openForm("GameStart", "gamestart", (SaveData.curLevelId + 1), false);
                    LocalDB.setString("lastLevelIndex", DataEncryption.setInt(SaveData.curLevelId, 11));
                    couldpoint = true;
                }
            };
            AlphaSkill.addListener(new Component(null), 0.0f, 0.5f).setCallback(back);
            startnext = false;
        } else {
            couldpoint = true;
        }
    }

    private boolean pointInScreen(float x, float y) {
        // Bounds are inclusive, so a point exactly on a screen edge counts as inside.
        if (x >= 0 && x <= HlgeConfig.CONF_SCREEN_WIDTH && y >= 0 && y <= HlgeConfig.CONF_SCREEN_HEIGHT) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkMapInScreen(float x, float y) {
        // x and y are the tile centre. The tile's scaled bounds are tested against the screen, and
        // touching an edge counts as visible.
        float x1 = x - size.width * scale / 2;
        float y1 = y - size.height * scale / 2;
        float x2 = x + size.width * scale / 2;
        float y2 = y + size.height * scale / 2;
        if (x1 > HlgeConfig.CONF_SCREEN_WIDTH || y1 > HlgeConfig.CONF_SCREEN_HEIGHT
                || x2 < 0 || y2 < 0) {
            return false;
        }
        return true;
    }

    private boolean checkInScreen(float x, float y, Component comp) {
        try {
            // Uses the animation frame size when the texture is an AnimationTexture. For any other
            // texture the cast throws: a SpineTexture is then tested with a 20 by 20 box, and
            // other types count as visible.
            sc.lib.animation.Rect rect = ((AnimationTexture) comp.texture).anim.RE_GetCurFrameRect(0, false);
            float x1 = x - rect.width() * scale / 2;
            float y1 = y - rect.height() * scale / 2;
            float x2 = x + rect.width() * scale / 2;
            float y2 = y + rect.height() * scale / 2;
            if (x1 > HlgeConfig.CONF_SCREEN_WIDTH || y1 > HlgeConfig.CONF_SCREEN_HEIGHT
                    || x2 < 0 || y2 < 0) {
                return false;
            }
        } catch (Exception e) {
            try {
                if (comp.texture instanceof SpineTexture) {
                    sc.lib.animation.Rect rect = new sc.lib.animation.Rect();
                    rect.left = 0;
                    rect.top = 0;
                    rect.right = 20;
                    rect.bottom = 20;
                    float x1 = x - rect.width() * scale / 2;
                    float y1 = y - rect.height() * scale / 2;
                    float x2 = x + rect.width() * scale / 2;
                    float y2 = y + rect.height() * scale / 2;
                    if (x1 > HlgeConfig.CONF_SCREEN_WIDTH || y1 > HlgeConfig.CONF_SCREEN_HEIGHT
                            || x2 < 0 || y2 < 0) {
                        return false;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }


        }
        return true;
    }

    private void scaleComponent(float scale) {
        // Applies the map zoom to the shared star, marker, digit and node sprites, skipping any
        // that do not exist yet.
        Component[] components = new Component[]{starComponent[0], starComponent[1], starComponent[2], signComponent, numberComponent};
        for (int i = 0; i < components.length; i++) {
            if (components[i] != null) {
                components[i].setScale(scale, scale);
            }
        }
        if (curLevelComponent != null) {
            curLevelComponent.setScale(scale, scale);
        }
        if (pressedComponent != null) {
            pressedComponent.setScale(scale, scale);
        }
        if (lockedLevelComponent != null) {
            lockedLevelComponent.setScale(scale, scale);
        }
    }

    /**
     * 缩放回调
     */
    @Override
    public boolean zoom(float dis, float cur) {
        // Zoom gestures are not consumed here.
        return false;
    }

    /**
     * 点击回调
     */
    public void pointEvent(int id) {
        // While a tutorial runs, only a tap on the first treasure box (id 24) during the
        // treasure-box tutorial gets through, and it ends that tutorial first; every other tap is
        // swallowed.
        if (teach != null && teach.teaching) {
            if (teach.teachAni) return;
            if (teach.getTeachIndex() != _Teach.TEACH_INDEX_REMINE_BOX || id != 24) return;
            teach.teachOver(true, null);
        }
        // Taps are also ignored before an unlock finishes or while a box is opening.
        if (couldpoint == false || pointTreasureBox) return;
        SoundManager.playSound(LauncherListener.EFF_SELECT,false);
        switch (id) {
            case 1://返回
                UIManager.openForm("Music", "music", true);
                break;
            case 3:
                //点体力加号
                if (ScriptLib.myplayer.energy >= ScriptLib.myplayer.max_energy) {
                    // The "energy full" message shows once, then a 2-second tween callback allows
                    // it again.
                    if (max_energy == false) {
                        AppActivity.setMessage("体力已满", true);
                        max_energy = true;
                        TweenCallback back = new TweenCallback() {
                            @Override
                            public void onEvent(int arg0, BaseTween<?> arg1) {
                                max_energy = false;
                            }
                        };
                        AlphaSkill.addListener(new Component(null), 0.0f, 2f).setCallback(back);
                    }
                } else {
                    UIManager.openForm("BuyEnergy", "buyenergy", 1);
                }
                break;
            case 4:
                // The charge payment receives the next playable level's number.
                PaymentLib.showPayment(PaymentLib.CHARGE, 1, 1, SaveData.openLevelIndex + 2, 1);
                break;
            case 12:
                cloudTest();
                break;
            case 13:
                //点挑战模式
                SoundManager.playSound(LauncherListener.EFF_SELECT,false);
                UIManager.openForm("TipInChallengeMode", "tipInChallengeMode");
                break;
            case 32:
                //点开摇钱树
                UIManager.openForm("MoneyTree", "moneyTree");
                break;
            // Ids 24 to 31 map to treasure boxes 0 to 7.
            case 24:
                setShowTreasureBox(0);
                break;
            case 25:
                setShowTreasureBox(1);
                break;
            case 26:
                setShowTreasureBox(2);
                break;
            case 27:
                setShowTreasureBox(3);
                break;
            case 28:
                setShowTreasureBox(4);
                break;
            case 29:
                setShowTreasureBox(5);
                break;
            case 30:
                setShowTreasureBox(6);
                break;
            case 31:
                setShowTreasureBox(7);
                break;
        }

    }

    public void initAni() {
        // levelIndex is the next playable level's 1-based number. Until the first tutorial is
        // done, the view centres on that level, the saved last level resets to 0, and the node is
        // highlighted with a 20-unit margin.
        levelIndex = SaveData.openLevelIndex + 2;
        if (teach.getTeachOver(_Teach.TEACH_INDEX_FIRST) == false) {
            Rect rect = levelRect[levelIndex - 1];
            LocalDB.setString("lastLevelIndex", DataEncryption.setInt(0, 11));
            LocalDB.serialize();
            if (rect != null) {
                int offsetX = (int) (-(rect.left + rect.width() / 2) + HlgeConfig.CONF_SCREEN_WIDTH / (scale * 2));
                int offsetY = (int) (-(rect.top + rect.height() / 2) + HlgeConfig.CONF_SCREEN_HEIGHT / (scale * 2));
                mapOffset.set(offsetX, offsetY);
            }
            adjustMapOffset(scale);
            float teach_x = (x + levelRect[levelIndex - 1].left + mapOffset.x) * scale;
            float teach_y = (y + levelRect[levelIndex - 1].top + mapOffset.y) * scale;
            teach.setTeach(_Teach.TEACH_INDEX_FIRST, teach_x - 20, teach_y - 20, teach_x - 20 + levelRect[levelIndex - 1].width() + 40, teach_y - 20 + levelRect[levelIndex - 1].height() + 40, true, HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 4);
            beTeachFirst = true;
        } else {
            // After that tutorial, the finger hint shows only for levels up to 10, and not while
            // an unlock or auto-start is pending.
            if (levelIndex > 10) {
            } else {
                if (opennext == false && startnext == false) {
                    setfinger();
                }
            }
        }
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Finishes a press. A level opens only if the release hits the node pressed in touchDown.
        // During the first tutorial only the highlighted level opens, after the tutorial's closing
        // callback. During the treasure-box tutorial nothing opens. Otherwise levels up to
        // levelIndex open at once.
        if (teach != null && teach.teachAni) return false;
        if (levelRect == null || mapOffset == null || couldpoint == false || pointTreasureBox) return false;
        // Touches arrive in device pixels and are scaled to the design resolution that all layout
        // maths uses.
        int touchX = (int) (x * HlgeHelper.scalex);
        int touchY = (int) (y * HlgeHelper.scaley);
        if (touchType == TOUCH_PRESS) {
            if (getBackRect().contains(touchX, touchY)) {
                return super.touchUp(x, y, pointer, button);
            }
            int clickId = getLevelInRect(touchX, touchY);
            Rect nowRect = new Rect();
            boolean contains = nowRect.contains(touchX, touchY);
            if (selectId == clickId) {
                if (teach.teaching && teach.getTeachIndex() == _Teach.TEACH_INDEX_FIRST) {
                    if (teach.teachAni == false) {
                        if (selectId == levelIndex - 1) {
                            outAni();
                            final int level_id = selectId + 1;
                            SoundManager.playSound(LauncherListener.EFF_SELECT,false);
                            TweenCallback back = new TweenCallback() {
                                @Override
                                public void onEvent(int type, BaseTween<?> source) {
                                    // The saved level is stored both as an int and as an encoded
                                    // string under the same key; this class reads back the encoded
                                    // string.
                                    LocalDB.setInt("lastLevelIndex", selectId);
                                    LocalDB.setString("lastLevelIndex", DataEncryption.setInt(selectId, 11));
                                    UIManager.openForm("GameStart", "gamestart", level_id, false);
                                }
                            };
                            teach.teachOver(true, back);
                        }
                    }
                } else if (teach.teaching && teach.getTeachIndex() == _Teach.TEACH_INDEX_REMINE_BOX) {
                } else {
                    // Levels beyond levelIndex, the next playable level's number, are ignored.
                    if (selectId + 1 > levelIndex) {
                    } else {
                        outAni();
                        final int level_id = selectId + 1;
                        SoundManager.playSound(LauncherListener.EFF_SELECT,false);
                        LocalDB.setInt("lastLevelIndex", selectId);
                        LocalDB.setString("lastLevelIndex", DataEncryption.setInt(selectId, 11));
                        UIManager.openForm("GameStart", "gamestart", level_id, false);
                    }
                }
            }
        }
        // Every release resets the gesture, whether or not a level opened.
        selectId = -1;
        touchType = TOUCH_NONE;
        changeScale = scale;
        // A drag that ended with vertical motion hands over to logic_delaymove, which sets the
        // step to 15 on its first frame.
        if (delaymove) {
            startdelaymove = true;
            delaymovedis = -1;
        }
        return super.touchUp(x, y, pointer, button);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // A gesture starts only from TOUCH_NONE. A hit on a node starts a press, anything else a
        // pan, and the touch point becomes the drag anchor. Any new touch stops a running glide.
        if (levelRect == null || mapOffset == null || couldpoint == false) return false;
        int touchX = (int) (x * HlgeHelper.scalex);
        int touchY = (int) (y * HlgeHelper.scaley);
        if (touchType == TOUCH_NONE) {
            int clickId = getLevelInRect(touchX, touchY);
            Rect nowRect = new Rect();
            boolean contains = nowRect.contains(touchX, touchY);
            boolean beOpen = (SaveData.openLevelIndex + 1 < SaveData.level_count ? SaveData.openLevelIndex + 1 : SaveData.level_count - 1) >= clickId;
            // Any node index below level_count starts a press, reached or not; touchUp decides
            // whether it opens.
            if (clickId >= 0 && beOpen || clickId >= 0 && clickId < SaveData.level_count) {
                touchType = TOUCH_PRESS;
                selectId = clickId;
            } else {
                touchType = TOUCH_MOVE;
            }
            moveOffset.set(touchX, touchY);
        }
        delaymove = false;
        return super.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // A press becomes a pan once the finger moves more than 10 units on either axis. While
        // panning, the map moves by the finger delta divided by scale, so it tracks the finger at
        // any zoom, and is then clamped.
        if (teach.teaching) return false;
        if (levelRect == null || mapOffset == null || couldpoint == false || pointTreasureBox) return false;
        x *= HlgeHelper.scalex;
        y *= HlgeHelper.scaley;
        if (touchType == TOUCH_PRESS) {
            if (Math.abs(x - moveOffset.x) > 10 || Math.abs(y - moveOffset.y) > 10) {
                touchType = TOUCH_MOVE;
                selectId = -1;
                moveOffset.set(x, y);
            }
        } else if (touchType == TOUCH_MOVE) {
            // A positive moveOffset.y - y means the finger moved up, stored as direction 1;
            // downward motion is direction 2.
            if (moveOffset.y - y > 0) {
                delaymove = true;
                delaymovedir = 1;
            } else if (moveOffset.y - y < 0) {
                delaymove = true;
                delaymovedir = 2;
            } else {
                delaymove = false;
                delaymovedir = 0;
            }
            mapOffset.x -= (moveOffset.x - x) / scale;
            mapOffset.y -= (moveOffset.y - y) / scale;
            adjustMapOffset(scale);
            moveOffset.set(x, y);
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The back key acts like the exit button, id 1, including the tutorial and couldpoint
        // checks, and is always consumed.
        pointEvent(1);
        return true;
    }

    private int getLevelInRect(int x, int y) {
        // Returns the first level whose scaled screen rectangle contains the point, or -1. For
        // example, left 100 with offset -20 at scale 0.9 gives a screen left edge of 72.
        for (int i = 0; i < levelRect.length; i++) {
            Rect nowRect = new Rect();
            nowRect.left = (int) ((levelRect[i].left + mapOffset.x) * scale);
            nowRect.top = (int) ((levelRect[i].top + mapOffset.y) * scale);
            nowRect.right = nowRect.left + (int) (levelRect[i].width() * scale);
            nowRect.bottom = nowRect.top + (int) (levelRect[i].height() * scale);
            if (nowRect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void adjustMapOffset(float scale) {
        // Keeps the map edges from scrolling inside the screen. x stays within [-(width * columns
        // - screenW / scale), 0] and y within [-(height * rows - obset - screenH / scale), 0]. For
        // example, 8 tiles 1280 high on a 1280-high screen at scale 1 allow y from -8960 to 0.
        if (mapOffset.x < -(size.width * map_column - HlgeConfig.CONF_SCREEN_WIDTH / scale)) {
            mapOffset.x = (int) -(size.width * map_column - HlgeConfig.CONF_SCREEN_WIDTH / scale);
        } else {
            if (mapOffset.x > 0) {
                mapOffset.x = 0;
                showFlingEffect = false;
            }
        }
        if (mapOffset.y < -(size.height * map_row - obset - HlgeConfig.CONF_SCREEN_HEIGHT / scale)) {
            mapOffset.y = (int) -(size.height * map_row - obset - HlgeConfig.CONF_SCREEN_HEIGHT / scale);
        } else {
            if (mapOffset.y > 0) {
                mapOffset.y = 0;
                showFlingEffect = false;
            }
        }
        // A map no taller than the screen is pinned to y = 0.
        if (size.height * map_row * scale <= HlgeConfig.CONF_SCREEN_HEIGHT) {
            mapOffset.y = 0;
        }
    }

    private RectF getBackRect() {
        // Returns a new zero-sized RectF.
        RectF rectF = new RectF();
        return rectF;
    }

    /**
     * 移动延时
     */
    private void logic_delaymove() {
        // The glide follows a release. Its first frame sets a step of 15; each frame moves
        // mapOffset.y by step / scale in the drag direction and lowers the step by one. At scale 1
        // it covers 15 + 14 + ... + 1 = 120 units in 15 frames, then all glide state resets.
        if (!delaymove) {
            startdelaymove = false;
            delaymovedir = 0;
            delaymovedis = -1;
            return;
        }
        // During a drag only the direction is tracked; the glide waits for the release.
        if (!startdelaymove) return;
        if (delaymovedis == -1) {
            delaymovedis = 15;
        }
        if (delaymovedir == 1) {
            mapOffset.y -= delaymovedis / scale;
        } else if (delaymovedir == 2) {
            mapOffset.y += delaymovedis / scale;
        }
        adjustMapOffset(scale);
        delaymovedis--;
        if (delaymovedis == 0) {
            startdelaymove = false;
            delaymovedir = 0;
            delaymovedis = -1;
            delaymove = false;
        }
    }


    private void cloudTest() {
        // A tap on the locked area shakes the lock, one shake at a time. Unless a message is
        // already showing, a message fades in over 0.5 s, holds for 1 s through a tween on a
        // throwaway component, then fades out over 0.5 s and is hidden.
        if (!shakeremine) {
            shakeremine = true;
            PublicAni.shakeRemineAni(comp_lock, 0.02f, new TweenCallback() {
                @Override
                public void onEvent(int arg0, BaseTween<?> arg1) {
                    shakeremine = false;
                }
            });
        }
        if (cloudtest) return;
        cloudtest = true;
        comp_cloudtest.setAlpha(0);
        comp_cloudtest.setValid(true);
        // Until openLevelIndex reaches 58 the message is the unlock text; after that an animation
        // frame is shown instead.
        if (SaveData.openLevelIndex < 58) {
            comp_cloudtest.setTexture(new TextTexture(ScriptLib.setString("通过60关后才可解锁", 0, 40, 0, 0, "center", "#ff804000")));
        } else {
            comp_cloudtest.setTexture(new AnimationTexture("map_ditu", 10));
        }
        TweenCallback back = new TweenCallback() {

            @Override
            public void onEvent(int arg0, BaseTween<?> arg1) {
                AlphaSkill.addListener(new Component(null), 0.0f, 1f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int arg0, BaseTween<?> arg1) {
                        AlphaSkill.addListener(comp_cloudtest, 0.0f, 0.5f).setCallback(new TweenCallback() {

                            @Override
                            public void onEvent(int arg0, BaseTween<?> arg1) {
                                cloudtest = false;
                                comp_cloudtest.setValid(false);
                            }
                        });
                    }
                });
            }
        };
        AlphaSkill.addListener(comp_cloudtest, 1.0f, 0.5f).setCallback(back);
    }

    private void paintCloudTest(SpriteBatch g) {
        // Drawn at a fixed screen point, horizontally centred and a third of the way down,
        // unaffected by scrolling.
        if (!cloudtest) return;
        comp_cloudtest.paint(g, HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 3);
    }

    /**
     * Passed to the treasure-box form when a box opens. It is set from recvParams or when the
     * treasure-box tutorial starts.
     */
    private boolean teachRemineBox;
    /**
     * One row per box: map x, map y, a flag that mirrors the box horizontally when 1, and a set
     * index of 0 or 1. The set index selects the box's boxWH size and the base spine action, set *
     * 6.
     */
    int[][] treasure = {{314, 5684, 1, 0,}, {472, 5117, 0, 1,}, {159, 4329, 1, 0,}, {499, 3818, 0, 1,}, {259, 2783, 1, 0,}, {357, 2380, 0, 1}, {463, 1771, 0, 0}, {250, 1037, 1, 1}};
    /**
     * Box width and height for each set index.
     */
    int[][] boxWH = {{140, 150}, {150, 160}};

    public void initTreasure() {
        // Sets each box's looping action from getTreasuerBoxState. If it returns 3 for argument 2,
        // the box gets base + 5. Otherwise, if argument 1 returns 0, it gets base + 0. Otherwise
        // it gets base + 2 or base + 3, chosen by the mirror flag, with mirroring turned off.
        for (int i = 0; i < treasure_box.length; i++) {
            int state = Treasure_box_form.getTreasuerBoxState(i, 2);
            if (state == 3) {
                ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6 + 5, true);
                if (treasure[i][2] == 1) {
                    if (state != 1) {
                        ((SpineTexture) treasure_box[i].texture).setFlipXY(true, false);
                    }
                }
            } else {
                if (Treasure_box_form.getTreasuerBoxState(i, 1) == 0) {
                    ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6, true);
                    if (treasure[i][2] == 1) {
                        ((SpineTexture) treasure_box[i].texture).setFlipXY(true, false);
                    }
                } else {
                    if (treasure[i][2] == 1) {
                        ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6 + 2, true);
                    } else {
                        ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6 + 3, true);
                    }
                    ((SpineTexture) treasure_box[i].texture).setFlipXY(false, false);
                }
            }
        }
        treasureBoxIndex = -1;
    }

    /**
     * Box currently opening after a tap, or -1.
     */
    private int treasureBoxIndex = -1;

    private void PaintTreasure(SpriteBatch g) {
        // Finishes any opening box first, then places and paints every box in screen space.
        logic_treasurebox();
        // A random parity, 0 or 1, chosen each frame, so that only even or only odd boxes may
        // start an idle variant in that frame.
        int index = Tools.random(0, 1);
        for (int i = 0; i < treasure_box.length; i++) {
            float boxx = (treasure[i][0] + mapOffset.x) * scale;
            float boxy = (treasure[i][1] + mapOffset.y) * scale;
            treasure_box[i].setPosition(boxx, boxy);
            treasure_box[i].paint(g);
            // Only one box at a time plays the idle variant, base + 1, tracked by changeaniindex.
            // It starts only on a box whose animation has finished, that is not opening, whose
            // state query returns 0 and not 3, and that is on screen.
            if (!pointTreasureBox && changeaniindex == -1 && ((SpineTexture) treasure_box[i].texture).isPlayOver() && i != treasureBoxIndex && i % 2 == index) {
                if (Treasure_box_form.getTreasuerBoxState(i, 1) != 0 || Treasure_box_form.getTreasuerBoxState(i, 2) == 3)
                    continue;
                int[] rect1 = new int[]{(int) boxx, (int) boxy, (int) (boxx + boxWH[index][0]), (int) (boxy + boxWH[index][1])};
                int[] rect2 = new int[]{0, 0, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT};
                if (Tools.isRectIntersect(rect1, rect2)) {
                    changeaniindex = i;
                    ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6 + 1, true);
                    if (treasure[i][2] == 1) {
                        ((SpineTexture) treasure_box[i].texture).setFlipXY(true, false);
                    }
                }
            }
            // When the variant has played out, the box returns to its base looping action.
            if (changeaniindex == i) {
                if (((SpineTexture) treasure_box[i].texture).isPlayOver()) {
                    changeaniindex = -1;
                    ((SpineTexture) treasure_box[i].texture).setAction(treasure[i][3] * 6, true);
                    if (treasure[i][2] == 1) {
                        ((SpineTexture) treasure_box[i].texture).setFlipXY(true, false);
                    }
                }
            }
        }
    }

    /**
     * Box playing the one-shot idle variant, or -1.
     */
    int changeaniindex = -1;

    private void logic_treasurebox() {
        // When the tapped box's open animation finishes, it switches to base + 5, the tap lock is
        // released, and the treasure-box form opens with boxIndex set; until then the form keeps
        // waiting.
        if (pointTreasureBox) {
            if (treasureBoxIndex == -1) return;
            if (((SpineTexture) treasure_box[treasureBoxIndex].texture).isPlayOver()) {
                pointTreasureBox = false;
                ((SpineTexture) treasure_box[treasureBoxIndex].texture).setAction(treasure[treasureBoxIndex][3] * 6 + 5, true);
                if (treasure[treasureBoxIndex][2] == 1) {
                    ((SpineTexture) treasure_box[treasureBoxIndex].texture).setFlipXY(true, false);
                }
                Treasure_box_form.boxIndex = treasureBoxIndex;
                UIManager.openForm("Treasure_box_form", "treasure_box_form", teachRemineBox);
            }
        }

    }

    private void setShowTreasureBox(int i) {
        // Locks taps and starts opening box i with action base + 4, cancelling that box's idle
        // variant if it is running. If getTreasuerBoxState(i, 2) is 3, the box goes straight to
        // base + 5 and the form opens at once.
        treasureBoxIndex = i;
        pointTreasureBox = true;
        SoundManager.playSound(LauncherListener.EFF_LUCKY_GET,false);
        if (changeaniindex == i) {
            changeaniindex = -1;
        }
        if (Treasure_box_form.getTreasuerBoxState(treasureBoxIndex, 2) != 3) {
            ((SpineTexture) treasure_box[treasureBoxIndex].texture).setAction(treasure[treasureBoxIndex][3] * 6 + 4, true);
            if (treasure[treasureBoxIndex][2] == 1) {
                ((SpineTexture) treasure_box[treasureBoxIndex].texture).setFlipXY(true, false);
            }
        } else {
            ((SpineTexture) treasure_box[treasureBoxIndex].texture).setAction(treasure[treasureBoxIndex][3] * 6 + 5, true);
            if (treasure[treasureBoxIndex][2] == 1) {
                ((SpineTexture) treasure_box[treasureBoxIndex].texture).setFlipXY(true, false);
            }
            pointTreasureBox = false;
            Treasure_box_form.boxIndex = treasureBoxIndex;
            UIManager.openForm("Treasure_box_form", "treasure_box_form", teachRemineBox);
        }
    }

    /**
     * 1-based number of the next playable level, openLevelIndex + 2. initAni and setfinger refresh
     * it, and touchUp compares it with selectId + 1.
     */
    int levelIndex = SaveData.openLevelIndex + 2;

    public void setfinger() {
        // For levels up to 10, shows the optional finger hint at the next playable level's scaled
        // centre. It does nothing while auto-start is pending or beyond level 10.
        levelIndex = SaveData.openLevelIndex + 2;
        if (SaveData.openLevelIndex + 2 <= 10) {
            if (startnext) return;
            float fx = (x + levelRect[levelIndex - 1].left + mapOffset.x) * scale + levelRect[levelIndex - 1].width() / 2;
            float fy = (y + levelRect[levelIndex - 1].top + mapOffset.y) * scale + levelRect[levelIndex - 1].height() / 2;
            teach.setUnCompelTeach(true, false, fx, fy);
        } else {
        }
    }

    private void outAni() {
    }

    /**
     * Size of one map tile in map units, read from map1's first frame.
     */
    class Size {
        public int width;
        public int height;

        public void set(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public void dispose() {
        // Frees the tutorial, each map tile, the shared node sprites and the helper components,
        // setting each reference to null, and clears the static ScriptLib.gameselect reference.
        super.dispose();
        if (teach != null) {
            teach.dispose();
        }
        teach = null;

        if (mapComponent != null) {
            for (int i = 0; i < mapComponent.length; i++) {
                if (mapComponent[i] != null) {
                    mapComponent[i].dispose();
                    mapComponent[i] = null;
                }
            }
            mapComponent = null;
        }
        if (curLevelComponent != null) {
            curLevelComponent.dispose();
            curLevelComponent = null;
        }
        if (pressedComponent != null) {
            pressedComponent.dispose();
            pressedComponent = null;
        }
        if (lockedLevelComponent != null) {
            lockedLevelComponent.dispose();
            lockedLevelComponent = null;
        }
        if (starComponent != null) {
            for (int i = 0; i < starComponent.length; i++) {
                if (starComponent[i] != null) {
                    starComponent[i].dispose();
                    starComponent[i] = null;
                }
            }
            starComponent = null;
        }
        if (signComponent != null) {
            signComponent.dispose();
            signComponent = null;
        }
        if (numberComponent != null) {
            numberComponent.dispose();
            numberComponent = null;
        }
        if (particleani != null) {
            particleani.dispose();
            particleani = null;
        }
        if (curLevelComp != null) {
            curLevelComp.dispose();
            curLevelComp = null;
        }
        if (comp_cloudtest != null) {
            comp_cloudtest.dispose();
            comp_cloudtest = null;
        }
        if (comp_cloud != null) {
            comp_cloud.dispose();
            comp_cloud = null;
        }
        if (comp_lock != null) {
            comp_lock.dispose();
            comp_lock = null;
        }
        if (ScriptLib.gameselect != null) {
            ScriptLib.gameselect = null;
        }
    }
}
