/*
 * A help page telling the player to tap and drag the shooting button at the lower right to aim.
 * The marker image is drawn unmirrored at a fixed point. A touch-down or the back key calls
 * recycle().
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

public class SpecialHelp_04 extends MySpecialHelp {
	
	Paint paint= new Paint();
	
	public SpecialHelp_04() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "点击并移动屏幕右下方的射击按钮来控制射击方向", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);	
		// These are fixed coordinates. Unlike the background and the text, they are not derived
		// from getScrW() or getScrH().
		DxImg.drawImg(canvas, ImgList.IMG_SG_09, 
				725f, 362f);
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
