/*
 * Handles the confirm click of the address dialog by reading the region and detail text views and
 * deciding whether to submit. Nothing is sent when the fragment's address is empty or the literal
 * "null-null-null", when the detail is blank or holds emoji, or when neither value changed.
 * Otherwise province, city, county and detail go to the fragment's submitMap, the dialog closes,
 * and the region becomes the new baseline.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class AddressConfirmConsumer implements Consumer<Unit> {

    final RegionDialogConsumer parent;

    final TextView regionView;

    final TextView detailView;

    final String originalText;

    final Dialog dialog;

    AddressConfirmConsumer(RegionDialogConsumer parent, TextView regionView, TextView detailView, String originalText, Dialog dialog) {
        this.parent = parent;
        this.regionView = regionView;
        this.detailView = detailView;
        this.originalText = originalText;
        this.dialog = dialog;
    }

    @Override
    public void accept (Unit o) throws Exception {
        String region = regionView.getText().toString();
        String detail = detailView.getText().toString();
        // With region text "A-B-C", siteSplit is {"A","B","C"}; indexes 0 to 2 are read below, so
        // the submit path needs at least three parts.
        String[] siteSplit = region.split("-");
        //检测特殊字符
        boolean hasEmojis = parent.fragment.containsEmoji(detail);
        //详细地址为空或内容未改动时不提交
        if (!TextUtils.isEmpty(parent.fragment.address)) {
            if (!parent.fragment.address.equals("null-null-null")) {
                if (TextUtils.isEmpty(detail)) {
                    return;
                }
                if (detail.length() > 0 && hasEmojis) {
                    ToastUtils.show(parent.fragment.context, "输入正确的地址", 2000);
                    return;
                }
                if (detail.equals(originalText) && parent.fragment.address.equals(parent.fragment.originalAddress)) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("provinces", siteSplit[0]);
                map.put("city", siteSplit[1]);
                map.put("county", siteSplit[2]);
                map.put("address", detail);
                parent.fragment.submitMap(map);
                dialog.dismiss();
                // Setting originalAddress to the submitted region makes the next unchanged check
                // compare against it, and cancel in DismissDialogConsumer2 restores address from
                // this value.
                parent.fragment.address = region;
                parent.fragment.originalAddress = region;
                parent.fragment.schoolAddress = parent.fragment.originalSchoolAddress;
                parent.fragment.siteText.setText(detail);
            }
        }
    }
}
