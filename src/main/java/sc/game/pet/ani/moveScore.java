/*
 * Moves a score component toward a target in straight steps of move_speed and draws it at each
 * step; _paint returns false when no component is set or once the target is within the stopping
 * distance.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.Component;

public class moveScore {

		public Component score;
		public float move_angle ;
		public float move_dis ;
		float x,y;
		float move_speed = 20;
		public void init(float startx,float starty,float targetx,float targety, Component score){
			this.score = score;
			x = startx ;
			y = starty ;
			float dx = targetx - x ;
			float dy = targety - y ;
			move_dis = (float) Math.sqrt(dx*dx+dy*dy);
			// atan2(dx, dy) measures from the y axis, so _paint uses sin for x and cos for y;
			// start (0,0) and target (0,100) give move_dis 100 and angle 0.
			move_angle = (float) Math.atan2(dx, dy);
		}
		
		public boolean _paint(SpriteBatch batch){
			if(score == null)return false;
			// Distance drops before the move: from 100 the calls draw at y 20, 40, 60, 80, and the
			// fifth call leaves 0 and returns false.
			move_dis = move_dis-move_speed;
			if(move_dis > 10){
			float a_x = (float) (move_speed*(Math.sin(move_angle)));
			float a_y = (float) (move_speed *(Math.cos(move_angle)));
			x = x+a_x;
			y = y+a_y;
			score.isDraw = false;
			score.paint(batch, x, y);
			return true;
			}else {
				return false;
			}
		}

}
