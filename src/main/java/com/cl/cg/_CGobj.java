/*
 * Holds the state shared by every CG timeline object: position, velocity, depth, timing indices,
 * resource ids and a bit-flag word. logic and draw forward each frame to the attached CGLogic and
 * CGDraw handlers, which must be assigned before either is called.
 */
package com.cl.cg;

import com.cl.lxh.cg.mdl.ani.Graphics;

/**
 * <p>Title: CG公用动画播放与显示</p>
 * 
 * <p>Description: Cg的每帧数据及信息</p>
 */

class _CGobj {
	short ObjPropertyLen; // 总长度
	short keframeLen; // 每帧长度
	short CGclassid; // 子类ID
	short LineTimeId;
	int posX;	// 位置坐标
	int posY;
	short flag; // 表示部分事件的flag
	short startTimeIndex;
	short endTimeindex;
	int v_X; // 表示速度的X分量
	int v_Y; // 表示速度的Y分量
	short depZ; // 表示Z轴坐标
	short ResClassid;   // 资源ID
	short ResId;   // 资源子类ID
	short currentLineIndex;  //本身的LineIndex 
	int DesX, DesY;// 目标终点坐标

	CGDraw draw;
	CGLogic logic;

	/**
	 * Each flag helper treats flag as a bit set; src may carry several bits at once.
	 */
	boolean testCGFlag(short src) {
		return (src & flag) != 0;
	}

	void setCGFlag(short src) {
		flag = (short) (flag | src);
	}

	void clearCGFlag(short src) {
		flag = (short) (flag & ~src);		
	}

	void logic(Object userobj,int a)
	{
		logic.onLogic(userobj,a);
	}
	void draw(Graphics g,Object userobj)
	{
		draw.onDraw(g,userobj);
	}
}
