/*
 * A homing missile whose speed grows with run time and which drops a smoke puff about every 30
 * units. On each run it keeps or picks a target and sets an angle offset toward it. The target is
 * kept until it is recycled or dead; then the nearest enemy inside the view rectangle is chosen.
 * On a hit, a shield re-aims the missile. Otherwise, other enemies within 75 take half attack and
 * the struck one takes full attack unless it is no-damage.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import pelleNex.BulletEffect_02;
import pelleNex.MissileSmoke;

import myObj.MyBullet;
import myObj.MyEnemy;

import lorsaRen.Playing;

/** Homing missile. */
public class HeroBullet_05 extends MyBullet{
	public HeroBullet_05(float _x, float _y, float _angle, float _atk) {
		super(_x, _y, 10, _angle, _atk);
		
		startx = _x;
		starty = _y;
	}
	
	int frameTime = 90;
	int aspeed = 2000;
	int smokeAddInterval = 30;
	int nextSmokeTime = smokeAddInterval;
	
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		switch (getState()) {
		case STATE_RUN: 
			// As with the speed formula above, 2000 * runTime / 1000 passes twice the run time to
			// move.
			move(aspeed * getRunTime()/1000);
			if (x + _moveX < 0 || x + _moveX > Constant.getScrW() ||
					y + _moveY < 0 || y + _moveY > Constant.getScrH()) {
				setState(STATE_DIED);
			}
			// leave a smoke trail
			if (getRunTime() > nextSmokeTime) {
				_playing.addMissileSmoke(new MissileSmoke(x, y));
				// nextSmokeTime advances by one interval per run, so each run adds at most one
				// puff: at run time 100 with next at 30, one puff is added and next becomes 60.
				nextSmokeTime += smokeAddInterval;
			}
			break;
		case STATE_DIED:
			recycle();
			break;
		}

		// drop a target that is gone
		if (target != null) {
			// This check comes after movement, so a target that died this run is replaced within
			// the same run.
			if (target.isRecycled() || target.isDied()) {
				target = null;
			}
		}
		
		// pick the nearest enemy on screen
		if (target == null) {
			for (MyEnemy tempE : _playing.getEnemys()) {
				if (tempE.isDied() || tempE.isRecycled()) continue;
				// An enemy is a candidate only if its position lies inside an 854 by 480 rectangle
				// whose corner is at (-_moveX, -_moveY).
				if (DxMath.isHit_P2R(tempE.getX(), tempE.getY(), 
						-_moveX, -_moveY, 
						854, 480) == false) continue;
				if (target == null) {
					target = tempE;
				} else {
					// Only a strictly closer enemy replaces the current pick, so on a tie the
					// earlier enemy in the list stays.
					if (DxMath.getDistance(this.getPosition(), tempE.getPosition()) < 
							DxMath.getDistance(this.getPosition(), target.getPosition())) {
						target = tempE;
					}
				}
			}
		}
		
		// turn gradually toward the target
		if (target != null) {
			float tempAngle = DxMath.getAngle(this.getPosition(), 
					target.getPosition()) - angle;
			
			// If the difference is beyond ±180, one full turn is added or removed so the missile
			// turns the short way: target at 350 with angle 10 gives 340, which becomes -20.
			if (tempAngle > 180) {
				tempAngle -= 360;
			}
			
			if (tempAngle < -180) {
				tempAngle += 360;
			}
			
			// The offset is recomputed every run from the current angle difference.
			setAngleOffset(DxMath.getIncrease(tempAngle, 0.5f));
		}
	}
	
	@Override
	protected void death(Playing _playing) { 
		_playing.addBulletEffect_01(new BulletEffect_02(x, y, angle, (byte) 2));
		setState(STATE_DIED);
	}
	
	Matrix matrix = new Matrix();
	
	short[] IMAGE_LIST = {
			55,
	};
	
	short[][] SLICE_LIST = {
			{ 0,   1,   1,  19,  60,},
			{ 0,  21,   1,  19,  60,},
			{ 0,  42,   1,  22,  60,},
			{ 0,  65,   1,  22,  60,},
	};
	short[][] FRAME_LIST = {
			{ 0,  0,  10,},
			{ 1,  0,  10,},
			{ 2,  1,  10,},
			{ 3,  1,  10,},
	};
	
	@Override
	public void draw(Canvas _canvas, float _offsetX, float _offsetY) {
		matrix.setRotate(angle);
		matrix.postTranslate(x + _offsetX, y + _offsetY);
		
		DxImg.drawCoolEditImg(_canvas, IMAGE_LIST, SLICE_LIST, FRAME_LIST[getRunTime()/frameTime%FRAME_LIST.length], null, matrix);

	}
	
	/** Handles only the first enemy hit. */
	@Override
	public void checkHit_e(Vector<MyEnemy> _enemys) {
		if (isRecycled()) return;
		
		for (MyEnemy tempE : _enemys) {
			if (tempE.isRecycled()) continue;
			if (tempE.isDied()) continue;
			if (tempE.isNoHit()) continue;
			// Only the first overlapping enemy is handled; the others in the vector are left
			// untouched this run.
			if (isHit(tempE)) {
				if (tempE.isShield()) {
					// bounce off the shield
					startx = x;
					starty = y;
					setAngle(DxMath.getAngle(tempE, this));
					return;
				}
				if (tempE.isNoDamage()) {
					setBoom(_enemys, tempE.getID());
					return;
				}
				setBoom(_enemys, tempE.getID());
				tempE.setHp(-atk);
				return;
			}
		}
	}
	
	/** Splash damage to the other enemies around the impact point. */
	private void setBoom(Vector<MyEnemy> _enemys, int _id) {
		for (MyEnemy tempE : _enemys) {
			if (tempE.isRecycled()) continue;
			if (tempE.isDied()) continue;
			if (tempE.getID() == _id) continue;
			if (tempE.isShield()) continue;
			if (tempE.isNoDamage()) continue;
			if (tempE.isNoHit()) continue;
			
			// The splash radius is 75, and the splash deals half attack.
			if (DxMath.isHit_C2C(x, y, 75, tempE.getX(), tempE.getY(), tempE.getRadius())) {
				tempE.setHp(-atk / 2.0f);
			}
		}
		setHp(-10);
	}
	
	/**
	 * Cleared only when the enemy is recycled or dead, so it is kept across runs even after it
	 * leaves the view rectangle.
	 */
	private MyEnemy target;
}
