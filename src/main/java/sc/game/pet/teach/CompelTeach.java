/*
 * Drives optional level hints through one shared instance: while no hint is active, each Paint
 * call counts a frame, and after 300 frames the level checks run in order until one starts a hint.
 * setLevelUnCompelTeach records the hint index and step and fills teachPoint with the boxes to
 * highlight, taken either from a given box or from the teachPoints coordinate table. Paint draws a
 * looping light, with a pointer attached to it, over the first highlighted box.
 * touchLevelUnCompelTeach reports whether a touch lands near any highlighted box. Level id and
 * board queries come from the shared ScriptLib.gameplay state.
 */
package sc.game.pet.teach;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.obj.XBox;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.Tools;

public class CompelTeach {
	/**
	 * Hint identifiers kept in levelUnCompelTeachIndex; the first four also select rows of
	 * teachPoints.
	 */
	public static final int	TEACH_INDEX_LEVEL1 = 0;
	public static final int TEACH_INDEX_LEVEL4 = 1;
	public static final int TEACH_INDEX_LEVEL4_QIQIU = 2;
	public static final int TEACH_INDEX_LEVEL_1_10 = 3;
	public static final int TEACH_INDEX_LEVEL17_KEY = 4;
	public boolean levelUnCompelTeach;
	public int levelUnCompelTeachIndex;
	public int levelUnCompelTeachStep;
	private ArrayList<XBox> teachPoint;
	/**
	 * Frames counted by logicLevelUnCompelTeach while no hint is active; reset to 0 whenever a
	 * hint is switched off.
	 */
	private int teachDelayTime;
	public static CompelTeach compelTeach;
	/**
	 * Created on first call; disposs drops it, so the next call builds new components.
	 */
	public static CompelTeach getInstance() {
		if( compelTeach == null ) compelTeach = new CompelTeach();		
		return compelTeach;
	}
	public static void disposs(){
		if( compelTeach != null){
			compelTeach.dispose();
			compelTeach = null;
		}
	}	
	private Component	teach_light;
	private Component	teach_point;
	
