package myGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import belsavia.base.DxCanvas;

import myMenu.MyMenu;
import myMenu.MySetting;
import myMenu.MyShop_item;
import myMenu.MyShop_weapon;

import org.junit.Test;

public class PersistTest extends Activated
{
	@Test
	public void progressGoldItemsAndSettingsSurviveARestart() throws Exception {
		MyMenu menu = activate();
		tap(38, 105);
		waitFor(MySetting.class, 1000);
		tap(337, 223);
		tap(50, 450);
		waitFor(MyMenu.class, 1000);
		tap(614, 424);
		waitFor(MyShop_weapon.class, 1000);
		tap(548, 50);
		waitFor(MyShop_item.class, 1000);
		tap(427, 434);
		tap(427, 434);
		waitMs(300);
		assertEquals(1800, GameCanvas.getGold());

		controller.pause().stop().destroy();
		// What a new process starts from, before it reads the save.
		((GameCanvas)DxCanvas.getView()).initSaveData();
		DxCanvas.setBGMVolume(1);
		start(null);
		assertTrue(GameCanvas.isAct());
		assertTrue(GameCanvas.isDemoClear());
		assertEquals(1, GameCanvas.getStageLV());
		assertEquals(1800, GameCanvas.getGold());
		assertEquals(1, GameCanvas.getItemNumber((byte)0));
		assertTrue(GameCanvas.isWeaponBuy((byte)1));
		assertEquals(1, GameCanvas.getWeaponIndex(0));
		assertEquals(0, DxCanvas.getBGMVolume(), 0);
	}
}
