/*
 * Parcelable.Creator that rebuilds ViewPagerLayoutManager.SavedState through its Parcel
 * constructor and allocates typed arrays when the framework unmarshals arrays.
 */
package com.pelnotro.better.module_follow.util;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<ViewPagerLayoutManager.SavedState> {
    @Override
    public ViewPagerLayoutManager.SavedState createFromParcel(Parcel source) {
        return new ViewPagerLayoutManager.SavedState(source);
    }

    @Override
    public ViewPagerLayoutManager.SavedState[] newArray(int size) {
        return new ViewPagerLayoutManager.SavedState[size];
    }
}
