/*
 * Drives a shielded melee enemy that swings at the hero until its health first falls below 60
 * percent. After that it enters a cycle: a shielded wind-up, an aimed charge, a locked-on dash at
 * triple speed and a stunned pause. run advances the added timed states, checkHit_h starts and
 * resolves melee swings and dash impacts, and setHp triggers the switch. initState and endState
 * toggle the shield, play sounds, clear the per-swing hit flag and release the lock-on marker.
 * draw picks sprite frames from the static tables and adds stun and shield overlays.
 */
package myObj.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.base.DxObj;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import pelleNex.TargetEffect_01;

import myObj.MyEnemy;
import myObj.MyHero;
import myObj.ai.AI_03;

import lorsaRen.Playing;

public class Enemy_08 extends MyEnemy{
	/**
	 * The four added states continue the numbering after the base states, and FRAME_LIST row 5
	 * holds the dash animation while row 4 is empty.
	 */
	protected static final byte STATE_CHARGE = 4;
	protected static final byte STATE_ATTACK_02 = 5; //冲锋
	protected static final byte STATE_BERSERKER = 6;
	protected static final byte STATE_COMA = 7;

	/**
	 * 怪物种类
	 */
	final static byte enemyType = TYPE_SHIELD;
	
	/**
	 * 整幅图片编号表
	 */
	final static short[] IMAGE_LIST = {
		 168+30, 178+30, 179+30, 100+30, 100+30, 101+30, 102+30, 180+30, 181+30, 172+30, 169+30, 170+30, 171+30, 174+30, 176+30, 177+30
	};
	/**
	 * 切片编号表
	 */
	final static short[][] SLICE_LIST = {
		/** 0 */{	10,	1,	1,	95,	134	},
		/** 1 */{	0,	0,	0,	89,	128	},
		/** 2 */{	10,	98,	2,	98,	130	},
		/** 3 */{	0,	96,	0,	93,	128	},
		/** 4 */{	10,	200,	1,	102,	134	},
		/** 5 */{	0,	198,	0,	97,	128	},
		/** 6 */{	10,	4,	136,	99,	131	},
		/** 7 */{	0,	2,	133,	94,	128	},
		/** 8 */{	10,	105,	137,	98,	133	},
		/** 9 */{	0,	103,	136,	92,	128	},
		/** 10 */{	10,	208,	138,	94,	130	},
		/** 11 */{	0,	207,	136,	88,	127	},
		/** 12 */{	11,	4,	2,	93,	130	},
		/** 13 */{	1,	7,	1,	89,	127	},
		/** 14 */{	14,	532,	58,	204,	111	},
		/** 15 */{	11,	98,	1,	102,	126	},
		/** 16 */{	1,	100,	0,	97,	121	},
		/** 17 */{	11,	201,	0,	120,	112	},
		/** 18 */{	1,	205,	1,	113,	106	},
		/** 19 */{	11,	326,	12,	133,	90	},
		/** 20 */{	1,	329,	12,	128,	84	},
		/** 21 */{	11,	4,	133,	136,	111	},
		/** 22 */{	1,	5,	131,	136,	106	},
		/** 23 */{	11,	144,	130,	103,	152	},
		/** 24 */{	1,	147,	129,	100,	148	},
		/** 25 */{	14,	2,	24,	189,	191	},
		/** 26 */{	14,	190,	35,	150,	143	},
		/** 27 */{	11,	361,	114,	98,	153	},
		/** 28 */{	1,	363,	111,	95,	150	},
		/** 29 */{	14,	348,	62,	183,	83	},
		/** 30 */{	15,	3,	-1,	113,	208	},
		/** 31 */{	12,	1,	3,	92,	128	},
		/** 32 */{	2,	1,	0,	87,	126	},
		/** 33 */{	15,	137,	-5,	111,	204	},
		/** 34 */{	12,	98,	2,	96,	122	},
		/** 35 */{	2,	97,	0,	91,	120	},
		/** 36 */{	15,	277,	-5,	116,	208	},
		/** 37 */{	12,	194,	3,	96,	132	},
		/** 38 */{	2,	194,	0,	90,	129	},
		/** 39 */{	15,	428,	0,	115,	207	},
		/** 40 */{	12,	290,	1,	97,	128	},
		/** 41 */{	2,	290,	0,	92,	122	},
		/** 42 */{	15,	561,	6,	117,	193	},
		/** 43 */{	15,	698,	2,	107,	202	},
		/** 44 */{	15,	845,	5,	109,	201	},
		/** 45 */{	15,	992,	2,	109,	206	},
		/** 46 */{	9,	1,	4,	94,	129	},
		/** 47 */{	7,	1,	0,	87,	126	},
		/** 48 */{	9,	98,	2,	98,	131	},
		/** 49 */{	7,	98,	0,	91,	126	},
		/** 50 */{	9,	201,	2,	101,	130	},
		/** 51 */{	7,	200,	0,	95,	126	},
		/** 52 */{	9,	3,	136,	100,	131	},
		/** 53 */{	7,	2,	134,	94,	126	},
		/** 54 */{	9,	105,	135,	101,	134	},
		/** 55 */{	7,	105,	134,	94,	126	},
		/** 56 */{	9,	211,	137,	99,	130	},
		/** 57 */{	7,	211,	134,	93,	127	},
		/** 58 */{	3,	-1,	64,	66,	79	},
		/** 59 */{	8,	1,	1,	88,	128	},
		/** 60 */{	3,	65,	53,	83,	101	},
		/** 61 */{	8,	96,	1,	93,	128	},
		/** 62 */{	3,	148,	48,	100,	120	},
		/** 63 */{	8,	196,	1,	90,	131	},
		/** 64 */{	6,	0,	39,	183,	155	},
		/** 65 */{	3,	248,	29,	130,	157	},
		/** 66 */{	8,	292,	1,	100,	140	},
		/** 67 */{	6,	183,	21,	217,	190	},
		/** 68 */{	3,	378,	14,	162,	194	},
		/** 69 */{	6,	402,	2,	231,	201	},
		/** 70 */{	6,	-1,	213,	229,	201	},
		/** 71 */{	6,	232,	213,	213,	204	},
		/** 72 */{	6,	445,	213,	176,	178	}
	};
	/**
	 * 动作帧表
	 */
	final static short[][][] FRAME_LIST = {
		{
			{	0,	-11,	-2,	1,	-11,	-12	},	
			{	2,	-12,	-3,	3,	-13,	-13	},	
			{	4,	-14,	-2,	5,	-15,	-13	},	
			{	6,	-14,	-2,	7,	-14,	-12	},	
			{	8,	-13,	-2,	9,	-14,	-12	},	
			{	10,	-12,	-2,	11,	-12,	-12	},	
			{	8,	-13,	-2,	9,	-14,	-12	},	
			{	6,	-14,	-2,	7,	-14,	-12	},	
			{	4,	-15,	-3,	5,	-15,	-13	},	
			{	2,	-13,	-3,	3,	-13,	-13	},	
		},
		{
			{	12,	-10,	-3,	13,	-10,	-13	,	14,	-1,	-61	},
			{	15,	-7,	-10,	16,	-7,	-20	},
			{	17,	3,	-9,	18,	3,	-19	},
			{	19,	10,	2,	20,	10,	-8	},
			{	21,	15,	8,	22,	15,	-2	},
			{	23,	-10,	-4,	24,	-10,	-14	,	25,	3,	-49	},
			{	23,	-10,	-4,	24,	-10,	-14	,	26,	-1,	-65	},
			{	27,	-14,	-6,	28,	-14,	-16	,	29,	-3,	-59	},
		},
		{
			{	46,	-10,	-4,	47,	-10,	-14	},	
			{	48,	-12,	-5,	49,	-12,	-15	},	
			{	50,	-14,	-5,	51,	-14,	-15	},	
			{	52,	-13,	-5,	53,	-13,	-15	},	
			{	54,	-12,	-6,	55,	-12,	-16	},	
			{	56,	-11,	-7,	57,	-11,	-17	},	
			{	54,	-12,	-6,	55,	-12,	-16	},	
			{	52,	-13,	-5,	53,	-13,	-15	},	
			{	50,	-14,	-5,	51,	-14,	-15	},	
			{	48,	-12,	-5,	49,	-12,	-15	},	
		},
		{
			{	58,	5,	-3,	59,	-10,	-13	},
			{	60,	5,	-5,	61,	-13,	-14	},
			{	62,	6,	1,	63,	-13,	-8	,	64,	5,	5	},
			{	65,	8,	-4,	66,	-17,	-9	,	67,	9,	-2	},
			{	68,	5,	-7,	66,	-17,	-10	,	69,	8,	-3	},
			{	68,	5,	-7,	66,	-17,	-10	,	70,	6,	-5	},
			{	68,	5,	-7,	66,	-17,	-10	,	71,	5,	-4	},
			{	68,	5,	-7,	66,	-17,	-10	,	72,	5,	-4	},
		},
		{
		},
		{
			{	30,	-11,	69,	31,	-11,	-3	,	32,	-11,	-13	},
			{	33,	-14,	69,	34,	-14,	-1	,	35,	-14,	-11	},
			{	36,	-12,	71,	37,	-11,	-5	,	38,	-11,	-15	},
			{	39,	-13,	72,	40,	-14,	-4	,	41,	-14,	-14	},
			{	42,	-10,	71,	31,	-11,	-3	,	32,	-11,	-13	},
			{	43,	-10,	76,	34,	-14,	-1	,	35,	-14,	-11	},
			{	44,	-9,	77,	37,	-11,	-5	,	38,	-11,	-15	},
			{	45,	-11,	76,	40,	-14,	-4	,	41,	-14,	-14	},
		}
	};
	/**
	 * 攻击权
	 */
	boolean isHit = false;
	/**
	 * Set only in setHp and never cleared in this class, so the berserker switch can happen at
	 * most once.
	 */
	boolean isBerserker = false;
	
