package myObj;

import android.graphics.Canvas;

import belsavia.base.DxObj;
import belsavia.tools.Constant;
import belsavia.tools.DxMath;

import java.util.Vector;

import lorsaRen.Playing;

public abstract class MyObj extends DxObj {
	/** 移动速度(单位/秒) */
	protected float speed = 0;
	/** 移动角度（没有偏移） */
	protected float angle4speed = 0;

	/** <strong>是否死亡 </strong><br/>
	 * <p>用于标识这个物体是否死亡的字段.</p> */
	boolean isDeath = false;
	/** <strong>是否已经进行了碰撞检测 </strong><br/>
	 * <p>用于检测实现碰撞检测递归判断标识的字段.</p> */
	boolean isChecked = false;

	/** 碰撞半径 */
	protected float r;
	/** 血量 */
	protected float maxhp,hp;
	/** 推动等级,如果有相互推动，高的将会推低的，若相同则互推 */
	protected int pushLv;
	
	public MyObj(float x,float y, float radius,float maxhp){
		setPosition(x, y);
		this.r = radius;
		this.maxhp = maxhp;
		hp = maxhp;
		//默认推动等级是1
		pushLv=1;
	}

	@Deprecated
	@Override
	public void run() {
		super.run();
	}

	public void run(Playing game, float moveX, float moveY) {
		// 执行DxObj超类的run方法
		super.run();
		// Reset each frame so doHit handles each object once per pass.
		isChecked = false;
		// 如果死亡,执行死亡方法
		if (isDeath) {
			// Cleared before death runs, so death runs once per time the flag is set.
			isDeath = false;
			// 执行死亡方法
			death(game);
		}
	}
	/** 碰撞方法判定符合形状判定类型的碰撞 */
	public boolean isHit(MyObj target) {
		return DxMath.isHit_C2C(x, y, r, target.x, target.y, target.r);
	}

	@Deprecated
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	/** 绘制方法，由子类实现 */
	public abstract void draw(Canvas canvas, float moveX, float moveY);

	/** 获取碰撞检测半径 */
	public float getRadius() {
		return r;
	}

	public float getSpeed(){
		return speed;
	}
	
	/** 执行碰撞检测，将重叠的物体相互推开 */
	public void doHit(Vector<MyObj> objs) {
		if (isChecked || isRecycled() || isDied())
			return;
		isChecked = true;
		for (MyObj tempO : objs) {
			// 如果这个物体被回收了，跳过这次循环
			// 如果和自己碰撞了，跳过这次循环
			// 如果和死掉了，跳过这次循环
			if (tempO.isRecycled() || this.getID() == tempO.getID()
					|| tempO.isDied())
				continue;
			if (isHit(tempO)) {
				// Overlap depth. For example, radii 35 and 20 at distance 50 overlap by 5. Speed
				// is per second, so multiplying by FPS moves about the overlap plus 0.5 in one
				// frame; at equal push levels each object takes half.
				float distance = r + tempO.r - DxMath.getDistance(this, tempO);
				if(pushLv <tempO.pushLv){
					move((distance + 0.5F) * Constant.getFPS(),
							DxMath.getAngle(tempO, this));
				}else if(pushLv > tempO.pushLv){
					tempO.move((distance + 0.5F) * Constant.getFPS(),
							DxMath.getAngle(this, tempO));
				}else{
					move((distance / 2 + 0.5F) * Constant.getFPS(),
							DxMath.getAngle(tempO, this));
					tempO.move((distance / 2 + 0.5F) * Constant.getFPS(),
							DxMath.getAngle(this, tempO));
				}
				// After a push, the other object is checked at once against all objects, so
				// chained overlaps spread out. Each object is checked once a pass, so one squeezed
				// between two others is not pushed to and fro without end. The loop stops after
				// the first hit.
				tempO.doHit(objs);// 递归
				return;
			}
		}
	}

	/** 扣血 */
	public void setHp(float offset) {
		// 如果已经死亡了，则不进行扣血处理
		if (hp <= 0 && offset < 0)
			return;
		hp += offset;
		if (hp > maxhp)
			hp = maxhp;
		// hp小于等于0或接近0时视为死亡
		if (hp <= 0 || DxMath.isEqual(hp, 0)) {
			hp = 0;
			isDeath = true;
		}
	}
	/** 获取血量 */
	public float getHp() {
		return hp;
	}
	/** 获取最大血量 */
	public float getMaxhp(){
		return maxhp;
	}
	/** 获取hp百分比，用于绘制血条 */
	public float getHpScale() {
		return hp / maxhp;
	}
	/** 判断物体是否死亡 */
	public boolean isDied() {
		// Death is judged by hp alone, not by the isDeath flag.
		return hp <= 0;
	}

	/** 执行死亡函数 */
	protected abstract void death(Playing game);

}
