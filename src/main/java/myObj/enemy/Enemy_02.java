/*
 * An elite enemy that draws a rotated, frame-animated sprite and switches from moving to attacking
 * when the hero is close and its cooldown has passed. During an attack, checkHit_h deals damage at
 * most once, only on listed attack frames and only when the hero is in front. endState clears that
 * once-per-attack flag. initState plays a randomly chosen attack sound each time an attack begins.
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

public class Enemy_02 extends MyEnemy {
  // 敌人种类
  static final byte enemyType = TYPE_ELITE;

  // 敌人使用图片
  static final short[] IMAGE_LIST = {154, 158, 159, 160, 130, 130, 131, 132, 161, 155, 156, 157};

  // 图片切割列表
  static final short[][] SLICE_LIST = {
          {8, 2, 2, 57, 83}, {0, 1, 0, 52, 80}, {8, 58, 2, 56, 80}, {0, 55, 0, 54, 76}, {8, 114, 2, 58, 78}, {0, 111, 1, 54, 73},
          {8, 2, 85, 57, 74}, {0, 0, 82, 54, 72}, {8, 59, 82, 58, 75}, {0, 56, 80, 55, 70}, {8, 118, 80, 59, 77}, {0, 115, 79, 55, 72},
          {8, 60, 82, 58, 74}, {8, 2, 86, 57, 74}, {8, 115, 4, 56, 75}, {10, 59, 3, 54, 78}, {9, 2, 2, 58, 74}, {1, 0, 0, 55, 69},
          {9, 61, 5, 60, 66}, {1, 57, 4, 58, 62}, {9, 121, 7, 63, 61}, {1, 118, 5, 60, 57}, {9, 184, 7, 65, 64}, {1, 182, 6, 60, 58},
          {9, 3, 79, 62, 66}, {1, 1, 77, 58, 62}, {11, -2, 7, 31, 83}, {9, 66, 71, 57, 82}, {1, 64, 70, 52, 76}, {11, 32, 7, 26, 81},
          {9, 124, 72, 56, 79}, {1, 122, 69, 52, 77}, {11, 60, 11, 24, 68}, {9, 123, 71, 57, 81}, {11, 85, 14, 23, 63}, {10, 3, 2, 56, 79},
          {2, 0, 0, 53, 76}, {10, 59, 1, 54, 80}, {2, 55, 0, 53, 76}, {10, 113, 1, 55, 80},
          {2, 109, 0, 52, 76}, {10, 3, 81, 56, 78}, {2, 0, 78, 53, 75}, {10, 59, 81, 56, 78}, {2, 55, 78, 53, 75}, {4, 2, 64, 58, 76},
          {3, 0, 0, 53, 75}, {4, 67, 53, 81, 101}, {3, 55, 12, 59, 60}, {6, 0, 24, 109, 92}, {4, 151, 47, 98, 121}, {3, 116, 10, 59, 64},
          {6, 109, 13, 129, 113}, {6, 240, 1, 138, 121}, {6, 0, 128, 137, 119}, {6, 138, 127, 127, 122}, {6, 265, 127, 105, 107}
  };
  /**
   * Rows are indexed by state, using STATE_ATTACK and STATE_DEATH as row numbers. Each frame is a
   * run of number triples whose first values fall within SLICE_LIST's indices.
   */
  static final short[][][] FRAME_LIST = {
          {{0, -1, -2, 1, 0, -12}, {2, -2, -1, 3, -2, -12}, {4, -2, -1, 5, -2, -11}, {6, -4, 0, 7, -3, -10}, {8, -4, 0, 9, -4, -10}, {10, -5, 2, 11, -5, -8}, {12, -3, 0, 9, -4, -10}, {13, -4, -1, 7, -3, -11}, {14, -2, -3, 5, -2, -13}, {15, -2, -3, 3, -2, -13}},
          {{16, -5, 2, 17, -5, -8}, {18, -8, 10, 19, -8, 0}, {20, -9, 13, 21, -9, 2}, {22, -10, 13, 23, -10, 3}, {24, -7, 10, 25, -7, 0, 26, -18, 0}, {27, 4, -8, 28, 4, -18, 29, -9, -28}, {30, 4, -8, 31, 4, -18, 32, -11, -32}, {33, 4, -6, 31, 4, -16, 34, -11, -31}},
          {{35, -1, -2, 36, -1, -12}, {37, 0, -2, 38, 0, -12}, {39, -1, -2, 40, -1, -12}, {41, -1, 0, 42, -1, -12}, {43, 0, 0, 44, -1, -12}, {41, -1, 0, 42, -1, -12}, {39, -1, -2, 40, -1, -12}, {37, 0, -2, 38, 0, -12}},
          {{45, 1, 1, 46, -1, -13}, {47, 5, -2, 48, -5, -2, 49, 6, 6}, {50, 9, 1, 51, -5, 4, 52, 9, 7}, {50, 9, 1, 51, -5, 4, 53, 9, 6}, {50, 9, 1, 51, -5, 4, 54, 6, 7}, {50, 9, 1, 51, -5, 4, 55, 7, 7}, {50, 9, 1, 51, -5, 4, 56, 9, 11}},
  };

  /**
   * Run time when the last attack started. From zero, the first attack needs a run time above the
   * cooldown.
   */
  int lastAttackTime;
  /**
   * Cleared only in endState, so a new attack can hit again.
   */
  boolean isHit = false;//本次攻击是否已经伤害过英雄
  /**
   * Reused on every draw call rather than allocated per frame.
   */
  Paint paint = new Paint();
  Matrix matrix = new Matrix();

  public Enemy_02(float x, float y, MyAI moveAI) {
    super(x, y, enemyType, moveAI);

    speed = ENEMY_SPEED[enemyType];
    attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
    deathFrameCount = FRAME_LIST[STATE_DEATH].length;
    // The attack animation is stretched over the whole attack duration; for example, eight attack
    // frames over a duration of 800 give 100 per frame.
    attackFrameTime = (float) ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
  }

  /**
   * 绘制敌人
   *
   * @param canvas
   * @param moveX
   * @param moveY
   */
  @Override
  public void draw(Canvas canvas, float moveX, float moveY) {
    if (isRecycled()) {
      return;
    }

    // Rotating first and then translating turns the sprite about its own anchor and places it at
    // the world position shifted by the view offset.
    matrix.setRotate(angle);
    matrix.postTranslate(x + moveX, y + moveY);
    // The frame index is state time divided by frame time, wrapped by the row length so animations
    // loop; a state time of 250 with a frame time of 100 selects frame 2.
    DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST,
            FRAME_LIST[getState()][(int) ((getStateTime() / ((getState() == STATE_ATTACK) ? attackFrameTime : frameTime)) % FRAME_LIST[getState()].length)],
            paint, matrix);
    drawFreeze(canvas, moveX, moveY);

  }

  /**
   * 攻击行为
   *
   * @param playing
   * @param moveX
   * @param moveY
   */
  @Override
  protected void attack(Playing playing, float moveX, float moveY) {
  }

  /**
   * 检查是否打到英雄
   *
   * @param hero
   */
  @Override
  public void checkHit_h(MyHero hero) {
    if (hero == null) {
      return;
    }
    switch (getState()) {
      // The trigger radius is the midpoint of the attack range and ENEMY_RANGE, so an attack range
      // of 120 and a range of 80 give 100.
      case STATE_MOVE:// 检测行动圈内有无英雄
        //英雄进入范围且冷却结束时进入攻击状态
        if (getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType] &&
                DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType] - (ENEMY_ATTACK_RANGE[enemyType] - ENEMY_RANGE[enemyType]) / 2,
                        hero.getX(), hero.getY(), hero.getRadius())
                ) {
          setState(STATE_ATTACK);
          lastAttackTime = getRunTime();
          break;
        }
        break;

      case STATE_ATTACK:// 检测攻击圈内有无英雄
        // Once this attack has damaged the hero, later checks in the same attack return early.
        if (isHit) {
          return;
        }
        if (DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType],
                hero.getX(), hero.getY(), hero.getRadius())) {
          //目标在敌人背后时不攻击
          float tempAngle = DxMath.getPositiveAngle(angle - DxMath.getAngle(this, hero));
          //只攻击 270~90 度之间（前方）的角色
          if (tempAngle < 90 || tempAngle > 270) {
            for (int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
              // The elapsed attack frame is not wrapped here, so damage happens only while that
              // frame matches one of the listed hit frames.
              if ((int) (getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]) {
                isHit = true;
                // Passes the negated attack value to the hero.
                hero.setHp(-ENEMY_ATK[enemyType]);
                break;
              }
            }
          }
        }
        break;

    }
  }

  /**
   * 结束状态
   *
   * @param state
   */
  @Override
  protected void endState(byte state) {
    super.endState(state);
    if (state == STATE_ATTACK) {
      isHit = false;//清除攻击标志
    }
  }

  /**
   * 状态开始
   *
   * @param state
   */
  @Override
  protected void initState(byte state) {
    super.initState(state);
    if (state == STATE_ATTACK) {
      // Adds a random byte bounded by 2 to SE_G3ATTACK1, so the sound effect id varies between
      // attacks.
      DxAudio.setSE(DxMath.getRandomByte(2) + DxAudio.SE_G3ATTACK1);
    }
  }
}
