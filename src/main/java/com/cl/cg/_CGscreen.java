/*
 * Drives full-screen CG effects on a 240x320 area: camera shake, red and white flashing, rain or
 * snow, letterbox bars, sliding blinds, a fade colour and rotary-cut angles. SetEffect and
 * SetCover map one flag value to one setter. Each setter only arms counters. The matching draw or
 * update method, called once per frame, advances those counters and sets its type back to 0 when
 * the effect ends. Rain, snow, flash, fade, bar and blind state sit in static fields, so every
 * instance shares them, while shake and rotary-cut state belong to each instance.
 */
package com.cl.cg;

import com.cl.lxh.cg.mdl.ani.Graphics;

import java.util.Random;

class _CGscreen extends _CGobj {
	/**
	 * Read by SetEffect as one exact value; only 1, 2, 4, 8 and 16 do anything, so a value
	 * combining bits, such as 10, is ignored.
	 */
	short CGEffectFlag;
	/**
	 * Read by SetCover as one exact value, in the same way as CGEffectFlag.
	 */
	short CGCoverFlag;
	short NextStage;
	short screenColor;
	short width;
	short height;
	boolean closeCGflag;
	
	/**
	 * Nonzero means the drop table must be rebuilt on the next rain or snow frame; it is reset to
	 * 0 once CGInitDataRain has run.
	 */
	static byte CGInitRain;
	static boolean IsRain; // 是否需要下雨
	static boolean IsSnow;
	/**
	 * Set by a draw pass when row CGrainIndex has left the screen; the next CGupDataRain respawns
	 * that row at the top and clears the flag.
	 */
	static boolean CGrainUpdata;
	static short CGrainIndex;
	/**
	 * Five drops per row and one row per 24 pixels of screen height: a height of 320 gives 13
	 * rows, which is exactly 65 entries.
	 */
	static _CGRainData CGrainData[]= new _CGRainData[65];
	
	/**
	 * Shake amplitude and the number of shake frames left.
	 */
	int CGsysSSSwing,CGsysSSTime;
	boolean CGm_bShake;
	
	static boolean isBlackWhiteOpen;
	static int blackWhiteCount;
	static int blackWhiteTime;
	
	/**
	 * Pull bars: the direction (1 grow, -1 shrink, 0 idle) and the current bar height.
	 */
	static int sysPSType, sysPSCount;
	static int sysBYCType, sysBYCW;
	static short sysFSR,sysFSG,sysFSB,sysFSSpeed;
	static int sysFSType;
	/**
	 * Left edges of the ten blind strips; only the first ten entries are used.
	 */
	static int []sysBYCCount= new int[10];
	byte xqType;
	/**
	 * Four starting angles 90 degrees apart, filled by setRotaryCut.
	 */
	short startAngles[]= new short[4];
	
//将效果运用于当前场景
	void SetEffect()
	{
		switch(CGEffectFlag)
		{
		// Stops both rain and snow and re-arms drop setup, so whichever is switched on next
		// rebuilds the table.
		case 1:
			  IsRain=false;
			  IsSnow=false;
			  CGInitRain=1;
			break;
		case 8:		
			setRain(true);
			break;
		case 4:
			setBlackWhite(100);
			break;
		case 2:
			CGsetSysShakeScreen(10, 1000);
			break;		
		case 16:
			setSnow(true);
			break;
		}
	}
	//过场动画
	void SetCover()
	{
		// Values 2 and 4 pull the bars in and out, 8 and 16 start the blinds in their two
		// directions, and 64 and 32 fade in and out with a scene time of 100.
		switch(CGCoverFlag)
		{
		case 2:
			setSysPullScreen(1);
			break;
		case 4:
			setSysPullScreen(-1);
			break;
		case 8:
			setSysBYC(1);
			break;
		case 16:
			setSysBYC(-1);
			break;
		case 64:			
			setSysFadeScreen( 1, 100);
			break;
		case 32:			
			setSysFadeScreen(- 1, 100);
			break;
		}		
	}

