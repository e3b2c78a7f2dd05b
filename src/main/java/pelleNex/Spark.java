/*
 * Simulates a spark that flies along its angle and falls under a per-spark gravity. Its size,
 * lifetime, speed and acceleration are picked at random in the constructor. run integrates the
 * fall speed each tick and sets the displacement, while draw stretches an image by size and fades
 * it over the second half of its life.
 */
package pelleNex;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.base.DxEffect;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class Spark extends DxEffect {
	/**
	 * These static fields shadow the inherited paint and matrix and are shared by every spark, so
	 * draw sets the alpha and the matrix in full each time.
	 */
	static Paint paint = new Paint();
	static Matrix matrix = new Matrix();
	float fallSpeed = 0, fallAcceleration = 0;
	float size;
	int existTime;
	float speed;

	/**
	 * Speed is zero here, so the spark moves only vertically; a negative starting fallSpeed first
	 * carries it upward until the acceleration reverses it.
	 */
	public Spark(float x, float y) {
		this.setPosition(x, y);
		this.setAngle(DxMath.getRandomInt(359));
		this.size = DxMath.getRandomFloat(0.2f, 1);
		this.existTime = DxMath.getRandomInt(500, 3000);
		this.speed = 0;
		fallSpeed = DxMath.getRandomInt(-150, 50);
		fallAcceleration = DxMath.getRandomInt(500, 1000);
	}

	public Spark(float x, float y, float angle) {
		this.setPosition(x, y);
		this.setAngle(angle);
		this.size = DxMath.getRandomFloat(0.2f, 1);
		fallAcceleration = DxMath.getRandomInt(50, 150);
		// When getRandomInt(9) returns 0, the spark is a rare long-lived, fast one; every other
		// spark is short and slow.
		if (DxMath.getRandomInt(9) == 0) {
			this.existTime = DxMath.getRandomInt(2000, 3000);
			speed = DxMath.getRandomFloat(1000, 1500);
		} else {
			this.existTime = DxMath.getRandomInt(300, 1000);
			speed = DxMath.getRandomFloat(50, 300);
		}
	}

	@Override
	public void run() {
		super.run();
		if (this.getRunTime() > existTime) {
			this.recycle();
		} else {
			// fallAcceleration is per second, so each tick adds fallAcceleration/FPS. Both velocities are then
			// divided by FPS to give a per-tick displacement.
			fallSpeed = fallSpeed + fallAcceleration / Constant.getFPS();
			// Angle 0 points toward negative y because y uses -cos. For example, angle 90 with
			// speed 200 at 20 FPS moves the spark 10 along x per tick.
			this.setDisplacement(
					DxMath.sin(angle) * speed / Constant.getFPS(),
					-DxMath.cos(angle) * speed
							/ Constant.getFPS() + fallSpeed
							/ Constant.getFPS());
		}
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			matrix.setScale(1, this.size);
			matrix.postRotate(angle);
			matrix.postTranslate(x + moveX, y + moveY);
			// Opaque for the first half of its life, then a linear fade; with existTime 1000 and
			// run time 750 the alpha is 250*255/500 = 127.
			if (this.getRunTime() < existTime / 2) {
				paint.setAlpha(255);
			} else {
				paint.setAlpha(((existTime - this.getRunTime()) * 255)
						/ (existTime / 2));
			}
			DxImg.drawImg_paintAndMatrix(canvas, ImgList.IMG_LIGHT_30, paint, matrix);
		}
	}

}
