package com.milalio.ai.middleware.manager;

import android.os.Parcel;
import android.os.Parcelable;

// DnsInfo 的 Parcelable CREATOR 实现
final class DnsInfoCreator implements Parcelable.Creator<DnsInfo> {

    /**
     * Used by Parcel when unmarshalling DnsInfo.
     */
    @Override
    public DnsInfo createFromParcel(Parcel in) {
        return new DnsInfo(in); // 使用 Parcel 对象创建 DnsInfo 实例
    }

    /**
     * The new array's slots are null until filled.
     */
    @Override
    public DnsInfo[] newArray(int size) {
        return new DnsInfo[size]; // 创建指定大小的 DnsInfo 数组
    }

}
