/*
 * Runs a 10x10 tile-clearing board: it fills the grid with Box tiles, turns taps and props into
 * clears, and each frame advances the clear, drop and left-shift cycle before drawing. Taps and
 * props mark boxes with setClear and queue them as one list in clearBoxList. logic_destroy nulls
 * each box's cell once it reports clearover and sets move_drop, so dodrop compacts columns
 * downward and doleft then slides emptied columns left. When nothing is moving, clearing or
 * pending, Group is asked whether any group remains; if none does, the leftover boxes are cleared,
 * a prompt plays, and the end-of-stage reward goes to GameForm. The dogame flag, set by a tween
 * callback after init, gates taps, movement and hints.
 */
package sc.game.pet.state.classic_model;

import android.graphics.Point;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;
import aurelienribon.tweenengine.equations.Expo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Box;
import sc.game.pet.obj.Group;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.UIManager;

public class GameRun {
	private static final int BOX_H_ACTION_COUNT = 5;  //方块行为的种类数
	/**
	 * Grid indexed [row][column], with row 9 at the bottom: dodrop moves boxes toward higher row
	 * indices. A null cell is empty.
	 */
	public Box[][] boxArray = new Box[10][10];  
	/**
	 * After initActionID this holds a permutation of 0..4, with the randomly chosen favoured id in
	 * the last slot.
	 */
	public int[] ActionID = new int[BOX_H_ACTION_COUNT];  
	/**
	 * Used only by getAction; -1 means no action has been picked yet.
	 */
	public int actionID = -1;  
	public int actionNum = 0; 	   
    /**
     * End-of-stage sequence flags: clearLastBox sets clearlastbox, logic_dogameover turns it into
     * clearlastboxover once the grid is empty, and the promptani pair tracks the prompt animation.
     */
    private boolean clearlastbox;
    private boolean clearlastboxover;
    private int lastboxnum; 
    private boolean promptani;
    private boolean promptaniover;
	boolean moveover = false;   
	/**
	 * Set by logic_destroy when a queued clear finishes; consumed by dodrop on the next
	 * logic_move.
	 */
	boolean move_drop = false;
	boolean move_left = false; 
	/**
	 * True from setClearBox until clearBoxList drains; it blocks hints and the game-over check.
	 */
	private boolean box_clear = false;           
    /**
     * One inner list per clear action, so several clears can be in flight at once.
     */
    private ArrayList<ArrayList<Box>> clearBoxList = new ArrayList<ArrayList<Box>>();  
	/**
	 * False until the intro delay tween completes, and again after game over.
	 */
	public boolean dogame ;   
	public boolean gameover ;
	public int bonusScore = 0;    
	public int vipscore=0;
	public int playerscore=0;
	/**
	 * Frame count of idle time before boxNotice shows a hint.
	 */
	public int NOTICE_TIME = 300;
	public int noticeTime = 0;
	public boolean isStarNotice = false;
	public ArrayList<Box> noticeArray = new ArrayList<Box>();
	/**
	 * Picks the probability branch in getActionID once the stage is above 4.
	 */
	public int reliveTime;
	public GameForm gameform;
	/**
	 * Prop animations; sac, hammer and brush entries remove themselves when their scale tween
	 * ends, boom entries when their spine animation finishes in PaintBoom.
	 */
	private ArrayList<Component> sacAni ; 
	private ArrayList<Component> hammerAni ;
	private ArrayList<Component> brushAni;
	private ArrayList<Component> boomAni ;
	private Component prompnum;
	/**
	 * Group size minus one from the last tap, passed to scoreCompute.
	 */
	private int removeBox;
	
			
	/**
	 * Only creates the empty animation lists; the grid stays empty until one of the init methods
	 * runs.
	 */
	public GameRun(GameForm gameform){
		this.gameform=gameform;
		sacAni = new ArrayList<Component>(); 
		hammerAni = new ArrayList<Component>();
		brushAni= new ArrayList<Component>();
		boomAni= new ArrayList<Component>();
		prompnum=new Component(null);
	}
	
	/**
	 * Fills only the cells that are null, so boxes already present are kept. initActionID runs
	 * first so getActionID draws from a fresh permutation.
	 */
	public void init(){
		//关卡刚开始初始化
		initActionID();
		int i,j;
		for(i=0;i<boxArray.length;i++){
			for(j=0;j<boxArray[i].length;j++){
				if(boxArray[i][j] == null ){  
					// Each box starts 1280 higher than its row position, plus 111, and falls into
					// place.
					Box newbox = new Box(j*68,i*68+111-1280, getActionID(), "box",GameRun.this);  
					// Duration grows with column and shrinks with row: cell (0,0) gets 1.0, (9,0)
					// gets 0.55 and (0,9) gets 1.45, so the board fills in a diagonal sweep.
					Tween.to(newbox,0,(20-i+j)*0.05f).ease(Expo.INOUT).target( j*68+_Constant.BOX_DIS_WIDTH, i*68+_Constant.BOX_DIS_HEIGHT ).start(HlgeHelper.tweenManager);
					boxArray[i][j] = newbox;  
					boxArray[i][j].initPoint(i, j);
				}    
			} 
		}
		
		gameover = false;     
		// The bare Component is tweened only as a timer; its callback enables dogame, so taps are
		// ignored while boxes fly in.
		Component comp_dogame=new Component(null);
		Tween dogametween_alpha=AlphaSkill.addListener(comp_dogame, 1.0f,1.5f);
		dogametween_alpha.setCallback(new TweenCallback(){
    		@Override
    		public void onEvent(int arg0, BaseTween<?> arg1) {
    			GameRun.this.dogame=true;
    			}
    		});
	}
	
