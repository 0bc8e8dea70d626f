/*
 * Handles taps on a range cell in SpecialPaginationPopupWindow by passing the tapped grid position
 * to the builder's listener, highlighting that cell and closing the popup.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialPaginationAdapter;

class PaginationClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SpecialPaginationPopupWindow popupWindow;
    final SpecialPaginationAdapter adapter;

    PaginationClickListener(SpecialPaginationPopupWindow popupWindow, SpecialPaginationAdapter adapter) {
        this.popupWindow = popupWindow;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.builder.getListener().onPageSelected(position);
        // Uses the field, the adapter the popup built in setupPages, rather than the callback
        // parameter.
        this.adapter.setSelectedPosition(position);
        // Dismissing fires PopupDismissListener, so the listener gets onDismiss right after
        // onPageSelected.
        popupWindow.dismiss();
    }
}
