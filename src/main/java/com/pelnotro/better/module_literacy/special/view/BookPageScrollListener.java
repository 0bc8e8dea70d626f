/*
 * Handles SpecialBookDetailActivity's ViewPager callbacks. A selected page is shown through the
 * activity, and scroll-state changes maintain the activity's isDragging flag. A user drag that
 * rests exactly on the last book opens a SpecialBookResultDialog. The listener keeps the dialog it
 * created, so no second dialog opens while that one is showing.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.viewpager.widget.ViewPager;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog;

class BookPageScrollListener implements ViewPager.OnPageChangeListener {

    final SpecialBookDetailActivity activity;

    private SpecialBookResultDialog resultDialog;

    BookPageScrollListener(SpecialBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑动到最后一页时的弹框
        if (resultDialog != null && resultDialog.isDialogShowing()) {
            return;
        }

        // Example: with 5 books, a drag held at position 4 with zero offset opens the dialog. A
        // settling scroll leaves isDragging false, so it does not.
        if (position == activity.bookList.size() - 1 && positionOffset == 0
                && positionOffsetPixels == 0 && activity.isDragging) {
            // 展示结果
            resultDialog = new SpecialBookResultDialog();
            resultDialog.show(activity.getSupportFragmentManager(), "bookResultDialog");
            resultDialog.setListener(new BookResultDialogListener(this));
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // isDragging is true only during a drag; settling or idle clears it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            activity.isDragging = true;
        } else {
            activity.isDragging = false;
        }
    }
}
