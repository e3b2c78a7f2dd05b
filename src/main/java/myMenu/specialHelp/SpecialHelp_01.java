/*
 * A tutorial overlay that draws a half-strength cover over the screen and one tutorial image
 * centred on it. A touch-down or the back key calls recycle(), and both handlers return true.
 */
package myMenu.specialHelp;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;

import myMenu.MySpecialHelp;

public class SpecialHelp_01 extends MySpecialHelp {
	
	@Override
	public void draw(Canvas canvas) {			
		// The cover is drawn first so that the image lies on top of it.
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_TUT_02, 
				Constant.getScrW()/2, Constant.getScrH()/2);
	}
	
	@Override
	protected boolean onTouch(MotionEvent event) {	
		if(event.getAction() == MotionEvent.ACTION_DOWN) recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {
		recycle();
		return true;
	}



}
