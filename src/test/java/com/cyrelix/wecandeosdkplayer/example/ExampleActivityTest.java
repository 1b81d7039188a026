/*
 * Runs ExampleActivity through create, start and resume, and checks that its PlayerView fills the
 * content frame and shows a prepared player for VIDEO_URL. It then pauses and stops the activity,
 * and checks that the SDK dropped that player, which is left idle.
 */
package com.cyrelix.wecandeosdkplayer.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: runs the example host Activity through its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void exampleBuildsThePlayerOnStartAndReleasesItOnStop() {
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).create().start().resume();
        ExampleActivity activity = controller.get();
        // Kept in a local, since after onStop getPlayer returns null while this reference still
        // shows the released player's state.
        SimpleExoPlayer player = activity.sdk.getPlayer();

        // android.R.id.content is the frame that setContentView fills.
        assertSame(activity.playerView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(player, activity.playerView.getPlayer());
        assertEquals(Uri.parse(ExampleActivity.VIDEO_URL), player.getMediaSource().getMediaItem().uri);
        assertEquals(Player.STATE_READY, player.getPlaybackState());

        controller.pause().stop();
        assertNull(activity.sdk.getPlayer());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
