/*
 * Receives the bound recording service and hands it the screen width, height and density in
 * pixels. It then asks the service to request screen-capture permission from the activity and
 * registers a RecordStatusListener, so later recording events reach the same TrajectoryViewModel.
 * Disconnection is ignored, so viewModel.recordService keeps its last value.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import com.lorrevex.marathonappforandroid.service.TrajectoryRecordService;

public class RecordServiceConnection implements ServiceConnection {

    public final TrajectoryViewModel viewModel;

    public RecordServiceConnection(TrajectoryViewModel vm) {
        viewModel = vm;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are filled before the service is configured because setConfig needs real
        // pixel sizes and density; a fresh DisplayMetrics holds zeros.
        viewModel.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        TrajectoryRecordService.RecordBinder binder = (TrajectoryRecordService.RecordBinder) service;
        viewModel.recordService = binder.getRecordService();
        viewModel.recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
        viewModel.recordService.requestCreateScreenCaptureIntent(viewModel.activity);
        viewModel.recordService.setStatusListener(new RecordStatusListener(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
