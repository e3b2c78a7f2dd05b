package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;

import myGame.Activated;
import myGame.GameCanvas;

import myMenu.MyMenu;
import myMenu.MySelectStage;

import org.junit.Test;

public class StageTest extends Activated
{
	@Test
	public void stageOneWonRaisesAndSavesTheLevelThenNextEntersStageTwo() throws Exception {
		activate();
		// Stage 2, drawn as locked at stage level 1, is not entered.
		tap(614, 284);
		MySelectStage select = waitFor(MySelectStage.class, 1000);
		waitMs(1600);
		tap(288 + 71 * 2, 389);
		tap(768, 446);
		waitMs(300);
		assertSame(select, top());
		tap(52, 436);
		assertNotNull(waitFor(MyMenu.class, 1000));
		tap(427, 100);

		Playing game = enterStage(1);
		assertEquals(1, game.stage);
		long t = System.currentTimeMillis();
		assertNotNull(waitFor(PlayWin.class, 120000));
		System.out.println("WIN after " + (System.currentTimeMillis() - t) + " game " + game.getRunTime());
		assertEquals(2, GameCanvas.getStageLV());
		waitMs(200);
		try(DataInputStream save = read("save_data"))
		{
			save.skipBytes(10);
			assertEquals(2, save.readByte());
		}
		tap(558, 316);
		assertNotNull(waitFor(PlayInfo.class, 20000));
		tap(427, 240);
		assertEquals(2, waitFor(Playing.class, 5000).stage);
	}
}
