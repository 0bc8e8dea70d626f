/*
 * Click listener that closes a NormalSelectionDialog by dismissing the dialog object it wraps,
 * whatever view it is set on.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;

class NormalSelectionDismissListener implements View.OnClickListener{

    final NormalSelectionDialog dialog;

    NormalSelectionDismissListener(NormalSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
