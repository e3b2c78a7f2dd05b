/*
 * Launch point for an incoming missile: it shows the same warning marker for MARK_TIME, then plays
 * a 10-frame launch animation. When that ends, run adds an EnemyBullet_06 at the same spot and
 * recycles itself. From the seventh launch frame on, checkHit_h takes atk from the hero on each
 * call that finds a hit.
 */
package myObj.bullet;

import android.graphics.Canvas;

import belsavia.tools.DxImg;

import myObj.MyBullet;
import myObj.MyHero;

import lorsaRen.Playing;

/*
 * 拦截导弹发射源
 * 
 * */

public class EnemyBullet_05 extends MyBullet {
	// 持续时间
	int MARK_TIME = 1000; // 警示

	/**
	 * 90 ms per frame, so the launch animation runs 10 * 90 = 900 ms and the source lasts until
	 * 1900 ms of run time.
	 */
	private int frameTime = 90;

	/* 警示标示 */
	final short[] IMAGE_LIST = { 122 };

	final short[][] SLICE_LIST = { { 0, 23, 9, 54, 55 },
			{ 0, 80, -5, 70, 77 }, { 0, 153, -10, 80, 86 },
			{ 0, 236, -8, 80, 86 }, { 0, 327, -6, 80, 86 },
			{ 0, 418, -5, 80, 86 }, { 0, 504, 5, 73, 70 },
			{ 0, 583, 11, 52, 62 } };

	final short[][] FRAME_LIST = { { 0, 0, 0 }, { 1, 3, -2 }, { 2, 0, 0 },
			{ 3, 1, 0 }, { 4, 0, 1 }, { 5, 1, 0 }, { 6, -1, 2 }, { 7, 1, 0 } };

	/* 子弹 */
	final short[] IMAGE_LIST_MISSILE = { 70, 71 };

	final short[][] SLICE_LIST_MISSILE = { { 0, 0, 0, 120, 122 },
			{ 0, 132, 18, 89, 90 },
			{ 0, 228, 34, 60, 60 }, { 0, 294, 41, 47, 47 },
			{ 0, 345, 48, 33, 33 }, { 1, -1, 25, 61, 59 },
			{ 1, 60, 11, 89, 84 }, { 1, 148, 4, 105, 96 }, { 1, 253, 0, 121, 114 },
			{ 1, 375, -1, 121, 114 }, };

	final short[][] FRAME_LIST_MISSILE = { { 0, 0, -1 }, { 1, 0, -1 }, { 2, 0, -1 },
			{ 3, 0, -1 }, { 4, 0, -1 }, { 5, 0, -1 }, { 6, 0, -1 },
			{ 7, 0, -1 }, { 8, 2, -1 }, { 9, 2, -3 } };

	public EnemyBullet_05(float x, float y, float atk) {
		super(x, y, 30, 0, atk);
	}

	@Override
	public void run(Playing game, float mx, float my) {
		if (isRecycled() == false) {
			super.run(game, mx, my);

			// The new EnemyBullet_06 gets an atk of 30 regardless of this bullet's own atk.
			if (this.getRunTime() >= this.MARK_TIME + frameTime
					* FRAME_LIST_MISSILE.length) {
				// 发射炮弹入屏
				game.addEnemyBullet(new EnemyBullet_06(x, y, 30));

				this.recycle();
			}
		}
	}

	// 表现死亡方式的方法
	@Override
	protected void death(Playing game) {

	}

	@Override
	public void draw(Canvas canvas, float mx, float my) {
		if (isRecycled() == false) {
			if (this.getRunTime() < this.MARK_TIME) {

				DxImg
						.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
								FRAME_LIST[(this.getRunTime() / frameTime)
										% FRAME_LIST.length], x + mx, y + my);
			} else {
				// Launch frames are counted from MARK_TIME, so 1450 ms shows frame (1450 - 1000) /
				// 90 = 5.
				DxImg.drawCoolEditImg(canvas, IMAGE_LIST_MISSILE,
						SLICE_LIST_MISSILE,
						FRAME_LIST_MISSILE[(this.getRunTime() - this.MARK_TIME)
								/ frameTime % FRAME_LIST_MISSILE.length],
						x + mx, y + my);
			}

		}

	}

	@Override
	public void checkHit_h(MyHero hero) {
		// Hits begin at 1000 + 90 * 6 = 1540 ms, when frame 6 is showing, and last until run
		// recycles the source at 1900 ms.
		if (this.getRunTime() >= this.MARK_TIME + frameTime * 6) {

			if (this.isRecycled() == false && hero != null
					&& hero.isRecycled() == false && hero.isDied() == false) {
				if (this.isHit(hero) == true) {
					hero.setHp(-atk);
				}
			}
		}
	}

}
