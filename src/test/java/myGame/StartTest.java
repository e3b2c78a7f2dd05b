package myGame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import belsavia.base.DxCanvas;
import belsavia.tools.DxImg;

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

		// With the only menu recycled the stack is empty, and the frames go on.
		top().recycle();
		assertTrue(waitUntil(() -> top() == null, 1000));
		int time = DxCanvas.getRunTime();
		waitMs(300);
		assertTrue(DxCanvas.getRunTime() > time);

		// A turned slice of an animation frame lands in the same place each time it is drawn.
		Bitmap first = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Bitmap second = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		for(Bitmap b : new Bitmap[]{first, second})
			DxImg.drawCoolEditImg(new Canvas(b), new short[]{0}, new short[][]{{0, 0, 0, 20, 10, 2}}, new short[]{0, 0, 0}, 50, 50);
		assertTrue(first.sameAs(second));
	}
}
