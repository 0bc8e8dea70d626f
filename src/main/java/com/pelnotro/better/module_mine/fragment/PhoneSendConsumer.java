/*
 * Handles a send action for an SMS code: it validates the phone field, asks for a code, then locks
 * the send button and hands it to a countdown. The checks run in order empty, format, ready; the
 * first two show a toast, the last returns silently.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;
import android.widget.EditText;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;

class PhoneSendConsumer implements Consumer<kotlin.Unit> {
    final ShowPhonePopupConsumer owner;
    final EditText phoneEdit;
    final Button sendButton;

    PhoneSendConsumer(ShowPhonePopupConsumer owner,
                      EditText phoneEdit,
                      Button sendButton) {
        this.owner = owner;
        this.phoneEdit = phoneEdit;
        this.sendButton = sendButton;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(owner.owner.context, owner.owner.context.getResources().getString(R.string.phone_not_empty_text));
            return;
        }
        // RegexUtils.isMobile decides the accepted format; a non-empty value that fails it gets
        // the format-error toast.
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.show(owner.owner.context, owner.owner.context.getResources().getString(R.string.phone_format_error_text));
            return;
        }
        // The ready check comes after validation, so a bad number still gets a toast even when not
        // ready.
        if (!owner.owner.ready)
            return;
        owner.owner.requestSmsCode(phoneEdit.getText().toString());
        // The button is disabled and restyled right after the request. startCountdown receives the
        // button; nothing here re-enables it.
        sendButton.setBackgroundResource(R.drawable.select_blank);
        sendButton.setEnabled(false);
        owner.owner.startCountdown(sendButton);
    }
}
