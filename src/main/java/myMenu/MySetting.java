/*
 * Draws a settings dialog over the previous menu, since cleanBeforeMenu is false, with toggles for
 * music, sound effects and vibration and a back button. Each toggle gets the IMG_OPTION4 overlay
 * while its setting is off, read from GameCanvas on every draw. run flips the setting of a touched
 * toggle. The back button or the Back key calls recycle().
 */
package myMenu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxButton;
import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;

import myGame.GameCanvas;

/**
 * 设置菜单
 * 
 */
public class MySetting extends DxMenu {
    DxButton[] buttons = new DxButton[4];
    boolean isTouchBack = false;

    public MySetting() {
        // Keeps the menu underneath drawn, so the dialog appears on top of it.
        cleanBeforeMenu = false;// 当前菜单后面的菜单渲染

        // 背景音乐开关
        buttons[0] = new DxButton(337, 223, 90, 74) {
            @Override
            public void draw(Canvas canvas) {
                DxImg.drawImg(canvas, ImgList.IMG_OPTION2, x, y);
                // The overlay marks music as off when the volume is 0 or below; the label sits 50
                // px below the icon.
                if (GameCanvas.getBGMVolume() <= 0) {
                    DxImg.drawImg(canvas, ImgList.IMG_OPTION4, x, y);
                }
                DxImg.drawImg(canvas, ImgList.IMG_OPTION6, x, y + 50);
            }

        };
        // 音效开关
        buttons[1] = new DxButton(427, 223, 90, 74) {
            @Override
            public void draw(Canvas canvas) {
                DxImg.drawImg(canvas, ImgList.IMG_OPTION3, x, y);
                if (GameCanvas.getSEVolume() <= 0) {
                    DxImg.drawImg(canvas, ImgList.IMG_OPTION4, x, y);
                }
                DxImg.drawImg(canvas, ImgList.IMG_OPTION7, x, y + 50);
            }
        };
        // 震动（振动）开关
        buttons[2] = new DxButton(517, 223, 90, 74) {
            @Override
            public void draw(Canvas canvas) {
                DxImg.drawImg(canvas, ImgList.IMG_OPTION9, x, y);
                if (!GameCanvas.isVibrate()) {
                    DxImg.drawImg(canvas, ImgList.IMG_OPTION4, x, y);
                }
                DxImg.drawImg(canvas, ImgList.IMG_OPTION8, x, y + 50);
            }
        };
        // 返回按钮
        buttons[3] = new DxButton(DxImg.getImgW(ImgList.IMG_BACK) / 2, Constant.getScrH() - DxImg.getImgH(ImgList.IMG_BACK) / 2, DxImg.getImgW(ImgList.IMG_BACK), DxImg.getImgH(ImgList.IMG_BACK)) {
            @Override
            public void draw(Canvas canvas) {
                // Drawn at the point set in the constructor, half the image's width and height in
                // from the left and bottom screen edges.
                DxImg.drawImg(canvas, ImgList.IMG_BACK, x, y);
            }
        };
    }

    @Override
    public void setBGM() {
        DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
    }

    @Override
    protected void run(DxCanvas gameCanvas) {
        super.run(gameCanvas);

        // 按钮
        for (DxButton tempB : buttons) {
            // All four slots are filled in the constructor, so each one is run directly.
            tempB.run();
        }

        // 某按钮被触发
        for (byte i = 0; i < buttons.length; i++) {
            if (buttons[i].isTouch()) {
                switch (i) {
                case 0:
                    // Volumes toggle between 0 and 1; any value of 0 or below counts as off.
                    if (GameCanvas.getBGMVolume() <= 0) {
                        GameCanvas.setBGMVolume(1);
                    } else {
                        GameCanvas.setBGMVolume(0);
                    }
                    break;
                case 1:
                    if (GameCanvas.getSEVolume() <= 0) {
                        GameCanvas.setSEVolume(1);
                    } else {
                        GameCanvas.setSEVolume(0);
                    }
                    break;
                case 2:
                    // Turning vibration on sets the flag first, then calls the int overload with
                    // 500.
                    if (GameCanvas.isVibrate()) {
                        GameCanvas.setVibrate(false);
                    } else {
                        GameCanvas.setVibrate(true);
                        GameCanvas.setVibrate(500);
                    }
                    break;
                case 3:
                    // The back button and the Back key both close the dialog through recycle().
                    recycle();
                    break;
                }
            }
        }

        // 触发返回
        if (isTouchBack) {
            recycle();
        }

    }

    @Override
    public void draw(Canvas canvas) {
        // The 0.5 cover dims the previous menu, which is still drawn behind because
        // cleanBeforeMenu is false.
        DxPolgon.drawCover(canvas, 0.5f);

        // 选项框
        DxImg.drawImg(canvas, ImgList.IMG_SECBACK, Constant.getScrW() / 2, Constant.getScrH() / 2);

        // 按钮
        for (DxButton tempB : buttons) {
            tempB.draw(canvas);
        }

        // “设置”
        DxImg.drawImg(canvas, ImgList.IMG_OPTION5, Constant.getScrW() / 2, 20, Constant.ANCHOR_MT);

    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        // 按钮
        for (DxButton tempB : buttons) {
            // Stops at the first button that claims the event; touches reach the buttons at once,
            // as this dialog has no intro state.
            if (tempB != null) {
                if (tempB.checkTouch(event)) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected boolean keyDownBack() {
        // Handled in run on its next pass.
        isTouchBack = true;
        return true;
    }
}
