/*
 * Backs the system settings screen by filling bindable fields for the version title, notification
 * state, cache size, debug flag and map name, and by handling the screen's clicks. The
 * personal-recommendation ad switch is synced with the server. Its state is loaded on creation,
 * and each user toggle sends an open or close request whose reply or failure sets the switch
 * through restoreAdSwitch. Notification state and cache size are read in the constructor and again
 * in every onResume. Logout shows a blocking loader and closes the page once the logout stream
 * ends, and the chosen map is stored in the static MapType.mapType.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.StatusBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySystemSettingBinding;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AppPermissionUtil;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.glide.GlideCacheUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 系统设置 ViewModel
 */
public class SystemSettingViewModel extends BaseViewModel {

    public BaseActivity activity;
    /**
     * The field initialisers below run before this body, so the observable fields and mapOptions
     * already exist here. binding is assigned first because the listener registered at the end and
     * the ad-switch callbacks read it.
     */
    public SystemSettingViewModel(BaseActivity mActivity, ActivitySystemSettingBinding settingBinding) {
        this.activity = mActivity;
        this.binding = settingBinding;

        versionInfo.set(ConstantsValueUrl.getEnvironmentTitle());
        getNotificationsEnabled();

        loadPersonalRecommendAdSwitch();
        // 地图
        mapName.set(MapType.mapType.equals("BaiDu") ? activity.getString(R.string.settings_map_baidu) : activity.getString(R.string.settings_map_ali));
        // isDebug mirrors the static NortaRixCommon.DEMO flag, read once here.
        isDebug.set(NortaRixCommon.DEMO);
        // selectMap offers these two labels in this order, and applyMapSelection turns the chosen
        // label back into a map type.
        mapOptions.add(activity.getString(R.string.settings_map_ali));
        mapOptions.add(activity.getString(R.string.settings_map_baidu));

        binding.scAdvLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked also fires this listener, and the flag set by restoreAdSwitch keeps a
                // server-driven update from sending another open or close request.
                if (restoringAdSwitch) {
                    return;
                }
                if(isChecked){
                    openPersonalRecommendAd();
                } else {
                    closePersonalRecommendAd();
                }
            }
        });
    }

    public final ObservableField<String> versionInfo = new ObservableField<>();
    public final ObservableBoolean isNotifyEnabled = new ObservableBoolean();
    public final ObservableField<String> cacheSize = new ObservableField<>();

    public final ObservableBoolean isDebug = new ObservableBoolean();

    // 地图名
    public final ObservableField<String> mapName = new ObservableField<>();
    public List<String> mapOptions = new ArrayList<>();

    public ActivitySystemSettingBinding binding;

    /**
     * True only while restoreAdSwitch is changing the switch itself; read by the checked-change
     * listener.
     */
    private boolean restoringAdSwitch;

    /**
     * The flag only covers the listener call made synchronously inside setChecked, and the ad
     * observers reach this method on the main thread through observeOn.
     */
    private void restoreAdSwitch(boolean checked) {
        restoringAdSwitch = true;
        binding.scAdvLock.setChecked(checked);
        restoringAdSwitch = false;
    }

    /**
     * 清除缓存
     */
    public void clearCache(View view) {
        GlideCacheUtils.clearImageAllCache(activity);
        CommonUtils.clearCacheVideoFiles();
        // Shows zero directly rather than re-measuring; the next getNotificationsEnabled call, as
        // from onResume, computes the real size again.
        cacheSize.set("0.0M");
    }

    /**
     * 获取通知是否可用，是否开启消息通知
     */
    public void getNotificationsEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(NortaRixApplication.getAppContext());
        // Besides the notification flag, this method also refreshes cacheSize, so onResume updates
        // both.
        isNotifyEnabled.set(notification.areNotificationsEnabled());

        DecimalFormat df = new DecimalFormat("0.00");
        // Sum of the video and Glide cache sizes, formatted to two decimals: 1.5 and 2.25 give
        // "3.75M".
        double size = CommonUtils.getVideoCacheSize(activity) + GlideCacheUtils.getCacheSize(activity);
        cacheSize.set(df.format(size) + "M");
    }

    public final void closePersonalRecommendAd() {
        HttpUtils.createService()
                .personalRecommendAdSwitchClose()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatusBean>() {

                    @Override
                    public void onNext(StatusBean statusBean) {
                        // A null reply, or a status other than 1 or -1, leaves the switch where
                        // the user put it.
                        if (statusBean != null) {
                            // The answer is the switch's state on the server, as for the status
                            // call: 1 on, -1 off.
                            if (1 == statusBean.getStatus()) {
                                restoreAdSwitch(true);
                            } else if (-1 == statusBean.getStatus()) {
                                restoreAdSwitch(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // A failed close puts the switch back on, the state before the user turned
                        // it off, without sending another request.
                        restoreAdSwitch(true);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public final void openPersonalRecommendAd() {
        HttpUtils.createService()
                .personalRecommendAdSwitchOpen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatusBean>() {

                    @Override
                    public void onNext(StatusBean statusBean) {
                        if (statusBean != null) {
                            // The answer is the switch's state on the server, as for the status
                            // call: 1 on, -1 off.
                            if (1 == statusBean.getStatus()) {
                                restoreAdSwitch(true);
                            } else if (-1 == statusBean.getStatus()) {
                                restoreAdSwitch(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The reverse of the close case: a failed open puts the switch back off.
                        restoreAdSwitch(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public final void loadPersonalRecommendAdSwitch() {
        HttpUtils.createService()
                .personalRecommendAdSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatusBean>() {

                    @Override
                    public void onNext(StatusBean statusBean) {
                        // Sets the switch from the server value on load: 1 checks it and -1
                        // unchecks it. A null reply or any other status leaves it unchanged, and
                        // errors are ignored.
                        if (statusBean != null) {
                            if (1 == statusBean.getStatus()) {
                                binding.scAdvLock.setChecked(true);
                            } else if(-1 == statusBean.getStatus()){
                                binding.scAdvLock.setChecked(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void logout(View view) {
        // logoutConfirmed is handed to DialogUtil as the dialog callback; it ignores the dialog
        // and button and just runs performLogout.
        DialogUtil.show(activity, 0, R.string.logout_confirm, R.string.dialog_ok, R.string.dialog_cancel, this::logoutConfirmed, null);
    }

    private void logoutConfirmed(DialogInterface dialog, int which) {
        performLogout();
    }

    public void notifySetting(View view) {
        // When notifications are already on, the tap does nothing; after the user returns from the
        // system page, onResume reads the state again.
        if (!isNotifyEnabled.get()) {
            SystemUtil.toOpenNotification(activity);
        }
    }

    public final void performLogout() {
        // Both onError and onComplete dismiss this loader and finish the page, so the screen
        // closes whether logout succeeds or fails; onNext values are ignored.
        activity.showNonCancellableLoading("");
        AccountUtils.getInstance().logout().subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                activity.finish();
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
                // 退出后直接关闭当前页面
                activity.finish();
            }
        });
    }

    public void onResume() {
        getNotificationsEnabled();
    }

    public void openAccountSecurity(View view) {
        // Navigates only when hasLoggedInOrShow returns true; otherwise nothing more happens here.
        if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
            Navigator.startAccountSecurityActivity(activity);
        }
    }

    public void openAppPermission(View view) {
        AppPermissionUtil.startToAppPermissionSetting(activity);
    }

    public void openMyDevices(View view) {
        Navigator.startMyDevices(activity);
    }

    /**
     * 选择地图
     */
    public void selectMap(View view) {
        DialogUtil.showListDialog(activity,
                activity.getString(R.string.settings_map_type),
                activity.getString(R.string.dialog_ok),
                activity.getString(R.string.dialog_cancel),
                mapOptions, mapName.get(), this::applyMapSelection);
    }

    private void applyMapSelection(final String type) {
        mapName.set(type);
        // Any label other than the Baidu string, including the Ali one, stores "AMAP". This is the
        // static value the constructor reads to pick mapName.
        MapType.mapType = activity.getString(R.string.settings_map_baidu).equals(type) ? "BaiDu" : "AMAP";
    }
}
