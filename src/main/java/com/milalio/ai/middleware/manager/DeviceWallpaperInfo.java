package com.milalio.ai.middleware.manager;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by DeviceWallpaperInfoCreator. Its fields are not known from the code.
 */
public class DeviceWallpaperInfo {

    DeviceWallpaperInfo(Parcel in) {
    }
}
