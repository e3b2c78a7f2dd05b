/*
 * Drives a multi-phase boss. Each tick, run picks the next state from the current phase and its
 * timers. The attack methods add bullets or enemies to Playing at set animation frames, and setHp
 * moves the boss to a new phase when its health falls below 80 % and then 40 % of maximum. Phase 0
 * roams and fires. Phase 1 sends it to the map centre and sets isNoDamage. Phase 2 keeps it there
 * with two Enemy_08 companions whose deaths cost it health. Phase 3 clears isNoDamage and
 * alternates aimed bursts with map-wide barrages. draw picks an animation row from the state and
 * the time spent in it.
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

import myObj.MyBullet;
import myObj.MyEnemy;
import myObj.MyHero;
import myObj.ai.AI_03;
import myObj.bullet.EnemyBullet_03;
import myObj.bullet.EnemyBullet_04;
import myObj.bullet.EnemyBullet_05;

import lorsaRen.Playing;

/**
 * boss敌人
 */
public class Enemy_10 extends MyEnemy {

	/**
	 * Indexes the shared per-type tables ENEMY_SPEED, ENEMY_ATTACK_CD, ENEMY_ATK and
	 * ENEMY_ATTACK_FRAME.
	 */
	static final byte enemyType = TYPE_BOSS_02;
	
	/**
	 * The 23 images the slices cut from; the first column of each SLICE_LIST row indexes this
	 * array, so its values stay within 0–22.
	 */
	final static short IMAGE_LIST[] = new short[]{
		138,148,150,130,130,131,132,
		151,152,142,139,140,141,153,
		143,146,144,145,147,149,135,
		136,137,
};
	
	/**
	 * Each row starts with an IMAGE_LIST index; the other four values are passed on to
	 * drawCoolEditImg with it.
	 */
	final static short SLICE_LIST[][] = new short[][]{
	{10,	3,	2,	119,	124,},
	{0,	0,	0,	115,	120,},
	{10,	123,	1,	122,	126,},
	{0,	121,	0,	116,	124,},
	{10,	246,	2,	124,	129,},
	{0,	244,	0,	117,	125,},
	{10,	5,	137,	124,	129,},
	{0,	3,	135,	118,	124,},
	{10,	134,	142,	124,	129,},
	{0,	131,	140,	119,	126,},
	{10,	259,	140,	125,	128,},
	{0,	256,	138,	120,	127,},
	{12,	2,	2,	121,	125,},
	{1,	0,	0,	116,	122,},
	{12,	123,	3,	129,	129,},
	{1,	121,	0,	123,	126,},
	{12,	254,	6,	128,	123,},
	{1,	248,	0,	125,	121,},
	{11,	380,	5,	129,	116,},
	{1,	378,	5,	124,	112,},
	{12,	135,	143,	128,	109,},
	{2,	132,	142,	125,	106,},
	{13,	2,	6,	66,	82,},
	{12,	269,	140,	127,	109,},
	{2,	266,	139,	124,	106,},
	{13,	68,	3,	45,	89,},
	{13,	2,	7,	65,	80,},
	{13,	68,	2,	46,	95,},
	{13,	2,	6,	65,	84,},
	{13,	68,	2,	46,	92,},
	{11,	3,	1,	118,	125,},
	{11,	122,	1,	127,	129,},
	{11,	250,	2,	129,	125,},
	{11,	379,	6,	130,	115,},
	{11,	511,	9,	129,	112,},
	{1,	510,	8,	125,	108,},
	{14,	-3,	4,	70,	77,},
	{11,	41,	135,	136,	110,},
	{14,	182,	2,	47,	95,},
	{1,	40,	133,	130,	110,},
	{11,	184,	140,	135,	112,},
	{1,	183,	139,	130,	109,},
	{14,	116,	7,	65,	82,},
	{11,	321,	141,	147,	113,},
	{1,	319,	139,	142,	110,},
	{14,	294,	3,	46,	91,},
	{11,	471,	140,	147,	111,},
	{1,	470,	138,	142,	111,},
	{14,	229,	10,	65,	76,},
	{14,	294,	4,	48,	93,},
	{11,	249,	2,	130,	123,},
	{11,	122,	2,	127,	129,},
	{21,	0,	0,	137,	131,	},
	{20,	0,	0,	127,	126,	},
	{21,	161,	0,	137,	131,},
	{20,	128,	-1,	127,	126,},
	{21,	320,	1,	137,	131,},
	{20,	256,	-1,	127,	126,},
	{21,	96,	137,	137,	131,},
	{20,	62,	127,	127,	126,},
	{20,	207,	127,	127,	126,},
	{22,	-3,	30,	84,	67,},
	{22,	80,	3,	107,	102,},
	{22,	189,	4,	113,	114,},
	{22,	303,	1,	121,	113,},
	{22,	424,	-2,	123,	114,},
	{22,	547,	1,	122,	108,},
	{22,	669	,	15,	69,	77,},
	{9,	3,	1,	119,	126,},
	{7,	0,	0,	114,	122,},
	{9,	124,	2,	118,	123,},
	{7,	120,	0,	114,	122,},
	{9,	244,	1,	119,	124,},
	{7,	241,	0,	114,	122,},
	{9,	65	,	136,	120,	125,},
	{7,	63	,	134,	114,	122,},
	{9,	199	,	136,	120,	125,},
	{7,	197	,	134,	114,	122,},
	{3,	148	,	48	,	100	,	121	,},
	{8,	126	,	0	,	116	,	123	,},
	{6,	0	,	39	,	182	,	157	,},
	{3,	248	,	43	,	130	,	143	,},
	{8,	251	,	10	,	104	,	99	,},
	{6,	183	,	21	,	217	,	191	,},
	{3,	378	,	13	,	162	,	196	,},
	{8,	368	,	9	,	112	,	102	,},
	{6,	402	,	1	,	233	,	204	,},
	{3,	540	,	0	,	192	,	233	,},
	{6,	-1	,	212	,	231	,	201	,},
	{6,	230	,	214	,	215	,	204	,},
	{6,	445	,	213	,	176	,	178	,},
		
	};
	
