/*
 * A ViewPager whose swipe paging can be switched off at runtime through setPagerEnabled. Both
 * touch callbacks return false while scrolling is disabled, so touches reach the child views.
 * Programmatic page changes through setCurrentItem always jump without animation.
 */
package com.cybevia.android.lib_common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a normal ViewPager until setPagerEnabled(false) is
     * called.
     */
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止滑动时不拦截事件，让子View仍能收到点击
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 禁止滑动时不处理滑动事件
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // The jump is instant even while swiping is enabled.
        super.setCurrentItem(item, false);
    }

    /**
     * The flag is read on every touch event, so the change applies to the next gesture.
     */
    public void setPagerEnabled(boolean isEnabled) {
        this.scrollEnabled = isEnabled;
    }

}
