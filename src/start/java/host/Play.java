/*
 * The start: runs the game on the Robolectric phone (Phone) and plays a script of a user's input.
 * Usage: Play SCRIPT STORAGE. Script lines, coordinates in the 854x480 design space:
 *   wait MS | tap X Y | down X Y [FINGER] | move X Y [FINGER] | up [FINGER] | drag X1 Y1 X2 Y2
 *   back | ok | cancel | shot NAME          (# starts a comment)
 * STORAGE plays the phone's storage: its files are the game's at launch and take the game's at the
 * end. When the game exits itself, the run ends there.
 */
package host;

import android.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.shadows.ShadowLog;

public class Play extends Phone
{
	public static void main(String[] args) {
		System.setProperty("play.script", args[0]);
		System.setProperty("play.storage", args[1]);
		Result result = new JUnitCore().run(Play.class);
		for(Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		File storage = new File(System.getProperty("play.storage"));
		start(storage);
		for(String line : Files.readAllLines(new File(System.getProperty("play.script")).toPath()))
		{
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			if(w[0].isEmpty())
				continue;
			Log.i("play", line.trim());
			switch(w[0])
			{
			case "wait":
				waitUntil(() -> exited(), Long.parseLong(w[1]));
				break;
			case "tap":
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "down":
				down(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
				break;
			case "move":
				move(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
				break;
			case "up":
				up(w.length > 1 ? Integer.parseInt(w[1]) : 0);
				break;
			case "drag":
				drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			case "back":
				back();
				break;
			case "ok":
			case "cancel":
				Log.i("play", "dialog: " + answer(w[0].equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
				waitMs(200);
				break;
			case "shot":
				shot(new File("target/shots/" + w[1] + ".png"));
				break;
			default:
				throw new IllegalArgumentException("unknown script line: " + line);
			}
			if(exited())
			{
				Log.i("play", "the game exited");
				break;
			}
		}
		if(!exited())
			controller.pause();
		keep(storage);
	}
}
