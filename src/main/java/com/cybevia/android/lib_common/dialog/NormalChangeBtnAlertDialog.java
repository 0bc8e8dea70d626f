/*
 * Builds a centered alert dialog from a chain of Builder setters. The Builder holds texts, colors,
 * pixel sizes, ratios and flags, and build() passes it to the constructor. The constructor
 * inflates the round layout, sizes the window from the screen and copies every setting onto the
 * views in bindBuilder. Clicks on the left, right and single buttons come back to this object and
 * go to listeners read from the Builder at click time. Cancel and dismiss callbacks live on the
 * dialog object and can be attached after build(), while bindToDialog() is a separate step that
 * registers a window attach listener built from the Builder.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;

/**
 * Serves as the one click listener for all three buttons, which bindBuilder wires to this
 * instance.
 */
public class NormalChangeBtnAlertDialog implements View.OnClickListener {

    /**
     * Takes its context from the Builder, so setContext must be called before build() to change
     * the context the dialog and views are created with.
     */
    public NormalChangeBtnAlertDialog(Builder builder) {
        this.builder = builder;
        Context context = builder.getContext();
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        contentView = View.inflate(context, R.layout.widget_dialog_round, null);
        titleText = contentView.findViewById(R.id.dialog_round_title);
        contentText = contentView.findViewById(R.id.dialog_round_content);
        leftButton = contentView.findViewById(R.id.dialog_round_leftbtn);
        rightButton = contentView.findViewById(R.id.dialog_round_rightbtn);
        singleButton = contentView.findViewById(R.id.dialog_round_singlebtn);
        middleSpace = contentView.findViewById(R.id.dialog_space);
        topSpace = contentView.findViewById(R.id.space_top);
        divider = contentView.findViewById(R.id.dialog_round_line);
        bottomLayout = contentView.findViewById(R.id.dialog_bottom_ll);
        // The height ratio is left at 0 by the Builder, so no minimum height is set unless
        // setHeightRatio got a positive value; for example 0.3 on a 1920 px tall screen gives a
        // minimum of 576 px.
        if (builder.getHeightRatio() > 0) {
            contentView.setMinimumHeight((int) (ScreenUtils.getScreenHeight(context) * builder.getHeightRatio()));
        }

        dialog.setContentView(contentView);
        Window dialogWindow = this.dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width from ScreenUtils times the ratio, truncated to int: the
        // default 0.65 on a 1080 px wide screen gives a 702 px wide window.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // In full-screen mode the decor view reapplies the immersive, fullscreen and
        // hide-navigation flags whenever its system UI visibility changes; both branches set the
        // same flags, so the reported visibility does not alter what is applied.
        if (builder.isFullScreenUi()) {
            dialogWindow.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    // 显示了
                    dialogWindow.getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                } else {
                    dialogWindow.getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            });
        }
        // The width, height and gravity written into lp only reach the window through this call,
        // so it must come after all edits to lp.
        dialogWindow.setAttributes(lp);

        // Views are bound only here, once; changing the Builder after build() leaves texts,
        // colors, sizes and visibility as they were, while the click listeners are still looked up
        // from the Builder on every click.
        bindBuilder(builder);
        // The cancel callback is fetched when the cancel happens, not when this listener is
        // installed, so one set later through setCancelCallback is still called; with none set,
        // cancelling does nothing extra.
        dialog.setOnCancelListener(
                dialog -> {
                    if (getCancelCallback() != null) {
                        getCancelCallback().onCancel();
                    }
                });
    }

    /**
     * Returns this so it can be chained straight after build().
     */
    public NormalChangeBtnAlertDialog setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Kept after construction because onClick and bindToDialog read from it.
     */
    private Builder builder;
    private View contentView;
    private Dialog dialog;
    private TextView titleText, contentText;
    private TextView leftButton, rightButton, singleButton;
    private LinearLayout bottomLayout;
    private Space middleSpace, topSpace;
    /**
     * Separates the content from the button area; only hideAllButtons hides it.
     */
    private final View divider;

    /**
     * The dismiss callback is called only from this method, not when the dialog is cancelled by
     * back key or outside touch. It runs whenever the window exists, whether or not the dialog was
     * showing.
     */
    public void dismiss() {
        if (dialog.getWindow() != null) {
            dialog.dismiss();
            if (getDismissCallback() != null) {
                getDismissCallback().onDismiss();
            }
        }
    }

    /**
     * Public, and also settable through setCancelCallback; read through its getter when the dialog
     * is cancelled.
     */
    public CancelCallback cancelCallback;

    public CancelCallback getCancelCallback() {
        return cancelCallback;
    }

    /**
     * Public; set through setDismissCallback, which unlike setCancelCallback returns nothing and
     * cannot be chained.
     */
    public DismissCallback dismissCallback;

    public DismissCallback getDismissCallback() {
        return dismissCallback;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Delegates to show(), so both names behave the same.
     */
    public void showDialog() {
        show();
    }

    /**
     * Delegates to dismiss(), including its dismiss callback.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // The left button reports onSecondaryClick and the right button onPrimaryClick through the
        // two-button listener, while the single button goes to the plain click listener; a click
        // whose listener is null is ignored.
        int i = v.getId();
        if ((i == R.id.dialog_round_leftbtn) && (builder.getListener() != null)) {
            builder.getListener().onSecondaryClick(leftButton);
        } else if ((i == R.id.dialog_round_rightbtn) && (builder.getListener() != null)) {
            builder.getListener().onPrimaryClick(rightButton);
        } else if ((i == R.id.dialog_round_singlebtn) && (builder.getClickListener() != null)) {
            builder.getClickListener().onClick(singleButton);
        }
    }

    /**
     * Visibility is settled first, then texts, colors and sizes; title, content and single-button
     * sizes are applied in pixels to match the pixel offsets the Builder resolves from dimensions.
     */
    private void bindBuilder(Builder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        dialog.setCancelable(builder.isCancelable());
        // Title style shows the title and the space below it and hides the top space; otherwise
        // only the top space sits above the content.
        if (builder.isTitleStyle()) {
            topSpace.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            middleSpace.setVisibility(View.VISIBLE);
        } else {
            topSpace.setVisibility(View.VISIBLE);
            middleSpace.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
        // Single mode shows the single button and hides the row holding the left and right
        // buttons, but the divider stays; with the mode off, this code leaves the single button's
        // visibility as the layout sets it.
        if (builder.isSingleButtonMode()) {
            singleButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        // Checked after single mode, so hiding all buttons wins when both flags are true, and it
        // removes the divider as well.
        if (builder.isHideAllButtons()) {
            divider.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }

        // Texts and colors are copied onto every view even when it is hidden, so the modes differ
        // only in visibility.
        titleText.setText(builder.getTitle());
        titleText.setTextColor(builder.getTitleColor());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTitleSize());
        contentText.setText(builder.getContent());
        contentText.setTextColor(builder.getContentColor());
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContentSize());
        leftButton.setText(builder.getLeftText());
        leftButton.setTextColor(builder.getLeftColor());
        rightButton.setText(builder.getRightText());
        rightButton.setTextColor(builder.getRightColor());
        // A button size of 0 keeps the layout's size.
        if (builder.getLeftSize() > 0) {
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getLeftSize());
        }
        if (builder.getRightSize() > 0) {
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getRightSize());
        }
        singleButton.setText(builder.getSingleText());
        singleButton.setTextColor(builder.getSingleColor());
        singleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getSingleSize());
        // All three buttons share this object as their listener, and onClick tells them apart by
        // view id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
    }

    /**
     * Each call adds one more window attach listener to the decor view's tree observer, so calling
     * it twice registers two.
     */
    public void bindToDialog() {
        builder.applyToDialog(dialog);
    }

    /**
     * Collects the settings with defaults drawn from the context's resources; colors become color
     * ints and dimensions become pixel offsets as soon as they are set, so the context must be
     * valid before any resource-based setter runs.
     */
    public static class Builder {

        /**
         * Left at 0 by the constructor, which means no minimum height.
         */
        private float heightRatio;
        private Context context;
        private String title;
        private int titleColor;
        private CharSequence content;
        private int contentColor;
        private String leftText;
        private int leftColor;
        private String rightText;
        private int rightColor;
        /**
         * Package-private listeners that the dialog reads at click time.
         */
        DialogButtonClickListener listener;
        View.OnClickListener clickListener;
        private boolean titleStyle;
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private boolean singleButtonMode;
        private boolean hideAllButtons;
        private String singleText;
        private int singleColor;
        private float widthRatio;
        private int titleSize;
        private int contentSize;
        private int singleSize;
        /**
         * Left and right sizes are not set by the constructor and stay 0, so the layout's own
         * button size applies until a size setter is used.
         */
        private int leftSize;
        private int rightSize;
        private boolean fullScreenUi;

        /**
         * Title and content sizes come from the sp_16 and sp_14 dimensions as pixel offsets, and
         * the single button is sized from sp_16 too, all resolved with the context given here.
         */
        public Builder(Context context) {
            this.context = context;
            title = "温馨提示";
            titleColor = ContextCompat.getColor(this.context, R.color.black_light);
            content = "";
            contentColor = ContextCompat.getColor(this.context, R.color.black_light);
            leftText = "取消";
            leftColor = ContextCompat.getColor(this.context, R.color.black_light);
            rightText = "确定";
            rightColor = ContextCompat.getColor(this.context, R.color.black_light);
            listener = null;
            clickListener = null;
            titleStyle = false;
            canceledOnTouchOutside = true;
            cancelable = true;
            singleButtonMode = false;
            hideAllButtons = false;
            singleText = "确定";
            singleColor = ContextCompat.getColor(this.context, R.color.color_FFC910);
            widthRatio = 0.65f;
            titleSize = this.context.getResources().getDimensionPixelOffset(R.dimen.sp_16);
            contentSize = this.context.getResources().getDimensionPixelOffset(R.dimen.sp_14);
            singleSize = this.context.getResources().getDimensionPixelOffset(R.dimen.sp_16);
            fullScreenUi = false;
        }

        /**
         * Fraction of the screen width, 0.65 by default.
         */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        /**
         * Delegates to setWidthRatio.
         */
        public Builder setWidthScale(float widthScale) {
            return setWidthRatio(widthScale);
        }

        /**
         * In pixels, like every size setter here, since bindBuilder applies sizes with
         * COMPLEX_UNIT_PX.
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setContentTextSize(int contentSize) {
            return setContentSize(contentSize);
        }

        /**
         * Sizes the left and right buttons, in pixels like the other size setters.
         */
        public Builder setButtonTextSize(int buttonSize) {
            this.leftSize = buttonSize;
            this.rightSize = buttonSize;
            return this;
        }

        /**
         * Sizes only the left button; setButtonTextSize sets both.
         */
        public Builder setNegativeTextSize(int negativeSize) {
            this.leftSize = negativeSize;
            return this;
        }

        /**
         * Sizes only the right button.
         */
        public Builder setPositiveTextSize(int positiveSize) {
            this.rightSize = positiveSize;
            return this;
        }

        public Builder setSingleSize(int singleSize) {
            this.singleSize = singleSize;
            return this;
        }

        /**
         * When true, the constructor installs the listener that keeps the immersive flags on.
         */
        public Builder setFullScreenUi(boolean fullScreenUi) {
            this.fullScreenUi = fullScreenUi;
            return this;
        }

        /**
         * A value of 0 or less leaves the content without a minimum height.
         */
        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        /**
         * Resolves the resource id at once with the current context, so a later setContext does
         * not change this color.
         */
        public Builder setContentColorRes(@ColorRes int colorId) {
            this.contentColor = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolved to a color int right away, like the other ColorRes setters.
         */
        public Builder setRightColorRes(@ColorRes int colorId) {
            this.rightColor = ContextCompat.getColor(context, colorId);
            return this;
        }

        /**
         * Takes a color int, not a resource id, unlike the ColorRes setters.
         */
        public Builder setSingleColor(int singleColor) {
            this.singleColor = singleColor;
            return this;
        }

        public Builder setTitleColorRes(@ColorRes int colorId) {
            this.titleColor = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * The positive button is the right one, reported through onPrimaryClick.
         */
        public Builder setPositiveText(String positiveText) {
            return setRightText(positiveText);
        }

        /**
         * The negative button is the left one, reported through onSecondaryClick.
         */
        public Builder setNegativeText(String negativeText) {
            return setLeftText(negativeText);
        }

        public Builder setSingleText(String singleText) {
            this.singleText = singleText;
            return this;
        }

        /**
         * Resolved to a color int right away with the current context.
         */
        public Builder setLeftColorRes(@ColorRes int leftColor) {
            this.leftColor = ContextCompat.getColor(context, leftColor);
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * bindBuilder lets hideAllButtons override this mode.
         */
        public Builder setSingleButtonMode(boolean singleButtonMode) {
            this.singleButtonMode = singleButtonMode;
            return this;
        }

        public Builder setHideAllButtons(boolean hide) {
            this.hideAllButtons = hide;
            return this;
        }

        public Builder setListener(DialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Delegates to setListener.
         */
        public Builder setOnButtonClickListener(DialogButtonClickListener listener) {
            return setListener(listener);
        }

        /**
         * Used only for the single button.
         */
        public Builder setClickListener(View.OnClickListener singleClickListener) {
            this.clickListener = singleClickListener;
            return this;
        }

        public Builder setTitleStyle(boolean titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

        /**
         * Sets the outside-touch flag and the back-key cancelable flag independently.
         */
        public Builder setCancelOptions(boolean canceledOnTouchOutside, boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Sets both flags to the same value, so false blocks back-key and outside-touch cancelling
         * alike.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Affects only colors resolved after this call and the dialog built afterwards; colors and
         * sizes set earlier keep the old context's values.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        public Context getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public CharSequence getContent() {
            return content;
        }

        public int getContentColor() {
            return contentColor;
        }

        public String getLeftText() {
            return leftText;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public String getRightText() {
            return rightText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public String getSingleText() {
            return singleText;
        }

        public int getSingleColor() {
            return singleColor;
        }

        public DialogButtonClickListener getListener() {
            return listener;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public boolean isTitleStyle() {
            return titleStyle;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isSingleButtonMode() {
            return singleButtonMode;
        }

        public boolean isHideAllButtons() {
            return hideAllButtons;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public int getContentSize() {
            return contentSize;
        }

        public int getSingleSize() {
            return singleSize;
        }

        public int getLeftSize() {
            return leftSize;
        }

        public int getRightSize() {
            return rightSize;
        }

        public boolean isFullScreenUi() {
            return fullScreenUi;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        /**
         * Each call creates a new dialog from the current settings, so one Builder can be built
         * more than once.
         */
        public NormalChangeBtnAlertDialog build() {
            return new NormalChangeBtnAlertDialog(this);
        }

        /**
         * Below API 18 nothing is registered, since addOnWindowAttachListener exists only from
         * that level.
         */
        public void applyToDialog(Dialog dialog) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dialog.getWindow()
                        .getDecorView()
                        .getViewTreeObserver()
                        .addOnWindowAttachListener(new NormalChangeBtnWindowListener(this));
            }
        }
    }

    /**
     * Called only from dismiss().
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Called from the dialog's cancel listener installed in the constructor.
     */
    public interface CancelCallback {
        void onCancel();
    }
}
