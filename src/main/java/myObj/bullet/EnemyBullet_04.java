/*
 * Landmine enemy bullet: it shows a warning marker for MARK_TIME, then draws the mine shrinking
 * onto its spot over DROP_TIME, plays a landing animation, and only then arms. Once armed,
 * checkHit_e lets it hit one enemy per call and checkHit_h defers to MyBullet. death spawns a
 * BulletEffect_02 and sets STATE_DIED, and run then recycles the mine.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxTool;

import java.util.Iterator;
import java.util.Vector;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;
import myObj.MyEnemy;
import myObj.MyHero;
import myObj.enemy.Enemy_10;

import lorsaRen.Playing;

/*
 * 地雷
 * 
 * */

public class EnemyBullet_04 extends MyBullet {
	// 持续时间
	int MARK_TIME = 1000; // 警示
	int DROP_TIME = 500; // 自由落体

	/**
	 * Milliseconds per animation frame; with 7 landing frames the mine arms at 1000 + 500 + 60 * 7
	 * = 1920 ms of run time.
	 */
	private int frameTime = 60;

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
	final short[] IMAGE_LIST_LANDMINE = { 66, 67, 69, 68 };

	final short[][] SLICE_LIST_LANDMINE = {
			{ 3, 1, 8, 35, 34 },{0,0,5,23,23},
			{ 3, 39, 2, 43, 41 }, {0,34,0,30,29},
			{ 3, 84, 3, 40, 40 }, {0,72,1,28,27},
			{ 3, 125, 3, 38, 37 }, {0,108,1,26,25},
			{ 3, 164, 3, 32, 35 }, {0,140,1,23,23},
			{ 3, 198, 5, 33, 34 }, {0,170,2,23,23},
			{ 3, 234, 4, 33, 35 }, {0,201,2,23,23},
			{ 2, 2, 0, 30, 32 }, { 1, 0, 0, 22, 23 },
			{ 2, 32, 0, 30, 33 }, { 1, 27, 0, 22, 23 },
			{ 2, 62, 1, 29, 32 }, { 1, 54, 0, 22, 23 },
			{ 2, 91, 1, 29, 31 }, { 1, 80, 0, 22, 23 } };

	/**
	 * Row 0 is the 7-frame landing animation played once, and row 1 is the 8-frame loop shown
	 * while armed.
	 */
	final short[][][] FRAME_LIST_LANDMINE = {
			{ 
				{ 0, 0, 0, 1, -1,-1 }, 
				{ 2, -1, -1, 3, 0, -1 },
				{ 4, 0, 0, 5, 0, -1 }, 
				{ 6, 0, -1, 7, 0, -1 },
				{ 8, -1, -1, 9, -1, -1 }, 
				{ 10,-1, 0, 11, -1,-1 },
				{ 12, -1, -1, 13, -1, -1 } }, 
			{ 
				{ 14, 0, -1, 15, 0, -1 },
				{ 16, 0, -1, 17, 0, -1 }, 
				{ 18, -1, 0, 19, 0, -1 },
				{ 20, 0, -1, 21, 0, -1 }, 
				{ 14, 0, -1, 15, 0, -1 },
				{ 16, 0, -1, 17, 0, -1 }, 
				{ 18, -1, 0, 19, 0, -1 },
				{ 20, 0, -1, 21, 0, -1 } } };

	/**
	 * Reused by every drop-phase draw; setScale replaces its contents each time, so no earlier
	 * transform carries over.
	 */
	Matrix matrix = new Matrix();

	public EnemyBullet_04(float x, float y, float atk) {
		super(x, y, 30, 0, atk);
	}

	@Override
	public void run(Playing game, float mx, float my) {
		if (isRecycled() == false) {
			// Half of Constant.getSleepTime() is taken back off the run time after super.run; if
			// super.run advances run time by that amount, every phase below runs at half speed.
			super.run(game, mx, my);

			// 抵消一半计时
			this.setRunTime(this.getRunTime() - Constant.getSleepTime() / 2);

			if (this.getState() == STATE_DIED) {
				this.recycle();
			}
		}
	}

	// 表现死亡方式的方法
	@Override
	protected void death(Playing game) {
		game.addBulletEffect_01(new BulletEffect_02(x, y, angle, (byte) 3));
		this.setState(STATE_DIED);

		DxAudio.setSE(DxAudio.SE_G15MINE);

	}

