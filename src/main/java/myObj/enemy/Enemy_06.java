/*
 * Defines a cannon-type enemy that turns its sprite to its angle, plays its move animation, and
 * switches to an attack state once its cooldown has passed while it is inside a screen-sized area.
 * run starts the attack, attack fires a three-bullet volley on a listed frame of that state, and
 * endState clears the volley flag so the next attack can fire. The constructor spreads the attack
 * duration over the attack frames, and draw picks frames using that same timing.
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

public class Enemy_06 extends MyEnemy {
	static final byte enemyType = TYPE_ELITE_CANNON;
	
	/**
	 * Lookup tables handed to DxImg.drawCoolEditImg together with one frame row from FRAME_LIST.
	 */
	static final short[] IMAGE_LIST = {181, 186, 187, 130, 130, 131, 132, 188, 189, 183, 182, 184, 185};
	static final short[][] SLICE_LIST = {
		/* 0 */{0, 0, 0, 24, 24},/* 1 */{8, 118, 2, 56, 90},/* 2 */{0, 115, 0, 52, 85},/* 3 */{8, 62, 3, 55, 90},
		/* 4 */{0, 60, 0, 51, 85},/* 5 */{8, 6, 2, 56, 90},/* 6 */{0, 5, 1, 51, 83},/* 7 */{8, 115, 96, 58, 89},
		/* 8 */{0, 115, 94, 51, 83},/* 9 */{8, 59, 95, 57, 91},/* 10 */{0, 57, 92, 51, 86},/* 11 */{8, 3, 94, 56, 92},
		/* 12 */{0, 1, 91, 51, 88},/* 13 */{10, 189, 1, 57, 91},/* 14 */{1, 185, 0, 53, 84},/* 15 */{10, 128, 2, 61, 89},
		/* 16 */{1, 125, -1, 57, 85},/* 17 */{10, 66, 1, 62, 91},/* 18 */{1, 62, 0, 59, 84},/* 19 */{10, 2, 2, 63, 89},
		/* 20 */{1, 0, 0, 59, 84},/* 21 */{10, 156, 93, 58, 90},/* 22 */{1, 154, 91, 53, 84},/* 23 */{11, -1, 20, 39, 153},
		/* 24 */{11, 38, 7, 47, 180},/* 25 */{11, 86, 1, 44, 190},/* 26 */{10, 95, 93, 57, 89},/* 27 */{1, 92, 90, 52, 85},
		/* 28 */{11, 131, -2, 47, 192},/* 29 */{10, 37, 93, 57, 89},/* 30 */{1, 33, 90, 53, 85},/* 31 */{11, 180, 0, 41, 189},
		/* 32 */{9, 116, 2, 57, 88},/* 33 */{2, 114, 0, 52, 83},/* 34 */{9, 60, 1, 56, 89},/* 35 */{2, 58, 0, 52, 83},
		/* 36 */{9, 2, 2, 57, 89},/* 37 */{2, 0, 0, 52, 83},/* 38 */{9, 86, 91, 57, 88},/* 39 */{2, 84, 88, 52, 83},
		/* 40 */{9, 25, 91, 57, 87},/* 41 */{2, 23, 88, 52, 83},/* 42 */{3, -1, 64, 66, 80},/* 43 */{7, 168, 3, 52, 83},
		/* 44 */{3, 65, 53, 83, 101},/* 45 */{7, 113, 2, 51, 83},/* 46 */{5, 0, 24, 109, 93},/* 47 */{3, 148, 47, 101, 121},
		/* 48 */{7, 58, 2, 49, 80},/* 49 */{5, 109, 14, 131, 112},/* 50 */{7, 2, 0, 51, 84},/* 51 */{5, 239, 2, 138, 121},
		/* 52 */{5, -1, 128, 138, 118},/* 53 */{5, 137, 127, 128, 122},/* 54 */{5, 266, 127, 104, 108},
					};

	/**
	 * Indexed by state and then by frame; the labels mark move, attack and death, and state 2 has
	 * none. The 10 move frames run forward and then back, so looping them never jumps. Attack has
	 * 12 frames and death has 7.
	 */
	static final short[][][] FRAME_LIST = {
		{ // 移动动画
			{ 0, 0, 0, 1, 3, -8, 2, 3, -18}, 
			{ 0, 0, 0, 3, 2, -8, 4, 2, -19}, 
			{ 0, 0, 0, 5, 2, -10, 6, 2, -20}, 
			{ 0, 0, 0, 7, 2, -10, 8, 2, -20}, 
			{ 0, 0, 0, 9, 2, -9, 10, 2, -19}, 
			{ 0, 0, 0, 11, 2, -8, 12, 2, -18},
			{ 0, 0, 0, 9, 2, -9, 10, 2, -19}, 
			{ 0, 0, 0, 7, 2, -10, 8, 2, -20},
			{ 0, 0, 0, 5, 2, -10, 6, 2, -20}, 
			{ 0, 0, 0, 3, 2, -8, 4, 2, -19}, 
		},
		{ // 攻击动画
			{ 0, 0, 0, 13, 2, -9, 14, 2, -19}, 
			{ 0, 0, 0, 15, 3, -9, 16, 4, -20}, 
			{ 0, 0, 0, 17, 5, -9, 18, 5, -19}, 
			{ 0, 0, 0, 19, 3, -9, 20, 5, -19}, 
			{ 0, 0, 0, 13, 2, -9, 14, 2, -19},
			{ 0, 0, 0, 13, 2, -9, 14, 2, -19},
			{ 0, 0, 0, 13, 2, -9, 14, 2, -19},
			{ 0, 0, 0, 21, 2, 12, 22, 2, 2,
			  23, 12, 9 }, 
			{ 0, 0, 0, 21, 2, 12, 22, 2, 2,
			  24, 12, -8 }, 
			{ 0, 0, 0, 21, 2, 12, 22, 2, 2,
			  25, 14, -8 }, 
			{ 0, 0, 0, 26, 2, -1, 27, 2, -11,
			  28, 12, -18 }, 
			{ 0, 0, 0, 29, 2, -9, 30, 2, -19,
			  31, 13, -20 }, 
		},
		{
			{ 0, 0, 0, 32, 2, -9, 33, 2, -19}, 
			{ 0, 0, 0, 34, 2, -10, 35, 2, -19}, 
			{ 0, 0, 0, 36, 2, -9, 37, 2, -19}, 
			{ 0, 0, 0, 38, 2, -9, 39, 2, -20}, 
			{ 0, 0, 0, 40, 2, -10, 41, 2, -20}, 
			{ 0, 0, 0, 38, 2, -9, 39, 2, -20}, 
			{ 0, 0, 0, 36, 2, -9, 37, 2, -19}, 
			{ 0, 0, 0, 34, 2, -10, 35, 2, -19}, 
		},
		{ // 死亡动画
			{ 0, 0, 33, 42, 3, 3, 43, 2, -19}, 
			{ 0, 0, 34, 44, 5, 2, 45, 2, -18, 46, 7, 4}, 
			{ 0, 0, 35, 47, 8, -2, 48, 2, -17, 49, 10, 4}, 
			{ 0, 0, 36, 47, 8, -1, 50, 2, -16, 51, 11, 3}, 
			{ 0, 0, 36, 47, 8, -1, 50, 2, -16, 52, 11, 3}, 
			{ 0, 0, 36, 47, 8, -1, 50, 2, -16, 53, 12, 6}, 
			{ 0, 0, 36, 47, 8, -1, 50, 2, -16, 54, 16, 7}, 
		},
	};
	
	/**
	 * Set once the volley has fired in the current attack state, so later frames that still match
	 * an attack frame fire nothing; cleared in endState.
	 */
	boolean isHit=false;
	Paint paint = new Paint();
	/**
	 * Reused on each draw; setRotate resets it before the translation is applied.
	 */
	Matrix matrix = new Matrix();
	/**
	 * Run time when the last attack began. It starts at 0, so the first attack needs a run time
	 * above the cooldown.
	 */
	int lastAttackTime;
	/**
	 * 构造方法
	 * @param x
	 * @param y
	 * @param moveAI
	 */
	public Enemy_06(float x, float y, MyAI moveAI) {
		super(x, y, enemyType, moveAI);
		speed = ENEMY_SPEED[enemyType];
		
		attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
		deathFrameCount = FRAME_LIST[STATE_DEATH].length;
		
		// Spreads the attack duration evenly over the 12 frames; a duration of 1200 would give 100
		// per frame. The float cast keeps the fraction.
		attackFrameTime = (float)(ENEMY_ATTACK_DURATION[enemyType])/attackFrameCount;
	}	
	
	/**
	 * Empty, so the hero check does nothing for this enemy.
	 */
	@Override
	public void checkHit_h(MyHero hero){}
	
	@Override
	public void run(Playing playing, float dx, float dy) {
		super.run(playing, dx, dy);
		// An attack starts only from the move state, when the shifted position passes the
		// DxMath.isHit_P2R test against a rectangle built from r and the screen size, and the
		// cooldown since lastAttackTime has run out.
		if((freezeTime < 0 || isDied()) && getState() == STATE_MOVE &&
				DxMath.isHit_P2R(x + dx, y + dy, r, r,
						Constant.getScrW() - r, Constant.getScrH() - r) &&
						getRunTime() > lastAttackTime+ENEMY_ATTACK_CD[enemyType]){
			setState(STATE_ATTACK);
			// Recording the start time restarts the cooldown.
			lastAttackTime = getRunTime();
		}
	}

	@Override
	protected void attack(Playing playing, float dx, float dy) {
		if(!isHit){
			for(int i=0; i<ENEMY_ATTACK_FRAME[enemyType].length; i++)
				if((int)(getStateTime()/attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]){
					// All three bullets start at the local point (15, -49) rotated by angle and
					// moved to x, y, giving x + 15cos + 49sin and y + 15sin - 49cos.
					playing.addEnemyBullet(new EnemyBullet_01(x + 15*DxMath.cos(angle) + 49*DxMath.sin(angle),
							y + 15*DxMath.sin(angle) - 49*DxMath.cos(angle), angle, ENEMY_ATK[enemyType]));
					playing.addEnemyBullet(new EnemyBullet_01(x + 15*DxMath.cos(angle) + 49*DxMath.sin(angle),
							y + 15*DxMath.sin(angle) - 49*DxMath.cos(angle), angle, ENEMY_ATK[enemyType], true));
					playing.addEnemyBullet(new EnemyBullet_01(x + 15*DxMath.cos(angle) + 49*DxMath.sin(angle),
							y + 15*DxMath.sin(angle) - 49*DxMath.cos(angle), angle, ENEMY_ATK[enemyType], false));
					isHit = true;
					DxAudio.setSE(DxAudio.SE_G5ZOMBIELAUNCHER);
					// Stops at the first matching frame, so one volley and one sound play per
					// call.
					break;
				}
		}
	}

	@Override
	public void draw(Canvas c, float dx, float dy) {
		if(!isRecycled()){
			// Rotate first and then translate, so the sprite turns about its own origin before it
			// is placed at its screen position.
			matrix.setRotate(angle);
			matrix.postTranslate(x+dx,y+dy);
			// The frame index is state time over the per-frame time, wrapped by the frame count.
			// Attack uses attackFrameTime and other states use frameTime; with frameTime 100, a
			// move state time of 1250 gives 12 % 10 = 2.
			DxImg.drawCoolEditImg(c, IMAGE_LIST, SLICE_LIST, 
					FRAME_LIST[getState()][(int)((getStateTime()/(getState() == STATE_ATTACK ? attackFrameTime : frameTime))%FRAME_LIST[getState()].length)], 
					paint, matrix);
			// Drawn after the sprite, so the freeze overlay sits on top.
			drawFreeze(c, dx, dy);
		}
	}
	
	@Override
	protected void endState(byte state) {
		super.endState(state);
		// Re-arms the volley for the next attack.
		if(state==STATE_ATTACK)isHit=false;
	}
}