	/**
	 * A zero argument keeps the previous value. The time is divided by 15 to give a frame count,
	 * so (10, 1000) gives a swing of 10 for 66 frames.
	 */
	void CGsetSysShakeScreen(int sx, int st) {
		if (sx != 0) {
			CGsysSSSwing = sx;
		}

		if (st != 0) {
			CGsysSSTime = st / 15;
		}
	}

	boolean CGisSysShaking() {
		return (CGsysSSTime > 0);
	}

	/**
	 * Call once per frame. Even counts push posX and posY forward by swing*256 and odd counts pull
	 * them back, so with 66 frames the 33 pushes and 33 pulls cancel and the camera ends where it
	 * started.
	 */
	void CGshakeCamera() {
		if (CGsysSSTime > 0) {
			CGm_bShake = true;

			if ((CGsysSSTime & 1) == 0) {
				posX += (CGsysSSSwing << 8);
				posY += (CGsysSSSwing << 8);
			} else {
				posX -= (CGsysSSSwing << 8);
				posY -= (CGsysSSSwing << 8);
			}

			CGsysSSTime--;
		}

		if (CGsysSSTime <= 0) {
			CGm_bShake = false;
		}
	}

	
	/**
	 * The frame limit is tt/15, so setBlackWhite(100) gives 6.
	 */
	void setBlackWhite(int tt) {
		isBlackWhiteOpen = true;
		blackWhiteCount = 0;
		blackWhiteTime = tt / 15;
	}

	/**
	 * Flashes white when the count is a multiple of 4 and red when it leaves remainder 2. The end
	 * test runs only on odd counts, so with a limit of 6 the flashes fall on counts 0, 2, 4 and 6
	 * and the effect closes at count 7.
	 */
	void drawSysBlackWhite(Graphics g) {
		if (isBlackWhiteOpen) {
			if ((blackWhiteCount % 4) == 0) {
				g.setColor(0X00FFFFFF);
				g.fillRect(0, 0, 240, 320);
			} else if (((blackWhiteCount % 4) == 2)) {
				g.setColor(0x00FF0000);
				g.fillRect(0, 0, 240, 320);
			} else {
				if (blackWhiteCount > blackWhiteTime) {
					isBlackWhiteOpen = false;
				}
			}

			blackWhiteCount++;
		}
	}

	void setRain(boolean israin) {
		IsRain = israin;
	}

	/**
	 * Each frame this builds the table once if armed, respawns any row flagged by the previous
	 * draw, then draws and moves every drop; because update runs before draw, a row flagged this
	 * frame is only respawned on the next one.
	 */
	void CGRainEffect(Graphics g, int xOff, int yOff, int Screen_Width,
			int Screen_Height, int RainColor) {		
		if (IsRain) {

			if (CGInitRain != 0) {
				CGInitDataRain(xOff, yOff, Screen_Width, Screen_Height);

				CGInitRain = 0;
			}

			CGupDataRain(xOff, yOff, Screen_Width, Screen_Height);

			

			g.setColor(RainColor);
			CGDrawRain(g, xOff, yOff, Screen_Width, Screen_Height);
		}
	}

	void setSnow(boolean issnow) {
		IsSnow = issnow;
	}

	/**
	 * Runs the same cycle as CGRainEffect on the same static drop table, so rain and snow share
	 * drops and differ only in how they are drawn.
	 */
	void CGSnowEffect(Graphics g, int xOff, int yOff, int Screen_Width,
			int Screen_Height, int SnowColor) {
		if (IsSnow) {
			if (CGInitRain != 0) {
				CGInitDataRain(xOff, yOff, Screen_Width, Screen_Height);
				CGInitRain = 0;
			}

			CGupDataRain(xOff, yOff, Screen_Width, Screen_Height);
			g.setColor(SnowColor);
			CGDrawSnowdata(g, xOff, yOff, Screen_Width, Screen_Height);
		}
	}

