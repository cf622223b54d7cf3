/*
 * Hosts the app's stack of embedded screens. On creation it shows the index layout, stores itself
 * in the static group field so child screens can reach it, starts the home screen as an embedded
 * activity and passes that intent to the inherited addView. The back key goes to group.pop instead
 * of default handling, and getMainView returns the main2 layout.
 */
package com.bradetro.fox.JpRadio;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

public class RootActivity extends MyActivityGroup {
	
	/**
	 * Assigned in onCreate, so it is null until the first host instance is created.
	 */
	public static MyActivityGroup group;
	static int i=0;
	static Boolean v4_p=false;
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        group = this;
        
         //start the Activity using Intents
       Intent intent = new Intent(this, Root_HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	   
       Window w = group.getLocalActivityManager().startActivity("firstActivity", intent);
         w.getDecorView();
         //Calling the parent class's addView() method 
         
         addView(intent);        
    }  
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           
     	   // Returning true keeps the key from ever reaching super.onKeyDown.
     	   group.pop();  
             return true;
         }
         return super.onKeyDown(keyCode, event);
     }
    
    @Override  
    LinearLayout getMainView(){
    	return (LinearLayout) findViewById(R.id.main2);  
    	
    }
    
}
