/*
 * Shows a web page for the station that is playing, with a scrolling title above it. The page
 * address and the title come from the application object, which the code casts to lingsPlayer.
 * onResume refreshes the title text and colour from MyRadioTab's static fields. A progress bar
 * stays visible until the first page finishes loading. Two-finger gestures are mapped to WebView
 * zoom steps by comparing finger spacing between events. onStop finishes the activity, so leaving
 * the screen discards it rather than keeping it in the back stack.
 */
package com.bradetro.fox.JpRadio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.galtato.lingsPlayer;

public class WebViewActivity extends BaseActivity {
	private WebView webView;
	private WebSettings webSettings;
	private Button back;
	ProgressBar pb;
	/**
	 * Finger positions for pinch zoom: the Old values hold the spacing baseline and the New values
	 * hold the latest move; index 1 is the first pointer and index 2 the second.
	 */
	float NewX2, NewY2, OldX2, OldY2, NewX1, NewY1, OldX1, OldY1;
	int i = 0;
	AutoScrollTextView CurrentRadio;
	lingsPlayer mNewRoyAudio;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.webview);
		// The cast only works when the app's Application class is lingsPlayer; findView reads from
		// mNewRoyAudio, so this line must run first.
		mNewRoyAudio = (lingsPlayer) getApplicationContext();
		
		findView();

	}
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
       
	
    return super.onKeyDown(keyCode, event);  
    }  

	@Override
	protected void onResume() { 
		// An empty MyRadioTab.title keeps the text that findView took from the player; init is
		// called again in either case so the scroller measures the current text.
		if (!"".equals(MyRadioTab.title))
		{
			CurrentRadio.setText(MyRadioTab.title);
		}
		  CurrentRadio.init(getWindowManager());  
		  // The title gets one colour while MyRadioTab.isPlay is true and another otherwise.
		  if (MyRadioTab.isPlay)
		  CurrentRadio.setTextColor(Color.parseColor("#FFf8f5c1"));
		else	
		CurrentRadio.setTextColor(Color.parseColor("#FF7d7d7a"));
		  
		  
	  
		super.onResume();
	}
	@Override  
	protected void onStop() {  
	    // Ending the activity here means a later visit always builds a fresh page and scroller.
	    finish();
	    super.onStop();  
	}  

	public void findView() {
		pb = (ProgressBar) findViewById(R.id.progressBar1);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CurrentRadio = (AutoScrollTextView) findViewById(R.id.CurrentRadio);
		CurrentRadio.setText(mNewRoyAudio.getTitle()+ " ");
		CurrentRadio.init(getWindowManager());  
	        CurrentRadio.startScroll();
		webView = (WebView) findViewById(R.id.webView1);

		webSettings = webView.getSettings();

		// 加载需要显示的网页
		webView.loadUrl(mNewRoyAudio.getPro() + " ");
		// 设置Web视图
		webView.setWebViewClient(new myWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// 双指缩放
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// 第二个点按下
				case MotionEvent.ACTION_POINTER_2_DOWN:
					if (event.getPointerCount() == 2) {
						for (int i = 0; i < event.getPointerCount(); i++) {
							if (i == 0) {
								OldX1 = event.getX(i);
								OldY1 = event.getY(i);
							} else if (i == 1) {
								OldX2 = event.getX(i);
								OldY2 = event.getY(i);
							}
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// Moves with one finger are ignored, so ordinary scrolling does not change the
					// zoom.
					if (event.getPointerCount() == 2) {
						for (int i = 0; i < event.getPointerCount(); i++) {
							if (i == 0) {
								NewX1 = event.getX(i);
								NewY1 = event.getY(i);
							} else if (i == 1) {
								NewX2 = event.getX(i);
								NewY2 = event.getY(i);
							}
						}
						// 两点之间的距离
						float disOld = (float) Math.sqrt(Math.pow((OldX2 - OldX1), 2)
								+ Math.pow((OldY2 - OldY1), 2));
						// 两点之间的距离
						float disNew = (float) Math.sqrt(Math.pow((NewX2 - NewX1), 2)
								+ Math.pow((NewY2 - NewY1), 2));
						Log.d("onTouch", "disOld=" + disOld + "|disNew=" + disNew);
						// A change of 25 pixels or more in finger spacing gives one zoom step,
						// e.g. 200 to 170 zooms out. Old points are then reset, so each further 25
						// pixels gives another step; smaller moves keep them, so slow pinches add up.
						if (disNew - disOld <= -25) {
							webView.zoomOut();
						} else if (disNew - disOld >= 25) {
							webView.zoomIn();
						} else {
							break;
						}
						OldX1 = NewX1;
						OldX2 = NewX2;
						OldY1 = NewY1;
						OldY2 = NewY2;
					}
					break;
				}
				// Returning false lets the WebView still handle the event itself, such as
				// scrolling or its own zoom.
				return false;
			}
		});

	}


	class myWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {

			pb.setVisibility(View.INVISIBLE);

			super.onPageFinished(view, url);
		}

	}
}
