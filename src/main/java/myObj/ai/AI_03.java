/*
 * Each run moves a live object at its speed. Unless isRunaway holds, it then snaps the object's
 * angle straight at the target's current position.
 */
package myObj.ai;

import belsavia.base.DxObj;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyObj;

public class AI_03 extends MyAI {
	
	DxObj target;
	
	public AI_03(DxObj target,float runaway) {
		super(runaway);
		this.target=target;
	}
	
	public void run(MyObj obj,float moveX,float moveY){
		if(obj.isRecycled())return;
		obj.move(obj.getSpeed());
		if(isRunaway(obj))return;
		obj.setAngle(DxMath.getAngle(obj, target));
	}
	

	
}
