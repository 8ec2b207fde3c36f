package com.lorrevex.marathonappforandroid.start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * MediaStore.Images.Media.getBitmap as Android does it: the picture decoded from the content
 * resolver's stream of the uri (Robolectric's own answer is a blank picture whatever the uri holds).
 * Named in src/test/resources/robolectric.properties, so every test class keeps one sandbox.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
