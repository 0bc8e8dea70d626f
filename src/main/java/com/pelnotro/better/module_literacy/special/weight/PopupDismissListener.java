/*
 * Forwards every dismissal of the pagination popup to the builder's PaginationListener as
 * onDismiss, whether it came from a page tap or a direct dismiss call.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SpecialPaginationPopupWindow popupWindow;
    final SpecialPaginationPopupWindow.Builder builder;

    PopupDismissListener(SpecialPaginationPopupWindow popupWindow, SpecialPaginationPopupWindow.Builder builder) {
        this.popupWindow = popupWindow;
        this.builder = builder;
    }

    @Override
    public void onDismiss() {
        this.builder.listener.onDismiss();
    }
}
