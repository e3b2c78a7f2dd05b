/*
 * Pickup drawn as a base image with a spinning overlay; on contact it calls game.setLight and
 * plays the flash sound.
 */
package myObj.item;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import myObj.MyItem;

import lorsaRen.Playing;

/**
 * 解除昏暗
 */
public class Item_05 extends MyItem {
	Matrix matrix = new Matrix();
	int imgIndex_1 = 361, imgIndex_2 = 360;

	public Item_05(float x, float y) {
		super(x, y, 20);
	}

	public void draw(Canvas canvas, float moveX, float moveY) {
		DxImg.drawImg(canvas, imgIndex_1, x + moveX, y + moveY);
		matrix.setTranslate(-DxImg.getImgW(imgIndex_2) / 2, -DxImg
				.getImgH(imgIndex_2) / 2);
		// Rotation is 180 degrees per 1000 of run time.
		matrix.postRotate(getRunTime() / 1000.0f * 180);
		matrix.postTranslate(x + moveX, y + moveY);
		DxImg.drawImg_matrix(canvas, imgIndex_2, matrix);
	}

	protected void hitItem(Playing game) {
		game.setLight();
		DxAudio.setSE(DxAudio.SE_F5FLASH);
	}
}
