/*
 * Scene objects that scripts drive: each one keeps its spawn point, a task list, an activity box
 * and a movable exact-collision box (moveECBox), and steps across the current scene's map.
 * moveAStepTowards works out a destination, tests each axis first against the map and then,
 * through checkAdtnCollsion, against the hero's and other objects' collision boxes, and moves only
 * along the axes that are free. autoMove calls it again and again until the object reaches
 * autoMoveEndX/autoMoveEndY or is blocked four times. Most of the getters return fixed defaults
 * that subclasses can override.
 */
package sc.lib.scene;

import java.util.Vector;

import sc.lib.animation.Rect;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.Tools;
import sc.lib.tool.dDebug;

public class SceneObject extends Component // 可由脚本控制的对象
{
	public static final short[] DEFAULT_EXACT_COLLISION = new short[] { -10, -10, 4, 4 }; 
	private static final byte COL_TYPE_IS_EA_TO_EA = 0; // 两个 extra rect 之间
	private static final byte COL_TYPE_IS_POINT_TO_EA = 1; // 一个点与一个 extra rect 之间

	public short nextFace; // 转向到达后的方向状态编号
	public int faceIndex = -1;

	public Scene scene; // 当前所在场景
	public short[] tempBox = new short[4]; // 对象参与活动的外框

	public short dstX; // 移动目的地位置
	public short dstY;

	public short[] moveECBox = new short[4]; // 移动过程中碰撞检测用的 ec 框
												// 动态改变

	public byte[] curScriptConditions; // 当前有效的条件列表
	public Vector vTaskList = new Vector(); // 当前任务列表
	public short pointerFirstBornX; // 最初出现坐标
	public short pointerFirstBornY;
	public short for_dir;
	public boolean active4paint; 

	public boolean hasWord; // 是否有文字显示中

	public SceneObject()
	{
		super(null);
	}

	boolean isWater = false;
	boolean isShowWater = false;

	@Override
	public void initialize()
	{
		super.initialize();
	}

	/**
	 * Position must already be set when this runs, because the spawn point is copied from the
	 * current x/y; initProperty comes last as a hook, and it is empty here.
	 */
	public void init()
	{
		initScriptInfo();
		this.pointerFirstBornX = (short) x();
		this.pointerFirstBornY = (short) y();
		initProperty();
	}

	public void initProperty()
	{
	}

	public void setPropInfo(int index, int value, int nowHP)
	{
	}

	public void suspend()
	{
	}