	/**
	 * Per hint index, per step, a flat list of grid coordinate pairs for checkExist; level 4 step
	 * 0 gives (4,1),(4,0),(5,0),(5,1),(5,2). Level 4 has four steps, so that hint ends once its
	 * step reaches 4.
	 */
	private static int[][][] teachPoints = {
		//* LEVEL 1 TEACH
		{},
		//* LEVEL 4 TEACH
		{ {4,1,4,0,5,0,5,1,5,2},{5,3,4,3,5,2,5,4},{5,5,4,5,5,4,5,6},{5,7,4,7,4,8,5,6,5,8} },
		//* LEVEL 4 QIQIU TEACH
		{},
		//* LEVEL 1-10 TEACH
		{},
	};
	public CompelTeach(){
		if( teach_light == null ){
			teach_light = new Component(null);
			teach_light.setTexture(new SpineTexture("22"));
			((SpineTexture)teach_light.texture).setAction(0, true);
		}
		if( teach_point == null ){
			teach_point = new Component(null);
			teach_point.setTexture(new SpineTexture("22"));
			((SpineTexture)teach_point.texture).setAction(1, true);
			// The pointer is a child of the light, so painting the light draws both.
			teach_light.addDisplayable(teach_point);
		}
		if( teachPoint == null ){
			teachPoint = new ArrayList<XBox>();
		}
	}
	public void setLevelUnCompelTeach( boolean uncompelTeach, int index, int step, XBox box ){
		levelUnCompelTeachIndex = index;
		// Cleared first so boxes from the previous step stop being highlighted or touchable.
		if( teachPoint.size() > 0 ) teachPoint.clear();
		
		this.levelUnCompelTeach = uncompelTeach;
		levelUnCompelTeachStep = step;
		if( !uncompelTeach ){
			this.teachDelayTime = 0;
			return;
		}
		
		// A finished hint turns off the special box remind and calls itself with false, which also
		// resets the delay counter so detection restarts 300 frames later.
		if( getTeachOver() ){
			ScriptLib.gameplay.gamemanager.setBoxRemind_Special(false);
			setLevelUnCompelTeach( false, 0, 0, null );
			return;
		}
		
		if( uncompelTeach ){
			if( levelUnCompelTeachIndex ==	this.TEACH_INDEX_LEVEL4_QIQIU){
				// Odd QIQIU steps leave teachPoint empty, so Paint and touch ignore them; even
				// steps always target the current getProp(-1) box.
				if( levelUnCompelTeachStep % 2 == 1 ) return;
				box = ScriptLib.gameplay.gamemanager.getProp(-1);
			}
			// A supplied box is highlighted alone with no remind call; otherwise the step's row in
			// teachPoints is looked up.
			if( box != null ) teachPoint.add( box );
			else getTeachPoint();
		}
	}
	/**
	 * Single-step hints end once the step passes 0, LEVEL4 ends after its last table row, and
	 * QIQIU ends when getProp(-1) finds nothing; any other index never ends here.
	 */
	private boolean getTeachOver(){
		if( levelUnCompelTeachIndex == TEACH_INDEX_LEVEL1
		 || levelUnCompelTeachIndex == TEACH_INDEX_LEVEL_1_10 
		 || levelUnCompelTeachIndex == TEACH_INDEX_LEVEL17_KEY){
			return levelUnCompelTeachStep > 0;
		}else if( levelUnCompelTeachIndex == TEACH_INDEX_LEVEL4 ){
			return levelUnCompelTeachStep >= teachPoints[levelUnCompelTeachIndex].length;
		}else if( levelUnCompelTeachIndex == TEACH_INDEX_LEVEL4_QIQIU ){
			return ScriptLib.gameplay.gamemanager.getProp(-1) == null;
		}
		return false;
	}
	private void getTeachPoint() {
		int[] points = teachPoints[levelUnCompelTeachIndex][levelUnCompelTeachStep];
		for( int i = 0; i < points.length; i+=2 ){
			XBox box = ScriptLib.gameplay.gamemanager.checkExist( points[i], points[i+1] );
			if( box != null ) teachPoint.add( box );
		}
		// Boxes not found are skipped, and the special remind is only set when at least two of the
		// listed cells exist.
		if( teachPoint.size() >= 2 ) ScriptLib.gameplay.gamemanager.setBoxRemindSpeical( teachPoint, true );
	}
	public boolean beTeach(){
		return levelUnCompelTeach;
	}
	public void Paint(SpriteBatch batch) {
		// Hint detection runs from Paint, so hints only start while this is called every frame.
		logicLevelUnCompelTeach();
		if( !levelUnCompelTeach ) return;
		
		if( levelUnCompelTeachIndex == TEACH_INDEX_LEVEL4_QIQIU && levelUnCompelTeachStep%2 == 1 ) return;
		if( teachPoint.isEmpty() ) return;
		XBox box = teachPoint.get(0);
		if( box != null ){
			float x = box.nowX;
			float y = box.nowY;
			teach_light.setPosition( x, y );
		}		
		teach_light.paint(batch);
	}
	private void logicLevelUnCompelTeach() {
		if( levelUnCompelTeach ) return; 
		this.teachDelayTime++;
		// 300 frames must pass; after that every frame without a hint retries the checks, in order
		// level 1, level 4, levels up to 10, then level 17.
		if( this.teachDelayTime < 300 ) return;
		if( checkLevel1CompelTeach() ) return;
		else if( checkLevel4CompelTeach() ) return;
		else if( this.checkLevel_1_10CompelTeach() ) return;
		else if( this.checkLevel17_Key() ) return;
	}
	/**
	 * Returns true for level 1 whenever the list is non-null, even with one entry; in that case no
	 * hint starts, the later checks are skipped, and it retries on the next frame.
	 */
	private boolean checkLevel1CompelTeach() {
		if( ScriptLib.gameplay.level.id != 1 ) return false;		
		ArrayList<XBox>	teachPoint = ScriptLib.gameplay.gamemanager.checkPetDownDes();
		if( teachPoint == null ) return false;
		if( teachPoint.size() > 1 ){
			// Highlights the box at the first entry's grid point and sends the whole list to the
			// remind call.
			setLevelUnCompelTeach( true, TEACH_INDEX_LEVEL1, 0, ScriptLib.gameplay.gamemanager.checkExist(teachPoint.get(0).point.x, teachPoint.get(0).point.y) );
			ScriptLib.gameplay.gamemanager.setBoxRemindSpeical( teachPoint, true );
		}
		return true;		
	}
	private boolean checkLevel4CompelTeach() {
		if( ScriptLib.gameplay.level.id != 4 ) return false;
		XBox box = ScriptLib.gameplay.gamemanager.getProp(-1);
		if( box == null ) return false;
		setLevelUnCompelTeach( true, TEACH_INDEX_LEVEL4_QIQIU, 0, box );		
		return true;
	}
	private boolean checkLevel_1_10CompelTeach() {
		if( ScriptLib.gameplay.level.id > 10 ) return false;
		XBox box = ScriptLib.gameplay.gamemanager.getProp(-1);
		if( box == null ) return false;
		setLevelUnCompelTeach( true, TEACH_INDEX_LEVEL_1_10, 0, box );
		return true;
	}
	private boolean checkLevel17_Key(){
		if(ScriptLib.gameplay.level.id!=17){
			return false;
		}
		XBox box = ScriptLib.gameplay.gamemanager.getProp(6);
		if( box == null ) return false;
		setLevelUnCompelTeach(true,TEACH_INDEX_LEVEL17_KEY,0,box);
		return true;
	}
	public boolean touchLevelUnCompelTeach(float x, float y) {
		if( !levelUnCompelTeach ) return false;		
		if( touchRectTeachPoint( x, y ) ) return true;
		return false;
	}
	private boolean touchRectTeachPoint(float x, float y) {
		for( int i = teachPoint.size()-1; i >= 0; i-- ){
			XBox box = teachPoint.get(i);
			if( box == null ) continue;
			float radiusX = box.nowX;
			float radiusY = box.nowY;
			// Hit area is 76×64 around the box's current position; a box at (100,200) accepts
			// touches from (62,168) to (138,232).
			if( Tools.isPointInRect( x, y, radiusX-38.0f, radiusY-32.0f, radiusX+38.0f, radiusY+32.0f ) ) return true;
		}
		return false;
	}
	/**
	 * Releases only the two components; teachPoint keeps its contents.
	 */
	public void dispose() {
		if( teach_point != null ){
			teach_point.dispose();
			teach_point = null;
		}
		if( teach_light != null ){
			teach_light.dispose();
			teach_light = null;
		}
	}
}
