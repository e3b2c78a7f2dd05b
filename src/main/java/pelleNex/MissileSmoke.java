/*
 * Animates five consecutive smoke images, starting at IMG_SMOKE_0, one image per frameTime, and
 * recycles itself after that. At scale 1 it draws each image directly at the position; otherwise
 * it centres the image on the position and scales it.
 */
package pelleNex;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.base.DxEffect;
import belsavia.list.ImgList;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class MissileSmoke extends DxEffect {
	/**
	 * Static, so one matrix is shared by all smoke instances; each draw resets it with
	 * setTranslate before using it.
	 */
	static Matrix matrix = new Matrix();
	float scale = 1;
	int frameTime = 100;

	public MissileSmoke(float x, float y) {
		this.setPosition(x, y);
	}

	public MissileSmoke(float x, float y, float scale, int frameTime) {
		this.setPosition(x, y);
		this.scale = scale;
		this.frameTime = frameTime;
	}

	@Override
	public void run() {
		super.run();
		// Five frames are played; with the default frameTime of 100 this is 500 units of run time.
		if (this.getRunTime() > frameTime * 5) {
			this.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		// At exactly frameTime * 5 the image index would be IMG_SMOKE_0 + 5, so drawing stops
		// before that point.
		if (this.getRunTime() < frameTime * 5) {
			// isEqual is used instead of == because scale is a float.
			if (DxMath.isEqual(scale, 1)) {
				DxImg.drawImg(canvas, this.getRunTime() / frameTime + ImgList.IMG_SMOKE_0, x + moveX, y
						+ moveY);
			} else {
				matrix.setTranslate(-DxImg.getImgW(this.getRunTime() / frameTime + ImgList.IMG_SMOKE_0)/2, -DxImg.getImgH(this.getRunTime() / frameTime + ImgList.IMG_SMOKE_0)/2);
				matrix.postScale(scale, scale);
				matrix.postTranslate(x + moveX, y + moveY);
				DxImg.drawImg_matrix(canvas, this.getRunTime() / frameTime + ImgList.IMG_SMOKE_0, matrix);
			}
		}
	}
}
