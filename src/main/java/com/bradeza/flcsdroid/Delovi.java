/*
 * Shows a list of spare-parts shops downloaded as JSON, inside a tab group hosted by
 * OdrzavanjeTab. On creation, and again on each tap of the retry button, it checks connectivity.
 * When there is no connection it shows a toast and the retry button; otherwise it runs
 * preuzmiDelove. That task fetches the response on a worker thread into the shared field result,
 * then in onPostExecute parses it into one map per shop for a SimpleAdapter. Tapping a row opens
 * Prodavnica with that shop's id in the same tab, and back navigation is handed to the tab group.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

public class Delovi extends Activity{
	EditText myFilter;
	Button ponovi;
	/**
	 * Written by doInBackground on the worker thread and read by onPostExecute on the UI thread;
	 * it stays null when the download or read fails.
	 */
	String result = null;
	InputStream inputStream = null;
	StringBuilder builder = null;
	ArrayList<?> nameValuePairs = new ArrayList<Object>();
	List<String> items = new ArrayList<String>();
	ArrayAdapter<String> dataAdapter = null;
	public SimpleAdapter mSchedule;
	/**
	 * Last outcome of checkInternetConnection, set both at startup and on each retry tap.
	 */
	protected boolean connected;
	 
    protected void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.ovlasceni);
    	
    	// ACTION BAR
  		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
  		actionBar.setTitle("Rezervni delovi");
  		actionBar.setHomeAction(new BackAction());
  		
        ponovi = (Button) findViewById(R.id.btPonovo);
        ponovi.setVisibility(View.GONE);
        	        
        ponovi.setText("Preuzmi prodavnice delova");
        // The retry path repeats the startup logic: the button is hidden first and shown again
        // only if the device is still offline.
        ponovi.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v){
	    	connected = checkInternetConnection();
            ponovi.setVisibility(View.GONE);
            if (!connected){
            	Log.d("provera interneta", "ne funkcionise");
    	    	Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo",Toast.LENGTH_LONG).show();
    	    	ponovi.setVisibility(View.VISIBLE);
            }
 		    else {
 		    	Log.d("provera interneta", "funkcionise");
 		    	new preuzmiDelove().execute();
 		    }
    	}});
        
        // Startup path; it is the same check-then-download sequence as the retry listener above.
        connected = checkInternetConnection();
 		if (!connected)	{
 			Log.d("provera interneta", "ne funkcionise");
 	    	Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo",Toast.LENGTH_LONG).show();
 	    	ponovi.setVisibility(View.VISIBLE);
 		}
 		else {
 			Log.d("provera interneta", "funkcionise");
 			new preuzmiDelove().execute();
 		}
    }
    
    public boolean checkInternetConnection() {
	    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when there is no default network, so it is tested
	    // first. The result is true only when that network reports both available and connected.
	    if ( conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected() ) {
	      return true;
	    }
	    else {
	    	return false;
	    }
	  }
    
    public class preuzmiDelove extends AsyncTask<String, String, Void> {

	    /**
	     * The dialog is built on getParent(), the activity that embeds this one.
	     */
	    private   ProgressDialog Dialog = new ProgressDialog(Delovi.this.getParent());
	    private volatile boolean running = true;
	 
	    @Override
	    protected void onPreExecute() {
	        
	        // The dialog cannot be cancelled, so it stays until one of the dismiss calls below.
	        Dialog.setCancelable(false);
	        Dialog.setMessage("Učitavam prodavnice ...");
	        Dialog.show();
	    }
	 
	    @Override
	    protected Void doInBackground(String... params) {
		 	  
		  try{
		  HttpClient httpclient = new DefaultHttpClient();
		  HttpPost httppost = new HttpPost("http://app.auto-club.example/json/preuzmi-delove.php");
		  HttpResponse response = httpclient.execute(httppost);
		  HttpEntity entity = response.getEntity();
		  // If execute throws, the dialog is dismissed and inputStream is left as it was, so the
		  // read below fails and result is not assigned.
		  inputStream = entity.getContent(); 
		  } catch (IOException e){
		      Dialog.dismiss();
		  }
		  
		  try {
		  // The body is decoded as ISO-8859-1 and read line by line, with "\n" appended to each
		  // line so the original breaks are kept.
		  BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
		  builder = new StringBuilder();
		  String line = null;
		  while ((line = reader.readLine()) != null) {
		  builder.append(line + "\n");
		  }
		  inputStream.close();
		  result = builder.toString();
		  } catch (Exception e){
		      Dialog.dismiss();
		  }
		  finally {
		  	// Closes the stream even when reading failed partway; a failure on close is ignored.
		  	if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
		  }
		
		return null;
	    }
	 
	    @Override
	    protected void onPostExecute(Void v) {
	   	 
	    	 ListView list = (ListView) findViewById(R.id.lvOvlasceni);
	         ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
	         list.setScrollingCacheEnabled(false);
	         // The retry button is the list's empty view, so it becomes visible whenever the list
	         // has no rows.
	         list.setEmptyView(findViewById(R.id.btPonovo));
	    	
	       if (result != null) {  	
	          // The loop body runs once, because running is set to false at its end whatever the
	          // parse outcome.
	          while(running == true){
	            
	            try{
		           final JSONArray jArray = new JSONArray(result);
		           
		           // Rows are added in array order, one per element, so list position i matches
		           // jArray index i; the click handler relies on this.
		           for(int i=0;i<jArray.length();i++){
				       JSONObject json_data = jArray.getJSONObject(i);
				       String id = json_data.getString("id");
				       String naziv = json_data.getString("naziv");				         
				       String adresa = json_data.getString("adresa");
				       String grad = json_data.getString("grad");
				       String opis = json_data.getString("opis");				         
				       // Html.fromHtml turns the HTML description into plain display text.
				       String opis2 = Html.fromHtml(opis).toString();
				       String tel1 = json_data.getString("tel1");
				       String tel2 = json_data.getString("tel2");
				         
				       HashMap<String, String> map = new HashMap<String, String>();
				       map.put("naziv", naziv);
				       // For example, tel1 "011 111" and tel2 "064 222" give "Telefon: 011 111,
				       // 064 222".
				       map.put("tel","Telefon: "+ tel1 + ", " + tel2);
				       map.put("adresa", adresa + ", "+ grad);
				       map.put("opis", opis2);
				       map.put("id",id);
				         
				       mylist.add(map);
				         
				       // A new adapter over the growing list is built and set on every iteration,
				       // so rows parsed before a failing element are still shown. The first four
				       // keys pair in order with the four view ids.
				       mSchedule = new SimpleAdapter (Delovi.this, mylist , R.layout.ovlasceni_row,
				       new String[] {"naziv","adresa","opis","tel","id"}, new int[] {R.id.tvNaziv, R.id.tvAdresa, R.id.tvOpis, R.id.tvTel}
				       );
				       
				       list.setAdapter(mSchedule);
				         
		           }
		           
		           Dialog.dismiss();
		           list.setTextFilterEnabled(true);
		           
		           list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    		    public void onItemClick(AdapterView<?> parent, View view,
		    		    	int position, long id) {
		    		    	
							try {
					    	    // Reads the id from the JSON array by row position rather than
					    	    // from the displayed map.
					    	    String idprod = jArray.getJSONObject(position).getString("id").toString();
					    	    
					    	    Intent i = new Intent(Delovi.this, Prodavnica.class);
								i.putExtra("id", idprod);

								// Prodavnica is started in the tab group's local activity manager
								// under the id "Prodavnica" with CLEAR_TOP, and its decor view
								// replaces the group's current view, so the shop opens inside the
								// same tab.
								Window w = OdrzavanjeTab.group.getLocalActivityManager()
								.startActivity("Prodavnica",i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
								View view1 = w.getDecorView();
								
								OdrzavanjeTab.group.replaceView(view1);
							} catch (JSONException e) {
							}
		    		    }
		    		});		            
		                
			      } catch(JSONException e)	{
			          // A malformed body or a missing key ends parsing here; the message is shown
			          // as a toast, and rows parsed earlier remain.
			          Toast.makeText(getBaseContext(),e.toString(),Toast.LENGTH_LONG).show();
			      } catch (ParseException e1){
			          Toast.makeText(getBaseContext(),e1.toString(),Toast.LENGTH_LONG).show();
			      }
	           Dialog.dismiss(); // also after a parse error, which skips the dismiss in the try
	           running = false;
	       }
	       }
	       else {
	    	   // A null result means the download or read failed, so the user gets the connection
	    	   // toast and the retry button.
	    	   running = false;
	      	   Toast.makeText(getApplicationContext(),
	    		    			"Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", 
	    		    			Toast.LENGTH_LONG).show();
	    	   	   ponovi.setVisibility(View.VISIBLE);
	       	   }
	    }
	}

//  ACTION BAR ACTIONS
	private class BackAction implements ActionBar.Action {
		public int getDrawable() {
			return R.drawable.navigation_previous_item;
		}
		public void performAction(View view) {
			// The home action and the back key both navigate back within the OdrzavanjeTab group
			// instead of finishing this activity.
			OdrzavanjeTab.group.back();
		}
	}
	
// BACK KEY
	public void onBackPressed(){
		OdrzavanjeTab.group.back();
	}
	
	// ANALYTICS
	@Override
	public void onStart() {
	  super.onStart();
	  // The analytics session starts and stops with the activity's visible lifetime.
	  EasyTracker.getInstance(this).activityStart(this);
	}
	 
	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	}
}
