/*
 * Turns a live object to face the target each run while isRunaway is false, but only sometimes
 * moves it.
 */
package myObj.ai;

import belsavia.base.DxObj;
import belsavia.tools.Constant;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyObj;

public class AI_04 extends MyAI {
	
	DxObj target;
	
	public AI_04(DxObj target,float runaway) {
		super(runaway);
		this.target=target;
	}
	
	public void run(MyObj obj,float moveX,float moveY){
		if(obj.isRecycled())return;
		// Moves only when isHit_P2R is false for the scrolled position against the screen bounds
		// inset by the radius, or once isRunaway holds.
		if(!DxMath.isHit_P2R(obj.getX()+moveX,obj.getY()+moveY,obj.getRadius(), obj.getRadius(), Constant.getScrW()-obj.getRadius(), Constant.getScrH()-obj.getRadius())||isRunaway(obj)){
			obj.move(obj.getSpeed());
		}
		if(isRunaway(obj))return;
		obj.setAngle(DxMath.getAngle(obj, target));
	}
	

	
}
