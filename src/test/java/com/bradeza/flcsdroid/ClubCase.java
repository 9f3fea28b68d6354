package com.bradeza.flcsdroid;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import clubserver.ClubServer;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app from MainActivity against the club server stand-in, started on port 80 for each
 * test with the data that the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File data;
	File pictures;
	HttpServer server;
	MainActivity main;

	@Before
	public void startServer() throws IOException {
		data = folder.newFile("club.json");
		club("{}");
		server = ClubServer.start(data, pictures = folder.newFolder("slike"), 80);
	}

	@After
	public void reset() {
		if (server != null) {
			server.stop(0);
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		VestiTab.group = null;
		ModeliTab.group = null;
		OdrzavanjeTab.group = null;
		PromocijeTab.group = null;
	}

	void club(String json) throws IOException {
		Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** Starts the app in touch mode, as a phone is after any tap. */
	MainActivity start() {
		new Instrumentation().setInTouchMode(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	static final String NET_PROBLEM = "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo";

	/** Lists as the user reaches them: Vesti, Promocije, Fiat's models, Ovlasceni, Specijalizovani, Delovi. */
	static final int[] LISTS = { R.id.lvVesti, R.id.lvPromocije, R.id.lvModeli, R.id.lvOvlasceni, R.id.lvOvlasceni, R.id.lvOvlasceni };

	/** Opens list n of LISTS from its tab and returns its screen. */
	Activity openList(int n) {
		switch (n) {
		case 0:
			return root(0);
		case 1:
			return root(3);
		case 2:
			click(root(1), R.id.ibFiat);
			return screen(ModeliTab.group);
		case 5:
			click(root(2), R.id.ibDelovi);
			return screen(OdrzavanjeTab.group);
		default:
			click(root(2), R.id.ibServis);
			AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Izaberite tip servisa", shadowOf(chooser).getMessage().toString());
			chooser.getButton(n == 3 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			idle();
			return screen(OdrzavanjeTab.group);
		}
	}

	/** Waits for list n to show rows and returns the texts of each. */
	static List<String> rows(Activity screen, int n) throws InterruptedException {
		final ListView list = (ListView) screen.findViewById(LISTS[n]);
		until(() -> list.getChildCount() > 0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(texts(list.getChildAt(i)));
		}
		return rows;
	}

	/** Opens tab i and returns its group. */
	TabGroup tab(int i) {
		main.getTabHost().setCurrentTab(i);
		idle();
		return (TabGroup) main.getCurrentActivity();
	}

	/** Opens tab i and returns its first screen. */
	Activity root(int i) {
		String[] roots = { "Vesti", "Modeli", "Odrzavanje", "Promocije" };
		return tab(i).getLocalActivityManager().getActivity(roots[i]);
	}

	/** The screen that a tab group last started. */
	static Activity screen(TabGroup group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The action bar's title. */
	static String title(Activity screen) {
		return ((TextView) barViews(screen).get(1)).getText().toString();
	}

	/** Taps the action-bar button with this word. */
	static void action(Activity screen, String word) {
		for (View button : barViews(screen)) {
			if (button instanceof Button && ((Button) button).getText().toString().equals(word)) {
				button.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no action " + word);
	}

	/** The action bar's home button, title and action buttons, in order. */
	static List<View> barViews(Activity screen) {
		ViewGroup bar = (ViewGroup) screen.findViewById(R.id.actionbar);
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof TextView) {
				views.add(bar.getChildAt(i));
			} else {
				ViewGroup actions = (ViewGroup) bar.getChildAt(i);
				for (int j = 0; j < actions.getChildCount(); j++) {
					views.add(actions.getChildAt(j));
				}
			}
		}
		return views;
	}

	/** Every text shown under a view, in order. */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts.toString();
	}

	/** The view that a tab group shows now. */
	static View shown(TabGroup group) {
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as background downloads finish. */
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
