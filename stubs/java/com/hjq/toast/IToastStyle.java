// Stand-in for com.hjq.toast.IToastStyle (hjq Toast): how ToastUtils' toasts look.
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();
}
