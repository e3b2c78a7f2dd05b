/*
 * Fires a straight projectile that moves a fixed step each tick and dies when it leaves the
 * screen. On death it adds a BulletEffect_02 impact at its position and heading, then recycles on
 * the next tick. It is drawn rotated about the image centre.
 */
package myObj.bullet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;

import pelleNex.BulletEffect_02;

import myObj.MyBullet;

import lorsaRen.Playing;

public class HeroBullet_08 extends MyBullet {

    Matrix matrix;

    public HeroBullet_08(float x, float y, float angle_) {
        super(x, y, 10, angle_, 50);

        matrix = new Matrix();
    }

    public void run(Playing playing, float worldX, float worldY) {
        if (isRecycled())
            return;
        super.run(playing, worldX, worldY);
        switch (getState()) {
            case STATE_RUN:
                move(1200);
                // Adding the world offset converts to screen coordinates before the bounds check.
                if (x + worldX < 0 || x + worldX > Constant.getScrW()
                        || y + worldY < 0 || y + worldY > Constant.getScrH()) {
                    setState(STATE_DIED);
                }
                break;
            case STATE_DIED:
                // Reached on the tick after death or leaving the screen, so the bullet disappears
                // one tick later.
                recycle();
                break;
        }
    }

    protected void death(Playing playing) {
        playing.addBulletEffect_01(new BulletEffect_02(x, y, angle,
                (byte) 1));
        setState(STATE_DIED);
    }

    public void draw(Canvas g, float worldX, float worldY) {
        // Centring the image on the origin makes the rotation turn it about its middle.
        matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_DJE_13) / 2,
                -DxImg.getImgH(ImgList.IMG_DJE_13) / 2);
        matrix.postRotate(angle);
        matrix.postTranslate(x + worldX, y + worldY);
        DxImg.drawImg_matrix(g, ImgList.IMG_DJE_13, matrix);
    }
}
