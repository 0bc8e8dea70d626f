/*
 * Discards the final option selection. The picked region reaches the fragment only through
 * AreaPickerListener's pending fields.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

/**
 * Anonymous picker listener that intentionally does nothing.
 */
class NoopPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    private final PersonageFragment fragment;

    NoopPickerListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * All three indices are ignored here.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // no-op
    }
}
