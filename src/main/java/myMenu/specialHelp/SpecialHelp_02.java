package myMenu.specialHelp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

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
		
		// Order matters: centre the image on the origin first so the -1 x-scale mirrors it about
		// its own centre, then move that centre to (128, 362).
		matrix.setTranslate(-DxImg.getImgW(312)/2, 
				-DxImg.getImgH(312)/2);
		matrix.postScale(-1, 1);
		matrix.postTranslate(128, 362);
	}
			
	@Override
	public void draw(Canvas canvas) {		
		DxImg.drawImg(canvas, 45, 
				Constant.getScrW()/2, Constant.getScrH()/2);
		DxText.drawStr(canvas, paint, "点击并移动屏幕左下方的移动按钮来控制角色移动", 
				Constant.getScrW()/2, Constant.getScrH()/2, 3, 270, null);	
		DxImg.drawImg_matrix(canvas, 312, matrix);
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
