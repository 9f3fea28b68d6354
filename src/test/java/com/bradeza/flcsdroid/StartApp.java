/*
 * Serves the sample club data on port 80 and launches MainActivity under Robolectric with native
 * graphics. It waits for the first tab's news list to fill, draws the whole window into a bitmap,
 * saves it as a PNG and prints every visible non-empty text. The server is stopped in a finally
 * block whether or not these steps fail.
 */
package com.bradeza.flcsdroid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import clubserver.ClubServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the host's part of a device. It serves the sample data through the
 * club server stand-in, launches MainActivity, and writes the screen to target/flcsdroid.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HttpServer server = ClubServer.start(new File("stubs/clubserver/sample.json"), new File("stubs/clubserver/pictures"), 80);
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			ListView vesti = (ListView) VestiTab.group.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lvVesti);
			// Runs at least 50 rounds, then stops once the list has rows, giving up after 300.
			// Each round sleeps 20 ms so work off the main thread can progress, then runs what was
			// posted to the main looper.
			for (int i = 0; i < 300 && (vesti.getChildCount() == 0 || i < 50); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View screen = main.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File png = new File("target/flcsdroid.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen: " + png.getAbsolutePath());
			printTexts(screen);
		} finally {
			// A delay of 0 stops at once and frees port 80.
			server.stop(0);
		}
	}

	/**
	 * Walks the views depth first, and a hidden view ends the walk for its whole subtree. Buttons
	 * are printed too, since they are TextViews.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
