/*
 * Maps symbolic names to relative resource paths. Every IMG_ constant holds a small integer that
 * serves as a position in the FILES_NAME array, and the string at that position is the path tied
 * to that name. The constants and the array form one table, so the numbers in the first part and
 * the order of strings in the second must change together. For example, IMG_ABOUT is 0 and
 * FILES_NAME[0] is "about", while IMG_PLAY is 457 and FILES_NAME[457] is "play". Nothing here
 * changes at run time, and no call order is involved.
 */
package belsavia.list;

/**
 * ImgList is an interface that holds only fields, so every member is implicitly public, static and
 * final, and a class that implements ImgList can use the names without the ImgList prefix. The
 * IMG_ values are compile-time constants, so Java copies them into each class that reads them.
 * After any renumbering, every such class has to be recompiled; otherwise it keeps the old numbers
 * and indexes the wrong path.
 */
public interface ImgList
{
  /**
   * Values 0 through 127 are typed byte, which is the whole non-negative range a signed byte
   * holds; 128 would not fit without a cast. Declaration order does not always follow the numbers.
   * IMG_DJE_13 is written after IMG_BUTTLE_14_04 yet holds 74, just below IMG_BUTTLE_14_00 at 75,
   * and this matches FILES_NAME, where "bullet/dje_13" comes before the "bullet/buttle_14/..."
   * entries. When editing, go by each assigned value, not by where the name appears in this list.
   * A byte used as an array index widens to int unchanged, so these values can index FILES_NAME
   * directly.
   */
  public static final byte IMG_ABOUT = 0, IMG_AIR = 1, IMG_BACK = 2, IMG_DEMO = 3, IMG_EFFECT_SHOT43 = 4,
      IMG_EFFECT_SHOT44 = 5, IMG_EFFECT_SHOT45 = 6, IMG_EFFECT_SHOT46 = 7, IMG_EFFECT_SHOT47 = 8, IMG_EFFECT_SHOT48 = 9, IMG_EFFECT_SHOT49 = 10,
      IMG_EFFECT_SHOT50 = 11, IMG_EFFECT_SHOT51 = 12, IMG_EFFECT_SHOT52 = 13, IMG_EFFECT_SHOT53 = 14, IMG_EFFECT_SHOT54 = 15,
      IMG_EFFECT_SHOT55 = 16, IMG_EFFECT_SHOT56 = 17, IMG_EFFECT_SHOT57 = 18, IMG_EXIT0 = 19, IMG_EXIT1 = 20, IMG_EXIT2 = 21, IMG_MONEY00 = 22,
      IMG_MONEY01 = 23, IMG_MONEY02 = 24, IMG_MONEY03 = 25, IMG_MONEY04 = 26, IMG_MONEY05 = 27, IMG_MONEY06 = 28, IMG_MONEY07 = 29, IMG_MONEY08 = 30,
      IMG_MONEY09 = 31, IMG_MONEY10 = 32, IMG_MONEY11 = 33, IMG_MONEY12 = 34, IMG_MONEY13 = 35, IMG_MONEY14 = 36, IMG_OPTION2 = 37, IMG_OPTION3 = 38,
      IMG_OPTION4 = 39, IMG_OPTION5 = 40, IMG_OPTION6 = 41, IMG_OPTION7 = 42, IMG_OPTION8 = 43, IMG_OPTION9 = 44, IMG_SECBACK = 45, IMG_STOP2 = 46,
      IMG_STOP3 = 47, IMG_STOP4 = 48, IMG_STOP5 = 49, IMG_STOP6 = 50, IMG_BUTTLE_01 = 51, IMG_BUTTLE_02 = 52, IMG_BUTTLE_03 = 53, IMG_BUTTLE_04 = 54,
      IMG_BUTTLE_05 = 55, IMG_BUTTLE_06 = 56, IMG_BUTTLE_06_A_00 = 57, IMG_BUTTLE_06_A_01 = 58, IMG_BUTTLE_06_A_02 = 59, IMG_BUTTLE_06_A_03 = 60,
      IMG_BUTTLE_06_A_04 = 61, IMG_BUTTLE_07 = 62, IMG_BUTTLE_08 = 63, IMG_BUTTLE_09 = 64, IMG_BUTTLE_10 = 65, IMG_BUTTLE_11_1 = 66, IMG_BUTTLE_11_2 = 67,
      IMG_BUTTLE_11_3 = 68, IMG_BUTTLE_11_4 = 69, IMG_BUTTLE_12_01 = 70, IMG_BUTTLE_12_02 = 71, IMG_BUTTLE_13_01 = 72, IMG_BUTTLE_13_02 = 73,
      IMG_BUTTLE_14_00 = 75, IMG_BUTTLE_14_01 = 76, IMG_BUTTLE_14_02 = 77, IMG_BUTTLE_14_03 = 78, IMG_BUTTLE_14_04 = 79, IMG_DJE_13 = 74, IMG_SMOKE_0 = 80,
      IMG_SMOKE_1 = 81, IMG_SMOKE_2 = 82, IMG_SMOKE_3 = 83, IMG_SMOKE_4 = 84, IMG_M01 = 85, IMG_M02 = 86, IMG_M03 = 87, IMG_M04 = 88, IMG_M05 = 89,
      IMG_M06 = 90, IMG_M07 = 91, IMG_M08 = 92, IMG_M09 = 93, IMG_M10 = 94, IMG_M11 = 95, IMG_M12 = 96, IMG_M13 = 97, IMG_M14 = 98, IMG_M15 = 99,
      IMG_M16 = 100, IMG_M17 = 101, IMG_M18 = 102, IMG_MH_01 = 103, IMG_MH_02 = 104, IMG_BULLET_EFFECT_01 = 105, IMG_BULLET_EFFECT_02 = 106,
      IMG_BULLET_EFFECT_03 = 107, IMG_BULLET_EFFECT_04 = 108, IMG_BULLET_EFFECT_05 = 109, IMG_DJE_11 = 110, IMG_DJE_12 = 111, IMG_EFFECT_00 = 112,
      IMG_EFFECT_SH3 = 113, IMG_HUD_01 = 114, IMG_LIGHT_30 = 115, IMG_SHIELD_01 = 116, IMG_YUN_01 = 117, IMG_YUN_02 = 118, IMG_YUN_03 = 119,
      IMG_YUN_04 = 120, IMG_YUN_05 = 121, IMG_EFFECT_01_01 = 122, IMG_EFFECT_01_02 = 123, IMG_ENEMY1_1 = 124, IMG_ENEMY1_10 = 125, IMG_ENEMY1_11 = 126,
      IMG_ENEMY1_12 = 127;
  /**
   * Numbering continues at 128 with type short, because 128 and above exceed the byte limit of
   * 127, while short reaches 32767. Code that stores an index in a byte variable cannot hold these
   * values without a narrowing cast, and that cast would wrap 128 to -128 and 255 to -1, giving a
   * negative array index. As a check, IMG_ENEMY1_2 is 128, and FILES_NAME[128] is
   * "enemy/1/enemy1_2", which follows enemy1_1, enemy1_10, enemy1_11 and enemy1_12 at 124 to 127.
   * A new path appended after "play" would take 458 here.
   */
  public static final short IMG_ENEMY1_2 = 128, IMG_ENEMY1_3 = 129, IMG_ENEMY1_4 = 130, IMG_ENEMY1_6 = 131, IMG_ENEMY1_7 = 132, IMG_ENEMY1_8 = 133,
      IMG_ENEMY1_9 = 134, IMG_ENEMY10_01 = 135, IMG_ENEMY10_02 = 136, IMG_ENEMY10_03 = 137, IMG_ENEMY10_1 = 138, IMG_ENEMY10_10 = 139, IMG_ENEMY10_11 = 140,
      IMG_ENEMY10_12 = 141, IMG_ENEMY10_13 = 142, IMG_ENEMY10_15 = 143, IMG_ENEMY10_16 = 144, IMG_ENEMY10_17 = 145, IMG_ENEMY10_18 = 146,
      IMG_ENEMY10_19 = 147, IMG_ENEMY10_2 = 148, IMG_ENEMY10_20 = 149, IMG_ENEMY10_3 = 150, IMG_ENEMY10_8 = 151, IMG_ENEMY10_9 = 152,
      IMG_ENEMY10_WEIBIAOTI_1 = 153, IMG_ENEMY2_1 = 154, IMG_ENEMY2_10 = 155, IMG_ENEMY2_11 = 156, IMG_ENEMY2_12 = 157, IMG_ENEMY2_2 = 158, IMG_ENEMY2_3 = 159,
      IMG_ENEMY2_8 = 160, IMG_ENEMY2_9 = 161, IMG_ENEMY3_1 = 162, IMG_ENEMY3_10 = 163, IMG_ENEMY3_11 = 164, IMG_ENEMY3_12 = 165, IMG_ENEMY3_2 = 166,
      IMG_ENEMY3_3 = 167, IMG_ENEMY3_8 = 168, IMG_ENEMY3_9 = 169, IMG_ENEMY4_01 = 170, IMG_ENEMY4_02 = 171, IMG_ENEMY4_03 = 172, IMG_ENEMY4_1 = 173,
      IMG_ENEMY4_10 = 174, IMG_ENEMY4_11 = 175, IMG_ENEMY4_12 = 176, IMG_ENEMY4_2 = 177, IMG_ENEMY4_3 = 178, IMG_ENEMY4_8 = 179, IMG_ENEMY4_9 = 180,
      IMG_ENEMY5_1 = 181, IMG_ENEMY5_10 = 182, IMG_ENEMY5_11 = 183, IMG_ENEMY5_12 = 184, IMG_ENEMY5_13 = 185, IMG_ENEMY5_2 = 186, IMG_ENEMY5_3 = 187,
      IMG_ENEMY5_8 = 188, IMG_ENEMY5_9 = 189, IMG_ENEMY7_00 = 190, IMG_ENEMY7_01 = 191, IMG_ENEMY7_02 = 192, IMG_ENEMY7_03 = 193, IMG_ENEMY7_04 = 194,
      IMG_ENEMY7_05 = 195, IMG_ENEMY7_06 = 196, IMG_ENEMY7_07 = 197, IMG_ENEMY8_1 = 198, IMG_ENEMY8_10 = 199, IMG_ENEMY8_11 = 200, IMG_ENEMY8_12 = 201,
      IMG_ENEMY8_13 = 202, IMG_ENEMY8_14 = 203, IMG_ENEMY8_15 = 204, IMG_ENEMY8_16 = 205, IMG_ENEMY8_17 = 206, IMG_ENEMY8_18 = 207, IMG_ENEMY8_2 = 208,
      IMG_ENEMY8_3 = 209, IMG_ENEMY8_8 = 210, IMG_ENEMY8_9 = 211, IMG_ENEMY9_1 = 212, IMG_ENEMY9_10 = 213, IMG_ENEMY9_11 = 214, IMG_ENEMY9_12 = 215,
      IMG_ENEMY9_13 = 216, IMG_ENEMY9_14 = 217, IMG_ENEMY9_15 = 218, IMG_ENEMY9_16 = 219, IMG_ENEMY9_2 = 220, IMG_ENEMY9_3 = 221, IMG_ENEMY9_8 = 222,
      IMG_ENEMY9_9 = 223, IMG_DITU_01 = 224, IMG_BACK1_01 = 225, IMG_JTT_01 = 226, IMG_JTT_01_01 = 227, IMG_TUT_02 = 228, IMG_TUT_03 = 229, IMG_TUT_04 = 230,
      IMG_TUT_05 = 231, IMG_HERO0_1 = 232, IMG_HERO0_10 = 233, IMG_HERO0_11 = 234, IMG_HERO0_12 = 235, IMG_HERO0_2 = 236, IMG_HERO0_3 = 237, IMG_HERO0_4 = 238,
      IMG_HERO0_5 = 239, IMG_HERO0_6 = 240, IMG_HERO0_7 = 241, IMG_HERO0_8 = 242, IMG_HERO0_9 = 243, IMG_HERO1_1 = 244, IMG_HERO1_10 = 245, IMG_HERO1_11 = 246,
      IMG_HERO1_12 = 247, IMG_HERO1_2 = 248, IMG_HERO1_3 = 249, IMG_HERO1_4 = 250, IMG_HERO1_5 = 251, IMG_HERO1_8 = 252, IMG_HERO1_9 = 253, IMG_HERO2_1 = 254,
      IMG_HERO2_10 = 255, IMG_HERO2_11 = 256, IMG_HERO2_12 = 257, IMG_HERO2_13 = 258, IMG_HERO2_2 = 259, IMG_HERO2_3 = 260, IMG_HERO2_4 = 261, IMG_HERO2_5 = 262,
      IMG_HERO2_8 = 263, IMG_HERO2_9 = 264, IMG_HERO3_1 = 265, IMG_HERO3_10 = 266, IMG_HERO3_11 = 267, IMG_HERO3_12 = 268, IMG_HERO3_13 = 269, IMG_HERO3_2 = 270,
      IMG_HERO3_3 = 271, IMG_HERO3_4 = 272, IMG_HERO3_5 = 273, IMG_HERO3_8 = 274, IMG_HERO3_9 = 275, IMG_HERO4_01 = 276, IMG_HERO4_02 = 277, IMG_HERO4_03 = 278,
      IMG_HERO4_04 = 279, IMG_HERO4_05 = 280, IMG_HERO4_06 = 281, IMG_HERO4_07 = 282, IMG_HERO5_01 = 283, IMG_HERO5_02 = 284, IMG_HERO5_03 = 285, IMG_HERO5_04 = 286,
      IMG_HERO5_05 = 287, IMG_HERO5_06 = 288, IMG_HERO5_07 = 289, IMG_LOADING0 = 290, IMG_LOADING_1 = 291, IMG_LOADING_2 = 292, IMG_ZJM_00 = 293, IMG_HELP_15 = 294,
      IMG_KONG_01 = 295, IMG_YAN_01 = 296, IMG_ZJM_02 = 297, IMG_ZJM_03 = 298, IMG_ZJM_04 = 299, IMG_ZJM_05 = 300, IMG_ZJM_06 = 301, IMG_ZJM_07 = 302,
      IMG_ZJM_08 = 303, IMG_ASD_01 = 304, IMG_ASD_02 = 305, IMG_CROSSHAIR = 306, IMG_HP_B0 = 307, IMG_HP_B2 = 308, IMG_KEY = 309, IMG_KEY1 = 310, IMG_KEY2 = 311,
      IMG_SG_09 = 312, IMG_YUI_01 = 313, IMG_YUI_03 = 314, IMG_YUI_03_1 = 315, IMG_YUI_03_2 = 316, IMG_YUI_04 = 317, IMG_YUI_05 = 318, IMG_YUI_06 = 319,
      IMG_YUI_07 = 320, IMG_YUI_08 = 321, IMG_YUI_09 = 322, IMG_YUI_09_01 = 323, IMG_YUI_10 = 324, IMG_YUI_11 = 325, IMG_YUI_12 = 326, IMG_YUI_13 = 327,
      IMG_YUI_14 = 328, IMG_YUI_15 = 329, IMG_YUI_16 = 330, IMG_YUI_17 = 331, IMG_YUI_19 = 332, IMG_YUI_20 = 333, IMG_YUI_21 = 334, IMG_YUI_22 = 335,
      IMG_YUI_23 = 336, IMG_YUI_24 = 337, IMG_YUI_25 = 338, IMG_KS_01 = 339, IMG_KS_02 = 340, IMG_KS_03 = 341, IMG_KS_04 = 342, IMG_KS_05 = 343, IMG_KS_06 = 344,
      IMG_KS_07 = 345, IMG_COMBO_05 = 346, IMG_COMBO_06 = 347, IMG_COMBO_07 = 348, IMG_COMBO_08 = 349, IMG_DABO = 350, IMG_WORNING = 351, IMG_DJE_01 = 352,
      IMG_DJE_02 = 353, IMG_DJE_03 = 354, IMG_DJE_04 = 355, IMG_DJE_05 = 356, IMG_DJE_06 = 357, IMG_DJE_07 = 358, IMG_DJE_08 = 359, IMG_DJE_09 = 360, IMG_DJE_10 = 361,
      IMG_TG_12 = 362, IMG_MAP_01 = 363, IMG_MAP_02 = 364, IMG_MAP_03 = 365, IMG_MAP_04 = 366, IMG_TG_04 = 367, IMG_TG_05 = 368, IMG_TG_06 = 369, IMG_TG_07 = 370,
      IMG_TG_08 = 371, IMG_TG_09 = 372, IMG_TG_01 = 373, IMG_TG_10 = 374, IMG_TG_11 = 375, IMG_GXZ_22 = 376, IMG_GXZ_23 = 377, IMG_GXZ_24 = 378, IMG_GXZ_25 = 379,
      IMG_GXZ_01 = 380, IMG_GXZ_02 = 381, IMG_GXZ_03 = 382, IMG_GXZ_04 = 383, IMG_GXZ_05 = 384, IMG_GXZ_06 = 385, IMG_GXZ_07 = 386, IMG_GXZ_08 = 387,
      IMG_GXZ_09 = 388, IMG_GXZ_10 = 389, IMG_GXZ_11 = 390, IMG_GXZ_12 = 391, IMG_GXZ_13 = 392, IMG_GXZ_14 = 393, IMG_GXZ_15 = 394, IMG_GXZ_16 = 395,
      IMG_GXZ_17 = 396, IMG_GXZ_26 = 397, IMG_GXZ_27 = 398, IMG_GXZ_28 = 399, IMG_GXZ_29 = 400, IMG_DIT_00 = 401, IMG_DIT_01 = 402,
      IMG_DIT_02 = 403, IMG_DIT_03 = 404, IMG_DIT_04 = 405, IMG_DIT_05 = 406, IMG_DIT_06 = 407, IMG_DIT_07 = 408, IMG_DIT_08 = 409, IMG_DIT_09 = 410, IMG_DIT_10 = 411,
      IMG_DIT_11 = 412, IMG_DIT_12 = 413, IMG_DIT_13 = 414, IMG_DIT_14 = 415, IMG_DIT_15 = 416, IMG_DIT_16 = 417, IMG_DIT_17 = 418, IMG_DIT_18 = 419, IMG_TBB_01 = 420,
      IMG_TBB_02 = 421, IMG_TBB_03 = 422, IMG_TBB_04 = 423, IMG_TBB_05 = 424, IMG_ZBK_01 = 425, IMG_ZBK_02 = 426, IMG_ZBK_03 = 427, IMG_ZBK_04 = 428, IMG_ZBK_05 = 429,
      IMG_ZBK_06 = 430, IMG_ZBK_08 = 431, IMG_ZBK_09 = 432, IMG_ZBK_10 = 433, IMG_ZBK_11 = 434, IMG_ZBK_12 = 435, IMG_ZBK_13 = 436, IMG_ZBK_14 = 437,
      IMG_ZBK_15 = 438, IMG_ZBK_16 = 439, IMG_ZBK_17 = 440, IMG_ZBK_18 = 441, IMG_ZBK_19 = 442, IMG_ZBK_20 = 443, IMG_ZBK_21 = 444, IMG_ZBK_29 = 445, IMG_ZI_0 = 446,
      IMG_ZI_1 = 447, IMG_ZI_2 = 448, IMG_ZI_3 = 449, IMG_ZI_4 = 450, IMG_ZI_5 = 451, IMG_ZI_6 = 452, IMG_ZI_7 = 453, IMG_ZI_8 = 454, IMG_ZI_9 = 455,
      IMG_MOREGAME = 456, IMG_PLAY = 457;
  
