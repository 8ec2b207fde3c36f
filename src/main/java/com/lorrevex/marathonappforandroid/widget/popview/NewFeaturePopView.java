/*
 * Shows a centred popup that steps through a queue of images, one per tap, and closes after the
 * last. The varargs constructor fills the queue, onCreate shows the first image, and each tap
 * calls showNextGuide until it reports that the queue is empty.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;

import com.lxj.xpopup.core.CenterPopupView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description: 新特性提醒弹框
 */
public final class NewFeaturePopView extends CenterPopupView {
    private final ArrayList<Integer> mResIds = new ArrayList<>();

    public int getImplLayoutId() {
        return R.layout.dialog_new_feature;
    }

    public NewFeaturePopView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Removes the head of the queue and shows it, returning false once nothing is left, which the
     * tap handler treats as the signal to dismiss.
     */
    private final boolean showNextGuide() {
        if (mResIds.isEmpty()) {
            return false;
        } else {
            Object next = mResIds.remove(0);
            Intrinsics.checkNotNullExpressionValue(next, "mResIds.removeAt(0)");
            int imgRes = ((Number) next).intValue();
            ((ImageView) findViewById(R.id.img_guide)).setImageResource(imgRes);
            return true;
        }
    }

    public void onCreate() {
        super.onCreate();
        showNextGuide();
        ((ImageView) findViewById(R.id.img_guide)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // With three images, onCreate shows the first, two taps show the second and third,
                // and a third tap dismisses.
                if (!showNextGuide()) {
                    dismiss();
                }

            }
        });
    }

    public NewFeaturePopView(Context context, int... imgRes) {
        this(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgRes, "imgRes");
        int[] resIds = imgRes;
        int count = imgRes.length;

        for (int i = 0; i < count; ++i) {
            int res = resIds[i];
            mResIds.add(res);
        }

    }
}
