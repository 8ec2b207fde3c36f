/*
 * Shows whether a live room and its store list are set up, and enables a preview button only when
 * both are. The constructor takes the room id from the launching intent's "id" extra and, when it
 * is non-empty, fetches the room detail. The reply sets the two status labels and switches the
 * preview button between its disabled and enabled looks. The preview, live-config and shop-config
 * actions navigate using liveId.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveDetailBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorConfigBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.AnchorConfigActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class AnchorConfigViewModel extends BaseViewModel {

    public AnchorConfigActivity activity;
    public ActivityAnchorConfigBinding binding;
    /**
     * Overwritten in the constructor by the intent extra, which is null when the extra is absent;
     * the TextUtils.isEmpty checks treat null and "" the same.
     */
    public  String liveId = "";


    public AnchorConfigViewModel(AnchorConfigActivity activity, ActivityAnchorConfigBinding binding) {
        this.activity = activity;
        this.binding = binding;
        liveId = activity.getIntent().getStringExtra("id");
        bindPreviewClick();
        // Must come after bindPreviewClick, because View.setOnClickListener makes the view
        // clickable again; the preview stays disabled until a detail with stores arrives.
        binding.tvPreview.setClickable(false);
        if(!TextUtils.isEmpty(liveId)){
            getLiveDetail(liveId);
        }
    }

    public void closePage(View view) {
        activity.finish();
    }

    public final void bindPreviewClick(){
        binding.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startLiveAnchor(activity,liveId);
            }
        });
    }

    /**
     * Stores id as the current liveId, then requests the detail from the lives base URL and
     * handles the reply on the main thread.
     */
    public void getLiveDetail(String id) {
        liveId = id;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveDetail(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveDetailBean liveDetailBean) {
                        // Any non-null detail marks the live room as configured.
                        if(liveDetailBean != null){
                            binding.tvLiveConfig.setText("已配置");
                            binding.tvLiveConfig.setTextColor(activity.getResources().getColor(R.color.ixlelor_black));
                        }
                        // A null or empty store list marks stores as unconfigured and disables
                        // preview; at least one store enables it with the normal background.
                        if(liveDetailBean.getStores() == null || liveDetailBean.getStores().size() == 0){
                            binding.tvCarConfig.setText("未配置");
                            binding.tvCarConfig.setTextColor(activity.getResources().getColor(R.color.color_50000000));
                            binding.tvPreview.setBackgroundResource(R.drawable.shape_live_button_no_config);
                            binding.tvPreview.setClickable(false);
                        }else{
                            binding.tvCarConfig.setText("已配置");
                            binding.tvCarConfig.setTextColor(activity.getResources().getColor(R.color.ixlelor_black));
                            binding.tvPreview.setBackgroundResource(R.drawable.shape_live_button_bg);
                            binding.tvPreview.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows a toast; the labels and preview state stay as they
                        // were.
                        ToastUtil.showToast("获取直播间信息失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void liveConfig(View view) {
        // Opens live configuration even when liveId is empty, unlike shopCarConfig.
        Navigator.startLiveConfig(activity,liveId);
    }

    public void shopCarConfig(View view) {
        // Store configuration needs a room id; without one a toast asks for the room to be
        // configured first.
        if(!TextUtils.isEmpty(liveId)){
            Navigator.startLiveShopConfig(activity,liveId);
        }else{
            ToastUtil.showToast("直播间未配置，请先配置直播间信息");
        }
    }
}
