package com.cyrelix.wecandeosdkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WecandeoSdkTest {

    private static final String HLS_URL = "https://example.com/live/stream.m3u8";

    private Application context;
    private PlayerView view;
    private WecandeoSdk sdk;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new PlayerView(context);
        sdk = new WecandeoSdk(context);
    }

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
        assertFalse(player.getPlayWhenReady());
        assertFalse(view.getUseController());
    }
}
