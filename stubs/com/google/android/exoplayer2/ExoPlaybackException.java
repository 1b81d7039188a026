// Stand-in for ExoPlayer, which no registry here serves.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_RENDERER = 1;

    public final int type;

    public ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /**
     * Unchecked here; ExoPlayer's first requires type TYPE_RENDERER.
     */
    public Exception getRendererException() {
        return (Exception) getCause();
    }
}
