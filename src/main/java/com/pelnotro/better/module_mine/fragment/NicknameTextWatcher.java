/*
 * Reacts to each nickname edit by setting the submit button's clickability, background and click
 * handler from the input length. One to eight characters saves, more than eight warns, and empty
 * disables the button. It reaches the fragment's context through NicknamePopupConsumer and passes
 * itself to the click consumers so they can read the input and dismiss the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

class NicknameTextWatcher implements TextWatcher {
    final NicknamePopupConsumer owner;
    final EditText input;
    final Button submitButton;
    final Dialog dialog;

    NicknameTextWatcher(NicknamePopupConsumer consumer, EditText text, Button button, Dialog popup) {
        owner = consumer;
        input = text;
        submitButton = button;
        dialog = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is read from input, not from s. For example, "Alice" (5) enables saving,
        // while nine characters fall to the next branch.
        if (input.getText().length() > 0 && input.getText().length() <= 8) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.select_submit);
            // A new throttled subscription is made on every qualifying edit, and only the first
            // click in each second reaches the consumer.
            RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SaveNicknameConsumer(this));
        } else if (input.getText().length() > 8) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.mipmap.mine_submit_no_click);
            ToastUtils.showForDuration(owner.owner.context, "最多只能输入8个字符", 2000);
            // Over the limit the button stays clickable but greyed out, and its clicks only repeat
            // the toast.
            RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LengthLimitToastConsumer(this));
        } else if (input.getText().length() == 0) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }
}
