/*
 * Stand-in for the SDK's analytics agent (an outside service): it records nothing here.
 */
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent
{
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
