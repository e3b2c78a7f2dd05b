/*
 * A rotating cannon enemy that fires one bullet per attack and draws itself from frame tables.
 * Each tick, run lets the base class update it, then starts an attack while it is moving, on
 * screen and past its cooldown. attack fires on a listed attack frame. endState re-arms firing
 * when the attack state ends. draw rotates the frame for the current state by angle and moves it
 * to the screen position.
 */
package myObj.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyEnemy;
import myObj.MyHero;
import myObj.bullet.EnemyBullet_01;

import lorsaRen.Playing;

public class Enemy_05 extends MyEnemy {
	final static byte enemyType = TYPE_CANNON;

	/**
	 * 动画资源
	 */
	final static short IMAGE_LIST[] = {
			181, 186,
			187, 130,

			130, 131,
			132,
			188, 189, 183,
			182, 184,
			185
	};
	final static short SLICE_LIST[][] = {{0, 0, 0, 24, 24}, //0
		{8, 118, 2, 56, 90}, {0, 115, 0, 52, 85}, {8, 62, 3, 55, 90},//3
		{0, 60, 0, 51, 85}, {8, 6, 2, 56, 90}, {0, 5, 1, 51, 83}, {8, 115, 96, 58, 89},//7
		{0, 115, 94, 51, 83}, {8, 59, 95, 57, 91}, {0, 57, 92, 51, 86}, {8, 3, 94, 56, 92},//11
		{0, 1, 91, 51, 88}, {10, 189, 1, 57, 91}, {1, 185, 0, 53, 84}, {10, 128, 2, 61, 89},//15
		{1, 125, -1, 57, 85}, {10, 66, 1, 62, 91}, {1, 62, 0, 59, 84},//18
		{10, 2, 2, 63, 89}, {1, 0, 0, 59, 84},//20
		{10, 156, 93, 58, 90},//21
		{1, 154, 91, 53, 84}, {11, -1, 20, 39, 153}, {11, 38, 7, 47, 180},//24
		{11, 86, 1, 44, 190}, {10, 95, 93, 57, 89}, {1, 92, 90, 52, 85},//27
		{11, 131, -2, 47, 192}, {10, 37, 93, 57, 89}, {1, 33, 90, 53, 85},//30
		{11, 180, 0, 41, 189}, {9, 116, 2, 57, 88}, {2, 114, 0, 52, 83},//33
		{9, 60, 1, 56, 89}, {2, 58, 0, 52, 83}, {9, 2, 2, 57, 89},//36
		{2, 0, 0, 52, 83}, {9, 86, 91, 57, 88}, {2, 84, 88, 52, 83},//39
		{9, 25, 91, 57, 87}, {2, 23, 88, 52, 83}, {3, -1, 64, 66, 80},//42
		{7, 168, 3, 52, 83}, {3, 65, 53, 83, 101}, {7, 113, 2, 51, 83},//45
		{5, 0, 24, 109, 93}, {3, 148, 47, 101, 121}, {7, 58, 2, 49, 80},//48
		{5, 109, 14, 131, 112}, {7, 2, 0, 51, 84}, {5, 239, 2, 138, 121},//51
		{5, -1, 128, 138, 118}, {5, 137, 127, 128, 122}, {5, 266, 127, 104, 108}//54
	};
	/**
	 * Indexed first by state (STATE_ATTACK and STATE_DEATH are used here) and then by frame, and
	 * draw passes one row to DxImg.drawCoolEditImg with the two tables above.
	 */
	final static short FRAME_LIST[][][] = {
		{ // idle
		{0, 0, 0, 1, 3, -8, 2, 3, -18},
		{0, 0, 0, 3, 2, -8, 4, 2, -19},
		{0, 0, 0, 5, 2, -10, 6, 2, -20},
		{0, 0, 0, 7, 2, -10, 8, 2, -20},
		{0, 0, 0, 9, 2, -9, 10, 2, -19},
		{0, 0, 0, 11, 2, -8, 12, 2, -18},
		{0, 0, 0, 9, 2, -9, 10, 2, -19},
		{0, 0, 0, 7, 2, -10, 8, 2, -20},
		{0, 0, 0, 5, 2, -10, 6, 2, -20},
		{0, 0, 0, 3, 2, -8, 4, 2, -19}
		},
		{ // attack
		{0, 0, 0, 13, 2, -9, 14, 2, -19},
		{0, 0, 0, 15, 3, -9, 16, 4, -20},
		{0, 0, 0, 17, 5, -9, 18, 5, -19},
		{0, 0, 0, 19, 3, -9, 20, 5, -19},
		{0, 0, 0, 13, 2, -9, 14, 2, -19},
		{0, 0, 0, 13, 2, -9, 14, 2, -19},
		{0, 0, 0, 13, 2, -9, 14, 2, -19},
		{0, 0, 0, 21, 2, 12, 22, 2, 2, 23, 12, 9},
		{0, 0, 0, 21, 2, 12, 22, 2, 2, 24, 12, -8},
		{0, 0, 0, 21, 2, 12, 22, 2, 2, 25, 14, -8},
		{0, 0, 0, 26, 2, -1, 27, 2, -11, 28, 12, -18},
		{0, 0, 0, 29, 2, -9, 30, 2, -19, 31, 13, -20}
		},
		{
		{0, 0, 0, 32, 2, -9, 33, 2, -19},
		{0, 0, 0, 34, 2, -10, 35, 2, -19},
		{0, 0, 0, 36, 2, -9, 37, 2, -19},
		{0, 0, 0, 38, 2, -9, 39, 2, -20},
		{0, 0, 0, 40, 2, -10, 41, 2, -20},
		{0, 0, 0, 38, 2, -9, 39, 2, -20},
		{0, 0, 0, 36, 2, -9, 37, 2, -19},
		{0, 0, 0, 34, 2, -10, 35, 2, -19}
		},
		{	//death
		{0, 0, 33, 42, 3, 3, 43, 2, -19},
		{0, 0, 34, 44, 5, 2, 45, 2, -18, 46, 7, 4},
		{0, 0, 35, 47, 8, -2, 48, 2, -17, 49, 10, 4},
		{0, 0, 36, 47, 8, -1, 50, 2, -16, 51, 11, 3},
		{0, 0, 36, 47, 8, -1, 50, 2, -16, 52, 11, 3},
		{0, 0, 36, 47, 8, -1, 50, 2, -16, 53, 12, 6},
		{0, 0, 36, 47, 8, -1, 50, 2, -16, 54, 16, 7}
		}
	};


