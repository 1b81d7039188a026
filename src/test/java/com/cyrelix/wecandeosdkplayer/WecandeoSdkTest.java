/*
 * Drives WecandeoSdk under Robolectric and then reads back what it set on the player, the view and
 * the log. Most tests go through startClear, which calls the SDK in a host's order. The shared
 * recorder collects reported error codes in call order. setUp turns logging on, so the log
 * assertions have lines to find. The tests cover source choice by URL ending, the DRM license URL
 * and its HMAC token, error codes, controls, volume and seek steps, release and resume across the
 * lifecycle, host listeners, the debug view, logging, view options, fullscreen and the data source
 * factories.
 */
package com.cyrelix.wecandeosdkplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class WecandeoSdkTest {

    /**
     * The .m3u8 ending makes the SDK choose an HLS source, which the first test checks.
     */
    private static final String HLS_URL = "https://example.com/live/stream.m3u8";

    private Application context;
    private PlayerView view;
    private WecandeoSdk sdk;
    /**
     * Filled by recorder in call order; JUnit makes a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<Integer> errors = new ArrayList<>();
    private final SdkInterface.onSdkListener recorder = (player, errorCode) -> errors.add(errorCode);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new PlayerView(context);
        sdk = new WecandeoSdk(context);
        sdk.setSdkListener(recorder);
        // The log switch is shared by all instances, as the setLog test shows, so it is turned
        // back on before every test.
        sdk.setLog(true);
    }

    /**
     * Calls the SDK in a host's order (view, clear video, onStart, onResume) and returns the
     * player that onStart built.
     */
    private SimpleExoPlayer startClear(String url) {
        sdk.setPlayerView(view);
        sdk.setWecandeoVideo(url, false, null, null, null, null);
        sdk.onStart();
        sdk.onResume();
        return sdk.getPlayer();
    }

    @Test
    public void clearVideoBuildsOnePreparedPausedPlayerWithTypedSource() {
        SimpleExoPlayer player = startClear(HLS_URL);

        assertSame(player, view.getPlayer());
        assertTrue(player.getMediaSource() instanceof HlsMediaSource);
        assertEquals(Uri.parse(HLS_URL), player.getMediaSource().getMediaItem().uri);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // onResume did not start playback; in these tests only play or retry does.
        assertFalse(player.getPlayWhenReady());
        // The controller stays off unless setUseController(true) is called first, as
        // viewOptionsReachTheView shows.
        assertFalse(view.getUseController());
    }

    @Test
    public void sourceTypeFollowsTheUrlEnding() {
        String[] urls = {"https://h/a.mpd", "https://h/a.ism/Manifest", "https://h/a.mp4"};
        Class<?>[] types = {DashMediaSource.class, SsMediaSource.class, ProgressiveMediaSource.class};
        for (int i = 0; i < urls.length; i++) {
            // Each URL gets a new SDK, which lacks the recorder that setUp attached.
            sdk = new WecandeoSdk(context);
            // The URL is the failure message. .mpd gives DASH, .ism/Manifest gives
            // SmoothStreaming, and any other ending, such as .mp4, gives a progressive source.
            assertSame(urls[i], types[i], startClear(urls[i]).getMediaSource().getClass());
        }
    }

    /** Decodes a token and checks "prefix gid.14digits:mac" with the mac of "gid.14digits". */
    private static void assertToken(String token, String prefix, String gid, String secret) throws Exception {
        String text = new String(Base64.decode(token, Base64.NO_WRAP), "UTF-8");
        // Group 1 is the 14-digit time, read below as yyyyMMddHHmmss, and group 2 is the Base64
        // MAC. Pattern.quote keeps the prefix (trailing space included) and the gid literal.
        Matcher m = Pattern.compile(Pattern.quote(prefix + gid) + "\\.(\\d{14}):(.+)").matcher(text);
        assertTrue(text, m.matches());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
        // The MAC covers only the gid, a dot and the time, not the prefix, so tokens with either
        // prefix carry the same MAC for the same second.
        byte[] expected = mac.doFinal((gid + "." + m.group(1)).getBytes());
        assertArrayEquals(expected, Base64.decode(m.group(2), Base64.NO_WRAP));
        // The time is Seoul's, whatever the device's zone.
        SimpleDateFormat seoul = new SimpleDateFormat("yyyyMMddHHmmss");
        seoul.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        // Five seconds allows for the time between the SDK making the token and this check.
        assertTrue(text, Math.abs(seoul.parse(m.group(1)).getTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void drmVideoIsDashWithALicenseUrlCarryingTheToken() throws Exception {
        // With UTC as the default zone, a token stamped in the device zone instead of Seoul's
        // would be nine hours off and fail the check in assertToken.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        sdk.setPlayerView(view);
        // Key "k", DRM on, gid "G", the two number strings "12" and "345", then the HMAC secret;
        // onResume is not needed to inspect the source.
        sdk.setWecandeoVideo("k", true, "G", "12", "345", "secret");
        sdk.onStart();

        BaseMediaSource source = (BaseMediaSource) sdk.getPlayer().getMediaSource();
        assertTrue(source instanceof DashMediaSource);
        // With DRM on, the key becomes a path under the API's default video URL, and the source is
        // DASH even though "k" has no .mpd ending.
        assertEquals(Uri.parse("http://api.wecandeo.com/video/default/k"), source.getMediaItem().uri);
        String url = ((DefaultDrmSessionManager) source.getDrmSessionManager()).getMediaDrmCallback().getDefaultLicenseUrl();
        // The two number strings come out as 0012345 after the gid, and the token follows as a
        // query parameter.
        String prefix = "https://drm.wecandeo.com/api/license/request/G/0012345?Authorization=";
        assertTrue(url, url.startsWith(prefix));
        // The SDK's token carries the "CYRELIX " prefix, the same as the two-argument encode
        // below.
        assertToken(url.substring(prefix.length()), "CYRELIX ", "G", "secret");
    }

    @Test
    public void hmacEncodesBothFormsAndNeedsASecretKey() throws Exception {
        HMAC hmac = new HMAC();
        // Two arguments give the "CYRELIX " prefix; the third argument replaces it and must bring
        // its own trailing space.
        assertToken(hmac.encode("g1", "key"), "CYRELIX ", "g1", "key");
        assertToken(hmac.encode("g1", "key", "GREEN "), "GREEN ", "g1", "key");
        // A null secret fails with NullPointerException rather than an error code.
        assertThrows(NullPointerException.class, () -> hmac.encode("g1", null));
    }

    @Test
    public void errorsReachTheListenerWithTheirCodes() {
        // With no context at all, onStart reports 0.
        WecandeoSdk noContext = new WecandeoSdk();
        noContext.setSdkListener(recorder);
        noContext.onStart();
        assertEquals(List.of(0), errors);

        // This SDK has a context and a video but no view, so onStart reports 3.
        sdk.setWecandeoVideo(HLS_URL, false, null, null, null, null);
        sdk.onStart();
        assertEquals(List.of(0, 3), errors);

        // A null key is reported after the player is built and attached.
        startClear(null);
        assertEquals(List.of(0, 3, 2), errors);
        assertSame(sdk.getPlayer(), view.getPlayer());

        // Without a video, building throws: error 1, and the call stops there.
        WecandeoSdk noVideo = new WecandeoSdk(context);
        noVideo.setSdkListener(recorder);
        noVideo.setPlayerView(new PlayerView(context));
        noVideo.onStart();
        assertEquals(List.of(0, 3, 2, 1), errors);
        assertNull(noVideo.getPlayer());
    }

    @Test
    public void controlsPlayPauseStopRetryAndComplete() {
        SimpleExoPlayer player = startClear(HLS_URL);
        // play and pause only flip playWhenReady on the same player.
        sdk.play();
        assertTrue(player.getPlayWhenReady());
        sdk.pause();
        assertFalse(player.getPlayWhenReady());

        player.seekTo(30000);
        sdk.play();
        // complete keeps the same player but rewinds it to 0 and pauses it, even right after play.
        sdk.complete();
        assertSame(player, sdk.getPlayer());
        assertEquals(0, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());

        sdk.getPlayer().seekTo(30000);
        // stop builds a new player, prepared to READY, at 0 and paused, instead of keeping the old
        // one.
        sdk.stop();
        assertNotSame(player, sdk.getPlayer());
        assertEquals(0, sdk.getPlayer().getCurrentPosition());
        assertFalse(sdk.getPlayer().getPlayWhenReady());
        assertEquals(Player.STATE_READY, sdk.getPlayer().getPlaybackState());

        player = sdk.getPlayer();
        player.seekTo(30000);
        // retry also builds a new player at 0, but this one starts playing.
        sdk.retry();
        assertNotSame(player, sdk.getPlayer());
        assertEquals(0, sdk.getPlayer().getCurrentPosition());
        assertTrue(sdk.getPlayer().getPlayWhenReady());
    }

    @Test
    public void volumeStepsMuteAndUnmute() {
        SimpleExoPlayer player = startClear(HLS_URL);
        sdk.setMute(true);
        assertTrue(sdk.isMute());
        sdk.setMute(false);
        // After unmute the volume reads 1, the level it had before muting.
        assertEquals(1f, player.getVolume(), 0f);
        sdk.volumeMinus();
        // Each step is 0.2: 1 becomes 0.8, and 0.5 below becomes 0.3.
        assertEquals(0.8f, player.getVolume(), 1e-6f);

        player.setVolume(0.5f);
        sdk.volumeMinus();
        assertEquals(0.3f, player.getVolume(), 1e-6f);
        player.setVolume(0.1f);
        // 0.1 minus 0.2 would go below zero, and the SDK then reports mute; the next plus step
        // gives 0.2, so it counts up from 0.
        sdk.volumeMinus();
        assertTrue(sdk.isMute());
        sdk.volumePlus();
        assertEquals(0.2f, player.getVolume(), 1e-6f);
    }

    @Test
    public void seekingMovesFiveSecondsWithinTheVideo() {
        SimpleExoPlayer player = startClear(HLS_URL);
        // The test sets a 60 s duration, which fastForward clamps against.
        player.setDuration(60000);
        player.seekTo(10000);
        // Steps are 5000 ms and stay inside the video: 10000 gives 5000, 3000 gives 0, and 58000
        // gives 60000, not 63000.
        sdk.rewind();
        assertEquals(5000, player.getCurrentPosition());
        player.seekTo(3000);
        sdk.rewind();
        assertEquals(0, player.getCurrentPosition());
        sdk.fastForward();
        assertEquals(5000, player.getCurrentPosition());
        player.seekTo(58000);
        sdk.fastForward();
        assertEquals(60000, player.getCurrentPosition());
    }

    @Test
    public void stopReleasesAndStartResumesWhereItWas() {
        SimpleExoPlayer player = startClear(HLS_URL);
        player.seekTo(42000);
        sdk.play();
        // onPause keeps the player; only onStop releases it and makes getPlayer return null.
        sdk.onPause();
        assertSame(player, sdk.getPlayer());
        sdk.onStop();
        assertNull(sdk.getPlayer());

        // onStart builds a new player and attaches it to the view. The player resumes at the saved
        // 42000 ms and is still playing, because play was on when the activity stopped.
        sdk.onStart();
        sdk.onResume();
        assertNotSame(player, sdk.getPlayer());
        assertSame(sdk.getPlayer(), view.getPlayer());
        assertEquals(42000, sdk.getPlayer().getCurrentPosition());
        assertTrue(sdk.getPlayer().getPlayWhenReady());
    }

    @Test
    public void hostListenerHearsThePlayer() {
        List<String> heard = new ArrayList<>();
        // Added before any player exists, yet it hears the player that startClear builds, so the
        // SDK keeps host listeners and adds them to the player it builds.
        sdk.addPlayerListener(new Player.EventListener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                heard.add("playWhenReady " + playWhenReady);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                heard.add("state " + state);
            }
        });
        startClear(HLS_URL);
        sdk.play();
        // READY from prepare comes first; startClear causes no playWhenReady event, because the
        // player starts with it false.
        assertEquals(List.of("state " + Player.STATE_READY, "playWhenReady true"), heard);
    }

    @Test
    public void debugViewShowsThePlayerState() {
        TextView debug = new TextView(context);
        sdk.setDebugTextView(debug);
        startClear(HLS_URL);
        // The text starts with "playWhenReady:<bool> playbackState:<int>" and follows play, so the
        // SDK updates it on player events.
        assertTrue(debug.getText().toString(), debug.getText().toString().startsWith("playWhenReady:false playbackState:" + Player.STATE_READY));
        sdk.play();
        assertTrue(debug.getText().toString().startsWith("playWhenReady:true"));
    }

    @Test
    public void setLogSilencesEveryInstanceButExceptionsAndEventLoggerLogs() {
        startClear(HLS_URL);
        sdk.play();
        assertTrue(logged("EventLogger playWhenReady : true"));

        // Turning logging off through a new instance silences sdk too, and isLog reads that shared
        // switch.
        new WecandeoSdk(context).setLog(false);
        assertFalse(sdk.isLog());
        ShadowLog.clear();
        sdk.pause();
        // Exception lines bypass the switch.
        Logger.exception("boom", new RuntimeException());
        assertFalse(logged("EventLogger playWhenReady : false"));
        assertTrue(logged("boom"));
    }

    private static boolean logged(String message) {
        // Every SDK log line, EventLogger's included, uses this tag; startsWith lets a line carry
        // more after the message.
        return ShadowLog.getLogsForTag("WECANDEO-EXOPLAYER").stream().anyMatch(item -> item.msg.startsWith(message));
    }

    @Test
    public void viewOptionsReachTheView() {
        // Set before the player exists and still applied to the view; setResizeMode called after
        // start also reaches the view.
        sdk.setUseController(true);
        startClear(HLS_URL);
        sdk.setResizeMode(3);
        assertTrue(view.getUseController());
        assertEquals(3, view.getResizeMode());
    }

    @Test
    public void fullscreenTurnsTheActivityToLandscapeWithoutStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // fullscreen needs an Activity as context: it requests landscape and sets the
        // FLAG_FULLSCREEN window flag.
        new WecandeoSdk(activity).fullscreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void dataSourceFactoriesCarryTheMeterAndUserAgent() {
        startClear(HLS_URL);
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter.Builder(context).build();
        // The meter is passed on as the transfer listener, and the user agent begins with
        // "exoplayertest/".
        DefaultHttpDataSourceFactory http = (DefaultHttpDataSourceFactory) sdk.buildHttpDataSourceFactory(meter);
        assertSame(meter, http.getListener());
        assertTrue(http.getUserAgent(), http.getUserAgent().startsWith("exoplayertest/"));

        DefaultDataSourceFactory factory = (DefaultDataSourceFactory) sdk.buildDataSourceFactory(meter);
        assertSame(meter, factory.getListener());
        // DefaultDataSourceFactory wraps an HTTP factory that has the same user agent and the same
        // meter.
        assertEquals(http.getUserAgent(), ((DefaultHttpDataSourceFactory) factory.getBaseDataSourceFactory()).getUserAgent());
    }
}
