/*
 * A help page asking the player to tap the plane icon on the right to call air support. A
 * touch-down calls recycle() only when it passes the DxMath.isHit_P2R check. The back key does not
 * call recycle(), so the page stays until that tap.
 */
package myMenu.specialHelp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;
import belsavia.tools.DxText;

import myMenu.MySpecialHelp;

public class SpecialHelp_06 extends MySpecialHelp {
	Paint paint= new Paint();
	
	public SpecialHelp_06() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "我们被包围了！点击屏幕右侧的飞机图标来呼叫空中支援", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);
		DxImg.drawImg(canvas, ImgList.IMG_SG_09, 
				776f, 131f);	
	}
	
	@Override
	protected boolean onTouch(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			//点击判定当前技能按钮
			if(DxMath.isHit_P2R(event, 822, 155, 56, 54)) 
				recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {	
		// Returns true for the back key without calling recycle().
		return true;
	}


}
