package com.milalio.ai.middleware.manager;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by ProximityInfoCreator. Its fields are not known from the code.
 */
public class ProximityInfo {

    ProximityInfo(Parcel in) {
    }
}
