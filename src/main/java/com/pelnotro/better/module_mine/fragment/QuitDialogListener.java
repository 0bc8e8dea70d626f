/*
 * Opens the logout confirmation dialog when its trigger fires and wires its two image buttons.
 * Confirm goes to LogoutConfirmListener, which performs the logout, and cancel goes to
 * QuitCancelListener.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.ImageView;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class QuitDialogListener implements Consumer<Unit> {
    final SystemFragment fragment;

    QuitDialogListener(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // Both handlers receive this dialog so that either can dismiss it.
        final Dialog mDialog = MineDialogs.showCompactDialog(fragment.context, R.layout.popup_quit_register);
        ImageView btnBack = mDialog.findViewById(R.id.btn_cancel);
        // throttleFirst lets the first click through and drops any others within the next second,
        // so rapid repeated taps cannot start the logout twice.
        ImageView btnConfirm = mDialog.findViewById(R.id.btn_confirm);
        //确定
        RxView.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LogoutConfirmListener(this,mDialog));
        //取消
        RxView.clicks(btnBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new QuitCancelListener(this,mDialog) );

    }
}
