/*
 * Fast enemy bullet that flies straight at 800 per run and leaves by the same state flow as the
 * other bullets. Its image spins independently of its heading, starting from a random angle.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myData.StageData;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

public class EnemyBullet_03 extends MyBullet {
	/**
	 * Sets only the drawn rotation; the movement direction stays angle.
	 */
	float shootAngle=DxMath.getRandomFloat(0, 359.9f);
	Matrix matrix=new Matrix();
	int imgIndex=64;
	int imgw=DxImg.getImgW(imgIndex);
	int imgh=DxImg.getImgH(imgIndex);
	
	
	public EnemyBullet_03(float x, float y, float angle,float attack) {
		super(x, y, 10, angle,attack);
		startx=x;
		starty=y;
	}
	
	@Override
	public void run(Playing game, float moveX, float moveY) {
		if(isRecycled())return;
		super.run(game,moveX,moveY);
		switch (getState()) {
		case STATE_RUN:
			move(800);
			if(x<-100||x>StageData.MAP_W+100||y<-100||y>StageData.MAP_H+100) setState(STATE_DIED);
			break;
		case STATE_DIED:
			recycle();
			break;
		}
	}
	
	@Override
	protected void death(Playing game) {
		game.addBulletEffect_01(new BulletEffect_02(x,y,angle,(byte) 4));
		setState(STATE_DIED);
	}
	
	@Override
	public void draw(Canvas canvas,float moveX,float moveY) {
		// Shifts the image by half its size first, so the rotation turns it about its centre
		// rather than its corner.
		matrix.setTranslate(-imgw/2, -imgh/2);
		// Spins at 3000 degrees per 1000 of run time, so at 500 it has turned 1500 past
		// shootAngle.
		matrix.postRotate(shootAngle+getRunTime()/1000f*3000f);
		matrix.postTranslate(x+moveX, y+moveY);
		DxImg.drawImg_matrix(canvas, imgIndex, matrix);
	}

}
