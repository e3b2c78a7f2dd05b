/*
 * Runs a boss enemy as a state machine whose behaviour depends on its health. run picks the next
 * state each tick, checkHit_h starts and lands the melee strike, and setHp moves the boss between
 * three phases as hp crosses 70% and 40% of maxhp. Phase 0 mixes melee with a ranged shot every
 * five seconds. Phase 1 chains melee, triple ranged volleys and, after three melee strikes, a walk
 * to the map centre for a twelve-second spinning barrage. Phase 2 chases the hero, drops items,
 * then stops to summon enemies that heal it on contact; initState and endState reset flags and
 * timers around each state change.
 */
package myObj.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.base.DxObj;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import myData.StageData;

import pelleNex.Replies;

import myObj.MyEnemy;
import myObj.MyHero;
import myObj.ai.AI_02;
import myObj.ai.AI_03;
import myObj.bullet.EnemyBullet_02;
import myObj.bullet.EnemyBullet_03;
import myObj.item.Item_03;
import myObj.item.Item_04;

import lorsaRen.Playing;

public class Enemy_09 extends MyEnemy{
	/**
	 * Only setHp changes phase: PHASE_00 while hp stays at or above 70% of maxhp, PHASE_01 below
	 * that, PHASE_02 below 40% unless isUnMode.
	 */
	protected final static byte PHASE_00 = 0;
	protected final static byte PHASE_01 = 1;
	protected final static byte PHASE_02 = 2;
	
	/**
	 * Values 4 and 5 also index rows of FRAME_LIST; 6 to 8 have no rows, so draw maps them onto
	 * other rows.
	 */
	protected final static byte STATE_ATTACK_02 = 4;
	protected final static byte STATE_ATTACK_03 = 5;
	protected final static byte STATE_MOVE_02 = 6;
	protected final static byte STATE_MOVE_03 = 7;
	protected final static byte STATE_STOP_02 = 8;
	
