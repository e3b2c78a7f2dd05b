/*
 * Healing pickup: it draws a fixed base image under a second image that spins about the item
 * center. On contact it passes the hero's setHp a random share of max hp, adds a floating effect
 * and plays a sound.
 */
package myObj.item;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import pelleNex.Replies;

import myObj.MyItem;

import lorsaRen.Playing;

/**
 * 治疗
 */
public class Item_01 extends MyItem {
	Matrix matrix = new Matrix();
	int imgIndex_1 = 353, imgIndex_2 = 352;

	public Item_01(float x, float y) {
		super(x, y, 20);
	}

	public void draw(Canvas canvas, float moveX, float moveY) {
		DxImg.drawImg(canvas, imgIndex_1, x + moveX, y + moveY);
		matrix.setTranslate(-DxImg.getImgW(imgIndex_2) / 2, -DxImg
				.getImgH(imgIndex_2) / 2);
		// Turns 180 degrees per 1000 of run time, a full turn every 2000.
		matrix.postRotate(getRunTime() / 1000.0f * 180);
		matrix.postTranslate(x + moveX, y + moveY);
		DxImg.drawImg_matrix(canvas, imgIndex_2, matrix);
	}

	protected void hitItem(Playing game) {
		// The value is 2% to 5% of max hp, e.g. 0.03 * 200 = 6.
		game.getHero().setHp(
				DxMath.getRandomFloat(0.02f, 0.05f)
						* game.getHero().getMaxhp());
		// The effect appears 10 above the item.
		game.addEffectReplies(new Replies(x, y - 10));
		DxAudio.setSE(DxAudio.SE_F1HEALMIN);
	}
}
