/*
 * Runnable that sets the width of SpecialVideoListActivity's indicatorRv once it has a measured
 * width. It compares that width with the screen width minus the R.dimen.dp_230 offset.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_literacy.R;

class VideoListWidthAdjuster implements Runnable {

    final SpecialVideoListActivity activity;

    VideoListWidthAdjuster(SpecialVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 根据 indicatorRv 的宽度调整 indicatorRv 的 width
        int indicatorLayoutWidth = activity.indicatorRv.getWidth();
        int offset = activity.getResources().getDimensionPixelOffset(R.dimen.dp_230);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.indicatorRv.getLayoutParams();
        // Example: on a 1080 px screen, if the offset resolves to 300 px the limit is 780. A width
        // of 800 sets width 0, and a width of 500 keeps WRAP_CONTENT.
        if (indicatorLayoutWidth >= ScreenUtils.getScreenWidth(activity) - offset) {
            // Width 0 in a ConstraintLayout means match constraints, so an indicator row that
            // reaches the limit is sized by its constraints.
            layoutParams.width = 0;
        } else {
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        activity.indicatorRv.setLayoutParams(layoutParams);
    }
}
