// Stand-in for ConvenientBanner 2.1.x com.bigkoo.convenientbanner.listener.OnItemClickListener
// (library not served; written from the callers).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
