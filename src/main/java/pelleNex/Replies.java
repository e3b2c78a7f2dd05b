/*
 * Shows the IMG_DJE_12 image, moves it every tick, fades it over the last quarter of a 1000-unit
 * lifetime, and then recycles it.
 */
package pelleNex;

import android.graphics.Canvas;

import belsavia.base.DxEffect;
import belsavia.list.ImgList;
import belsavia.tools.DxImg;

public class Replies extends DxEffect {
	final int interval = 1000;

	public Replies(float x, float y) {
		this.setPosition(x, y);
	}

	@Override
	public void run() {
		super.run();
		if (this.getRunTime() > interval) {
			this.recycle();
		}
		this.move(100, 0);
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (this.getRunTime() >= interval * 0.75f) {
			// The fade runs over interval / 4 = 250; at run time 875 the alpha is 125*255/250 =
			// 127.
			paint.setAlpha((interval - this.getRunTime()) * 255 / (interval / 4));
			DxImg.drawImg_paint(canvas, ImgList.IMG_DJE_12, x + moveX, y + moveY, paint);
		} else {
			DxImg.drawImg(canvas, ImgList.IMG_DJE_12, x + moveX, y + moveY);
		}
	}

}
