/*
 * Dismisses the fragment's picker when the cancel button is clicked, without changing the grade
 * label or submitting anything.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {
    final GradePickerBinder holder;

    PickerCancelListener(GradePickerBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.pickerView.dismiss();
    }
}
