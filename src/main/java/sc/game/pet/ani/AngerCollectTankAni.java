/*
 * Draws a vertical rage gauge. It has a back layer clipped from the bottom by the fill, a ripple
 * sprite at the fill line and a top overlay. When full, it adds a particle effect and a
 * three-stage "enough" Spine animation. update changes the target amount, or resets it when given
 * -1. Paint moves the shown fill toward the target and then draws the layers in order. Capacity
 * comes from the player's character and level through _Constant.player_func.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet._Constant;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.ParticleTexture;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;

/**
 * 怒气条动画
 */
public class AngerCollectTankAni{
	private float collectMax;
	private Component collect_top;
	private Component collect_cur;
	private float collectNum;	//收集总量
	private float curcollectNum;//当前收集量
	private boolean collectfinish;
	public boolean collectParticle;
	public boolean collectParticleend;
	private Component collect_back;
	private Component parent;
	
	public Component collect_particle;
	
	public Component collect_enough_ani;
	
	/**
	 * Pieces for building named Spine actions; they are joined only when isnew is true.
	 */
	String nuqi[] = new String[]{"nuqi_","_00"};
	boolean isnew =false;
	public void dispose() {
		if(this.collect_top!=null){
			this.collect_top.dispose();
			this.collect_top = null;
		}
		if(this.collect_cur!=null){
			this.collect_cur.dispose();
			this.collect_cur = null;
		}
		if(this.collect_particle!=null){
			this.collect_particle.dispose();
			this.collect_particle = null;
		}
		if(this.collect_enough_ani!=null){
			this.collect_enough_ani.dispose();
			this.collect_enough_ani = null;
		}
	}
	
	public AngerCollectTankAni(Component parent){
		this.parent = parent;
		
		this.collect_back = parent.findByName("collect_progress");
		this.collect_back.setTexture(new SpineTexture("26"));
		// isnew is still false while the constructor runs, because field initialisers have just
		// run. So the numbered-action branches are the ones taken.
		if(isnew)((SpineTexture)collect_back.texture).setAction(this.nuqi[0]+"2"+this.nuqi[1], true);
		else	((SpineTexture)collect_back.texture).setAction(1, true);
		this.collect_cur  = new Component(null);
		this.collect_cur.setWidthHeight(this.collect_back.width,1);
		this.collect_cur.setTexture(new SpineTexture("26"));
		if(isnew)((SpineTexture)collect_cur.texture).setAction(this.nuqi[0]+"3"+this.nuqi[1], true);
		else	((SpineTexture)collect_cur.texture).setAction(2, true);
		
		this.collect_top  = new Component(null);
		this.collect_top.setPosition(this.collect_back.x,this.collect_back.y);
		this.collect_top.setWidthHeight(this.collect_back.width, this.collect_back.height);
		this.collect_top.setTexture(new SpineTexture("26"));
		if(isnew)((SpineTexture)collect_top.texture).setAction(this.nuqi[0]+"1"+this.nuqi[1], true);
		else	((SpineTexture)collect_top.texture).setAction(0, true);
		int plv = ScriptLib.myplayer.getPlayerPro(2)-1;
		// Capacity is 100 minus column 0 of player_func for this character and level (lv-1, so
		// level must be at least 1). A column value of 20 gives a maximum of 80.
		this.collectMax = 100-_Constant.player_func[ScriptLib.myplayer.getId()][plv][0]*100/100;
		
		//怒气粒子效果
		collect_particle = new  Component(null);
		collect_particle.setWidthHeight(collect_back.width, collect_back.height);
		collect_particle.setTexture(new ParticleTexture("nuqitishi4", collect_back.x+collect_back.width/2,collect_back.y+collect_back.height/2, true, false));
		collect_particle.setPosition(collect_back.x,collect_back.y);
	
		this.collect_enough_ani = new Component(null);
		this.collect_enough_ani.setTexture(new SpineTexture("26"));
		((SpineTexture)this.collect_enough_ani.texture).setAction(30,false);
		this.collect_enough_ani.setPosition(collect_back.x+collect_back.width/2, collect_back.y+collect_back.height/2);
		
	}
	public void update(float amount){
		// -1 is a reset: the target drops to 0, particles hide and the looping back action
		// returns. curcollectNum is not touched here, but logic clamps it down to 0 on the next
		// frame.
		if(amount==-1){
			this.collectNum = 0;
			this.collectfinish = false;
			this.collect_particle.setValid(false);
			((SpineTexture)collect_back.texture).setAction(1, true);
			return;
		}
		this.collectNum += amount;
		
		// Clamps to capacity. collectfinish stays true until a reset, so the "enough" animation
		// starts once per fill.
		if(this.collectNum > collectMax){
			this.collectNum = collectMax;
			if(this.collectfinish==false){
				this.collectfinish = true;
				this.enough_ani = true;
				this.enough_ani_app = true;
				this.enough_ani_des = false;
				((SpineTexture)this.collect_enough_ani.texture).setAction(30, false);
			}
		}
		
	}
	
