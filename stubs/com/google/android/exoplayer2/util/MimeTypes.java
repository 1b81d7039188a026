// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.util;

/**
 * Only three of ExoPlayer's constants.
 */
public final class MimeTypes {
    public static final String APPLICATION_MPD = "application/dash+xml";
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String APPLICATION_SS = "application/vnd.ms-sstr+xml";
}
