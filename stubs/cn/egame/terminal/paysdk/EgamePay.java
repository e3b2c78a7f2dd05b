/*
 * Stand-in for the billing SDK (a billing service is not rebuilt here): no payment can be made,
 * so every purchase answers unpaid at once with its one callback.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay
{
	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payCancel(params);
	}
}
