/*
 * Shows a wrap-around, sideways-scrolling row of shop items and sells the item centred on screen
 * for gold. onTouch only records input: drags go into tempmovex and taps set the touchBuy,
 * touchBack and touchChange flags. Once per frame, run() acts on those flags, adds tempmovex to
 * movex, snaps movex to a multiple of BUTTON_INTERVAL after the finger lifts, and wraps it back
 * into (-itemCount*BUTTON_INTERVAL, 0] by one full loop. getItemIndex() turns movex into the
 * centred slot, which run() and draw() both read. Items 0 to 2 can be bought again and again, item
 * 3 only once, and later items level up through their ITEM_COST row.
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

import myData.ItemData;

import myGame.Charging;
import myGame.GameCanvas;

/**
 * 物品商店界面
 */
public class MyShop_item extends DxMenu implements ItemData {
    //确定购买按钮是否被按下
    boolean touchBuy = false;
    //确定返回主菜单按钮是否被按下
    boolean touchBack = false;
    //确定切换到武器菜单界面按钮是否被按下
    boolean touchChange = false;
    //物品栏总长度
    int itemCount = ITEM_COST.length;
    //图标间隔
    static final int BUTTON_INTERVAL = 400;
    /**
     * Vertical centre line of the item cards; the buy button is drawn at BUTTON_Y + 210 and
     * hit-tested at that height, so moving the cards means moving both.
     */
    static final int BUTTON_Y = 224;
    //物品滑动距离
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
    //上一帧物品索引
    byte lastItemIndex;
    public MyShop_item() {
        //设置之前的菜单是否还继续显示
        cleanBeforeMenu = false;
        //设置下方的菜单是否还继续显示
        showLowerMenu = false;
        // Field initialisers have already run, so movex is 0 and this gives slot 0; seeding
        // lastItemIndex with it stops run() from playing the slide sound on the first frame.
        lastItemIndex = getItemIndex();
    }
    @Override
    public void setBGM() {
        //设置背景音乐
        DxAudio.setBGM(DxAudio.BGM_J1MAINBGM);
    }
    /**
     * At most one of back, tab switch or the normal frame runs per call, checked in that order;
     * each flag is cleared before it is acted on, so one tap is handled only once.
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
        //变换到武器菜单界面
        else if(touchChange){
            touchChange = false;
            recycle();
            // The new weapon shop starts with its own movex at 0, so it opens on its first weapon.
            gameCanvas.addMenu(new MyShop_weapon());
        }
        //正常运行
        else {
            //当按下buy按钮时
            if (touchBuy) {
                // Cleared before any early return, so showing a message or the top-up menu does
                // not repeat the purchase on the next frame.
                touchBuy = false;
                //获得当前索引
                byte tempIndex = getItemIndex();
                //前三种物品
                if(tempIndex<3){
                    //如果金币不足,跳去充值界面
                    if (GameCanvas.getGold() < ITEM_COST[tempIndex][0]) {
                        // return ends this frame before the scroll update; no gold or count has
                        // changed.
                        gameCanvas.addMenu(new Charging((byte) 2));
                        return;
                    } else {
                        //金币减少
                        GameCanvas.setGold( - ITEM_COST[tempIndex][0]);
                        //物品购买数量加1
                        GameCanvas.setItemNumber(tempIndex, 1);
                        //购买成功音效
                        DxAudio.setSE(DxAudio.SE_B4BUY);
                    }
                }
                //夜视仪
                else if(tempIndex==3){
                    //如果已经拥有了则提示
                    if (GameCanvas.getItemNumber(tempIndex) >= 1) {
                        // Item 3 is a one-time purchase: once its count is at least 1, a message
                        // appears instead of a charge.
                        gameCanvas.addMenu(new MyInfo("你已经装备了夜视仪，" +
                                "现在在黑夜中可以看的更加清楚。"));
                        return;
                    }
                    //如果金币不足,跳去充值界面
                    else if(GameCanvas.getGold()<ITEM_COST[tempIndex][0]){
                        gameCanvas.addMenu(new Charging((byte) 2));
                        return;
                    }
                    //可以购买
                    else {
                        //金币减少
                        GameCanvas.setGold( - ITEM_COST[tempIndex][0]);
                        //物品购买数量加1
                        GameCanvas.setItemNumber(tempIndex, 1);
                        //购买成功音效
                        DxAudio.setSE(DxAudio.SE_B4BUY);
                    }
                }
                //防弹衣
                else {
                    //如果已经拥有了最高级的则提示
                    if (GameCanvas.getItemNumber(tempIndex) >= ITEM_COST[tempIndex].length) {
                        // Items past index 3 are levelled: the count is the current level and also
                        // the index of the next price in the ITEM_COST row, so the level is full
                        // when the count reaches the row length. For example, with a three-price
                        // row and count 1 the next upgrade costs ITEM_COST[tempIndex][1], and at
                        // count 3 this message shows. This branch does not return, so scrolling
                        // still runs this frame.
                        gameCanvas.addMenu(new MyInfo("你已经拥有了最高级的防弹衣，" +
                                "抵抗僵尸撕咬的能力大幅提高。"));
                    }
                    //如果金币不足,跳去充值界面
                    else if (GameCanvas.getGold() < ITEM_COST[tempIndex][
                            GameCanvas.getItemNumber(tempIndex)]) {
                        gameCanvas.addMenu(new Charging((byte) 2));
                        return;
                    } else {
                        //金币减少
                        GameCanvas.setGold( - ITEM_COST[tempIndex][
                                GameCanvas.getItemNumber(tempIndex)]);
                        //物品购买数量加1
                        GameCanvas.setItemNumber(tempIndex, 1);
                        //购买成功音效
                        DxAudio.setSE(DxAudio.SE_B4BUY);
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
                    // The remainder keeps movex's sign, and movex is kept at or below 0, so it
                    // lies in (-400, 0]. A remainder at or past half a slot is raised by one slot,
                    // so tempM becomes the signed distance to the nearest slot: movex -100 gives
                    // 100 after negation and heads back to 0; -300 becomes 100, negated to -100,
                    // and heads to -400.
                    float tempM = movex % BUTTON_INTERVAL;
                    if(tempM <= -BUTTON_INTERVAL/2){
                        tempM += BUTTON_INTERVAL;
                    }
                    tempM *= -1;
                    // The signed distance goes to DxMath.getIncrease and its result is added each
                    // frame, until DxMath.isEqual treats the remainder as 0.
                    movex += DxMath.getIncrease(tempM, 2);
                }
            }

            //限制物品范围
            if (movex > 0) {
                // Shifting by a whole loop of itemCount slots keeps the same item centred and
                // keeps movex in the range getItemIndex() and the snap expect. For example, a drag
                // right from 0 to 50 becomes 50 - itemCount*400, which still maps to slot 0.
                movex -= itemCount * BUTTON_INTERVAL;
            }
            if (movex <= -itemCount * BUTTON_INTERVAL) {
                movex += itemCount * BUTTON_INTERVAL;
            }

            //判断物品移动后的索引变化
            if(lastItemIndex!=getItemIndex()){
                // The slide sound plays once per change of the centred slot, whether from dragging
                // or snapping.
                lastItemIndex = getItemIndex();
                DxAudio.setSE(DxAudio.SE_B3SMOOTH);
            }
        }
    }

    /**
     * Float maths: half a slot is added before dividing, so the truncating cast rounds to the
     * nearest slot. At movex -590, (590 + 200) / 400 = 1.975 gives slot 1; at -610 it is 2.025,
     * slot 2. At movex 0 the value 0.5 gives slot 0, and near -itemCount*400 the % itemCount wraps
     * a value just over itemCount back to 0.
     */
    private byte getItemIndex(){
        //现在移动量取反,加 BUTTON_INTERVAL / 2 防止超过0时 计算错误
        return (byte) ((- movex + BUTTON_INTERVAL / 2) / BUTTON_INTERVAL % itemCount);
    }

