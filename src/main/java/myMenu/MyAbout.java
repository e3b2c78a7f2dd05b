/*
 * Shows an about panel over the previous screen: a half-strength cover, a centred panel image, a
 * block of game information text and a back button in the lower-left corner. A tap on that button
 * or the back key only raises isTouchBack, and run then recycles the menu on its next pass, so the
 * menu closes in the update loop and not inside the event handler.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Color;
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
import belsavia.tools.DxText;

public class MyAbout extends DxMenu {
	/**
	 * Set by onTouch or keyDownBack and cleared by run right after it recycles the menu.
	 */
	boolean isTouchBack = false;
	Paint paint = new Paint();

	public MyAbout() {
		cleanBeforeMenu = false;
		paint.setTextSize(26);
		paint.setColor(Color.LTGRAY);
	}

	@Override
	public void setBGM() {
		DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
	}

	@Override
	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (isTouchBack) {
			recycle();
			isTouchBack = false;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, Constant.getScrW() / 2,
				Constant.getScrH() / 2);
		// The size from the constructor is saved and restored below, so the text block is drawn at
		// 20 without changing the paint's stored size.
		float size = paint.getTextSize();
		paint.setTextSize(20);
		// Anchored left-middle 135 left of centre and wrapped at 275 wide, so the text sits across
		// the middle of the panel.
		DxText.drawStr(
				canvas,
				paint,
				"游戏中文名称：僵尸杀手-启示\n"//
						+ "游戏类型： 射击\n"//
						+ "公司名称：示例工作室\n"//
						+ "客服电话：01234567890\n"//
						+ "免责声明：本游戏的版权归示例工作室所有，游戏中的文字、图片等内容均为游 戏版权所有者的个人态度或立场，中国电信对此不承担任何法律责任。\n"//
						+ "版本号：1.0", Constant.getScrW() / 2 - 135,
				Constant.getScrH() / 2, Constant.ANCHOR_LM, 275, null);
		paint.setTextSize(size);

		// onTouch tests the same position, anchor and image size, so the drawn button and its hit
		// box must change together.
		DxImg.drawImg(canvas, ImgList.IMG_BACK, 0, Constant.getScrH(), Constant.ANCHOR_LB);
		DxImg.drawImg(canvas, ImgList.IMG_ABOUT, Constant.getScrW() / 2, 20, Constant.ANCHOR_MT);
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& DxMath.isHit_P2R(event, 0, Constant.getScrH(),
						DxImg.getImgW(ImgList.IMG_BACK), DxImg.getImgH(ImgList.IMG_BACK), Constant.ANCHOR_LB)) {
			isTouchBack = true;
			DxAudio.setSE(DxAudio.SE_A3CLICK);
		}
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		isTouchBack = true;
		return true;
	}
}
