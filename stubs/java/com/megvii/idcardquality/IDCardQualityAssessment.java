// Stand-in for the Megvii ID-card quality engine (com.megvii.idcardquality): no engine and no model here, so init fails and no frame is assessed.
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {

    public boolean init(Context context, byte[] model) {
        return false;
    }

    public IDCardQualityResult getQuality(byte[] nv21, int width, int height, IDCardAttr.IDCardSide side, Rect cardRect) {
        return null;
    }

    public void release() {
    }
}