	/**
	 * Rows are indexed by state (0 idle, 1 attack, 2 phase idle, 3 death, 4 attack 2, 5 attack 3).
	 * Each frame is a run of triples: a SLICE_LIST index followed by an x and y offset, so frame
	 * lengths stay multiples of three.
	 */
	final static short FRAME_LIST[][][] = new short[][][]{
	
			{//0 待机
				{0, -1,	3,1,	-1,-7},
				{2,	-1,	3,	3,	-1,-6},
				{4,	-1,	3,	5,	-2,-7},
				{6,	-2,	2,	7,	-2,-8},	
				{8,	-3,	3,	9,	-3,-7},
				{10,	-3,	1,	11,	-3,-9},
				{8,	-3,	3,	9,	-3,-7},
				{6,	-2,	2,	7,	-2,-8},
				{4,	-1,	3,	5,	-2,-7},
				{2,-1,3,3,-1,-6},
			},	
			{//1 攻击
				{12,-1,4,	13,-1,-6},
				{14,-3,3,	15,-3,-7},
				{16,	-2,	4,	17,	-2,-6},
				{18,	0,	9	,19	,0,-1},
				{20,	0,	16	,21	,0,6,	22	,-50	,-75},
				{23,	1,	10	,24	,1,0,	25	,-51	,-82},
				{20,	0,	16	,21	,0,6,	26	,-51	,-75},
				{23,	1,	10	,24	,1,0,	27	,-50	,-80},
				{20,	0,	16	,21	,0,6,	28	,-51	,-74},
				{23,	1,	10	,24	,1,0,	29	,-50	,-81},
			},	
			{	//2 阶段待机
				{68,	-2,5,	69,	-1,-6,},
				{70,	-1,4,	71,	-1,-6},
				{72,	-2,4,	73,	-1,-6},	
				{74,	-2,5,	75,	-1,-6},	
				{76,	-2,5,	77,	-1,-6},
				{74,	-2,5,	75,	-1,-6},
				{72,	-2,4,	73,	-1,-6},
				{70,	-1,4,	71,	-1,-6},		
			},	
			{
					//3 死亡
					{69,	-1,-6},
					{78,	10,	-5,	79,	-1,-7,	80,	15,	7,},
					{81,	10,	6,	82,	4,	3,	83,	14	,6},
					{84,	12,	0,	85,	3,	7,	86,	12,	0,},
					{87,	15,	0,	85,	3,	7,	88,	15,	0,},
					{87,	15,	0,	85,	3,	7,	89,	15,	0,},
					{87,	15,	0,	85,	3,	7,	90,	15,	0,},
			},	
			{//4 攻击2
				{30,-1,4	,13	,-1,-6},{31,-3,3	,15	,-3,-7	},
				{32,-2,4	,17	,-2,-6},{33,0,9	,19	,0,-1	},
				{34,	0,	14	,35	,0,4	,36	,-46,	-77},
				{37,-3,10	,38	,-60,	-81	,39	,-3,	0},
				{40,-2,14	,41	,-2,4,	42	,-62,	-77},
				{43,-9,9	,44	,-9,-1	,45	,-72,	-81},
				{46,-8,14	,47	,-8,4	,48	,-80,	-76},
				{43,-9,9	,44	,-9,-1	,49	,-71,	-80},
				{50,-2,4	,17	,-2,-6},{51,-3,3	,15	,-3,-7},	
			},	
			{//5 攻击3
				{52,-1,4	,53	,-1,-6},
				{54,	-2,	5	,55	,-1,-6},
				{56,	-2,	6	,57	,-1,-6},
				{58,	-1,	2	,59	,-1,-6},
				{58,	-1,	2	,60	,-1,-6},
				{58,	-1,	2	,59	,-1,-6,	61,	21,	-11,},
				{58,	-1,	2	,60	,-1,-6,62,	23,	-30	,},				
				{58,	-1,	2	,59	,-1,-6,63,	19,	-30	,},				
				{58,	-1,	2	,60	,-1,-6,64,	18,	-34	,},		
				{58,	-1,	2	,59	,-1,-6,65,	17,	-35	,},		
				{58,	-1,	2	,60	,-1,-6,66,	17,	-40	,},		
				{58,	-1,	2	,59	,-1,-6,67,	21,-23	,},		
			},
			
			
	};// end of FRAME_LIST


// =========================== 字段 ============================
	byte phase=PHASE_00;
	/**
	 * Phase is separate from state: it only changes in setHp and in the phase-1 timer in run, and
	 * it decides what the move and stop states do.
	 */
	protected static final byte PHASE_00=0;
	protected static final byte PHASE_01=1;
	protected static final byte PHASE_02=2;
	protected static final byte PHASE_03=3;
	/**
	 * These two values double as FRAME_LIST row indexes 4 and 5, so they must match the table
	 * order.
	 */
	protected static final byte STATE_ATTACK_02=4;
	protected static final byte STATE_ATTACK_03=5;
	/**
	 * Has no FRAME_LIST row; draw shows it with the STATE_MOVE animation.
	 */
	protected static final byte STATE_MOVE_02=6;// 向中央移动
	
