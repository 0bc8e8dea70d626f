/*
 * Button handler for the fragment's permission-denied dialog. Primary opens the settings page
 * through a PermissionPageUtils built from the fragment's context, and secondary only closes the
 * dialog; both dismiss deniedDialog.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

class PermissionSettingsListener implements DialogButtonClickListener {
    final RegisterNameGenderFragment fragment;

    PermissionSettingsListener(RegisterNameGenderFragment registerNameGenderFragment) {
        this.fragment = registerNameGenderFragment;
    }

    public void onPrimaryClick(View view) {
        new PermissionPageUtils(this.fragment.context).openSettings();
        this.fragment.deniedDialog.dismiss();
    }

    public void onSecondaryClick(View view) {
        this.fragment.deniedDialog.dismiss();
    }
}
