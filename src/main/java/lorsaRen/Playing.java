/*
 * Runs one battle screen of the game. The constructor loads a stage table or the unlimited-mode
 * tables, and these fill timed queues of enemy spawns and wave and warning banners. Each frame,
 * run() counts down skill cooldowns, steps the tutorial script when stage 0 is played, and moves
 * effects, bullets, items, the hero and enemies. It also reads both joysticks, spawns enemies
 * whose time has come, scrolls the camera and checks for a win or a loss. draw() paints the
 * mirrored map, the actors in a fixed layer order, the night mask, the HUD, the minimap and the
 * joysticks. onTouch() binds pointers to sticks, handles skill buttons and toggles the enemy lock.
 */
package lorsaRen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxButton;
import belsavia.base.DxCanvas;
import belsavia.base.DxEffect;
import belsavia.base.DxMenu;
import belsavia.base.DxObj;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;
import belsavia.tools.DxPolgon;
import belsavia.tools.DxText;
import belsavia.tools.DxTool;
import belsavia.tools.DxXls;

import java.util.Vector;

import myData.EnemyData;
import myData.ItemData;
import myData.StageData;

import myGame.Charging;
import myGame.GameCanvas;
import myGame.TouchParameter;

import myMenu.MyCartoon;
import myMenu.MyInfo;
import myMenu.specialHelp.SpecialHelp_01;
import myMenu.specialHelp.SpecialHelp_02;
import myMenu.specialHelp.SpecialHelp_03;
import myMenu.specialHelp.SpecialHelp_04;
import myMenu.specialHelp.SpecialHelp_05;
import myMenu.specialHelp.SpecialHelp_06;
import myMenu.specialHelp.SpecialHelp_07;
import myMenu.specialHelp.SpecialHelp_08;

import myObj.AirSupport;
import myObj.EnemyParameter;
import myObj.MyBullet;
import myObj.MyEnemy;
import myObj.MyHero;
import myObj.MyItem;
import myObj.MyObj;
import myObj.ai.AI_03;
import myObj.bullet.EnemyBullet_07;
import myObj.enemy.Enemy_01;
import myObj.enemy.Enemy_04;
import myObj.item.Item_01;
import myObj.item.Item_02;
import myObj.item.Item_03;
import myObj.item.Item_04;
import myObj.item.Item_05;
import myObj.item.MyGold;

/**
 * 游戏主画面
 */
public class Playing extends DxMenu implements StageData{
	//摇杆坐标
	int
	LS_X = 121,
	LS_Y = 379,
	RS_X = 733,
	RS_Y = 379,
	STICK_ROUND = 70;
	//消耗道具技能索引
	final byte
	SKILL_KOUTOU = 0,
	SKILL_KUANGBAO = 1,
	SKILL_YILIAOBAO = 2,
	SKILL_QIHUANWUQI = 3;
	//消耗道具cd
	final int[] SKILL_CD = {4000, 10000, 2000, 2000};
	/**
	 * Set by a touch on the pause corner in onTouch; the next run() skips the simulation, clears
	 * it and opens the pause menu instead.
	 */
	boolean touchStop = false;
	
	//对象
	private MyHero hero;
	private Vector<MyEnemy> enemys;
	/**
	 * Holds the hero and every enemy added through addEnemy(MyEnemy); run() calls doHit on each
	 * live entry against the whole list and drops recycled ones.
	 */
	public Vector<MyObj> obj;
	private Vector<MyBullet> heroBullets;
	private Vector<MyBullet> enemyBullets;
	private Vector<MyItem> items;
	private Vector<AirSupport> airSupports;
	/**
	 * Each effect list is stepped by runEffect and drawn in draw at its own layer, so the list an
	 * effect is added to decides whether it shows under or over enemies, bullets and the hero.
	 */
	private Vector<DxEffect> effects_01;
	private Vector<DxEffect> effects_02;
	private Vector<DxEffect> effects_03;
	private Vector<DxEffect> effects_04;
	private Vector<DxEffect> effects_replies;
	private Vector<DxEffect> effects_hitItem;
	
	//界面控件
	float drawHP;
	/**
	 * Per-enemy-type counters of length 10, indexed by MyEnemy.getType(); killNumber is bumped in
	 * enemyDied and summed by getKillNumber.
	 */
	int[] bornNumber, killNumber;
	/**
	 * clearCondition picks the win rule in checkOver and the HUD block in draw. For CONDITION_TIME
	 * and CONDITION_T_AND_K, parameter 1 is a run-time limit in ms; for CONDITION_BOSS it is a
	 * 1-based enemy type. Parameter 2 is a kill target or a gold reward.
	 */
	byte clearCondition;
	int clearParameter1, clearParameter2;
	/**
	 * Spawn queue in table order; addEnemy() only ever looks at the first element, so entries must
	 * be sorted by time.
	 */
	Vector<EnemyParameter> enemyAddParameter;
	/**
	 * Size of the spawn queue right after loading, used by the kill HUD as the total; reloads in
	 * unlimited mode do not update it.
	 */
	int enemyCount;
	/**
	 * Item kinds 0 to 4 that enemyDied may drop, filled from the 0/1 flag columns of the stage or
	 * unlimited table.
	 */
	Vector<Byte> appearItemIndex;
	boolean isNight;//关卡是否可用照明弹
	float mutationScale;//变异敌人概率
	/**
	 * Camera offset added to world coordinates when drawing; it stays between -(MAP_W - screen
	 * width) and 0 horizontally, and likewise vertically.
	 */
	float mapMoveX, mapMoveY;
	int score, gold;
	
	/**
	 * Per skill: 0 means ready, -1 means pressed but not yet handled, and a positive value is the
	 * remaining cooldown in ms.
	 */
	int[] skill_flag;
	
	DxButton[] buttons;
	
	private ComboEvent effects_combo_event;
	
	/**
	 * combo counts kills spaced no more than COMBO_INTERVAL ms apart; comboTime is the run time of
	 * the last counted kill or reset.
	 */
	int combo, comboTime;
	final int COMBO_INTERVAL = 1000;
	
	//引导相关
	final byte
	DEMO_STATE_01 = 0,//开始引导
	DEMO_STATE_02 = 1,
	DEMO_STATE_03 = 2,
	DEMO_STATE_04 = 3,
	DEMO_STATE_05 = 4,
	DEMO_STATE_06 = 5,
	DEMO_STATE_07 = 6,
	DEMO_STATE_08 = 7,
	DEMO_STATE_09 = 8,
	DEMO_STATE_10 = 9,
	DEMO_STATE_11 = 10,
	DEMO_STATE_12 = 11;
	
	//狂暴模式使用变量
	int unConfigurationTime = 0;
	/**
	 * unIndex is the next UN_DATA row to apply; unConfigurationTime is the run time at which that
	 * row becomes due.
	 */
	int unIndex = 0;
	public String[][] UN_DATA;
	
	//戰斗相關
	byte mode;
	int stage;
	/**
	 * Run time within DEMO_STATE_10 when the last enemy died; it stays -1 until then.
	 */
	int killTime = -1;
	/**
	 * Remaining flare light in ms; negative means no flare, and run() only counts it down while it
	 * is zero or above.
	 */
	int lightTime;
	/**
	 * Selects weapon slot 0 or 1; the swap skill toggles it.
	 */
	int equipIndex;
	/**
	 * Both flags start true so that the first frames show the objective and start popups before
	 * any simulation runs.
	 */
	boolean isObjective;
	boolean isBegin;
	boolean isReward = false;
	/**
	 * Drop thresholds in percent, applied cumulatively in enemyDied: below 40 gives gold, below 50
	 * an item, and below 70 a flare only at night.
	 */
	float
	goldRatio = 40,
	itemRatio = 10,
	flashbangRatio = 20;
	
	//引导相关
	boolean demoEnemyAdd = true;
	
	//特效相关
	BossHP bossHP;
	WaveEvent wave;
	WarningEvent warning;
	/**
	 * Run times in ms, sorted ascending, at which addEvent shows a wave or warning banner; the
	 * first element is removed when it fires.
	 */
	Vector<Integer> waveTime, warningTime;
	/**
	 * Static and shared by all instances; used as an image index for the map background.
	 */
	private static int mapIndex;
	/**
	 * Both are static so that the static revive() can reach the running battle; the constructor
	 * clears them so an earlier battle cannot leak a pending revive.
	 */
	private static boolean isCharging = false;
	private static boolean revive = false;
	/**
	 * Reused for every matrix or alpha draw, including by ComboEvent; each user resets the matrix
	 * with a set* call before chaining post* calls.
	 */
	Matrix matrix = new Matrix();
	Paint paint = new Paint();
	