	/**
	 * One-shot guard so attack3 fires only once per attack; endState clears it.
	 */
	boolean isHit=false;
	/** 上次召唤敌人时间 */
	int addEnemyTime=-1;
	/**
	 * Starts at 0, so the first attack waits one full ENEMY_ATTACK_CD from the start of run time.
	 */
	int lastAttackTime;
	
	/**
	 * -1 until the boss reaches the map centre in phase 1. After that it is the start time of the
	 * current phase timer (8 s in phase 1, 20–21 s in phase 2, 15 s in phase 3).
	 */
	int phaseTime=-1;
	
	/**
	 * Companions still alive that were spawned in phase 1 and 2. They are also added to Playing,
	 * and run polls them for death.
	 */
	Vector<MyEnemy> shieldEnemys=new Vector<MyEnemy>();
		
	/**
	 * Per-frame durations for attack 2 and attack 3. With the 10-frame attack row they are 250 ms
	 * and 150 ms, so attack 3's 12 frames last 1800 ms.
	 */
	float attackFrameTime2;
	float attackFrameTime3;
// =========================== 函数 ============================
	/**
	 * 构造
	 * @param x
	 * @param y
	 * @param target
	 */
	public Enemy_10(float x,float y, DxObj target){
		// AI_03 is built with the given target and 0.
		super(x,y,enemyType,
			new AI_03(target, 0));
		speed=ENEMY_SPEED[enemyType];
		attackFrameCount=FRAME_LIST[STATE_ATTACK].length;
		deathFrameCount=FRAME_LIST[STATE_DEATH].length;
		// 2500 ms spread over the attack row: with 10 frames, each frame is shown 250 ms.
		attackFrameTime=2500.0f/attackFrameCount;
		attackFrameTime2=2500.0f/attackFrameCount;
		attackFrameTime3=1500.0f/attackFrameCount;
		pushLv=4;
	}
	
