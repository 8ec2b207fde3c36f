/*
 * Centered confirmation dialog: cancel dismisses, and confirm dismisses and then calls the
 * listener's define(). setListener must be called before the confirm view can be tapped, because
 * its handler calls the listener without a null check.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.CenterPopupView;

public class LiveAnchorPushPopView extends CenterPopupView {

    private Activity mActivity;

    public LiveAnchorPushPopView(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_live_anchor_push_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_define = findViewById(R.id.tv_define);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_define.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss(), so the callback starts while the dialog is already
                // closing.
                onItemClickListener.define();
            }
        });
    }

    /**
     * Assigned only through setListener and read only by the confirm click handler.
     */
    private OnItemClickListener onItemClickListener;

    public void setListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void define();
    }
}
