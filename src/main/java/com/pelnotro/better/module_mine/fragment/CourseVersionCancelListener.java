/*
 * Closes the teaching-version popup when its cancel button fires, and leaves the fragment's saved
 * course versions unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class CourseVersionCancelListener implements Consumer<Unit> {
    final TeachingPopupListener owner;
    /**
     * The popup dialog created by TeachingPopupListener.
     */
    final Dialog dialog;

    CourseVersionCancelListener(TeachingPopupListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        dialog.dismiss();
    }
}
