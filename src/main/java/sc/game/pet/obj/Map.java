/*
 * Represents one cell of a tile grid. initPoint stores the shared grid and the layer the cell is
 * drawn on, places the cell at 76 pixels per column and 64 per row, and builds its outline pieces
 * with setRim from its eight neighbours. setMapDataAttr turns the cell's grid value into flags.
 * setRim reads stone, so a stone cell skips its outline only if setMapDataAttr runs before
 * initPoint. _paint draws the cell's own texture and _paint_buttom draws its outline pieces, both
 * at the same screen position.
 */
package sc.game.pet.obj;

import android.graphics.Point;
import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;

public class Map extends Component {

    //================绘制地图石头及边框================
    public int[][] tileMap;                                    //全部地图数据
    /**
     * Layer whose x and y are added to this cell's offset when either paint method computes the
     * screen position.
     */
    private Component label;                                    //地图元素绘制层
    /**
     * Grid column (x) and row (y) of this cell; the grid is indexed as tileMap[row][column]
     * throughout.
     */
    public Point point;                                         //点坐标
    public int data;
    /**
     * setMapDataAttr sets this for any nonzero grid value; both paint methods draw nothing while
     * it is false.
     */
    public boolean exist;                                       //是否有元素可以点击
    public boolean stone;
    public boolean ice;
    public boolean iceS;
    public boolean birth;
    public boolean top;
    public boolean bottom;
    public boolean convey;
    public boolean accept;
    public boolean has;
    public boolean lock;
    public boolean build;
    /**
     * Outline pieces built by setRim, each placed at (0,0) so that _paint_buttom can draw them
     * relative to the cell's screen position; dispose sets this to null.
     */
    public ArrayList<Component> comp_line = new ArrayList<Component>();        //描边
    //================游戏本身过程测试变量====================================
    //在地图上面的相对坐标
    float now_x;
    /**
     * Last screen position at which _paint actually drew the cell; left unchanged when the cell
     * was skipped.
     */
    float now_y;

    public Map(Component parent) {
        super(parent);
        setTexture(new AnimationTexture("liti_ui", 5));
        init();
    }

    public void init() {
        exist = false;
        ice = false;
        iceS = false;
        birth = false;
        stone = false;
        lock = false;
        bottom = false;
        convey = false;
        accept = false;
        top = false;
    }

    private float obsetNum;

    /**
     * The screen position is the layer position plus the cell offset plus the game manager's draw
     * offset plus moveY, plus fixed margins of 38 and 32. Example: cell (3,2) on a layer at (0,0)
     * with zero draw offset and moveY 10 draws at x=228+38=266, y=128+10+32=170. Empty cells and
     * stone cells are skipped.
     */
    public void _paint(SpriteBatch spriteBatch, float moveY) {
        if (!exist || stone)
            return;

        obsetNum = moveY;
        //相对于上一级的坐标point(player)
        float tempx = label.x + this.x
                + ScriptLib.gameplay.gamemanager.drawObestX
                + 38;
        float tempy = label.y + this.y
                + ScriptLib.gameplay.gamemanager.drawObestY
                + moveY
                + 32;

        // Only vertical bounds are tested: a cell more than 100 pixels above drawRect[1] or below
        // drawRect[3] is not drawn, and there is no horizontal clipping.
        if (tempy < (ScriptLib.gameplay.gamemanager.drawRect[1] - 100)) {//上
            return;
        } else if (tempy > (ScriptLib.gameplay.gamemanager.drawRect[3] + 100)) {//下
            return;
        }
        paint(spriteBatch, tempx, tempy);
        now_x = tempx;
        now_y = tempy;
    }

