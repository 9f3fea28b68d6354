/*
 * Robolectric tests of the detail screens reached by tapping a list row: a model, a news item, a
 * promotion, a service of either kind and a parts shop. Each test writes the CLUB data for the
 * local server, starts the app, opens a list through ClubCase and taps its first row. It then
 * checks the opened screen's action-bar title and texts, followed by its share or back behaviour.
 * One test stops the server before the tap to check the network-problem toast.
 */
package com.bradeza.flcsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends ClubCase {
	/**
	 * Holds one record per list, with HTML markup in several texts so that tests can check which
	 * screens render it as plain text.
	 */
	static final String CLUB = "{"
			+ "\"vesti\": [{\"id\": \"1\", \"naslov\": \"Skup u Čačku\", \"tekst\": \"Dođite <b>svi</b>\", \"datum\": \"12.04.2026\", \"url\": \"http://app.autoklub.example/v/1\", \"slika\": \"http://app.autoklub.example/vesti/1.jpg\"}],"
			+ "\"promocije\": [{\"id\": \"2\", \"naslov\": \"Gume uz popust\", \"tekst\": \"Samo <i>danas</i>\", \"datum\": \"01.12.2026\", \"url\": \"http://app.promo-club.example/p/2\", \"slika\": \"http://app.promo-club.example/vesti/1.jpg\"}],"
			+ "\"modeli\": [{\"id\": \"7\", \"tip\": \"1\", \"naziv\": \"Fiat Punto\", \"uvod\": \"Gradski <i>auto</i>\", \"tekst\": \"<b>Motori:</b> 1.2\", \"tekst2\": \"Proizvodi se u Kragujevcu\", \"url\": \"http://app.autoklub.example/forum/punto\"}],"
			+ "\"ovlasceni\": [{\"id\": \"11\", \"naziv\": \"Auto centar\", \"adresa\": \"Bulevar 3\", \"grad\": \"Niš\", \"opis\": \"<b>Ovlašćeni</b> servis\", \"tel1\": \"018 1\", \"tel2\": \"064 1\"}],"
			+ "\"specijalizovani\": [{\"id\": \"21\", \"naziv\": \"Servis Đurić\", \"adresa\": \"Cara Dušana 12\", \"grad\": \"Novi Sad\", \"opis\": \"Menjači\", \"tel1\": \"021 654\", \"tel2\": \"063 654\"}],"
			+ "\"delovi\": [{\"id\": \"31\", \"naziv\": \"Delovi Šumadija\", \"adresa\": \"Kralja Petra 5\", \"grad\": \"Kragujevac\", \"opis\": \"Originalni delovi\", \"tel1\": \"034 1\", \"tel2\": \"065 1\"}]}";

	@Test
	public void modelShowsItsTextsAndPicturesSharesDiscussesAndGoesBack() throws Exception {
		club(CLUB);
		Path folder = Files.createDirectories(pictures.toPath().resolve("modeli"));
		for (int n = 1; n <= 5; n++) {
			// The same stub picture is copied under five names built from the model id 7 and the
			// picture numbers 1 to 5, one per picture view.
			Files.copy(Paths.get("stubs/clubserver/pictures/modeli/1-" + n + ".jpg"), folder.resolve("7-" + n + ".jpg"));
		}
		start();
		Activity list = openList(2);
		// Index 2 selects the models list in LISTS, so tapRow waits on lvModeli.
		Activity model = tapRow(list, 2);
		assertEquals("Fiat Punto", title(model));
		assertEquals("Gradski auto", text(model, R.id.tvUvod));
		assertEquals("Motori: 1.2", text(model, R.id.tvText));
		assertEquals("Proizvodi se u Kragujevcu", text(model, R.id.tvText2));
		for (final int picture : new int[] { R.id.ivFiat1, R.id.ivFiat2, R.id.ivFiat3, R.id.ivFiat4, R.id.ivFiat5 }) {
			// Waits until each picture view's drawable reports an intrinsic width of 160.
			until(() -> ((ImageView) model.findViewById(picture)).getDrawable().getIntrinsicWidth() == 160);
		}

		action(model, "share");
		Intent share = chosen(Intent.ACTION_SEND);
		assertEquals("FLCS predstavljanje: Fiat Punto", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text keeps the introduction's raw HTML, unlike the tvUvod view checked above.
		assertEquals("Fiat Punto - Gradski <i>auto</i> - http://app.autoklub.example/forum/punto", share.getStringExtra(Intent.EXTRA_TEXT));
		action(model, "edit");
		// The edit action opens a chooser for a VIEW intent whose data is the model's url.
		assertEquals("http://app.autoklub.example/forum/punto", chosen(Intent.ACTION_VIEW).getDataString());

		action(model, "previous");
		// Going back must restore the list's own decor view in the tab, not a new one.
		assertSame(list.getWindow().getDecorView(), shown(ModeliTab.group));
	}

	@Test
	public void newsItemShowsTitleDateTextAndPictureAndGoesBack() throws Exception {
		showsItemAndGoesBack(0, VestiTab.class, "http://app.autoklub.example/v/1", "Skup u Čačku\nObjavljeno: 12.04.2026\nDođite svi\n");
	}

	@Test
	public void promotionShowsTitleDateTextAndPictureAndGoesBack() throws Exception {
		showsItemAndGoesBack(1, PromocijeTab.class, "http://app.promo-club.example/p/2", "Gume uz popust\nObjavljeno: 01.12.2026\nSamo danas\n");
	}

	private void showsItemAndGoesBack(int n, Class<? extends TabGroup> tab, String url, String texts) throws Exception {
		club(CLUB);
		Files.createDirectories(pictures.toPath().resolve("vesti"));
		Files.copy(Paths.get("stubs/clubserver/pictures/vesti/1.jpg"), pictures.toPath().resolve("vesti/1.jpg"));
		start();
		Activity list = openList(n);
		final Activity item = tapRow(list, n);
		// The expected title is the part of texts before its first newline.
		String naslov = texts.substring(0, texts.indexOf('\n'));
		assertEquals(naslov, title(item));
		assertEquals(texts, text(item, R.id.tvNaslov) + "\n" + text(item, R.id.tvDatum) + "\n" + text(item, R.id.tvTekst) + "\n");
		until(() -> ((ImageView) item.findViewById(R.id.ivSlikaVest)).getDrawable() != null);
		action(item, "share");
		assertEquals(naslov + " - " + url, chosen(Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT));

		// The back key goes through MainActivity as a down and up pair, so in touch mode the tab
		// group receives it and calls back().
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertSame(list.getWindow().getDecorView(), shown((TabGroup) main.getCurrentActivity()));
		// The current tab must still be the one the item was opened from.
		assertTrue(tab.isInstance(main.getCurrentActivity()));
	}

	@Test
	public void tappedServiceOfEitherListOpensItsRecord() throws Exception {
		club(CLUB);
		start();
		Activity servis = tapRow(openList(3), 3);
		assertRecord(servis, "Auto centar", "Bulevar 3, Niš", "Ovlašćeni servis", "018 1", "064 1");
		// Goes back from the first service screen before the maintenance tab opens the second
		// list.
		action(servis, "previous");
		assertRecord(tapRow(openList(4), 4), "Servis Đurić", "Cara Dušana 12, Novi Sad", "Menjači", "021 654", "063 654");
	}

	@Test
	public void tappedPartsShopOpensItsRecord() throws Exception {
		club(CLUB);
		start();
		Activity shop = tapRow(openList(5), 5);
		assertTrue(shop instanceof Prodavnica);
		assertRecord(shop, "Delovi Šumadija", "Kralja Petra 5, Kragujevac", "Originalni delovi", "034 1", "065 1");
	}

	@Test
	public void serviceWithTheServerDownShowsTheProblem() throws Exception {
		club(CLUB);
		start();
		Activity list = openList(3);
		rows(list, 3);
		// The list has already loaded, so only the service download meets the stopped server.
		server.stop(0);
		ShadowToast.reset();
		// Earlier toasts were cleared just above, so the wait below sees only the service's toast.
		tapRow(list, 3);
		until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(NET_PROBLEM, ShadowToast.getTextOfLatestToast());
	}

	private static void assertRecord(final Activity screen, String naziv, String adresa, String opis, String tel1, String tel2) throws Exception {
		until(() -> text(screen, R.id.tvNaziv).length() > 0);
		assertEquals(naziv, title(screen));
		assertEquals(naziv + "\n" + adresa + "\n" + opis + "\n" + tel1 + "\n" + tel2,
				String.join("\n", text(screen, R.id.tvNaziv), text(screen, R.id.tvAdresa), text(screen, R.id.tvOpis), text(screen, R.id.tvTel1), text(screen, R.id.tvTel2)));
	}

	/** Taps the first row of list n and returns the screen it opens. */
	private static Activity tapRow(Activity screen, int n) throws Exception {
		rows(screen, n);
		ListView list = (ListView) screen.findViewById(LISTS[n]);
		list.performItemClick(list.getChildAt(0), 0, 0);
		idle();
		// The opened screen is the one the list's tab group last started, and the group must now
		// show that screen's decor view.
		Activity opened = screen(((TabGroup) screen.getParent()));
		assertSame(opened.getWindow().getDecorView(), shown((TabGroup) screen.getParent()));
		return opened;
	}

	/** The intent inside the chooser that the app started last. */
	private static Intent chosen(String action) {
		// Each call consumes the next started activity, so calls must follow the order in which
		// the actions were tapped.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent chosen = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, chosen.getAction());
		return chosen;
	}
}
