// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcard.util.Util): camera size choice, model file and failure texts.
package com.megvii.idcard.util;

import android.content.Context;
import android.hardware.Camera;

import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Util {

    /**
     * The preview size whose width/height ratio is nearest the view's (longer side first).
     */
    public static Camera.Size getNearestRatioSize(Camera.Parameters params, int viewWidth, int viewHeight) {
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        float target = (float) Math.max(viewWidth, viewHeight) / Math.max(1, Math.min(viewWidth, viewHeight));
        Camera.Size best = params.getPreviewSize();
        float bestDiff = Float.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                float ratio = (float) Math.max(size.width, size.height) / Math.max(1, Math.min(size.width, size.height));
                float diff = Math.abs(ratio - target);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * The model file shipped in assets as idcardmodel.bin; null when the app has none.
     */
    public static byte[] readModel(Context context) {
        try (InputStream in = context.getAssets().open("idcardmodel.bin")) {
            byte[] data = new byte[in.available()];
            int read = in.read(data);
            return read == data.length ? data : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static String errorType2HumanStr(IDCardQualityResult.IDCardFailedType type, IDCardAttr.IDCardSide side) {
        switch (type) {
            case QUALITY_FAILED_TYPE_BLUR:
                return "请保持身份证清晰";
            case QUALITY_FAILED_TYPE_HIGHLIGHT:
                return "请避免反光";
            case QUALITY_FAILED_TYPE_WRONGSIDE:
                return side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT ? "请翻到人像面" : "请翻到国徽面";
            default:
                return "请将身份证放入框内";
        }
    }
}
