// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (XPopup): told when a popup shows and when it is dismissed.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