	/**
	 * Records the stage as the last one played in stage mode. It builds the hero, the lists and
	 * the four skill buttons, then loads the data for the mode. Reading the data must come before
	 * enemyCount is taken, because readEnemyData creates enemyAddParameter.
	 */
	public Playing(byte mode, int stage){
		if(mode == MODE_STAGE)GameCanvas.setLastStage((byte)stage);
		this.mode = mode;
		this.stage = stage;
		isCharging = false;
		revive = false;
		// The demo stage always starts with weapon 0; other stages use the weapon in equipment
		// slot 0.
		hero = new MyHero(isDemoStage()? 0 : GameCanvas.getWeaponIndex(0));
		if(isDemoStage())hero.setHpLimit(0.49f);
		enemys = new Vector<MyEnemy>();
		obj = new Vector<MyObj>();
		heroBullets = new Vector<MyBullet>();
		enemyBullets = new Vector<MyBullet>();
		items = new Vector<MyItem>();
		airSupports = new Vector<AirSupport>();
		effects_01 = new Vector<DxEffect>();
		effects_02 = new Vector<DxEffect>();
		effects_03 = new Vector<DxEffect>();
		effects_04 = new Vector<DxEffect>();
		effects_replies = new Vector<DxEffect>();
		effects_hitItem = new Vector<DxEffect>();
		// drawHP starts equal to real HP so the bar shows no damage or heal trail on the first
		// frame.
		drawHP = hero.getHp();
		bornNumber = new int[10];
		killNumber = new int[bornNumber.length];
		for(int i = 0; i < bornNumber.length; i++){
			bornNumber[i] = 0;
			killNumber[i] = 0;
		}
		skill_flag = new int[4];
		for(int i = 0; i < skill_flag.length; i++){
			skill_flag[i] = 0;
		}
		
		// Skill buttons stacked 58 px apart; in the demo they start at x 1200 and tutorial states
		// slide buttons 0, 2 and 3 to 822, the x used outside the demo.
		buttons = new DxButton[4];
		buttons[0] = new DxButton(isDemoStage()?1200:822, 155, 56, 54){

			@Override
			public void draw(Canvas canvas) {
				DxImg.drawImg(canvas, ImgList.IMG_YUI_17, x, y);
				Playing.this.paint.setTextSize(20);
				Playing.this.paint.setColor(Color.WHITE);
				if(!isDemoStage())
					DxText.drawStr(canvas, Playing.this.paint, GameCanvas.getItemNumber(ItemData.ITEM_AIR_SUPPORT)+ "", x+25, y+25, Constant.ANCHOR_RB, 999, null);
				// The dark overlay covers the part of the cooldown still left, anchored at its
				// bottom edge. With a 4000 ms cooldown and 3000 ms left, the scale is 0.75 and the
				// overlay is 39 of 52 px tall.
				if(getSkillScale(SKILL_KOUTOU)>0){
					DxPolgon.drawFillRect(canvas, Playing.this.paint, 0x88000000, x, y+26, 54, getSkillScale(SKILL_KOUTOU)*52, 
							Constant.ANCHOR_MB);
				}
			}

			@Override
			public boolean checkTouch(MotionEvent event) {
				if(DxMath.isHit_P2R(event, x, y, w, h)){
					setSkill(SKILL_KOUTOU);
					return true;
				}return false;
			}
		};
		buttons[1] = new DxButton(isDemoStage()?1200:822, 213, 56, 54){

			@Override
			public void draw(Canvas canvas) {
				DxImg.drawImg(canvas, ImgList.IMG_YUI_16, x, y);
				Playing.this.paint.setTextSize(20);
				Playing.this.paint.setColor(Color.WHITE);
				if(!isDemoStage())
					DxText.drawStr(canvas, Playing.this.paint, GameCanvas.getItemNumber(ItemData.ITEM_DOPING)+ "", x+25, y+25, Constant.ANCHOR_RB, 999, null);
				if(getSkillScale(SKILL_KUANGBAO)>0){
					DxPolgon.drawFillRect(canvas, Playing.this.paint, 0x88000000, x, y+26, 54, getSkillScale(SKILL_KUANGBAO)*52, 
							Constant.ANCHOR_MB);
				}
			}

			@Override
			public boolean checkTouch(MotionEvent event) {
				if(DxMath.isHit_P2R(event, x, y, w, h)){
					setSkill(SKILL_KUANGBAO);
				}else return false;
				return true;
			}
		};
		buttons[2] = new DxButton(isDemoStage()?1200:822, 271, 56, 54){

			@Override
			public void draw(Canvas canvas) {
				DxImg.drawImg(canvas, ImgList.IMG_YUI_15, x, y);
				Playing.this.paint.setTextSize(20);
				Playing.this.paint.setColor(Color.WHITE);
				if(!isDemoStage())
					DxText.drawStr(canvas, Playing.this.paint, GameCanvas.getItemNumber(ItemData.ITEM_MEDIPAKS)+ "", x+25, y+25, Constant.ANCHOR_RB, 999, null);
				if(getSkillScale(SKILL_YILIAOBAO)>0){
					DxPolgon.drawFillRect(canvas, Playing.this.paint, 0x88000000, x, y+26, 54, getSkillScale(SKILL_YILIAOBAO)*52, 
							Constant.ANCHOR_MB);
				}
			}

			@Override
			public boolean checkTouch(MotionEvent event) {
				if(DxMath.isHit_P2R(event, x, y, w, h)){
					setSkill(SKILL_YILIAOBAO);
				}else return false;
				return true;
			}
		};
		// The weapon swap uses no stock item, so unlike the other buttons it draws no count.
		buttons[3] = new DxButton(isDemoStage()?1200:822, 329, 56, 54){

			@Override
			public void draw(Canvas canvas) {
				DxImg.drawImg(canvas, ImgList.IMG_YUI_19, x, y);
				if(getSkillScale(SKILL_QIHUANWUQI)>0){
					DxPolgon.drawFillRect(canvas, Playing.this.paint, 0x88000000, x, y+26, 54, getSkillScale(SKILL_QIHUANWUQI)*52, 
							Constant.ANCHOR_MB);
				}
			}

			@Override
			public boolean checkTouch(MotionEvent event) {
				if(DxMath.isHit_P2R(event, x, y, w, h)){
					setSkill(SKILL_QIHUANWUQI);
				}else return false;
				return true;
			}
		};
		
		// Puts both sticks off screen in the demo; DEMO_STATE_03 and DEMO_STATE_05 bring them back
		// to y 399.
		if(isDemoStage()){
			//引导所需代码
			this.LS_Y = 1399;
			this.RS_Y = 1399;
		}
		
		obj.add(hero);
		switch (mode) {
		case MODE_STAGE:
			readStageData(stage);
			// Every five stages share one map image: stages 5 to 9 give 364, and stage 0, the
			// demo, gives 363.
			mapIndex = stage/5+363;
			break;
		case MODE_UNLIMITED:
			readUnData();
			mapIndex = DxMath.getRandomByte(3)+363;
			break;
		default:
			break;
		}
		// Taken only after the loading above, because it depends on the spawn queue that loading
		// creates.
		enemyCount = enemyAddParameter.size();
		// Starts with the camera offset half a screen up and left; run() then eases it toward the
		// hero.
		mapMoveX = -Constant.getScrW()/2;
		mapMoveY = -Constant.getScrH()/2;
		score = 0;
		lightTime = -1;
		equipIndex = 0;
		isObjective = true;
		isBegin = true;
		
		// BossHP's constructor moves this menu's own position, which BossHP.draw then uses as the
		// boss bar anchor.
		bossHP = new BossHP();
	}
	/**
	 * 读取关卡数据
	 * @param stage 关卡号
	 */
	private void readStageData(int stage){
		// Table row for the stage; for the demo stage 0 this is -1, which the branch below never
		// uses as an index.
		int i = stage-1;
		if(!isDemoStage()){
			clearCondition = DxMath.toByte(STAGE_DATA[i][0]);
			// T_AND_K and BOSS read parameter 2 and then fall through to also read parameter 1;
			// TIME reads only parameter 1. Any other condition reads neither.
			switch (clearCondition) {
			case CONDITION_T_AND_K:
			case CONDITION_BOSS:
				clearParameter2 = DxMath.toInt(STAGE_DATA[i][2]);
			case CONDITION_TIME:
				clearParameter1 = DxMath.toInt(STAGE_DATA[i][1]);
				break;
			}
			appearItemIndex = new Vector<Byte>();
			// Columns 3 to 7 are 0/1 flags for item kinds 0 to 4; column 8 is the night flag and
			// column 9 the mutation chance.
			for(byte k = 0; k < 5; k++){
				if(DxMath.toInt(STAGE_DATA[i][3+k]) == 1){
					appearItemIndex.add(k);
				}
			}
			isNight = (DxMath.toInt(STAGE_DATA[i][8]) == 1);
			mutationScale = DxMath.toFloat(STAGE_DATA[i][9]);
		}else{
			clearCondition = CONDITION_NULL;
			isNight = false;
			mutationScale = -1;
		}
		// Builds a two-digit file number from i + 2: stage 1 loads data/02.dx, stage 9 loads
		// data/10.dx, and the demo (i = -1) loads data/01.dx.
		String path = "data/";
		if(i+2<10)path += "0";
		path += i+2;
		path += ".dx";
		readEnemyData(DxXls.readSheetRow(path, "data", 1, 1));
	}
	/**
	 * 读取狂暴模式数据
	 */
	private void readUnData(){
		// Loads the unlimited-mode tables. resetUnConfiguration runs here with unConfigurationTime
		// at 0, so row 0 of UN_DATA applies at once.
		UN_DATA = DxXls.readSheetRow("data/un.dx", "unData", 1, 1);
		clearCondition = CONDITION_UNLIMITED;
		isNight = false;
		resetUnConfiguration();
		readEnemyData(DxXls.readSheetRow("data/un01.dx", "data", 1, 1));
	}
	/**
	 * 读取敌人数据
	 * @param enemyData
	 */
	private void readEnemyData(String[][] enemyData){
		enemyAddParameter = new Vector<EnemyParameter>();
		waveTime = new Vector<Integer>();
		warningTime = new Vector<Integer>();
		// A row whose first cell is 100 adds a wave time and one with 101 adds a warning time. Any
		// other row is a spawn entry; its x and y columns are read only for ADDTYPE_POINT.
		for(int i = 0; i < enemyData.length; i++){
			byte tempIndex = DxMath.toByte(enemyData[i][0]);
			if(tempIndex == 100){
				waveTime.addElement(DxMath.toInt(enemyData[i][1]));
			}else if(tempIndex == 101){
				warningTime.addElement(DxMath.toInt(enemyData[i][1]));
			}else{
				EnemyParameter tempEP = new EnemyParameter();
				tempEP.index = tempIndex;
				// Spawn times are stored as absolute run times, so entries read later, as in
				// unlimited mode, count from the moment of loading.
				tempEP.time = DxMath.toInt(enemyData[i][1])+getRunTime();
				tempEP.addType = DxMath.toByte(enemyData[i][2]);
				if(tempEP.addType == EnemyParameter.ADDTYPE_POINT){
					tempEP.x = DxMath.toInt(enemyData[i][3]);
					tempEP.y = DxMath.toInt(enemyData[i][4]);
				}
				tempEP.aiIndex = DxMath.toByte(enemyData[i][5]);
				tempEP.runaway = DxMath.toFloat(enemyData[i][6]);
				enemyAddParameter.addElement(tempEP);
			}
		}
	}
	/**
	 * 设置狂暴模式关卡配置
	 */
	private void resetUnConfiguration(){
		// Does nothing until the run time reaches the time the previous row set, and stops once
		// the table is used up. A row with time 0 in column 0 makes the next row due on the next
		// call. Column 6 is skipped; items come from columns 1 to 5 and mutation from column 7.
		if(!(unIndex < UN_DATA.length) || 
				!(getRunTime() >= unConfigurationTime))return;
		unConfigurationTime = DxMath.toInt(UN_DATA[unIndex][0]);
		appearItemIndex = new Vector<Byte>();
		for(byte k = 0; k < 5; k++){
			if(DxMath.toInt(UN_DATA[unIndex][1+k]) == 1){
				appearItemIndex.add(k);
			}
		}
		mutationScale = DxMath.toFloat(UN_DATA[unIndex][7]);
		unIndex++;
	}
	/**
	 * 加载狂暴模式下一波敌人数据
	 */
	private void reloadEnemyData(){
		// Called when the unlimited spawn queue runs dry; because readEnemyData creates new
		// queues, any pending wave or warning times are replaced too.
		readEnemyData(DxXls.readSheetRow("data/un02.dx", "data", 1, 1));
	}
	
