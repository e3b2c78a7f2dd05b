/*
 * Steers a moving object gradually toward a remembered point that starts at the target's position.
 * The point is refreshed from the target's live position only when the object comes within reach
 * of it. Once isRunaway holds, the object keeps moving but stops steering.
 */
package myObj.ai;

import belsavia.base.DxObj;
import belsavia.tools.Constant;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyObj;

public class AI_02 extends MyAI {
	
	DxObj target;
	float targetx,targety;
	
	public AI_02(DxObj target,float runaway) {
		super(runaway);
		this.target=target;
		this.targetx=target.getX();
		this.targety=target.getY();
	}
	
	public void run(MyObj obj,float moveX,float moveY){
		if(obj.isRecycled())return;
		obj.move(obj.getSpeed());
		if(isRunaway(obj))return;
			float tempAngle=DxMath.getAngle(obj.getX(), obj.getY(),targetx, targety)
			-obj.getAngle();
			// Wraps the heading difference into -180..180 so the turn goes the short way; for
			// example 350 becomes -10.
			if(tempAngle>180)tempAngle-=360;
			if(tempAngle<-180)tempAngle+=360;
			obj.setAngleOffset(DxMath.getIncrease2(tempAngle));
			// Reach radius is the per-tick step (speed divided by sleep time) against a radius of
			// 5.
			if(DxMath.isHit_C2C(obj.getX(),obj.getY(),obj.getSpeed()/Constant.getSleepTime(),targetx,targety,5)){
				
				targetx=target.getX();
				targety=target.getY();
			}
			
	}
	
	
}