	final static byte enemyType = TYPE_BOSS_01;
	/**
	 * The first column of SLICE_LIST indexes this array, and its values 0 to 15 cover all sixteen
	 * entries.
	 */
	static final short[] IMAGE_LIST = {
		212, 220, 221,
		130,
		130, 131, 132,
		222, 223,		
		213, 214, 217, 215, 216, 218, 219
	};
	/**
	 * Each row is an IMAGE_LIST index followed by four numbers that drawCoolEditImg uses for the
	 * cut; many rows come in pairs with identical numbers but different images, such as rows 0 and
	 * 1 on images 10 and 0.
	 */
	static final short[][] SLICE_LIST = {
		{10,		278,		1,		133,	158},
		{0,			278,		1,		133,	158},
		{10,		139,		2,		130,	158},
		{0,			139,		2,		130,	158},
		{10,		0,			3,		130,	153},
		{0,			0,			3,		130,	153},
		{10,		281,		169,	127,	150},
		{0,			281,		169,	127,	150},
		{10,		138,		170,	123,	147},
		{0,			138,		170,	123,	147},
		{10,		0,			170,	122,	144},
		{0,			0,			170,	122,	144},
		{12,		593,		1,		127,	153},
		{1,			593,		1,		127,	153},
		{12,		456,		1,		132,	153},
		{1,			456,		1,		132,	153},
		{12,		315,		9,		135,	140},
		{1,			315,		9,		135,	140},
		{12,		176,		8,		133,	146},
		{1,			176,		8,		133,	146},
		{12,		38,			1,		130,	152},
		{1,			38,			1,		130,	152},
		{12,		580,		168,	134,	158},
		{1,			580,		168,	134,	158},
		{12,		433,		162,	133,	158},
		{1,			433,		162,	133,	158},
		{12,		288,		159,	137,	162},
		{1,			288,		159,	137,	162},
		{9,			-1,			1,		65,		72},
		{9,			73,			1,		128,	90},
		{9,			209,		8,		139,	82},
		{9,			350,		8,		142,	78},
		{12,		142,		166,	136,	162},
		{1,			142,		166,	136,	162},
		{9,			492,		10,		144,	81},
		{12,		1,			168,	132,	146},
		{1,			1,			168,	132,	146},
		{12,		580,		338,	132,	151},
		{1,			580,		338,	132,	151},
		{13,		427,		1,		131,	151},
		{2,			427,		1,		131,	151},
		{13,		282,		1,		140,	153},
		{2,			282,		1,		140,	153},
		{14,		2,			21,		60,		51},
		{13,		135,		0,		137,	157},
		{2,			135,		0,		137,	157},
		{13,		0,			0,		128,	166},
		{2,			0,			0,		128,	166},
		
		{14,		3,			63,		110,	78},
		{13,		408,		161,	150,	192},
		{2,			408,		161,	150,	192},
		{14,		115,		-10,	66,		257},
		{15,		1,			13,		128,	103},
		{14,		181,		8,		60,		195},
		{15,		130,		34,		110,	68},
		{14,		382,		7,		53,		61},
		{14,		242,		23,		54,		150},
		{15,		242,		49,		128,	27},
		{14,		437,		14,		31,		27},
		{14,		297,		38,		44,		91},
		{15,		372,		37,		145,	50},
		{13,		263,		169,	138,	175},
		{2,			263,		169,	138,	175},
		{13,		121,		184,	128,	161},
		{2,			121,		184,	128,	161},
		{11,		284,		1,		133,	153},
		{7,			284,		1,		133,	153},
		{11,		144,		2,		134,	152},
		{7,			144,		2,		134,	152},		
		{11,		0,			2,		136,	152},
		{7,			0,			2,		136,	152},
		{11,		230,		157,	138,	151},
		{7,			230,		157,	138,	151},
		{11,		67,			157,	139,	151},
		{7,			67,			157,	139,	151},
		{4,			149,		48,		99,		120},
		
		{8,			388,		2,		133,	158},
		{4,			249,		29,		129,	158},
		{8,			254,		1,		126,	149},
		{6,			0,			39,		182,	154},
		{4,			379,		14,		161,	194},
		{8,			125,		6,		122,	138},
		{6,			182,		22,		219,	190},
		{4,			540,		0,		191,	234},
		{8,			0,			0,		118,	140},
		{6,			401,		0,		234,	204},
		{6,			-1,			212,	230,	202},
		{6,			232,		214,	212,	203},
		{6,			445,		213,	176,	179},
	};
	/**
	 * The outer index is the state number and each frame is a run of triples (SLICE_LIST row, x
	 * offset, y offset); most frames draw a paired slice twice with the second 15 higher, e.g.
	 * slice 0 at (1,-14) and slice 1 at (1,-29), and extra triples add further slices.
	 */
	static final short[][][] FRAME_LIST = {
		{//0	STATE_STOP
			{0,		1, -14,		1,		1, -29},
			{2,		1, -14,		3,		1, -29},
			{4,		-1, -11,	5,		-1, -26},
			{6,		-2, -8,		7,		-2, -23},
			{8,		-2, -6,		9,		-2, -21},
			{10,	-2, -4,		11,		-2, -19},
			{8,		-2, -6,		9,		-2, -21},
			{6,		-2, -8,		7,		-2, -23},
			{4,		-1, -11,	5,		-1, -26},
			{2,		1, -14,		3,		1, -29},
		},
		{//1 STATE_ATTACK
			{39, 	1, -8, 		40, 	1, -23},
			{41, 	-2, -4, 	42, 	-2, -19, 	43, 	-51, 	-71},
			{44, 	-3, -1, 	45, 	-3, -16},
			{46, 	-3, -3, 	47, 	-3, -18, 	48, 	-6, 	48},
			{49, 	14, -23, 	50, 	14, -38, 	51, 	-28, 	-27, 	52, 	-6, 	-128},
			{49, 	14, -23, 	50, 	14, -38, 	53, 	-27, 	-45, 	54, 	-5, 	-131},
			{49, 	14, -23, 	50, 	14, -38, 	55, 	-21, 	-104, 	56, 	-27, 	-65, 	57, 	-9, 	-131},
			{49, 	14, -23, 	50, 	14, -38, 	58, 	-8, 	-120, 	59, 	-23, 	-91, 	60, 	-10, 	-132},
			{61, 	12, -11, 	62, 	12, -26},
			{63, 	12, -6, 	64, 	12, -21},
		},
		{//2	STATE_MOVE
			{65, 	1, -12, 	66, 	1, -27},
			{67, 	1, -11, 	68, 	1, -26},
			{69, 	1, -11, 	70, 	1, -26},
			{71, 	1, -12, 	72, 	1, -27},
			{73, 	0, -13, 	74, 	0, -28},
			{71, 	1, -12, 	72, 	1, -27},
			{69, 	1, -11, 	70, 	1, -26},
			{67, 	1, -11, 	68, 	1, -26},
		},
		{//3	STATE_DEATH
			{75,	6,	-6,		76,	1,		-26},
			{77,	9,	-1,		78,	-2,		-16, 	79,	16,		4},
			{80,	11,	0,		81,	-2,		-12, 	82,	14,		4},
			{83,	16,	0,		84,	-2,		-11, 	85,	16,		0},
			{83,	16,	0,		84,	-2,		-11, 	86,	16,		0},
			{83,	16,	0,		84,	-2,		-11, 	87,	16,		0},
			{83,	16,	0,		84,	-2,		-11, 	88,	16,		0},
		},
		{//4	STATE_ATTACK_02
			{12,	1,	-13,	13,	1,	-28},
			{14,	-2,	-8,		15,	-2,	-23},
			{16,	-5,	2,		17,	-5,	-13},
			{18,	-6,	1,		19,	-6,	-14},
			{20,	-5,	-1,		21,	-5,	-16},
			{22,	-10,-3,		23,	-10,-18},
			{24,	-11,-3,		25,	-11,-18},
			{26,	-9,	22,		27,	-9,	7,		28,	34,	-102},
			{26,	-9,	22,		27,	-9,	7,		29,	35,	-106},
			{26,	-9,	22,		27,	-9,	7,		30,	36,	-101},
			{26,	-9,	9,		27,	-9,	-6,		31,	36,	-115},
			{32,	-9,	5,		33,	-9,	-10,	34,	36,	-115},
			{24,	-11,-4,		25,	-11,-19},
			{35,	-5,-0,		36,	-5,	-15},
			{37,	-2,	-6,		38,	-2,	-21},
		},
		{//5	STATE_ATTACK_03
			{26,	-9,	22,		27,	-9,	7,		28,	34,	-102},
			{26,	-9,	22,		27,	-9,	7,		29,	35,	-106},
			{26,	-9,	22,		27,	-9,	7,		30,	36,	-101},
		},
	};
	/**
	 * Overlay drawn in PHASE_02; every SLICE_LIST_BERSERKER row uses its single image at index 0.
	 */
	short[] IMAGE_LIST_BERSERKER = {
		116,
	};
	
