/*
 * A help page asking the player to tap the medkit icon on the right to heal. A touch-down calls
 * recycle() only when DxMath.isHit_P2R accepts it. The back key returns true without calling
 * recycle(), so only that tap ends the page.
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

public class SpecialHelp_07 extends MySpecialHelp {
	Paint paint= new Paint();
	
	public SpecialHelp_07() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "太危险了，还好只是轻伤，点击屏幕右侧的医疗包图标来治疗自己", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);
		// The marker and the hit-test arguments sit lower than on the air-support page: 244 here
		// against 131 there, and 271 against 155.
		DxImg.drawImg(canvas, ImgList.IMG_SG_09, 
				776f, 244f);	
	}
	
	@Override
	protected boolean onTouch(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			//点击判定当前技能按钮
			if(DxMath.isHit_P2R(event, 822, 271, 56, 54)) 
				recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {	
		return true;
	}


}