	private boolean enough_ani;
	private boolean enough_ani_app;
	private boolean enough_ani_des;
	private void logic(){
		// The shown fill rises by 2 per frame toward the target. A lower target snaps it down at
		// once.
		if(this.curcollectNum<this.collectNum){
			this.curcollectNum +=2;
		}
		if(this.curcollectNum>this.collectNum){
			this.curcollectNum = this.collectNum;
		}
	}
	public void Paint(SpriteBatch sp){
		logic();
		PaintCollect(sp);
		if(this.collect_top!=null)this.collect_top.paint(sp);
		if(this.collectfinish){
			if(collect_particle!=null)this.collect_particle.paint(sp);
		}
	
		if(this.enough_ani){
			if(this.collect_enough_ani!=null){
				this.collect_enough_ani.paint(sp);
				// Stage two: after one-shot action 30 ends, action 31 plays. An alpha tween on a
				// throwaway component acts only as a timer before action 32. enough_ani_app is
				// cleared first so the timer starts once.
				if(this.enough_ani_app&&((SpineTexture)this.collect_enough_ani.texture).isPlayOver()){
					this.enough_ani_app = false;
					((SpineTexture)this.collect_enough_ani.texture).setAction(31,false);
					AlphaSkill.addListener(new Component(null), 1, 0.5f).setCallback(new TweenCallback() {
		                @Override
		                public void onEvent(int type, BaseTween<?> source) {
		                	((SpineTexture)collect_enough_ani.texture).setAction(32,false);
		                	enough_ani_des = true;
		                }
		            });
				}
				// The animation stops when action 32 has played out.
				if(this.enough_ani_des&&((SpineTexture)this.collect_enough_ani.texture).isPlayOver()){
					this.enough_ani = false;
					this.enough_ani_des = false;
				}
			}
		}
	}
	private void PaintCollect(SpriteBatch sp){
		// When full, the whole back layer is drawn unclipped.
		if(this.collectfinish){
			this.collect_back.paint(sp);
			return;
		}
		float x = this.collect_back.globalx();
		float y = this.collect_back.globaly();
		float h = this.collect_back.height;
		// Fill height is proportional: with h 200, fill 40 and max 80, cur_h is 100 and draw_y is
		// y+100. The full-screen-wide clip then keeps only the bottom half.
		float cur_h = h*this.curcollectNum/this.collectMax;
		float draw_y  = (y+h)-cur_h;
		try{
		HlgeHelper.clipStart(sp, 0, draw_y, HlgeConfig.CONF_SCREEN_WIDTH, cur_h);
		this.collect_back.paint(sp,x,y);
		HlgeHelper.clipEnd(sp);}catch (Exception e) {
			
		}
		//怒气值上面部分画涟漪
		if(this.curcollectNum>10){
			if(this.curcollectNum>this.collectMax/2){
				float a = (float)(this.curcollectNum*180/this.collectMax*Math.PI/180);
				float s = (float)Math.sin(a);
				this.collect_cur.setScale(s,s);
			}else{
				float a = (float)((50+this.curcollectNum*40/this.collectMax)*Math.PI/180);
				float s = (float)Math.sin(a);
				this.collect_cur.setScale(s,s);
			}
			this.collect_cur.paint(sp, this.collect_back.x, draw_y+5);
		}
	}
	public void PaintCollectLine(SpriteBatch sp){
		if(this.collectfinish)return;
		// Uses the target collectNum, not the shown value. a maps the fill fraction onto 0..pi.
		double a = (0+this.collectNum/this.collectMax)*Math.PI;
		float x = this.collect_cur.globalx();
		float y = this.collect_cur.globaly();
		float w = this.collect_cur.width;
		float h = this.collect_cur.height-4;
		
		float cut = 0;
		float rl_w = 0;
		float t_h  = 0;
		
		// Above three quarters, collect_cur is drawn in up to three clipped pieces: the left half
		// at height h*√2/2, a full-width top band, and a right half cut to h-h*sin(a). At a
		// fraction of 0.9, sin(a) is about 0.31, so cut is about 0.69h.
		if(this.collectNum>3*this.collectMax/4){
			rl_w = w;
			t_h = (float) (h*Math.sqrt(2)/2);
			float draw_cut = (float)(h-h*Math.sin(a));
			cut = draw_cut;
		}else{
			if(this.collectNum>1*this.collectMax/4){
				t_h = (float) (h*Math.sqrt(2)/2)-5;
					// Both forms reduce to w/2*(1-cos a), so the band width grows from
					// w/2*(1-√2/2) at one quarter to w/2 at half.
					if(this.collectNum>this.collectMax/2){
						rl_w = (float) (w/2+(w/2)*Math.sin(a-Math.PI/2));
					}else{
						rl_w = (float) (w/2-(w/2)*Math.cos(a));
					}
			}else{
				// Below one quarter, only the left piece is drawn, at h*sin(a). At a fraction of
				// 1/8 that is about 0.38h.
				t_h  = (float) (h*Math.sin(a));
			}
		}
		if(t_h>0){
			HlgeHelper.clipStart(sp, x, y+h-t_h, w/2, t_h);
			this.collect_cur.paint(sp, x, y);
			HlgeHelper.clipEnd(sp);
		}
		if(rl_w>0){
			try{
			float rl_h = h-(float)(h*Math.sqrt(2)/2)+5;
			rl_w += 4;
			HlgeHelper.clipStart(sp, x, y, rl_w, rl_h);
			this.collect_cur.paint(sp, x, y);
			HlgeHelper.clipEnd(sp);}catch (Exception e) {
				
			}
		}
		if(cut>0){
			try{
			HlgeHelper.clipStart(sp, x+w/2, y, w/2, cut);
			this.collect_cur.paint(sp, x, y);
			HlgeHelper.clipEnd(sp);}catch (Exception e) {
				
			}
		}
	}
}
