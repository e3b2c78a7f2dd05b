/*
 * Player character: each run call counts down the status timers (invincibility, berserk, bleed,
 * speed boost, heal effect), moves the hero and keeps it inside a map twice the screen size, fires
 * bullets on the weapon's attack frames and, with auto-aim on, picks the nearest live enemy and
 * turns toward it. Fire rate is tied to the animation: frameTime comes from the weapon's cooldown
 * and drives both the shot timing in run and the image picked in draw, so halving it for berserk
 * doubles both. Damage arrives through setHp and setBleed, which honour invincibility, the
 * reduction multiplier and the hpLimit floor. They set isDeath so that the base run calls death on
 * the next tick.
 */
package myObj;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import myData.HeroData;
import myData.ItemData;
import myData.WeaponData;

import pelleNex.Replies;

import myGame.GameCanvas;

import myObj.bullet.HeroBullet_01;
import myObj.bullet.HeroBullet_02;
import myObj.bullet.HeroBullet_03;
import myObj.bullet.HeroBullet_04;
import myObj.bullet.HeroBullet_05;
import myObj.bullet.HeroBullet_06;

import lorsaRen.Playing;

public class MyHero extends MyObj implements HeroData,WeaponData {
	/** 使用的武器下标 */
	private byte weaponIndex = 0;
	/** 无敌时间*/
	private int noHurtTime = 0;
	/** 出血伤害*/
	float bleedDamage =0;
	/** 出血效果持续时间 */
	int bleedDuration = -1;
	/** 电墙效果持续时间 */
	int accessTime = -1;
	/** 瞬间治疗效果持续时间 */
	int repliesTime = -1;
	/** hp下限 */
	float hpLimit = -1;
	/** 伤害减免 */
	float reduction = 1.0F;
	
	/** 受击标记，用于触发受击特效 */
	boolean isHited = false;
	/** 当前射击的下标 */
	int shootIndex = 0;
	
	/** 用于绘制图片用的画笔 */
	Paint paint = new Paint();
	/**
	 * Reused on every draw call: rotated by angle, then moved to the on-screen position.
	 */
	Matrix matrix = new Matrix();

	/** 玩家图片初始的动画时间 */
	private float initFrameTime;
	/** 玩家动画时间 */
	private float frameTime;

	/** 狂暴持续时间 */
	private int berserkerTime;

	/** 用于锁定攻击的敌人 */
	public MyEnemy target,specifiedTarget;

	public MyHero(byte weaponIndex) {
		// Starts at one screen width and height, the centre of the map, which spans twice the
		// screen in each direction. Max hp is MAX_HP plus 20 per armour owned, so 3 items give 160.
		super(Constant.getScrW(), Constant.getScrH(), 35,GameCanvas.getItemNumber(ItemData.ITEM_ARMOR)*20+MAX_HP);
		setAngle(0);
		setState(STATE_STOPACT);
		// Sets each animation frame so that one pass of the STATE_MOVEACT animation lasts one weapon
		// cooldown per attack frame. For example, 2 attack frames, a 300 ms cooldown and 6 images
		// give 100 ms per image, so two shots fire every 600 ms.
		this.weaponIndex = weaponIndex;
		// 根据攻击帧数与武器CD，来计算图片播放的时间间隔
		initFrameTime = (float) WEAPON_ATTACK_FRAME[weaponIndex].length * WEAPON_CD[weaponIndex] / IMG_FRAME[weaponIndex][STATE_MOVEACT].length;
		// 设定实际播放间隔开始为初始时间
		frameTime = initFrameTime;
		// 移动速度与方向重置为0
		speed = 0;
		angle4speed = 0;
		// 清除一些CD
		// 无敌时间，狂暴持续时间，当前攻击对象
		noHurtTime = -1;
		berserkerTime = -1;
		target = null;
		specifiedTarget = null;
	}

	/**
	 * 设置移动方向以及速度
	 * 
	 * @param speedScale
	 *            移动速度
	 * @param angle
	 *            移动方向
	 */
	public void setSpeed(float speedScale, float angle) {
		// The result decays by 10 each tick in heromove, so the caller must keep setting it to
		// keep moving. For example, a scale of 0.5 with the wall effect active gives twice half of
		// MAX_SPEED, which is MAX_SPEED.
		speed = (accessTime >=0?2:1)*(speedScale * MAX_SPEED);//根据电墙效果判断速度是否改变
		angle4speed = angle;
	}

