/*
 * Each tick moves the shown race score one step nearer gradeModel.eventScore and queues the next
 * tick on eventHandler until it arrives.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

/**
 * One tick of the race score counting up to its new value (every 20 ms).
 */
class EventTickRunnable implements Runnable {

    private final AccountFragment fragment;

    EventTickRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.gradeModel == null || fragment.eventScore == null) {
            return;
        }
        // Clamped to the target. For example, from 10 in steps of 3 toward 15, the ticks show 13
        // and then 15.
        fragment.lastEventScore = Math.min(fragment.lastEventScore + fragment.eventIncrement, fragment.gradeModel.eventScore);
        fragment.eventScore.setText((long) fragment.lastEventScore + "");
        // The bar shows the remainder of eventLimit, rounded up. For example, a score of 250 with
        // a limit of 100 fills 50.
        fragment.eventPB.setProgress((int) Math.ceil(fragment.lastEventScore % fragment.eventLimit));
        if (fragment.lastEventScore < fragment.gradeModel.eventScore) {
            // Reuses the training tick's delay, so both scores count at the same pace.
            AccountFragment.eventHandler.postDelayed(this, TrainingTickRunnable.TICK_MS);
        }
    }
}
