/*
 * Draws one decoration sprite positioned on a 76 by 64 grid relative to an anchor label component.
 * init reads a packed float array to set the animation action, cell, pixel offset, mirroring,
 * rotation and scale, adding a screen-size bonus computed once per instance. _Paint then offsets
 * by the game manager's draw origin and skips drawing when the padded sprite bounds miss the
 * manager's draw rectangle.
 */
package sc.game.pet.obj;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeActivity;
import sc.lib.HlgeConfig;
import sc.lib.animation.Rect;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.Tools;

public class Build extends Component {
	String name="zhuangshi";
	
	private int layerId;
	private int [] clipRect=new int[4];
	/**
	 * A value of -1 marks the screen bonus as not yet computed; additionScale returns early once
	 * it is 0 or more.
	 */
	float scaleW=-1,scaleH=-1;
	private Rect spriteArea;
    private float obestx,obesty;
    private Component label;
	public Build(String name, Component label) {
		super(null);
		this.name=name;
		this.label=label;
	 
		
	}
	/**
	 * Keeps the default name field, so the texture comes from that default animation.
	 */
	public Build(Component label) {
		super(null);
		this.label=label;
	}
	
	 public void _Paint(SpriteBatch sb,int off,boolean bgleft){
			  float pX=label.x+x+ScriptLib.gameplay.gamemanager.drawObestX+38;
	   		  float pY=label.y+y+ScriptLib.gameplay.gamemanager.drawObestY+off+32;
	   		 if(spriteArea!=null&&clipRect!=null){
		   		 // Stores pX-76, pY-64, pX+width and pY+height, padding the bounds by one cell up
		   		 // and left.
		   		 clipRect[0]=(int)pX-76;
		   		 clipRect[1]=(int)pY-64;
		   		 clipRect[2]=spriteArea.width()+clipRect[0]+76;
		   		 clipRect[3]=spriteArea.height()+clipRect[1]+64;
		   		 if(!Tools.isRectIntersect(ScriptLib.gameplay.gamemanager.drawRect,clipRect))
		   			 return;
	   		 }
	   		// With bgleft the sprite is drawn at half the screen width, but culling still uses pX.
	   		super.paint(sb, bgleft?HlgeConfig.CONF_SCREEN_WIDTH/2:pX, pY);
	}
	private Build build=this;
	private int actionID;
	private float mirror,rotate;
	private float scale;
	private Point point;
	private void additionScale()
	{
		if(scaleW>=0) return; 
		// Example: ScreenW 480 gives rt 240 and scaleW 0.01936; ScreenH 854 gives lf 378 and
		// scaleH about 0.0317-0.0227 = 0.009.
		int lf=1232-(int)HlgeActivity.ScreenH;
		int rt=720-(int)HlgeActivity.ScreenW;
		scaleW=0.01936f*rt/240;
		scaleH=0.03169999878f-0.0227f*lf/378f; 
		// Screens wider than 720 or tall enough to make scaleH negative get no bonus.
		if(scaleW<0) scaleW=0; if(scaleH<0)scaleH=0;
	}
	public void init(float[] val){
		// val: 0,1 网格坐标  2 动作  3,4 偏移  5 镜像  6 旋转  7 缩放
		 actionID=(int)val[2];
		 mirror=val[5];
		 rotate=val[6];
		 scale=val[7];
		 
		 setTexture(new AnimationTexture(name, actionID));
		 point=new Point((int)val[0],(int)val[1]);
		 obestx=val[3];obesty=val[4];
		 // Column val[1] picks x and row val[0] picks y, each plus its pixel offset.
		 x=point.y*76+val[3];
	     y=point.x*64+val[4];
		 setRotate(360-rotate);
		 additionScale(); 
		 setScale(scale+scaleW, scale+scaleH);
		 ((AnimationTexture)texture).setPlayMode((byte)4, (short) mirror);
		  try {
				// On failure spriteArea stays null and _Paint draws without culling.
				spriteArea=((AnimationTexture)texture).anim.RE_GetCurFrameRect(actionID,false);
		     } catch (Exception e) {
			 
			 e.printStackTrace();
			 }
		 
	}
	
	 

	@Override
	public void dispose() { 
		super.dispose();
		// With clipRect null, any later _Paint skips culling.
		clipRect=null;
	}
	
}
