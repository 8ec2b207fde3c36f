package com.lorrevex.marathonappforandroid.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with a confirm button (and a cancel button when two buttons are asked for); the
 * confirm button calls the listener.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private int messageRes;
    private int cancelRes;
    private int okRes;
    private int buttonCount;
    private boolean cancelable;
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setContent(int messageRes, int cancelRes, int okRes, int buttonCount, boolean cancelable) {
        this.messageRes = messageRes;
        this.cancelRes = cancelRes;
        this.okRes = okRes;
        this.buttonCount = buttonCount;
        this.cancelable = cancelable;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(okRes, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
        if (buttonCount > 1) {
            builder.setNegativeButton(cancelRes, null);
        }
        builder.show();
    }
}
