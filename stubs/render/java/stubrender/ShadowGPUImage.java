package stubrender;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Renderer stand-in (Robolectric shadow) for GPUImage's off-screen rendering, which needs EGL, GLES20 and
 * GPUImage's native library that Robolectric lacks. The picture comes back as it went in: no filter is drawn.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(className = "jp.co.cyberagent.android.gpuimage.GPUImage")
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap rendered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) {
            bitmap.recycle();
        }
        return rendered;
    }
}
