// Stand-in for ExoPlayer, which no registry here serves.
// Holds the license callback that it would send key requests through.
package com.google.android.exoplayer2.drm;

public class DefaultDrmSessionManager implements DrmSessionManager {
    private final HttpMediaDrmCallback mediaDrmCallback;

    private DefaultDrmSessionManager(HttpMediaDrmCallback mediaDrmCallback) {
        this.mediaDrmCallback = mediaDrmCallback;
    }

    /**
     * Exists only in this stub; ExoPlayer's manager has no getter for its callback.
     */
    public HttpMediaDrmCallback getMediaDrmCallback() {
        return mediaDrmCallback;
    }

    public static final class Builder {
        public DefaultDrmSessionManager build(HttpMediaDrmCallback mediaDrmCallback) {
            return new DefaultDrmSessionManager(mediaDrmCallback);
        }
    }
}