	@Override
	public void run(Playing game, float moveX, float moveY) {
		// 执行父类run
		super.run(game, moveX, moveY);
		// 如果无敌状态存在则减少时间
		if (noHurtTime >= 0) {
			noHurtTime -= Constant.getSleepTime();
		}
		// 如果狂暴状态存在则减少时间
		if (berserkerTime >= 0) {
			berserkerTime -= Constant.getSleepTime();
		} else if (frameTime != initFrameTime) {//动画时间与初始时间不一致则改回来
			frameTime = initFrameTime;
		}
		//出血状态结算
		if (bleedDuration >= 0){
			bleedDuration -= Constant.getSleepTime();
			// Bleeding lowers hp here directly, not through setHp, so once started it ignores
			// invincibility and plays no hit sound.
			hp -=bleedDamage*reduction;
			if(hp < maxhp*hpLimit)hp = maxhp*hpLimit;
			if(hp <=0){
				hp = 0;
				isDeath = true;
			}
		}
		//电墙状态结算
		if(accessTime >= 0){
			accessTime -=Constant.getSleepTime();
		}
		//瞬间治疗效果结算
		if(repliesTime >= 0){
			repliesTime -=Constant.getSleepTime();
			// Because repliesTime falls by the sleep time each tick, its remainder mod 100 drops
			// to the sleep time or less about once per 100 ms, which gives about ten heal effects
			// over the 1000 ms set by setReplies.
			if(repliesTime %100<=Constant.getSleepTime() ){//约每100毫秒添加一次治疗特效
				game.addEffectReplies(new Replies(x+DxMath.getRandomInt(-10, 10),y-20+DxMath.getRandomInt(-10, 10)));
			}
		}
		
		// 判断当前的状态
		switch (getState()) {
		// 如果是死亡状态，动画将会进行其特殊处理，而且不可移动不可攻击
		case STATE_DIED:
			break;
		// 其他状态都可移动可攻击，而且逻辑基本一致
		default:
			// 让角色根据速度和方向移动位置
			heromove();
			/********************************** 处理攻击的地方 ***********************************/
			// 持续时间时间对动画播放时长取模得到当前的时间
			float tempTime = getRunTime() % (frameTime * IMG_FRAME[weaponIndex][STATE_MOVEACT].length);
			// 循环攻击帧数,填入一颗子弹
			for (byte i = 0; i < WEAPON_ATTACK_FRAME[weaponIndex].length; i++) {
				// The window is one sleep time wide, so as long as run time advances one tick per
				// call, each attack frame fires one bullet per cycle. With attack frame 3 and
				// frameTime 100, the shot fires on the tick whose tempTime falls in [300, 300 +
				// sleep time).
				if (tempTime >= WEAPON_ATTACK_FRAME[weaponIndex][i] * frameTime
						&& tempTime < WEAPON_ATTACK_FRAME[weaponIndex][i]* frameTime
								+ Constant.getSleepTime()) {
					addBullet(game);//添加子弹
					shootIndex = i;//记录射击下标
				}
			}
			/********************************** 处理自动瞄准的地方 ***********************************/
			if (GameCanvas.isAutoaim()) {
				//如果被指定的目标已经死亡
				if (specifiedTarget != null && specifiedTarget.isDied()) {
					specifiedTarget = null;
				}
				//每次重新寻找当前目标
				target = null;
				//黑夜中的锁定
				if (game.isNight()){
					// 遍历所有敌人找，从指定目标和一般目标中找到一个合适的攻击目标或者none
					if (specifiedTarget != null
							&& DxMath.isHit_C2C(
									specifiedTarget.getX(),
									specifiedTarget.getY(),
									specifiedTarget.getRadius()+game.getVisualField(),
									x, y, r)) {
						target = specifiedTarget;
					} else {
						// At night a live enemy is in range when the hero's circle meets a circle
						// around the enemy widened by the visual field. The same test is applied
						// to the specified target above.
						for (MyEnemy tempE : game.getEnemys()) {
							if (!tempE.isDied()//检查死亡状态
									&& DxMath.isHit_C2C(
											tempE.getX(),
											tempE.getY(),
											tempE.getRadius()+game.getVisualField(),
											x, y, r)) {
								// 如果尚未寻找到合适目标，那此目标作为一般目标
								if (target == null) {
									target = tempE;
									// 如果找到合适的目标，则在这些目标中寻找最近的一个
								} else if (DxMath.getDistance(getPosition(),
										tempE.getPosition()) < DxMath
										.getDistance(getPosition(),
												target.getPosition())) {
									target = tempE;
								}
							}
						}
					}
				//白天中的锁定
				}else{ 
					// By day, range is checked with isHit_P2R on the enemy's centre and an 854 by
					// 480 area placed at (-moveX, -moveY), the negation of the offset used when
					// drawing.
					if(specifiedTarget != null && DxMath.isHit_P2R(specifiedTarget.getX(),specifiedTarget.getY(),
							-moveX,-moveY,854.0F,480.0F)){
						target = specifiedTarget;
					}else{
						for (MyEnemy tempE : game.getEnemys()) {
							if (!tempE.isDied()//检查死亡状态
									&& DxMath.isHit_P2R(tempE.getX(),tempE.getY(),
											-moveX,-moveY,854.0F,480.0F)) {
								// 如果尚未寻找到合适目标，那此目标作为一般目标
								if (target == null) {
									target = tempE;
									// 如果找到合适的目标，则在这些目标中寻找最近的一个
								} else if (DxMath.getDistance(getPosition(),
										tempE.getPosition()) < DxMath
										.getDistance(getPosition(),
												target.getPosition())) {
									target = tempE;
								}
							}
						}
					}
				}
				// 如果有可攻击对象，则将角度对准对象
				if (target != null) {
					// The difference is wrapped into -180 to 180 so the turn takes the short way:
					// a target at 350 degrees with angle 10 gives 340, which wraps to -20.
					float tempAngle = DxMath.getAngle(getPosition(), target.getPosition())-angle;
					// 由于可以整圈转，所以还要修正过角，然后再根据根据正负给与修正值
					if(tempAngle > 180) tempAngle -= 360;
					if(tempAngle < -180) tempAngle += 360;
					setAngleOffset(DxMath.getIncrease2(tempAngle));
				}
			}
			/********************************** 处理移动与静止状态切换的地方 ***********************************/
			// 停止移动时切换为对应的静止状态
			if (speed <= 0) {
				// States pair as moving/still: STATE_MOVE with STATE_STOP, STATE_MOVEACT with STATE_STOPACT.
				if (getState() == STATE_MOVE) {
					setState(STATE_STOP);
				}
				if (getState() == STATE_MOVEACT) {
					setState(STATE_STOPACT);
				}
				// 完成方法
				return;
			}
			// 移动时切换回对应的移动状态
			if (getState() == STATE_STOP) {
				setState(STATE_MOVE);
			}
			if (getState() == STATE_STOPACT) {
				setState(STATE_MOVEACT);
			}
			break;
		}
	}

