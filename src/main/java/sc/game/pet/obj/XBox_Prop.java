/*
 * Draws a prop tile from Spine skeleton "21" and lets propType choose both its action and how it
 * is destroyed. Types 3, 4 and 5 finish at once, type 6 switches to skeleton "31" and waits for
 * its opening animation, and any other type explodes on a frame timer. A lock draws a xin_qizi
 * cage, which breaks when the cell at point.x + 1 holds a stone or a type_type 8 box, or lies past
 * boxArray.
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

public class XBox_Prop extends XBox {
	private int boomdestroytime;
	private int propType;
	public XBox_Prop() {			
		super(null);
	}
	
	@Override
	public void init(int y, int x, int type, Component component) {
		super.init(y, x, type, component);
		this.type_type = type;
		setTexture(new SpineTexture("21"));
	}	
	
	@Override
	public void Paint(SpriteBatch g, int mapx) {
		logic();
		if(!_Paint(g, mapx)) { return; }
		float x = nowX;
		float y = nowY;
		paint(g, x, y);
		PaintLock(g, x, y);
		PaintRemind(g, x, y);
	}
	
	@Override
	public void setType_Type(int _type, int _type_type) {
		setType(_type);
		type_type = _type_type;
		setTexture(new SpineTexture("21"));
	}
	
	@Override
	public void setLockType(int type) {
		lockType = type;
		if(type == 0) {
			// For propType 2, unlocking restores action 31, while locking uses action 34.
			if(propType == 2) {
				((SpineTexture)texture).setAction(31, true);
			}
			return;
		}
		if(comp_cage == null) {
			comp_cage = new Component(null);
		}
		comp_cage.setTexture(new AnimationTexture("xin_qizi", 3));
		((AnimationTexture)comp_cage.texture).setPlayMode((byte) 4, (short)dirtetion);
		if(propType == 2) {
			((SpineTexture)texture).setAction(34, true);
		}
	}
	
	@Override
	public void setCageDestroy() {
		if (!ScriptLib.gameplay.gamemanager.sound_cage) {
			ScriptLib.gameplay.gamemanager.sound_cage = true;
			SoundManager.playSound(LauncherListener.EFF_CAGE_DES, false);
		}
		ScriptLib.gameplay.updateDestroyCage(1);
		if(type_type == 3) {
			ParticleManagerPool.addParticle("sui_ice", nowX, nowY, false, false);
		} else {
			ParticleManagerPool.addParticle("tiewang", nowX, nowY, false, false);
		}
		setLockType(0);
	}
	
	public void setPropType(int _propType) {
		propType = _propType;
		if(propType == 4) {
			// This changes the type field itself, not only the action index, which keeps the
			// actions within 26–30.
			if(type > 4) {
				type = 4;
			}
			((SpineTexture)texture).setAction(26 + type, true);
		} else if(propType == 2) {
			if(lockType != 0) {
				((SpineTexture)texture).setAction(34, true);
			} else {
				((SpineTexture)texture).setAction(31, true);
			}
		} else if(propType == 3) {
			((SpineTexture)texture).setAction(32, true);
		} else if(propType == 5) {
			((SpineTexture)texture).setAction(33, true);
		} else if(propType == 6) {
			setTexture(new SpineTexture("31"));
			((SpineTexture)texture).setAction(0, true);
		}
	}
	
	public int getPropType() {
		return propType;
	}
	
	/** 检测是否需要破裂*/
	private void checkClassBreak() {
		if(lockType == 0 || ismove || destroy || ScriptLib.gameplay.inAni) { return; }
		Map map = ScriptLib.gameplay.gamemanager.checkMap(point.y, point.x + 1);
		
		// Example: with mapObestIndex 3, drawMap length 9 and boxArray length 20, an x+1 of 12–19
		// returns here, while 20 goes on and breaks the cage.
		if(point.x + 1 >= ScriptLib.gameplay.gamemanager.mapObestIndex + ScriptLib.gameplay.gamemanager.drawMap.length &&  point.x + 1 < ScriptLib.gameplay.gamemanager.boxArray.length) { return; }
		XBox box = ScriptLib.gameplay.gamemanager.checkExist(point.x + 1, point.y);
		if(box != null && !ScriptLib.gameplay.gamemanager.isInDrawMap(point.x + 1, point.y)) { return; }
		
		if(map != null && map.stone) {
			setCageDestroy();
		} else if(box != null && box.getType_Type() == 8 || point.x + 1 >= ScriptLib.gameplay.gamemanager.boxArray.length) {
			setCageDestroy();
			SoundManager.playSound(LauncherListener.EFF_CLASS_BREAK, false);
		}
	}
	private void logic() {
		if(ismove) {
			moved();
		}
		checkClassBreak();
		logic_destroy();
	}
	
	private void logic_destroy() {
		if(!destroystart()) { return; }
		if(propType == 4 || propType == 3 || propType == 5) {
			destroyover = true;
		} else if(propType == 6) {
			if(((SpineTexture)texture).isPlayOver()) {
				destroyover = true;
			}
		} else {
			// Counts frames since destruction began: the boom and the shared bomb sound start on
			// frame 3, and removal finishes after frame 30.
			boomdestroytime++;
			if(boomdestroytime == 3) {
				ScriptLib.gameplay.gamemanager.addBoom(nowX, nowY);
			}
			if(boomdestroytime == 3 && !ScriptLib.gameplay.gamemanager.sound_clear) {
				ScriptLib.gameplay.gamemanager.sound_clear = true;
				SoundManager.playSound(LauncherListener.EFF_LV_BOMB, false);
			}
			if(boomdestroytime > 30) {
				destroyover = true;
			}
		}
		
		if(destroyover) {
			addScore();//添加分数效果
		}
	}
	
	@Override
	public void setDestroy(boolean _destroy, int _new_Score, boolean legendary, float _gravity) {
		super.setDestroy(_destroy, _new_Score, legendary, _gravity);
		// propType 6 plays its opening action once, and logic_destroy waits for it to finish.
		if(propType == 6) {
			((SpineTexture)texture).setAction(1, false);
			SoundManager.playSound(LauncherListener.EFF_KEY_OPEN, false);
		}
	}
	
	@Override
	public void addScore() {
		super.addScore();
		if(propType == 2) {
			ScriptLib.gameplay.gamemanager.scoreManager.addAni(300, nowX, nowY);
			ScriptLib.gameplay.addScore(300, false);
		}
		
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}
}
