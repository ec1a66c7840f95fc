/*
 * Runs the forced tutorial overlay and a lighter optional pointer. setTeach starts a step: it
 * stores the highlight rectangle in fields and in _Teach.TeachInfo, places the pointer at its
 * centre, and slides the shared teachani component down from y -100. While teaching is set, Paint
 * darkens the screen except that rectangle. teachOver and teachOverLater mark the step done when
 * TeachInfo flags it as one-time, save it, slide the animation back up, and clear teaching in the
 * tween callback. The setUnCompelTeach variants show only the pointer and a fainter shadow around
 * a box or point, and are ignored while a forced step runs. The components they share are static
 * fields of _Teach.
 */
package sc.game.pet.teach;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.XBox;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class Teach {
	/**
	 * teaching marks a forced step; teachAni stays true while a slide tween runs; teachlater hides
	 * the forced overlay during the delayed finish.
	 */
	public boolean teaching;
	public boolean teachAni;
	public boolean teachlater;
	public boolean uncompelteach;
	public boolean uncompelteachrect;
	public XBox control_box;
	/**
	 * Refers to the same array as SaveData.teach, so setting an entry here changes the data that
	 * setDB saves.
	 */
	public boolean[] teachFlag;
	public int teachIndex;
	public int teachState;
	public float teachx;
	public float teachy;
	/**
	 * ax,ay and _ax,_ay are opposite corners of the rectangle left unshaded by drawShadow.
	 */
	public float ax;
	public float ay;
	public float _ax;
	public float _ay;
	private Component	teach_notice;
	private int collectFruitAniIndex;
	private int collectFruitAniAction;
	
	/**
	 * Shared components are built only once; the hand pointer is a child of teachpoint, so
	 * painting teachpoint draws both.
	 */
	public Teach(){
		teachFlag = SaveData.teach;
		if( _Teach.teachani == null ){
			_Teach.teachani = new Component(null);
			_Teach.teachani.setTexture(new AnimationTexture("teach", 0));
		}
		if( _Teach.teachpoint == null ){
			_Teach.teachpoint = new Component(null);
			_Teach.teachpoint.setTexture(new SpineTexture("22"));
			((SpineTexture)_Teach.teachpoint.texture).setAction(0, true);
		}
		if( _Teach.teachpoint_shou == null ){
			_Teach.teachpoint_shou = new Component(null);
			_Teach.teachpoint_shou.setTexture(new SpineTexture("22"));
			((SpineTexture)_Teach.teachpoint_shou.texture).setAction(1, true);
			_Teach.teachpoint.addDisplayable(_Teach.teachpoint_shou);
		}
		_Teach.useBrushActionID = -1;
	}
	public void setTeach( int index, float x, float y, float _x, float _y, boolean handicon, float teach_x, float teach_y ){
		// Clears any optional pointer before teaching becomes true, because setUnCompelTeach
		// returns early once teaching is set.
		setUnCompelTeach(false, false, null);
		this.teachIndex = index;
		teachState = 0;
		teaching = true;
		this.teachAni = true;
		ax = x;
		ay = y;
		_ax = _x;
		_ay = _y;
		teachx = teach_x;
		teachy = teach_y;

		_Teach.TeachInfo[index][_Teach.TEACH_POSITION+0] = (int)x;
		_Teach.TeachInfo[index][_Teach.TEACH_POSITION+1] = (int)y;
		_Teach.TeachInfo[index][_Teach.TEACH_POSITION+2] = (int)_x;
		_Teach.TeachInfo[index][_Teach.TEACH_POSITION+3] = (int)_y;
		// The pointer moves only when both axes differ: (100,200)-(300,400) puts it at (200,300),
		// or at (270,300) for COLLECT_COINS2. Otherwise it keeps its previous position and
		// visibility.
		if( x != _x && y != _y ){
			_Teach.teachpoint.setValid(true);
			if(this.teachIndex==_Teach.TEACH_INDEX_COLLECT_COINS2)
			{
				_Teach.teachpoint.setPosition( x + (_x-x)/2 + 70, y + (_y-y)/2 );
			}
			else
			{
				_Teach.teachpoint.setPosition( x + (_x-x)/2, y + (_y-y)/2);
			}
		}
		if( handicon )_Teach.teachpoint_shou.setValid(true);
		else _Teach.teachpoint_shou.setValid(false);
		
		// TEA_BOX keeps the current animation; any other index uses TeachInfo's action and falls
		// back to action 0 if setting it throws.
		try{
			if(this.teachIndex!=_Teach.TEACH_INDEX_TEA_BOX)
			{
				((AnimationTexture)_Teach.teachani.texture).setAction( (short)_Teach.TeachInfo[index][_Teach.TEACH_ANI_ID] );
			}
				
		}catch( Exception e){
			if(this.teachIndex!=_Teach.TEACH_INDEX_TEA_BOX)
			{
				((AnimationTexture)_Teach.teachani.texture).setAction( (short)0 );
			}
		}  
		// The 40×40 animation starts centred above the screen and slides to teach_y in 0.3 s;
		// teachAni clears when the slide ends.
		_Teach.teachani.setWidthHeight(40, 40);
		_Teach.teachani.setPosition( HlgeConfig.CONF_SCREEN_WIDTH/2 - 20, -100);
		TranslateSkill.addListener( _Teach.teachani, _Teach.teachani.x, teach_y, 0.3f ).setCallback( new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				teachAni = false;
			}
		} );
		
		if( index == _Teach.TEACH_INDEX_FIRST ){
			// The alpha tween on a throwaway component serves only as a timer, so the start sound
			// plays when it ends.
			AlphaSkill.addListener( new Component(null), 1.0f, 1.8f ).setCallback( new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					SoundManager.playSound(LauncherListener.EFF_START_MAP, false);
				}
			} );
		}else if( index == _Teach.TEACH_INDEX_DES_BOX ){
			SoundManager.playSound(LauncherListener.EFF_TEACH_DES_BOX, false);
		}else if( index == _Teach.TEACH_INDEX_COL_PET ){
			SoundManager.playSound(LauncherListener.EFF_TEACH_COLLECT_FRUIT, false);
		}else if( index == _Teach.TEACH_INDEX_REMINE_BOX ){
			SoundManager.playSound(LauncherListener.EFF_REMIND_BOX, false);
		}else if( index == _Teach.TEACH_INDEX_COLLECT_FRUIT ){
			// The notice is created once and reused, with a new texture set on each call.
			if( teach_notice == null ){
				teach_notice = new Component(null);
			}
			teach_notice.setTexture(new SpineTexture("7"));
		}
	}
	/**
	 * Changes the rectangle within the current step, stores index in teachState, and writes
	 * TeachInfo under the current teachIndex. The pointer is always centred, but its visibility
	 * changes only when both axes differ.
	 */
	public void setTeachRect( int index, float x, float y, float _x, float _y, boolean handicon ){
		this.teachState = index;
		teaching = true;
		ax = x;
		ay = y;
		_ax = _x;
		_ay = _y;
		_Teach.teachpoint.setPosition( x + (_x-x)/2, y + (_y-y)/2);
		
		_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+0] = (int)x;
		_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+1] = (int)y;
		_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+2] = (int)_x;
		_Teach.TeachInfo[teachIndex][_Teach.TEACH_POSITION+3] = (int)_y;
		if( x != _x && y != _y ){
			_Teach.teachpoint.setValid(true);
			_Teach.teachpoint.setPosition( x + (_x-x)/2, y + (_y-y)/2 );
		}
		
		if( handicon ) _Teach.teachpoint_shou.setValid(true);
		else _Teach.teachpoint_shou.setValid(false);
	}
	/**
	 * With a box, the unshaded rectangle is 76×64 around the box, and Paint keeps it following the
	 * box; false or a null box hides the pointer.
	 */
	public void setUnCompelTeach( boolean uncompel, boolean rect, XBox box ){
		if( teaching ) return;
		this.control_box = box;
		uncompelteach = uncompel;
		uncompelteachrect = rect;
		if( uncompelteach && control_box != null ){
			float x = box.nowX;
			float y = box.nowY;
			_Teach.teachpoint.setValid(true);
			_Teach.teachpoint.setPosition(x, y);
			_Teach.teachpoint_shou.setValid(true);
			ax = x-38;
			ay = y-32;
			_ax = x+38;
			_ay = y+32;
		}
		else _Teach.teachpoint.setValid(false);
	}
	public void setUnCompelTeach( boolean uncompel, boolean rect, float x, float y ){
		if( teaching ) return;
		// Clearing control_box keeps Paint from moving this fixed pointer.
		control_box = null;
		uncompelteach = uncompel;
		uncompelteachrect = rect;
		if( uncompelteach ){
			_Teach.teachpoint.setValid(true);
			_Teach.teachpoint.setPosition(x, y);
			_Teach.teachpoint_shou.setValid(true);
			ax = x-38;
			ay = y-32;
			_ax = x+38;
			_ay = y+32;
		}
		else _Teach.teachpoint.setValid(false);
	}
	/**
	 * Moves an active optional pointer and its rectangle; does nothing when optional mode is off.
	 */
	public void setUnCompelTeach( float x, float y ){
		if( !uncompelteach ) return;
		_Teach.teachpoint.setPosition(x, y);
		ax = x-38;
		ay = y-32;
		_ax = x+38;
		_ay = y+32;
	}
	public boolean getTeachOver(int index){
		return teachFlag[index];
	}
	public int getTeachIndex(){
		return teachIndex;
	}
	/**
	 * Marks the step without touching teaching; the save runs even when the flag is not one-time.
	 */
	public void setTeachOver(int index){
		if( _Teach.TeachInfo[index][_Teach.TEACH_ONCE] == 1 ) teachFlag[index] = true;
		SaveData.setDB("teach"); LocalDB.serialize();
		if( teach_notice != null ) teach_notice.setValid(false);
	}
	public void teachOver( boolean animation, final TweenCallback callback ){
		if( _Teach.TeachInfo[teachIndex][_Teach.TEACH_ONCE] == 1 ) teachFlag[teachIndex] = true;
		SaveData.setDB("teach"); LocalDB.serialize();
		_Teach.teachpoint.setValid(false);
		if( teach_notice != null ) teach_notice.setValid(false);
		
		// Without animation the step ends at once and callback is not invoked.
		if( !animation ){
			teaching = false;
			teachAni = false;
			return;
		}
		teachAni = true;
		TranslateSkill.addListener( _Teach.teachani, _Teach.teachani.x, -100, 0.3f ).setCallback( new TweenCallback() {
			public void onEvent(int type, BaseTween<?> source) {
				teaching = false;
				teachAni = false;
				if( callback != null ) callback.onEvent(0, null);
			}
		} );
	}
	/**
	 * Like teachOver, but after the slide-out a translate tween on a throwaway component lasting
	 * delayTime acts as a timer; teachlater keeps the forced overlay hidden until it ends.
	 */
	public void teachOverLater( final float delayTime, boolean animation, final TweenCallback callback ){
		if( _Teach.TeachInfo[teachIndex][_Teach.TEACH_ONCE] == 1 ) teachFlag[teachIndex] = true;
		SaveData.setDB("teach"); LocalDB.serialize();
		_Teach.teachpoint.setValid(false);
		if( teach_notice != null ) teach_notice.setValid(false);
		
		if( !animation ){
			teaching = false;
			teachAni = false;
			return;
		}
		teachlater = true;
		teachAni = true;
		TranslateSkill.addListener( _Teach.teachani, _Teach.teachani.x, -100, 0.3f ).setCallback( new TweenCallback() {
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener( new Component(null), 0, 0, delayTime ).setCallback( new TweenCallback() {
					public void onEvent(int type, BaseTween<?> source) {
						teachlater = false; 
						teaching = false;
						teachAni = false;
						if( callback != null ) callback.onEvent(0, null);
					}
				} );
			}
		} );
	}	
	public void Paint(SpriteBatch batch) {
		if( _Teach.teachpoint == null || _Teach.teachani == null ) return;
		
		// Optional mode takes precedence: the rectangle is recomputed each frame from the box,
		// shading is 0.3 against 0.7 for forced steps, and nothing forced is drawn.
		if( uncompelteach ){
			if( control_box != null ){
				float x = control_box.nowX;
				float y = control_box.nowY;
				ax = control_box.nowX-38;
				ay = control_box.nowY-32;
				_ax = control_box.nowX+38;
				_ay = control_box.nowY+32;
				_Teach.teachpoint.setPosition(x, y);
			}
			if( uncompelteachrect ) Tools.drawShadow( 0, 0, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT, ax, ay, _ax, _ay, 0.3f, 2 );
			if( _Teach.teachpoint.isValid() ) _Teach.teachpoint.paint(batch, _Teach.teachpoint.x, _Teach.teachpoint.y);
			return;
		}
		if( teaching && !teachlater ){
			Tools.drawShadow( 0, 0, HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT, ax, ay, _ax, _ay, 0.7f, 20 );
			// These indexes, and USE_BRUSH once its state leaves 0, show no teachani animation;
			// every other step draws it.
			if( ( teachIndex == _Teach.TEACH_INDEX_USE_BRUSH && teachState != 0 ) || teachIndex == _Teach.TEACH_INDEX_TEA_BOX
				|| teachIndex == _Teach.TEACH_INDEX_STAR || teachIndex == _Teach.TEACH_INDEX_COLLECT_COINS4 || teachIndex == _Teach.TEACH_INDEX_COLLECT_COINS5 ){
			}else _Teach.teachani.paint(batch);
			if( _Teach.teachpoint.isValid() ) _Teach.teachpoint.paint(batch);
		}
	}
	public void setTeachCollectFruit(int index) {
	}
	/**
	 * Needs teach_notice to be set. Index 0 slides the notice from (358,684) to (358,1074) in 1 s;
	 * index 1 waits for action+9 to finish and then slides it to (346,118) in 1.5 s. Index -1
	 * means a tween is running.
	 */
	private void logicTeachCollectFruit() {
		if( collectFruitAniIndex == 0 ){
			collectFruitAniIndex = -1;
			((SpineTexture)teach_notice.texture).setAction(collectFruitAniAction+0, true);
			teach_notice.setPosition(358, 684);
			teach_notice.setScale(0.8f, 1.0f);
			teach_notice.setAlpha(0.5f);
			TranslateSkill.addListener( teach_notice, 358, 1074, 1.0f ).setCallback( new TweenCallback() {
				public void onEvent(int type, BaseTween<?> source) {
					teach_notice.setScale(1.0f, 1.0f);
					collectFruitAniIndex = 1;
					((SpineTexture)teach_notice.texture).setAction(collectFruitAniAction+9, false);
				}
			} );
		}else if( collectFruitAniIndex == 1 ){
			if( ((SpineTexture)teach_notice.texture).isPlayOver() ){
				collectFruitAniIndex = -1;
				TranslateSkill.addListener( teach_notice, 346, 118, 1.5f ).setCallback( new TweenCallback() {
					public void onEvent(int type, BaseTween<?> source) {
						teach_notice.setScale(1.0f, 1.0f);
						collectFruitAniIndex = 0;
						teachAni = false;
					}
				} );
			}
		}
	}
	/**
	 * Releases only the notice; the shared _Teach components and teachFlag remain.
	 */
	public void dispose(){
		teaching = false;
		teachAni = false;
		if( teach_notice != null ){
			teach_notice.dispose();
			teach_notice = null;
		}
	}
}
