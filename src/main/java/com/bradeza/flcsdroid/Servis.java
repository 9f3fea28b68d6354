/*
 * Shows one workshop record fetched from the server. onCreate reads the id extra and starts
 * preuzmiServis. Its background step posts to adresa() and keeps the raw reply text in result. Its
 * post-execute step then fills the action-bar title and the text views from the first object of
 * the returned JSON array. Subclasses change only adresa(), and back, by key or by the action-bar
 * home button, returns through the maintenance tab group.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service, downloaded by the "id" that Ovlasceni or Specijalizovani puts on the intent.
 * Prodavnica shows a parts shop the same way.
 */
public class Servis extends Activity {
	String id;
	String result = null;

	/**
	 * Prodavnica overrides this. The task calls it on the background thread after onCreate has set
	 * id.
	 */
	protected String adresa() {
		return "http://app.example/json/preuzmi-servis.php?id=" + id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servis);
		id = getIntent().getExtras().getString("id");

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new BackAction());

		new preuzmiServis().execute();
	}

	public class preuzmiServis extends AsyncTask<String, String, Void> {
		/**
		 * The dialog is built on the parent activity, the tab group hosting this screen, when the
		 * task is created in onCreate.
		 */
		private ProgressDialog Dialog = new ProgressDialog(getParent());

		protected void onPreExecute() {
			Dialog.setCancelable(false);
			Dialog.setMessage("Učitavam ...");
			Dialog.show();
		}

		protected Void doInBackground(String... args) {
			// A failed download leaves result null, and onPostExecute tells the user.
			InputStream is = null;
			try {
				is = new DefaultHttpClient().execute(new HttpPost(adresa())).getEntity().getContent();
				// The reply is decoded as ISO-8859-1 and rebuilt line by line, with a newline
				// after each line.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				result = sb.toString();
			} catch (Exception e) {
			} finally {
				if (is != null) try { is.close(); } catch (IOException e) {}
			}
			return null;
		}

		protected void onPostExecute(Void v) {
			// Dismissing first brings the dialog down on both the failure path and the success
			// path.
			Dialog.dismiss();
			if (result == null) {
				Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
				return;
			}
			try {
				// Only the first element of the top-level array is read. An empty array or a
				// missing field throws JSONException, which is shown as a toast with the exception
				// text.
				JSONObject json_data = new JSONArray(result).getJSONObject(0);
				String naziv = json_data.getString("naziv");
				((ActionBar) findViewById(R.id.actionbar)).setTitle(naziv);
				((TextView) findViewById(R.id.tvNaziv)).setText(naziv);
				((TextView) findViewById(R.id.tvAdresa)).setText(json_data.getString("adresa") + ", " + json_data.getString("grad"));
				((TextView) findViewById(R.id.tvOpis)).setText(Html.fromHtml(json_data.getString("opis")));
				((TextView) findViewById(R.id.tvTel1)).setText(json_data.getString("tel1"));
				((TextView) findViewById(R.id.tvTel2)).setText(json_data.getString("tel2"));
			} catch (JSONException e) {
				Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		OdrzavanjeTab.group.back();
	}

	private class BackAction implements ActionBar.Action {
		public int getDrawable() {
			return R.drawable.navigation_previous_item;
		}

		public void performAction(View view) {
			OdrzavanjeTab.group.back();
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
