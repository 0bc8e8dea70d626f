/*
 * Applies the picker choice when confirm is tapped. The value label gets pendingValue, or the
 * first entry of schoolNames if no selection change was recorded. The value then replaces the
 * hint, the confirm button takes the select_submit background, and the picker is dismissed.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.pelnotro.better.module_mine.R;

class ConfirmClickListener implements View.OnClickListener {
    final PickerCustomViewBinder owner;

    ConfirmClickListener(PickerCustomViewBinder binder) {
        owner = binder;
    }

    @Override
    public void onClick(View view) {
        if (owner.fragment.pendingValue == null) {
            owner.valueText.setText((CharSequence) owner.fragment.schoolNames.get(0));
        } else {
            owner.valueText.setText(owner.fragment.pendingValue);
        }
        owner.valueText.setVisibility(View.VISIBLE);
        owner.hintText.setVisibility(View.GONE);
        owner.confirmButton.setBackgroundResource(R.drawable.select_submit);
        owner.fragment.pickerView.dismiss();
    }
}
