/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page without the
 * smooth-scroll animation. The two-argument form still follows the caller's smoothScroll flag.
 */
package com.cybevia.android.lib_common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * setCurrentItem(int) 时不使用切页动画的ViewPager
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Passes the caller's flag through, so animation can still be asked for explicitly.
        super.setCurrentItem(item, smoothScroll);
    }

    public NoAnimationViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forcing false makes this overload switch pages immediately.
        super.setCurrentItem(item, false);
    }

}
