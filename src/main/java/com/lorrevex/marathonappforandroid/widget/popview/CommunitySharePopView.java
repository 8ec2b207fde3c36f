/*
 * Bottom sheet for sharing or acting on content tied to heroID. onCreate sets which action rows
 * are visible, based on mShowDelete and on whether AccountUtils says heroID is the current user.
 * It then routes all rows and the cancel text to onClick. onClick maps the tapped row to a
 * listener callback and then always dismisses.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import com.lxj.xpopup.core.BottomPopupView;

public final class CommunitySharePopView extends BottomPopupView implements View.OnClickListener {

    private final String heroID;
    private OnItemClickListener mListener;
    /**
     * Defaults to true and can be turned off by the three-argument constructor. onCreate reads it,
     * so it must be set before the popup is created.
     */
    private boolean mShowDelete = true;

    public CommunitySharePopView(Context context, String heroID) {
        super(context);
        this.heroID = heroID;
    }

    public CommunitySharePopView(Context context, String heroID, boolean showDelete) {
        this(context, heroID);
        mShowDelete = showDelete;
    }

    public final String getHeroID() {
        return this.heroID;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_follow_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Delete shows only when allowed and heroID is the current user. Report shows only when
        // heroID is someone else. For a given isMyself answer, at most one of the two rows is
        // visible.
        if (!mShowDelete) {
            ((LinearLayout) findViewById(R.id.btn_delete)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.btn_delete)).setVisibility(AccountUtils.getInstance().isMyself(heroID) ? View.VISIBLE : View.GONE);
        }
        ((LinearLayout) findViewById(R.id.btn_report)).setVisibility( AccountUtils.getInstance().isMyself(heroID)?View.GONE:View.VISIBLE);
        ((LinearLayout) findViewById(R.id.btn_wx_friends)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_wx_moments)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_weibo)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_delete)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_report)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_cancle)).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Rows set to GONE cannot be tapped, so their branches fire only when visible. tv_cancle
        // matches no branch and only dismisses.
        if (v == (LinearLayout) findViewById(R.id.btn_wx_friends)) {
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
        } else if (v == (LinearLayout) findViewById(R.id.btn_delete)) {
            if (mListener != null) {
                mListener.delete();
            }
        } else if (v == (LinearLayout) findViewById(R.id.btn_report)) {
            if (mListener != null) {
                mListener.report();
            }
        }

        dismiss();
    }

    public interface OnItemClickListener {
        void weixinFriends();

        void weixinMoments();

        void weibo();

        void delete();

        void report();
    }

    /**
     * Without a listener, every tap just closes the sheet.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}
