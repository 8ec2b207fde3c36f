// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.upstream.DataSource): opens the data behind a URI.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
