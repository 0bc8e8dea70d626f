/*
 * Binds the picker dialog's cancel and confirm buttons each time the picker renders this custom
 * layout. The fields are package-private because CancelClickListener2 and ConfirmClickListener2
 * read them through this holder. Cancel only dismisses addressPicker. Confirm writes the chosen
 * region into selectedView and the fragment's fields, then hides pickerLayout.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

/**
 * Anonymous custom-layout renderer for the address picker dialog;
 * wires its cancel and confirm buttons against the outer fragment
 * and the passed-in widget references.
 */
class AddressPickerLayout implements CustomListener {

    final PersonageFragment fragment;
    final TextView selectedView;
    /**
     * ConfirmClickListener2 unboxes this in an if, so it must not be null. True stores the region
     * as schoolAddress and submits it, while false stores it as address.
     */
    final Boolean addressMode;
    final TextView hintView;
    final TextView errorView;
    final Button submitButton;
    final TextView pickerLayout;

    AddressPickerLayout(PersonageFragment fragment, TextView selectedView, Boolean addressMode, TextView hintView, TextView errorView, Button submitButton, TextView pickerLayout) {
        this.fragment = fragment;
        this.selectedView = selectedView;
        this.addressMode = addressMode;
        this.hintView = hintView;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.pickerLayout = pickerLayout;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in v, or findViewById returns null and setOnClickListener throws.
        Button cancelButton = v.findViewById(R.id.btn_cancel);
        Button confirmButton = v.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new CancelClickListener2(this));
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
    }
}
