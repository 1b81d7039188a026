// Stand-in for ExoPlayer, which no registry here serves.
// From start() to stop() it writes the player's state into the TextView, again on each event.
package com.google.android.exoplayer2.ui;

import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class DebugTextViewHelper implements Player.EventListener {
    private final SimpleExoPlayer player;
    private final TextView textView;

    public DebugTextViewHelper(SimpleExoPlayer player, TextView textView) {
        this.player = player;
        this.textView = textView;
    }

    /**
     * No started guard or timer here: ExoPlayer ignores a repeated start and also refreshes the
     * text every second.
     */
    public void start() {
        player.addListener(this);
        updateTextView();
    }

    public void stop() {
        player.removeListener(this);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        updateTextView();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        updateTextView();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateTextView();
    }

    private void updateTextView() {
        textView.setText("playWhenReady:" + player.getPlayWhenReady() + " playbackState:" + player.getPlaybackState()
                + " window:" + player.getCurrentWindowIndex() + " position:" + player.getCurrentPosition());
    }
}
