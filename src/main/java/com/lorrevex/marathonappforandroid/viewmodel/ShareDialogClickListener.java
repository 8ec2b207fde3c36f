package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;

/**
 * Called when the user chooses to share; opens the share dialog of the
 * {@link TrajectoryViewModel}.
 */
public class ShareDialogClickListener implements DialogInterface.OnClickListener {

    public final SaveResultDialogTask task;

    public ShareDialogClickListener(SaveResultDialogTask t) {
        this.task = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The share dialog's social option publishes videoPath, which onStop set.
        task.statusListener.connection.viewModel.showShareDialog();
    }
}
