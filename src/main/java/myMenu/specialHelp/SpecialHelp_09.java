/*
 * A help page explaining the equip button: two weapons can be equipped at once, and equipping
 * another replaces the earliest one. Any touch-down calls recycle(). The back key returns true
 * without calling it.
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

public class SpecialHelp_09 extends MySpecialHelp {
	Paint paint= new Paint();
	
	public SpecialHelp_09() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		// The two literals are joined at compile time into one string, which is passed to drawStr.
		DxText.drawStr(canvas, paint, "点击装备按钮来装备上新购买的武器，注意，你可以同时" +
							"装备两把武器，但是这将会替换掉你最早装备的武器", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);	

	}
	
	@Override
	protected boolean onTouch(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {	
		return true;
	}


}
