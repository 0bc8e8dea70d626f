/*
 * Shows a centered popup sized to 70% of the screen width and 80% of its height, then dismisses it
 * after two seconds using a Timer. Each call creates its own dialog and its own Timer, so repeated
 * calls stack independent popups.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

import java.util.Timer;
import java.util.TimerTask;

public class CorrectDialogHelper {
    public static void showCorrectDialog(Context context) {
        Dialog correctPopup = new Dialog(context, R.style.MineDialog);
        correctPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        correctPopup.setContentView(R.layout.popup_correct);

        Window window = correctPopup.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(lp);

        correctPopup.show();

        // dismiss the popup automatically after two seconds
        final Timer timer = new Timer();
        final TimerTask dismissTask = new DismissDialogTask(correctPopup);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismissTask.run();
                timer.cancel();
            }
        }, 2000L);
    }


}
