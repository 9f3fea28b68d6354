package com.bradeza.flcsdroid;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The app's start: one tab per section, each an ActivityGroup that shows its own screens.
 */
public class MainActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		addTab("Vesti", VestiTab.class);
		addTab("Modeli", ModeliTab.class);
		addTab("Održavanje", OdrzavanjeTab.class);
		addTab("Promocije", PromocijeTab.class);
	}

	private void addTab(String label, Class<?> tab) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label)
				.setContent(new Intent(this, tab)));
	}
}
