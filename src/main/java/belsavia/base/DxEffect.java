package belsavia.base;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 作为menu或button在场景中出现，并且在这个场景出现的特效
 */
public abstract class DxEffect extends DxObj {
	protected Paint	 paint	= new Paint();
	protected Matrix	matrix	= new Matrix();

	@Override
	public void run() {
		super.run();
	}

	/**
	 * Drawn at a position the caller passes in rather than its own x and y.
	 */
	public abstract void draw(Canvas canvas, float moveX, float moveY);
}