	public Enemy_05(float x, float y, MyAI ai) {
		super(x, y, enemyType, ai);
		speed = ENEMY_SPEED[enemyType];
		attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
		deathFrameCount = FRAME_LIST[STATE_DEATH].length;
		// Spreads the attack duration evenly over the 12 attack frames; for example, a duration of
		// 1200 gives 100 per frame.
		attackFrameTime = (float) ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
	}

	/**
	 * Stays true from the shot until the attack state ends, so each attack fires at most one
	 * bullet.
	 */
	boolean isHit = false;
	/**
	 * Starts at 0, so the first attack waits until the run time passes the cooldown.
	 */
	int lastAttackTime;
	@Override
	public void run(Playing p, float ox, float oy) {
		super.run(p, ox, oy);
		// start an attack when on screen and the cooldown has passed
		if ((freezeTime < 0 || isDied()) && getState() == STATE_MOVE) {
			// The attack begins only if the screen position (x + ox, y + oy) lies in a rectangle
			// built from r and the screen size.
			if (DxMath.isHit_P2R(x + ox, y + oy, r, r, Constant.getScrW() - r, Constant.getScrH() - r) &&
					getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]) {
				setState(STATE_ATTACK);
				lastAttackTime = getRunTime();
			}
		}
	}
	/**
	 * Empty override, so this enemy runs no hero hit check of its own here.
	 */
	@Override
	public void checkHit_h(MyHero hero) {
	}

	@Override
	protected void endState(byte state) {
		super.endState(state);
		// Re-arms firing for the next attack.
		if (state == STATE_ATTACK)
			isHit = false;
	}
	@Override
	protected void attack(Playing p, float ox, float oy) {
		if (isHit == false) {
			for (int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
				// The frame index is the truncated state time over frame time; with 350 and 100 it
				// is frame 3.
				if ((int) (getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]) {
					// The muzzle is the local point (15, -49) rotated by angle; at angle 0 it is
					// (x + 15, y - 49).
					p.addEnemyBullet(new EnemyBullet_01(x + DxMath.cos(angle) * 15 + DxMath.sin(angle) * 49, y + DxMath.sin(angle) * 15 - DxMath.cos(angle) * 49,
							angle, ENEMY_ATK[enemyType]));
					isHit = true;
					DxAudio.setSE(DxAudio.SE_G5ZOMBIELAUNCHER);
					// Leaves the loop after the first match, so one call never fires twice.
					return;
				}
			}
		}
	}


	Paint paint = new Paint();
	@Override
	public void draw(Canvas g, float ox, float oy) {
		if (!isRecycled()) {
			// Rotation first, then translation, so the sprite turns about its own origin before
			// moving to its screen spot.
			matrix.setRotate(angle);
			matrix.postTranslate(x + ox, y + oy);
			// The modulo wraps the frame index around the state's frame count before truncation,
			// so 13.5 over 12 frames gives frame 1.
			DxImg.drawCoolEditImg(g, IMAGE_LIST, SLICE_LIST, FRAME_LIST[getState()][(int) (getStateTime() /
					(getState() == STATE_ATTACK ? attackFrameTime : frameTime) % FRAME_LIST[getState()].length)], paint,
					matrix);
			drawFreeze(g, ox, oy);
		}
	}
	/**
	 * One matrix is kept and reset by setRotate on each draw.
	 */
	Matrix matrix = new Matrix();
}
