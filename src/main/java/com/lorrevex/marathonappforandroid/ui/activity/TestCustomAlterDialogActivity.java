/*
 * Shows three test dialogs that lead into one another. onCreate opens the left-layout dialog,
 * whose buttons open the right or single dialog. The right dialog's buttons open the single or
 * left dialog, and the single dialog's one button returns to the left dialog. No content view is
 * set, so only the dialogs appear over the activity. All three use the same message text and
 * differ in layout and button labels.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog.Action;

public class TestCustomAlterDialogActivity extends MarathonBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLeftDialog();
    }

    /**
     * Built as not cancelable, so the only action it offers is the showLeft button.
     */
    final void showSingleDialog() {
        new ActionDialog.Builder(this)
                .setLayout(R.layout.dialog_red_single)
                .setCancelable(false)
                .setMessage("jsglsdg")
                .setPositiveButton("showLeft", new Action() {
                    @Override
                    public void onAction(ActionDialog actionDialog) {
                        showLeftDialog();
                    }
                })
                .show();
    }

    final void showRightDialog() {
        new ActionDialog.Builder(this)
                .setLayout(R.layout.dialog_red_right) // 两个按钮的 指定一下
                .setMessage("jsglsdg")
                .setPositiveButton("showSingle", new Action() {
                    @Override
                    public void onAction(ActionDialog actionDialog) {
                        showSingleDialog();
                    }
                })
                .setNegativeButton("showLeft", new Action() {
                    @Override
                    public void onAction(ActionDialog actionDialog) {
                        showLeftDialog();
                    }
                })
                .show();
    }

    /**
     * Entry point of the loop, called from onCreate and from both other dialogs.
     */
    final void showLeftDialog() {
        new ActionDialog.Builder(this)
                .setLayout(R.layout.dialog_red_left) // 两个按钮的 指定一下
                .setMessage("jsglsdg")
                .setPositiveButton("showRight", new Action() {
                    @Override
                    public void onAction(ActionDialog actionDialog) {
                        showRightDialog();
                    }
                })
                .setNegativeButton("Single", new Action() {
                    @Override
                    public void onAction(ActionDialog actionDialog) {
                        showSingleDialog();
                    }
                })
                .show();
    }
}
