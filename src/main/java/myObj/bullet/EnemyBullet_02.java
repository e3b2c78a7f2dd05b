/*
 * Enemy bullet that flies straight at a fixed speed of 500 per run after MyBullet's own update. It
 * switches to STATE_DIED when it passes 100 units beyond the map, and is recycled on the following
 * run. On death it spawns a hit effect. draw rotates it to its heading and cycles through four
 * slices.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxImg;

import myData.StageData;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

public class EnemyBullet_02 extends MyBullet {
	
	int frameTime=90;
	Matrix matrix=new Matrix();
	int imgIndex=51;
	int imgw=DxImg.getImgW(imgIndex);
	int imgh=DxImg.getImgH(imgIndex);
	short[] IMAGE_LIST={63};
	short[][] SLICE_LIST=new short[][]{
			{0,3,25,49,134},
			{0,57,25,48,135},
			{0,111,24,49,135},
			{0,165,25,48,134},};
	short[][] FRAME_LIST=new short[][]{
			new short[]{0,0,19},
			new short[]{1,0,19},
			new short[]{2,0,18},
			new short[]{3,0,19},
	};
		
	
	public EnemyBullet_02(float x, float y, float angle,float attack) {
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
			// Constant speed, unlike the run-time-scaled speed of EnemyBullet_01.
			move(500);
			if(x<-100||x>StageData.MAP_W+100||y<-100||y>StageData.MAP_H+100) setState(STATE_DIED);
			break;
		case STATE_DIED:
			recycle();
			break;
		}
	}
	
	@Override
	protected void death(Playing game) {
		// Queues the impact effect, then sets STATE_DIED so the next run recycles the bullet
		// instead of moving it.
		game.addBulletEffect_01(new BulletEffect_02(x,y,angle,(byte) 3));
		setState(STATE_DIED);
	}
	
	@Override
	public void draw(Canvas canvas,float moveX,float moveY) {
		matrix.setRotate(angle);
		matrix.postTranslate(x+moveX, y+moveY);
		// A new frame every 90, looping over four, for example at 200: 200/90 = 2, so frame 2.
		DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST, FRAME_LIST[getRunTime()/frameTime%FRAME_LIST.length],null, matrix);
	}

}
