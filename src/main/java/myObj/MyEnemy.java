/*
 * Base enemy with a state machine driven from run. In move state the AI steers it, in attack state
 * the subclass attack runs until its frame time ends, and in death state it recycles once the
 * death animation ends. Freeze, damage and the one-shot death event share hp and the timers kept
 * here.
 */
package myObj;

import android.graphics.Canvas;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myData.EnemyData;

import lorsaRen.Playing;

public abstract class MyEnemy extends MyObj implements EnemyData {
	protected int index;
	protected MyAI ai;
	int gold, score;
	protected int attackFrameCount, deathFrameCount;
	protected int frameTime = 90;
	/**
	 * Both timers start at 90, because frameTime is set before this field.
	 */
	protected float attackFrameTime = frameTime;
	boolean isKill = false;
	// 护盾 防免伤 去碰撞
	protected boolean isShield, isNoDamage, isNoHit;
	// 无法使用通常模式
	protected boolean isUnMode = false;
	// 冻结敌人时间 <0：已解凍（0点时解除狀態）
	protected int freezeTime = -1;

	protected abstract void attack(Playing game, float mx, float my);

	public abstract void checkHit_h(MyHero hero);

	public MyEnemy(float x, float y, byte index, MyAI moveAI) {
		super(x, y, ENEMY_RANGE[index], ENEMY_HP[index]);
		isShield = false;
		isNoDamage = false;
		isNoHit = false;
		this.index = index;
		ai = moveAI;
		gold = ENEMY_MONEY[index];
		score = ENEMY_POINT[index];
		// When getRandomByte(9) returns 0, one of the voice sounds starting at SE_G4VOICE1 plays.
		if (DxMath.getRandomByte(9) == 0) {
			DxAudio.setSE(DxMath.getRandomByte(3) + DxAudio.SE_G4VOICE1);
		}
	}

	@Override
	public void run(Playing game, float mx, float my) {
		// setFreeze gives 5000 here; with a sleep time of 50 that is about 100 skipped ticks. A
		// dead enemy keeps running, so its death animation is not held.
		if (freezeTime >= 0)
			freezeTime -= Constant.getSleepTime();
		if (freezeTime >= 0 && !isDied())
			return;
		super.run(game, mx, my);
		switch (getState()) {
		case STATE_MOVE:
			ai.run(this, mx, my);
			break;
		case STATE_ATTACK:
			attack(game, mx, my);
			// State time must reach attackFrameCount times attackFrameTime before returning to
			// move; 4 frames times 90 gives 360.
			if (getStateTime() >= attackFrameCount * attackFrameTime)
				setState(STATE_MOVE);
			break;
		case STATE_DEATH:
			if (getStateTime() >= deathFrameCount * frameTime)
				recycle();
			break;
		}
	}
	
	protected boolean flag_diedEvent = false;

	/**
	 * Returns true only once per death event and clears the flag, so the caller handles each kill
	 * one time.
	 */
	public boolean flag_died() {
		boolean b = false;
		if (flag_diedEvent) {
			flag_diedEvent = false;
			b = true;
		}
		return b;
	}

	@Override
	public void setHp(float f) {
		// Further damage at zero hp is ignored, so repeated hits on a dead enemy don't raise the
		// death event again.
		if (hp <= 0 && f < 0)
			return;
		hp += f;
		if (hp > maxhp) {
			hp = maxhp;
		}
		// isEqual also catches a tiny float remainder, which is treated as death.
		if (hp <= 0 || DxMath.isEqual(hp, 0)) {
			hp = 0;
			isKill = true;
			isDeath = true;
			flag_diedEvent = true;
			if (DxMath.getRandomByte(9) == 0) {
				DxAudio.setSE(DxMath.getRandomByte(2) + DxAudio.SE_G1ZOMBIEDEAD1);
			}
		}
	}

	public void setMaxHp(float f) {
		// Changing max hp refills hp to the new value.
		maxhp = f;
		hp = f;
	}

	public void setSpeed(float s) {
		speed = s;
	}

	@Override
	protected void death(Playing game) {
		setState(STATE_DEATH);
	}

	public boolean isKill() {
		return isKill;
	}

	public int getGold() {
		return gold;
	}

	public int getScore() {
		return score;
	}

	public boolean isShield() {
		return isShield;
	}

	public boolean isNoDamage() {
		return isNoDamage;
	}

	public boolean isNoHit() {
		return isNoHit;
	}

	public void setDeath() {
		isDeath = true;
	}

	public int getType() {
		return index;
	}

	public void setUnMode() {
		isUnMode = true;
	}

	public void setFreeze() {
		freezeTime = 5000;
	}

	protected void drawFreeze(Canvas c, float mx, float my) {
		// Uses the same test that makes run skip ticks, so the overlay shows exactly while the
		// enemy is held.
		if (freezeTime >= 0 && !isDied())
			DxImg.drawImg(c, ImgList.IMG_DJE_11, x + mx, y + my);
	}

	public boolean isBoss() {
		return (getType() == TYPE_SHIELD || getType() == TYPE_BOSS_01 || getType() == TYPE_BOSS_02);
	}

	protected final static byte STATE_MOVE = 0;
	protected final static byte STATE_ATTACK = 1;
	protected final static byte STATE_STOP = 2;
	protected final static byte STATE_DEATH = 3;
}
