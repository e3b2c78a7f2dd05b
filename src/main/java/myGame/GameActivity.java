/*
 * Hosts the game on Android. onCreate makes the window fullscreen and keeps the screen on, sizes
 * the logical canvas, installs GameCanvas as the content view and initialises the payment SDK. The
 * lifecycle callbacks start and stop the canvas loop and the background music, and onPause saves
 * through setGamePause. Static helpers let game code ask for a dialog, exit, more games or a
 * payment. Each helper stores any argument in a static field and posts a message to a Handler, so
 * the work runs there later. The static activity field, set in onCreate, must exist before any
 * helper's message is handled.
 */
package myGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import belsavia.base.DxCanvas;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxLog;

import java.util.Map;

public class GameActivity extends Activity
{
	public static GameActivity	activity;
	static Charging				charging;
	private static final boolean	flag_log	= true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity();
		if(isOpen)
		{
			isOpen = false;
		}
		// Set before GameCanvas is built, so getActivity and the handlers see this activity from
		// then on.
		activity = this;
		gameCanvas = new GameCanvas(this);
		setContentView(gameCanvas);
		initDatas();
		DxLog.d("onCreate...");
		EgamePay.init(this);
	}

	private void initActivity() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must come before setContentView, which onCreate calls only after
		// initActivity returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The logical size is 854x480 when the requested orientation is landscape and 480x854
		// otherwise. It is passed along with the real pixel size from the display metrics.
		Constant.init(this, getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 854 : 480,
				getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 854 : 480, dm.widthPixels, dm.heightPixels);
	}

	private void initDatas() {

	}

	private DxCanvas	gameCanvas;

	@Override
	protected void onResume() {
		super.onResume();
		gameCanvas.runStart();
		DxAudio.startBGM();
		DxLog.d("onResume...");
		EgameAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		DxLog.d("onStart...");
	}

	@Override
	protected void onPause() {
		// Saves game data first, then stops the loop and pauses the music, with super.onPause in
		// between.
		gameCanvas.setGamePause();
		gameCanvas.runStop();
		DxAudio.pausedBGM();
		super.onPause();
		DxLog.d("onPause...");
		EgameAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		DxLog.d("onStop...");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DxLog.d("onDestroy...");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		DxLog.d("onRestart...");
	}

	public static GameActivity getActivity() {
		return activity;
	}

	/**
	 * message is a single static field, so two showMessage calls made before the handler runs both
	 * show the later text.
	 */
	private static Handler				messageHandler	= new Handler() {
														@Override
														public void handleMessage(
																Message msg) {
															new AlertDialog.Builder(
																	activity)
																	.setMessage(
																			message)
																	.show();
														}
													};
	private static boolean				isOpen		= true;
	private static String				message;
	private static Handler				egame		= new Handler() {
														public void handleMessage(
																Message msg) {
															// Message codes: 0 opens the exit check, 1 opens the
															// more-games page, 2 starts payment for the Charging
															// stored by pay.
															switch(msg.what)
															{
															case 0:
																CheckTool
																		.exit(
																				GameActivity.activity,
																				new ExitCallBack() {
																					@Override
																					public void exit() {
																						// Confirming tells the canvas to exit; cancelling
																						// only calls DxAudio.setSE(0).
																						activity.gameCanvas
																								.setExit();
																					}

																					@Override
																					public void cancel() {
																						DxAudio
																								.setSE(0);
																					}
																				});
																break;
															case 1:
																CheckTool
																		.more(activity);
																break;
															case 2:
																// Reads the static charging when the message is
																// handled, not when it was posted.
																EgamePay
																		.pay(
																				activity,
																				charging.payParams,
																				new EgamePayListener() {
																					public void paySuccess(
																							Map<String, String> params) {
																						charging
																								.paySuccess();
																					}

																					public void payFailed(
																							Map<String, String> params,
																							int errorInt) {
																						// The error code is only logged after Charging is
																						// told the payment failed.
																						charging
																								.payFailed();
																						DxLog
																								.d(errorInt
																										+ "");
																					}

																					public void payCancel(
																							Map<String, String> params) {
																						// A cancellation is reported to Charging the same
																						// way as a failure.
																						charging
																								.payFailed();
																					}
																				});
																break;
															}
														}
													};

	public static void showMessage(String message) {
		GameActivity.message = message;
		messageHandler.sendEmptyMessage(0);
	}

	public static void exit() {
		egame.sendEmptyMessage(0);
	}

	public static void moreGame() {
		egame.sendEmptyMessage(1);
	}

	/**
	 * The Charging must already hold its payParams, because the handler reads them later.
	 */
	public static void pay(Charging charging) {
		GameActivity.charging = charging;
		egame.sendEmptyMessage(2);
	}
}
