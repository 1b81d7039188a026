// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.source;

/**
 * Empty here; ExoPlayer's holds track groups.
 */
public final class TrackGroupArray {
}
