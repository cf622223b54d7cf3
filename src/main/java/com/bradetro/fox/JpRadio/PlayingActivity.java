/*
 * Shows the playing screen for the current radio station and drives a shared player, which is the
 * application object cast to lingsPlayer. Every widget is built in code and placed through
 * AdaptScreen. Player broadcasts are turned by MyBroadcastReciver into messages for MyBRHandler,
 * which updates the status label. MyHandler starts playback and installs the list that getHtml
 * parses from the page at getPro(). In onCreate the station is logged to a capped record table,
 * while the favorites cursor stays open until onDestroy for isSave and the add-to-favorite button.
 * A background thread ticks a third handler once a second to count down the sleep timer.
 */
package com.bradetro.fox.JpRadio;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.SimpleAdapter;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.SlidingDrawer.OnDrawerScrollListener;
import android.widget.TextView;
import android.widget.Toast;

import com.galtato.lingsPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class PlayingActivity extends BaseActivity
		implements OnClickListener {

	/**
	 * Row id queued for deletion from the record table; 0 means nothing is queued, and deleteTodo
	 * skips it.
	 */
	private int _id;
	/**
	 * Same role as _id, but for the favorites table, used by addTodo2 and deleteTodo2.
	 */
	private int _id2;
	/**
	 * Runs on the main looper, so the broadcast receiver can hand it player-state messages that
	 * touch views.
	 */
	private MyBRHandler mBRHandler;	
	SimpleAdapter listitemAdapter;
	String str;
	Button bk;
	/**
	 * Static so the sleep-countdown handler and the dismiss listener can update the remaining time
	 * shown.
	 */
	static TextView timer;
	/**
	 * Negative message codes keep player-state messages apart from the small positive codes used
	 * by mHandler and the sleep handler.
	 */
	static final int BR_stopped_tag = -2000;
	static final int BR_playerPaused = -2001;
	static final int BR_playerConnect = -2002;
	//iplay status
	static final int BR_conting_tag = -1001;
	static final int BR_buffer_tag = -1002;
	static final int BR_pause_tag = -1003;
	static final int BR_refreshUI = -1004;
	static final int BR_recording = -1005;
	static final int BR_recorded = -1006;
	static final int BR_sleep_tag = -1011;
	static final int BR_showSpace = -1012;
	static final int BR_flushGG_tag = -1013;
	static final int BR_icy_tag = -1100;
	AutoScrollTextView CurrentRadio;
	Button bbk;
	Button play;
	TextView Iplay;
	LinearLayout btnBack;
	TextView declare;
	/**
	 * The application context cast to the player; static, so it is shared by every instance of
	 * this screen.
	 */
	static lingsPlayer mNewRoyAudio;
	Button stop;
	Button share;
	Button fav;
	Button sleep;
	/**
	 * Sleep countdown thread; null means none is running, and that is checked before a new one is
	 * started.
	 */
	static Thread mt;
	LinearLayout layout;
	Button saveIcon;
	Button sleepIcon;
	Button log;
	/**
	 * Cap on rows in the record table; at 20 or more rows, addTodo deletes the last row before
	 * inserting.
	 */
	private final int maximum = 20;
	private final int maximum2 = 20;
	/**
	 * Drawer flags kept by drawerlistener: isOpen and isRight are set true when opened and false
	 * when closed.
	 */
	Boolean isRight = false;
	Boolean isOpen = false;
	ProgressBar mBuffering;
	SeekBar seekBar;
	AudioManager am;
	TextView CurrentTitle;
	Intent intent;
	LinearLayout seekBak;
	LinearLayout ggBak;


	/**********广告**********/
	void addAdmob() {

	}

	/**********创建**********/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new ACManager().addActivity(this);
		// Must exist before registerBoradcastReceiver runs, because the receiver sends every
		// broadcast to this handler.
		mBRHandler= new MyBRHandler(getMainLooper());
		// Set before findview, which reads the player's title, logo name and description.
		mNewRoyAudio=(lingsPlayer)this.getApplicationContext();
		findview();
		addAdmob();		
		drawerlistener();
		registerBoradcastReceiver();	
		// The record table is opened only long enough to log this station; its cursor and database
		// are closed right after.
		myToDoDB = new ToDoDB_Record(this);
		myCursor = myToDoDB.select();	
		addTodo();	
		myCursor.close(); 
		myToDoDB.close();
		// The favorites cursor stays open for the activity's lifetime, because isSave and addTodo2
		// scan it; onDestroy closes it.
		myToDoDB2= new ToDoDB_Favorite(this);
		myCursor2 = myToDoDB2.select();	
		// Looper.myLooper() in onCreate is the main looper, so mHandler's work runs on the UI
		// thread.
		Looper looper=Looper.myLooper();
		mHandler=new MyHandler(looper);
		mHandler.removeMessages(0);
	}
	MyHandler mHandler;
	/**
	 * Code 1 starts playback with the player's stored date, code 2 installs the adapter built by
	 * getHtml, and code 3 shows the no-content text.
	 */
	private class MyHandler extends Handler{
		public MyHandler(Looper loop) {
			super(loop);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mNewRoyAudio.play(mNewRoyAudio.getDate(),lingsPlayer.Enc_Un,lingsPlayer.Type_none);
				break;
			case 2:
				list.setAdapter(listitemAdapter);
				list.invalidateViews();
				progressBar.setVisibility(View.INVISIBLE);				
				break;
			case 3:
				progressBar.setVisibility(View.INVISIBLE);
				cont.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	/**********状态**********/
	private class MyBRHandler extends Handler {

		public MyBRHandler(Looper loop) {
			super(loop);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PlayingActivity.BR_stopped_tag:
				setStoppedStatus((Boolean) msg.obj);
				break;
			case PlayingActivity.BR_buffer_tag:
				setBuffetingShow((Boolean) msg.obj);
				break;
			case PlayingActivity.BR_conting_tag:
				// obj is either status text or an Integer percent; a percent of 0 to 100 prints as
				// at most 3 characters, so longer objects are shown as text.
				if(msg.obj.toString().length()>4)
					Iplay.setText((String) msg.obj);
				else{
				int percent=0;
				try {
					// A String that reaches this cast throws, and percent stays 0; for example,
					// obj 45 shows "Buffering: 45%", and 0 shows "Buffering ...".
					percent = (Integer) msg.obj;
				} catch (Exception e) {
					// nothing is ok.
				}
				if(percent>0)
					Iplay.setText("Buffering: " + percent + "%");
				else
					Iplay.setText("Buffering ...");
				}
					
				
				break;
			case PlayingActivity.BR_playerConnect:
				Iplay.setText("Connecting...");
				break;
			case PlayingActivity.BR_playerPaused:
				setPauseingShow((Boolean) msg.obj);
				break;
			}
		}

	}

	/**********加载页面html**********/
	String getHtml(){
		// Marks pages without the col-a/col-b markers, where times come from a single "time" span.
		Boolean altLayout=false;
		try {
			try {
				// Fetches the page at the player's getPro() address; if the fetch throws, str
				// keeps its previous value.
				str=getHtml(mNewRoyAudio.getPro());
			} catch (Exception e) {

				e.printStackTrace();
			}
			System.out.println("strSize: "+str.length());
			int index1=str.indexOf("<div class=\"col-a\">");
			int index2=str.indexOf("<div class=\"col-b\">");
			// Equal indexes mean both markers are missing (both are -1); only then, on a body over
			// 100 characters, the other pair of markers is used.
			if(index1==index2&&str.length()>100){
				index1=str.indexOf("<h1 class=\"hide\">");
				index2=str.indexOf("<div class=\"right-content\">");					
				altLayout=true;
			}
			System.out.println(index1+","+index2);
			System.out.println(index1+","+index2);
			System.out.println(index1+","+index2);
			setTitle(index1+","+index2);
			// If a marker is still missing or out of order, subSequence throws, and the outer
			// catch queues message 3.
			str = (String) str.subSequence(index1, index2);
			// The one-argument DelTAG works on the field str, so str must already hold the cut
			// section here.
			str = DelTAG("<a class=\"back-to-top\" href=\"#page-top\">Back to top</a>","");//去除
			str = DelTAG("<span class=\"back-to-top\"><a href=\"#page-top\">Back to top</a></span>","");//去除	
			
			System.out.println(str);
			// When both h3 and h4 closing tags occur, each h3 holds a time and the h4 at the same
			// index holds its title.
			if(str.indexOf("</h3>")>-1&&str.indexOf("</h4>")>-1){
				System.out.println("\ufffd\ufffd\ufffd\ufffd1");
				ArrayList<String> istart=getFIndex(str,"h3");
				ArrayList<String> iend=getFIndex(str,"h4");
				for(int i=0;i<istart.size();i++){
					String time=istart.get(i);
					String end=iend.get(i);
					// The pattern strips every tag; for example, "<h3>06:00</h3>" becomes "06:00".
					time=DelTAG(time,"<[^<]*>","");
					end=DelTAG(end,"<[^<]*>","");
					// Turns the HTML en-dash entity into "--", so "06:00&#8211;07:00" reads
					// "06:00--07:00".
					time=DelTAG(time,"&#8211;","--");
					istart.set(i, time);
					iend.set(i, end);
					System.out.println(time+end);
				}
				ArrayList<HashMap<String,Object>> listitem=new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<istart.size();i++)
				{
					HashMap<String,Object> map=new HashMap<String,Object>();
					map.put("Itime", istart.get(i));
					map.put("Ititle", iend.get(i));
					listitem.add(map);
				}
				listitemAdapter=new SimpleAdapter(this,listitem,R.layout.item_list,
						new String[]{"Itime","Ititle"},new int[]{R.id.time,R.id.title});	
				
			}else{
				System.out.println("\ufffd\ufffd\ufffd\ufffd2");
				// In the span layout, start, end and title are collected separately and matched up
				// by index.
				ArrayList<String> istart=getFIndex(str,"span class=\"starttime\"","span");
				ArrayList<String> iend=getFIndex(str,"span class=\"endtime\"","span");
				ArrayList<String> ietile=getFIndex(str,"span class=\"title\"","span");
				
				// In the alternative layout, times come from "time" spans, and a blank is inserted
				// into iend for each entry so iend.get(i) below still finds a value.
				if (altLayout) {

					istart = getFIndex(str, "span class=\"time\"", "span");
					for (int i = 0; i < istart.size(); i++) {
						System.out.println(istart.size() + "  \ufffd\ufffd\ufffd\u0523\ufffd  " + istart.get(i) + ietile.get(i));
						iend.add(i," ");
					}
				}
				
				for(int i=0;i<istart.size();i++){
					
					String time=istart.get(i);
					String timeend=iend.get(i);
					String end=ietile.get(i);
					// Line breaks are dropped from titles before the tags are stripped, so a title
					// shows on one line.
					end=DelTAG(end,"\n","");//去除换行
					time=DelTAG(time,"<[^<]*>","");
					timeend=DelTAG(timeend,"<[^<]*>","");
					end=DelTAG(end,"<[^<]*>","");
					timeend=DelTAG(timeend,"&#8211;","--");
					istart.set(i, time);
					iend.set(i, timeend);
					ietile.set(i, end);
					System.out.println(time+timeend+"   "+end);
				}
				ArrayList<HashMap<String,Object>> listitem=new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<istart.size();i++)
				{
					HashMap<String,Object> map=new HashMap<String,Object>();
					// The start and end times are joined into one text, e.g. "06:00" and
					// "&#8211;07:00" become "06:00--07:00".
					map.put("Itime", istart.get(i)+iend.get(i));
					map.put("Ititle", ietile.get(i));
					listitem.add(map);
				}
				listitemAdapter=new SimpleAdapter(this,listitem,R.layout.item_list,
						new String[]{"Itime","Ititle"},new int[]{R.id.time,R.id.title});	
			}
		} catch (Exception e) {
			// Queued before message 2 below, so the no-content text is shown before the list
			// adapter is set again.
			Message m=mHandler.obtainMessage(3, 1, 1, "null");
			mHandler.sendMessage(m);
		}
		// Sent after both success and failure, so the list always gets listitemAdapter and the
		// spinner is hidden.
		Message m=mHandler.obtainMessage(2, 1, 1, "null");
		mHandler.sendMessage(m);
		return str;
	}

	/**********去除指定的HTML文本**********/
	public String DelTAG(String oldStr,String newStr){
		// DOTALL lets "." in a pattern also match line breaks, so a pattern can span several lines
		// of the page.
		Pattern p = Pattern.compile(oldStr,Pattern.DOTALL);
		// Matches against the field str, not an argument, so the result depends on what getHtml
		// stored there last.
		Matcher m = p.matcher(str);  
		return m.replaceAll(newStr);
	}
	public String DelTAG(String allString,String oldStr,String newStr){
		// Same replacement as above, but applied to the string passed in instead of the field.
		Pattern p = Pattern.compile(oldStr,Pattern.DOTALL);
		Matcher m = p.matcher(allString);
		allString = m.replaceAll(newStr);
		return allString;
	}

	/**********返回数组**********/
	ArrayList<String> getFIndex(String str,String s1,String s2){
		// Each element runs from "<"+s1 to the first "</"+s2+">" after it, tags included; for
		// example, s1 'span class="title"' and s2 "span" yield '<span class="title">News</span>'.
		ArrayList<String> arrs=new ArrayList<String>();
		int i=0;
		int start=str.indexOf("<"+s1);
		int ends=str.indexOf("</"+s2+">",start);
		while(start>-1){
			arrs.add(i++, str.substring(start, ends+("</"+s2+">").length()));
			// The next search starts one character past the previous start, so every occurrence is
			// found once and in order.
			start=str.indexOf("<"+s1, start+1);
			ends=str.indexOf("</"+s2+">", start);
		}
		return arrs;
	} 
	ArrayList<String> getFIndex(String str,String s1){
		ArrayList<String> arrs=new ArrayList<String>();
		int i=0;
		int start=str.indexOf("<"+s1);
		// Closing tags are found in order from the previous end, so the nth opening tag pairs with
		// the nth closing tag; this pairing holds only when tags do not nest.
		int ends=str.indexOf("</"+s1+">");
		while(start>-1){
			arrs.add(i++, str.substring(start, ends+("</"+s1+">").length()));
			start=str.indexOf("<"+s1, start+1);
			ends=str.indexOf("</"+s1+">", ends+1);
		}
		return arrs;
	} 
	/**********获取HTML到字符串**********/
	public String getHtml(String url) throws IOException, URISyntaxException 
	{ 
		// Plain Apache HttpClient GET, run on the calling thread.
		HttpGet httpRequest = new HttpGet(url);
		String retStr="";
		try 
		{ 
			HttpClient client= new DefaultHttpClient(); 
			HttpResponse resp= client.execute(httpRequest);
			// Only a 200 reply returns the body; any other status returns a fixed text instead.
			if(resp.getStatusLine().getStatusCode()==200)
			{ 
				retStr=EntityUtils.toString(resp.getEntity());
			} 
			else
			{ 
				retStr="\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3"; 
			} 
		} 
		catch(Exception ex){
			// On failure the exception message is returned in place of a page, so callers find no
			// markers and fall into their error path.
			retStr= ex.getMessage().toString();
		} 
		return retStr; 
	}	 


	@Override
	protected void onResume() {
		// The save icon shows whether the current title is in the favorites table.
		if(isSave()){
			saveIcon.setVisibility(View.VISIBLE);
		}else{
			saveIcon.setVisibility(View.INVISIBLE);
		}
		// Restarts the countdown thread if sleep is on and none is running, for example after
		// coming back to this screen.
		if(MyRadioTab.isSleep){
			if(mt==null){
				mt = new Thread(new MyThread()); 
				mt.start(); 
			}
			timer.setText(FromIntGetTime(MyRadioTab.recLen));
			timer.setVisibility(View.VISIBLE);
			sleepIcon.setVisibility(View.VISIBLE);
		}else{
			timer.setVisibility(View.INVISIBLE);
			sleepIcon.setVisibility(View.INVISIBLE);
		}
		if(MyRadioTab.isPlay){
			// Playback is started through mHandler after onResume returns; setPlayBtnState below
			// then replaces the label set here.
			Message m=mHandler.obtainMessage(1, 1, 1, "null");
			mHandler.sendMessage(m);
			Iplay.setText("Playing");
			CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
			play.setBackgroundResource(R.drawable.pasue64);
		}else{
			Iplay.setText("Stoppted");
			CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
			play.setBackgroundResource(R.drawable.play64);
		}
		setPlayBtnState();
		// Brings the seek bar into line with the system's current music volume.
		int Volume=getVoiceVolume();
		seekBar.setProgress(Volume);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, Volume, 0);
		CurrentRadio.setText(mNewRoyAudio.getTitle());
		CurrentRadio.init(getWindowManager()); 
		super.onResume();
	}
	
	/********返回监听*******/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 	// Back closes this screen through ACManager.
	 	if (keyCode == KeyEvent.KEYCODE_BACK) {
	 		new ACManager().exitCurrent(this);
	 	}
			
	 	else
	 		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	 			// Volume keys only move the seek bar; setProgress from code is not a user change,
	 			// so SetSeekBar does not set the volume.
	 			seekBar.setProgress(getVoiceVolume() - 1);
	 		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
	 			seekBar.setProgress(getVoiceVolume() + 1);
			}
	 	// Returning false lets the system handle the key too, which is what actually changes the
	 	// volume.
	 	return false;
	}
	 
	@Override
	protected void onDestroy() {
		// Releases the favorites cursor and database kept open since onCreate, and removes the
		// receiver registered there.
		myCursor2.close(); 
		myToDoDB2.close();
		unregisterReceiver(myBroadcastReciver);
		super.onDestroy();
	}
	private void setBuffetingShow(Boolean isStart) {
		// Buffering shows the spinner unless the player is paused; the end of buffering means
		// playback is running.
		if (isStart) {
			mBuffering.setVisibility(View.VISIBLE);
			if (mNewRoyAudio.isPause())
				mBuffering.setVisibility(View.INVISIBLE);
		} else {
			mBuffering.setVisibility(View.INVISIBLE);
			Iplay.setText("Playing");
			play.setBackgroundResource(R.drawable.pasue64);
		}
	}

	private void setPauseingShow(Boolean isStart) {
		if (isStart) {
			play.setBackgroundResource(R.drawable.play64);
			Iplay.setText("Paused");
		} else {
			play.setBackgroundResource(R.drawable.pasue64);
		}
	}
	/**
	 * The flag is ignored; every stop resets the shared play flag that onResume and
	 * setPlayBtnState read.
	 */
	private void setStoppedStatus(Boolean isStop) {
		play.setBackgroundResource(R.drawable.play64);
		mBuffering.setVisibility(View.INVISIBLE);
		Iplay.setText("Stopped");
		MyRadioTab.isPlay=false;
	}

	/**
	 * Works out the label and icon from the shared play flag and the player's state; when the flag
	 * is false, the label reads "Stopped" and the spinner is left as it is.
	 */
	private void setPlayBtnState() {
		int resId = R.drawable.play64;
		String state = "Stopped";
		if (MyRadioTab.isPlay) {
			resId = R.drawable.pasue64;

			int sta = mNewRoyAudio.getRoyStates();
			// States 16 and 32 are shown as connecting; any other state is shown by whether the
			// player is buffering.
			if (sta == 16
					|| sta == 32) {
				mBuffering.setVisibility(View.VISIBLE);
				state = "Connecting...";
			} else {
				if (mNewRoyAudio.isBuffing()) {
					mBuffering.setVisibility(View.VISIBLE);
					state = "Buffering...";
				} else {
					state = "Playing";
					mBuffering.setVisibility(View.INVISIBLE);
				}
			}

			// Pause overrides the connecting, buffering and playing states and hides the spinner.
			if (mNewRoyAudio.isPause()) {
				state = "Paused";
				mBuffering.setVisibility(View.INVISIBLE);
			}
		}
		Iplay.setText(state);
		play.setBackgroundResource(resId);
	}
	private class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the action registered in registerBoradcastReceiver is handled; the kind of
			// event is in the "LinsInfo" extra.
			if (intent.getAction().equals("ccccn.abel.action.broadcast")) {
				String date = intent.getStringExtra("LinsInfo");
				// If the extra matches none of the texts, what stays 0, and MyBRHandler ignores
				// the message.
				Message message = new Message();
				// "Stopped" matches none of the following tests, so the stopped code set here is
				// kept.
				if (date.equals("Stopped")) {
					message.what = PlayingActivity.BR_stopped_tag;
					message.obj = true;
				}
				if (date.equals("StartBuffer")) {
					message.what = PlayingActivity.BR_buffer_tag;
					message.obj = true;
				} else if (date.equals("StopBuffer")) {
					message.what = PlayingActivity.BR_buffer_tag;
					message.obj = false;
				} else if (date.equals("BufferInt")) {
					message.what = PlayingActivity.BR_conting_tag;
					// The percent is boxed as an Integer, which the conting case in MyBRHandler
					// tells apart from text by its length.
					message.obj = intent.getIntExtra("pro", 0);
				}else if (date.equals("InsufficientStorageSpaceIn")) {
					message.what = PlayingActivity.BR_showSpace;
				}else if (date.equals("RefreshUI")) {
					message.what = PlayingActivity.BR_refreshUI;
				}else if (date.equals("StoppedRecord")) {
					message.what = PlayingActivity.BR_recording;
				}else if (date.equals("PlayyingRecord")) {
					message.what = PlayingActivity.BR_recorded;
				}else if (date.equals("PlayerPaused")) {
					message.what = PlayingActivity.BR_playerPaused;
					message.obj = true;
				}else if (date.equals("PlayerConnecting")) {
					message.what = PlayingActivity.BR_playerConnect;
				}
				mBRHandler.sendMessage(message);
				// Every broadcast other than "Stopped" sets the shared play flag, pauses and
				// buffering included.
				if(date.equals("Stopped"))
				{
					MyRadioTab.isPlay=false;
				}else
					MyRadioTab.isPlay=true;
			}

		}
	}

	private MyBroadcastReciver myBroadcastReciver;

	/**
	 * Must be matched by the unregisterReceiver call in onDestroy.
	 */
	public void registerBoradcastReceiver() {
		myBroadcastReciver = new MyBroadcastReciver();
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("ccccn.abel.action.broadcast");
		// 注册广播
		registerReceiver(myBroadcastReciver, myIntentFilter);
	}
	/**********控件**********/
	private ImageButton mbutton;
	private SlidingDrawer mdrawer;
	private ListView list;
	private TextView cont;

	private ProgressBar progressBar;
	/**
	 * Each group gives the X, Y, width and height that AdaptScreen receives for one widget.
	 */
	static final int back_X = 10;
	static final int back_Y = 33;
	static final int back_W = 30;
	static final int back_H = 30;

	static final int Radio_X = 0;
	static final int Radio_Y = 0;
	static final int Radio_W = 320;
	static final int Radio_H = 25;

	static final int Title_X = 0;
	static final int Title_Y = 30;
	static final int Title_W = 320;
	static final int Title_H = 40;
	/**
	 * Move_X is 0 + 80 = 80, so proIcon_Y is 80 - 16 = 64.
	 */
	static final int Move_X = Title_X + 80;

	static final int proIcon_X = 110;
	static final int proIcon_Y = Move_X - 16;
	static final int proIcon_W = 100;
	static final int proIcon_H = 100;

	static final int cont_X = 0;
	static final int cont_Y = 188;
	static final int cont_W = 320;
	static final int cont_H = 50;

	static final int Pros_X = 110;
	static final int Pros_Y = 190;
	static final int Pros_W = 50;
	static final int Pros_H = 50;

	static final int saveIcon_X = 290;
	static final int saveIcon_Y = 36;
	static final int saveIcon_W = 30;
	static final int saveIcon_H = 30;

	static final int sleepIcon_X = 260;
	static final int sleepIcon_Y = 36;
	static final int sleepIcon_W = 30;
	static final int sleepIcon_H = 30;

	static final int Timer_X = 217;
	static final int Timer_Y = 40;
	static final int Timer_W = 50;
	static final int Timer_H = 24;

	static final int save_X = 35;
	static final int save_Y = 242;
	static final int save_W = 35;
	static final int save_H = 35;

	static final int gg_X = 0;
	static final int gg_Y = 350;
	static final int gg_W = 320;
	static final int gg_H = 55;

	static final int sp_X = 0;
	static final int sp_Y = 315;
	static final int sp_W = 320;
	static final int sp_H = 40;

	static final int seek_X = 20;
	static final int seek_Y = 284;
	static final int seek_W = 282;
	static final int seek_H = 30;
	static final int seekBack_X = 10;
	static final int seekBack_Y = 280;
	static final int seekBack_W = 300;
	static final int seekBack_H = 40;

	static final int btnBack_X = 0;
	static final int btnBack_Y = 400;
	static final int btnBack_W = 320;
	static final int btnBack_H = 80;

	static final int p4_Y = 408;
	static final int p4_X = 10;
	static final int p4_W = 60;
	static final int p4_H = 40;
	/**
	 * Everything is built into one RelativeLayout, which is added to the set1 container at the
	 * end; the drawer and its handle start hidden.
	 */
	private void findview() {
		setContentView(R.layout.adapte);	
		layout=(LinearLayout) findViewById(R.id.set1);
		RelativeLayout relativeLayout=new RelativeLayout(this);
		AdaptScreen ads=new AdaptScreen(this);
		mdrawer=(SlidingDrawer)findViewById(R.id.slidingdrawer);		
		mbutton=(ImageButton)findViewById(R.id.handle);
		list=(ListView)findViewById(R.id.listView1);
		progressBar=(ProgressBar)findViewById(R.id.progressBar1);
		cont=(TextView)findViewById(R.id.NoContent);
		mdrawer.setVisibility(View.INVISIBLE);
		mbutton.setVisibility(View.INVISIBLE);

		CurrentRadio=new AutoScrollTextView(getApplication());
		CurrentRadio.setGravity(Gravity.CENTER_VERTICAL);
		CurrentRadio.setText(mNewRoyAudio.getTitle());
		CurrentRadio.setTextSize(22);
		ads.addTextView(CurrentRadio, Radio_X,Radio_W, Radio_H, Radio_X, Radio_Y, relativeLayout);
		CurrentRadio.init(getWindowManager());
		CurrentRadio.startScroll();
		CurrentRadio.setBackgroundResource(R.drawable.black);
		
		// A larger back button, 30*2+10 = 70 pixels square at (-10, 13), that shares the back
		// handling with bk through id 20.
		bbk=new Button(this);
		bbk.setId(20);
		bbk.setOnClickListener(this);
		ads.addButton(bbk, 0, back_W*2+10, back_H*2+10, back_X-20, back_Y-20, relativeLayout);
		
		bk=new Button(this);
		bk.setId(10);
		bk.setOnClickListener(this);
		ads.addButton(bk,R.drawable.left_arrow_48,back_W, back_H, back_X, back_Y, relativeLayout);

		sleepIcon=new Button(this);
		ads.addButton(sleepIcon,R.drawable.sleep_icon,sleepIcon_W, sleepIcon_H, sleepIcon_X, sleepIcon_Y, relativeLayout);
		saveIcon=new Button(this);
		ads.addButton(saveIcon,R.drawable.save_icon,saveIcon_W, saveIcon_H, saveIcon_X, saveIcon_Y, relativeLayout);
		timer=new TextView(this);
		timer.setTextColor(Color.WHITE);
		timer.setGravity(Gravity.CENTER);
		ads.addTextView(timer, 0,Timer_W, Timer_H, Timer_X, Timer_Y, relativeLayout);

		// The logo comes from assets under appd_logo, named by getmLog(); if that fails, a fixed
		// asset is tried, and if that also fails, d stays null.
		Drawable d;
		try {
			InputStream in = getAssets().open("appd_logo/" + mNewRoyAudio.getmLog());
			d = new BitmapDrawable(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			d = null;
			try {

				InputStream in = getAssets().open("appd_logo/s0q.png");
				d = new BitmapDrawable(BitmapFactory.decodeStream(in));
				in.close();
			} catch (Exception e1) {

			}
		}
		log=new Button(this);
		ads.addMyButton(log, d, proIcon_W, proIcon_H, proIcon_X, proIcon_Y, relativeLayout);
		log.setBackgroundDrawable(d);
		log.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens WebViewActivity only when the player has a non-empty getPro() value.
				if (mNewRoyAudio.getPro() != null && !mNewRoyAudio.getPro().equals("")) {
					intent = new Intent(PlayingActivity.this, WebViewActivity.class);
					startActivity(intent);
				}
			}
		});
		declare=new TextView(this);
		declare.setText(mNewRoyAudio.getDescription());
		declare.setGravity(Gravity.LEFT);
		ads.addTextView(declare,0,cont_W, cont_H, cont_X, cont_Y, relativeLayout);

		mBuffering=new ProgressBar(this);
		ads.addProgressBar(mBuffering,Pros_W,Pros_H,Pros_X, Pros_Y,relativeLayout);
		mBuffering.setVisibility(View.INVISIBLE);
		
		fav=new Button(this);
		fav.setId(15);
	    // Pressing adds the station to favorites and shows the pressed image; returning false lets
	    // later events reach the button.
	    fav.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					addTodo2();
					if (isSave()) {
						saveIcon.setVisibility(View.VISIBLE);
					} else {
						saveIcon.setVisibility(View.INVISIBLE);
					}
					Toast.makeText(getApplication(),"Has been added to favorite folder!",Toast.LENGTH_LONG).show();
					fav.setBackgroundResource(R.drawable.plus_64_sel);
					break;
				case MotionEvent.ACTION_UP:
					fav.setBackgroundResource(R.drawable.plus_64);
					break;
				default:
					break;
				}
				return false;
			}
		});
		ads.addButtonLog(fav, R.drawable.plus_64,save_W,save_H, save_X, save_Y, relativeLayout);
		Button favI=new Button(this);
	    ads.addButton(favI,R.drawable.yellowline, 205, 20, 70, save_Y+7, relativeLayout);
		seekBak=new LinearLayout(this);
		ads.addLinearLayout(seekBak, 0, seekBack_W, seekBack_H, seekBack_X, seekBack_Y, relativeLayout);
		   seekBak.setBackgroundResource(R.drawable.volback);
		seekBar=new SeekBar(this);		
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The seek range runs from 0 to the stream's maximum volume, so progress is used directly
		// as the volume index.
		int MaxSound = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		seekBar.setMax(MaxSound);
		seekBar.setOnSeekBarChangeListener(new SetSeekBar());
		ads.addSeekBar(seekBar,seek_W,seek_H,seek_X, seek_Y, relativeLayout);
		Resources r=getResources();
		Drawable mp=r.getDrawable(R.drawable.point);
		seekBar.setThumb(mp);
		Drawable d1=r.getDrawable(R.drawable.progress_horizontal);
		seekBar.setProgressDrawable(d1);
		Iplay=new TextView(this);
		Iplay.setGravity(Gravity.CENTER);
		ads.addTextView(Iplay,0,sp_W, sp_H, sp_X, sp_Y, relativeLayout);

		ggBak=new LinearLayout(this);
		ads.addLinearLayout(ggBak,Color.BLACK, gg_W, gg_H, gg_X, gg_Y, relativeLayout);

		btnBack=new LinearLayout(this);		
		ads.addLinearLayout(btnBack,Color.BLACK, btnBack_W, btnBack_H, btnBack_X, btnBack_Y, relativeLayout);
		btnBack.setBackgroundColor(Color.parseColor("#f5b00a"));

		stop=new Button(this);
		stop.setId(12);
		stop.setOnClickListener(this);
		ads.addButton(stop, R.drawable.stop64, p4_W, p4_H, p4_X, p4_Y, relativeLayout);
		play=new Button(this);
		play.setId(11);
		play.setOnClickListener(this);
		// The four bottom buttons are spaced 80 apart: stop at 10, play at 90, share at 170 and
		// sleep at 250.
		ads.addButton(play, R.drawable.play64, p4_W, p4_H, p4_X+80, p4_Y, relativeLayout);

		share=new Button(this);
		share.setId(13);
		share.setOnClickListener(this);
		ads.addButton(share, R.drawable.share64, p4_W, p4_H, p4_X+160, p4_Y, relativeLayout);
		sleep=new Button(this);
		sleep.setId(14);
		sleep.setOnClickListener(this);
		ads.addButton(sleep, R.drawable.sleep64, p4_W, p4_H, p4_X+240, p4_Y, relativeLayout);
		layout.addView(relativeLayout);
	}
	int getVoiceVolume() {
		return am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	/**
	 * Keeps isOpen and isRight in line with the drawer and switches the handle's image to match.
	 */
	private void drawerlistener()
	{
		mdrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				isOpen=true;
				isRight=true;
				mbutton.setBackgroundResource(R.drawable.close36);
			}
		});
		mdrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				isOpen=false;
				isRight=false;
				mbutton.setBackgroundResource(R.drawable.hand);
			}
		});
		mdrawer.setOnDrawerScrollListener(new OnDrawerScrollListener() {

			@Override
			public void onScrollEnded() {
				// When a drag ends with the drawer's open state equal to the last recorded one,
				// the drawer is toggled.
				if(isOpen==mdrawer.isOpened())
					mdrawer.toggle();	
			}

			@Override
			public void onScrollStarted() {
				if(isRight)
					mbutton.setBackgroundResource(R.drawable.left_arrow48);
				else
					mbutton.setBackgroundResource(R.drawable.right_arrow48);
			}
		});
	}

	private ToDoDB_Record myToDoDB;
	private ToDoDB_Favorite myToDoDB2;
	private Cursor myCursor;
	private Cursor myCursor2;
	/**********添加**********/
	private void addTodo() {	

		// Columns used: 0 is the row id, 1 the title and 4 the access URL; any row matching the
		// current station is deleted, so each station appears only once.
		myCursor.moveToFirst();
		while ( !myCursor.isAfterLast()) {
			String title = myCursor.getString(1);
			String Url=myCursor.getString(4);
			if(mNewRoyAudio.getTitle().equals(title)&&mNewRoyAudio.getAccessurl().equals(Url))
			{
				_id = myCursor.getInt(0);
				deleteTodo();
			}

			myCursor.moveToNext();			
		}

		// After removing duplicates, a table at the cap loses the cursor's last row; for example,
		// 20 rows with no match become 19, then 20 again after the insert.
		if (myCursor.getCount() >= maximum) {
			myCursor.moveToLast();

			_id = myCursor.getInt(0);

			deleteTodo();
		}
		myToDoDB.insert(mNewRoyAudio.getTitle(),mNewRoyAudio.getIcon(),mNewRoyAudio.getBandWidth(),mNewRoyAudio.getAccessurl(),mNewRoyAudio.getPro(),
				mNewRoyAudio.getmLog(),mNewRoyAudio.getDescription());
		myCursor.requery();
		_id=0;
	}

	/**********删除**********/
	private void deleteTodo() {

		// An id of 0 means nothing is queued; requery refreshes the cursor after each deletion.
		if (_id != 0) {
			myToDoDB.delete(_id);
			myCursor.requery();
			_id=0;
		}
	}
	Boolean exist2;
	/**********添加**********/
	private void addTodo2() {	
		// Same steps as addTodo, on the favorites table with the maximum2 cap, so adding again
		// moves an existing favorite instead of duplicating it.
		myCursor2.moveToFirst();
		while ( !myCursor2.isAfterLast()) {
			String title = myCursor2.getString(1);
			String Url=myCursor2.getString(4);
			if(mNewRoyAudio.getTitle().equals(title)&&mNewRoyAudio.getAccessurl().equals(Url))
			{
				_id2 = myCursor2.getInt(0);
				exist2=true;
				deleteTodo2();
			}

			myCursor2.moveToNext();			
		}

		if (myCursor2.getCount() >= maximum2) {
			myCursor2.moveToLast();

			_id2= myCursor2.getInt(0);
			exist2=true;
			deleteTodo2();
		}
		myToDoDB2.insert(mNewRoyAudio.getTitle(),mNewRoyAudio.getIcon(),mNewRoyAudio.getBandWidth(),mNewRoyAudio.getAccessurl(),mNewRoyAudio.getPro(),
				mNewRoyAudio.getmLog(),mNewRoyAudio.getDescription());
		myCursor2.requery();
		_id2=0;
	}

	/**********删除**********/
	private void deleteTodo2() {

		if (_id2 != 0) {
			myToDoDB2.delete(_id2);
			myCursor2.requery();
			if(!exist2)
				exist2=false;
			_id2=0;
		}
	}
	/**********点击监听器**********/
	@Override
	public void onClick(View v) {
		// Ids 10, 11, 12, 13, 14 and 20 were given in findview; R.id.back comes from the inflated
		// layout.
		switch (v.getId()) {
		case 10:
		case 20:
		case R.id.back:
			bk.setBackgroundResource(R.drawable.left_arrow48_pressed);
			new ACManager().exitCurrent(this);
			
			break;
		case 11: {
			// Play and pause toggle on the player's own state; the shared play flag is left to the
			// broadcasts.
			if (!mNewRoyAudio.isPlay()) {
				Iplay.setText("Playing");
				mNewRoyAudio.play(mNewRoyAudio.getDate(),lingsPlayer.Enc_Un,lingsPlayer.Type_none);
				play.setBackgroundResource(R.drawable.pasue64);
			} else {
				mNewRoyAudio.pause();
				Iplay.setText("paused");
				play.setBackgroundResource(R.drawable.play64);
			}
		}
		break;
		case 12:
			// The flag is cleared before setPlayBtnState so the label reads "Stopped".
			MyRadioTab.isPlay=false;
			mNewRoyAudio.stop(); 
			setPlayBtnState();
			break;
		case 13: {
			//share
			share();
		}
		break;
		case 14:
			final Dialog dialog = new MyDialog(PlayingActivity.this,
					R.style.MyDialog);
			// After the dialog closes, MyRadioTab.isSleep decides whether the countdown thread is
			// started or interrupted and cleared.
			dialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(MyRadioTab.isSleep){
						timer.setText(FromIntGetTime(MyRadioTab.recLen));
						sleepIcon.setVisibility(View.VISIBLE);
						timer.setVisibility(View.VISIBLE);
						if(mt==null){
							mt = new Thread(new MyThread()); 
							mt.start(); 
						}
					}else{
						sleepIcon.setVisibility(View.INVISIBLE);
						timer.setVisibility(View.INVISIBLE);
						if(mt!=null){
							mt.interrupt();
							mt=null;
						}
					}
				}
			});
			dialog.show();
			break;
		}
	}
	/**
	 * Matches on title alone, unlike addTodo2, which also compares the URL; it moves the shared
	 * favorites cursor.
	 */
	public Boolean isSave(){
		String s2title=mNewRoyAudio.getTitle();
		myCursor2.moveToFirst();
		while (!myCursor2.isAfterLast()) {
			String ss = myCursor2.getString(1);
			if (s2title.equals(ss)) {
				return true;
			}
			myCursor2.moveToNext();
		}
		return false;
	}
	/*-------睡眠计时线程-------*/
	public class MyThread implements Runnable {
		@Override
		public void run() {
			// Sends one tick a second to handler until the thread is interrupted; an interrupt
			// while sleeping ends the loop.
			while (true) {
				try {
					Thread.sleep(1000); // 线程暂停1秒，单位毫秒
					Message message = new Message();
					message.what = 1; // 消息(一个整型值)
					handler.sendMessage(message);// 每隔1秒发送一个msg给handler
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
	/**
	 * Created with the default constructor while the activity is built, so ticks run on that
	 * thread's looper.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				MyRadioTab.recLen--;
				// The exit fires on the first tick that drops below zero; for example, recLen 1
				// shows 00:00 and the next tick exits through ACManager.
				if (MyRadioTab.recLen < 0 && MyRadioTab.isSleep) {
					ACManager acr=new ACManager();
					acr.exit(PlayingActivity.this);
					mt.interrupt();
					mt=null;
				}
				timer.setText(FromIntGetTime(MyRadioTab.recLen));
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Splits seconds into minutes and seconds, each padded to two digits; 125 gives "02:05" and
	 * 600 gives "10:00".
	 */
	private String FromIntGetTime(int seconds){
		int secondNumber=seconds%60;
		int minNumber=seconds/60;
		return (minNumber>9?minNumber:("0"+minNumber))+":"+(secondNumber>9?secondNumber:("0"+secondNumber));
	}
	class SetSeekBar implements OnSeekBarChangeListener {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only drags by the user set the volume; progress set from code, as in onResume and
			// onKeyDown, is skipped.
			if (fromUser) {
				am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}
			
		}
	}
	/**
	 * Sends a plain-text share through a chooser; if no app can take it, a toast is shown instead.
	 */
	private void share(){  
		try{  
			Intent intent=new Intent(Intent.ACTION_SEND);    
			intent.setType("text/plain");  
			intent.putExtra(Intent.EXTRA_SUBJECT, "One of my favorite Android App:"+this.getString(R.string.app_name));    
			intent.putExtra(Intent.EXTRA_TEXT,"Be  aware of world news, local news, important events and weather, please check out Radio HongKong at:https://play.google.com/store/apps/details?id="+this.getPackageName());    
			startActivity(Intent.createChooser(intent, getTitle()));     
		}catch(ActivityNotFoundException ex){  
			Toast.makeText(this, "There are no clients installed.", Toast.LENGTH_SHORT).show();  
		}  
	}
}
