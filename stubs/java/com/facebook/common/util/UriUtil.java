// Stand-in for Fresco's UriUtil (not served): the one URI helper the older screens call.
package com.facebook.common.util;

import android.net.Uri;

public final class UriUtil {

    private UriUtil() {
    }

    /** The parsed URI, or null for null text. */
    public static Uri parseUriOrNull(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }
}
