package belsavia.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxLog;
import belsavia.tools.DxMath;
import belsavia.tools.DxPolgon;
import belsavia.tools.DxText;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import myGame.TouchParameter;

public abstract class DxCanvas extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * 设置是否显示Log的开关，true为显示，false为不显示，正式版发售前应该将其设置为false。
	 */
	private static final boolean	      flag_log	                      = true;
	/**
	 * 设置是否显示音量控制条的开关，true为显示，false为不显示，正式版发售前应该将其设置为false。
	 */
	private static final boolean	      flag_showVolumeControl	      = true;
	/**
	 * 是否开启用Menu按钮退出功能，true为开启，false为不开启，正式版可以提供此功能，但是Demo不能开启。
	 */
	private static final boolean	      flag_isMenuButtonExit	      = false;
	/**
	 * 设置是否显示FPS，true为显示，false为不显示
	 */
	private static final boolean	      flag_FPS	                      = false;
	/**
	 * 如果当前为可运行状态，就会运行Thread
	 */
	static volatile boolean	              isGameRun;
	/**
	 * 标志是否已经初始化，保证菜单存储器只初始化一次
	 */
	static boolean	                      isFirst	                      = true;
	/**
	 * 保存全局activity
	 */
	protected static Context	          context;
	/**
	 * 保存当前View，让其他类也能访问
	 */
	static View	                          view;
	/**
	 * 用于显示菜单，最后一个菜单将会前端显示
	 */
	protected static Vector<DxMenu>	      baseMenu;
	/**
	 * 临时保存新菜单，防止出现菜单切换造成的画布上菜单数量变化问题
	 */
	protected static Vector<DxMenu>	      tempMenu;
	/**
	 * 存储时使用的名字，在构造函数里理论上也能设置，但为了继承之后可能方便设置就保留了这里
	 */
	String	                              saveDataName;
	/**
	 * 刷新线程
	 */
	Thread	                              runThread;
	/**
	 * 画布的SurfaceHolder
	 */
	SurfaceHolder	                      holder;
	/**
	 * 设置是否退出
	 */
	boolean	                              isExit	                      = false;
	/**
	 * 试玩结束提示是否尚未弹出
	 */
	boolean	                              demoExit	                      = true;
	/**
	 * 保存文件
	 */
	static volatile boolean	              flag_save;
	/**
	 * 是否静音
	 */
	private static boolean	              isMute;
	/**
	 * 游戏内BGM音量，0~1
	 */
	private static float	              BGMVolume;
	/**
	 * 游戏内音效音量，0~1
	 */
	private static float	              SEVolume;
	/**
	 * 存储游戏开始之前用户的系统音量（媒体音量）。
	 */
	private static float	              SYSVolume;
	/**
	 * 是否开启震动
	 */
	private static boolean	              isVibrate;
	/**
	 * 所有按下的触摸点数据，按触摸点序号存放
	 */
	static Vector<TouchParameter>	      tp	                          = new Vector<TouchParameter>();
	/**
	 * 震动倒计时
	 */
	static int	                          shockTime	                      = -1;
	/**
	 * 游戏刷新周期记数
	 */
	private static int	                  runTime;

	public DxCanvas(Context context) {
		super(context);
		init(context);
	}

	public DxCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	void init(Context context) {
		DxCanvas.context = context;

		holder = getHolder();
		holder.addCallback(this);
		// 保证键盘以及其它Listener有效
		setFocusableInTouchMode(true);

		// 将游戏运行标志赋值为false
		isGameRun = false;

		// 保存当前View
		view = this;

		// 如果是第一次进入，则初始化所有数据，如果有需要，可以在子Canvas里直接修改或者恢复
		if (isFirst) {
			// The menu stacks are static and created only once, so a recreated canvas keeps the
			// existing menus.
			isFirst = false;
			// 初始化menu存储器
			baseMenu = new Vector<DxMenu>();
			tempMenu = new Vector<DxMenu>();
		}

		// 初始化
		saveDataName = "save_data";

		// The demo never reads the save file and starts from default settings.
		if (Constant.isDemo()) {
			// 调用存档函数
			isMute = false;
			BGMVolume = 1;
			SEVolume = 1;
			isVibrate = true;
			initSaveData();
		} else
			loadRMS();

		// 设置系统音量
		SYSVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) / (float)getMaxMediaVolume();
	}

	/**
	 * 游戏刷新函数
	 */
	protected void runGame() {
		// The demo notice is queued only once, after the total run time passes DEMO_TIME.
		if (Constant.isDemo() && demoExit && getRunTime() > Constant.DEMO_TIME) {
			demoExit = false;
			addMenu(new DxMenu() {
				Paint	paint	= new Paint();

				@Override
				public void draw(Canvas canvas) {
					// Inside this menu getRunTime() is the menu's own run time, which grows only
					// while it is the top menu being run. After 4000 ms it shows 6, and it exits
					// after 10000 ms.
					int tempTime = 10 - getRunTime() / 1000;
					if (tempTime < 0)
						tempTime = 0;
					// 最底层加上一层黑色遮罩
					DxPolgon.drawCover(canvas, 1);
					// 显示提示
					paint.setColor(0xFFFFFFFF);
					paint.setTextSize(30);
					DxText.drawStr(canvas, paint, "试玩时间结束", Constant.getScrW() / 2, Constant.getScrH() / 2 - 15,
					        3, 999, null);
					DxText.drawStr(canvas, paint, tempTime + "秒后退出游戏", Constant.getScrW() / 2,
					        Constant.getScrH() / 2 + 15, 3, 999, null);
				}

				@Override
				protected void run(DxCanvas gameCanvas) {
					super.run(gameCanvas);
					if (getRunTime() > 10000)
						setExit();

				}

				@Override
				protected boolean keyDownBack() {
					// Swallowing back and touch keeps every lower menu from reacting while the
					// notice shows.
					return true;
				}

				@Override
				protected boolean onTouch(MotionEvent event) {
					return true;
				}

				@Override
				public void setBGM() {
				}
			});
		}

		// 运行音效
		DxAudio.run(this);

		// 运行图片锁
		DxImg.run();

		// 只刷新最后一个菜单,会自动添加tempmenu中的菜单
		addMenu();
		// Queued menus were merged just before this, so a newly added menu runs this frame. Only
		// the top menu runs. If it is already recycled, it is removed instead and nothing runs
		// this frame.
		if (!baseMenu.isEmpty())
			if (baseMenu.elementAt(baseMenu.size() - 1).isRecycled())
				baseMenu.removeElementAt(baseMenu.size() - 1);
			else
				baseMenu.elementAt(baseMenu.size() - 1).run(this);

		// Recycled menus anywhere in the stack are dropped after the top one has run.
		for (int i = baseMenu.size() - 1; i >= 0; i--) {
			if (baseMenu.elementAt(i).isRecycled())
				baseMenu.removeElementAt(i);
		}

		// Menus queued while the top one ran are merged now, so they are drawn in this same frame.
		addMenu();
	}

	/**
	 * 菜单添加函数，这里用于更换菜单，新加的菜单会在下一次刷新中自动添加到菜单总表中，因此两个菜单不能同时添加 ，不然就会导致两个菜单间的关系出错。 ！！！非常重要！！！
	 * 
	 * @param menu
	 *            准备依次执行的菜单
	 */
	public void addMenu(DxMenu menu) {
		tempMenu.addElement(menu);
	}

	void addMenu() {
		// Drains the queue in order, one element per recursion. A menu with cleanBeforeMenu
		// empties the stack first, so if two such menus are queued before one drain, only the last
		// survives. Null entries are logged and skipped.
		if (!tempMenu.isEmpty()) {
			DxMenu menu = tempMenu.elementAt(0);
			if (menu == null) {
				if (flag_log)
					DxLog.e("addMenu：新加的menu为空，addMenu失败。");
				tempMenu.removeElementAt(0);
				addMenu();
			} else {
				if (menu.isCleanBeforeMenu())
					baseMenu.removeAllElements();
				baseMenu.addElement(menu);
				tempMenu.removeElementAt(0);
				addMenu();
			}
		}
	}

	/**
	 * 画图函数
	 * 
	 * @param canvas
	 *            从run中传进来的canvas画布
	 */
	protected void drawGame(Canvas canvas) {
		// Walks down from the top while each menu lets lower ones show, never below index 0, then
		// draws upward so the top menu paints last. For example, with three menus where only the
		// top shows lower menus, drawing starts at index 1. An empty stack draws nothing.
		int i = Math.max(baseMenu.size() - 1, 0);
		for (; i >= 1 && baseMenu.elementAt(i).isShowLowerMenu(); i--)
			;
		for (; i < baseMenu.size(); i++)
			baseMenu.elementAt(i).draw(canvas);
	}

	public static Vector<TouchParameter> getTouchParameter() {
		return tp;
	}

	/**
	 * New points are recorded before the menus see the event, and released points are removed
	 * after, so a menu can find the current event's point in tp either way. Menus are asked from
	 * the top down, and the first that returns true stops the rest.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 记录新按下的触摸点
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_DOWN:
				// The pointer index sits above the low 8 action bits, and dividing by 255 recovers
				// it. For example, pointer 1 with POINTER_DOWN (5) is 261, and 261 / 255 = 1. The
				// point is inserted at that index in game coordinates.
				tp.add(event.getAction() / 255, new TouchParameter(event.getX(event.getAction() / 255)
				        * Constant.getCrossScale(), event.getY(event.getAction() / 255) * Constant.getVerticalScale()));
				break;
			default:
				break;
		}

		// 遍历菜单来响应触摸
		// A copy of the stack, as the frame thread may remove recycled menus meanwhile.
		DxMenu[] menus = baseMenu.toArray(new DxMenu[0]);
		for (int i = menus.length - 1; i >= 0; i--)
			if (menus[i].onTouch(event))
				break;

		// 移除已释放的触摸点
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				if (!tp.isEmpty())
					try {
						// Removing by pointer index shifts later points down. An index past the
						// end is caught and only printed.
						tp.removeElementAt(event.getAction() / 255);
					} catch (ArrayIndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancel drops every recorded point.
				tp.clear();
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * @see android.view.KeyEvent.Callback#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag_isWork = false;
		switch (keyCode) {
			// 处理返回键
			case KeyEvent.KEYCODE_BACK:
				// The back key goes to menus from the top down. The first one returning true
				// consumes it and becomes the result. A copy of the stack, as in onTouchEvent.
				DxMenu[] menus = baseMenu.toArray(new DxMenu[0]);
				for (int i = menus.length - 1; i >= 0; i--)
					if (flag_isWork = menus[i].keyDownBack())
						break;
				break;
			default:
				flag_isWork = super.onKeyDown(keyCode, event);
				break;
		}
		return flag_isWork;
	}

	public static float getMediaVolume() {
		return SYSVolume;
	}

	public static void setMediaVolume(float mediaVolume) {
		// The fraction is truncated to a whole step, so 0.5 of a 15-step stream sets 7. SYSVolume
		// is then reread from the system, so it holds 7/15 rather than 0.5.
		getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,
		        (int)(getMaxMediaVolume() * mediaVolume), 0);
		SYSVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) / (float)getMaxMediaVolume();
	}

	static AudioManager getAudioManager() {
		return (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	}

	static int getMaxMediaVolume() {
		return getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 是否静音
	 * 
	 * @return 是否静音
	 */
	public static boolean isMute() {
		return isMute;
	}

	/*
	 * 直接设置是否静音
	 * 
	 * @param isMute
	 * void
	 */
	public static void setMute(boolean isMute) {
		if (DxCanvas.isMute != isMute)
			DxCanvas.isMute = isMute;
	}

	/**
	 * 获得BGM音量，0~1
	 * 
	 * @return 游戏内BGM音量，0~1
	 */
	public static float getBGMVolume() {
		return BGMVolume;
	}

	/**
	 * 设置BGM音量，0~1
	 * 
	 * @param BGMVolume
	 */
	public static void setBGMVolume(float BGMVolume) {
		// Out-of-range values are logged and ignored, leaving the previous volume.
		if (BGMVolume < 0 || BGMVolume > 1) {
			if (flag_log)
				DxLog.e("设置音乐大小失败，BGMVolume需要在0~1之间！");
			return;
		}
		if (DxCanvas.BGMVolume != BGMVolume) {
			DxCanvas.BGMVolume = BGMVolume;
		}
	}

	/**
	 * 获得音效音量，0~1
	 * 
	 * @return 游戏内音效音量，0~1
	 */
	public static float getSEVolume() {
		return SEVolume;
	}

	public static void setSEVolume(float SEVolume) {
		if (SEVolume < 0 || SEVolume > 1) {
			if (flag_log)
				DxLog.e("设置音效大小失败，SEVolume需要在0~1之间！");
			return;
		}
		if (SEVolume != DxCanvas.SEVolume) {
			DxCanvas.SEVolume = SEVolume;
		}
	}

	/**
	 * 振动是否开启
	 * 
	 * @return 振动是否开启
	 */
	public static boolean isVibrate() {
		return isVibrate;
	}

	/*
	 * 直接开启或关闭振动
	 * 
	 * @param isVibrate
	 * void
	 */
	public static void setVibrate(boolean isVibrate) {
		if (DxCanvas.isVibrate != isVibrate)
			DxCanvas.isVibrate = isVibrate;
	}

	public static void setVibrate(int time) {
		// Does nothing while vibration is switched off.
		if (!isVibrate())
			return;
		((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
	}

	public static void setShock(int time) {
		// The time is in milliseconds, and the frame loop shakes the screen until it runs out.
		shockTime = time;
	}

	private void loadRMS() {
		if (context == null) {
			if (flag_log)
				DxLog.e("activity为空，存档异常。");
		} else {
			FileInputStream in;
			DataInputStream dataIn;
			try {
				in = context.openFileInput(saveDataName);
			} catch (Exception e) {
				if (flag_log) {
					DxLog.e("读取存档失败，初始化存档。。。");
					e.printStackTrace();
				}
				isMute = false;
				BGMVolume = 1;
				SEVolume = 1;
				isVibrate = true;
				// 调用存档函数
				initSaveData();
				save();
				return;
			}
			dataIn = new DataInputStream(in);
			try {
				// Fields are read in the order saveRMS writes them: mute, BGM volume, SE volume,
				// vibrate, then the subclass data.
				isMute = dataIn.readBoolean();
				BGMVolume = dataIn.readFloat();
				SEVolume = dataIn.readFloat();
				isVibrate = dataIn.readBoolean();
				// 调用读取函数
				load(dataIn);
				dataIn.close();
				in.close();
			} catch (Exception e) {
				if (flag_log) {
					DxLog.e("存档文件失效，初始化存档。。。");
					e.printStackTrace();
				}
				// Any read failure, including a short file, closes the file, resets the settings
				// to defaults and schedules a rewrite of the save.
				try {
					dataIn.close();
				} catch (IOException e1) {
				}
				isMute = false;
				BGMVolume = 1;
				SEVolume = 1;
				isVibrate = true;
				// 调用存档函数
				initSaveData();
				save();
			}
		}
	}

	private void saveRMS() {
		if (context == null) {
			if (flag_log)
				DxLog.e("activity为空，存档异常。");
		} else {
			FileOutputStream out = null;
			DataOutputStream dataOut;
			try {
				out = context.openFileOutput(saveDataName, Context.MODE_PRIVATE);
			} catch (Exception e) {
				if (flag_log) {
					DxLog.e("存档失败。。。");
					e.printStackTrace();
				}
			}
			dataOut = new DataOutputStream(out);
			try {
				dataOut.writeBoolean(isMute);
				dataOut.writeFloat(BGMVolume);
				dataOut.writeFloat(SEVolume);
				dataOut.writeBoolean(isVibrate);
				// 调用存档函数
				save(dataOut);
				dataOut.close();
				out.close();
			} catch (Exception e) {
				if (flag_log) {
					DxLog.e("存档失败。。。");
					e.printStackTrace();
				}
				try {
					dataOut.close();
				} catch (Exception e1) {
				}
			}
		}
	}

	public static void save() {
		// Only raises a flag. The file is written by the frame thread at the start of its next
		// frame.
		flag_save = true;
	}

	protected abstract void save(DataOutputStream dataOut) throws IOException;

	protected abstract void load(DataInputStream dataIn) throws IOException;

	protected abstract void initSaveData();

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (flag_log)
			DxLog.d("surfaceCreated...");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (flag_log)
			DxLog.d("surfaceDestroyed...");
	}

	/**
	 * 当切换到后台时，游戏暂停。
	 */
	public abstract void setGamePause();

	/**
	 * 线程停止
	 * 
	 * @return 线程停止后返回true，等待被中断时会重新尝试停止。
	 */
	public boolean runStop() {
		// 将循环运行标志设置为false，从而让线程停止
		isGameRun = false;
		try {
			if (runThread != null)
				runThread.join();
			runThread = null;
			return true;
		} catch (InterruptedException e) {
			if (flag_log)
				DxLog.d("正在结束runThread");
			// An interrupted join is retried, so this only returns once the thread has ended.
			return runStop();
		}
	}

	/**
	 * 线程运行
	 * 
	 * @return true为开启成功，false为开启失败
	 */
	public boolean runStart() {
		boolean flag_run = false;
		// 必须重新建立一个线程，所以需要确认原线程已经停止
		if (runThread == null) {
			// A new thread is created only after runStop has cleared runThread. Otherwise nothing
			// starts and false is returned.
			runThread = new Thread(this);
			// 将游戏运行标志设置为true
			isGameRun = true;
			runThread.start();
			flag_run = true;
		} else if (flag_log)
			DxLog.d("正在启动runThread");
		return flag_run;
	}

	@Override
	public void run() {
		// 保证MainCanvas不重复运行
		while (isGameRun) {

			// 程序退出
			if (isExit) {
				// 存储数据
				saveRMS();
				// Settings are written before the process exits.
				System.exit(0);
				break;
			} else if (flag_save) {
				// Cleared before writing, so a save asked for meanwhile is written next frame.
				flag_save = false;
				// 存储数据
				saveRMS();
			}

			// 记录本帧开始时间
			long systemTime = System.currentTimeMillis();

			// 开始运行
			runGame();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
			} catch (Exception e) {
				if (flag_log) {
					DxLog.e("画布获取异常。");
					e.printStackTrace();
				}
			}
			// The canvas is scaled by the inverse of the touch scales, so drawing and touch share
			// game coordinates. Shake offsets stay within ±15 while more than 200 ms remain, then
			// shrink in integer steps; 100 ms gives ±7.
			if (canvas != null) {
				// 按实际手机屏幕缩放画布
				canvas.scale(1 / Constant.getCrossScale(), 1 / Constant.getVerticalScale());
				// 震屏倒计时，超过200毫秒时按最大幅度抖动，之后幅度逐渐减小
				if (shockTime > 0) {
					// 随机画面位置
					canvas.translate(DxMath.getRandomFloat(shockTime > 200 ? -15 : shockTime * -15 / 200,
					        shockTime > 200 ? 15 : shockTime * 15 / 200),
					        DxMath.getRandomFloat(shockTime > 200 ? -15 : shockTime * -15 / 200,
					                shockTime > 200 ? 15 : shockTime * 15 / 200));
					// Each shaking frame also vibrates for two frame lengths, subject to the
					// vibrate setting.
					setVibrate(Constant.getSleepTime() * 2);
					shockTime -= Constant.getSleepTime();
					// 如果倒计时没了，重置到-1
					if (shockTime <= 0)
						shockTime = -1;
				}
				drawGame(canvas);
				holder.unlockCanvasAndPost(canvas);
			} else if (flag_log)
				DxLog.e("run()，canvas为空。");
			// Counts frames even when no canvas was obtained.
			runTime++;

			// 这次刷新用了多少时间
			long sysIntervalTimeDraw = System.currentTimeMillis() - systemTime;
			// 不足一帧时间则等待剩余时间
			if (sysIntervalTimeDraw < Constant.getSleepTime()) {
				// Sleeps only for the rest of the frame. A frame that overran starts the next one
				// at once.
				try {
					Thread.sleep(Constant.getSleepTime() - sysIntervalTimeDraw);
				} catch (Exception e) {
					if (flag_log) {
						DxLog.e("等待异常");
					}
				}
			}
		}
	}

	/**
	 * 获取已经运行的游戏时间，如果游戏状态为暂停，则会不增长
	 * 
	 * @return 游戏刷新帧计数×Constant.getSleepTime() 单位：ms
	 */
	public static int getRunTime() {
		// Frames times frame length, so 300 frames at 33 ms is 9900 ms.
		return runTime * Constant.getSleepTime();
	}

	/**
	 * 退出游戏,请注意，如果想退出游戏，就只能使用这个函数，不能调用System.exit(0);
	 */
	public void setExit() {
		isExit = true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public static View getView() {
		return view;
	}

}
