/*
 * Drives the per-question countdown of the details activity. Each tick updates the progress view
 * and the remaining-time text. When time runs out, the current question is recorded as a timeout
 * together with whatever was typed, the timers are stopped and the keys locked, and then the
 * result toast is shown.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.TimeFormatUtils;
import com.pelnotro.better.module_literacy.oral.bean.QuestionDetailsBean;

/**
 * 做题倒计时回调
 */
class DetailsTimerListener implements CountdownTimer.TimerListener {

    final OralCalculationDetailsActivity activity;

    DetailsTimerListener(OralCalculationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        activity.progressView.setCurrentCount(millis);
        // Milliseconds are shown as whole seconds, so 65000 becomes 65.
        activity.timeText.setText(TimeFormatUtils.formatTime((int) millis / 1000));
    }

    @Override
    public void onFinish() {
        activity.needNextQuestion = true;
        if (activity.currentIndex <= activity.dataList.size()) {
            QuestionDetailsBean bean = new QuestionDetailsBean();
            // currentIndex is 1-based, so question 3 maps to dataList index 2.
            bean.setCalculationQuestionId(String.valueOf(activity.dataList.get(activity.currentIndex - 1).getId()));
            // 2 is the right/wrong code written for a timed-out answer.
            bean.setRightWrong(String.valueOf(2));
            ToastUtils.showBottom(activity, "答题超时");
            activity.releaseCountdown();
            activity.totalTime++;
            // The extra second counted above is saved, and the next question's elapsed time starts
            // from it.
            activity.lastTotalTime = activity.totalTime;
            activity.stopIntervalTimer();
            if (Check.isEmpty(activity.inputText)) {
                bean.setUserAnswer("");
            } else {
                bean.setUserAnswer(activity.inputText);
            }
            activity.questionDetailsList.add(bean);
            activity.setKeysClickable(false);
            activity.showResultToast(false, 3);
        } else {
            // Past the last question the countdown is only cancelled and cleared; nothing is
            // recorded.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            }
        }
    }
}