    /**
     * Uses the same position formula and vertical cut-off as _paint, but takes moveY as an int and
     * has no stone check. Each outline piece is drawn shifted by its own x and y from the cell's
     * position.
     */
    public void _paint_buttom(SpriteBatch spriteBatch, int moveY) {
        if (!exist) {
            return;
        }
        //相对于上一级的坐标point(player)
        float tempx = label.x + this.x
                + ScriptLib.gameplay.gamemanager.drawObestX
                + 38;
        float tempy = label.y + this.y
                + ScriptLib.gameplay.gamemanager.drawObestY
                + moveY
                + 32;
        if (tempy < (ScriptLib.gameplay.gamemanager.drawRect[1] - 100)) {//上
            return;
        } else if (tempy > (ScriptLib.gameplay.gamemanager.drawRect[3] + 100)) {//下
            return;
        }
        // comp_line is null after dispose, so this guard stops a disposed cell from drawing its
        // outline.
        if (comp_line == null) {
            return;
        }
        for (int h = 0; h < comp_line.size(); h++) {
            if (comp_line.get(h) != null) {
                comp_line.get(h).paint(spriteBatch, comp_line.get(h).x + tempx, comp_line.get(h).y + tempy);
            }
        }
    }

    /**
     * Must run before any paint or neighbour query, because those read tileMap, label and point.
     * Example: index (3,2) gives x=228 and y=128.
     */
    public void initPoint(int[][] map, Component mapLable, Point index) {
        tileMap = map;
        label = mapLable;
        point = index;
        x = point.x * 76;
        y = point.y * 64;
        setRim();
        setplaymode();
    }

    public void setplaymode() {
        if (point.y % 2 == 0) {
            if (point.x % 2 == 0) {
            } else {
            }
        } else {
            if (point.x % 2 == 0) {
            } else {
            }
        }
    }

