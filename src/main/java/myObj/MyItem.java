/*
 * Pickups on the map: the constructor keeps each item at least 30 units inside the map, checkHit_h
 * latches a circle hit with the hero, and the next run adds a hit effect, calls the subclass's
 * hitItem and recycles the item, so each pickup takes effect once.
 */
package myObj;

import myData.StageData;

import pelleNex.HitItem;

import lorsaRen.Playing;

public abstract class MyItem extends MyObj{

	/** 碰撞判断，检测英雄是否碰到了道具 */
	boolean isHit = false;
	/** 道具的动画帧时间 */
	protected int frameTime = 30*3;
	
	/**
	 * A corner spawn is clamped on both axes, so (10, 10) becomes (30, 30).
	 */
	public MyItem(float x, float y,float radius) { 
		super(x, y, radius,1);
		//防止道具出现在地图边界之外
		if(x<30)
			setPosition(30, this.y);
		if(x >StageData.MAP_W-30)
			setPosition(StageData.MAP_W-30, this.y);
		if(y<30)
			setPosition(this.x, 30);
		if(y >StageData.MAP_H-30)
			setPosition(this.x, StageData.MAP_H-30);
	}

	@Override
	public void run(Playing game, float moveX, float moveY) {
		// 执行父类的方法
		super.run(game, moveX, moveY);
		// 如果被主角碰了
		if (isHit) {
			addHitEffect(game);
			hitItem(game);
			recycle();
		}
	}
	/** 粒子效果 */
	protected void addHitEffect(Playing game){
		// 调用者方法添加粒子效果
		game.addEffectHitItem(new HitItem(x, y));
	}
	@Override
	protected void death(Playing game) {
		// 道具不会死亡，所以不必重写
	}

	/** 碰撞效果，让主角吃掉 */
	public void checkHit_h(MyHero hero) {
		// 如果已经被碰过，结束方法
		if (isHit)
			return;
		// 判断是否碰到了
		if (isHit(hero))
			isHit = true;
	}

	/** 对应道具吃掉方法，需要子类重写 */
	protected abstract void hitItem(Playing game);
}
