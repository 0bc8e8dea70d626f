/*
 * Opens the fragment's address picker when the region row fires, passing along the dialog views it
 * was built with.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 地区
 */
class SchoolRegionClickListener implements Consumer<Unit> {
    final SchoolPickerClickHandler owner;
    final TextView firstText;
    final TextView secondText;
    final Button actionButton;
    final TextView thirdText;
    final TextView fourthText;

    SchoolRegionClickListener(SchoolPickerClickHandler owner, TextView firstText, TextView secondText, Button actionButton, TextView thirdText, TextView fourthText) {
        this.owner = owner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionButton = actionButton;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The views go to showAddressPicker in constructor order, with true inserted after the
        // first one, so reordering these arguments changes what the picker receives in each slot.
        owner.fragment.showAddressPicker(firstText, true, secondText, actionButton, thirdText, fourthText);
    }
}
