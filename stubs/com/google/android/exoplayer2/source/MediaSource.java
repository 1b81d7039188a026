// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

/**
 * Only getMediaItem here; ExoPlayer's declares many more.
 */
public interface MediaSource {
    MediaItem getMediaItem();
}
