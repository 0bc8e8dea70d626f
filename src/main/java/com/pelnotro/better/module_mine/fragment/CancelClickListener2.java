package com.pelnotro.better.module_mine.fragment;

import android.view.View;

/**
 * Anonymous cancel button listener within the address picker
 * layout; closes the picker without making any selection.
 */
class CancelClickListener2 implements View.OnClickListener {

    private final AddressPickerLayout holder;

    CancelClickListener2(AddressPickerLayout holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.addressPicker.dismiss();
    }
}
