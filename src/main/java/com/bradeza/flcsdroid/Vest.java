/*
 * Shows one news item entirely from intent extras, with no download: title, date, HTML text and a
 * picture fetched by the shared image loader. The action bar carries a back button and a share
 * action, whose chooser intent is built in onCreate from the title and url. Subclasses swap the
 * layout through layout() and the tab group that back reaches through group().
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * One news item, from the extras that Vesti puts on the intent. Promocija shows a promotion the
 * same way.
 */
public class Vest extends Activity {

	String naslov, url;

	/**
	 * onCreate calls this before any view lookup, so an overriding layout must contain the same
	 * view ids.
	 */
	protected int layout() {
		return R.layout.vest;
	}

	protected TabGroup group() {
		return VestiTab.group;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());

		Bundle bandl = getIntent().getExtras();
		naslov = bandl.getString("naslov");
		url = bandl.getString("url");

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle(naslov);
		actionBar.setHomeAction(new BackAction());
		// createShareIntent reads naslov and url, so it must run after both are read from the
		// extras.
		actionBar.addAction(new ActionBar.IntentAction(this, createShareIntent(), R.drawable.social_share));

		((TextView) findViewById(R.id.tvNaslov)).setText(naslov);
		((TextView) findViewById(R.id.tvDatum)).setText("Objavljeno: " + bandl.getString("datum"));
		((TextView) findViewById(R.id.tvTekst)).setText(Html.fromHtml(bandl.getString("tekst")));

		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageLoader.displayImage(bandl.getString("slika"), (ImageView) findViewById(R.id.ivSlikaVest));
	}

	@Override
	public void onBackPressed() {
		group().back();
	}

	/**
	 * Example: title T and url U give subject T and text "T - U", wrapped in a chooser.
	 */
	public Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, naslov);
		intent.putExtra(Intent.EXTRA_TEXT, naslov + " - " + url);
		return Intent.createChooser(intent, "Podeli");
	}

	private class BackAction implements ActionBar.Action {
		public int getDrawable() {
			return R.drawable.navigation_previous_item;
		}

		public void performAction(View view) {
			group().back();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
