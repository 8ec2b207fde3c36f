// Stand-in for the PhotoCropper library (org.hybridsquad.android.library): what a screen that takes a cropped photo answers to.
package org.hybridsquad.android.library;

import android.content.Intent;
import android.net.Uri;

/** The screen taking a photo: it starts the intents the helper asks for and gets the photo's file back. */
public interface CropHandler {

    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    void handleIntent(Intent intent, int requestCode);

    CropParams getCropParams();
}
