/*
 * On each emitted event, opens PersonageFragment's grade picker and hands it the fragment's
 * gradeText view.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PersonageRefreshListener implements Consumer<Unit> {
    final PersonageFragment fragment;

    PersonageRefreshListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        fragment.showGradePicker(fragment.gradeText);
    }
}
