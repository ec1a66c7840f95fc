/*
 * Shows a rank-up screen. recvParams takes the new rank and fills the number and head labels. It
 * then starts the tier's intro Spine action and plays a sound for the tier. Each paint frame calls
 * logic_initani, which waits for the intro to end and then switches to the tier's looping action,
 * reveals the head and button, and turns on input. After that, the back key (pointEvent(1)) closes
 * the form and clears ScriptLib.uprank. recvParams must run before paint, because paint casts the
 * form's texture to the SpineTexture set in initAni.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class UpRank extends Form{
	/**
	 * Set once the intro action has finished, so logic_initani does its switch only once.
	 */
	private boolean initaniover;
	private Component label_word,label_num,label_head;
	private int rankIndex;
	/**
	 * Stays false until the intro ends, so input during the intro is ignored.
	 */
	private boolean couldPoint;
	private int pointCode=-1;
	
	String[] grade={"无","小学生","初中生","高中生","大学生",
			"研究生","博士生","博士后","教授","院士"};
	public UpRank(Component owner) {
		super(owner);
	}
	public void recvParams(Object... obj) {
		// The argument is parsed through its string form, so an Integer or a numeric String both
		// work. With no arguments rankIndex stays 0.
		if (obj.length>0)
		rankIndex=Integer.parseInt(String.valueOf(obj[0]));
		// initComp fills label_head, which logic_initani later reveals, so it must run before the
		// first paint.
		initComp();
		initAni();
		init();
		// The sound is picked by tens: rank 37 is below 40, so EFF_RANK_4 plays. Rank 90 and above
		// share EFF_RANK_10.
		if (rankIndex<10) {
			SoundManager.playSound(LauncherListener.EFF_RANK_1, false);
		}else if (rankIndex<20) {
			SoundManager.playSound(LauncherListener.EFF_RANK_2, false);
		} else if (rankIndex<30) {
			SoundManager.playSound(LauncherListener.EFF_RANK_3, false);
		}else if (rankIndex<40) {
			SoundManager.playSound(LauncherListener.EFF_RANK_4, false);
		}else if (rankIndex<50) {
			SoundManager.playSound(LauncherListener.EFF_RANK_5, false);
		}else if (rankIndex<60) {
			SoundManager.playSound(LauncherListener.EFF_RANK_6, false);
		}else if (rankIndex<70) {
			SoundManager.playSound(LauncherListener.EFF_RANK_7, false);
		}else if (rankIndex<80) {
			SoundManager.playSound(LauncherListener.EFF_RANK_8, false);
		}else if (rankIndex<90) {
			SoundManager.playSound(LauncherListener.EFF_RANK_9, false);
		}else {
			SoundManager.playSound(LauncherListener.EFF_RANK_10, false);
		}
		
	}
	public void initComp() {
		this.label_word=findByName("label_word");
		this.label_num=findByName("label_num");
		// label_num gets a digit-image text texture, so setText below draws rankIndex with those
		// glyphs.
		this.label_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("animation_ui", 11, "right")));
		((TextTexture)this.label_num.texture).setText(rankIndex+"");
		this.label_head=findByName("label_head");
		((AnimationTexture)this.label_head.texture).setPlayMode((byte)4, (short)PersonalData.headAction);
		this.label_head.setScale(1.35f, 1.35f);
		// The head and button stay hidden until the intro action is over.
		this.label_head.setValid(false);
		findByName("btn0").setValid(false);
	}
		
	public void init(){
		
	}
	
	public void initAni(){
		couldPoint=false;
		initaniover=false;
		this.setTexture(new SpineTexture("25"));
		// Spine actions start at 32, two per rank tier; tiers above 9 use the last one
		int action=rankIndex/10;
		if (action>=10) action=9;
		((SpineTexture)texture).setAction(32+action*2, false);
	}
	
	
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			pointEvent(1);
		}
		return false;
	}
	
	public void pointEvent(int pointcode){
		// Input is taken only after the intro (couldPoint) and when no event is pending. pointCode
		// is reset afterwards, so only code 1 has an effect and later events still pass.
		if (this.pointCode == -1 && couldPoint) {
			this.pointCode = pointcode;
			if (this.pointCode == 1) {
				UIManager.closeForm(this.id);
				if (ScriptLib.uprank!=null) {
					ScriptLib.uprank=null;
				}
			}
			this.pointCode = -1;
		}
	}
	
	public void paint(SpriteBatch spriteBatch,final float parentalpha,final float changeAlpha){
		// logic_initani runs before drawing, so the switch to the loop action shows in the same
		// frame. The form's own texture is drawn with the blend function switched on and then off,
		// and its children are drawn after that.
		logic_initani();
		{HlgeLauncher.setSpriteBatchBlendFunction(true);super.paint(spriteBatch, parentalpha, changeAlpha,false);HlgeLauncher.setSpriteBatchBlendFunction(false);_paint_sons(spriteBatch, parentalpha, changeAlpha);}	
	}
	
	public void logic_initani(){
		if (initaniover) {
			return;
		}
		// Example: rank 25 gives tier 2, so the intro is action 36 and the loop here is 37.
		if (((SpineTexture)texture).isPlayOver()) {
			couldPoint=true;
			initaniover=true;
			int action=rankIndex/10;
			if (action>=10) action=9;
			((SpineTexture)texture).setAction(32+action*2+1, true);
			label_head.setValid(true);
			findByName("btn0").setValid(true);
			PublicAni.tweenBtn(findByName("btn0"), 0.5f);
		}
	}
	
	private void logic_pointEvent(){
		if (pointCode != -1 && couldPoint) {
			if (pointCode == 1 ) {
				UIManager.closeForm(this.id);
				if (ScriptLib.uprank!=null) {
					ScriptLib.uprank=null;
				}
			}
			this.pointCode = -1;
		}
	}

	@Override
	protected void initialize() {
	}

}
