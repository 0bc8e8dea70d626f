/*
 * Handles the buttons of the activity's neverAskAgainDialog: the primary button opens the
 * permission page through PermissionPageUtils before dismissing the dialog, and the secondary only
 * dismisses it.
 */
package com.pelnotro.better.module_word.view;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

class PermissionSettingsListener implements DialogButtonClickListener {
    final WordDetailActivity activity;

    PermissionSettingsListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View view) {
        new PermissionPageUtils(activity).openPermissionPage();
        activity.neverAskAgainDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        activity.neverAskAgainDialog.dismiss();
    }
}
