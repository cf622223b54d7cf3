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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtato.lingsPlayer;

import java.io.IOException;
import java.io.InputStream;

public class Root_RentActivity extends BaseActivity {
	protected static final int maximum = 20;
	// 定数
	private static final int MENU_DELETE = Menu.FIRST + 1;
	AutoScrollTextView CurrentRadio;
	TextView CurrentTitle;
	lingsPlayer mNewRoyAudio;
	LinearLayout ll;
	/**
	 * The helper is opened once in onCreate and closed in onDestroy.
	 */
	private ToDoDB_Record myToDoDB;
	/**
	 * Shared by every method that reads rows. Each reader moves it to a position first, so its
	 * current row depends on the last move.
	 */
	private Cursor myCursor;
	// IDを保持
	private int _id;
	ListView myListView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_home);
		mNewRoyAudio = (lingsPlayer) getApplicationContext();
		CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
		CurrentRadio.init(getWindowManager());
		CurrentRadio.startScroll();
		CurrentTitle = (TextView) findViewById(R.id.CurrentTitle);
		CurrentTitle.setText("最近選局履歴一覧");
		Button bk = (Button)findViewById(R.id.back);
		bk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RootActivity.group.pop();
			}
		});	
		
		myToDoDB = new ToDoDB_Record(this);			
		// The cursor must exist before the adapter is attached, because getCount and getView read
		// it.
		myCursor = myToDoDB.select();
		
		LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll = (LinearLayout)findViewById(R.id.linearLayoutListView);
		myListView = new ListView(getBaseContext());
		
		//コンテキストメニュー有効
		myListView.setLongClickable(true);
		
		// setDivideHeightで、リストの境界線の長さを4にする
		myListView.setDividerHeight(4);
		ItemCustomAdapterStart adapter = new ItemCustomAdapterStart(0);
		myListView.setAdapter(adapter);
	    
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ｉｄの取得
				myCursor.moveToPosition(position);
				// Columns 1 to 7 then go to setDate in index order, with column 1 also becoming
				// the banner title.
				_id = myCursor.getInt(0);
				
				MyRadioTab.title = myCursor.getString(1);
				mNewRoyAudio.setDate(myCursor.getString(1),myCursor.getString(2) ,myCursor.getString(3) ,
						myCursor.getString(4) ,myCursor.getString(5) ,myCursor.getString(6) ,
						myCursor.getString(7));
				 MyRadioTab.isPlay =true;
				Intent intent = new Intent(Root_RentActivity.this,PlayingActivity.class );
				MyRadioTab.execAdsAction(intent);
			}
		});

		myListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener(){
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The context menu holds this single delete entry, and onContextItemSelected
				// answers only its id.
				menu.add(0, MENU_DELETE, 0, "         delect");
			}			
		});
		ll.addView(myListView, llParamsList);
	}
	
	protected void onResume() {
		if(!"".equals(MyRadioTab.title))
			CurrentRadio.setText(MyRadioTab.title);
			CurrentRadio.init(getWindowManager());
			if(MyRadioTab.isPlay)
			CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
		    else
			CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
			// Requerying before the redraw lets rows added by playback on other screens appear
			// here.
			myCursor.requery();
			myListView.invalidateViews();
        super.onResume();
    }

	@Override
	protected void onDestroy() {
		// The cursor is closed before the helper that produced it.
		myCursor.close();
		myToDoDB.close();
		super.onDestroy();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 戻るボタンが押された時の処理
					if (keyCode == KeyEvent.KEYCODE_BACK) {

						RootActivity.group.pop();
						return true;
					}
			return super.onKeyDown(keyCode, event);
		}
	
	@Override 
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_DELETE:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// The long-pressed row's list position equals its cursor position, because getView
			// reads rows by the same index.
			int witem = info.position;
			// ｉｄの取得
			myCursor.moveToPosition(witem);
			_id = myCursor.getInt(0);
			deleteTodo();
			break;
		}
		return super.onContextItemSelected(item);
	}
	
	/**
	 * ToDoリスト項目の削除
	 */
	private void deleteTodo() {
		// Zero means no row is selected, so nothing is deleted. Resetting to zero afterwards makes
		// a repeated call do nothing until a row is chosen again.
		if (_id == 0) {
			return;
		}
		myToDoDB.delete(_id);
		
		// Cursorを再取得し
		myCursor.requery();
		// リストを再表示
		myListView.invalidateViews();
		
		// IDをクリア
		_id = 0;
	}
	
	/**
	 * All row content is read from the shared cursor at the row's position; none is cached in the
	 * adapter.
	 */
	private class ItemCustomAdapterStart extends BaseAdapter {
		// アイテムの種別を識別
		public final int TYPE_ITEM_SC = 2;

		public final int TYPE_ITEM = 1;

		// ViewTypeの種別数
		private final int TYPE_MAX_COUNT = TYPE_ITEM_SC + 1;

		// レイアウト・インフレータの使用
		private LayoutInflater mInflater;

		public ItemCustomAdapterStart(int flag) {
			// レイアウト・インフレータの取得
			mInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getItemViewType(int position) {
			// 表示するViewの種類を返す
				return TYPE_ITEM;
		}

		public int getViewTypeCount() {
			// Viewの種類数を返す
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getCount() {
			// Every count query re-runs the database query, so the list size tracks rows inserted
			// or deleted elsewhere.
			myCursor.requery();
			return myCursor.getCount();
		}

		@Override
		public String getItem(int position) {
			return "" + position;
		}

		@Override
		public long getItemId(int position) {
			// The row's position serves as its id; the cursor's _id is read separately when a row
			// is tapped or deleted.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			myCursor.moveToFirst();
			myCursor.moveToPosition(position);
			// Listviewに表示するデータをすべて取得するのではなく、現在表示する分だけを取得する
			int type = getItemViewType(position);
			View view1 = convertView;

			if (view1 == null) {
				// 各アイテムに使われるxmlをリソースから読み込む
				if (TYPE_ITEM == type) {
					view1 = mInflater.inflate(R.layout.item_lev, null);
				}
			}

			// 各リストで表示するテキストをカーソルから取得しViewにセット
			if (TYPE_ITEM == type) {
				
				    {

					// Column 2 names an image under the appd_logo assets. If opening it fails,
					// icon stays null and the row's background is cleared.
					String log = "appd_logo/" + myCursor.getString(2);
					String title = myCursor.getString(1);
					String count = myCursor.getString(3);

					Drawable icon = null;
					try {
						InputStream in = getAssets().open(log);
						icon = new BitmapDrawable(
								BitmapFactory.decodeStream(in));
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

					ImageView imageView = (ImageView) view1
							.findViewById(R.id.rdicon);
					imageView.setBackgroundDrawable(icon);

					TextView textView;

					textView = (TextView) view1.findViewById(R.id.title);
					textView.setText(title);

					textView = (TextView) view1.findViewById(R.id.count);
					textView.setText(count);

				}
			}

			return view1;
		}
	} 
}
