// Stand-in for the PhotoCropper library (org.hybridsquad.android.library): the camera, gallery and crop intents and their results.
package org.hybridsquad.android.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Builds the camera (code 128) and gallery (127) intents; their results, cropped through the
 * system's crop action (129) when the params ask for it, end in the handler's onPhotoCropped.
 */
public class CropHelper {

    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_CROP = 129;

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onFailed("result " + resultCode);
            return;
        }
        CropParams params = handler.getCropParams();
        Uri photo = requestCode == REQUEST_GALLERY && data != null ? data.getData() : params.uri;
        if (photo == null) {
            handler.onFailed("no photo");
        } else if (requestCode != REQUEST_CROP && params.enable) {
            handler.handleIntent(new Intent("com.android.camera.action.CROP").setDataAndType(photo, "image/*")
                    .putExtra("crop", "true").putExtra(MediaStore.EXTRA_OUTPUT, params.uri), REQUEST_CROP);
        } else {
            handler.onPhotoCropped(photo);
            if (params.compress) {
                handler.onCompressed(photo);
            }
        }
    }

    /** Deletes the photos written to the cache. */
    public static void clearCacheDir() {
        File[] files = CropParams.cacheDir == null ? null : CropParams.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
