package myGame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Phone;

import lorsaRen.PlayInfo;
import lorsaRen.Playing;

import myMenu.MyMenu;
import myMenu.MyOpen;
import myMenu.MySelectStage;

import org.robolectric.annotation.Config;

/** Tests that begin behind the activation: bought in the main menu with billing set to paid. */
@Config(shadows = PaidBilling.class, instrumentedPackages = "cn.egame.terminal.paysdk")
public abstract class Activated extends Phone
{
	/**
	 * Starts a new game, records the tutorial as won (as its PlayWin does), buys the activation;
	 * returns the main menu.
	 */
	protected MyMenu activate() throws Exception {
		PaidBilling.paid = true;
		start(null);
		waitFor(MyOpen.class, 10000);
		GameCanvas.setDemoClear();
		GameCanvas.setStageLVUp();
		tap(427, 300);
		waitFor(MyMenu.class, 3000);
		tap(427, 100);
		tap(614, 424);
		waitMs(300);
		assertTrue(GameCanvas.isAct());
		MyMenu menu = waitFor(MyMenu.class, 1000);
		tap(427, 100);
		return menu;
	}

	/** The billing offer (Charging index) made last. */
	protected static int lastOffer() {
		return Charging.index;
	}

	/**
	 * From the main menu, enters that stage through stage select, the stage level first raised to
	 * it as won stages raise it; returns it playing.
	 */
	protected Playing enterStage(int stage) throws Exception {
		while(GameCanvas.getStageLV() < stage)
			GameCanvas.setStageLVUp();
		tap(614, 284);
		assertNotNull(waitFor(MySelectStage.class, 1000));
		waitMs(1600);
		for(int section = GameCanvas.getLastStage() / 5; section != stage / 5; section = (section + 1) % 4)
			tap(722, 215);
		tap(288 + 71 * (stage % 5), 389);
		tap(768, 446);
		assertNotNull(waitFor(PlayInfo.class, 20000));
		tap(427, 240);
		return waitFor(Playing.class, 5000);
	}
}
