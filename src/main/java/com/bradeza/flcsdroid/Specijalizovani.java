/*
 * Screen that downloads a JSON list of specialised service shops and shows each as a row with
 * name, address, description and phone numbers. Tapping a row opens a detail screen for that shop.
 * onCreate checks connectivity, then either starts the preuzmiSpecijalizovane task or reveals a
 * retry button that runs the same check again. The task reads the response body on a background
 * thread into the activity field result. onPostExecute then parses it on the UI thread, fills the
 * ListView and wires the click handler, which swaps views through OdrzavanjeTab.group.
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

public class Specijalizovani extends Activity {

		public SimpleAdapter mSchedule;
          EditText myFilter;
          /**
           * Carries the downloaded body from doInBackground to onPostExecute; it is not assigned
           * when the request or the read fails, and onPostExecute treats null as a connection
           * problem.
           */
          String result = null;
          InputStream is = null;
          StringBuilder sb = null;
          ArrayList<?> nameValuePairs = new ArrayList();
          List<String> stavke = new ArrayList<String>(); 
          ArrayAdapter<String> dataAdapter = null;
		  Button ponovi;
          protected boolean internetDostupan;
		  

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                
                // The layout supplies actionbar, btPonovo and lvOvlasceni, all looked up by id
                // further down.
                setContentView(R.layout.ovlasceni);
                
                ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
                actionBar.setTitle("Specijalizovani servisi");
                actionBar.setHomeAction(new BackAction());
                actionBar.addAction(new ToastAction()); 
                
                ponovi = (Button) findViewById(R.id.btPonovo);
      		    // The retry button starts hidden and is shown only after a failed connectivity
      		    // check or a failed download.
      		    ponovi.setVisibility(View.GONE);
      		    ponovi.setText("Preuzmi specijalizovane servise");
      		    // Retry repeats the start-up sequence: hide the button, recheck connectivity, then
      		    // either show the toast and the button again or start a fresh task.
      		    ponovi.setOnClickListener(new View.OnClickListener() {
      		    public void onClick(View v) {
      		    	ponovi.setVisibility(View.GONE);
      		    	internetDostupan = checkInternetConnection();
      				if (internetDostupan == false) {
      					Log.d("provera interneta", "ne funkcionise");
        	            Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
        	            ponovi.setVisibility(View.VISIBLE);
      				} else {Log.d("provera interneta", "funkcionise");
      						new preuzmiSpecijalizovane().execute();
      						}
      		    }
      		    });
      		    
      		    // Same check as the retry handler, run once at creation; a new task object is made
      		    // each time because an AsyncTask instance can be executed only once.
      		    internetDostupan = checkInternetConnection();
      			if (internetDostupan == false) {
      				Log.d("provera interneta", "ne funkcionise");
    	            Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
    	            ponovi.setVisibility(View.VISIBLE);
      				} else {
      					Log.d("provera interneta", "funkcionise");
      						new preuzmiSpecijalizovane().execute();
      						}
                
                }
        /**
         * Returns true only when an active network exists and reports itself both available and
         * connected; the null test comes first so the later calls are skipped when there is no
         * active network.
         */
        public boolean checkInternetConnection() {
       	    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
       	    // ako postoji konekcija i moze se ocitati
       	    if (conMgr.getActiveNetworkInfo() != null
       	            && conMgr.getActiveNetworkInfo().isAvailable()
       	            && conMgr.getActiveNetworkInfo().isConnected()) {
       	        return true;
       	    } else {
       	        return false;
       	    }
       	}
        /**
         * Runs the HTTP fetch off the UI thread and builds the list back on it; with a Void
         * result, data travels through the outer fields rather than the return value.
         */
        public class preuzmiSpecijalizovane extends AsyncTask <String, String, Void> {
            	/**
            	 * The progress dialog takes getParent(), the activity hosting this one, as its
            	 * context.
            	 */
            	private ProgressDialog Dialog = new ProgressDialog(getParent());
            	/**
            	 * Guards the loop in onPostExecute; it is cleared at the end of the first pass, so
            	 * the parse body runs once.
            	 */
            	private volatile boolean running = true;
                @Override
                protected void onPreExecute() {
                	// Not cancelable by the user; the dismiss calls after parsing or on failure
                	// close it.
                	Dialog.setCancelable(false);
                    Dialog.setMessage("Učitavam servise ...");
                    Dialog.show(); 
                    }
                @Override
                protected Void doInBackground(String... params) {            	
                        
                         try{
		        	            // Sends a POST with no body; an IOException leaves is unset, the
		        	            // read below then fails into the generic catch, and result is
		        	            // never assigned.
		        	            HttpClient httpclient = new DefaultHttpClient();
		        	            HttpPost httppost = new HttpPost("http://app.autoklub.example/json/preuzmi-specijalizovane.php");
	        	            HttpResponse response = httpclient.execute(httppost);
	        	            HttpEntity entity = response.getEntity();
	        	            is = entity.getContent();
	        	            } catch(IOException ee){ 
	        	            	Dialog.dismiss();}
	        				try{
	        	            // Decodes the bytes as ISO-8859-1 whatever charset the server
	        	            // declares, re-adding a newline after each line.
	        	            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"));
	        	            sb = new StringBuilder();
	        	            String line = null;
	        	            while ((line = reader.readLine()) != null) {
	        		        sb.append(line + "\n");}
	        		        is.close(); 
	        		        result=sb.toString();
	        				}catch(Exception e){
	        					Dialog.dismiss();
	        					}
	        				finally{
	        					// Closes the stream whether or not reading succeeded; any
	        					// IOException from this close is ignored.
	        					if(is!=null) try{ is.close(); }catch(IOException e){}
	        				}
						return null;
						}
                @Override
                protected void onPostExecute(Void unused) {
                ListView list = (ListView) findViewById(R.id.lvOvlasceni);
                final ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
 
                list.setScrollingCacheEnabled(false);
                // With no adapter or an empty one the ListView shows btPonovo in its place, so the
                // retry button reappears when parsing yields no rows.
                list.setEmptyView(findViewById(R.id.btPonovo));
                
                if(result!=null){
                while(running){
		        		try {
		        			// Expects a JSON array of objects; getString throws JSONException for
		        			// any missing key, which abandons the remaining rows.
		        			final JSONArray jArray = new JSONArray(result);
		        			for (int i = 0; i < jArray.length(); i++) {
		        				final JSONObject json_data = jArray.getJSONObject(i); 
		        				String id = json_data.getString("id");
		        				String naziv = json_data.getString("naziv");
		        				String adresa = json_data.getString("adresa");
		        				String grad = json_data.getString("grad");
		        				String opis = json_data.getString("opis");
		        				// Html.fromHtml turns the HTML description into plain text,
		        				// dropping tags and decoding entities.
		        				String opis2 = Html.fromHtml(opis).toString();
		        				String tel1 = json_data.getString("tel1"); 
		        				String tel2 = json_data.getString("tel2"); 
		        				    HashMap<String, String> map = new HashMap<String, String>();
		        				    map.put("naziv", naziv);
		        				    // For tel1 "A" and tel2 "B" the row reads "Telefon: A, B"; the
		        				    // comma is added even when one number is empty.
		        				    map.put("tel", "Telefon: "+tel1+", "+tel2);
		        				    map.put("adresa", adresa+", "+grad);
		        				    map.put("opis", opis2);
		        				    map.put("id", id);
		        				    mylist.add(map);
		        				    // The adapter is rebuilt and re-attached for every row over
		        				    // the same growing mylist, so after the loop it holds all
		        				    // rows; only four target views are given, tvNaziv, tvAdresa,
		        				    // tvOpis and tvTel.
		        				    mSchedule = new SimpleAdapter(Specijalizovani.this, mylist, R.layout.ovlasceni_row,
		        				    		new String[] {"naziv", "adresa", "opis","tel","id"},
		        				    		new int[] {R.id.tvNaziv, R.id.tvAdresa, R.id.tvOpis, R.id.tvTel}); 
		        				    		list.setAdapter(mSchedule);
		        				}
			        				Dialog.dismiss();
			        				    list.setTextFilterEnabled(true); 
			    						list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			    							public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			    							try {
			    								// position indexes jArray directly, relying on rows
			    								// having been added in array order; the id goes to
			    								// Servis as the "id" extra.
			    								String id1= jArray.getJSONObject(position).getString("id").toString();
				    				    		Intent i = new Intent(Specijalizovani.this, Servis.class);
				    				    		i.putExtra("id", id1);
				    				    		// Servis is started inside the group's
				    				    		// LocalActivityManager under the id "Servis", and
				    				    		// its decor view replaces the current content
				    				    		// instead of opening a separate screen.
				    				    		Window newWindow = OdrzavanjeTab.group.getLocalActivityManager().startActivity("Servis",i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				    				        View newView = newWindow.getDecorView();
				    				        OdrzavanjeTab.group.replaceView(newView);
				    				        } 
			    							catch (JSONException e) {}
			    							}
		    							});  
		        		} catch (JSONException e1) {Toast.makeText(getBaseContext(), e1.toString(), Toast.LENGTH_LONG).show();
		        		} catch (ParseException e1) {Toast.makeText(getBaseContext(), e1.toString(), Toast.LENGTH_LONG).show();}
		        		Dialog.dismiss(); // also after a parse error, which skips the dismiss in the try
		        		running = false;
		        		} //end of while
		                } else { running = false; 
			            	Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
			            	ponovi.setVisibility(View.VISIBLE);} 
		    } 
		} 
        @Override
        public void onBackPressed() {
        	// Back is delegated to the hosting group, which chooses the screen to return to.
        	OdrzavanjeTab.group.back();
           //kada se klikne dugme za VRATI NA PRETH. EKRAN
        }
        
    /**
     * Action-bar home button; it calls the same OdrzavanjeTab.group.back() as the back key.
     */
    private class BackAction implements ActionBar.Action {

		public int getDrawable() {
			return R.drawable.navigation_previous_item;
		}

		public void performAction(View view) {
			OdrzavanjeTab.group.back();
		}
		
	}

	private class ToastAction implements ActionBar.Action {

		public int getDrawable() {
			return R.drawable.action_about;
		}

		public void performAction(View view) {
			// Shows the custom_toast2 layout as an untitled dialog on the parent activity; being
			// cancelable, it closes on back.
			Dialog dialog = new Dialog(getParent());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_toast2);
			dialog.setCancelable(true);
			dialog.show();

			Window window = dialog.getWindow();
			// Attributes are changed after show(): the window is centred and FLAG_DIM_BEHIND is
			// cleared so the screen behind is not darkened.
			WindowManager.LayoutParams wlp = window.getAttributes();
			wlp.gravity = Gravity.CENTER;
			wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wlp);
		}
	} 
	
	@Override
    public void onStart() {
	    super.onStart();
	    // activityStart here pairs with activityStop in onStop so EasyTracker records when this
	    // screen is visible.
	    EasyTracker.getInstance(this).activityStart(this);
	  }
	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this); 
	  }


        

}