	@Override
	public void setBGM(){
		// Boss stages, as listed in isBossStage, get the boss music; all other battles get the
		// normal fight music.
		if(isBossStage()){
			DxAudio.setBGM(DxAudio.BGM_J3BOSSBGM1);
		}else{
			DxAudio.setBGM(DxAudio.BGM_J2FIGHTBGM);
		}
	} 
	@Override
	protected void initState(byte state) {
		super.initState(state);
		demoEnemyAdd = true;
		switch(state){
		case DEMO_STATE_03:
			this.LS_Y = 399;
			break;
		case DEMO_STATE_05:
			this.RS_Y = 399;
			break;
		case DEMO_STATE_07:
			hero.changeWeapon((byte)1);
			break;
		case DEMO_STATE_10:setSkill(SKILL_KOUTOU);break;
		case DEMO_STATE_11:setSkill(SKILL_YILIAOBAO);break;
		case DEMO_STATE_12:setSkill(SKILL_QIHUANWUQI);break;
		}
	}
	@Override
	protected void run(DxCanvas gameCanvas) {
		// Only one of these branches runs per frame: first the objective popup (stage mode only),
		// then the start popup, then normal play on later frames.
		if(!isDemoStage() && mode == MODE_STAGE && isObjective){
			isObjective = false;
			gameCanvas.addMenu(new PlayInfo(STAGE_OBJECTIVE[stage-1][0], STAGE_OBJECTIVE[stage-1][1]));
		}else if(!isDemoStage() && isBegin){
			isBegin = false;
			gameCanvas.addMenu(new PlayBegin(isBossStage()));
		}else{
			super.run(gameCanvas);
			// While touchStop is false, one simulation step runs. Otherwise the pause menu opens
			// and the flag clears, so the step resumes on the frame after.
			if(!touchStop){
				// Eases the displayed HP toward real HP so the bar shows a trailing heal or damage
				// strip.
				if(hero != null)
					if(hero.getHp()!=drawHP)
						drawHP += DxMath.getIncrease(hero.getHp()-drawHP, 0.4f);
				//技能时间计算
				for(byte i = 0; i < skill_flag.length; i++){
					// The cooldown is cleared instead of going negative when less than one frame
					// is left; a negative value would read as a new press in isSkill.
					if(skill_flag[i] > 0){
						if(skill_flag[i] <= Constant.getSleepTime()){
							skill_flag[i] = 0;
						}else{
							skill_flag[i] -= Constant.getSleepTime();
						}
					}
					// Once the hero is dead, the remaining skills are neither counted down nor
					// started in this frame.
					if(hero.isDied())break;
					//技能开始计算
					if(isSkill(i)){
						// isSkill has just loaded the full cooldown. Branches that could not apply
						// the skill call resetSkillCD, so the button is ready again at once.
						switch (i) {
						case SKILL_KOUTOU:
							if(isDemoStage()){
								airSupports.addElement(new AirSupport(hero.getY()));
							}else{
								// Outside the demo, each skill spends one stock item; with none
								// left, a purchase menu opens instead.
								if(GameCanvas.useItem((byte)1)){
									airSupports.addElement(new AirSupport(hero.getY()));
								}else{
									gameCanvas.addMenu(new Charging((byte)4));
									resetSkillCD(i);
								}
							}
							break;
						case SKILL_KUANGBAO:
							if(isDemoStage()){
								hero.setBerserker();
							}else{
								if(GameCanvas.useItem((byte)2)){
									hero.setBerserker();
								}else{
									gameCanvas.addMenu(new Charging((byte)5));
									resetSkillCD(i);
								}
							}
							break;
						case SKILL_YILIAOBAO:
							// Pressing the heal at full HP spends nothing and gives the cooldown
							// back.
							if(hero.getHpScale()>=1){resetSkillCD(i);break;}
							if(isDemoStage()){
								hero.setReplies();
								DxAudio.setSE(DxAudio.SE_E4HEALMAX);
							}else{
								if(GameCanvas.useItem((byte)0)){
									hero.setReplies();
									DxAudio.setSE(DxAudio.SE_E4HEALMAX);
								}else{
									gameCanvas.addMenu(new Charging((byte)3));
									resetSkillCD(i);
								}
							}
							break;
						case SKILL_QIHUANWUQI:
							// Toggles between slots 0 and 1; the demo swaps between fixed weapons
							// 1 and 5 instead of the equipped slots.
							equipIndex++;
							if(equipIndex >= 2)equipIndex -= 2;
							DxAudio.setSE(DxAudio.SE_E5CHANGEEQUIP);
							if(isDemoStage()){hero.changeWeapon(equipIndex==0?(byte)1:(byte)5);break;}
							hero.changeWeapon(GameCanvas.getWeaponIndex(equipIndex));
							break;
						}
					}
				}
				//引导相关
				if(isDemoStage()){
				// Tutorial script: each state shows a help menu, spawns its enemies once through
				// demoEnemyAdd, and moves on when the enemies are cleared, a time passes or an HP
				// condition holds.
				switch (getState()) {
				case DEMO_STATE_01:
					gameCanvas.addMenu(new MyCartoon());
					setState(DEMO_STATE_02);
					break;
				case DEMO_STATE_02:
					if(getStateTime()>=2000){
						gameCanvas.addMenu(new SpecialHelp_01());
						setState(DEMO_STATE_03);
					}
					break;
				case DEMO_STATE_03:
					gameCanvas.addMenu(new SpecialHelp_02());
					setState(DEMO_STATE_04);
					break;
				case DEMO_STATE_04:
					// demoEnemyAdd is re-armed by initState, so each state's spawn block runs only
					// on its first frame.
					if(demoEnemyAdd){
						gameCanvas.addMenu(new SpecialHelp_03());
						addEnemy(new Enemy_01(DxMath.getRandomFloat(0, MAP_W), -100, 
							new AI_03(getHero(),0)));
						demoEnemyAdd = false;
					}
					if(enemys.isEmpty()){
						setState(DEMO_STATE_05);
					}
					break;
				case DEMO_STATE_05:
					if(demoEnemyAdd){
						gameCanvas.addMenu(new SpecialHelp_04());
						addEnemy(new Enemy_01(DxMath.getRandomFloat(0, MAP_W), -100, 
								new AI_03(getHero(),0)));
						addEnemy(new Enemy_01(-100, DxMath.getRandomFloat(0, MAP_H), 
								new AI_03(getHero(),0)));
						addEnemy(new Enemy_01(MAP_W+100, DxMath.getRandomFloat(0, MAP_H), 
								new AI_03(getHero(),0)));
						demoEnemyAdd = false;
					}
					if(enemys.isEmpty()){
						setState(DEMO_STATE_06);
					}
					break;
				case DEMO_STATE_06:
					if(demoEnemyAdd){
						// Ten enemies start just outside the map; a coin picks the left or right
						// edge at a random height, or the top or bottom edge at a random x.
						for(byte i = 0; i < 10; i++){
							boolean onSideEdge = DxMath.getRandomBoolean();
							addEnemy(new Enemy_01(onSideEdge?
									(DxMath.getRandomBoolean()?-100:MAP_W+100)
									:DxMath.getRandomInt(MAP_W), 
									onSideEdge?DxMath.getRandomInt(MAP_H)
									:(DxMath.getRandomBoolean()?-100:MAP_H+100), 
									new AI_03(getHero(),0)));
						}
						demoEnemyAdd = false;
					}
					// Moves on after 2 s with the next help, or earlier with no help if every
					// enemy is already dead.
					if(getStateTime()>=2000){
						gameCanvas.addMenu(new SpecialHelp_05());
						setState(DEMO_STATE_07);
					}
					if(enemys.isEmpty()){
						setState(DEMO_STATE_07);
					}
					break;
				case DEMO_STATE_07:
					if(enemys.isEmpty()){
						setState(DEMO_STATE_08);
					}
					break;
				case DEMO_STATE_08:
					if(demoEnemyAdd){
						for(byte i = 0; i < 10; i++){
							boolean onSideEdge = DxMath.getRandomBoolean();
							addEnemy(new Enemy_01(onSideEdge?
									(DxMath.getRandomBoolean()?-100:MAP_W+100)
									:DxMath.getRandomInt(MAP_W), 
									onSideEdge?DxMath.getRandomInt(MAP_H)
									:(DxMath.getRandomBoolean()?-100:MAP_H+100), 
									new AI_03(getHero(),0)));
						}
						demoEnemyAdd = false;
					}
					if(enemys.isEmpty()){
						setState(DEMO_STATE_09);
					}
					break;
				case DEMO_STATE_09://大幅度提升敌人血量
					if(demoEnemyAdd){
						for(byte i = 0; i < 20; i++){
							// Twenty fast enemies with huge HP are placed at random points on the
							// map, so the hero is bound to lose HP; the state ends once HP falls
							// below half.
							Enemy_04 tempE = new Enemy_04(DxMath.getRandomInt(MAP_W), DxMath.getRandomInt(MAP_H), 
									new AI_03(getHero(),0));
							tempE.setMaxHp(99999999f);
							tempE.setSpeed(tempE.getSpeed()*1.5f);
							addEnemy(tempE);
						}
						demoEnemyAdd = false;
					}
					if(hero.getHpScale()<0.5f){
						gameCanvas.addMenu(new SpecialHelp_06());
						buttons[0].setPosition(822, buttons[0].getY());
						setState(DEMO_STATE_10);
						//把敌人降回正常血量
						for(MyEnemy tempE : enemys){
							tempE.setMaxHp(EnemyData.ENEMY_HP[EnemyData.TYPE_DEFORMITY]);
						}
					}
					break;
				case DEMO_STATE_10:
					if(demoEnemyAdd){
						demoEnemyAdd = false;
					}
					// Records when the last enemy died, then moves on 1000 ms later. The guard
					// needs killTime above 0, so a kill recorded at state time 0 would not count.
					if(killTime < 0)
						if(enemys.isEmpty()){
							killTime = getStateTime();
						}
					if(killTime > 0)
						if(getStateTime()>=(killTime+1000)){
							gameCanvas.addMenu(new SpecialHelp_07());
							buttons[2].setPosition(822, buttons[2].getY());
							setState(DEMO_STATE_11);
						}
					break;
				case DEMO_STATE_11:
					// Moves on once the displayed HP has caught up with, or is above, the real HP.
					// The hero then takes reduced damage for the last state.
					if(drawHP>=hero.getHp()){
						gameCanvas.addMenu(new SpecialHelp_08());
						buttons[3].setPosition(822, buttons[3].getY());
						hero.setDamageReduction(0.1f);
						setState(DEMO_STATE_12);
					}
					break;
				case DEMO_STATE_12:
					break;
				}
				// In the final state the heal fires by itself whenever HP drops below half;
				// setSkill ignores the press while the heal cools down.
				if(getState() == DEMO_STATE_12){
					if(hero.getHpScale()<0.5f){
						gameCanvas.addMenu(new SpecialHelp_07());
						setSkill(SKILL_YILIAOBAO);
					}
				}
				}
				
				//攻击性动画
				runEffect();
				//特效
				if(wave != null){
					// A banner drops its reference once recycled; a new one from addEvent replaces
					// any banner still showing.
					wave.run();
					if(wave.isRecycled())wave = null;
				}
				if(warning != null){
					warning.run();
					if(warning.isRecycled())warning = null;
				}
				
				// Counts the flare down only while it is zero or above, so it settles just below
				// zero and draw then shows the full night mask.
				if(lightTime>=0)
					lightTime -= Constant.getSleepTime();
				// Hits are resolved before anything moves this frame, against the positions from
				// the last frame.
				for(MyBullet tempB: heroBullets){
					tempB.checkHit_e(enemys);
				}
				for(MyBullet tempB: enemyBullets){
					tempB.checkHit_h(hero);
				}
				for(MyEnemy tempE: enemys){
					tempE.checkHit_h(hero);
					// Each enemy that reports death in this pass adds one to the combo.
					if(tempE.flag_died()){
						setCombo();
					}
				}
				for(MyItem tempI: items){
					tempI.checkHit_h(hero);
				}
				//主角行动
				hero.run(this, mapMoveX, mapMoveY);
				//子弹逻辑
				for(int i = heroBullets.size()-1; i >= 0; i--){
					// Walks backward so removeElementAt does not shift entries not yet visited;
					// the loops below do the same.
					heroBullets.elementAt(i).run(this, mapMoveX, mapMoveY);
					if(heroBullets.elementAt(i).isRecycled()){
						heroBullets.removeElementAt(i);
					}
				}
				//空中支援逻辑
				for(int i = airSupports.size()-1; i >= 0; i--){
					airSupports.elementAt(i).run(this, mapMoveX, mapMoveY);
					if(airSupports.elementAt(i).isRecycled()){
						airSupports.removeElementAt(i);
					}
				}
				for(int i = enemyBullets.size()-1; i >= 0; i--){
					enemyBullets.elementAt(i).run(this, mapMoveX, mapMoveY);
					if(enemyBullets.elementAt(i).isRecycled()){
						enemyBullets.removeElementAt(i);
					}
				}
				for(int i = items.size()-1; i >= 0; i--){
					items.elementAt(i).run(this, mapMoveX, mapMoveY);
					if(items.elementAt(i).isRecycled()){
						items.removeElementAt(i);
					}
				}
				try {
					// The left stick sets move speed and heading; the right stick sets the aim
					// angle.
					for(TouchParameter tempT: GameCanvas.getTouchParameter()){
						//左摇杆
						if(tempT.buttonID==0){
							float speedScale = DxMath.getDistance(tempT.lastx, tempT.lasty, LS_X, LS_Y);
							// The distance from the stick center picks one of three speeds: above
							// 21 px (0.3 × 70) gives full speed, above 7 px gives 0.6, and
							// anything closer stops. At 15 px the hero moves at 0.6.
							if(speedScale>STICK_ROUND*0.3){
								speedScale = 1;
							}else if(speedScale>STICK_ROUND*0.1){
								speedScale = 0.6f;
							}else{
								speedScale = 0;
							}
							hero.setSpeed(speedScale, DxMath.getAngle(LS_X, LS_Y, tempT.lastx, tempT.lasty));
						}
						//右摇杆
						if(tempT.buttonID==1){
							hero.setAngle(DxMath.getAngle(RS_X, RS_Y, tempT.lastx, tempT.lasty));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Taking a hit ends the current combo.
				if(hero.isHited())
					resetCombo();
				
				for(int i = enemys.size()-1; i >= 0; i--){
					// A recycled enemy counts as a kill for score, drops and counters only if
					// isKill() holds; otherwise it is removed silently.
					MyEnemy tempE = enemys.elementAt(i);
					tempE.run(this, mapMoveX, mapMoveY);
					if(tempE.isRecycled()){
						if(tempE.isKill())
							enemyDied(tempE);
						enemys.removeElementAt(i);
					}
				}
				for(int i = obj.size()-1; i >= 0; i--){
					// Recycled objects are removed here; live ones are given the whole list for
					// mutual collision.
					if(obj.elementAt(i).isRecycled()){
						obj.removeElementAt(i);
					}else{
						obj.elementAt(i).doHit(obj);
					}
				}
				// Spawning, banners and win or loss checks run after movement, so the outcome
				// reflects this frame's state.
				addEnemy();//放敌人
				addEvent();//放特效
				checkOver(gameCanvas);
				// Unlimited mode applies the next difficulty row when due and reloads spawns once
				// the queue is empty, so the battle never runs out of enemies.
				if(mode==MODE_UNLIMITED){
					resetUnConfiguration();
					if(enemyAddParameter.isEmpty()){
						reloadEnemyData();
					}
				}
				
				//地图动画
				//主角能移动到屏幕最边上，所以并没有限制他在屏幕中间。
				float tempMapMoveX = -hero.getX()+Constant.getScrW()/2;
				float tempMapMoveY = -hero.getY()+Constant.getScrH()/2;
				if(tempMapMoveX>0)tempMapMoveX=0;
				if(tempMapMoveX<-(MAP_W-Constant.getScrW()))tempMapMoveX=-(MAP_W-Constant.getScrW());
				if(tempMapMoveY>0)tempMapMoveY=0;
				if(tempMapMoveY<-(MAP_H-Constant.getScrH()))tempMapMoveY=-(MAP_H-Constant.getScrH());
				// Eases toward the target instead of snapping, which makes the camera lag behind
				// fast moves.
				mapMoveX += DxMath.getIncrease(tempMapMoveX-mapMoveX);
				mapMoveY += DxMath.getIncrease(tempMapMoveY-mapMoveY);
			}else{
				// Clears the pause request before opening the pause menu, so returning from it
				// resumes play.
				touchStop = false;
				gameCanvas.addMenu(new PlayStop());
			}
		}
	}
	/**
	 * The demo ends only with a win, once every enemy is dead and none is left to spawn; death is
	 * not checked there.
	 */
	private void checkOver(DxCanvas gameCanvas){
		if(isDemoStage()){
			if(enemys.isEmpty() && enemyAddParameter.isEmpty()){
				GameCanvas.setDemoClear();
				setWin(gameCanvas);
			}
			return;
		}
		// A dead hero waits 2 s. Then a pending revive restores the hero with a free air strike;
		// otherwise the first pass opens the revive offer. A later pass with no revive opens the
		// loss screen for the mode.
		if(hero.isDied()){
			if(hero.getStateTime()>=2000){
				if(revive){
					revive = false;
					hero.revive();
					airSupports.addElement(new AirSupport(hero.getY()));
					resetSkillCD(SKILL_KOUTOU);
				}else if(!isCharging){
					isCharging = true;
					gameCanvas.addMenu(new Charging((byte)6));
				}else
					switch (mode) {
					case MODE_STAGE:
						gameCanvas.addMenu(new PlayLose(stage));
						break;
					case MODE_UNLIMITED:
						gameCanvas.addMenu(new UnlimitedEnd(score,getRunTime(),gold));
						break;
					}
			}
			return;
		}
		// Nothing here ends an unlimited game; it ends only through death.
		switch (clearCondition) {
		case CONDITION_TIME:
			if(getRunTime()>=clearParameter1){
				setWin(gameCanvas);
			}
			break;
		case CONDITION_KILL:
			if(enemyAddParameter.isEmpty() && enemys.isEmpty()){
				setWin(gameCanvas);
			}
			break;
		case CONDITION_T_AND_K:
			// Once the time limit passes, the stage is won if the total kills reach the target and
			// lost otherwise. At 12 kills against a target of 15, it is lost.
			if(getRunTime()>=clearParameter1){
				if(getKillNumber()<clearParameter2){
					gameCanvas.addMenu(new PlayLose(stage));
				}else setWin(gameCanvas);
			}
			break;
		case CONDITION_BOSS:
			// The boss counts as dead once any enemy of type clearParameter1 - 1 has been killed.
			// On the first check, gold is given and a message shown unless the reward for this
			// group of five stages was already claimed; the next check wins.
			if(killNumber[clearParameter1-1]>0){
				if(isReward || GameCanvas.isReward((byte)(stage/5))){
					setWin(gameCanvas);
				}else{
					isReward = true;
					setGold(clearParameter2);
					GameCanvas.setGold(clearParameter2);
					gameCanvas.addMenu(new MyInfo("在与僵尸首领的战斗中找到了\n"
							+clearParameter2+"金币"));
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Called from outside this screen. It sets the static flag that checkOver turns into an actual
	 * revive.
	 */
	public static void revive(){
		isCharging = false;
		revive = true;
	}
	void setWin(DxCanvas gameCanvas){
		gameCanvas.addMenu(new PlayWin(stage));
	}
	/**
	 * 敌人死了之后掉落掉落物
	 * @param enemy
	 */
	private void enemyDied(MyEnemy enemy){
		// Adds score and a kill count for every death, demo included; drops are rolled only
		// outside the demo.
		setScore(enemy.getScore());
		killNumber[enemy.getType()]++;
		if(!isDemoStage()){
			// One roll in [0, 99.99) picks the drop band: at 45, for example, it falls past gold
			// (under 40) and inside the item band (under 50).
			float random = DxMath.getRandomFloat(0, 99.99f);
			if(random < goldRatio){
				addItem(new MyGold(enemy.getX(), enemy.getY(), enemy.getGold()));
			}else if(random < goldRatio+itemRatio){
				MyItem tempI = null;
				// If no item kind is allowed, tempI stays null and addItem ignores it.
				if(!appearItemIndex.isEmpty())
				switch (appearItemIndex.elementAt(DxMath.getRandomInt(appearItemIndex.size()-1))) {
				case 0:
					tempI = new Item_01(enemy.getX(), enemy.getY());
					break;
				case 1:
					tempI = new Item_02(enemy.getX(), enemy.getY());
					break;
				case 2:
					tempI = new Item_03(enemy.getX(), enemy.getY());
					break;
				case 3:
					tempI = new Item_04(enemy.getX(), enemy.getY());
					break;
				case 4:
					tempI = new Item_05(enemy.getX(), enemy.getY());
					break;//照明弹
				}
				addItem(tempI);
			}else if(isNight() && random < goldRatio+itemRatio+flashbangRatio){
				addItem(new Item_05(enemy.getX(), enemy.getY()));
			}
		}
		// mutationScale is a 0 to 1 chance of a bullet burst at the corpse; the demo sets it to
		// -1, so it never fires there.
		if(DxMath.getRandomFloat(0, 1)<mutationScale){
			addEnemyBullet(new EnemyBullet_07(enemy.getX(), enemy.getY(), 15));
		}
	}
	/**
	 * 添加掉落物品
	 * @param item
	 */
	public void addItem(MyItem item){
		// Null is ignored, which lets callers pass the result of a drop roll that found no item.
		if(item != null)
			items.add(item);
	}

	/**
	 * 添加波次与警告提示
	 */
	private void addEvent(){
		// In the demo the banner clock is the time in DEMO_STATE_12 and stays 0 before that;
		// elsewhere it is the run time. At most one wave and one warning fire per frame.
		int tempTime = 0;
		if(isDemoStage()){
			if(getState() == DEMO_STATE_12)tempTime = getStateTime();
		}else tempTime = getRunTime();
		if(!waveTime.isEmpty())
			if(tempTime>=waveTime.firstElement()){
				wave = new WaveEvent();
				waveTime.removeElementAt(0);
			}
		if(!warningTime.isEmpty())
			if(tempTime>=warningTime.firstElement()){
				warning = new WarningEvent();
				warningTime.removeElementAt(0);
			}
	}
	/**
	 * 添加敌人
	 */
	private void addEnemy(){
		// Spawning is held back in the demo until DEMO_STATE_12; there, entry times are compared
		// with the state time instead of the run time.
		if(enemyAddParameter!=null && !enemyAddParameter.isEmpty() 
				&& !(isDemoStage() && getState()!=DEMO_STATE_12)){
			EnemyParameter tempEP = enemyAddParameter.elementAt(0);
			if(!isDemoStage() && tempEP.time<=getRunTime()
					||isDemoStage() && tempEP.time<=getStateTime()){
				addEnemy(tempEP.getEnemy(this));
				enemyAddParameter.removeElementAt(0);
				// Recurses until the head entry is not yet due, so several entries with the same
				// time all spawn in one frame.
				addEnemy();
			}
		}
	}
	public void addEnemy(MyEnemy enemy){
		// Unlimited mode and stage 14 switch each enemy into its unlimited variant.
		if(mode == MODE_UNLIMITED || (mode == MODE_STAGE && stage == 14))enemy.setUnMode();
		// Boss enemies are also tracked by the boss HP bar, which shows the most recently added
		// one.
		if(enemy.isBoss()){
			bossHP.setBoss(enemy);
		}
		// Enemies go into both lists: enemys for AI, hits and drawing, obj for mutual collision.
		if(enemy != null){
			enemys.add(enemy);
			obj.add(enemy);
		}
	}
	public Vector<MyEnemy> getEnemys(){
		return enemys;
	}
	private void runEffect(){
		// Steps every effect list backward, removing finished effects; the single combo banner is
		// dropped once recycled.
		for(int i = effects_01.size()-1; i >= 0; i--){
			effects_01.elementAt(i).run();
			if(effects_01.elementAt(i).isRecycled()){
				effects_01.removeElementAt(i);
			}
		}
		for(int i = effects_02.size()-1; i >= 0; i--){
			effects_02.elementAt(i).run();
			if(effects_02.elementAt(i).isRecycled()){
				effects_02.removeElementAt(i);
			}
		}
		for(int i = effects_03.size()-1; i >= 0; i--){
			effects_03.elementAt(i).run();
			if(effects_03.elementAt(i).isRecycled()){
				effects_03.removeElementAt(i);
			}
		}
		for(int i = effects_04.size()-1; i >= 0; i--){
			effects_04.elementAt(i).run();
			if(effects_04.elementAt(i).isRecycled()){
				effects_04.removeElementAt(i);
			}
		}
		for(int i = effects_replies.size()-1; i >= 0; i--){
			effects_replies.elementAt(i).run();
			if(effects_replies.elementAt(i).isRecycled()){
				effects_replies.removeElementAt(i);
			}
		}
		for(int i = effects_hitItem.size()-1; i >= 0; i--){
			effects_hitItem.elementAt(i).run();
			if(effects_hitItem.elementAt(i).isRecycled()){
				effects_hitItem.removeElementAt(i);
			}
		}
		
		if(effects_combo_event != null){
			effects_combo_event.run();
			if(effects_combo_event.isRecycled()){
				effects_combo_event = null;
			}
		}
	}
	@Override
	public void draw(Canvas canvas) {
		//地图由原图及其三个镜像拼成
		DxImg.drawImg(canvas, mapIndex, mapMoveX, mapMoveY, Constant.ANCHOR_LT);
		// Each mirrored copy is flipped around the image center so it stays in place, then shifted
		// by 854 px to the right and/or 480 px down from the original.
		matrix.setRotate(180, DxImg.getImgW(mapIndex)/2, DxImg.getImgH(mapIndex)/2);
		matrix.postTranslate(860f-6f+mapMoveX, 480+mapMoveY);
		DxImg.drawImg_matrix(canvas, mapIndex, matrix);
		matrix.setScale(-1, 1, DxImg.getImgW(mapIndex)/2, DxImg.getImgH(mapIndex)/2);
		matrix.postTranslate(860f-6f+mapMoveX, 0+mapMoveY);
		DxImg.drawImg_matrix(canvas, mapIndex, matrix);
		matrix.setScale(1, -1, DxImg.getImgW(mapIndex)/2, DxImg.getImgH(mapIndex)/2);
		matrix.postTranslate(0+mapMoveX, 480+mapMoveY);
		DxImg.drawImg_matrix(canvas, mapIndex, matrix);
		//画战斗
		for(DxEffect tempE: effects_02){
			// Layer order: ground effects, items, dead enemies, hero, live enemies, hero bullets,
			// effects, enemy bullets, target marker, pickup and heal effects, air strikes, then
			// the night mask.
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(MyItem tempI: items){
			tempI.draw(canvas, mapMoveX, mapMoveY);
		}
		for(MyEnemy tempE: enemys){
			if(tempE.isDied())
				tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		hero.draw(canvas, mapMoveX, mapMoveY);
		for(MyEnemy tempE: enemys){
			if(!tempE.isDied())
				tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(MyBullet tempB: heroBullets){
			tempB.draw(canvas, mapMoveX, mapMoveY);
		}
		for(DxEffect tempE: effects_01){
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(DxEffect tempE: effects_03){
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(DxEffect tempE: effects_04){
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(MyBullet tempB: enemyBullets){
			tempB.draw(canvas, mapMoveX, mapMoveY);
		}
		hero.drawTarget(canvas, mapMoveX, mapMoveY);
		for(DxEffect tempE: effects_hitItem){
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(DxEffect tempE: effects_replies){
			tempE.draw(canvas, mapMoveX, mapMoveY);
		}
		for(AirSupport tempA: airSupports){
			tempA.draw(canvas, mapMoveX, mapMoveY);
		}
		// With no flare, the night mask is drawn around the hero; with a night-vision item in
		// stock, a second mask image is used.
		if(this.isNight){
			if(lightTime<0){
				DxImg.drawImg(canvas, GameCanvas.getItemNumber(ItemData.ITEM_NIGHT_VISION)>=1?
						ImgList.IMG_ASD_02:ImgList.IMG_ASD_01, hero.getX()+mapMoveX, hero.getY()+mapMoveY);
			}else if(lightTime<1000){
				// In the last second of a flare the mask returns: it stays hidden until 300 ms
				// remain and then fades in. At 150 ms left its alpha is 150 × 255 / 300 = 127.
				paint.setAlpha(0);
				if(lightTime<300){
					paint.setAlpha((300-lightTime)*255/300);
				}
				// Two 60 ms flashes at alpha 136 warn that the flare is ending.
				if((lightTime>=940 && lightTime<1000)
						||(lightTime>=820 && lightTime<880)){
					paint.setAlpha(136);
				}
				DxImg.drawImg_paint(canvas, GameCanvas.getItemNumber(ItemData.ITEM_NIGHT_VISION)>=1?
						ImgList.IMG_ASD_02:ImgList.IMG_ASD_01, hero.getX()+mapMoveX, hero.getY()+mapMoveY, paint);
				paint.setAlpha(255);
			}
		}
		
		//血量表现
		DxImg.drawImg(canvas, ImgList.IMG_YUI_01);
		// At equal values, one bar is drawn. While healing, the brighter strip shows the new HP
		// behind the lagging value. On damage, the strip shows the lagging value behind the lower
		// real HP.
		if(hero.getHp() == drawHP){
			DxImg.drawCutImg(canvas, ImgList.IMG_YUI_03, 0, 0, (int)(DxImg.getImgW(ImgList.IMG_YUI_03)*hero.getHpScale())
					, DxImg.getImgH(ImgList.IMG_YUI_03), 82, 2, Constant.ANCHOR_LT);
		}else if(hero.getHp()>=drawHP){
			DxImg.drawCutImg(canvas, ImgList.IMG_YUI_03_2, 0, 0, (int)(DxImg.getImgW(ImgList.IMG_YUI_03_2)*hero.getHpScale())
					, DxImg.getImgH(ImgList.IMG_YUI_03_2), 82, 2, Constant.ANCHOR_LT);
			DxImg.drawCutImg(canvas, ImgList.IMG_YUI_03, 0, 0, (int)(DxImg.getImgW(ImgList.IMG_YUI_03)*drawHP/hero.getMaxhp())
					, DxImg.getImgH(ImgList.IMG_YUI_03), 82, 2, Constant.ANCHOR_LT);
		}else{
			DxImg.drawCutImg(canvas, ImgList.IMG_YUI_03_1, 0, 0, (int)(DxImg.getImgW(ImgList.IMG_YUI_03_1)*drawHP/hero.getMaxhp())
					, DxImg.getImgH(ImgList.IMG_YUI_03_1), 82, 2, Constant.ANCHOR_LT);
			DxImg.drawCutImg(canvas, ImgList.IMG_YUI_03, 0, 0, (int)(DxImg.getImgW(ImgList.IMG_YUI_03)*hero.getHpScale())
					, DxImg.getImgH(ImgList.IMG_YUI_03), 82, 2, Constant.ANCHOR_LT);
		}
		// Shows the eased value, not the real one, so the number counts along with the bar.
		DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_08, (int)drawHP, 155, 9, 11, Constant.ANCHOR_RM, null);
		DxImg.drawImg(canvas, ImgList.IMG_YUI_24, 160, 9);
		DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_08, (int)hero.getMaxhp(), 165, 9, 11, Constant.ANCHOR_LM, null);
		DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_04, GameCanvas.getGold(), 140, 32, 18, Constant.ANCHOR_LM, null);
		//血量表现over
		switch (clearCondition) {
		case CONDITION_TIME:
			DxImg.drawImg(canvas, ImgList.IMG_YUI_11, 385, 0, Constant.ANCHOR_LT);
			// The remaining seconds are split into mm:ss digits: 125 s gives 125/600 = 0,
			// (125/60)%10 = 2, 125%60/10 = 0 and 125%60%10 = 5, read as 02:05. The colon blinks
			// every half second.
			int tempTime = clearParameter1 - getRunTime();
			tempTime /= 1000;
			if(tempTime<0)tempTime=0;
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime/600, 465, 26, 999, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, (tempTime/60)%10, 476, 26, 999, Constant.ANCHOR_MM, null);
			if(getRunTime()%1000<500)
				DxImg.drawImg(canvas, ImgList.IMG_YUI_09_01, 486, 26);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime%60/10, 497, 26, 999, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime%60%10, 508, 26, 999, Constant.ANCHOR_MM, null);
			break;
		case CONDITION_KILL:
			DxImg.drawImg(canvas, ImgList.IMG_YUI_10, 380, 0, Constant.ANCHOR_LT);
			// Kills shown are the total minus enemies alive and still queued, so enemies removed
			// without a kill count as well.
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_06, 
					enemyCount - enemys.size() - enemyAddParameter.size(), 501, 26, 11, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_06, enemyCount, 555, 26, 11, Constant.ANCHOR_MM, null);
			break;
		case CONDITION_T_AND_K:
			DxImg.drawImg(canvas, ImgList.IMG_YUI_11, 471, 0, Constant.ANCHOR_LT);
			tempTime = clearParameter1 - getRunTime();
			tempTime /= 1000;
			if(tempTime<0)tempTime=0;
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime/600, 551, 26, 999, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, (tempTime/60)%10, 562, 26, 999, Constant.ANCHOR_MM, null);
			if(getRunTime()%1000<500)
				DxImg.drawImg(canvas, ImgList.IMG_YUI_09_01, 572, 26);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime%60/10, 583, 26, 999, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_07, tempTime%60%10, 594, 26, 999, Constant.ANCHOR_MM, null);
			
			DxImg.drawImg(canvas, ImgList.IMG_YUI_10, 270, 0, Constant.ANCHOR_LT);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_06, 
					getKillNumber(), 391, 26, 11, Constant.ANCHOR_MM, null);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_06, clearParameter2, 445, 26, 11, Constant.ANCHOR_MM, null);
			break;
		case CONDITION_UNLIMITED:
			DxImg.drawImg(canvas, ImgList.IMG_YUI_12, 300, 0, Constant.ANCHOR_LT);
			DxImg.drawNumber_paint(canvas, ImgList.IMG_YUI_06, score, 440, 23, 11, Constant.ANCHOR_LM, null);
			break;
		default:
			break;
		}
		//画小地图
		DxImg.drawImg(canvas, ImgList.IMG_YUI_14, minimapx-mapoffset, minimapy-mapoffset, Constant.ANCHOR_LT);
		// At night, enemies show only within twice the visual field and fade with distance; by day
		// every enemy shows at full alpha.
		for(MyObj tempO: enemys){
			if(this.isNight){
				float tempDistance = DxMath.getDistance(hero, tempO);
				if(tempDistance<getVisualField()*2){
					drawMinimapPoint(canvas, tempO, (short)336, 
							(getVisualField()*2-tempDistance)/getVisualField());
				}
			}else{
				drawMinimapPoint(canvas, tempO, (short)336);
			}
		}
		for(MyObj tempO: items){
			// Gold drops are left off the minimap.
			if(!DxTool.hasInterface(tempO, MyGold.class))
				drawMinimapPoint(canvas, tempO, (short)335);
		}
		if(hero != null){
			drawMinimapPoint(canvas, hero, (short)334);
		}
		for(DxButton tempB: buttons){
			tempB.draw(canvas);
		}
		drawJoystick(canvas);
		bossHP.draw(canvas);
		if(wave != null)
			wave.draw(canvas);
		if(warning != null)
			warning.draw(canvas);
		if(effects_combo_event != null)
			effects_combo_event.draw(canvas, mapMoveX, mapMoveY);
		
	}
	private void drawMinimapPoint(Canvas canvas, MyObj obj, short index){
		drawMinimapPoint(canvas, obj, index, 1);
	}
	private void drawMinimapPoint(Canvas canvas, MyObj obj, short index, float alphaScale){
		// Scales world coordinates to the minimap and clamps them, so enemies waiting outside the
		// map sit on its border; an object at the map's middle lands at half the minimap width.
		float x = obj.getX()*this.minimapw/MAP_W;
		float y = obj.getY()*this.minimaph/MAP_H;
		if(x<0)x = 0;
		if(x>this.minimapw)x = this.minimapw;
		if(y<0)y = 0;
		if(y>this.minimaph)y = this.minimaph;
		// With a field of 200 and a distance of 300, alphaScale is (400 - 300) / 200 = 0.5, so
		// alpha is 127. Values of 1 or more, inside one field, take the plain draw.
		if(alphaScale<1){
			this.paint.setAlpha((int)(255*alphaScale));
			DxImg.drawImg_paint(canvas, index, this.minimapx+x, this.minimapy+y, this.paint);
		}else
			DxImg.drawImg(canvas, index, this.minimapx+x, this.minimapy+y);
	}
	/**
	 * Instance initializers run before the constructor body, so these are ready by the first draw
	 * despite being declared here.
	 */
	int mapoffset = 3;
	int minimapw = DxImg.getImgW(ImgList.IMG_YUI_14) - mapoffset*2, minimaph = DxImg.getImgH(ImgList.IMG_YUI_14) - mapoffset*2;
	int minimapx = Constant.getScrW() - minimapw - mapoffset, minimapy = mapoffset;
	/**
	 * A stick knob follows its bound pointer but is held to the 70 px ring; an unbound knob rests
	 * at the stick center.
	 */
	private void drawJoystick(Canvas canvas){
		DxImg.drawImg(canvas, ImgList.IMG_KEY, LS_X, LS_Y);
		DxImg.drawImg(canvas, ImgList.IMG_KEY, RS_X, RS_Y);
		boolean isDraw0 = false;
		boolean isDraw1 = false;
		try {
			for(TouchParameter temptp: GameCanvas.getTouchParameter()){
				if(temptp.buttonID==0){
					// Outside the ring, the knob is placed at center + (sin a, -cos a) × 70, the
					// same angle form that setSpeed and setAngle receive.
					if(DxMath.getDistance(LS_X, LS_Y, temptp.lastx, temptp.lasty)>STICK_ROUND){
						float tempx = DxMath.getAngle(LS_X, LS_Y, temptp.lastx, temptp.lasty);
						float tempy = LS_Y-DxMath.cos(tempx)*STICK_ROUND;
						tempx = LS_X+DxMath.sin(tempx)*STICK_ROUND;
						DxImg.drawImg(canvas, ImgList.IMG_KEY1, tempx, tempy);
					}else{
						DxImg.drawImg(canvas, ImgList.IMG_KEY1, temptp.lastx, temptp.lasty);
					}
					isDraw0 = true;
				}
				if(temptp.buttonID==1){
					if(DxMath.getDistance(RS_X, RS_Y, temptp.lastx, temptp.lasty)>STICK_ROUND){
						float tempx = DxMath.getAngle(RS_X, RS_Y, temptp.lastx, temptp.lasty);
						float tempy = RS_Y-DxMath.cos(tempx)*STICK_ROUND;
						tempx = RS_X+DxMath.sin(tempx)*STICK_ROUND;
						DxImg.drawImg(canvas, ImgList.IMG_KEY2, tempx, tempy);
					}else{
						DxImg.drawImg(canvas, ImgList.IMG_KEY2, temptp.lastx, temptp.lasty);
					}
					isDraw1 = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!isDraw0)
			DxImg.drawImg(canvas, ImgList.IMG_KEY1, LS_X, LS_Y);
		if(!isDraw1)
			DxImg.drawImg(canvas, ImgList.IMG_KEY2, RS_X, RS_Y);
	}
	@Override
	protected boolean onTouch(MotionEvent event) {
		// The low byte of the action is the action kind; the upper bits hold the pointer index for
		// pointer-down events.
		switch (event.getAction()&0xff) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Outside the demo, a press in the top-left 40×44 box requests a pause, handled on the
			// next run().
			if(!isDemoStage())
			if(DxMath.isHit_P2R(event, 20, 22, 40, 44)){
				touchStop = true;
			}
			Vector<TouchParameter> tp = GameCanvas.getTouchParameter();
			if(!tp.isEmpty()){
				try {
					boolean tempB0 = true;
					boolean tempB1 = true;
					// A stick can take a new pointer only while no pointer is bound to it already.
					for(int i = tp.size()-1; i>=0; i--){
						if(tp.elementAt(i).buttonID==0){
							tempB0 = false;
						}
						if(tp.elementAt(i).buttonID==1){
							tempB1 = false;
						}
					}
					if(tempB0 && DxMath.isHit_P2C(event, LS_X, LS_Y, STICK_ROUND)){
						// Marks the touch entry for the new pointer as held by this stick, if the
						// press lands within 70 px of the stick center.
						tp.elementAt(event.getAction()>>8).buttonID = 0;
					}
					if(tempB1 && DxMath.isHit_P2C(event, RS_X, RS_Y, STICK_ROUND)){
						tp.elementAt(event.getAction()>>8).buttonID = 1;
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			try {
				// A negative buttonID marks a pointer not bound to a stick; its release is a tap
				// that goes to the skill buttons first and then to enemy locking.
				int buttonID = GameCanvas.getTouchParameter().elementAt(event.getAction()/255).buttonID;
				if(buttonID<0){
					boolean isTouch = false;
					for(DxButton tempB: buttons){
						if(tempB.checkTouch(event)){
							isTouch = true;
							break;
						}
					}
					if(!isTouch){
						boolean lock = false;
						// Tapping within 50 px of a live enemy locks it, and tapping the locked
						// enemy again unlocks it; a tap on empty ground also unlocks.
						for(MyEnemy tempE : enemys){
							if(!tempE.isDied() && DxMath.isHit_P2C(event, 
									tempE.getX()+mapMoveX, tempE.getY()+mapMoveY, 50)){
								if(tempE.equals(hero.getTarget())){
									hero.setUnlock();
								}else{
									hero.setTarget(tempE);
								}
								lock = true;
								break;
							}
						}if(!lock){
							hero.setUnlock();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Vector<TouchParameter> tp2 = GameCanvas.getTouchParameter();
			if(!tp2.isEmpty()){
				try {
					// Entry i of the touch list is taken to be pointer i of the event; only
					// stick-bound pointers are updated, scaled from screen to game coordinates.
					for(int i = tp2.size()-1; i>=0; i--){
						TouchParameter tempT = tp2.elementAt(i);
						if(tempT.buttonID>=0){
							tempT.lastx = event.getX(i)*Constant.getCrossScale();
							tempT.lasty = event.getY(i)*Constant.getVerticalScale();
						}
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
			break;
		}
		return true;
		
	}

	@Override
	protected boolean keyDownBack() {
		return true;
	}
	public void addHeroBullet(MyBullet bullet){
		heroBullets.add(bullet);
	}
	public void addBulletEffect_01(DxEffect effect){
		effects_01.add(effect);
	}
	public void addTargetEffect_01(DxEffect effect){
		effects_02.add(effect);
	}
	public void addBulletEffect_03(DxEffect effect){
		effects_03.add(effect);
	}
	public void addMissileSmoke(DxEffect effect){
		effects_04.add(effect);
	}
	public void addEffectReplies(DxEffect effect){
		effects_replies.add(effect);
	}
	public void addEffectHitItem(DxEffect effect){
		effects_hitItem.add(effect);
	}
	/**
	 * Only one combo banner exists at a time; a new one replaces any that is still playing.
	 */
	public void addEffectComboEvent(ComboEvent effect){
		effects_combo_event = effect;
	}
	public void addEnemyBullet(MyBullet bullet){
		enemyBullets.add(bullet);
	}
	public MyHero getHero(){
		return hero;
	}
	/**
	 * Total kills over all enemy types.
	 */
	public int getKillNumber(){
		int tempCount = 0;
		for(int i = 0; i < killNumber.length; i++){
			tempCount += killNumber[i];
		}
		return tempCount;
	}
	public boolean isNight(){
		// True only while the stage is a night stage and no flare is burning.
		return this.isNight && (this.lightTime<=0);
	}
	public int getVisualField(){
		// Sight radius in px: at night 400 with a night-vision item in stock, else 200; by day it
		// is 999.
		return isNight()? (GameCanvas.getItemNumber(ItemData.ITEM_NIGHT_VISION)>=1?400:200) : 999;
	}
	public void setLight(){
		// A flare lasts 8000 ms.
		lightTime = 1000*8;
	}
	public void setFreeze(){
		for(MyEnemy tempE: enemys){
			tempE.setFreeze();
		}
	}
	public void setScore(int offset){
		this.score += offset;
	}
	public void setGold(int offset){
		this.gold += offset;
	}
	/**
	 * 判断是不是引导关
	 * @return
	 */
	public boolean isDemoStage(){
		// Stage 0 in stage mode is the tutorial.
		return mode==MODE_STAGE && stage==0;
	}
	/**
	 * 设置技能
	 * @param index
	 * @return
	 */
	private boolean setSkill(byte index){
		// A press is accepted only when the skill is ready; it is marked -1 and handled on the
		// next run().
		if(skill_flag[index] == 0){
			skill_flag[index] = -1;
			return true;
		}return false;
	}
	/**
	 * 判断技能是否被触发，触发后开始计算CD
	 * @param index
	 * @return
	 */
	private boolean isSkill(byte index){
		// Turns a pending press into a full cooldown and reports it once; run() then applies the
		// skill.
		if(skill_flag[index] == -1){
			skill_flag[index] = SKILL_CD[index];
			return true;
		}return false;
	}
	/**
	 * 获取技能进度
	 * @param index
	 * @return
	 */
	private float getSkillScale(byte index){
		// Remaining cooldown as a 0 to 1 fraction; the pending value -1 clamps to 0, so no overlay
		// shows.
		float scale = (float)skill_flag[index]/SKILL_CD[index];
		if(scale<0)scale=0;
		if(scale>1)scale=1;
		return scale;
	}
	private void resetSkillCD(byte index){
		skill_flag[index] = 0;
	}
	public boolean isBossStage(){
		// Stages 4, 9, 14 and 19 are the boss stages.
		return mode==MODE_STAGE && (stage==4 || stage==9 || stage==14 || stage==19);
	}
	/**
	 * Shows the HP of the most recently registered boss that is still alive at the list's end.
	 */
	class BossHP{
		Vector<MyEnemy> boss = new Vector<MyEnemy>();
		public BossHP(){
			// The bar sits lower outside stage mode, at y 70 instead of 30.
			if(mode==MODE_STAGE)Playing.this.setPosition(Constant.getScrW()/2+30, 30);
			else Playing.this.setPosition(Constant.getScrW()/2+30, 70);
		}
		
		public void setBoss(MyEnemy boss){
			this.boss.add(boss);
		}
		
		public void draw(Canvas canvas){
			// Trims recycled bosses from the end only, stopping at the first live one.
			for(int i = boss.size()-1; i >= 0 && boss.elementAt(i).isRecycled(); i--){
				boss.removeElementAt(i);
			}if(boss.isEmpty())return;
			float hpScale;
			hpScale = boss.lastElement().getHpScale();
			DxImg.drawImg(canvas, ImgList.IMG_HP_B0, x, y);
			DxImg.drawCutImg(canvas, ImgList.IMG_HP_B2, 0, 0, 
					(int)(DxImg.getImgW(ImgList.IMG_HP_B2)*hpScale), DxImg.getImgH(ImgList.IMG_HP_B2), 
					x+8-DxImg.getImgW(ImgList.IMG_HP_B2)/2, y-4, Constant.ANCHOR_LM);
		}
	}
	/**
	 * A kill more than 1000 ms after the last counted one starts a new combo at 1. Kills at 0, 500
	 * and 900 ms, for example, give combos 1, 2 and 3.
	 */
	private void setCombo(){
		if(getRunTime()>comboTime+COMBO_INTERVAL)
			resetCombo();
		else
			comboTime = getRunTime();
		combo++;
		// Banners repeat every 16 kills: COOL at 3, 19, 35; WELL_DONE at 7, 23; NICE_SHOT at 12,
		// 28.
		if(combo%16==3){
			addEffectComboEvent(new ComboEvent(COMBOEVENT_COOL));
		}
		if(combo%16==7){
			addEffectComboEvent(new ComboEvent(COMBOEVENT_WELL_DONE));
		}
		if(combo%16==12){
			addEffectComboEvent(new ComboEvent(COMBOEVENT_NICE_SHOT));
		}
		if(combo%16==18){
			addEffectComboEvent(new ComboEvent(COMBOEVENT_FANTASTIC));
		}
	}
	private void resetCombo(){
		combo = 0;
		comboTime = getRunTime();
	}
	
	final byte
	COMBOEVENT_COOL = 0,
	COMBOEVENT_WELL_DONE = 1,
	COMBOEVENT_NICE_SHOT = 2,
	COMBOEVENT_FANTASTIC = 3;
	/**
	 * A centered banner that pops in, holds with a fading echo, then fades out, and recycles
	 * itself after 1500 ms.
	 */
	class ComboEvent extends DxEffect{

		int imgIndex;
		
		ComboEvent(byte type){
			// The combo type is added to a base image index, so the four types use consecutive
			// images.
			imgIndex = 346 + type;
			setPosition(Constant.getScrW()/2, Constant.getScrH()/2);
		}
		/**
		 * 播放完就删
		 */
		@Override
		public void run() {
			super.run();
			if(getRunTime()>1500)recycle();
		}
		
		@Override
		public void draw(Canvas canvas, float moveX, float moveY) {
			if(isRecycled())return;
			// For the first 90 ms the image grows from 0 to full size about its own center.
			if(getRunTime()<90){
				matrix.setTranslate(-DxImg.getImgW(imgIndex)/2, -DxImg.getImgH(imgIndex)/2);
				matrix.postScale((float)getRunTime()/90, (float)getRunTime()/90);
				matrix.postTranslate(x, y);
				DxImg.drawImg_paintAndMatrix(canvas, imgIndex, paint, matrix);
			}else if(getRunTime()<1200){
				DxImg.drawImg(canvas, imgIndex, x, y);
				// For the first 600 ms of the hold, an echo grows from 1× to 3× while its alpha
				// falls from 143 to 0; at 300 ms it is 2× with alpha 71.
				int tempTime = getRunTime()-90;
				if(tempTime<600){
					paint.setAlpha((600-tempTime)*143/600);
					matrix.setTranslate(-DxImg.getImgW(imgIndex)/2, -DxImg.getImgH(imgIndex)/2);
					matrix.postScale((float)tempTime/300+1, (float)tempTime/300+1);
					matrix.postTranslate(x, y);
					DxImg.drawImg_paintAndMatrix(canvas, imgIndex, paint, matrix);
				}
			}else if(getRunTime()<1500){
				// For the last 300 ms the alpha falls from 255 to 0.
				int tempTime = getRunTime()-1200;
				paint.setAlpha((300-tempTime)*255/300);
				DxImg.drawImg_paint(canvas, imgIndex, x, y, paint);
			}
		}
		
	}
	/**
	 * Wave banner: plays the alert sound when made and pulses for 2000 ms before recycling.
	 */
	class WaveEvent extends DxObj{
		int showTime = 2000;
		Paint paint = new Paint();
		public WaveEvent(){
			DxAudio.setSE(DxAudio.SE_JINGGAOTISHI);
			paint.setAlpha(0);
		}
		@Override
		public void run() {
			super.run();
			if(getRunTime()>showTime)recycle();
		}
		@Override
		public void draw(Canvas canvas) {
			if(isRecycled())return;
			// Alpha pulses once per second: 0 rising to 255 at 500 ms and back to 0 at 1000 ms. At
			// 250 ms the scale is 0.5 and alpha 127.
			float tempScale = getRunTime()%1000;
			if(tempScale<500){
				tempScale /= 500;
			}else{
				tempScale = (1000-tempScale)/500;
			}
			paint.setAlpha((int)(tempScale*255));
			DxImg.drawImg_paint(canvas, ImgList.IMG_DABO, 
					Constant.getScrW()/2, Constant.getScrH()/2, paint);
		}
	}
	/**
	 * Warning banner with the same sound, timing and pulse as WaveEvent, using the warning image.
	 */
	class WarningEvent extends DxObj{
		int showTime = 2000;
		Paint paint = new Paint();
		public WarningEvent(){
			DxAudio.setSE(DxAudio.SE_JINGGAOTISHI);
			paint.setAlpha(0);
		}
		@Override
		public void run() {
			super.run();
			if(getRunTime()>showTime)recycle();
		}
		@Override
		public void draw(Canvas canvas) {
			if(isRecycled())return;
			float tempScale = getRunTime()%1000;
			if(tempScale<500){
				tempScale /= 500;
			}else{
				tempScale = (1000-tempScale)/500;
			}
			paint.setAlpha((int)(tempScale*255));
			DxImg.drawImg_paint(canvas, ImgList.IMG_WORNING, 
					Constant.getScrW()/2, Constant.getScrH()/2, paint);
		}
	}
}
