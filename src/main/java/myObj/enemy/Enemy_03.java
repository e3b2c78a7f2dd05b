/*
 * A melee beast enemy that picks an animation frame for its current state and draws it with
 * rotation, starts an attack when the hero comes close, and deals damage plus bleed at most once
 * per attack. The base class drives the state changes: initState plays a randomly chosen attack
 * sound, and endState re-arms the one-hit flag. attack is empty; starting and landing hits both
 * run through checkHit_h, which needs the hero each call.
 */
package myObj.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyEnemy;
import myObj.MyHero;

import lorsaRen.Playing;

public class Enemy_03 extends MyEnemy{
	/**
	 * attackFrameTime spreads the attack duration evenly over the attack frames, so the swing
	 * animation always fills the attack state; for example, a duration of 1100 over the 11 attack
	 * frames gives 100 per frame.
	 */
	public Enemy_03(float x, float y, MyAI ai) {
		super(x, y, enemyType, ai);
		speed = ENEMY_SPEED[enemyType];
		attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
		deathFrameCount = FRAME_LIST[STATE_DEATH].length;
		attackFrameTime = (float)ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
		pushLv = 2;
	}
	final static byte enemyType = TYPE_BEAST;
	final static short[] IMAGE_LIST = {162, 166, 167, 130, 130, 131, 132, 168, 169,
																			163, 164, 165};
	/**
	 * The first value of every row lies between 0 and 11, matching the twelve entries of
	 * IMAGE_LIST.
	 */
	final static short[][] SLICE_LIST = {
	{8, 157, 2, 78, 84}, {0, 154, 0, 74, 81}, {8, 77, 3, 79, 84}, {0, 75, 1, 73, 80},  //0,1,2,3
	{8, 2, 3, 76, 84}, {0, 0, 1, 71, 80}, {8, 164, 86, 71, 87}, {0, 161, 83, 67, 83},  //4,5,6,7
	{8, 86, 88, 69, 92}, {0, 84, 84, 63, 89}, {8, 15, 88, 62, 94}, {0, 12, 84, 58, 91}, //8,9,10,11
	
	{9, 414, 2, 82, 79}, {1, 412, 0, 77, 74}, {9, 318, 1, 94, 78}, {1, 316, 0, 90, 72},   //12,13,14,15
	{9, 215, 4, 102, 72}, {1, 213, 2, 97, 68}, {9, 108, 4, 105, 72}, {1, 106, 2, 100, 68}, //16,17,18,19
	{9, 2, 4, 104, 81}, {1, 1, 3, 99, 77}, {9, 397, 82, 98, 99}, {1, 395, 80, 95, 94},  //20,21,22,23
	{9, 291, 102, 104, 71}, {1, 288, 100, 101, 67}, {11, 3, 19, 108, 104},  //24,25,26
	{9, 212, 80, 77, 130}, {1, 211, 80, 72, 124}, {11, 115, 5, 122, 170}, {11, 243, 4, 113, 166}, //27,28,29,30
	{9, 124, 88, 69, 98}, {1, 123, 87, 64, 93}, {11, 359, 6, 99, 152},  //31,32,33
	{9, 15, 93, 78, 88}, {1, 14, 93, 72, 81}, {11, 461, 3, 86, 148}, //34,35,36
	
	{10, 161, 2, 78, 81}, {2, 158, 0, 74, 76}, {10, 83, 2, 78, 81}, {2, 80, 0, 75, 76}, //37,38,39,40
	{10, 2, 3, 81, 80}, {2, 0, 1, 76, 75}, {10, 158, 85, 82, 81}, {2, 155, 82, 77, 76},    //41,42,43,44
	{10, 75, 85, 82, 81}, {2, 73, 83, 78, 75},  //45,46
	
	{3, 2, 63, 58, 80}, {7, 211, 0, 74, 76}, {3, 66, 52, 77, 103}, {7, 139, 0, 66, 84}, //47,48,49,50
	{3, 153, 48, 88, 121}, {7, 70, 0, 61, 83}, {5, 0, 24, 109, 92}, {3, 250, 28, 120, 158}, //51,52,53,54
	{7, 0, 1, 60, 80}, {5, 109, 14, 129, 112}, {5, 239, 2, 138, 120}, {5, -1, 128, 138, 119}, //55,56,57,58
	{5, 138, 127, 127, 123}, {5, 265, 127, 104, 107}                                                               //59,60
	};
	
