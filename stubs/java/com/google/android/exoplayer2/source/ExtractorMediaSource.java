// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.source.ExtractorMediaSource): a media file by URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;

    /**
     * Keeps only uri, so eventListener never gets onLoadError here.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public interface EventListener {
        void onLoadError(java.io.IOException error);
    }
}