	/**
	 * Lock-on marker created 2000 ms into STATE_CHARGE; the dash steers toward it, and it is
	 * recycled when the dash ends or when this enemy dies.
	 */
	TargetEffect_01 target;
	/**
	 * Run time when the last melee swing started, compared against ENEMY_ATTACK_CD.
	 */
	int lastAttackTime;
	/**
	 * Run time when the dash sound last played.
	 */
	int addMoveSETime = 0;
	
	/**
	 * Reused by every draw call; matrix is reset with setRotate or setTranslate before each use,
	 * so earlier transforms never leak in.
	 */
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	
	/**
	 * attackFrameTime spreads the configured attack duration evenly over the attack animation,
	 * e.g. 800 ms over 8 frames gives 100 ms per frame; checkHit_h uses the same value to find the
	 * current swing frame.
	 */
	public Enemy_08(float x,float y,DxObj hero){
		super(x, y, enemyType,new AI_03(hero,0));
		
		this.speed = ENEMY_SPEED[enemyType];
		this.attackFrameCount = FRAME_LIST[STATE_ATTACK].length;
		this.deathFrameCount = FRAME_LIST[STATE_DEATH].length;
		this.attackFrameTime = (float)ENEMY_ATTACK_DURATION[enemyType]/attackFrameCount;
		this.pushLv = 2;
	}
	/**
	 * Scales max health and refills hp to it, e.g. 200 at ratio 1.5 becomes 300 with full health.
	 */
	public Enemy_08(float x,float y,DxObj hero,float addHpRatio){
		this(x, y, hero);
		this.maxhp = this.maxhp*addHpRatio;
		this.hp = this.maxhp;
	}
	/**
	 * 盾牌
	 */
	/** 整幅图片编号 */
	short[] IMAGE_LIST_SHIELD = {
		96+20
	};
	/** 切片编号表 */
	short[][] SLICE_LIST_SHIELD = {
		/** 0 */		{	0,	-1,	18,	27,	28	},
		/** 1 */		{	0,	25,	8,	42,	43	},
		/** 2 */		{	0,	66,	1,	57,	61	},
		/** 3 */		{	0,	122,	-3,	73,	78	},
		/** 4 */		{	0,	196,	0,	73,	78	},
		/** 5 */		{	0,	266,	1,	73,	78	},
		/** 6 */		{	0,	341,	12,	52,	59	},
		/** 7 */		{	0,	393,	17,	43,	48	}
	};
	/**
	 * Shield overlay frames, one slice each; draw steps through all eight at 90 ms per frame, so a
	 * loop takes 720 ms.
	 */
	short[][] FRAME_LIST_SHIELD = {
		{	0,	0,	0	},
		{	1,	0,	-2	},
		{	2,	0,	-1	},
		{	3,	0,	-2	},
		{	4,	1,	-2	},
		{	5,	-2,	-1	},
		{	6,	0,	-1	},
		{	7,	-1,	-1	}
	};
	
