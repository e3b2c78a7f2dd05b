package myGame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.Phone;

import myMenu.MyLoading;
import myMenu.MyOpen;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends Phone
{
	@Test
	public void logoLoadingThenOpeningWithEveryImage() throws Exception {
		start(null);
		assertNotNull(waitFor(MyLoading.class, 6000));
		assertNotNull(waitFor(MyOpen.class, 5000));
		waitMs(300);
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("dxGame"))
			assertTrue(item.msg, !item.msg.contains("读取图片失败"));
	}
}
