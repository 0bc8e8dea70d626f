/*
 * Receives calls from the handwriting page's JavaScript, where it is registered as the
 * LiteracyWriting object, and forwards them to the owning directory dialog. WebView runs these
 * methods on a background thread. The error and finish handlers therefore switch to the UI thread
 * through the dialog's activity before they touch the vibrator, toasts or the presenter.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_literacy.R;

class DirectoryJsBridge {
    final LiteracyDirectoryHandWritingDialog dialog;

    DirectoryJsBridge(LiteracyDirectoryHandWritingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 错误绘制的监听
     */
    @JavascriptInterface
    public void JSErrorDrawing(String value) {
        dialog.activity.runOnUiThread(() -> {
            // A 300 ms vibration plus a long toast is the feedback for a wrong stroke.
            dialog.vibrator.vibrate(300L);
            ToastUtils.showLong(dialog.context, dialog.context.getResources().getString(R.string.please_input_correct_text));
        });
    }

    /**
     * 完成绘制的监听
     */
    @JavascriptInterface
    public void JSFinishDrawing(String value) {
        dialog.activity.runOnUiThread(() -> {
            Logger.debug("LiteracyDirectoryDialog", "手动写的完成绘制的监听");
            // Submits the ids read from the dialog's arguments; the string passed by the page is
            // not used.
            dialog.submitProgress(dialog.chapterId, dialog.wordId, dialog.wordType);
        });

    }

    /**
     * 手动书写 状态监听
     */
    @JavascriptInterface
    public void JSTransferToast(String value) {
        Logger.debug("LiteracyDirectoryDialog", "JSTransferToast===>" + value);
    }
}
