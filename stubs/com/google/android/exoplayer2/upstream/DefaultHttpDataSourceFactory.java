// Stand-in for ExoPlayer, which no registry here serves.
// Holds the user agent and the bandwidth meter that its requests would carry and report to.
package com.google.android.exoplayer2.upstream;

/**
 * Creates no sources here; ExoPlayer's opens HTTP connections sending this user agent.
 */
public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final DefaultBandwidthMeter listener;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public DefaultBandwidthMeter getListener() {
        return listener;
    }
}
