/*
 * On each click event, builds a birthday picker seeded with the text currently shown in the
 * fragment's birthday field. It wires a cancel listener and a confirm listener that checks the
 * chosen date, then shows the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.dialog.BirthdayPickerDialog;

class BirthdayDialogClickHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final PersonageFragment fragment;

    BirthdayDialogClickHandler(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        BirthdayPickerDialog datePicker = new BirthdayPickerDialog(fragment.context, fragment.birthdayText.getText().toString());
        datePicker.setCancelListener(new DialogCancelListener(this));
        datePicker.setConfirmListener(new BirthdayPickerConfirmListener(this, datePicker));
        datePicker.show();
    }
}
