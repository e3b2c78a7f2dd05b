package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import myGame.Activated;
import myGame.GameCanvas;

import myMenu.MyInfo;
import myMenu.MyShop_weapon;

import org.junit.Test;

public class BossTest extends Activated
{
	@Test
	public void finalBossPaysItsGoldOnceThenNextTellsTheEnding() throws Exception {
		activate();
		tap(614, 424);
		assertNotNull(waitFor(MyShop_weapon.class, 1000));
		drag(327, 224, 527, 224);
		waitMs(1500);
		tap(427, 434);
		waitMs(300);
		tap(48, 438);
		Playing game = enterStage(19);
		assertEquals(19, game.stage);

		// Run in circles with the move stick; berserk, air strikes and medkits from time to time.
		down(181, 379, 0);
		double angle = 0;
		for(int i = 1; top() != null && !(top() instanceof MyInfo) && i < 3000; i++)
		{
			angle += Math.PI / 30;
			move((float)(121 + 60 * Math.cos(angle)), (float)(379 + 60 * Math.sin(angle)), 0);
			waitMs(60);
			if(i % 20 == 0)
				for(int y : game.getHero().getHpScale() < 0.6 ? new int[]{213, 155, 271} : new int[]{213, 155})
				{
					down(822, y, 1);
					up(1);
				}
		}
		up(0);
		assertNotNull(waitFor(MyInfo.class, 100));
		assertTrue(game.isReward);
		assertTrue(GameCanvas.getGold() >= 5000);
		tap(427, 240);
		assertNotNull(waitFor(PlayWin.class, 1000));
		tap(558, 316);
		assertNotNull(waitFor(MyInfo.class, 1000));
	}
}
