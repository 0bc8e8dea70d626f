package com.milalio.ai.middleware.manager;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by DnsInfoCreator. Its fields are not known from the code.
 */
public class DnsInfo {

    DnsInfo(Parcel in) {
    }
}
