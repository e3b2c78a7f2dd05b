/*
 * A story caption page warning that the gunfire woke the zombies underground and that the shotgun
 * should be made ready. It draws the background and then the centred white text. A touch-down or
 * the back key calls recycle().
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

public class SpecialHelp_05 extends MySpecialHelp {
	
	Paint paint= new Paint();
	
	public SpecialHelp_05() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		// The text is drawn after the background so that it sits on top of it.
		DxText.drawStr(canvas, paint, "刚才的枪声惊动了地下的僵尸！拿出散弹枪，做好准备！", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);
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