	/**
	 * The outer index is the value returned by getState, so the order of the four groups must
	 * match the state constants. Each frame is a run of triples whose first value indexes
	 * SLICE_LIST, which lets some frames stack extra parts.
	 */
	final static short[][][] FRAME_LIST = new short[][][] {
	//idle
	{{0, -8, 0, 1, -8, -10}, {2, -7, -3, 3, -7, -13}, {4, -5, -7, 5, -5, -17}, {6, -2, -10, 7, -2, -20}, {8, 0, -10, 9, 0, -20},
	 {10, 4, -11, 11, 4, -21}, {8, 0, -10, 9, 0, -20}, {6, -2, -10, 7, -2, -20}, {4, -5, -7, 5, -5, -17}, {2, -7, -3, 3, -7, -13} },
	//attack
	{{12, -6, -3, 13, -6, -13}, {14, -13, 0, 15, -13, -10}, {16, -18, 2, 17, -18, -8}, {18, -20, 3, 19, -20, -7}, {20, -22, 6, 21, -22, -4}, {22, -24, 8, 23, -24, -2},
	 {24, -20, 3, 25, -20, -7, 26, -14, 26}, {27, 16, -20, 28, 16, -30, 29, -29, -14}, {27, 16, -20, 28, 16, -30, 30, -29, -13},
	 {31, -1, -19, 32, -1, -29, 33, -44, -4}, {34, -5, -10, 35, -5, -20, 36, -40, 6}},
	//attack_hit
	{{37, -8, -3, 38, -8, -13}, {39, -9, -4, 40, -9, -14}, {41, -10, -4, 42, -9, -14}, {43, -9, -4, 44, -10, -14},
	 {45, -11, -4, 46, -10, -14}, {43, -9, -4, 44, -10, -14}, {41, -10, -4, 42, -9, -14}, {39, -9, -4, 40, -9, -14}},
	//death
	{{47, 4, 4, 48, -8, -13}, {49, 2, -2, 50, -2, -20}, {51, 3, -1, 52, 4, -20, 53, 4, 4},
	 {54, 7, -3, 51, 3, 3, 55, 4, -14, 56, 6, 6}, {54, 7, -3, 51, 3, 3, 55, 4, -14, 57, 9, 1},
	 {54, 7, -3, 51, 3, 3, 55, 4, -14, 58, 7, 4}, {54, 7, -3, 51, 3, 3, 55, 4, -14, 59, 7, 4},
	 {54, 7, -3, 51, 3, 3, 55, 4, -14, 60, 8, 5}}
	};
	
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	/**
	 * Compared with getRunTime; it starts at 0, so the first attack waits until run time passes
	 * the cooldown.
	 */
	int lastAttackTime;
	/**
	 * Set by the first hit of an attack so later matching frames do no more damage; cleared in
	 * endState.
	 */
	boolean isHit = false;

	@Override
	protected void attack(Playing playing, float moveX, float moveY) {
	}

	@Override
	public void draw(Canvas canvas, float drawX, float drawY) {
		if (isRecycled()) {
			return;
		}
		// Rotating before translating turns the sprite about its own origin, then moves it to its
		// screen position.
		matrix.setRotate(angle);
		matrix.postTranslate(x + drawX, y + drawY);
		// State time divided by the per-frame time, taken modulo the frame count, loops the
		// animation; attack uses attackFrameTime so its frames stretch to the attack duration.
		DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
			 FRAME_LIST[getState()][(int)(getStateTime() / (getState() == STATE_ATTACK ? attackFrameTime : frameTime) % FRAME_LIST[getState()].length)],
			 paint, matrix);
		drawFreeze(canvas, drawX, drawY);
	}

	@Override
	public void checkHit_h(MyHero hero) {
		if (hero != null) {
			switch (getState()) {
			case STATE_MOVE: //攻击判定
				// The trigger radius is the midpoint of ENEMY_RANGE and ENEMY_ATTACK_RANGE, for
				// example 60 and 100 give 100 - 20 = 80, so a swing starts with the hero inside
				// the damage reach.
				if (getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType] && 
				DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType] - (ENEMY_ATTACK_RANGE[enemyType] - ENEMY_RANGE[enemyType]) / 2, hero.getX(), hero.getY(), hero.getRadius())) {
					setState(STATE_ATTACK);
					lastAttackTime = getRunTime();
				}
				break;
			case STATE_ATTACK: //伤害判定
				if (!isHit && DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType],
				 hero.getX(), hero.getY(), hero.getRadius())) {
					// The normalised difference between facing and the direction to the hero;
					// below 90 or above 270 degrees puts the hero in the front half.
					float tempAngle = DxMath.getPositiveAngle(angle - DxMath.getAngle(this, hero));
					if (tempAngle < 90 || tempAngle > 270) {
						for(int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
							// Damage lands only when the current attack frame index equals one of
							// the listed attack frames.
							if ((int)(getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]) {
								isHit = true;
								hero.setHp(-ENEMY_ATK[enemyType]);
								hero.setBleed(25f, 10000);
								break;
							}
						}
					}
				} 
				break;
			}
		}
	}
	
	@Override
	protected void initState(byte state) {
		super.initState(state);
		if (state == STATE_ATTACK) {
			// A random offset picks one of consecutive attack sound effects.
			DxAudio.setSE(DxAudio.SE_G3ATTACK1 + DxMath.getRandomByte(2));
		}
	}
	
	@Override
	protected void endState(byte state){
		super.endState(state);
		if (state == STATE_ATTACK) {
			isHit = false;
		}
	}
}
