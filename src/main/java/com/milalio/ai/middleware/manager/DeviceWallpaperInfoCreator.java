/*
 * Lets Parcel unmarshalling rebuild DeviceWallpaperInfo objects through that class's Parcel
 * constructor.
 */
package com.milalio.ai.middleware.manager;

import android.os.Parcel;
import android.os.Parcelable;

// DeviceWallpaperInfo 的 Parcelable CREATOR 实现
final class DeviceWallpaperInfoCreator implements Parcelable.Creator<DeviceWallpaperInfo> {

    @Override
    public DeviceWallpaperInfo createFromParcel(Parcel in) {
        return new DeviceWallpaperInfo(in);
    }

    @Override
    public DeviceWallpaperInfo[] newArray(int size) {
        // Only allocates the array; each element starts as null.
        return new DeviceWallpaperInfo[size];
    }

}