	short[][] SLICE_LIST_BERSERKER = {
		{0,		-1,		18,		27,		28},
		{0,		25,		8,		42,		43},
		{0,		66,		1,		57,		61},
		{0,		122,	-3,		73,		78},
		{0,		196,	0,		73,		78},
		{0,		266,	1,		73,		78},
		{0,		341,	12,		52,		59},
		{0,		393,	17,		43,		48},
	};
	/**
	 * One triple per frame; draw advances every 90 ms, so the eight frames loop every 720 ms.
	 */
	short[][] FRAME_LIST_BERSERKER = {
		{0, 0, 0},
		{1, 0, -2},
		{2, 0, -1},
		{3, 0, -2},
		{4, 1, -2},
		{5, -2, -1},
		{6, 0, -1},
		{7, -1, -1},
	};
	
	/**
	 * Shared by the five-second PHASE_00 shot timer, the 1500 ms volley timer in MOVE and the
	 * melee cooldown in checkHit_h, so setting it for one delays the others.
	 */
	int lastAttackTime;	
	/**
	 * Marks that the current ATTACK has dealt damage or ATTACK_02 has fired; endState clears it
	 * for the next one.
	 */
	boolean isHit = false;
	byte phase = PHASE_00;
	/**
	 * Counts melee strikes started in PHASE_01; the third sends the boss to the map centre.
	 */
	int attackCount = 0;
	int attack2Count = 0;
	
