/*
 * Base for bullets that hit enemies or the hero. Each hit costs the bullet 10 hp and deals atk
 * damage to the target, except when an enemy's shield deflects it.
 */
package myObj;

import belsavia.tools.DxMath;

import java.util.Iterator;
import java.util.Vector;

public abstract class MyBullet extends MyObj {
	protected float startx,starty;
	protected float atk;

	public MyBullet(float x, float y, float r, float angle, float attack) {
		super(x, y, r, 1);
		setAngle(angle);
		atk = attack;
	}
	
	/**
	 * 与敌人碰撞：护盾弹开子弹，免伤只消耗子弹，否则造成伤害
	 */
	public void checkHit_e(Vector<MyEnemy> objs){
		if(isRecycled())return;

			for(MyEnemy e:objs){
				if(e.isRecycled()||e.isDied()||
						e.isNoHit())continue;
				if(isHit(e)){
					// The bullet survives a shield hit: its start point resets and its angle is
					// set from the enemy toward the bullet.
					if(e.isShield()){
						startx = x;
						starty = y;
						setAngle(DxMath.getAngle(e, this));
					}else{
						if(e.isNoDamage())
							 setHp(-10);
						else{
						   setHp(-10);
					       e.setHp(-atk);
						}
					}
					// At most one enemy is handled per call, even if several overlap the bullet.
					break;
				}		
			}
	}
	
	//敌人子弹与英雄的碰撞
	public void checkHit_h(MyHero hero){
		if(isRecycled() || hero== null||hero.isRecycled()||hero.isDied() )return;
			if(isHit(hero)){
					setHp(-10);
					hero.setHp(-atk);
			}		
	}
	public final static byte STATE_RUN = 0;
	public final static byte STATE_DIED = 1;
}
