// Stand-in for ExoPlayer, which no registry here serves. It fetches and decodes nothing.
// It keeps what the SDK sets and reads, and tells its listeners when playWhenReady, the playback
// state or the position (by a seek) changes.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long durationMs = C.TIME_UNSET;
    private float volume = 1;

    public static final class Builder {
        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
        }

        /**
         * The selector is dropped in this stub; ExoPlayer's player uses it to pick tracks.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    // Nothing is decoded, so no analytics or metadata event ever comes.
    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    public void addMetadataOutput(MetadataOutput output) {
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Goes straight to READY in this stub; ExoPlayer's passes through buffering and reaches READY
     * only once media has loaded.
     */
    public void prepare() {
        setPlaybackState(STATE_READY);
    }

    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyListeners(listener -> listener.onPlaybackStateChanged(state));
        }
    }

    // A copy, so a listener may remove itself while it is told.
    private void notifyListeners(Consumer<EventListener> event) {
        new ArrayList<>(listeners).forEach(event);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyListeners(listener -> listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        notifyListeners(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    public void seekToDefaultPosition() {
        seekTo(windowIndex, 0);
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public long getContentPosition() {
        return positionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    /** Set by tests: the stand-in loads no media, so the duration stays unknown otherwise. */
    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * A new empty Timeline on every call here; ExoPlayer's returns the timeline of the loaded
     * media.
     */
    public Timeline getCurrentTimeline() {
        return new Timeline();
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0, Math.min(1, volume));
    }

    public float getVolume() {
        return volume;
    }
}
