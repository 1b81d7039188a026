// Stand-in for ExoPlayer, which no registry here serves.
// Holds the item, the data source factory and the DRM session manager that a factory was given.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource;

public abstract class BaseMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final DrmSessionManager drmSessionManager;

    protected BaseMediaSource(MediaItem mediaItem, Factory factory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = factory.dataSourceFactory;
        this.drmSessionManager = factory.drmSessionManager;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * Exists only in this stub; ExoPlayer's sources don't expose it.
     */
    public DrmSessionManager getDrmSessionManager() {
        return drmSessionManager;
    }

    /**
     * Only in this stub; ExoPlayer's factories implement MediaSourceFactory.
     */
    public abstract static class Factory {
        private final DataSource.Factory dataSourceFactory;
        private DrmSessionManager drmSessionManager;

        protected Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setDrmSessionManager(DrmSessionManager drmSessionManager) {
            this.drmSessionManager = drmSessionManager;
            return this;
        }

        public abstract MediaSource createMediaSource(MediaItem mediaItem);
    }
}
