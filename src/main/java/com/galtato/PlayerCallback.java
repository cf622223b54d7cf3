package com.galtato;

/**
 * What the application's player offers its screens: play, pause, stop and record one station.
 */
public interface PlayerCallback {
	void playerOnCompletionListener();

	void mute();

	void unmute();

	void play(PlayerType dateNode, int encFlag, int urlType);

	void pause();

	void stop();

	Boolean isPlay();

	Boolean isPause();

	String getPlayUrl();

	void recording(String title);

	void stopRecording();

	Boolean isRecord();

	/**
	 * The state bits: 1024 while playing, 0 once stopped.
	 */
	int getPlayerState();
}
