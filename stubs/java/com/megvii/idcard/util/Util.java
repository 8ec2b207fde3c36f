// Stand-in for the Megvii ID-card SDK's helpers (com.megvii.idcard.util): preview size choice, fail messages, the model (none here).
package com.megvii.idcard.util;

import android.content.Context;
import android.hardware.Camera;

import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

public class Util {

    /**
     * The supported preview size whose aspect is closest to the viewfinder's (either orientation).
     */
    public static Camera.Size getNearestRatioSize(Camera.Parameters params, int width, int height) {
        float target = (float) Math.max(width, height) / Math.min(width, height);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - target);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    public static String errorType2HumanStr(IDCardQualityResult.IDCardFailedType type, IDCardAttr.IDCardSide side) {
        return "请将身份证" + (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT ? "正面" : "反面") + "放入框内";
    }

    /**
     * The engine's model is not shipped.
     */
    public static byte[] readModel(Context context) {
        return null;
    }
}
