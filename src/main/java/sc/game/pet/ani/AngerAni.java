/*
 * Spawns sprites that burst outward from a point and then fly to a collector component, feeding
 * their value into the game's collection. addAni creates num Anger sprites that share the same
 * start point and value. _paint moves and draws each one every frame, and removes and disposes
 * those that reached the collector. isOver turns true when the list is empty. dispose releases
 * every sprite and nulls the list, so no other call may follow it.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.Tools;

public class AngerAni{

	private Component comp_collect;
	public AngerAni(Component com){
		this.comp_collect = com;
	}
	private ArrayList<Anger> angerManager = new ArrayList<Anger>();
	public void addAni(int grade,float sx,float sy,int num,float n){
		Tools.random(0, 1);
		for(int i=0;i<num;i++){
		Anger ag = this.new Anger(grade,sx,sy,n);
		this.angerManager.add(ag);
		}
	}
	public boolean isOver(){
		if(angerManager.size()>0)return false;
		return true;
	}
	public void _paint(SpriteBatch sp){
		// Walks backwards so that removing a finished sprite does not skip the next one.
		for(int i=this.angerManager.size()-1;i>=0;i--){
			Anger ag = this.angerManager.get(i);
			boolean a = ag._Paint(sp);
			if(a==false){this.angerManager.remove(ag);
			// Only in gamePatten 1 with a live gameplay: each arrival adds d_num*1.3, so a value
			// of 10 adds 13.
			if( ScriptLib.gamePatten==1&&ScriptLib.gameplay!=null)
				ScriptLib.gameplay.updateCollect(ag.d_num*1.3f);
			ag.dispose();}}
	}
	public void dispose(){
		for(int i=this.angerManager.size()-1;i>=0;i--){
			Anger ag = this.angerManager.get(i);
			this.angerManager.remove(i);
			ag.dispose();}
		this.angerManager = null;
	}
	public class Anger{
		float dis;
		public float speedx;
		public float speedy;
	    public float speed;
	    public float aspeed = 0.4f;
	    float angle;
	    int index = 0;
	    public float d_num;
	    public Anger(int grade,float x,float y,float nl){
	    	this.d_num = nl;
	    	this.anger = new Component(null);
	    	this.anger.setTexture(new SpineTexture("3"));
	    	((SpineTexture)this.anger.texture).setAction((grade==0?0:grade+this.index), true);
	    	this.ani = true;
	    	this.out = true;
	    	this.ax = x;
	    	this.ay = y;
	    	// Starting speed is 9 plus Tools.random(0, 3). The random angle in degrees is turned
	    	// into radians by multiplying with pi/180.
	    	this.speed = Tools.random(0, 3)+9;
	    	float an = Tools.random(0, 360);
	    	this.angle = (float)(an*0.017453292519943295);
	    }
		private boolean ani;
	    private boolean out;
		private Component anger;
		private float ax;
		private float ay;
		public boolean _Paint(SpriteBatch sp){
			this.logic();
			this.anger.paint(sp,this.ax,this.ay);
			return this.ani;
		}
	    public void logic(){
	    	if(this.out){
	    		// Outward phase: speed drops by aspeed (0.4) per frame, so a start of 9 turns
	    		// negative after 23 frames. The sprite is then re-aimed at the horizontal centre
	    		// of the collector, at its y.
	    		this.speed-=this.aspeed;
	    		if(this.speed<0){
	    			this.out = false;
	    			this.angle= (float)Math.atan2(AngerAni.this.comp_collect.x+AngerAni.this.comp_collect.width/2-this.ax, AngerAni.this.comp_collect.y-this.ay);
	    		}
	    	}else{
	    		this.speed+=this.aspeed;	
	    	}
	    	// sin feeds x and cos feeds y, so the angle is measured from the y axis. That is why
	    	// atan2 takes (dx, dy) in that order.
	    	this.speedx = (float)(this.speed*Math.sin(this.angle));
	    	this.speedy = (float)(this.speed*Math.cos(this.angle));
	    	this.ax+=this.speedx;
	    	this.ay+=this.speedy;
		
	    	// Ends once the sprite passes the collector's y on the way in. It does not need to hit
	    	// the exact point.
	    	if(this.out==false&&this.ay-AngerAni.this.comp_collect.y>0){
	    		this.ani = false;
	    	}
	    }
	    public void dispose(){
	    	this.anger.dispose();
	    	this.anger = null;
	    }
	}
}