	/**
	 * Every drop starts below the cut line, with its begin point at y 333 and its end point at y
	 * 340, so the draw pass skips them all at first. Rows then come in one per frame, as each
	 * out-of-bounds row is found and respawned. Vx is 2 or 3 and Vy is Vx+20.
	 */
	void CGInitDataRain(int xOff, int yOff, int Screen_Width,
			int Screen_Height) {
		int i, j;
		for (i = 0; i <= (Screen_Height / 24 - 1); ++i) {
			for (j = 0; j < 5; ++j) {
				CGrainData[i * 5 + j] = new _CGRainData();
				CGrainData[i * 5 + j].rainEnd_x = getRandom(xOff + 20, xOff
						+ Screen_Width + 20);
				CGrainData[i * 5 + j].rainEnd_y = 320 + 20;

				CGrainData[i * 5 + j].rainBegin_x = CGrainData[i * 5 + j].rainEnd_x
						+ 5;
				CGrainData[i * 5 + j].rainBegin_y = CGrainData[i * 5 + j].rainEnd_y - 7;

				CGrainData[i * 5 + j].rain_Vx = getRandom(2, 4);
				CGrainData[i * 5 + j].rain_Vy = CGrainData[i * 5 + j].rain_Vx + 20;
			}
		}
		CGrainUpdata = false;
	}

	/**
	 * Respawns only the five drops of row CGrainIndex at the top edge, each with its begin point
	 * at y 0 and its end point 5 pixels left and 7 down. The flag is cleared either way, so at
	 * most one row is replaced per frame.
	 */
	void CGupDataRain(int xOff, int yOff, int Screen_Width, int Screen_Height) {
		if (true == CGrainUpdata) {
			for (int j = 0; j < 5; ++j) {
				CGrainData[CGrainIndex * 5 + j] = new _CGRainData();
				CGrainData[CGrainIndex * 5 + j].rainBegin_x = getRandom(
						xOff + 20, xOff + Screen_Width + 20);
				CGrainData[CGrainIndex * 5 + j].rainBegin_y = 0;

				CGrainData[CGrainIndex * 5 + j].rainEnd_x = CGrainData[CGrainIndex
						* 5 + j].rainBegin_x - 5;
				CGrainData[CGrainIndex * 5 + j].rainEnd_y = CGrainData[CGrainIndex
						* 5 + j].rainBegin_y + 7;

				CGrainData[CGrainIndex * 5 + j].rain_Vx = getRandom(2, 4);
				CGrainData[CGrainIndex * 5 + j].rain_Vy = CGrainData[CGrainIndex
						* 5 + j].rain_Vx + 20;
			}
		}
		CGrainUpdata = false;
	}

	void CGDrawRain(Graphics g, int xOff, int yOff, int Screen_Width,
			int Screen_Height) {

		final int RAIN_DB = 320;
		int i, j;
		// Tests only the first drop of each row, from row 0 up to the second-to-last row, and
		// records the first row found outside 0..240 by 0..320.
		for (i = 0; i < (Screen_Height / 24 - 1); ++i) {
			if ((CGrainData[i * 5].rainEnd_y > RAIN_DB)
					|| (CGrainData[i * 5].rainEnd_x > 240)
					|| (CGrainData[i * 5].rainEnd_y < 0)
					|| (CGrainData[i * 5].rainEnd_x < 0)) {

				CGrainIndex = (short) i;
				CGrainUpdata = true;
				break;
			}
		}

		for (i = 0; i <= (Screen_Height / 24 - 1); ++i) {
			for (j = 0; j < 5; ++j) {
				// Drops below the cut line are neither drawn nor moved until their row is
				// respawned.
				if (CGrainData[i * 5 + j].rainBegin_y > RAIN_DB) {
					continue;
				}

				// A drop above the top edge is moved 15 pixels right and down before drawing.
				if (CGrainData[i * 5 + j].rainBegin_y < 0) {
					CGrainData[i * 5 + j].rainBegin_x += 15;
					CGrainData[i * 5 + j].rainBegin_y += 15;

					CGrainData[i * 5 + j].rainEnd_x += 15;
					CGrainData[i * 5 + j].rainEnd_y += 15;
				}
				g.drawLine(CGrainData[i * 5 + j].rainBegin_x,
						CGrainData[i * 5 + j].rainBegin_y,
						CGrainData[i * 5 + j].rainEnd_x,
						CGrainData[i * 5 + j].rainEnd_y);
				// Both points move left by Vx and down by Vy together, so the streak keeps its
				// length as it falls.
				CGrainData[i * 5 + j].rainBegin_x -= CGrainData[i * 5 + j].rain_Vx;
				CGrainData[i * 5 + j].rainBegin_y += CGrainData[i * 5 + j].rain_Vy;
				CGrainData[i * 5 + j].rainEnd_x -= CGrainData[i * 5 + j].rain_Vx;
				CGrainData[i * 5 + j].rainEnd_y += CGrainData[i * 5 + j].rain_Vy;
			}
		}
	}

