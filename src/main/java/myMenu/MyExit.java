/*
 * Exit dialog whose constructor calls GameActivity.exit and then recycles itself. A tap in the
 * left box or the back key sets touchLeft, which run answers by recycling, while a tap in the
 * right box makes run call setExit on the game canvas.
 */
package myMenu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.tools.DxAudio;
import belsavia.tools.DxMath;

import myGame.GameActivity;

public class MyExit extends DxMenu {
	/**
	 * Marks that a choice was made; touchLeft picks which outcome run carries out.
	 */
	boolean isTouch = false;
	boolean touchLeft = false;

	public MyExit() {
		cleanBeforeMenu = false;
		
		GameActivity.exit();
		
		recycle();
	}

	@Override
	public void setBGM() {
		DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
	}

	@Override
	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (isTouch) {
			if (touchLeft)
				recycle();
			else {
				gameCanvas.setExit();
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (DxMath.isHit_P2R(event, 490 + 5, 276, 99, 73))
			{
				isTouch = true;
				touchLeft = false;
				DxAudio.setSE(DxAudio.SE_A3CLICK);
			}
			if (DxMath.isHit_P2R(event, 359, 276, 99, 73))
			{
				isTouch = true;
				touchLeft = true;
				DxAudio.setSE(DxAudio.SE_A3CLICK);
			}
		}
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		isTouch = true;
		touchLeft = true;
		return true;
	}
}
