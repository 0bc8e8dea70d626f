/*
 * Handles the two choices in the result dialog opened by BookPageScrollListener. Back finishes
 * SpecialBookDetailActivity, and again returns its ViewPager to the first page.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog;

class BookResultDialogListener implements SpecialBookResultDialog.ResultListener {

    final BookPageScrollListener outer;

    BookResultDialogListener(BookPageScrollListener outer) {
        this.outer = outer;
    }

    @Override
    public void onBack() {
        outer.activity.finish();
    }

    @Override
    public void onAgain() {
        outer.activity.viewPager.setCurrentItem(0);
    }
}
