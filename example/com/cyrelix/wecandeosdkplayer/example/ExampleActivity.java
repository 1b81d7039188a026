/*
 * Hosts one full-screen PlayerView and plays one clear video through WecandeoSdk. onCreate builds
 * the view and then hands the SDK its error listener, the view and the video. Each later lifecycle
 * callback is forwarded to the SDK, so it builds its player on start and drops it on stop, as
 * ExampleActivityTest checks.
 */
package com.cyrelix.wecandeosdkplayer.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.cyrelix.wecandeosdkplayer.WecandeoSdk;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The host app's part, and no more: one PlayerView, one WecandeoSdk and the lifecycle forwarded.
 */
public class ExampleActivity extends Activity {

    public static final String VIDEO_URL = "https://example.com/video/sample.mp4";

    /**
     * Package-private so ExampleActivityTest can reach the SDK and the view directly.
     */
    WecandeoSdk sdk;
    PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerView(this);
        setContentView(playerView);
        sdk = new WecandeoSdk(this);
        // Errors are only logged by their numeric code, and the activity keeps running either way.
        sdk.setSdkListener((player, errorCode) -> Log.e("Example", "sdk error " + errorCode));
        sdk.setPlayerView(playerView);
        // false marks the video as clear, which is why the four DRM arguments can stay null.
        sdk.setWecandeoVideo(VIDEO_URL, false, null, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        sdk.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        sdk.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sdk.onDestroy();
        super.onDestroy();
    }
}
