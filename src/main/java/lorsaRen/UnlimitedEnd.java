/*
 * Shows the results of an unlimited-mode run. The constructor stores the score, the time in
 * seconds and the gold, records the score in the top list and saves. In STATE_SHOW, run counts the
 * displayed values up one at a time while a tick sound plays. STATE_MENU shows the final numbers,
 * and its two buttons lead to the main menu or to a new unlimited game. A touch or the back key
 * during the count-up jumps straight to STATE_MENU.
 */
package lorsaRen;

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
import belsavia.tools.DxPolgon;

import myGame.GameCanvas;

import myMenu.MyLoading;
import myMenu.MyMenu;

public class UnlimitedEnd extends DxMenu {

    /**
     * These values feed getState and setState. initState reacts only to STATE_MENU.
     */
    final byte STATE_SHOW = 0;
    final byte STATE_MENU = 1;

    int score;
    int time;
    int gold;
    boolean isNewScore;
    boolean isTouchBack = false;
    DxButton[] buttons = new DxButton[2];

    int drawScore = 0;
    int drawTime = 0;
    int drawGold = 0;
    /**
     * A value of -1 means the new-record badge is hidden. Otherwise it holds the run time at which
     * the badge started fading in.
     */
    int newScoreTime = -1;

    public UnlimitedEnd(int score, int time, int gold) {
        cleanBeforeMenu = false;
        this.score = score;
        // milliseconds to seconds
        this.time = time / 1000;
        this.gold = gold;

        // The result of setMyTop decides whether the new-record badge appears. The save call below
        // runs after the score has been recorded.
        isNewScore = GameCanvas.setMyTop(score);

        buttons[0] = new DxButton(279, 410, 167, 55) {
        };
        buttons[1] = new DxButton(558, 410, 167, 55) {
        };

        GameCanvas.save();
    }

    @Override
    public void setBGM() {

    }

    @Override
    protected void run(DxCanvas gameCanvas) {
        super.run(gameCanvas);
        // isTouchBack is set by a touch during the count-up or by the back key. It is cleared
        // after use, so each press acts only once. During the count-up it skips to the menu; in
        // the menu it opens MyMenu.
        if (isTouchBack) {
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

        if (getState() == STATE_SHOW) {
            // A tick sound plays at most once every 300 units of run time while counting.
            if (getRunTime() >= seTime + 300) {
                seTime = getRunTime();
                DxAudio.setSE(DxAudio.SE_I2RECOUNT);
            }
            // Score, time and gold count up in that order, and each starts only after the one
            // before has reached its total. The badge time is set here only when drawScore lands
            // exactly on score; initState covers any other case.
            if (drawScore < score) {
                drawScore += DxMath.getIncrease(score - drawScore);
                if (isNewScore && drawScore == score) {
                    newScoreTime = getRunTime();
                    DxAudio.setSE(DxAudio.SE_I1NEWRECORD);
                }
            } else if (drawTime < time) {
                drawTime += DxMath.getIncrease(time - drawTime);
            } else if (drawGold < gold) {
                drawGold += DxMath.getIncrease(gold - drawGold);
            } else {
                setState(STATE_MENU);
            }
        }

        // Button 0 opens the main menu. Button 1 starts a new unlimited game behind a loading
        // screen.
        for (byte i = 0; i < buttons.length; i++) {
            if (buttons[i].isTouch()) {
                switch (i) {
                    case 0:
                        gameCanvas.addMenu(new MyMenu());
                        break;
                    case 1:
                        gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_UNLIMITED, -1)));
                        break;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        DxPolgon.drawCover(canvas, 0.5f);

        DxImg.drawImg(canvas, ImgList.IMG_TG_04, Constant.getScrW() / 2, Constant.getScrH() / 2);

        int[] tempTop = GameCanvas.getMyTop();
        // Top-list entries are drawn in rows 30 px apart, starting at y = 287.
        for (byte i = 0; i < tempTop.length; i++) {
            DxImg.drawNumber_paint(canvas, ImgList.IMG_TG_08, tempTop[i],
                    350, i * 30 + 287, 20, Constant.ANCHOR_LM, null);
        }

        DxImg.drawNumber_paint(canvas, ImgList.IMG_TG_05, drawScore, 434, 132, 20, Constant.ANCHOR_LM, null);
        DxImg.drawNumber_paint(canvas, ImgList.IMG_TG_06, drawTime, 434, 180, 20, Constant.ANCHOR_LM, null);
        DxImg.drawNumber_paint(canvas, ImgList.IMG_TG_07, drawGold, 434, 228, 20, Constant.ANCHOR_LM, null);

        if (newScoreTime >= 0) {
            // The badge fades in over 300 units. For example, 150 units in gives alpha 150 * 255 /
            // 300 = 127. After that it is drawn fully opaque.
            if (getRunTime() < newScoreTime + 300) {
                paint.setAlpha((getRunTime() - newScoreTime) * 255 / 300);
                DxImg.drawImg_paint(canvas, ImgList.IMG_TG_09, 593, 80, paint);
            } else {
                DxImg.drawImg(canvas, ImgList.IMG_TG_09, 593, 80);
            }
        }
    }

    Paint paint = new Paint();

    int seTime = 0;

    @Override
    protected boolean onTouch(MotionEvent event) {
        switch (getState()) {
            case STATE_SHOW:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    isTouchBack = true;
                break;
            case STATE_MENU:
                // The loop stops at the first button whose checkTouch returns true.
                for (DxButton tempB : buttons) {
                    if (tempB != null && tempB.checkTouch(event))
                        break;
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

    @Override
    protected void initState(byte state) {
        super.initState(state);
        // Entering the menu snaps every counter to its total. The newScoreTime check keeps a fade
        // that has already started from restarting.
        if (state == STATE_MENU) {
            drawScore = score;
            drawTime = time;
            drawGold = gold;
            if (isNewScore && newScoreTime < 0)
                newScoreTime = getRunTime();
        }
    }


}
