/*
 * Models one tile on a 68-pixel grid: it keeps its grid cell in point, glides toward the matching
 * pixel spot, counts down a clear, and can show a looping hint animation. Callers must set the
 * cell with initPoint first. After that, setPoint starts a move through setmove. Each draw call
 * advances the move and the clear countdown through logic before painting. The shake and squash
 * effects tween the offsets held in the shakebox and scalecomp components rather than x and y, and
 * draw and PaintRemind add those offsets when painting.
 */
package sc.game.pet.obj;

import android.graphics.Point;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet._Constant;
import sc.game.pet.state.classic_model.GameRun;
import sc.lib.HlgeHelper;
import sc.lib.animation.Rect;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.ScaleSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;

public class Box extends Component{
	
	/**
	 * Frame rectangle fetched with index 0 in the constructor to size the component; stays null if
	 * fetching it throws.
	 */
	public Rect spriteArea;
	public float move_speed=0;
	/**类型索引*/
	public int actionId=0;
	/**
	 * Frames left before a cleared tile finishes; logic_clear decrements it once per logic call
	 * while clear is set.
	 */
	public int clearTime=0;
	 
	boolean beremind ;
	
	public Point point;
	private Component remind;
	public Point drawpoint;
    public int group;
    public float nowX=0,nowY=0;
	public boolean clearover;
    boolean shake,clear_sound;
    private boolean bescale;
    public boolean clear;
    /**
     * Indexed by actionId, so a clear particle exists only for types 0 to 4.
     */
    String [] particlename={"particlered","particlegreen","particlepur","particleyel","particleblue"};
    public Box(int posX,int posY,int actionId,String particleName,GameRun gamerun){
    	super(null);
    	this.gamerun=gamerun;
		x=posX; y=posY;
		this.actionId=actionId; 
		setTexture(new AnimationTexture("box", actionId+0));
		try {
			// If this throws, the error is printed and the width and height are left as the
			// superclass set them.
			spriteArea=((AnimationTexture)texture).anim.RE_GetCurFrameRect(0,false);
			setWidthHeight(spriteArea.width(), spriteArea.height());
		} catch (Exception e) {
			 
			e.printStackTrace();
		}
	
		setScale(0.95f, 0.95f);
    }
    public void setType(int actionId){
    	this.actionId=actionId;
    	 setTexture(new AnimationTexture("box", actionId+0));
    }
    public void draw(SpriteBatch sb){
	 
		logic();
		// The drawn position is the logical position plus the squash and shake offsets, so those
		// effects never alter x and y.
		float pX=x+scalecomp.x+shakebox.x;
		float pY=y+scalecomp.y+shakebox.y;
		super.paint(sb, pX, pY);
		// nowX and nowY hold the drawn position plus 34 (half the 68-pixel cell), which is also
		// where the hint is painted.
		nowX=pX+34;
		nowY=pY+34;
		if(beremind&&remind!=null&&remind.texture!=null){
			remind.paint(sb,nowX,nowY);
		}	 
    }
    /**
     * Paints only the hint, at the same offset as draw, without running logic or painting the
     * tile.
     */
    public void PaintRemind(SpriteBatch batch){
    	float pX=x+scalecomp.x+shakebox.x;
		float pY=y+scalecomp.y+shakebox.y;
		if(beremind&&remind!=null&&remind.texture!=null){
			remind.paint(batch,pX+34,pY+34);
		}
    } 
    public void logic(){
    	moved();
    	logic_clear();
    }
    public void setClear(int cleartime,boolean clear_sound){
    	  clearTime=cleartime;
    	  clear=true;
    	  this.clear_sound=clear_sound;
    }
    public void logic_clear(){
    	if(!clear)
    		return;
    	// Example: after setClear(3, true), the third logic call brings clearTime to 0, which sets
    	// clearover and emits the particle.
    	clearTime--;
    	if(clearTime<=0){ 
    		clearover=true;
    		
    		// Uses the same grid-to-pixel mapping as setPoint: column point.y gives x and row
    		// point.x gives y. point must already exist.
    		float x= point.y*68+_Constant.BOX_DIS_WIDTH ,y=point.x*68+_Constant.BOX_DIS_HEIGHT;
    		 ParticleManagerPool
				 .addParticle( particlename[actionId],x, y, false, false);
    	    if(clear_sound)
    			SoundManager.playSound(LauncherListener.EFF_CLEAR, false);
    	}
    }
    public void initPoint(int  x,int  y){
    	point=new Point(x, y);
    }
    /**设置地图坐标,并移动到对应位置*/
    public void setPoint(int  x,int  y){
    	// Same row but a different column sets the slower, non-scaling mode. Every other change,
    	// including a row change, sets the scaling mode.
    	if(point.x==x&&point.y!=y)
    	{
    	   bescale=false;
    	   move_speed=7;
    	}
    	else
    	{
    		bescale=  true;
    		move_speed=13;
    	}
    	
    	// Mutates point in place, so initPoint must have run first.
    	point.x=x;point.y=y; 
    	setmove(y*68+_Constant.BOX_DIS_WIDTH,x*68+_Constant.BOX_DIS_HEIGHT);
    }
  
