package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import myGame.Activated;
import myGame.Charging;
import myGame.GameCanvas;
import myGame.PaidBilling;

import org.junit.Test;

public class UnlimitedTest extends Activated
{
	@Test
	public void wavesUntilDeathThenTheScoreIsCountedKeptInTheTopThreeAndSaved() throws Exception {
		activate();
		PaidBilling.paid = false;
		tap(614, 354);
		Playing game = waitFor(Playing.class, 20000);
		assertEquals(Playing.MODE_UNLIMITED, game.mode);
		// un.dx's first row (60000 ms) holds the second back until a minute of play.
		assertTrue(waitUntil(() -> game.getRunTime() > 1000, 10000));
		assertEquals(1, game.unIndex);
		UnlimitedEnd end = waitFor(UnlimitedEnd.class, 180000);
		assertNotNull(end);
		assertEquals(Charging.BILLING_REVIVE, lastOffer());
		assertTrue(end.score > 0);
		assertEquals(end.score, GameCanvas.getMyTop()[0]);
		waitUntil(() -> end.getState() == end.STATE_MENU, 10000);
		assertEquals(end.score, end.drawScore);
		try(DataInputStream save = read("save_data"))
		{
			save.skipBytes(11);
			assertEquals(end.score, save.readInt());
		}
		tap(558, 410);
		Playing again = waitFor(Playing.class, 20000);
		assertNotSame(game, again);
		assertEquals(Playing.MODE_UNLIMITED, again.mode);
	}
}
