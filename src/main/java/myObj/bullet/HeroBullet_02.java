/*
 * A straight hero bullet that passes 1500 to move on each run, dies on leaving the screen and is
 * recycled on the next run. Its death effect is BulletEffect_02 with type byte 0, and it draws
 * image 52 rotated about its center.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

public class HeroBullet_02 extends MyBullet{
	public HeroBullet_02(float _x, float _y, float _angle, float _atk) {
		super(_x, _y, 10, _angle, _atk);
		startx = _x;
		starty = _y;
	}
	
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		switch (getState()) {
		case STATE_RUN: 
			move(1500);
			// Leaving the screen only marks STATE_DIED; the switch recycles the bullet on the next
			// run.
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
		_playing.addBulletEffect_01(new BulletEffect_02(x, y, angle, (byte) 0));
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
	
	int imgIndex = 52;
	/**
	 * imgIndex must stay declared above imgw and imgh, because field initializers run in order and
	 * these two read it.
	 */
	int imgw = DxImg.getImgW(imgIndex);
	int imgh = DxImg.getImgH(imgIndex);
}
