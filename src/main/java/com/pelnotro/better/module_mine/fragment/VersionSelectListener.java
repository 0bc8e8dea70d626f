/*
 * Stores the tapped version in the shared chineseVersion field, which LanguageConfirmConsumer
 * reads on confirm and then clears. No views change here.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

class VersionSelectListener implements DialogAdapter.OnItemSelectedListener {

    final LanguageDialogConsumer parent;

    VersionSelectListener (LanguageDialogConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected (String version) {
        parent.parent.chineseVersion = version;
    }
}
