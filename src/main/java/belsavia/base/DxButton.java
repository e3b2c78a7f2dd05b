package belsavia.base;

import android.view.MotionEvent;

import belsavia.tools.DxAudio;
import belsavia.tools.DxMath;

/**
 * <p>
 * 封装触摸检测，不包括触摸处图像变化
 * </p>
 */
public abstract class DxButton extends DxObj {
	/**
	 * 状态名
	 */
	static final byte	    STATE_UNPRESSED	= 0, STATE_PRESSED = 1;
	/**
	 * 是否收到触摸，检测到触摸后，该标志变成true
	 */
	protected boolean	    isTouch;
	/**
	 * 锁定检测
	 */
	protected boolean	    isLock;
	/**
	 * 矩形形状触摸检测，长和宽
	 */
	protected float	        w, h;
	/**
	 * 圆形形状触摸检测，半径
	 */
	protected float	        r;
	/**
	 * 该标志用来使用多个button的情况，假如有5个button同时存在，则可以依次设置3，1，4，2，0
	 */
	protected int	        index;
	/**
	 * 音效编号
	 */
	protected short	        seIndex;

	public DxButton(float x, float y, float r) {
		super();
		this.isTouch = false;
		this.isLock = false;
		this.w = -1;
		this.h = -1;
		this.r = -1;
		this.index = 0;
		this.seIndex = 0;
		// 圆形触屏检测
		setPosition(x, y);
		this.r = r;
	}

	public DxButton(float x, float y, float w, float h) {
		super();
		this.isTouch = false;
		this.isLock = false;
		this.w = -1;
		this.h = -1;
		this.r = -1;
		this.index = 0;
		this.seIndex = 0;
		// 矩形触屏检测
		setPosition(x, y);
		this.w = w;
		this.h = h;
	}

	public DxButton(float x, float y, float w, float h, short seIndex) {
		this(x, y, w, h);
		this.seIndex = seIndex;
	}

	/**
	 * 接受屏幕触摸触发按键响应，异常：检测到点下响应事件中断之后，再收到的移动会导致响应，异常
	 * 
	 * @param event
	 *            传入touch事件，用于点触检测
	 * @return 检测到触摸事件返回true，反之返回false
	 */
	public boolean checkTouch(MotionEvent event) {
		boolean flag_return = false;
		if (!isLock)
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 如果检测到触摸，设置按钮状态为已按下
					if (isTouching(event)) {
						setState(STATE_PRESSED);
						DxAudio.setSE(seIndex);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// 如果状态为已按下，则判断event的坐标是否在按钮范围内，不在则保持按下状态并返回false
					if (getState() != STATE_UNPRESSED) {
						if (!isTouching(event)) {
							setState(STATE_PRESSED);
							break;
						}
						// 仍在按钮范围内则返回true
						flag_return = true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// 释放时一定要向菜单返回true
					if (getState() != STATE_UNPRESSED) { // 这是个pressed标志，如果未收到按下，则执行没有任何动作
						// 满足上述条件则返回true
						flag_return = true;
						// 并且动作范围确定在按钮里，就设置该按钮相关标志为true
						if (event.getAction() == MotionEvent.ACTION_UP && isTouching(event)) {
							// Only a release inside the bounds marks the button as hit. CANCEL
							// only returns the button to unpressed.
							isTouch = true;
						}
					}
					// 最后转为未点击态
					setState(STATE_UNPRESSED);
					break;
				default:
					break;
			}
		return flag_return;
	}

	private boolean isTouching(MotionEvent event) {
		// A non-negative radius selects the circle test. The rectangle constructors leave r at -1,
		// so they always fall through to the w/h test.
		return r >= 0 ? DxMath.isHit_P2C(event, x, y, r) : DxMath.isHit_P2R(event, x, y, w, h);
	}

	/**
	 * Reading the hit consumes it, so this returns true once per qualifying release.
	 */
	public boolean isTouch() {
		if (isTouch) {
			isTouch = false;
			return true;
		} else
			return false;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	public float getR() {
		return r;
	}
}
