package com.pelnotro.better.module_mine.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PickerCustomViewBinder owner;

    CancelClickListener(PickerCustomViewBinder binder) {
        owner = binder;
    }

    @Override
    public void onClick(View view) {
        // Cancel only calls pickerView.dismiss(); pendingValue and the labels stay as they were.
        owner.fragment.pickerView.dismiss();
    }
}
