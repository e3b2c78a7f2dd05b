package myGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Phone;

import myMenu.MyCartoon;
import myMenu.MyMenu;
import myMenu.MyOpen;
import myMenu.MySpecialHelp;
import myMenu.specialHelp.SpecialHelp_06;
import myMenu.specialHelp.SpecialHelp_07;
import myMenu.specialHelp.SpecialHelp_08;

import org.junit.Test;

public class TutorialTest extends Phone
{
	@Test
	public void tutorialWonThenUnpaidOfferLeadsToMenu() throws Exception {
		start(null);
		waitFor(MyOpen.class, 10000);
		tap(427, 300);
		for(long end = System.currentTimeMillis() + 300000; !(top() instanceof MyMenu) && System.currentTimeMillis() < end;)
		{
			if(top() instanceof MyCartoon)
			{
				waitMs(400);
				tap(40, 20);
			}
			else if(top() instanceof SpecialHelp_06)
				tap(822, 155);
			else if(top() instanceof SpecialHelp_07)
				tap(822, 271);
			else if(top() instanceof SpecialHelp_08)
				tap(822, 329);
			else if(top() instanceof MySpecialHelp)
				tap(427, 240);
			else
				waitMs(100);
		}
		assertNotNull(top() instanceof MyMenu ? top() : null);
		assertEquals(Charging.BILLING_ACTIVE, Charging.index);
		assertTrue(GameCanvas.isDemoClear());
		assertFalse(GameCanvas.isAct());
		assertEquals(1, GameCanvas.getStageLV());
	}
}
