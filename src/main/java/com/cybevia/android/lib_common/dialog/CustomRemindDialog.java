/*
 * Shows a centered reminder dialog whose options come from a nested Builder, and build() passes
 * that builder to the constructor. The constructor inflates the layout and sizes the window from
 * the screen and the builder's ratios. It then calls applyBuilder, which copies the cancel
 * behaviour, the text and the image onto the views. show() displays the dialog and starts a timer
 * thread that was created with this instance, and dismiss() closes the dialog and clears active.
 * attachBuilder lets the builder register a window-attach listener on the dialog's decor view.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.ScreenUtils;

/**
 * 统一管理dialog
 */
public class CustomRemindDialog implements View.OnClickListener {

    private Builder builder;
    private View contentView;
    private Dialog dialog;
    private TextView messageView;
    private ImageView imageView;
    int mode = 1;
    boolean active = true;
    /**
     * This handler and the thread below are created in field initializers, which run before the
     * constructor body, so they receive this instance while builder and dialog are still null.
     */
    Handler handler = new RemindDismissHandler(this);
    private Thread autoCloseThread = new RemindTimerThread(this);
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * A Thread can be started only once, so show() may be called only once per instance; a second
     * call makes autoCloseThread.start() throw IllegalThreadStateException.
     */
    public void show() {
        dialog.show();
        autoCloseThread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Replaces the dialog that show, dismiss, isShowing and getDialog use; the content view and
     * window settings made in the constructor stay on the dialog built there.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Settings are copied from the builder once, here; changing the builder afterwards does not
     * run applyBuilder again.
     */
    public CustomRemindDialog(Builder builder) {
        this.builder = builder;
        Context context = builder.getContext();
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        contentView =   View.inflate(context, R.layout.dialog_choose_word_remind, null);
        messageView = (TextView) contentView.findViewById(R.id.dialog_tv_chooseword_remind);
        imageView = (ImageView) contentView.findViewById(R.id.iv_centerImg);
        // Minimum height is a truncated fraction of screen height: a 2000 px screen with the
        // default 0.23 gives 460 px. Width below works the same way, e.g. 1080 px times 0.65 gives
        // 702 px. The window height stays WRAP_CONTENT, so the content can grow past this minimum.
        contentView.setMinimumHeight((int) (ScreenUtils.getScreenHeight(context) *  builder.getHeightRatio()));
        dialog.setContentView(contentView);// 自定义布局应该在这里添加，而不是在原生对话框中添加
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        dialogWindow.setDimAmount(0);
        applyBuilder(builder);
    }

    /**
     * active starts true and only this method sets it false.
     */
    public void dismiss() {
        dialog.dismiss();
        active = false;
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void applyBuilder(Builder bd) {
        dialog.setCanceledOnTouchOutside(bd.isCanceledOnTouchOutside());
        dialog.setCancelable(bd.isCancelable());
        // messageView is only ever made visible here and never hidden, so when neither message nor
        // title is shown its visibility is whatever the layout declares.
        if (bd.isMessageVisible()) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(bd.getMessage());
        }
        // The dialog has one text line: a visible title takes it.
        if (bd.isTitleVisible() && bd.getTitle() != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(bd.getTitle());
        }
        // iconRes is read only when the image is visible; otherwise the view is GONE and takes no
        // space.
        if (bd.isImageVisible()) {
            imageView.setVisibility(View.VISIBLE);
            GlideHelper.loadResourceOriginal(bd.getIconRes(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor does not call this, so the attach listener exists only after an explicit
     * call; below API 18 it does nothing.
     */
    public void attachBuilder() {
        builder.bindWindow(dialog);
    }

    /**
     * Setters return the same builder for chaining; the dialog's constructor and applyBuilder read
     * the getters.
     */
    public static class Builder {
        private String message;
        private  Context  context;
        private int iconRes;
        private int iconColor;
        private int textColor;
        private boolean imageVisible;
        private boolean messageVisible;
        private float heightRatio;
        private boolean canceledOnTouchOutside;
        private float widthRatio;
        private String title;
        private boolean titleVisible;
        private boolean cancelable = true;
        /**
         * Defaults: message, title and image hidden, both cancel flags true, width 65% of the
         * screen and minimum height 23%.
         */
        public Builder(Context context) {
            this.context = context;
            messageVisible = false;
            imageVisible = false;
            canceledOnTouchOutside = true;
            heightRatio  = 0.23f;
            widthRatio=0.65f;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setMessageVisible(boolean messageVisible) {
            this.messageVisible = messageVisible;
            return this;
        }

        /**
         * Sets the message and makes it visible.
         */
        public Builder setContent(String content) {
            this.message = content;
            this.messageVisible = true;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            return setTitleVisible(showTitle);
        }

        public Builder setLogoVisible(boolean logoVisible) {
            return setImageVisible(logoVisible);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public boolean isTitleVisible() {
            return titleVisible;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setImageVisible(boolean imageVisible) {
            this.imageVisible = imageVisible;
            return this;
        }

        public Builder setIconColor(int color) {
            this.iconColor = color;
            return this;
        }

        /**
         * The colour resource is resolved at once with the current context and stored as an ARGB
         * int, so setContext must come first if the context is to change.
         */
        public Builder setTextColor(@ColorRes int color) {
            this.textColor = ContextCompat.getColor(context, color);
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }


        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        /**
         * Unlike setContent, this leaves messageVisible unchanged, so the text shows only if
         * setMessageVisible(true) is also called.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        public boolean isMessageVisible() {
            return messageVisible;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public boolean isImageVisible() {
            return imageVisible;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getIconColor() {
            return iconColor;
        }

        public String getMessage() {
            return message;
        }

        /**
         * addOnWindowAttachListener exists only from API 18 (JELLY_BEAN_MR2), hence the version
         * check.
         */
        public void bindWindow(Dialog dialog) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new RemindWindowAttachListener(this));
            }
        }
        /**
         * Each call builds a new dialog from the builder's current state; create() does the same.
         */
        public CustomRemindDialog build(){
            return new CustomRemindDialog(this);
        }

        public CustomRemindDialog create() {
            return build();
        }
    }
}
