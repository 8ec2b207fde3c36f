// Stand-in for com.lxj.xpopup.impl.PartShadowPopupView (XPopup): a drop-down whose content hangs below the Builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // With no atView this stub pins the content to the top, whereas XPopup throws before
        // showing.
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            params.topMargin = location[1] + popupInfo.atView.getHeight();
        }
        return params;
    }
}
