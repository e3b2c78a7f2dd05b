/*
 * Runs the main menu as a two-state screen. During STATE_SHOW, seven shots land one after another,
 * each spawning sparks, a bullet hole and looping smoke. Meanwhile the three main buttons slide in
 * and the side and more-games buttons fade in. After SHOW_TIME or a tap it switches to STATE_MENU.
 * run advances sparks and buttons and acts on at most one touched button per tick by adding the
 * next menu to the canvas. onTouch and keyDownBack only set a flag or forward the event, and run
 * consumes it on its next pass.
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
import belsavia.tools.DxMath;

import java.util.Vector;

import pelleNex.Spark;

import myGame.Charging;
import myGame.GameActivity;
import myGame.GameCanvas;

import lorsaRen.Playing;

/**
 * 主菜单界面。
 * 
 */
public class MyMenu extends DxMenu {

    /**
     * Two states of the menu: STATE_SHOW plays the intro animation, and STATE_MENU passes touches
     * to the buttons.
     */
    final byte STATE_SHOW = 0;
    final byte STATE_MENU = 1;

    /**按钮横坐标*/
    final int BUTTON_X = 614;
    /**按钮移动进来时间*/
    final int BUTTON_MOVE_TIME = 1000;
    /**展示时间*/
    final int SHOW_TIME = 3000;

    /**射击间隔*/
    final int SHOOT_INTERVAL = 120;

    /**烟雾消失的时间*/
    final int SMOKE_INTERVAL = 6000;
    /**同一个弹孔烟雾数量*/
    final int SMOKE_COUNT = 6;
    /**烟雾向上飘的距离*/
    final int SMOKE_DISTANCE = 60;

    /**射击点坐标*/
    final short[][] SHOOT_POINT = { { 518, 143 }, { 687, 97 }, { 427, 83 }, { 748, 149 }, { 555, 106 }, { 800, 102 }, { 600, 157 } };
    /**是否触发点击返回*/
    boolean isTouchBack = false;
    /**火花数组*/
    Vector<Spark> sparks = new Vector<Spark>();

    /** 按钮数组*/
    DxButton[] buttons = new DxButton[8];

    /**
     * Shared by the smoke and the fading buttons; each sets its own alpha just before a
     * paint-based draw, so no earlier alpha carries over.
     */
    Paint paint = new Paint();

