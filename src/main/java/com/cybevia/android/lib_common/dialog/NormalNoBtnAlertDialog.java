/*
 * Builds a centered, text-only alert dialog from Builder settings. The constructor inflates the
 * normal layout and sets the minimum height and the width from screen ratios. It hides all three
 * buttons and the divider, then copies texts, colors and sizes onto the views. Only single-button
 * mode brings a button back, the middle one, whose clicks go to the plain click listener; the left
 * and right buttons are wired to the two-button listener but stay hidden. Sizes are plain numbers
 * passed to setTextSize(float), so they are in sp.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;

public class NormalNoBtnAlertDialog implements View.OnClickListener {

	/**
	 * Kept so onClick and bindToDialog can read the listeners and build the window listener later.
	 */
	private Builder builder;
	private Dialog dialog;

	private View rootView;
	private TextView titleView, contentView;
	private Button leftButton, rightButton, midButton;
	private TextView dividerLine;

	public NormalNoBtnAlertDialog(Builder builder) {
		this.builder = builder;
		Context context = builder.getContext();
		dialog = new Dialog(context, R.style.NormalDialogStyle);// 创建Dialog并设置样式主题
		rootView = View.inflate(context, R.layout.widget_dialog_normal, null);
		titleView = rootView.findViewById(R.id.dialog_normal_title);
		contentView = rootView.findViewById(R.id.dialog_normal_content);
		leftButton = rootView.findViewById(R.id.dialog_normal_leftbtn);
		rightButton = rootView.findViewById(R.id.dialog_normal_rightbtn);
		midButton = rootView.findViewById(R.id.dialog_normal_midbtn);
		dividerLine = rootView.findViewById(R.id.dialog_normal_line);

		// Always applied: the default ratio 0.23 on a 1920 px tall screen gives 441.6, truncated
		// by the cast to a 441 px minimum height.
		rootView.setMinimumHeight((int) (ScreenUtils.getScreenHeight(context) * builder.getHeightRatio()));
		dialog.setContentView(rootView);
		// Every button and the divider start hidden; bindBuilder can only show the middle button
		// again.
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		midButton.setVisibility(View.GONE);
		dividerLine.setVisibility(View.GONE);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The default 0.65 on a 1080 px wide screen gives a 702 px wide window.
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);

		// Runs once, after the window is sized, so Builder changes made later are not applied to
		// the views.
		bindBuilder(builder);
	}

	/**
	 * Replaces the dialog that show, dismiss, isDialogShowing and bindToDialog act on, while the
	 * views bound in the constructor stay in the old dialog.
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Forwards straight to the Dialog with no window check and no callback.
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	public Dialog getDialog() {
		return dialog;
	}

	public boolean isDialogShowing() {
		return dialog.isShowing();
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// Compares the view id against the three button ids; a click whose listener is null is
		// dropped.
		int i = v.getId();
		if ((i == R.id.dialog_normal_leftbtn) && (builder.getListener() != null)) {
			builder.getListener().onSecondaryClick(leftButton); // 左边
		} else if ((i == R.id.dialog_normal_rightbtn) && (builder.getListener() != null)) {
			builder.getListener().onPrimaryClick(rightButton); // 右边
		} else if ((i == R.id.dialog_normal_midbtn) && (builder.getClickListener() != null)) {
			builder.getClickListener().onClick(midButton); // 中间
		}
	}

	/** builder */
	private void bindBuilder(Builder builder) {
		// The cancelable flag only controls cancelling by touching outside; the Dialog's back-key
		// setting is left untouched.
		dialog.setCanceledOnTouchOutside(builder.isCancelable());
		if (builder.isTitleVisible()) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
		// Hides the side buttons and divider again, as the constructor already did, and shows the
		// middle one; with the mode off, no button is visible.
		if (builder.isSingleButtonMode()) { // 单个按钮
			midButton.setVisibility(View.VISIBLE);
			dividerLine.setVisibility(View.GONE);
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}

		titleView.setText(builder.getTitle()); // 标题
		titleView.setTextColor(builder.getTitleColor());
		// setTextSize without a unit takes sp, so the default 16 here means 16 sp.
		titleView.setTextSize(builder.getTitleSize());
		contentView.setText(builder.getContent()); // 内容
		contentView.setTextColor(builder.getContentColor());
		contentView.setTextSize(builder.getContentSize());
		leftButton.setText(builder.getLeftText());
		leftButton.setTextColor(builder.getLeftColor());
		// One button size is shared by all three buttons.
		leftButton.setTextSize(builder.getButtonSize());
		rightButton.setText(builder.getRightText());
		rightButton.setTextColor(builder.getRightColor());
		rightButton.setTextSize(builder.getButtonSize());
		midButton.setText(builder.getMidText());
		midButton.setTextColor(builder.getMidColor());
		midButton.setTextSize(builder.getButtonSize());
		leftButton.setOnClickListener(this);// 左按钮、第一个按钮
		rightButton.setOnClickListener(this);// 右按钮、第二个按钮
		midButton.setOnClickListener(this);// 单个按钮
	}

	/**
	 * Each call adds another window attach listener; nothing is added below API 18.
	 */
	public void bindToDialog() {
		builder.applyToDialog(dialog);
	}

	/**
	 * Holds the settings with defaults; colors are resolved from resource ids when set, while
	 * sizes are stored as plain sp numbers.
	 */
	public static class Builder {

		private Context context;
		private String title;
		private int titleColor;
		private int titleSize;
		private String content;
		private int contentColor;
		private int contentSize;
		private boolean singleButtonMode;
		private String midText;
		private int midColor;
		private String leftText;
		private int leftColor;
		private String rightText;
		private int rightColor;
		private int buttonSize;
		DialogButtonClickListener listener;
		View.OnClickListener clickListener;
		private boolean titleVisible;
		private boolean cancelable;
		private float heightRatio;
		private float widthRatio;

		/**
		 * The defaults are 16 sp for the title and 14 sp for content and buttons, and the title
		 * starts hidden.
		 */
		public Builder(Context context) {
			this.context = context;
			title = "温馨提示";
			titleColor = ContextCompat.getColor(this.context, R.color.black_light);
			content = "";
			contentColor = ContextCompat.getColor(this.context, R.color.black_light);
			singleButtonMode = false;
			midText = "确定";
			midColor = ContextCompat.getColor(this.context, R.color.black_light);
			leftText = "取消";
			leftColor = ContextCompat.getColor(this.context, R.color.black_light);
			rightText = "确定";
			rightColor = ContextCompat.getColor(this.context, R.color.black_light);
			listener = null;
			clickListener = null;
			titleVisible = false;
			cancelable = true;
			heightRatio = 0.23f;
			widthRatio = 0.65f;
			titleSize = 16;
			contentSize = 14;
			buttonSize = 14;
		}

		public Builder setRightText(String text) {
			this.rightText = text;
			return this;
		}

		public Builder setLeftColorRes(@ColorRes int leftColor) {
			this.leftColor = ContextCompat.getColor(this.context, leftColor);
			return this;
		}

		/**
		 * Controls only outside-touch cancelling, as bindBuilder applies it.
		 */
		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setContentText(String content) {
			this.content = content;
			return this;
		}

		public Builder setWidthRatio(float widthRatio) {
			this.widthRatio = widthRatio;
			return this;
		}

		/**
		 * Fraction of the screen height used as the minimum height; 0 removes the minimum.
		 */
		public Builder setHeightRatio(float heightRatio) {
			this.heightRatio = heightRatio;
			return this;
		}

		/**
		 * 隐藏按钮
		 */
		public Builder setSingleButtonMode(boolean singleButtonMode) {
			// True reveals the middle button; false leaves every button hidden.
			this.singleButtonMode = singleButtonMode;
			return this;
		}

		public Builder setContentColorRes(@ColorRes int contentColor) {
			this.contentColor = ContextCompat.getColor(this.context, contentColor);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMidColorRes(@ColorRes int midColor) {
			this.midColor = ContextCompat.getColor(this.context, midColor);
			return this;
		}

		public Builder setContentSize(int contentSize) {
			this.contentSize = contentSize;
			return this;
		}

		/**
		 * Applied to the left, right and middle buttons alike.
		 */
		public Builder setButtonSize(int buttonSize) {
			this.buttonSize = buttonSize;
			return this;
		}

		public Builder setRightColorRes(@ColorRes int rightColor) {
			this.rightColor = ContextCompat.getColor(this.context, rightColor);
			return this;
		}

		public Builder setTitleSize(int titleSize) {
			this.titleSize = titleSize;
			return this;
		}

		public Builder setTitleColorRes(@ColorRes int titleColor) {
			this.titleColor = ContextCompat.getColor(this.context, titleColor);
			return this;
		}

		public Builder setMidText(String midText) {
			this.midText = midText;
			return this;
		}

		public Builder setLeftText(String leftText) {
			this.leftText = leftText;
			return this;
		}

		public Builder setTitleVisible(boolean visible) {
			this.titleVisible = visible;
			return this;
		}

		/**
		 * Colors already resolved keep the earlier context's values; only later setters and the
		 * built dialog use the new one.
		 */
		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setListener(final DialogButtonClickListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setClickListener(View.OnClickListener listener) {
			this.clickListener = listener;
			return this;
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

		public int getContentSize() {
			return contentSize;
		}

		public int getButtonSize() {
			return buttonSize;
		}

		public String getContent() {
			return content;
		}

		public int getContentColor() {
			return contentColor;
		}

		public boolean isSingleButtonMode() {
			return singleButtonMode;
		}

		public String getMidText() {
			return midText;
		}

		public int getTitleSize() {
			return titleSize;
		}

		public int getMidColor() {
			return midColor;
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

		public boolean isTitleVisible() {
			return titleVisible;
		}

		public int getRightColor() {
			return rightColor;
		}

		public DialogButtonClickListener getListener() {
			return listener;
		}

		public View.OnClickListener getClickListener() {
			return clickListener;
		}

		public float getHeightRatio() {
			return heightRatio;
		}

		public float getWidthRatio() {
			return widthRatio;
		}

		public boolean isCancelable() {
			return cancelable;
		}

		public NormalNoBtnAlertDialog build() {
			return new NormalNoBtnAlertDialog(this);
		}

		/**
		 * Registers a NormalNoBtnWindowListener built from this Builder, only on API 18 and above.
		 */
		public void applyToDialog(Dialog dialog) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new NormalNoBtnWindowListener(this));
			}
		}
	}
}
