/*
 * Shows four tutorial pages as a looping horizontal carousel spaced one screen width apart, with
 * left and right arrows and a back button. An arrow tap adds one width, plus or minus, to a
 * pending offset, and each run moves part of it into movex until none remains. Back, by tap or
 * key, sets a flag that run turns into recycle.
 */
package myMenu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

public class MyHelp extends DxMenu {
	/**
	 * Read once at construction, so the spacing follows the screen width at that moment.
	 */
	final int HELP_INTERVAL = Constant.getScrW();
	final int HELP_COUNT = 4;
	final int HELP_Y = 255;

	boolean touchBack = false;
	float movex = 0;
	/**
	 * Slide distance not yet applied to movex; non-zero means a slide is still in progress.
	 */
	float tempmovex = 0;

	public MyHelp() {
		cleanBeforeMenu = false;
		showLowerMenu = false;
	}

	@Override
	public void setBGM() {
		DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
	}

	@Override
	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (touchBack) {
			touchBack = false;
			recycle();
		} else {
			if (tempmovex != 0) {
				// The step comes from DxMath.getIncrease and is moved from the pending offset into
				// movex, so the two always sum to the slide's target.
				float tempM = DxMath.getIncrease(tempmovex, 2);
				movex += tempM;
				tempmovex -= tempM;
			}
			// These two checks keep movex above minus four widths and at most 0, one full loop of
			// the four pages.
			if (movex > 0)
				movex -= HELP_INTERVAL * HELP_COUNT;
			if (movex <= -HELP_INTERVAL * HELP_COUNT)
				movex += HELP_INTERVAL * HELP_COUNT;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		DxImg.drawImg(canvas, ImgList.IMG_DITU_01);
		for (byte i = 0; i < HELP_COUNT; i++)
			drawHelp(canvas, i, movex);
		DxImg.drawImg(canvas, ImgList.IMG_JTT_01_01, 0, Constant.getScrH() / 2, Constant.ANCHOR_LM);
		DxImg.drawImg(canvas, ImgList.IMG_JTT_01, Constant.getScrW(), Constant.getScrH() / 2,
				Constant.ANCHOR_RM);
		DxImg.drawImg(canvas, ImgList.IMG_BACK1_01, 0, Constant.getScrH(), Constant.ANCHOR_LB);
	}

	private void drawHelp(Canvas canvas, byte index, float movex) {
		final int HELP_CENTER_X = Constant.getScrW() / 2;
		// Example with a width of 800: a movex of -800 puts page 0 at -400 and page 1 at 400, the
		// screen centre.
		float pageX = movex + (HELP_CENTER_X + HELP_INTERVAL * index);
		// Positions beyond two widths on either side shift by a whole loop, which makes the last
		// page sit next to the first.
		if (pageX > HELP_INTERVAL * 2)
			pageX -= HELP_INTERVAL * HELP_COUNT;
		if (pageX < HELP_INTERVAL * -2)
			pageX += HELP_INTERVAL * HELP_COUNT;
		// Pages wholly off screen are skipped, using IMG_TUT_02's width for every page.
		if (pageX < -DxImg.getImgW(ImgList.IMG_TUT_02) / 2)
			return;
		if (pageX > Constant.getScrW() + DxImg.getImgW(ImgList.IMG_TUT_02) / 2)
			return;
		DxImg.drawImg(canvas, index + ImgList.IMG_TUT_02, pageX, HELP_Y);
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (DxMath.isHit_P2R(event, 0, Constant.getScrH(),
					DxImg.getImgW(ImgList.IMG_BACK1_01), DxImg.getImgH(ImgList.IMG_BACK1_01), Constant.ANCHOR_LB)) {
				touchBack = true;
				DxAudio.setSE(DxAudio.SE_A3CLICK);
			}
			// Arrows count only when the previous slide has finished, so slides never stack.
			if (tempmovex == 0) {
				if (DxMath.isHit_P2R(event, 0, Constant.getScrH() / 2,
						DxImg.getImgW(ImgList.IMG_JTT_01_01), DxImg.getImgH(ImgList.IMG_JTT_01_01), Constant.ANCHOR_LM)) {
					tempmovex += HELP_INTERVAL;
					DxAudio.setSE(DxAudio.SE_A3CLICK);
				}
				if (DxMath.isHit_P2R(event, Constant.getScrW(),
						Constant.getScrH() / 2, DxImg.getImgW(ImgList.IMG_JTT_01),
						DxImg.getImgH(ImgList.IMG_JTT_01), Constant.ANCHOR_RM)) {
					tempmovex -= HELP_INTERVAL;
					DxAudio.setSE(DxAudio.SE_A3CLICK);
				}
			}
		}
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		touchBack = true;
		return true;
	}
}
