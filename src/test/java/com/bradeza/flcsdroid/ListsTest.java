/*
 * Robolectric tests of the six lists. They check each row's texts for news, promotions, one
 * brand's models, both service kinds and parts shops. They also check each list's behaviour when
 * the network is off, the server is stopped or the data is not JSON. The failure tests check the
 * error toast and the visible retry button on every list in turn, resetting recorded toasts
 * between lists. The no-network test also retries after restoring the network.
 */
package com.bradeza.flcsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends ClubCase {
	/**
	 * This text is longer than 100 characters, so the news row shows it cut.
	 */
	static final String LONG = "Skup članova kluba: " + "ž".repeat(100);
	static final String SERVICE = "\"naziv\": \"Servis Đurić\", \"adresa\": \"Cara Dušana 12\", \"grad\": \"Novi Sad\", \"opis\": \"<b>Menjači</b> i kočnice\", \"tel1\": \"021 654\", \"tel2\": \"063 654\"";
	static final String CLUB = "{"
			+ "\"vesti\": [{\"id\": \"1\", \"naslov\": \"Skup u Čačku\", \"tekst\": \"" + LONG + "\", \"datum\": \"12.04.2026\", \"url\": \"u\", \"slika\": \"s\"}],"
			+ "\"promocije\": [{\"id\": \"2\", \"naslov\": \"Gume uz popust\", \"tekst\": \"Kratko\", \"datum\": \"01.12.2026\", \"url\": \"u\", \"slika\": \"s\"}],"
			+ "\"modeli\": [{\"id\": \"7\", \"tip\": \"1\", \"naziv\": \"Fiat Punto\", \"uvod\": \"Gradski <i>automobil</i>\", \"tekst\": \"t\", \"tekst2\": \"t2\", \"url\": \"u\"},"
			+ " {\"id\": \"8\", \"tip\": \"2\", \"naziv\": \"Lancia Delta\", \"uvod\": \"x\", \"tekst\": \"t\", \"tekst2\": \"t2\", \"url\": \"u\"}],"
			+ "\"ovlasceni\": [{\"id\": \"11\", \"naziv\": \"Auto centar\", \"adresa\": \"Bulevar 3\", \"grad\": \"Niš\", \"opis\": \"Ovlašćeni\", \"tel1\": \"018 1\", \"tel2\": \"064 1\"}],"
			+ "\"specijalizovani\": [{\"id\": \"21\", " + SERVICE + "}],"
			+ "\"delovi\": [{\"id\": \"31\", \"naziv\": \"Delovi Šumadija\", \"adresa\": \"Kralja Petra 5\", \"grad\": \"Kragujevac\", \"opis\": \"Delovi\", \"tel1\": \"034 1\", \"tel2\": \"065 1\"}]}";

	@Test
	public void newsRowsShowTitleTextCutTo100AndDate() throws Exception {
		club(CLUB);
		start();
		// Expected row: the first 100 characters of LONG followed by " ...", then the date after
		// the "Objavljeno:" prefix.
		assertEquals(Arrays.asList("Skup u Čačku\n" + LONG.substring(0, 100) + " ...\nObjavljeno: 12.04.2026\n"), rows(openList(0), 0));
	}

	@Test
	public void promotionRowsShowTitleTextAndDate() throws Exception {
		club(CLUB);
		start();
		// A short text still gets the " ..." suffix.
		assertEquals(Arrays.asList("Gume uz popust\nKratko ...\nObjavljeno: 01.12.2026\n"), rows(openList(1), 1));
	}

	@Test
	public void modelRowsOfTheBrandShowThumbnailNameAndPlainIntroduction() throws Exception {
		club(CLUB);
		Files.createDirectories(pictures.toPath().resolve("modeli"));
		Files.copy(Paths.get("stubs/clubserver/pictures/modeli/1-0.jpg"), pictures.toPath().resolve("modeli/7-0.jpg"));
		start();
		Activity list = openList(2);
		// Only the model with tip 1 is listed, and the introduction's HTML tags are dropped.
		assertEquals(Arrays.asList("Fiat Punto\nGradski automobil\n"), rows(list, 2));
		final ImageView thumb = (ImageView) ((ListView) list.findViewById(R.id.lvModeli)).getChildAt(0).findViewById(R.id.ivModel);
		until(() -> thumb.getDrawable() != null);
	}

	@Test
	public void servicesAndPartsShopsRowsShowNameAddressPlainDescriptionAndPhones() throws Exception {
		club(CLUB);
		start();
		assertEquals(Arrays.asList("Auto centar\nBulevar 3, Niš\nOvlašćeni\nTelefon: 018 1, 064 1\n"), rows(openList(3), 3));
		assertEquals(Arrays.asList("Servis Đurić\nCara Dušana 12, Novi Sad\nMenjači i kočnice\nTelefon: 021 654, 063 654\n"), rows(openList(4), 4));
		assertEquals(Arrays.asList("Delovi Šumadija\nKralja Petra 5, Kragujevac\nDelovi\nTelefon: 034 1, 065 1\n"), rows(openList(5), 5));
	}

	@Test
	public void withoutNetworkEachListOffersRetryThatLoadsOnceTheNetworkIsBack() throws Exception {
		club(CLUB);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so that the network can be restored after each list is checked.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start();
		for (int n = 0; n < LISTS.length; n++) {
			if (n > 0) {
				// The first list already started with no network; later lists need it removed
				// again after the previous retry.
				shadowOf(connectivity).setActiveNetworkInfo(null);
				ShadowToast.reset();
			}
			Activity list = openList(n);
			assertEquals(NET_PROBLEM, ShadowToast.getTextOfLatestToast());
			assertEquals(View.VISIBLE, list.findViewById(R.id.btPonovo).getVisibility());
			// Restoring the network before the retry lets the second download reach the server.
			shadowOf(connectivity).setActiveNetworkInfo(network);
			click(list, R.id.btPonovo);
			// Exactly one row is expected, since each list in CLUB yields one record once the tip
			// filter applies.
			assertEquals(1, rows(list, n).size());
		}
	}

	@Test
	public void withTheServerDownEachListShowsTheProblemAndRetry() throws Exception {
		// Stopping the server leaves the network reported as up, so the failure comes from the
		// download itself.
		server.stop(0);
		// Downloads run once the screen is laid out, as on a device.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		start();
		for (int n = 0; n < LISTS.length; n++) {
			if (n > 0) {
				ShadowToast.reset();
			}
			Activity list = openList(n);
			// Runs the queued downloads, then drains the main looper so their results post to the
			// screen.
			background.runAll();
			idle();
			assertEquals(NET_PROBLEM, ShadowToast.getTextOfLatestToast());
			assertEquals(View.VISIBLE, list.findViewById(R.id.btPonovo).getVisibility());
		}
	}

	@Test
	public void malformedJsonShowsTheParseErrorOnEachListAndLetsItGo() throws Exception {
		club("{ not json");
		start();
		for (int n = 0; n < LISTS.length; n++) {
			if (n > 0) {
				ShadowToast.reset();
			}
			Activity list = openList(n);
			until(() -> ShadowToast.shownToastCount() > 0);
			// The toast carries the JSONException's text, so it starts with the exception's class
			// name.
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
			// The parse error must not leave the progress dialog showing.
			assertFalse("progress dialog left up", ShadowDialog.getLatestDialog().isShowing());
			assertEquals(View.VISIBLE, list.findViewById(R.id.btPonovo).getVisibility());
		}
	}
}
