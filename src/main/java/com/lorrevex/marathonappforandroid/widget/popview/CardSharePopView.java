/*
 * Bottom sheet of share targets that forwards taps to an OnItemClickListener. onCreate makes this
 * view the click handler for four share buttons and the cancel button. onClick matches the tapped
 * view against each id and calls the matching callback. Every tap, cancel included, ends in
 * dismiss, and with no listener set a tap only closes the sheet.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.BottomPopupView;

public final class CardSharePopView extends BottomPopupView implements View.OnClickListener {

    private OnItemClickListener mListener;
    private boolean mShowDelete = true;

    public CardSharePopView(Context context, boolean showDelete) {
        this(context);
        mShowDelete = showDelete;
    }

    public CardSharePopView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_card_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ((LinearLayout) findViewById(R.id.btn_social)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_wx_friends)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_wx_moments)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_weibo)).setOnClickListener(this);

        ((TextView) findViewById(R.id.btn_cancel)).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against a fresh findViewById lookup. Cancel matches no
        // branch and falls through to dismiss.
        if (v == (LinearLayout) findViewById(R.id.btn_social)) {
            if (mListener != null) {
                mListener.btnSocial();
            }
        } else if (v == (LinearLayout) findViewById(R.id.btn_wx_friends)) {
            if (mListener != null) {
                mListener.weixinFriends();
            }
        } else if (v == (LinearLayout) findViewById(R.id.btn_wx_moments)) {
            if (mListener != null) {
                mListener.weixinMoments();
            }
        } else if (v == (LinearLayout) findViewById(R.id.btn_weibo)) {
            if (mListener != null) {
                mListener.weibo();
            }
        }

        // Runs after the callback, so listeners are invoked while the sheet is still showing.
        dismiss();
    }

    public interface OnItemClickListener {
        void btnSocial();

        void weixinFriends();

        void weixinMoments();

        void weibo();
    }

    /**
     * Can be set before or after showing, since onClick reads mListener at tap time.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}
