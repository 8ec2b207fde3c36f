/*
 * Shows one notice, built from a full NoticeItemBean passed as the serialized "extra_notice" extra
 * or, when that is absent, from the "msgID" string extra. Either way it creates a
 * NoticeDetailViewModel and binds it to the layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeDetailBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel;

// 消息详情
public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding> {
    public NoticeDetailViewModel viewModel;

    /**
     * Returns true only when "msgID" is present and non-empty; a null or empty value gives false.
     * The "extra_notice" bean is not looked at here.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        return !TextUtils.isEmpty(intent.getStringExtra("msgID"));
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // The bean takes precedence, so an intent carrying both extras shows the bean and ignores
        // msgID.
        NoticeItemBean extra = (NoticeItemBean) getSerializedIntentExtra("extra_notice");
        if (extra!=null){
            viewModel = new NoticeDetailViewModel(mActivity,getViewBinding(), extra);
        }else {
            String msgID = getIntent().getStringExtra("msgID");
            viewModel = new NoticeDetailViewModel(mActivity,getViewBinding(), msgID);
        }
        getViewBinding().setNoticeDetailViewModel(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_notice_detail;
    }
}
