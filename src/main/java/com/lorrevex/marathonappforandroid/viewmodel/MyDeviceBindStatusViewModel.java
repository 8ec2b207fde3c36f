/*
 * Backs the bind-status screen for one device: it copies the held DeviceBean into observable
 * fields and the fragment's binding, and runs the authorize, sync and unbind actions. The
 * constructor and refresh both lead to updateDevice. Refresh gets there by fetching the full
 * device lists again and picking the entry whose id matches the held device. Each network call
 * subscribes on the io scheduler and observes on the main thread, so the callbacks can touch views
 * directly. A successful unbind calls refresh, which is how hasBound changes once the server
 * accepts the unbind.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceListsBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceUserResponse;
import com.lorrevex.marathonappforandroid.databinding.FragmentDeviceBindStatusBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.PackageManagerUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.MyDeviceBindStatusFragment;

import com.bumptech.glide.RequestManager;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MyDeviceBindStatusViewModel extends BaseViewModel {
    /**
     * The held device is replaced only by updateDevice with a non-null bean, and its id is the key
     * used to find the fresh copy in applyDeviceLists.
     */
    public DeviceBean device;
    public MyDeviceBindStatusFragment fragment;
    public FragmentDeviceBindStatusBinding binding;

    /**
     * These observable fields are read by the layout, and each updateDevice call rewrites all of
     * them from the device.
     */
    public final ObservableBoolean hasBound = new ObservableBoolean();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> abstractString = new ObservableField<>();
    public final ObservableField<String> comment = new ObservableField<>();
    /**
     * Holds the request manager returned by the most recent icon load, and each updateDevice call
     * overwrites it.
     */
    public RequestManager iconRequest;

    public MyDeviceBindStatusViewModel(DeviceBean device, MyDeviceBindStatusFragment fragment, FragmentDeviceBindStatusBinding binding) {
        // The fragment and binding are assigned before updateDevice runs, because it reads both to
        // set the button label and load the icon.
        this.fragment = fragment;
        this.binding = binding;
        updateDevice(device);
    }

    // 先在已绑定列表中查找当前设备，找不到再查未绑定列表
    public final void applyDeviceLists(DeviceListsBean listsBean) {
        List<DeviceBean> boundDevices = listsBean.getBind();
        DeviceBean deviceInList = null;
        if (boundDevices != null) {
            for (int i = 0; i < boundDevices.size(); i++) {
                // Ids are compared with equals, so matching is by value rather than by bean
                // identity.
                if (boundDevices.get(i).getId().equals(device.getId())) {
                    deviceInList = boundDevices.get(i);
                    break;
                }
            }
        }

        List<DeviceBean> unBoundDevices = listsBean.getUnbind();

        // This runs only when the bound scan missed, so a device listed in both lists resolves to
        // the bound copy. For example, if id 7 appears only in the unbind list, deviceInList is
        // still null here and this loop picks that entry.
        if (deviceInList == null && unBoundDevices != null) {
            for (int i = 0; i < unBoundDevices.size(); i++) {
                if (unBoundDevices.get(i).getId().equals(device.getId())) {
                    deviceInList = unBoundDevices.get(i);
                    break;
                }
            }
        }

        // If neither list holds the id, deviceInList stays null, updateDevice returns at once, and
        // the screen keeps its previous state.
        updateDevice(deviceInList);
    }

    public final void updateDevice(DeviceBean device) {
        // A null bean is ignored, so the last good device and its fields are kept.
        if (device == null) {
            return;
        }
        this.device = device;
        // An expired device gets the authorize-again label, and any other device gets the plain
        // authorize label.
        this.binding.btnAuthorized.setText(device.hasExpired()? R.string.device_bind_authorize_again : R.string.device_bind_authorize);
        hasBound.set(this.device.hasBound());
        name.set(device.getName());
        abstractString.set(device.getAbstractX());
        comment.set(device.getComment());

        // The icon is loaded against the fragment's activity into the binding's icon view.
        iconRequest = ImageLoadUtil.getInstance().setImage(fragment.getActivity(), device.getIcon(), binding.ivDeviceIcon);
    }

    public void refresh() {
        // This re-enables the authorize button that startBind disables for ordinary devices, so a
        // refresh makes it tappable again.
        binding.btnAuthorized.setEnabled(true);
        HttpUtils.createService()
                .listDevice()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceListsBean>() {
                    @Override
                    public void onNext(DeviceListsBean deviceListsBean) {
                        applyDeviceLists(deviceListsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch is logged and shown as a toast, and the held device and
                        // fields stay unchanged.
                        timber.log.Timber.e("my currentDevice status " + e.getMessage(), e);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void startBind(View view) {
        // 华米手表的绑定需要先检查是否有安装华米手表APP
        if (device.getName().contains("华米")) {
            if (PackageManagerUtil.isAvilible(fragment.getActivity(), "com.huami.watch.hmwatchmanager")) {
                // 有华米APP, 直接连接手表
                Navigator.startDeviceBindConnect(fragment.getActivity(), this.device);
            } else {
                // 没有华米APP, 提示安装
                DialogUtil.show(
                        this.fragment.getActivity(),
                        "提示",
                        "您尚未安装华米手表应用，可能会影响您授权过程的体验",
                        "去安装",
                        "坚决不安装",
                        (dialog, id) -> {
                            // Install
                            onInstallConfirm(dialog, id);
                        },
                        (dialog, id) -> {
                            // Don't Install
                            onInstallCancel(dialog, id);
                        },
                        false
                );
            }
        } else {
            // Only this branch disables the button, so further taps do nothing until refresh
            // enables it again.
            binding.btnAuthorized.setEnabled(false);
            Navigator.startDeviceBindConnect(fragment.getActivity(), this.device);
        }
    }

    private void onInstallConfirm(DialogInterface dialog, int id) {
        // If the market call returns false, binding goes on without the companion app. If it
        // returns true, no connect screen is started here.
        if (!PackageManagerUtil.tryHandleByMarket(this.fragment.getActivity(), "com.huami.watch.hmwatchmanager")) {
            Navigator.startDeviceBindConnect(this.fragment.getActivity(), this.device);
        }
    }

    private void onInstallCancel(DialogInterface dialog, int id) {
        // Declining the install still goes on to the connect screen.
        Navigator.startDeviceBindConnect(this.fragment.getActivity(), this.device);
    }

    public void sync(View view) {
        HttpUtils.createService()
                .applySync(device.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceUserResponse>() {
                    @Override
                    public void onNext(DeviceUserResponse deviceUserResponse) {
                        // The sync result is shown only when the response carries a non-empty
                        // message, so a reply with no message gives no feedback.
                        if (deviceUserResponse != null && !TextUtils.isEmpty(deviceUserResponse.getSyncMessage())) {
                            ToastUtil.showToast(deviceUserResponse.getSyncMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void unBind(View view) {
        // Asks for confirmation first. It passes 0 for the title resource and no cancel handler,
        // so only the confirm button leads to performUnbind.
        DialogUtil.show(this.fragment.getActivity(),
                0,
                R.string.device_unbind_confirm,
                R.string.dialog_ok,
                R.string.dialog_cancel,
                (dialog, id) -> {
                    performUnbind(dialog, id);
                },
                null);
    }

    private void performUnbind(DialogInterface dialog, int id) {
        // The request uses the held device's id as it is at the moment the user confirms.
        HttpUtils.createService()
                .unbindDevice(this.device.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceUserResponse>() {
                    @Override
                    public void onNext(DeviceUserResponse deviceUserResponse) {
                        ToastUtil.showToast(R.string.device_unbind_done);
                        // Fetching the lists again lets applyDeviceLists pick up the device's new
                        // list, which updates hasBound.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
