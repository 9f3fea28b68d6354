/*
 * Shows a single model screen inside the tab group hosted by ModeliTab. It reads id, naziv, uvod,
 * tekst, tekst2 and url from the starting intent, then sets the action bar title. It adds a share
 * action and an action that opens url. It loads five pictures whose addresses are built from id,
 * and renders the three HTML texts. The extras must be read before the action bar intents are
 * built, since those intents copy naziv, uvod and url at creation time.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Model extends Activity {
	
	String id,naziv,uvod,tekst,tekst2,url;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	ImageView auto1,auto2,auto3,auto4,auto5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model);
		
		// The starting intent must carry extras, or bandl is null and the next line throws. A key
		// that is missing simply reads as null.
		final Bundle bandl = getIntent().getExtras();
		id = bandl.getString("id");
		naziv = bandl.getString("naziv");
		uvod = bandl.getString("uvod");
		tekst = bandl.getString("tekst");
		tekst2 = bandl.getString("tekst2");
		url = bandl.getString("url");
		
    	// ACTION BAR 	
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle(naziv);

		// ACTION BAR ACTIONS
			
		ActionBar.Action shareAction = new ActionBar.IntentAction(this, createShareIntent(), R.drawable.social_share); 
		// Both intents are created now, so they capture the current naziv, uvod and url; later
		// changes to those fields do not reach them.
		ActionBar.Action diskusijeAction = new ActionBar.IntentAction(this, createDiskusijeIntent(), R.drawable.content_edit); 

		actionBar.setHomeAction(new BackAction());
		actionBar.addAction(diskusijeAction);
		actionBar.addAction(shareAction);

		auto1 = (ImageView) findViewById(R.id.ivFiat1);
		auto2 = (ImageView) findViewById(R.id.ivFiat2);
		auto3 = (ImageView) findViewById(R.id.ivFiat3);
		auto4 = (ImageView) findViewById(R.id.ivFiat4);
		auto5 = (ImageView) findViewById(R.id.ivFiat5);
		
		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader singleton with the default configuration for this
		// context before any displayImage call.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// The loading drawable is shown while an image is fetched and when its URI is empty.
		// Images are cached in memory and on disk, and RGB_565 stores two bytes per pixel.
		options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.loading)
			.showImageForEmptyUri(R.drawable.loading)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		// IMAGE LOADING
		imageLoader.displayImage("http://app.auto-club.example/modeli/"+id+"-1.jpg", auto1, options);
		// The picture number is the suffix, so id "12" gives ".../modeli/12-2.jpg" for the second
		// view.
		imageLoader.displayImage("http://app.auto-club.example/modeli/"+id+"-2.jpg", auto2, options);
		imageLoader.displayImage("http://app.auto-club.example/modeli/"+id+"-3.jpg", auto3, options);
		imageLoader.displayImage("http://app.auto-club.example/modeli/"+id+"-4.jpg", auto4, options);
		imageLoader.displayImage("http://app.auto-club.example/modeli/"+id+"-5.jpg", auto5, options);
		
		// TEXT
		TextView tvuvod = (TextView) findViewById(R.id.tvUvod);
		TextView tvtext = (TextView) findViewById(R.id.tvText);
		TextView tvtext2 = (TextView) findViewById(R.id.tvText2);
				
		// SET TEXT
		// The three texts arrive as HTML and are shown with their formatting converted.
		tvuvod.setText(Html.fromHtml(uvod));
		tvtext.setText(Html.fromHtml(tekst));
		tvtext2.setText(Html.fromHtml(tekst2));
		
	}
	
	// BACK KEY
			
	public void onBackPressed(){
		ModeliTab.group.back();
	}
			
	// SHARING
	public Intent createShareIntent() {
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("text/plain");
        // EXTRA_EMAIL holds a single empty address, leaving the recipient for the user to fill in.
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FLCS predstavljanje: " + naziv);
        // uvod is sent as received, without the HTML conversion used on screen; for example, naziv
        // "Punto" gives "Punto - <uvod> - <url>".
        intent.putExtra(android.content.Intent.EXTRA_TEXT, naziv + " - " + uvod +" - " + url);
    	return Intent.createChooser(intent, "Podeli");
    } 
	
	// DISKUSIJE
	public Intent createDiskusijeIntent() {
		// Opens url with any app that can view it, offered through a chooser titled "Diskusije".
		Uri uri = Uri.parse(url); 
    	return Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Diskusije");
    } 
	
	// BACK PRESS
	private class BackAction implements ActionBar.Action {
		public int getDrawable() {
			return R.drawable.navigation_previous_item;
		}
		public void performAction(View view) {
			// The home action and the back key both step back within the ModeliTab group.
			ModeliTab.group.back();
		}
	}
	
	// ANALYTICS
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
