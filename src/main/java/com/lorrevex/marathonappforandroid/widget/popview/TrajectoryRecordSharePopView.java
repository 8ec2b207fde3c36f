/*
 * Bottom share sheet with five share buttons and a cancel icon. A tap on a button calls a method
 * of the OnItemClickListener, if one is set, and any tap then closes the sheet. The listener is
 * read at click time, so it can be set before or after the popup is shown.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.BottomPopupView;

public final class TrajectoryRecordSharePopView extends BottomPopupView implements
        View.OnClickListener {
    private OnItemClickListener mListener;
    private ImageView iv_cancle;
    private boolean mShowDelete = true;

    public TrajectoryRecordSharePopView(Context context) {
        super(context);
    }

    public TrajectoryRecordSharePopView(Context context, boolean mShowDelete) {
        this(context);
        this.mShowDelete = mShowDelete;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_trajectory_record_share;
    }


    /**
     * Button views are looked up again on each tap and compared by identity. Every branch,
     * including a tap on no listed view, falls through to the final dismiss(), so the sheet closes
     * right after the listener method returns.
     */
    @Override
    public void onClick(View v) {
        if (v == findViewById(R.id.btn_qq)) {
            if (mListener != null)
                mListener.pyq();
        } else if (v == findViewById(R.id.btn_wx_friends)) {
            if (mListener != null)
                mListener.weixin();
        } else if (v == findViewById(R.id.btn_wx_moments)) {
            if (mListener != null)
                mListener.douyin();
        } else if (v == findViewById(R.id.btn_weibo)) {
            if (mListener != null)
                mListener.weibo();
        } else if (v == findViewById(R.id.btn_social)) {
            if (mListener != null)
                mListener.social();
        } else if (v == iv_cancle) {
            dismiss();
        }
        dismiss();
    }

    /**
     * Registers this popup as the click handler for the five buttons and the cancel icon. The
     * cancel view is kept in a field for the identity check in onClick.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.btn_wx_friends).setOnClickListener(this);
        findViewById(R.id.btn_wx_moments).setOnClickListener(this);
        findViewById(R.id.btn_weibo).setOnClickListener(this);

        findViewById(R.id.btn_social).setOnClickListener(this);
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    public interface OnItemClickListener {
        void douyin();

        void pyq();

        void weixin();

        void weibo();

        void social();
    }
}
