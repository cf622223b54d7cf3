/*
 * Shows one list of radio stations. The list is read from the XML asset named by the intent's
 * "filename" extra. getDate parses that file once per tag into parallel maps keyed by element
 * order. The adapter draws an icon, a title and a bandwidth row for each index. A tap hands that
 * index's seven values to the application-wide player object and passes a PlayingActivity intent
 * to MyRadioTab.execAdsAction. onResume repaints the now-playing banner and the rows from the
 * shared MyRadioTab state.
 */
package com.bradetro.fox.JpRadio;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Root_Home_item extends BaseActivity {

	/**
	 * Static, so every instance shares it. onCreate assigns it just before getDate reads it, and a
	 * later instance overwrites it.
	 */
	static String XMLNAME;
	/**
	 * Keys are the zero-based order of each tag in the file. Key 3 in titleMap and key 3 in
	 * iconMap describe the same station only if every station element carries each tag exactly
	 * once.
	 */
	Map<Integer,String> titleMap;
	Map<Integer,String> accessurlMap;
	Map<Integer,String> iconMap;
	Map<Integer,String> CountMap;
	Map<Integer,String> logMap;
	Map<Integer,String> proMap;
	Map<Integer,String> descriptionMap;
	AutoScrollTextView CurrentRadio;
	TextView CurrentTitle;
	AssetManager am;
	lingsPlayer mNewRoyAudio;
	LinearLayout ll;
	ListView list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.tab_home);
	    // The application object doubles as the player and holds the station chosen here for the
	    // playing screen.
	    mNewRoyAudio = (lingsPlayer) getApplicationContext();
	    CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
	    CurrentRadio.init(getWindowManager());
	    CurrentRadio.startScroll();

	    CurrentRadio.init(getWindowManager());
	    CurrentTitle = (TextView) findViewById(R.id.CurrentTitle);
	    //Xml読み込み
	    XMLNAME = getIntent().getStringExtra("filename");
	    // This must run before the adapter is built, because getCount returns titleMap.size().
	    // With no "filename" extra the path becomes "JP_XML/null", the open fails, and the list
	    // shows no rows.
	    getDate();
	    System.out.println(XMLNAME);
	    CurrentTitle.setText(getIntent().getStringExtra("title"));
	    
	    Button bk = (Button)findViewById(R.id.back);
	    bk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RootActivity.group.pop();
			}
		});	
		ll = (LinearLayout)findViewById(R.id.linearLayoutListView);
		
		LinearLayout.LayoutParams llParamsList = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// ListViewを作成
		list = new ListView(this);


		// カスタムアダプタを生成
		ItemCustomAdapterStart listitemAdapter = new ItemCustomAdapterStart();
		

		// setDivideHeightで、リストの境界線の長さを4にする
		list.setDividerHeight(4);
		// アダプタの追加(出力する文字列指定)
		list.setAdapter(listitemAdapter);
		// LinearLayoutに作成したListViewを追加
		ll.addView(list, llParamsList);

	    list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				MyRadioTab.title = titleMap.get(position);
				// Values at the tapped position go in the order title, icon, bandwidth, accessurl,
				// pro, logo, description. A tag with fewer occurrences than titles gives null
				// here.
				mNewRoyAudio.setDate(titleMap.get(position),iconMap.get(position) ,CountMap.get(position) ,
						accessurlMap.get(position) ,proMap.get(position) ,logMap.get(position) ,
						descriptionMap.get(position));
				 // Setting this makes each onResume paint the banner in the bright colour instead
				 // of the grey one.
				 MyRadioTab.isPlay =true;
				Intent intent = new Intent(Root_Home_item.this,PlayingActivity.class );
				MyRadioTab.execAdsAction(intent);
			}    });
		}
	    // XMLの数値を変数に入れる
		public void getDate() {
			// The same file is opened and parsed seven times, once per tag; for XMLNAME "a.xml"
			// each call reads "JP_XML/a.xml".
			titleMap = getNode("title","JP_XML/" + XMLNAME);
			iconMap = getNode("icon","JP_XML/" + XMLNAME);
			CountMap = getNode("bandwidth","JP_XML/" + XMLNAME);
			accessurlMap = getNode("accessurl","JP_XML/" + XMLNAME);
			proMap = getNode("pro","JP_XML/" + XMLNAME);
			logMap = getNode("logo","JP_XML/" + XMLNAME);
			descriptionMap = getNode("description","JP_XML/" + XMLNAME);
		}


		protected void onResume() {
			// An empty title leaves the banner's previous text in place.
			if(!"".equals(MyRadioTab.title))
			CurrentRadio.setText(MyRadioTab.title);
			CurrentRadio.init(getWindowManager());
			if(MyRadioTab.isPlay)
			CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
		    else
			CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
		    // Redraws the visible rows so they match any change made while another screen was in
		    // front.
		    list.invalidateViews();
			super.onResume();
		}
	    
		/**
		 * Returning false without calling super leaves every key unhandled by this activity.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) {
					// キー入力はここでは処理しない
					return false;
	}
		//XMLの特定のタグの中身を取り出す
Map<Integer, String> getNode(String node,String fileName) {
			// getElementsByTagName walks the whole document in order. The i-th matching element,
			// at any depth, is stored under key i with the text of all its descendants.
			Map<Integer, String> article = new HashMap<Integer, String>();
			try {
				// ドキュメントビルダーファクトリを生成
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

				// ドキュメントビルダーを生成
				DocumentBuilder builder = dbf.newDocumentBuilder();

				// パースを実行
				InputStream in = getResources().getAssets().open(fileName);

				Document doc = builder.parse(new InputSource(in));
				in.close();

				// 指定タグの要素をすべて取得
				NodeList nl = doc.getElementsByTagName(node);

				// 各要素のテキストを番号順に格納
				for (int i = 0; i < nl.getLength(); i++) {
					// An empty element gives "", so the tags after it are still read.
					article.put(i, nl.item(i).getTextContent());
				}

			}

			catch (Exception e) {
				// 例外発生時処理
				e.printStackTrace();
			}
			// After an exception the map holds only the entries stored before it, usually none, so
			// callers get an empty map rather than null.
			return article;
		}

	/**
	 * Row count, icon, title and bandwidth all come from the maps filled by getDate, read at the
	 * row's position.
	 */
	class ItemCustomAdapterStart extends BaseAdapter {
		// アイテムの種別を識別
		public final int TYPE_ITEM = 1;

		// レイアウト・インフレータの使用
		private LayoutInflater mInflater;

		public ItemCustomAdapterStart() {
			// レイアウト・インフレータの取得
			mInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
				View view1 = convertView;

				// A recycled row view is reused as is; only a missing one is inflated.
				if (view1 == null) {
					// 各アイテムに使われるxmlをリソースから読み込む
						view1 = mInflater.inflate(R.layout.item_lev, null);
				}

				// 各リストで表示するテキストをXMLから取得しViewにセット

					{
						// The icon value is a file name under the appd_logo asset folder. If
						// opening it fails, icon stays null and the row's old background is
						// cleared.
						String log = "appd_logo/" + iconMap.get(position);
						String title = titleMap.get(position);
						String count = CountMap.get(position);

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
				return view1;
			}

			public int getItemViewType(int position) {
				// 表示するViewの種類を返す
				return TYPE_ITEM;
			}

			public int getViewTypeCount() {
				// Viewの種類数を返す
				return 2;
			}

			public int getCount() {
				return titleMap.size();
			}

			/**
			 * Tap handling uses only the position, so no item object or stable id is supplied.
			 */
			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return 0;
			}
		}

}
