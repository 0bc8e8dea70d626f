/*
 * Restyles a confirm button as the phone field is edited: the button gets one background when the
 * text is exactly eleven characters long and another otherwise. Only afterTextChanged acts; it
 * reads the whole field rather than the changed range.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class PhoneInputWatcher implements TextWatcher {
    final ShowPhonePopupConsumer owner;
    final EditText phoneEdit;
    final Button confirmButton;

    PhoneInputWatcher(ShowPhonePopupConsumer owner,
                      EditText phoneEdit,
                      Button confirmButton) {
        this.owner = owner;
        this.phoneEdit = phoneEdit;
        this.confirmButton = confirmButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the ready flag reached through owner.owner is false, edits leave the button
        // untouched.
        if (!owner.owner.ready)
            return;
        if (phoneEdit.getText().length() == 11) {
            confirmButton.setBackgroundResource(R.mipmap.mine_cancel_click_blank);
        } else {
            confirmButton.setBackgroundResource(R.drawable.select_blank);
        }
    }
}
