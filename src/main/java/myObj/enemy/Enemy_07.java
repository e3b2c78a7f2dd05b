/*
 * Defines a bomber-type enemy that is drawn from fixed sprite tables and damages the hero by
 * running into it. The constructor derives speed and per-frame timing from the shared per-type
 * tables. State hooks play a random attack sound and clear the hit flag, extending the base state
 * handling. During movement, contact with the hero costs the hero health and switches the enemy to
 * its destruction state.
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

public class Enemy_07 extends MyEnemy {

	/**敌人类型**/
	final static byte enemyType = TYPE_BOMBER;
	
	/**图片列表**/
	final static short[] IMG_LIST = {190, 191, 192, 193, 194, 195, 196, 197};
	/**切片列表**/
	final static short[][] SLICE_LIST = {
			//0-9
				{5, 3, 2, 40, 64},
				{0, 0, 0, 38, 60},
				{5, 44, 5, 38, 62},
				{0, 40, 2, 38, 61},
				{5, 84, 4, 42, 66},
				{0, 80, 2, 38, 61},
				{5, 21, 69, 42, 62},
				{0, 18, 63, 39, 61},
				{5, 66, 69, 42, 63},
				{0, 62, 64, 40, 62},
				//10-20
				{6, 2, 2, 49, 58},
				{2, 2, -1, 52, 96},
				{1, 0, 0, 46, 52},
				{6, 51, 7, 44, 53},
				{2, 62, -1, 49, 95},
				{1, 47, 4, 43, 48},
				{6, 95, 4, 49, 59},
				{2, 128, -2, 51, 92},
				{1, 92, 2, 47, 53},
				{6, 144, 7, 46, 54},
				{2, 197, -1, 51, 96},
				//21-29
				{1, 140, 5, 43, 48},
				{2, 260, 2, 50, 91},
				{2, 323, 1, 49, 95},
				{2, 392, 2, 51, 92},
				{2, 456, 2, 51, 96},
				{7, 3, 2, 48, 57},
				{3, 0, 0, 46, 52},
				{7, 52, 2, 49, 57},
				{3, 49, 1, 46, 52},
				//30-36
				{7, 102, 4, 49, 54},
				{3, 98, 1, 46, 52},
				{4, 1, 10, 96, 88},
				{4, 101, -6, 128, 130},
				{4, 231, -3, 133, 134},
				{4, 361, -5, 133, 134},
				{4, 494, -8, 133, 134},
			};
	/**帧列表**/
	final static short[][][] FRAME_LIST = {
			//运动 0
			{
					{10, 9, 0, 11, -6, 33, 12, 7, -6},
					{13, 7, -2, 14, -10, 34, 15, 4, -7},
					{16, 8, -2, 17, -7, 31, 18, 5, -7},
					{19, 9, -1, 20, -8, 34, 21, 4, -6},
					{10, 9, 0, 22, -5, 32, 12, 7, -6},
					{13, 7, -2, 23, -5, 34, 15, 4, -7},
					{16, 8, -2, 24, -2, 33, 18, 5, -7},
					{19, 9, -1, 25, -7, 34, 21, 4, -6}
			},
			//攻击 1
			{
					
			},
			//2
			{
					{0, 6, -9, 1, 3, -11},
					{2, 7, -8, 3, 4, -11},
					{4, 8, -8, 5, 3, -11},
					{6, 7, -6, 7, 3, -11},
					{8, 7, -7, 9, 3, -10},
					{6, 7, -6, 7, 3, -11},
					{4, 8, -8, 5, 3, -11},
					{2, 7, -8, 3, 4, -11},
			},
			//击毁 3
			{
					{31, 7, -6, 32, 7, -6},
					{33, 2, -2},
					{34, 5, -5},
					{35, 1, -4},
					{36, 5, -7},
			},
	};

	/**是否击中英雄**/
	boolean isHit = false;
	/**上次攻击时间**/
	int lastAttackTime;
	
	/**Paint**/
	Paint paint = new Paint();
	/**Matrix**/
	Matrix matrix = new Matrix();
	
	/**
	 * 
	 * @param x x
	 * @param y y
	 * @param moveAI 移动AI
	 */
	public Enemy_07(float x, float y, MyAI moveAI) {
		super(x, y, enemyType, moveAI);
		
		speed = ENEMY_SPEED[enemyType];//速度
		attackFrameCount = FRAME_LIST[STATE_ATTACK].length;//攻击帧数
		deathFrameCount = FRAME_LIST[STATE_DEATH].length;//击毁帧数
		// Spreads the attack duration evenly over the attack frames, e.g. a 600 duration over 6
		// frames gives 100 per frame.
		attackFrameTime = (float)ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;//攻击时长/帧数
	}

	
	/**初始化状态**/
	protected void initState(byte state) {
		// Base handling runs first so the shared state bookkeeping is set before the sound plays.
		super.initState(state);
		
		switch(state){
		case STATE_ATTACK:
			// Adds a random offset from getRandomByte(2) to the first attack effect id, so the
			// sound varies between attacks.
			DxAudio.setSE(DxMath.getRandomByte(2) + DxAudio.SE_G3ATTACK1);//随机攻击音效
			break;
		}
	}

	/**结束状态**/
	protected void endState(byte state) {
		super.endState(state);
		
		switch(state){
		case STATE_ATTACK:
			// Cleared when the attack ends so the next attack starts unhit.
			isHit = false;//未击中
			break;
		}
	}

	/**绘制**/
	public void draw(Canvas canvas, float moveX, float moveY) {
		if(isRecycled())//回收
			return;
		
		//绘制
		matrix.setRotate(angle);
		// The rotation is set before the translation, so the sprite turns about its own origin and
		// is then moved to its screen position.
		matrix.postTranslate(x + moveX, y + moveY);
		// Elapsed time is divided by the frame time and then wrapped by the frame count, so the
		// animation loops. For example, 250 ms at 100 ms per frame over 8 frames gives 2.5, which
		// truncates to frame 2.
		int frameId = (int)(getStateTime() / (getState() == STATE_ATTACK ? attackFrameTime : frameTime) % FRAME_LIST[getState()].length);
		DxImg.drawCoolEditImg(canvas, IMG_LIST, SLICE_LIST, FRAME_LIST[getState()][frameId], paint, matrix);
		//冻结状态
		drawFreeze(canvas, moveX, moveY);
	}

	
	/**攻击**/
	protected void attack(Playing game, float moveX, float moveY) {
		
	}

	/**
	 * 检测击中英雄<br>
	 * 效果：<br>
	 * 英雄受击
	 */
	public void checkHit_h(MyHero hero) {
		if(hero == null)
			return;
		
		switch(getState()){
		case STATE_MOVE://移动
			//与英雄碰撞
			if(DxMath.isHit_C2C(x, y, ENEMY_RANGE[enemyType] + 1, hero.getX(), hero.getY(), hero.getRadius())){
				// Passes the negated attack value of this enemy type.
				hero.setHp(-ENEMY_ATK[enemyType]);//英雄扣血
				// Leaving the move state means later checks skip this branch.
				setState(STATE_DEATH);//设置状态：击毁
			}
			break;
		}
	}

}