	/** 添加子弹，并播放子弹射出声音 */
	private void addBullet(Playing game) {
		// 根据武器添加子弹
		switch (weaponIndex){
		case WEAPON_PISTOL:
			// 计算获得子弹产生位置，角度
			float tempx = x;
			float tempy = y;
			float tempAngle = angle;
			// The two muzzle points are offsets in the hero's frame rotated by angle. At angle 0
			// the first lands at (x+13, y-39), with up to 2 degrees of spread to one side; the
			// second spreads to the other side.
			if(shootIndex ==0){
				 tempx += 13*DxMath.cos(angle)+39*DxMath.sin(angle);
				 tempy += 13*DxMath.sin(angle)-39*DxMath.cos(angle);
				 tempAngle += DxMath.getRandomFloat(-2, 0);
			}
			if(shootIndex ==1){
				 tempx += -17*DxMath.cos(angle)+41*DxMath.sin(angle);
				 tempy += -17*DxMath.sin(angle)-41*DxMath.cos(angle);
				 tempAngle += DxMath.getRandomFloat(0, 2);
			}
			// 添加一颗子弹
			game.addHeroBullet(new HeroBullet_01(tempx,tempy,tempAngle,WEAPON_ATK[weaponIndex]));
			break;
		case WEAPON_SHOTGUN:
			// Fires 10 pellets from one muzzle point, each spread up to 20 degrees either way and
			// dealing a third of the weapon's attack, so all ten hitting deal about 3.3 times ATK.
			for (byte i = 0; i < 10; i++) 
				// 添加10颗子弹
				game.addHeroBullet(new HeroBullet_03(x+7*DxMath.cos(angle)+50*DxMath.sin(angle),
						y+7*DxMath.sin(angle)-50*DxMath.cos(angle), angle + DxMath.getRandomFloat(-20, 20), WEAPON_ATK[weaponIndex]/3));
			break;
		case WEAPON_BAZOOKA:
			// 添加一颗子弹
			game.addHeroBullet(new HeroBullet_04(x+10*DxMath.cos(angle)+40*DxMath.sin(angle),
					y+10*DxMath.sin(angle)-40*DxMath.cos(angle), angle, WEAPON_ATK[weaponIndex]));
			break;
		// The muzzle is jittered up to 2 units sideways and the shot up to 5 degrees off the aim.
		case WEAPON_M4:
			// 添加一颗子弹
			game.addHeroBullet(new HeroBullet_02(
					x+(7+DxMath.getRandomFloat(-2, 2))*DxMath.cos(angle)+DxMath.sin(angle)*39,
					y+(7+DxMath.getRandomFloat(-2, 2))*DxMath.sin(angle)-DxMath.cos(angle)*39,
					angle+DxMath.getRandomFloat(-5, 5),
					WEAPON_ATK[weaponIndex]));
			break;
		case WEAPON_MISSILE:
			// 添加一颗子弹
			game.addHeroBullet(new HeroBullet_05(x+7*DxMath.cos(angle)+54*DxMath.sin(angle),
					y+7*DxMath.sin(angle)-54*DxMath.cos(angle), angle, WEAPON_ATK[weaponIndex]));
			break;
		case WEAPON_FLASH:
			// 添加一颗子弹
			game.addHeroBullet(new HeroBullet_06(x+6*DxMath.cos(angle)+49*DxMath.sin(angle),
					y+6*DxMath.sin(angle)-49*DxMath.cos(angle), angle, WEAPON_ATK[weaponIndex]));
			break;
		}
		// 根据武器播放射击音效
		switch (weaponIndex) {
		// Plays one sound per addBullet call, so the shotgun's ten pellets make a single sound.
		case WEAPON_PISTOL:
			DxAudio.setSE(DxAudio.SE_D1HANDGUN);
			break;
		case WEAPON_SHOTGUN:
			DxAudio.setSE(DxAudio.SE_D3M4);
			break;
		case WEAPON_BAZOOKA:
			DxAudio.setSE(DxAudio.SE_D4RPG);
			break;
		case WEAPON_M4:
			DxAudio.setSE(DxAudio.SE_D8BULLET_00);
			break;
		case WEAPON_MISSILE:
			DxAudio.setSE(DxAudio.SE_D5REVENGE);
			break;
		case WEAPON_FLASH:
			DxAudio.setSE(DxAudio.SE_D6ACE);
			break;
		}
	}

