/*
 * Runs a scene in which items fly in one at a time and land in slots beside a big bird, and it
 * also drives the bird's own animation states and speech bubble. Call Paint once per frame. It
 * first steps the bird's state machine and the bubble timers, and then paints each Target, which
 * changes its spine action as its flags change. When a Target has landed and finished its landing
 * action, it sets the outer object's bird to the save state. The first Target to land may also
 * start the pet-collection teaching step. isPlayerOver is true once every added target is free.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.script.ScriptLib;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.Tools;

public class TargetPetAni {
	/**
	 * Targets in the order they were added. Paint and isPlayerOver walk this list, and dispose
	 * empties it.
	 */
	ArrayList<Target> targetlist = new ArrayList<Target>();
	private int TARGET_WIGHT=300;//单块物品所占的距离
	private int TARGET_HEIGHT=20;//单块物品第二高度
	private int target_max;
	/**
	 * Each state value plus 16 is the bird's spine action index, so states 0 to 3 play actions 16
	 * to 19 (see setBigBird).
	 */
	public static final int BIG_BIRD_STATE_STAND1 = 0;
	public static final int BIG_BIRD_STATE_STAND2 = 1;
	public static final int BIG_BIRD_STATE_HELP = 2;
	public static final int BIG_BIRD_STATE_SAVE = 3;
	private int bigBirdState = 0;
	/**
	 * Horizontal offset of the next target's landing slot, measured past the bird's width. It also
	 * picks that target's height offset.
	 */
	private int target_start_width;
	
	private Component label_target_tree;
	private Component label_big_bird;
	private Component label_big_bird_word;
	
	/**
	 * Frames spent in STAND1. Entering STAND1 resets it, and past 600 the bird switches to STAND2.
	 */
	private int standtime=0;
	/**
	 * Shared by all targets, so the teaching check runs only for the first target whose landing
	 * code runs.
	 */
	private boolean teach;
	private Component parent;
	public TargetPetAni(Component parent, int target_max) {
		this.target_max=target_max;
		this.parent=parent;
		label_target_tree=parent.findByName("label_target_tree");
		label_big_bird=parent.findByName("label_big_bird");
		// The word bubble is created without a parent; init attaches it to the bird.
		label_big_bird_word=new Component(null);
		
		init();
	}
	
	public void init() {
		label_target_tree.setTexture(new SpineTexture("29"));
		((SpineTexture)label_target_tree.texture).setAction(20, true);
		
		label_big_bird.setTexture(new SpineTexture("29"));
		((SpineTexture)label_big_bird.texture).setAction(16, true);
		((SpineTexture)label_big_bird.texture).setAction(16, true);
		// bigBirdState already starts at 0, so this call returns at once and the looping action 16
		// set above is what plays.
		setBigBird(BIG_BIRD_STATE_STAND1,true);
		
		label_big_bird_word.setTexture(new SpineTexture("29"));
		// The bubble stays hidden until setBigBird enters HELP.
		label_big_bird_word.setValid(false);
		label_big_bird_word.setPosition(280, -40);
		label_big_bird.addDisplayable(label_big_bird_word);
		
		target_start_width=0;
		// Each addTarget advances the slot offset by this step, so slots sit 50 apart until the
		// wrap at the end of addTarget.
		TARGET_WIGHT=50;
	}
	
	public void addTarget(float x,float y) {
		Component target = new Component(null);
		target.setTexture(new SpineTexture("29"));
		int id=0;
		// The chosen action, 10 or 11, also decides which landing action Target.Paint plays later.
		if(Tools.random(0, 1)==0) {
			id=10;
		}else {
			id=11;
		}
		((SpineTexture)target.texture).setAction(id+0, true);
		// Subtracts both the tree's and the bird's positions from the given point, giving the
		// start point that the Target stores and tweens from.
		float nx=x-label_target_tree.x-label_big_bird.x;
		float ny=y-label_target_tree.y-label_big_bird.y;
		float hoffset=0;//top高度偏移值
		// Example: with a start width of 100 the offset is -8, so the slot's y becomes the bird's
		// height plus 8.
		if(target_start_width<=50) {//根据起始宽度做高度偏移
			hoffset=0;
		}else if(target_start_width<80){
			hoffset=15;
		}else if(target_start_width<120){
			hoffset=-8;
		}else if(target_start_width<200) {
			hoffset=8;
		}else {
			hoffset=20;
		}
		// Landing x is the bird's width plus 50 plus the start width. For example, a bird 200 wide
		// with a start width of 100 gives 350.
		Target s=new Target(target,id,nx,ny,label_big_bird.width+50+target_start_width,label_big_bird.height-hoffset);
		targetlist.add(s);
		label_big_bird.addDisplayable(target);
		target_start_width+=TARGET_WIGHT;
		// Trace from 0: the offsets go 50, 100, 150, 200, 250, then 300, which is over 250. So six
		// targets use slots 0 to 250, and after that each wrap restarts at a random value from 10
		// to 150.
		if(target_start_width>250) {
			target_start_width=Tools.random(10, 150);
		}
 	}
	
	/**
	 * An empty list also returns true.
	 */
	public boolean isPlayerOver() {
		for(int i=0;i<targetlist.size();i++) {
			if(!targetlist.get(i).free()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Bird logic runs before the targets paint. A state that a Target sets during this paint is
	 * therefore stepped on the next frame.
	 */
	public void Paint(SpriteBatch batch) {
		logic_bigBird();
		for(int i=0;i<targetlist.size();i++) {
			targetlist.get(i).Paint(batch);
		}
	}
	
	public void dispose() {
		// Each Target releases its own components, and clear then drops the entries.
		for(int i=targetlist.size()-1;i>=0;i--) {
			targetlist.get(i).dispose();
		}
		targetlist.clear();
	}
	
	public int getBigBird() {
		return bigBirdState;
	}
	
	/**
	 * Setting the state that is already current does nothing, so its animation does not restart
	 * and standtime is not cleared. Entering HELP shows the bubble only when the cooldown is 0,
	 * and any other state starts the bubble's fade unless it is already fading.
	 */
	public void setBigBird(int state,boolean loop) {
		if(bigBirdState==state)return;
		bigBirdState=state;
		((SpineTexture)label_big_bird.texture).setAction(bigBirdState+16, loop);
		if(bigBirdState==BIG_BIRD_STATE_STAND1) {//如果是站立，则站立时间怎0
			standtime=0;
		}
		if(bigBirdState==BIG_BIRD_STATE_HELP) {
			if(!birdword_control) {
				birdword_control=true;
			}
			if(birdword_controltime==0) {//如果控制时间等于零，才能播放。否则忽略。
				// The running fade tween is killed first, so its callback cannot later hide the
				// bubble that is being shown now.
				if(birdword!=null) {
					birdword.kill();
					birdword=null;
				}
				((SpineTexture)label_big_bird_word.texture).setAction(22, false);
				// Cooldown in frames, counted down once per logic_bigBird call, so HELP cannot
				// restart the bubble until it reaches 0.
				birdword_controltime=1000;
				label_big_bird_word.setValid(true);
				birdwordappear=true;
				birdwordstand=false;
				birdworddisappear=false;
				label_big_bird_word.setAlpha(1);
			}
		}else {
			if(!birdworddisappear) {//如果不是消失状态，则消失
				setBirdWord(false);
			}
		}
	}
	
	private int birdword_controltime;
	/**
	 * Set on the first HELP and never cleared in this class, so from then on the cooldown counts
	 * down every frame and is clamped at 0.
	 */
	private boolean birdword_control;
	public void logic_bigBird() {
		switch(bigBirdState) {
			case BIG_BIRD_STATE_STAND1:
				standtime++;
				// On the 601st frame in STAND1 the bird switches to STAND2, which plays once
				// because loop is false.
				if(standtime>600) {
					setBigBird(BIG_BIRD_STATE_STAND2, false);
				}
				break;
			case BIG_BIRD_STATE_STAND2:
				// STAND2 and SAVE each play once. When spine reports the action finished, the bird
				// goes back to looping STAND1, which resets standtime.
				if(((SpineTexture)label_big_bird.texture).isPlayOver()) {
					setBigBird(BIG_BIRD_STATE_STAND1, true);
				}
				break;
			// HELP has no exit here; it changes only when setBigBird is called.
			case BIG_BIRD_STATE_HELP:
				
				break;
			case BIG_BIRD_STATE_SAVE:
				if(((SpineTexture)label_big_bird.texture).isPlayOver()) {
					setBigBird(BIG_BIRD_STATE_STAND1, true);
				}
				break;
			default:
				break;
		}
		if(birdword_control) {//呼救状态
			birdword_controltime--;
			if(birdword_controltime<0) {
				birdword_controltime=0;
				
			}
		}
		// The bubble has three phases: action 22 plays once, then action 23 loops for 300 frames,
		// then setBirdWord starts the fade.
		if(birdwordappear) {
			if(!birdwordstand && ((SpineTexture)label_big_bird_word.texture).isPlayOver()){
				birdwordstand=true;
				appeartime=0;
				((SpineTexture)label_big_bird_word.texture).setAction(23,true);
			}
			if(birdwordstand) {
				appeartime++;
				if(appeartime>300) {
					setBirdWord(false);
				}
			}
		}
	}
	/**
	 * The bubble's running AlphaSkill tween. It is set to null by its own callback or when it is
	 * killed.
	 */
	private Tween birdword;
	private boolean birdwordappear;
	private boolean birdwordstand;
	private boolean birdworddisappear;
	private int appeartime;
	/**
	 * The argument is not read. The method always clears the appear and stand flags and marks the
	 * bubble as disappearing, so setBigBird does not start a second fade. When the tween
	 * completes, the callback resets alpha to 1 and hides the bubble, so the next HELP starts it
	 * opaque.
	 */
	private void setBirdWord(boolean appear) {
		birdwordappear=birdwordstand=false;
		birdworddisappear=true;
		if(birdword!=null) {
			birdword.kill();
			birdword=null;
		}
		birdword = AlphaSkill.addListener(label_big_bird_word, 0f,
				1f).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						birdword = null;
						label_big_bird_word.setAlpha(1);
						label_big_bird_word.setValid(false);
					}
				});
	}
	/**
	 * One flying item. The tweens move the undrawn carrier comp, and Paint copies comp's position
	 * to the visible target every frame.
	 */
	class Target{
		private Component target;
		private float x;
		private float y;
		private int actionId;
		/**
		 * move stays true until the flight ends. free marks the landing, change is raised by the
		 * delayed callback in init, and stand marks that the looping action 15 has been chosen.
		 */
		private boolean move;
		private boolean free;
		private boolean change;
		private float ax, ay;
		private float end_dis;
		private float angle;
		private float move_speed;
		private float move_aspeed;
		private float move_dis;
		private boolean stand;
		private int standtime;
		private Component comp;
		public Target(Component target,int actionId,float x,float y,float ax,float ay) {
			this.x=x;
			this.y=y;
			this.ax=ax;
			this.ay=ay;
			this.actionId=actionId;
			this.target=target;
			this.move=true;
			// Distance and angle for logic(). atan2(dx, dy) measures the angle from the y axis,
			// which matches logic's use of sin for x and cos for y.
			float dx=this.ax-this.x;
			float dy=this.ay-this.y;
			end_dis=(float) Math.sqrt(dx*dx+dy*dy);
			angle=(float)Math.atan2(dx, dy);
			move_speed=8;
			standtime=Tools.random(100, 150);
			comp=new Component(null);
			comp.setPosition(x, y);
			// init reads x, y, ax and ay, so it must run after they are assigned.
			init();
			this.target.setPosition(comp.x, comp.y);
		}
		
		private void init() {
			// The first leg moves up to 150 to the right, clamped so it stops at the screen edge.
			// For example, a start 60 short of the width gives movex 60.
			float movex=150;
			if(x+movex>=HlgeConfig.CONF_SCREEN_WIDTH) {
				movex=HlgeConfig.CONF_SCREEN_WIDTH-x;
			}
			// Two legs in sequence. First a 0.5 s wobble ending at (x+movex, y+(ay-y)/5). Then a 2
			// s curve that swings out to 100 right of the slot before settling on (ax, ay).
			Timeline.createSequence().beginParallel()
			.push(Tween.to(comp, 0, 0.5f).waypoint(x+movex/5, y+10).waypoint(x+movex*2/5, y)
					.waypoint(x+movex*3/5, y+(ay-y)/10)
					.waypoint(x+movex*4/5, y+(ay-y)/6)
					.ease(Linear.INOUT).target(x+movex, y+(ay-y)/5))
			.end().beginParallel()
			.push(Tween.to(comp, 0, 2f).waypoint(x+movex+(ax-(x+movex))/2+100, y+(ay-y)/2)
					.waypoint(ax+100, ay-50).ease(Linear.INOUT).target(ax, ay))
			.end().start(HlgeHelper.tweenManager)
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					move=false;
					free=true;
					if(!teach) {
						teach=true;
						// The teaching step starts only on the configured level and only if that
						// step is not already finished. It is placed at screen centre.
						if(ScriptLib.gameplay.levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_LEVEL]) {
							if(!ScriptLib.gameplay.teach.getTeachOver(_Teach.TEACH_INDEX_COL_PET)) {
								ScriptLib.gameplay.teach.setTeach(_Teach.TEACH_INDEX_COL_PET,
										_Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+0]
												, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+1]
														, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+2]
																, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+3],
																false, HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2);
							}
						}
					}
				}
			});
			// The tween animates a new component that is never drawn; what matters here is its
			// callback, which sets change.
			TranslateSkill.addListener(new Component(null), 0, 0, 2).setCallback(new TweenCallback(){
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					change=true;
				}
			});
		}

		public boolean free() {
			return free;
		}
		
		public void Paint(SpriteBatch batch) {
			//播放两种下降动作完毕后，进入同一个掉落动作
			if(actionId==11) {
				if(((SpineTexture)target.texture).isPlayOver()) {
					actionId=12;
					((SpineTexture)target.texture).setAction(actionId, true);
				}
			}
			// change maps action 10 to 13, and 11 or 12 to 14, then plays that action once and
			// clears the flag.
			if(change) {
				if(actionId==10) {
					actionId=13;
					((SpineTexture)target.texture).setAction(actionId, false);
				}else if(actionId==11||actionId==12) {
					actionId=14;
				}
				((SpineTexture)target.texture).setAction(actionId, false);
				change=false;
			}
			// Once the target has landed and its one-shot action has finished, it switches to
			// looping action 15 and puts the bird into SAVE. Entering SAVE also starts the
			// bubble's fade.
			if(free&&!change&&!stand) {
				if(((SpineTexture)target.texture).isPlayOver()) {
					actionId=15;
					((SpineTexture)target.texture).setAction(actionId, true);
					standtime=Tools.random(100, 150);
					TargetPetAni.this.setBigBird(BIG_BIRD_STATE_SAVE, false);
					stand=true;
				}
			}
			target.setPosition(comp.x, comp.y);
		}
		
		/**
		 * Accelerating straight-line step, which does nothing unless move is true. On the first
		 * call end_dis drops by 8, the acceleration becomes 0.02 and the speed 8.02. When the
		 * remaining distance is not more than the speed, the target snaps to (ax, ay).
		 */
		private void logic() {
			if(!move)return;
			end_dis-=move_speed;
			move_aspeed+=0.02f;
			move_speed+=move_aspeed;
			if(end_dis>move_speed) {
				float dx=(float) (move_speed*Math.sin(angle));
				float dy=(float) (move_speed*Math.cos(angle));
				x+=dx;
				y+=dy;
			}else {
				x=ax;
				y=ay;
				move=false;
				free=true;
				stand=true;
				if(!teach) {
					teach=true;
					if(ScriptLib.gameplay.levelId==_Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_LEVEL]) {
						if(!ScriptLib.gameplay.teach.getTeachOver(_Teach.TEACH_INDEX_COL_PET)) {
							ScriptLib.gameplay.teach.setTeach(_Teach.TEACH_INDEX_COL_PET,_Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+0]
									, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+1]
											, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+2]
													, _Teach.TeachInfo[_Teach.TEACH_INDEX_COL_PET][_Teach.TEACH_POSITION+3],
													false, HlgeConfig.CONF_SCREEN_WIDTH/2,HlgeConfig.CONF_SCREEN_HEIGHT/2);
						}
					}
				}
			}
		}

		/**
		 * The null checks let dispose run more than once without error.
		 */
		public void dispose() {
			if(target!=null) {
				target.dispose();
				target=null;
			}
			if(comp!=null) {
				comp.dispose();
				comp=null;
			}
		}
	}
}
