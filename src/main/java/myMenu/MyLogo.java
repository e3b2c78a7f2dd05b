/*
 * Shows a single full-screen image and swallows all input; after more than 3000 of run time it
 * adds a MyLoading built without a game, which then leads on to MyOpen.
 */
package myMenu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.DxImg;

public class MyLogo extends DxMenu {
	public MyLogo() {

	}

	@Override
	public void setBGM() {
	}

	@Override
	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (getRunTime() > 3000 )
				gameCanvas.addMenu(new MyLoading());
	}

	@Override
	public void draw(Canvas canvas) {
		DxImg.drawImg(canvas, ImgList.IMG_PLAY);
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
