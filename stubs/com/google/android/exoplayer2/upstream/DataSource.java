// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.upstream;

/**
 * Declares no methods here.
 */
public interface DataSource {
    interface Factory {
    }
}
