/*
 * Downloads a list of promotions and shows it inside a tab that hosts activities as an
 * ActivityGroup. onCreate checks connectivity and starts the preuzmiPromocije task, or shows a
 * toast and the retry button. The task reads the server response into the shared result field on a
 * background thread. onPostExecute then parses that field, which holds a JSON array, into list
 * rows. Tapping a row opens a Promocija activity with that record's full fields inside
 * PromocijeTab.group.
 */
package com.bradeza.flcsdroid;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promocije extends ActivityGroup {

	/**
	 * Stays null unless the whole response body was read; onPostExecute uses null to choose the
	 * retry path over parsing.
	 */
	String result = null;
	/**
	 * Set by doInBackground and read there, so it stays null when the HTTP call throws.
	 */
	InputStream inputStream = null;
	StringBuilder builder = null;
	ArrayList<?> nameValuePairs = new ArrayList<Object>();
	List<String> items = new ArrayList<String>();
	Button ponovi;
	/**
	 * Holds the outcome of the most recent connectivity check, from onCreate or from the retry
	 * button.
	 */
	protected boolean hasInternet;
	ArrayAdapter<String> dataAdapter = null;
	/**
	 * Adapter backing the promotions list; it is rebuilt for every parsed record.
	 */
	public SimpleAdapter mSchedule;
	EditText myFilter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promocije);
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("FLCS Droid - Promocije");
		actionBar.setHomeAction(new BackAction());
		actionBar.addAction(new ToastAction());
		ponovi = (Button) findViewById(R.id.btPonovo);
		// Hidden until a connectivity failure or an empty download makes it visible again.
		ponovi.setVisibility(View.GONE);
		ponovi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ponovi.setVisibility(View.GONE);
				// The assignment is deliberate: it stores the check's result in hasInternet as
				// well as testing it.
				if (hasInternet = checkInternetConnection()) {
					Log.d("provera interneta", "funkcionise");
					new preuzmiPromocije().execute();
				} else {
					Log.d("provera interneta", "ne funkcionise");
					Toast toast = Toast
							.makeText(
									getApplicationContext(),
									"Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo",
									Toast.LENGTH_LONG);
					toast.show();
					ponovi.setVisibility(View.VISIBLE);
				}
			}
		});
		// Same check and branches as the retry handler, run once when the activity is created.
		if (hasInternet = checkInternetConnection()) {
			Log.d("provera interneta", "funkcionise");
			new preuzmiPromocije().execute();
		} else {
			Log.d("provera interneta", "ne funkcionise");
			Toast toast = Toast
					.makeText(
							getApplicationContext(),
							"Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo",
							Toast.LENGTH_LONG);
			toast.show();
			ponovi.setVisibility(View.VISIBLE);
		}

	}

	public boolean checkInternetConnection() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// All three conditions must hold; the null test comes first, so the short-circuit never
		// calls isAvailable on a missing network (no active network returns false).
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Analytics start and stop are paired with the activity's visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	private class BackAction implements ActionBar.Action {

		public int getDrawable() {
			return R.drawable.location_home;
		}

		@Override
		public void performAction(View view) {
		}

	}

	private class ToastAction implements ActionBar.Action {

		public int getDrawable() {
			return R.drawable.action_about;
		}

		@Override
		public void performAction(View view) {
			// Uses the parent activity, the hosting group, as the dialog's context, because this
			// activity runs inside an ActivityGroup.
			Dialog dialog = new Dialog(Promocije.this.getParent());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_toast2);
			dialog.setCancelable(true);
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams wlp = window.getAttributes();
			wlp.gravity = Gravity.CENTER;
			// Clears the dim flag so the screen behind the centered dialog keeps its normal
			// brightness.
			wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wlp);
		}

	}

	public class preuzmiPromocije extends AsyncTask<String, String, Void> {

		/**
		 * Built on the parent activity when the task is constructed, which happens on the UI
		 * thread.
		 */
		private ProgressDialog Dialog = new ProgressDialog(Promocije.this.getParent());
		/**
		 * Ends the while loop in onPostExecute after its first pass.
		 */
		private volatile boolean running = true;

		protected void onPreExecute() {
			// Not cancelable, so it stays up until one of the dismiss calls runs.
			Dialog.setCancelable(false);
			Dialog.setMessage("Osvežavam promocije ...");
			Dialog.show();
		}

		// Downloads the promotions JSON; the retry button is shown in onPostExecute when result stays null
		@Override
		protected Void doInBackground(String... params) {
			try {
				// http post
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
						"http://app.promo-club.example/json/preuzmi-promocije.php");
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				// If execute throws, inputStream stays null, the reader below fails, and result
				// stays null.
				inputStream = entity.getContent();
			} catch (IOException e) {
				Dialog.dismiss();
			}
			try {

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"));
				builder = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}

				inputStream.close();
				result = builder.toString();
			} catch (Exception e) {
				Dialog.dismiss();
			}
			finally {
				// Closes the stream when reading fails partway; a second close after the normal
				// close is harmless.
				if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {

			// Runs on the UI thread after doInBackground, so it can touch views and read the
			// result it left.
			final ListView list = (ListView) findViewById(R.id.lvPromocije);
			ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
			list.setScrollingCacheEnabled(false);
			// The retry button doubles as the list's empty view, so an empty list shows it.
			list.setEmptyView(findViewById(R.id.btPonovo));

			if (result != null)
			{
				// Runs exactly once, since running is set to false at the end of the pass.
				while(running) {

					try {
						// Parse JSON Response
						final JSONArray jArray = new JSONArray(result);
						// Extract data from json object
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							String id = json_data.getString("id");
							String naslov = json_data.getString("naslov");
							String tekst = json_data.getString("tekst");
							// Keeps at most 100 characters before appending " ...", e.g. 250 chars
							// gives 100 + " ...", 40 chars gives all 40 + " ...". Html.fromHtml
							// then turns the markup into plain text.
							tekst = tekst.substring(0, Math.min(100, tekst.length())) + " ...";
							tekst = Html.fromHtml(tekst).toString();
							String datum = "Objavljeno: "
									+ json_data.getString("datum");
							// Both values are discarded, but getString throws if a key is missing,
							// so a record without url or slika stops parsing at that record.
							json_data.getString("url");
							json_data.getString("slika");
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("naslov", naslov);
							map.put("tekst", tekst);
							map.put("datum", datum);
							map.put("id", id);
							mylist.add(map);
							// SimpleAdapter binds only as many keys as there are view ids, so
							// naslov, tekst and datum go to tvNaslov, tvTekst and tvDatum.
							mSchedule = new SimpleAdapter(Promocije.this,
									mylist, R.layout.promocije_row, new String[] {
											"naslov", "tekst", "datum", "id",
											"url", "slika" }, new int[] {
											R.id.tvNaslov, R.id.tvTekst, R.id.tvDatum });
							
							list.setAdapter(mSchedule);
						}
						Dialog.dismiss(); // ako je sve proslo

						// Enable Text Filtering
						list.setTextFilterEnabled(true);
						// Capture ListView item click
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								try {
									// Looks up the tapped row by list position in jArray, which
									// matches because rows were added in array order. The extras
									// carry the untruncated text and the date without its prefix.
									jArray.getJSONObject(position)
											.getString("id").toString();
									String naslov = jArray
											.getJSONObject(position)
											.getString("naslov").toString();
									String tekst = jArray
											.getJSONObject(position)
											.getString("tekst").toString();
									String datum = jArray
											.getJSONObject(position)
											.getString("datum").toString();
									String url = jArray.getJSONObject(position)
											.getString("url").toString();
									String slika = jArray
											.getJSONObject(position)
											.getString("slika").toString();
									// start of intent to promocija to show a
									// promocija
									Intent i = new Intent(Promocije.this,
											Promocija.class);
									i.putExtra("naslov", naslov);
									i.putExtra("tekst", tekst);
									i.putExtra("datum", datum);
									i.putExtra("url", url);
									i.putExtra("slika", slika);
									// Starts Promocija under the "Promocija" id with
									// FLAG_ACTIVITY_CLEAR_TOP, then passes its window's decor view
									// to PromocijeTab.group.replaceView.
									Window w = PromocijeTab.group
											.getLocalActivityManager().startActivity(
													"Promocija",
													i
															.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
									View d = w.getDecorView();
									PromocijeTab.group.replaceView(d);
		
									// end of intent to promocija to show a
									// promocija
								} catch (JSONException e) {
									
								}
		
							}
						});
		
					} catch (JSONException e1) {
						// Shows the exception text; rows added before the bad record stay on the
						// list.
						Toast.makeText(Promocije.this.getBaseContext(),
								e1.toString(), Toast.LENGTH_LONG).show();
					} catch (ParseException e1) {
						Toast.makeText(Promocije.this.getBaseContext(),
								e1.toString(), Toast.LENGTH_LONG).show();
					}
					Dialog.dismiss(); // also after a parse error, which skips the dismiss in the try
					running=false;

					}
			} else {
				// A null result means the download or read failed, so the connection toast and
				// retry button are shown instead of a list.
				running=false;
					Toast toast = Toast
							.makeText(
									getApplicationContext(),
									"Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo",
									Toast.LENGTH_LONG);
					toast.show();
					ponovi.setVisibility(View.VISIBLE);
			}
		}

	}

}
