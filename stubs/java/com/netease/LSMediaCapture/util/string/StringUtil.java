// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.util.string.StringUtil): gzip of a stats report.
package com.netease.LSMediaCapture.util.string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class StringUtil {

    /** The gzip bytes of the text, or null when it cannot be compressed. */
    public static byte[] compressForGzip(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
