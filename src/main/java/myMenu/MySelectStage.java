/*
 * Lets the player browse four sections of five stages each, pick a slot and start it; stages above
 * GameCanvas.getStageLV() are drawn locked and refused. During STATE_SHOW the frames slide in one
 * after another and the arrow and back images fade in. The intro lasts 1500 ms unless a tap or
 * Back skips it; in STATE_MENU, touches go to the ten buttons. run acts on the back flag, the
 * timed state change and at most one touched button per tick. draw reads selectSection and
 * selectStage to place every image.
 */
package myMenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxButton;
import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;

import myGame.GameCanvas;

import lorsaRen.Playing;

/**选择关卡菜单。*/
public class MySelectStage extends DxMenu {
    final byte STATE_SHOW = 0;
    final byte STATE_MENU = 1;
    /**
     * Stages per section; a stage number is section * 5 + slot.
     */
    final int STAGE_COUNT = 5;

    boolean isTouchBack = false;
    DxButton[] buttons = new DxButton[10];
    Paint paint = new Paint();
    int selectSection;// 选择第几章
    int selectStage;

    public MySelectStage() {
        // Opens on the last played stage: stage 12 gives section 2, slot 2.
        selectSection = GameCanvas.getLastStage() / STAGE_COUNT;
        selectStage = GameCanvas.getLastStage() % STAGE_COUNT;// 计算出选择的是第几关
        // 左翻页
        buttons[0] = new DxButton(133, 215, 91, 128, DxAudio.SE_C1CHAR) {
        };
        // 右翻页
        buttons[1] = new DxButton(722, 215, 91, 128, DxAudio.SE_C1CHAR) {
        };
        // 进入关卡
        buttons[2] = new DxButton(768, 446, 170, 68) {
        };
        // 返回
        buttons[3] = new DxButton(52, 436, 105, 70) {
        };
        // 商店
        buttons[4] = new DxButton(106, 34, 212, 68) {
        };
        // 选择关
        for (byte i = 5; i < buttons.length; i++) {
            // Slot buttons 5 to 9 sit 71 px apart at x 288 to 572, one per stage slot.
            buttons[i] = new DxButton((i - 5) * 71 + 288, 389, 71, 52, DxAudio.SE_C2CHARMINI) {
            };
        }
    }

    @Override
    public void setBGM() {
        DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
    }