	/**
	 * After the base update, handles only the added states.
	 */
	@Override
	public void run(Playing game,float dX,float dY){
		super.run(game, dX, dY);
		
		if (isDied() || freezeTime < 0) {
			switch(getState()){
			case STATE_ATTACK_02:
				if(target!=null){
					// Arrival test: once the enemy is within one tick's dash step, three times
					// speed divided by FPS, of the marker (given radius 5), the dash ends in the
					// stun instead of moving again.
					if(DxMath.isHit_C2C(x, y, speed*3/Constant.getFPS(), target.getX(), target.getY(), 5)){
						setState(STATE_COMA);
					}else{
						setAngle(target.getX(),target.getY());
						move(speed*3);
					}
				}else{
					// A dash with no marker has nothing to steer toward, so it goes straight to
					// the stun.
					setState(STATE_COMA);
				}
				//攻击超过一定时间，则攻击打空；被攻击或死亡不应该能矫正；
				if(getStateTime()>7000){
					setState(STATE_COMA);
				}
				//移动音效
				// Replays the dash sound at most once every 120 ms.
				if(getRunTime()>addMoveSETime+120){
					addMoveSETime = getRunTime();
					DxAudio.setSE(DxAudio.SE_G8BOSSSTRIKE);				
				}
				break;
			// Aims at the hero for the first 2000 ms, locks the marker at 2000 ms, then keeps that
			// aim until the dash starts at 3000 ms.
			case STATE_CHARGE:{
				if(getStateTime()>=3000){
					setState(STATE_ATTACK_02);
					// Leaving the switch here keeps the lock-on step below from running in the
					// tick that starts the dash.
					break;
				}
				//2秒矫正角度；
				if(getStateTime()<2000){
					setAngle(game.getHero().getX(),game.getHero().getY());
				}
				
				// The window is one sleep interval wide, e.g. 2000 to 2032 ms with a 33 ms sleep
				// time, so with state time advancing by that interval per tick only one tick
				// creates the marker.
				if(getStateTime()>=2000 && getStateTime()<2000+Constant.getSleepTime()){
					//锁定目标；
					target = new TargetEffect_01(this,game.getHero());
					game.addTargetEffect_01(target);
					//矫正目标；
					setAngle(target.getX(),target.getY());
					//音效
					DxAudio.setSE(DxAudio.SE_G7ZOMBIERUSHWARNING);
				}
			}
				break;
			case STATE_BERSERKER:{
				// The enemy shields from 500 ms, tracks the hero until 2000 ms (chargeStartTime*2/3),
				// and starts charging at 3000 ms.
				float chargeStartTime = 3000;
				float shieldStartTime = 500;
				if(getStateTime()>=chargeStartTime){
					setState(STATE_CHARGE);
				}
				if(getStateTime()>=shieldStartTime){
					isShield = true;
				}
				//2秒内矫正角度
				if(getStateTime()<chargeStartTime*2/3){
					setAngle(game.getHero().getX(),game.getHero().getY());
				}
			}
				break;
			// The stun lasts 5000 ms with the shield down, then the cycle restarts at STATE_CHARGE
			// rather than STATE_BERSERKER.
			case STATE_COMA:
				if(getStateTime()>=5*1000){
					setState(STATE_CHARGE);
				}
				break;
			default:
			}
		}
	}
	
