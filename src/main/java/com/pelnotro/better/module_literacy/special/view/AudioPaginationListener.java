/*
 * Handles SpecialPaginationPopupWindow events for SpecialAudioDetailActivity. A chosen page
 * becomes currentPage and is shown. On dismissal the total arrow goes back to the down drawable
 * and the sort button is refreshed with the current order.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.weight.SpecialPaginationPopupWindow;

class AudioPaginationListener implements SpecialPaginationPopupWindow.PaginationListener {

    final SpecialAudioDetailActivity activity;

    AudioPaginationListener(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // 更新数据
        activity.currentPage = position;
        activity.showPage(position);
    }

    @Override
    public void onDismiss() {
        activity.setTotalDrawable(R.drawable.special_audio_arrow_down);
        activity.updateSortButton(activity.ascending, true);
    }
}
