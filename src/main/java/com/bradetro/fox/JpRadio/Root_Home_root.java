/*
 * Shows the top-level list of categories, each one an entry in the XML asset named by the
 * "filename" extra. getDate fills maps from the "title", "accessurl" and "nextcstation" tags,
 * indexed by element order. The adapter draws one title row per index. A tap starts Root_Home_item
 * inside the shared RootActivity.group. The tapped row's accessurl becomes that screen's file name
 * and its title becomes the heading. onResume keeps the now-playing banner in step with
 * MyRadioTab.
 */
package com.bradetro.fox.JpRadio;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Root_Home_root extends BaseActivity {

	/**
	 * Keyed by element order in the XML, so the same key in each map refers to the same category
	 * entry.
	 */
	Map<Integer,String> titleMap;
	Map<Integer,String> accessurlMap;
	Map<Integer,String> nextcstationMap;
	AssetManager am;
	LinearLayout ll;
	String XMLNAME;
	AutoScrollTextView CurrentRadio;
	TextView CurrentTitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.tab_home);
	    CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
	    CurrentRadio.init(getWindowManager());
	    CurrentRadio.startScroll();

	    CurrentTitle = (TextView) findViewById(R.id.CurrentTitle);
	    // The heading is fixed text here, while the child screen takes its heading from the tapped
	    // row.
	    CurrentTitle.setText("日本ラジオ局");
	    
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
		ListView list= new ListView(this);

		// Read before getDate, which builds every asset path from it. A missing extra yields
		// "JP_XML/null", and the list is left empty.
		XMLNAME = getIntent().getStringExtra("filename");
		
		//Xml読み込み

			getDate();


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
				Intent intent = new Intent(Root_Home_root.this,Root_Home_item.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// Root_Home_item prefixes this with "JP_XML/"; an accessurl of "a.xml" makes the
				// child read "JP_XML/a.xml".
				intent.putExtra("filename",accessurlMap.get(position));
				intent.putExtra("title",titleMap.get(position));
				// The post-increment gives each started screen its own id. With i at 0 the first
				// tap uses "rootItemActivity0" and the next uses "rootItemActivity1", so the
				// manager starts a new activity rather than returning an earlier one.
				Window w = RootActivity.group.getLocalActivityManager().startActivity("rootItemActivity"+RootActivity.i++, intent);
				w.getDecorView();
				// The new screen is pushed onto the shared group, and its back button pops it off
				// again.
				RootActivity.group.addView(intent);	

		}    });
	}
	    
		/**
		 * Each call parses the whole asset again for one tag.
		 */
		public void getDate() {
			titleMap = getNode("title","JP_XML/" + XMLNAME);
			accessurlMap = getNode("accessurl","JP_XML/" + XMLNAME);
			nextcstationMap = getNode("nextcstation","JP_XML/" + XMLNAME);
		}

		

		protected void onResume() {
			// The banner shows the station last chosen on any screen, and keeps its old text when
			// that title is empty.
			if(!"".equals(MyRadioTab.title))
			CurrentRadio.setText(MyRadioTab.title);
			CurrentRadio.init(getWindowManager());
			if(MyRadioTab.isPlay)
			CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
		    else
			CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
			super.onResume();
		}
	    
		/**
		 * Returning false without calling super leaves every key unhandled by this activity.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) {

					// キー入力はここでは処理しない
					return false;
	}

Map<Integer, String> getNode(String node,String fileName) {
			// The i-th element with the tag anywhere in the document is stored under key i,
			// holding the text of all its descendants.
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
			// A failed open or parse is only printed. The map returned then holds whatever was
			// stored before the failure, often nothing.
			return article;
		}

	/**
	 * getItemViewType always returns TYPE_ITEM, so every row uses the item_dir layout and shows
	 * only a title.
	 */
	class ItemCustomAdapterStart extends BaseAdapter {
		// アイテムの種別を識別
		public final int TYPE_ITEM = 1;
		public final int TYPE_DIR = 0;

		// レイアウト・インフレータの使用
		private LayoutInflater mInflater;

		public ItemCustomAdapterStart() {
			// レイアウト・インフレータの取得
			mInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
				View view1 = convertView;
				int type = getItemViewType(position);

				// A recycled view is kept, and only a null one is inflated.
				if (view1 == null) {
					// 各アイテムに使われるxmlをリソースから読み込む
					if (TYPE_ITEM == type) {
						view1 = mInflater.inflate(R.layout.item_dir, null);
					}
				}

				// 各リストで表示するテキストをXMLから取得しViewにセット
				if (TYPE_ITEM == type) {


					// テキストを表示
					TextView textSeparator;

					textSeparator = (TextView) view1.findViewById(R.id.textSeparator);

					textSeparator.setText(titleMap.get(position));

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

		
		@Override
		public int getCount() {

			// The row count follows titleMap, so the other maps need at least as many entries for
			// taps to find a value.
			return titleMap.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}


	}
}
