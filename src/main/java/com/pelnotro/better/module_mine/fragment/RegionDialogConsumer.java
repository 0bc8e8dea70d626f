/*
 * Opens the address dialog, which has a region row and a detail row, each with a hint view and a
 * filled-text view. When the fragment already shows a detail address, the filled views show the
 * fragment's region and detail and the hint views are hidden. Clicks on the two rows open the
 * region picker and the detail input, while submit and cancel go to AddressConfirmConsumer and
 * DismissDialogConsumer2. The text shown on open is captured so that confirm can tell whether
 * anything changed.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class RegionDialogConsumer implements Consumer<Unit> {

    final PersonageFragment fragment;

    RegionDialogConsumer (PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept (Unit o) throws Exception {
        Dialog dialog = MineDialogs.showCenterDialog(fragment.context, R.layout.popup_site);
        ConstraintLayout siteConstraintLayout = dialog.findViewById(R.id.item_site_region_cl);
        TextView textView = dialog.findViewById(R.id.tv_region_site);
        textView.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView goneText = dialog.findViewById(R.id.tv_region_gone_site);
        ConstraintLayout detailSiteConstraintLayout = dialog.findViewById(R.id.item_detail_site_cl);
        TextView textViewDetail = dialog.findViewById(R.id.tv_detail_site);
        textViewDetail.setHintTextColor(Color.parseColor("#4D073C50"));
        TextView goneTextSite = dialog.findViewById(R.id.tv_detail_site_gone);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        Button btnSubmit = dialog.findViewById(R.id.btn_present);
        // Captured once when the dialog opens; confirm compares the edited detail with this value
        // so that an unchanged submit is skipped.
        String originalText = fragment.siteText.getText().toString();
        // With an empty detail text nothing is prefilled, and the hint views are left as laid out.
        if (originalText != null && !originalText.equals("")) {
            textView.setVisibility(View.GONE);
            // The hidden hint view also gets the region text, because AddressConfirmConsumer reads
            // the region from textView, not from goneText.
            textView.setText(fragment.address);
            goneText.setVisibility(View.VISIBLE);
            goneText.setText(fragment.address);
            textViewDetail.setVisibility(View.GONE);
            textViewDetail.setText(fragment.siteText.getText().toString());
            goneTextSite.setVisibility(View.VISIBLE);
            goneTextSite.setText(originalText);
        }
        RxView.clicks(siteConstraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddressFillConsumer(this, textView, goneText, btnSubmit, textViewDetail, goneTextSite));
        RxView.clicks(detailSiteConstraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SiteInputDialogConsumer(this, textViewDetail, goneTextSite, goneText, textView, btnSubmit));
        RxView.clicks(btnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddressConfirmConsumer(this, textView, textViewDetail, originalText, dialog));
        RxView.clicks(cancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new DismissDialogConsumer2(this, dialog));
    }
}
