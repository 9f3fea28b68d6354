package com.bradeza.flcsdroid;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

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
		// The default indicator's capitals, 14sp and 16dp sides break the labels mid-word on phones.
		View indicator = tabHost.getTabWidget().getChildTabViewAt(tabHost.getTabWidget().getTabCount() - 1);
		int side = Math.round(2 * getResources().getDisplayMetrics().density);
		indicator.setPadding(side, indicator.getPaddingTop(), side, indicator.getPaddingBottom());
		TextView title = (TextView) indicator.findViewById(android.R.id.title);
		title.setTransformationMethod(null);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	}
}
