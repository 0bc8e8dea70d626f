/*
 * Opens the centred phone-change dialog on each Unit event and wires it up. Both inputs get the
 * same hint colour and have the keyboard hidden. Text watchers on the phone and code fields
 * receive the send and submit buttons. Throttled clicks go to sending a code, submitting the phone
 * plus code, and dismissing. Every handler receives this consumer, and through it the fragment,
 * whose loadingDialog field holds the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

class ShowPhonePopupConsumer implements Consumer<Unit> {
    final PersonageFragment owner;

    ShowPhonePopupConsumer(PersonageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The dialog is stored on the fragment rather than locally, replacing whatever dialog that
        // field held before.
        owner.loadingDialog = MineDialogs.showCenterDialog(owner.context, R.layout.popup_phone);
        EditText phoneEdit = owner.loadingDialog.findViewById(R.id.edit_new_phone);
        phoneEdit.setHintTextColor(Color.parseColor("#4D073C50"));
        EditText verifyEdit = owner.loadingDialog.findViewById(R.id.edit_verify);
        verifyEdit.setHintTextColor(Color.parseColor("#4D073C50"));
        Button sendButton = owner.loadingDialog.findViewById(R.id.btn_verify);
        Button cancelButton = owner.loadingDialog.findViewById(R.id.btn_cancel);
        Button presentButton = owner.loadingDialog.findViewById(R.id.btn_present);
        KeyboardUtils.hideKeyboardFromView(owner.context, phoneEdit);
        KeyboardUtils.hideKeyboardFromView(owner.context, verifyEdit);
        phoneEdit.addTextChangedListener(new PhoneInputWatcher(this, phoneEdit, sendButton));
        verifyEdit.addTextChangedListener(new SubmitInputWatcher(this, phoneEdit, verifyEdit, presentButton));
        // throttleFirst passes the first click in each one-second window and drops the rest, which
        // guards against double sends.
        RxView.clicks(sendButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PhoneSendConsumer(this, phoneEdit, sendButton));
        RxView.clicks(presentButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SmsSubmitConsumer(this, phoneEdit, verifyEdit));
        RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new DismissDialogConsumer(this));
    }
}
