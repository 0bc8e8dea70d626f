/*
 * Points LiteracyListActivity's selectedWords at each newly emitted list, replacing the reference
 * rather than merging, so finish() sees the current words.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import androidx.lifecycle.Observer;

import java.util.List;

class SelectedWordsObserver implements Observer<List<String>> {
    final LiteracyListActivity activity;

    SelectedWordsObserver(LiteracyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<String> data) {
        activity.selectedWords = data;
    }
}
