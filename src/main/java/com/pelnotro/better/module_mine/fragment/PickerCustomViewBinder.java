/*
 * Binds the options picker's custom layout. When the picker hands over its inflated view, the
 * cancel and confirm buttons get listeners that reach back through this binder. Through it they
 * reach the fragment and the value label, hint label and confirm button fixed at construction.
 * Cancel only dismisses, while confirm writes the choice before dismissing.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

class PickerCustomViewBinder implements CustomListener {
    final PersonageFragment fragment;
    final TextView valueText;
    final TextView hintText;
    final Button confirmButton;

    PickerCustomViewBinder(PersonageFragment personageFragment, TextView value, TextView hint, Button button) {
        fragment = personageFragment;
        valueText = value;
        hintText = hint;
        confirmButton = button;
    }

    @Override
    public void customLayout(View view) {
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button okButton = view.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new ConfirmClickListener(this));
    }
}
