/*
 * Coin pickup that plays a one-pass animation. On contact it adds its amount both to the game in
 * progress and to the saved total, shows the amount in an effect and plays a sound.
 */
package myObj.item;

import android.graphics.Canvas;

import belsavia.list.ImgList;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import pelleNex.HitGold;

import myGame.GameCanvas;

import myObj.MyItem;

import lorsaRen.Playing;

/**
 * 金币
 */
public class MyGold extends MyItem {
	int gold;

	public MyGold(float x, float y, int gold) {
		super(x, y, 20);
		this.gold = gold;
		// Each animation frame lasts 30 of run time.
		frameTime = 30;
	}

	protected void addHitEffect(Playing game) {
		game.addEffectHitItem(new HitGold(x, y, gold));
	}

	public void draw(Canvas canvas, float moveX, float moveY) {
		// The frame advances once and then holds on the last frame; e.g. 200 gives frame 6, and
		// from 420 on it stays at 14.
		int tempFrame = getRunTime() / frameTime;
		if (tempFrame > 14) {
			tempFrame = 14;
		}
		// The -20 and -13 shift the image's drawing point relative to the item position.
		DxImg.drawImg(canvas, tempFrame + ImgList.IMG_MONEY00, x + moveX - 20, y + moveY - 13);
	}

	protected void hitItem(Playing game) {
		game.setGold(gold);
		// 更新累计金币数据
		GameCanvas.setGold(gold);
		DxAudio.setSE(DxAudio.SE_F6MONEY);
	}
}
