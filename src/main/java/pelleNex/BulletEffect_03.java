/*
 * Draws a short wandering trail that keeps at most five nodes, each holding a position and an
 * angle. Every run tick before the duration drops the oldest node, turns by a random offset,
 * moves, and appends the new position as the newest node. After the duration, movement stops and
 * nodes drain from the head until all slots are empty, and then the effect is recycled. draw
 * renders each live node with its own image, and paint uses LIGHTEN blending.
 */
package pelleNex;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import belsavia.base.DxEffect;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class BulletEffect_03 extends DxEffect {// 晕炮
	int duration;
	float[][] point = new float[5][3];// 这个轨迹能记住5个结点位置和角度
	int moveCoolDown = 30;
	int lastMoveTime = 0;
	int unitWidth = 9, unitHeight = 20;

	public BulletEffect_03(float x, float y) {
		// The default duration is a random value from 200 to 400.
		this(x, y, DxMath.getRandomInt(200, 400));
	}

	public BulletEffect_03(float x, float y, int duration) {
		this.setPosition(x, y);
		this.setAngle(DxMath.getRandomInt(359));
		// All slots start empty, and draw and the drain logic treat null as "no node".
		for (byte i = 0; i < point.length; i++) {
			point[i] = null;
		}
		this.duration = duration;
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
	}

	@Override
	public void run() {
		if (!this.isRecycled()) {
			super.run();
			// After the duration movement stops and one node drops per tick from the head. The
			// effect is recycled once every slot is empty.
			if (this.getRunTime() >= duration) {
				for (byte i = 0; i < point.length - 1; i++) {
					point[i] = point[i + 1];
				}
				point[point.length - 1] = null;
				for (byte i = 0; i < point.length; i++) {
					if (point[i] != null) {
						return;
					}
				}
				this.recycle();
				return;
			}

			bulletMove();
		}
	}

	void bulletMove() {
		for (byte i = 0; i < point.length - 1; i++) {
			point[i] = point[i + 1];
		}
		// A random offset from -70 to 70 before each step makes the path zigzag.
		this.setAngleOffset(DxMath.getRandomFloat(-70, 70));
		this.move(unitHeight * Constant.getFPS());
		// A fresh array is created each time because the shifted slots still hold references to
		// the older nodes.
		point[point.length - 1] = new float[3];
		point[point.length - 1][0] = x;
		point[point.length - 1][1] = y;
		point[point.length - 1][2] = angle;
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			for (byte i = 0; i < point.length; i++) {
				if (point[i] != null) {
					// Centres the image horizontally on the node (9 / 2 = 4 in integer math)
					// before it is halved in width and rotated.
					matrix.setTranslate(-unitWidth / 2, 0);
					matrix.postScale(0.5f, 1);
					matrix.postRotate(point[i][2]);
					matrix.postTranslate(point[i][0] + moveX, point[i][1]
							+ moveY);
					// The image constant is decremented by the slot index, so older nodes in lower
					// slots use higher-numbered images.
					DxImg.drawImg_paintAndMatrix(canvas, ImgList.IMG_BUTTLE_06_A_04 - i, paint, matrix);
				}
			}
		}
	}

}
