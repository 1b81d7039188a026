// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here; ExoPlayer's holds the selections.
 */
public final class TrackSelectionArray {
}
