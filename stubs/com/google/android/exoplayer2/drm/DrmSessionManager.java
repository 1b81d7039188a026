// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.drm;

/**
 * No session methods here, unlike ExoPlayer's.
 */
public interface DrmSessionManager {
    /** Supports no DRM scheme, for clear content. */
    DrmSessionManager DUMMY = new DrmSessionManager() {
    };

    static DrmSessionManager getDummyDrmSessionManager() {
        return DUMMY;
    }
}
