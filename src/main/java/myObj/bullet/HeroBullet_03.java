/*
 * A hero bullet whose speed is drawn once in the constructor from DxMath.getRandomFloat(1000,
 * 1500) and passed to move on every run. Each instance therefore flies at its own constant rate.
 * Like the straight bullets, it dies on leaving the screen, is recycled on the next run, and draws
 * image 53 about its center.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

/** Laser with a random speed. */
public class HeroBullet_03 extends MyBullet{
	public HeroBullet_03(float _x, float _y, float _angle, float _atk) {
		super(_x, _y, 10, _angle, _atk);
		
		startx = _x;
		starty = _y;
		
		speed = DxMath.getRandomFloat(1000, 1500);
	}
	
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		switch (getState()) {
		case STATE_RUN:  
			// speed stays fixed for this bullet's life, so two bullets fired together can drift
			// apart.
			move(speed);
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
	private float speed;
	@Override
	protected void death(Playing _playing) { 
		// The death effect uses type byte 1.
		_playing.addBulletEffect_01(new BulletEffect_02(x, y, angle, (byte) 1));
		setState(STATE_DIED);
	}
	@Override
	public void draw(Canvas _canvas, float _offsetX, float _offsetY) {
		matrix.setTranslate(-imgw/2, -imgh/2);
		matrix.postRotate(angle);
		
		matrix.postTranslate(x + _offsetX, y + _offsetY);
		
		DxImg.drawImg_matrix(_canvas, imgIndex, matrix);
	}
	
	Matrix matrix = new Matrix();
	/**
	 * Keep imgIndex above imgw and imgh; field initializers run in order and both of those read
	 * it.
	 */
	int imgIndex = 53;
	int imgw = DxImg.getImgW(imgIndex);
	int imgh = DxImg.getImgH(imgIndex);
}
