/*
 * Keeps the message, button texts and button count in fields, and builds its views only in show(),
 * so every setter must be called before show(). Each button closes the dialog first and then tells
 * the listener which was pressed. A close by the back key or an outside tap calls neither listener
 * method.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

/**
 * The older screens' confirm dialog: a message with a cancel and a confirm button (or only the
 * confirm button when one button is asked for). The listener is told which was pressed, and the
 * dialog closes.
 */
public class ConfirmDialog extends Dialog {

    /** Told the button pressed. */
    public interface OnConfirmListener {
        /**
         * Has an empty default, so a listener needs to implement only onConfirm.
         */
        default void onCancel() {
        }

        void onConfirm();
    }

    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence confirmText;
    /**
     * Starts at two buttons; only setContent changes it.
     */
    private int buttons = 2;
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The message, the two buttons' texts, the number of buttons (1 or 2), and whether a tap outside closes it. */
    public void setContent(CharSequence message, CharSequence cancelText, CharSequence confirmText, int buttons, boolean cancelable) {
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.buttons = buttons;
        // setCancelable also decides whether the back key closes the dialog.
        setCancelable(cancelable);
    }

    /**
     * Resolves all three ids with getString. The cancel text id must be valid even for a
     * one-button dialog.
     */
    public void setContent(int message, int cancelText, int confirmText, int buttons, boolean cancelable) {
        Context context = getContext();
        setContent(context.getString(message), context.getString(cancelText), context.getString(confirmText), buttons, cancelable);
    }

    /**
     * Same as the resource form of setContent.
     */
    public void setup(int message, int cancelText, int confirmText, int buttons, boolean cancelable) {
        setContent(message, cancelText, confirmText, buttons, cancelable);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setOnConfirmListener.
     */
    public void setCallback(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    /**
     * Same as setOnConfirmListener.
     */
    public void setOnDialogClickListener(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    @Override
    public void show() {
        // Only a count of 1 picks the single layout; any other value gets the two-button layout.
        setContentView(buttons == 1 ? R.layout.dialog_red_single : R.layout.dialog_red_left);
        ((TextView) findViewById(R.id.dialog_title)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView first = findViewById(R.id.dialog_first);
        TextView second = findViewById(R.id.dialog_second);
        // Which layout is in use is found from the missing second button. With the single layout,
        // the one button confirms. With two, the first cancels and the second confirms.
        if (second == null) {
            first.setText(confirmText);
            first.setOnClickListener(v -> press(true));
        } else {
            first.setText(cancelText);
            first.setOnClickListener(v -> press(false));
            second.setText(confirmText);
            second.setOnClickListener(v -> press(true));
        }
        // Called only after the views are filled, so the dialog never appears empty.
        super.show();
    }

    private void press(boolean confirm) {
        // Dismissed before the listener runs. A press with no listener set just closes the dialog.
        dismiss();
        if (listener == null) {
            return;
        }
        if (confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
