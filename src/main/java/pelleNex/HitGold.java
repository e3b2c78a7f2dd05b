/*
 * Shows a yellow "+<gold>G" label that moves every tick, fades out over its last 300 units of run
 * time, and is recycled at 1000.
 */
package pelleNex;

import android.graphics.Canvas;

import belsavia.base.DxEffect;
import belsavia.tools.Constant;
import belsavia.tools.DxText;

public class HitGold extends DxEffect {
	int gold;

	public HitGold(float x, float y, int gold) {
		this.setPosition(x, y);
		this.gold = gold;
		paint.setColor(0XFFFFF000);
		paint.setTextSize(20);
	}

	@Override
	public void run() {
		super.run();
		if (this.getRunTime() >= 1000) {
			this.recycle();
		}
		this.move(100);
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if (!this.isRecycled()) {
			if (this.getRunTime() > 700) {
				// For example, at run time 850 the alpha is 150*255/300 = 127; at 1000 it reaches
				// 0.
				paint.setAlpha((1000 - this.getRunTime()) * 255 / 300);
			}
			DxText.drawStr(canvas, paint, "+" + gold + "G", x + moveX, y + moveY,
					Constant.ANCHOR_MM, 999, null);
		}
	}

}
