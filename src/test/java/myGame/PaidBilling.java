package myGame;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: billing that answers paid while paid is set (as it is at first), unpaid otherwise. A
 * test class takes it with
 * {@code @Config(shadows = PaidBilling.class, instrumentedPackages = "cn.egame.terminal.paysdk")}.
 */
@Implements(EgamePay.class)
public class PaidBilling
{
	public static boolean	paid	= true;

	@Implementation
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if(paid)
			listener.paySuccess(params);
		else
			listener.payCancel(params);
	}
}
