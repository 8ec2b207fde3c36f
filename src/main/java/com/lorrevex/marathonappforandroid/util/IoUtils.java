/*
 * Reads streams and app assets into Strings. Both stream readers copy chunks into a
 * ByteArrayOutputStream until read returns -1, then decode the bytes with the platform default
 * charset. readAssets opens a named asset, reads it through readBytesToString, and turns any
 * failure into a logged null.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import logging.Logger;

public class IoUtils {

    /**
     * Closes inputStream itself once the end is reached, whereas inputStream2String leaves closing
     * to the caller.
     */
    public static String readBytesToString(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int len = 0;
        while( (len = inputStream.read(buffer)) != -1){
            outputStream.write(buffer, 0, len);
        }
        inputStream.close();
        outputStream.close();
        return new String(outputStream.toByteArray());
    }

    /**
     * Reads in 4096-byte chunks; toString decodes with the default charset.
     */
    public static String inputStream2String(InputStream input)
            throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bs = new byte[4096];
        int l;
        while ((l = input.read(bs)) != -1) {
            buffer.write(bs, 0, l);
        }
        return buffer.toString();
    }

    /**
     * Returns null when the asset is missing or unreadable; the error is logged, not thrown.
     */
    public static String readAssets(Context context, String name) {
        String result = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            if (is != null)
                result = IoUtils.readBytesToString(is);
        } catch (IOException | NullPointerException e) {
            Logger.error("io utils", e);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                Logger.error("io utils", e);
            }
        }
        return result;
    }
}