	/**
	 * Moves the hero, then pushes it back to 50 units inside each edge of a map twice the screen's
	 * width and height; a screen 800 wide gives x from 50 to 1550.
	 */
	private void heromove() {
		// 让角色根据速度和方向移动位置
		move(speed, angle4speed);
		// 让角色不可超出地图
		if (x <= 50) {
			setDisplacement(50 - x, 0);
		}
		if (x >= Constant.getScrW() * 2 - 50) {
			setDisplacement(Constant.getScrW() * 2 - 50 - x, 0);
		}
		if (y <= 50) {
			setDisplacement(0, 50 - y);
		}
		if (y >= Constant.getScrH() * 2 - 50) {
			setDisplacement(0, Constant.getScrH() * 2 - 50 - y);
		}
		// Friction: speed drops by 10 per tick and stops at 0, which lets run switch to a still
		// state once input stops.
		speed -= 10;
		if (speed < 0)
			speed = 0;
	}

	@Override
	public void draw(Canvas canvas, float moveX, float moveY) {
		// 旋转矩阵设置
		matrix.setRotate(angle);
		// 旋转矩阵位移
		matrix.postTranslate(x + moveX, y + moveY);
		// 判断当前状态
		switch (getState()) {
		// 如果是死亡状态,特殊处理绘制死亡动画
		case STATE_DIED:
			// Death frames are counted from entry into the state and advance every frameTime ms,
			// which death sets to 90. With 5 frames, 400 ms gives frame 4, the last.
			int tempFrame = (int) (getStateTime() / frameTime);
			// 如果活动帧下标超过限定，保持最后一帧
			if(tempFrame >IMG_FRAME[weaponIndex][getState()].length-1)
				tempFrame = IMG_FRAME[weaponIndex][getState()].length-1;
			// 依照自身数据绘制当前动画
			DxImg.drawCoolEditImg(canvas, IMG_INDEX[weaponIndex],
					IMG_SLICE[weaponIndex],
					IMG_FRAME[weaponIndex][getState()][tempFrame], paint,
					matrix);
			break;
		// Other states loop over their frames by total run time: at frameTime 100 with 6 frames,
		// run time 1450 shows frame 2.
		default:
			// 依照自身数据绘制当前动画
			DxImg.drawCoolEditImg(canvas, IMG_INDEX[weaponIndex],
					IMG_SLICE[weaponIndex],
					IMG_FRAME[weaponIndex][getState()][(int) (getRunTime()
							/ frameTime % IMG_FRAME[weaponIndex][getState()].length)], paint,
					matrix);
			// A bleeding marker is drawn over the hero while bleed time remains.
			if (bleedDuration >= 0){
				DxImg.drawImg(canvas, ImgList.IMG_EFFECT_00, x+moveX, y+moveY);
			}
			break;
		}
	}
	/** 设置使用特殊目标 */
	public void setTarget(MyEnemy target) {
		// Run aims at this target only while it is in range, otherwise at the nearest enemy; run
		// clears it only once it has died.
		this.specifiedTarget = target;
	}
	/** 取消使用特殊目标 */
	public void setUnlock() {
		this.specifiedTarget = null;
	}
	/** 绘制目标 */
	public void drawTarget(Canvas canvas,float moveX,float moveY) {
		if (specifiedTarget != null) {
			DxImg.drawImg(canvas, ImgList.IMG_CROSSHAIR, specifiedTarget.getX()+moveX,
					specifiedTarget.getY()+moveY);
		}
	}
	/** 获取目标 */
	public MyEnemy getTarget(){
		return specifiedTarget;
	}

