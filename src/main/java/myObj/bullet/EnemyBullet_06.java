/*
 * Missile fire left on the field: it loops a 4-frame flame for 10 seconds of run time, fading out
 * over the last second, and then run recycles it. While it lasts, checkHit_h takes a share of atk
 * scaled by the frame rate from the hero on each hit.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;

import myObj.MyBullet;
import myObj.MyHero;

import lorsaRen.Playing;

/*
 * 
 * 追加导弹
 * 
 * */

public class EnemyBullet_06 extends MyBullet {

	private int frameTime = 90;

	Paint paint = new Paint();
	// 画笔轨迹
	final short[] IMAGE_LIST_FIRE = { 72, 73 };

	final short[][] SLICE_LIST_FIRE = { { 0, -1, 0, 64, 57 },
			{ 1, 2, -6, 41, 64 }, { 1, 54, -6, 41, 64 },
			{ 1, 105, -6, 41, 64 }, { 1, 149, -6, 41, 64 }, };

	final short[][] FRAME_LIST_FIRE = { { 0, 1, -1, 1, 1, -12 },
			{ 0, 1, -1, 2, 0, -11 }, { 0, 1, -1, 3, 0, -11 },
			{ 0, 1, -1, 4, 0, -11 } };

	public EnemyBullet_06(float x, float y, float atk) {
		super(x, y, 30, 0, atk);
	}

	@Override
	public void run(Playing game, float mx, float my) {
		if (isRecycled() == false) {
			super.run(game, mx, my);

			if (this.getRunTime() >= 10000) // 持续10秒
				this.recycle();
		}
	}

	// 表现死亡方式的方法
	@Override
	protected void death(Playing game) {

	}

	@Override
	public void draw(Canvas canvas, float mx, float my) {
		if (isRecycled() == false) {
			// 最后1秒淡出
			if (this.getRunTime() > 9000) {
				// Alpha falls linearly from 255 toward 0 in integer steps; at 9500 ms it is 500 *
				// 255 / 1000 = 127. The Paint is kept, so the lowered alpha stays for later draws.
				this.paint.setAlpha((1000 - (this.getRunTime() - 9000)) * 255 / 1000);
			}
			DxImg.drawCoolEditImg(canvas, IMAGE_LIST_FIRE, SLICE_LIST_FIRE,
					FRAME_LIST_FIRE[(this.getRunTime() / frameTime)
							% FRAME_LIST_FIRE.length], x + mx, y + my, paint);
		}

	}

	@Override
	public void checkHit_h(MyHero hero) {
		if (this.isRecycled() == false && hero != null
				&& hero.isRecycled() == false && hero.isDied() == false) {
			if (this.isHit(hero) == true) {
				// Damage is divided by Constant.getFPS(); with 30 FPS and atk 30, each hit call
				// removes 1.
				hero.setHp(-atk / Constant.getFPS());
			}
		}

	}

}
