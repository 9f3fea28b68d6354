/*
 * Drives the started app through its four tabs and checks the first screen of each tab, the model
 * list each brand button opens, the about dialog on every tab, and going back within a tab. Each
 * test calls start() first.
 */
package com.bradeza.flcsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends ClubCase {

	@Test
	public void opensOnFourTabsEachWithItsFirstScreen() {
		start();
		TabWidget tabs = main.getTabWidget();
		assertEquals(4, tabs.getTabCount());
		String[] labels = { "Vesti", "Modeli", "Održavanje", "Promocije" };
		for (int i = 0; i < 4; i++) {
			TextView label = (TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(labels[i], label.getText().toString());
			assertEquals("FLCS Droid - " + labels[i], title(screen(tab(i))));
		}
	}

	@Test
	public void eachBrandOpensItsModelListTitledWithTheBrand() {
		start();
		Activity modeli = screen(tab(1));
		// Buttons and brands pair by index, and brand i must be opened with tip i+1, so Alfa Romeo
		// at index 2 expects "3".
		int[] buttons = { R.id.ibFiat, R.id.ibLancia, R.id.ibAlfa, R.id.ibFiatpro };
		String[] brands = { "Fiat", "Lancia", "Alfa Romeo", "Fiat Professional" };
		for (int i = 0; i < 4; i++) {
			click(modeli, buttons[i]);
			Activity list = screen(ModeliTab.group);
			assertTrue(list instanceof ModeliList);
			assertEquals(brands[i], title(list));
			assertEquals(String.valueOf(i + 1), list.getIntent().getStringExtra("tip"));
			// Going back brings the brand screen to the front again, so the next click starts from
			// the same screen.
			ModeliTab.group.back();
		}
	}

	@Test
	public void theInfoActionOpensTheAboutDialogOnEveryTab() {
		start();
		for (int i = 0; i < 4; i++) {
			action(screen(tab(i)), "about");
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			assertTrue(texts(about.getWindow().getDecorView()).startsWith("FLCS Droid\n"));
			// Dismissing the dialog here means the next round checks the dialog that its own tab
			// just showed.
			about.dismiss();
		}
	}

	@Test
	public void backKeyAndBackArrowReturnToThePreviousScreenOfTheTab() {
		start();
		Activity modeli = screen(tab(1));
		click(modeli, R.id.ibFiat);
		assertSame(screen(ModeliTab.group).getWindow().getDecorView(), shown(ModeliTab.group));
		// Sends a full press, down then up, and then runs idle so posted work is done before the
		// check.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertSame(modeli.getWindow().getDecorView(), shown(ModeliTab.group));

		// The second trip goes back by the action bar's previous button instead of the back key
		// and must land on the same brand screen.
		click(modeli, R.id.ibLancia);
		action(screen(ModeliTab.group), "previous");
		assertSame(modeli.getWindow().getDecorView(), shown(ModeliTab.group));
	}
}