    //绘制描边
    private void setRim() {
        // The neighbour getters treat a cell as present when its grid value is nonzero and not
        // matched by Tool.F().Contains(74, …). setMapDataAttr uses the same test to set stone, so
        // stone neighbours count as empty.
        if (stone) {
            return;
        }

        //////////////////////上层绘制
        //边框左上角，左下角，是否自己画
        if (!getTopNei() && !getTopLeftNei()) {
            // Top-left corner, used only when the cells above and above-left are empty. If the
            // left cell is also empty, piece 6 plus an animated piece 19 is added; otherwise piece
            // 10 is added instead.
            if (!getLeftNei()) {
                Component ct_3 = new Component(null);
                ct_3.setTexture(new AnimationTexture("liti_ui", 6));
                ct_3.setPosition(0, 0);
                comp_line.add(ct_3);
                //动画
                Component ct_8 = new Component(null);
                ct_8.setTexture(new AnimationTexture("liti_ui", 19));
                ((AnimationTexture) ct_8.texture).setPlayMode((byte) 4, (short) 0);
                comp_line.add(ct_8);
            } else {
                Component ct_7 = new Component(null);
                ct_7.setTexture(new AnimationTexture("liti_ui", 10));
                ct_7.setPosition(0, 0);
                comp_line.add(ct_7);
            }
        }
        //边框右上角，是否自己画
        if (!getTopNei() && !getTopRightNei() && !getRightNei()) {
            Component ct_4 = new Component(null);
            ct_4.setTexture(new AnimationTexture("liti_ui", 7));
            ct_4.setPosition(0, 0);
            comp_line.add(ct_4);
            //动画
            Component ct_9 = new Component(null);
            ct_9.setTexture(new AnimationTexture("liti_ui", 19));
            ((AnimationTexture) ct_9.texture).setPlayMode((byte) 4, (short) 1);
            comp_line.add(ct_9);
        }
        //////////////////////下边框绘制
        //边框左下角，是否自己画
        if (!getBottomNei() && !getBottomRightNei()) {
            if (!getRightNei()) {
                Component ct_5 = new Component(null);
                ct_5.setTexture(new AnimationTexture("liti_ui", 8));
                ct_5.setPosition(0, 0);
                comp_line.add(ct_5);
                //动画
                Component ct_10 = new Component(null);
                ct_10.setTexture(new AnimationTexture("liti_ui", 19));
                ((AnimationTexture) ct_10.texture).setPlayMode((byte) 4, (short) 4);
                comp_line.add(ct_10);
            } else {
                Component ct_8 = new Component(null);
                ct_8.setTexture(new AnimationTexture("liti_ui", 12));
                ct_8.setPosition(0, 0);
                comp_line.add(ct_8);
            }
        }
        //边框右下角，是否自己画
        if (!getBottomNei() && !getBottomLeftNei() && !getLeftNei()) {
            Component ct_6 = new Component(null);
            ct_6.setTexture(new AnimationTexture("liti_ui", 9));
            ct_6.setPosition(0, 0);
            comp_line.add(ct_6);
            //动画
            Component ct_11 = new Component(null);
            ct_11.setTexture(new AnimationTexture("liti_ui", 19));
            ((AnimationTexture) ct_11.texture).setPlayMode((byte) 4, (short) 5);
            comp_line.add(ct_11);
        }

        //////////////////////交角绘制
        if (getBottomNei() && !getLeftNei() && !getBottomLeftNei()) {
            Component ct_9 = new Component(null);
            ct_9.setTexture(new AnimationTexture("liti_ui", 11));
            ct_9.setPosition(0, 0);
            comp_line.add(ct_9);
        }
        if (getBottomNei() && !getRightNei() && !getBottomRightNei()) {
            Component ct_10 = new Component(null);
            ct_10.setTexture(new AnimationTexture("liti_ui", 13));
            ct_10.setPosition(0, 0);
            comp_line.add(ct_10);
        }
        if (!getBottomNei() && getBottomLeftNei()) {
            Component ct_11 = new Component(null);
            ct_11.setTexture(new AnimationTexture("liti_ui", 14));
            ct_11.setPosition(0, 0);
            comp_line.add(ct_11);
        }
        if (!getBottomNei() && getBottomRightNei()) {
            Component ct_12 = new Component(null);
            ct_12.setTexture(new AnimationTexture("liti_ui", 15));
            ct_12.setPosition(0, 0);
            comp_line.add(ct_12);
        }
        if (!getTopNei() && getTopRightNei()) {
            Component ct_13 = new Component(null);
            ct_13.setTexture(new AnimationTexture("liti_ui", 16));
            ct_13.setPosition(0, 0);
            comp_line.add(ct_13);
            //动画
            Component ct_2 = new Component(null);
            ct_2.setTexture(new AnimationTexture("liti_ui", 19));
            ((AnimationTexture) ct_2.texture).setPlayMode((byte) 4, (short) 2);
            comp_line.add(ct_2);
        }
        if (!getTopNei() && getTopLeftNei()) {
            Component ct_14 = new Component(null);
            ct_14.setTexture(new AnimationTexture("liti_ui", 17));
            ct_14.setPosition(0, 0);
            comp_line.add(ct_14);
            //动画
            Component ct_3 = new Component(null);
            ct_3.setTexture(new AnimationTexture("liti_ui", 19));
            ((AnimationTexture) ct_3.texture).setPlayMode((byte) 4, (short) 3);
            comp_line.add(ct_3);
        }
    }