	@Override
	protected void death(Playing game) {
		// 如果处于死亡状态则不会重复进入
		if (getState() != STATE_DIED) {
			// 锁定状态修改为死亡
			setState(STATE_DIED);
			// 播放死亡音乐
			DxAudio.setSE(DxAudio.SE_G2MANDEAD);
			// 修改状态时间，使得动画不那么快播放完成
			// 死亡帧稍微加长
			frameTime = 30F * 3;
		}
	}

	/** 狂暴状态，加快动画与攻击速度 */
	public void setBerserker() {
		// Only a live, unrecycled hero can go berserk. Calling again restarts the 15 s timer
		// rather than adding to it.
		if (!isRecycled()&&!isDied()){
			DxAudio.setSE(DxAudio.SE_E3ADRENALINE);
			// 设置狂暴持续时间
			this.berserkerTime = 15 * 1000;
			// 动画时间减半，攻击频率加倍
			frameTime = initFrameTime / 2;
		}
	}

	/**
	 * 改变武器<br/>
	 * 切换到下一把已购买的武器
	 */
	public void changeWeapon() {
		if (!isRecycled()&&!isDied()){
			// 下一把武器是当前武器下标+1,一共武器数目取模
			byte tempIndex = (byte) ((weaponIndex + 1) % WEAPON_ATK.length);
			while (!GameCanvas.isWeaponBuy(tempIndex)) {
				tempIndex = (byte) ((tempIndex + 1) % WEAPON_ATK.length);
			}
			// 重设武器
			weaponIndex = tempIndex;
			// 初始化一些数据
			resetWeaponDatas();
		}
	}

