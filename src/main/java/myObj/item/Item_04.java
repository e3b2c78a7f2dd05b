/*
 * Pickup drawn as a base image with a spinning overlay; on contact it calls the hero's setAccess
 * and plays a sound.
 */
package myObj.item;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import myObj.MyItem;

import lorsaRen.Playing;

/**
 * 无敌
 */
public class Item_04 extends MyItem {
	Matrix matrix = new Matrix();
	int imgIndex_1 = 355, imgIndex_2 = 354;

	public Item_04(float x, float y) {
		super(x, y, 20);
	}

	public void draw(Canvas canvas, float moveX, float moveY) {
		DxImg.drawImg(canvas, imgIndex_1, x + moveX, y + moveY);
		matrix.setTranslate(-DxImg.getImgW(imgIndex_2) / 2, -DxImg
				.getImgH(imgIndex_2) / 2);
		// Spins 180 degrees per 1000 of run time, centered by the earlier translate.
		matrix.postRotate(getRunTime() / 1000.0f * 180);
		matrix.postTranslate(x + moveX, y + moveY);
		DxImg.drawImg_matrix(canvas, imgIndex_2, matrix);
	}

	protected void hitItem(Playing game) {
		game.getHero().setAccess();
		DxAudio.setSE(DxAudio.SE_F4SPEED);
	}
}
