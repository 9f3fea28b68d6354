/*
 * Shows a picker of four image buttons that each open the same model list screen inside the group
 * held in ModeliTab.group, sending a different "tip" extra, "1" to "4". Each listener builds the
 * intent, starts the list through the group's LocalActivityManager and hands the resulting decor
 * view to replaceView, so the list takes this picker's place instead of opening a window of its
 * own. An action bar on top carries a home icon and an about action that pops a small centered
 * dialog. onStart and onStop report this screen's visibility to the EasyTracker analytics tracker.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.markupartist.android.widget.ActionBar;

public class Modeli extends Activity {
	
	 /**
	  * Looked up once in onCreate; the four listeners differ only in the tip string they send.
	  */
	 ImageButton fiat, lancia, alfa, fiatpro;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modeli);
    	
    	fiat = (ImageButton)findViewById(R.id.ibFiat);
    	fiatpro = (ImageButton)findViewById(R.id.ibFiatpro);
    	lancia = (ImageButton)findViewById(R.id.ibLancia);
    	alfa = (ImageButton)findViewById(R.id.ibAlfa);
    	
    	ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
        actionBar.setTitle("FLCS Droid - Modeli");
        actionBar.setHomeAction(new BackAction());
        actionBar.addAction(new ToastAction());
        
        fiat.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 		        		        	
	        	Intent i = new Intent(Modeli.this, ModeliList.class);
	        	i.putExtra("tip", "1");
	            // All four buttons use the same activity id "ModeliList", so the group keeps a
	            // single embedded list; FLAG_ACTIVITY_CLEAR_TOP makes it start that list afresh,
	            // so its onCreate runs again and reads the newly sent tip.
	            View view = ModeliTab.group.getLocalActivityManager()
	            		.startActivity("ModeliList", 
	                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    .getDecorView();
	            // The list's decor view replaces this picker inside the group; the picker's own
	            // activity is not finished here.
	            ModeliTab.group.replaceView(view);           
	           	                                    
	        }
	    });              
         
        lancia.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 
	        	Intent i = new Intent(Modeli.this, ModeliList.class);
	        	// "2" here, "3" and "4" below; ModeliList maps each value to its own title and
	        	// passes it unchanged to the server as the tip parameter.
	        	i.putExtra("tip", "2");
	            View view = ModeliTab.group.getLocalActivityManager()
	            		.startActivity("ModeliList", 
	                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    .getDecorView();
	            ModeliTab.group.replaceView(view);                                                   	              
	        }
	    });              
        
        alfa.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 		        	
	        	Intent i = new Intent(Modeli.this, ModeliList.class);
	        	i.putExtra("tip", "3");
	            View view = ModeliTab.group.getLocalActivityManager()
	            		.startActivity("ModeliList", 
	                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    .getDecorView();
	            ModeliTab.group.replaceView(view);                                                   	              
	        }
	    }); 
        
        fiatpro.setOnClickListener(new View.OnClickListener() {  
	        public void onClick(View v) { 		        	
	        	Intent i = new Intent(Modeli.this, ModeliList.class);
	        	i.putExtra("tip", "4");
	            View view = ModeliTab.group.getLocalActivityManager()
	            		.startActivity("ModeliList", 
	                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                    .getDecorView();
	            ModeliTab.group.replaceView(view);                                                   	              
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
            // The dialog is built on getParent(), the activity hosting this embedded screen,
            // rather than on this activity.
            final Dialog dialog = new Dialog(getParent()); 
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_toast2);
            dialog.setCancelable(true);             
            dialog.show();
            
        	Window window = dialog.getWindow();
        	WindowManager.LayoutParams wlp = window.getAttributes();

        	wlp.gravity = Gravity.CENTER;
        	// Clears only the dim flag and keeps the other window flags, so the screen behind the
        	// centered dialog stays undimmed; the change is made after show and applied through
        	// setAttributes.
        	wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        	window.setAttributes(wlp);
            
        }
    }
	
    
    

	
	
}