	@Override
	public void run(Playing p, float moveX, float moveY) {
		// The base update runs first. The early return then skips all boss logic while freezeTime
		// is non-negative, unless the boss is dead.
		super.run(p, moveX, moveY);
		if(!(freezeTime<0||isDied())){//判定冰冻停止
			return;
		}
		
		// STATE_MOVE_02, STATE_ATTACK_02 and STATE_ATTACK_03 are handled here alongside the base
		// states.
		switch (getState()) {
			case STATE_MOVE:
				if(phase==PHASE_01){
					setState(STATE_MOVE_02);
				}else if(phase==PHASE_03){
					setState(STATE_STOP);
				}else{
					// x+moveX is the draw position, so the boss only opens fire while its
					// position, tested against a rectangle built from r and the screen size, is on
					// screen and the cooldown has passed.
					if (DxMath.isHit_P2R(this.x + moveX, this.y + moveY, r,r, Constant.getScrW()-r, Constant.getScrH()-r)
							&& getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]) {
						setState(DxMath.getRandomBoolean()?STATE_ATTACK_02:STATE_ATTACK);
						lastAttackTime = getRunTime();
					}
				}
				break;
					case STATE_STOP:
						switch (phase) {
						case PHASE_01:
							// The 8 s count starts when the boss reaches the centre; it then
							// enters phase 2 and spawns two companions at its own position.
							if(getRunTime()>=8000+phaseTime){
									
									phase=PHASE_02;
									phaseTime=getRunTime();	
									MyEnemy tempE=new Enemy_08(this.x,this.y,p.getHero(),0.2f);
									shieldEnemys.add(tempE);
									p.addEnemy(tempE);
									
									tempE=new Enemy_08(this.x,this.y,p.getHero(),0.2f);
									shieldEnemys.add(tempE);
									p.addEnemy(tempE);
									
									DxAudio.setSE(DxAudio.SE_G11BOSSSHIELD);
							}
	
							// Phase 1 keeps firing attack 2 in a random direction on every
							// cooldown while waiting for phase 2.
							if (getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]) {
								setAngle(DxMath.getRandomFloat(0,359.9f));
								setState(STATE_ATTACK_02);
								lastAttackTime = getRunTime();
							}
							break;
						case PHASE_02:
							// Attacks resume 21 s after phaseTime. That is 1 s after the 20 s
							// companion respawn check below, which resets phaseTime once two
							// companions exist again.
							if (getRunTime() >= 21000+phaseTime) {
								if (getRunTime() > lastAttackTime + ENEMY_ATTACK_CD[enemyType]) {
									setAngle(DxMath.getRandomFloat(0,359.9f));
									setState(STATE_ATTACK_02);
									lastAttackTime = getRunTime();
							}
								
							}
							break;
						case PHASE_03:
							// Aims at the hero before the cooldown check, so attack 2 goes toward
							// the hero.
							setAngle(p.getHero().getX(), p.getHero().getY());
							if(getRunTime()>lastAttackTime+ENEMY_ATTACK_CD[enemyType]){
								setState(STATE_ATTACK_02);
								lastAttackTime = getRunTime();
							}else if(getRunTime()>phaseTime+ 15000){
								setState(STATE_ATTACK_03);
								phaseTime=getRunTime();
								lastAttackTime = getRunTime();
							}
							break;
						default:
							break;
						}
					