	/**
	 * 改变武器<br/>
	 * 改为指定的武器，-1 表示不改变
	 */
	public void changeWeapon(byte weaponIndex) {
		// -1 leaves the weapon as it is; any other value is used as the index without a bought
		// check.
		if(weaponIndex != -1){
			this.weaponIndex = weaponIndex;
			// 重设一系列属性
			resetWeaponDatas();
		}
	}
	/** 重设一些属性 */
	private void resetWeaponDatas() {
		//需要改变的属性，动画播放时间
		initFrameTime = (float) WEAPON_ATTACK_FRAME[weaponIndex].length
				* WEAPON_CD[weaponIndex]
				/ IMG_FRAME[weaponIndex][STATE_MOVEACT].length;
		// Keeps an active berserk in force across a weapon change by halving the new weapon's
		// frame time.
		frameTime = (berserkerTime>=0)?initFrameTime/2:initFrameTime;
	}
	/** 添加出血 ,如果没有无敌时间，则可以执行出血效果*/
	public void setBleed(float totalDamage,int duration){
		// Ignored during invincibility; otherwise a new bleed replaces any running one rather than
		// adding to it.
		if(noHurtTime >=0) return;
		// Spreads the total over the ticks of the duration: 100 damage over 2000 ms at 20 ms per
		// tick is 1 per tick.
		this.bleedDamage = totalDamage*Constant.getSleepTime()/duration;
		this.bleedDuration = duration;
	}
	/** 获得电墙*/
	public void setAccess(){
		// Starts or restarts the 5000 ms window in which setSpeed doubles speed.
		accessTime = 5000;
	}
	@Override
	public void setHp(float offset) {
		//无敌时间内不受伤害
		if(offset <0&&noHurtTime>=0)
			return ;
		// Only damage is scaled, so healing passes through unchanged, and the scaling is applied
		// before the floor and the death check.
		if(offset <0)offset *=reduction;
		//已死亡时不再扣血
		if(hp <=0&&offset<0) return;
		//受伤时播放受击音效并标记受击
		if (offset <0){
			DxAudio.setSE(DxAudio.SE_G14MANSTRIKE1+DxMath.getRandomByte(10));
			isHited = true;
		}
			
		hp +=offset;
		if(hp > maxhp) hp = maxhp;
		//hp不低于设定的下限
		if(hp < maxhp*hpLimit) hp = maxhp*hpLimit;
		if(hp <=0 || DxMath.isEqual(hp, 0)){
			hp = 0;
			isDeath = true;
		}
	}
	/** 设置最低hp */
	public void setHpLimit(float limit){
		this.hpLimit = limit;
	}
	/** 设置主角伤害减免 */
	public void setDamageReduction(float damageReduction){
		this.reduction = damageReduction;
	}
	/** 回满血，清除出血，执行瞬间治疗效果 */
	public void setReplies(){
		// setHp clamps 9999 to maxhp, so this always heals to full; it also stops bleeding but
		// leaves invincibility as it is.
		setHp(9999);
		repliesTime = 1000;
		bleedDuration = -1;
	}
	/** <p>是否受击</p>
	 * <p>如果返回真，则受击标记被重置为假，</p>
	 * <p>只有下次主角再受到伤害后才再次返回真</p> 
	 * @return 是否开始特效*/
	public boolean isHited(){
		if(isHited){
			isHited = false;
			return true;
		} 
		return false;
	}
	/** 复活：回满血并获得5秒无敌 */
	public void revive(){
		setReplies();
		// Clears any pending death flag so that the base run does not call death again. The state
		// must be reset here because death only sets STATE_DIED.
		isDeath = false;
		// Revives in STATE_STOP. Invincibility is set after the heal.
		setState(STATE_STOP);
		noHurtTime = 5000;
	}
}
