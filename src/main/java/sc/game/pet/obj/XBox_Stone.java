/*
 * A board piece drawn with a 24-frame liti_ui animation: each Paint first advances movement and
 * the destroy step, then draws at nowX/nowY unless the base _Paint declines. Once destroystart
 * reports true, the piece is marked destroyover, spawns a particle effect and possibly a drop-box
 * animation, and adds score.
 */
package sc.game.pet.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.particle.ParticleManagerPool;

public class XBox_Stone extends XBox{
	
	public XBox_Stone() {
		super(null);
	}
	
	/**
	 * The base init runs first, then the texture is replaced by a fresh animation whose play mode
	 * uses the current dirtetion.
	 */
	public void init(int type,int actionId,int type_type,Component component) 
	{
		super.init(type, actionId, type_type,component);
		this.type_type = type_type;
		setTexture(new AnimationTexture("liti_ui",24));
		((AnimationTexture)texture).setPlayMode((byte)4,(short)dirtetion);
	}
	
	@Override
	public void Paint(SpriteBatch g,int rotate) {
		// Logic runs before the _Paint check, so movement and destruction keep advancing even on
		// frames that draw nothing.
		logic();
		if (_Paint(g,rotate) == false) {
			return;
		}
		paint(g,nowX,nowY);
	}

	/**
	 * 更新当前格子的类型
	 */

	public void setType_Type(int type,int type_type)
	{
		setType(type);
		this.type_type=type_type;
		setTexture(new AnimationTexture("liti_ui",24));
		((AnimationTexture)texture).setPlayMode((byte)4,(short)dirtetion);
	}
	
	private void logic()
	{
		if (ismove) {
			moved();
		}
		logic_destroy();
	}
	
	private boolean beboomed;
    private float boom_angle;
	
	
	private void logic_destroy()
	{
		if (!destroystart()) {
			return;
		}
		destroyover = true;
		setDisParticle(beboomed, boom_angle);
		if (destroyover==true) {addScore();
		}
	
	}
	
	public void setDestroy(boolean beboomed,int time,boolean particle,float angle)
	{
		super.setDestroy(beboomed, time, particle, angle);
	}

	private void setDisParticle(boolean beboomed, float angle)
	{
		bubbleFly(nowX,nowY,actionId);
		if(beboomed)
		ScriptLib.gameplay.gamemanager.dropBoxAni.addDropBox(nowX, nowY, actionId, dirtetion, angle,this.type_type);
	}
	
	private void bubbleFly(float x,float y,int type)
	{
		for(int i=0;i<1;i++){
			ParticleManagerPool.addParticle(ParticleManagerPool.getName(this.type, false), x, y, false, false);
		}
	}

	public void dispose() {
		super.dispose();
	}

	
}
