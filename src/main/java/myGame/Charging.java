/*
 * Runs one in-game purchase. The constructor picks a product code by index and hands itself to
 * GameActivity.pay, whose listener later calls paySuccess or payFailed. Both results set the close
 * flags through keyDownBack, and run then recycles this menu on its next pass. Before that,
 * paySuccess grants the reward that matches index through GameCanvas.
 */
package myGame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;

import java.util.HashMap;

import myMenu.MyMenu;

import lorsaRen.Playing;

public class Charging extends DxMenu
{
	public static final byte	BILLING_ACTIVE		= 0;
	public static final byte	BILLING_THOR		= 1;
	public static final byte	BILLING_GOLD		= 2;
	public static final byte	BILLING_MEDIPAKS	= 3;
	public static final byte	BILLING_AIR_SUPPORT	= 4;
	public static final byte	BILLING_DOPING		= 5;
	public static final byte	BILLING_REVIVE		= 6;

	/**
	 * Static, so all instances share it: each constructor overwrites it, and paySuccess and run
	 * read the value from the latest purchase.
	 */
	static byte					index;

	/**
	 * Indexed by the BILLING_ constants, so there are seven codes (0 to 6); an index of 7 or more
	 * throws ArrayIndexOutOfBoundsException in the constructor.
	 */
	private static final String	SMS_INDEX[]			= new String[]{"5150020", "5150021", "5150022", "5150023", "5150024", "5150025",
			"5150026",									};

	boolean						isTouch				= false;
	boolean						touchLeft			= false;

	/**
	 * The payment handler in GameActivity reads this when its message runs; the key toolsAlias
	 * carries the product code.
	 */
	public HashMap<String, String>	payParams		= new HashMap<String, String>();

	Paint						paint				= new Paint();

	public Charging(byte index) {
		cleanBeforeMenu = false;
		Charging.index = index;
		paint.setColor(0xFFffffff);
		paint.setTextSize(30.0f);
		payParams.put("toolsAlias", SMS_INDEX[index]);
		// Only posts a message, so the payment result arrives later through the listener and not
		// before the constructor returns.
		GameActivity.pay(this);
	}

	public void payFailed() {
		keyDownBack();
	}

	public void paySuccess() {
		// Flags are set before the reward is granted, so run closes this menu whichever case the
		// switch takes.
		keyDownBack();
		switch(index)
		{
		case BILLING_ACTIVE:
			GameCanvas.setAct();
			GameCanvas.setWeaponBuy((byte)1);
			GameCanvas.setWeaponIndex((byte)1);
			break;
		case BILLING_THOR:
			GameCanvas.setWeaponBuy((byte)5);
			GameCanvas.setWeaponIndex((byte)5);
			break;
		case BILLING_GOLD:
			// Adds 2000 to the current gold; it does not replace it.
			GameCanvas.setGold(2000);
			break;
		case BILLING_MEDIPAKS:
			GameCanvas.setItemNumber((byte)0, 5);
			break;
		case BILLING_AIR_SUPPORT:
			GameCanvas.setItemNumber((byte)1, 5);
			break;
		case BILLING_DOPING:
			GameCanvas.setItemNumber((byte)2, 5);
			break;
		case BILLING_REVIVE:
			Playing.revive();
			break;
		}
	}

	public void setBGM() {

	}

	protected void run(DxCanvas dc) {
		if(isTouch)
		{
			if(touchLeft)
			{
				// After recycle, only the ACTIVE purchase opens a MyMenu; the other indexes add
				// nothing.
				recycle();
				switch(index)
				{
				case BILLING_ACTIVE:
					dc.addMenu(new MyMenu());
					break;
				}
			}
			else
			{
				paySuccess();
			}
		}
	}

	public void draw(Canvas c) {

	}

	protected boolean onTouch(MotionEvent event) {
		return true;
	}

	protected boolean keyDownBack() {
		isTouch = true;
		touchLeft = true;
		return true;
	}
}
