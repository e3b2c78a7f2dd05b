/*
 * Drives the game from launch through the menu's help, about and settings screens, an unactivated
 * entry and the exit confirmation, checking each screen object, audio and vibration state, and the
 * saved data. It uses the Phone helpers: it waits for each expected screen before tapping on, and
 * it taps the same 50,450 point to return to the menu.
 */
package myMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import belsavia.base.DxCanvas;
import belsavia.tools.DxAudio;

import host.Phone;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import myGame.GameCanvas;

import org.junit.Test;

public class MenuTest extends Phone
{
	@Test
	public void helpAboutSettingsUnpaidActivationAndExit() throws Exception {
		start(null);
		waitFor(MyOpen.class, 10000);
		GameCanvas.setDemoClear();
		tap(427, 300);
		MyMenu menu = waitFor(MyMenu.class, 3000);
		tap(427, 100);
		assertEquals(menu.STATE_MENU, menu.getState());

		tap(38, 39);
		MyHelp help = waitFor(MyHelp.class, 1000);
		tap(830, 240);
		waitMs(1500);
		// After the swipe, help has scrolled one full screen width, 854, which is twice the 427
		// centre x used for taps.
		assertEquals(-854, help.movex, 1);
		tap(50, 450);
		assertSame(menu, waitFor(MyMenu.class, 1000));

		tap(38, 171);
		assertNotNull(waitFor(MyAbout.class, 1000));
		tap(50, 450);
		assertSame(menu, waitFor(MyMenu.class, 1000));

		tap(38, 105);
		assertNotNull(waitFor(MySetting.class, 1000));
		tap(337, 223);
		tap(427, 223);
		tap(517, 223);
		// The three taps on this row leave vibration off, so the next tap is the one that turns it
		// back on.
		assertFalse(DxCanvas.isVibrate());
		tap(517, 223);
		waitMs(100);
		assertEquals(0, DxCanvas.getBGMVolume(), 0);
		assertEquals(0, DxCanvas.getSEVolume(), 0);
		assertTrue(DxCanvas.isVibrate());
		// The Robolectric vibrator shadow records the length of the last vibration, here 500 ms
		// after vibration was switched on.
		assertEquals(500, shadowOf((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// mediaPlayer is a private static field, so it is read by reflection with get(null).
		Field player = DxAudio.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		assertEquals(0, shadowOf((MediaPlayer)player.get(null)).getLeftVolume(), 0);
		tap(50, 450);
		assertSame(menu, waitFor(MyMenu.class, 1000));

		tap(830, 392);
		assertSame(menu, top());

		tap(614, 354);
		waitMs(500);
		// Java evaluates the arguments from left to right, so the first one is still the old menu
		// and the check proves a new MyMenu was created.
		assertNotSame(menu, menu = waitFor(MyMenu.class, 1000));
		assertFalse(GameCanvas.isAct());
		tap(427, 100);

		// Declining keeps the same menu on top and the app running; the next tap repeats the
		// prompt and accepts it.
		tap(38, 442);
		assertNotNull(answer(AlertDialog.BUTTON_NEGATIVE));
		waitMs(300);
		assertSame(menu, top());
		assertFalse(exited());
		tap(38, 442);
		answer(AlertDialog.BUTTON_POSITIVE);
		waitMs(500);
		assertTrue(exited());
		// The values are read back in the order they were written: a boolean, two floats, then a
		// boolean.
		try(DataInputStream save = read("save_data"))
		{
			assertFalse(save.readBoolean());
			assertEquals(0, save.readFloat(), 0);
			assertEquals(0, save.readFloat(), 0);
			assertTrue(save.readBoolean());
		}
	}
}