    public boolean getLeftNei() {
        //左边
        int kuannum = point.x - 1;
        if (kuannum >= 0) {
            if (tileMap[point.y][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[point.y][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getTopNei() {
        //上边
        int gaonum = point.y - 1;
        if (gaonum >= 0) {
            if (tileMap[gaonum][point.x] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][point.x])) {
                return true;
            }
        }
        return false;
    }

    public boolean getRightNei() {
        //右边
        int kuannum = point.x + 1;
        // The right-hand bound uses this row's own length, so rows of different lengths are
        // handled.
        if (kuannum < tileMap[point.y].length) {
            if (tileMap[point.y][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[point.y][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getBottomNei() {
        //下边
        int gaonum = point.y + 1;
        if (gaonum < tileMap.length) {
            if (tileMap[gaonum][point.x] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][point.x])) {
                return true;
            }
        }
        return false;
    }

    public boolean getTopLeftNei() {
        //左上边
        int kuannum = point.x - 1;
        int gaonum = point.y - 1;
        if (kuannum >= 0 && gaonum >= 0) {
            if (tileMap[gaonum][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getTopRightNei() {
        //右上角
        int kuannum = point.x + 1;
        int gaonum = point.y - 1;
        if (gaonum >= 0 && kuannum < tileMap[gaonum].length) {
            if (tileMap[gaonum][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][kuannum])) {
                return true;
            }
        }
        return false;

    }

    public boolean getBottomLeftNei() {
        //左下角
        int kuannum = point.x - 1;
        int gaonum = point.y + 1;
        if (kuannum >= 0 && gaonum < tileMap.length) {
            if (tileMap[gaonum][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getBottomRightNei() {
        //右下边
        int kuannum = point.x + 1;
        int gaonum = point.y + 1;
        if (gaonum < tileMap.length && kuannum < tileMap[gaonum].length) {
            if (tileMap[gaonum][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][kuannum])) {
                return true;
            }
        }
        return false;
    }

    //获取地图其他与其有数据的点
    public boolean getLineTopNei() {
        // Unlike the single-step getters, these four scan along the row or column and stop at the
        // first present cell; this one walks upward from the row above.
        int kuannum = point.x;
        for (int i = point.y - 1; i >= 0; --i) {
            if (tileMap[i][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[i][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getLineBottomNei() {
        int kuannum = point.x;
        // Walks downward from the row below to the last row.
        for (int i = point.y + 1; i < tileMap.length; ++i) {
            if (tileMap[i][kuannum] != 0
                    && !Tool.F().Contains(74, tileMap[i][kuannum])) {
                return true;
            }
        }
        return false;
    }

    public boolean getJiaoRightNei() {
        int gaonum = point.y;
        // Scans the columns to the left of this cell in the same row.
        for (int i = point.x - 1; i >= 0; --i) {
            if (tileMap[gaonum][i] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][i])) {
                return true;
            }
        }
        return false;
    }

    public boolean getJiaoLeftNei() {
        int gaonum = point.y;
        // Scans the columns to the right of this cell, up to this row's length.
        for (int i = point.x + 1; i < tileMap[gaonum].length; ++i) {
            if (tileMap[gaonum][i] != 0
                    && !Tool.F().Contains(74, tileMap[gaonum][i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // Logging happens only when the launcher's animationtest flag is set.
        if (HlgeLauncher.animationtest) {
            Log.e("Map释放", "Map 释放 \t\t\tpoint" + " x=" + point.x + "\t\ty= " + point.y);
        }
        super.dispose();
        // Walks from the end so that removing index h does not shift entries not yet visited; null
        // entries are removed without being disposed.
        for (int h = comp_line.size() - 1; h >= 0; --h) {
            if (comp_line.get(h) != null) {
                if (HlgeLauncher.animationtest)
                    Log.e("MapLine释放", "Mapline 释放 index" + h);
                comp_line.get(h).dispose();
            }
            comp_line.remove(h);
        }
        comp_line = null;
    }

    public static final int DATA_HAS = 0x01;
    public static final int DATA_ICE = 0x02;
    public static final int DATA_ICES = 0x03;
    public static final int DATA_BIRTH = 0x04;
    public static final int DATA_STONE_1 = 0x05;
    public static final int DATA_STONE_2 = 0x06;
    public static final int DATA_LOCK = 0x07;

    public static final int DATA_BOTTOM = 0x09;
    public static final int DATA_CONVEY = 0x0B;//传送带，传神
    public static final int DATA_ACCEPT = 0x0C;//传送带，接神

    /**
     * Any nonzero value marks the cell present. A value matched by Tool.F().Contains(72, …) sets
     * birth. A value matched by Tool.F().Contains(74, …) sets stone, and any other value,
     * including zero, sets has. Flags are only set here, never cleared, so a second call keeps the
     * true flags from the first.
     */
    public void setMapDataAttr(int data) {
        //判断数据
        this.data = data;
        //绘制信息的下层数据
        if (0 != data) {
            exist = true;
        }
        if ((Tool.F().Contains(72, data))) {
            birth = true;
        }
        if ((Tool.F().Contains(74, data))) {
            stone = true;
        }else{
            has = true;
        }
    }
}
