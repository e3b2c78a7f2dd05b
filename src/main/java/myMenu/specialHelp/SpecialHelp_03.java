/*
 * A story caption page. It draws a background and a centred white line asking whether that is a
 * zombie and where it came from. A touch-down or the back key calls recycle().
 */
package myMenu.specialHelp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxText;

import myMenu.MySpecialHelp;

public class SpecialHelp_03 extends MySpecialHelp {
	
	Paint paint= new Paint();
	
	public SpecialHelp_03() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "那是什么？一只僵尸？！这鬼东西是从哪里来的？", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);
	}
	
	/**
	 * Only ACTION_DOWN calls recycle(). Move and up events still return true.
	 */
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
