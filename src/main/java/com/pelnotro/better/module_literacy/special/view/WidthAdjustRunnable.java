/*
 * Resizes the picture-book tab row after layout. If the row is at least as wide as the screen
 * minus a dp_230 allowance, it gets width 0; otherwise it wraps its content.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_literacy.R;

class WidthAdjustRunnable implements Runnable {
  final SpecialPictureBookActivity activity;

  WidthAdjustRunnable(SpecialPictureBookActivity activityRef) {
    activity = activityRef;
  }

  @Override
  public void run() {
    int width = activity.indicatorRv.getWidth();
    int designWidth = activity.getResources().getDimensionPixelOffset(R.dimen.dp_230);
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.indicatorRv.getLayoutParams();
    // Under ConstraintLayout a width of 0 means match constraints, so a wide row is held to its
    // constraints; for example, on a 1080 px screen with a 460 px allowance, the cutoff is 620 px.
    if (width >= (ScreenUtils.getScreenWidth(activity) - designWidth)) {
      params.width = 0;
    } else {
      params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    }
    activity.indicatorRv.setLayoutParams(params);
  }
}