	/**
	 * Spin direction for ATTACK_03, chosen at random on reaching the centre.
	 */
	boolean isLeft = false;
	/**
	 * Raised when a PHASE_01 melee ends so the next STOP tick chooses MOVE or MOVE_02.
	 */
	boolean stopAttack = false;
	/**
	 * -1 means not timing; set by the first STOP or MOVE_03 of PHASE_02 and cleared when the 20 s
	 * chase ends.
	 */
	int phaseStartTime = -1;
	/**
	 * Starting at -1 puts the first item drop at a runTime of 9999.
	 */
	int itemAddTime = -1;
	int foodAddTime = -1;
	/**
	 * Summoned enemies still alive; they leave on touching the boss, on being recycled, or when
	 * the boss dies.
	 */
	Vector<MyEnemy> foodEnemys = new Vector<MyEnemy>();
	
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	float attackFrameTime2;
	
	public Enemy_09(float x, float y, DxObj target) {
		super(x, y, enemyType, new AI_03(target, 0));
		
		speed = ENEMY_SPEED[enemyType];
		// ATTACK has ten frames, so attackFrameTime splits the table duration into tenths.
		attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
		deathFrameCount = FRAME_LIST[STATE_DEATH].length;
		attackFrameTime = (float)ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
		// Integer division, but 1350 / 15 is exact: each ATTACK_02 frame lasts 90 ms and the whole
		// shot 1350 ms.
		attackFrameTime2 = 1350 / FRAME_LIST[STATE_ATTACK_02].length;
		pushLv = 3;
	}
	@Override
	public void run(final Playing game, final float moveX, final float moveY) {
		super.run(game, moveX, moveY);
		// States advance only while freezeTime is negative or once the boss is dead.
		if(freezeTime < 0 || isDied()){
			switch (getState()) {
			case STATE_STOP:
				// In PHASE_00 this fires a ranged shot every 5 s while the boss stands; melee
				// still comes from checkHit_h.
				if(phase == PHASE_00 && getRunTime() > lastAttackTime + 5000){
					setState(STATE_ATTACK_02);
					lastAttackTime = getRunTime();
				}else if(stopAttack){
					stopAttack = false;
					// After the first and second PHASE_01 strikes the boss moves and volleys;
					// after the third it heads for the centre and the count restarts.
					if(attackCount < 3){
						setState(STATE_MOVE);
					}else{//转阶段
						setState(STATE_MOVE_02);
						attackCount = 0;
					}
				}else if(phase == PHASE_02){
					setState(STATE_MOVE_03);
				}
				break;
			case STATE_ATTACK:
				setAngle(game.getHero().getX(), game.getHero().getY());
				break;
			case STATE_MOVE:
				setAngle(game.getHero().getX(), game.getHero().getY());
				// MOVE and ATTACK_02 alternate: every 1500 ms a volley starts, ATTACK_02 returns
				// to MOVE outside PHASE_00, and the fourth arrival in MOVE goes back to STOP.
				if(attack2Count < 3){
					if(getRunTime() > lastAttackTime + 1500){
						attack2Count ++;
						setState(STATE_ATTACK_02);
						lastAttackTime = getRunTime();
					}
				}else{
					attack2Count = 0;
					setState(STATE_STOP);
				}
				break;
			case STATE_ATTACK_02:
				setAngle(game.getHero().getX(), game.getHero().getY());
				attack2(game, moveX, moveY);
				// 15 frames at 90 ms, so the state ends after 1350 ms.
				if(getStateTime() >= FRAME_LIST[STATE_ATTACK_02].length * attackFrameTime2){
					if(phase == PHASE_00){
						setState(STATE_STOP);
					}else{
						setState(STATE_MOVE);
					}
				}
				break;
			case STATE_MOVE_02:
				setAngle(StageData.MAP_W / 2, StageData.MAP_H / 2);
				move(getSpeed());
				// Arrives once the map centre point lies inside the boss circle.
				if(DxMath.isHit_P2C(StageData.MAP_W / 2, StageData.MAP_H / 2, x, y, r)){
					setState(STATE_ATTACK_03);
					isLeft = DxMath.getRandomBoolean();
				}
				break;
			case STATE_ATTACK_03:
				attack3(game, moveX, moveY);
				// Turns 45/FPS degrees per call, e.g. 1.5 degrees at 30 FPS, which is 45 degrees
				// per second when run is called once per frame.
				setAngleOffset((isLeft ? -1: 1)* 45.0f / Constant.getFPS());
				if(getStateTime() >= 12000){
					setState(STATE_STOP);
				}
				break;
			case STATE_MOVE_03:
				// Healing above 40% drops the phase back to PHASE_01 mid-chase, which ends the
				// chase here.
				if(phase != PHASE_02){
					setState(STATE_STOP);
				}else if(getRunTime() >= phaseStartTime + 20000){
					setState(STATE_STOP_02);
					phaseStartTime = -1;
				}else{
					setAngle(game.getHero().getX(), game.getHero().getY());
					move(getSpeed());
				}
				break;
			case STATE_STOP_02:
				// Spawns one enemy every 500 ms during the first 10 s, about twenty in all.
				if(getStateTime() <= 10000 && getRunTime() >= foodAddTime + 500){
					// Points fall in a ring 100 to 400 beyond the boss radius and are redrawn
					// until they lie inside the map.
					float[] tempPoint = DxMath.getRandomPoint_circle(x, y, r + 100, r + 400);
					while(tempPoint[0] < 0 || 
							tempPoint[0] > StageData.MAP_W ||
							tempPoint[1] < 0 || 
							tempPoint[1] > StageData.MAP_H){
						tempPoint = DxMath.getRandomPoint_circle(x, y, r + 100, r + 400);
					}
					MyEnemy tempE = new Enemy_04(tempPoint[0], tempPoint[1], 
							new AI_02(this, 0));
					foodEnemys.add(tempE);
					game.addEnemy(tempE);
					foodAddTime = getRunTime();
				}
				// The boss leaves only after 10 s and once every summoned enemy is gone.
				if(getStateTime() >= 10000 && foodEnemys.isEmpty()){
					setState(STATE_STOP);
				}
				break;
			default:
				break;
			}
			
			// Drops one item of either kind at a random map point every 10 s while in PHASE_02.
			if(phase == PHASE_02 && getRunTime() >= itemAddTime + 10000){
				game.addItem(DxMath.getRandomBoolean() ? 
						new Item_03(DxMath.getRandomFloat(0, StageData.MAP_W), DxMath.getRandomFloat(0, StageData.MAP_H)) :
							new Item_04(DxMath.getRandomFloat(0, StageData.MAP_W), DxMath.getRandomFloat(0, StageData.MAP_H)));
				itemAddTime = getRunTime();
			}
			// food enemies that reach the boss are consumed and heal it
			for(int i = foodEnemys.size() - 1; i>=0; i--){
				// Walking indices from the end lets removeElementAt drop the current entry without
				// skipping the next one.
				MyEnemy tempE = foodEnemys.elementAt(i);
				// The extra 1 on r makes bare contact count.
				if(DxMath.isHit_C2C(tempE.getX(), tempE.getY(), tempE.getRadius(), x, y, r + 1)){
					tempE.setDeath();
					game.addEffectReplies(new Replies(x, y));
					// Each arrival heals 1% of maxhp, e.g. 10 of 1000; through setHp this can
					// return the boss to PHASE_01.
					setHp(maxhp / 100.0f);
					foodEnemys.removeElementAt(i);
				}else if(tempE.isRecycled()){
					foodEnemys.removeElementAt(i);
				}
			}
		}
	}
	@Override
	protected void attack(Playing game, float moveX, float moveY) {
	}
	protected void attack2(Playing game, float moveX, float moveY) {
		if(!isHit){
			// Fires once, when the shot reaches frame 7, between 630 and 720 ms into the state.
			if((int)(getStateTime() / attackFrameTime2) == 7){
				// Rotates the local offset (36, -68) by angle so the bullet leaves the same spot
				// on the sprite whatever way it faces.
				game.addEnemyBullet(new EnemyBullet_02(x + DxMath.cos(angle) * 36 + DxMath.sin(angle) * 68, 
						y + DxMath.sin(angle) * 36 - DxMath.cos(angle) * 68, 
						angle, 
						40));
				isHit = true;
			}
		}
	}
	protected void attack3(Playing game, float moveX, float moveY) {
		// No isHit gate: ATTACK_03 fires one bullet and plays a sound on every run call.
		game.addEnemyBullet(new EnemyBullet_03(x + DxMath.cos(angle) * 36 + DxMath.sin(angle) * 72, 
				y + DxMath.sin(angle) * 36 - DxMath.cos(angle) * 72, angle, 5));
		DxAudio.setSE(DxAudio.SE_D8BULLET_00);
	}
	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		if(!isRecycled()){
			// Rotation comes first so the sprite turns about its own origin before being moved to
			// its screen position.
			matrix.setRotate(angle);
			matrix.postTranslate(x + moveX, y + moveY);
			int drawState = getState();
			switch (drawState) {
			// States without a FRAME_LIST row borrow STOP or MOVE frames.
			case STATE_MOVE_02:
			case STATE_MOVE_03:
				drawState = STATE_STOP;
				break;
			case STATE_STOP_02:
				drawState = STATE_MOVE;
				break;

			default:
				break;
			}
			DxImg.drawCoolEditImg(canvas, IMAGE_LIST, SLICE_LIST, 
					FRAME_LIST[drawState][(int)(getStateTime() / (drawState == STATE_ATTACK ? attackFrameTime : drawState == STATE_ATTACK_02 ? attackFrameTime2 : frameTime) % FRAME_LIST[drawState].length)], 
					paint, matrix);
			// The overlay follows runTime, not stateTime, so it loops steadily across state
			// changes.
			if(phase == PHASE_02 && getState() != STATE_STOP_02){
				DxImg.drawCoolEditImg(canvas, IMAGE_LIST_BERSERKER, SLICE_LIST_BERSERKER, 
						FRAME_LIST_BERSERKER[getRunTime()/90%FRAME_LIST_BERSERKER.length], 
						x + moveX, y + moveY);
			}
			drawFreeze(canvas, moveX, moveY);
		}
	}
	@Override
	public void setHp(float offset) {
		super.setHp(offset);
		if(phase == PHASE_00){
			// E.g. with maxhp 1000 the boss enters PHASE_01 below 700 and moves at twice its table
			// speed.
			if(hp < maxhp * 0.7f){
				phase = PHASE_01;
				attackCount = 0;
				speed = ENEMY_SPEED[enemyType] * 2;
			}
		}
		// The ifs run in sequence, so one hit from PHASE_00 below 40% passes through PHASE_01 into
		// PHASE_02 in the same call.
		if(phase == PHASE_01){
			if(hp < maxhp * 0.4f && !isUnMode){
				phase = PHASE_02;
				speed = 209.99998f;
				attackFrameTime = (float)ENEMY_ATTACK_DURATION[enemyType] / attackFrameCount;
			}
		}
		if(phase == PHASE_02){
			// Healing above 40%, e.g. from summoned enemies, sends the boss back to PHASE_01 with
			// its counters cleared.
			if(hp > maxhp * 0.4f){
				phase = PHASE_01;
				attackCount = 0;
				attack2Count = 0;
				speed = ENEMY_SPEED[enemyType] * 2;
				// 1000 ms over ten frames gives 100 ms per ATTACK frame after a return from
				// PHASE_02.
				attackFrameTime = (float)1000 / attackFrameCount;
			}
		}
	}
	@Override
	public void checkHit_h(MyHero hero) {
		if(hero != null){
			switch (getState()) {
			case STATE_STOP:
			case STATE_MOVE_03:
				// Triggers at the midpoint of the two ranges, e.g. 150 for an attack range of 200
				// and body range of 100.
				if(getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]){
					if(DxMath.isHit_C2C(x, y, 
							ENEMY_ATTACK_RANGE[enemyType] - (ENEMY_ATTACK_RANGE[enemyType] - ENEMY_RANGE[enemyType]) / 2, 
							hero.getX(), hero.getY(), hero.getRadius())){
						setState(STATE_ATTACK);
						lastAttackTime = getRunTime();
						if(phase == PHASE_01){
							attackCount ++;
						}
					}
				}
				break;
			case STATE_ATTACK:
				if(!isHit && DxMath.isHit_C2C(x, y, ENEMY_ATTACK_RANGE[enemyType], hero.getX(), hero.getY(), hero.getRadius())){
					float tempAngle = DxMath.getPositiveAngle(angle - DxMath.getAngle(this, hero));
					// A relative angle under 90 or over 270 puts the hero within 90 degrees of the
					// facing direction.
					if(tempAngle < 90 || tempAngle > 270){
						for (int i = 0; i < ENEMY_ATTACK_FRAME[enemyType].length; i++) {
							// Damage lands only on frames listed in ENEMY_ATTACK_FRAME, and isHit
							// stops a second hit in the same strike.
							if((int)(getStateTime() / attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]){
								isHit = true;
								// PHASE_02 strikes deal a fixed 70 instead of the table attack.
								hero.setHp(phase == PHASE_02 ? -70 : -ENEMY_ATK[enemyType]);
								break;
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
	@Override
	protected void initState(byte state) {
		super.initState(state);
		switch (state) {
		// The chase is timed from STOP, or from MOVE_03 when PHASE_02 began during STOP.
		case STATE_STOP:
		case STATE_MOVE_03:
			if(phase == PHASE_02 && phaseStartTime < 0){
				phaseStartTime = getRunTime();
			}
			break;
		case STATE_ATTACK:
			DxAudio.setSE(DxAudio.SE_G10BOSSHEAVYATTACK);
			break;
		case STATE_DEATH:
			// Dying kills every summoned enemy still alive and empties the list.
			for(int i = foodEnemys.size() - 1; i>=0; i--){
				foodEnemys.elementAt(i).setDeath();
				foodEnemys.removeElementAt(i);
			}
			break;
		case STATE_ATTACK_03:
			DxAudio.setSE(DxAudio.SE_G16BOSSLAUGH1);
			break;
		
		default:
			break;
		}
	}
	@Override
	protected void endState(byte state) {
		super.endState(state);
		switch (state) {
		case STATE_ATTACK:
			isHit = false;
			if(phase == PHASE_01){
				// Read by the STOP branch of run to pick MOVE or MOVE_02.
				stopAttack = true;
			}
			break;
		case STATE_ATTACK_02:
			isHit = false;
			break;
		default:
			break;
		}
	}
	@Override
	public void setUnMode() {
		super.setUnMode();
		// E.g. maxhp 1000 becomes 600 and hp is refilled to it.
		maxhp *= 0.6f;
		hp = maxhp;
	}
	
	
}
