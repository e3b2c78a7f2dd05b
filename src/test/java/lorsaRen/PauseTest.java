package lorsaRen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import myGame.Activated;

import myMenu.MyHelp;
import myMenu.MyMenu;
import myMenu.MySetting;

import org.junit.Test;

public class PauseTest extends Activated
{
	@Test
	public void pauseSavesAndResumesOpensSettingsHelpAndMenu() throws Exception {
		activate();
		Playing game = enterStage(1);
		File save = new File(activity.getFilesDir(), "save_data");
		save.setLastModified(0);
		tap(20, 22);
		PlayStop stop = waitFor(PlayStop.class, 1000);
		assertNotNull(stop);
		waitMs(100);
		assertTrue(save.lastModified() > 0);
		tap(427, 130);
		assertSame(game, waitFor(Playing.class, 1000));

		tap(20, 22);
		stop = waitFor(PlayStop.class, 1000);
		tap(427, 210);
		assertNotNull(waitFor(MySetting.class, 1000));
		back();
		assertSame(stop, waitFor(PlayStop.class, 1000));
		tap(427, 290);
		assertNotNull(waitFor(MyHelp.class, 1000));
		back();
		assertSame(stop, waitFor(PlayStop.class, 1000));
		tap(427, 370);
		assertNotNull(waitFor(MyMenu.class, 1000));
	}
}
