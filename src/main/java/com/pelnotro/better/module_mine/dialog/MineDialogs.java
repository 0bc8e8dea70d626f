/*
 * Static helpers that build a no-title dialog from a layout resource, place and size its window,
 * show it, and return it so the caller can look up views and dismiss it. The three helpers differ
 * only in placement and size: one sits at the bottom at full width, one is centered at 65% by 80%
 * of the screen, and one is centered at 50% by 60%.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class MineDialogs {


    public static Dialog showBottomDialog(Context context, int layoutResId){
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);

        Window window = dialog.getWindow();
        // Asks the system to show the soft keyboard when the dialog's window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        return dialog;

    }

    public static Dialog showCenterDialog(Context context, int layoutResId){
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        // Only this variant ignores taps outside the dialog; Back still cancels it unless the
        // caller changes that.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Example: a 1080 by 2400 px screen gives a 702 by 1920 px window.
        lp.width = (int)(ScreenUtils.getScreenWidth(context)*0.65);
        lp.height = (int)(ScreenUtils.getScreenHeight(context)*0.8);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public static Dialog showCompactDialog(Context context, int layoutResId){
        Dialog dialog = new Dialog(context, R.style.MineDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Example: a 1080 by 2400 px screen gives a 540 by 1440 px window; taps outside still
        // close it.
        lp.width = (int)(ScreenUtils.getScreenWidth(context)*0.5);
        lp.height = (int)(ScreenUtils.getScreenHeight(context)*0.6);
        window.setAttributes(lp);
        dialog.show();
        return dialog;

    }
}
