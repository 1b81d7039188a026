// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends BaseMediaSource {
    private SsMediaSource(MediaItem mediaItem, Factory factory) {
        super(mediaItem, factory);
    }

    public static final class Factory extends BaseMediaSource.Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        @Override
        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            // ExoPlayer throws on null mediaItem.localConfiguration here; this method itself does
            // not check.
            return new SsMediaSource(mediaItem, this);
        }
    }
}
