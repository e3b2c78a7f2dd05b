/*
 * Shows a wrap-around row of weapons and lets the player buy or equip the one centred on screen.
 * onTouch turns drags into tempmovex and taps into flags. run() applies them once per frame, snaps
 * movex to a multiple of BUTTON_INTERVAL after the finger lifts, and wraps it into
 * (-weaponCount*BUTTON_INTERVAL, 0]. getWeaponIndex() maps movex to the centred slot for both
 * run() and draw(). Buying takes gold, marks the weapon bought and equips it at once, while a
 * bought weapon only needs equipping; weapon 5 is never sold for gold here and opens a Charging
 * menu instead.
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
import belsavia.tools.DxMath;

import myData.WeaponData;

import myGame.Charging;
import myGame.GameCanvas;

import myMenu.specialHelp.SpecialHelp_09;

/**
 * 武器商店界面
 */
public class MyShop_weapon extends DxMenu implements WeaponData {
    //确定购买按钮是否被按下
    boolean touchBuy = false;
    //确定返回主菜单按钮是否被按下
    boolean touchBack = false;
    //确定切换到物品菜单界面按钮是否被按下
    boolean touchChange = false;
    //武器栏总长度
    int weaponCount = WEAPON_ATK.length;
    //图标间隔
    static final int BUTTON_INTERVAL = 550;
    /**
     * Card centre line; the action button is drawn and hit-tested at BUTTON_Y + 210.
     */
    static final int BUTTON_Y = 224;
    //武器滑动距离
    float movex = 0;
    //上一帧滑动的距离
    float tempmovex = 0;
    //判断物体是否移动
    boolean isMove = false;
    //画笔
    Paint paint = new Paint();
    //判断是否按下
    boolean isTouch = false;
    //记录触点按下的位置
    float startx = 0;
    //上一帧武器索引
    byte lastWeaponIndex;
    public MyShop_weapon() {
        //设置之前的菜单是否还继续显示
        cleanBeforeMenu = false;
        //设置下方的菜单是否还继续显示
        showLowerMenu = false;
        // movex is 0 here, so this seeds slot 0, and the slide sound does not fire on the first
        // frame.
        lastWeaponIndex = getWeaponIndex();
    }
    @Override
    public void setBGM() {
        //设置背景音乐
        DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
    }
    /**
     * One of back, tab switch or the normal frame runs per call, in that order; flags are cleared
     * before use, so a tap is handled only once.
     */
    @Override
    protected void run(DxCanvas gameCanvas) {
        //总是最前执行父类的run()
        super.run(gameCanvas);
        //返回主菜单界面
        if (touchBack) {
            touchBack = false;
            recycle();
        }
        //变换到物品菜单界面
        else if(touchChange){
            touchChange = false;
            recycle();
            // The item shop is built fresh and starts at its first item.
            gameCanvas.addMenu(new MyShop_item());
        }
        //正常运行
        else {
            //当按下buy按钮时
            if (touchBuy) {
                // Cleared before any early return, so the top-up menu does not trigger a second
                // purchase on the next frame.
                touchBuy = false;
                //获得当前索引
                byte tempIndex = getWeaponIndex();
                //如果已经拥有了
                if (GameCanvas.isWeaponBuy(tempIndex)) {
                    //没有装备则装备
                    if (!GameCanvas.isEquiped(tempIndex)) {
                        // Equipping an owned weapon costs nothing, and pressing on the one already
                        // equipped does nothing.
                        GameCanvas.setWeaponIndex(tempIndex);
                        //装备成功音效
                        DxAudio.setSE(DxAudio.SE_B2EQUIP);
                    }
                }
                //如果没有拥有
                else {
                    //如果是fb
                    if (tempIndex == 5) {
                        // Weapon 5 skips the gold check entirely: it opens Charging with argument
                        // 1, not the 2 used when gold is short, and this frame's scrolling is
                        // skipped.
                        gameCanvas.addMenu(new Charging((byte) 1));
                        return;
                    }
                    else {
                        //如果金币不够,跳去充值界面
                        if (GameCanvas.getGold() < WEAPON_COST[tempIndex]) {
                            gameCanvas.addMenu(new Charging((byte) 2));
                            return;
                        } else {
                            //金币减少
                            GameCanvas.setGold( - WEAPON_COST[tempIndex]);
                            //武器购买状态变更
                            GameCanvas.setWeaponBuy(tempIndex);
                            //装备
                            GameCanvas.setWeaponIndex(tempIndex);
                            //购买成功音效
                            DxAudio.setSE(DxAudio.SE_B2EQUIP);
                            //如果是第一次购买了武器，则跳去教程
                            if (GameCanvas.isFirstBuyWeapon()) {
                                // The tutorial menu is added only after gold, ownership and the
                                // equipped weapon have been updated.
                                gameCanvas.addMenu(new SpecialHelp_09());
                            }
                        }
                    }
                }
            }

            //当移动时
            if(isMove){
                //移动
                movex += tempmovex;
                //上一帧重置
                tempmovex = 0;
            }else{
                //如果当前移动量不是BUTTON_INTERVAL的整数倍则自动移动到目标位置
                if(!DxMath.isEqual(movex % BUTTON_INTERVAL,0)){
                    // With movex at or below 0, the remainder lies in (-550, 0]; at or past half a
                    // slot it is raised by 550, so tempM is the distance to the nearest slot.
                    // movex -300 becomes 250, negated to -250, and heads to -550; -200 gives 200
                    // and heads to 0.
                    float tempM = movex % BUTTON_INTERVAL;
                    if(tempM <= -BUTTON_INTERVAL/2){
                        tempM += BUTTON_INTERVAL;
                    }
                    tempM *= -1;
                    movex += DxMath.getIncrease(tempM, 2);
                }
            }

            //限制武器范围
            if (movex > 0) {
                // Shifting by a whole loop of weaponCount slots keeps the same weapon centred and
                // keeps movex in the range getWeaponIndex() expects.
                movex -= weaponCount * BUTTON_INTERVAL;
            }
            if (movex <= -weaponCount * BUTTON_INTERVAL) {
                movex += weaponCount * BUTTON_INTERVAL;
            }

            //判断武器移动后的索引变化
            if(lastWeaponIndex!=getWeaponIndex()){
                // The slide sound plays once per change of the centred weapon.
                lastWeaponIndex = getWeaponIndex();
                DxAudio.setSE(DxAudio.SE_B3SMOOTH);
            }
        }
    }

