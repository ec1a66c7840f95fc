/*
 * Drives one prop slot: the item icon, the ring around it, and a label showing either the owned
 * count or a purchase price. The constructor finds its parts by level-suffixed names and parks the
 * icon at screen height, and initani then tweens it down. setEnough and setCheck start Spine
 * animations and raise flags. logic, called repeatedly, clears each flag once its animation
 * reports isPlayOver and switches to the matching idle loop. The owned count comes from
 * ScriptLib.myplayer.propList.
 */
package sc.game.pet.obj;

import aurelienribon.tweenengine.equations.Expo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet._Constant;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class Prop {
    //道具属性类型：
    private int ANI_PROP_INDEX = 4;
    private int ANI_UNENOUGHT_N = 0;//道具不够状态下动画编号
    private int ANI_ENOUGHT_APP = 1;//道具够了，出现时候动画编号
    private int ANI_ENOUGHT_N = 2;//道具够了，静止动画编号
    private int ANI_ENOUGHT_C = 3;//道具够了，点击了动画编号
    //磁场环属性类型：
    private String qiu[] = {"paopao_", "_01"};
    private int ANI_QIU_APP = 3;// 出现动画
    private int ANI_QIU_N = 4;// 静止 动画
    /**
     * Remind animations start here, and setRemind adds Tools.random(0, 1) to this value.
     */
    private int ANI_QIU_R = 5;// 提示动画的起始编号
    private int ANI_QIU_C = 7;// 点击动画编号
    private int ANI_QIU_D = 8;// 收集动画编号

    /**
     * Set while the icon's appear animation runs; logic then switches the icon to its enough idle
     * loop.
     */
    public boolean _enoughani;//内部图片 够了动画
    private boolean check;//内部调用：该组件是否点击了
    private boolean enough;//内部调用：道具时候够了
    /**
     * Set while the ring's collect animation runs; logic hides the ring when it ends.
     */
    public boolean enoughani;//外部调用：道具再次够了的动画
    public boolean remindani;//外部调用：道具点击及收集提示
    /**
     * Set while the ring's appear animation runs; logic then calls init.
     */
    public boolean unenoughani;//外部调用：道具收集了
    /**
     * Resting x, y of the icon, captured before the constructor moves it to screen height.
     */
    public float[] prop_postion = new float[2];//记录初始坐标
    private int index;
    private Component propitem;//道具
    private Component label_back;//道具数据框
    private Component prop_num;//道具个数
    private Component prop_need;//如果没有道具，买道具显示
    private Component prop_need_num;//买道具 消费金额
    private Component prop_top;//道具外圈框
    /**
     * Row in propList and the base for the icon animation indices.
     */
    private int propType;

    public Prop(Component aniflag_prop, int _level, int _propType) {
        propType = _propType;
        index = _level;
        propitem = aniflag_prop.findByName("prop" + _level);
        label_back = aniflag_prop.findByName("label" + _level + "_back");
        prop_num = aniflag_prop.findByName("prop" + _level + "_num");
        prop_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong", 21, "center")));
        prop_need = aniflag_prop.findByName("prop" + _level + "_need");
        prop_need_num = aniflag_prop.findByName("prop" + _level + "_need_num");
        // The price label only gets a texture in gamePatten 1, which is also the only mode where
        // updatenum writes to it.
        if (ScriptLib.gamePatten == 1) {
            prop_need_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 23, "center")));
        }
        prop_top = aniflag_prop.findByName("prop" + _level + "_top");
        // The icon and the ring share Spine asset "26" but play different actions from it.
        propitem.setTexture(new SpineTexture("26"));
        prop_top.setTexture(new SpineTexture("26"));
        prop_postion[0] = propitem.x;
        prop_postion[1] = propitem.y;
        propitem.setPosition(prop_postion[0], HlgeConfig.CONF_SCREEN_HEIGHT);
    }

    public void initani() {
        float y = prop_postion[1];
        // Starts again from screen height on each call, so the 0.5 second drop replays.
        propitem.setPosition(propitem.x, HlgeConfig.CONF_SCREEN_HEIGHT);
        TranslateSkill.addListener(propitem, propitem.x, y, 0.5f, Expo.INOUT);
    }

    public void init() {
        // When enough, the ring is hidden and the icon loops its enough idle; otherwise the ring
        // idles and the count label is refreshed. Both paths reset the colour (-1 is opaque white)
        // and the scale to 1, undoing any dimming from setCheck.
        if (enough) {
            ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_ENOUGHT_N, true);
            prop_top.setValid(false);
        } else {
            ((SpineTexture) prop_top.texture).setAction(ANI_QIU_N, true);
            ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);
            prop_top.setValid(true);
            updatenum();
        }
        prop_top.setColor(-1);
        propitem.setColor(-1);
        prop_top.setScale(1.0f, 1.0f);
        propitem.setScale(1.0f, 1.0f);
    }

    public void updatenum() {
        // A count of zero or less swaps the count box for the buy box; in gamePatten 1 the price
        // comes from _Constant.buyprop_coins[propType][0].
        if (ScriptLib.myplayer.propList[propType][1] <= 0) {//道具不够
            label_back.setValid(false);
            prop_need.setValid(true);
            if (ScriptLib.gamePatten == 1) {
                ((AnimationTexture) prop_need.texture).setAction((short) 22);
                ((TextTexture) prop_need_num.texture).setText(_Constant.buyprop_coins[propType][0] + "");
                prop_need_num.setValid(true);
            } else {
                prop_need_num.setValid(false);
            }
        } else {
            prop_need.setValid(false);
            label_back.setValid(true);
            ((TextTexture) prop_num.texture).setText("" + ScriptLib.myplayer.propList[propType][1]);
        }
    }

    /*
     * type 0 :没有选择    1：点击    其他：选择
     */
    public void setCheck(int type) {
        // Types 0 and 1 mark the slot checked and cancel every pending animation flag, so logic
        // will not override the chosen look; any other type clears check.
        if (type == 0 || type == 1) {
            check = true;
            enoughani = _enoughani = unenoughani = remindani = false;
        } else
            check = false;
        if (enough) {
            if (type == 1) {
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_ENOUGHT_C, true);
            } else if (type == 0) {
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);
                propitem.setColor(0xffaaaaaa);
            } else {
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_ENOUGHT_N, true);
                propitem.setColor(0xffffffff);
            }
        } else {

            if (type == 1) {//点击了
                ((SpineTexture) prop_top.texture).setAction(ANI_QIU_C, true);
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);
                // Moves relative to the current y, while the other two cases restore prop_postion.
                propitem.setPosition(propitem.x, propitem.y - 10);
                prop_top.setColor(0xffffffff);
                propitem.setColor(0xffffffff);
                prop_top.setScale(1, 1);
                propitem.setScale(1.2f, 1.2f);
            } else if (type == 0) {//没有选择
                ((SpineTexture) prop_top.texture).setAction(ANI_QIU_N, true);
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);
                propitem.setPosition(prop_postion[0], prop_postion[1]);
                prop_top.setColor(0xffaaaaaa);
                propitem.setColor(0xffaaaaaa);
                // Unselected slots are dimmed with 0xffaaaaaa and shrunk to 0.85, while a clicked
                // icon is enlarged to 1.2.
                prop_top.setScale(0.85f, 0.85f);
                propitem.setScale(0.85f, 0.85f);
            } else {//选择
                ((SpineTexture) prop_top.texture).setAction(ANI_QIU_N, true);
                ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);
                propitem.setPosition(prop_postion[0], prop_postion[1]);
                prop_top.setColor(0xffffffff);
                propitem.setColor(0xffffffff);
                prop_top.setScale(1, 1);
                propitem.setScale(1, 1);
            }
        }
    }

    /**
     * Cancels any pending remind first. Becoming enough plays the ring's collect and the icon's
     * appear animations once, hides both labels and plays a sound. A checked slot is then redrawn
     * through setCheck(-1), which also clears check. Becoming not enough shows the ring again and
     * plays its appear animation, and logic calls init when that finishes.
     */
    public void setEnough(boolean b) {
        enough = b;
        remindani = false;
        if (b) {
            enoughani = _enoughani = true;
            ((SpineTexture) prop_top.texture).setAction(ANI_QIU_D, false);
            ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_ENOUGHT_APP, false);// 道具出现
            unenoughani = false;
            prop_need.setValid(false);
            label_back.setValid(false);
            if (check)
                setCheck(-1);
            SoundManager.playSound(LauncherListener.EFF_SAC, false);
        } else {
            enoughani = _enoughani = false;
            unenoughani = true;
            prop_top.setValid(true);
            ((SpineTexture) prop_top.texture).setAction(ANI_QIU_APP, false);//生成动画
            ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_UNENOUGHT_N, true);// 道具静止

        }
    }

    public boolean setRemind(boolean b) {
        // Skips the remind and returns false while any other animation is pending, while the slot
        // is checked, or when b is false, so a remind never interrupts those.
        if (enoughani || unenoughani || check || !b)
            return false;
        remindani = true;
        ((SpineTexture) prop_top.texture).setAction(ANI_QIU_R + Tools.random(0, 1), false);
        return true;
    }

    public void logic() {
        // Each check fires only after its non-looping animation finishes.
        if (enoughani && ((SpineTexture) prop_top.texture).isPlayOver()) {
            enoughani = false;
            prop_top.setValid(false);
        }
        if (_enoughani && ((SpineTexture) propitem.texture).isPlayOver()) {
            _enoughani = false;
            ((SpineTexture) propitem.texture).setAction(propType * ANI_PROP_INDEX + 9 + ANI_ENOUGHT_N, true);

        }
        if (unenoughani && ((SpineTexture) prop_top.texture).isPlayOver()) {
            unenoughani = false;
            ((SpineTexture) prop_top.texture).setAction(ANI_QIU_N, true);//生成动画结束后 修改成静止
            // init also refreshes the count label now that the ring is back.
            init();
        }
        if (remindani && ((SpineTexture) prop_top.texture).isPlayOver()) {
            remindani = false;
            ((SpineTexture) prop_top.texture).setAction(ANI_QIU_N, true);
        }
    }

    public void outani() {
    }

    public void setVisle(boolean b) {
        propitem.setValid(b);
    }

    public void Paint(SpriteBatch batch) {
        propitem.paint(batch);
    }
}
