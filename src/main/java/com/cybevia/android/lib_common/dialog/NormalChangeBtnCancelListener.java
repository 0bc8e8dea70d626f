/*
 * On cancel, dismisses the NormalChangeBtnAlertDialog first and then notifies its cancel callback.
 */
package com.cybevia.android.lib_common.dialog;

import android.content.DialogInterface;

class NormalChangeBtnCancelListener implements DialogInterface.OnCancelListener{


    final NormalChangeBtnAlertDialog dialog;


    NormalChangeBtnCancelListener(NormalChangeBtnAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel (DialogInterface dialogInterface) {
        //取消时先调用对话框的消失处理函数，再通知取消回调
        dialog.dismiss();
        // The null check lets a dialog without a cancel callback still dismiss normally.
        if (dialog.getCancelCallback() != null) dialog.getCancelCallback().onCancel();
    }
}
