/*
 * Builds a bottom-anchored selection sheet. The constructor sizes the window from the screen
 * width, sets up a cancel button that dismisses it and applies the outside-touch flag. Options
 * arrive later through setItems, which clears earlier item buttons and calls buildItems to show
 * the optional title and add one button per string. Backgrounds are chosen as top, middle, bottom
 * or single by position. Each item button is tagged with its index and given a
 * NormalSelectionItemClickListener built from this dialog.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.DimenUtils;

import java.util.ArrayList;

public class NormalSelectionDialog {

	/**
	 * builder, dialog and index have package access, so classes in this package can reach them.
	 */
	Builder builder;
	private View contentView;
	Dialog dialog;
	private TextView titleView;
	private LinearLayout itemContainer;
	private Button bottomButton;
	int index;
	/**
	 * Null until setItems runs, and buildItems is reached only through setItems.
	 */
	private ArrayList<String> items;

	public NormalSelectionDialog(Builder builder) {
		this.builder = builder;

		dialog = new Dialog(this.builder.getContext(), R.style.bottomDialogStyle);
		contentView = View.inflate(this.builder.getContext(), R.layout.widget_bottom_dialog, null);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The default ratio 0.92 on a 1080 px wide screen gives 993.6, truncated to a 993 px wide
		// sheet.
		lp.width = (int) (ScreenUtils.getScreenWidth(this.builder.getContext()) * builder.getWidthRatio()); // 宽度
		lp.gravity = Gravity.BOTTOM;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);

		titleView = contentView.findViewById(R.id.action_dialog_title);
		itemContainer = contentView.findViewById(R.id.action_dialog_linearlayout);
		bottomButton = contentView.findViewById(R.id.action_dialog_botbtn);
		bottomButton.setText(builder.getCancelText());
		// Set here in sp from the title size; buildItems sets the same number again in pixels, so
		// the button's size changes once setItems is called.
		bottomButton.setTextSize(builder.getTitleSize());
		bottomButton.setTextColor(Color.parseColor("#333333"));
		// The cancel button only dismisses and notifies no listener.
		bottomButton.setOnClickListener(v -> dismiss());
		dialog.setCanceledOnTouchOutside(builder.isCancelable()); // 点击外部
	}

	/**
	 * 构建多个选项按钮
	 */
	private void buildItems() {
		if (builder.hasTitle()) { // 有标题
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(builder.getTitle());
			titleView.setTextColor(builder.getTitleColor());
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTitleSize());

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
			// The title height is stored in dp and converted to pixels here, while the item height
			// is already in pixels.
			params.height = DimenUtils.dp2px(builder.getContext(), builder.getTitleHeight());
			titleView.setLayoutParams(params);
			// The title takes the top background when items follow and the single background when
			// the list is empty.
			if (items.size() != 0) {
				titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
			} else {
				titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
			}
		} else { // 无标题
			titleView.setVisibility(View.GONE);
		}

		bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTitleSize());
		// The 10 px top margin is used as is, without dp conversion.
		LinearLayout.LayoutParams bottomBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, builder.getItemHeight());
		bottomBtnParams.topMargin = 10;
		bottomButton.setLayoutParams(bottomBtnParams);
		if (items.size() == 1) { // 单个按钮
			Button singleBtn = createItemButton(items.get(0), 0);
			if (builder.hasTitle()) { // 有标题
				singleBtn.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
			} else { // 无标题
				singleBtn.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
			}
			this.itemContainer.addView(singleBtn);
		} else if (items.size() > 1) { // 超过1个按钮
			// With a title, the first item is not the top one, so for three items the backgrounds
			// run middle, middle, bottom. Without a title they run top, middle, bottom, and two
			// items get top then bottom.
			for (int i = 0; i < items.size(); i++) {
				Button item = createItemButton(items.get(i), i);
				if (!builder.hasTitle() && (i == 0)) { // 无标题，第一个
					item.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
				} else if (i == items.size() - 1) { // 底部，最后一个
					item.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
				} else { // 其他位置
					item.setBackgroundResource(R.drawable.selector_widget_actiondialog_middle);
				}
				this.itemContainer.addView(item); // 把item加进linearlayout里
			}
		}
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		// Does nothing when the dialog is null, has no window or is not showing.
		if ((dialog != null) && (dialog.getWindow() != null) && (dialog.isShowing())) {
			dialog.dismiss();
		}
	}

	public boolean isDialogShowing() {
		return dialog.isShowing();
	}

	/**
	 * Item text uses the title size in pixels, and the index is stored as the view's tag before
	 * the listener is attached.
	 */
	private Button createItemButton(String text, int index) {
		Button itemBtn = new Button(builder.getContext());
		itemBtn.setText(text);
		itemBtn.setTag(Integer.valueOf(index));
		itemBtn.setTextColor(builder.getItemColor());
		itemBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTitleSize());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, builder.getItemHeight());
		itemBtn.setLayoutParams(layoutParams);
		itemBtn.setOnClickListener(new NormalSelectionItemClickListener(this, itemBtn));
		return itemBtn;
	}

	/**
	 * 设置选项
	 * @param actionItems ArrayList<String>
	 */
	public void setItems(ArrayList<String> actionItems) {
		// Every child after the first is removed before new buttons are added, so repeat calls
		// replace earlier items; the first child is kept.
		int count = this.itemContainer.getChildCount();
		if (count > 1) {
			this.itemContainer.removeViewsInLayout(1, count - 1);
		}
		// A null list is treated as empty, which shows only the title, if enabled, and the cancel
		// button.
		items = actionItems == null ? new ArrayList<>() : actionItems;
		buildItems();
	}

	public void bindToDialog() {
		builder.applyToDialog(dialog);
	}

	/**
	 * Holds the settings; item height is converted from dp to pixels when set, and colors are
	 * resolved from resource ids when set.
	 */
	public static class Builder {

		private Context context;
		private boolean titleVisible;
		private int titleHeight;
		private String title;
		private int titleColor;
		private float itemTextSize;
		SelectionItemClickListener itemListener;
		private int itemHeight;
		private float widthRatio;
		private int itemColor;
		private float titleSize;
		private String cancelText;
		private boolean cancelable;

		public Builder(Context context) {
			this.context = context;
			titleVisible = false;
			titleHeight = 65;
			title = "请选择";
			titleColor = ContextCompat.getColor(context, R.color.black_light);
			itemTextSize = 13;
			itemListener = null;
			// 45 dp, converted to pixels with the constructor's context.
			itemHeight = DimenUtils.dp2px(context, 45);
			widthRatio = 0.92f;
			itemColor = ContextCompat.getColor(this.context, R.color.black_light);
			// Used for the title, item and cancel button text sizes.
			titleSize = 14;
			cancelText = "取消";
			cancelable = true;
		}

		/**
		 * @param visible 是否显示标题栏
		 * @return
		 */
		public Builder setTitleVisible(boolean visible) {
			this.titleVisible = visible;
			return this;
		}

		public Builder setTitleSize(int titleSize) {
			this.titleSize = titleSize;
			return this;
		}

		public Builder setTitleHeight(int height) {
			this.titleHeight = height;
			return this;
		}

		public Builder setTitleColorRes(@ColorRes int titleColor) {
			this.titleColor = ContextCompat.getColor(context, titleColor);
			return this;
		}

		public Builder setItemTextSize(int textSize) {
			this.itemTextSize = textSize;
			return this;
		}

		public Builder setItemHeight(int height) {
			// Converted with the context current at call time, so calling it after setContext uses
			// the new context.
			this.itemHeight = DimenUtils.dp2px(context, height);
			return this;
		}

		public Builder setWidthRatio(float widthRatio) {
			this.widthRatio = widthRatio;
			return this;
		}

		public Builder setItemColorRes(@ColorRes int itemColor) {
			this.itemColor = ContextCompat.getColor(context, itemColor);
			return this;
		}

		public Builder setCancelText(String cancelText) {
			this.cancelText = cancelText;
			return this;
		}

		/**
		 * Applied only as cancel-on-outside-touch.
		 */
		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setItemListener(SelectionItemClickListener itemListener) {
			this.itemListener = itemListener;
			return this;
		}

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Context getContext() {
			return context;
		}

		public float getWidthRatio() {
			return widthRatio;
		}

		public int getTitleHeight() {
			return titleHeight;
		}

		public String getCancelText() {
			return cancelText;
		}

		public boolean isCancelable() {
			return cancelable;
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public int getItemColor() {
			return itemColor;
		}

		public float getTitleSize() {
			return titleSize;
		}

		public boolean hasTitle() {
			return this.titleVisible;
		}

		public int getTitleColor() {
			return titleColor;
		}

		public SelectionItemClickListener getItemListener() {
			return itemListener;
		}

		public float getItemTextSize() {
			return itemTextSize;
		}

		public String getTitle() {
			return title;
		}

		public void applyToDialog(Dialog dialog) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Registers a NormalSelectionWindowListener only from API 18, and each call adds
				// another.
				dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new NormalSelectionWindowListener(this));
			}
		}

		public NormalSelectionDialog build() {
			return new NormalSelectionDialog(this);
		}
	}

}