	/**
	 * Loads a layout: every cell is overwritten, values up to 4 become that box's action id,
	 * larger values leave the cell null. dir_map must be at least 10x10.
	 */
	public void init(int[][] dir_map){   
		//按数据地图导入方块，大于4的位置为空
		initActionID();
		int i,j;
		for(i=0;i<boxArray.length;i++){
			for(j=0;j<boxArray[i].length;j++){
				if(dir_map[i][j]<=4){
					Box newbox = new Box(j*68,i*68+111-1280, dir_map[i][j], "box",GameRun.this);  
					Tween.to(newbox,0,(20-i+j)*0.05f).ease(Elastic.INOUT).target( j*68+_Constant.BOX_DIS_WIDTH, i*68+_Constant.BOX_DIS_HEIGHT ).start(HlgeHelper.tweenManager);
					boxArray[i][j] = newbox;  
					boxArray[i][j].initPoint(i, j);
				}
				else{
					boxArray[i][j] = null;
				}
			} 
		}
		Component comp_dogame=new Component(null);
		Tween dogametween_alpha=AlphaSkill.addListener(comp_dogame, 1.0f,1.5f);
		dogametween_alpha.setCallback(new TweenCallback(){
    		@Override
    		public void onEvent(int arg0, BaseTween<?> arg1) {
    			GameRun.this.dogame=true;
    			}
    		});
		gameover = false;      
	}
	/**
	 * Each frame runs logic first (movement and destruction, the game-over check, the end
	 * sequence), then draws rows from bottom to top, then updates the hint and draws reminder
	 * overlays.
	 */
	public void paint(SpriteBatch spritegame,float x,float y){
		// Resets the batch's render-call counter for this frame.
		spritegame.totalRenderCalls = 0;
		logic_boxlogic();
		logic_checkgameover();
		logic_dogameover();
		for(int i=boxArray.length-1;i>=0;i--){
			for(int j=0;j<boxArray[i].length;j++){
				if( boxArray[i][j]!=null && boxArray[i][j].isValid() )  
					boxArray[i][j].draw(spritegame);   
			} 
		} 	
		boxNotice();
		PaintRemind(spritegame);
		
	}
	
	/**
	 * A separate pass, so reminder overlays are drawn above every box rather than under later
	 * rows.
	 */
	private void PaintRemind(SpriteBatch spritegame){
		for(int i=boxArray.length-1;i>=0;i--){
			for(int j=0;j<boxArray[i].length;j++){
				if( boxArray[i][j]!=null && boxArray[i][j].isValid() )  
					boxArray[i][j].PaintRemind(spritegame);   
			} 
		}
	}
	
	/**
	 * Returns 0..max-1; rdm(5) gives 0..4.
	 */
	public int rdm(int max) {
		return (int) (Math.random() * max); 
	}
	/**
	 * Picks the favoured id for the last slot, then fills the other four slots in order, skipping
	 * that value once. Example: if the last slot gets 2, temp runs 0,1, jumps past 2, then 3,4,
	 * giving {0,1,3,4,2}.
	 */
	public void initActionID(){
		ActionID[ActionID.length-1] = rdm(BOX_H_ACTION_COUNT);
		int temp = 0;
		int count = 0;
		while (count < ActionID.length - 1) {
			if (temp == ActionID[ActionID.length - 1])
				temp++;
			ActionID[count] = temp;
			count++;
			temp++;
		}
	}
	//获取行为的ID
	public int getActionID(){
		int random,num;
		// Any non-zero game pattern ignores stage and relive rules and picks uniformly from 0..4.
		if (ScriptLib.gamePatten!=0) 
			return((int)(Math.random()*5));
		random=ScriptLib.random(0, 100);  
		//关卡越高，相同的行为就越多
        if(gameform.stage<=4){
            if (random < (gameform.stage*5)) {
                return ActionID[ActionID.length - 1];
            }
            else
            {
            	// rdm(4) indexes slots 0..3 only, so this branch never returns the favoured id.
            	num = rdm(BOX_H_ACTION_COUNT-1);
            	return ActionID[num];
            }
        }else if(reliveTime == 0 ){
        	return((int)(Math.random()*5));
        }else if (reliveTime == 1) {
        	if(random < 20){
        		 return ActionID[ActionID.length - 1];
        	}else{
        		// rdm(5) can also land on the favoured slot, adding to its chance.
        		num = rdm(BOX_H_ACTION_COUNT);
        		return ActionID[num];
        	}
        }else if (reliveTime == 2) {
        	if(random < 25){
        		return ActionID[ActionID.length - 1];
        	}else{
        		num = rdm(BOX_H_ACTION_COUNT);
        		return ActionID[num];
        	}

		}else if (random < 30) {
            return ActionID[ActionID.length - 1];
        }
		num = rdm(BOX_H_ACTION_COUNT);
		return ActionID[num];
	}
	
