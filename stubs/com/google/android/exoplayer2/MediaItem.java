// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /**
     * Flat here; ExoPlayer keeps uri under playbackProperties.
     */
    public final Uri uri;
    public final String mimeType;

    private MediaItem(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public static final class Builder {
        private Uri uri;
        private String mimeType;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, mimeType);
        }
    }
}
