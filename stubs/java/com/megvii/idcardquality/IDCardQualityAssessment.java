// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcardquality.IDCardQualityAssessment): the licensed assessment engine. Its licence check
// stays in force and this stand-in holds no licence: init refuses (false) and no frame is assessed (null).
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {

    private boolean ready;

    public boolean init(Context context, byte[] model) {
        ready = false;
        return ready;
    }

    public IDCardQualityResult getQuality(byte[] data, int width, int height, IDCardAttr.IDCardSide side, Rect rect) {
        // Without a licensed engine no frame is ever assessed.
        return null;
    }

    public void release() {
        ready = false;
    }
}
