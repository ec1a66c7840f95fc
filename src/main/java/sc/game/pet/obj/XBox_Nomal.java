/*
 * Runs the ordinary box. setType_Type picks its animation from the type, setLockType attaches a
 * cage, and setCageDestroy removes it. Each Paint advances movement and destruction before
 * drawing. Destruction swaps in a one-shot Spine action chosen by type. When that action ends, the
 * box emits a particle, is handed to dropBoxAni if beboomed is set, and adds score. In game mode
 * 2, boxes with type_type 0 also report one collected item of their type.
 */
package sc.game.pet.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.tool.SoundManager;

public class XBox_Nomal extends XBox {


    public XBox_Nomal() {
        super(null);
    }

    @Override
    public void init(int _x, int _y, int _type_type, Component _base) {
        super.init(_x, _y, _type_type, _base);
        type_type = _type_type;
        setTexture(new AnimationTexture("liti_ui", actionId));
        ((AnimationTexture) texture).setPlayMode((byte) 4, (short) dirtetion);

    }

    @Override
    public void Paint(SpriteBatch _batch, int _index) {
        logic();
        if (!_Paint(_batch, _index)) return;
        float temp_x = nowX;
        float temp_y = nowY;
        
        paint(_batch, temp_x, temp_y);
        PaintLock(_batch, temp_x, temp_y);
        PaintRemind(_batch, temp_x, temp_y);
    }

    @Override
    public void setType_Type(int _type, int _type_type) {
        setType(_type);
        type_type = _type_type;
        // actionId equals the type, so type 3 plays liti_ui animation 3; setDisParticle also
        // passes this value on to the drop animation.
        actionId = _type + 0;

        setTexture(new AnimationTexture("liti_ui", actionId));
        ((AnimationTexture) texture).setPlayMode((byte) 4, (short) dirtetion);

    }

    @Override
    public void setLockType(int _type) {
        lockType = _type;
        // Lock type 0 returns before touching the cage, so any existing comp_cage is kept and only
        // lockType changes.
        if (_type == 0) return;
        if (comp_cage == null)
            comp_cage = new Component(null);
        comp_cage.setTexture(new AnimationTexture("liti_ui", 23));
        ((AnimationTexture) comp_cage.texture).setPlayMode((byte) 4, (short) dirtetion);
    }

    @Override
    public void setCageDestroy() {
        // The cage-break sound plays only while the gamemanager flag is false, and setting the
        // flag here stops further plays.
        if(!ScriptLib.gameplay.gamemanager.sound_cage) {
            ScriptLib.gameplay.gamemanager.sound_cage = true;
            SoundManager.playSound(LauncherListener.EFF_CAGE_DES, false);
        }
        ScriptLib.gameplay.updateDestroyCage(1);
        ParticleManagerPool.addParticle("tiewang", nowX, nowY, false, false);
        setLockType(0);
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

        if (!destroyanistart) {
            destroyanistart = true;
            // The destroy action index is the type itself, played once without looping from Spine
            // asset 2.
            setTexture(new SpineTexture("2"));
            ((SpineTexture) texture).setAction(type, false);
        }
        if (destroyanistart && ((SpineTexture) texture).isPlayOver()) {
            destroyover = true;
            setDisParticle(beboomed, boom_angle);
        }

        if (destroyover) addScore();
    }


    @Override
    public void setDestroy(boolean _boom, int beBorder, boolean _prop, float _angle) {
        super.setDestroy(_boom, beBorder, _prop, _angle);
    }

    private void setDisParticle(boolean _drop, float _angle) {

        bubbleFly(nowX, nowY, actionId);
        // Only a box with beboomed set is added to dropBoxAni, along with its position, actionId,
        // direction, angle and type_type.
        if (_drop) {
            ScriptLib.gameplay.gamemanager.dropBoxAni.addDropBox(nowX, nowY, actionId, dirtetion, _angle, type_type);
        }
    }

    private void bubbleFly(float x, float y, int actionindex) {
        for (int k = 0; k < 1; k++) {
            // The particle name comes from getName(type, !destroyprop), so prop destruction passes
            // false and any other passes true; the loop body runs exactly once.
            if (destroyprop) {
                ParticleManagerPool.addParticle(ParticleManagerPool.getName(type, false), x, y, false, false);
            } else {
                ParticleManagerPool.addParticle(ParticleManagerPool.getName(type, true), x, y, false, false);
            }
        }
    }


    @Override
    public void addScore() {
        super.addScore();
        if (ScriptLib.gameplay.level.gameMode == 2) {
            if (type_type == 0) {
                ScriptLib.gameplay.updateDestroyCollect(type, 1);
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
