/*
 * Builds the top-level menu screen shown inside the RootActivity host. It hides the back button,
 * starts the scrolling station label and fills a two-row ListView from a fixed string table.
 * Tapping a row starts the matching screen through RootActivity.group's local activity manager and
 * then hands the intent to group.addView. CurrentRadio, CurrentTitle and wm are static, so they
 * point at the views of the most recently created instance. Pressing back ends the process.
 */
package com.bradetro.fox.JpRadio;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Root_HomeActivity extends BaseActivity  {
	static AutoScrollTextView CurrentRadio; 
	static TextView CurrentTitle;
	static WindowManager wm;
	LinearLayout ll;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_home);
        wm = this.getWindowManager();
        
        Button back = (Button) findViewById(R.id.back);
        // INVISIBLE, unlike GONE, still keeps the button's space in the layout.
        back.setVisibility(View.INVISIBLE);
       
		CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
		// init receives the window manager before startScroll is called.
		CurrentRadio.init(getWindowManager());  
		CurrentRadio.startScroll();
		CurrentTitle = (TextView) findViewById(R.id.CurrentTitle);
		CurrentTitle.setText("日本");
		ll = (LinearLayout) findViewById(R.id.linearLayoutListView);
        LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(  
                LinearLayout.LayoutParams.FILL_PARENT,  
                LinearLayout.LayoutParams.WRAP_CONTENT);
        
        //// Creation ListView
        ListView list = new ListView(this);
       
        // The table is laid out column by column: str[0] holds the row titles and str[1] the
        // matching arrow text. Row i is (str[0][i], str[1][i]), so the loop below makes
        // str[0].length rows, here 2.
        String[][] str = { {"日本ラジオ局","最近選局履歴一覧" },{">>", ">>" }};
 
    	ArrayList<HashMap<String, Object>> listitem = new ArrayList<HashMap<String, Object>>();
    	for (int i = 0; i < str[0].length; i++) { 
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		map.put("ItemTitle", str[0][i]);
    	    map.put("ItemText", str[1][i]);
    	    listitem.add(map);
    	}
    	
    	
    	// ItemTitle fills textSeparator and ItemText fills TextView01 in each item_dir row, so the
    	// key and id arrays must stay in the same order.
    	SimpleAdapter listitemAdapter = new SimpleAdapter(this, 
    			listitem, // listitem source
    			R.layout.item_dir, // Layout
    			//keys列表获取数据
				new String[] { "ItemTitle", "ItemText" },
    			//Id in the layout
			new int[] { R.id.textSeparator,R.id.TextView01 });
    	list.setDividerHeight(4);
		list.setAdapter(listitemAdapter);
		
		ll.addView(list, llParamsList); 
		list.setOnItemClickListener(
                new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(
					       AdapterView<?> parent, View view,
					        int position, long id) {                	  
						Intent intent=null;
						// Row 0 opens Root_Home_root with the filename extra region_root.xml, and
						// row 1 opens Root_RentActivity. Each row uses its own id in the local
						// activity manager.
						if(position==0){
							intent = new Intent(Root_HomeActivity.this, Root_Home_root.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	   
							intent.putExtra("filename", "region_root.xml");
							Window w = RootActivity.group.getLocalActivityManager().startActivity("LocalActivity", intent);
							w.getDecorView();
						}
						else if(position==1){
							intent = new Intent(Root_HomeActivity.this, Root_RentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
							Window w = RootActivity.group.getLocalActivityManager().startActivity("rentActivity", intent);
							w.getDecorView();
						}
						
						// Runs after the embedded activity for the tapped row has been started.
						// Intent is null only for a position other than 0 or 1.
						RootActivity.group.addView(intent);  
						
					}
                }
		);	 
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result;
		
		// Back finishes this screen and then ends the whole process. Every other key gets the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			finish();
			System.exit(0);
			result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
				}
			return result;
		}
    

}
