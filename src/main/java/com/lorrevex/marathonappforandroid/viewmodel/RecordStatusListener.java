/*
 * Turns recording-service events into view model state. On prepare it marks recording active,
 * starts the trajectory replay and then the capture. On stop it stores the video path, asks the
 * media scanner to index the file and switches to share mode. It then posts the save dialog to the
 * main thread and leaves the foreground state. On error it clears the recording flag.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.lorrevex.marathonappforandroid.service.TrajectoryRecordService;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;

public class RecordStatusListener implements TrajectoryRecordService.onStatusListener {

    public final RecordServiceConnection connection;

    public RecordStatusListener(RecordServiceConnection conn) {
        this.connection = conn;
    }

    @Override
    public void onStart(TrajectoryRecordService trajectoryRecordService) {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPrepare(TrajectoryRecordService trajectoryRecordService) {
        connection.viewModel.isRecord = true;
        // The replay is started before startRecord so the animation is already running when
        // capture begins; null is accepted because toTrajectory never reads its view argument.
        connection.viewModel.toTrajectory(null);
        trajectoryRecordService.startRecord();
    }

    @Override
    public void onStop(String path) {
        connection.viewModel.videoPath = path;
        connection.viewModel.activity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        connection.viewModel.isRecord = false;
        connection.viewModel.isShare = true;
        // Deliver UI work back to the main thread.
        ThreadUtils.runOnUiThread(new SaveResultDialogTask(this, path));
        connection.viewModel.recordService.stopForeground(true);
    }

    @Override
    public void onPermissionsDenied(TrajectoryRecordService trajectoryRecordService) {
        trajectoryRecordService.requestPermission(connection.viewModel.activity);
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        // No recording runs after an error, so back and closePage work again.
        connection.viewModel.isRecord = false;
    }
}
