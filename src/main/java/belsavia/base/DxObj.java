package belsavia.base;

import android.graphics.Canvas;

import belsavia.tools.Constant;
import belsavia.tools.DxMath;

/**
 * Position, angle and state each have an immediate setter and a temp setter. Temp values only take
 * effect at the next run(), and immediate setters also update the temp copy so run() does not undo
 * them.
 */
public abstract class DxObj {
	/**
	 * 设置所有对象共享的ID
	 */
	private static int objectIDIndex = 0;

	/**
	 * 对象的运行时间，单位毫秒。
	 */
	private int runTime;

	/**
	 * 对象的坐标值。
	 */
	protected float x, y;

	/**
	 * 对象的方向角度
	 */
	protected float angle;
	/**
	 * 本对象的状态值设置器
	 */
	protected DxState state;

	/**
	 * 是否能刷新
	 */
	private boolean canRun;
	/**
	 * 是否能回收
	 */
	private boolean canRecycle;

	protected int objectID;

	private float tempX, tempY, tempAngle;

	/**
	 * 初始化坐标、运行状态等相关参数。
	 */
	protected DxObj() {
		// 标准内部数据初始化
		runTime = 0;

		// 初始化状态设置类
		state = new DxState() {
			@Override
			protected void initState(byte currentState) {
				DxObj.this.initState(currentState);
			}

			@Override
			protected void endState(byte currentState) {
				DxObj.this.endState(currentState);
			}
		};
		// IDs come from one counter shared by every object, starting at 0.
		objectID = objectIDIndex;
		objectIDIndex++;
		// 设计坐标
		x = 0;
		y = 0;
		// 设置可以运作
		canRun = true;
		// 设置可以回收
		canRecycle = false;

	}

	/**
	 * 对象的刷新函数，累加运行时间、刷新状态，并应用临时设置的坐标和角度。
	 */
	public void run() {
		// Run time advances only while running. State switches happen before pending temp position
		// and angle are applied.
		if (canRun) {
			runTime += Constant.getSleepTime();
			state.run();

			if (x != tempX)
				x = tempX;
			if (y != tempY)
				y = tempY;
			if (angle != tempAngle)
				angle = tempAngle;
		}
	}

	/**
	 * 获得该对象的运行时间
	 * 
	 * @return 该对象的运行时间，单位为毫秒
	 */
	public int getRunTime() {
		return runTime;
	}

