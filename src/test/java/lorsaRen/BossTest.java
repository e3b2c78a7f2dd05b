package lorsaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import myGame.Activated;
import myGame.GameCanvas;

import myMenu.MyInfo;
import myMenu.MyShop_weapon;

import myObj.MyEnemy;
import myObj.MyHero;
import myObj.MyObj;
import myObj.bullet.HeroBullet_07;
import myObj.enemy.Enemy_09;
import myObj.enemy.Enemy_10;

import org.junit.Test;

public class BossTest extends Activated
{
	/** Runs the object that many frames on a stage that no one plays. */
	static void frames(MyObj o, Playing p, int n) {
		for(int i = 0; i < n; i++ )
			o.run(p, 0, 0);
	}

	@Test
	public void bossPhasesThenTheFinalBossPaysItsGoldOnceAndNextTellsTheEnding() throws Exception {
		activate();
		Playing p = new Playing(Playing.MODE_STAGE, 19);
		MyHero hero = p.getHero();

		// The giant, in its stop after 21 s, falls below 40%: it chases the hero for 20 s (state
		// 7) before it stops to eat (8).
		Enemy_09 giant = new Enemy_09(200, 200, hero);
		for(int i = 0; i < 2000 && (giant.getRunTime() < 21000 || giant.getState() != 2); i++ )
			frames(giant, p, 1);
		assertEquals(2, giant.getState());
		giant.setHp(-giant.getMaxhp() * 0.65f);
		frames(giant, p, 100);
		assertEquals(7, giant.getState());

		// The gunner falls below 80% during its attack 2 (state 4): it then walks to the centre
		// (state 6) first.
		Enemy_10 gunner = new Enemy_10(200, 200, hero);
		gunner.setState((byte)4);
		gunner.setHp(-gunner.getMaxhp() * 0.25f);
		frames(gunner, p, 110);
		assertEquals(6, gunner.getState());

		// There it takes no damage, an air strike's included.
		float hp = gunner.getHp();
		HeroBullet_07 strike = new HeroBullet_07(gunner.getX(), gunner.getY(), 1000);
		for(int i = 0; i < 30; i++ )
		{
			frames(strike, p, 1);
			strike.checkHit_e(new Vector<MyEnemy>(Arrays.asList(gunner)));
		}
		assertEquals(hp, gunner.getHp(), 0);

		// The hero squeezed between two giants is pushed once, not to and fro without end.
		float x = hero.getX();
		Vector<MyObj> objs = new Vector<MyObj>(Arrays.asList(new Enemy_09(x - 76, hero.getY(), hero), hero,
				new Enemy_09(x + 76, hero.getY(), hero)));
		hero.doHit(objs);
		assertTrue(hero.getX() != x);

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
		// Storage whose save has every stage open, for tries with the start (made here, by test code).
		keep(new File("target/cleared-phone"));
	}
}
