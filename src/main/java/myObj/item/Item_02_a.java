/*
 * Invisible, untouchable item that sweeps a cross of four bullets through a turn and then recycles
 * itself. Each run turns it by speed and fires whenever run time passes the next shot time. Its
 * empty draw, hitItem and checkHit_h mean it is neither drawn nor picked up.
 */
package myObj.item;

import android.graphics.Canvas;

import belsavia.tools.Constant;

import myObj.MyHero;
import myObj.MyItem;
import myObj.bullet.HeroBullet_08;

import lorsaRen.Playing;

/**
 * 遗物——火神
 */
public class Item_02_a extends MyItem {
	int count = 18;
	int lastShootTime = 0, cooldown = 30;
	/**
	 * Degrees per run, 800 per second at the configured frame rate; e.g. 40 FPS gives 20.
	 */
	float speed = 800.0f / Constant.getFPS();

	public Item_02_a(float x, float y) {
		super(x, y, 0);
	}

	public void run(Playing game, float mapMoveX, float mapMoveY) {
		super.run(game, mapMoveX, mapMoveY);
		// Recycles before the angle would reach 360, so the sweep covers less than one turn.
		if ((angle + speed) >= 360) {
			recycle();
		} else {
			if (getRunTime() > lastShootTime) {
				// Moves the next shot time on by 30, firing at most once per run.
				lastShootTime += cooldown;
				for (byte i = 0; i < 4; i++) {
					// Four bullets 90 degrees apart.
					game.addHeroBullet(new HeroBullet_08(x, y, angle + i * 90));
				}
			}
			setAngleOffset(speed);
		}
	}

	public void draw(Canvas canvas, float moveX, float moveY) {

	}

	protected void hitItem(Playing game) {

	}

	public void checkHit_h(MyHero hero) {

	}
}
