/*
 * Receives the picker's final option selection and ignores it; OptionSelectListener tracks the
 * chosen value and ConfirmClickListener applies it.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PickerNoopListener implements OnOptionsSelectListener {
    final PersonageFragment owner;

    PickerNoopListener(PersonageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // no-op
    }
}
