/*
 * Shows the title screen with a pulsing prompt until a tap or Back. On the next tick it hands over
 * to the main menu if the demo is cleared, or otherwise goes straight to loading stage 0.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import myGame.GameCanvas;

import lorsaRen.Playing;

/**
 * 开屏界面。
 * 
 */
public class MyOpen extends DxMenu {
    /** 是否退出开屏界面*/
    boolean isGotoNextMenu = false;
    Paint paint = new Paint();

    @Override
    public void setBGM() {
        DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
    }

    @Override
    protected void run(DxCanvas gameCanvas) {
        // Once the flag is set, the base run is skipped and the next menu is added on this tick.
        if (isGotoNextMenu) {
            if (GameCanvas.isDemoClear()) {
                gameCanvas.addMenu(new MyMenu());
            } else {
                gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_STAGE, 0)));
            }
        } else {
            super.run(gameCanvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        DxImg.drawImg(canvas, ImgList.IMG_ZJM_00);
        // Triangle pulse with a 2000 ms period: alpha is 127 at runTime 500 and 1500, and peaks at
        // 255 at 1000.
        paint.setAlpha((getRunTime() % 2000 < 1000 ? (getRunTime() % 2000) : (2000 - getRunTime() % 2000)) * 255 / 1000);
        DxImg.drawImg_paint(canvas, ImgList.IMG_HELP_15, Constant.getScrW() / 2, Constant.getScrH() - 100, paint);
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            gotoNextMenu();
        }
        return true;
    }

    @Override
    protected boolean keyDownBack() {
        gotoNextMenu();
        return true;
    }

    /**进入下一菜单*/
    private void gotoNextMenu() {
        isGotoNextMenu = true;
    }
}
