/*
 * Moves SpecialBookDetailActivity's ViewPager to the page chosen in SpecialBookChangePageFragment.
 * The album argument is not used; only page is.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookChangePageFragment;

class BookPageChangeListener implements SpecialBookChangePageFragment.PageChangeListener {

    final SpecialBookDetailActivity activity;

    BookPageChangeListener(SpecialBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int album, int page) {
        activity.viewPager.setCurrentItem(page);
    }
}
