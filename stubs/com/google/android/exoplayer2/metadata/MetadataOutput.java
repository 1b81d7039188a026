// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
