/*
 * Plays a fixed-position skill animation of 15 frames, each lasting frameTime units of run time,
 * and recycles when it ends. During frame 9 it deals one pulse of atk damage to every hittable,
 * damageable enemy it overlaps.
 */
package myObj.bullet;

import android.graphics.Canvas;

import belsavia.tools.Constant;
import belsavia.tools.DxImg;

import java.util.Vector;

import myObj.MyBullet;
import myObj.MyEnemy;

import lorsaRen.Playing;

/**
 * 英雄技能(终无限)
 * 
 */
public class HeroBullet_07 extends MyBullet {
    /** 帧时间 */
    private int frameTime;

    public HeroBullet_07(float x, float y, float atk) {
        super(x, y, 120, 0, atk);
        frameTime = 60;
    }

    public void run(Playing playing, float worldX, float worldY) {
        if (isRecycled())
            return;
        super.run(playing, worldX, worldY);
        if (getRunTime() >= frameTime * 15)
            recycle();
    }

    /**
     * Left empty, so the lifetime ends only through the time check in run.
     */
    @Override
    protected void death(Playing playing) {
    }

    public void draw(Canvas g, float worldX, float worldY) {
        if (isRecycled())
            return;

        // Image index is run time divided by 60 plus 4, covering frames 4 through 18.
        DxImg.drawImg(g, getRunTime() / frameTime + 4, x
                + worldX, y + worldY);
    }

    @Override
    public void checkHit_e(Vector<MyEnemy> enemys) {
        // 仅在第9帧对范围内敌人造成一次伤害
        if (getRunTime() >= frameTime * 9
                && getRunTime() < frameTime * 9 + Constant.getSleepTime()) {
            for (MyEnemy tempE : enemys)
                if (!tempE.isRecycled() && !tempE.isDied() && !tempE.isNoHit()
                        && !tempE.isNoDamage() && isHit(tempE))
                    tempE.setHp(-atk);
        }
    }

}
