/*
 * Shows a bottom sheet with three share targets and a cancel text, and reports which target was
 * tapped through an optional OnItemClickListener. onCreate routes all four views to this popup's
 * onClick, which compares the clicked view with each target in turn, calls the matching listener
 * method and then dismisses. The cancel view matches no target, so tapping it only dismisses.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class LandLiveRoomSharePopView extends BottomPopupView implements View.OnClickListener {
    private boolean mShowDelete;
    private LandLiveRoomSharePopView.OnItemClickListener mListener;

    public LandLiveRoomSharePopView(Context context) {
        super(context);
        // The one-argument constructor defaults mShowDelete to true, and the two-argument one
        // overrides it.
        mShowDelete=true;
    }

    public LandLiveRoomSharePopView(Context context, boolean elas) {
        this( context);
        mShowDelete = elas;
    }

    @Override
    public  void  onClick(View view) {
        // Each comparison looks the view up again by ID instead of caching it. With no listener
        // set, a tap only closes the sheet.
        if (Objects.equals(view, ((LinearLayout)  findViewById(R.id.btn_wx_friends)))) {
            if (this. mListener!=null) {
                this. mListener.weixinFriends();
            }
        } else {
            if (Objects.equals(view, ((LinearLayout)  findViewById(R.id.btn_wx_moments)))) {
                if (this. mListener!=null) {
                    this. mListener.weixinMoments();
                } 
            } else  {
                if (Objects.equals(view, ((LinearLayout)  findViewById(R.id.btn_weibo)))) {
                    if (this. mListener!=null) {
                        mListener.weibo();
                    }
                } 
            } 
        }

        // Reached on every click, including cancel, so the sheet always closes after one tap.
        dismiss();
    }

    @Override
    public  void  onCreate() {
        super .onCreate(); 
        ((LinearLayout) findViewById(R.id.btn_wx_friends)).setOnClickListener(this); 
        ((LinearLayout) findViewById(R.id.btn_wx_moments)).setOnClickListener(this); 
        ((LinearLayout) findViewById(R.id.btn_weibo)).setOnClickListener(this); 
        ((TextView) findViewById(R.id.tv_cancle)).setOnClickListener(this);
    }

    @Override
    public  int  getImplLayoutId() {
        return   R.layout.pop_land_live_room_share;
    }

    /**
     * Can be set at any time before a tap, and passing null stops the callbacks.
     */
    public final void  setOnItemClickListener(  LandLiveRoomSharePopView.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public  interface  OnItemClickListener {
        void  weixinFriends(); 
        void  weixinMoments(); 
        void  weibo();
    }
}
