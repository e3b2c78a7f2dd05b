/*
 * A hero bullet that splits when it dies. checkHit_e records the id of the enemy it touched, and
 * death adds five BulletEffect_03 and switches to STATE_FLASH. The next run spawns HeroBullet_06_a
 * fragments at half attack, each given that id, then sets STATE_DIED for recycling one run later.
 * The image is drawn with a LIGHTEN transfer mode.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import pelleNex.BulletEffect_03;

import myObj.MyBullet;
import myObj.MyEnemy;

import lorsaRen.Playing;

public class HeroBullet_06 extends MyBullet{
	public HeroBullet_06(float _x, float _y, float _angle, float _atk) {
		super(_x, _y, 10, _angle, _atk);
		
		startx = _x;
		starty = _y;
		
		// LIGHTEN keeps the brighter of source and destination in each channel, so the image can
		// only brighten what lies beneath it.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
	}
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		switch (getState()) {
		case STATE_RUN:
			move(1200);
			if (x + _moveX < 0 || x + _moveX > Constant.getScrW() ||
					y + _moveY < 0 || y + _moveY > Constant.getScrH()) {
				setState(STATE_DIED);
			}
			break;
		case STATE_DIED:
			recycle();
			break;
		case STATE_FLASH:
			// split into fragments flying in random directions
			int i = DxMath.getRandomInt(3, 5);
			// Counting down to 0 inclusive spawns one more fragment than the drawn number: 3 gives
			// four fragments and 5 gives six.
			for (; i >= 0; i--) {
				// Each fragment gets targetID, which is still -1 if no enemy was touched.
				_playing.addHeroBullet(new HeroBullet_06_a(x, y, DxMath.getRandomInt(359), atk * 0.5f, targetID));
			}
			
			setState(STATE_DIED);
			break;
		}

	}
	@Override
	protected void death(Playing _playing) { 
		for (int i = 0; i < 5; i++) {
			_playing.addBulletEffect_03(new BulletEffect_03(x, y, 60));
		}
		// run's switch acts on this state, so the split happens one run after death.
		setState(STATE_FLASH);
	}
	@Override
	public void draw(Canvas _canvas, float _offsetX, float _offsetY) {
		matrix.setTranslate(-imgw/2, -imgh/2);
		matrix.postRotate(angle);
		matrix.postTranslate(x + _offsetX, y + _offsetY);
		DxImg.drawImg_paintAndMatrix(_canvas, imgIndex, paint, matrix);
	}
	
	/** Handles only the first enemy hit. */
	@Override
	public void checkHit_e(Vector<MyEnemy> _enemys) {
		if (isRecycled()) return;
		
		for (MyEnemy tempE : _enemys) {
			if (tempE.isRecycled()) continue;
			if (tempE.isDied()) continue;
			if (tempE.isNoHit()) continue;
			if (isHit(tempE)) {
				if (tempE.isShield()) {
					// bounce off the shield
					startx = x;
					starty = y;
					// A shielded hit does not return early here; targetID is still recorded below.
					setAngle(DxMath.getAngle(tempE, this));
				} else {
					// Any non-shield hit passes -10 to the bullet's own setHp, while the enemy
					// takes atk only when it is not no-damage.
					if (tempE.isNoDamage()) {
						setHp(-10);
					} else {
						setHp(-10);
						tempE.setHp(-atk);
					}
				}
				targetID = tempE.getID();
				return;
			}
		}
	}
	
	/**
	 * This value must differ from STATE_RUN and STATE_DIED, or run's switch cannot reach the split
	 * case.
	 */
	final byte STATE_FLASH = 2;
	
	Matrix matrix = new Matrix();
	
	int imgIndex = 56;
	int imgw = DxImg.getImgW(imgIndex);
	int imgh = DxImg.getImgH(imgIndex);
	
	Paint paint = new Paint();
	
	/**
	 * Holds -1 until checkHit_e records the first hit.
	 */
	int targetID = -1;
}