	/*********************************其它方法**********************************/
	//获取当前的行为
	public int getAction()
	{
		// The first call picks a random id. Afterwards, up to stage 4 the id is kept until a roll
		// from random(1,10) is below stage*2 or actionNum has passed 5, which forces a new pick
		// and restarts the count; above stage 4 every call picks again.
		if (this.actionID == -1) {
			// 从新游戏开始
			this.actionID =ScriptLib.random(0, 4);
		} else {
			int random;
			random = ScriptLib.random(1, 10);
            if (gameform.stage <= 4) { 
                if ((random < gameform.stage*2) || (this.actionNum > 5)) {
                    this.actionID = ScriptLib.random(0, 4);
                    this.actionNum = 0;   
                }
                this.actionNum++;
            }
            else
            {
                this.actionID = ScriptLib.random(0, 4);
                this.actionNum = 0;
            }
		}
		return actionID;
	}

	//消去该点的所有方块
	void clearThePointBox(float x,float y){
		// Any tap resets the idle hint timer, even one ignored below.
		noticeTime =0;     
		if(!dogame) return;       
		// pointInRect returns null outside the grid; it is evaluated again on the next two lines.
		if(pointInRect(x,y)==null) return;
		// Coordinate's x is the row and y the column.
		int _x = pointInRect(x,y).GetX();
		int _y = pointInRect(x,y).GetY();   
		if(boxArray[_x][_y]==null) return;   
		// Group must be rebuilt from the current grid before matchUp floods from the tapped cell;
		// a group above 0 means the box has matching neighbours.
		Group.init(boxArray);   
		Group.matchUp(_x,_y);  
		if(Group.intArray[_x][_y].group>0){   
			int group = Group.intArray[_x][_y].group;  
			removeBox=Group.count-1;
			setClearBox(group);     
			gameform.scoreCompute(removeBox, x, y);
		}          
		else
			boxArray[_x][_y].setShake(true);
	}
	
	/**
	 * Movement runs before destruction, so cells nulled in logic_destroy are dropped on the next
	 * frame.
	 */
	private void logic_boxlogic(){
		logic_move();
		logic_destroy();
    }
	
	private void setClearBox(int group)
	{
		// Marks every idle box of the group in row-major order with a growing delay of bar*4, so
		// the third box found gets 8. Moving or finished boxes are skipped.
		box_clear = true;     
		ArrayList<Box> anclearBoxList = new ArrayList<Box>();  
		int i,j,bar=0; 
		for(i=0;i<boxArray.length;i++){
			for(j=0;j<boxArray[i].length;j++){
				if( boxArray[i][j]!=null  &&!boxArray[i][j].ismove&&!boxArray[i][j].clearover) {
					if(Group.intArray[i][j].group == group){
						boxArray[i][j].setClear(bar*4,true) ;
						anclearBoxList.add(boxArray[i][j]);
						bar++;
					}        
				}
			}
		}
		clearBoxList.add(anclearBoxList);  
		addComb(anclearBoxList);
	}
	
	//删除要删除的方块
	private void logic_destroy(){
		// Both lists are walked backward so removing by index skips nothing. Each finished box has
		// its cell nulled through its stored point and is disposed; an emptied list is dropped and
		// triggers a drop.
		int i,j;
		for(i = clearBoxList.size()-1; i>=0;i--){
			ArrayList<Box> anclearBox = clearBoxList.get(i);  
			for(j = anclearBox.size()-1;j>=0;j--){
				Box box = anclearBox.get(j);
				if(box.clearover){  
					boxArray[box.point.x][box.point.y] = null;  
					anclearBox.remove(j);
					box.dispose();
				}
			}
			if(anclearBox.size()<=0 && clearBoxList.size()>i){
				clearBoxList.remove(i);
			    move_drop = true;
			}
		}
		// When nothing is queued this runs every frame, so box_clear stays false and dodrop keeps
		// compacting on each idle frame.
		if(clearBoxList.size()<=0){
			box_clear = false;
			move_drop = true;
		}
	}
	
	//移动方块
	private void logic_move(){   
		// Left shifts wait until no drop is pending, no box is moving and no clear is queued, so
		// columns slide only after vertical settling.
		if(!dogame) return;
		if(move_drop) dodrop();  
		if(!move_drop&&!isMove()&&clearBoxList.size()<=0)
			doleft();       
	}
	
	/**
	 * For each column, scans from the bottom up; each empty cell pulls the nearest box above it
	 * down and updates its point. Example: boxes only at rows 3 and 7 end up at rows 9 and 8 in
	 * one pass.
	 */
	private void dodrop(){
		int i,j,k; 
		for(i=0;i<10;i++){
			for(j=boxArray.length-1;j>=0;j--){
				if(j<0) continue;
				if(boxArray[j][i]==null){
					for(k=j;k>=0;k--){
						if(boxArray[k][i]!=null){
							boxArray[j][i] = boxArray[k][i];
							boxArray[j][i].setPoint(j, i);  
							boxArray[k][i] = null;
							break;
						}
					}
				}
			}
		}
		move_drop = false;
	}
	
