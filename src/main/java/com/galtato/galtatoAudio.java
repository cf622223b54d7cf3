/*
 * Wraps one MediaPlayer per play call and registers itself as each of that player's listeners,
 * sending every state change through setState, which reports it to the callback. play releases any
 * old player, reports CONNECTING and prepares asynchronously. onPrepared then starts playback,
 * onInfo and onBufferingUpdate add and clear the buffering bits, and errors or completion fall
 * into stop. A recording runs on its own thread that reads the URL directly, and setState derives
 * the recording bit from that thread being present.
 */
package com.galtato;

import android.media.MediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays one stream URL through MediaPlayer and reports each change of state to its callback, in
 * bits: 0 stopped, 16 connecting, 1024 playing, +128 buffering (the low seven bits hold the
 * progress in %), +512 paused, +256 recording.
 */
public class galtatoAudio implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnBufferingUpdateListener {
	static final int STOPPED = 0;
	static final int CONNECTING = 16;
	static final int BUFFERING = 128;
	static final int RECORDING = 256;
	static final int PAUSED = 512;
	static final int PLAYING = 1024;

	private PlayerStateChangeCallback callback;
	private MediaPlayer player;
	private String url = "";
	private int state = STOPPED;
	private Thread recorder;

	public galtatoAudio(PlayerStateChangeCallback callback) {
		this.callback = callback;
	}

	public void play(String url, int encFlag, int urlType) {
		// Any earlier player is released first, so the callback next hears CONNECTING, not
		// STOPPED.
		release();
		this.url = url;
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnErrorListener(this);
		player.setOnCompletionListener(this);
		player.setOnInfoListener(this);
		player.setOnBufferingUpdateListener(this);
		// CONNECTING goes out before setDataSource, so a URL that throws yields CONNECTING and
		// then STOPPED.
		setState(CONNECTING);
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			release();
			setState(STOPPED);
		}
	}

	/** Pauses, or resumes when paused. */
	public void pause() {
		// PAUSED is tested first because a paused state still carries PLAYING (1024|512 = 1536);
		// while connecting or stopped, neither branch runs and the call does nothing.
		if ((state & PAUSED) != 0) {
			player.start();
			setState(PLAYING);
		} else if ((state & PLAYING) != 0) {
			player.pause();
			setState(PLAYING | PAUSED);
		}
	}

	public void stop() {
		endRecording();
		release();
		setState(STOPPED);
	}

	public int getPlayerState() {
		return state;
	}

	public String getCallBackPlayerUrl() {
		return url;
	}

	/** Saves the bytes of the stream now playing into the file at path, until stopRecording. */
	public void recording(final String path) {
		endRecording();
		// The URL is captured now, so a later play of another station does not change what this
		// copy reads.
		final String from = url;
		recorder = new Thread() {
			public void run() {
				try {
					InputStream in = new URL(from).openStream();
					OutputStream out = new FileOutputStream(path);
					byte[] buffer = new byte[4096];
					int n;
					while (!isInterrupted() && (n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		recorder.start();
		// Re-reports the current state so that only the recording bit changes: 1024 becomes 1280.
		setState(state);
	}

	public void stopRecording() {
		endRecording();
		setState(state);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		setState(PLAYING);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		stop();
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			setState(PLAYING | BUFFERING);
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			setState(PLAYING);
		}
		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// A percent below 128 fits the low seven bits without touching BUFFERING: 40% while
		// buffering gives 1024|128|40 = 1192.
		if ((state & BUFFERING) != 0 && percent < BUFFERING) {
			setState(PLAYING | BUFFERING | percent);
		}
	}

	private void endRecording() {
		if (recorder != null) {
			recorder.interrupt();
			recorder = null;
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/** The recording bit follows the recorder, whatever the player does. */
	private void setState(int newState) {
		// stop clears recorder before it reports STOPPED, so that report is exactly 0.
		state = (newState & ~RECORDING) | (recorder != null ? RECORDING : 0);
		callback.stateChangeCallback(state);
	}
}