	/**
	 * Loads the animation into a temporary object only to read the size of the current frame of
	 * animId into this object's width and height; if that fails, the trace is printed and both
	 * keep their old values.
	 */
	public void getWidthAndHeight(String animName, short animId)
	{
		SceneObject so = new SceneObject();
		so.setTexture(new AnimationTexture(animName, animId));
		try
		{
			Rect rect = ((AnimationTexture) so.texture).anim.RE_GetCurFrameRect(animId, false);
			width = rect.width();
			height = rect.height();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A texture is built only when none exists yet, from the scene's anims entry at
	 * actorClassSceneId with defaultActionId, so a texture set earlier is kept.
	 */
	public void active4paint(Scene scene)
	{
		this.scene = scene;
		active4paint = true;
		if (texture == null)
		{
			texture = new AnimationTexture(scene.anims[this.actorClassSceneId].actorClassName, defaultActionId);
			((AnimationTexture) this.texture).setParent(this); //要显示一定要设置texture呀
		}
	}

	public final void translateActivateBox(int x, int y)
	{
	}

	/**
	 * Returns the stored array itself, so a caller that writes to it changes this object's box.
	 */
	public final short[] getActivateBox()
	{
		return tempBox;
	}

	/**
	 * Shifts both x entries (0 and 2) and both y entries (1 and 3), so the box keeps its size.
	 */
	public final void translateExactCollisionBox(int pixelX, int pixelY)
	{
		moveECBox[0] += pixelX;
		moveECBox[1] += pixelY;
		moveECBox[2] += pixelX;
		moveECBox[3] += pixelY;
	}

	public void initScriptInfo()
	{
		hasWord = false;
		vTaskList.removeAllElements();
	}

	// /////////////////////////////////////////////////////////////////
	// 以下是脚本动画相关
	// /////////////////////////////////////////////////////////////////

	public void clearCutInOutState()
	{
		cutInState = -1;
		cutOutState = -1;
	}

	public byte[][] getSaveInfo()
	{
		return null;
	} 

	public short[] getAttackBox()
	{
		return null;
	}

	public int getAttackFrameMoveDistance()
	{
		return 0;
	}

	public int getActionAX()
	{
		return 0;
	}

	public int getActionAY()
	{
		return 0;
	}

	public int getActionVX()
	{
		return 0;
	}

	public int getActionVY()
	{
		return 0;
	}

	public int getAttackFrameHurtID()
	{
		return 0;
	}

	/**
	 * Zero counts as dead, as does any negative value in property[4].
	 */
	public boolean isDead()
	{
		return (property[4]) <= 0;
	}

	/**
	 * dir -1 moves by the given pixel offsets, clamped to the map; the values 2 and 4 to 7 step by
	 * speed property[2]; any other dir leaves the destination at the current position.
	 */
	public final boolean moveAStepTowards(int dir, int pixelX, int pixelY)
	{
		// 设置下一步的位置
		dstX = (short) x();
		dstY = (short) y();

		// The old coordinates let each axis be tested while the other axis stays where it is, so
		// an object can slide along a wall.
		short xBak = dstX;
		short yBak = dstY; //留个后路，未必要动的。

		if (dir != -1) //当传入方向值是-1时，就不进入了
		{
			short speed = property[2]; // 移动速度

			switch (dir)
			{
			case 2:
				dstY -= speed;
				break;
			// Diagonal cases skip an axis whose step would leave the map; for example, with speed
			// 3 and dstY 2, dstY stays 2.
			case 4:
				if (dstY > speed) // 防止坐标值为负
				{
					dstY -= speed;
				}
				if (dstX > speed)
				{
					dstX -= speed;
				}
				break;
			case 5:
				if (dstY > speed)
				{
					dstY -= speed;
				}
				if (dstX < SceneManager.currentScene().map.width * SceneManager.currentScene().map.cellWidth - speed)
				{
					dstX += speed;
				}
				break;
			case 6:
				if (dstY < SceneManager.currentScene().map.height * SceneManager.currentScene().map.cellHeight - speed)
				{
					dstY += speed;
				}
				if (dstX > speed)
				{
					dstX -= speed;
				}
				break;
			case 7:
				if (dstY < SceneManager.currentScene().map.height * SceneManager.currentScene().map.cellHeight - speed)
				{
					dstY += speed;
				}
				if (dstX < SceneManager.currentScene().map.width * SceneManager.currentScene().map.cellWidth - speed)
				{
					dstX += speed;
				}
				break;
			}
		}
		else
		{
			if (dDebug.isHeroNoCollision && (this instanceof Hero))
			{// 调试模式下放大主角移速
				pixelX *= 2;
				pixelY *= 2;
			}
			// On a map 20 cells of 16 px wide (320 px), dstX of -2 becomes 8 and dstX of 322
			// becomes 312, keeping an 8 px margin.
			this.dstX += pixelX;
			this.dstY += pixelY;

			// 限制在地图范围内
			if (this.dstX <= 0)
				this.dstX = 8;
			else if (this.dstX >= SceneManager.currentScene().map.width * SceneManager.currentScene().map.cellWidth)
				this.dstX = (short) (SceneManager.currentScene().map.width * SceneManager.currentScene().map.cellWidth - 8);
			if (this.dstY <= 0)
				this.dstY = 8;
			else if (this.dstY >= SceneManager.currentScene().map.height * SceneManager.currentScene().map.cellHeight)
				this.dstY = (short) (SceneManager.currentScene().map.height * SceneManager.currentScene().map.cellHeight - 8);
		}
		// 实际检测

		boolean colX = false;
		boolean colY = false;
		if (this.z != 100)
		{ // z 为 100 的对象不做碰撞检测
			// 第一道检测，地图矩阵
			if (xBak != dstX)
			{
				// The map matrix is checked first; the extra rectangles are tested only when the
				// map leaves the axis free.
				colX = SceneManager.currentScene().map.isCollision(dstX, yBak);
				//第二道检测，extra rect
				if (!colX)
				{
					colX = checkAdtnCollsion(true, dstX - xBak);
				}
			}
			if (yBak != dstY)
			{
				colY = SceneManager.currentScene().map.isCollision(xBak, dstY);
				if (!colY)
				{
					colY = checkAdtnCollsion(false, dstY - yBak);
				}
			}
		}
		if (dDebug.isHeroNoCollision && (this instanceof Hero))
		{// 调试模式下主角无碰撞
			colX = false;
			colY = false;
		}

		// 最终结果
		if (!colX)
		{
			this.setXY(dstX, (short) y()); //不能并一条语句，因为可以只穿越某个轴
		}
		if (!colY)
		{
			this.setXY((short) x(), dstY);
		}
		// Returns false only when both axes are blocked; an axis that did not change counts as
		// free, so a purely horizontal step blocked on x still returns true.
		return !(colX && colY);
	}

	public boolean isKeyFrame()
	{
		return false;
	}

	/**
	 * 简化版 额外碰撞检测
	 * @param isX 检测x 还是 y
	 * @param offset 检测轴上的变化量
	 * @return 是否发生碰撞
	 */
	private boolean checkAdtnCollsion(boolean isX, int offset)
	{
		boolean isCol = false;
		// Only objects with class flag 2 take part. The box is moved before the test so it is
		// checked at the proposed position, and it stays moved when nothing is hit, so it follows
		// the object.
		if (checkClassFlag(2))
		{
			translateExactCollisionBox(isX ? offset : 0, isX ? 0 : offset); //仅影响要碰撞检测的轴
			SceneObject hero = SceneManager.currentScene().hero;
			// The hero is tested before the other objects, and objects are never tested against
			// themselves.
			if (hero != null && hero != this && hero.isValid() && hero.checkClassFlag(2))
			{ //要是hero本人就只好穿过
				if (Tools.isRectIntersect(moveECBox, hero.moveECBox))
					isCol = true;
			}
			if (!isCol) //避免多检测, 检测npc
			{
				int cot = SceneManager.currentScene().objs.size();
				// Visits indexes from size-1 down to 1 and stops at the first overlap.
				while (--cot > 0)
				//skip 0, for null
				{
					SceneObject o = SceneManager.currentScene().objs.get(cot);
					if (o == null || o == this || !o.isValid() || !o.checkClassFlag(2))
						continue; //忽略当前、无效、不要检测额外碰撞的对象
					if (Tools.isRectIntersect(moveECBox, o.moveECBox))
						isCol = true;
					if (isCol)
						break;
				}
			}
			if (isCol) //碰撞时还原碰撞框
			{
				// Undoing the shift keeps the box in line with the position, which is not changed
				// on this axis.
				translateExactCollisionBox(isX ? -offset : 0, isX ? 0 : -offset);
			}
		}
		return isCol;
	}

	public boolean isAttackFrame()
	{
		return false;
	}

	public final short[] getCollisionBox()
	{
		return null;
	}

	public short[] getDefaultAttackBox()
	{
		return new short[] { -10, -10, 20, 20 };
	}

	public short[] getDefaultCollisionBox()
	{
		return new short[] { -10, -10, 20, 20 };
	}

	public final int getAttackFrameSkipNum()
	{
		return 0;
	}

	/**
	 * dir is not used; only setAction() runs.
	 */
	public final void setDirection(short dir)
	{
		setAction();
	}

	/**
	 * x is matched first and then y. For example, x 10 with autoMoveEndX 30 gives dir 1, while x
	 * 50 gives dir 0, and in that case setDirection is not called.
	 */
	public final void autoMove()
	{
		short dir;

		if (x() < autoMoveEndX)
		{
			dir = 1;
		}
		else if (x() > autoMoveEndX)
		{
			dir = 0;
		}
		else // x() == autoMoveEndX
		{
			if (y() < autoMoveEndY)
			{
				dir = 3;
			}
			else if (y() > autoMoveEndY)
			{
				dir = 2;
			}
			else
			{
				dir = 1;
			}
		}

		if (dir != 0)
		{
			setDirection(dir);
		}

		// Each step that reports being blocked adds to the counter that later ends the move.
		if (!moveAStepTowards(0, 0, 0))
		{
			++autoMoveDirChangeCounter;
		}

		// When x is within one speed step of the target, it snaps there so the step cannot
		// overshoot it again and again.
		if (Math.abs(autoMoveEndX - x()) < property[2]) //避免差一点移不到终点
		{
			x = autoMoveEndX;
		}

		// Ends after four blocked steps or on arrival: state 0, the face set to autoEndMoveDir,
		// and when flag 2048 is set, it is cleared and autoMoveNumInScript drops by one.
		if (autoMoveDirChangeCounter >= 4 || (x() == autoMoveEndX && y() == autoMoveEndY))
		{
			setState((short) 0);
			setDirection(autoEndMoveDir);
			if (checkFlag(2048))
			{
				clearFlag(2048);
				--autoMoveNumInScript;
			}
		}
	}
}
