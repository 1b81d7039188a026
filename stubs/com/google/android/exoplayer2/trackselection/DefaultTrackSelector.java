// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    /**
     * Context is ignored here, unlike ExoPlayer.
     */
    public DefaultTrackSelector(Context context) {
    }
}
