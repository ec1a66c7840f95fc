/*
 * Borrows a ParticleEffect from ParticleCache by id, returns it there on dispose, and draws it
 * each frame with the frame's delta time. When the effect completes, draw notifies listeners of
 * event type 16 if the owner Component has that bit set, then restarts the effect, either forever
 * or for a limited loop count. Listener registration sets or clears bits in the owner's events
 * field.
 */
package sc.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import sc.lib.HlgeActivity;
import sc.lib.HlgeConfig;
import sc.lib.base.Component;
import sc.lib.base.HlgeEvent;
import sc.lib.base.HlgeEventHandler;

 public class HlgeParticle implements Disposable, HlgeEvent.IEventDispatcher, HlgeEvent.IEventListener {


    private ParticleEffect particleEffect;
    private int m_id;
    private byte mode; //2 plays a limited number of loops, otherwise repeats
    private short loops; //loop count for mode 2
    private Component owner;


	boolean isMove = false;

	/**
	 * If the cache has no effect for the id, the constructor returns early and draw then does
	 * nothing.
	 */
	public HlgeParticle(float x, float y, int id, byte mode, short loops, Component owner) {
		this.particleEffect = ParticleCache.GetHlgeParticle(id);
		if (particleEffect == null) {
			return;
		}
		m_id = id;
		this.mode = mode;
		this.loops = loops <= 0 ? 1 : loops;
		this.owner = owner;
		this.particleEffect.start();
		this.particleEffect.setPosition(x, y);
	}

	public void setXY(float x, float y) {

		this.particleEffect.setPosition(x, y);
	}

    public void setParticle(ParticleEffect m_particle) {
        this.particleEffect = m_particle;
    }


    public void setPlayMode(byte mode, short loops) {
        this.mode = mode;
        this.loops = loops <= 0 ? 1 : loops;
		particleEffect.reset();
	}

	public int getM_Id() {
		return m_id;
	}

	/**
	 * Unlike the constructor and setXY, this flips y against the screen height: with a height of
	 * 800, y 100 becomes 700.
	 */
	public void resetPosition(float x, float y) {
		particleEffect.reset();
        this.particleEffect.setPosition(x, HlgeConfig.CONF_SCREEN_HEIGHT - y);
    }

	@Override
	public void dispose() {
		ParticleCache.dispose(particleEffect, m_id);
		particleEffect = null;
		m_id = -1;
	}

	public void setMovePosition() {
		isMove = true;
	}

	public void draw(SpriteBatch batch, float x, float y) {
		if (particleEffect == null)
			return;

		// While the app is paused, the effect is rewound and event 16 is dispatched every frame,
		// without checking the owner's bits.
		if (!HlgeActivity.isResume) {
			if (particleEffect != null)
				particleEffect.reset();
			HlgeEventHandler.execute(this, 16);
			return;
		}
		if (particleEffect.isComplete()) {
			if ((owner.events & 16) != 0)
				HlgeEventHandler.execute(this, 16);
			// In mode 2 each completion uses up one loop. When the count reaches zero the effect
			// is not reset, so it stays complete and is never drawn again. With loops 3, it plays
			// three times.
			if (mode == 2) {
				loops--;
				if (loops > 0)
					if (particleEffect != null)
						particleEffect.reset();
			} else {
				if (particleEffect != null)
					particleEffect.reset();
			}
		} else {
			if (particleEffect != null && HlgeActivity.isResume) {
				particleEffect.draw(batch, Gdx.graphics.getDeltaTime());
			}
		}

	}

    @Override
    public void addEventListener(int type, HlgeEvent.IEventListener listener, Object... param) {
        if (owner != null) {
            if (listener == null) {
                owner.events &= ~type;
                HlgeEventHandler.rmEventListener(type, this, null);
            } else {
                owner.events |= type;
                HlgeEventHandler.addEventListener(type, this, listener);
            }
        }
    }

    @Override
    public boolean onRecvEvent(int eventId, HlgeEvent.IEventDispatcher dispatcher, Object... obj) {
        return true;
    }
}
