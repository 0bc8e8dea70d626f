package com.pelnotro.better.module_word.readaloud;

/**
 * Marks the current sentence as unread, returns the activity to its idle UI and clears
 * its {@code isPaused} flag.
 */
class ResetReadRunnable implements Runnable {

    final ReadaloudAssessmentActivity activity;

    ResetReadRunnable(ReadaloudAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the activity's position at the time the runnable runs, not when it was created.
        activity.sentenceList.get(activity.position).setIsRead(0);
        activity.resetToIdleUi();
        activity.isPaused = false;
    }
}
