package belsavia.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import belsavia.base.DxCanvas;

import egame.zombiehunter.R;

import host.Phone;

import java.lang.reflect.Field;

import lorsaRen.Playing;

import myMenu.MyCartoon;
import myMenu.MyLoading;
import myMenu.MyOpen;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SoundTest extends Phone
{
	static Object get(String field) throws Exception {
		Field f = DxAudio.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	@Test
	public void eachScreenPlaysItsMusicAndTapsPlayTheirSound() throws Exception {
		start(null);
		waitFor(MyLoading.class, 10000);
		waitMs(200);
		assertEquals(DxAudio.BGM_J1MAINBGM, DxAudio.currentBGM);
		assertTrue(((MediaPlayer)get("mediaPlayer")).isPlaying());
		// Muted, then unmuted: the music plays again. The player holds to its states as a
		// device's does.
		shadowOf((MediaPlayer)get("mediaPlayer")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		DxCanvas.setMute(true);
		waitMs(200);
		assertFalse(((MediaPlayer)get("mediaPlayer")).isPlaying());
		DxCanvas.setMute(false);
		waitMs(200);
		assertTrue(((MediaPlayer)get("mediaPlayer")).isPlaying());
		waitFor(MyOpen.class, 5000);
		tap(427, 300);
		waitFor(MyCartoon.class, 10000);
		waitMs(400);
		tap(40, 20);
		waitFor(Playing.class, 1000);
		waitMs(200);
		assertEquals(DxAudio.BGM_J2FIGHTBGM, DxAudio.currentBGM);
		assertTrue(((MediaPlayer)get("mediaPlayer")).isPlaying());
		assertTrue(shadowOf((SoundPool)get("soundPool")).wasResourcePlayed(R.raw.a3click));
	}
}
