/*
 * Runs a basic melee enemy drawn from sliced images, with one frame table per state. While moving,
 * it starts an attack once its cooldown has passed and the hero is within a radius midway between
 * its body range and attack range. During the attack it damages the hero at most once, and only if
 * the hero is in range, in front of it and the animation is on a listed attack frame. Entering the
 * attack plays a random attack sound, and leaving it clears the hit flag.
 */
package myObj.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myObj.MyAI;
import myObj.MyEnemy;
import myObj.MyHero;

import lorsaRen.Playing;

/**
 * 敌人
 * 
 */
public class Enemy_01 extends MyEnemy {

    /** 图像列表 */
    final static short[] IMAGE_LIST =
    {
            124,// 0
            128,// 1
            129,// 2
            133,// 3
            130,// 4
            130,// 5
            131,// 6
            132,// 7
            126,// 8
            134,// 9
            125,// 10
            127,// 11
    };

    /**
     * Each row follows the first row's labels: an IMAGE_LIST index, then the x, y, width and
     * height of a region. For example, row 1 takes a 40 by 65 region at (3, 0) from IMAGE_LIST[0].
     */
    final static short[][] SLICE_LIST =
    {
            {
                    9,// 0 图像列表索引
                    5,// 1 x
                    0,// 2 y
                    46,// 3 w
                    71,// 4 h
            },// 0
            {0, 3, 0, 40, 65},// 1
            {9, 54, 5, 45, 64},// 2
            {0, 51, 3, 41, 60},// 3
            {9, 100, 8, 47, 61},// 4
            {0, 96, 7, 43, 56},// 5
            {9, 3, 71, 47, 59},// 6
            {0, 0, 67, 43, 56},// 7
            {9, 51, 69, 46, 65},// 8
            {0, 48, 67, 42, 61},// 9
            {9, 97, 69, 47, 68},// 10
            {0, 94, 66, 43, 66},// 11
            {10, 6, 2, 50, 56},// 12
            {1, 5, 0, 46, 51},// 13
            {10, 56, 5, 55, 50},// 14
            {1, 52, 4, 54, 45},// 15
            {10, 112, 6, 56, 47},// 16
            {1, 108, 5, 53, 41},// 17
            {10, 3, 60, 58, 42},// 18
            {1, 0, 58, 54, 37},// 19
            {10, 64, 54, 40, 60},// 20
            {1, 61, 51, 36, 57},// 21
            {11, 0, 2, 52, 85},// 22
            {11, 53, 9, 51, 83},// 23
            {10, 112, 52, 52, 56},// 24
            {1, 110, 50, 47, 51},// 25
            {11, 106, 9, 42, 73},// 26
            {11, 150, 10, 38, 63},// 27
            {8, 3, 0, 46, 62},// 28
            {2, 1, 0, 43, 57},// 29
            {8, 49, 5, 46, 60},// 30
            {2, 47, 3, 43, 57},// 31
            {8, 95, 4, 48, 62},// 32
            {2, 92, 3, 44, 57},// 33
            {8, 3, 63, 46, 60},// 34
            {2, 0, 61, 44, 56},// 35
            {8, 50, 65, 49, 59},// 36
            {2, 48, 62, 44, 56},// 37
            {5, 3, 64, 62, 79},// 38
            {3, 0, 0, 40, 61},// 39
            {5, 66, 53, 82, 101},// 40
            {3, 42, 17, 44, 44},// 41
            {6, 0, 24, 109, 91},// 42
            {5, 153, 48, 96, 120},// 43
            {3, 89, 12, 44, 49},// 44
            {6, 109, 13, 129, 113},// 45
            {6, 240, 2, 138, 120},// 46
            {6, 0, 128, 137, 120},// 47
            {6, 138, 128, 127, 121},// 48
            {6, 265, 127, 105, 106},// 49
    };

    /** 动画信息列表 */
    final static short[][][] FRAME_LIST = {
            // 0站/走
            new short[][] { new short[] { 0, 4, 1, 1, 4, -9 },
                    new short[] { 2, 3, 2, 3, 3, -8 },
                    new short[] { 4, 2, 0, 5, 2, -9 },
                    new short[] { 6, 2, 1, 7, 2, -9 },
                    new short[] { 8, 1, -2, 9, 1, -12 },
                    new short[] { 10, -1, 0, 11, -1, -10 },
                    new short[] { 8, 1, -2, 9, 1, -12 },
                    new short[] { 6, 2, 1, 7, 2, -9 },
                    new short[] { 4, 2, 0, 5, 2, -9 },
                    new short[] { 2, 3, 2, 3, 3, -8 },

            },
            // 1攻击
            new short[][] {
                    new short[] { 12, 1, 3, 13, 1, -7 },
                    new short[] { 14, 0, 9, 15, 0, -1 },
                    new short[] { 16, 0, 13, 17, 0, 3 },
                    new short[] { 18, 0, 16, 19, 0, 6 },
                    new short[] { 20, 1, -5, 21, 1, -15, 22, 1, -16 },
                    new short[] { 20, 1, -5, 21, 1, -15, 23, 0, -15 },
                    new short[] { 24, 0, 1, 25, 0, -9, 26, 1, -15 },
                    new short[] { 24, 0, 3, 25, 0, -7, 27, 2, -12 },

            },
            // 2
            new short[][] { new short[] { 28, 1, 1, 29, 1, -9 },
                    new short[] { 30, 1, 2, 31, 1, -9 },
                    new short[] { 32, 2, 2, 33, 1, -9 },
                    new short[] { 34, 1, 2, 35, 1, -9 },
                    new short[] { 36, 1, 0, 37, 1, -10 },
                    new short[] { 34, 1, 2, 35, 1, -9 },
                    new short[] { 32, 2, 2, 33, 1, -9 },
                    new short[] { 30, 1, 2, 31, 1, -9 }, },
            // 3死亡
            new short[][] { new short[] { 38, 6, 0, 39, 4, -12 },
                    new short[] { 40, 7, -2, 41, 0, 4, 42, 6, 3 },
                    new short[] { 43, 10, 0, 44, 0, 2, 45, 13, 3 },
                    new short[] { 43, 10, 0, 44, 0, 2, 46, 13, 4 },
                    new short[] { 43, 10, 0, 44, 0, 2, 47, 10, 6 },
                    new short[] { 43, 10, 0, 44, 0, 2, 48, 11, 4 },
                    new short[] { 43, 10, 0, 44, 0, 2, 49, 12, 3 }, },
    };

