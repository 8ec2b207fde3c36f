// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory): data sources that open
// /android_asset/ paths from the app's assets and other paths as files.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private static final String ASSET_PREFIX = "/android_asset/";

    private final Context context;

    /**
     * userAgent and bandwidthMeter are ignored, and unlike ExoPlayer no HTTP source is built.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.context = context.getApplicationContext();
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private InputStream in;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                String path = dataSpec.uri.getPath();
                if (path == null) {
                    throw new FileNotFoundException(String.valueOf(dataSpec.uri));
                }
                if (path.startsWith(ASSET_PREFIX)) {
                    in = context.getAssets().open(path.substring(ASSET_PREFIX.length()));
                    return in.available();
                }
                // Plain files are only checked and measured here, never opened or read.
                File file = new File(path);
                if (!file.isFile()) {
                    throw new FileNotFoundException(path);
                }
                return file.length();
            }

            @Override
            public void close() throws IOException {
                if (in != null) {
                    in.close();
                    in = null;
                }
            }
        };
    }
}