    /**
     * The fixed frame is drawn first, then every card, then the button for the centred slot,
     * following the branches in run(): buy for items 0 to 2, owned or buy for item 3, owned or
     * upgrade for later levelled items.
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

        //绘制所有物品
        for (byte i = 0; i < itemCount; i++) {
            drawItem(canvas, i, movex);
        }

        //当前物品
        byte tempIndex = getItemIndex();

        //Buy按钮
        if(tempIndex<3){
            //buy按钮
            DxImg.drawImg(canvas, ImgList.IMG_ZBK_08,
                    Constant.getScrW() / 2, BUTTON_Y + 210);
        }
        //夜视仪
        else if(tempIndex==3){
            //如果拥有了，显示已拥有
            if (GameCanvas.getItemNumber(tempIndex) >= 1){
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_12,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            }
            //否则显示buy
            else{
                //buy按钮
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_08,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            }
        }
        //防弹衣
        else{
            //如果已拥有
            if (GameCanvas.getItemNumber(tempIndex) >= ITEM_COST[tempIndex].length) {
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_12,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            } else {
                //升级按钮
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_16,
                        Constant.getScrW() / 2, BUTTON_Y + 210);
            }
        }


        //新手教程
        paint.setAlpha((getRunTime() % 2000<1000 ? getRunTime() % 2000 :
                2000-getRunTime() % 2000)*255/1000);
        // The alpha is a triangle wave over 2000 units of getRunTime(): 500 gives 500 * 255 / 1000
        // = 127, 1000 gives 255, and 1500 falls back to 127, so the hint fades in and out.
        DxImg.drawImg_paint(canvas, ImgList.IMG_ZBK_13, Constant.getScrW() / 2, 385,paint);

        //左右箭头
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_01,
                Constant.getScrW() / 2 + 2, 0, Constant.ANCHOR_RT);
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_04,
                Constant.getScrW() / 2 - 2, 0, Constant.ANCHOR_LT);

        //金币数
        DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04,
                GameCanvas.getGold(), 714, 26, 16, Constant.ANCHOR_LM, null);
    }

    /**
     * itemX is the item's centre x on screen.
     */
    private void drawItem(Canvas canvas, byte index, float movex) {
        // A card sits index slots right of screen centre, shifted by the scroll. If it lands more
        // than itemCount / 2 slots (integer division) away, it moves one full loop the other way,
        // which makes the row circular. Example with itemCount 5 and a centre of 400: at movex 0,
        // item 4 starts at 2000, which is past 800, so it is drawn at 0, just left of item 0.
        float itemX = movex + (Constant.getScrW() / 2 + index * BUTTON_INTERVAL);
        //限制移动范围
        if (itemX > itemCount / 2 * BUTTON_INTERVAL) {
            itemX -= itemCount * BUTTON_INTERVAL;
        }
        if (itemX < -itemCount / 2 * BUTTON_INTERVAL) {
            itemX += itemCount * BUTTON_INTERVAL;
        }

        //如果不在范围内则绕过此按钮
        if (itemX < -DxImg.getImgW(ImgList.IMG_ZBK_19) / 2) {
            // Cards lying entirely past the left edge, judged by half the base image width, are
            // not drawn.
            return;
        }
        // The right cut-off mirrors the left one. The art below is picked by adding index to
        // IMG_TBB_01, IMG_ZI_5 and IMG_ZI_0, so each of those image sets must be in item order in
        // ImgList.
        if (itemX > Constant.getScrW() + DxImg.getImgW(ImgList.IMG_ZBK_19) / 2) {
            return;
        }

        //按钮底
        DxImg.drawImg(canvas, ImgList.IMG_ZBK_19,
                itemX, BUTTON_Y);

        //物品图
        DxImg.drawImg(canvas, index + ImgList.IMG_TBB_01,
                itemX - 89, BUTTON_Y - 73);

        //物品介绍
        DxImg.drawImg(canvas, index + ImgList.IMG_ZI_5,
                itemX + 16, BUTTON_Y + 24);

        //购买数量
        DxImg.drawImg(canvas, index + ImgList.IMG_ZI_0,
                itemX + 45, BUTTON_Y - 57);
        //防弹衣
        if(index == 4){
            //已拥有
            if (GameCanvas.getItemNumber(index) >= ITEM_COST[4].length) {
                // Item 4 shows a level badge instead of a count: the owned image once its level
                // fills its ITEM_COST row, otherwise the current level number.
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_18,
                        itemX + 35, 129);
            } else {
                DxImg.drawImg(canvas, ImgList.IMG_ZBK_20,
                        itemX + 35, 129);
                DxImg.drawNumber_paint(canvas, ImgList.IMG_ZBK_29,
                        GameCanvas.getItemNumber(index), itemX + 50, 134, 18, Constant.ANCHOR_MM, null);
            }
        }
        //其他
        else {
            //显示数量
            DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07,
                    GameCanvas.getItemNumber(index), itemX + 45 + 23, 133, 11, Constant.ANCHOR_MM, null);
        }

        //价格(物品有多个等级时)
        if (ITEM_COST[index].length > 1) {
            //如果拥有了则显示已拥有
            if (GameCanvas.getItemNumber(index) >= ITEM_COST[index].length) {
                // Levelled rows show the next price, read with the count as index, and show 0 once
                // every level is bought, which also keeps the index inside the row.
                DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04, 0,
                        itemX + 34, BUTTON_Y + 93, 18, Constant.ANCHOR_MM, null);
            } else {
                DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04,
                        ITEM_COST[index][GameCanvas.getItemNumber(index)], itemX + 34, BUTTON_Y + 93, 18, Constant.ANCHOR_MM, null);
            }
        }
        //否则显示价格
        else {
            // Single-price items always show their one price, owned or not; item 3's owned state
            // appears only on the button drawn in draw().
            DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04,
                    ITEM_COST[index][0], itemX + 34, BUTTON_Y + 93, 18, Constant.ANCHOR_MM, null);
        }
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        // startx and touchx are both scaled by Constant.getCrossScale(), so drag distances are
        // compared in one unit.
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
                            // Below 15 scaled units, the touch can still count as a tap. startx
                            // does not move before this point, so the first applied step covers
                            // the whole distance from the press and none of the drag is lost.
                            isMove = true;
                        }
                    }
                    if(isMove){
                        //每帧的移动距离为触点移动距离的2倍
                        tempmovex += (touchx - startx) * 2;
                        // tempmovex collects steps until run() adds it to movex and clears it.
                        // Moving startx makes each event add only its new movement; for example,
                        // going from 100 to 110 adds 20.
                        startx = touchx;
                    }
                }
                break;
            //抬起触屏
            case MotionEvent.ACTION_CANCEL:
            // Cancel ends the touch as lift does, but registers no button. A button registers only
            // when the finger lifted without dragging.
            case MotionEvent.ACTION_UP:
                if (isTouch) {
                    isTouch = false;
                    //如果移动则
                    if(isMove){
                        // Ending a drag only clears isMove; run() then snaps movex to the nearest
                        // slot over the next frames.
                        isMove = false;
                    }else if(event.getAction() == MotionEvent.ACTION_UP){
                        //判断buy按钮
                        if (DxMath.isHit_P2R(event, 427, BUTTON_Y + 210, 210, 70)) {
                            // Only flags are set here. run() acts on them, with back taking
                            // precedence over the tab switch and both over buying.
                            touchBuy = true;
                        }
                        //判断返回按钮
                        if (DxMath.isHit_P2R(event, 48, 438, 96, 84)) {
                            touchBack = true;
                            DxAudio.setSE(DxAudio.SE_A3CLICK);
                        }
                        //判断改变按钮
                        if(DxMath.isHit_P2R(event, 306, 50, 242, 100)){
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
