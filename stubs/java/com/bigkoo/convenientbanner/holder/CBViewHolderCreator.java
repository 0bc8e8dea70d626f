// Stand-in for ConvenientBanner 2.1.x com.bigkoo.convenientbanner.holder.CBViewHolderCreator
// (library not served; written from the callers): makes the Holder for an inflated page layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
