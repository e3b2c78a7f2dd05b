/*
 * Plays one of four frame animations, rotated by the angle and placed at the effect's position,
 * then recycles the effect when that animation has played once. Type picks both the animation and
 * the image set: 0 to 3 use IMAGE_LIST, and 4 to 7 use IMAGE_LIST2 with animation type - 4. Each
 * frame is shown for 90 units of run time, and the frame index is run time / 90 wrapped by the
 * animation's frame count.
 */
package pelleNex;

import android.graphics.Canvas;

import belsavia.base.DxEffect;
import belsavia.tools.DxImg;

public class BulletEffect_02 extends DxEffect {
	byte type;
	final int frameTime = 90;
	short[] IMAGE_LIST = new short[] { 105, 108, 106, 107 };
	/**
	 * Differs from IMAGE_LIST only in its first entry, so only slice rows with image index 0 are
	 * drawn from another image.
	 */
	short[] IMAGE_LIST2 = new short[] { 109, 108, 106, 107 };
	short[][] SLICE_LIST = new short[][] {// first:img
			// index
			// second:x
			// third:y
			// forth:w
			// fifth:h
			new short[] { 0, 0, 5, 40, 41 },
			new short[] { 0, 44, 1, 48, 47 },
			new short[] { 0, 98, 2, 52, 46 },
			new short[] { 0, 155, 2, 54, 45 },
			new short[] { 0, 215, 6, 46, 34 },
			new short[] { 0, 268, 11, 43, 23 },
			new short[] { 2, 0, 7, 25, 43 },
			new short[] { 2, 26, 4, 27, 46 },
			new short[] { 2, 54, 1, 28, 48 },
			new short[] { 2, 82, -1, 30, 49 },
			new short[] { 3, 0, 1, 60, 46 },
			new short[] { 3, 73, 2, 75, 54 },
			new short[] { 3, 154, 3, 80, 54 },
			new short[] { 3, 239, 3, 79, 54 },
			new short[] { 3, 325, 6, 80, 54 },
			new short[] { 3, 421, 5, 62, 47 },
			new short[] { 1, 2, 4, 104, 113 },
			new short[] { 1, 118, 2, 105, 122 },
			new short[] { 1, 238, 0, 105, 126 },
			new short[] { 1, 348, 1, 105, 126 },
			new short[] { 1, 456, 5, 105, 126 } };
	/**
	 * Four animations; each frame entry begins with a row index into SLICE_LIST.
	 */
	short[][][] FRAME_LIST = new short[][][] {
			new short[][] {// frame
					// start!
					new short[] { 0, -2, 5 }, new short[] { 1, -2, 5 },
					new short[] { 2, -2, 5 }, new short[] { 3, -2, 5 },
					new short[] { 4, -2, 5 }, new short[] { 5, -2, 5 } }, // 锋
																			// 0
			new short[][] { new short[] { 6, -1, -8 },
					new short[] { 7, -1, -9 }, new short[] { 8, -1, -11 },
					new short[] { 9, -1, -13 } }, // 电
			new short[][] { new short[] { 10, -2, 13 },
					new short[] { 11, -1, 18 }, new short[] { 12, -2, 21 },
					new short[] { 13, -2, 21 }, new short[] { 14, -2, 21 },
					new short[] { 15, -2, 21 } }, // 光
			new short[][] { new short[] { 16, -1, 2 },
					new short[] { 17, -3, 3 }, new short[] { 18, 2, 1 },
					new short[] { 19, 5, -4 }, new short[] { 20, 2, -3 } } // 黑
	};

	/**
	 * draw indexes FRAME_LIST with type or with type - 4, so type must lie in 0 to 7.
	 */
	public BulletEffect_02(float x, float y, float angle, byte type) {
		this.setPosition(x, y);
		this.setAngle(angle);
		this.type = type;
	}

	@Override
	public void run() {
		super.run();
		// type % 4 maps types 4 to 7 onto the same animations that draw uses. For example, type 5
		// gives animation 1 with 4 frames, so the effect is recycled at run time 360.
		if (this.getRunTime() >= FRAME_LIST[type % 4].length * frameTime) {
			this.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			// Rotation is applied before translation, so the sprite turns about the effect's own
			// position.
			matrix.setRotate(angle);
			matrix.postTranslate(x + moveX, y + moveY);
			if (type >= 4) {
				DxImg.drawCoolEditImg(canvas, IMAGE_LIST2, SLICE_LIST,
						FRAME_LIST[type - 4][this.getRunTime() / frameTime
								% FRAME_LIST[type - 4].length], null, matrix);
			} else {
				DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
						FRAME_LIST[type][this.getRunTime() / frameTime
								% FRAME_LIST[type].length], null, matrix);
			}
		}
	}
}
