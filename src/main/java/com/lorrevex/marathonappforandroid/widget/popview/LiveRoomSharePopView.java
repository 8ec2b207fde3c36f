/*
 * Bottom sheet offering three share targets and a cancel text. Taps go to onClick through
 * listeners set in onCreate. onClick uses an else-if chain to find which target was hit, forwards
 * it to the optional OnItemClickListener and then dismisses. Cancel matches no branch, so it only
 * closes the sheet.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class LiveRoomSharePopView extends BottomPopupView implements View.OnClickListener{
  private boolean mShowDelete;
  private LiveRoomSharePopView.OnItemClickListener mListener;

  public LiveRoomSharePopView( Context context) {
    super(context);
    mShowDelete=true;
  }

  public LiveRoomSharePopView(Context context, boolean showDelete) {
    this(context);
    // Chains to the one-argument constructor first, so the default true is replaced by the given
    // value.
    mShowDelete = showDelete;
  }

  @Override
  public  void  onClick(View view) {
    // Views are looked up by ID on each click rather than held in fields. A null listener means
    // the tap is only closed off by dismiss().
    if (Objects.equals(view, (LinearLayout)  findViewById(R.id.btn_wx_friends))) {
      if (this. mListener!=null) {
        this. mListener.weixinFriends();
      }
    } else  if (Objects.equals(view, (LinearLayout)  findViewById(R.id.btn_wx_moments))) {
      if (this. mListener!=null) {
        this. mListener.weixinMoments();
      }
    } else  if (Objects.equals(view, (LinearLayout)  findViewById(R.id.btn_weibo))) {
      if (this. mListener!=null) {
        this. mListener.weibo();
      }
    }

    // Runs after any of the four views is tapped, whether or not a callback fired.
    dismiss();

  }

  @Override
  public  void  onCreate() {
    super .onCreate();
    ((LinearLayout)  findViewById(R.id.btn_wx_friends)).setOnClickListener(this);
    ((LinearLayout)  findViewById(R.id.btn_wx_moments)).setOnClickListener(this);
    ((LinearLayout)  findViewById(R.id.btn_weibo)).setOnClickListener(this);
    ((TextView)  findViewById(R.id.tv_cancle)).setOnClickListener(this);
  }

  @Override
  public  int  getImplLayoutId() {
    return   R.layout.pop_live_room_share;
  }

  /**
   * Replaces any earlier listener, and passing null disables the callbacks.
   */
  public final void  setOnItemClickListener( LiveRoomSharePopView.OnItemClickListener listener) {
     this.mListener = listener;
  }

  public  interface  OnItemClickListener {
    void  weixinFriends();

    void  weixinMoments();

    void  weibo();
  }
}
