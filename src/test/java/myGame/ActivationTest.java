package myGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;

import myMenu.MyShop_weapon;

import org.junit.Test;

public class ActivationTest extends Activated
{
	@Test
	public void paidActivationOwnsAndEquipsWeaponOneAndIsSaved() throws Exception {
		activate();
		assertEquals(Charging.BILLING_ACTIVE, Charging.index);
		assertTrue(GameCanvas.isWeaponBuy((byte)1));
		assertEquals(1, GameCanvas.getWeaponIndex(0));
		assertEquals(0, GameCanvas.getWeaponIndex(1));
		try(DataInputStream save = read("save_data"))
		{
			save.skipBytes(10 + 1 + 3 * 4 + 5 * 4);
			assertEquals(3, save.readInt());
			save.skipBytes(4 + 1 + 2);
			assertTrue(save.readBoolean());
		}
		tap(614, 424);
		assertTrue(waitFor(MyShop_weapon.class, 1000) != null);
		// Storage whose save has the activation, for tries with the start (made here, by test code).
		keep(new File("target/paid-phone"));
	}
}
