/*
 * Shows the sport-data share page for a SportShareDataBean that arrives as a sticky EventBus event
 * rather than through the intent. Registering in initView delivers the stored event into
 * receiverData, and the page then either builds its view model from that data or closes with a
 * toast.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.SportShareDataBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDataShareBinding;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportDataShareActivity extends BaseActivity<ActivitySportDataShareBinding> {

    public SportShareDataBean shareData;
    public SportDataShareViewModel viewModel;

    @Subscribe(sticky = true)
    public void receiverData(SportShareDataBean data) {
        shareData = data;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sport_data_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come first: EventBus hands the last sticky SportShareDataBean to
        // receiverData during this call, so shareData is filled before the null check below.
        EventBus.getDefault().register(this);
        setSystemBarTheme(true);
        //分享数据为空时提示并关闭页面
        if (null != shareData) {
            viewModel = new SportDataShareViewModel(this, getViewBinding(), shareData);
            getViewBinding().setVm(viewModel);
        } else {
            ToastUtil.showToast(R.string.sport_list_data_not_enough);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
