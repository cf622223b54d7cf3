package com.bradetro.fox.JpRadio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnCreateContextMenuListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtato.lingsPlayer;

import java.io.IOException;
import java.io.InputStream;

public class FavActivity extends BaseActivity {
    protected static final int maximum =20;
 
    AutoScrollTextView CurrentRadio;
    lingsPlayer mNewRoyAudio;
    TextView CurrentTitle;
    ListView myListView;
    
    // 紀錄SQLite資料用
    private ToDoDB_Favorite myToDoDB;
    /**
     * Id of the row chosen for deletion; 0 means none is selected, and deleteTodo resets it to 0
     * after deleting.
     */
    private int _id;

    // Cursor
    private Cursor myCursor;
    
    LinearLayout ll;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_home);
        
        // The application object must be a lingsPlayer, or this cast throws ClassCastException;
        // the station picked in this list is passed to it through setDate.
        mNewRoyAudio = ((lingsPlayer) this.getApplicationContext());
        
        CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
        // init receives the window manager before scrolling starts, and onResume repeats it after
        // the text may have changed.
        CurrentRadio.init(getWindowManager());
        CurrentRadio.startScroll();
        
        CurrentTitle = (TextView) findViewById(R.id.CurrentTitle);
        CurrentTitle.setText("Favourite");
        
        Button bk = (Button) findViewById(R.id.back);
        bk.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View view) {
                        // This is the same call the hardware back key makes in onKeyDown.
                        MyRadioTab.MPP();
                    }
                });

        // 開啟ToDoDB物件
        myToDoDB = new ToDoDB_Favorite(this);

        // 查詢Cursor
        myCursor = myToDoDB.select();

        // 取得 listView 布局參數
        LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 取得 linearLayoutListView 容器
        ll = (LinearLayout) findViewById(R.id.linearLayoutListView);
        
        // 建立ListView物件
        myListView = new ListView(getBaseContext());
        // Long-clicking is enabled so that the context menu listener below can open.
        myListView.setLongClickable(true);
        myListView.setDividerHeight(4);
        
        // 建立 ListView Adapter, 並建立 myListView 的 content
        ItemCustomAdapterStart adapter = new ItemCustomAdapterStart(
                0
                );

        myListView.setAdapter(adapter);
        // ListView Item點擊後的動作
        myListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Cursor columns are read by position: 0 id, 1 title, 2 icon, 3 bandwidth, 4
                // accessurl, 5 pro, 6 logo, 7 description. Changing the query's column order
                // breaks this code and getView.
                myCursor.moveToPosition(position);
                _id = myCursor.getInt(0);
                MyRadioTab.title=myCursor.getString(1);
                String name = myCursor.getString(1);
                String icon = myCursor.getString(2);
                String bandwidth = myCursor.getString(3);
                String accessUrl = myCursor.getString(4);
                String pro = myCursor.getString(5);
                String logo = myCursor.getString(6);
                String description = myCursor.getString(7);
                mNewRoyAudio.setDate(name, icon, bandwidth, accessUrl, pro, logo,description);
                // isPlay is set before the intent is handed on, so onResume here shows the title
                // in the playing color on return.
                MyRadioTab.isPlay = true;
                Intent intent = new Intent(FavActivity.this,
                        PlayingActivity.class);
                 MyRadioTab.execAdsAction(intent);
                
            }
        });

        // 事件提供一個選單來刪除todo項目
        myListView.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View view,
                            ContextMenuInfo info) {
                        // Item id 2 is the value onContextItemSelected switches on, so changing
                        // only one side stops deletion from working.
                        menu.add(0, 2, 0, "         delect");
                    }
                });

        // 增加 ListView  到linearLayoutListView容器
        ll.addView(myListView, llParamsList);

    }
    
     @Override
    protected void onResume() {
        
        // The title is shown only when it is non-empty, so an empty MyRadioTab.title keeps the
        // view's current text.
        if(!"".equals(MyRadioTab.title))
        {
                CurrentRadio.setText(MyRadioTab.title);
        }
         CurrentRadio.init(getWindowManager());
        if(MyRadioTab.isPlay)
        {
            CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
        }
        else
        {
            CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
        }
        // requery picks up rows changed while this activity was not showing, and invalidateViews
        // then redraws the visible rows from it.
        myCursor.requery();
        myListView.invalidateViews();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The Cursor is closed before the database it came from.
        myCursor.close();
        myToDoDB.close();
        super.onDestroy();
    }
     
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        boolean flag = true;
        // Back is consumed by returning true, so the default handling never finishes the activity;
        // other keys go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            MyRadioTab.MPP(); 

        }else{
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    } 
    // 長按選單
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2: {
                // The menu info gives the list position of the long-pressed row; the id is read
                // from column 0 of the Cursor, because getItemId returns only the position.
                AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
                int witem = info.position;
                myCursor.moveToPosition(witem);
                _id = myCursor.getInt(0);
                deleteTodo();
                break;
            }
        }
        return super.onContextItemSelected(item);
    }

    // 刪除已選取的資料項目
    private void deleteTodo() {
        // A value of 0 means nothing is selected, so a call without a chosen row does nothing.
        if (_id != 0) {
            myToDoDB.delete(_id);
            myCursor.requery();
            myListView.invalidateViews();
            _id = 0;
        }
    }

     // 自訂的 ItemCustomAdapterStart class 產生出來的物件
    // 主要用來建立 ListView 的 content
    private class ItemCustomAdapterStart extends BaseAdapter {

        private LayoutInflater mInflater;
         final public int TYPE_ITEM_SC = 2;
         final public int TYPE_ITEM = 1;
        private final int TYPE_MAX_COUNT = TYPE_ITEM_SC + 1;

        public ItemCustomAdapterStart(int load
                ) {
            mInflater = (LayoutInflater) FavActivity.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * Only TYPE_ITEM is returned; the type count of 3 covers types 0 to 2, and ListView needs
         * every returned type to be below that count.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_MAX_COUNT;
        }  

        @Override
        public int getCount() {
            // Requerying on every count call keeps the count equal to the number of database rows
            // each time the list asks for it.
            myCursor.requery();
            return myCursor.getCount();
        }

        /**
         * Both the item and the id are just the position, so callers read the real data from the
         * Cursor.
         */
        @Override
        public String getItem(int position) {
            return position + "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            
            myCursor.moveToFirst();
            // This moves the shared Cursor, so the click and delete handlers move it again before
            // they read.
            myCursor.moveToPosition(position);


            switch (type) {
                case TYPE_ITEM:
                    // A recycled row is reused as it is, and only its image and texts are
                    // overwritten.
                    if (convertView == null) {
                        convertView = mInflater.inflate(
                                R.layout.item_lev, null);
                    }
                    
                    // The icon asset path uses column 2, the same column that onItemClick passes
                    // on as icon. A missing asset leaves the icon null, so the row shows no image.
                    String log = "appd_logo/"+myCursor.getString(2);
                    String title = myCursor.getString(1);
                    // Column 3, the bandwidth according to the column list in onItemClick, is
                    // shown in the count field.
                    String count = myCursor.getString(3);
                    Drawable icon = null;
                    try {
                         InputStream in = FavActivity.this.getAssets().open(log);
                         icon = new BitmapDrawable(BitmapFactory.decodeStream(in));
                         in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageView rdicon = (ImageView) convertView
                            .findViewById(R.id.rdicon);
                    rdicon.setBackgroundDrawable(icon);
                    TextView te = (TextView) convertView
                           .findViewById(R.id.title);
                    te.setText(title);
                    TextView new_text = (TextView) convertView
                           .findViewById(R.id.count);
                   new_text.setText(count);
                    return convertView;
                case TYPE_ITEM_SC:
                    return convertView;
            }
            return convertView;
        }
    }
}