	void CGDrawSnowdata(Graphics g, int xOff, int yOff, int Screen_Width,
			int Screen_Height) {
		final int SnowCutY = 320;
		int i;
		int j;

		for (i = 0; i < (Screen_Height / 24 - 1); ++i) {
			if ((CGrainData[i * 5].rainEnd_y > SnowCutY)
					|| (CGrainData[i * 5].rainEnd_x > 240)
					|| (CGrainData[i * 5].rainEnd_y < 0)
					|| (CGrainData[i * 5].rainEnd_x < 0)) {

				CGrainIndex = (short) i;
				CGrainUpdata = true;
				break;
			}
		}

		for (i = 0; i <= (Screen_Height / 24 - 1); ++i) {
			for (j = 0; j < 5; ++j) {
				if (CGrainData[i * 5 + j].rainBegin_y > SnowCutY)
					continue;
				if (CGrainData[i * 5 + j].rainBegin_y < 0) {
					CGrainData[i * 5 + j].rainBegin_x += 15;
					CGrainData[i * 5 + j].rainBegin_y += 15;

					CGrainData[i * 5 + j].rainEnd_x += 15;
					CGrainData[i * 5 + j].rainEnd_y += 15;
				}

				// Snow draws a 1x1 rectangle at the begin point instead of a line.
				g.drawRect(CGrainData[i * 5 + j].rainBegin_x,
						CGrainData[i * 5 + j].rainBegin_y, 1, 1);

				CGrainData[i * 5 + j].rainBegin_x -= CGrainData[i * 5 + j].rain_Vx;
				CGrainData[i * 5 + j].rainBegin_y += CGrainData[i * 5 + j].rain_Vy;
				CGrainData[i * 5 + j].rainEnd_x -= CGrainData[i * 5 + j].rain_Vx;
				CGrainData[i * 5 + j].rainEnd_y += CGrainData[i * 5 + j].rain_Vy;
			}
		}
	}

