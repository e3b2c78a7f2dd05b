/*
 * Moves a live object straight ahead at its own speed each run, and recycles it once it is more
 * than 210 units past any map edge.
 */
package myObj.ai;

import myData.StageData;

import myObj.MyAI;
import myObj.MyObj;

public class AI_01 extends MyAI {

	
	public AI_01() {
		super(0);
	}
	
	public void run(MyObj obj,float moveX,float moveY){
		if(obj.isRecycled())return;
		obj.move(obj.getSpeed());
		if(obj.getX()<-210||obj.getX()>StageData.MAP_W+210
				||obj.getY()<-210||obj.getY()>StageData.MAP_H+210)obj.recycle();
	}

}
