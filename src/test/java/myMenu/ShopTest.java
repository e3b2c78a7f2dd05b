/*
 * Drives the weapon and item shops of an activated game, buying with gold, re-equipping weapons
 * and reaching items that gold cannot pay for. It checks the gold balance, ownership, equipped
 * slots and the last billing offer. PaidBilling.paid is set to choose whether an offer is paid.
 */
package myMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import myGame.Activated;
import myGame.Charging;
import myGame.GameCanvas;
import myGame.PaidBilling;

import myMenu.specialHelp.SpecialHelp_09;

import org.junit.Test;

public class ShopTest extends Activated
{
	/** Slides the shop one card left (dx -200) or right (+200) and lets it settle. */
	void slide(int dx) throws Exception {
		// The drag is centred on x 427, so slide(-200) drags from 527 to 327.
		drag(427 - dx / 2, 224, 427 + dx / 2, 224);
		waitMs(1500);
	}

	@Test
	public void weaponAndItemShopsBuyWithGoldEquipAndOfferWhatGoldCannotBuy() throws Exception {
		activate();
		tap(614, 424);
		MyShop_weapon weapons = waitFor(MyShop_weapon.class, 1000);
		slide(-200);
		slide(-200);
		// A movex settling at -1100 shows that both slides took effect.
		assertEquals(-1100, weapons.movex, 1);

		// While the offer goes unpaid, the shop stays on top and no gold is added.
		PaidBilling.paid = false;
		tap(427, 434);
		waitMs(300);
		assertEquals(Charging.BILLING_GOLD, lastOffer());
		assertSame(weapons, top());
		assertEquals(0, GameCanvas.getGold());
		PaidBilling.paid = true;
		tap(427, 434);
		waitMs(300);
		assertEquals(2000, GameCanvas.getGold());
		assertFalse(GameCanvas.isWeaponBuy((byte)2));

		// The purchase costs 800 (2000 to 1200). The new weapon 2 takes slot 0 and the old weapon
		// 1 moves to slot 1.
		tap(427, 434);
		assertNotNull(waitFor(SpecialHelp_09.class, 1000));
		assertEquals(1200, GameCanvas.getGold());
		assertTrue(GameCanvas.isWeaponBuy((byte)2));
		assertEquals(2, GameCanvas.getWeaponIndex(0));
		assertEquals(1, GameCanvas.getWeaponIndex(1));
		tap(427, 240);
		assertSame(weapons, waitFor(MyShop_weapon.class, 1000));

		// Tapping an owned weapon equips it without charging, swapping the two slots.
		slide(200);
		slide(200);
		tap(427, 434);
		waitMs(300);
		assertEquals(0, GameCanvas.getWeaponIndex(0));
		assertEquals(2, GameCanvas.getWeaponIndex(1));
		assertEquals(1200, GameCanvas.getGold());

		slide(200);
		tap(427, 434);
		waitMs(300);
		assertEquals(Charging.BILLING_THOR, lastOffer());
		assertTrue(GameCanvas.isWeaponBuy((byte)5));
		assertEquals(5, GameCanvas.getWeaponIndex(0));

		tap(548, 50);
		MyShop_item items = waitFor(MyShop_item.class, 1000);
		tap(427, 434);
		waitMs(300);
		// Item 0 costs 200 (1200 to 1000), and each item 4 costs 400, leaving 200 after two.
		assertEquals(1, GameCanvas.getItemNumber((byte)0));
		assertEquals(1000, GameCanvas.getGold());
		slide(200);
		tap(427, 434);
		tap(427, 434);
		waitMs(300);
		assertEquals(2, GameCanvas.getItemNumber((byte)4));
		assertEquals(200, GameCanvas.getGold());
		slide(200);
		tap(427, 434);
		waitMs(300);
		// With only 200 gold, the tap brings up the gold offer; because it is paid, 2000 is added.
		assertEquals(Charging.BILLING_GOLD, lastOffer());
		assertEquals(2200, GameCanvas.getGold());
		tap(427, 434);
		waitMs(300);
		assertEquals(1, GameCanvas.getItemNumber((byte)3));
		tap(427, 434);
		// This tap opens MyInfo instead of staying in the shop, and the gold ends at 841.
		assertNotNull(waitFor(MyInfo.class, 1000));
		assertEquals(841, GameCanvas.getGold());
		tap(427, 240);
		assertSame(items, waitFor(MyShop_item.class, 1000));
		tap(48, 438);
		assertNotNull(waitFor(MyMenu.class, 1000));
	}
}