	void setSysPullScreen(int type)
	{
			sysPSType = type;
	}          
	boolean isSysPull()
	{
			return sysPSCount>0 ;
	}          
	/**
	 * With a step of 2 and an end of 26, pulling in takes 13 frames to reach 26-pixel black bars
	 * at top and bottom. The type then returns to 0, and the bars stay until a -1 pull shrinks
	 * them back.
	 */
	void drawSysPull(Graphics g)
	{
			int DELTA = 2, END_POS = 26;

			if (sysPSType == 1) {
				sysPSCount += DELTA;
				if (sysPSCount >= END_POS) {
					sysPSCount = END_POS;
					sysPSType = 0; 
				}
			}

			else if (sysPSType == -1) {
				sysPSCount -= DELTA;
				if (sysPSCount <= 0) {
					sysPSCount = 0;
					sysPSType = 0; 
				}
			}

			if (sysPSCount > 0) {
				g.setColor(0x00000000);
				g.fillRect(0, 0, 240, sysPSCount);
				g.fillRect(0, 320 - sysPSCount, 240, sysPSCount);
			}
	}          
	/**
	 * Strips start at 0, 24, ..., 216, so their widths of 24 together cover the 240-pixel screen
	 * width.
	 */
	void setSysBYC(int type)
	{
			int i;

			sysBYCType = type;
			sysBYCW = 24;

			sysBYCCount[0] = 0; //从left镜头开始
			//每个线条都根据前一个的值累加
			for (i = 1; i < 10; i++) {
				sysBYCCount[i] = sysBYCCount[i - 1] + sysBYCW;
			}
	}
	boolean isSysBYCOpen()
	{
			// True only after a blind run has reached its end.
			return (sysBYCCount[0] >= sysBYCW) && (sysBYCType == 0);
	}
	/**
	 * Each frame every strip edge moves right by 1, so a run lasts 24 frames. Type -1 fills from
	 * the moving edge to the strip's end, a band that shrinks to nothing. Type 1 fills from the
	 * strip's original left edge with width count[0], a band that grows to the full strip. Both
	 * fill with screenColor.
	 */
	void drawSysBYC(Graphics g)
	{
			int i, defY;
			final int END_POS = 320;
			final int DELTA = 1;

			if ((sysBYCType == -1) || (sysBYCType == 1)) {
				g.setColor(Cg.C565to24(screenColor));
				defY = 0;

				for (i = 10; --i >= 0;) {
					sysBYCCount[i] += DELTA; //对各个元素递增

					if (sysBYCType == -1) {
						//注意这里是截取的left的部分
						g.fillRect(sysBYCCount[i], defY, sysBYCW - sysBYCCount[0],
								END_POS);
					} else {
						//注意这里是截取的right的部分
						g.fillRect(sysBYCCount[i] - sysBYCCount[0], defY,
								sysBYCCount[0], END_POS);
					}
				}

				if (sysBYCCount[0] >= sysBYCW) {
					sysBYCType = 0; //动画结束
				}
			}

	}
	/**
	 * The step per frame is 15*255/sceneTime in integer arithmetic, so a scene time of 100 gives
	 * 38. Type 1 starts the colour at 0 and type -1 starts it at 0xff.
	 */
	void setSysFadeScreen(int type, int sceneTime)
	{
			final int baseSpeed = 15;
			
			sysFSType = type;
			sysFSSpeed = (short) ((baseSpeed * 255) / sceneTime);
			sysFSR = 0;
			sysFSG = 0;
			sysFSB = 0;
			
			if (sysFSType == -1) {
				sysFSR = 0xff;
				sysFSG = 0xff;
				sysFSB = 0xff;
			}
	}
	boolean isSysFadeIn()
	{
			// Because a -1 fade starts at 0xff, this already reads true right after
			// setSysFadeScreen(-1, ...).
			return sysFSR== 0xff? true : false ;
	}
	boolean isSysFadeOut()
	{
			return sysFSR == 0;
	}
	/**
	 * Only moves the three shared colour values. With a step of 38 a fade takes 7 frames, either 0
	 * up to 266 clamped to 255 or 255 down to -11 clamped to 0; the type then returns to 0.
	 */
	void drawSysFade(Graphics g)
	{
			if (sysFSType == -1) {
				sysFSR -= sysFSSpeed;
				sysFSG -= sysFSSpeed;
				sysFSB -= sysFSSpeed;
				
				if (sysFSR <= 0) {
					sysFSR = 0;
					sysFSG = 0;
					sysFSB = 0;
					sysFSType = 0;
				}
			}
			else if (sysFSType == 1) {
				sysFSR += sysFSSpeed;
				sysFSG += sysFSSpeed;
				sysFSB += sysFSSpeed;
				
				if (sysFSR >= 0x00ff) {
					sysFSR = 0x00ff;
					sysFSG = 0x00ff;
					sysFSB = 0x00ff;
					sysFSType = 0;
				}
			}
	}
	/**
	 * Type -1 sets the starts to 0, 90, 180 and 270 and type 1 sets them to 90 through 360; any
	 * other value stores the type and keeps the old angles.
	 */
	void setRotaryCut(byte type)
	{
			xqType = type;			

			if (type == -1) {		
				startAngles[0] = 0;
				startAngles[1] = 90;
				startAngles[2] = 180;
				startAngles[3] = 270;
			}
			else if (type == 1)
			{					
				startAngles[0] = 90;
				startAngles[1] = 180;
				startAngles[2] = 270;
				startAngles[3] = 360;
			}
	}
	boolean isRotaryCutOver()
	{
			return xqType == 0 ;
	}	
	void drawSysRotaryCut(Graphics g) {
	}
	/**
	 * When start is below end, returns a value from start up to but not including end, so (2, 4)
	 * gives 2 or 3.
	 */
	int getRandom(int start, int end) {
		if (start > end)
			start = end;

		end = end - start;
		return (randomClass.nextInt(end) + start);
	}

	/**
	 * Each instance has its own generator, used by the rain and snow setup.
	 */
	Random randomClass = new Random();
}
