/*
 * Exposes methods that the question page's JavaScript calls. Each one hands its work to the
 * details activity on the UI thread, because WebView invokes these interface methods on a
 * background thread. Through these calls the page reports the chosen input type, empty
 * submissions, right or wrong answers, completion, and the start of each question. The start of a
 * question resets the activity's per-question input and restarts its timers.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;

import java.util.List;

/**
 * 供网页调用的JS接口
 */
class ScoreJsBridge {

    /**
     * The question list, whose size feeds the progress text and which is passed on to the keyboard
     * update.
     */
    private final List items;
    final OralCalculationDetailsActivity activity;

    ScoreJsBridge(OralCalculationDetailsActivity activity, List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @android.webkit.JavascriptInterface
    public void JSClickScore(final int inputType) {
        activity.runOnUiThread(() -> {
            Logger.d(activity.tag, "inputType:" + inputType);
            activity.inputType = inputType;
            Logger.d(activity.tag, "inputTypessss:" + activity.inputType);
        });
    }

    @JavascriptInterface//定义输入回答结果的接口
    public void JSConfirmData(final boolean isSelect) {
        activity.runOnUiThread(() -> {
            // Only an empty submission gets feedback; a true value does nothing.
            if (!isSelect) {
                ToastUtils.showShort(activity, "请输入后再提交");
            }
        });
    }

    @JavascriptInterface
    public void JSCorrectData(final String completeInfo) {//回答正确
        activity.runOnUiThread(() -> activity.handleJsAnswer(true, completeInfo));
    }

    @JavascriptInterface
    public void JSErrorData(final String completeInfo) {//回答错误
        activity.runOnUiThread(() -> activity.handleJsAnswer(false, completeInfo));
    }

    @JavascriptInterface
    public void getCompleteData(final String completeInfo) {//提交结束
        activity.runOnUiThread(() -> activity.onCompleteData(completeInfo));
    }

    @JavascriptInterface
    public void getTitleData(final int currentTitle) {
        Logger.d(activity.tag, "getTitleData===>" + currentTitle);//获取当前正在做第几道题

        activity.runOnUiThread(() -> {
            activity.currentIndex = currentTitle;
            Logger.d(activity.tag, "走回调了：" + activity.currentIndex);
            activity.showScore = false;
            activity.setScoreVisible(activity.showScore);

            // Shows progress as current over total, so question 3 of 10 reads 3/10.
            activity.progressText.setText(currentTitle + "/" + items.size());
            activity.setKeysClickable(true);

            activity.updateNumeratorKeyboard(items);

            activity.inputText = "";
            activity.numeratorInput = "";
            activity.denominatorInput = "";
            activity.percentInput = "";

            // When paused, the countdown and interval timer aren't restarted; the flag is only
            // cleared.
            if (activity.paused) {//暂停了则不需要再次倒计时
                Logger.d(activity.tag, "暂停了");
                activity.paused = false;
            } else {
                activity.startCountdown();//倒计时
                // Elapsed time resumes from the value saved when the previous question ended.
                activity.totalTime = activity.lastTotalTime;
                activity.startIntervalTimer();
            }
        });
    }
}
