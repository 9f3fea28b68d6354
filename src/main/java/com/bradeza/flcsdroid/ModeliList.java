/*
 * Downloads and lists the car models for the make chosen by the "tip" extra, inside the group held
 * in ModeliTab.group. onCreate checks connectivity and either starts the preuzmiModele task or
 * shows a retry button that repeats the same check. The task posts to a JSON endpoint with tip as
 * a query parameter, reads the whole body into result on a background thread, then in
 * onPostExecute parses it into row maps for a LazyAdapter. Tapping a row starts Model in the same
 * group with that element's fields as extras. The back key and the action bar's back action both
 * call the group's back method.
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

public class ModeliList extends Activity {
	public SimpleAdapter Adapt;
	/**
	 * Keys of each row map given to LazyAdapter: naziv holds the name, uvod the intro as plain
	 * text, thumb_url the image address.
	 */
	static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_NAZIV = "naziv";
    static final String KEY_UVOD = "uvod";
    LazyAdapter adapter;
    ListView list;
    /**
     * Written by doInBackground and read by onPostExecute; it stays null when the request or the
     * read fails, which onPostExecute reports as a connection problem.
     */
    String result = null;
    String tip;
    /**
     * Kept as fields so the two try blocks of doInBackground can share the stream and the buffer.
     */
    InputStream is=null;
    StringBuilder sb=null;
    EditText myFilter;
    ArrayList<?> nameValuePairs = new ArrayList();
	List<String> items = new ArrayList<String>();
	ArrayAdapter<String> dataAdapter = null;
	Button ponovi;
	protected boolean connected;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modeli_list);
		// Requires a "tip" extra; if the intent carries no extras, getExtras() returns null and
		// this line throws.
		tip = getIntent().getExtras().getString("tip");
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);	
		ponovi = (Button)findViewById(R.id.btPonovo);
        // Hidden at start; shown only after a failed connectivity check or a failed download.
        ponovi.setVisibility(View.GONE);
		
		// Each known tip value picks a fixed title; any other value leaves the title unchanged and
		// is still sent to the server as is.
		if("1".equals(tip)) {
        	actionBar.setTitle("Fiat");            	
        } else if("2".equals(tip)) {
        	actionBar.setTitle("Lancia");            	
        } else if("3".equals(tip)) {
        	actionBar.setTitle("Alfa Romeo");            	
        } else if("4".equals(tip)) {
        	actionBar.setTitle("Fiat Professional"); 
        }
		
		  
        actionBar.setHomeAction(new BackAction());
        actionBar.addAction(new ToastAction());
        
        ponovi.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) {
	        	// Hidden first so it cannot be tapped again while the check or the download runs;
	        	// each failure path makes it visible again.
	        	ponovi.setVisibility(View.GONE);						
				connected = checkInternetConnection();	        		        	
		        if(!connected){
		        	Log.d("provera interneta", "ne funkcionise");						
		        	Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
		        	ponovi.setVisibility(View.VISIBLE); 
		        } else {
		        	Log.d("provera interneta", "funkcionise");
		        	// A new task instance each time, since an AsyncTask can be executed only once.
		        	new preuzmiModele().execute();
		        }	        
	        }  
        }); 	
        
        // The same check-or-retry step as the button's listener, run once when the screen opens.
        connected = checkInternetConnection();	        		        	
        if(!connected){
        	Log.d("provera interneta", "ne funkcionise");						
        	Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
        	ponovi.setVisibility(View.VISIBLE); 
        } else {
        	Log.d("provera interneta", "funkcionise");
        	new preuzmiModele().execute();
        }
        
	}
	
	@Override  
    public void onBackPressed() {      	    	
		// Navigation inside this tab is handled by the group, so back is passed to it instead of
		// finishing this activity.
		ModeliTab.group.back();
	}	
	
	public class preuzmiModele extends AsyncTask<String, String, Void> {
        /**
         * Built on the parent activity because this one is embedded; it is not cancelable, so it
         * stays up until one of the dismiss calls.
         */
        private ProgressDialog Dialog = new ProgressDialog(getParent());
        /**
         * Only bounds the loop in onPostExecute to a single pass.
         */
        private volatile boolean running = true;
        
        protected void onPreExecute() {
        	Dialog.setCancelable(false);
        	Dialog.setMessage("Preuzimam modele ...");
        	Dialog.show();
        } 
                
        protected Void doInBackground(String... args) {
	        try{	        	
	        	HttpClient httpclient = new DefaultHttpClient();
	        	// A POST with the tip in the query string and no body.
	        	HttpPost httppost = new HttpPost("http://api.carclub.example/json/preuzmi-modele.php?tip="+tip);
	        	HttpResponse response = httpclient.execute(httppost);
	        	HttpEntity entity = response.getEntity();
   	        	
	        	is = entity.getContent();
	        	
	        }catch(IOException e) {
	        	Dialog.dismiss();
	        }
	           
	        try{	        	
	        	// If the request threw, is is still null, the InputStreamReader constructor throws
	        	// a NullPointerException and the catch below leaves result null. The bytes are
	        	// decoded as ISO-8859-1, one character per byte.
	        	BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"));   	                                       
		        
		        sb = new StringBuilder();
		        String line=null;
		        
		        while((line=reader.readLine())!=null) {
                	// readLine strips line endings, so "\n" is appended again; JSON parsing
                	// ignores the extra whitespace.
                	sb.append(line+"\n");
                }
                is.close();
                
                result=sb.toString();
                
	        }catch(Exception e) {
	            Dialog.dismiss();
	        }
	        finally {
	        	// Closes the stream also when the read threw before the close inside the try; an
	        	// IOException from this close is ignored.
	        	if (is != null) try { is.close(); } catch (IOException e) {}
	        }
	        return null;	        
	    } 
        protected void onPostExecute (Void param) {
        	ListView list = (ListView)findViewById(R.id.lvModeli); 
        	
        	final ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
        	
         	list.setScrollingCacheEnabled(false);   
         	// With no adapter set yet, the list counts as empty and shows the retry button as its
         	// empty view; it is hidden again only once an adapter that reports rows is set, so an
         	// empty array or a parse error leaves retry showing.
         	list.setEmptyView(findViewById(R.id.btPonovo)); 
         	
         	if(result!=null) {
	         	// The body runs once: running is set to false at the end of the first pass, and
	         	// both catches keep parse errors inside that pass.
	         	while(running) {	         		
	         		final JSONArray jArray;
		        	try{ 
		        		// A body that is not a JSON array throws JSONException, which is shown as
		        		// a toast.
		        		jArray = new JSONArray(result);
                 	
				        JSONObject json_data=null;
				        String id="";
				        String naziv="";
				        String uvod="";
	                  
				        for(int i=0;i<jArray.length();i++){
				        	json_data = jArray.getJSONObject(i);
				        	// getString throws if any element lacks id, naziv or uvod, which stops
				        	// the whole list rather than skipping that one row.
				        	id = json_data.getString("id");
				        	naziv = json_data.getString("naziv");				        	
				        	uvod = json_data.getString("uvod");
				        	// fromHtml parses the intro's markup and toString drops the styling,
				        	// so "<b>Novi</b> model" becomes "Novi model" in the row.
				        	String html = Html.fromHtml(uvod).toString();	
				        	
	                        HashMap<String, String> map = new HashMap<String, String>();
	                        map.put(KEY_NAZIV, naziv);
	                        map.put(KEY_UVOD, html);  
	                        // The thumbnail address ends in the element's id followed by "-0.jpg";
	                        // id 12 gives an address ending in "12-0.jpg".
	                        map.put(KEY_THUMB_URL, "http://api.carclub.example/modeli/"+id+"-0.jpg");

	                        mylist.add(map);	                          

				        }	
				                                        
					    Dialog.dismiss();	
					    
	                    list = (ListView)findViewById(R.id.lvModeli);               
	                    // mylist is filled in array order, one map per element, which the click
	                    // handler below relies on.
	                    adapter = new LazyAdapter(ModeliList.this, mylist);
	                           
	                    list.setAdapter(adapter); 
		                list.setTextFilterEnabled(true);  
		                
		                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {               	
		                	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		                		try {
		                			// position indexes jArray directly. This holds because
		                			// mylist has one map per element, in array order. "tekst",
		                			// "tekst2" and "url" are read only here, so if one is missing
		                			// the tap does nothing.
		                			String ajdi = jArray.getJSONObject(position).getString("id").toString();
		                			String naziv = jArray.getJSONObject(position).getString("naziv").toString();
		                			String uvod = jArray.getJSONObject(position).getString("uvod").toString();
		                			String tekst = jArray.getJSONObject(position).getString("tekst").toString();
		                			String tekst2 = jArray.getJSONObject(position).getString("tekst2").toString();
		                			String url = jArray.getJSONObject(position).getString("url").toString();
		                			
		                			Intent i = new Intent(ModeliList.this, Model.class);
                        			i.putExtra("id", ajdi);
                        			i.putExtra("naziv", naziv);
                        			i.putExtra("uvod", uvod);
                        			i.putExtra("tekst", tekst);
                        			i.putExtra("tekst2", tekst2);
                        			i.putExtra("url", url);
                        			// Every tap reuses the id "Model" with CLEAR_TOP, so the
                        			// detail screen starts afresh with the new extras.
                        			View view2 = ModeliTab.group.getLocalActivityManager()
                        					.startActivity("Model", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        					.getDecorView();
                        			ModeliTab.group.replaceView(view2);  
                        			
                        		} 
		                		catch (JSONException e) {
		                			
		                		}
		                	}; 
		                }); 
                        
                    
		        	} catch(JSONException e1) {
			              // The toast shows the exception's class and message, and no adapter is
			              // set.
			              Toast.makeText(getBaseContext(), e1.toString(), Toast.LENGTH_LONG).show();
		            } catch (ParseException e1) {
		            	Toast.makeText(getBaseContext(), e1.toString(), Toast.LENGTH_LONG).show();
		            	
		            }
		        	Dialog.dismiss(); // also after a parse error, which skips the dismiss in the try
		        	running = false;
	         	}		           
		    	
         	} else {
         		// result is null when the download or the read failed; the user gets the same
         		// message as for a failed connectivity check, and the retry button is shown.
         		running = false;
	            Toast.makeText(getApplicationContext(), "Problem sa Internet konekcijom. Proverite podešavanja telefona i pokušajte ponovo", Toast.LENGTH_LONG).show();
	            ponovi.setVisibility(View.VISIBLE);
         	}
        
        }           
	}	
	
	/**
	 * Returns true only when there is an active network that is both available and connected; the
	 * first null check keeps the next two calls from failing on a missing network.
	 */
	public boolean checkInternetConnection() {	 
	    // get Connectivity Manager object to check connection
	    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        
	    // Check for network connections
	    if ((conMgr.getActiveNetworkInfo() != null)
	            && (conMgr.getActiveNetworkInfo().isAvailable())
	            && (conMgr.getActiveNetworkInfo().isConnected())) {	        
	        return true;	 
	    } else {	    	
	    	return false;	 
	    }	 
	}
	
	@Override
    public void onStart() {
      super.onStart();
      // Paired with activityStop in onStop.
      EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }  
	
	private class BackAction implements ActionBar.Action {
        public int getDrawable() {
            // Unlike the picker's home icon, this action goes back through the group.
            return R.drawable.navigation_previous_item;
        }

        public void performAction(View view) {
                ModeliTab.group.back();
        }
    }	
	
    private class ToastAction implements ActionBar.Action {

        public int getDrawable() {
            return R.drawable.action_about;
        }

        public void performAction(View view) {
        	 // The same centered, undimmed about dialog as on the picker, built on the hosting
        	 // parent activity.
        	 final Dialog dialog = new Dialog(getParent()); 
             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             dialog.setContentView(R.layout.custom_toast2);
             dialog.setCancelable(true);             
             dialog.show();
             
         	Window window = dialog.getWindow();
         	WindowManager.LayoutParams wlp = window.getAttributes();

         	wlp.gravity = Gravity.CENTER;
         	// Clears only the dim flag, keeping the other window flags.
         	wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
         	window.setAttributes(wlp);
        }
    }
	
}
