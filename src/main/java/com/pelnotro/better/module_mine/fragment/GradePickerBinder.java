/*
 * Supplies the custom layout callback for a grade picker: it finds the cancel and confirm buttons
 * in the inflated view, styles the confirm button and wires each to a listener that reaches back
 * through this binder to the fragment and the grade label.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.pelnotro.better.module_mine.R;

class GradePickerBinder implements CustomListener {
    final PersonageFragment fragment;
    final TextView gradeView;

    GradePickerBinder(PersonageFragment fragment, TextView gradeView) {
        this.fragment = fragment;
        this.gradeView = gradeView;
    }

    @Override
    public void customLayout(View v) {
        Button cancelButton = v.findViewById(R.id.btn_cancel);
        Button presentButton = v.findViewById(R.id.btn_present);
        presentButton.setBackgroundResource(R.drawable.select_submit);
        cancelButton.setOnClickListener(new PickerCancelListener(this));
        presentButton.setOnClickListener(new PickerConfirmListener(this));
    }
}
