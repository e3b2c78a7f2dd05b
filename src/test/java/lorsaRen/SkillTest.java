package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import myGame.Activated;
import myGame.GameCanvas;
import myGame.PaidBilling;


import org.junit.Test;

public class SkillTest extends Activated
{
	Playing	game;

	/** Taps a skill button; returns the count left of its item. */
	int use(int y, int item) throws Exception {
		tap(822, y);
		waitMs(300);
		assertSame(game, top());
		return GameCanvas.getItemNumber((byte)item);
	}

	@Test
	public void skillsUseAnItemEachAndWithNoneLeftOfferIt() throws Exception {
		activate();
		PaidBilling.paid = false;
		game = enterStage(19);
		assertEquals(19, game.stage);

		assertEquals(0, use(155, 1));
		assertEquals(4, lastOffer());
		assertEquals(0, use(213, 2));
		assertEquals(5, lastOffer());
		tap(822, 329);
		waitMs(100);
		assertEquals(1, game.equipIndex);

		PaidBilling.paid = true;
		assertEquals(5, use(155, 1));
		assertEquals(4, use(155, 1));
		assertEquals(5, use(213, 2));
		assertEquals(4, use(213, 2));

		assertEquals(0, use(271, 0));
		waitUntil(() -> game.getHero().getHpScale() < 1, 30000);
		PaidBilling.paid = false;
		assertEquals(0, use(271, 0));
		assertEquals(3, lastOffer());
		PaidBilling.paid = true;
		assertEquals(5, use(271, 0));
		assertEquals(4, use(271, 0));
	}
}
