/*
 * Supplies the final-select listener that the fragment's grade picker builder requires; it keeps
 * the fragment reference and its selection callback does no work.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class GradePickerListener2 implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final PersonageFragment fragment;

    GradePickerListener2(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {

    }
}
