package com.pelnotro.better.lib_middle_video.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnotro.better.lib_middle_video.R;

/**
 * A popup column of choices shown above the player's button; the chosen row is told by its index
 * (firstIndex for the top row) and the popup closes.
 */
abstract class ChoicePopupWindow extends PopupWindow {

    ChoicePopupWindow(Context context, String[] labels, int firstIndex, int selectedIndex) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundResource(R.color.video_popup_bg);
        for (int i = 0; i < labels.length; i++) {
            final int index = firstIndex + i;
            TextView row = new TextView(context);
            row.setText(labels[i]);
            row.setGravity(Gravity.CENTER);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.video_popup_padding);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(context.getResources().getColor(index == selectedIndex ? R.color.video_popup_selected : R.color.video_popup_normal));
            row.setOnClickListener(v -> {
                onSelected(index);
                dismiss();
            });
            column.addView(row);
        }
        setContentView(column);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this::onClosed);
    }

    abstract void onSelected(int index);

    abstract void onClosed();

    /** Shows the column above the anchor. */
    public void show(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
    }
}
