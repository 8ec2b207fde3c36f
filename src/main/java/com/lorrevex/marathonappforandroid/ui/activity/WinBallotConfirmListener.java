/*
 * Handles the confirm button of the won-ballot dialog by opening the matching system message
 * screen, using the activity and message given at creation.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.ui.dialog.WinBallotDialog;

/**
 * Confirming a won ballot opens its message.
 */
class WinBallotConfirmListener implements WinBallotDialog.OnConfirmListener {

    private final SystemMsgActivity activity;
    private final SystemMessage message;

    WinBallotConfirmListener(SystemMsgActivity activity, SystemMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onConfirm() {
        // The message's id is all the navigation needs; the activity serves as the context that
        // starts the screen.
        Navigator.openSystemMessage(activity, message.id);
    }
}
