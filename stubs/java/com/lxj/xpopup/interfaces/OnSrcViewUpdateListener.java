// Stand-in for com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (XPopup): asked for the source view when the image viewer shows another position.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
