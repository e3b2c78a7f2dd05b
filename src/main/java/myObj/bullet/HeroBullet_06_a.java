/*
 * Drives a homing projectile that keeps a five-slot trail of positions and headings and hops
 * between enemies. For its first 100 units of run time it steps every tick. After that it steps
 * once per moveCoolDown and picks a random unhit enemy near it. checkHit_e hurts only the current
 * target and records it so the next step looks elsewhere. Once ended, the trail drains slot by
 * slot and the bullet recycles.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import myObj.MyBullet;
import myObj.MyEnemy;

import lorsaRen.Playing;

/**
 * 英雄技能(水晶复制)
 * <p>
 * <pre>
 * 算法：自动追踪，矩阵运算，muti-Bullet
 * </pre>
 *
 */
public class HeroBullet_06_a extends MyBullet {
	/** 追踪目标 */
	MyEnemy target;

	/**
	 * 矩阵坐标<br>
	 * <Table border=1 cellspacing=0> <tr> <th rowspan="3">X轴坐标</th>
	 * <td>point[0][0]=第一个点X坐标</td> <td>point[1][0]=第二个点X坐标</td>
	 * <td>point[2][0]=第三个点X坐标</td> <td>point[3][0]=第四个点X坐标</td>
	 * <td>point[4][0]=第五个点X坐标</td> </tr> <tr> <th rowspan="3">Y轴坐标</th>
	 * <td>point[0][1]=第一个点Y坐标</td> <td>point[1][1]=第二个点Y坐标</td>
	 * <td>point[2][1]=第三个点Y坐标</td> <td>point[3][1]=第四个点Y坐标</td>
	 * <td>point[4][1]=第五个点Y坐标</td> </tr> <tr> <th rowspan="3">角度</th>
	 * <td>point[0][2]=第一个点的角度</td> <td>point[1][2]=第二个点的角度</td>
	 * <td>point[2][2]=第三个点的角度</td> <td>point[3][2]=第四个点的角度</td>
	 * <td>point[4][2]=第五个点的角度</td> </tr> </Table>
	 */
	float point[][] = new float[5][3];

	/** 记录下一次移动时间 */
	int moveCoolDown = 30;
	/**
	 * lastMoveTime advances by exactly moveCoolDown per step and still holds 0 when the first
	 * phase ends at run time 100. The timed branch therefore fires on consecutive ticks (0, 30,
	 * 60, 90) until it catches up.
	 */
	int lastMoveTime = 0;

	/** 图像单个大小 */
	int unitWidth = 9;
	int unitHeight = 20;

	/** 产生效果标记 */
	boolean addEffect = false;

	/** 不能攻击的敌人ID */
	int attackedID = -1;

	/** 寻敌结束标记 */
	boolean isEnd = false;

	/**
	 * hp starts at 2 and each contact in checkHit_e subtracts 1. Every trail slot starts null, so
	 * draw skips it until bulletMove fills it.
	 */
	public HeroBullet_06_a(float x, float y, float angle, float atk, int enemyID) {
		super(x, y, 4, angle, atk);
		startx = x;
		starty = y;
		maxhp = 2f;
		hp = maxhp;
		for (byte i = 0; i < point.length; i++)
			point[i] = null;
		attackedID = enemyID;
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
	}

