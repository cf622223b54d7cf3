/*
 * Holds radio player state for the whole app. It wraps a galtatoAudio engine, created lazily
 * through init(), passes play, pause, stop and record requests to it, and keeps the current
 * station's metadata in a PlayerType. Engine state callbacks are decoded into flags and sent as
 * broadcasts on BROADCAST_RECEIVER_NAME with a Broadcast_Tag extra. To switch to another stream
 * while the engine is running, it stops the engine and sets the static turn flag, and
 * stateChangeCallback starts the new URL once STOPPED arrives. While recording, a background
 * thread watches free card space, and a phone listener mutes music during calls and then restores
 * it.
 */
package com.galtato;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.math.BigInteger;

public class lingsPlayer extends Application implements PlayerCallback,
		PlayerStateChangeCallback {
	public static final String Stopped = "Stopped";
	public static final String PlayerConnecting = "PlayerConnecting";
	public static final String StartBuffer = "StartBuffer";
	public static final String StopBuffer = "StopBuffer";
	public static final String Playying = "Playying";
	public static final String PlayerPaused = "PlayerPaused";
	public static final String BufferInt = "BufferInt";
	public static final String Recording = "StoppedRecord";
	public static final String Recorded = "PlayyingRecord";
	public static final String InsufficientStorage = "InsufficientStorageSpaceIn";
	public static final String Broadcast_Tag = "LinsInfo";
	public static final String BROADCAST_RECEIVER_NAME = "ccccn.abel.action.broadcast";
	public static final String RefreshUI = "RefreshUI";

	/**
	 * Each method that uses the engine calls init() first when this is null, so the first use
	 * creates it.
	 */
	private galtatoAudio mlingstechAudio = null;
	private String url = "";
	/**
	 * Stored by play so that a deferred restart in stateChangeCallback uses the same flags as the
	 * request.
	 */
	private int encFlag = Enc_Un, urlType = Type_none;
	public static final int Enc_Un = 0;
	public static final int Enc_Ed = 1;
	public static final int Type_playlist = 0;
	public static final int Type_streaming = 1;
	public static final int Type_none = 2;
	/**
	 * Static and set in onCreate; the volume methods below fail with a null reference if called
	 * before it.
	 */
	private static AudioManager newAm;
	private static int newVoi;
	Boolean isStop = false, toPlay = false, toFfmp = false, isBuffe = false,
			isRecord = false, isPause = false, isPlay = false;
	/**
	 * Static so that the flag set in play is still there when the STOPPED callback arrives; it
	 * also suppresses the Stopped broadcast during a switch.
	 */
	private static Boolean turn = false;
	int mRoyStates = 0;
	private PlayerType date = null;

	public int getCurrentVolume() {
		newVoi = newAm.getStreamVolume(AudioManager.STREAM_MUSIC);
		return newVoi;
	}

	public int getMaxVolume() {
		return newAm.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public void setCurrentVolume(int volume) {
		newVoi = volume;
		newAm.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/**
	 * 初始化配置Code
	 */
	public void onCreate() {
		// 创建架构级应用程序时将被调用. 架构有将具体的应用程序的对象  该方法 ，
		// 提供了一个机会去实例化和初始化对象的持久性状态的应用程序。
		super.onCreate();
		// The AudioManager must be assigned before getCurrentVolume on the next line, which reads
		// from it.
		newAm = (AudioManager) getSystemService(AUDIO_SERVICE);
		newVoi = getCurrentVolume();
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		MyPhoneCallListener myPhoneCallListener = new MyPhoneCallListener();
		tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
		init();

	}

	private void init() {
		if (mlingstechAudio == null) {
			mlingstechAudio = new galtatoAudio(this);
		}
	}

	@Override
	public void playerOnCompletionListener() {
	}

	@Override
	public void mute() {

	}

	@Override
	public void unmute() {

	}

	@Override
	public void play(PlayerType dateNode, int encFlag, int urlType) {
		// RefreshUI is broadcast before any decision, so listeners update on every call even when
		// the stream does not change.
		date = dateNode;
		String url = date.getAccessurl();
		// 更新RECS 信息
		
		Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
		intent.putExtra(Broadcast_Tag, RefreshUI);
		sendBroadcast(intent);
		
		System.out.println("-------1-----" + url);
		if (mlingstechAudio == null) {
			init();
		}
		this.encFlag = encFlag;
		this.urlType = urlType;
		// The engine is running with a known URL. A different URL only records the new one and
		// stops the engine, and stateChangeCallback plays it after STOPPED. The same URL while
		// paused calls pause(). The same URL while playing does nothing.
		if (this.url != null && this.url != "" && mlingstechAudio.getPlayerState() != galtatoAudio.STOPPED) {
			if (!url.equals(this.url) && mlingstechAudio.getPlayerState() != galtatoAudio.STOPPED) {
				this.url = url;
				turn = true;
				mlingstechAudio.stop();
				System.out.println("-------w----- " + turn);
			} else if (isPause()) {
				pause();
			}
		} else {
			// Nothing has played yet, or the engine is stopped, so the new URL starts right away.
			this.url = url;
			mlingstechAudio.play(this.url, this.encFlag, this.urlType);
			System.out.println("-------q----- " + turn);
		}
		System.out.println("-------3-----" + url);
	}

	@Override
	public void pause() {
		if (mlingstechAudio == null) {
			init();
		}
		mlingstechAudio.pause();
	}

	@Override
	public void stop() {
		if (mlingstechAudio == null) {
			init();
		}
		mlingstechAudio.stop();
	}

	public Boolean isBuffing() {
		return isBuffe;
	}

	public int getRoyStates() {
		return mRoyStates;
	}

	@Override
	public Boolean isPlay() {
		// Reports true only when the play bit is set and the pause bit is not, as decoded in
		// getStateAndSendBroadcast.
		return isPlay && !isPause;
	}

	@Override
	public Boolean isPause() {
		return isPause;
	}

	@Override
	public String getPlayUrl() {
		if (mlingstechAudio == null) {
			init();
		}
		return mlingstechAudio.getCallBackPlayerUrl();
	}

	@Override
	public void recording(String title) {
		if (mlingstechAudio == null) {
			init();
		}
		// Files go to the first path from PlayerTool.getSdcardPath, named by title and current
		// millisecond time; e.g. title "News" gives "News_<millis>.wavt".
		String root = PlayerTool.getSdcardPath().get(0);
		String name = title + "_" + System.currentTimeMillis() + ".wavt";
		String path = root + "/" + name;
		mlingstechAudio.recording(path);
		SendBroadcastToShowDialog();

		// 发送录音广播

		Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
		System.out.println("Recording");
		intent.putExtra(Broadcast_Tag, Recording);
		sendBroadcast(intent);

	}

	/**
	 * Any earlier space-watching thread is told to stop before a new one starts, so at most one
	 * started here keeps running.
	 */
	private void SendBroadcastToShowDialog() {
		if (thread != null) {
			thread.stopThread();
		}
		thread = new myThread();
		thread.start();
	}

	myThread thread;

	@Override
	public void stopRecording() {
		if (mlingstechAudio == null) {
			init();
		}
		// 关闭存储卡剩余空间线程
		if (thread != null) {
			thread.stopThread();
		}
		// 发送停止录音广播
		mlingstechAudio.stopRecording();
		Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
		System.out.println("Recorded");
		intent.putExtra(Broadcast_Tag, Recorded);
		sendBroadcast(intent);
	}

	@Override
	public Boolean isRecord() {
		return isRecord;
	}

	@Override
	public int getPlayerState() {
		if (mlingstechAudio == null) {
			init();
		}
		return mlingstechAudio.getPlayerState();
	}

	@Override
	public void stateChangeCallback(int state) {
		// State is decoded and broadcast first, while turn may still be true; this keeps the
		// Stopped broadcast out of a stream switch. After that turn is cleared and the stored URL
		// is played.
		getStateAndSendBroadcast(state);
		if (state == galtatoAudio.STOPPED && turn) {
			turn = false;
			mlingstechAudio.play(url, encFlag, urlType);
		}

	}

	static long preT = 0L;

	private void getStateAndSendBroadcast(int state) {

		isStop = false;
		toPlay = false;
		toFfmp = false;
		isBuffe = false;
		isRecord = false;
		isPause = false;
		isPlay = false;
		int buff_eg = -1, length;
		mRoyStates = state;
		// The state is turned into binary and reversed, so string index i holds bit i (value 2 to
		// the power i). Bits 4, 5, 7, 8, 9 and 10 set toPlay, toFfmp, isBuffe, isRecord, isPause
		// and isPlay. All flags are cleared first, so each call reflects only the given state.
		BigInteger src = new BigInteger(state + "");
		StringBuffer buffer = new StringBuffer(src.toString(2));
		String B2Str = buffer.reverse().toString();
		int bit;
		length = B2Str.length();
		for (int i = 0; i < length; i++) {
			bit = Integer.parseInt(B2Str.substring(i, i + 1), 2);
			switch (i) {
			case 4:
				// 播放中
				if (bit == 1) {
					toPlay = true;
					isStop = !toPlay;
				}
				break;
			case 5:
				// 提取ffmpeg，dex. playlist
				if (bit == 1) {
					toFfmp = true;
				}
				break;
			case 7:
				// 缓冲中
				if (bit == 1) {
					// The low seven bits give the buffer figure; e.g. state 1197 is 1024 + 128 +
					// 45, which sets isPlay and isBuffe and gives buff_eg = 1197 % 128 = 45.
					buff_eg = state % 128;
					isBuffe = true;
				}
				break;
			case 8:
				// 录制中
				if (bit == 1) {
					isRecord = true;
				}

				break;
			case 9:
				// 暂停
				if (bit == 1) {
					isPause = true;
				}

				break;

			case 10:
				// 播放中
				if (bit == 1) {
					isPlay = true;
				}

				break;

			default:
				break;
			}

		}
		long now = System.currentTimeMillis();
		preT = now;
		// 发送广播

		if (state == galtatoAudio.STOPPED) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			if (!turn) {
				System.out.println(Stopped);
				intent.putExtra(Broadcast_Tag, Stopped);
				sendBroadcast(intent);
			} else {
				System.out.println("Dis_Stopped");
			}

		}

		if (state == galtatoAudio.CONNECTING || isBuffe) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			System.out.println(StartBuffer);
			intent.putExtra(Broadcast_Tag, StartBuffer);
			sendBroadcast(intent);
		}
		// A state of exactly 32, with only bit 5 set, is reported as connecting, just like
		// CONNECTING.
		if (state == galtatoAudio.CONNECTING || state == 32) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			System.out.println(PlayerConnecting);
			intent.putExtra(Broadcast_Tag, PlayerConnecting);
			sendBroadcast(intent);
		}

		// Several broadcasts can go out for one state; e.g. a state with both the play and buffer
		// bits set sends StartBuffer and BufferInt but not StopBuffer.
		if (isPlay && !isBuffe) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			System.out.println(StopBuffer);
			intent.putExtra(Broadcast_Tag, StopBuffer);
			sendBroadcast(intent);
		}

		if (isBuffe && !isPause) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			System.out.println(BufferInt);
			intent.putExtra("pro", buff_eg);
			intent.putExtra(Broadcast_Tag, BufferInt);
			sendBroadcast(intent);
		}
		if (isPause) {
			Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
			System.out.println("isPause");
			intent.putExtra(Broadcast_Tag, PlayerPaused);
			sendBroadcast(intent);
		}
	}

	public String getExtendedField() {
		return (date != null) ? date.getExtendedField() : "";
	}

	public Integer getType() {

		return (date != null) ? date.getType().intValue() : -1;
	}

	public Integer getSidInteger() {
		return (date != null) ? date.getSid().intValue() : -1;
	}

	public String getTitle() {
		return (date != null) ? date.getTitle() : "";
	}

	public String getIcon() {
		return (date != null) ? date.getIcon() : "";
	}

	public String getIcyUrl() {
		return (date != null) ? date.getIcyUrl() : "";
	}

	public String getAccessurl() {
		return (date != null) ? date.getAccessurl() : "";
	}

	public String getCategories() {
		return (date != null) ? date.getCategories() : "";
	}

	public String getCountries() {
		return (date != null) ? date.getCountries() : "";
	}

	/**
	 * Returns the extended field, which WebViewActivity loads as its page address.
	 */
	public String getPro() {
		return getExtendedField();
	}

	public String getDescription() {
		return (date != null) ? date.getCategories() : "";
	}

	public String getBandWidth() {
		return (date != null) ? ""+date.getType() : "";
	}

	public String getmLog() {
		return getIcon();
	}

	public String getSid() {
		return "" + getSidInteger();
	}

	public PlayerType getDate() {
		return date;
	}

	public void setDate(String title, String icon, String typeText,
			String accessUrl, String pro, String logo, String categories) {
		// Digits are kept and everything else is removed, so "128 kbps" gives type 128. Text with
		// no digits makes parseInt("") throw, as does null typeText; the exception is caught and
		// the type stays 0.
		init();
		date = new PlayerType();
		date.setSid(1);
		date.setIcyUrl("");
		date.setCountries("");
		date.setExtendedField(pro);
		date.setTitle(title);
		date.setIcon(icon);
		int mUrlType = 0;
		try {
			mUrlType = Integer.parseInt(typeText.replaceAll("\\D+", "").replaceAll("\r",
					"").replaceAll("\n", "").trim());
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		date.setType(mUrlType);
		date.setAccessurl(accessUrl);
		date.setCategories(categories);
	}

	private class MyPhoneCallListener extends PhoneStateListener {

		/**
		 * True when no call is in progress; it makes ringing followed by off-hook save the volume
		 * only once, so the muted 0 is not saved as the value to restore.
		 */
		private boolean fg = true;
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		/**
		 * Starts as the volume when the listener is created, so an IDLE report before any call
		 * sets the volume back to that value.
		 */
		private int voi = am.getStreamVolume(AudioManager.STREAM_MUSIC);

		public MyPhoneCallListener() {
			am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}

		// 覆写onCallStateChanged方法
		public void onCallStateChanged(int state, String incomingNumber) { // 在此方法中，state就是来电电话的状态，incomingNumber就是来电的号码
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING: // 电话正在响铃
				if (fg) {
					voi = am.getStreamVolume(AudioManager.STREAM_MUSIC);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
					fg = false;
				}
				System.out.println("接听");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK: // 电话处于接通状态
				if (fg) {
					voi = am.getStreamVolume(AudioManager.STREAM_MUSIC);
					am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
					fg = false;
				}
				System.out.println("响铃:来电号码" + incomingNumber);
				break;
			case TelephonyManager.CALL_STATE_IDLE: // 电话处于挂断状态
				fg = true;
				// Restores the volume saved when the call began, whatever the user set during the
				// call.
				am.setStreamVolume(AudioManager.STREAM_MUSIC, voi, 0);
				System.out.println("挂断");
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	// 录音时,判断存储卡剩余空间线程

	class myThread extends Thread {
		private volatile Boolean stopFlag = false;
		private String path = null;

		public myThread() {
			if (PlayerTool.sdcardIsExists()) {
				path = PlayerTool.getSdcardPath().get(0);
			}
		}

		public void stopThread() {

			stopFlag = true;
		}

		public void run() {
			while (!stopFlag) {
				if (path != null) {
					long[] size = PlayerTool.readSdCardSurplus(path);
					// 大于100M 给100M
					long InsufficientSpace = (size[0] / 100) < 100 ? size[0] / 100
							: 100;
					// When size[1] falls below the limit, any active recording is stopped, the
					// loop ends and the UI is told storage is short.
					if (size[1] < InsufficientSpace) {
						if (isRecord) {
							stopRecording();
						}
						stopThread();
						// 发送SDCard空闲空间不足消息到主界面
						Intent intent = new Intent(BROADCAST_RECEIVER_NAME);
						intent.putExtra(Broadcast_Tag, InsufficientStorage);
						sendBroadcast(intent);
					}

				} else {
					// Without a card path there is nothing to watch, so the loop ends on its first
					// pass.
					stopThread();
				}
			}
		}
	}
}
