/*
 * Enemy bullet that speeds up with age. When built with a side, it also drifts sideways for a
 * short while. Each run lets MyBullet update first. In STATE_RUN it moves, and it marks itself
 * dead beyond a 100-unit margin around the map. The next run in STATE_DIED recycles it. draw
 * rotates an animation frame chosen by elapsed time.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxImg;

import myData.StageData;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

public class EnemyBullet_01 extends MyBullet {
	
	int frameTime=90;
	/**
	 * 0 means no sideways drift. The second constructor sets -1 for left or +1 for right.
	 */
	byte sideSign=0;
	int aspeed=500;
	Matrix matrix=new Matrix();
	short[] IMAGE_LIST={62};
	short[][] SLICE_LIST=new short[][]{
		{0,1,1,19,56},  
		{0,22,1,17,55},  
		{0,42,1,21,55},  
		{0,66,1,19,55},};
	short[][] FRAME_LIST=new short[][]{
			new short[]{0,-1,-1},
			new short[]{1,-1,-2},
			new short[]{2,-1,-2},
			new short[]{3,-1,-2},
	};
		
	
	public EnemyBullet_01(float x, float y, float angle,float attack) {
		super(x, y, 10, angle,attack);
		startx=x;
		starty=y;
	}
	public EnemyBullet_01(float x, float y, float angle,float attack,boolean isLeft) {
		super(x, y, 10, angle,attack);
		startx=x;
		starty=y;
		this.sideSign=(byte) ((isLeft)?-1:1);
	}
	
	@Override
	public void run(Playing game, float moveX, float moveY) {
		if(isRecycled())return;
		super.run(game,moveX,moveY);
		switch (getState()) {
		case STATE_RUN:
			// Speed grows with run time, for example 500*400/1000 = 200 at 400.
			move(aspeed*getRunTime()/1000);
			// The extra sideways push, at 90 degrees to the heading, applies only for run times
			// strictly between 700 and 1000.
			if(sideSign!=0&&getRunTime()>700&&getRunTime()<1000)
				move(500, angle+sideSign*90);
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
		matrix.setRotate(angle);
		matrix.postTranslate(x+moveX, y+moveY);
		// Frames advance every 90 and loop over four, for example at 400: 400/90 = 4 and 4%4 = 0.
		DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST, FRAME_LIST[getRunTime()/frameTime%FRAME_LIST.length],null, matrix);
	}

}