    /**
     * Half a slot is added before dividing, so the truncating cast rounds to the nearest slot:
     * movex -800 gives (800 + 275) / 550, about 1.95, slot 1; -830 gives about 2.01, slot 2.
     */
    private byte getWeaponIndex(){
        //现在移动量取反,加 BUTTON_INTERVAL / 2 防止超过0时 计算错误
        return (byte) ((- movex + BUTTON_INTERVAL / 2) / BUTTON_INTERVAL % weaponCount);
    }

    /**
     * The action button reflects the centred weapon, showing equipped, equip or buy to match what
     * a tap does in run().
     */
    @Override
    public void draw(Canvas canvas) {
        //背景
        DxImg.drawImg(canvas, ImgList.IMG_DIT_00);
        //关闭按钮
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_05, 753, 28);
        //返回按钮
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_06, 48, 442);
        //改变按钮
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_14, 740, 440);

        //绘制所有武器
        for (byte i = 0; i < weaponCount; i++) {
            drawWeapon(canvas, i, movex);
        }

        //Buy按钮
        if (GameCanvas.isWeaponBuy(getWeaponIndex())) {
            //如果装备了
            if (GameCanvas.isEquiped(getWeaponIndex())) {
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_11,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            }
            //否则显示装备
            else {
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_10,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            }
        } else {
            //buy按钮
            DxImg.drawImg(canvas, ImgList.IMG_ZBK_08,
                    Constant.getScrW() / 2, BUTTON_Y + 210);
        }

        //新手教程
        paint.setAlpha((getRunTime() % 2000<1000 ? getRunTime() % 2000 :
                2000-getRunTime() % 2000)*255/1000);
        // The alpha follows a triangle wave: it climbs to 255 at run time 1000 of each 2000 and
        // falls back to 0.
        DxImg.drawImg_paint(canvas, ImgList.IMG_ZBK_13, Constant.getScrW() / 2, 385,paint);

        //左右箭头
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_03,
                Constant.getScrW() / 2 + 2, 0, Constant.ANCHOR_RT);
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_02,
                Constant.getScrW() / 2 - 2, 0, Constant.ANCHOR_LT);

        //金币数
        DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04,
                GameCanvas.getGold(), 714, 26, 16, Constant.ANCHOR_LM, null);
    }

    /**
     * weaponX is the weapon's centre x. It wraps and culls like the items, using base image IMG_ZBK_15's width.
     */
    private void drawWeapon(Canvas canvas, byte index, float movex) {
        // Weapon slots are spaced 550 apart from screen centre. A position more than weaponCount /
        // 2 slots (integer division) away is moved a full loop the other way, so the last weapon
        // appears left of the first.
        float weaponX = movex + (Constant.getScrW() / 2 + index * BUTTON_INTERVAL);
        //限制移动范围
        if (weaponX > weaponCount / 2 * BUTTON_INTERVAL) {
            weaponX -= weaponCount * BUTTON_INTERVAL;
        }
        if (weaponX < -weaponCount / 2 * BUTTON_INTERVAL) {
            weaponX += weaponCount * BUTTON_INTERVAL;
        }

        //如果不在范围内则绕过此按钮
        if (weaponX < -DxImg.getImgW(ImgList.IMG_ZBK_15) / 2) {
            return;
        }
        // The art below is picked by adding index to IMG_DIT_01, IMG_DIT_07 and IMG_DIT_13, so
        // each set must be in weapon order; weapon 5 also gets its own base image, IMG_ZBK_21.
        if (weaponX > Constant.getScrW() + DxImg.getImgW(ImgList.IMG_ZBK_15) / 2) {
            return;
        }

        //按钮底
        DxImg.drawImg(canvas, index == 5 ? ImgList.IMG_ZBK_21 : ImgList.IMG_ZBK_15,
                weaponX, BUTTON_Y);
        //按钮背景
        DxImg.drawImg(canvas, index + ImgList.IMG_DIT_01,
                weaponX - 97, BUTTON_Y);

        //武器图
        DxImg.drawImg(canvas, index + ImgList.IMG_DIT_07,
                weaponX - 1, BUTTON_Y - 88, Constant.ANCHOR_LT);

        //武器名字
        DxImg.drawImg(canvas, index + ImgList.IMG_DIT_13,
                weaponX, 99);

        //价格
        if (GameCanvas.isWeaponBuy(index)) {
            //如果拥有了则显示已拥有
            DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04, 0,
                    weaponX + 19, BUTTON_Y + 117, 18, Constant.ANCHOR_MM, null);
        } else {
            //否则显示价格
            DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04,
                    WEAPON_COST[index], weaponX + 19, BUTTON_Y + 117, 18, Constant.ANCHOR_MM, null);
        }
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        // Positions are scaled by Constant.getCrossScale(), a drag starts once the finger moves
        // past 15 units, and each step adds twice the finger movement.
        switch (event.getAction()) {
            //按下
            case MotionEvent.ACTION_DOWN:
                startx = event.getX() * Constant.getCrossScale();
                isTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                //如果按下屏幕才继续接受滑动操作
                if(isTouch){
                    float touchx = event.getX() * Constant.getCrossScale();
                    if(!isMove){
                        //如果位移大于一定距离判定为移动
                        if(DxMath.getAbsolute(touchx - startx)> 15){
                            // startx stays at the press point until here, so the first step
                            // includes the whole threshold distance.
                            isMove = true;
                        }
                    }
                    if(isMove){
                        //每帧的移动距离为触点移动距离的2倍
                        tempmovex += (touchx - startx) * 2;
                        // run() adds tempmovex to movex and clears it each frame; moving startx
                        // makes each event count only its new movement.
                        startx = touchx;
                    }
                }
                break;
            //抬起触屏
            case MotionEvent.ACTION_CANCEL:
            // Cancel ends the touch as lift does, but registers no tap. A tap registers only when
            // there was no drag.
            case MotionEvent.ACTION_UP:
                if (isTouch) {
                    isTouch = false;
                    //如果移动则
                    if(isMove){
                        // Ending a drag lets run() snap to the nearest weapon.
                        isMove = false;
                    }else if(event.getAction() == MotionEvent.ACTION_UP){
                        //判断buy按钮
                        if (DxMath.isHit_P2R(event, 427, BUTTON_Y + 210, 210, 70)) {
                            // Only flags are set here; run() decides, taking back before the tab
                            // switch and the tab switch before buying.
                            touchBuy = true;
                        }
                        //判断返回按钮
                        if (DxMath.isHit_P2R(event, 48, 438, 96, 84)) {
                            touchBack = true;
                            DxAudio.setSE(DxAudio.SE_A3CLICK);
                        }
                        //判断改变按钮
                        if(DxMath.isHit_P2R(event, 306 + 242, 50, 242, 100)){
                            // The tab hit area is offset 242 to the right of the one the item shop
                            // tests at 306, with the same 242 by 100 size.
                            touchChange = true;
                            DxAudio.setSE(DxAudio.SE_B1TAB);
                        }
                    }
                }
                break;
        }
        //一定要return true
        return true;
    }

    @Override
    protected boolean keyDownBack() {
        //当按下返回按钮时
        touchBack = true;
        // The device back key takes the same path as the on-screen back button on the next run().
        return true;
    }
}