	/**
	 * Left empty; melee damage is dealt in checkHit_h.
	 */
	@Override
	protected void attack(Playing game, float dX, float dY) {
		
	}
	
	@Override
	public void draw(Canvas canvas,float dX,float dY){
		// The charge, berserker and stun states reuse the STOP animation. FRAME_LIST has no rows
		// for 6 and 7, and row 4 is empty, so the frame lookup below could not use them.
		if(!isRecycled()){
			byte drawState = getState();
			switch(drawState){
			case STATE_CHARGE:
				drawState = STATE_STOP;
				break;
			case STATE_BERSERKER:
				drawState = STATE_STOP;
				break;
			case STATE_COMA:{
				drawState = STATE_STOP;
				break;}
			default:
			}
			matrix.setRotate(angle);
			matrix.postTranslate(x+dX, y+dY);
			paint.setAlpha(255);
			// The frame index is state time divided by the frame time, wrapped by the row length;
			// STATE_ATTACK uses attackFrameTime so its animation spans the attack duration. E.g.
			// 1250 ms at 100 ms per frame over 10 frames gives frame 2.
			DxImg.drawCoolEditImg(canvas,IMAGE_LIST,SLICE_LIST
					,FRAME_LIST[drawState][(int) (getStateTime()/((drawState==STATE_ATTACK)?attackFrameTime:frameTime)
							%FRAME_LIST[drawState].length)]
							,paint,matrix);
					
			switch(getState()){
			case STATE_COMA:{				
				// Translating by minus half the image size first makes the stun ring spin about
				// its centre, at 180 degrees per second of run time, before it is moved onto the
				// enemy.
				matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_YUN_05)/2, -DxImg.getImgH(ImgList.IMG_YUN_05)/2);
				float m = getRunTime()/1000.0f*180;
				matrix.postRotate(m);
				matrix.postTranslate(x+dX, y+dY);
				DxImg.drawImg_matrix(canvas, ImgList.IMG_YUN_05, matrix);
				// Cycles through four consecutive image ids starting at IMG_YUN_01, changing every
				// 90 ms.
				m =ImgList.IMG_YUN_01+getRunTime()/90%4;
				DxImg.drawImg(canvas,(int)m, x+dX, y+dY);					
				break;}
			default:
			}
			if(isShield()){
				DxImg.drawCoolEditImg(canvas,IMAGE_LIST_SHIELD,SLICE_LIST_SHIELD
						,FRAME_LIST_SHIELD[getRunTime()/90%FRAME_LIST_SHIELD.length]
						,x+dX, y+dY);
			}
			drawFreeze(canvas, dX, dY);
		}
	}
	
	/**
	 * After the base change, the first time hp falls below 60 percent of maxhp the enemy enters
	 * STATE_BERSERKER; with maxhp 500 that happens once hp goes under 300. A death also recycles
	 * any live marker.
	 */
	@Override
	public void	setHp(float dhp){
		super.setHp(dhp);
		if(!isBerserker && hp<maxhp*0.6f){
			isBerserker = true;
			setState(STATE_BERSERKER);
		}
		if(isDied() && target!=null){
			target.recycle();
		}
	}
	
	/**
	 * Resolves contact with the hero according to the current state; a null hero does nothing.
	 */
	@Override
	public void	checkHit_h(MyHero hero){
		if(hero!=null){

			switch(getState()){
			case STATE_MOVE:
				// A swing starts only after the cooldown and when the hero is within the midpoint
				// of ENEMY_RANGE and ENEMY_ATTACK_RANGE. E.g. 60 and 100 give 100-(100-60)/2 = 80,
				// leaving a margin against the full range used for the hit test.
				if(getRunTime()>lastAttackTime+ENEMY_ATTACK_CD[enemyType] 
					&& DxMath.isHit_C2C(x, y,ENEMY_ATTACK_RANGE[enemyType]-(ENEMY_ATTACK_RANGE[enemyType]-ENEMY_RANGE[enemyType])/2 , hero.getX(), hero.getY(),hero.getRadius())){ 
					setState(STATE_ATTACK);
					lastAttackTime = getRunTime();
				}		
				break;
			case STATE_ATTACK:
				
				// isHit limits each swing to one hit until endState clears it. The facing test
				// then accepts a hero within 45 degrees either side of angle, since a wrapped
				// difference of 350 is the same as -10.
				if(!isHit && DxMath.isHit_C2C(x, y,ENEMY_ATTACK_RANGE[enemyType] , hero.getX(), hero.getY(),hero.getRadius())){
					//自身朝向必须和攻击目标方向一致；
					if(DxMath.getPositiveAngle(angle-DxMath.getAngle(this, hero))<45
						||DxMath.getPositiveAngle(angle-DxMath.getAngle(this, hero))>315){	
						// Damage lands only while the current frame index, state time divided by
						// attackFrameTime, equals one of the ENEMY_ATTACK_FRAME entries.
						for(int i = 0;i<ENEMY_ATTACK_FRAME[enemyType].length;i++){
							if( (int)(getStateTime()/attackFrameTime) == ENEMY_ATTACK_FRAME[enemyType][i]){
								isHit = true;
								hero.setHp(-ENEMY_ATK[enemyType]);
								break;
							}
						}
					}
				}
				break;
			case STATE_ATTACK_02:
				// Contact during the dash deals a fixed 80 damage and a knockback along the line
				// from this enemy to the hero. Switching to STATE_CHARGE ends the dash, so one
				// dash hits at most once.
				if(DxMath.isHit_C2C(x, y,ENEMY_ATTACK_RANGE[enemyType] , hero.getX(), hero.getY(),hero.getRadius())){
					//STATE_ATTACK_02击飞;
					hero.setHp(-80);
					hero.move(100*Constant.getFPS(), DxMath.getAngle(this, hero));
					
					//冲锋攻击取消；
					setState(STATE_CHARGE);
				}
				break;
			default:
			}
		}
	}
	/**
	 * The shield goes up for the charge and the dash and comes down only for the stun; the
	 * berserker state raises it from run instead. STATE_ATTACK plays a sound at a random offset
	 * from SE_G3ATTACK1.
	 */
	@Override
	protected void initState(byte state){
		super.initState(state);
		switch (state) {
		case STATE_ATTACK:
			DxAudio.setSE(DxMath.getRandomByte(2)+DxAudio.SE_G3ATTACK1);
			break;
		case STATE_COMA:
			isShield = false;
			break;
		case STATE_CHARGE:
			isShield = true;
			break;
		case STATE_ATTACK_02:
			isShield = true;
			DxAudio.setSE(DxAudio.SE_G6ZOMBIERUSH);				
			break;
		default:
		}
	}
	/**
	 * Clearing isHit re-arms the next swing. When STATE_ATTACK_02 ends, the marker is recycled and
	 * nulled, so the next charge creates a fresh one.
	 */
	@Override
	protected void endState(byte state){
		super.endState(state);
		switch (state) {
		case STATE_ATTACK:
			isHit =false;
			break;
		case STATE_ATTACK_02:
			if(target!=null){
				target.recycle();
				target = null;
			}
			break;
		}
	}
	
}
