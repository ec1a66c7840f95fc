/*
 * Animates one coin flying from where it appears to the centre of a target label component. The
 * owner calls _Paint once per frame. Once the delay counter runs out, it advances the motion and
 * draws the coin, returning false when the coin has passed the label's y so the owner can drop it.
 * Type 0 (logic) slides with decaying speed while an action plays, plays a second action, waits,
 * then follows a parabola onto the label centre. Type 1 (_logic) bursts out at a random angle,
 * slows, waits, then speeds up in a straight line toward the label centre.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class Coin
{
	private float ox, oy, dx, dy;
	float curveA, curveB, curveC, distance;
	public float aspeed = 1.5f;
	public float speedx, speedy, move_dis_x = 3;
	int state1_outtime = 28;
	public int num;
	public float speed;
	float angle;
	private float ax, ay;
	private boolean out, stand, move, ani, flag;
	private boolean shake;
	private Component coin;
	private Component label;
	private int outtime;
	private int delaytime, standtime;
	public int index;
	int state;
	public Coin(int type, int num, float ax, float ay, float w, int idx,
			int standtime, Component _label)
	{
		state = type;
		label = _label;
		this.ax = ax;
		this.ay = ay;
		ani = true;
		out = true;
		index = idx;
		// Burst speed is 15 plus Tools.random(0, 3), and the degree value below is turned into
		// radians. With aspeed 0.8, a speed of 15 goes negative on the 19th frame, which ends the
		// burst.
		speed = (float) (15 + Tools.random(0, 3));
		aspeed = 0.8f;
		float angel = (float) (Tools.random(0, 360) * 0.017453292519943295);
		this.standtime = standtime;
		angle = angel;
		this.num = num;
		coin = new Component(null);
		coin.setTexture(new SpineTexture("3"));
		if (type == 0)
		{
			((SpineTexture) coin.texture).setAction(9, false);
		} else
		{
			((SpineTexture) coin.texture).setAction(9, false);
		}
	}

	public Coin(int type, int num, float ax, float ay, int standtime,
			int delaytime, int idx, float dx, float dy, Component _label)
	{
		state = type;
		label = _label;
		this.num = num;
		coin = new Component(null);
		coin.setTexture(new SpineTexture("3"));
		((SpineTexture) coin.texture).setAction(7 + Tools.random(0, 1), false);
		if (num > 1)
		{
			((SpineTexture) coin.texture).setAction(14, false);
		}
		ani = true;
		out = true;
		stand = false;
		move = false;
		shake = false;
		this.ax = ax;
		this.ay = ay;
		index = idx;
		outtime = 30;
		this.standtime = standtime;
		this.delaytime = delaytime;
		speedx = dx;
		speedy = dy;
	}
 	public boolean _Paint(SpriteBatch bath)
	{
		// The first constructor leaves delaytime at 0, so that coin moves at once. A delay of 3
		// skips two frames and starts moving on the third.
		delaytime--;
		if (delaytime > 0)
		{
			return true;
		}
		if (state == 0)
		{
			logic();
		} else if(state==1)
		{
			_logic();
		}
		coin.paint(bath);
		return ani;
	}

	public void logic()
	{
		if (out)
		{
			// Each frame removes a thirtieth of the speed, so 30 becomes 29, then about 28.03,
			// easing the slide to a stop while the action plays.
			speedx -= speedx / 30f;
			ax += speedx;
			if (((SpineTexture) coin.texture).isPlayOver())
			{
				out = false;
				shake = true;
				if (num == 1)
				{
					((SpineTexture) coin.texture).setAction(9, false);
				} else
				{
					((SpineTexture) coin.texture).setAction(15, false);
				}
				// The stop point becomes the parabola's origin. Speed is set so the horizontal gap
				// is covered in 20 frames; from x 100 to a label centre at 300, each step is 10.
				ox = ax;
				oy = ay;
				if (ox < label.globalx() + label.width / 2)
				{
					flag = false;
				} else
				{
					flag = true;
				}
				math();
				speed = (float) (label.globalx() + label.width / 2 - ax) / 20f;
			}
			coin.setPosition(ax, ay);
			return;
		} else if (shake)
		{
			if (((SpineTexture) coin.texture).isPlayOver())
			{
				shake = false;
				stand = true;
			}
			return;
		} else if (stand)
		{
			standtime--;
			// standtime has to drop below zero, so a value of 5 waits six frames. The next action
			// depends on which side of the label centre the coin is on.
			if (standtime < 0)
			{
				if (ax > label.globalx() + label.width / 2)
				{
					if (num == 1)
					{
						((SpineTexture) coin.texture).setAction(10, false);
					} else
					{
						((SpineTexture) coin.texture).setAction(16, false);
					}
				} else
				{
					if (num == 1)
					{
						((SpineTexture) coin.texture).setAction(12, false);
					} else
					{
						((SpineTexture) coin.texture).setAction(18, false);
					}
				}
				stand = false;
				move = true;
				ScaleSkill.addListener(coin, 0.2f, 0.2f, 0.6f);
				// Only the coin with index 0 plays the flight sound, so a group of coins is heard
				// once.
				if (index == 0)
				{
					SoundManager
							.playSound(LauncherListener.EFF_COIN_MOVE, false);
				}
			}
			return;
		} else if (move)
		{
			// dx grows from the origin and dy is read off the curve, so the coin stays on the
			// parabola.
			dx += speed;
			dy = getP(dx);
			ax = ox + dx;
			ay = oy + dy;
		}
		coin.setPosition(ax, ay);
		// The coin is finished once its y passes the label's global y; _Paint then returns false.
		if (move && ay - label.globaly() > 0)
		{
			ani = false;
		}
	}
	public void _logic()
	{
		if(out)
		{
			speed-=aspeed;
			if(speed<0)
			{
				out=false;
				// atan2 takes the x offset first, so the angle is measured from the y axis. This
				// matches sin for x and cos for y below.
				angle=(float)Math.atan2((label.globalx()+label.width/2-ax), (label.globaly()+label.height/2-ay));
			}
			 
		}else
		{
			// If standtime starts at 0, the wait is skipped and acceleration begins from the small
			// negative speed left over from the burst. Otherwise, when the count reaches 0, speed
			// restarts at 10 and then grows by aspeed each frame.
			if(standtime>0)
			{
				standtime--;
				if(standtime==0)
				{
					speed=10;
					if(index==1||index==10||index==15)
					SoundManager.playSound(LauncherListener.EFF_COIN_MOVE, false);
				}
				return ;
			}
			speed+=aspeed;
		}
		speedx=(float) (speed*Math.sin(angle));
		speedy=(float) (speed*Math.cos(angle));
		ax+=speedx;
		ay+=speedy;
		coin.setPosition(ax, ay);
		if(!out&&ay-label.y>0)
		{
			ani=false;
		}
		
	}
	// parabola y = curveA * x^2 from the start point through the label center
	private void math()
	{
		float dx = (float) label.globalx() + label.width / 2 - (float) ox;
		float dy = (float) label.globaly() + label.height / 2 - (float) oy;
		// With dx 200 and dy 100, curveA is 100 / 40000 = 0.0025, and getP(200) gives 100, which
		// lands exactly on the label centre.
		curveA = dy / ((float) dx * dx);
	}

	private float getP(float x)
	{
		return curveA * x * x;
	}

	private void math1()
	{
		float dx = (float) label.globalx() + label.width / 2 - (float) ox;
		float dy = (float) label.globaly() + label.height / 2 - (float) oy;
		float speeda;
		float speedb = -2;
		if (flag)
		{
			speeda = 100;
		} else
		{
			speeda = -100;
		}
		curveA = (speeda * dy - speedb * dx)
				/ ((float) speeda * dx * (dx - speeda));
		curveB = ((float) dy - curveA * dx * dx) / (float) dx;
	}

	private float getP1(float x)
	{
		return curveA * x * x + curveB * x;
	}

	public void dispose()
	{
		// coin is null after this call, so the coin must not be painted again.
		coin.dispose();
		coin = null;
	}
}
