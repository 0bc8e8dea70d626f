/*
 * Callback contract for a dialog's two buttons, each given the clicked view.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;

public interface DialogButtonClickListener {

    void onPrimaryClick(View view);

    void onSecondaryClick(View view);

}
