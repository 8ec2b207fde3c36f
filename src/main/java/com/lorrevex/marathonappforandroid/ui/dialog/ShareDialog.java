/*
 * Offers a share sheet with three share targets and a cancel button. setShareContent uses one
 * content item for all three targets, and setSinaContent may then replace the Sina item. A share
 * click hands the matching content to ShareManager, with this dialog as the result listener. Every
 * click, including cancel, closes the dialog.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;
import com.lorrevex.marathonappforandroid.util.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialog implements UMShareListener {

  /**
   * Kept because the share calls cast it to Activity; a dialog built with a non-Activity context
   * throws ClassCastException on any share click.
   */
  private Context context;
  private ShareContent weixinShareContent, sinaShareContent, circleShareContent;

  public ShareDialog(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  public ShareDialog setShareContent(ShareContent content) {
    circleShareContent = content;
    sinaShareContent = content;
    weixinShareContent = content;

    return this;
  }

  /**
   * Call after setShareContent, which would overwrite this value.
   */
  public ShareDialog setSinaContent(ShareContent content) {
    this.sinaShareContent = content;
    return this;
  }

  private void initView() {
    setContentView(R.layout.dialog_share_ui);
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.btn_wxhy, R.id.btn_wb, R.id.btn_pyq, R.id.btn_cancel }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_wxhy:
        ShareManager.getInstance().share((Activity) context, SHARE_MEDIA.WEIXIN, weixinShareContent, this);
        break;
      case R.id.btn_pyq:
        ShareManager.getInstance().share((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE, circleShareContent, this);
        break;
      case R.id.btn_wb:
        ShareManager.getInstance().share((Activity) context, SHARE_MEDIA.SINA, sinaShareContent, this);
        break;
    }
    dismiss();
    hide();
  }


  @Override public void onResult(SHARE_MEDIA share_media) {

  }

  @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {

  }

  @Override public void onCancel(SHARE_MEDIA share_media) {

  }
}
