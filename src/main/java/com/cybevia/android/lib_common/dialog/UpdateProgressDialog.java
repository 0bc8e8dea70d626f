/*
 * Wraps a plain Dialog that shows a progress bar and a percentage label, set up from a Builder.
 * The constructor inflates the layout, sets a minimum height and a width from screen ratios,
 * centres the window and applies the cancelable flag; callers then call show and push values with
 * setProgress. setupWindowListener can also register a window attach listener through the builder.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;

public class UpdateProgressDialog {

    private Builder builder;
    /**
     * The wrapped Dialog; show, dismiss and isShowing all forward to it.
     */
    private final Dialog dialog;
    private final View view;

    private final SpringProgressView progressView;

    private final TextView progressText;

    public UpdateProgressDialog (Builder builder) {
        this.builder = builder;
        //创建对话框
        Context context = builder.getContext();

        dialog = new Dialog(context, R.style.NormalDialogStyle);

        //加载对话框的xml文件
        view = View.inflate(context, R.layout.update_progress_dialog, null);

        progressView = view.findViewById(R.id.update_progress_dialog_progress_view);

        progressText = view.findViewById(R.id.update_dialog_progress_text);

        // A ratio of 0 or less skips the minimum height; with the default 0.23 on a
        // 2000-pixel-high screen, the view is at least 460 pixels tall.
        float heightRatio = builder.getHeightRatio();
        if (heightRatio > 0) {
            view.setMinimumHeight((int) (ScreenUtils.getScreenHeight(context) * heightRatio));
        }

        dialog.setContentView(view);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        // The default width ratio of 1.0 makes the window as wide as the screen, and its height
        // wraps the content.
        attributes.width = (int) (ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        attributes.gravity = Gravity.CENTER;

        // The attributes must be written back for size and gravity to apply.
        window.setAttributes(attributes);

        // The cancelable flag controls both back-key cancel and touch-outside cancel.
        applyBuilder(builder);
    }


    public void setupWindowListener () {
        // Needs the dialog built by the constructor, because the listener is added to its window's
        // decor view.
        builder.addWindowAttachListener(dialog);
    }

    public void dismiss() {
        // Dismisses only when the dialog has a window.
        if (dialog.getWindow() != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }


    private void applyBuilder(Builder builder) {
        //分别设置其点击取消和其他区域是否可以取消
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        dialog.setCancelable(builder.isCancelable());
    }

    /**
     * Defaults are cancelable true, height ratio 0.23 and width ratio 1.0.
     */
    public static class Builder {

        public Builder(Context context) {
            this.context = context;

            this.cancelable = true;
            this.heightRatio = 0.23F;
            this.widthRatio = 1.00F;
        }

        private Context context;

        private boolean cancelable;

        private float heightRatio;    //普通对话框的高度比例（相对于屏幕高度）

        private float widthRatio;    //普通对话框的宽度比例

        public void addWindowAttachListener (Dialog dialog) {
            // OnWindowAttachListener exists only from API 18, so older devices register nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                ViewTreeObserver treeObserver = dialog.getWindow().getDecorView().getViewTreeObserver();

                treeObserver.addOnWindowAttachListener(new UpdateProgressWindowListener(this));
            }
        }

        public Builder setContext (Context context) {
            this.context = context;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setCancelable(boolean flag) {
            this.cancelable = flag;
            return this;
        }

        public boolean isCancelable() {
            return this.cancelable;
        }

        public Builder setHeightRatio(float ratio) {
            this.heightRatio = ratio;
            return this;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public float getWidthRatio() {
            return widthRatio;
        }


        /**
         * Has the same effect as setCancelable.
         */
        public Builder setCancelableFlag(boolean flag) {
            this.cancelable = flag;
            return this;
        }

        /**
         * Returns the same value as getContext.
         */
        public Context getDialogContext() {
            return this.context;
        }

        /**
         * Has the same effect as setContext.
         */
        public Builder setContextChained(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings.
         */
        public UpdateProgressDialog build () {
            return new UpdateProgressDialog(this);
        }
    }

    /**
     * The value is shown as given, with no clamping: 42 sets the bar count to 42 and the text to
     * "42%".
     */
    public void setProgress (int progress) {
        if (progressView != null) progressView.setCurrentCount(progress);
        if (progressText != null) progressText.setText(progress + "%");
    }
}
