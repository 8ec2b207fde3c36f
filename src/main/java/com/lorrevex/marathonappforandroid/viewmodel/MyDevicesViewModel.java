/*
 * Shows the user's devices in two recycler lists, bound and others, both filled from a single
 * listDevice response. Pull-to-refresh, and the retry on the exception indicator through
 * autoRefresh, both lead to refresh. Refresh hides the indicator, fetches the lists and passes
 * them to showDevices on the main thread. Tapping an item whose view is tagged with a DeviceBean
 * opens the binding screen for that device.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MyDevicesAdapter;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceListsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyDevicesBinding;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyDevicesViewModel extends BaseViewModel {

    /**
     * These flags are set from the last non-empty response and are not reset when the no-data
     * state is shown.
     */
    public final ObservableBoolean hasBoundDevices = new ObservableBoolean();
    public final ObservableBoolean hasUnboundDevices = new ObservableBoolean();

    public ActivityMyDevicesBinding binding;
    public BaseActivity activity;
    public MyDevicesAdapter boundAdapter;
    public MyDevicesAdapter otherAdapter;

    public MyDevicesViewModel(BaseActivity activity, ActivityMyDevicesBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_device, R.string.device_empty);
        // Retry calls autoRefresh, which goes through the refresh listener below into refresh, so
        // the spinner is shown during the retry.
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                binding.swipeRefresh.autoRefresh();
            }

            @Override
            public void exceptionOccurred(int exceptionCode) {

            }
        });

        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);


        // Both adapters share one click listener, which reads the DeviceBean from each item view's
        // tag.
        boundAdapter = new MyDevicesAdapter(this.activity, itemClickListener);
        binding.lstDevicesBound.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.lstDevicesBound.setAdapter(boundAdapter);


        otherAdapter = new MyDevicesAdapter(this.activity, itemClickListener);
        binding.lstDevicesOthers.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.lstDevicesOthers.setAdapter(otherAdapter);
    }

    private void onRefresh(RefreshLayout j) {
        refresh();
    }

    /**
     * As a field initializer this is assigned before the constructor body runs, so it is non-null
     * when the adapters are created.
     */
    public View.OnClickListener itemClickListener = this::onItemClick;

    private void onItemClick(View view) {
        // Views with no tag or a tag of another type are ignored.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof DeviceBean)) {
            return;
        }
        DeviceBean currentDevice = (DeviceBean) view.getTag();
        openDevice(currentDevice);
    }

    public final void showDevices(DeviceListsBean deviceLists) {
        // No-data is shown only when the response is null or both lists are null or empty. For
        // example, an empty bind list with two unbound devices gives hasBoundDevices false and
        // hasUnboundDevices true, and the indicator stays hidden.
        if (deviceLists == null || (isNullOrEmpty(deviceLists.getBind()) && isNullOrEmpty(deviceLists.getUnbind()))) {
            this.binding.exceptionIndicator.showNoData();
            return;
        }

        List<DeviceBean> boundDevices = deviceLists.getBind();
        List<DeviceBean> unBoundDevices = deviceLists.getUnbind();

        this.hasBoundDevices.set(!isNullOrEmpty(boundDevices));
        this.hasUnboundDevices.set(!isNullOrEmpty(unBoundDevices));

        boundAdapter.setData(deviceLists.getBind());
        otherAdapter.setData(deviceLists.getUnbind());
    }

    /**
     * Treats null the same as an empty list, so a missing list from the server counts as having no
     * devices.
     */
    public final boolean isNullOrEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public final void openDevice(DeviceBean currentDevice) {
        Navigator.startDeviceBinding(this.activity, currentDevice);
    }

    public void refresh() {
        // The indicator is hidden first so a no-data state from an earlier fetch does not stay
        // over the new results.
        binding.exceptionIndicator.hide();
        HttpUtils.createService()
                .listDevice()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceListsBean>() {
                    @Override
                    public void onNext(DeviceListsBean deviceListsBean) {
                        // The refresh spinner is stopped on both the success and error paths.
                        binding.swipeRefresh.finishRefresh();
                        showDevices(deviceListsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        // A failed request is shown as the no-data state and logged.
                        binding.exceptionIndicator.showNoData();
                        Timber.e("my devices", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added to the activity's subscriptions, which ties this
                        // request to that activity.
                        activity.subscriptions.add(d);
                    }
                });
    }
}
