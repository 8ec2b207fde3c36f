package com.lorrevex.marathonappforandroid.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream whole as text.
 */
public final class StreamUtil {

    private StreamUtil() {
    }

    /** The stream's text; the stream is closed. */
    public static String readString(InputStream input) throws IOException {
        return IoUtils.readBytesToString(input);
    }
}
