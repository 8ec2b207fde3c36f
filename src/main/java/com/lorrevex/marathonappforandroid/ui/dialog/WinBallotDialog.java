/*
 * Full-screen notice with back and share buttons. The share button prefers a confirm listener: it
 * calls the listener and dismisses the dialog. Without a listener, it opens a ShareDialog with the
 * set share content. Showing the dialog clears the pending win-ballot flag through DeviceUtil.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;

public class WinBallotDialog extends Dialog {

  private OnConfirmListener confirmListener;
  private ShareContent shareContent;
  private Context context;

  public WinBallotDialog setConfirmListener(
      OnConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
    return this;
  }

  public WinBallotDialog setShareContent(ShareContent content) {
    shareContent = content;
    return this;
  }

  public WinBallotDialog(Context context) {
    this(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    // context is assigned only here, after the delegated constructor has run; the share path and
    // show both pass it on.
    this.context = context;
  }

  public WinBallotDialog(Context context, int themeResId) {
    super(context, themeResId);
    initView();
  }

  private void initView() {
    setContentView(R.layout.dialog_win_ballot);
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.btn_share, R.id.back }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        dismiss();
        break;
      case R.id.btn_share:
        if (confirmListener != null) {
          confirmListener.onConfirm();
          dismiss();
        } else if (shareContent != null) {
          new ShareDialog(context).setShareContent(shareContent).show();
        }
        break;
    }
  }

  @Override public void show() {
    super.show();
    // The flag is reset only after super.show has returned.
    DeviceUtil.setWinBallotPending(context, false);
  }

  public interface OnConfirmListener {
    void onConfirm();
  }
}
