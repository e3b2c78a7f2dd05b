/*
 * Pickup that draws the same spinning two-image icon as the other items and, on contact, spawns an
 * invisible Item_02_a at its position, which does the shooting, then plays a sound.
 */
package myObj.item;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import myObj.MyItem;

import lorsaRen.Playing;

/**
 * 遗物——火神
 */
public class Item_02 extends MyItem {
	Matrix matrix = new Matrix();
	int imgIndex_1 = 359, imgIndex_2 = 358;

	public Item_02(float x, float y) {
		super(x, y, 20);
	}

	public void draw(Canvas canvas, float moveX, float moveY) {
		DxImg.drawImg(canvas, imgIndex_1, x + moveX, y + moveY);
		matrix.setTranslate(-DxImg.getImgW(imgIndex_2) / 2, -DxImg
				.getImgH(imgIndex_2) / 2);
		// Spins 180 degrees per 1000 of run time around the image center.
		matrix.postRotate(getRunTime() / 1000.0f * 180);
		matrix.postTranslate(x + moveX, y + moveY);
		DxImg.drawImg_matrix(canvas, imgIndex_2, matrix);
	}

	protected void hitItem(Playing game) {
		// The new item starts at this item's current position.
		game.addItem(new Item_02_a(x, y));
		DxAudio.setSE(DxAudio.SE_F2BIU);
	}
}