    public void setmove(int x,int y){
    	 this.move_endx=x;
    	 this.move_endy=y;
    	 ismove=true;
    	 float offx= move_endx-this.x;
    	 float offy= move_endy-this.y;
    	 // atan2 takes (offx, offy), so moved uses sin for the x step and cos for the y step.
    	 this.end_dis=(float)Math.sqrt(offx*offx+offy*offy);
    	 end_angle=(float)Math.atan2(offx, offy);
    	 // Starting a move always removes the hint.
    	 setRemind(false);
      	 // Replaces any speed set earlier, so a move reaches its end in about ten frames whatever
      	 // its length; a 68-pixel move gives 6.8 per frame.
      	 move_speed=end_dis/10.f;
    }
    public void setMoveSpeed(float speed){
    	move_speed=speed;
    }
    float move_aspeed;
	float move_endx, move_endy;
	float end_dis,end_angle;
	public boolean ismove=false;
	public void moved(){
		if(!ismove)
	   	 return;
    	   // Trace for a distance of 100 at speed 10: after eight steps of 10, end_dis reaches 10,
    	   // which is not above the speed, so the ninth call snaps to the end and stops.
    	   end_dis-=this.move_speed;
    	   // With move_aspeed at its default of 0, the speed stays constant.
    	   move_speed+=move_aspeed;
    	 if(end_dis>move_speed){
    	   float mx= (float) (move_speed*Math.sin(end_angle));
	       float my= (float) (move_speed*Math.cos(end_angle));
	       x+=mx;
	       y+=my;
         }else{
    	   x=move_endx;y=move_endy;  
    	   ismove=false;
         }
    	 
    }
    private Box box;
    private Component scalecomp=new Component(null);
    Component shakebox=new Component(null);
    GameRun gamerun;
    /**
     * Runs a three-stage bounce: scalecomp moves down 5, up 10, then down 5, ending where it
     * started, while box scale goes to 1.05/0.95, then 0.95/1.05, then 1/1.
     */
    private void scale(){
    	TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y+5, 0.05f,Linear.INOUT);
    	ScaleSkill.addListener(box, 1.05f, 0.95f, 0.05f)
    	.setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) { 
				TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y-10, 0.1f,Linear.INOUT);
		    	ScaleSkill.addListener(box,0.95f, 1.05f, 0.1f)
		    	.setCallback(new TweenCallback() {
					
					@Override
					public void onEvent(int type, BaseTween<?> source) { 
						TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y+5, 0.05f,Linear.INOUT);
				    	ScaleSkill.addListener(box,1.f, 1.f, 0.05f)
				    	.setCallback(new TweenCallback() {
							
							@Override
							public void onEvent(int type, BaseTween<?> source) { 
								 
							}
						});
					}
				});;
			}
		});
    	
    }
    /**
     * Any existing hint is disposed before a new looping one is made, so repeated calls never
     * stack hints.
     */
    public void setRemind(boolean remind){
    	beremind=remind;
    	if(this.remind!=null)
    	{
    		this.remind.dispose();
    		this.remind=null;
    	}
    	if(remind){
    		this.remind=new Component(null);
			this.remind.setTexture(new SpineTexture("3"));
			((SpineTexture)this.remind.texture).setAction(6, true);
    	}
    }
    Tween movetween;
    public void setShake(boolean shake){
    	// Shake requests are ignored while a move is in progress.
    	if(ismove) return;
        this.shake=shake;
    	if(!shake){
    		if(movetween!=null)
    		{
    		  movetween.kill();
    		  movetween=null;
    		}
    		shakebox.setPosition(0, 0); 
    		return;
    	}
    	 Tween.to(box, 1, 0.15f)
    	.ease(Linear.INOUT)
    	.repeatYoyo(1, 0.f)
    	.target(0.95f,1.05f)
    	.start(HlgeHelper.tweenManager)
    	.setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) { 
				 if(box!=null&&box.texture!=null)
					 box.setScale(1.0f, 1.0f);
			}
		});
    	
        if(movetween!=null)
		{
		  movetween.kill();
		  movetween=null;
		}
    	 // Chains four horizontal jolts of +10, -10, +5 and -5, each going there and back once.
    	 // Every callback stores its tween in movetween so that kill always hits the running
    	 // stage.
    	 movetween=Tween.to(shakebox, 0, 0.04f)
    	.ease(Linear.INOUT)
    	.repeatYoyo(1, 0.f)
    	.target(shakebox.x+10, shakebox.y)
    	.start(HlgeHelper.tweenManager)
    	.setCallback(new TweenCallback() { 
			@Override
			public void onEvent(int type, BaseTween<?> source) { 
				movetween=Tween.to(shakebox, 0, 0.04f)
		    	.ease(Linear.INOUT)
		    	.repeatYoyo(1, 0.f)
		    	.target(shakebox.x-10, shakebox.y)
		    	.start(HlgeHelper.tweenManager)
		    	.setCallback(new TweenCallback() { 
					@Override
					public void onEvent(int type, BaseTween<?> source) { 
						movetween=Tween.to(shakebox, 0, 0.04f)
				    	.ease(Linear.INOUT)
				    	.repeatYoyo(1, 0.f)
				    	.target(shakebox.x+5, shakebox.y)
				    	.start(HlgeHelper.tweenManager)
				    	.setCallback(new TweenCallback() { 
							@Override
							public void onEvent(int type, BaseTween<?> source) { 
								movetween=Tween.to(shakebox, 0, 0.03f)
						    	.ease(Linear.INOUT)
						    	.repeatYoyo(1, 0.f)
						    	.target(shakebox.x-5, shakebox.y)
						    	.start(HlgeHelper.tweenManager)
						    	.setCallback(new TweenCallback() { 
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										 // The last stage calls setShake(false), which clears
										 // movetween and resets shakebox to 0,0.
										 setShake(false);
									}
								});
							}
						});
					}
				});
				
			}
		});
         
     }
	@Override
	public void dispose() { 
		super.dispose();
    	if(remind!=null)
    	{
    		remind.dispose();
    		remind=null;
    	}
	}
   
	 
}
