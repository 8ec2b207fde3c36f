/*
 * Bottom share sheet with three target rows and a cancel text, backed by the pop_live_share
 * layout. onCreate makes this object the click listener for all four views. onClick finds which
 * target was tapped by comparing the view with fresh findViewById lookups, notifies the
 * OnItemClickListener if one is set, and then dismisses in every case.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class LiveSharePopView extends BottomPopupView implements View.OnClickListener {
    private boolean mShowDelete;
    private LiveSharePopView.OnItemClickListener mListener;

    public LiveSharePopView(Context context) {
        super(context);
        // Default used when no flag is given, and the two-argument constructor overwrites it right
        // after chaining here.
        mShowDelete = true;
    }

    public LiveSharePopView(Context context, boolean elas) {
        this(context);
        mShowDelete = elas;
    }

    @Override
    public void onClick(View view) {
        // The branches are checked in order: friends, then moments, then weibo. The cancel text
        // falls through all of them.
        if (Objects.equals(view, ((LinearLayout) findViewById(R.id.btn_wx_friends)))) {
            if (this.mListener != null) {
                this.mListener.weixinFriends();
            }
        } else {
            if (Objects.equals(view, ((LinearLayout) findViewById(R.id.btn_wx_moments)))) {
                if (this.mListener != null) {
                    this.mListener.weixinMoments();
                }
            } else {
                if (Objects.equals(view, ((LinearLayout) findViewById(R.id.btn_weibo)))) {
                    if (this.mListener != null) {
                        mListener.weibo();
                    }
                }
            }
        }

        // Unconditional, so cancel and every target close the sheet after a single tap.
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((LinearLayout) findViewById(R.id.btn_wx_friends)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_wx_moments)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_weibo)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_cancle)).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_share;
    }

    /**
     * The listener may be set after the sheet is shown, because onClick reads the field at tap
     * time.
     */
    public final void setOnItemClickListener(LiveSharePopView.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void weixinFriends();

        void weixinMoments();

        void weibo();
    }
}
