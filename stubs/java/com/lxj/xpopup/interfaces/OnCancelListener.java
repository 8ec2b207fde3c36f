// Stand-in for com.lxj.xpopup.interfaces.OnCancelListener (XPopup): told when the cancel button of a confirm popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
