/*
 * Runs a lock box that has no destroy animation. Once destroystart() is true, the next Paint marks
 * the box over, adds score and emits a particle in that same call. The lock-open sound is gated by
 * a static flag that all instances share.
 */
package sc.game.pet.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class XBox_Lock extends XBox {

    /**
     * Once set true in logic_destroy, no instance of this class plays the lock-open sound again;
     * this class never clears the flag.
     */
    public static boolean sound_box_lock;

    public boolean unlogic;


    public XBox_Lock() {
        super(null);
    }

    @Override
    public void init(int _x, int _y, int _type_type, Component _base) {
        super.init(_x, _y, _type_type, _base);
        type_type = _type_type;
        // The texture is built from the inherited actionId and dirtetion, so those must already
        // hold the box's values when init runs.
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
    }

    @Override
    public void setType_Type(int _type, int _type_type) {
        setType(_type);
        type_type = _type_type;
        // The box and its cage each take their own random play direction from Tools.random(0, 4).
        setTexture(new AnimationTexture("xin_qizi", 4));
        ((AnimationTexture) texture).setPlayMode((byte) 4, (short) Tools.random(0, 4));
        // The cage component is created on first use and then reused, getting a fresh texture on
        // each call.
        if (comp_cage == null)
            comp_cage = new Component(null);
        comp_cage.setTexture(new AnimationTexture("xin_qizi", 5));
        ((AnimationTexture) comp_cage.texture).setPlayMode((byte) 4, (short) Tools.random(0, 4));
    }

    private void logic() {
        logic_destroy();
    }

    private void logic_destroy() {
        if (!destroystart()) return;

        // Setting destroyover at once means addScore runs in the same call, before the particle is
        // emitted.
        destroyover = true;
        if(!sound_box_lock){
            SoundManager.playSound(LauncherListener.EFF_LOCK_OPEN,false);
            sound_box_lock = true;
        }
        if (destroyover) addScore();
        ParticleManagerPool.addParticle("suo", nowX, nowY, false, false);
    }

    public void setUnLogic(){
        unlogic = true;
    }

    @Override
    public void setDestroy(boolean _boom, int beBorder, boolean _prop, float _angle) {
        super.setDestroy(_boom, beBorder, _prop, _angle);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
