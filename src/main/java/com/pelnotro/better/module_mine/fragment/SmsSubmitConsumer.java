/*
 * Handles the submit tap in the phone-change popup: reads the new mobile and SMS code, stores the
 * mobile on the fragment as newMobile, and sends both through submitMap, or shows a toast when
 * either is blank after trimming.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import com.cybevia.android.lib_common.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SmsSubmitConsumer implements Consumer<Unit> {
    final ShowPhonePopupConsumer consumer;
    final EditText mobileInput;
    final EditText codeInput;

    SmsSubmitConsumer(ShowPhonePopupConsumer consumer, EditText mobileInput, EditText codeInput) {
        this.consumer = consumer;
        this.mobileInput = mobileInput;
        this.codeInput = codeInput;
    }

    @Override
    public void accept(Unit note) throws Exception {
        // newMobile is written before validation, so even a rejected submit overwrites it;
        // showSettings later displays this value.
        consumer.owner.newMobile = mobileInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (consumer.owner.newMobile.length() > 0 && code.length() > 0) {
            Map<String, String> postMap = new HashMap<>();
            postMap.put("mobile", consumer.owner.newMobile);
            // The same number goes under both the mobile and the updateMobile keys.
            postMap.put("updateMobile", consumer.owner.newMobile);
            postMap.put("smscode", code);

            consumer.owner.submitMap(postMap);
        } else {
            ToastUtils.showFor(consumer.owner.context, "请输入手机号和验证码", 2000);
        }
    }
}
