/*
 * The Android host for the game under Robolectric: an 854x480 landscape phone, media info for
 * MediaPlayer, a SurfaceHolder that draws on a bitmap, the phone's storage and the user's input.
 * The start (Play) and the tests run the real GameActivity through it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.TreeMap;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;

import myGame.GameActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = Phone.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Phone
{
	/** The surface: each frame the game draws on one 854x480 bitmap, kept as the last frame. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView
	{
		static final Bitmap	frame	= Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		static Bitmap		last;

		static final SurfaceHolder	holder	= new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				Bitmap copy = frame.copy(Bitmap.Config.ARGB_8888, false);
				synchronized(Screen.class)
				{
					last = copy;
				}
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/**
	 * The game leaves through System.exit (DxCanvas.run, after it saves). The phone holds that
	 * thread there instead, so the run or test can see it and go on: exited() turns true.
	 */
	static void holdExit() {
		if(System.getSecurityManager() == null)
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					for(StackTraceElement e : Thread.currentThread().getStackTrace())
						if(e.getClassName().equals("belsavia.base.DxCanvas"))
						{
							System.setProperty("phone.exited", "true");
							while(true)
								try
								{
									Thread.sleep(60000);
								}
								catch(InterruptedException ignored)
								{
								}
						}
				}
			});
	}

	/** Whether the game has exited itself. */
	protected static boolean exited() {
		return System.getProperty("phone.exited") != null;
	}

	protected ActivityController<GameActivity>	controller;
	protected GameActivity						activity;
	/** Fingers down, by id: x, y. */
	final TreeMap<Integer, float[]>				fingers		= new TreeMap<Integer, float[]>();
	long										downTime;

	/** Starts the game with the files of storage (if any) as its own. */
	protected void start(File storage) throws IOException {
		holdExit();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		if(storage != null && storage.isDirectory())
			copy(storage, files);
		controller = Robolectric.buildActivity(GameActivity.class);
		activity = controller.get();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		controller.setup();
		// As the window of a phone does when it gets focus, its first focusable view takes it.
		activity.getWindow().getDecorView().requestFocus();
	}

	/** Copies the game's files out to storage. */
	protected void keep(File storage) throws IOException {
		storage.mkdirs();
		copy(activity.getFilesDir(), storage);
	}

	static void copy(File from, File to) throws IOException {
		for(File f : from.listFiles())
			Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Reads a file the game keeps in the phone's storage. */
	protected DataInputStream read(String name) throws IOException {
		return new DataInputStream(new FileInputStream(new File(activity.getFilesDir(), name)));
	}

	/** Lets the game run for ms, handling what it posts to the main thread. */
	protected void waitMs(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		while(System.currentTimeMillis() < end);
	}

	void touch(int action, int finger) {
		int n = fingers.size(), i = 0, index = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for(Integer id : fingers.keySet())
		{
			if(id == finger)
				index = i;
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = id;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = fingers.get(id)[0];
			coords[i].y = fingers.get(id)[1];
			i++ ;
		}
		if(action != MotionEvent.ACTION_MOVE && n > 1)
			action = (action == MotionEvent.ACTION_DOWN ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP)
					| index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		MotionEvent event = MotionEvent.obtain(downTime, System.currentTimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		DxCanvas.getView().dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void down(float x, float y, int finger) throws InterruptedException {
		if(fingers.isEmpty())
			downTime = System.currentTimeMillis();
		fingers.put(finger, new float[]{x, y});
		touch(MotionEvent.ACTION_DOWN, finger);
		waitMs(60);
	}

	protected void move(float x, float y, int finger) throws InterruptedException {
		fingers.put(finger, new float[]{x, y});
		touch(MotionEvent.ACTION_MOVE, finger);
		waitMs(40);
	}

	protected void up(int finger) throws InterruptedException {
		touch(MotionEvent.ACTION_UP, finger);
		fingers.remove(finger);
		waitMs(60);
	}

	protected void tap(float x, float y) throws InterruptedException {
		down(x, y, 0);
		up(0);
	}

	protected void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
		down(x1, y1, 0);
		for(int step = 1; step <= 10; step++ )
			move(x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10, 0);
		up(0);
	}

	protected void back() throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(60);
	}

	/** Presses a button of the dialog showing (BUTTON_POSITIVE or BUTTON_NEGATIVE), returns its message. */
	protected String answer(int button) throws InterruptedException {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if(dialog == null || !dialog.isShowing())
			return null;
		String message = String.valueOf(shadowOf(dialog).getMessage());
		if(dialog.getButton(button) != null)
			dialog.getButton(button).performClick();
		else
			dialog.dismiss();
		waitMs(60);
		return message;
	}

	/** The menu on top of the game's stack. */
	protected static DxMenu top() {
		try
		{
			Field field = DxCanvas.class.getDeclaredField("baseMenu");
			field.setAccessible(true);
			Vector<?> menus = (Vector<?>)field.get(null);
			return menus.isEmpty() ? null : (DxMenu)menus.lastElement();
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Lets the game run until the condition holds, at most timeout ms; returns whether it holds. */
	protected boolean waitUntil(BooleanSupplier condition, long timeout) throws InterruptedException {
		for(long end = System.currentTimeMillis() + timeout; !condition.getAsBoolean(); waitMs(20))
			if(System.currentTimeMillis() >= end)
				return false;
		return true;
	}

	/** Lets the game run until a menu of that class is on top, at most timeout ms; returns it or null. */
	@SuppressWarnings("unchecked")
	protected <T extends DxMenu> T waitFor(Class<T> menu, long timeout) throws InterruptedException {
		return waitUntil(() -> menu.isInstance(top()), timeout) ? (T)top() : null;
	}

	/** The last frame the game drew. */
	protected static Bitmap frame() {
		synchronized(Screen.class)
		{
			return Screen.last;
		}
	}

	protected void shot(File png) throws IOException {
		png.getParentFile().mkdirs();
		try(FileOutputStream out = new FileOutputStream(png))
		{
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