	public void run(Playing playing, float worldX, float worldY) {
		if (isRecycled())
			return;
		if (addEffect) {
			addEffect = false;
		}
		super.run(playing, worldX, worldY);
		if (getRunTime() < 100) {
			bulletMove();
		} else if (getRunTime() > (lastMoveTime + moveCoolDown)) {
			lastMoveTime += moveCoolDown;
			if (isEnd) {
				runEnd();
				return;
			} else {
				// Dropping a target that is gone or was just hit forces the search below on this
				// step.
				if (target != null
						&& (target.isRecycled() || target.isDied() || target
								.getID() == attackedID))
					target = null;

				if (target == null) {
					Vector<MyEnemy> es = playing.getEnemys();
					final int SIZE = es.size();
					// 如果敌人不存在,则结束追踪
					if (SIZE == 0) {
						setEnd();
						return;
					} else if (SIZE == 1) {
						target = es.elementAt(0);
						// 如果仅1个敌人并且目标为攻击过的敌人,则结束追踪
						if (target.getID() == attackedID) {
							setEnd();
							return;
						}
					} else {
						Vector<Integer> targets = new Vector<Integer>();

						// 查询范围内不曾攻击的敌人
						for (int i = 0; i < playing.getEnemys().size(); i++) {
							MyEnemy tempE = es.elementAt(i);
							if (!tempE.isDied() && !tempE.isRecycled()
									&& tempE.getID() != attackedID
									&& DxMath.isHit_P2C(x, y, tempE.getX(),
											tempE.getY(), 20 * 20))
								targets.addElement(i);
						}
						// When nothing qualifies the bullet ends but still moves this step,
						// wandering because target is null.
						if (targets.isEmpty())
							setEnd();
						else
							target = es.elementAt(targets.elementAt(DxMath
									.getRandomInt(targets.size() - 1)));
					}
				}
				bulletMove();
			}
		}
	}

	void runEnd() {
		if (getRunTime() >= duration) {
			// Shifting without appending shortens the trail by one slot per step, so it empties
			// after five steps.
			for (byte i = 0; i < point.length - 1; i++)
				point[i] = point[i + 1];
			point[point.length - 1] = null;

			// 所有矩阵点都为空，则从内存中删除
			for (byte i = 0; i < point.length; i++) {
				if (point[i] != null)
					return;
			}
			recycle();
		} else
			bulletMove();
	}

	void bulletMove() {
		// move
		for (byte i = 0; i < point.length - 1; i++)
			point[i] = point[i + 1];
		// With a target, the heading points at it with up to 60 degrees of random error. Without
		// one, it turns up to 70 degrees from its current heading.
		if (target != null)
			setAngle(DxMath.getPositiveAngle(DxMath.getAngle(getPosition(),
					target.getPosition()) + DxMath.getRandomFloat(-60, 60)));
		else
			setAngleOffset(DxMath.getRandomFloat(-70, 70));
		move(unitHeight * Constant.getFPS());

		// 加入新点
		point[point.length - 1] = new float[3];
		point[point.length - 1][0] = x;
		point[point.length - 1][1] = y;
		point[point.length - 1][2] = angle;
	}

	public void checkHit_e(Vector<MyEnemy> es) {
		if (isRecycled() || isEnd || target == null || target.isRecycled()
				|| target.isDied() || target.isNoHit())
			return;
		if (DxMath.isHit_C2C(x, y, unitHeight, target.getX(),
				target.getY(), 10)) {
			if (!target.isShield() && !target.isNoDamage())
				target.setHp(-atk);
			setHp(-1);
			// Each hit keeps 80% of the damage, e.g. 100, then 80, then 64.
			atk *= 0.80f;
			attackedID = target.getID();
			addEffect = true;
		}
	}

	/** 设置结束 */
	private void setEnd() {
		isEnd = true;
	}

	/** 矩阵运算 */
	Matrix matrix = new Matrix();
	/** 画笔 */
	Paint paint = new Paint();

	public void draw(Canvas g, float worldX, float worldY) {
		for (byte i = 0; i < point.length; i++) {
			if (point[i] == null)
				continue;
			// Integer division gives a shift of 4 for width 9. The image is then halved in width,
			// rotated by the slot's heading and moved to screen space.
			matrix.setTranslate(-unitWidth / 2, 0);
			matrix.postScale(0.5f, 1f);
			matrix.postRotate(point[i][2]);
			matrix.postTranslate(point[i][0] + worldX, point[i][1] + worldY);
			// The index counts down with the slot, so the oldest slot uses IMG_BUTTLE_06_A_04 and
			// the newest uses four indices below it.
			DxImg.drawImg_paintAndMatrix(g, ImgList.IMG_BUTTLE_06_A_04 - i, paint,
					matrix);
		}
	}

	int duration = DxMath.getRandomInt(200, 400);

	/**
	 * Setting isEnd sends later run steps through runEnd instead of recycling at once.
	 */
	protected void death(Playing playing) {
		setEnd();
		setState(STATE_DIED);
	}
}
