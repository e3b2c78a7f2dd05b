package belsavia.base;

import belsavia.tools.Constant;

public abstract class DxState {
	/**
	 * 用于保存当前状态
	 */
	private byte	currentState;
	private byte	tempState;
	/**
	 * 状态持续时间
	 */
	private int	 stateTime;

	public DxState() {
		currentState = 0;
		tempState = 0;
		stateTime = 0;
	}

	/**
	 * 刷新状态，切换到临时状态或累加状态持续时间
	 */
	public void run() {
		// A pending temp state switches here. endState sees the old state, the timer restarts at
		// 0, and initState runs; that frame adds no time.
		if (currentState != tempState) {
			endState(currentState);
			currentState = tempState;
			stateTime = 0;
			initState(currentState);
		} else
			stateTime += Constant.getSleepTime();
	}

	/**
	 * 设置状态
	 */
	public void setState(byte state) {
		// When this changes the state, it also drops any pending temp state.
		if (currentState != state) {
			endState(currentState);
			currentState = state;
			tempState = currentState;
			stateTime = 0;
			initState(currentState);
		}
	}

	/**
	 * 设置状态，临时设置，在下次调用run()时切换
	 * 
	 * @param state
	 *            设置的新状态值
	 */
	public void setTempState(byte state) {
		if (tempState != state) {
			tempState = state;
		}
	}

	/**
	 * 获得状态
	 */
	public byte getState() {
		return currentState;
	}

	/**
	 * 获得状态持续时间
	 */
	public int getStateTime() {
		return stateTime;
	}

	/**
	 * 获得状态持续帧
	 * 
	 * @param delayTime
	 *            每帧时间，单位毫秒，如1000/24就是每秒24帧
	 * @return
	 */
	public float getStateFrame(int delayTime) {
		return (float)stateTime / delayTime;
	}

	/**
	 * 获得状态持续帧，无间隔轮播
	 * 
	 * @param delayTime
	 *            每帧时间，单位毫秒，如1000/24就是每秒24帧
	 * @return
	 */
	public float getStateFrame(int delayTime, int maxState) {
		// Wraps around, so 250 ms with 50 ms frames and maxState 4 gives 5 % 4 = 1.
		return (float)stateTime / delayTime % maxState;
	}

	/**
	 * 初始化状态
	 */
	protected abstract void initState(byte state);

	/**
	 * 结束状态
	 */
	protected abstract void endState(byte state);
}
