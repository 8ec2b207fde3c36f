/*
 * Bottom sheet that previews a bitmap and offers three share targets plus a cancel icon. onCreate
 * puts the bitmap into the image view and sends every button's clicks to onClick. onClick calls
 * the matching listener method when a listener is set, and always dismisses the sheet afterwards.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.BottomPopupView;

public final class PublishSuccessPopView extends BottomPopupView implements View.OnClickListener {


    /**
     * Supplied once in the constructor and never replaced; getBitmap returns this same object.
     */
    private final Bitmap bitmap;
    private OnItemClickListener mListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_publication_success_share;
    }

    public PublishSuccessPopView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(bitmap);
        ((LinearLayout) findViewById(R.id.btn_wx_friends)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_wx_moments)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btn_weibo)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_cancle)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each click looks the buttons up again with findViewById and compares them to the clicked
        // view. The cancel icon matches none of them, so it only reaches the dismiss below.
        if (v.equals(findViewById(R.id.btn_wx_friends))) {
            if (mListener != null) {
                mListener.weixinFriends();
            }
        } else if (v.equals(findViewById(R.id.btn_wx_moments))) {
            if (mListener != null) {
                mListener.weixinMoments();
            }
        } else if (v.equals(findViewById(R.id.btn_weibo))) {
            if (mListener != null) {
                mListener.weibo();
            }
        }
        // Runs for every click, whether or not a share target was chosen, so the sheet closes
        // after any listener call returns.
        dismiss();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void weixinFriends();

        void weixinMoments();

        void weibo();
    }
}
