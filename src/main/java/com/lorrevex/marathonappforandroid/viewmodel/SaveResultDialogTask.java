/*
 * Runs on the main thread once a recording has stopped. The two listeners passed to
 * DialogUtil.show both reach the view model through statusListener: one opens the video editor on
 * path, the other opens the share dialog.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DialogUtil;

/**
 * Shows a dialog asking the user what to do with the saved trajectory
 * recording.
 */
public class SaveResultDialogTask implements Runnable {

    public final RecordStatusListener statusListener;
    public final String path;

    public SaveResultDialogTask(RecordStatusListener sl, String recordPath) {
        this.statusListener = sl;
        this.path = recordPath;
    }

    @Override
    public void run() {
        DialogUtil.show(
                statusListener.connection.viewModel.activity,
                0,
                R.string.commit_clumb,
                R.string.goto_edit,
                R.string.goto_share,
                new EditVideoClickListener(this),
                new ShareDialogClickListener(this));
    }
}