					break;
					case STATE_ATTACK_03:
						attack3(p,moveX,moveY);
						// Leaves attack 3 after the whole 12-frame row: 12 × 150 ms = 1800 ms with
						// the default table.
						if (getStateTime() >=  FRAME_LIST[getState()].length* attackFrameTime3) {
								setState(STATE_STOP);
							
						}
						break;	
					case STATE_ATTACK_02:
						attack2(p,moveX,moveY);
						// 12 frames × 250 ms = 3000 ms. Phase 0, or a phase begun during the attack
						// before the boss reached the centre (phaseTime still -1), returns to plain
						// idle; later phases return to phase idle 2.
						if (getStateTime() >=  FRAME_LIST[getState()].length* attackFrameTime2) {
							if(phase==PHASE_00||phaseTime<0){
								setState(STATE_MOVE);
							}else{
								setState(STATE_STOP);
							}
							
						}
						break;
					case STATE_MOVE_02:
						// Heads straight for the map centre each tick at the boosted phase-1
						// speed.
						setAngle(StageData.MAP_W/2, StageData.MAP_H/2);
						move(getSpeed());
						
						// Arriving within r of the centre opens an attack and starts the phase-1
						// timer, which also makes phaseTime non-negative for the attack-2 exit
						// below.
						if(DxMath.isHit_P2C(StageData.MAP_W/2, StageData.MAP_H/2, this.x, this.y, r)){
							setAngle(DxMath.getRandomFloat(0, 359.9f));
							setState(STATE_ATTACK_02);
							phaseTime=getRunTime();
						}
						break;
			default:
				break;
		}
		// Phase 1 and 2 add one Enemy_02 every second; because addEnemyTime starts at -1, the
		// first spawn comes at run time 999.
		if(phase==PHASE_01||phase==PHASE_02){
			if(getRunTime()>=1000+addEnemyTime){
				addEnemy(p);
				addEnemyTime=getRunTime();
			}
		}
		
		// 护盾敌人被消灭时扣血
		for(int i=shieldEnemys.size()-1;i>=0;i--){
			// Iterates backwards so removeElementAt does not shift entries still to be checked.
			// Each death passes -5 % of max HP to setHp, which can also trigger a phase change.
			if(shieldEnemys.elementAt(i).isDied()){
				shieldEnemys.removeElementAt(i);
				setHp(-getMaxhp()*0.05f);
			}
		}
		
		// Adds at most one companion per tick until two exist again. phaseTime resets only once
		// the count reaches two, which also delays the attack window above.
		if(phase==PHASE_02&&shieldEnemys.size()<2&&getRunTime()>=20000+phaseTime){
			MyEnemy tempE;
			tempE=new Enemy_08(this.x,this.y,p.getHero(),0.2f);
			shieldEnemys.add(tempE);
			DxAudio.setSE(DxAudio.SE_G11BOSSSHIELD);
			p.addEnemy(tempE);
			if(shieldEnemys.size()>=2){
				phaseTime=getRunTime();
			}
		
		}
	}
	
	/**
	 * Spawns one Enemy_02 just outside the map.
	 */
	void addEnemy(Playing p){
		int ex=100,
			ey=100;
		// Chooses a left/right edge or a top/bottom edge, then a random spot along it 100 px
		// outside the map. Example: top/bottom with the second coin false gives ey = MAP_H + 100.
		boolean onSideEdge=DxMath.getRandomBoolean();
		if(!onSideEdge){
			ex=DxMath.getRandomInt(StageData.MAP_W);
			ey=DxMath.getRandomBoolean()?0-ey:StageData.MAP_H+ey;
		}else{
			ey=DxMath.getRandomInt(StageData.MAP_H);
			ex=DxMath.getRandomBoolean()?0-ex:StageData.MAP_W+ex;
		}
		
		p.addEnemy(new Enemy_02(ex,ey,new AI_03(p.getHero(), 0)));
	
	}
	/**
	 * When the current frame number (state time / attackFrameTime) equals any entry of
	 * ENEMY_ATTACK_FRAME, fires one bullet with ±2° spread.
	 */
	@Override
	protected void attack(Playing p,float moveX, float moveY) {
		// 在攻击帧生成子弹
		for (int i=0;i<ENEMY_ATTACK_FRAME[enemyType].length;i++) {
			if(((int)(getStateTime()/attackFrameTime))==ENEMY_ATTACK_FRAME[enemyType][i]){
				// Local offset (-52, -47) rotated by angle gives the muzzle position in map
				// coordinates.
				p.addEnemyBullet(new EnemyBullet_03(
						this.x-DxMath.cos(angle)*52+DxMath.sin(angle)*47,
						this.y-DxMath.sin(angle)*52-DxMath.cos(angle)*47,
						angle+DxMath.getRandomFloat(-2, 2), ENEMY_ATK[enemyType]));
				
				// Stops at the first matching entry, so one call adds at most one bullet.
				break;
			}
		}
		
	}
	
	
	
	/**
	 * Like attack, but the position i of the matched entry in ENEMY_ATTACK_FRAME chooses a muzzle
	 * and angle. Entry 0 uses (-48,-46) at +5°, entry 1 (-60,-45) at -7.5°, entry 2 (-71,-45) at
	 * -16°, each with ±2° spread; later entries fire nothing.
	 */
	protected void attack2(Playing p,float moveX, float moveY) {
		// 在攻击帧按序号生成子弹
		for (int i=0;i<ENEMY_ATTACK_FRAME[enemyType].length;i++) {
			// Timed with attackFrameTime, not attackFrameTime2; the constructor gives both the
			// same value.
			if(((int)(getStateTime()/attackFrameTime))==ENEMY_ATTACK_FRAME[enemyType][i]){
				switch (i) {
				case 0:
					p.addEnemyBullet(new EnemyBullet_03(
							x-DxMath.cos(angle)*48+DxMath.sin(angle)*46,
							this.y-DxMath.sin(angle)*48-DxMath.cos(angle)*46,
							angle+5+DxMath.getRandomFloat(-2, 2), ENEMY_ATK[enemyType]));
					break;
				case 1:
					p.addEnemyBullet(new EnemyBullet_03(
							x-DxMath.cos(angle)*60+DxMath.sin(angle)*45,
							this.y-DxMath.sin(angle)*60-DxMath.cos(angle)*45,
							angle-7.5f+DxMath.getRandomFloat(-2, 2), ENEMY_ATK[enemyType]));
					break;
				case 2:
					p.addEnemyBullet(new EnemyBullet_03(
							x-DxMath.cos(angle)*71+DxMath.sin(angle)*45,
							this.y-DxMath.sin(angle)*71-DxMath.cos(angle)*45,
							angle-16+DxMath.getRandomFloat(-2, 2), ENEMY_ATK[enemyType]));
					break;
				default:
					break;
				}
				break;
			}
		}
		
	}
	
	/**
	 * Fires once, on frame 5 (750–899 ms into the state with 150 ms frames), and picks one of two
	 * barrages by coin flip.
	 */
	protected void attack3(Playing p,float moveX, float moveY) {
		// 第5帧时触发一次
		if(!isHit
			&&((int)(getStateTime()/attackFrameTime3))==5){
			// Adds 8 EnemyBullet_04 at random points in the map area now on screen, each with a
			// fresh Enemy_04 at a random map position.
			if(DxMath.getRandomBoolean()){
			for (byte i=0;i<8;i++) {
				// The range is the map area currently on screen, since moveX and moveY are the draw
				// offsets. Each bullet is registered both as an enemy bullet and as a hero bullet.
				MyBullet tempB=new EnemyBullet_04(DxMath.getRandomFloat(-moveX, -moveX+Constant.getScrW()),
						DxMath.getRandomFloat(-moveY, -moveY+Constant.getScrH()),
						70
						);
					p.addEnemyBullet(tempB);
					p.addHeroBullet(tempB);
					
				p.addEnemy(
						new Enemy_04(
						DxMath.getRandomFloat(0,StageData.MAP_W),
						DxMath.getRandomFloat(0,StageData.MAP_H),
						new AI_03(p.getHero(), 0)));
				}
			DxAudio.setSE(DxAudio.SE_G16BOSSLAUGH2);
		}else{
			// The other branch adds 10 EnemyBullet_05 scattered over the whole map.
			for (byte i=0;i<10;i++) {
				p.addEnemyBullet(new EnemyBullet_05(
						DxMath.getRandomFloat(0, StageData.MAP_W),
						DxMath.getRandomFloat(0, StageData.MAP_H),
						120)
						);
			}
			DxAudio.setSE(DxAudio.SE_G17BOSSLAUNCH);
		}
			// Set after either branch so later ticks in the same frame fire nothing.
			isHit=true;
		}
		
	}
	
	// 绘制
	Paint paint=new Paint();
	/**
	 * Reused every draw: rotate by angle first, then translate to the screen position.
	 */
	Matrix matrix = new Matrix();
	@Override
	public void draw(Canvas c, float moveX, float moveY) {
	    if(!isRecycled()){
	        matrix.setRotate(angle);
	        matrix.postTranslate(this.x + moveX, this.y + moveY);
	        int drawState=getState();
	    	// STATE_MOVE_02 has no animation row, so it is drawn as STATE_MOVE.
	    	switch (drawState) {
			case STATE_MOVE_02:
				drawState=STATE_MOVE;
				break;

			default:
				break;
			}
	    	
	        // Frame = (state time / per-state frame duration) mod row length. Example: 500 ms into
	        // attack 2 at 250 ms per frame shows frame 2.
	        DxImg.drawCoolEditImg(
	        		c,
	        		IMAGE_LIST,
	        		SLICE_LIST,
	                FRAME_LIST[drawState][(int) (getStateTime() / 
	                					(drawState==STATE_ATTACK?
	                					attackFrameTime:
	                					(drawState==STATE_ATTACK_02?
	                					attackFrameTime2:(drawState==STATE_ATTACK_03?
			                					attackFrameTime3:frameTime))
	                					)%FRAME_LIST[drawState].length)], paint, matrix);
	        // Overlay drawn above the body while isNoDamage is set, cycling its 5 frames every 90
	        // ms (450 ms per loop).
	        if(isNoDamage) {
				DxImg.drawCoolEditImg(
					c,
					IMAGE_LIST_NO_DAMAGE, SLICE_LIST_NO_DAMAGE,
					FRAME_LIST_NO_DAMAGE[(getRunTime()/90) % FRAME_LIST_NO_DAMAGE.length], this.x + moveX, this.y + moveY);
			}
	        drawFreeze(c, moveX, moveY);
	    }
	}
	
	// (敌人收到攻击)
	@Override
	public void setHp(float minus) {
		// Thresholds are checked after the base class updates hp. Example, maxhp 1000: one hit
		// from 900 to 300 sets phase 1 and then, in the same call, phase 3 unless isUnMode.
		super.setHp(minus);
		
		if(phase==PHASE_00&&hp<maxhp*0.8f){
			phase=PHASE_01;
			// Phase 1 triples the type speed so the move to the centre is quicker.
			speed=ENEMY_SPEED[enemyType]*3;
			isNoDamage = true;
		}
		if((phase==PHASE_01||phase==PHASE_02)&&hp<maxhp*0.4f&&!isUnMode){
			phase=PHASE_03;
			isNoDamage = false;
		}
		
	}
	/**
	 * Empty override, so this class runs no hero hit check of its own.
	 */
	@Override
	public void checkHit_h(MyHero hero) {
		
	}
	
	/**
	 * Clears the attack-3 guard when any of the three attack states ends.
	 */
	@Override
	protected void endState(byte state) {
		super.endState(state);
		switch (state) {
		case STATE_ATTACK:
		case STATE_ATTACK_02:
		case STATE_ATTACK_03:
			isHit=false;
			break;
		default:
			break;
		}
	}

	/**
	 * Shrinks max HP to 60 % and refills it. isUnMode also blocks the phase-3 change in setHp.
	 */
	@Override
	public void setUnMode() {
		super.setUnMode();
		this.maxhp *= 0.6f;
		this.hp = this.maxhp;
	}

	/**
	 * A single image, referenced as index 0 by every SLICE_LIST_NO_DAMAGE row.
	 */
	short[] IMAGE_LIST_NO_DAMAGE = new short[]{
			0x72,
	};

	short[][] SLICE_LIST_NO_DAMAGE = new short[][]{
			{0, 497, 0, 136, 150,},
			{0, 318, 2, 153,150},
			{0, 173, 4, 153, 150,},
			{0, 72, 4, 107, 150,},
			{0, -3, 31, 72, 102,},
	};

	/**
	 * Five frames, each a single triple of slice index and x/y offset from the boss's screen
	 * position.
	 */
	short[][] FRAME_LIST_NO_DAMAGE = new short[][]{
			{0,	10,	-4,},
			{1,	10,	-6,},
			{2,	-10	,-2,},
			{3,	-23,5,},
			{4,	-35,17,},
	};
	
}
