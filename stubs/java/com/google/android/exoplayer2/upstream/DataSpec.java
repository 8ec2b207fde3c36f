// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.upstream.DataSpec): the URI to open.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
