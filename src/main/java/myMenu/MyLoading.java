/*
 * Loading screen that draws a background and two counter-rotating images centred on the point
 * (813, 36), plus a demo mark in demo builds. Once run time reaches 2000 it adds the Playing menu
 * it was given, or a new MyOpen when none was passed, and it swallows touches and the back key.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import lorsaRen.Playing;

public class MyLoading extends DxMenu {
	final int LOADING_TIME = 2000;

	boolean isGotoNextMenu = false;

	Playing game;

	public MyLoading() {
	}

	public MyLoading(Playing game) {
		this.game = game;
	}

	@Override
	public void setBGM() {
		DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
	}

	Matrix matrix = new Matrix();

	@Override
	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (getRunTime() >= LOADING_TIME)
			if (game != null)
				gameCanvas.addMenu(game);
			else
				gameCanvas.addMenu(new MyOpen());
	}

	@Override
	public void draw(Canvas canvas) {
		DxImg.drawImg(canvas, ImgList.IMG_LOADING0);

		// Moves the image centre to the origin so the rotation turns it about its own centre
		// before it is placed.
		matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_LOADING_1) / 2, -DxImg.getImgH(ImgList.IMG_LOADING_1) / 2);
		// -200 degrees per 1000 of run time; at 500 this image is at -100 degrees while the one
		// below is at 150.
		matrix.postRotate(getRunTime() * -200 / 1000);
		matrix.postTranslate(813, 36);
		DxImg.drawImg_matrix(canvas, ImgList.IMG_LOADING_1, matrix);

		matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_LOADING_2) / 2, -DxImg.getImgH(ImgList.IMG_LOADING_2) / 2);
		matrix.postRotate(getRunTime() * 300 / 1000);
		matrix.postTranslate(813, 36);
		DxImg.drawImg_matrix(canvas, ImgList.IMG_LOADING_2, matrix);

		if (Constant.isDemo()) {
			DxImg.drawImg(canvas, ImgList.IMG_DEMO, Constant.getScrW(), Constant.getScrH(),
					Constant.ANCHOR_RB);
		}
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		return true;
	}
}
