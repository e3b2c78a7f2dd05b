/*
 * Plays full-screen comic pages, using the menu state as the page index from 0 to 17, with a skip
 * button at top-left and a next button at bottom-right. Each new state cross-fades in from the
 * previous page over its first 300 of state time, and touches are ignored until then. Touches and
 * the back key only set flags, and run consumes them by advancing the state or recycling the menu.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;
import belsavia.tools.DxPolgon;

public class MyCartoon extends DxMenu {
	boolean nextPage = false;
	boolean nextStage = false;
	Paint paint = new Paint();

	public MyCartoon() {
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

		if (!isRecycled()) {
			if (nextPage) {
				nextPage = false;
				// State 17 is the last page, so a next request there ends the cartoon instead of
				// moving to 18.
				if (getState() >= 17) {
					recycle();
				} else
					setState((byte) (getState() + 1));
			}
			if (nextStage) {
				nextStage = false;
				recycle();
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (getStateTime() < 300) {
			DxPolgon.drawCover(canvas, 1.0f);
			// Fade progress from 0 to 1; at a state time of 150 it is 0.5, so both the old and new
			// pages are drawn at alpha 127.
			float tempScale = getStateTime() / 300.0f;
			// State 0 has no previous page, so it only fades in over the cover.
			if (getState() > 0) {
				paint.setAlpha((int) ((1.0f - tempScale) * 255));
				DxImg.drawImg_paint(canvas, ImgList.IMG_M01 + getState() - 1, 0, 0,
						Constant.ANCHOR_LT, paint);
			}
			paint.setAlpha((int) (tempScale * 255));
			DxImg.drawImg_paint(canvas, ImgList.IMG_M01 + getState(), 0, 0, Constant.ANCHOR_LT, paint);

			DxImg.drawImg_paint(canvas, ImgList.IMG_MH_01, 0, 0, Constant.ANCHOR_LT, paint);
			DxImg.drawImg_paint(canvas, ImgList.IMG_MH_02, Constant.getScrW(),
					Constant.getScrH(), Constant.ANCHOR_RB, paint);

		} else {
			DxImg.drawImg(canvas, ImgList.IMG_M01 + getState());

			DxImg.drawImg(canvas, ImgList.IMG_MH_01, 0, 0, Constant.ANCHOR_LT);
			DxImg.drawImg(canvas, ImgList.IMG_MH_02, Constant.getScrW(), Constant.getScrH(),
					Constant.ANCHOR_RB);
		}
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		// Strictly greater than 300, so a touch at exactly 300 is still ignored although draw
		// already shows the settled page.
		if (getStateTime() > 300) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (DxMath.isHit_P2R(event, 0, 0, DxImg.getImgW(ImgList.IMG_MH_01),
						DxImg.getImgH(ImgList.IMG_MH_01), Constant.ANCHOR_LT)) {
					nextStage = true;
					DxAudio.setSE(DxAudio.SE_A3CLICK);
				}
				if (DxMath.isHit_P2R(event, Constant.getScrW(),
						Constant.getScrH(), DxImg.getImgW(ImgList.IMG_MH_02),
						DxImg.getImgH(ImgList.IMG_MH_02), Constant.ANCHOR_RB)) {
					nextPage = true;
					DxAudio.setSE(DxAudio.SE_A3CLICK);
				}
			}
		}
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		// Back advances one page like the next button instead of leaving.
		if (getStateTime() > 300)
			nextPage = true;
		return true;
	}
}