  /**
   * Each path is relative, uses forward slashes for subfolders and carries no extension. A few
   * paths keep capital letters, such as bullet/Smoke/Smoke_0 and effect/Shield_01, and those
   * capitals are part of the string exactly as written. Position in the array is the only link to
   * the constants. Inserting or removing one string shifts every later entry by one and leaves
   * every constant past that point pointing at the wrong path. So a new path belongs at the end
   * with a matching new constant, or else every later value must be renumbered. Worked check:
   * IMG_SMOKE_0 is 80, and counting from "about" at 0, index 80 holds "bullet/Smoke/Smoke_0".
   */
  public static final String[] FILES_NAME = { "about", "air", "back", "demo", "effect_shot43", "effect_shot44", "effect_shot45", "effect_shot46", "effect_shot47", "effect_shot48",
      "effect_shot49", "effect_shot50", "effect_shot51", "effect_shot52", "effect_shot53", "effect_shot54", "effect_shot55", "effect_shot56", "effect_shot57", "exit0",
      "exit1", "exit2", "money00", "money01", "money02", "money03", "money04", "money05", "money06", "money07", "money08", "money09", "money10", "money11", "money12",
      "money13", "money14", "option2", "option3", "option4", "option5", "option6", "option7", "option8", "option9", "secback", "stop2", "stop3", "stop4", "stop5",
      "stop6", "bullet/buttle_01", "bullet/buttle_02", "bullet/buttle_03", "bullet/buttle_04", "bullet/buttle_05", "bullet/buttle_06", "bullet/buttle_06_a_00", "bullet/buttle_06_a_01", "bullet/buttle_06_a_02",
      "bullet/buttle_06_a_03", "bullet/buttle_06_a_04", "bullet/buttle_07", "bullet/buttle_08", "bullet/buttle_09", "bullet/buttle_10", "bullet/buttle_11_1", "bullet/buttle_11_2", "bullet/buttle_11_3", "bullet/buttle_11_4",
      "bullet/buttle_12_01", "bullet/buttle_12_02", "bullet/buttle_13_01", "bullet/buttle_13_02", "bullet/dje_13", "bullet/buttle_14/buttle_14_00", "bullet/buttle_14/buttle_14_01", "bullet/buttle_14/buttle_14_02", "bullet/buttle_14/buttle_14_03", "bullet/buttle_14/buttle_14_04",
      "bullet/Smoke/Smoke_0", "bullet/Smoke/Smoke_1", "bullet/Smoke/Smoke_2", "bullet/Smoke/Smoke_3", "bullet/Smoke/Smoke_4", "cartoon/m01", "cartoon/m02", "cartoon/m03", "cartoon/m04", "cartoon/m05",
      "cartoon/m06", "cartoon/m07", "cartoon/m08", "cartoon/m09", "cartoon/m10", "cartoon/m11", "cartoon/m12", "cartoon/m13", "cartoon/m14", "cartoon/m15",
      "cartoon/m16", "cartoon/m17", "cartoon/m18", "cartoon/mh_01", "cartoon/mh_02", "effect/bullet_effect_01", "effect/bullet_effect_02", "effect/bullet_effect_03", "effect/bullet_effect_04", "effect/bullet_effect_05",
      "effect/dje_11", "effect/dje_12", "effect/effect_00", "effect/effect_sh3", "effect/hud_01", "effect/light_30", "effect/Shield_01", "effect/yun_01", "effect/yun_02", "effect/yun_03",
      "effect/yun_04", "effect/yun_05", "effect/effect_01/effect_01_01", "effect/effect_01/effect_01_02", "enemy/1/enemy1_1", "enemy/1/enemy1_10", "enemy/1/enemy1_11", "enemy/1/enemy1_12", "enemy/1/enemy1_2", "enemy/1/enemy1_3",
      "enemy/1/enemy1_4", "enemy/1/enemy1_6", "enemy/1/enemy1_7", "enemy/1/enemy1_8", "enemy/1/enemy1_9", "enemy/10/enemy10_01", "enemy/10/enemy10_02", "enemy/10/enemy10_03", "enemy/10/enemy10_1", "enemy/10/enemy10_10",
      "enemy/10/enemy10_11", "enemy/10/enemy10_12", "enemy/10/enemy10_13", "enemy/10/enemy10_15", "enemy/10/enemy10_16", "enemy/10/enemy10_17", "enemy/10/enemy10_18", "enemy/10/enemy10_19", "enemy/10/enemy10_2", "enemy/10/enemy10_20",
      "enemy/10/enemy10_3", "enemy/10/enemy10_8", "enemy/10/enemy10_9", "enemy/10/enemy10_weibiaoti_1", "enemy/2/enemy2_1", "enemy/2/enemy2_10", "enemy/2/enemy2_11", "enemy/2/enemy2_12", "enemy/2/enemy2_2", "enemy/2/enemy2_3",
      "enemy/2/enemy2_8", "enemy/2/enemy2_9", "enemy/3/enemy3_1", "enemy/3/enemy3_10", "enemy/3/enemy3_11", "enemy/3/enemy3_12", "enemy/3/enemy3_2", "enemy/3/enemy3_3", "enemy/3/enemy3_8", "enemy/3/enemy3_9",
      "enemy/4/enemy4_01", "enemy/4/enemy4_02", "enemy/4/enemy4_03", "enemy/4/enemy4_1", "enemy/4/enemy4_10", "enemy/4/enemy4_11", "enemy/4/enemy4_12", "enemy/4/enemy4_2", "enemy/4/enemy4_3", "enemy/4/enemy4_8",
      "enemy/4/enemy4_9", "enemy/5/enemy5_1", "enemy/5/enemy5_10", "enemy/5/enemy5_11", "enemy/5/enemy5_12", "enemy/5/enemy5_13", "enemy/5/enemy5_2", "enemy/5/enemy5_3", "enemy/5/enemy5_8", "enemy/5/enemy5_9",           "enemy/7/enemy7_00",
      "enemy/7/enemy7_01", "enemy/7/enemy7_02", "enemy/7/enemy7_03", "enemy/7/enemy7_04", "enemy/7/enemy7_05", "enemy/7/enemy7_06", "enemy/7/enemy7_07", "enemy/8/enemy8_1", "enemy/8/enemy8_10", "enemy/8/enemy8_11",
      "enemy/8/enemy8_12", "enemy/8/enemy8_13", "enemy/8/enemy8_14", "enemy/8/enemy8_15", "enemy/8/enemy8_16", "enemy/8/enemy8_17", "enemy/8/enemy8_18", "enemy/8/enemy8_2", "enemy/8/enemy8_3", "enemy/8/enemy8_8",
      "enemy/8/enemy8_9", "enemy/9/enemy9_1", "enemy/9/enemy9_10", "enemy/9/enemy9_11", "enemy/9/enemy9_12", "enemy/9/enemy9_13", "enemy/9/enemy9_14", "enemy/9/enemy9_15", "enemy/9/enemy9_16", "enemy/9/enemy9_2",
      "enemy/9/enemy9_3", "enemy/9/enemy9_8", "enemy/9/enemy9_9", "help/ditu_01", "help/back1_01", "help/jtt_01", "help/jtt_01_01", "help/tut_02", "help/tut_03", "help/tut_04",
      "help/tut_05", "hero/0/hero0_1", "hero/0/hero0_10", "hero/0/hero0_11", "hero/0/hero0_12", "hero/0/hero0_2", "hero/0/hero0_3", "hero/0/hero0_4", "hero/0/hero0_5", "hero/0/hero0_6",
      "hero/0/hero0_7", "hero/0/hero0_8", "hero/0/hero0_9", "hero/1/hero1_1", "hero/1/hero1_10", "hero/1/hero1_11", "hero/1/hero1_12", "hero/1/hero1_2", "hero/1/hero1_3", "hero/1/hero1_4",
      "hero/1/hero1_5", "hero/1/hero1_8", "hero/1/hero1_9", "hero/2/hero2_1", "hero/2/hero2_10", "hero/2/hero2_11", "hero/2/hero2_12", "hero/2/hero2_13", "hero/2/hero2_2", "hero/2/hero2_3",
      "hero/2/hero2_4", "hero/2/hero2_5", "hero/2/hero2_8", "hero/2/hero2_9", "hero/3/hero3_1", "hero/3/hero3_10", "hero/3/hero3_11", "hero/3/hero3_12", "hero/3/hero3_13", "hero/3/hero3_2",
      "hero/3/hero3_3", "hero/3/hero3_4", "hero/3/hero3_5", "hero/3/hero3_8", "hero/3/hero3_9", "hero/4/hero4_01", "hero/4/hero4_02", "hero/4/hero4_03", "hero/4/hero4_04", "hero/4/hero4_05",
      "hero/4/hero4_06", "hero/4/hero4_07", "hero/5/hero5_01", "hero/5/hero5_02", "hero/5/hero5_03", "hero/5/hero5_04", "hero/5/hero5_05", "hero/5/hero5_06", "hero/5/hero5_07", "loading/loading0",
      "loading/loading_1", "loading/loading_2", "menu/zjm_00", "menu/help_15", "menu/kong_01", "menu/yan_01", "menu/zjm_02", "menu/zjm_03", "menu/zjm_04", "menu/zjm_05",
      "menu/zjm_06", "menu/zjm_07", "menu/zjm_08", "playing/asd_01", "playing/asd_02", "playing/crosshair", "playing/hp_b0", "playing/hp_b2", "playing/key", "playing/key1",
      "playing/key2", "playing/sg_09", "playing/yui_01", "playing/yui_03", "playing/yui_03_1", "playing/yui_03_2", "playing/yui_04", "playing/yui_05", "playing/yui_06", "playing/yui_07",
      "playing/yui_08", "playing/yui_09", "playing/yui_09_01", "playing/yui_10", "playing/yui_11", "playing/yui_12", "playing/yui_13", "playing/yui_14", "playing/yui_15", "playing/yui_16",
      "playing/yui_17", "playing/yui_19", "playing/yui_20", "playing/yui_21", "playing/yui_22", "playing/yui_23", "playing/yui_24", "playing/yui_25", "playing/begin/ks_01", "playing/begin/ks_02",
      "playing/begin/ks_03", "playing/begin/ks_04", "playing/begin/ks_05", "playing/begin/ks_06", "playing/begin/ks_07", "playing/event/combo_05", "playing/event/combo_06", "playing/event/combo_07",
      "playing/event/combo_08", "playing/event/dabo", "playing/event/worning", "playing/item/dje_01", "playing/item/dje_02", "playing/item/dje_03", "playing/item/dje_04", "playing/item/dje_05",
      "playing/item/dje_06", "playing/item/dje_07", "playing/item/dje_08", "playing/item/dje_09", "playing/item/dje_10", "playing/lose/tg_12", "playing/map/map_01", "playing/map/map_02",
      "playing/map/map_03", "playing/map/map_04", "playing/unlimited_end/tg_04", "playing/unlimited_end/tg_05", "playing/unlimited_end/tg_06", "playing/unlimited_end/tg_07", "playing/unlimited_end/tg_08",
      "playing/unlimited_end/tg_09", "playing/win/tg_01", "playing/win/tg_10", "playing/win/tg_11", "select_stage/gxz_22", "select_stage/gxz_23", "select_stage/gxz_24", "select_stage/gxz_25",
      "select_stage/gxz_01", "select_stage/gxz_02", "select_stage/gxz_03", "select_stage/gxz_04", "select_stage/gxz_05", "select_stage/gxz_06", "select_stage/gxz_07", "select_stage/gxz_08",
      "select_stage/gxz_09", "select_stage/gxz_10", "select_stage/gxz_11", "select_stage/gxz_12", "select_stage/gxz_13", "select_stage/gxz_14", "select_stage/gxz_15", "select_stage/gxz_16",
      "select_stage/gxz_17", "select_stage/gxz_26", "select_stage/gxz_27", "select_stage/gxz_28", "select_stage/gxz_29", "shop/dit_00", "shop/dit_01", "shop/dit_02", "shop/dit_03", "shop/dit_04",
      "shop/dit_05", "shop/dit_06", "shop/dit_07", "shop/dit_08", "shop/dit_09", "shop/dit_10", "shop/dit_11", "shop/dit_12", "shop/dit_13", "shop/dit_14",
      "shop/dit_15", "shop/dit_16", "shop/dit_17", "shop/dit_18", "shop/tbb_01", "shop/tbb_02", "shop/tbb_03", "shop/tbb_04", "shop/tbb_05", "shop/zbk_01",
      "shop/zbk_02", "shop/zbk_03", "shop/zbk_04", "shop/zbk_05", "shop/zbk_06", "shop/zbk_08", "shop/zbk_09", "shop/zbk_10", "shop/zbk_11", "shop/zbk_12",
      "shop/zbk_13", "shop/zbk_14", "shop/zbk_15", "shop/zbk_16", "shop/zbk_17", "shop/zbk_18", "shop/zbk_19", "shop/zbk_20", "shop/zbk_21", "shop/zbk_29",
      "shop/zi_0", "shop/zi_1", "shop/zi_2", "shop/zi_3", "shop/zi_4", "shop/zi_5", "shop/zi_6", "shop/zi_7", "shop/zi_8", "shop/zi_9",
      "moregame", "play" };
}
