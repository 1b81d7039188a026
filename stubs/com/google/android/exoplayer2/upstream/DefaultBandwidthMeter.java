// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter {
    public static final class Builder {
        /**
         * Ignores the context, unlike ExoPlayer.
         */
        public Builder(Context context) {
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
