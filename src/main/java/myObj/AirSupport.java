/*
 * Runs a support aircraft that sweeps across the map dropping hero-side bullets. The constructor
 * places it at x -400 on the given y with range 0 and 1 hp, plays an aircraft sound and shakes the
 * screen. Each run tick moves it and drops bullets until x passes MAP_W, when it recycles itself.
 */
package myObj;

import android.graphics.Canvas;

import belsavia.list.ImgList;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myData.StageData;

import myGame.GameCanvas;

import myObj.bullet.HeroBullet_07;

import lorsaRen.Playing;

public class AirSupport extends MyObj{
	public AirSupport(float y){
		super(-400,y,0,1);
		setAngle(90);
		
		DxAudio.setSE(DxAudio.SE_E1AIRCRAFT);
		GameCanvas.setShock(2000);
	}

	@Override
	public void run(Playing game, float mx, float my) {
		if(x>StageData.MAP_W){
			recycle();
		}else{
			super.run(game, mx, my);
			move(StageData.MAP_W);
			
			// Three bullets per tick, each within 100 of x and 400 of y, each with its own
			// explosion sound.
			for(int i=0;i<3;i++) {
				game.addHeroBullet(new HeroBullet_07(
						x+DxMath.getRandomInt(-100,100),
						y+DxMath.getRandomInt(-400,400),100));
				DxAudio.setSE(DxAudio.SE_E2EXPLOSION);
			}
		}
	}

	/**
	 * Empty overrides remove the damage and death paths, so leaving the map ends it.
	 */
	@Override
	protected void death(Playing game) {}

	@Override
	public void setHp(float f) {}

	@Override
	public void draw(Canvas c,float mx,float my){
		DxImg.drawImg(c, ImgList.IMG_AIR, x+mx, y+my);
	}
}
