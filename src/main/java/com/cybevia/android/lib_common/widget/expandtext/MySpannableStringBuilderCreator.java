/*
 * Parcelable creator that rebuilds a MySpannableStringBuilder through its Parcel constructor and
 * allocates arrays of the requested size.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Parcel;
import android.os.Parcelable;

final class MySpannableStringBuilderCreator implements Parcelable.Creator<MySpannableStringBuilder> {

    @Override
    public MySpannableStringBuilder createFromParcel(Parcel p) {
        return new MySpannableStringBuilder(p);
    }

    @Override
    public MySpannableStringBuilder[] newArray(int size) {
        return new MySpannableStringBuilder[size];
    }
}
