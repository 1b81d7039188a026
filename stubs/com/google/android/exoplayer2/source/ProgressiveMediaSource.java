// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends BaseMediaSource {
    private ProgressiveMediaSource(MediaItem mediaItem, Factory factory) {
        super(mediaItem, factory);
    }

    public static final class Factory extends BaseMediaSource.Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            // Unlike ExoPlayer, this method itself skips the null check on
            // mediaItem.localConfiguration.
            return new ProgressiveMediaSource(mediaItem, this);
        }
    }
}