    /**
     * Fills all eight button slots, so the unguarded buttons[i] lookups in run always find a
     * button.
     */
    public MyMenu() {
        // 按钮初始化
        byte i;
        // 主菜单按钮
        for (i = 0; i < 3; i++) {
            // Main buttons 0 to 2 start 121 past the screen width at y 284, 354 and 424, and slide
            // in during the intro.
            buttons[i] = new MenuButton_01(i);
        }

        // 侧边按钮
        for (i = 3; i < 7; i++) {
            // Side buttons 3 to 6 get side indices 0 to 3.
            buttons[i] = new MenuButton_02((byte) (i - 3));
        }

        // 更多按钮
        buttons[7] = new DxButton(830, 392, 47, 176) {
            public void draw(Canvas canvas) {
                // Hidden for the first 2000 ms of the intro, then fades in over its last second;
                // outside the intro it is drawn fully.
                if (MyMenu.this.getState() == STATE_SHOW && MyMenu.this.getStateTime() < SHOW_TIME) {
                    if (MyMenu.this.getStateTime() >= SHOW_TIME - 1000) {
                        // Alpha rises from 0 to 255 over that second: at state time 2500 it is 500
                        // * 255 / 1000 = 127.
                        MyMenu.this.paint.setAlpha((MyMenu.this.getStateTime() - (SHOW_TIME - 1000)) * 255 / 1000);
                        DxImg.drawImg_paint(canvas, ImgList.IMG_MOREGAME, x, y, MyMenu.this.paint);
                    }
                } else {
                    DxImg.drawImg(canvas, ImgList.IMG_MOREGAME, x, y);
                }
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

        // 延时进入下一个状态
        if (getStateTime() >= SHOW_TIME) {
            // Ends the intro once its state time reaches SHOW_TIME, even with no tap.
            setState(STATE_MENU);
        }

        // 火花生成
        if (getRunTime() / SHOOT_INTERVAL < SHOOT_POINT.length && getRunTime() % SHOOT_INTERVAL > 0
                && getRunTime() % SHOOT_INTERVAL <= Constant.getSleepTime()) {
            // Bursts happen only in the first 840 ms (7 points at 120 ms each). The shot index is
            // runTime / 120, and a burst fires on a tick whose remainder lies in (0, sleep time].
            // At runTime 250 the index is 2, point (427, 83), and the burst fires if 10 is within
            // the sleep time. The loop adds one random-angle spark for each i, from a random start
            // of 20 to 40 down to 0.
            for (int i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
                sparks.addElement(new Spark(SHOOT_POINT[getRunTime() / SHOOT_INTERVAL][0], SHOOT_POINT[getRunTime() / SHOOT_INTERVAL][1], DxMath
                        .getRandomInt(359)));
                // 每隔5个额外生成一个火花并播放音效
                if (i % 5 == 0) {
                    // Every i divisible by 5 adds one more spark built without an angle and plays
                    // the handgun sound, so one burst plays the sound several times.
                    sparks.addElement(new Spark(SHOOT_POINT[getRunTime() / SHOOT_INTERVAL][0], SHOOT_POINT[getRunTime() / SHOOT_INTERVAL][1]));
                    DxAudio.setSE(DxAudio.SE_D1HANDGUN);
                }
            }
        }

        // 按钮
        for (DxButton tempB : buttons) {
            if (tempB != null) {
                tempB.run();
            }
        }

        // 火花
        for (int i = sparks.size() - 1; i >= 0; i--) {
            // Walks backwards so that removing an element does not shift the ones still to visit;
            // finished sparks are dropped instead of run.
            if (sparks.elementAt(i).isRecycled()) {
                sparks.removeElementAt(i);
            } else {
                sparks.elementAt(i).run();
            }
        }

        // 触发返回
        if (isTouchBack) {
            // A tap or Back during the intro only skips it; in the menu it opens the exit dialog.
            switch (getState()) {
            case STATE_SHOW:
                setState(STATE_MENU);
                break;
            case STATE_MENU:
                // 弹出退出菜单
                gameCanvas.addMenu(new MyExit());
                break;
            }
            // Cleared after handling so that one press acts once.
            isTouchBack = false;
        }

        // 某按钮被触发
        for (byte i = 0; i < buttons.length; i++) {
            // Only the first touched button is handled; the break after the switch leaves the
            // loop.
            if (buttons[i].isTouch()) {
                switch (i) {
                case 0:
                    // Without GameCanvas.isAct(), start goes straight into stage mode at stage 0;
                    // otherwise it opens stage selection.
                    if (!GameCanvas.isAct()) {
                        gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_STAGE, 0)));
                    } else {
                        gameCanvas.addMenu(new MySelectStage());
                    }
                    break;
                case 1:
                    // Cases 1 and 2 share this gate. Without isAct they open Charging if the demo
                    // is cleared, or else show a message. With it, case 1 opens endless mode and
                    // case 2 opens the weapon shop.
                    if (!GameCanvas.isAct()) {
                        if (GameCanvas.isDemoClear()) {
                            gameCanvas.addMenu(new Charging((byte) 0));
                        } else {
                            GameActivity.showMessage("请先游玩生存之旅。");
                        }
                    } else {
                        gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_UNLIMITED, 0)));
                    }
                    break;
                case 2:
                    if (!GameCanvas.isAct()) {
                        if (GameCanvas.isDemoClear()) {
                            gameCanvas.addMenu(new Charging((byte) 0));
                        } else {
                            GameActivity.showMessage("请先游玩生存之旅。");
                        }
                    } else {
                        gameCanvas.addMenu(new MyShop_weapon());
                    }
                    break;
                case 3:
                    gameCanvas.addMenu(new MyHelp());
                    break;
                case 4:
                    gameCanvas.addMenu(new MySetting());
                    break;
                case 5:
                    gameCanvas.addMenu(new MyAbout());
                    break;
                case 6:
                    gameCanvas.addMenu(new MyExit());
                    break;
                case 7:
                    // The more-games button only calls GameActivity.moreGame and adds no menu.
                    GameActivity.moreGame();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Layers from back to front: background, bullet holes and smoke, buttons, sparks, then the
        // demo mark anchored at the bottom-right corner.
        DxImg.drawImg(canvas, ImgList.IMG_ZJM_00);// 背景
        // 弹孔烟雾
        for (byte i = 0; i < SHOOT_POINT.length; i++) {
            drawBulletHole(canvas, i);
        }
        // 按钮
        for (DxButton tempB : buttons) {
            if (tempB != null) {
                tempB.draw(canvas);
            }
        }
        // 火花
        for (Spark tempSpark : sparks) {
            tempSpark.draw(canvas, 0, 0);
        }
        if (Constant.isDemo()) {
            DxImg.drawImg(canvas, ImgList.IMG_DEMO, Constant.getScrW(), Constant.getScrH(), Constant.ANCHOR_RB);
        }
    }

    /**
     * 画弹孔
     * 参数1弹孔编号
     */
    private void drawBulletHole(Canvas canvas, byte index) {
        // Time since this hole's shot; hole 3 appears once runTime reaches 360 ms.
        int tempTime = getRunTime() - index * SHOOT_INTERVAL;
        if (tempTime >= 0) {
            // 弹孔
            DxImg.drawImg(canvas, ImgList.IMG_KONG_01, SHOOT_POINT[index][0], SHOOT_POINT[index][1]);
            // 烟雾
            for (byte i = 0; i < SMOKE_COUNT; i++) {
                // Six puffs per hole, each starting 1000 ms (6000 / 6) after the previous one, so
                // their loops stay evenly spaced.
                drawSmoke(canvas, tempTime - i * SMOKE_INTERVAL / SMOKE_COUNT, SHOOT_POINT[index][0], SHOOT_POINT[index][1]);
            }
        }
    }

    /**
     * 画烟雾
     * 参数1：时间
     * 参数2、3：坐标
     */
    private void drawSmoke(Canvas canvas, int tempTime, float startx, float starty) {
        // A puff with negative time has not started yet and is skipped.
        if (tempTime >= 0) {
            // Wraps so that each puff loops every 6000 ms, rising 60 px from 10 px above the hole:
            // at t = 3000 it is drawn 40 px above.
            tempTime = tempTime % SMOKE_INTERVAL;
            if (tempTime < SMOKE_INTERVAL * 0.2f) {
                // Fades in over the first 1200 ms: t = 600 gives alpha 600 * 255 / 1200 = 127.
                paint.setAlpha(tempTime * 255 / (SMOKE_INTERVAL / 5));
                DxImg.drawImg_paint(canvas, ImgList.IMG_YAN_01, startx, starty - 10 - tempTime * SMOKE_DISTANCE / SMOKE_INTERVAL, paint);
            } else if (tempTime >= SMOKE_INTERVAL * 0.75f) {
                // Fades out over the last 1500 ms, from 4500 ms: t = 5250 gives 750 * 255 / 1500 =
                // 127.
                paint.setAlpha((SMOKE_INTERVAL - tempTime) * 255 / (SMOKE_INTERVAL / 4));
                DxImg.drawImg_paint(canvas, ImgList.IMG_YAN_01, startx, starty - 10 - tempTime * SMOKE_DISTANCE / SMOKE_INTERVAL, paint);
            } else {
                // Fully opaque between 1200 and 4500 ms, so the plain draw needs no paint.
                DxImg.drawImg(canvas, ImgList.IMG_YAN_01, startx, starty - 10 - tempTime * SMOKE_DISTANCE / SMOKE_INTERVAL);
            }
        }
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        switch (getState()) {
        case STATE_SHOW:
            // 触发返回
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isTouchBack = true;
                DxAudio.setSE(DxAudio.SE_A3CLICK);
            }
            break;
        case STATE_MENU:
            // 按钮
            for (DxButton tempB : buttons) {
                if (tempB != null) {
                    // Stops at the first button that claims the event.
                    if (tempB.checkTouch(event)) {
                        break;
                    }
                }
            }
            break;
        }
        // Always reports the event as handled.
        return true;
    }

    @Override
    protected boolean keyDownBack() {
        // Reuses the tap flag, so Back follows the same path in run.
        isTouchBack = true;
        return true;
    }

    @Override
    protected void initState(byte state) {
        // Entering STATE_MENU early snaps the main buttons to BUTTON_X, even if their slide-in has
        // not finished.
        super.initState(state);
        switch (state) {
        case STATE_MENU:
            // 主菜单项进场
            for (byte i = 0; i < 3; i++) {
                buttons[i].setPosition(BUTTON_X, buttons[i].getY());
            }
            break;
        }
    }

    class MenuButton_01 extends DxButton {
        byte index;

        public MenuButton_01(byte index) {
            // y is 284 plus 70 per index; x starts at the screen width plus 121.
            super(Constant.getScrW() + 121, index * 70 + 284, 242, 69);
            this.index = index;
        }

        @Override
        public void run() {
            super.run();
            // 进入时水平移动
            if (MyMenu.this.getState() == STATE_SHOW && MyMenu.this.getStateTime() > BUTTON_MOVE_TIME && x != BUTTON_X) {
                move(1000, 270);
                if (x < BUTTON_X) {
                    setPosition(BUTTON_X, y);
                }
            }
        }

        public void draw(Canvas canvas) {
            // The image id is IMG_ZJM_02 plus the index, so the three buttons use consecutive ids.
            DxImg.drawImg(canvas, index + ImgList.IMG_ZJM_02, x, y);
        }
    }

    class MenuButton_02 extends DxButton {
        byte index;

        public MenuButton_02(byte index) {
            // Side indices 0 to 2 give y 39, 105 and 171; index 3 sits at 442.
            super(38, index == 3 ? 442 : index * 66 + 39, 33);
            this.index = index;
        }

        public void draw(Canvas canvas) {
            // Uses the same fade as the more-games button, with image id IMG_ZJM_05 plus the side
            // index.
            if (MyMenu.this.getState() == STATE_SHOW && MyMenu.this.getStateTime() < SHOW_TIME) {
                if (MyMenu.this.getStateTime() >= SHOW_TIME - 1000) {
                    MyMenu.this.paint.setAlpha((MyMenu.this.getStateTime() - (SHOW_TIME - 1000)) * 255 / 1000);
                    DxImg.drawImg_paint(canvas, index + ImgList.IMG_ZJM_05, x, y, MyMenu.this.paint);
                }
            } else {
                DxImg.drawImg(canvas, index + ImgList.IMG_ZJM_05, x, y);
            }
        }
    }
}
