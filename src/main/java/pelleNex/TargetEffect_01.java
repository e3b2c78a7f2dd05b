/*
 * Marks a target with a looping eight-frame animation and, while the origin object's stored
 * position lies outside an inset screen area, also draws a nine-frame pointer turned toward the
 * line from origin to target. The constructor places the effect on the target and sets its angle
 * from the origin to the target. Both animations advance one frame per 90 units of run time and
 * wrap around with modulo. No run override is defined in this class.
 */
package pelleNex;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.base.DxEffect;
import belsavia.base.DxObj;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class TargetEffect_01 extends DxEffect {
	/**
	 * A per-instance matrix field, used only for the pointer transform.
	 */
	Matrix matrix = new Matrix();
	final short[] IMAGE_LIST = new short[] { 122, 123 };
	final short[][] SLICE_LIST = new short[][] {// first:img
												// index
												// second:x
												// third:y
												// forth:w
												// fifth:h
	new short[] { 0, 23, 9, 54, 55 },
			new short[] { 0, 80, -5, 70, 77 },
			new short[] { 0, 153, -10, 80, 86 },
			new short[] { 0, 236, -8, 80, 86 },
			new short[] { 0, 327, -6, 80, 86 },
			new short[] { 0, 418, -5, 80, 86 },
			new short[] { 0, 504, 5, 73, 70 },
			new short[] { 0, 583, 11, 52, 62 },
			new short[] { 1, -1, -3, 54, 141 },
			new short[] { 1, 55, -2, 54, 141 },
			new short[] { 1, 114, -3, 54, 141 },
			new short[] { 1, 170, -2, 54, 141 },
			new short[] { 1, 227, -2, 54, 141 },
			new short[] { 1, 285, -3, 54, 141 },
			new short[] { 1, 340, -1, 54, 141 },
			new short[] { 1, 401, -1, 54, 141 },
			new short[] { 1, 456, -1, 54, 141 }, };
	/**
	 * Row 0 is the target-marker animation and row 1 is the pointer; each frame entry begins with
	 * a row index into SLICE_LIST.
	 */
	final short[][][] FRAME_LIST = new short[][][] {
			new short[][] { new short[] { 0, 0, 0 }, new short[] { 1, 3, -2 },
					new short[] { 2, 0, 0 }, new short[] { 3, 1, 0 },
					new short[] { 4, 0, 1 }, new short[] { 5, 1, 0 },
					new short[] { 6, -1, 2 }, new short[] { 7, 1, 0 } },
			new short[][] { new short[] { 8, 1, -3 }, new short[] { 9, 1, -2 },
					new short[] { 10, 0, -3 }, new short[] { 11, 0, -2 },
					new short[] { 12, 0, -2 }, new short[] { 13, 1, -3 },
					new short[] { 14, 0, -1 }, new short[] { 15, 1, -1 },
					new short[] { 16, 0, -1 } } };
	/**
	 * The origin's coordinates are captured once at construction and do not follow the origin
	 * object afterward.
	 */
	float orax, oray;

	public TargetEffect_01(DxObj oraObj, DxObj target) {

		this.setPosition(target.getPosition());
		this.setAngle(DxMath.getAngle(oraObj, target));

		orax = oraObj.getX();
		oray = oraObj.getY();
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
				FRAME_LIST[0][this.getRunTime() / 90 % FRAME_LIST[0].length], x + moveX, y
						+ moveY);
		// the pointer is only drawn while the origin is off screen
		if (!DxMath.isHit_P2R(orax + moveX, oray + moveY, 50, 50,
				Constant.getScrW() - 50, Constant.getScrH() - 50)) {
			// Offsets the pointer 90 units along y before the rotation, so it ends up 90 units
			// from the target along the rotated axis.
			matrix.setTranslate(0, 90);
			matrix.postRotate(angle);
			matrix.postTranslate(x + moveX, y + moveY);
			DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
					FRAME_LIST[1][this.getRunTime() / 90 % FRAME_LIST[1].length], null, matrix);
		}
	}
}
