/*
 * Holds screen size, frame timing and font settings in static fields that init fills in. After
 * filling them, init also initializes the other Dx tool classes with the same context. Until init
 * runs, every int getter returns 0. The class also defines anchor bit flags that combine one
 * horizontal and one vertical position.
 */
package belsavia.tools;

import android.content.Context;

import java.util.Random;

public class Constant {
	/**
	 * Fixed at false, and isDemo returns this value.
	 */
	private static final boolean isDemo = false;

	// 演示版时长（毫秒）
	public static int DEMO_TIME = 1000*60*10;
	
	// 以下为要初始化的常量
	private static int IMAGERATE;
	private static int SCREEN_WIDTH;
	private static int SCREEN_HEIGHT;
	private static int ACT_WIDTH;
	private static int ACT_HEIGHT;
	private static int SLEEPTIME;
	private static int FONT_SIZE;
	private static int FONT_COLOR;
	private static byte RUN_TIMES;
	
	protected static Random random = new Random();


	/**
	 * Must run before any getter, scale method or tool call: DxAudio.init, called here, is what
	 * creates the SoundPool and arrays that audio playback needs.
	 */
	public static void init(Context context,
			int scr_w, int scr_h, int act_w, int act_h){
		// 初始化画布大小
		IMAGERATE = 1;

		SCREEN_WIDTH = scr_w;
		SCREEN_HEIGHT = scr_h;
		ACT_WIDTH = act_w;
		ACT_HEIGHT = act_h;

		// 初始化帧间隔时间
		SLEEPTIME = 30;
		
		// 初始化字体大小和颜色
		FONT_SIZE = 30;
		FONT_COLOR = 0x4D2005;
		
		// 初始化资源可运行次数
		RUN_TIMES = 1;

		// 初始化图片工具类
		DxImg.init(context);
		// 初始化音频工具类
		DxAudio.init(context);
		// 初始化Xls工具类
		DxXls.init(context);
		// 初始化多边形工具类
		DxPolgon.init();
		// 初始化文字工具类
		DxText.init(context);
	}

	public static int getImgRate() {
		return IMAGERATE;
	}

	public static int getScrW() {
		return SCREEN_WIDTH;
	}
	public static int getScrH() {
		return SCREEN_HEIGHT;
	}
	public static int getActW() {
		return ACT_WIDTH;
	}
	public static int getActH() {
		return ACT_HEIGHT;
	}
	/**
	 * Returns the ratio of the screen width to the act width, e.g. 1280/800 = 1.6. Before init
	 * both values are 0, and the float division gives NaN rather than throwing.
	 */
	public static float getCrossScale(){
		return (float)SCREEN_WIDTH / ACT_WIDTH;
	}
	public static float getVerticalScale(){
		return (float)SCREEN_HEIGHT/ACT_HEIGHT;
	}
	public static int getSleepTime() {
		return SLEEPTIME;
	}
	public static float getFPS() {
		return (float)1000/SLEEPTIME;
	}

	public static int getFontSize() {
		return FONT_SIZE;
	}
	
	public static int getFontColor() {
		return FONT_COLOR;
	}
	
	public static byte getRunTimes() {
		return RUN_TIMES;
	}
	
	public static boolean isDemo() {
		return isDemo;
	}
	
	/**
	 * Each flag is a distinct bit: the two centers use bits 0 and 1, and left, right, top and
	 * bottom use bits 2 to 5.
	 */
	protected final static byte LEFT = 1<<2;
	protected final static byte RIGHT = 1<<3;
	protected final static byte TOP = 1<<4;
	protected final static byte BOTTOM = 1<<5;
	protected final static byte HCENTER = 1<<0;
	protected final static byte VCENTER = 1<<1;

	/**
	 * For example, ANCHOR_MM = 1|2 = 3 and ANCHOR_RB = 8|32 = 40; masking with & against the
	 * protected bits recovers each axis.
	 */
	public final static byte ANCHOR_LT = LEFT | TOP;
	public final static byte ANCHOR_MT = HCENTER | TOP;
	public final static byte ANCHOR_RT = RIGHT | TOP;
	public final static byte ANCHOR_LM = LEFT | VCENTER;
	public final static byte ANCHOR_MM = HCENTER | VCENTER;
	public final static byte ANCHOR_RM = RIGHT | VCENTER;
	public final static byte ANCHOR_LB = LEFT | BOTTOM;
	public final static byte ANCHOR_MB = HCENTER | BOTTOM;
	public final static byte ANCHOR_RB = RIGHT | BOTTOM;

}