	/**
	 * 设置该对象的运行时间
	 * 
	 * @param runTime
	 *            单位毫秒
	 */
	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}

	/**
	 * 以自定义帧时间，返回该对象当前所处的「帧」 例如：需要实现每帧动画25ms的动画。 请设置getFrame(25)
	 * 求帧第一次为0，那么该动画相关坐标值应该从当前值开始，不要保持不动。
	 */
	public int getFrame(int frameTime) {
		// frameTime must not be 0. With 100 ms of run time, getFrame(25) gives 4.
		return getRunTime() / frameTime;
	}

	/**
	 * 设置本物体的位置
	 * 
	 * @param xValue
	 * @param yValue
	 */
	public void setPosition(float xValue, float yValue) {
		// If x already equals the value, a pending temp x is left in place and still applies at
		// the next run().
		if (x != xValue) {
			x = xValue;
			tempX = x;
		}
		if (y != yValue) {
			y = yValue;
			tempY = y;
		}
	}

	/**
	 * 设置本物体的位置
	 * 
	 * @param xyValue
	 */
	public void setPosition(float xyValue[]) {
		if (x != xyValue[0]) {
			x = xyValue[0];
			tempX = x;
		}
		if (y != xyValue[1]) {
			y = xyValue[1];
			tempY = y;
		}
	}

	/**
	 * 按照速度和与竖直向上方向的角度移动本物体的位置
	 * 
	 * @param speed
	 *            移动速度，20为每秒20像素 ，0为不移动
	 */
	public void move(float speed) {
		// 按照当前角度移动，角度为与竖直向上方向的夹角顺时针加
		x += speed / Constant.getFPS() * DxMath.sin(angle);
		tempX = x;
		// Speed is per second. At angle 0 only y changes, decreasing by speed / FPS per call, so
		// speed 20 at 20 FPS moves 1 pixel up.
		y -= speed / Constant.getFPS() * DxMath.cos(angle);
		tempY = y;
	}

	/**
	 * 按照速度和与竖直向上方向的角度移动本物体的位置
	 * 
	 * @param speed
	 *            移动速度，20为每秒20像素 ，0为不移动
	 * @param angle
	 *            移动时该对象的角度
	 */
	public void move(float speed, float angle) {
		// 按照给定角度移动，角度为与竖直向上方向的夹角顺时针加
		x += speed / Constant.getFPS() * DxMath.sin(angle);
		tempX = x;
		y -= speed / Constant.getFPS() * DxMath.cos(angle);
		tempY = y;
	}

	public void setTempPosition(float xValue, float yValue) {
		if (tempX != xValue)
			tempX = xValue;
		if (tempY != yValue)
			tempY = yValue;
	}

	/**
	 * 设置本物体的位置改变量
	 * 
	 * @param xValue
	 * @param yValue
	 */
	public void setDisplacement(float xValue, float yValue) {
		// Moves at once and syncs the temp copy. A zero component leaves that axis untouched.
		if (xValue != 0) {
			x += xValue;
			tempX = x;
		}
		if (yValue != 0) {
			y += yValue;
			tempY = y;
		}
	}

	/**
	 * 设置本物体的临时位置改变量，在下次刷新时生效
	 * 
	 * @param xValue
	 * @param yValue
	 */
	public void setTempDisplacement(float xValue, float yValue) {
		if (xValue != 0) {
			// Adds to the pending position, so several calls in one frame accumulate.
			tempX += xValue;
		}
		if (yValue != 0) {
			tempY += yValue;
		}
	}

	/**
	 * 获得物体的坐标值
	 * 
	 * @return float[],0为x，1为y。
	 */
	public float[] getPosition() {
		// Returns a new array each call, so writing to it does not move the object.
		float[] xyValue = new float[2];
		xyValue[0] = x;
		xyValue[1] = y;
		return xyValue;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * 设置方向角度
	 * 
	 * @param angleValue
	 *            角度值，请设置为度数，0~360之间都可以
	 */
	public void setAngle(float angleValue) {
		if (angle != angleValue) {
			angle = DxMath.getPositiveAngle(angleValue);
			tempAngle = angle;
		}
	}

	/**
	 * 设置临时方向角度，在下次刷新时生效
	 * 
	 * @param angleValue
	 *            角度值，请设置为度数，0~360之间都可以
	 */
	public void setTempAngle(float angleValue) {
		if (tempAngle != angleValue) {
			tempAngle = DxMath.getPositiveAngle(angleValue);
		}
	}

	public void setAngleOffset(float angleOffset) {
		if (angleOffset != 0) {
			angle = DxMath.getPositiveAngle(angle + angleOffset);
			tempAngle = angle;
		}
	}

	public void setTempAngleOffset(float angleOffset) {
		if (angleOffset != 0) {
			tempAngle = DxMath.getPositiveAngle(tempAngle + angleOffset);
		}
	}

	/**
	 * 例如: setAngle(fPoint[0],fPoint[1]);//其中fPoint是一个float[2]， 这里设置了本物体方向至「某坐标值」
	 * 
	 * @param xValue
	 * @param yValue
	 */
	public void setAngle(float xValue, float yValue) {
		setAngle(DxMath.getAngle(x, y, xValue, yValue));
	}

	public float getAngle() {
		return angle;
	}

	public int getID() {
		return objectID;
	}

	/**
	 * 停止该对象刷新。
	 */
	public void setRunStop() {
		if (canRun)
			canRun = false;
	}

	/**
	 * 启动该对象刷新。
	 */
	public void setRunStart() {
		if (!canRun)
			canRun = true;
	}

	/**
	 * 该对象是否在刷新
	 * 
	 * @return
	 */
	public boolean isRun() {
		return canRun;
	}

	/**
	 * 标记该对象为可回收。
	 */
	public void recycle() {
		// Menus flagged here are removed from the canvas stack on its next frame.
		if (!canRecycle)
			canRecycle = true;
	}

	/**
	 * 该对象是否已被回收。
	 * 
	 * @return
	 */
	public boolean isRecycled() {
		return canRecycle;
	}

	/**
	 * 画图事务
	 */
	public void draw(Canvas canvas) {
	}

	/**
	 * 设置状态
	 */
	public void setState(byte stateValue) {
		state.setState(stateValue);
	}

	/**
	 * 设置临时状态，在下次刷新时才切换到该状态，在此之前getState()仍返回原有的状态
	 * 
	 * @param stateValue 新状态值
	 */
	public void setTempState(byte stateValue) {
		state.setTempState(stateValue);
	}

	/**
	 * 获得状态
	 */
	public byte getState() {
		return state.getState();
	}

	/**
	 * 获得当前状态持续时间
	 */
	public int getStateTime() {
		return state.getStateTime();
	}

	/**
	 * 进入新状态时调用一次，可以在此初始化该状态。
	 */
	protected void initState(byte currentState) {
	}

	/**
	 * 状态刷新事务，只会在状态机切换之前调用一次，可以在这里释放资源。
	 */
	protected void endState(byte state) {
	}
}
