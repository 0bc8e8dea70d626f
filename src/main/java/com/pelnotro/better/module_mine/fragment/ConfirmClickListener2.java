package com.pelnotro.better.module_mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelnotro.better.module_mine.R;

/**
 * Anonymous confirm button listener within the address picker
 * layout; shows the picked province-city-county (or the first entry
 * of each level when nothing was picked), stores it as the school
 * address and submits in address mode, otherwise stores it as the
 * address and enables the submit button when it changed. Then hides
 * the picker and clears the pending values.
 */
class ConfirmClickListener2 implements View.OnClickListener {

    private final AddressPickerLayout holder;

    ConfirmClickListener2(AddressPickerLayout holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // AreaPickerListener sets the three pending values together, and this listener clears them
        // together. They are either all set after a pick or all null.
        if (holder.fragment.pendingProvince != null && holder.fragment.pendingCity != null && holder.fragment.pendingCounty != null) {
            holder.selectedView.setText(holder.fragment.pendingProvince + "-" + holder.fragment.pendingCity + "-" + holder.fragment.pendingCounty);
            // addressMode is a boxed Boolean, so it must be non-null here or unboxing throws.
            if (holder.addressMode) {
                holder.hintView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.hintView.setText("");
                // Address mode stores the value as schoolAddress and submits at once. The other
                // mode only stores it as the address and waits for the submit button.
                holder.fragment.schoolAddress = holder.fragment.pendingProvince + "-" + holder.fragment.pendingCity + "-" + holder.fragment.pendingCounty;
                holder.fragment.submitPendingAddress();
            } else {
                holder.fragment.address = holder.fragment.pendingProvince + "-" + holder.fragment.pendingCity + "-" + holder.fragment.pendingCounty;
                // The submit background changes only when the value differs from originalAddress.
                // Nothing here changes it back.
                if (!holder.fragment.address.equals(holder.fragment.originalAddress)) {
                    holder.submitButton.setBackgroundResource(R.drawable.select_submit);
                }
            }
        } else {
            // Fall back to the first entry of each level
            holder.selectedView.setText(holder.fragment.provinces.get(0) + "-" + holder.fragment.cities.get(0).get(0) + "-" + holder.fragment.counties.get(0).get(0).get(0));
            if (holder.addressMode) {
                holder.hintView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.hintView.setText("");
                holder.fragment.schoolAddress = holder.fragment.provinces.get(0) + "-" + holder.fragment.cities.get(0).get(0) + "-" + holder.fragment.counties.get(0).get(0).get(0);
                holder.fragment.submitDefaultAddress();
            } else {
                holder.fragment.address = holder.fragment.provinces.get(0) + "-" + holder.fragment.cities.get(0).get(0) + "-" + holder.fragment.counties.get(0).get(0).get(0);
                // Unlike the picked branch, this one also needs hintView to hold text before it
                // highlights submit.
                if (!TextUtils.isEmpty(holder.hintView.getText().toString()) && !holder.fragment.address.equals(holder.fragment.originalAddress)) {
                    holder.submitButton.setBackgroundResource(R.drawable.select_submit);
                }
            }
        }
        holder.selectedView.setVisibility(View.VISIBLE);
        holder.pickerLayout.setVisibility(View.GONE);
        holder.fragment.addressPicker.dismiss();
        // Clearing after every confirm means a later confirm with no new pick falls back to the
        // first entries.
        holder.fragment.pendingProvince = null;
        holder.fragment.pendingCity = null;
        holder.fragment.pendingCounty = null;
    }
}
