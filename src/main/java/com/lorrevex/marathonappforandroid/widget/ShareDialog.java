/*
 * Bottom dialog of share targets. Each tap on a target row or the cancel row, and any cancel
 * through back or an outside tap, becomes a ShareType that is passed to the listener set with
 * reportTo. The constructor looks up the rows right after super(context), so the content view from
 * initView must already be in place by then.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;

import logging.Logger;

public class ShareDialog extends BottomDialog implements View.OnClickListener {

    /**
     * Null until reportTo is called, so any choice made before that is dropped.
     */
    private ShareResultListener mListener;

    public enum ShareType {
        None, Social, WeixinFriends, WeixinMoments, Weibo, UNSPECIFIED
    }

    public interface ShareResultListener {
        void shareWith(ShareType type);
    }

    public ShareDialog(Context context, boolean showSocial) {
        super(context);
        setCancelable(true);
        // Back press or outside tap reports None, the same result as the cancel row.
        setOnCancelListener(v -> reportShareSelected(ShareType.None));
        try {
            // With showSocial false the Social row is hidden, so Social can't be reported.
            findViewById(R.id.weixin_together).setVisibility(showSocial ? View.VISIBLE : View.GONE);
            findViewById(R.id.weixin_together).setOnClickListener(this);
            findViewById(R.id.weixin_friends).setOnClickListener(this);
            findViewById(R.id.weixin_moments).setOnClickListener(this);
            findViewById(R.id.weibo).setOnClickListener(this);
            findViewById(R.id.cancle).setOnClickListener(this);
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
    }

    private void reportShareSelected(ShareType type) {
        if (mListener != null)
            mListener.shareWith(type);
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids not listed below are ignored.
        switch (v.getId()) {
            case R.id.cancle:
                reportShareSelected(ShareType.None);
                break;
            case R.id.weixin_together:
                reportShareSelected(ShareType.Social);
                break;
            case R.id.weixin_friends:
                reportShareSelected(ShareType.WeixinFriends);
                break;
            case R.id.weixin_moments:
                reportShareSelected(ShareType.WeixinMoments);
                break;
            case R.id.weibo:
                reportShareSelected(ShareType.Weibo);
                break;
        }
    }

    /**
     * Returns this so it can be chained on the constructor call.
     */
    public ShareDialog reportTo(ShareResultListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void initView() {
        // The layout must contain every row id that the constructor looks up.
        setContentView(R.layout.dialog_share);
    }

}