	@Override
	public void draw(Canvas canvas, float mx, float my) {
		if (isRecycled() == false) {
			// Warning phase: the marker cycles its 8 frames every 60 ms, so at 300 ms it shows
			// frame 300 / 60 % 8 = 5.
			if (this.getRunTime() < this.MARK_TIME) {
				// 中心画笔轨迹
				DxImg
						.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
								FRAME_LIST[(this.getRunTime() / frameTime)
										% FRAME_LIST.length], x + mx, y + my);

			} else if (this.getRunTime() < this.MARK_TIME + this.DROP_TIME) {

				// 掉落画笔
				float tempScale = ((float) this.DROP_TIME - (this.getRunTime() - this.MARK_TIME))
						/ this.DROP_TIME;
				// tempScale falls from 1 to 0 across the drop, so the scale goes from 4 down to 1;
				// at 1250 ms tempScale is (500 - 250) / 500 = 0.5 and the scale is 2.5.
				matrix.setScale(1 + tempScale * 3, 1 + tempScale * 3);
				matrix.postTranslate(x + mx, y + my);

				DxImg.drawCoolEditImg(canvas, IMAGE_LIST_LANDMINE,
						SLICE_LIST_LANDMINE, FRAME_LIST_LANDMINE[0][0], null,
						matrix);

			} else if (this.getRunTime() < this.MARK_TIME + this.DROP_TIME
					+ frameTime * FRAME_LIST_LANDMINE[0].length) {
				// 降落后
				DxImg.drawCoolEditImg(canvas, IMAGE_LIST_LANDMINE,
						SLICE_LIST_LANDMINE, FRAME_LIST_LANDMINE[0][(this
								.getRunTime()
								- this.MARK_TIME - this.DROP_TIME)
								/ frameTime % FRAME_LIST_LANDMINE[0].length],
						x + mx, y + my);

			} else {
				// Armed loop: the index counts from the end of the landing animation, so at 2100
				// ms it is (2100 - 1920) / 60 % 8 = 3.
				DxImg
						.drawCoolEditImg(
								canvas,
								IMAGE_LIST_LANDMINE,
								SLICE_LIST_LANDMINE,
								FRAME_LIST_LANDMINE[1][(this.getRunTime()
										- this.MARK_TIME - this.DROP_TIME - frameTime
										* FRAME_LIST_LANDMINE[0].length)
										/ frameTime
										% FRAME_LIST_LANDMINE[1].length], x
										+ mx, y + my);
			}

		}

	}

	// 敌人击中检测
	@Override
	public void checkHit_e(Vector<MyEnemy> monsters) {

		// Enemies are checked only after the landing animation ends, the same threshold checkHit_h
		// uses.
		if (this.getRunTime() >= this.MARK_TIME + this.DROP_TIME
				+ frameTime * FRAME_LIST_LANDMINE[0].length) {
			if (this.isRecycled() == false) {
				MyEnemy tempE;
				Iterator<MyEnemy> it = monsters.iterator();
				while (it.hasNext()) {
					tempE = it.next();
					if (tempE.isRecycled() == false && tempE.isDied() == false
							&& tempE.isNoHit() == false) {

						// The loop breaks on the first enemy hit, so one call affects at most one
						// enemy, and the mine calls setHp(-10) on itself whether or not the enemy
						// can take damage.
						if (this.isHit(tempE) == true) {
							if (tempE.isShield() == false
									&& tempE.isNoDamage() == false) {
								this.setHp(-10);
								// Shielded or damage-immune enemies, and those for which
								// DxTool.hasInterface reports Enemy_10, lose no hp.
								if (DxTool.hasInterface(tempE, Enemy_10.class) == false) {
									tempE.setHp(-atk);
								}
								break;
							} else {
								this.setHp(-10);
								break;
							}
						}
					}
				}
			}
		}

	}

	// 英雄击中检测
	@Override
	public void checkHit_h(MyHero hero) {
		// Before arming the hero cannot be hit; after it, MyBullet's check applies unchanged.
		if (this.getRunTime() >= this.MARK_TIME + this.DROP_TIME
				+ frameTime * FRAME_LIST_LANDMINE[0].length)
			super.checkHit_h(hero);
	}

}
