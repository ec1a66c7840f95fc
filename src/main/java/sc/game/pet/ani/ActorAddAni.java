/*
 * Plays the bonus-icon animation for the current player's character at level start. The icon first
 * plays a one-shot Spine action. When that action finishes, the icon moves to a target, and on
 * arrival it grants extra steps or extra time. The caller runs init, then initAni, then logic
 * every frame, and polls isOver. Whether the icon appears depends on actor id, level and level
 * settings; in a skipped case the sequence counts as over at once.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet._Constant;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.level_model.GamePlay;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.ScaleSkill;
import sc.lib.skill.TranslateSkill;

/**
 * 生命  气  延时  加成 动画
 */
public class ActorAddAni{
	
	private Component comp_actoradd;
	private boolean inani;
	private boolean inaniover;
	private boolean moveani;
	private boolean numani;
	private boolean numover;
	final float[][] formscalein = {
			{-2,-2,1,1,10},
			{1,1,0.98f,1.02f,5},
			{ 0.98f,1.02f,1,1,8},
	};
	
	private GamePlay gameplay;
	
	/**
	 * Both values are read once, when the instance is built. lv is later used as index lv-1 into
	 * _Constant.player_func, so it must be at least 1.
	 */
	int actor = ScriptLib.myplayer.getId();
	int lv = ScriptLib.myplayer.getPlayerPro(2);
	public ActorAddAni(GamePlay gameplay) {
		this.gameplay = gameplay;
		this.comp_actoradd = this.gameplay.findByName("actoradd");
		// Kept hidden until actorAddAppear decides the bonus applies.
		this.comp_actoradd.setValid(false);
		this.comp_actoradd.setTexture(new SpineTexture("23"));
	}
	public void init(){
		this.inani = false;
		this.inaniover = false;
		this.moveani = false;
		this.numani = false;
		this.numover = false;
	}
	public void initAni(){
		this.inani = true;
		actorAddAppear();
	}
	public boolean isOver(){
		return this.inaniover;
	}
	public void logic(SpriteBatch sp){
		// Does nothing before initAni. Once moveani is set, calls do nothing more, and the tween
		// callbacks finish the sequence.
		if(!this.inani)return;
		if(this.moveani==false) {
			// Waits for the non-looping appear action to end before starting the move. Setting
			// moveani stops the move from starting twice.
			if(((SpineTexture)this.comp_actoradd.texture).isPlayOver()){
				actoraddmove();
				this.moveani = true;
				return;
			}
		}
	}
	
	
	/**
	 * 加成图标出现
	 */
	private void actorAddAppear(){
		// Skip rules: actor 0 needs lv of at least 2, actor 1 needs gameMode 6, and actor 2 needs
		// beMoveLimit to be true. Any other actor value always shows the icon.
		if(this.actor==0&&this.lv<=1){
			this.inaniover = true;return;
		}
		if(this.actor==1&&this.gameplay.level.gameMode!=6){
			this.inaniover = true;return;
		}
		if(this.actor==2&&this.gameplay.level.beMoveLimit==false){
			this.inaniover = true;return;
		}
		this.comp_actoradd.setValid(true);
		// Action index: actor 0 uses lv-2 (lv 2 gives 0). Others use (actor-1)*5+4+lv-1, so actor
		// 2 at lv 3 gives 5+4+2=11, and actor 1 at lv 1 gives 4.
		if(this.actor==0)((SpineTexture)this.comp_actoradd.texture).setAction(this.lv-2,false);
		else ((SpineTexture)this.comp_actoradd.texture).setAction((this.actor-1)*5+4+this.lv-1,false);

	}
	
	/**
	 * 移向目标位置
	 */
	private void actoraddmove(){
		float x = this.comp_actoradd.x;
		float y = this.comp_actoradd.y;
		if(this.actor!=0){
			// Target is the centre of comp_step, offset by comp_game_nomal's position.
			float cx = this.gameplay.comp_game_nomal.x+this.gameplay.comp_step.x+this.gameplay.comp_step.width/2;
			float cy = this.gameplay.comp_game_nomal.y+this.gameplay.comp_step.y+this.gameplay.comp_step.height/2;
			TranslateSkill.addListener(this.comp_actoradd, cx, cy, 0.8f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                	// On arrival, actor 2 adds player_func[actor][lv-1][1] steps and actor 1 adds
                	// the same column to curTimeLimit, then refreshes the clock. The icon is
                	// hidden and the sequence ends.
                	if(actor==2)gameplay.updateStep(_Constant.player_func[actor][lv-1][1],false);
        			else if(actor==1){
        				gameplay.curTimeLimit += _Constant.player_func[actor][lv-1][1];
        				gameplay.showTime();
        			}
            		comp_actoradd.setValid(false);
                	inaniover = true;
                }
            });
		}else{
			// Actor 0 moves to a fixed point while shrinking to half size over the same 0.8. Only
			// the scale callback ends the sequence, and the icon stays visible afterwards.
			float _x = 100;
			float _y = 216;
			TranslateSkill.addListener(this.comp_actoradd, _x, _y, 0.8f);
			ScaleSkill.addListener(this.comp_actoradd, 0.5f, 0.5f, 0.8f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {                	
                	inaniover = true;
                }
            });
		}
	}
}
