/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, either
 * for an EditText they first focus or unfocus, or for a whole Activity window.
 */
package com.cybevia.android.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <pre>
 *     desc  : 键盘相关工具类
 * </pre>
 */
public class KeyboardUtils {
    /**
     * Throws on every construction, even through reflection, so the class is used only through its
     * static methods.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * * 隐藏软键盘。
     * * *
     * @param activity 上下文对象
     */
    public static void hideKeyboard(Activity activity) {
        // peekDecorView returns null while the window has no decor view yet, and in that case the
        // method does nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 复制代码提示
     */
    public static void logCopyTip() {
        // Only writes a fixed info message under the "tips" tag and touches no keyboard state.
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 显示键盘
     * @param mContext 上下文对象
     * @param edittext 输入框
     */
    public static void showKeyboard(Context mContext, EditText edittext) {
        //设置可获得焦点
        edittext.setFocusable(true);
        // In touch mode requestFocus succeeds only on a view that is focusable in touch mode, so
        // both flags are set before focus is requested.
        edittext.setFocusableInTouchMode(true);
        //请求获得焦点
        edittext.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // showSoftInput only shows, so a keyboard that is already up stays up.
        inputManager.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same focus steps as showKeyboard, but the keyboard is requested with flags 0 instead of
     * SHOW_FORCED.
     */
    public static void showKeyboardForText(Context mContext, EditText edittext) {
        //设置可获得焦点
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        //请求获得焦点
        edittext.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edittext, 0);
    }

    /**
     * * 隐藏软键盘。
     * * *
     * @param mContext 上下文对象
     * @param edittext 输入框
     */
    public static void hideKeyboardFromView(Context mContext, EditText edittext) {
        // Focus is cleared first, then the keyboard is hidden for the window the EditText is
        // attached to; a detached view has no window token.
        edittext.clearFocus();
        InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * 复制代码提示
     */
    public static void logCopyTipAlt() {
        Log.i("tips", "U should copy the following code.");
    }
}
