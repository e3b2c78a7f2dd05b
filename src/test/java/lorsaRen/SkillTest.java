package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import myGame.Activated;
import myGame.Charging;
import myGame.GameCanvas;
import myGame.PaidBilling;

import myObj.MyHero;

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

	/** A float field of the hero. */
	float hero(String field) throws Exception {
		Field f = MyHero.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.getFloat(game.getHero());
	}

	@Test
	public void skillsUseAnItemEachAndWithNoneLeftOfferIt() throws Exception {
		activate();
		PaidBilling.paid = false;
		game = enterStage(19);
		assertEquals(19, game.stage);

		assertEquals(0, use(155, 1));
		assertEquals(Charging.BILLING_AIR_SUPPORT, lastOffer());
		assertEquals(0, use(213, 2));
		assertEquals(Charging.BILLING_DOPING, lastOffer());
		tap(822, 329);
		waitMs(100);
		assertEquals(1, game.equipIndex);

		PaidBilling.paid = true;
		assertEquals(5, use(155, 1));
		assertEquals(4, use(155, 1));
		assertEquals(5, use(213, 2));
		assertEquals(4, use(213, 2));
		// Berserk again once it is ready (10 s), while the first still runs (15 s): the frame
		// time stays halved, not quartered.
		assertTrue(waitUntil(() -> game.skill_flag[game.SKILL_KUANGBAO] == 0, 20000));
		assertEquals(3, use(213, 2));
		assertEquals(hero("initFrameTime") / 2, hero("frameTime"), 0);

		assertEquals(0, use(271, 0));
		waitUntil(() -> game.getHero().getHpScale() < 1, 30000);
		PaidBilling.paid = false;
		assertEquals(0, use(271, 0));
		assertEquals(Charging.BILLING_MEDIPAKS, lastOffer());
		PaidBilling.paid = true;
		assertEquals(5, use(271, 0));
		assertEquals(4, use(271, 0));
	}
}
