/*
 * Defines an enemy that rises out of the ground to strike nearby heroes. It starts in the burrow
 * state and switches to move once the burrow animation has played through, provided it is not
 * frozen or has died. In move, checkHit_h starts an attack when the cooldown has passed and the
 * hero is close. During the attack, damage lands at most once, on listed frames, against a hero in
 * front. endState clears that once-per-attack flag.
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

public class Enemy_04 extends MyEnemy {//地刺,地底潜行攻击

    static final byte enemyType = TYPE_DEFORMITY;
    /**
     * Every SLICE_LIST entry begins with a value from 0 to 14, the index range of this list.
     */
    static final short[] IMAGE_LIST = {173, 177, 178, 130, 130, 131, 132, 179, 175, 180, 174, 176, 170, 171, 172};
    static final short[][] SLICE_LIST = {{9, 5, 1, 51, 89}, {0, 2, 0, 47, 86}, {9, 57, 4, 47, 85}, {0, 54, 1, 45, 85}, {9, 107, 3, 47, 81}, {0, 103, 0, 47, 81}, {9, 3, 93, 53, 88}, {0, 0, 90, 50, 85}, {9, 57, 94, 52, 88}, {0, 55, 90, 48, 88}, {9, 111, 88, 50, 94}, {0, 108, 86, 47, 90}, {10, 2, 3, 58, 73}, {1, 0, 1, 55, 72}, {10, 60, 1, 59, 79}, {1, 59, 1, 54, 76}, {10, 119, 0, 60, 85}, {1, 118, 1, 54, 80}, {10, 181, 1, 55, 87}, {1, 178, 1, 51, 82}, {10, 2, 82, 50, 97}, {1, 0, 81, 45, 95}, {11, 4, 1, 38, 124}, {11, 43, 3, 35, 119}, {10, 57, 85, 51, 94}, {1, 55, 84, 46, 91}, {11, 81, 9, 31, 95}, {10, 110, 88, 55, 86}, {1, 108, 85, 51, 86}, {11, 114, 17, 30, 76}, {8, 3, 3, 51, 82}, {2, 0, 1, 49, 82}, {8, 56, 1, 54, 85}, {2, 54, 1, 49, 82}, {8, 110, 2, 53, 85}, {2, 107, 1, 50, 82}, {8, 3, 90, 52, 85}, {2, 0, 88, 50, 82}, {8, 56, 90, 52, 83}, {2, 54, 88, 49, 81}, {3, 0, 64, 60, 79}, {7, 0, 0, 47, 86}, {3, 65, 53, 83, 101}, {7, 51, 4, 48, 85}, {5, 0, 24, 109, 92}, {3, 148, 48, 100, 120}, {7, 105, 10, 49, 73}, {5, 109, 14, 129, 112}, {3, 248, 29, 130, 157}, {5, 239, 1, 138, 121}, {5, -1, 128, 138, 122}, {5, 138, 128, 127, 121}, {5, 264, 128, 105, 105}, {12, -3, 1, 149, 140}, {13, 4, -2, 131, 123}, {14, 0, 24, 38, 37}, {13, 140, -4, 131, 123}, {14, 72, 12, 46, 61}, {13, 274, 0, 127, 116}, {14, 146, 9, 50, 69}, {13, 400, 6, 127, 116}, {14, 217, 7, 50, 72}, {14, 288, 0, 50, 84}, {12, 145, 4, 149, 140}, {12, 295, 6, 149, 140}, {12, 446, 8, 149, 140},};
    /**
     * Rows are picked by state value; row 4 belongs to STATE_BURROW. Frames hold 3, 6 or 9 values;
     * the first value of each group of three stays within SLICE_LIST's 66 entries.
     */
    static final short[][][] FRAME_LIST = {
        {{0, 5, 3, 1, 5, 3}, {2, 4, 5, 3, 4, 3}, {4, 3, 6, 5, 3, 4}, {6, 0, 6, 7, 0, 2}, {8, 0, 3, 9, 0, 0}, {10, -2, 2, 11, -2, -1}, {8, 0, 3, 9, 0, 0}, {6, 0, 6, 7, 0, 2}, {4, 3, 6, 5, 3, 4}, {2, 4, 5, 3, 4, 3}},
        {{12, 2, 13, 13, 2, 11}, {14, 4, 11, 15, 4, 9}, {16, 5, 9, 17, 5, 7}, {18, 5, 7, 19, 5, 5}, {20, -4, -1, 21, -4, -3, 22, 13, -4}, {20, -4, -1, 21, -4, -3, 23, 12, -9}, {24, -2, 1, 25, -2, -1, 26, 13, -10}, {27, 1, 5, 28, 1, 3, 29, 16, -10}},
        {{30, 1, 6, 31, 1, 4}, {32, 2, 5, 33, 1, 4}, {34, 1, 6, 35, 1, 4}, {36, 1, 7, 37, 1, 5}, {38, 1, 6, 39, 1, 4}, {36, 1, 7, 37, 1, 5}, {34, 1, 6, 35, 1, 4}, {32, 2, 5, 33, 1, 4}},
        {{40, 1, 13, 41, 5, 2}, {42, 7, 9, 43, 1, -1, 44, 6, 9}, {45, 8, 7, 46, -1, 7, 47, 7, 11}, {48, 11, 1, 46, -1, 3, 49, 8, 5}, {48, 11, 1, 46, -1, 3, 50, 8, 7}, {48, 11, 1, 46, -1, 3, 51, 8, 7}, {48, 11, 1, 46, -1, 3, 52, 8, 7}},
        {{53, -2, -3, 54, 0, -3, 55, 1, -9}, {53, -2, -3, 56, -1, -3, 57, 1, -10}, {53, -2, -3, 58, 0, -1, 59, 2, -11}, {53, -2, -3, 60, 0, -1, 61, 2, -11}, {53, -2, -3, 62, 2, -12}, {63, -3, -1, 62, 2, -11}, {64, -2, 1, 62, 2, -11}, {65, 1, -6, 62, 2, -11}, {62, 2, -11},}
    };
    final byte STATE_BURROW = 4;
    int lastAttackTime;//上次攻击时间
    boolean isHit;//是否攻击到人(每次攻击只能打一个人)
    Paint paint;
    Matrix matrix;

    public Enemy_04(float x, float y, MyAI moveAI) {
        super(x, y, enemyType, moveAI);
        isHit = false;
        paint = new Paint();
        matrix = new Matrix();
        speed = ENEMY_SPEED[enemyType];
        attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
        deathFrameCount = FRAME_LIST[STATE_DEATH].length;
        // Spreads the attack duration evenly over the attack row's 7 frames, e.g. a duration of
        // 700 gives 100 per frame.
        attackFrameTime = (float) ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
        setState(STATE_BURROW);
    }

    public void run(Playing game, float moveX, float moveY) {
        super.run(game, moveX, moveY);

        // The burrow row has 9 frames, so the burrow animation plays once before the enemy
        // surfaces.
        if ((freezeTime < 0 || isDied())
                && getState() == STATE_BURROW
                && getStateTime() >= frameTime * FRAME_LIST[STATE_BURROW].length) {//钻出地面
            setState(STATE_MOVE);
        }
    }

    /**
     * Left empty; the hit test runs in checkHit_h.
     */
    protected void attack(Playing game, float moveX, float moveY) {//攻击之前:判定
    }

    public void draw(Canvas canvas, float moveX, float moveY) {
        if (!isRecycled()) {
            // Rotating first and then translating turns the sprite about its own anchor before
            // placing it at the scrolled screen position.
            matrix.setRotate(angle);
            matrix.postTranslate(x + moveX, y + moveY);
            // The frame index wraps. For example, a state time of 250 with a frame time of 100
            // over 9 frames gives frame 2, and the attack state uses attackFrameTime instead.
            DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
                    FRAME_LIST[getState()][(int) ((getStateTime() / (getState() == STATE_ATTACK ? attackFrameTime : frameTime)) % FRAME_LIST[getState()].length)],
                    paint, matrix);
            drawFreeze(canvas, moveX, moveY);
        }
    }

    public void checkHit_h(MyHero hero) {//碰撞检测
        if (hero != null) {
            switch (getState()) {
                case STATE_MOVE://攻击判定
                    // lastAttackTime starts at 0, so the first attack waits until run time exceeds
                    // one cooldown.
                    if (getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]) {
                        // The trigger radius is the midpoint between the body range and the attack
                        // range. With 60 and 120 it is 120 - 30 = 90, so the hero is well inside
                        // reach when the attack starts.
                        if (DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType] - (ENEMY_ATTACK_RANGE[enemyType] - ENEMY_RANGE[enemyType]) / 2, hero.getX(), hero.getY(), hero.getRadius())) {
                            setState(STATE_ATTACK);
                            lastAttackTime = getRunTime();
                        }
                    }
                    break;
                case STATE_ATTACK://攻击判定
                    if (!isHit && DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType], hero.getX(), hero.getY(), hero.getRadius())) {
                        // Normalising the facing angle minus the angle to the hero gives a
                        // relative angle; under 90 or over 270 means the hero is in the front
                        // half.
                        float tempAngle = DxMath.getPositiveAngle(angle - DxMath.getAngle(this, hero));
                        if (tempAngle < 90 || tempAngle > 270) {
                            for (int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
                                // Damage applies only while the current attack frame number equals
                                // one of the listed strike frames.
                                if ((int) (getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]) {
                                    // Blocks further hits for the rest of this attack, so only one
                                    // hero is struck.
                                    isHit = true;
                                    // Passes the negated attack value.
                                    hero.setHp(-ENEMY_ATK[enemyType]);
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    protected void endState(byte state) {//结束状态
        super.endState(state);
        switch (state) {
            case STATE_ATTACK:
                // Clearing the flag only when an attack ends lets the next attack hit again.
                isHit = false;
                break;
        }
    }

    protected void initState(byte state) {//状态转换
        super.initState(state);
        if (state == STATE_ATTACK) {
            // Picks the attack sound by adding a random byte from getRandomByte(2) to the first
            // attack effect.
            DxAudio.setSE(DxAudio.SE_G3ATTACK1 + DxMath.getRandomByte(2));
        }
    }
}
