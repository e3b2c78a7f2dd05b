/*
 * An enemy bullet with a fixed lifetime. run recycles it once getRunTime reaches 10000, and draw
 * fades it over the last 1000 while stepping through five images. checkHit_h damages a touching
 * hero, with at least 1000 of run time between hits.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import belsavia.list.ImgList;
import belsavia.tools.DxImg;

import myObj.MyBullet;
import myObj.MyHero;

import lorsaRen.Playing;

public class EnemyBullet_07 extends MyBullet{
	private int frameTime = 90;
	Paint paint = new Paint();
	
	public EnemyBullet_07(float _x, float _y, float _atk) {
		super(_x, _y, 30, 0, _atk);
	}
	
	@Override
	public void run(Playing _playing, float _moveX, float _moveY) {
		if (isRecycled()) return;
		super.run(_playing, _moveX, _moveY);
		
		if (getRunTime() >= 10000) recycle();
	}
	
	@Override
	protected void death(Playing _playing) {
		
	}
	
	@Override
	public void draw(Canvas _canvas, float _offsetX, float _offsetY) {
		if (isRecycled()) return;
		// fade out during the last second
		if (getRunTime() > 9000) {
			// Integer math: at run time 9500 alpha is 255 * 500 / 1000 = 127, falling to 0 at
			// 10000. Before 9000 the paint keeps its default alpha.
			paint.setAlpha(255 * (1000 - (getRunTime() - 9000)) / 1000);
		}
		
		// Frames advance every 90 units and stop on the fifth image: run time 300 gives index 3,
		// while 450 gives 5, which is capped to 4.
		int tempIndex = getRunTime()/frameTime;
		if (tempIndex > 4) {
			tempIndex = 4;
		}
		
		DxImg.drawImg_paint(_canvas, ImgList.IMG_BUTTLE_14_00 + tempIndex, x + _offsetX, y + _offsetY, paint);
	}
	
	/** Damages the hero at most once per second while touching. */
	@Override
	public void checkHit_h(MyHero _hero) {
		if (isRecycled()) return;
		if (_hero == null) return;
		if (_hero.isRecycled()) return;
		if (_hero.isDied()) return;
		
		if (isHit(_hero)) {
			// attackTime starts at 0, so the first hit can land only once run time exceeds 1000.
			if (getRunTime() > attackTime + 1000) {
				attackTime = getRunTime();
				_hero.setHp(-atk);
			}
		}
	}
	int attackTime = 0;
}
