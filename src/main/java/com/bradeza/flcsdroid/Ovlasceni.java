/*
 * An activity that runs inside the tab group `OdrzavanjeTab.group`, checks network connectivity,
 * and downloads a JSON array of service entries in a background task. It then shows those entries
 * in a ListView through a SimpleAdapter. The task writes the response text into the shared
 * `result` field on its worker thread, and `onPostExecute` reads it back on the UI thread. A null
 * result, or having no connection at all, reveals the retry button, which runs the same
 * check-then-download sequence again. Tapping a row starts the `Servis` activity inside the same
 * group and passes the row's id.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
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

public class Ovlasceni extends Activity {
	/**
	 * Stays null unless a full response body was read, and onPostExecute branches on exactly this
	 * null test.
	 */
	String result = null;
	 /**
	  * Set by doInBackground and closed there. It is a field rather than a local so that the read
	  * block after the request can reach it.
	  */
	 InputStream inputStream = null;
	 StringBuilder responseBuilder = null;
	 ArrayList<?> nameValuePairs = new ArrayList<Object>();
	 List<String> items = new ArrayList<String>();
	 ArrayAdapter<String> dataAdapter = null;
	 public SimpleAdapter mSchedule;
	 EditText myFilter;
	 Button ponovi;
	 protected boolean hasConnection;

	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.ovlasceni);
	        
	         ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
	         actionBar.setTitle("Ovlašćeni servisi");
	         actionBar.setHomeAction(new BackAction());

	         actionBar.addAction(new ToastAction());
	         
	         // The retry button starts hidden and is made visible only on the failure paths below,
	         // or as the list's empty view.
	         ponovi = (Button) findViewById(R.id.btPonovo);
	        	ponovi.setVisibility(View.GONE);
	        	ponovi.setOnClickListener(new View.OnClickListener() {
	          		 // Hiding the button first means it reappears only if this new attempt fails
	          		 // too.
	          		 public void onClick(View v) { 
	          		    	ponovi.setVisibility(View.GONE);
	          		    	hasConnection = checkInternetConnection();			    		
	        				if (hasConnection == false) {
	        					Log.d("provera interneta","ne funkcionise");
	        					Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
	        					ponovi.setVisibility(View.VISIBLE);
	        				}
	        				else {
	        					Log.d("provera interneta","funkcionise");
	        					new preuzmiOvlascene().execute();
	            				
	        				}
	      		     }
	        	 });
	         
	         
	        // The first download attempt, made at creation; it uses the same logic as the retry
	        // click handler.
	        hasConnection = checkInternetConnection();			    		
			if (hasConnection == false) {
				Log.d("provera interneta","ne funkcionise");
				Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
				ponovi.setVisibility(View.VISIBLE);
			}
			else {
				Log.d("provera interneta","funkcionise");
				new preuzmiOvlascene().execute();
				
			}
	    }
	    
	    /**
	     * Returns true only when an active network exists and is both available and connected.
	     * With no active network getActiveNetworkInfo returns null, so the result is false.
	     */
	    public boolean checkInternetConnection(){
	    	 // get Connectivity Manager object to check connection
	    	ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	     
	 	    // Check for network connections
		    if ( conMgr.getActiveNetworkInfo() != null
		    			&& conMgr.getActiveNetworkInfo().isAvailable()
		    			&& conMgr.getActiveNetworkInfo().isConnected() ) {
		    			return true;
		 
		    } else {
		    			return false;
		    }
	    }
	    
	    /**
	     * Back navigation goes through the group, so it moves within the tab's own view stack
	     * instead of using the default back behaviour.
	     */
	    public void onBackPressed()
	    {
	    	OdrzavanjeTab.group.back();
	    }
	    
	    private class BackAction implements ActionBar.Action
	    {

	        public int getDrawable()
	        {
	            return R.drawable.navigation_previous_item;
	        }

	        public void performAction(View view)
	        {
	        	OdrzavanjeTab.group.back();
	        }
	    }
	    
	    private class ToastAction implements ActionBar.Action
	    {
	        public int getDrawable()
	        {
	            return R.drawable.action_about;
	        }

	        public void performAction(View view)
	        {
	        	// Built on getParent(), the hosting activity, because this activity is embedded in
	        	// a group.
	        	Dialog dialog = new Dialog(getParent());

	 	        // hide to default title for Dialog
	 	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	        
	 	        // set the about layout as contentView
	 	        dialog.setContentView(R.layout.custom_toast2);
	 	        dialog.setCancelable(true);
	 	        dialog.show();
	 	        
	 	     // retrieve the window of the dialog and change some of its attributes
	 	        Window window = dialog.getWindow();
	 	        // The attributes are changed after show(): the dialog is centred and the dim flag
	 	        // is cleared so the screen behind is not darkened.
	 	        WindowManager.LayoutParams wlp = window.getAttributes();
	 	        wlp.gravity = Gravity.CENTER;
	 	        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	 	        window.setAttributes(wlp);
	        }
	        	
	    }
	    
	    
	    /**
	     * onPreExecute runs on the UI thread and shows the progress dialog, doInBackground fetches
	     * the body into `result`, and onPostExecute parses it and binds the list. The String
	     * params are not used.
	     */
	    public class preuzmiOvlascene extends AsyncTask<String, String, Void>{	
	    	/**
	    	 * Built on the parent context when the task object is constructed, so the task has to
	    	 * be created while the activity is attached to its group.
	    	 */
	    	private ProgressDialog Dialog = new ProgressDialog(getParent());
	    	/**
	    	 * Guards the parse loop in onPostExecute. Both exits set it to false, so the loop body
	    	 * runs at most once.
	    	 */
	    	private volatile boolean running = true;
	    	
	    	
	    	    protected void onPreExecute() {
	    	    	Dialog.setCancelable(false);
	    	    	Dialog.setMessage("Učitavam servise ...");
	    		   
	    	    	Dialog.show(); 
	    	    }
	    		
	    		    protected Void doInBackground(final String... args) {
	    		    
	    		        // views must not be touched here; onPostExecute shows the retry button when result stays null
	    		        try {
	    		            HttpClient httpclient = new DefaultHttpClient();
	    		        	// A POST with no request body; the whole response is expected to be
	    		        	// one JSON array.
	    		        	HttpPost httppost = new HttpPost("http://app.example/json/preuzmi-ovlascene.php");

	    		            HttpResponse response = httpclient.execute(httppost);
	    		            HttpEntity entity = response.getEntity();
	    		            // If execute throws, inputStream keeps its earlier value; when that is
	    		            // null, the read block below fails and is caught by its own handler.
	    		            inputStream = entity.getContent();
	    		        } catch (IOException e) {
	    		        	Dialog.dismiss(); 
	    		        }
	    		        //convert response to string
	    		        try {                    
	    		        	// The response is decoded as ISO-8859-1. Each line is re-terminated
	    		        	// with "\n", so `result` holds the body with normalised line endings.
	    		        	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
	    		            responseBuilder = new StringBuilder();
	    		                String line = null;
	    		                while ((line = reader.readLine()) != null) {
	    		                	 responseBuilder.append(line + "\n");
	    		                }

	    		               inputStream.close();
	    		               // Assigned only after the whole body has been read, so a read that
	    		               // fails partway leaves `result` unchanged.
	    		               result = responseBuilder.toString();
	    		        } catch (Exception e) {
	    		        	Dialog.dismiss();
	    		        }
	    		        finally {
	    		        	// Closes the stream on the failure paths as well, and any exception
	    		        	// from close is ignored.
	    		        	if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
	    		        }
	    		        return null;
	    		    	  
	    		    }
	    		    
	    			protected void onPostExecute(Void v) {
	    		    	// parse JSON data
	    		       ListView list = (ListView)findViewById(R.id.lvOvlasceni);
	    		       
	    		       final ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String,String>>();
	    		       list.setScrollingCacheEnabled(false);
	    		       // With no adapter or an empty one, ListView makes the empty view visible. A
	    		       // server reply of `[]` therefore leaves the retry button showing.
	    		       list.setEmptyView(findViewById(R.id.btPonovo));
	    		       
	    		    if (result != null){
	    		       while( running ){
	    		       	try { 
	    		            // Given the element
	    		            // {"id":"7","naziv":"A","adresa":"B","grad":"C","opis":"<b>x</b>","tel1":"1","tel2":"2"},
	    		            // the map gets naziv "A", tel "Telefon: 1, 2", adresa "B, C", opis "x"
	    		            // and id "7". A missing key makes getString throw, which stops the
	    		            // loop, but rows already added stay.
	    		            final JSONArray jArray = new JSONArray(result);
	    		            for(int i=0; i < jArray.length(); i++) {
	    		            
	    		          JSONObject json_data = jArray.getJSONObject(i);
	    		            String id = json_data.getString("id");
	    		            String naziv = json_data.getString("naziv");
	    		            String adresa = json_data.getString("adresa");
	    		            String grad = json_data.getString("grad");
	    		            String opis = json_data.getString("opis");           
	    		            // Converts the HTML in "opis" to plain text, dropping the tags.
	    		            String opis2 =  Html.fromHtml(opis).toString();
	    		            String tel1 = json_data.getString("tel1");
	    		            String tel2 = json_data.getString("tel2");
	    		            HashMap<String, String> map = new HashMap<String, String>();
	    		         	map.put("naziv", naziv);
	    		         	map.put("tel", "Telefon: "+tel1 +", "+ tel2);
	    		         	map.put("adresa", adresa+", "+grad);
	    		         	map.put("opis", opis2);
	    		         	map.put("id", id);
	    		         	mylist.add(map);
	    		         	// Rebuilt on each pass, so the adapter set last covers the whole list.
	    		         	// Only four view ids are given, so "id" stays in each map but is not
	    		         	// displayed.
	    		         	mSchedule = new SimpleAdapter(Ovlasceni.this, mylist, R.layout.ovlasceni_row, 
	    		         			new String[] {"naziv", "adresa", "opis", "tel", "id"}, new int[] {R.id.tvNaziv, R.id.tvAdresa, R.id.tvOpis, R.id.tvTel});
	    		            list.setAdapter(mSchedule);
	    		            }  
	    		            
	    		            Dialog.dismiss();  
	    		            list.setTextFilterEnabled(true);
	    		            
	    		            list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    	                {
	    		            
	    	                    // A row's position equals its index in jArray because rows were
	    	                    // added in array order, one per object. The listener is attached
	    	                    // only if every object parsed.
	    	                    public void onItemClick(AdapterView<?> a, View v, int position, long id) 
	    	                    {
	    	                    	try {
	    	                    		String idser = jArray.getJSONObject(position).getString("id").toString(); 
	    	                    		 Intent i = new Intent(Ovlasceni.this, Servis.class);
	    	                    		i.putExtra("id", idser);
	    	                    	    	 
	    		                    	     // Starts Servis under the fixed id "Servis" with
	    		                    	     // CLEAR_TOP in the group's LocalActivityManager, then
	    		                    	     // swaps the group's view for the new one.
	    		                    	     View view = OdrzavanjeTab.group.getLocalActivityManager().startActivity("Servis", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	    		                    	     OdrzavanjeTab.group.replaceView(view); 
	    	                    	} catch (JSONException e) {
	    	                    	}

	    	                    }
	    		            });
	    		            
	    		            
	    		        } catch (JSONException e) {
	    		            // Parse errors are shown to the user as the exception text; no rows
	    		            // are added past the failing element.
	    		            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
	    		        } catch (ParseException e1) {
	    		        	Toast.makeText(getBaseContext(), e1.toString(), Toast.LENGTH_LONG).show();
	    		        } 
	    		        	Dialog.dismiss(); // also after a parse error, which skips the dismiss in the try
	    		        	// Ends the loop after a single pass, whether parsing succeeded or
	    		        	// failed.
	    		        	running = false; 

	    		        	 
	    		        }
	    		    }else{
	    		    	// No response body was obtained, so nothing is parsed; the user sees a
	    		    	// long toast and the retry button.
	    		    	running = false;
	    		        	 Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
	    		        	 ponovi.setVisibility(View.VISIBLE);
	    		        }

	    		        
	    			            
	    		     }
	    			

	    		}
	    	    /**
	    	     * The analytics start and stop calls are paired with the activity's visible
	    	     * lifetime, one in onStart and one in onStop.
	    	     */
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
