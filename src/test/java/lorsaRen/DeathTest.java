package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import myGame.Activated;
import myGame.Charging;
import myGame.PaidBilling;

import myMenu.MyMenu;
import myMenu.MyShop_weapon;

import org.junit.Test;

public class DeathTest extends Activated
{
	@Test
	public void deathOffersReviveThenLosesRetryShopAndMenu() throws Exception {
		activate();
		PaidBilling.paid = false;
		enterStage(19);
		PlayLose lose = waitFor(PlayLose.class, 120000);
		assertNotNull(lose);
		assertEquals(Charging.BILLING_REVIVE, lastOffer());

		tap(558, 316);
		assertNotNull(waitFor(PlayInfo.class, 20000));
		tap(427, 240);
		Playing retried = waitFor(Playing.class, 5000);
		assertEquals(19, retried.stage);
		PaidBilling.paid = true;
		waitUntil(() -> retried.getHero().isDied(), 120000);
		waitMs(3000);
		assertFalse(retried.getHero().isDied());
		assertSame(retried, top());

		PaidBilling.paid = false;
		lose = waitFor(PlayLose.class, 120000);
		assertNotNull(lose);
		tap(321, 242);
		assertNotNull(waitFor(MyShop_weapon.class, 1000));
		tap(48, 438);
		assertSame(lose, waitFor(PlayLose.class, 1000));
		tap(297, 317);
		assertNotNull(waitFor(MyMenu.class, 1000));
	}
}
