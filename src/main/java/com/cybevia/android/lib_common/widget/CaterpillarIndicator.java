package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Tab strip for a ViewPager: one tab per item, the current one in the selected colour and
 * underlined by a bar that stretches from tab to tab while the pager scrolls.
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    private int currentPosition;
    private float scrollOffset;
    private ViewPager viewPager;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        barPaint.setColor(textColorSelected);
    }

    /**
     * A tab: its title and the drawable resource shown left of it.
     */
    public static class TabItem {
        final String title;
        final int iconRes;

        public TabItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        barPaint.setColor(color);
        updateTabs();
    }

    /**
     * Builds the tabs and links them with the pager, opening on startPosition. showIcon puts each
     * item's icon beside its title.
     */
    public void init(int startPosition, List<TabItem> items, ViewPager pager, boolean showIcon) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(item.title);
            tab.setGravity(Gravity.CENTER);
            if (showIcon && item.iconRes != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), item.iconRes);
                tab.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                tab.setCompoundDrawablePadding((int) (4 * density));
            }
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPosition = startPosition;
        scrollOffset = 0;
        pager.setCurrentItem(startPosition);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentPosition ? textColorSelected : textColorNormal);
            }
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        scrollOffset = 0;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0 || currentPosition >= count) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float barHeight = 3 * getResources().getDisplayMetrics().density;
        float barWidth = tabWidth / 3;
        // The bar's head runs ahead in the first half of a scroll and its tail catches up in the
        // second half, so it stretches and shrinks like a caterpillar.
        float start = currentPosition * tabWidth + (tabWidth - barWidth) / 2;
        float head = start + barWidth + Math.min(1f, scrollOffset * 2) * tabWidth;
        float tail = start + Math.max(0f, scrollOffset * 2 - 1) * tabWidth;
        barRect.set(tail, getHeight() - barHeight, head, getHeight());
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, barPaint);
    }
}
