// Stand-in for the PhotoCropper library (org.hybridsquad.android.library): the settings of one photo and the file it goes to.
package org.hybridsquad.android.library;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Where the photo is written (a new file in the app's cache at each refreshUri) and whether it is cropped and compressed. */
public class CropParams {

    static File cacheDir;

    public Uri uri;
    public boolean enable;
    public boolean compress;

    public CropParams(Context context) {
        cacheDir = new File(context.getCacheDir(), "cropper");
        refreshUri();
    }

    public void refreshUri() {
        cacheDir.mkdirs();
        uri = Uri.fromFile(new File(cacheDir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
