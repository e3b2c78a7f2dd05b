/*
 * Plays a single six-frame animation from image 113 at the effect's position and then recycles
 * itself. Each frame lasts 90 units of run time, so the whole animation runs for 540.
 */
package pelleNex;

import android.graphics.Canvas;

import belsavia.base.DxEffect;
import belsavia.tools.DxImg;

public class HitItem extends DxEffect {
	int frameTime = 90;
	final short[] IMAGE_LIST = new short[] { 113 };
	final short[][] SLICE_LIST;
	final short[][] FRAME_LIST;

	public HitItem(float x, float y) {
		SLICE_LIST = new short[][] {
				// first:img
				// index
				// second:x
				// third:y
				// forth:w
				// fifth:h
				new short[] { 0, 43, 42, 40, 40 },
				new short[] { 0, 100, 20, 91, 87 },
				new short[] { 0, 222, 11, 100, 96 },
				new short[] { 0, 23, 125, 111, 108 },
				new short[] { 0, 156, 118, 111, 111 },
				new short[] { 0, 304, 114, 110, 99 } };

		FRAME_LIST = new short[][] { new short[] { 0, -1, 0 }, new short[] { 1, 0, 0 }, new short[] { 2, 0, 1 },
				new short[] { 3, -3, 1 }, new short[] { 4, -4, -1 },
				new short[] { 5, -6, 0 } };
		this.setPosition(x, y);
	}

	@Override
	public void run() {
		super.run();
		// The integer frame index reaches 6 at run time 540, which is one past the last frame, so
		// the effect is recycled only after every frame has been shown.
		if (this.getRunTime() / frameTime >= FRAME_LIST.length) {
			this.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			// The modulo keeps the index within the six frames even if draw runs after the
			// threshold has been passed.
			DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST, FRAME_LIST[this
					.getRunTime()
					/ frameTime % FRAME_LIST.length], x + moveX, y + moveY);
		}
	}
}
