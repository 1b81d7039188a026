/*
 * Turns player events into one Logger.d line each, prefixed "EventLogger", with the raw int
 * reasons and states printed unmapped. Player errors go to Logger.exception instead. One instance
 * serves as event, analytics and metadata listener, and only the callbacks overridden here log
 * anything. The tests show that setLog(false) on any WecandeoSdk silences these debug lines, while
 * exception lines still appear.
 */
package com.cyrelix.wecandeosdkplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Logs the player's events through Logger, so they follow setLog like every other log line.
 */
public class EventLogger implements Player.EventListener, AnalyticsListener, MetadataOutput {

    /**
     * Held only so onTracksChanged can print it; the changed track groups and selections
     * themselves are never logged.
     */
    private final DefaultTrackSelector trackSelector;

    public EventLogger(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Logger.d("EventLogger timelineChanged reason : " + reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Logger.d("EventLogger tracksChanged selector : " + trackSelector);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Logger.d("EventLogger loading : " + isLoading);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Logger.d("EventLogger playWhenReady : " + playWhenReady + " reason : " + reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Logger.d("EventLogger state : " + state);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Logger.d("EventLogger repeatMode : " + repeatMode);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Logged through exception, not d, so errors still show after setLog(false) has silenced
        // the debug lines.
        Logger.exception("EventLogger playerError", error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.d("EventLogger positionDiscontinuity reason : " + reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger.d("EventLogger playbackParameters : " + playbackParameters);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Logger.d("EventLogger metadata : " + metadata);
    }
}
