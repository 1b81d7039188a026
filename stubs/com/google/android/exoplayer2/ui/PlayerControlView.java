// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2.ui;

/**
 * Only the listener interface here.
 */
public class PlayerControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
