/*
 * Loading dialog with an optional text message. setMessage only stores the message. show() copies
 * it into the text view, or hides that view when the message is null or empty. updateMessage
 * stores a new message and runs show() again in one call.
 */
package com.lorrevex.marathonappforandroid.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class PictureDialog extends Dialog {

    public Context context;
    private String mMessage;
    private TextView mTvLoading;

    public PictureDialog(Context context) {
        super(context, R.style.picture_alert_dialog);
        this.context = context;
        // The back key can cancel the dialog, but touching outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.DialogWindowStyle);
        setContentView(R.layout.picture_alert_dialog);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public PictureDialog setMessage(int resId) {
        return setMessage(getContext().getString(resId));
    }

    public PictureDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    @Override
    public void show() {
        // The message is applied here, not in setMessage. Calling setMessage while the dialog is
        // visible therefore changes nothing on screen until show() runs again.
        if (TextUtils.isEmpty(mMessage)) {
            if (mTvLoading != null) {
                mTvLoading.setVisibility(View.GONE);
            }
        } else {
            if (mTvLoading != null) {
                mTvLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText(mMessage);
            }
        }
        super.show();
    }

    /**
     * Calls show() again so the new text reaches the view at once.
     */
    public PictureDialog updateMessage(String message) {
        this.mMessage = message;
        show();
        return this;
    }

}
