/*
 * Spins a wheel pointer on a background thread. startRotate picks a weighted segment and a total
 * angle destdegree; run then adds degreeSpeed to degree every 25 ms and rotates panhand about
 * (centerX, centerY) by -(degree + offDegree + drawOffDegree). When degree reaches destdegree the
 * spin stops and luckyform.selectMessage is called, and offDegree carries the stop angle into the
 * next spin.
 */
package sc.game.pet.script;

import android.util.Log;

import java.util.Random;

import sc.lib.base.Component;

/**
 * 转盘2
 */
public class zhuanpanView2 implements Runnable {

	Component panhand;
	private int degree = 0;
	private float degreeSpeed = 0;
	private int destdegree = 0;// 总度数
	private int offDegree = 0;// 偏移量
	private float drawOffDegree = 0;

	private float centerX;
	private float centerY;

	// 转盘状态的变量
	// 是否开始转
	public boolean flagRotate = false;
	private boolean pointerCenter = true;// 指针落在区域中间
	public static Random random = new Random();

	public boolean isRun = false;

	public zhuanpanView2(Component panhand, float x, float y) {
		this.panhand = panhand;
		panhand.setXY((short) (panhand.x + x), (short) (panhand.y + y));
		centerX = panhand.width / 2;
		centerY = panhand.height / 2;
	}
	
	/**
	 * drawOffDegree keeps d minus 0.3, which later frames and setCenter add to the angle.
	 */
	public void degreeAdjust(float d) {
		drawOffDegree = d - 0.3f;
		panhand.setRotate(centerX, centerY, -(degree + offDegree + d));
	}

	public zhuanpanView2(Component panhand) {
		this.panhand = panhand;
		centerX = panhand.width / 2;
		centerY = panhand.height / 2;
		new Thread(this).start();
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
		panhand.setRotate(centerX, centerY, -(degree + offDegree + drawOffDegree));
	}

	/** 开始逻辑 */
	public void start() {
		isRun = true;
		new Thread(this).start();
	}

	/** 停止逻辑 */
	public void interrupt() {
		isRun = false;
	}

	public void run() {
		try {
			while (isRun && ScriptLib.luckyform != null) {
				if (flagRotate && degree < destdegree) {
					degree = degree + (int) degreeSpeed;
					panhand.setRotate(centerX, centerY, -(degree + offDegree + drawOffDegree));
					Thread.sleep(25);
					// degreeSpeed is 0 after reset2, so the first step adds nothing; the speed
					// then becomes 1.19 and the next step adds 1.
					degreeAccelerate();
					if (degree >= destdegree) {
						flagRotate = false;
						ScriptLib.luckyform.selectMessage();
						interrupt();
					}
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加速减速
	 */
	private void degreeAccelerate() {
		// Below 230 degrees the speed grows 19% per step and, once 21 or more, is held at 20.57;
		// within the last 720 degrees it shrinks 2.48% per step down to 1; in between it stays as
		// it is.
		if (degreeSpeed == 0) {
			degreeSpeed = 1;// 起始速度
		}
		// 开始加速
		if (degree < 230) {
			if (degreeSpeed <= 20)
				degreeSpeed *= 1.19f;
			else if (degreeSpeed >= 21)
				degreeSpeed = 20.57f;
		}
		// 全程减速
		else if (destdegree - degree < 720) {
			if (degreeSpeed > 1) {
				degreeSpeed *= 0.9752f;
			} else
				degreeSpeed = 1;
		}
	}
	
	/** 置零 */
	public void reset() {
		offDegree = 0;
		degree = 0;
		degreeSpeed = 0;
	}

	private void reset2() {
		 // For example, degree 2300 with offDegree 40 gives offDegree 180, the angle where the
		 // pointer now rests.
		 offDegree = (degree + offDegree) % 360;
		 degree = 0;
		 degreeSpeed = 0;
	}

	/** 开始转盘旋转 */
	public int startRotate(int[] p) {
		if (flagRotate) {
			Log.e("转盘选中位置",""+-1);
			return -1;
		}
		reset2();
		final int index = set_destdegree(p);
		Log.e("转盘选中位置",""+index);
		flagRotate = true;
		start();
		return index;
	}
	
	/** 开始转盘旋转 */
	public void startRotate1() {
		startRotate(new int[]{0, 20, 20, 20, 20, 20, 20, 20});
	}

	/** 停止转盘旋转 */
	public void stopRotate() {
		flagRotate = false;
	}
	
	/** 按权重选取区域并计算目标角度 */
	public int set_destdegree(int[] p) {
		final int len = p.length;
		random.setSeed(random.nextLong());
		int index = 0;
		int weight = 0;
		for (int i = 0; i < len; i++) {
			weight += p[i];
		}
		// Draws a value from 1 to the total and stops at the first cumulative sum that reaches it;
		// with startRotate1's weights, a draw of 35 lands on index 2, and zero-weight segments are
		// never picked.
		weight = random.nextInt(weight) + 1;
		int temp_p = 0;
		for (index = 0; index < len; index++) {
			temp_p += p[index];
			if (weight <= temp_p)
				break;
		}
		int temp = 360 / len;
		int temp0 = 6 * 360;// 一定转6圈
		int temp1 = 0;// 转跟区域的偏移量
		// With 8 segments temp is 45 and temp2 falls in 5..40; more than 36 segments makes nextInt
		// throw.
		int temp2 = 5 + random.nextInt(temp-9);// 保证指针落在区域的中间
		temp1 = temp2;
		destdegree = temp0 + temp1 + temp * (index);

		if (pointerCenter) {// 指针落在区域中间
			destdegree = destdegree - temp / 2;
		}
		// Subtracting offDegree makes the final drawn angle independent of where the last spin
		// stopped.
		destdegree = destdegree - offDegree;
		return index;
	}
}
