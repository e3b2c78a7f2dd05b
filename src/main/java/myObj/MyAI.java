/*
 * Base for enemy movement AI: subclasses implement run and call isRunaway, which flees toward the
 * nearest map edge once hp falls below the runaway percentage, then recycles the object beyond the
 * edge.
 */
package myObj;

import belsavia.tools.DxMath;

import myData.StageData;

public abstract class MyAI {
	float runaway;

	/**
	 * @param r
	 *            逃走残血指数 0~100 大于100：不逃走 100~0：逃走残血值
	 */
	public MyAI(float r) {
		runaway = r;
	}

	public abstract void run(MyObj obj, float mx, float my);

	/**
	 * 判断是否逃走，状态切换
	 */
	protected boolean isRunaway(MyObj obj) {
		// Setting runaway to 1000 makes the turn happen once; every later call takes the fleeing
		// branch.
		if (runaway<=100 && obj.getHpScale()*100 < runaway) {
			obj.setAngle(getRunawayAngle(obj));
			runaway = 1000;
		}
		if (runaway > 100) {
			if(obj.getX()<-200-10||obj.getX()>StageData.MAP_W+200+10||
					obj.getY()<-200-10||obj.getY()>StageData.MAP_H+200+10)
					obj.recycle();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 最短路线的逃走角度
	 */
	protected int getRunawayAngle(MyObj obj) {
		int n = 0;
		float x = obj.getX();
		float y = obj.getY();
		x = DxMath.min(x, StageData.MAP_W - x);
		y = DxMath.min(y, StageData.MAP_H - y);
		// With MAP_W 1000 and x 100, min gives 100, which equals getX, so the angle is 270 toward
		// the left edge.
		if (x < y)n = x == obj.getX() ? 270 : 90;
		else n = y == obj.getY() ? 0 : 180;
		return n;
	}
}
