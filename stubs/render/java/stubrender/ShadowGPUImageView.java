package stubrender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Renderer stand-in (Robolectric shadow) for GPUImageView's capture, which waits for a frame from a GL surface that
 * Robolectric never creates. The capture is the view's picture, centre-cropped to the surface's size as GPUImage
 * shows it, with no filter drawn. Named in src/test/resources/robolectric.properties.
 */
@Implements(className = "jp.co.cyberagent.android.gpuimage.GPUImageView")
public class ShadowGPUImageView extends ShadowViewGroup {

    @RealObject
    private View view;

    @Implementation
    protected Bitmap capture() {
        View surface = ReflectionHelpers.getField(view, "surfaceView");
        Bitmap result = Bitmap.createBitmap(surface.getMeasuredWidth(), surface.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Bitmap picture = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "gpuImage"), "currentBitmap");
        if (picture != null) {
            float scale = Math.max((float) result.getWidth() / picture.getWidth(), (float) result.getHeight() / picture.getHeight());
            int width = Math.round(result.getWidth() / scale);
            int height = Math.round(result.getHeight() / scale);
            int left = (picture.getWidth() - width) / 2;
            int top = (picture.getHeight() - height) / 2;
            new Canvas(result).drawBitmap(picture, new Rect(left, top, left + width, top + height),
                    new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }
}
