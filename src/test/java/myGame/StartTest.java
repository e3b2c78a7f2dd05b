package myGame;

import static org.junit.Assert.assertNotNull;

import host.Phone;

import myMenu.MyLoading;

import org.junit.Test;

public class StartTest extends Phone
{
	@Test
	public void logoHandsOverToLoading() throws Exception {
		start(null);
		assertNotNull(waitFor(MyLoading.class, 6000));
	}
}
