/*
 * Each tick moves the shown training score one step nearer gradeModel.score and queues the next
 * tick on trainingHandler until it arrives.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

/**
 * One tick of the training score counting up to its new value (every 20 ms).
 */
class TrainingTickRunnable implements Runnable {

    /**
     * EventTickRunnable also uses this value, so changing it changes both counters.
     */
    static final int TICK_MS = 20;

    private final AccountFragment fragment;

    TrainingTickRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.gradeModel == null || fragment.trainingScore == null) {
            return;
        }
        // Clamped to the target. For example, from 0 in steps of 7 toward 20, the ticks show 7, 14
        // and 20.
        fragment.lastScore = Math.min(fragment.lastScore + fragment.trainingIncrement, fragment.gradeModel.score);
        fragment.trainingScore.setText((long) fragment.lastScore + "");
        // The bar shows the remainder of trainingLimit, rounded up; for example, 130 with a limit
        // of 100 fills 30.
        fragment.trainingPB.setProgress((int) Math.ceil(fragment.lastScore % fragment.trainingLimit));
        if (fragment.lastScore < fragment.gradeModel.score) {
            // Reposts only while below the target, so the chain stops by itself.
            AccountFragment.trainingHandler.postDelayed(this, TICK_MS);
        }
    }
}
