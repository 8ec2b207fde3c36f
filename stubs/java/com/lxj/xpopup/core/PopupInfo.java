// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup): the options a Builder gives its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public PopupAnimation popupAnimation;
    public View atView;
    public XPopupCallback xPopupCallback;
}
