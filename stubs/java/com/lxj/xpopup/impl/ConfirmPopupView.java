// Stand-in for com.lxj.xpopup.impl.ConfirmPopupView (XPopup): a centred title, message and cancel/confirm buttons; a bound layout supplies them by the ids tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText = "取消";
    private CharSequence confirmText = "确定";
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /** Shows the popup in layoutId instead of the plain one. */
    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        if (bindLayoutId == 0) {
            addView(plainLayout(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        TextView titleView = byName("tv_title");
        TextView contentView = byName("tv_content");
        TextView cancelView = byName("tv_cancel");
        TextView confirmView = byName("tv_confirm");
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (contentView != null) {
            contentView.setText(content);
        }
        if (cancelView != null) {
            if (TextUtils.isEmpty(cancelView.getText())) {
                cancelView.setText(cancelText);
            }
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                // Both buttons close the popup even when popupInfo.autoDismiss is false. XPopup's
                // confirm popup closes after a button press only when autoDismiss is true.
                dismiss();
            });
        }
        if (confirmView != null) {
            if (TextUtils.isEmpty(confirmView.getText())) {
                confirmView.setText(confirmText);
            }
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private TextView byName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view == null) {
            view = findViewWithTag(idName);
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    private View plainLayout() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(tagged(new TextView(getContext()), "tv_title"));
        box.addView(tagged(new TextView(getContext()), "tv_content"));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(tagged(new TextView(getContext()), "tv_cancel"));
        TextView confirm = tagged(new TextView(getContext()), "tv_confirm");
        confirm.setPadding(padding, 0, 0, 0);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private static TextView tagged(TextView view, String tag) {
        view.setTag(tag);
        return view;
    }
}
