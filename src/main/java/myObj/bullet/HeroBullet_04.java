/*
 * A hero bullet whose speed grows with run time and whose sprite cycles through four frame rows.
 * When it touches an enemy, a shield re-aims it without doing damage. Any other hit plays a sound,
 * deals half attack to other enemies within 125, and passes -10 to the bullet's own setHp. The
 * struck enemy also takes full attack unless it is marked no-damage.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;
import myObj.MyEnemy;

import lorsaRen.Playing;

public class HeroBullet_04 extends MyBullet{
	public HeroBullet_04(float _x, float _y, float _angle, float _atk) {
		super(_x, _y, 10, _angle, _atk);

		startx = _x;
		starty = _y;
		
	}
	
	int frameTime = 90;
	int aspeed = 2000;
	
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		switch (getState()) {
		// Integer math: 2000 * runTime / 1000 makes the speed passed to move twice the run time,
		// so 500 gives 1000 and 750 gives 1500.
		case STATE_RUN: 
			// accelerates over time
			move(aspeed * getRunTime()/1000);
			if (x + _moveX < 0 || x + _moveX > Constant.getScrW() ||
					y + _moveY < 0 || y + _moveY > Constant.getScrH()) {
				setState(STATE_DIED);
			}
			break;
		case STATE_DIED:
			recycle();
			break;
		}
	}
	
	@Override
	protected void death(Playing _playing) { 
		_playing.addBulletEffect_01(new BulletEffect_02(x, y, angle, (byte) 3));
		setState(STATE_DIED);
	}
	
	Matrix matrix = new Matrix();
	
	short[] IMAGE_LIST = {
			54,	
	};
	short[][] SLICE_LIST = {
			{ 0,   1,   1,  18,  61,},
			{ 0,  22,   1,  17,  62,},
			{ 0,  41,   1,  20,  61,},
			{ 0,  64,   1,  20,  61,},
	};
	short[][] FRAME_LIST = {
			{ 0, -1,   3,},
			{ 1, -1,   4,},
			{ 2, -1,   3,},
			{ 3, -1,   3,},
	};
	
	@Override
	public void draw(Canvas _canvas, float _offsetX, float _offsetY) {
		matrix.setRotate(angle);
		matrix.postTranslate(x + _offsetX, y + _offsetY);
		
		// The frame row cycles every 90 units through four rows: run time 400 gives 400 / 90 = 4,
		// and 4 % 4 = 0, back to the first row.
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
			// Only the first enemy that overlaps is handled, so when several overlap, the one
			// earlier in the vector wins.
			if (isHit(tempE)) {
				if (tempE.isShield()) {
					// bounce off the shield
					startx = x;
					starty = y;
					// The bullet's current position becomes its new start point, and it is
					// re-aimed with DxMath.getAngle(tempE, this); the enemy takes no damage.
					setAngle(DxMath.getAngle(tempE, this));
					return;
				}
				// A no-damage enemy still triggers the splash on its neighbours but loses no hp
				// itself.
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
		DxAudio.setSE(DxAudio.SE_D7BOOM);
		for (MyEnemy tempE : _enemys) {
			if (tempE.isRecycled()) continue;
			if (tempE.isDied()) continue;
			// The directly struck enemy is skipped here, so it never gets atk / 2 on top of its
			// full atk.
			if (tempE.getID() == _id) continue;
			if (tempE.isShield()) continue;
			if (tempE.isNoDamage()) continue;
			if (tempE.isNoHit()) continue;
			
			// The splash area is a circle of radius 125 around the bullet, tested against each
			// enemy's radius. Splash deals half attack, so atk 40 gives 20.
			if (DxMath.isHit_C2C(x, y, 125, tempE.getX(), tempE.getY(), tempE.getRadius())) {
				tempE.setHp(-atk / 2.0f);
			}
		}
		// Each boom passes -10 to the bullet's own setHp.
		setHp(-10);
	}
}