    /** 本次攻击已命中标记 */
    boolean isHit = false;

    /** 画笔 */
    Paint paint;
    /** 矩阵运算 */
    Matrix matrix;

    /**
     * Run time at which the last attack began; checkHit_h measures the attack cooldown from it.
     */
    int lastAttackTime;

    static final byte enemyType = TYPE_NORMAL;

    public Enemy_01(float x, float y, MyAI moveAI) {
        super(x, y, enemyType, moveAI);

        paint = new Paint();
        matrix = new Matrix();

        speed = ENEMY_SPEED[enemyType];

        // The attack table has 8 frames and the death table 7.
        attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
        deathFrameCount = FRAME_LIST[STATE_DEATH].length;

        // Spreading the attack duration over the attack frames makes the animation last exactly
        // the attack state. For example, a duration of 800 would give 100 per frame.
        attackFrameTime = ENEMY_ATTACK_DURATION[enemyType] / (float) attackFrameCount;
    }

    /**
     * Left empty because the damage is dealt in checkHit_h.
     */
    @Override
    protected void attack(Playing playing, float worldX, float worldY) {
    }

    public void draw(Canvas g, float worldX, float worldY) {
        if (isRecycled())
            return;
        // Rotation is about the sprite origin, then the result is moved to screen space.
        matrix.setRotate(angle);
        matrix.postTranslate(x + worldX, y + worldY);
        DxImg.drawCoolEditImg(
                g,
                IMAGE_LIST,
                SLICE_LIST,
                FRAME_LIST[getState()][(int) (getStateTime()
                        / (getState() == STATE_ATTACK ? attackFrameTime : frameTime) % FRAME_LIST[getState()].length)],
                paint, matrix);
        // The freeze overlay is drawn after the body so it appears on top.
        drawFreeze(g, worldX, worldY);
    }

    public void checkHit_h(MyHero hero) {
        if (hero == null)
            return;
        switch (getState()) {
            case STATE_MOVE:
                // The trigger radius R - (R - r) / 2 equals the midpoint of the attack range R and
                // body range r. For example, ranges of 60 and 40 give 50.
                if (getRunTime() > (lastAttackTime + ENEMY_ATTACK_CD[enemyType])
                        && DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType]
                                - (ENEMY_ATTACK_RANGE[enemyType] - ENEMY_RANGE[enemyType])
                                / 2, hero.getX(), hero.getY(), hero.getRadius())) {
                    setState(STATE_ATTACK);
                    // Recording the start time here restarts the cooldown for the next attack.
                    lastAttackTime = getRunTime();
                }
                break;
            case STATE_ATTACK:
                // 攻击判定
                // 之前是否攻击命中
                if (isHit)
                    return;
                // 是否在攻击范围内
                if (!DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType],
                        hero.getX(), hero.getY(), hero.getRadius()))
                    return;

                // 是否在攻击方向夹角180度以内
                float tempAngle = DxMath.getPositiveAngle(angle
                        - DxMath.getAngle(this, hero));
                // The difference between facing and the direction to the hero, normalised, is
                // under 90 or over 270 only when the hero is within 90 degrees of either side of
                // the facing.
                if (tempAngle < 90 || tempAngle > 270) {
                    // 是否在攻击帧范围内
                    for (int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
                        // The current attack frame number is truncated to an int and matched
                        // against the listed damage frames.
                        if ((int) (getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]) {
                            this.isHit = true;
                            hero.setHp(-ENEMY_ATK[enemyType]);
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void endState(byte state) {
        super.endState(state);
        switch (state) {
            case STATE_ATTACK:
                // Clearing the flag here lets the next attack hit again.
                isHit = false;
                break;
        }
    }

    @Override
    protected void initState(byte state) {
        super.initState(state);
        switch (state) {
            case STATE_ATTACK:
                // A random small offset is added to the base sound id, so different attack sounds
                // can play.
                DxAudio.setSE(DxAudio.SE_G3ATTACK1 + DxMath.getRandomByte(2));
                break;
        }
    }
}
