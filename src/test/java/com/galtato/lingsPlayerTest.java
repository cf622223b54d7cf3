/*
 * Robolectric tests drive the lingsPlayer application through play, pause, stop, station switches,
 * buffering, errors, recording and phone calls. Each test checks the player's numeric state and
 * the broadcasts it sends to the screens. setUp registers fake media for two URLs, and play()
 * fills in station data before starting it. Tests must call idle() before asserting the state that
 * follows preparation. told() drains the broadcasts after each step, so later assertions see only
 * new messages.
 */
package com.galtato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class lingsPlayerTest {
	static final String TOKYO = "http://localhost:8000/tokyo";
	static final String OSAKA = "http://localhost:8000/osaka";
	lingsPlayer player;

	@Before
	public void setUp() {
		// The test application is cast to lingsPlayer, so every test drives the one player
		// instance Robolectric creates.
		player = (lingsPlayer) RuntimeEnvironment.getApplication();
		// MediaInfo takes a duration of 600000 ms and a preparation delay of 0, so the shadow
		// player finishes preparing once the main looper is idled.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TOKYO), new MediaInfo(600000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OSAKA), new MediaInfo(600000, 0));
	}

	void play(String title, String url) {
		// The same URL is passed as the stream and, with ".html" added, as the page that getPro()
		// later returns.
		player.setDate(title, "st1.png", "128 kbps", url, url + ".html", "st1.png", "news");
		player.play(player.getDate(), lingsPlayer.Enc_Un, lingsPlayer.Type_none);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What lingsPlayer told the screens, in order, since the last call. */
	List<String> told() {
		List<String> said = new ArrayList<String>();
		for (Intent i : shadowOf(player).getBroadcastIntents()) {
			if (lingsPlayer.BROADCAST_RECEIVER_NAME.equals(i.getAction())) {
				said.add(i.getStringExtra(lingsPlayer.Broadcast_Tag));
			}
		}
		// Clearing makes the next call return only broadcasts sent after this one.
		shadowOf(player).clearBroadcastIntents();
		return said;
	}

	@Test
	public void playConnectsThenPlaysAndTellsTheScreens() {
		play("Tokyo", TOKYO);
		// The state is 16 before the looper runs and 1024 after preparation completes in idle().
		assertEquals(16, player.getPlayerState());
		assertEquals(List.of(lingsPlayer.RefreshUI, lingsPlayer.StartBuffer, lingsPlayer.PlayerConnecting), told());
		idle();
		assertEquals(1024, player.getPlayerState());
		assertTrue(player.isPlay());
		assertEquals(List.of(lingsPlayer.StopBuffer), told());
		assertEquals(TOKYO, player.getPlayUrl());
		assertEquals(128, (int) player.getType());
		assertEquals(TOKYO + ".html", player.getPro());
	}

	@Test
	public void pauseThenPlayResumesTheSameStream() {
		play("Tokyo", TOKYO);
		idle();
		player.pause();
		assertTrue(player.isPause());
		assertFalse(player.isPlay());
		// Drains the pause broadcasts so they cannot affect the rest of the test.
		told();
		// Playing the paused URL again reports state 1024 at once, without idle(), unlike a fresh
		// start.
		play("Tokyo", TOKYO);
		assertTrue(player.isPlay());
		assertEquals(1024, player.getPlayerState());
	}

	@Test
	public void stopTellsStopped() {
		play("Tokyo", TOKYO);
		idle();
		told();
		player.stop();
		assertEquals(0, player.getPlayerState());
		assertEquals(List.of(lingsPlayer.Stopped), told());
	}

	@Test
	public void anotherStationWhilePlayingSwitchesWithoutTellingStopped() {
		play("Tokyo", TOKYO);
		idle();
		told();
		// A second play call is made while the first station is still playing.
		play("Osaka", OSAKA);
		idle();
		assertEquals(OSAKA, player.getPlayUrl());
		assertEquals(1024, player.getPlayerState());
		assertFalse(told().contains(lingsPlayer.Stopped));
	}

	@Test
	public void unknownStreamEndsStopped() {
		// No MediaInfo is registered for this URL in setUp, unlike TOKYO and OSAKA.
		play("Nowhere", "http://localhost:8000/nowhere");
		idle();
		assertEquals(0, player.getPlayerState());
		assertTrue(told().contains(lingsPlayer.Stopped));
	}

	@Test
	public void bufferingTellsItsProgressAndAPlayerErrorEndsStopped() {
		final Object[] made = new Object[2];
		// Captures the MediaPlayer that lingsPlayer creates and its shadow, so listener callbacks
		// can be fired by hand.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> {
			made[0] = mp;
			made[1] = shadow;
		});
		play("Tokyo", TOKYO);
		idle();
		told();
		MediaPlayer mp = (MediaPlayer) made[0];
		ShadowMediaPlayer shadow = (ShadowMediaPlayer) made[1];
		shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		assertTrue(player.isBuffing());
		// Reads the buffering listener that lingsPlayer set on the player and calls it directly
		// with 40 percent.
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(mp, "mOnBufferingUpdateListener")
				.onBufferingUpdate(mp, 40);
		// While buffering at 40 percent, the expected state is the sum 1024 + 128 + 40 = 1192.
		assertEquals(1024 + 128 + 40, player.getPlayerState());
		// Index 3 is the second BufferInt in the list asserted below, and it carries the 40 under
		// "pro".
		assertEquals(40, shadowOf(player).getBroadcastIntents().get(3).getIntExtra("pro", 0));
		assertEquals(List.of(lingsPlayer.StartBuffer, lingsPlayer.BufferInt, lingsPlayer.StartBuffer,
				lingsPlayer.BufferInt), told());
		shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertFalse(player.isBuffing());
		assertEquals(List.of(lingsPlayer.StopBuffer), told());
		shadow.invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
		assertEquals(0, player.getPlayerState());
		assertEquals(List.of(lingsPlayer.Stopped), told());
	}

	@Test
	public void recordingSavesTheStreamNowPlaying() throws Exception {
		final byte[] stream = new byte[20000];
		for (int i = 0; i < stream.length; i++) {
			stream[i] = (byte) i;
		}
		// Port 0 lets the system pick a free loopback port, which is read back into the URL below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/live", exchange -> {
			exchange.sendResponseHeaders(200, stream.length);
			OutputStream out = exchange.getResponseBody();
			out.write(stream);
			out.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/live";
			// The shadow player needs MediaInfo for this URL, while the recording reads the real
			// bytes the local server sends.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(600000, 0));
			play("Live", url);
			idle();
			player.recording("Live");
			assertTrue(player.isRecord());
			assertEquals(1024 + 256, player.getPlayerState());
			File root = new File(PlayerTool.getSdcardPath().get(0));
			File saved = null;
			// Polls up to 100 times at 50 ms, about 5 seconds, until a file named after the "Live"
			// title holds all 20000 bytes.
			for (int wait = 0; wait < 100 && (saved == null || saved.length() < stream.length); wait++) {
				Thread.sleep(50);
				File[] files = root.listFiles((dir, name) -> name.startsWith("Live_") && name.endsWith(".wavt"));
				saved = files.length > 0 ? files[0] : null;
			}
			player.stopRecording();
			assertFalse(player.isRecord());
			assertArrayEquals(stream, Files.readAllBytes(saved.toPath()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aCallMutesTheMusicUntilHangUp() {
		AudioManager am = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 7, so the final assertion can show that it is restored after the
		// call.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		TelephonyManager tm = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(7, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
