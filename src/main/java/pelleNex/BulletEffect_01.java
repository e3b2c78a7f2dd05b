/*
 * Draws a fading streak image stretched from a start point to an end point, as a straight-line
 * bullet trace. The constructor stores the end as the effect's position and keeps the start
 * separately. draw scales the image's height to the distance between the two points, rotates it by
 * the given angle and anchors it at the start. run recycles the effect once its run time reaches
 * the duration, which is 600 unless the seven-argument constructor sets another.
 */
package pelleNex;

import android.graphics.Canvas;

import belsavia.base.DxEffect;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class BulletEffect_01 extends DxEffect {
	int imgIndex;
	final static int time = 600;
	int imgw, imgh;
	float startx, starty;
	int duration;

	public BulletEffect_01(int imgIndex, float startx, float starty,
			float endx, float endy, float angle, int duration) {
		this(imgIndex, startx, starty, endx, endy, angle);
		this.duration = duration;
	}

	public BulletEffect_01(int imgIndex, float startx, float starty,
			float endx, float endy, float angle) {
		// 直线
		this.setPosition(endx, endy);
		this.setAngle(angle);
		this.startx = startx;
		this.starty = starty;
		duration = time;

		this.imgIndex = imgIndex;
		this.imgw = DxImg.getImgW(imgIndex);
		this.imgh = DxImg.getImgH(imgIndex);
	}

	@Override
	public void run() {
		super.run();
		if (this.getRunTime() >= duration) {
			this.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			// Alpha falls linearly from 255 to 0 over the duration, in integer math; with duration
			// 600 and run time 300 it is 300*255/600 = 127.
			paint.setAlpha((duration - this.getRunTime()) * 255 / duration);
			// Moves the image's bottom-centre to the origin, so the scale and rotation that follow
			// pivot on that point.
			matrix.setTranslate(-imgw / 2, -imgh);
			// Stretches only the height so that the image spans exactly from the start to the end
			// point.
			matrix.postScale(1, DxMath.getDistance(startx, starty, x, y) / imgh);
			matrix.postRotate(angle);
			matrix.postTranslate(startx + moveX, starty + moveY);
			DxImg.drawImg_paintAndMatrix(canvas, imgIndex, paint, matrix);
		}
	}
}
