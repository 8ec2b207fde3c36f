package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;

/**
 * Called when the user chooses to edit; opens the recorded video in the
 * video editor.
 */
public class EditVideoClickListener implements DialogInterface.OnClickListener {

    public final SaveResultDialogTask task;

    public EditVideoClickListener(SaveResultDialogTask t) {
        this.task = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the path reported by onStop, not outputFile.
        task.statusListener.connection.viewModel.startVideoEdit(task.path);
    }
}
