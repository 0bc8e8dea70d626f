/*
 * Rx consumer that, on each emitted Unit, opens ChangelistWrongBookActivity and passes it the
 * correction-record list page address under the "changeListUrl" extra.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;

import io.reactivex.functions.Consumer;

class ChangelistOpenConsumer implements Consumer<kotlin.Unit> {
    final ClassifyWrongBookActivity activity;

    ChangelistOpenConsumer(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        // Builds the intent from the activity's context field, so that field must already be set
        // when the first Unit arrives.
        Intent intent = new Intent(activity.context, ChangelistWrongBookActivity.class);
        intent.putExtra("changeListUrl", "http://app.example/correctionRecordList");
        activity.startActivity(intent);
    }
}
