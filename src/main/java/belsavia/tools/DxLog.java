/*
 * Wraps android.util.Log under one tag, with a final flag for each level. e also calls findCaller,
 * which logs the current stack trace one frame per line, so each error shows where it was raised.
 */
package belsavia.tools;

import android.util.Log;

public class DxLog {
	private final static String LOG_TAG = "dxGame";
	private final static boolean flag_logI = true;
	private final static boolean flag_logD = true;
	private final static boolean flag_logE = true;
	/**
	 * True when any level is enabled, and findCaller logs only then.
	 */
	private final static boolean flag_log = flag_logI || flag_logD || flag_logE;
	private final static boolean flag_isExit = false;
	
	public static void d(String string){
		if(flag_logD) Log.d(LOG_TAG, string);
	}
	public static void i(String string){
		if(flag_logI) Log.i(LOG_TAG, string);
	}
	public static void e(String string){
		if(flag_logE){
			Log.e(LOG_TAG, string);
			findCaller();
		}
	}
	public static void findCaller(){
		if(flag_log){
			// The captured stack starts with findCaller itself, then e, then the code that logged
			// the error.
			Throwable mThrowable = new Throwable();
			StackTraceElement[] elements = mThrowable.getStackTrace();
			for(StackTraceElement item : elements){
				Log.e(LOG_TAG, "at "+item.getClassName()+"."
							+item.getMethodName()+"("
							+item.getFileName()+":"
							+item.getLineNumber()+")");
			}
		}
	}
}
