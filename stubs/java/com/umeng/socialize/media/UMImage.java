// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): an image to share, from a bitmap, url or file, read as bytes on demand.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class UMImage {
    private Bitmap bitmap;
    private String url;
    private File file;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    /** The image's bytes, or null when they cannot be read. */
    public byte[] asBinImage() {
        try {
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                return out.toByteArray();
            }
            if (file != null) {
                return Files.readAllBytes(file.toPath());
            }
            if (url != null) {
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    return out.toByteArray();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
