/*
 * Stats for each enemy kind in parallel arrays of ten entries, indexed by the TYPE_ codes 0 to 9.
 * For example, ENEMY_HP[TYPE_SHIELD] is 9000 and ENEMY_MONEY[TYPE_SHIELD] is 0.
 */
package myData;

public interface EnemyData {

    byte TYPE_NORMAL = 0;
    byte TYPE_ELITE = 1;
    byte TYPE_BEAST = 2;
    byte TYPE_DEFORMITY = 3;
    byte TYPE_CANNON = 4;
    byte TYPE_ELITE_CANNON = 5;
    byte TYPE_BOMBER = 6;
    byte TYPE_SHIELD = 7;
    byte TYPE_BOSS_01 = 8;
    byte TYPE_BOSS_02 = 9;

    int[] ENEMY_HP = { 150, 250, 1200, 300, 400, 500, 300, 9000, 12000, 30000 };
    int[] ENEMY_SPEED = { 100, 150, 180, 160, 60, 90, 200, 90, 140, 120 };
    int[] ENEMY_ATK = { 10, 20, 35, 15, 25, 30, 40, 40, 50, 3 };
    /**
     * Types 4, 5, 6 and 9 have an attack range of 0.
     */
    int[] ENEMY_ATTACK_RANGE = { 45, 50, 90, 75, 0, 0, 0, 100, 135, 0 };
    int[] ENEMY_MONEY = { 20, 40, 100, 30, 30, 40, 30, 0, 0, 0 };
    int[] ENEMY_POINT = { 100, 200, 400, 150, 250, 300, 350, 1000, 1500, 2500 };
    /** 僵尸攻击帧 */
    int[][] ENEMY_ATTACK_FRAME = { { 3, 4 }, { 4, 5, 6, 7 },
            { 6, 7, 8, 9, 10 }, { 4, 5, 6, 7 }, { 7 }, { 7 }, {}, { 5, 6, 7 },
            { 4, 5, 6, 7 }, { 4, 6, 8 } };
    /**
     * The bomber, type 6, has 0 here and in ENEMY_ATTACK_DURATION, and its attack-frame list is
     * empty.
     */
    int[] ENEMY_ATTACK_CD = { 1000, 900, 1200, 720, 1500, 1300, 0, 1100, 1100,
            5000 };
    int[] ENEMY_ATTACK_DURATION = { 720, 720, 990, 720, 1080, 1080, 0, 720,
            900, 2500 };
    int[] ENEMY_RANGE = { 26, 25, 34, 26, 34, 34, 28, 45, 56, 49 };

}
