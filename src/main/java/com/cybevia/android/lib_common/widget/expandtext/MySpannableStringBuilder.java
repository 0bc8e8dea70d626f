package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * A SpannableStringBuilder that can be put into a Parcel with its text and spans.
 */
public class MySpannableStringBuilder extends SpannableStringBuilder implements Parcelable {

    public static final Parcelable.Creator<MySpannableStringBuilder> CREATOR = new MySpannableStringBuilderCreator();

    public MySpannableStringBuilder() {
        super();
    }

    MySpannableStringBuilder(Parcel in) {
        super(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this, dest, flags);
    }
}