    @Override
    protected void run(DxCanvas gameCanvas) {
        super.run(gameCanvas);

        // 按键盘返回键
        if (isTouchBack) {
            // In the intro the back flag skips the animation; in the menu it returns to a new
            // MyMenu.
            switch (getState()) {
            case STATE_SHOW:
                setState(STATE_MENU);
                break;
            case STATE_MENU:
                gameCanvas.addMenu(new MyMenu());
                break;
            }
            isTouchBack = false;
        }

        // 进入下一个状态
        if (getState() == STATE_SHOW && getStateTime() >= 1500) {
            setState(STATE_MENU);
        }

        // 某按钮被触发
        for (byte i = 0; i < buttons.length; i++) {
            if (buttons[i].isTouch()) {
                switch (i) {
                case 0:// 左翻
                    // Paging wraps over four sections: left from 0 goes to 3, and right from 3
                    // goes to 0.
                    selectSection--;
                    if (selectSection < 0) {
                        selectSection += 4;
                    }
                    break;
                case 1:// 右翻
                    selectSection++;
                    if (selectSection >= 4) {
                        selectSection -= 4;
                    }
                    break;
                case 2:// 进入
                    // Section 1, stage 2 gives stage 7. A stage drawn as locked (above the stage
                    // level) is not entered.
                    if (selectSection * STAGE_COUNT + selectStage <= GameCanvas.getStageLV())
                        gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_STAGE, selectSection * STAGE_COUNT + selectStage)));
                    break;
                case 3:// 返回
                    gameCanvas.addMenu(new MyMenu());
                    break;
                case 4:// 商店
                    gameCanvas.addMenu(new MyShop_weapon());
                    break;
                default:// 选择关卡
                    // A slot button only sets the slot; the enter button starts the stage.
                    selectStage = i - 5;
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // 背景
        DxImg.drawImg(canvas, ImgList.IMG_DIT_00);
        float tempx, tempy;
        // 白色底框
        tempx = Constant.getScrW() / 2;
        if (getState() == STATE_SHOW && getStateTime() < 300) {
            // The white frame drops from y -175 to 180 over the first 300 ms: at 150 ms it is at
            // 2.5.
            tempy = -175 + getStateTime() * 355 / 300f;
        } else {
            tempy = 180;
        }
        DxImg.drawImg(canvas, ImgList.IMG_GXZ_02, tempx, tempy);
        // 关卡
        DxImg.drawImg(canvas, selectSection + ImgList.IMG_GXZ_22, tempx, tempy - 11);
        DxImg.drawImg(canvas, selectSection + ImgList.IMG_GXZ_09, tempx, tempy - 10);

        // 本章未解锁
        if (selectSection > GameCanvas.getStageLV() / STAGE_COUNT) {
            DxImg.drawImg(canvas, ImgList.IMG_GXZ_28, tempx, tempy - 11);
        }

        DxImg.drawImg(canvas, ImgList.IMG_GXZ_01, tempx, tempy + 5);
        DxImg.drawImg(canvas, selectSection + ImgList.IMG_GXZ_13, tempx, tempy + 116);
        // 浅黄白色空格
        if (getState() == STATE_SHOW && getStateTime() < 450) {
            // The slot strip rises from 555 at 300 ms to 397 at 450 ms; before 300 ms the formula
            // puts it lower still, at 871 when the time is 0.
            tempy = 555 - (getStateTime() - 300) * 158 / 150f;
        } else {
            tempy = 397;
        }
        DxImg.drawImg(canvas, ImgList.IMG_GXZ_03, tempx, tempy);

        // 选择关
        if (GameCanvas.getStageLV() >= selectStage + selectSection * STAGE_COUNT) {// 解锁的关卡
            // Highlight for the chosen slot, offset so that slot 2 sits at the centre with slots
            // 71 px apart; a locked slot gets no highlight.
            DxImg.drawImg(canvas, ImgList.IMG_GXZ_26, tempx + 2 + (selectStage - 2) * 71, tempy - 8);
        }
        DxImg.drawImg(canvas, ImgList.IMG_GXZ_17, tempx, tempy - 7);// 外框

        if (selectSection > GameCanvas.getStageLV() / STAGE_COUNT) {// 本章所有的关卡都锁住
            DxImg.drawImg(canvas, ImgList.IMG_GXZ_29, tempx, tempy - 8);
        } else {
            for (byte i = 0; i < STAGE_COUNT; i++) {
                // With stageLV 7 in section 1, slots 3 and 4 (stages 8 and 9) get lock marks.
                if (selectSection * STAGE_COUNT + i > GameCanvas.getStageLV()) {// 没解锁的关卡
                    DxImg.drawImg(canvas, ImgList.IMG_GXZ_27, tempx + 2 + (i - 2) * 71, tempy - 8);
                }
            }
        }

        // 红色上框
        tempy = 33;
        if (getState() == STATE_SHOW && getStateTime() < 600) {
            // The top frame slides right from -106 at 450 ms to 94 at 600 ms, starting further
            // left before that.
            tempx = -106 + (getStateTime() - 450) * 200 / 150f;
        } else {
            tempx = 94;
        }
        DxImg.drawImg(canvas, ImgList.IMG_GXZ_04, tempx, tempy);
        // 红色下框
        tempy = 449;
        if (getState() == STATE_SHOW && getStateTime() < 750) {
            // The bottom frame slides left from 941 at 600 ms to 767 at 750 ms.
            tempx = 941 - (getStateTime() - 600) * 174 / 150f;
        } else {
            tempx = 767;
        }
        DxImg.drawImg(canvas, ImgList.IMG_GXZ_06, tempx, tempy);

        // 三按钮
        if (getState() == STATE_SHOW && getStateTime() < 1500) {
            // Fades in from 900 to 1500 ms, with the time clamped to 0..600: at 1200 ms alpha is
            // 300 * 255 / 600 = 127.
            int tempTime = getStateTime() - 900;
            if (tempTime < 0) {
                tempTime = 0;
            }
            if (tempTime > 600) {
                tempTime = 600;
            }
            paint.setAlpha(tempTime * 255 / 600);
        } else {
            paint.setAlpha(255);
        }
        DxImg.drawImg_paint(canvas, ImgList.IMG_GXZ_05, 52, 435, paint);
        DxImg.drawImg_paint(canvas, ImgList.IMG_GXZ_08, 134, 215, paint);
        DxImg.drawImg_paint(canvas, ImgList.IMG_GXZ_07, 723, 215, paint);

    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        switch (getState()) {
        case STATE_SHOW:
            // 触发返回
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Only the press skips the intro, and no sound is played here.
                isTouchBack = true;
            }
            break;
        case STATE_MENU:
            for (DxButton tempB : buttons) {
                if (tempB != null) {
                    if (tempB.checkTouch(event)) {
                        break;
                    }
                }
            }
            break;
        }
        return true;
    }

    @Override
    protected boolean keyDownBack() {
        isTouchBack = true;
        return true;
    }
}
