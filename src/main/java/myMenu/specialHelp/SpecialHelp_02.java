/*
 * A help page with a background, a centred white line telling the player to tap and drag the
 * movement button at the lower left, and a mirrored marker image. A touch-down or the back key
 * calls recycle().
 */
package myMenu.specialHelp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxText;

import myMenu.MySpecialHelp;

public class SpecialHelp_02 extends MySpecialHelp {
	
	Paint paint= new Paint();
	Matrix matrix = new Matrix();
	
	public SpecialHelp_02() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
		
		// These steps move the image centre to the origin, mirror the image horizontally, and then
		// place that centre at (128, 362). The flip therefore turns about the image centre, not
		// about a corner.
		matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_SG_09)/2, 
				-DxImg.getImgH(ImgList.IMG_SG_09)/2);
		matrix.postScale(-1, 1);
		matrix.postTranslate(128, 362);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "点击并移动屏幕左下方的移动按钮来控制角色移动", 
				Constant.getScrW()/2, Constant.getScrH()/2, Constant.ANCHOR_MM, 270, null);	
		DxImg.drawImg_matrix(canvas, ImgList.IMG_SG_09, matrix);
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
