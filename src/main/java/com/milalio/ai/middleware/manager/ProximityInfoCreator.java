package com.milalio.ai.middleware.manager;

import android.os.Parcel;
import android.os.Parcelable;

// ProximityInfo 的 Parcelable CREATOR 实现，用于在序列化和反序列化对象时使用
final class ProximityInfoCreator implements Parcelable.Creator<ProximityInfo> {

    /**
     * Parcel calls this to rebuild a ProximityInfo from its serialized form.
     */
    @Override
    public ProximityInfo createFromParcel(Parcel in) {
        // 使用提供的 Parcel 创建 ProximityInfo 对象
        return new ProximityInfo(in);
    }

    /**
     * The array is returned with all elements null.
     */
    @Override
    public ProximityInfo[] newArray(int size) {
        // 创建指定大小的 ProximityInfo 对象数组
        return new ProximityInfo[size];
    }

}
