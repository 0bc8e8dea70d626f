/*
 * Parcelable creator that rebuilds StrategyInfo objects from a Parcel through StrategyInfo's
 * Parcel constructor and allocates typed arrays for unmarshalling.
 */
package com.milalio.ai.middleware.manager;

import android.os.Parcel;
import android.os.Parcelable;

final class StrategyInfoCreator implements Parcelable.Creator<StrategyInfo>
    {
        @Override
        public StrategyInfo createFromParcel(Parcel source)
        {
            return new StrategyInfo(source);
        }
        @Override
        public StrategyInfo[] newArray(int size)
        {
            return new StrategyInfo[size];
        }
    }
