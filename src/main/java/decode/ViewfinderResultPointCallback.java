package decode;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.lorrevex.marathonappforandroid.util.qrCode.ViewfinderView;

/**
 * Passes the points the decoder finds on its way to the viewfinder, which draws them.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (viewfinderView != null) {
            viewfinderView.addPossibleResultPoint(point);
        }
    }
}
