// Stand-in for com.lxj.xpopup.enums.PopupAnimation (XPopup): how a popup enters; the stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromTop
}
