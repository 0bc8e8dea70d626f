/*
 * Handles clicks on the first subject tab by calling selectType(1) on ClassifyWrongBookActivity,
 * which restyles the tabs and reloads the page.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ChineseTabClickConsumer implements Consumer<Unit> {
    final ClassifyWrongBookActivity activity;

    ChineseTabClickConsumer(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.selectType(1);
    }
}