	/**
	 * Same scan as dodrop without moving anything: true when some empty cell has a box above it.
	 */
	private boolean isdrop(){
		int i,j,k; 
		for(i=0;i<10;i++){
			for(j=boxArray.length-1;j>=0;j--){
				if(j<0) continue;
				if(boxArray[j][i]==null){
					for(k=j;k>=0;k--){
						if(boxArray[k][i]!=null)
							return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Each fully empty column pulls in the first column to its right whose bottom cell is
	 * occupied, copying it row by row. This relies on dodrop having compacted columns, so a
	 * non-empty column always has its bottom filled. Because the empty column is checked again at
	 * i+1 after the move, one call closes every gap.
	 */
	private void doleft()
	{
		int i,j,k;
		for (i = 0; i <= boxArray[9].length-1; i++)
		{
			if (boxArray[9][i] == null && boxArray[0][i] == null && boxArray[1][i] == null && boxArray[2][i] == null && boxArray[3][i] == null
				&& boxArray[4][i] == null && boxArray[5][i] == null && boxArray[6][i] == null && boxArray[7][i] == null && boxArray[8][i] == null
				&& boxArray[9][i] == null && i <= 9)
			{
				for (j = 0; j <= 10 - i - 1; j++)
				{
					if (boxArray[9][i + j] != null)
					{
						for (k = 9; k >= 0; k--)
						{
							if (boxArray[k][i + j] != null)
							{
								boxArray[k][i] = boxArray[k][i + j];
								boxArray[k][i].setPoint(k, i);
								boxArray[k][i + j] = null;
							}
						}
						break;
					}
				}
			}
		}
	}
	/**
	 * True when some fully empty column has an occupied column to its right, meaning doleft still
	 * has work.
	 */
	private boolean isleft()
	{
		int i,j;
		for (i = 0; i <= 9; i++)
		{
			if (boxArray[9][i] == null && boxArray[0][i] == null
				&& boxArray[1][i] == null && boxArray[2][i] == null
				&& boxArray[3][i] == null && boxArray[4][i] == null
				&& boxArray[5][i] == null && boxArray[6][i] == null
				&& boxArray[7][i] == null && boxArray[8][i] == null
				&& boxArray[9][i] == null && i <= 9)
			{
				for (j = 0; j <= 10 - i - 1; j++)
				{
					if (boxArray[9][i + j] != null)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * True while any box has its ismove flag set.
	 */
	public boolean isMove(){
		int i,j;
		for(i=0; i<boxArray.length;i++){
			for(j=0; j<boxArray[i].length;j++){
				if(boxArray[i][j]!=null && boxArray[i][j].ismove){
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * 检查游戏是否结束
	 */
	private void logic_checkgameover(){
		// The check runs only when the board is fully settled, the game is live and not already
		// over, and the game form is the one currently shown, so another form on top pauses it.
		if(!isMove()&&!box_clear&&!isdrop()&&!isleft()&&clearBoxList.size()<=0&&!gameover&&dogame&&UIManager.getNowForm().id==gameform.id)
		{
			checkGameOver();  
		}
	}

	/**
	 * 判断是否游戏无路可走  
	 */
	private void checkGameOver()
	{
		// On a stuck board, input stops. Non-zero patterns at stage 1 load the next stage
		// directly, and at stage 0 nothing more happens; every other case runs the leftover clear
		// and prompt.
		if (gameStuck())
		{  
			dogame = false; 
			gameover = true;
			gameform.couldPoint=false;
			if (ScriptLib.gamePatten != 0 && gameform.stage < 2) {
				if (gameform.stage == 1) {
					gameform.fight_doloadnext();
				}
			} else {
				clearLastBox();
				promptLastNum();
			}
		}
	}

	public boolean gameStuck()
	{
		// _matchGroup recounts groups over the whole grid; fewer than one means no move remains.
		Group._matchGroup(boxArray);  
		return (Group.groupCount < 1);  
	}
	
	/**
	 * Runs each frame after game over. celRewardScore is called on every frame in which both the
	 * leftover clear and the prompt are done.
	 */
	private void logic_dogameover(){   
		if(!gameover)return;
		if(clearlastbox==true&&isboxmept()){
			clearlastbox=false;
			clearlastboxover=true;
		}
		if(clearlastboxover&&promptaniover){
			celRewardScore();
		}
	}

	private void clearLastBox()
	{
		// Counts the remaining boxes and clears them with delay lastboxnum*5+20, so the first gets
		// 25 and the second 30. Queuing them in clearBoxList lets logic_destroy remove them.
		clearlastbox=true;     
		clearlastboxover=false;
		lastboxnum=0; 
		ArrayList<Box> anclearBoxList = new ArrayList<Box>();
		for(int i=0;i<10;i++){
			for(int j=0;j<10;j++){
				if(boxArray[i][j]!=null){
					lastboxnum++;
					boxArray[i][j].setClear(lastboxnum*5+20,true);
					anclearBoxList.add(boxArray[i][j]);
				}
			}
		}  
		clearBoxList.add(anclearBoxList); 
	}
	
    private boolean isboxmept(){
    	for(int i=0;i<10;i++){
    		for(int j=0;j<10;j++){
    			if(boxArray[i][j]!=null){
    				return false;
    			}
    		}
    	}
    	return true;
    }
    
    /**
     * Spine action 3 plays when boxes remain and action 2 when the board was cleared; the prompt
     * sits at screen centre x, y 700.
     */
    private void promptLastNum(){    
		promptani=true;
		promptaniover=false;
		 prompnum.setTexture(new SpineTexture("5"));
		 if(lastboxnum>=1){
			 ((SpineTexture)prompnum.texture).setAction(3, false);       
		 }else{
			 ((SpineTexture)prompnum.texture).setAction(2, false);      
		 }
		 prompnum.setPosition(HlgeConfig.CONF_SCREEN_WIDTH/2, 700);
		 prompnum.setValid(true);            
	
	}

	/**
	 * Draws the prompt each frame until its spine animation ends, then sets promptaniover, which
	 * lets logic_dogameover compute the reward.
	 */
	public void  PaintPrompLaseNumAni(SpriteBatch spritegame){
		if(promptani==false) return;
		if(promptaniover==true) return;
		prompnum.paint(spritegame, prompnum.x, prompnum.y);
		if(((SpineTexture)prompnum.texture).isPlayOver()){
			prompnum.setValid(false);
			promptaniover=true;
			promptani=false;  
		}   
	
	}

	public void celRewardScore(){   
		// The bonus starts at 2000; the i-th leftover box subtracts i*40-20, floored at 0. Three
		// leftovers give 2000-20-60-100 = 1820; the total removed is 20*n*n, so 10 or more
		// leftovers give 0.
		bonusScore=2000;
		int score;
		if(lastboxnum==0){
			bonusScore=2000;
		}else{
			for(int i=1;i<=lastboxnum;i++){
				if(bonusScore>=0)
 					bonusScore-=(i*5*8-20);
				if(bonusScore<=0) bonusScore=0;
			}
		} 
		// Patterns 2 and 3 compare against 0. Otherwise a score below the saved level score gives
		// a flat 1500, and any other score gives the difference. Both values are then scaled as
		// percentages: the difference 2000 at VIP rate 10 gives vipscore 200.
		score=SaveGameRun.getLevelScore(gameform.stage-1);
		if (ScriptLib.gamePatten == 2||ScriptLib.gamePatten==3){
			score=0;
		}
		if(gameform.score<score){
			vipscore=1500;   
			playerscore=1500;
		}else{
			vipscore=gameform.score-score;
			playerscore=gameform.score-score;      
		}
		float rate =PersonalData.person_vip_info[PersonalData.person_VIP][0];
		vipscore =(int)(vipscore *1.0f* rate/100)  ;   
		playerscore = _Constant.player_grade_score[ScriptLib.myplayer.grade] * playerscore / 100;  
		gameform.dogametransition(bonusScore,lastboxnum,vipscore,playerscore); 
		
	}

	/**点击的点在方块上求是在第几行几列
	 * @param x
	 * @param y
	 * @return Coordinate
	 */
	public Coordinate pointInRect(float x, float y)   
	{   
		// Math.floor keeps taps just left of or above the board negative, so they are rejected
		// rather than mapped to cell 0. With x = BOX_DIS_WIDTH+150, the column is 2. The result is
		// built as (row, column).
		int point_x = (int) Math.floor((x - _Constant.BOX_DIS_WIDTH)/68.0f);  
		int point_y = (int) Math.floor((y - _Constant.BOX_DIS_HEIGHT) / 68.0f);  
		if ((point_x < 0) || (point_x >= 10)) return null;
		if ((point_y < 0) || (point_y >= 10)) return null;
		return new Coordinate(point_y, point_x);
	}

	public Point pointInRect1(float x, float y) 
	{
		// Same mapping as pointInRect, but as an android Point with x the row and y the column.
		int point_x = (int) Math.floor((x - _Constant.BOX_DIS_WIDTH) / 68.0f);
		int point_y = (int) Math.floor((y - _Constant.BOX_DIS_HEIGHT) / 68.0f);
		if ((point_x < 0) || (point_x >= 10)) return null;
		if ((point_y < 0) || (point_y >= 10)) return null;
		return new Point(point_y, point_x);
	}
	//一次消去5个以上方块时播放连击动画
	private void addComb(ArrayList<Box> anclearBoxList){   
		// Five or more boxes in one clear trigger the combo animation after a delay tween, plus
		// fireworks when GameForm has them.
		if (anclearBoxList.size() >= 5)   
		{   
			Component comb = new Component(null);   
			Tween ScaleTw=AlphaSkill.addListener(comb,1.0f, 1);
			ScaleTw.setCallback(new TweenCallback(){
	    		@Override
	    		public void onEvent(int arg0, BaseTween<?> arg1) {  
	    			int random=ScriptLib.random(0,2);
	    			gameform.combani.addComb(0, random ); 
					}
	    		});
			if(gameform.fireworksani!=null){
				gameform.fireworksani.starani(80, 0, 5);  
			}
		}
	}

	/**
	 * 提示玩家操作
	 */
	
	public void boxNotice(){   
		// Counts idle frames; after NOTICE_TIME frames it highlights a random group from
		// Group.notice. isStarNotice is set even when no group exists, so the search does not
		// repeat until setRemindFalse.
		int groupID,groupCount;
		if(isStarNotice) return;
		if(dogame&&!isMove()&&!box_clear)        
		{
			noticeTime++;    
			if(noticeTime>= NOTICE_TIME){   
				isStarNotice = true;    
				Group.matchGroup(boxArray);   
				groupCount = Group.notice.size();
				if (groupCount > 0)   
				{
					isStarNotice = true;
					groupID = Group.notice.get(ScriptLib.random(0, groupCount-1)); 
					int i,j;
					for(i=0;i<boxArray.length;i++){
						for(j=0;j<boxArray[i].length;j++){
							if(boxArray[i][j]!=null && Group.intArray[i][j].group == groupID){     
								boxArray[i][j].setRemind(true);
								noticeArray.add(boxArray[i][j]);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Clears the hint state and restarts the idle countdown.
	 */
	public void setRemindFalse(){
		isStarNotice = false;
		noticeArray.clear();
		noticeTime = 0;
		int i,j;
		for(i=0;i<boxArray.length;i++){
			for(j=0;j<boxArray[i].length;j++){
				if(boxArray[i][j]!=null)
					boxArray[i][j].setRemind(false);
			}
		}
	
	}
	
	/*********************************道具消去**********************************/
	public void doprop(int type, float x, float y, int group)
	{
		// Dispatches on prop type. A prop that did nothing returns false and costs nothing. On
		// success every prop except the brush shakes the screen and updates the game target.
		boolean b = false;
		// 0-锤子 1-刷子 2-地雷 3-竖列 4-同色 5-横行
		switch (type)
		{
		case 5:
			b = doLaser(x, y);
			break;
		case 0:
			b = doHammer(x, y);
			break;
		case 2:
			b = doMine(x, y);
			break;
		case 4:
			b = doSac(x, y);
			break;
		case 3:
			b = doLine(x, y);
			break;
		case 1:
			b = doBrush(x, y, group);
			break;
		default:
			break;
		}

		if (b)
		{
			if (type != 1)
			{
				HlgeLauncher.setScreenShake();
				this.gameform.setGameTarget();
			}

		}

		if (b) {
			int hero[] = ScriptLib.myplayer.propList[type];
			// With no stock left, the use costs crystals and logs a consume event. Otherwise the
			// stock in propList[type][1] drops by one and the player record is saved.
			if (hero[1] <= 0) {
				PersonalData.updatePersonCrytal(
						-_Constant.NOMAL_PROP_USE_CRYTAL, null);
				int gameType = 4;
				if (ScriptLib.gamePatten == 2)
					gameType = 7;
				else if (ScriptLib.gamePatten == 3)
					gameType = 9;

				// 道具使用

				ScriptLib.addPropUse(type, 1);
				// The log id is 6 plus the prop type, so the hammer (0) logs 6.
				int id = 6 + type;
				SendLog.addConsumeLog(id, SendLog.getConsumeHeroID(1, id, 0,
						gameform.stage, ScriptLib.gamePatten, gameType),
						PersonalData.personCrytalNum);
			} else {    
				hero[1]--; // 可使用这种道具的数目
				SaveData.setDB("player");
				LocalDB.serialize();
				this.gameform.updateProp();
				ScriptLib.addPropUse(type, 1);
			}
		}

	}

	/**
	 * Clears the 3x3 block around the tapped cell, clipped at the edges and skipping moving or
	 * already-clearing boxes, with delays of 0, 3, 6 and so on.
	 */
	private boolean doMine(float _x, float _y) {
		synchronized (boxArray) {
			Point p = pointInRect1(_x, _y);
			if (p == null)
				return false;      
			Box box =checkExist(p.x,p.y);
			if(box==null)
				return false;
			ArrayList<Box> anclearBoxList = new ArrayList<Box>();
			SoundManager.playSound(LauncherListener.EFF_LV_BOMB, false);  
			int anbar = 0;
			int r,c;
			for (int x = -1; x <= 1; x++) {
				r = p.x + x;
				if (r < 0 || r >= 10) continue;
				for (int y = -1; y <= 1; y++) {
					c = p.y + y;
					if (c < 0 || c >= 10) continue;
					if (boxArray[r][c] == null) continue;
					if (!boxArray[r][c].ismove && !boxArray[r][c].clear) {
						boxArray[r][c].setClear(anbar * 3, true);
						anclearBoxList.add(boxArray[r][c]);
						anbar++;
					}
				}
			}
			clearBoxList.add(anclearBoxList);
			this.addComb(anclearBoxList);
			this.gameform.scoreCompute(anclearBoxList.size(), _x, _y);
			addBoom(_x,_y);
            return true;
		}
		
	}
	
	public void addBoom(float x,float y){
		Component boom = new Component(null);
		boom.setTexture(new SpineTexture("0"));		
		((SpineTexture)boom.texture).setAction(0, false);
		boom.setPosition(x, y);
		boomAni.add(boom);
	}
	

	/**
	 * Clears every box sharing the tapped box's actionId, the tapped one included. anbar is raised
	 * before use, so the first delay is 12.
	 */
	private boolean doSac(float _x, float _y) {
		synchronized (boxArray) {
			Point p = pointInRect1(_x, _y);
			if (p == null)
				return false;
			Box b = checkExist(p.x, p.y);
			if (b == null)
				return false;
			ArrayList<Box> anclearBoxList = new ArrayList<Box>();
			int anbar = 0;
			int i, j;
			for (i = 0; i < boxArray.length; i++) {
				for (j = 0; j < boxArray[i].length; j++) {
					if (boxArray[i][j] == null)
						continue;
					if (boxArray[i][j].clear)
						continue;
					if (b.actionId == boxArray[i][j].actionId) {
						anbar++;
						boxArray[i][j].setClear(anbar * 2 + 10, true);
						anclearBoxList.add(boxArray[i][j]);
					}
				}
			}
			clearBoxList.add(anclearBoxList);
			this.addComb(anclearBoxList);
			this.gameform.scoreCompute(anclearBoxList.size(), _x, _y);
			addSac(_x, _y, b.actionId);
			SoundManager.playSound(LauncherListener.EFF_SAC, false);
			return true;
		}
	}

	/**
	 * Only x matters: the whole column is cleared from the bottom up. An empty column returns
	 * false, so the prop is not charged.
	 */
	private boolean doLine(float _x, float _y) {
		synchronized (boxArray) { 
			int x =(int)Math.floor((_x - _Constant.BOX_DIS_WIDTH)/ 68.0f);
			if(x<0||x>=10)
				return false;
			ArrayList<Box> anclearBoxList = new ArrayList<Box>() ;
			int anbar = 0;
			Box box;
			for(int i=boxArray.length-1;i>=0;i--){
				box=boxArray[i][x];
				if (box == null)
					continue;
				if (box.clear)
					continue;
				box.setClear(anbar * 2, true);
				anclearBoxList.add(box);
				anbar++;
			}
			if(anbar<=0)
				return false;
			float num1 = (_Constant.BOX_DIS_HEIGHT + 544) - 200;

			gameform.addpropline(_x, num1 - 400, 3, null);  
			
			clearBoxList.add(anclearBoxList);
			this.addComb(anclearBoxList); 
			this.gameform.scoreCompute(anclearBoxList.size(), _x, _y);
			SoundManager.playSound(LauncherListener.EFF_LINE, false);
			return true;
		}
	}

	/**
	 * Only y matters: the whole row is cleared left to right.
	 */
	private boolean doLaser(float _x, float _y) { 
		synchronized (boxArray) {
			int y =(int)((_y - _Constant.BOX_DIS_HEIGHT)/ 68.0f);
			if (y < 0 || y >= boxArray.length)
				return false;
			ArrayList<Box> anclearBoxList = new ArrayList<Box>();    
			int anbar = 0;
			Box box;
			for(int i=0;i<boxArray[y].length;i++){
				box=boxArray[y][i];
				if( box==null) continue;
				if( box.clear)continue;
				box.setClear(anbar * 2, true);
				anclearBoxList.add(box);
				anbar++;
			} 
			if(anbar<=0) return false;

			this.gameform.addpropline(HlgeConfig.CONF_SCREEN_WIDTH/2+250, _y, 5, null);

			clearBoxList.add(anclearBoxList); 
			this.addComb(anclearBoxList);
			this.gameform.scoreCompute(anclearBoxList.size(), _x, _y);
			SoundManager.playSound(LauncherListener.EFF_LINE, false);
			return true;
		}
	}
	
	/**
	 * Recolours the tapped box through setType without clearing it; a negative colour is rejected.
	 */
	public boolean doBrush(float _x, float _y,int color)
	{
		if (color < 0)
			return false;
		Point p = pointInRect1(_x, _y);
		if (p == null)
			return false;
		Box b = checkExist(p.x, p.y);
		if (b == null)
			return false;
		b.setType(color);
		this.addBrush(_x, _y, color);
		return true;
	}  
	
	/**
	 * Clears just the tapped box with delay 50 and false as the second setClear argument. The
	 * sound is delayed by a timer tween.
	 */
	public boolean doHammer(float _x, float _y) {
		synchronized (boxArray) {
			Point p = pointInRect1(_x, _y);
			if (p == null)
				return false;
			Box b = checkExist(p.x, p.y);
			if (b == null)
				return false;
			ArrayList<Box> anclearBoxList = new ArrayList<Box>();
			if (b == null || b.clear)
				b = null;
			if (b != null) {
				b.setClear(50, false);
				anclearBoxList.add(b);
			}
			if (anclearBoxList.size() <= 0) {
				return false;
			}
			gameform.propmanager.setPropPromt(0, 0, 0, _x, _y);
			gameform.propmanager.setPropAni(null, true, _x, _y,0);

			clearBoxList.add(anclearBoxList);
			this.gameform.scoreCompute(anclearBoxList.size(), _x, _y);
			Component c=new Component(null);  
	        Tween num1 = AlphaSkill.addListener(c, 1.0f, 0.8f);
	        num1.setCallback(new TweenCallback() {
	        	@Override   
			    public void onEvent(int arg0, BaseTween<?> arg1) {
	        		SoundManager.playSound(LauncherListener.EFF_USE_HAMMER, false);
	        	  }
	        });
			return true;
		}
	}
	
    /**
     * The brush effect shows the new colour's box frame and removes itself from brushAni when the
     * scale tween ends.
     */
    public void addBrush(final float _x, final float _y, final int actionid) {   
        final Component sac = new Component(null);
        sac.setTexture(new AnimationTexture("box", 0 + actionid));
        sac.setScale(2, 2);
        sac.setPosition(_x, _y);  
        Tween num1 = ScaleSkill.addListener(sac, 1,1,0.5f);
        num1.setCallback(new TweenCallback() {
        	@Override   
		    public void onEvent(int arg0, BaseTween<?> arg1) {
        		brushAni.remove(sac);
        	  }
        });
        brushAni.add(sac);
    }
	/**
	 * Spine effect that removes itself from hammerAni when its scale tween ends.
	 */
	public void addHammer(final float _x, final float _y )
	{
			final Component sac = new Component(null);
			sac.setTexture(new SpineTexture("26"));
			((SpineTexture)sac.texture).setAction(9, false);
			sac.setScale(2, 2);
			sac.setPosition(_x,_y);  
			Tween num1 = ScaleSkill.addListener(sac, 2.5f, 2.5f, 0.5f);  
			num1.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					hammerAni.remove(sac);
				}
			});
			hammerAni.add(sac);  
	}
	
    
    /**
     * Shows the matched action id through setPlayMode and removes itself from sacAni when the
     * scale tween ends.
     */
    public void addSac(final float _x, final float  _y, final int actionid){
			final Component sac = new Component(null);
			sac.setTexture(new AnimationTexture("tongyong",0+4));
			((AnimationTexture)sac.texture).setPlayMode((byte)4, (short)actionid);
	        sac.setScale(2,2);
	        sac.setPosition(_x, _y);     
	        Tween num1 = ScaleSkill.addListener(sac,2.5f,2.5f,0.5f);  
	        num1.setCallback(new TweenCallback() {
	        	@Override   
			    public void onEvent(int arg0, BaseTween<?> arg1) {
	        		sacAni.remove(sac);
	        	  }
	        });
	        sacAni.add(sac);
		}
  

    public void PaintBoom(SpriteBatch spritegame){
    	// Booms are drawn with the alternate blend mode and disposed once their spine animation
    	// finishes; the other effects use the normal mode and remove themselves through tween
    	// callbacks.
    	HlgeLauncher.setSpriteBatchBlendFunction(true);
    	for(int i=boomAni.size()-1;i>=0;i--){
    		Component boom=boomAni.get(i);
    		boom.paint(spritegame);
    		if(((SpineTexture)boom.texture).isPlayOver()){
    			boom.dispose();
    			boomAni.remove(i);
    		}
    	}
    	HlgeLauncher.setSpriteBatchBlendFunction(false);
    	for(int i=sacAni.size()-1;i>=0;i--){
    		Component sac=sacAni.get(i);
    		sac.paint(spritegame);
    	}
    	for(int i=hammerAni.size()-1;i>=0;i--){  
    		Component hammer=hammerAni.get(i);  
    		hammer.paint(spritegame);
    	}
    	for(int i=brushAni.size()-1;i>=0;i--){
    		Component brush=brushAni.get(i);
    		brush.paint(spritegame);
    	}
    }
	/**
	 * Disposes the prompt, every box and every effect. The animation lists end up null, so this is
	 * the last call on the instance.
	 */
	public void dispose(){
		if(prompnum!=null){
			prompnum.dispose();
			prompnum=null;
		}
		if(clearBoxList.size()>0) 
			clearBoxList.clear();
		int i,j;
		for(i=0;i<boxArray.length;i++){
			for(j=0;j<boxArray[i].length;j++){
				if(boxArray[i][j] != null){
					boxArray[i][j].dispose();
					boxArray[i][j] = null;
				}
			}
		}      
		
    	if (boomAni != null) {
    		for (i =boomAni.size() - 1; i >= 0; i--) {
    			this.boomAni.get(i).dispose();
    			this.boomAni.remove(i);
    		}
    		boomAni.clear();
    		boomAni=null;
    	}
    	if (sacAni != null) {
    		for (i = sacAni.size() - 1; i >= 0; i--) {
    			this.sacAni.get(i).dispose();
    			this.sacAni.remove(i);
    		}
    		sacAni.clear();
    		sacAni = null;
    	}
    	if (hammerAni != null) {
    		for (i =hammerAni.size() - 1; i >= 0; i--) {
    			this.hammerAni.get(i).dispose();
    			this.hammerAni.remove(i);
    		}
    		hammerAni.clear();
    		hammerAni=null;
    	}
    	if (brushAni != null) {
    		for (i =brushAni.size() - 1; i >= 0; i--) {
    			this.brushAni.get(i).dispose();
    			this.brushAni.remove(i);
    		}
    		brushAni.clear();
    		brushAni=null;
    	}
	}
	
	/**
	 * Bounds-checked grid lookup: null both for out-of-range indices and for empty cells.
	 */
	public Box checkExist(int x,int y)
	{
		if ((x < 0) || (x >= boxArray.length) || (y < 0) || (y >= boxArray[x].length)) {
			return null;
		}
		return boxArray[x][y];
	}
	/**
	 * Row and column of a tapped cell, as built by pointInRect.
	 */
	class Coordinate{  
		private int x ;
		private int y ;
		
		public int GetX(){
			return x;
		}
		public int GetY(){
			return y;
		}
		
		public Coordinate(int x ,int y){
			this.x  = x ;
			this.y = y;
		}
	}
	
	
	/**
	 * Stores the run state first, then the grid.
	 */
	public void saveGame(){
		SaveGameRun.saveGameRun(this);
		SaveGameRun.saveBoxArray(this);
	}
}
