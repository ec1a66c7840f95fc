/*
 * Runs a countdown box. A number label drawn beside the box counts down through setControlTime and
 * setTimeCal. The label pulses on a tween that reschedules itself from construction until dispose.
 * Each Paint call first advances movement and destruction state, then draws the box, the label,
 * the lock and the reminder. Destruction plays a one-shot Spine action, then marks the box over,
 * emits a particle and adds score. Only if setNomalDestroy was called earlier does it also shake
 * the screen and call updateStep(-5, false).
 */
package sc.game.pet.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeLauncher;
import sc.lib.base.Component;
import sc.lib.base.HlgeTween;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;

public class XBox_BombTime extends XBox {
    private boolean nomalDestroy;
    private Component comp_time;
    /**
     * Starting count shown on the label; setTimeCal lowers it by one per call and clamps at 0, so
     * repeated calls go 1 → 0 → 0.
     */
    private int controlTime = 5;

    public XBox_BombTime() {
        super(null);
        comp_time = new Component(null);
        comp_time.setTexture(new TextTexture(ScriptLib.setTextrueNum("level", 15, "right")));
        ((TextTexture) comp_time.texture).setText(controlTime + "");
        // Starts the pulse loop at construction; it keeps rescheduling itself until dispose sets
        // comp_time to null.
        setTimeAni();
    }

    @Override
    public void init(int _x, int _y, int _type_type, Component _base) {
        super.init(_x, _y, _type_type, _base);
        type_type = _type_type;
        // Action 2 is the looping idle action of type 0 under the type * 2 + 2 rule used in
        // setType_Type.
        setTexture(new SpineTexture("31"));
        ((SpineTexture) texture).setAction(2, true);
    }

    @Override
    public void Paint(SpriteBatch _batch, int _index) {
        // Logic runs before _Paint, so movement and destruction still advance on frames where
        // _Paint returns false and nothing is drawn.
        logic();
        if (!_Paint(_batch, _index)) return;
        float temp_x = nowX;
        float temp_y = nowY;
        paint(_batch, temp_x, temp_y);
        // The label is drawn at an offset of (+38, +10) from the box and is hidden once destroyani
        // is set.
        if (!destroyani)
            comp_time.paint(_batch, temp_x + 38, temp_y + 10);
        PaintLock(_batch, temp_x, temp_y);
        PaintRemind(_batch, temp_x, temp_y);

    }

    @Override
    public void setType_Type(int _type, int _type_type) {
        setType(_type);
        type_type = _type_type;
        // The idle action is type * 2 + 2 and loops; logic_destroy plays the next index once, so
        // type 1 idles on 4 and breaks on 5.
        setTexture(new SpineTexture("31"));
        ((SpineTexture) texture).setAction(_type * 2 + 2, true);
    }

    public void setControlTime(int t) {
        controlTime = t;
        ((TextTexture) comp_time.texture).setText(controlTime + "");
    }

    public void setTimeCal() {
        controlTime--;
        if (controlTime < 0) controlTime = 0;
        ((TextTexture) comp_time.texture).setText(controlTime + "");
    }

    public int getTime() {
        return controlTime;
    }

    public void setNomalDestroy() {
        nomalDestroy = true;
    }

    private void logic() {
        if (ismove) {
            if (moved()) {
                setDownScale();
            }
        }
        logic_destroy();
    }

    private void logic_destroy() {
        if (!destroystart()) return;

        // The guard starts the destroy action, and the optional shake, only once: on the first
        // frame that destroystart() is true.
        if (!destroyanistart) {
            destroyanistart = true;
            if (nomalDestroy)
                HlgeLauncher.setScreenShake();
            ((SpineTexture) texture).setAction(type * 2 + 2 + 1, false);
        }

        // Once the one-shot action has finished, the box is marked over and the particle is
        // emitted; for a setNomalDestroy box, updateStep also gets -5.
        if (destroyanistart && ((SpineTexture) texture).isPlayOver()) {
            destroyover = true;
            ParticleManagerPool.addParticle("jiesuo", nowX, nowY, false, false);
            if (nomalDestroy)
                ScriptLib.gameplay.updateStep(-5, false);
        }

        if (destroyover) addScore();
    }

    @Override
    public void setDestroy(boolean _boom, int beBorder, boolean _prop, float _angle) {
        super.setDestroy(_boom, beBorder, _prop, _angle);
    }

    @Override
    public void addScore() {
        super.addScore();
    }

    // Pulses the timer label and schedules the next pulse
    private void setTimeAni() {
        // Tween type 1 drives the label toward (1.1, 1.1) over 0.5s, and the yoyo repeat brings it
        // back once.
        Tween.to(comp_time, 1, 0.5f).target(1.1f, 1.1f).repeatYoyo(1, 0f).start(HlgeTween.tweenManager);
        AlphaSkill.addListener(new Component(null), 1f, 1.5f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // The callback restarts the pulse only while comp_time is non-null, so the loop
                // ends after dispose.
                if (comp_time != null) setTimeAni();
            }
        });
    }

    @Override
    public void dispose() {
        super.dispose();
        if (comp_time != null) {
            // Killing the label's tweens before disposing it keeps a pending pulse from touching a
            // disposed component.
            HlgeTween.tweenManager.killTarget(comp_time);
            comp_time.dispose();
            comp_time = null;
        }
    }

}
