/*
 * Shows a given message centred on a panel over a half-strength cover, in white size-30 text
 * wrapped at 270 wide. Any touch down or the back key closes it straight away by recycling.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;
import belsavia.tools.DxText;

public class MyInfo extends DxMenu {
	protected Paint paint = new Paint();
	String str;

	public MyInfo(String info) {
		cleanBeforeMenu = false;
		str = info;
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}

	/**
	 * Left empty, so whatever music is already playing carries on under the message.
	 */
	@Override
	public void setBGM() {
	}

	@Override
	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, Constant.getScrW() / 2,
				Constant.getScrH() / 2);
		DxText.drawStr(canvas, paint, str, Constant.getScrW() / 2,
				Constant.getScrH() / 2, Constant.ANCHOR_MM, 270, null);
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		recycle();
		return true;
	}
}
