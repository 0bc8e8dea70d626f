/*
 * Returns the assessment activity's current sentence to its unread state: isread becomes 0, the
 * ready state is shown, and pausedWhileRecording is cleared.
 */
package com.pelnotro.better.module_word.spoken;

class ResetReadStateTask implements Runnable {

    final EnglishSpokenAssessmentActivity activity;

    ResetReadStateTask(EnglishSpokenAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sentenceList.get(activity.position).setIsread(0);
        activity.showReadyState();
        activity.pausedWhileRecording = false;
    }
}
