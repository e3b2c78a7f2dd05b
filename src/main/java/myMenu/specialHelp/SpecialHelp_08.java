/*
 * A help page telling the player to tap the double-arrow button to switch from the shotgun to the
 * weapon named in the text. Only a touch-down that DxMath.isHit_P2R accepts calls recycle(). The
 * back key returns true without calling it.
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

public class SpecialHelp_08 extends MySpecialHelp {
	Paint paint= new Paint();
	
	public SpecialHelp_08() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "看我找到了什么，一把神器！点击双箭头按钮将散弹枪切换为ACE-雷神", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);
		DxImg.drawImg(canvas, ImgList.IMG_SG_09, 
				776f, 302f);	
	}
	
	@Override
	protected boolean onTouch(MotionEvent event) {
		// Other actions, and touch-downs that miss the check, fall through to return true without
		// calling recycle().
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			//点击判定当前技能按钮
			if(DxMath.isHit_P2R(event, 822, 329, 56, 54)) 
				recycle();
		return true;
	}

	@Override
	protected boolean keyDownBack() {	
		return true;
	}


}
