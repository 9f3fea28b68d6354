/*
 * Shows the maintenance menu inside the group held in OdrzavanjeTab.group, with two image buttons.
 * The service button first asks, in an alert dialog, which of two service kinds to open, then
 * starts Ovlasceni or Specijalizovani; the parts button starts Delovi directly. Each choice starts
 * an embedded activity under its own id and hands its decor view to replaceView, so the group
 * shows it in place of this menu. The action bar and the EasyTracker hooks follow the same pattern
 * as in Modeli.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;

public class Odrzavanje extends Activity{
	private PopupWindow mpopup;
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.odrzavanje);
		  
    	// Kept local, since only the listeners below use them.
    	ImageButton servis = (ImageButton)findViewById(R.id.ibServis);
    	ImageButton delovi = (ImageButton)findViewById(R.id.ibDelovi);
    	
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
        actionBar.setTitle("FLCS Droid - Održavanje");
        actionBar.setHomeAction(new BackAction()); 	
        actionBar.addAction(new ToastAction());
        
        servis.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 	        			        	   
	        	// Built on getParent(), the activity hosting this embedded screen, as the other
	        	// dialogs of these screens are.
	        	final AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
	            builder.setMessage("Izaberite tip servisa")
	                   .setCancelable(true)
	                   .setOnCancelListener(new DialogInterface.OnCancelListener() {
				           public void onCancel(DialogInterface dialog) { dialog.cancel(); }})
	                   .setPositiveButton("Ovlašćeni",
	                		   new DialogInterface.OnClickListener() {
	                		   public void onClick(DialogInterface dialog, int id) {
	                			   Intent i = new Intent(Odrzavanje.this, Ovlasceni.class);
	                			   // Each service screen has its own activity id, so the group
	                			   // keeps a separate embedded record for each; CLEAR_TOP starts
	                			   // the chosen one afresh if it is already running.
	                			   View view = OdrzavanjeTab.group.getLocalActivityManager()
	                					   .startActivity("Ovlasceni", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                					   .getDecorView();
	                			   OdrzavanjeTab.group.replaceView(view);                	                   
	                           }
	                       })
	                       .setNegativeButton("Specijalizovani",
	                       new DialogInterface.OnClickListener() {
	                       public void onClick(DialogInterface dialog, int id) {
	                    	   Intent i = new Intent(Odrzavanje.this, Specijalizovani.class);
	                    	   View view = OdrzavanjeTab.group.getLocalActivityManager()
	                    			   .startActivity("Specijalizovani", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    			   .getDecorView();
	                    	   OdrzavanjeTab.group.replaceView(view); 
	                        
	                                   }
	                        });
	            
	            // The dialog is created from the builder only on a tap, so each tap on the service
	            // button shows a new dialog.
	            final AlertDialog alert = builder.create();	            
	            alert.show();	         
	        }  
        });  
        
        delovi.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 		        	
	        	// Delovi is started without extras, under its own id "Delovi".
	        	Intent i = new Intent(Odrzavanje.this, Delovi.class);
	            View view = OdrzavanjeTab.group.getLocalActivityManager()
	            		.startActivity("Delovi", 
	                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    .getDecorView();
	            OdrzavanjeTab.group.replaceView(view);             
	                                          	                
	        }  
        }); 
	}
	
	@Override
    public void onStart() {
      super.onStart();
      // Paired with activityStop in onStop, so each start of this screen is matched by a stop.
      EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }  
	
	private class BackAction implements ActionBar.Action {
        public int getDrawable() {
            // The same home icon as on the model picker.
            return R.drawable.location_home;
        }

        public void performAction(View view) {
        }
    }	
	
    private class ToastAction implements ActionBar.Action {

        public int getDrawable() {
            return R.drawable.action_about;
        }

        public void performAction(View view) {
            // The about dialog uses the custom_toast2 layout with no title and can be closed with
            // back.
            final Dialog dialog = new Dialog(getParent()); 
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_toast2);
            dialog.setCancelable(true);             
            dialog.show();
            
        	Window window = dialog.getWindow();
        	WindowManager.LayoutParams wlp = window.getAttributes();

        	wlp.gravity = Gravity.CENTER;
        	// Clears only the dim flag, so the menu stays undimmed behind the centered dialog; the
        	// change is applied after show through setAttributes.
        	wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        	window.setAttributes(wlp);
            
        }
    }
	
    
    
    
	
	
	   

}
