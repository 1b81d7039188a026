// Stand-in for ExoPlayer, which no registry here serves.
// Holds the meter and the HTTP factory that it would combine with file, asset and content sources.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DefaultBandwidthMeter listener;
    private final DataSource.Factory baseDataSourceFactory;

    /**
     * Context is dropped; ExoPlayer keeps it to open asset and content URIs.
     */
    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener, DataSource.Factory baseDataSourceFactory) {
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    public DefaultBandwidthMeter getListener() {
        return listener;
    }

    public DataSource.Factory getBaseDataSourceFactory() {
        return baseDataSourceFactory;
    }
}
